/*
 * Opens the leave-message screen through home.openPage, then applies the page enter and leave
 * animations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cxzg.activity.LeaveMessageActivity;
import com.cxzg.activity.R;

class LeaveMessageClickListener implements View.OnClickListener {

    final HomeActivity home;

    LeaveMessageClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, LeaveMessageActivity.class);
        home.openPage(intent);
        // overridePendingTransition is called right after the start, which is when it takes effect
        // for that transition.
        home.getActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_leave);
    }
}

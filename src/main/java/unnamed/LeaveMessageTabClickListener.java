/*
 * Opens the leave-message screen from its tab button. It does the same as
 * LeaveMessageClickListener, including the custom enter and leave animations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cxzg.activity.LeaveMessageActivity;
import com.cxzg.activity.R;

class LeaveMessageTabClickListener implements View.OnClickListener {

    final HomeActivity home;

    LeaveMessageTabClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, LeaveMessageActivity.class);
        home.openPage(intent);
        home.getActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_leave);
    }
}

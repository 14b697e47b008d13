/*
 * Opens the platform introduction screen through home.openPage, then applies the shared page enter
 * and leave animations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cxzg.activity.PlatformIntroduceActivity;
import com.cxzg.activity.R;

class PlatformIntroduceClickListener implements View.OnClickListener {

    final HomeActivity home;

    PlatformIntroduceClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.context, PlatformIntroduceActivity.class);
        home.openPage(intent);
        // Must follow the start call to change that transition's animation.
        home.getActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_leave);
    }
}

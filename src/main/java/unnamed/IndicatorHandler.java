/*
 * Highlights the indicator whose index is in msg.obj and clears all the others. It records that
 * index in home.selectedIndicator.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.cxzg.activity.R;

// 焦点小圆点指示器
class IndicatorHandler extends Handler {

    final HomeActivity home;

    IndicatorHandler(HomeActivity h) {
        home = h;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (home.indicatorViews != null) {
            int imagesSize = home.indicatorViews.length;
            for (int i = 0; i < imagesSize; i++) {
                // msg.obj must be an Integer, or the cast throws. If the index is not below
                // indicatorViews.length, nothing matches: every indicator is cleared and
                // selectedIndicator is left as it was.
                if (i == (Integer) msg.obj) { // 当下索引
                    home.indicatorViews[(Integer) msg.obj].setImageResource(R.drawable.indicator_selected);
                    home.selectedIndicator = (Integer) msg.obj;
                } else {
                    home.indicatorViews[i].setImageResource(R.drawable.indicator_unselected);
                }
            }
        }
    }
}

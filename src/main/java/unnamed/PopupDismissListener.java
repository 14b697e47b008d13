/*
 * Dismiss callback with an empty body, so closing the popup has no side effects.
 */
package unnamed;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final HomeActivity home;

    PopupDismissListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onDismiss() {
    }
}

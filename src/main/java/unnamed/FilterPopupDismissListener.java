/*
 * Dismiss callback for a filter popup. Its body is empty, so closing the popup changes no state.
 */
package unnamed;

import android.widget.PopupWindow;

class FilterPopupDismissListener implements PopupWindow.OnDismissListener {

    final HomeActivity home;

    FilterPopupDismissListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onDismiss() {
    }

}

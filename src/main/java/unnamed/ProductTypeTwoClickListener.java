/*
 * Sets AppData.currentTabType to "2" before switching to the "product" tab, so that tab loads type
 * 2.
 */
package unnamed;

import android.view.View;

class ProductTypeTwoClickListener implements View.OnClickListener {

    final HomeActivity home;

    ProductTypeTwoClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        AppData.currentTabType = "2";
        home.tabHost.setCurrentTabByTag("product");
    }
}

/*
 * Sets AppData.currentTabType to "0" before switching to the "product" tab, so that tab loads type
 * 0.
 */
package unnamed;

import android.view.View;

class ProductTypeZeroClickListener implements View.OnClickListener {

    final HomeActivity home;

    ProductTypeZeroClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        AppData.currentTabType = "0";
        home.tabHost.setCurrentTabByTag("product");
    }
}

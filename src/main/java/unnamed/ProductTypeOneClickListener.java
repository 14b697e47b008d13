/*
 * Sets AppData.currentTabType to "1" before switching to the "product" tab, so that tab loads type
 * 1.
 */
package unnamed;

import android.view.View;

class ProductTypeOneClickListener implements View.OnClickListener {

    final HomeActivity home;

    ProductTypeOneClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        AppData.currentTabType = "1";
        home.tabHost.setCurrentTabByTag("product");
    }
}

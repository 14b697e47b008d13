/*
 * Does the same as ProductTypeZeroClickListener: it sets the tab type to "0", then switches to the
 * "product" tab.
 */
package unnamed;

import android.view.View;

// 产品类型切换事件监听器
class ProductTypeZeroTabListener implements View.OnClickListener {

    final HomeActivity home;

    ProductTypeZeroTabListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        AppData.currentTabType = "0";
        home.tabHost.setCurrentTabByTag("product");
    }
}

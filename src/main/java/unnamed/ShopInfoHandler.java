/*
 * Handles the result of a shop-info request. what 0 shows the shop info, anchored to
 * shopCategoryText, and any other value shows a "no info" toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

// 执行商家信息请求完成之后到达的事件
class ShopInfoHandler extends Handler {

    final HomeActivity home;

    ShopInfoHandler(HomeActivity h) {
        home = h;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 0) {
            home.showShopInfo(home.shopCategoryText);
        } else {
            AppData.showToast(home.context, "暂无信息!");
        }
    }
}

/*
 * Opens the shop detail screen, passing home.shopId as the integer extra "sid".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.cxzg.activity.ShopDetailActivity;

class ShopDetailClickListener implements View.OnClickListener {

    final HomeActivity home;

    ShopDetailClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        // 商家详情
        Intent intent = new Intent(home.context, ShopDetailActivity.class);
        // shopId must be a numeric string, or Integer.parseInt throws a NumberFormatException
        // before the screen opens.
        intent.putExtra("sid", Integer.parseInt(home.shopId));
        home.openPage(intent);
    }
}

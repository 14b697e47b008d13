/*
 * Opens the product detail screen for the tapped row. It passes the CartItem as "data", with
 * "isShow" and "index" both set to 0, then applies the page animations.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.cxzg.activity.ProductDetailActivity;
import com.cxzg.activity.R;

// 列表项出发事件
class ProductItemClickListener implements AdapterView.OnItemClickListener {

    final HomeActivity home;

    ProductItemClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position is used directly as an index into productList. The footer is added as not
        // selectable, so taps should only come from product rows.
        CartItem item = home.productList.get(position);
        Intent intent = new Intent(home.context, ProductDetailActivity.class);
        intent.putExtra("data", item);
        intent.putExtra("isShow", 0);
        intent.putExtra("index", 0);
        home.openPage(intent);
        home.getActivity().overridePendingTransition(R.anim.page_enter, R.anim.page_leave);
    }
}

/*
 * Handles paging when the list scrolls to its end. If loadMoreChecker allows it and fewer products
 * are loaded than totalCount, it shows the footer and sends what 1 to loadHandler. The other
 * scroll callbacks only log.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

class LoadMoreListener implements ListScrollListener {

    final HomeActivity home;

    LoadMoreListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onLoadMore() {
        if (home.loadMoreChecker.canLoadMore()) {
            // For example, with 20 of 45 products loaded, another page is requested. At 45 of 45,
            // nothing happens.
            if (home.productList.size() < home.totalCount) {
                // 显示footerview
                home.footerView.setVisibility(View.VISIBLE);
                // 加载下一页数据
                home.loadHandler.sendEmptyMessage(1);
                Toast.makeText(home.context, "加载中", 100).show();
            }
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        Log.d("@", "x:" + oldl + "->" + l + ", y:" + oldt + "->" + t);
    }

    @Override
    public void onScrolling() {
        Log.d("@", "scrolling...");
    }
}

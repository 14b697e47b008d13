/*
 * Main-thread dispatcher for the results of product-list requests. what 0 renders the data, 1
 * fetches the next page, 2 shows the server error text, and 3, 4 and -1 show network failure
 * toasts. Any other value is ignored. Page 1 rebuilds the list view from scratch, while later
 * pages append to the existing adapter. Both paths decide from totalCount whether to show "all
 * loaded" or the loading footer.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;

// 异步消息处理,一旦有数据就会发送消息给消息大队处理
@SuppressLint("HandlerLeak")
class MainMessageHandler extends Handler {

    final HomeActivity home;

    MainMessageHandler(HomeActivity h) {
        home = h;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Data has arrived. A totalCount of 0 only shows a toast and leaves the view as it is.
            case 0:
                // 如果记录数是0
                if (home.totalCount == 0) {
                    home.showToastMessage("暂无信息");
                } else {
                    // Page 1 clears the container, builds a new ProductAdapter and attaches the
                    // footer. CityItemClickListener and the category listeners reset pageNumber to
                    // 1 and remove the footer first, so it is not added twice.
                    if (home.pageNumber == 1) {  // 第一页
                        // 移除所有视图，重新添加
                        home.contentContainer.removeAllViews();
                        home.contentContainer.addView(home.listView);
                        // 初始化产品列表视图
                        home.initProductList();
                        // 获取第一页数据条数
                        home.listSize = home.productList.size();
                        // 初始化adapter
                        home.productAdapter = new ProductAdapter(home.context, home.productList);
                        // 为视图添加页脚视图
                        home.listView.addFooterView(home.footerView, null, false);
                        // 设置adapter
                        home.listView.setAdapter(home.productAdapter);
                        // 如果加载完成
                        if (home.totalCount == home.productList.size()) {
                            // 隐藏footerview
                            home.loadingView.setVisibility(View.INVISIBLE);
                            AppData.showToast(home.context, "图片全部加载完成！");
                            home.tipText.setText("所有产品都在这里！");
                        } else {
                            home.showLoadingState();
                        }
                        // Called after the adapter is set, so the height is measured with the new
                        // rows.
                        AppData.fixListViewHeight(home.listView);
                        // 设置滑动事件
                        home.listView.setOnScrollListener(home);
                        // 设置item操作
                        home.listView.setOnItemClickListener(home.productItemClickListener);
                        // 通知数据改变
                        home.productAdapter.notifyDataSetChanged();
                    } else {  // 后续加载数据
                        // 追加数据列表
                        home.appendProductList();
                        AppData.fixListViewHeight(home.listView);
                        // 通知数据改变
                        home.productAdapter.notifyDataSetChanged();
                        // Relies on listSize, which this handler itself sets only on the page-1
                        // path.
                        if (home.listSize == home.totalCount) {
                            home.loadingView.setVisibility(View.INVISIBLE);
                            AppData.showToast(home.context, "所有数据加载完成！");
                            home.tipText.setText("所有产品都在这里！");
                        } else {
                            home.showLoadingState();
                            home.loadingView.setVisibility(View.VISIBLE);
                            home.tipText.setText("数据加载中...");
                        }
                    }
                }
                break;
            // Sent by LoadMoreListener. pageNumber is raised before loadNextPage, so the request
            // asks for the following page, for example page 1 becomes page 2.
            case 1: {
                home.pageNumber++;
                home.loadNextPage();
                break;
            }
            case 2:
                // The sender must put the text under the "error" key in the message Bundle.
                String message = msg.getData().getString("error");
                home.showToastMessage(message);
                break;
            case 3:
                // 网络请求失败
                home.showToastMessage("网络请求失败!");
                break;
            case 4:
                // 网络连接故障
                home.showToastMessage("网络连接故障！");
                break;
            // Shown through AppData.showToast rather than home.showToastMessage, unlike cases 3
            // and 4.
            case -1:
                // 网络连接故障
                AppData.showToast(home.context, "网络连接故障！");
                break;
        }
    }

}

/*
 * Applies a shop category picked from the expandable popup. It reads the child's name and id from
 * AppData.categoryGroups and shows the name. It then closes the popup, resets paging to page 1 and
 * clears the content and footer. The choice is stored in AppData, and switching to the "shop" tab
 * with tab type "3" reloads the data using it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

// 下拉框商城类别选择事件监听器
class ShopCategoryClickListener implements ExpandableListView.OnChildClickListener {

    final HomeActivity home;
    /**
     * Context used for AppData.refreshContainer.
     */
    private final Context context;

    ShopCategoryClickListener(HomeActivity h, final Context ctx) {
        home = h;
        context = ctx;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View convertView,
            int groupPosition, int childPosition, long id) {
        // Both indices go straight into AppData.categoryGroups, so the popup's rows must follow
        // that list's order.
        String shopCategoryName = AppData.categoryGroups.get(groupPosition).getChildren().get(childPosition).getName();
        int shopCategoryId = AppData.categoryGroups.get(groupPosition).getChildren().get(childPosition).getId();
        // 设置文字
        home.shopCategoryText.setText(shopCategoryName);
        // 如果popup没有关闭，关闭popup
        home.shopCategoryPopup.dismiss();
        // 第一页
        home.pageNumber = 1;
        // 移除列表的footerview
        AppData.refreshContainer(context, home.contentContainer);
        // The footer is removed so that MainMessageHandler's page-1 path can add it back once.
        home.listView.removeFooterView(home.footerView);
        // 请求参数
        AppData.shopCategoryName = shopCategoryName;
        AppData.shopCategoryId = shopCategoryId;
        AppData.currentTabType = "3";
        // 切换标签，重新加载数据
        home.tabHost.setCurrentTabByTag("shop");
        // false leaves the click unconsumed for ExpandableListView.
        return false;
    }
}

/*
 * Applies a product category picked from the expandable popup. It reads the child's name and id
 * from AppData.productCategoryGroups and shows the name. It then closes the popup, resets to page
 * 1 and clears the content and footer, and stores the choice in AppData. Switching to the "shop"
 * tab with tab type "3" reloads the data with the new filter.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

// 商品类别选择事件监听
class ProductCategoryClickListener implements ExpandableListView.OnChildClickListener {
    final HomeActivity home;
    /**
     * Context passed to AppData.refreshContainer, instead of home.context.
     */
    private final Context context;

    ProductCategoryClickListener(HomeActivity h, final Context ctx) {
        home = h;
        context = ctx;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View convertView,
                                int groupPosition, int childPosition, long id) {
        // groupPosition and childPosition index AppData.productCategoryGroups directly, so the
        // popup's adapter must be built from that list in the same order.
        String productCategoryName = AppData.productCategoryGroups.get(groupPosition).getChildren().get(childPosition).getName();
        int productCategoryId = AppData.productCategoryGroups.get(groupPosition).getChildren().get(childPosition).getId();
        // 设置文字
        home.productCategoryText.setText(productCategoryName);
        // 如果popup没有关闭，关闭popup
        home.productCategoryPopup.dismiss();
        // 第一页
        home.pageNumber = 1;
        // 移除列表的footerview
        AppData.refreshContainer(context, home.contentContainer);
        // The footer is removed here because the page-1 path in MainMessageHandler adds it again.
        home.listView.removeFooterView(home.footerView);
        // 请求参数
        AppData.productCategoryId = productCategoryId;
        AppData.productCategoryName = productCategoryName;
        // The tab type is set before the tab switch, so the shop tab already sees the new value.
        AppData.currentTabType = "3";
        // 切换标签，重新加载数据
        home.tabHost.setCurrentTabByTag("shop");
        // Returning false reports the click as not consumed to ExpandableListView.
        return false;
    }
}

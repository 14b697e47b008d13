/*
 * Applies a city picked from the popup list. It resets paging to page 1, stores the city name and
 * id in AppData as request parameters, and switches to the "shop" tab so the data is fetched
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

// 城市选择事件
class CityItemClickListener implements AdapterView.OnItemClickListener {

    final HomeActivity home;

    CityItemClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // position is used directly as an index into AppData.cities, so the list must be built
        // from that same list.
        CityItem city = AppData.cities.get(position);
        // 设置文字
        home.cityText.setText(city.getName());
        // 如果popup没有关闭，关闭popup
        home.cityPopup.dismiss();
        // 第一页
        home.pageNumber = 1;
        // 移除列表的footerview
        AppData.refreshContainer(home.context, home.contentContainer);
        home.listView.removeFooterView(home.footerView);
        // 请求参数
        AppData.cityName = city.getName();
        AppData.cityId = city.getId();
        // Sets the tab type to "3". The category listeners set the same value before they switch
        // to "shop".
        AppData.currentTabType = "3";
        // 切换标签，重新加载数据
        home.tabHost.setCurrentTabByTag("shop");
    }
}

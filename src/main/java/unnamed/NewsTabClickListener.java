/*
 * Switches the home tab host to the "news" tab.
 */
package unnamed;

import android.view.View;

// 切换新闻视图
class NewsTabClickListener implements View.OnClickListener {

    final HomeActivity home;

    NewsTabClickListener(HomeActivity h) {
        home = h;
    }

    @Override
    public void onClick(View v) {
        home.tabHost.setCurrentTabByTag("news");
    }
}

/*
 * Robolectric tests for the home page's list filters against the mall stub: the product-type
 * buttons, the city popup, the two category popups, the news tab and failed filter loads. Each
 * test opens the page through StubbedHome, drives its views, and waits with await, which keeps
 * idling the main looper until background loads land. The filters live in static AppData fields
 * that StubbedHome resets before each test. The tests set and read those fields directly to check
 * how tab changes reset the product type.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import android.widget.Adapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.cxzg.activity.R;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest extends StubbedHome {

    @Test
    public void productTypesReloadTheListInTheirOrder() throws Exception {
        startHome();
        await(this::listShown);
        // Each button switches to the product tab and reloads page one in its own order, which the
        // expected first titles reflect.
        tapType(R.id.type_one, "休闲夹克", "单丛茶", "丝绸长裙");  // newest first
        tapType(R.id.type_two, "荔枝礼盒", "纯棉衬衫", "单丛茶");  // cheapest first
        tapType(R.id.type_zero, "纯棉衬衫", "羊毛大衣", "西湖龙井");
        // Setting a non-zero type before tapping the product tab checks that the tab sends the
        // list back to type 0 and stays on the product tab.
        AppData.currentTabType = "2";
        indicator("product").performClick();
        assertEquals("0", AppData.currentTabType);
        assertEquals("product", home.tabHost.getCurrentTabTag());
    }

    /**
     * Starts from the home tab so the buttons are on screen, then waits again after the tap for
     * the reload it starts.
     */
    private void tapType(int button, String... firstPage) throws InterruptedException {
        home.tabHost.setCurrentTabByTag("home");
        await(this::listShown);
        home.findViewById(button).performClick();
        assertEquals("product", home.tabHost.getCurrentTabTag());
        await(this::listShown);
        assertEquals(Arrays.asList(firstPage), titles());
    }

    @Test
    public void pickingACityShowsItsProducts() throws Exception {
        startHome();
        // Also waits for the three cities, since the popup lists AppData.cities and would be empty
        // before they load.
        await(() -> listShown() && AppData.cities.size() == 3);
        pickCity("杭州", "西湖龙井", "丝绸长裙");
        home.tabHost.setCurrentTabByTag("home");
        await(this::listShown);
        pickCity("广州", "纯棉衬衫", "荔枝礼盒", "休闲夹克");
        // After Guangzhou's three products the footer shows the end text, so that city's list fits
        // on one page.
        assertEquals("所有产品都在这里！", home.tipText.getText().toString());
    }

    private void pickCity(String city, String... products) throws InterruptedException {
        home.cityText.performClick();
        assertTrue(home.cityPopup.isShowing());
        ListView list = (ListView) home.cityPopup.getContentView();
        List<Object> cities = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            cities.add(list.getAdapter().getItem(i));
        }
        // The popup lists the loaded cities in the stub's order, so a city's index in this list is
        // also its row position for the click.
        assertEquals(Arrays.asList("广州", "深圳", "杭州"), cities);
        list.performItemClick(null, cities.indexOf(city), 0);
        assertEquals(city, home.cityText.getText().toString());
        assertFalse(home.cityPopup.isShowing());
        assertEquals("shop", home.tabHost.getCurrentTabTag());
        await(this::listShown);
        assertEquals(Arrays.asList(products), titles());
    }

    @Test
    public void pickingACategoryShowsItsProducts() throws Exception {
        startHome();
        // Also waits for the category groups, since the shop category popup stays null when they
        // are missing, as the failure test shows.
        await(() -> listShown() && !AppData.productCategoryGroups.isEmpty());
        home.shopCategoryText.performClick();
        // The popup field is only set after the tap, so it is polled rather than read straight
        // away.
        await(() -> home.shopCategoryPopup != null);
        pickCategory(home.shopCategoryPopup, 0, 0);
        assertEquals("男装", home.shopCategoryText.getText().toString());
        assertEquals(Arrays.asList("纯棉衬衫", "休闲夹克"), titles());

        home.tabHost.setCurrentTabByTag("home");
        await(this::listShown);
        home.productCategoryText.performClick();
        pickCategory(home.productCategoryPopup, 1, 0);
        assertEquals("茶叶", home.productCategoryText.getText().toString());
        assertEquals(Arrays.asList("西湖龙井", "单丛茶"), titles());
    }

    /**
     * Shared by both category popups. It expands the group so the child has a row, clicks that
     * row, then expects the popup closed, the shop tab shown and a fresh list.
     */
    private void pickCategory(PopupWindow popup, int group, int child) throws InterruptedException {
        assertTrue(popup.isShowing());
        ExpandableListView list = (ExpandableListView) popup.getContentView();
        list.expandGroup(group);
        // Child rows are clicked by flat position. For group 1, child 0, with only group 1
        // expanded, that is 2: group 0, group 1, then the child.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)), 0);
        assertFalse(popup.isShowing());
        assertEquals("shop", home.tabHost.getCurrentTabTag());
        await(this::listShown);
    }

    @Test
    public void failedFilterLoadsAreReported() throws Exception {
        // Points the proxy at a dead port before the page starts, so each of its first loads
        // fails.
        unreachable();
        startHome();
        // the list's and the ads' own toasts, and ToastMessageHandler's for the cities and categories
        await(() -> ShadowToast.shownToastCount() == 4);
        assertTrue(ShadowToast.showedToast("网络连接故障！") && ShadowToast.showedToast("图片获取失败"));
        home.shopCategoryText.performClick();
        await(() -> ShadowToast.showedToast("暂无信息!"));
        // With no categories loaded, tapping the filter only toasts and builds no popup.
        assertNull(home.shopCategoryPopup);

        // the service refuses the city load: a dialog shows its message
        useStub();
        ApiRequest cities = ApiRequest.buildProvinceCity();
        List params = Arrays.asList(new BasicNameValuePair("act", "province"), new BasicNameValuePair("cli_id", "974"));
        // Builds the city request by hand with act province and client 974 and runs the task on
        // its own thread, while await idles the main looper to deliver the stub's refusal.
        new Thread(() -> new DataRequestTask(new ApiRequest(6, cities.url, params), home)).start();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("未知操作", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void newsTabShowsTheNewsThenHomeTheHomeList() throws Exception {
        startHome();
        await(this::listShown);
        indicator("news").performClick();
        // Waits until a news ListView has taken the home list's place in the content container.
        await(() -> home.contentContainer.getChildAt(0) instanceof ListView && !listShown());
        Adapter news = ((ListView) home.contentContainer.getChildAt(0)).getAdapter();
        assertEquals(3, news.getCount());
        assertEquals("商城春季新品上线", news.getItem(0));
        assertEquals("商家入驻指南", news.getItem(2));

        // A non-zero type set before returning home checks that the home tab resets it to 0 and
        // shows the default first page again.
        AppData.currentTabType = "1";
        home.tabHost.setCurrentTabByTag("home");
        await(this::listShown);
        assertEquals("0", AppData.currentTabType);
        assertEquals(Arrays.asList("纯棉衬衫", "羊毛大衣", "西湖龙井"), titles());
    }
}

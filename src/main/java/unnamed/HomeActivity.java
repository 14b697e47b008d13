/*
 * Builds the home screen: a three-page banner that turns every four seconds, seven fixed ad
 * images, a tab bar, city and category drop-down filters, and a product list inside a scroll view.
 * onCreate creates the handlers and then starts four loader runnables on their own threads plus
 * the banner timer. Network answers reach onRequestDone and onRequestFailed on worker threads, are
 * dispatched by request code into fields here and in AppData, and are then passed as messages to
 * handler objects created on the main thread. The list state (pageNumber, pageItems, productList,
 * totalCount) is shared by those callbacks, the load-more listener and onTabChanged, while
 * AppData.currentTabType chooses which request loadNextPage sends.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TabHost;
import android.widget.TextView;

import com.cxzg.activity.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

// 首页: builds the page, starts its loads and joins its listeners, handlers and tasks
public class HomeActivity extends Activity implements AbsListView.OnScrollListener,
        TabHost.OnTabChangeListener, DataRequestListener {

    Context context;
    /**
     * This value comes from the shop_id string resource.
     */
    String shopId;
    DisplayImageOptions imageOptions;

    // 焦点图
    ViewPager viewPager;
    List<ImageView> adImageViews = new ArrayList<>();
    /**
     * Fixed at three entries, its length sets how many banner pages, dots and indicators
     * initBanner creates.
     */
    String[] adImageUrls = new String[3];
    List<View> dotViews = new ArrayList<>();
    ImageView[] indicatorViews;
    int bannerIndex;
    /**
     * setPrimaryItem compares against this, so indicatorHandler is messaged only when the shown
     * page differs from it.
     */
    int selectedIndicator;
    ImageView adImage4, adImage5, adImage6, adImage7, adImage8, adImage9, adImage10;

    TabHost tabHost;
    TextView cityText, shopCategoryText, productCategoryText;
    PopupWindow cityPopup, shopCategoryPopup, productCategoryPopup;

    // 产品列表
    LoadMoreScrollView loadMoreChecker;
    LinearLayout contentContainer;
    ListView listView;
    View footerView;
    View loadingView;
    TextView tipText;
    ProductAdapter productAdapter;
    /**
     * initProductList rebuilds this from pageItems for a first page, and appendProductList extends
     * it for later pages.
     */
    List<CartItem> productList = new ArrayList<>();
    private List<CartItem> pageItems = new ArrayList<>();  // the page that arrived last
    /**
     * Page numbers start at 1, and onTabChanged resets this to 1.
     */
    int pageNumber = 1;
    /**
     * Set from the service's "total" field, or to 0 for the news tab.
     */
    int totalCount;
    /**
     * Only appendProductList updates this value.
     */
    int listSize;
    /**
     * Carries a refusal's msg to toastHandler's message 6, because sendEmptyMessage carries no
     * text.
     */
    String dialogText;

    MainMessageHandler loadHandler;
    AdImageHandler adImageHandler;
    BannerPagerHandler bannerHandler;
    IndicatorHandler indicatorHandler;
    ShopInfoHandler shopInfoHandler;
    ToastMessageHandler toastHandler;
    ProductItemClickListener productItemClickListener;
    /**
     * Runs BannerAutoScrollTask, and onDestroy shuts it down.
     */
    private ScheduledExecutorService bannerTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;
        shopId = getString(R.string.shop_id);
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).build();
        // also for the rows and pages that give no options: the rows that fixListViewHeight measures
        // and the rows shown then fetch each logo once, and later pages take it from memory
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(imageOptions).build());
        // The handlers are created on the main thread before any loader thread starts at the end
        // of onCreate, so worker callbacks find them set.
        loadHandler = new MainMessageHandler(this);
        adImageHandler = new AdImageHandler(this);
        bannerHandler = new BannerPagerHandler(this);
        indicatorHandler = new IndicatorHandler(this);
        shopInfoHandler = new ShopInfoHandler(this);
        toastHandler = new ToastMessageHandler(this);
        productItemClickListener = new ProductItemClickListener(this);

        // setPrimaryItem in the pager adapter messages indicatorHandler, so the banner is set up
        // after the handlers exist.
        initBanner();
        adImage4 = findViewById(R.id.ad_image_4);
        adImage5 = findViewById(R.id.ad_image_5);
        adImage6 = findViewById(R.id.ad_image_6);
        adImage7 = findViewById(R.id.ad_image_7);
        adImage8 = findViewById(R.id.ad_image_8);
        adImage9 = findViewById(R.id.ad_image_9);
        adImage10 = findViewById(R.id.ad_image_10);
        findViewById(R.id.type_zero).setOnClickListener(new ProductTypeZeroClickListener(this));
        findViewById(R.id.type_one).setOnClickListener(new ProductTypeOneClickListener(this));
        findViewById(R.id.type_two).setOnClickListener(new ProductTypeTwoClickListener(this));
        findViewById(R.id.leave_message).setOnClickListener(new LeaveMessageClickListener(this));
        findViewById(R.id.platform_introduce).setOnClickListener(new PlatformIntroduceClickListener(this));
        findViewById(R.id.shop_detail).setOnClickListener(new ShopDetailClickListener(this));
        cityText = findViewById(R.id.city_text);
        cityText.setOnClickListener(v -> showCityPopup());
        shopCategoryText = findViewById(R.id.shop_category_text);
        // The click only sends a request, and no popup opens here; showShopInfo later builds the
        // popup from AppData.categoryGroups.
        shopCategoryText.setOnClickListener(v -> startTask(ApiRequest.buildCategoryList(0)));
        productCategoryText = findViewById(R.id.product_category_text);
        // Unlike the shop filter, this popup is rebuilt on each click from whatever
        // productCategoryGroups already holds, with no new request.
        productCategoryText.setOnClickListener(v -> {
            productCategoryPopup = categoryPopup(AppData.productCategoryGroups,
                    new ProductCategoryClickListener(this, context));
            productCategoryPopup.showAsDropDown(productCategoryText);
        });
        initTabs();

        loadMoreChecker = findViewById(R.id.scroll);
        loadMoreChecker.setListScrollListener(new LoadMoreListener(this));
        contentContainer = findViewById(R.id.content_container);
        // The list and its footer are built here but not attached; contentContainer shows only the
        // loading text until data arrives.
        listView = new ListView(this);
        // The false argument inflates with the list's layout params but leaves the footer
        // detached, so it can be added and removed as a footer later.
        footerView = getLayoutInflater().inflate(R.layout.list_footer, listView, false);
        loadingView = footerView.findViewById(R.id.loading);
        tipText = footerView.findViewById(R.id.tip_text);
        AppData.refreshContainer(this, contentContainer);

        // These loaders run concurrently, so their answers may arrive in any order.
        new Thread(new LoadDefaultTask(this)).start();
        new Thread(new LoadPageTask(this)).start();
        new Thread(new RefreshDataTask(this)).start();
        new Thread(new LoadProvinceCityTask(this)).start();
        bannerTimer = Executors.newSingleThreadScheduledExecutor();
        // The first banner step comes after 4 seconds and then every 4 seconds, on the executor's
        // own thread.
        bannerTimer.scheduleAtFixedRate(new BannerAutoScrollTask(this), 4, 4, TimeUnit.SECONDS);
    }

    private void initBanner() {
        viewPager = findViewById(R.id.banner_pager);
        LinearLayout dots = findViewById(R.id.dots);
        LinearLayout indicators = findViewById(R.id.indicators);
        // Each URL slot gets one page, one dot and one indicator, so the three lists stay
        // index-aligned.
        indicatorViews = new ImageView[adImageUrls.length];
        for (int i = 0; i < adImageUrls.length; i++) {
            ImageView page = new ImageView(this);
            page.setScaleType(ImageView.ScaleType.FIT_XY);
            page.setBackgroundColor(Color.LTGRAY);
            adImageViews.add(page);
            View dot = new View(this);
            // Only index 0 starts as current, matching the pager's first page.
            dot.setBackgroundResource(i == 0 ? R.drawable.dot_current : R.drawable.dot_other);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
            params.setMargins(4, 4, 4, 4);
            dots.addView(dot, params);
            dotViews.add(dot);
            indicatorViews[i] = new ImageView(this);
            indicatorViews[i].setImageResource(i == 0 ? R.drawable.indicator_selected : R.drawable.indicator_unselected);
            indicatorViews[i].setPadding(4, 0, 4, 4);
            indicators.addView(indicatorViews[i]);
        }
        // Pages are prebuilt views reused by position. instantiateItem adds the stored view and
        // returns it as its own key, which isViewFromObject then compares by identity.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return adImageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(adImageViews.get(position));
                return adImageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // 显示的页变了，通知指示器
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                // The pager calls setPrimaryItem on every layout pass, so this check keeps repeats
                // of the same position from reaching the handler.
                if (position != selectedIndicator) {
                    indicatorHandler.obtainMessage(0, position).sendToTarget();
                }
            }
        });
        viewPager.setOnPageChangeListener(new BannerPageListener(this));
    }

    private void initTabs() {
        tabHost = findViewById(android.R.id.tabhost);
        tabHost.setup();
        // The order matters, because the listeners below pick indicators 1, 3 and 4 by position.
        String[] tags = {"home", "product", "shop", "news", "message"};
        String[] labels = {"首页", "产品", "商家", "新闻", "留言"};
        TextView[] indicators = new TextView[tags.length];
        for (int i = 0; i < tags.length; i++) {
            indicators[i] = new TextView(this);
            indicators[i].setText(labels[i]);
            indicators[i].setGravity(Gravity.CENTER);
            indicators[i].setPadding(0, 16, 0, 16);
            indicators[i].setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TabHost.TabSpec spec = tabHost.newTabSpec(tags[i]).setIndicator(indicators[i]);
            // Only the home tab gets the home_panel layout; every other tab's content factory
            // returns an empty View.
            tabHost.addTab(i == 0 ? spec.setContent(R.id.home_panel) : spec.setContent(tag -> new View(this)));
        }
        // set after addTab, which gives each indicator the tab widget's own click listener
        indicators[1].setOnClickListener(new ProductTypeZeroTabListener(this));
        indicators[3].setOnClickListener(new NewsTabClickListener(this));
        indicators[4].setOnClickListener(new LeaveMessageTabClickListener(this));
        // This is registered last, so the first addTab, which makes tab 0 current, does not reach
        // onTabChanged during setup.
        tabHost.setOnTabChangedListener(this);
    }

    // 切换标签，重新加载第一页
    @Override
    public void onTabChanged(String tabId) {
        // Each tab starts from page 1 with the loading text, and the footer is detached so the new
        // list begins without it.
        pageNumber = 1;
        AppData.refreshContainer(context, contentContainer);
        listView.removeFooterView(footerView);
        if ("news".equals(tabId)) {
            totalCount = 0;  // the product list is not shown, so it loads no more
            startTask(ApiRequest.buildNewsPage(1));
            return;
        }
        if ("home".equals(tabId)) {
            // Going home resets the list type to "0", while the other tabs keep whatever type
            // their click listeners set.
            AppData.currentTabType = "0";
        }
        loadNextPage();
    }

    // 加载当前列表的第pageNumber页
    void loadNextPage() {
        // The request is chosen by AppData.currentTabType for the current pageNumber, so callers
        // set pageNumber first, as onTabChanged does with 1.
        String type = AppData.currentTabType;
        if ("0".equals(type)) {
            // Type "0" goes through LoadPageTask rather than a direct request here.
            new Thread(new LoadPageTask(this)).start();
        } else if ("3".equals(type)) {
            // A chosen product category wins over the shop category. For example,
            // productCategoryId 0 and shopCategoryId 12 send pid 12, and with both at 0 pid 0 is
            // sent.
            int pid = AppData.productCategoryId != 0 ? AppData.productCategoryId : AppData.shopCategoryId;
            startTask(ApiRequest.buildProductListByCity(AppData.cityId, pid, "0", pageNumber));
        } else {
            // Types "1" and "2", and any other value, land here with the type string sent as the
            // order.
            startTask(ApiRequest.buildProductListByOrder(type, pageNumber));
        }
    }

    private void startTask(ApiRequest request) {
        new Thread(() -> new DataRequestTask(request, this)).start();
    }

    void initProductList() {
        // Starts a fresh list from the last page, copied so that later appends leave pageItems
        // untouched.
        productList = new ArrayList<>(pageItems);
    }

    void appendProductList() {
        // Afterwards listSize holds the combined count; for example, 10 shown items plus a page of
        // 10 gives 20.
        productList.addAll(pageItems);
        listSize = productList.size();
    }

    void showLoadingState() {
        loadingView.setVisibility(View.VISIBLE);
        tipText.setText("数据加载中...");
    }

    void showToastMessage(String message) {
        AppData.showToast(context, message);
    }

    void showDialog(Context context, String text) {
        new AlertDialog.Builder(context).setMessage(text).setPositiveButton("确定", null).show();
    }

    // 商家类别下拉框
    void showShopInfo(View anchor) {
        // The popup is rebuilt from AppData.categoryGroups each time, so it shows the latest shop
        // category answer.
        shopCategoryPopup = categoryPopup(AppData.categoryGroups, new ShopCategoryClickListener(this, context));
        shopCategoryPopup.showAsDropDown(anchor);
    }

    private void showCityPopup() {
        // Names follow the order of AppData.cities, so a clicked row's position is also its index
        // there; with no cities loaded the popup shows an empty list.
        List<String> names = new ArrayList<>();
        for (CityItem city : AppData.cities) {
            names.add(city.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new CityItemClickListener(this));
        cityPopup = popup(list, new PopupDismissListener(this));
        cityPopup.showAsDropDown(cityText);
    }

    /**
     * Flattens the Category tree into the group and child map lists that
     * SimpleExpandableListAdapter takes, each map holding only "name". Group i's children sit at
     * childData index i, so a child click's two positions index back into groups; deeper levels
     * are not shown.
     */
    private PopupWindow categoryPopup(List<Category> groups, ExpandableListView.OnChildClickListener listener) {
        List<Map<String, String>> groupData = new ArrayList<>();
        List<List<Map<String, String>>> childData = new ArrayList<>();
        for (Category group : groups) {
            groupData.add(Collections.singletonMap("name", group.getName()));
            List<Map<String, String>> children = new ArrayList<>();
            for (Category child : group.getChildren()) {
                children.add(Collections.singletonMap("name", child.getName()));
            }
            childData.add(children);
        }
        String[] from = {"name"};
        int[] to = {android.R.id.text1};
        ExpandableListView list = new ExpandableListView(this);
        list.setAdapter(new SimpleExpandableListAdapter(this, groupData, android.R.layout.simple_expandable_list_item_1,
                from, to, childData, android.R.layout.simple_list_item_1, from, to));
        list.setOnChildClickListener(listener);
        return popup(list, new FilterPopupDismissListener(this));
    }

    /**
     * The popup is full width, as tall as its content, and focusable, so it takes input while
     * shown; the listener passed in runs on dismissal.
     */
    private PopupWindow popup(View content, PopupWindow.OnDismissListener listener) {
        PopupWindow popup = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(listener);
        return popup;
    }

    private void showNews(List<String> titles) {
        contentContainer.removeAllViews();
        ListView news = new ListView(this);
        news.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        contentContainer.addView(news);
        // The list sits inside the scroll view, so it is given the summed height of its rows to
        // show them all.
        AppData.fixListViewHeight(news);
    }

    Activity getActivity() {
        return this;
    }

    void openPage(Intent intent) {
        startActivity(intent);
    }

    // 请求结果，在请求的线程上到达；界面由各handler更新
    @Override
    public void onRequestDone(ApiRequest request, JSONObject result) {
        // data is parsed once into a list of objects, and a missing array gives an empty list, so
        // every case below copes with an absent data field.
        List<JSONObject> data = objects(result.optJSONArray("data"));
        // Case 1234 builds the ads, 1 and 4 build a list page, 5 and 44 build the product and shop
        // category trees, 6 builds the cities and 9 builds the news titles; other codes are
        // ignored.
        switch (request.requestCode) {
            case 1234:
                List<AdItem> ads = new ArrayList<>();
                for (JSONObject ad : data) {
                    ads.add(new AdItem(ad.optString("position"), ad.optString("image")));
                }
                // The list is built completely and then assigned, so AppData never holds a partly
                // filled ad list.
                AppData.adItems = ads;
                adImageHandler.sendEmptyMessage(0);
                break;
            case 1:
            case 4:
                List<CartItem> items = new ArrayList<>();
                for (JSONObject product : data) {
                    items.add(new CartItem(product.optInt("id"), product.optString("title"),
                            product.optString("price"), product.optString("logo"), 1, 0));
                }
                // pageItems and totalCount are set before the message goes out, so loadHandler
                // reads this page's values; a missing "total" reads as 0.
                pageItems = items;
                totalCount = result.optInt("total");
                loadHandler.sendEmptyMessage(0);
                break;
            case 5:
                AppData.productCategoryGroups = categories(data);
                // An empty answer still replaces the groups with an empty list, and toastHandler
                // then gets -6.
                if (data.isEmpty()) {
                    toastHandler.sendEmptyMessage(-6);
                }
                break;
            case 6:
                List<CityItem> cities = new ArrayList<>();
                for (JSONObject province : data) {
                    // Cities are flattened across provinces in answer order, and the province
                    // level is dropped.
                    for (JSONObject city : objects(province.optJSONArray("cities"))) {
                        cities.add(new CityItem(city.optInt("id"), city.optString("name")));
                    }
                }
                AppData.cities = cities;
                if (cities.isEmpty()) {
                    toastHandler.sendEmptyMessage(-6);
                }
                break;
            case 44:
                AppData.categoryGroups = categories(data);
                // An empty category list sends shopInfoHandler 1, the same message a failed
                // request sends, and any other answer sends 0.
                shopInfoHandler.sendEmptyMessage(data.isEmpty() ? 1 : 0);
                break;
            case 9:
                List<String> titles = new ArrayList<>();
                for (JSONObject news : data) {
                    titles.add(news.optString("title"));
                }
                // The news list is shown straight through runOnUiThread rather than through a
                // handler.
                runOnUiThread(() -> showNews(titles));
                break;
        }
    }

    @Override
    public void onRequestFailed(ApiRequest request, int error, String message) {
        switch (request.requestCode) {
            case 1234:
                adImageHandler.sendEmptyMessage(1);
                break;
            case 5:
            case 6:
                // Only a refusal has a service message; it goes to dialogText for message 6, while
                // every other error sends -1.
                if (error == DataRequestTask.ERROR_REFUSED) {
                    dialogText = message;
                    toastHandler.sendEmptyMessage(6);
                } else {
                    toastHandler.sendEmptyMessage(-1);
                }
                break;
            case 44:
                shopInfoHandler.sendEmptyMessage(1);
                break;
            default:  // the list's pages and the news
                // The ERROR_ code becomes msg.what, and the refusal text, or null, travels in the
                // bundle under "error".
                Message msg = loadHandler.obtainMessage(error);
                msg.getData().putString("error", message);
                msg.sendToTarget();
        }
    }

    /**
     * A null array yields an empty list, and elements that are not objects become null entries.
     */
    private static List<JSONObject> objects(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    /**
     * Recurses through each "children" array, so the tree keeps every depth the service sends; a
     * missing array ends that branch with an empty child list.
     */
    private static List<Category> categories(List<JSONObject> data) {
        List<Category> list = new ArrayList<>();
        for (JSONObject category : data) {
            list.add(new Category(category.optInt("id"), category.optString("name"),
                    categories(objects(category.optJSONArray("children")))));
        }
        return list;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected void onDestroy() {
        // shutdownNow stops the banner timer so that BannerAutoScrollTask no longer runs after the
        // activity is destroyed.
        bannerTimer.shutdownNow();
        super.onDestroy();
    }
}

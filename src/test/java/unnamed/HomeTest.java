/*
 * Robolectric tests for the home page against the mall stub. They cover the first load of banner
 * and ad images with page one, paging when the scroll view reaches its end, the banner's automatic
 * turn with its dots and indicators, and how failed loads are reported. Images are checked through
 * the ImageLoader memory cache rather than by pixels, and each wait goes through await so
 * background results reach the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.cxzg.activity.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends StubbedHome {

    /**
     * Base URL of the stub's ad images; each expected image URL is this plus a file name.
     */
    static final String AD = "http://www.mall.example/admin-ad/";

    @Test
    public void startShowsTheAdsAndPageOne() throws Exception {
        startHome();
        // Waits for the last ad and the third banner image as well as the list, since images
        // arrive separately from the product data.
        await(() -> listShown() && home.adImage10.getDrawable() != null
                && home.adImageViews.get(2).getDrawable() != null);
        assertEquals(Arrays.asList(AD + "banner_red.png", AD + "banner_green.png", AD + "banner_blue.png"),
                Arrays.asList(home.adImageUrls));
        assertShows(home.adImageViews.get(0), "banner_red.png");
        assertShows(home.adImageViews.get(2), "banner_blue.png");
        assertShows(home.adImage4, "ad_yellow.png");
        assertShows(home.adImage5, "ad_purple.png");
        assertShows(home.adImage10, "ad_yellow.png");
        assertEquals(Arrays.asList("纯棉衬衫", "羊毛大衣", "西湖龙井"), titles());
        assertEquals("数据加载中...", home.tipText.getText().toString());
        assertEquals(View.VISIBLE, home.loadingView.getVisibility());
    }

    /**
     * Passes only if the view's bitmap is one the memory cache holds for that URL, which ties the
     * view to that image without comparing pixels.
     */
    private static void assertShows(ImageView view, String image) {
        assertTrue(image, MemoryCacheUtils.findCachedBitmapsForImageUri(AD + image,
                ImageLoader.getInstance().getMemoryCache()).contains(((BitmapDrawable) view.getDrawable()).getBitmap()));
    }

    @Test
    public void reachingTheBottomAppendsPagesUntilTheLast() throws Exception {
        startHome();
        await(this::listShown);
        // Page one holds three products. The first scroll adds three more, and the second adds the
        // seventh and last, which turns the footer to the end text and hides the loading view.
        scrollToBottom();
        await(() -> titles().size() == 6);
        assertEquals("数据加载中...", home.tipText.getText().toString());
        scrollToBottom();
        await(() -> titles().size() == 7);
        assertEquals("所有产品都在这里！", home.tipText.getText().toString());
        assertEquals(View.INVISIBLE, home.loadingView.getVisibility());
        // A third scroll at the end must not fetch again. After a short wait and an idle, the page
        // number is still 3 and no row was added.
        scrollToBottom();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, home.pageNumber);
        assertEquals(7, titles().size());
    }

    private void scrollToBottom() throws InterruptedException {
        // Scrolls only once layout has settled, so the child's height is the grown content height;
        // scrolling that far puts the view at its bottom.
        await(() -> !home.loadMoreChecker.isLayoutRequested());
        home.loadMoreChecker.scrollTo(0, home.loadMoreChecker.getChildAt(0).getHeight());
    }

    @Test
    public void bannerTurnsToTheNextImageAndWraps() throws Exception {
        startHome();
        // Runs the banner task by hand instead of waiting for its timer. Over three images, one
        // run goes from 0 to 1, and two more go to 2 and then wrap to 0.
        BannerAutoScrollTask tick = new BannerAutoScrollTask(home);
        tick.run();
        await(() -> home.viewPager.getCurrentItem() == 1 && home.selectedIndicator == 1);
        assertMarked(1);
        tick.run();
        tick.run();
        await(() -> home.viewPager.getCurrentItem() == 0 && home.selectedIndicator == 0);
        assertMarked(0);
    }

    /**
     * Only the given page of the three has the current dot and the selected indicator; the others
     * show the plain ones.
     */
    private void assertMarked(int page) {
        for (int i = 0; i < 3; i++) {
            assertEquals(i == page ? R.drawable.dot_current : R.drawable.dot_other,
                    shadowOf(home.dotViews.get(i).getBackground()).getCreatedFromResId());
            assertEquals(i == page ? R.drawable.indicator_selected : R.drawable.indicator_unselected,
                    shadowOf(home.indicatorViews[i].getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void failedLoadsAreReported() throws Exception {
        unreachable();
        startHome();
        await(() -> ShadowToast.showedToast("网络连接故障！") && ShadowToast.showedToast("图片获取失败"));
        useStub();
        // Copies page one's params and replaces the last one, page, with a non-number so that the
        // stub refuses the request.
        ApiRequest page = ApiRequest.buildProductListByOrder("0", 1);
        List params = new ArrayList(page.params);
        params.set(params.size() - 1, new BasicNameValuePair("page", "x"));
        // the service refuses the request: its message is shown
        new Thread(() -> new DataRequestTask(new ApiRequest(1, page.url, params), home)).start();
        await(() -> ShadowToast.showedToast("参数错误"));
        // an HTTP status other than 200
        new Thread(() -> new DataRequestTask(new ApiRequest(1, "http://www.mall.example/none.php", page.params), home)).start();
        await(() -> ShadowToast.showedToast("网络请求失败!"));
    }
}

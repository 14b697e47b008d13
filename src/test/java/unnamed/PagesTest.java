/*
 * Robolectric tests for the pages the home page opens: product detail from a list row, shop
 * detail, leave message and platform introduction. Each test clicks on the home page, takes the
 * started intent with opened, builds that page from it with open, and checks what it shows. Shop
 * detail also covers an unknown shop and an unreachable service. Leave message covers the
 * empty-content check before a successful send.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cxzg.activity.LeaveMessageActivity;
import com.cxzg.activity.PlatformIntroduceActivity;
import com.cxzg.activity.ProductDetailActivity;
import com.cxzg.activity.R;
import com.cxzg.activity.ShopDetailActivity;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends StubbedHome {

    // the page that the home page opened last, with the slide transition where it asks for one
    private Intent opened(Class<? extends Activity> page, boolean slides) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call returns
        // the next start and two calls in a row check two separate starts.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        if (slides) {
            assertEquals(R.anim.page_enter, shadowOf(home).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.page_leave, shadowOf(home).getPendingTransitionExitAnimationResourceId());
        }
        return intent;
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        // setup runs the page through create, start and resume, so its views are built and its
        // loads started when it returns.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void tappingARowShowsThatProduct() throws Exception {
        startHome();
        await(this::listShown);
        // Expected title and ¥-prefixed price of the first two rows; the row index is also passed
        // as the item id.
        String[][] rows = {{"纯棉衬衫", "¥89.00"}, {"羊毛大衣", "¥599.00"}};
        for (int row = 0; row < rows.length; row++) {
            home.listView.performItemClick(null, row, row);
            ProductDetailActivity page = open(ProductDetailActivity.class, opened(ProductDetailActivity.class, true));
            assertEquals(rows[row][0], text(page, R.id.title));
            assertEquals(rows[row][1], text(page, R.id.price));
            // The logo loads asynchronously, so the test waits for a drawable instead of reading
            // it at once.
            await(() -> ((ImageView) page.findViewById(R.id.logo)).getDrawable() != null);
        }
    }

    @Test
    public void shopDetailShowsTheShopOrAMessage() throws Exception {
        startHome();
        home.findViewById(R.id.shop_detail).performClick();
        Intent intent = opened(ShopDetailActivity.class, false);
        // The home page opens shop 974, the same number the requests send as cli_id.
        assertEquals(974, intent.getIntExtra("sid", 0));
        ShopDetailActivity page = open(ShopDetailActivity.class, intent);
        await(() -> text(page, R.id.shop_name).length() > 0);
        assertEquals("城乡商城", text(page, R.id.shop_name));
        assertEquals("广州市天河路1号", text(page, R.id.shop_address));
        assertEquals("服装、食品", text(page, R.id.shop_scope));
        assertEquals("平台自营店，各地好货直达。", text(page, R.id.shop_description));

        // Copying the intent and overriding sid with 1 asks for a shop the stub does not know, and
        // the name field shows that message instead.
        ShopDetailActivity unknown = open(ShopDetailActivity.class, new Intent(intent).putExtra("sid", 1));
        await(() -> text(unknown, R.id.shop_name).equals("商家不存在"));
        // With the proxy on a dead port, a fresh page puts the network error in the name field and
        // leaves the address empty.
        unreachable();
        ShopDetailActivity offline = open(ShopDetailActivity.class, intent);
        await(() -> text(offline, R.id.shop_name).equals("网络连接故障！"));
        assertEquals("", text(offline, R.id.shop_address));
    }

    @Test
    public void leaveMessageIsSentAndAnswered() throws Exception {
        startHome();
        home.findViewById(R.id.leave_message).performClick();
        // The leave-message button and the message tab both open this page with the slide; the
        // button's intent is checked and dropped.
        opened(LeaveMessageActivity.class, true);
        indicator("message").performClick();
        LeaveMessageActivity page = open(LeaveMessageActivity.class, opened(LeaveMessageActivity.class, true));
        ((TextView) page.findViewById(R.id.username)).setText("张三");
        ((TextView) page.findViewById(R.id.mobile)).setText("13800000000");
        // Name and mobile alone are not enough: with empty content, sending only toasts and the
        // page stays open.
        page.findViewById(R.id.send).performClick();
        await(() -> ShadowToast.showedToast("留言内容不能为空"));
        assertFalse(page.isFinishing());
        ((TextView) page.findViewById(R.id.content)).setText("想了解茶叶批发");
        page.findViewById(R.id.send).performClick();
        await(() -> ShadowToast.showedToast("留言成功"));
        // A successful send closes the page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void platformIntroductionShowsItsText() {
        startHome();
        home.findViewById(R.id.platform_introduce).performClick();
        PlatformIntroduceActivity page = open(PlatformIntroduceActivity.class, opened(PlatformIntroduceActivity.class, true));
        // The introduction page's text view is read as the first child of the content root.
        TextView text = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page.getString(R.string.platform_introduce), text.getText().toString());
    }
}

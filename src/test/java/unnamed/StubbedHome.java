/*
 * Gives each test a home page wired to the stub. Before each test, resetFilters points the proxy
 * at the stub and clears the static AppData filters. startHome builds the activity, and afterwards
 * closeHome tears it down and destroys the image loader. Asynchronous work is waited for with
 * await, which polls a condition while advancing the main looper. The list and tab helpers read
 * HomeActivity's fields directly.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import com.nostra13.universalimageloader.core.ImageLoader;

// Starts the mall stub (stubs/mall_server.py) once, sends the JVM's http:// requests to it, and
// opens HomeActivity as the launcher does.
public abstract class StubbedHome {

    /**
     * Set by startHome; stays null in a test that never opens the page, which closeHome checks.
     */
    ActivityController<HomeActivity> controller;
    HomeActivity home;

    /**
     * The port property acts as a once-per-JVM flag. The first call starts the stub, blocks until
     * the stub prints its port as the first output line, and keeps that port. Later calls only
     * point the proxy at it again. The shutdown hook kills the stub when the JVM exits.
     */
    static void useStub() throws IOException {
        if (System.getProperty("mall.stub.port") == null) {
            Process stub = new ProcessBuilder("python3", "stubs/mall_server.py").start();
            Runtime.getRuntime().addShutdownHook(new Thread(stub::destroy));
            String port = new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
            System.setProperty("mall.stub.port", port);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty("mall.stub.port"));
    }

    // nothing listens there: the mall service is unreachable
    static void unreachable() {
        System.setProperty("http.proxyPort", "1");
    }

    @Before
    public void resetFilters() throws IOException {
        useStub();
        // AppData is static and lives on between tests in the same JVM, so filters set by one test
        // would otherwise carry into the next.
        AppData.currentTabType = "0";
        AppData.cityId = 0;
        AppData.shopCategoryId = 0;
        AppData.productCategoryId = 0;
    }

    @After
    public void closeHome() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        // ImageLoader is a process-wide singleton, so it is destroyed after every test, whatever
        // the last page did with it.
        ImageLoader.getInstance().destroy();
    }

    void startHome() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Gives the condition up to ten seconds. Each turn sleeps 20 ms for background threads,
        // then runs 20 ms of main-looper work so posted results are delivered. A timeout fails the
        // test through assertTrue.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    // the home list is shown, in place of the loading line
    boolean listShown() {
        return home.contentContainer.getChildAt(0) == home.listView;
    }

    // the tab's indicator, which the user taps
    View indicator(String tag) {
        return shadowOf(shadowOf(home.tabHost).getSpecByTag(tag)).getIndicatorAsView();
    }

    // the titles of the rows that the list shows
    List<String> titles() {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = home.listView.getAdapter();
        // A null adapter counts as no rows, and entries that are not CartItem are skipped.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof CartItem) {
                titles.add(((CartItem) adapter.getItem(i)).getTitle());
            }
        }
        return titles;
    }
}

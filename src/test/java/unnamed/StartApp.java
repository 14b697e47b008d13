/*
 * Drives the home page to a full first screen and dumps it: tab labels, banner URLs, product-type
 * buttons, the three filters, loaded products against the total, and the footer. It then renders
 * the scroll view's content to a PNG. NATIVE graphics mode makes Robolectric draw real pixels,
 * which the bitmap capture relies on.
 */
package unnamed;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cxzg.activity.R;

// The app's start, not a test (not in the default run): `mvn -q test -Dtest=StartApp` starts the
// mall stub, opens HomeActivity under Robolectric as the launcher does, waits for the home data,
// prints what the screen shows and writes the page to target/home.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends StubbedHome {

    @Test
    public void start() throws Exception {
        startHome();
        // Waits for the list, the last ad image, the first banner image and the city list, so the
        // dump and picture show loaded content rather than empty slots.
        await(() -> listShown() && home.adImage10.getDrawable() != null
                && home.adImageViews.get(0).getDrawable() != null && !AppData.cities.isEmpty());
        StringBuilder screen = new StringBuilder("tabs:");
        for (String tag : new String[] {"home", "product", "shop", "news", "message"}) {
            screen.append(' ').append(tag).append('=').append(((TextView) indicator(tag)).getText());
        }
        screen.append("\nbanner:");
        for (String url : home.adImageUrls) {
            screen.append(' ').append(url);
        }
        screen.append("\nproduct types:");
        for (int id : new int[] {R.id.type_zero, R.id.type_one, R.id.type_two}) {
            screen.append(' ').append(((Button) home.findViewById(id)).getText());
        }
        screen.append("\nfilters: ").append(home.cityText.getText()).append(" | ")
                .append(home.shopCategoryText.getText()).append(" | ").append(home.productCategoryText.getText());
        // productList holds the rows loaded so far and totalCount the full count, so the pair
        // shows how much is still left to page in.
        screen.append("\nproducts (").append(home.productList.size()).append(" of ").append(home.totalCount).append("):");
        for (CartItem item : home.productList) {
            screen.append("\n  ").append(item.getTitle()).append("  ¥").append(item.getPrice());
        }
        screen.append("\nfooter: ").append(home.tipText.getText());
        System.out.println(screen);

        // The scroll view's only child is the whole page, so drawing it captures content below the
        // visible window too, and its laid-out size sets the bitmap's size.
        View page = home.loadMoreChecker.getChildAt(0);
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        page.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which Maven sets to the
        // project root. try-with-resources closes the file even if compress throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: target/home.png");
    }
}

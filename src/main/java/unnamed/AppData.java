package unnamed;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

// 全局数据: what the home page has loaded and picked, and small helpers
public class AppData {

    /**
     * These lists are replaced whole by request threads, never changed in place, so a reader holds
     * either the old list or the new one, never a half-built list.
     */
    static List<AdItem> adItems = new ArrayList<>();
    static List<Category> categoryGroups = new ArrayList<>();
    static List<Category> productCategoryGroups = new ArrayList<>();
    static List<CityItem> cities = new ArrayList<>();
    static int cityId;
    static String cityName;
    static int shopCategoryId;
    static String shopCategoryName;
    static int productCategoryId;
    static String productCategoryName;
    // "0" home list, "1" and "2" by order, "3" by city and category
    static String currentTabType = "0";

    /**
     * Toast needs a Looper thread; callers on request threads go through runOnUiThread or a
     * handler.
     */
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // 清空容器，显示加载中
    static void refreshContainer(Context context, ViewGroup container) {
        // Clears the old rows first, so the loading text is the container's only child.
        container.removeAllViews();
        TextView loading = new TextView(context);
        loading.setText("数据加载中...");
        loading.setPadding(16, 16, 16, 16);
        container.addView(loading);
    }

    // A list inside a scroll view shows all its rows only at the height of them all, footer included.
    static void fixListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        int height = 0;
        // getView with a null convertView builds every row anew, footer included, so a long list
        // costs one inflation per row.
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED in both directions, so each row reports its natural
            // height.
            row.measure(0, 0);
            height += row.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds a divider between each pair of rows. For example, 5 rows of 40 px with 2 px
        // dividers give 200 + 4 × 2 = 208. max keeps an empty list at 0 rather than minus one
        // divider.
        params.height = height + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    static void log(String text) {
        Log.d("mall", text);
    }
}

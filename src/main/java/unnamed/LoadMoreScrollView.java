/*
 * A ScrollView that forwards each scroll change to its ListScrollListener, first as
 * onScrollChanged and then as onScrolling. It adds onLoadMore whenever the bottom is reached, so
 * onLoadMore fires on every such scroll event, not once.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

// 首页的滚动视图: tells its ListScrollListener of each scroll and when its bottom is reached
public class LoadMoreScrollView extends ScrollView {

    private ListScrollListener listener;

    public LoadMoreScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void setListScrollListener(ListScrollListener l) {
        listener = l;
    }

    // 是否已滚动到底部
    boolean canLoadMore() {
        View content = getChildAt(0);
        // The view counts as at the bottom when scrollY plus its own height reaches the child's
        // height; for example, a child of 2000, a view of 800 and scrollY 1200 give 2000, which
        // counts. With no child, it never counts.
        return content != null && getScrollY() + getHeight() >= content.getHeight();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
            listener.onScrolling();
            if (canLoadMore()) {
                listener.onLoadMore();
            }
        }
    }
}

package unnamed;

// 滚动监听: what LoadMoreScrollView reports as it scrolls
interface ListScrollListener {

    void onScrollChanged(int l, int t, int oldl, int oldt);

    /**
     * Called on every scroll change, right after onScrollChanged.
     */
    void onScrolling();

    // the bottom of the scroll view is reached
    void onLoadMore();
}

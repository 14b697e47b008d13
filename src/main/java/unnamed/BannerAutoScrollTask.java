/*
 * Advances the auto-scrolling banner one page, wrapping around after the last one. It then asks
 * bannerHandler to move the ViewPager on the main thread.
 */
package unnamed;

class BannerAutoScrollTask implements Runnable {

    final HomeActivity home;

    BannerAutoScrollTask(HomeActivity h) {
        home = h;
    }

    @Override
    public void run() {

        // Locks viewPager, the same object BannerPageListener locks, so timer steps and user
        // swipes do not interleave their bannerIndex writes. For example, with 3 views an index of
        // 2 wraps to 0. adImageViews must not be empty.
        synchronized (home.viewPager) {
            // 切换到下一张焦点图
            home.bannerIndex = (home.bannerIndex + 1) % home.adImageViews.size();
            // 通知bannerHandler更新ViewPager
            home.bannerHandler.obtainMessage().sendToTarget();
        }
    }
}

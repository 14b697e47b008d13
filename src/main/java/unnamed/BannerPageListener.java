/*
 * Keeps the banner's dot indicators and the shared bannerIndex in step with the page the user
 * lands on. The next auto-scroll step therefore continues from the page the user chose.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.cxzg.activity.R;

class BannerPageListener implements ViewPager.OnPageChangeListener {

    final HomeActivity home;
    /**
     * Dot that is currently highlighted, so it can be reset when another page is selected. It
     * starts at 0 to match the first page.
     */
    private int currentIndex;

    BannerPageListener(HomeActivity h) {
        home = h;
        currentIndex = 0;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Uses the same lock as BannerAutoScrollTask, which also writes bannerIndex.
        synchronized (home.viewPager) {
            home.bannerIndex = position;  // 设置当前图片的position
        }
        home.dotViews.get(currentIndex).setBackgroundResource(R.drawable.dot_other); // 原图片
        home.dotViews.get(position).setBackgroundResource(R.drawable.dot_current);  //当前图片
        currentIndex = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

/*
 * Runs on the handler's thread. Whatever the message holds, it moves the ViewPager to
 * home.bannerIndex.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

class BannerPagerHandler extends Handler {

        final HomeActivity home;

        BannerPagerHandler(HomeActivity h) {
            home = h;
        }

        @Override
        public void handleMessage(Message msg) {
            home.viewPager.setCurrentItem(home.bannerIndex);
        }
}

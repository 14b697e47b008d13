/*
 * Turns the downloaded ad list into banner images once a message arrives on the main thread. A
 * message with what 0 means AppData.adItems is ready. Items whose numeric position is below 4 fill
 * up to three banner URL slots in HomeActivity. Positions 4 to 10 each go straight into one fixed
 * image view. Any other what value only shows a failure toast.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.nostra13.universalimageloader.core.ImageLoader;

class AdImageHandler extends Handler {

    final HomeActivity home;

    AdImageHandler(HomeActivity h) {
        home = h;
    }

    @Override
    public void handleMessage(Message msg) {  // 广告和图片加载区域
        if (msg.what == 0) {
            // Next free slot in home.adImageUrls. It stays at 3 or less, so at most three banner
            // URLs are written.
            int index = 0;
            for (int i = 0; i < AppData.adItems.size(); i++) {
                // getPosition must hold a numeric string, otherwise Integer.parseInt throws. Below
                // 4 also takes 0 and negative values. For positions 1, 2, 3, 1, the first three
                // fill slots 0 to 2 and the fourth is dropped.
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) < 4) {  // 焦点图地址，最多三张
                    if (index < 3) {
                        home.adImageUrls[index] = "http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage();
                        index++;
                    }
                }
                // Each of these checks tests the same parsed position, so an item matches at most
                // one of the fixed views 4 to 10. Positions above 10 are not shown anywhere.
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 4) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage4, home.imageOptions);
                }
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 5) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage5, home.imageOptions);
                }
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 6) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage6, home.imageOptions);
                }
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 7) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage7, home.imageOptions);
                }
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 8) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage8, home.imageOptions);
                }
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 9) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage9, home.imageOptions);
                }
                if (Integer.parseInt(AppData.adItems.get(i).getPosition()) == 10) {
                    ImageLoader.getInstance().displayImage("http://www.mall.example/admin-ad/" + AppData.adItems.get(i).getImage(), home.adImage10, home.imageOptions);
                }
                // This sits inside the outer loop, so the banner views are redisplayed once per ad
                // item, using whatever slots are filled so far. adImageUrls needs at least as many
                // entries as adImageViews has views.
                if (home.adImageUrls != null) {  // 焦点图区域的加载
                    for (int j = 0; j < home.adImageViews.size(); j++) {
                        ImageLoader.getInstance().displayImage(home.adImageUrls[j],
                                home.adImageViews.get(j),
                                home.imageOptions
                        );
                    }
                }
            }
        } else {
            // Any what value other than 0 counts as a failed image fetch.
            AppData.showToast(home.context, "图片获取失败");
        }
    }
}

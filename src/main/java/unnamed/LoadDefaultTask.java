/*
 * Background task that builds the ad-image request and hands it, with home, to DataRequestTask.
 */
package unnamed;

// 多线程加载默认数据
class LoadDefaultTask implements Runnable {

    final HomeActivity home;

    LoadDefaultTask(HomeActivity h) {
        home = h;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.buildAdImage();
        new DataRequestTask(request, home);
    }
}

/*
 * Builds the compact product-category request and passes it, with home, to DataRequestTask.
 */
package unnamed;

class RefreshDataTask implements Runnable {

    final HomeActivity home;

    RefreshDataTask(HomeActivity h) {
        home = h;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.buildProductCategoryCompact();
        new DataRequestTask(request, home);    
    }
}

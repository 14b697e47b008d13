/*
 * Builds the product-list request with order "0" for the current home.pageNumber and passes it to
 * DataRequestTask.
 */
package unnamed;

class LoadPageTask implements Runnable {

    final HomeActivity home;

    LoadPageTask(HomeActivity h) {
        home = h;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.buildProductListByOrder("0", home.pageNumber);
        new DataRequestTask(request, home);
    }
}

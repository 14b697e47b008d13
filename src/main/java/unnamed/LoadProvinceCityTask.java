/*
 * Builds the province and city request and passes it, with home, to DataRequestTask.
 */
package unnamed;

class LoadProvinceCityTask implements Runnable {

    final HomeActivity home;

    LoadProvinceCityTask(HomeActivity h) {
        home = h;
    }

    @Override
    public void run() {
        ApiRequest request = ApiRequest.buildProvinceCity();
        new DataRequestTask(request, home);
    }

}

/*
 * Fetches one shop's details for the "sid" intent extra and fills the name, address, scope
 * ("fanwei") and description views. The request runs in DataRequestTask's constructor on a worker
 * thread, and the callbacks arrive on that thread, so both post their view updates to the UI
 * thread. On failure, the shop-name view shows the error text instead.
 */
package com.cxzg.activity;

import org.json.JSONObject;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ApiRequest;
import unnamed.DataRequestListener;
import unnamed.DataRequestTask;

// 商家详情: loads the shop of the "sid" extra and shows its name, address, scope and description
public class ShopDetailActivity extends Activity implements DataRequestListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_detail);
        // A missing extra yields sid 0, which is still sent to the service.
        ApiRequest request = ApiRequest.buildShopDetails(getIntent().getIntExtra("sid", 0));
        new Thread(() -> new DataRequestTask(request, this)).start();
    }

    @Override
    public void onRequestDone(ApiRequest request, JSONObject result) {
        // The JSON is read on the request thread; only the view updates are posted to the UI
        // thread.
        JSONObject shop = result.optJSONObject("data");
        runOnUiThread(() -> {
            ((TextView) findViewById(R.id.shop_name)).setText(shop.optString("shopname"));
            ((TextView) findViewById(R.id.shop_address)).setText(shop.optString("address"));
            ((TextView) findViewById(R.id.shop_scope)).setText(shop.optString("fanwei"));
            ((TextView) findViewById(R.id.shop_description)).setText(shop.optString("description"));
        });
    }

    @Override
    public void onRequestFailed(ApiRequest request, int error, String message) {
        runOnUiThread(() -> ((TextView) findViewById(R.id.shop_name))
                .setText(message != null ? message : "网络连接故障！"));
    }
}

/*
 * Shows one product's title, price and logo, all taken from the CartItem the caller puts in the
 * intent under "data". Only the logo image is fetched, through ImageLoader.
 */
package com.cxzg.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.CartItem;

// 产品详情: the "data" item's title, price and logo
public class ProductDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_detail);
        // The item arrives serialized, since CartItem is Serializable, so this is a separate copy
        // of the caller's object.
        CartItem item = (CartItem) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.title)).setText(item.getTitle());
        ((TextView) findViewById(R.id.price)).setText("¥" + item.getPrice());
        // This relies on the ImageLoader configuration that HomeActivity.onCreate sets up.
        ImageLoader.getInstance().displayImage(item.getLogo(), (ImageView) findViewById(R.id.logo));
    }
}

/*
 * Shows the static platform introduction layout; it requests no data and keeps no state.
 */
package com.cxzg.activity;

import android.app.Activity;
import android.os.Bundle;

// 平台介绍
public class PlatformIntroduceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.platform_introduce);
    }
}

/*
 * Deprecated abstract activity whose onCreate only delegates to BaseActivity, adding no behaviour
 * of its own.
 */
package com.mellaren.kechuangban.swipebacklayout;

import android.os.Bundle;

import com.mellaren.kechuangban.base.BaseActivity;

@Deprecated
public abstract class SwipeBackActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}

package com.c2.mobile.runtime.instance.customnative;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c2.mobile.runtime.R;
import com.c2.mobile.runtime.base.C2BaseActivity;

/**
 * The screen of a native micro-app page (C2RouterManager.jump2Native): shows the fragment
 * registered for the extras' appId and path.
 */
@Route(path = "/native/NativeContainer")
public class C2NativeContainerActivity extends C2BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_layout);
        if (savedInstanceState != null) return; // the fragment manager restores the page
        Fragment fragment = C2NativeFragmentStackPlugins.getInstance()
                .getFragmentByAppId(getIntent().getStringExtra("appId"), getIntent().getStringExtra("path"));
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().add(R.id.c2_native_container, fragment).commitNow();
        }
    }
}

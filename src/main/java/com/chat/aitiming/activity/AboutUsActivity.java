/*
 * Sets up the about screen's back button and fills the version text from the installed package
 * info.
 */
package com.chat.aitiming.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.chat.aitiming.R;
import com.chat.aitiming.base.BaseActivity;

/**
 * The about screen: the app's name and version; back closes it.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    public final Integer getLayoutId() {
        return R.layout.activity_about_us_layout;
    }

    @Override
    public final void initViews() {
        findViewById(R.id.about_us_back_iv).setOnClickListener(v -> finish());
        // If the lookup throws, or the version name is null, the version view keeps whatever text
        // the layout gives it.
        try {
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            if (version != null) {
                ((TextView) findViewById(R.id.about_us_version_tv)).setText("Version " + version);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * Nothing is loaded here; all setup happens in initViews.
     */
    @Override
    public final void initData() {
    }
}

/*
 * Shows the about screen: a title bar with a back arrow, and the installed version name read from
 * the package manager. ButterKnife binds the views before the init steps run, because initDatas
 * writes into tvVersion.
 */
package com.bradarel.konka.more.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;

/**
 * 功能描述：关于我们（应用名称与版本）
 */

public class AboutActivity extends CpBaseActivty {
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("关于我们");
        title.setLeftImage(R.mipmap.app_back);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // NameNotFoundException is a checked exception even though the app asks for its own
        // package; if it is thrown it is only logged, and the text keeps whatever the layout gave
        // it.
        try {
            tvVersion.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}

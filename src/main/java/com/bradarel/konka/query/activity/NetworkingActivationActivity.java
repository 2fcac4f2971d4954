/*
 * Shows one networking-activation record that the caller passes as a serializable "bean" extra,
 * with the serial number taken from a separate "code" extra. onCreate binds the views, reads the
 * bean, then calls initViews, initEvents and initDatas in that order. initDatas depends on the
 * bean already being stored in the field, so reading the extra has to come first.
 */
package com.bradarel.konka.query.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.query.bean.NetworkingActivationBean;

public class NetworkingActivationActivity extends CpBaseActivty {
    @BindView(R.id.tv_firsttime)
    TextView tvFirsttime;
    @BindView(R.id.tv_lasttime)
    TextView tvLasttime;
    @BindView(R.id.tv_activation_result)
    TextView tvActivationResult;
    @BindView(R.id.tv_platform_info)
    TextView tvPlatformInfo;

    @BindView(R.id.tv_is3d)
    TextView tvIs3d;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;

    /**
     * Set in onCreate before initDatas runs; it is null when the "bean" extra is absent, and then
     * no record fields are filled.
     */
    private NetworkingActivationBean bean;

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.actiivty_networking_activation);
        ButterKnife.bind(this);
        bean = (NetworkingActivationBean) getIntent().getSerializableExtra("bean");
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("联网激活");
        title.setLeftImage(R.mipmap.app_back);
        // The serial number comes from the "code" extra, not from the bean, so it is shown even
        // when the bean is null.
        tvSerialNumber.setText(getIntent().getStringExtra("code"));

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        if (bean != null){
            // An exception thrown by any step here ends the block, and the views after that step
            // keep their layout text.
            try {
                if (bean.getFirstLoginDate() != null){
                    // Only the text before the first space is kept; a value with no space is shown
                    // whole.
                    tvFirsttime.setText(bean.getFirstLoginDate().split(" ")[0]);
                }
                if (bean.getLastLoginDate() != null){
                    tvLasttime.setText(bean.getLastLoginDate().split(" ")[0]);
                }
                tvActivationResult.setText(bean.getActiveResultMsg());
                tvPlatformInfo.setText(bean.getPlatformName());
                // Only the exact string "1" gives the 3D label; null or any other value gives the
                // other label.
                tvIs3d.setText("1".equals(bean.getIs3d()) ? "是3D" : "不是3D");
                tvSeries.setText(bean.getSeries());
                if (bean.getDeviceDriver() != null){
                    String str = bean.getDeviceDriver();
                    // Values other than "0", "1" and "2" match no case, so tvType keeps its layout
                    // text.
                    switch (str) {
                        case "0":
                            tvType.setText("主屏一体软件");
                            break;
                        case "1":
                            tvType.setText("主程序软件");
                            break;
                        case "2":
                            tvType.setText("屏参软件");
                            break;
                    }
                }
                tvCode.setText(bean.getSoftid());
            }catch (Exception e){}
        }
    }
}

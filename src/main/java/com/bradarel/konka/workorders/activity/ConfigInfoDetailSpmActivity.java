/*
 * Shows the configuration details (screen part number and motherboard number) for the device whose
 * emeiNum arrives in the launching intent. onCreate binds the views, sets up the title bar and
 * then calls getConfigDetail, which requests the record and fills both text views. Tapping either
 * text view opens AddMaterielActivity. It forwards the intent's fixId, bindId, seriesId and
 * balanceFlag, and passes the tapped value as emeiNum. Clicks do nothing until a response has
 * stored mConfigDetail.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.bean.ConfigDetailBean;

import java.util.HashMap;

/**
 * 配置信息详情
 */

public class ConfigInfoDetailSpmActivity extends CpBaseActivty {
    @BindView(R.id.tv_screen)
    TextView mTvScreen;
    @BindView(R.id.tv_motherboard_number)
    TextView mTvMotherboardNumber;
    /**
     * Null until a response with code 200 and non-null data arrives; onViewClicked uses it both as
     * a guard and as the source of the value to forward.
     */
    private ConfigDetailBean.DataBean mConfigDetail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_configinfodetail_spm);
        // Binding must run before initViews and getConfigDetail, because the callback writes into
        // mTvScreen and mTvMotherboardNumber.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }


    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("配置信息详情");
        title.setLeftImage(R.mipmap.app_back);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        getConfigDetail();
    }

    @OnClick({R.id.tv_screen, R.id.tv_motherboard_number})
    public void onViewClicked(View view) {
        // Taps before the detail has loaded, or after a failed or empty response, are ignored.
        if (mConfigDetail == null) {
            return;
        }
        switch (view.getId()) {

            case R.id.tv_screen:
                Bundle screenBundle = new Bundle();
                // The launching intent must carry extras; each value is read straight from
                // getExtras() without a check.
                screenBundle.putInt("fixId", this.getIntent().getExtras().getInt("fixId"));
                screenBundle.putString("bindId", this.getIntent().getExtras().getString("bindId"));
                screenBundle.putString("seriesId", this.getIntent().getExtras().getString("seriesId"));
                // For the screen row, emeiNum is the screen part number (ppMatnr) instead of the
                // device's own emeiNum.
                screenBundle.putString("emeiNum", mConfigDetail.getPpMatnr());
                screenBundle.putString("balanceFlag", this.getIntent().getExtras().getString("balanceFlag"));
                openActivity(AddMaterielActivity.class, screenBundle);
                break;
            case R.id.tv_motherboard_number:
                Bundle motherboardBundle = new Bundle();
                motherboardBundle.putInt("fixId", this.getIntent().getExtras().getInt("fixId"));
                motherboardBundle.putString("bindId", this.getIntent().getExtras().getString("bindId"));
                motherboardBundle.putString("seriesId", this.getIntent().getExtras().getString("seriesId"));
                // The motherboard row forwards the motherboard number under the same emeiNum key,
                // so AddMaterielActivity receives one of two different values depending on the
                // tap.
                motherboardBundle.putString("emeiNum", mConfigDetail.getMotherboardNum());
                motherboardBundle.putString("balanceFlag", this.getIntent().getExtras().getString("balanceFlag"));
                openActivity(AddMaterielActivity.class, motherboardBundle);
                break;
        }
    }

    /*
   * 获取配置信息详情
   * */
    public void getConfigDetail() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The emeiNum passed in by the caller is the only query parameter.
        hashMap.put("emeiNum", getIntent().getExtras().getString("emeiNum"));
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/getConfigInfoByEmeiNum", hashMap, activity, new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                ConfigDetailBean bean = new Gson().fromJson(data, ConfigDetailBean.class);
                // With code 200 but null data, nothing changes and no message is shown. Any other
                // code shows the "no data" toast.
                if (bean.getCode() == 200) {
                    if (bean.getData() != null) {
                        mConfigDetail = bean.getData();
                        mTvScreen.setText(bean.getData().getPpMatnr());
                        mTvMotherboardNumber.setText(bean.getData().getMotherboardNum());
                    }
                } else {
                    toast("没有数据");
                }
            }

            @Override
            public void onError(String code) {
                // The error string from the request is shown to the user as-is.
                toast(code);
            }
        });
    }


}

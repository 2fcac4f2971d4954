/*
 * Shows a QR code for a work order. initDatas calls getTicket, which sends the "fixId" and "type"
 * extras as "value" and "type" parameters to a QR data service. The returned string is appended as
 * the ticket parameter of a WeChat QR image address, and Glide loads that image into mIvQcode.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

public class WorkOrderQRCodeActivity extends CpBaseActivty {


    @BindView(R.id.iv_qcode)
    ImageView mIvQcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_order_qrcode);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("工单二维码", "");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        getTicket();
    }

    private void getTicket() {
        HashMap<String, String> map = new HashMap<>();
        // The int id becomes text by concatenation; getExtras() must not be null here.
        map.put("value", getIntent().getExtras().getInt("fixId") + "");
        map.put("type", getIntent().getExtras().getString("type"));
        OkHttpUtils.getInstance().getMap("http://service.example/Weixin/temporaryQrCodeGenerateData.html", map, this, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                // Glide.with(activity) ties the load to this activity's lifecycle, so the load
                // stops when the screen is destroyed.
                Glide.with(WorkOrderQRCodeActivity.this).load("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + data).into(mIvQcode);

            }

            @Override
            public void onError(String code) {

            }

        });
    }
}

/*
 * Confirms a finished payment. It shows the paid amount from the "payFee" extra and the current
 * time formatted by StringUtil. It also posts a MyRefreshIncerment event on EventBus so that
 * subscribers can reload, and the right-hand title button closes the screen.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.MyRefreshIncerment;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.StringUtil;

import de.greenrobot.event.EventBus;

public class PaymentFinishActivity extends CpBaseActivty {
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_finish);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("支付成功");
        title.setRightText("完成");
        // getDouble returns 0.0 when "payFee" is missing; a fee of 12.5 shows as "￥12.5".
        mTvPayMoney.setText("￥" + getIntent().getExtras().getDouble("payFee"));
        mTvPayTime.setText(StringUtil.getDToString(System.currentTimeMillis()));
        MyRefreshIncerment myRefreshIncerment = new MyRefreshIncerment();
        // Posted from initViews, so it is sent on every onCreate, including when the activity is
        // recreated.
        EventBus.getDefault().post(myRefreshIncerment);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    /**
     * Close the screen when the right-hand "完成" title button is tapped.
     */
    @Override
    public void onRightClick(View view) {
        finish();
    }

}

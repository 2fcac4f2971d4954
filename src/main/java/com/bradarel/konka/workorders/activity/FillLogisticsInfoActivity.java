/*
 * Shows a form for courier company, tracking number and courier fee, and on confirm calls
 * rejectTakeOrderPresenter.getWlConfirm once all three are non-empty. The presenter is built with
 * this activity as its ILogisticsBasicInfoView. The getters return the current field text plus
 * wlId and balanceFlag from the launching intent. setConfirmSuccess shows a toast, posts an event,
 * closes WorkOrderDetailActivity if it is open, and finishes.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.view.ILogisticsBasicInfoView;

import de.greenrobot.event.EventBus;

public class FillLogisticsInfoActivity extends CpBaseActivty implements ILogisticsBasicInfoView {


    // 参数
    private int wlId;
    private String wlFixResult;
    private String wlFixLookupCode;
    private String transCarrier;
    private String transNum;
    private String transFee;
    private String balanceFlag;

    // 请求数据
    private RejectTakeOrderPresenter rejectTakeOrderPresenter;// 拒单操作Presenter
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_logisticsName)
    EditText etLogisticsName;
    @BindView(R.id.et_logisticsNum)
    EditText etLogisticsNum;
    @BindView(R.id.et_logisticsPrice)
    EditText etLogisticsPrice;
    @BindView(R.id.img_select)
    ImageView imgSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before ButterKnife.bind so the bound ids exist. initViews runs
        // before any tap, so the presenter exists by the time confirm is pressed.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_logistics_info);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("物流信息填写");
        title.setLeftImage(R.mipmap.app_back);

        // A missing wlId extra falls back to 0, and a missing balanceFlag gives null; both are
        // passed on unchanged through the getters.
        wlId = getIntent().getExtras().getInt("wlId", 0);
        balanceFlag = getIntent().getExtras().getString("balanceFlag");


        rejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.tv_confirm, R.id.img_select})
    public void onClick(View view) {
        // The fields are checked in the order name, number, fee, and the first empty one picks the
        // toast and stops. For example, a filled name with an empty number shows only the
        // tracking-number prompt. Whitespace-only text counts as filled.
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (!TextUtils.isEmpty(etLogisticsName.getText().toString())) {
                    if (!TextUtils.isEmpty(etLogisticsNum.getText().toString())) {
                        if (!TextUtils.isEmpty(etLogisticsPrice.getText().toString())) {
                            rejectTakeOrderPresenter.getWlConfirm();
                        } else {
                            showToask("请输入快递费用");

                        }
                    } else {
                        showToask("请填写快递单号");

                    }
                } else {
                    showToask("请填写快递公司");

                }
                break;
            default:
                break;
        }
    }

    @Override
    public String getwlId() {
        // String concatenation gives the decimal form, so 0 becomes "0".
        return "" + wlId;
    }

    @Override
    public String getwlFixResult() {
        return wlFixResult;
    }

    @Override
    public String getwlFixLookupCode() {
        return wlFixLookupCode;
    }

    @Override
    public String gettransCarrier() {
        // The transport values are read from the edit texts at call time, so they match whatever
        // is typed when the getter is called.
        return etLogisticsName.getText().toString();
    }

    @Override
    public String gettransNum() {
        return etLogisticsNum.getText().toString();
    }

    @Override
    public String gettransFee() {
        return etLogisticsPrice.getText().toString();
    }

    @Override
    public String getBalanceFlag() {
        return balanceFlag;
    }

    @Override
    public void setConfirmSuccess(boolean isSuccess) {
        showToask("寄出成功！");
        // Posts the boxed Integer 3 on the default EventBus, where subscribers taking Integer
        // receive it.
        EventBus.getDefault().post(3);
        // The detail screen is finished before this one, so closing this activity does not return
        // to it.
        if (AppManager.isWorkOrderDetailActivity())
            AppManager.finishActivityclass(WorkOrderDetailActivity.class);
        finish();
    }
}

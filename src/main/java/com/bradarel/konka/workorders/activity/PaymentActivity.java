/*
 * Shows what a work order costs and starts its payment. onCreate registers with EventBus and then
 * loads data in one of two ways. When type is not 1, it loads the work order detail, and that
 * callback asks for the cost breakdown. When type is 1, it asks for increment details directly.
 * Both callbacks fill mTotalFee and mPayFee, which the pay click relies on. A pay request returns
 * WeChat pay data through setWechatPayInfo, and the later PayEvent with status 1 opens the finish
 * screen.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.IncrementPayDetails;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.workorders.bean.CostDetailBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.pay.PayBean;
import com.bradarel.konka.workorders.pay.PayEvent;
import com.bradarel.konka.workorders.pay.WXPay;
import com.bradarel.konka.workorders.presenter.PayPresenter;
import com.bradarel.konka.workorders.presenter.PaymentPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IPayView;
import com.bradarel.konka.workorders.view.IPaymentView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

/**
 * Acts as the view for all three presenters created in initDatas, so each presenter's result comes
 * back through one of the interface methods below.
 */
public class PaymentActivity extends CpBaseActivty implements IPayView, IWorkOrdersDetailView,IPaymentView {
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_pay)
    TextView mTvPay;
    private PayPresenter mPayPresenter;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private PaymentPresenter mPaymentPresenter;
    @BindView(R.id.tv_price_detail)
    TextView mTvPriceDetail;
    private int type;
    private FixWorkOederDetailBean.DataBean mDetailBean;
    /**
     * Both fees stay 0 until setCostDetailInfo or setIncrementDetailInfo runs, so a pay click
     * before that takes the zero-fee branch.
     */
    private double mTotalFee = 0;
    private double mPayFee = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        // Registered before initDatas starts any request, so a PayEvent can always reach
        // onEventMainThread; onDestroy removes the registration.
        EventBus.getDefault().register(this);//注册订阅者
        initViews();
        initEvents();
        initDatas();
    }

    /**
     * Only status 1 acts: the paid amount goes to the finish screen and this screen closes, so
     * Back does not return to the payment page.
     */
    @Subscribe
    public void onEventMainThread(PayEvent payEvent) {
        if (payEvent.getPayStatus() == 1) {
            Bundle bundle = new Bundle();
            bundle.putDouble("payFee", mPayFee);
            openActivity(PaymentFinishActivity.class, bundle);
            finish();
        }
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("支付", "");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // A missing "type" extra reads as 0, which takes the work-order path below.
        type = getIntent().getExtras().getInt("type",0);
        mPayPresenter = new PayPresenter(this);
        mPaymentPresenter = new PaymentPresenter(this);

        if(type!=1){
            mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
            mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        }else{
            // When oldDeptTypeId equals this code the login's aclId is sent, otherwise deptId; the
            // same choice is repeated in setFixWorkOrderInfo.
            if("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)){
                mPaymentPresenter.getIncrementDetails(getIntent().getExtras().getString("fixId")+"", AppState.getInstance().getLoginInfo().data.aclId+"");
            }else{
                mPaymentPresenter.getIncrementDetails(getIntent().getExtras().getString("fixId")+"", AppState.getInstance().getLoginInfo().data.deptId+"");
            }
        }
    }

    @OnClick({R.id.tv_price_detail, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_price_detail:
                Bundle bundle = new Bundle();
                bundle.putDouble("totalFee", mTotalFee);
                bundle.putString("fixId", getIntent().getExtras().getString("fixId"));
                bundle.putInt("type", type);
                openActivity(CostDetailActivity.class, bundle);
                break;
            case R.id.tv_pay:
                // With nothing owed, no payment request is made and the screen closes with a
                // success toast; for example a cost total of "0" parses to 0.0 and lands here.
                if (mPayFee == 0) {
                    toast("缴费成功");
                    finish();
                } else {
                    if(type!=1){
                        // Needs mDetailBean, which only setFixWorkOrderInfo sets, for its
                        // last-updated date. fixId is passed in two argument positions, and both
                        // fees are sent as strings, so 12.5 becomes "12.5".
                        mPayPresenter.getPayData("工单缴费", getIntent().getExtras().getString("fixId")+"", mPayFee+"",
                                getIntent().getExtras().getString("fixId")+"",mDetailBean.getFixAutoDocumentVOApp().getLastUpdatedDateString(),mTotalFee+"",mPayFee+"");
                    }else{
                        // The increment path sends only the fixId and the pay amount, without the
                        // total or any order date.
                        mPayPresenter.getIncrementPay("延保销售", getIntent().getExtras().getString("fixId")+"",mPayFee+"");
                    }
                }
                break;
        }
    }

    @Override
    public String getFixId() {
        // Concatenating "" turns a missing fixId into the text "null" instead of a null reference.
        return getIntent().getExtras().getString("fixId")+"";
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        mDetailBean = fixWorkOrderInfo;
        // The work order status picks the last argument: "1" for this status code, "0" for any
        // other.
        if ("EXPCLOSE".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getStatusLookupCode())) {
            if("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)){
                mPaymentPresenter.getPaymentDetailData(getIntent().getExtras().getString("fixId")+"",AppState.getInstance().getLoginInfo().data.aclId+"","1");
            }else{
                mPaymentPresenter.getPaymentDetailData(getIntent().getExtras().getString("fixId")+"",AppState.getInstance().getLoginInfo().data.deptId+"","1");
            }
        } else {
            if("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)){
                mPaymentPresenter.getPaymentDetailData(getIntent().getExtras().getString("fixId")+"",AppState.getInstance().getLoginInfo().data.aclId+"","0");
            }else{
                mPaymentPresenter.getPaymentDetailData(getIntent().getExtras().getString("fixId")+"",AppState.getInstance().getLoginInfo().data.deptId+"","0");
            }
        }
    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {
    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 回调的微信支付信息
     *
     * @param payBean
     */
    @Override
    public void setWechatPayInfo(PayBean payBean) {
        // Hands the server-built pay data to WXPay; the payment outcome returns later as a
        // PayEvent, not from this call.
        WXPay wxPay = new WXPay();
        wxPay.sendPay(PaymentActivity.this, payBean);
    }

    /**
     * 价格详情回调
     *
     * @param dataBeanX
     */
    @Override
    public void setCostDetailInfo(CostDetailBean.DataBean dataBeanX) {
        // Double.parseDouble throws on null or non-numeric text, so both amounts must be numeric
        // strings; "120.00" becomes 120.0, while the labels show the raw strings.
        mTotalFee = Double.parseDouble(dataBeanX.getTotalAmount());
        mPayFee = Double.parseDouble(dataBeanX.getTotal());
        mTvTotalMoney.setText("" + dataBeanX.getTotalAmount());
        mTvPayMoney.setText("" + dataBeanX.getTotal());
    }

    @Override
    public void setIncrementDetailInfo(IncrementPayDetails incrementDetailInfo) {
        // item2 holds the total and item4 the amount due; they are shown as text and also stored
        // as the fees used by the pay click.
        mTvTotalMoney.setText("" +incrementDetailInfo.data.item2);
        mTvPayMoney.setText("" +incrementDetailInfo.data.item4);
        mPayFee = incrementDetailInfo.data.item4;
        mTotalFee = incrementDetailInfo.data.item2;
    }

}

/*
 * Lets the user pick a reason from a list loaded from the server, add a note and submit a request
 * to abandon a repair order, while a header shows the order's number, series, product and address.
 * On start it reads fixId and billType from the intent and requests both the reason lookup list
 * and the order detail; submission goes through AbandonOrderReasonPresenter. After success it
 * either sends an SMS to the purchaser and finishes in setSmsSuccess, or finishes at once; both
 * paths close any open WorkOrderDetailActivity and post a MyEvents message.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.AbandonOrderReasonPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IAbandonOrderReasonView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请弃单原因
 */

public class AbandonOrderReasonActivity extends CpBaseActivty implements IWorkOrdersDetailView, IAbandonOrderReasonView, TextWatcher, IBaseDataView {

    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.rl_reason)
    RelativeLayout mRlReason;
    @BindView(R.id.edt_reason)
    EditText mEdtReason;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.tv_fix_num)
    TextView mTvFixNum;
    @BindView(R.id.tv_model)
    TextView mTvModel;
    @BindView(R.id.tv_maintain)
    TextView mTvMaintain;
    @BindView(R.id.tv_address)
    TextView mTvAddress;

    //维修单Id
    private int mFixId;
    //业务类型
    private String mBillType;
    //工单详情
    private FixWorkOederDetailBean.DataBean mOrderDetailBean;

    //终止原因类型
    private List<String> mList;
    /**
     * Lookup codes index-aligned with mList: mList holds display names and mList1 the matching
     * codes, both filled by setBaseData.
     */
    private List<String> mList1;
    //弃单成功之后的退单原因编码和名字
    private String mExCloseReasonCode = "";
    /**
     * Both start empty and are set only in the reason dialog callback; setAbandonOrderSuccess
     * reads the code to choose the SMS path and sends the name in the SMS.
     */
    private String mExCloseReasonName = "";

    /**
     * Sends the abandonment request and, once it succeeds, the SMS request.
     */
    private AbandonOrderReasonPresenter mAbandonOrderReasonPresenter;
    //工单详情接口
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abandon_order_reason);
        ButterKnife.bind(this);
        // initViews must run before initDatas because it fills mFixId, which getFixId hands to
        // callers of this view.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("弃单原因", "");
        mList = new ArrayList<>();
        mList1 = new ArrayList<>();
        // Requires the launching intent to carry extras with an int fixId and a String billType.
        mFixId = getIntent().getExtras().getInt("fixId");
        mBillType = getIntent().getExtras().getString("billType");
        // Loads the reasons under lookup type EXP_CLOSED_REASON_TYPE; the result arrives in
        // setBaseData.
        getBaseData();
    }

    @Override
    protected void initEvents() {
        mEdtReason.addTextChangedListener(this);
    }

    @Override
    protected void initDatas() {
        mAbandonOrderReasonPresenter = new AbandonOrderReasonPresenter(this);

        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        // The result comes back through setFixWorkOrderInfo, which stores mOrderDetailBean for the
        // SMS step.
        mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
    }

    private void getBaseData() {
        new RequestBaseDataUtils().gotoRequest(this, "EXP_CLOSED_REASON_TYPE", this);
    }

    @OnClick({R.id.rl_reason, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_reason:
                // mList stays empty until setBaseData has run, so tapping before the list loads
                // only shows a toast.
                if (mList.size() != 0) {
                    DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                        @Override
                        public void onReason(String reason) {
                            mTvReason.setText(reason);
                            // Maps the chosen name back to its index to pick the code from mList1;
                            // with duplicate names the last match wins. For names [X, Y] and codes
                            // [c1, c2], choosing Y sets code c2 and name Y.
                            for (int i = 0; i < mList.size(); i++) {
                                if (reason.equals(mList.get(i))) {
                                    mExCloseReasonCode = mList1.get(i);
                                    mExCloseReasonName = mList.get(i);
                                }
                            }
                        }
                    });
                } else {
                    toast("暂无弃单原因");
                }
                break;

            case R.id.tv_commit:
                // Checks the displayed reason text, which only the dialog sets; the note may be
                // empty and is sent trimmed.
                if (mTvReason.getText().toString().isEmpty()) {
                    toast("请选择弃单原因");
                } else {
                    mAbandonOrderReasonPresenter.getAbandonOrderReasonData("" + mFixId, mExCloseReasonCode,
                            mEdtReason.getText().toString().trim());
                }
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Commit is enabled only while the note field has text, regardless of whether a reason has
        // been chosen.
        if (!mEdtReason.getText().toString().isEmpty()) {
            mTvCommit.setEnabled(true);
        } else {
            mTvCommit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // Names and codes are appended in the same loop, so index i refers to the same entry in
        // both lists.
        for (int i = 0; i < baseData.data.size(); i++) {
            mList.add(baseData.data.get(i).lookupTypeNameCN);
            mList1.add(baseData.data.get(i).lookupCode);
        }

    }




    @Override
    public String getFixId() {
        // Converts the int id to text, e.g. 1024 becomes "1024".
        return mFixId + "";
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        // Kept for setAbandonOrderSuccess, which needs the order number and the purchaser's name
        // and mobile for the SMS.
        mOrderDetailBean = fixWorkOrderInfo;

        mTvFixNum.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getFixNum());
        mTvModel.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getSeriesName());
        mTvMaintain.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getProductName());
        mTvAddress.setText(fixWorkOrderInfo.getFixPurchaserInfoVOApp().getAddress());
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

    /**
     * Called once the abandonment is accepted. Any reason other than CANNOTCONTACT sends an SMS
     * first, built from mOrderDetailBean, when the detail request has already returned; closing
     * then happens in setSmsSuccess. Otherwise closing happens here.
     */
    @Override
    public void setAbandonOrderSuccess() {
        //CANNOTCONTACT 无法联系顾客
        if (!"CANNOTCONTACT".equals(mExCloseReasonCode) && mOrderDetailBean != null) {
            //发送短信
            mAbandonOrderReasonPresenter.getSendSmsData(mOrderDetailBean.getFixAutoDocumentVOApp().getFixNum(),mExCloseReasonName,
                    mOrderDetailBean.getFixPurchaserInfoVOApp().getPurchaserMobile(),
                    mOrderDetailBean.getFixPurchaserInfoVOApp().getPurchaserName(),""+mFixId,mBillType);
        } else {
            // Closes any WorkOrderDetailActivity still open before this screen finishes, then
            // posts the success message to EventBus subscribers.
            if (AppManager.isWorkOrderDetailActivity()) {
                AppManager.finishActivityclass(WorkOrderDetailActivity.class);
            }
            finish();
            MyEvents myEvents = new MyEvents();
            myEvents.setMyMsg("申请弃单成功");
            EventBus.getDefault().post(myEvents);
        }
    }

    @Override
    public void setSmsSuccess() {
        // Same close-and-notify steps as the direct branch of setAbandonOrderSuccess, reached once
        // the SMS request succeeds.
        if (AppManager.isWorkOrderDetailActivity()) {
            AppManager.finishActivityclass(WorkOrderDetailActivity.class);
        }
        finish();
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("申请弃单成功");
        EventBus.getDefault().post(myEvents);
    }
}

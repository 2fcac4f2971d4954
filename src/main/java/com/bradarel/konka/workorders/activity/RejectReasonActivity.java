/*
 * Collects a reject reason for one or more work orders and sends it through
 * RejectTakeOrderPresenter. onCreate binds the views, reads the intent extras, wires the radio
 * group and then builds the presenter, so the presenter exists before any commit tap. A radio
 * choice stores the button's label in reason. The commit button joins that label with any typed
 * text and picks the request by workOrderType. FinishActivity, the view callback, closes this
 * screen and the detail screen and announces success on EventBus.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.view.IRejectTakeOrderView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 驳回原因
 */

public class RejectReasonActivity extends CpBaseActivty implements IRejectTakeOrderView {
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rb_three)
    RadioButton mRbThree;
    @BindView(R.id.rb_four)
    RadioButton mRbFour;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Stays empty until a radio button is checked, and the commit tap refuses to send while it is
     * empty. It holds the button's label, not its id.
     */
    private String reason = "";
    private RejectTakeOrderPresenter mRejectTakeOrderPresenter;
    private int mFixId;
    private String mLastUpdatedDateString;
    @BindView(R.id.rg_reason)
    RadioGroup mRgReason;
    private int workOrderType;
    private List<Object> mBatchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_reason);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("驳回原因", "");
        // getExtras() must be non-null. getInt yields 0 for a missing fixId or workOrderType, and
        // a workOrderType of 0 routes commit to the non-type-2 branch.
        mFixId = getIntent().getExtras().getInt("fixId");
        workOrderType = getIntent().getExtras().getInt("workOrderType");
        mLastUpdatedDateString = getIntent().getExtras().getString("lastUpdatedDateString");
        // The batchList extra must be present, because a missing one leaves null and the loop
        // below throws on size(). The loop only logs each order number by its bean type and skips
        // items of any other type.
        mBatchList = (List<Object>) getIntent().getSerializableExtra("batchList");
        for (int i = 0;i<mBatchList.size();i++){
            if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean){
                WorkOrdersBean.DataBean.FixArrayBean data = (WorkOrdersBean.DataBean.FixArrayBean)mBatchList.get(i);
                DebugUtils.printlnLog("=====data====="+data.getFixNum());
            }else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean){
                WorkOrdersBean.DataBean.WlArrayBean data = (WorkOrdersBean.DataBean.WlArrayBean)mBatchList.get(i);
                DebugUtils.printlnLog("=====data====="+data.getWlNum());
            }else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean){
                WorkOrdersBean.DataBean.MzArrayBean data = (WorkOrdersBean.DataBean.MzArrayBean)mBatchList.get(i);
                DebugUtils.printlnLog("=====data====="+data.getMzNum());
            }
        }
    }

    @Override
    protected void initEvents() {
        mRgReason.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Only the four known ids update reason. Clearing the group reports id -1, which
                // matches no case, so the previous label is kept.
                switch (checkedId) {
                    case R.id.rb_one:
                        reason = mRbOne.getText().toString();
                        break;
                    case R.id.rb_two:
                        reason = mRbTwo.getText().toString();
                        break;
                    case R.id.rb_three:
                        reason = mRbThree.getText().toString();
                        break;
                    case R.id.rb_four:
                        reason = mRbFour.getText().toString();
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        // Passes this activity as the presenter's view, so results come back through the
        // IRejectTakeOrderView methods below.
        mRejectTakeOrderPresenter = new RejectTakeOrderPresenter(this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (reason.isEmpty()) {
            toast("请选择驳回原因");
        } else {
            // Typed text is appended after a plus sign. Reason "A" with typed text "B" sends
            // "A+B", and with no typed text only "A" is sent.
            if (!mEdtContent.getText().toString().isEmpty()) {
                // Type 2 uses the WL call with action REJECT, and its argument order puts
                // lastUpdatedDateString before the reason. getRejectTakeOrderData with BACK_SUBMIT
                // takes them the other way round.
                if (workOrderType == 2) {
                    mRejectTakeOrderPresenter.getRejectTakeWL(mBatchList,mFixId + "", "REJECT", mLastUpdatedDateString, reason + "+" + mEdtContent.getText().toString());
                } else {
                    mRejectTakeOrderPresenter.getRejectTakeOrderData(mBatchList,mFixId + "", "BACK_SUBMIT", reason + "+" + mEdtContent.getText().toString(),mLastUpdatedDateString);
                }
            } else {
                if (workOrderType == 2) {
                    mRejectTakeOrderPresenter.getRejectTakeWL(mBatchList,mFixId + "", "REJECT", mLastUpdatedDateString, reason);
                } else {
                    mRejectTakeOrderPresenter.getRejectTakeOrderData(mBatchList,mFixId + "", "BACK_SUBMIT", reason, mLastUpdatedDateString);
                }
            }
        }
    }


    @Override
    public void setRejectTakeOrderSuccess() {

    }


    @Override
    public void FinishActivity() {
        // Finishes this screen and passes WorkOrderDetailActivity to
        // AppManager.finishActivityclass so the detail screen is closed as well. It then posts a
        // MyEvents carrying the reject-success text for any EventBus subscriber.
        finish();
        AppManager.finishActivityclass(WorkOrderDetailActivity.class);
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("驳回成功");
        EventBus.getDefault().post(myEvents);
    }
}

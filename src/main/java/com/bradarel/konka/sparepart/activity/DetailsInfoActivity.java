/*
 * Shows one spare-part request that the caller passes in the intent extras, and lets the user act
 * on it according to the request's status. Confirm goes to SPMPresenter. Sign-for and delete each
 * wait for a confirm dialog and then call SparePartPresenter. Logistics and memo open other
 * screens with a Bundle. The presenters work through the ISparePartView and ISPMView methods
 * implemented here, and the callbacks that report success post the string event "SPMRefresh" on
 * the default EventBus, sometimes after closing the screen.
 */
package com.bradarel.konka.sparepart.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.TimeUtils;
import com.bradarel.konka.sparepart.bean.SparePartBean;
import com.bradarel.konka.sparepart.presenter.SparePartPresenter;
import com.bradarel.konka.sparepart.view.ISparePartView;
import com.bradarel.konka.workorders.bean.SPMInfoBean;
import com.bradarel.konka.workorders.presenter.SPMPresenter;
import com.bradarel.konka.workorders.view.ISPMView;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * description：备件详情
 * fileName：DetailsInfoActivity.java
 */
public class DetailsInfoActivity extends CpBaseActivty implements ISparePartView, ISPMView {

    /**
     * Read from the "workId" extra; getWorkId returns it and the memo tap forwards it to
     * MemoActivity.
     */
    private String workId;
    private SparePartBean.DataEntity dataEntity;
    private SparePartPresenter sparePartPresenter;
    private SPMPresenter mSPMPresenter;
    /**
     * Both stay null until the delete dialog is confirmed; getSPMId and getStatusString return
     * whatever they hold at call time.
     */
    private String spmId, deleteStatuts;

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_maintain)
    TextView tvMaintain;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_orderNumber)
    TextView tvOrderNumber;
    @BindView(R.id.tv_spmNumber)
    TextView tvSpmNumber;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_memo)
    TextView tvMemo;
    @BindView(R.id.tv_singFor)
    TextView tvSingFor;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_materialName)
    TextView tvMaterialName;
    @BindView(R.id.tv_materialNumber)
    TextView tvMaterialNumber;
    @BindView(R.id.tv_Logistics)
    TextView tvLogistics;
    @BindView(R.id.tv_delet)
    TextView tvDelet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_info);
        // Binding has to come before initViews and initDatas, because both of them write to the
        // bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("工单详情");
        title.setLeftImage(R.mipmap.app_back);
        mSPMPresenter = new SPMPresenter(this);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // Requires the launching intent to carry extras holding a "workId" string and a
        // Serializable "bean"; every text view below is filled straight from that bean.
        workId = getIntent().getExtras().getString("workId");
        dataEntity = (SparePartBean.DataEntity) getIntent().getExtras().getSerializable("bean");
        sparePartPresenter = new SparePartPresenter(this);
        tvNumber.setText(dataEntity.emeiNum);
        tvModel.setText(dataEntity.productName);
        tvMaintain.setText(dataEntity.balanceFlagName);
        tvAddress.setText(dataEntity.address);
        tvOrderNumber.setText(dataEntity.fixNum);
        tvSpmNumber.setText(dataEntity.id);
        tvStatus.setText(dataEntity.status);
        tvMaterialNumber.setText(dataEntity.sqwuliaobm);
        tvCount.setText(dataEntity.sqwuliaosl);
        tvRemark.setText(dataEntity.beizhu);
        tvMaterialName.setText(dataEntity.wuliaoms);

        // Only the listed status strings change visibility, and unlisted statuses keep the
        // layout's defaults. For example, status "已出库" with waybillTaskStatus "T" makes the
        // logistics, memo and sign-for views visible, while any other waybillTaskStatus hides memo
        // and sign-for.
        switch (dataEntity.status) {
            case "待申请":
                if ("T".equals(dataEntity.taskStatus)) {
                    tvDelet.setVisibility(View.VISIBLE);
                } else {
                    tvDelet.setVisibility(View.GONE);
                }
                break;
            case "已出库":
                tvLogistics.setVisibility(View.VISIBLE);
                if ("T".equals(dataEntity.waybillTaskStatus)) {
                    tvMemo.setVisibility(View.VISIBLE);
                    tvSingFor.setVisibility(View.VISIBLE);
                } else {
                    tvMemo.setVisibility(View.GONE);
                    tvSingFor.setVisibility(View.GONE);
                }
                break;
            case "待审批":
                tvCancel.setVisibility(View.GONE);
                break;
            case "已审批":
                tvCancel.setVisibility(View.GONE);
                break;
            case "已签收":
                tvLogistics.setVisibility(View.VISIBLE);
                break;
            case "待提交":
                tvConfirm.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.GONE);
                break;
            case "本地出库":

                break;
            case "取消":

                break;
        }
        // This runs after the switch, so the cancel view ends up hidden for every status,
        // including the cases that already hid it.
        tvCancel.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_confirm, R.id.tv_Logistics, R.id.tv_memo, R.id.tv_singFor, R.id.tv_delet})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Sends the request's id and bindid to SPMPresenter; confirmSPMInfo is the
                // callback that closes the screen when the result is a success.
                mSPMPresenter.getCreateSpmJYData(dataEntity.id, dataEntity.bindid);
                break;
            case R.id.tv_Logistics:
                // The keys match the ones LogisticsActivity reads: carrier name, waybill number
                // and phone.
                Bundle bundle = new Bundle();
                bundle.putString("yunshushang", dataEntity.yunshushang);
                bundle.putString("yunshuysdh", dataEntity.yunshuysdh);
                bundle.putString("yunshudh", dataEntity.yunshudh);
                openActivity(LogisticsActivity.class, bundle);
                break;
            case R.id.tv_memo:
                Bundle bundle2 = new Bundle();
                bundle2.putString("workId", workId);
                openActivity(MemoActivity.class, bundle2);
                break;
            case R.id.tv_singFor:
                // Signing for runs only when the dialog's commit button is pressed; a successful
                // result is handled in setSingForSuccess.
                DialogUtils.showSettingTipDialog(this, "确认签收？", "确认", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        sparePartPresenter.singFor();
                    }
                });
                break;
            case R.id.tv_delet:
                DialogUtils.showSettingTipDialog(this, "确认删除？", "确认", new DialogUtils.onCommitListener() {
                    @Override
                    public void onCommit() {
                        // The id and the "delete" marker are set before delete() so that getSPMId
                        // and getStatusString return them while that call runs.
                        spmId = dataEntity.id;
                        deleteStatuts = "delete";
                        sparePartPresenter.delete();
                    }
                });
                break;
        }
    }

    @Override
    public void setSparePartBean(SparePartBean sparePartBean) {

    }

    @Override
    public void setSparePartSuccess(boolean isSuccess) {

    }

    @Override
    public String getWorkId() {
        return workId;
    }

    @Override
    public void setSingForSuccess(boolean isSuccess) {
        if (isSuccess) {
            // handler is the field inherited from CpBaseActivty; it is handed to the tip dialog.
            DialogUtils.showOrderTipDialog(this, "签收成功", R.mipmap.sing_icon, handler);
            // The plain string "SPMRefresh" is the event other screens on the default EventBus
            // react to.
            EventBus.getDefault().post("SPMRefresh");
        }
    }

    @Override
    public String getQianshousj() {
        // The sign-for time is taken fresh from TimeUtils on each call, not stored.
        return TimeUtils.getCurrentTime().toString();
    }

    @Override
    public String getStatus() {
        // This screen reports fixed query values here and in the getters below ("0" for status,
        // month, year and fix id, page "1").
        return "0";
    }

    @Override
    public String getMonth() {
        return "0";
    }

    @Override
    public String getYear() {
        return "0";
    }

    @Override
    public String getCurrentPage() {
        return "1";
    }

    @Override
    public String getFixId() {
        return "0";
    }

    @Override
    public void setSPMInfo(List<SPMInfoBean.DataBean> listBean) {

    }

    @Override
    public void setCreateSPMSuccess() {

    }

    @Override
    public void confirmSPMInfo(boolean isSuccess) {
        if (isSuccess) {
            // finish() does not end this method, so the refresh event is still posted after it.
            finish();
            EventBus.getDefault().post("SPMRefresh");
        }
    }

    @Override
    public void refreshData(boolean isRefresh) {
        // This closes the screen and posts the refresh event whatever isRefresh holds.
        finish();
        EventBus.getDefault().post("SPMRefresh");
    }

    @Override
    public String getStatusString() {
        return deleteStatuts;
    }

    @Override
    public String getSPMId() {
        return spmId;
    }
}

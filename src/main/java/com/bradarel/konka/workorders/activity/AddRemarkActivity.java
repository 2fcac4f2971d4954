/*
 * Lets the user add a remark to a work order and shows the remarks already saved. The
 * workOrderType extra (1 unless given) picks the branch. For 2 it loads WL details and sends bill
 * type "WL". For any other value it loads fix details and sends "MAINTAIN". The commit button is
 * enabled only while the box holds text. A tap calls AddRemarkPresenter, which reads getFixId,
 * getFixRemarkMemo and getBillType. setAddRemarkSuccess then reloads the details so the new remark
 * appears, and for WL it also posts "refreshDetails" on EventBus.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.workorders.adapter.RemarkRecordAdapter;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.AddRemarkPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IAddRemarkView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.lzy.okgo.OkGo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加备注界面
 */

public class AddRemarkActivity extends CpBaseActivty implements IAddRemarkView,IWorkOrdersDetailView {
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.rv_remark)
    RecyclerView mRvRemark;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private AddRemarkPresenter mAddRemarkPresenter;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> mList;
    private RemarkRecordAdapter mAdapter;
    /**
     * WL remarks are kept apart from the fix remarks in mList and given to the adapter through
     * setDataList.
     */
    private List<WlWorkOrderDetailBean.DataEntity.WlRemarkInfoAppListEntity> mListWl = new ArrayList<>();
    private int mFixId;
    private int workOrderType;//用于区分外修1还是物料2

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_remark);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("添加备注", "");
        Bundle bundle = getIntent().getExtras();
        mFixId = bundle.getInt("fixId");
        // A missing extra gives 1. Only 2 selects the WL branch.
        workOrderType=bundle.getInt("workOrderType",1);
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRemark.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initEvents() {
        // The activity itself is the text watcher, and its onTextChanged decides the commit
        // button's state.
        mEdtContent.addTextChangedListener(this);
    }

    @Override
    protected void initDatas() {
        mAddRemarkPresenter = new AddRemarkPresenter(this);
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        // Both branches build the same adapter. The WL branch also passes mListWl and asks for WL
        // details. The other asks for fix details, whose remarks arrive in
        // setFixWorkOrderRemarkInfo.
        if (workOrderType==2) {
            mAdapter = new RemarkRecordAdapter(OkGo.getContext(), mList,workOrderType);
            mRvRemark.setAdapter(mAdapter);
            mAdapter.setDataList(mListWl);
            mWorkOrdersDetailPresenter.getWlOrderDetails();
        } else {
            mAdapter = new RemarkRecordAdapter(OkGo.getContext(), mList,workOrderType);
            mRvRemark.setAdapter(mAdapter);
            mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Typing "a" enables commit, and deleting back to empty disables it. Spaces alone still
        // count as content.
        if (!mEdtContent.getText().toString().isEmpty()){
            mTvCommit.setEnabled(true);
        }else {
            mTvCommit.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        mAddRemarkPresenter.getAddRemarkData();
    }

    @Override
    public String getFixId() {
        // A missing fixId extra reads as 0 and is sent as "0".
        return mFixId+"";
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean dataBean) {

    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> fixRemarkInfoAppList) {
        mList.clear();
        mList.addAll(fixRemarkInfoAppList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetailBean) {
        mListWl.clear();
        // The list is cleared first. If the bean, its data or its remark list is null, the list
        // stays empty and the adapter is not notified.
        if (wlWorkOrderDetailBean!=null&&wlWorkOrderDetailBean.getData()!=null&&wlWorkOrderDetailBean.getData().getWlRemarkInfoAppList()!=null){
            mListWl.addAll(wlWorkOrderDetailBean.getData().getWlRemarkInfoAppList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetailBean) {

    }

    @Override
    public String getFixRemarkMemo() {
        return mEdtContent.getText().toString();
    }

    @Override
    public String getBillType() {
        return workOrderType==2?"WL":"MAINTAIN";
    }

    @Override
    public void setAddRemarkSuccess() {
        // Reloading after a successful add shows the new remark. The EventBus post lets other
        // screens refresh in the WL case.
        if (workOrderType ==2) {
            mWorkOrdersDetailPresenter.getWlOrderDetails();
            EventBus.getDefault().post("refreshDetails");
        }else
            mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
    }
}

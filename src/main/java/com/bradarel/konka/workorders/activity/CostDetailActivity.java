/*
 * Shows a work order's cost breakdown in three lists (repair, increment, other) with their
 * subtotals and grand totals, or a single increment payment summary. initDatas reads the "type"
 * extra to choose the path. With type 1 it asks PaymentPresenter for increment details, which are
 * shown by setIncrementDetailInfo. Otherwise it first loads the work-order detail;
 * setFixWorkOrderInfo then asks for payment details, which are shown by setCostDetailInfo. The
 * three lists are created once in initViews and refilled in place, so onCreate must run initViews
 * before initDatas.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.IncrementPayDetails;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.workorders.adapter.CostDetailAdapter;
import com.bradarel.konka.workorders.adapter.IncrementDetailAdapter;
import com.bradarel.konka.workorders.adapter.OtherDetailAdapter;
import com.bradarel.konka.workorders.bean.CostDetailBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.PaymentPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IPaymentView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for two presenters: it answers the payment callbacks and the work-order detail
 * callbacks, and it supplies getFixId.
 */
public class CostDetailActivity extends CpBaseActivty implements IPaymentView,IWorkOrdersDetailView {

    /**
     * Created at the start of initDatas, before the branch, because both paths end in a request on
     * this presenter.
     */
    private PaymentPresenter mPaymentPresenter;
    @BindView(R.id.rv_cost_detail)
    RecyclerView mRvCostDetail;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_pay_money1)
    TextView mTvPayMoney1;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvPaytype;
    @BindView(R.id.rv_increment_detail)
    RecyclerView mRvIncrementDetail;
    @BindView(R.id.tv_increment_total_money)
    TextView mTvIncrementTotalMoney;
    @BindView(R.id.tv_increment_pay_money1)
    TextView mTvIncrementPayMoney1;
    @BindView(R.id.rv_other_detail)
    RecyclerView mRvOtherDetail;
    @BindView(R.id.tv_other_total_money)
    TextView mTvOtherTotalMoney;
    @BindView(R.id.tv_other_pay_money1)
    TextView mTvOtherPayMoney1;
    @BindView(R.id.tv_all_total_money)
    TextView mTvAllTotalMoney;
    @BindView(R.id.tv_all_pay_money1)
    TextView mTvAllPayMoney1;
    /**
     * Each of the three lists is handed to its adapter in initViews, and setCostDetailInfo clears
     * and refills it in place; assigning a new list object would leave the adapter drawing the old
     * one.
     */
    private List<CostDetailBean.DataBean.OneDateBean> mList1;
    private CostDetailAdapter mAdapter1;
    private List<CostDetailBean.DataBean.TwoDateBean> mList2;
    private IncrementDetailAdapter mAdapter2;
    private List<CostDetailBean.DataBean.ThreeDateBean> mList3;
    private OtherDetailAdapter mAdapter3;
    /**
     * Created only when "type" is not 1; on the direct path it stays null.
     */
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_detail);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }


    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("费用明细", "");
        //维修单
        mList1 = new ArrayList<>();
        // Each RecyclerView gets its own vertical LinearLayoutManager, because one layout manager
        // cannot be attached to two RecyclerViews.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(OkGo.getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCostDetail.setLayoutManager(mLayoutManager);
        mAdapter1 = new CostDetailAdapter(OkGo.getContext(), mList1);
        mRvCostDetail.setAdapter(mAdapter1);

        //增补换
        mList2 = new ArrayList<>();
        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(OkGo.getContext());
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        mRvIncrementDetail.setLayoutManager(mLayoutManager2);
        mAdapter2 = new IncrementDetailAdapter(OkGo.getContext(), mList2);
        mRvIncrementDetail.setAdapter(mAdapter2);

        //其他单
        mList3 = new ArrayList<>();
        LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(OkGo.getContext());
        mLayoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        mRvOtherDetail.setLayoutManager(mLayoutManager3);
        mAdapter3 = new OtherDetailAdapter(OkGo.getContext(), mList3);
        mRvOtherDetail.setAdapter(mAdapter3);

    }

    @Override
    protected void initEvents() {


    }

    @Override
    protected void initDatas() {
        mPaymentPresenter = new PaymentPresenter(this);
        // getInt returns 0 when "type" is absent, so a missing extra takes the work-order detail
        // path.
        int direct = getIntent().getExtras().getInt("type",0);
        //非直接审批
        if(direct != 1) {
            // 获取 包修单的详情
            mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
            mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        }else {

            // 直接审批时请求增补换单详情

            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                mPaymentPresenter.getIncrementDetails("" + getIntent().getExtras().getString("fixId"), "" + AppState.getInstance().getLoginInfo().data.aclId);
            }else {
                mPaymentPresenter.getIncrementDetails("" + getIntent().getExtras().getString("fixId"), "" + AppState.getInstance().getLoginInfo().data.deptId);
            }
        }

    }

    @Override
    public void setCostDetailInfo(CostDetailBean.DataBean dataBeanX) {
        mList1.clear();
        mList1.addAll(dataBeanX.getOneDate());
        mAdapter1.notifyDataSetChanged();
        mList2.clear();
        mList2.addAll(dataBeanX.getTwoDate());
        mAdapter2.notifyDataSetChanged();
        mList3.clear();
        mList3.addAll(dataBeanX.getThreeDate());
        mAdapter3.notifyDataSetChanged();
        mTvPayMoney.setText("￥"+dataBeanX.getTotalAmount());
        mTvTotalMoney.setText("￥"+dataBeanX.getOneTotal().getTotalMoney());
        mTvPayMoney1.setText("￥"+dataBeanX.getOneTotal().getPaytotal());
        mTvIncrementTotalMoney.setText("￥"+dataBeanX.getTwoTotal().getTotalMoney());
        mTvIncrementPayMoney1.setText("￥"+dataBeanX.getTwoTotal().getPaytotal());
        mTvOtherTotalMoney.setText("￥"+dataBeanX.getThreeTotal().getTotalMoney());
        mTvOtherPayMoney1.setText("￥"+dataBeanX.getThreeTotal().getPaytotal());
        mTvAllTotalMoney.setText("￥"+dataBeanX.getTotalAmount());
        mTvAllPayMoney1.setText("￥"+dataBeanX.getTotal());
    }

    @Override
    public void setIncrementDetailInfo(IncrementPayDetails incrementDetailInfo) {
        tvName.setText(incrementDetailInfo.data.item1);
        mTvTotalMoney.setText(""+incrementDetailInfo.data.item2);
        tvPaytype.setText(incrementDetailInfo.data.item3);
        tvPaytype.setVisibility(View.VISIBLE);
        mTvPayMoney1.setText(""+incrementDetailInfo.data.item4);
        mTvPayMoney.setText("￥"+incrementDetailInfo.data.item2);
    }


    @Override
    public String getFixId() {
        return "" +getIntent().getExtras().getString("fixId");
    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean dataBeanX) {

        if ("EXPCLOSE".equals(dataBeanX.getFixAutoDocumentVOApp().getStatusLookupCode())) {
            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                mPaymentPresenter.getPaymentDetailData("" + getIntent().getExtras().getString("fixId"), ""+AppState.getInstance().getLoginInfo().data.aclId, "1");
            }else {
                mPaymentPresenter.getPaymentDetailData("" +getIntent().getExtras().getString("fixId"), "" + AppState.getInstance().getLoginInfo().data.deptId, "1");
            }
        }else {
            if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
                mPaymentPresenter.getPaymentDetailData("" + getIntent().getExtras().getString("fixId"), "" + AppState.getInstance().getLoginInfo().data.aclId, "0");

            }else {
                mPaymentPresenter.getPaymentDetailData("" + getIntent().getExtras().getString("fixId"), "" + AppState.getInstance().getLoginInfo().data.deptId, "0");

            }

        }
    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {}
    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {}
    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {}
}

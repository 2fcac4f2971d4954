/*
 * Lets the user pick a contract number from a list, or search for one by typed ID, and returns the
 * chosen ContractNumberBean.DataBean to the caller as the "contractInfo" extra. initDatas asks
 * ContractNumberPresenter for page 1, and setContractNumberInfo fills the list. The adapter
 * reports the selected row and the typed text back through two listeners. On commit, a selected
 * row with no typed ID returns that row. Otherwise the presenter searches by the typed ID, and
 * setContractIdInfo returns the first match.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.workorders.adapter.ContractNumberAdapter;
import com.bradarel.konka.workorders.bean.ContractNumberBean;
import com.bradarel.konka.workorders.presenter.ContractNumberPresenter;
import com.bradarel.konka.workorders.view.IContractNumberView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * 合同编号搜索
 */
public class ContractNumberActivity extends CpBaseActivty implements IContractNumberView {

    @BindView(R.id.rv_contract_number)
    RecyclerView mRvContractNumber;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    private ContractNumberAdapter mAdapter;
    private List<ContractNumberBean.DataBean> mList;
    private ContractNumberPresenter mContractNumberPresenter;
    /**
     * Sent as the page parameter; nothing in this class changes it from 1.
     */
    private int mPage = 1;
    /**
     * -1 means no row selected yet; commit refuses to proceed while it is -1.
     */
    private int contractPos = -1;
    /**
     * Text typed in the adapter; empty means return the selected row instead of searching.
     */
    private String contractId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_number);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("合同编号", "");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContractNumber.setLayoutManager(linearLayoutManager);
        mAdapter = new ContractNumberAdapter(OkGo.getContext(), mList);
        mRvContractNumber.setAdapter(mAdapter);

    }

    @Override
    protected void initEvents() {
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Both branches store pos; only rows other than 0 are logged. Row 0 is a duplicate
                // of the first result added by setContractNumberInfo.
                if (pos == 0) {
                    contractPos = 0;
                } else {
                    contractPos = pos;
                    DebugUtils.printlnLog(mList.get(pos).getCONTRACT_ID());
                }
                mAdapter.setSelectPosition(pos);
            }
        });
        mAdapter.getMaterialNumber(new ContractNumberAdapter.onEdtMaterialNumberLisenter() {
            @Override
            public void getEdtNumber(String edtNumber) {
                contractId = edtNumber;
                DebugUtils.printlnLog(edtNumber);
            }
        });
    }

    @Override
    protected void initDatas() {
        mContractNumberPresenter = new ContractNumberPresenter(this);
        mContractNumberPresenter.getContractNumberData(mPage + "", "");
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // A row must be selected even when an ID has been typed for searching.
        if (contractPos == -1) {
            toast("请选择合同编号");
        } else {
            if (contractId.isEmpty()) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                // contractPos indexes mList, which includes the duplicated first row, so positions
                // match the adapter.
                bundle.putSerializable("contractInfo", mList.get(contractPos));
                //将Bundle放入Intent中，不能直接放值，只能放Bundle  
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                mContractNumberPresenter.getContractNumberData(mPage + "", contractId);
            }
        }
    }

    @Override
    public void setContractNumberInfo(List<ContractNumberBean.DataBean> list) {
        // Puts the first result at index 0 and then all results after it, so [A, B] becomes [A, A,
        // B]. list.get(0) needs at least one result and throws on an empty list.
        mList.clear();
        mList.add(list.get(0));
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setContractIdInfo(List<ContractNumberBean.DataBean> list) {
        // Only the first match of the ID search is returned to the caller, under the same
        // "contractInfo" key as the row-selection path.
        Bundle bundle = new Bundle();
        Intent intent = new Intent();
        bundle.putSerializable("contractInfo", list.get(0));
        //将Bundle放入Intent中，不能直接放值，只能放Bundle
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        finish();
    }
}

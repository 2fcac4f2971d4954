/*
 * Requests the "MODULE_WEIHAO" base data through RequestBaseDataUtils, which answers through
 * setBaseData, and lists the entries. It returns the chosen value as "mddulePosition" with
 * RESULT_OK. That value comes either from a row's lookupCode or from text typed into the adapter,
 * and whichever happens last wins. The title-bar right button and the commit button run the same
 * check, so either one finishes the screen.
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
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.workorders.adapter.MaterialNumberAdapter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class MaterialNumberActivity extends CpBaseActivty implements IBaseDataView {
    @BindView(R.id.rv_material_number)
    RecyclerView mRvMaterialNumber;
    @BindView(R.id.tv_commit)
    TextView     mTvCommit;
    private List<BaseDataBean.DataEntity> mList;
    private MaterialNumberAdapter mAdapter;
    /**
     * Empty means nothing is chosen yet; both commit paths refuse to finish while it stays empty.
     */
    private String mMddulePosition = "";
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_number);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("物料位号", "确定");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMaterialNumber.setLayoutManager(linearLayoutManager);
        mAdapter = new MaterialNumberAdapter(OkGo.getContext(), mList);
        mRvMaterialNumber.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View childView, int type, int position, int childPosition) {
                // Tapping row 0 only moves the highlight and leaves the stored value as it was.
                // Rows 1 to n read lookupCode at their own index, which setBaseData aligns with
                // data[0] to data[n-1].
                if (position != 0) {
                    mMddulePosition = mList.get(position).lookupCode;
                    DebugUtils.printlnLog(mList.get(position).lookupCode);
                }
                mAdapter.setSelectPosition(position);
            }
        });

        // Text typed into the adapter overwrites any value from a row tap, and a later row tap
        // overwrites the text.
        mAdapter.getMaterialNumber(new MaterialNumberAdapter.onEdtMaterialNumberLisenter() {
            @Override
            public void getEdtNumber(String edtNumber) {
                mMddulePosition = edtNumber;
                DebugUtils.printlnLog(edtNumber);
            }
        });
    }

    @Override
    protected void initDatas() {
        // This module type selects which base-data list the request returns.
        getBaseData("MODULE_WEIHAO");
    }

    @Override
    public void onRightClick(View v) {
        if (mMddulePosition.isEmpty()) {
            toast("请选择物料位号");
        } else {
            Intent intent = new Intent();
            intent.putExtra("mddulePosition", mMddulePosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private void getBaseData(String moduleType) {
        RequestBaseDataUtils mRequestBaseDataUtils = new RequestBaseDataUtils();
        // This activity is passed as both the context and the IBaseDataView, so the response comes
        // back to setBaseData.
        mRequestBaseDataUtils.gotoRequest(this, moduleType, this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (mMddulePosition.isEmpty()) {
            toast("请选择物料位号");
        } else {
            Intent intent = new Intent();
            intent.putExtra("mddulePosition", mMddulePosition);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // The list is cleared first, so a repeated load rebuilds it instead of adding to the old
        // entries.
        mList.clear();
        // Index 0 gets a copy of the first entry, so rows 1..n map to data[0..n-1]. For example,
        // data [A,B] becomes [A,A,B]. An empty data list leaves the list empty.
        if (!baseData.data.isEmpty()) {
            mList.add(baseData.data.get(0));
        }
        mList.addAll(baseData.data);
        mAdapter.notifyDataSetChanged();
    }
}

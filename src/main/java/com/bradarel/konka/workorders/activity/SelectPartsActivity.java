/*
 * Shows a list of parts with checkboxes and returns the ones the user checked to the screen that
 * started it. The adapter reports the current selection as a map of row positions. From that map
 * the activity rebuilds its list of chosen parts and a flag saying whether any part is chosen. The
 * commit button then sends that list back as the activity result.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.workorders.adapter.SelectPartsAdapter;
import com.bradarel.konka.workorders.bean.SelectPartsBean;
import com.bradarel.konka.workorders.presenter.SelectPartsPresenter;
import com.bradarel.konka.workorders.view.ISelectPartsView;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择配件界面
 */
public class SelectPartsActivity extends CpBaseActivty implements ISelectPartsView {

    @BindView(R.id.rv_select_parts)
    RecyclerView mRvSelectParts;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private SelectPartsAdapter mAdapter;
    private List<SelectPartsBean.DataBean> mList;

    private SelectPartsPresenter mSelectPartsPresenter;

    /**
     * Only page 1 is requested in this screen, with an empty second argument.
     */
    private int mPage = 1;

    /**
     * Rebuilt from scratch on every selection change; holds the same bean objects as mList, not
     * copies.
     */
    private List<SelectPartsBean.DataBean> mNewList = new ArrayList<>();
    private boolean isSelect = false;//判断是否选择了配件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("选择配件", "");

        mList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRvSelectParts.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectPartsAdapter(OkGo.getContext(), mList);

        mRvSelectParts.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {

        mAdapter.setCheckListent(new SelectPartsAdapter.CheckListent() {
            // The map's keys are positions in mList. Checking rows 0 and 3 gives keys {0, 3}, so
            // mNewList ends up holding those two beans. Each chosen bean's input money is reset to
            // an empty string. isSelect is true exactly when the map is non-empty.
            @Override
            public void isCount(HashMap<Integer, Integer> map) {

                DebugUtils.printlnLog(map.keySet() + "");
                mNewList.clear();
                for (Map.Entry<Integer, Integer> entry : map.entrySet()) {
                    Integer key = entry.getKey();
                    Integer value = entry.getValue();
                    DebugUtils.printlnLog(key + "");
                    mList.get(key).setInputMoney("");
                    mNewList.add(mList.get(key));
                }

                if (map.size() != 0) {
                    isSelect = true;
                } else {
                    isSelect = false;
                }
            }
        });
    }

    @Override
    protected void initDatas() {
        mSelectPartsPresenter = new SelectPartsPresenter(this);
        mSelectPartsPresenter.getSelectPartsData(mPage + "", "");
    }

    /**
     * Returns the chosen parts under "partInfoList" with RESULT_OK, so the caller must have
     * started this screen for a result. With nothing chosen it shows a toast and stays open.
     */
    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        if (isSelect) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("partInfoList", (Serializable) mNewList);

            Intent intent = new Intent();
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            toast("请选择配件");
        }
    }

    @Override
    public void setSelectPartsInfo(List<SelectPartsBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}

/*
 * Lists the SPM records of a work order and lets the user select, delete or create from them.
 * onResume rebuilds SPMPresenter and fetches the list for the int "fixId" extra. setSPMInfo
 * refills the adapter's list and clears the selection. A row tap stores its index in spmPos, and
 * that index feeds the create button and the title's right action. The presenter reports back
 * through setSPMInfo, confirmSPMInfo and showToask, where the message "T" means reload.
 */
package com.bradarel.konka.workorders.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hankkin.library.RefreshSwipeMenuListView;
import com.hankkin.library.SwipeMenu;
import com.hankkin.library.SwipeMenuCreator;
import com.hankkin.library.SwipeMenuItem;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.PixelUtil;
import com.bradarel.konka.workorders.adapter.CreateSpmAdapter;
import com.bradarel.konka.workorders.bean.SPMInfoBean;
import com.bradarel.konka.workorders.presenter.SPMPresenter;
import com.bradarel.konka.workorders.view.ISPMView;

import java.util.ArrayList;
import java.util.List;

public class CreateSPMActivity extends CpBaseActivty implements ISPMView {

    @BindView(R.id.lv_create_spm)
    RefreshSwipeMenuListView mLvCreateSpm;
    @BindView(R.id.tv_create)
    TextView mTvCreate;
    /**
     * Index into mList of the selected row; -1 means nothing is selected, and each refresh resets
     * it to -1.
     */
    private int spmPos = -1;
    private List<SPMInfoBean.DataBean> mList;
    private CreateSpmAdapter mAdapter;
    private SPMPresenter mSPMPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_spm);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 获取spm 信息
        mSPMPresenter = new SPMPresenter(this);
        mSPMPresenter.getGetSPMInfoData("" + getIntent().getExtras().getInt("fixId"));
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("生成SPM单", "添加物料");
    }

    @Override
    protected void initEvents() {

        // The list and adapter are built in initEvents, which onCreate runs before the first
        // onResume fetch, so setSPMInfo always finds them.
        mList = new ArrayList<>();
        mAdapter = new CreateSpmAdapter(mList, this);
        mLvCreateSpm.setAdapter(mAdapter);
        mLvCreateSpm.setListViewMode(11);

        // 划出Item
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem rejectItem = new SwipeMenuItem(getApplicationContext());
                rejectItem.setBackground(new ColorDrawable(getResources().getColor(R.color.color_ff3634)));
                rejectItem.setWidth(PixelUtil.dp2px(60.0F, getApplicationContext()));
                rejectItem.setTitle("删除");
                rejectItem.setTitleSize(15);
                rejectItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(rejectItem);
            }
        };

        mLvCreateSpm.setMenuCreator(creator);
        mLvCreateSpm.setOnMenuItemClickListener(new RefreshSwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                DebugUtils.printlnLog(position + "=");
                // Rows whose status is not "待申请" ignore the delete action.
                if (!"待申请".equals(mList.get(position).getStatus())) {
                    return;
                }
                // The delete request sends the row's id, its bindid, the fixId extra, the action
                // "delete" and an empty last argument.
                mSPMPresenter.getUpdateModuleForSpmData(
                        mList.get(position).getId() + "", mList.get(position).getBindid(), getIntent().getExtras().getInt("fixId") + "",
                        "delete", "");
            }
        });

        mLvCreateSpm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code takes the reported position as one greater than the mList index; for
                // example, a tap at position 3 selects mList.get(2). Swiping is enabled only when
                // the tapped row is "待申请".
                spmPos = position - 1;
                mAdapter.setSelectPosition(position - 1);
                if ("待申请".equals(mList.get(position - 1).getStatus())) {
                    mLvCreateSpm.setSwipe(true);
                } else {
                    mLvCreateSpm.setSwipe(false);
                }
                DebugUtils.printlnLog(position + "");
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onRightClick(View view) {
        if (mList.size() != 0) {
            if (spmPos != -1) {
                Bundle bundle = new Bundle();
                bundle.putInt("fixId", getIntent().getExtras().getInt("fixId"));
                bundle.putString("bindId", mList.get(spmPos).getBindid());
                bundle.putAll(getIntent().getExtras());
                openActivity(ConfigInfoDetailSpmActivity.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("fixId", getIntent().getExtras().getInt("fixId"));
                bundle.putString("bindId", mList.get(0).getBindid());
                bundle.putAll(getIntent().getExtras());
                openActivity(ConfigInfoDetailSpmActivity.class, bundle);
            }

        } else {
            toast("没有物料信息，不能添加物料");
        }
    }

    @Override
    public void setCreateSPMSuccess() {

    }

    @Override
    public void setSPMInfo(List<SPMInfoBean.DataBean> list) {
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // 重置位置
        spmPos = -1;
        mAdapter.setSelectPosition(-1);
    }

    @Override
    public void confirmSPMInfo(boolean isSuccess) {
        finish();
    }

    @OnClick(R.id.tv_create)
    public void onViewClicked() {

        if (spmPos != -1) {
            mSPMPresenter.getCreateSpmJYData("" + mList.get(spmPos).getId(), mList.get(spmPos).getBindid());
        } else {
            toast("请先选择物料");
        }
    }


    @Override
    public void showToask(String str) {
        if ("T".equals(str)) {
            mSPMPresenter.getGetSPMInfoData("" + getIntent().getExtras().getInt("fixId"));
        } else {
            toast(str);
        }
    }
}

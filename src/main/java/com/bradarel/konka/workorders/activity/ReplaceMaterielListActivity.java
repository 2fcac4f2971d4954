/*
 * Shows a vertical list of replacement materials with one selected row and closes on the title's
 * right button. The adapter starts on an empty list, so selecting position 0 only sets the
 * adapter's default. Tapping a row moves the selection. initDatas loads nothing, and the right
 * button only finishes, handing back no result.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;
import com.bradarel.konka.workorders.adapter.AddMaterialAdapter;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 替代物料列表
 */

public class ReplaceMaterielListActivity extends CpBaseActivty {
    @BindView(R.id.rv_add_material)
    RecyclerView mRvAddMaterial;
    private AddMaterialAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_materiel);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("替代物料列表","确定");
        List<SpareSearchBean.DataEntity> list = new ArrayList<>();
        // The layout manager and the adapter both use the OkGo application context rather than
        // this activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvAddMaterial.setLayoutManager(linearLayoutManager);
        mAdapter = new AddMaterialAdapter(OkGo.getContext(),list);
        mRvAddMaterial.setAdapter(mAdapter);
        //设置默认选中第一个Item
        mAdapter.setSelectPosition(0);
    }

    @Override
    protected void initEvents() {
        //监听item的点击事件
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, final int pos, int child) {
                // Only type 0, a tap on the item itself, is handled, and other click types are
                // ignored.
                switch (type) {
                    case 0:/*点击了Item*/
                        mAdapter.setSelectPosition(pos);
                        break;
                }
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onRightClick(View view) {
        finish();
    }
}

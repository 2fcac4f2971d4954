/*
 * Shows the life-cycle records for one searched serial. onCreate reads the LifeCycleBean list
 * passed as "bean", initViews sets the title, back icon and searched text, and initDatas lists the
 * records vertically in a MyRecyclerView through LifeCycleAdapter.
 */
package com.bradarel.konka.query.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.query.adapter.LifeCycleAdapter;
import com.bradarel.konka.query.bean.LifeCycleBean;
import com.bradarel.konka.query.widget.MyRecyclerView;

import java.util.List;

public class LifeCycleDetailActivity extends CpBaseActivty {
    @BindView(R.id.tv_serial_number)
    TextView tvSerialNumber;
    @BindView(R.id.rc_cycle)
    MyRecyclerView rcCycle;
    private List<LifeCycleBean> list;
    private LifeCycleAdapter adapter;
    @BindView(R.id.view_div)
    View viewDiv;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lifecycledetail);
        ButterKnife.bind(this);
        // Unchecked cast of the serialized extra; null when the extra is missing.
        list = (List<LifeCycleBean>) getIntent().getSerializableExtra("bean");
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("生命周期");
        tvSerialNumber.setText(getIntent().getStringExtra("code"));
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // The first record's getEmeiNum replaces the searched text only when there are at least
        // two records; with one record the label keeps the searched text.
        if (list != null && list.size() > 1) {
            tvSerialNumber.setText(list.get(0).getEmeiNum());
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcCycle.setLayoutManager(manager);
        // The adapter gets the list as it is, even when it is null or empty.
        adapter = new LifeCycleAdapter(this, list);
        rcCycle.setAdapter(adapter);
        // With no records the divider view is hidden.
        if (list == null || list.size() == 0) {
            viewDiv.setVisibility(View.GONE);
        }
    }
}

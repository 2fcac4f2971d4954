/*
 * Lists the materials available for one work order and returns the one the user picks to the
 * calling screen. initDatas queries with the logged-in user's dept code as wdNum and the "fixNum"
 * extra. A non-empty result list replaces mList and refreshes the adapter. Tapping a row stores
 * its index in curPos and highlights it. The title's right button then returns that item's ckNum
 * as "spmNum" and its xiaoshouwlbm value as "materialNum" through setResult(RESULT_OK), and
 * finishes.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.adapter.ChooseMaterialAdapter;
import com.bradarel.konka.workorders.bean.ChooseMaterialBean;
import com.lzy.okgo.OkGo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ChooseMaterialActivity extends CpBaseActivty {
    @BindView(R.id.rv_choose_material)
    RecyclerView mRvChooseMaterial;
    @BindView(R.id.srl_choose_material)
    SmartRefreshLayout mSrlChooseMaterial;
    private ChooseMaterialAdapter mAdapter;
    private List<ChooseMaterialBean.ResultListBean> mList;
    /**
     * Index of the selected row in mList. -1 means nothing is selected. It is only set by the
     * adapter's type-0 click.
     */
    private int curPos=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_material);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("选择物料","确定");
        mList=new ArrayList<>();

        // Both the layout manager and the adapter are built with OkGo's stored context, not the
        // activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvChooseMaterial.setLayoutManager(linearLayoutManager);
        // The adapter holds the same mList instance, so queryMaterialInfo refills that list in
        // place rather than replacing it, and then notifies the adapter.
        mAdapter=new ChooseMaterialAdapter(OkGo.getContext(),mList);
        mRvChooseMaterial.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Only click type 0 (row selection) is handled. Other types the adapter reports
                // are ignored.
                switch (type){
                    case 0:
                        curPos=pos;
                        mAdapter.setSelectPosition(pos);
                        break;
                }
            }
        });

        mSrlChooseMaterial.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected void initDatas() {
        // Needs the "fixNum" string extra. The user's deptCode from the login info is sent as
        // wdNum.
        queryMaterialInfo(AppState.getInstance().getLoginInfo().data.deptCode,getIntent().getExtras().getString("fixNum"));
    }

    @Override
    public void onRightClick(View view) {
        // Without a selection the screen stays open and asks the user to pick a material.
        if (curPos != -1){
            Bundle b=new Bundle();
            // Both values are read from mList at curPos, so this relies on the list not having
            // shrunk since the row was tapped.
            b.putString("spmNum",mList.get(curPos).getCkNum());
            b.putString("materialNum",mList.get(curPos).getXiaoshouwlbm());
            Intent intent=new Intent();
            intent.putExtras(b);
            this.setResult(RESULT_OK,intent);
            finish();
        }else {
            toast("请选择物料");
        }
    }

    public void queryMaterialInfo(String wdNum,String fixNum){
        HashMap<String,String> map=new HashMap<>();
        map.put("wdNum",wdNum);
        map.put("fixNum",fixNum);
        // A GET with wdNum and fixNum as parameters. This activity is passed last, as the context.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/queryMaterialInfo", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                // An empty response body is ignored silently.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        DebugUtils.printlnLog(data + "=====");
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");
                        if (code == 200) {
                            // The "data" field is read as a string and parsed separately with
                            // Gson. A missing field throws and ends up in the catch below.
                            if(!TextUtils.isEmpty(jsonObject.getString("data"))){
                                ChooseMaterialBean chooseMeterialBean = new Gson().fromJson(jsonObject.getString("data"), ChooseMaterialBean.class);
                                // An empty result list leaves the previously shown items, and
                                // curPos, as they were.
                                if (chooseMeterialBean.getResultList().size() != 0) {
                                    mList.clear();
                                    mList.addAll(chooseMeterialBean.getResultList());
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            toast(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("物料数据异常");
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        },this);
    }
}

/*
 * Shows the progress of one logistics work order as a vertical list. onCreateView binds the views,
 * sets up the RecyclerView with an empty adapter, then starts a request keyed by an id taken from
 * the host activity's intent extras. A response with code 200 is handed to the adapter; any other
 * code, a parse failure or a network error is shown as a toast. onDestroyView releases the view
 * bindings.
 */
package com.bradarel.konka.workorders.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.adapter.LogisticsWorkOrderProgressAdapter;
import com.bradarel.konka.workorders.bean.ILogisticsWorkProgressBean;

import java.util.ArrayList;
import java.util.HashMap;

public class LogisticsWorkOrderProgressFragment extends CpBaseFragment {
    /**
     * Kept from bind so onDestroyView can release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    private LogisticsWorkOrderProgressAdapter logisticsWorkOrderProgressAdapter;

    /**
     * Takes no arguments; the work order id is read from the activity's intent, not from fragment
     * arguments.
     */
    public static LogisticsWorkOrderProgressFragment getInstance() {
        LogisticsWorkOrderProgressFragment mFragment = new LogisticsWorkOrderProgressFragment();
        return mFragment;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_logistics_work_order_progress, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen before initViews, because recyContent stays null until this call
        // fills it.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initEvents();
        initDatas();
        return view;
    }

    private void initViews() {
        // The adapter starts with an empty list, so the list shows nothing until the request
        // replaces the data through the bean setter.
        logisticsWorkOrderProgressAdapter = new LogisticsWorkOrderProgressAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        recyContent.setAdapter(logisticsWorkOrderProgressAdapter);
    }

    private void initEvents() {
    }

    private void initDatas() {
        getLogisticsData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyContent after the parent has torn down its view.
        unbinder.unbind();
    }

    public void getLogisticsData() {
        HashMap<String, String> param = new HashMap<>();
        // The int extra becomes a string by concatenation, for example 42 becomes "42";
        // Bundle.getInt returns 0 when the key is absent, which sends "0".
        param.put("wlId", getActivity().getIntent().getExtras().getInt("fixId") + "");
        // Added after wlId, so a "wlId" key in the user parameters would replace the value set
        // above.
        param.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getWlWorkFlowInfoView", param, getActivity(), new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String result) {
                try {
                    ILogisticsWorkProgressBean iLogisticsWorkProgressBean = new Gson().fromJson(result, ILogisticsWorkProgressBean.class);
                    // Only code 200 updates the list; for any other code the server's message is
                    // shown and the list keeps its current data.
                    if (iLogisticsWorkProgressBean.getCode() == 200) {
                        logisticsWorkOrderProgressAdapter.setiLogisticsWorkProgressBean(iLogisticsWorkProgressBean);
                    } else {
                        showToask(iLogisticsWorkProgressBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToask("数据解析失败");
                }
            }

            @Override
            public void onError(String error) {
                // The error text from the HTTP helper is shown unchanged.
                showToask(error);
            }
        });
    }
}

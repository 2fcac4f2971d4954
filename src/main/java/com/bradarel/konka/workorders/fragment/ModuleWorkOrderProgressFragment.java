/*
 * Shows a module work order's workflow progress in a vertical list, loaded from the server once
 * when the view is created. onCreateView binds the views and puts an empty adapter on the
 * RecyclerView. It then requests data keyed by the "fixId" extra of the hosting activity's intent.
 * A response with code 200 goes to the adapter as one bean, while other codes and parse failures
 * show a toast.
 */
package com.bradarel.konka.workorders.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.workorders.adapter.ModuleWorkOrderProgressAdapter;
import com.bradarel.konka.workorders.bean.IModuleWorkProgressBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 模块工单进度
 */
public class ModuleWorkOrderProgressFragment extends CpBaseFragment {

    /**
     * Injected by ButterKnife.bind in onCreateView and null before that, so initViews may only run
     * after binding.
     */
    @BindView(R.id.rv_module_progress)
    RecyclerView mRvModuleProgress;

    Unbinder unbinder;
    /**
     * Starts with an empty list; the whole server result later arrives through
     * setiModuleWorkProgressBean rather than through list updates.
     */
    private ModuleWorkOrderProgressAdapter mAdapter;

    /**
     * Takes no arguments because the work order id is read from the activity's intent, not from
     * fragment arguments.
     */
    public static ModuleWorkOrderProgressFragment getInstance() {
        ModuleWorkOrderProgressFragment fragment = new ModuleWorkOrderProgressFragment();
        return fragment;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, @Nullable ViewGroup container) {
        rootView = inflater.inflate(R.layout.fragment_module_work_order_progress, container, false);
        return rootView;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initViews, which dereferences mRvModuleProgress, and initDatas
        // runs last so the callback finds mAdapter created.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    private void initViews() {
        mAdapter = new ModuleWorkOrderProgressAdapter(getContext(), new ArrayList<>());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvModuleProgress.setLayoutManager(linearLayoutManager);
        mRvModuleProgress.setAdapter(mAdapter);
    }

    private void initEvents() {
    }

    private void initDatas() {

        getModuleProgressData();
    }

    /**
     * 获取模块进度
     */
    public void getModuleProgressData() {
        HashMap<String, String> map = new HashMap<>();
        // The int extra becomes a string by concatenation, e.g. fixId 1024 gives "1024"; a missing
        // key yields "0", and the intent must carry extras or getExtras returns null.
        map.put("mzId", getActivity().getIntent().getExtras().getInt("fixId") + "");
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getMzWorkFlowInfoView", map, getActivity(), new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                try {
                    IModuleWorkProgressBean iModuleWorkProgressBean = new Gson().fromJson(data, IModuleWorkProgressBean.class);
                    // Only code 200 counts as success; any other code shows the server's msg and
                    // leaves the adapter as it was.
                    if (iModuleWorkProgressBean.getCode() == 200) {
                        mAdapter.setiModuleWorkProgressBean(iModuleWorkProgressBean);
                    } else {
                        showToask(iModuleWorkProgressBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the bean, such as malformed JSON or a
                    // null bean, ends here with a generic toast.
                    e.printStackTrace();
                    showToask("数据解析失败");
                }

            }

            @Override
            public void onError(String error) {
                showToask(error);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases ButterKnife's view references after the base class tears down the view.
        unbinder.unbind();
    }
}

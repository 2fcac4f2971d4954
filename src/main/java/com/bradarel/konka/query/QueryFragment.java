/*
 * Shows the query menu and routes each of its four entries to another screen. Three entries open
 * ConfigInfoActvity with an int "type" extra of 1, 2 or 3 (network activation, configuration info,
 * life cycle), which picks the search kind there; the fourth opens ServiceRecordActivity.
 * ButterKnife binds the click handler when the view is created and releases it in onDestroyView.
 */
package com.bradarel.konka.query;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.query.activity.ConfigInfoActvity;
import com.bradarel.konka.query.activity.ServiceRecordActivity;

public class QueryFragment extends CpBaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so onCreateView must have run before
     * onDestroyView is called.
     */
    Unbinder unbinder;

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        // Stores into the inherited rootView field as well as returning it.
        rootView = inflater.inflate(R.layout.fragment_query, container, false);
        return rootView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view the superclass returns, so the @OnClick handler below attaches
        // to that layout.
        unbinder = ButterKnife.bind(this, rootView);
        initViews();
        initEvents();
        initDatas();
        return rootView;
    }

    private void initViews() {
    }

    private void initEvents() {
    }

    private void initDatas() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The "type" extra is the only thing that tells the three search entries apart;
     * ConfigInfoActvity reads it with a default of 1.
     */
    @OnClick({R.id.tv_networking_activation, R.id.tv_config_info, R.id.tv_life_cycle,R.id.tv_service_record})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_networking_activation://联网激活查询
            {
                Intent intent = new Intent(getActivity(), ConfigInfoActvity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
            break;
            case R.id.tv_config_info://配置信息查询
            {
                Intent intent = new Intent(getActivity(), ConfigInfoActvity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
            break;
            case R.id.tv_life_cycle://生命周期查询
            {
                Intent intent = new Intent(getActivity(), ConfigInfoActvity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            }
            break;
            case R.id.tv_service_record:
                // Opens the service record screen with no extras.
                openActivity(ServiceRecordActivity.class);
                break;
        }
    }
}

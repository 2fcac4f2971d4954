/*
 * Lists announcements in a RecyclerView with pull-to-refresh and load-more; the category comes
 * from a position passed to getInstance. initView maps that position to a type and informType
 * pair. The presenter then reads those values, the page, the page size and an ACL id from the
 * getters, and returns results through setMyMessageBean and isSuccess. pageNum is shared by the
 * refresh listener, the merge of results and the rollback after a failure. Tapping a row opens
 * DetailAnnouncedmentActivity with that row's id and content.
 */
package com.bradarel.konka.other.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.activity.DetailAnnouncedmentActivity;
import com.bradarel.konka.other.adapter.AnnouncementAdapter;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.bean.MyMessageBean;
import com.bradarel.konka.other.presenter.MyMessagePresenter;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.view.IMyMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class AnnouncementFragment extends CpBaseFragment implements IMyMessageView {

    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private MyMessagePresenter myMessagePresenter;
    /**
     * The defaults of 1 and 1 stay in force for a position that matches no case, such as 0.
     */
    private int type = 1;
    private int informType = 1;
    private MyMessageBean myMessageBean;

    private int pageNum = 1;
    private AnnouncementAdapter announcementAdapter;
    /**
     * Set by getInstance and kept in the arguments, so a recreated instance reads it back in
     * initView. An instance built any other way starts at 0.
     */
    private int position;

    /**
     * The parameter is named type but is stored as the position; it is written to both the field
     * and the arguments.
     */
    public static AnnouncementFragment getInstance(int type){
        AnnouncementFragment announcementFragment = new AnnouncementFragment();
        announcementFragment.position = type ;
        Bundle args = new Bundle();
        args.putInt("position", type);
        announcementFragment.setArguments(args);
        return announcementFragment;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_announcement, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initView() {
        // If the key is missing, the current field value is the default.
        if (getArguments() != null)
            position = getArguments().getInt("position", position);
        // position picks the type / informType pair sent with the request
        switch (position){
            case 1:
                type = 1;
                informType = 1;
                break;
            case 2:
                type = 2;
                informType = 1;
                break;
            // Position 3 sends type 1 with informType 2.
            case 3:
                type = 1;
                informType = 2;
                break;
        }
        // The presenter here gets the activity as its context.
        myMessagePresenter = new MyMessagePresenter(this,getActivity());
        myMessagePresenter.getMessageList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        announcementAdapter = new AnnouncementAdapter(getContext(),new ArrayList<>());
        announcementAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type){
                    case 0:// 进入详情
                        Bundle bundle = new Bundle();
                        // pos indexes myMessageBean.data, the list last handed to the adapter.
                        bundle.putString("messageId",myMessageBean.data.get(pos).id);
                        bundle.putString("content",myMessageBean.data.get(pos).context);
                        openActivity(DetailAnnouncedmentActivity.class,bundle);
                        break;
                }
            }
        });
        recyContent.setAdapter(announcementAdapter);
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // isSuccess undoes this increment if the request fails.
                pageNum++;
                myMessagePresenter.getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes setMyMessageBean replace the rows instead of appending.
                pageNum = 1;
                myMessagePresenter.getMessageList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }



    @Override
    public String getAclId() {
        // If the login's oldDeptTypeId is "KJ_1312", aclId is sent, otherwise deptId. The "" +
        // turns either value into a string, so a null becomes "null".
        return  "KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)?""+AppState.getInstance().getLoginInfo().data.aclId:""+AppState.getInstance().getLoginInfo().data.deptId;
    }

    @Override
    public String getType() {
        // type as a decimal string, 1 or 2 from the switch in initView.
        return ""+type;
    }

    @Override
    public String getInformType() {
        return ""+informType;
    }

    @Override
    public String getPageNum() {
        return ""+pageNum;
    }

    @Override
    public String getPageSize() {
        // Fifteen rows are requested per page.
        return "15";
    }

    @Override
    public void setMyMessageBean(MyMessageBean myMessageBean) {
        // A response without data is ignored.
        if (myMessageBean == null || myMessageBean.data == null)
            return;
        if (this.myMessageBean == null || this.myMessageBean.data == null)
            this.myMessageBean = myMessageBean;
        else {
            // Page 1 replaces the rows and later pages append, e.g. pages 1 and 2 give 30 rows.
            if (pageNum == 1)
                this.myMessageBean.data.clear();
            this.myMessageBean.data.addAll(myMessageBean.data);
        }
        announcementAdapter.setMyMessageBean(this.myMessageBean);
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // A failed load-more steps back one page, e.g. from 2 to 1, so the next attempt retries
        // that page; page 1 stays at 1.
        if (!isSuccess && pageNum > 1)
            pageNum--;
        // Both indicators are finished on every result, success or not.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }
}

/*
 * Shows a paged message list in a RecyclerView with pull-to-refresh and load-more. The presenter
 * reads the paging values from this fragment's IMyMessageView getters and sends results back
 * through setMyMessageBean and isSuccess. pageNum is the state they share: refresh resets it to 1,
 * load-more raises it, and a failed later page lowers it again. Tapping a row opens
 * DetailAnnouncedmentActivity with that row's id and content. The fragment registers on EventBus
 * when its view is created and unregisters when the view is destroyed.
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

import com.bradarel.konka.R;
import com.bradarel.konka.other.activity.DetailAnnouncedmentActivity;
import com.bradarel.konka.other.adapter.AllMessageAdapter;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.bean.MyMessageBean;
import com.bradarel.konka.other.event.MessageReadEvent;
import com.bradarel.konka.other.presenter.MyMessagePresenter;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.view.IMyMessageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class AllMessageFragment extends CpBaseFragment implements IMyMessageView {

    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private MyMessagePresenter myMessagePresenter;
    private MyMessageBean myMessageBean;
    private AllMessageAdapter allMessageAdapter;
    /**
     * One-based page number sent with the next request.
     */
    private int pageNum = 1;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_message, container, false);
        // Binding must come before initView, which uses recyContent and smartRefresh.
        unbinder = ButterKnife.bind(this, view);
        initView();
        EventBus.getDefault().register(this);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initView() {
        myMessagePresenter = new MyMessagePresenter(this, getContext());
        myMessagePresenter.getMessageList();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        smartRefresh.setEnableLoadmore(true);
        allMessageAdapter = new AllMessageAdapter(getContext(), new ArrayList<>());
        allMessageAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // pos indexes myMessageBean.data, the list last handed to the adapter, so
                        // the tapped row and the entry line up.
                        bundle.putString("messageId", myMessageBean.data.get(pos).id);
                        bundle.putString("content", myMessageBean.data.get(pos).context);
                        openActivity(DetailAnnouncedmentActivity.class, bundle);
                        break;
                }
            }
        });
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // isSuccess undoes this increment if the request fails.
                pageNum++;
                myMessagePresenter.getMessageList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes setMyMessageBean clear the old rows instead of appending.
                pageNum = 1;
                myMessagePresenter.getMessageList();
            }
        });
        recyContent.setAdapter(allMessageAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView, so the event handler stops once the view
        // is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    @Subscribe
    public void onEventMainThread(MessageReadEvent event) {

    }


    /**
     * No ACL id, type or inform type is supplied from this fragment; the three getters return
     * null.
     */
    @Override
    public String getAclId() {
        return null;
    }

    @Override
    public String getType() {
        return null;
    }

    @Override
    public String getInformType() {
        return null;
    }

    @Override
    public String getPageNum() {
        // Concatenation gives the decimal string, e.g. 3 becomes "3".
        return "" + pageNum;
    }

    @Override
    public String getPageSize() {
        // Ten rows are requested per page.
        return "10";
    }

    @Override
    public void setMyMessageBean(MyMessageBean myMessageBean) {
        // A response without data is ignored and the shown list stays as it was.
        if (myMessageBean == null || myMessageBean.data == null)
            return;
        // The first usable response is kept whole; later ones are merged into it.
        if (this.myMessageBean == null || this.myMessageBean.data == null)
            this.myMessageBean = myMessageBean;
        else {
            // Page 1 replaces the rows and other pages append. For example, pages 1 and 2 of 10
            // rows give 20 rows, and a refresh then leaves only the new first 10.
            if (pageNum == 1)
                this.myMessageBean.data.clear();
            this.myMessageBean.data.addAll(myMessageBean.data);
        }
        allMessageAdapter.setMyMessageBean(this.myMessageBean);
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // A failed load-more steps back, e.g. from 3 to 2, so the next load-more asks for page 3
        // again; page 1 is never lowered.
        if (!isSuccess && pageNum > 1)
            pageNum--;
        // Both finish calls run on every result, so whichever indicator is spinning stops.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }
}

/*
 * Shows the user's collected questions as a paged list with pull-to-refresh and load-more, and
 * opens a detail screen when a row is tapped. The view methods give the presenter the token and
 * page. Results come back through setMyCollect, which collects rows in myCollectBean, and through
 * isSuccess, which settles the refresh layout. A MyQuestionEvent of type 2 raises the answer count
 * of the row opened last. An expired account clears the binding and sends the user to rebind.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.MyCollectAdapter;
import com.bradarel.konka.more.bean.MyCollectBean;
import com.bradarel.konka.more.event.MyQuestionEvent;
import com.bradarel.konka.more.presenter.MyCollectPresenter;
import com.bradarel.konka.more.view.IMyCollectView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

/**
 * 类描述：我的收藏
 *
 * @ClassName MyCollectActivity
 * @PackageName com.bradarel.konka.more.activity
 */

public class MyCollectActivity extends CpBaseActivty implements IMyCollectView {

    private MyCollectPresenter myCollectPresenter;
    private MyCollectAdapter myCollectAdapter;
    /**
     * Rows gathered across pages. Refresh sets it to null, so the next result replaces it as a
     * whole.
     */
    private MyCollectBean myCollectBean;
    private int page = 1;
    /**
     * Index of the row opened last. This list has no header, so the index equals the adapter
     * position.
     */
    private int selectPosition;

    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        supportTitle(true);
        title.setTitleText("收藏");
        title.setLeftImage(R.mipmap.app_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        // The listener is installed here, but the presenter and adapter are created in initDatas.
        // onCreate calls initDatas right after this, before any gesture can fire the listener.
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                page++;
                myCollectPresenter.getCollectList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting the bean to null makes setMyCollect adopt the first page as a new object
                // instead of appending to the old rows.
                page = 1;
                if (myCollectBean != null) {
                    myCollectBean = null;
                }
                // Passing null clears the rows on screen while the reload is pending.
                myCollectAdapter.setMyCollectBean(myCollectBean);
                myCollectPresenter.getCollectList();
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        myCollectPresenter = new MyCollectPresenter(this);
        myCollectPresenter.getCollectList();
        myCollectAdapter = new MyCollectAdapter(this, new ArrayList<>());
        myCollectAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        selectPosition = pos;
                        // totype 3 marks the detail request as coming from the collection list.
                        bundle.putInt("totype", 3);
                        bundle.putString("id", myCollectBean.getPd().getList().get(pos).getId());
                        openActivity(DetailsActivity.class, bundle);
                        break;
                }
            }
        });
        recyContent.setAdapter(myCollectAdapter);
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getPage() {
        return "" + page;
    }

    @Override
    public String getLimit() {
        // No limit is supplied from this screen.
        return null;
    }

    @Override
    public void isTimeout(boolean isTimeout) {
        if (isTimeout) {
            showToask("社区账号失效，请重新绑定！");
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            finish();

        }
    }

    @Override
    public void setMyCollect(MyCollectBean myCollect) {
        // Only a missing list is ignored. An empty list is still adopted or appended, which leaves
        // the rows unchanged.
        if (myCollect == null || myCollect.getPd() == null
                || myCollect.getPd().getList() == null) {
            return;
        }
        if (myCollectBean == null || myCollectBean.getPd() == null
                || myCollectBean.getPd().getList() == null) {
            myCollectBean = myCollect;
        } else {
            myCollectBean.getPd().getList().addAll(myCollect.getPd().getList());
        }
        myCollectAdapter.setMyCollectBean(myCollectBean);
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // A failed load-more steps the page back, for example from 4 to 3, so the next load-more
        // asks for 4 again.
        if (!isSuccess && page > 1) {
            page--;
        }
        smartRefresh.finishLoadmore();
        smartRefresh.finishRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MyQuestionEvent myPublicEvent) {
        if (myPublicEvent.getType() == 2) {
            // The answer count is stored as text, so it is parsed, raised by one and written back;
            // for example, "7" becomes "8".
            myCollectBean.getPd().getList().get(selectPosition).setAnswer_count(Integer.parseInt(myCollectBean.getPd().getList().get(selectPosition).getAnswer_count()) + 1 + "");
            myCollectAdapter.notifyDataSetChanged();
        }
    }

}

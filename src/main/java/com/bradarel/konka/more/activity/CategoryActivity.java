/*
 * Lists community questions for one category, with pull-to-refresh and load-more paging, as the
 * view that MaintainCommunityPresenter reads parameters from and pushes results into. The
 * presenter fetches the token, page, category and question id through the getters. It then calls
 * setMaintainCommunityBean with a page of results and isSuccess to end the refresh animation. page
 * is the shared cursor: refresh resets it to 1, load-more advances it, and a failed load-more
 * rolls it back. Row taps open DetailsActivity, child taps record questionId for clickCollect, and
 * an expired account sends the user to BindingAccountActivity.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.MaintainCommunityAdapter;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.more.presenter.MaintainCommunityPresenter;
import com.bradarel.konka.more.view.IMaintainCommunityView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class CategoryActivity extends CpBaseActivty implements IMaintainCommunityView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;

    /**
     * One-based page number, sent as text by getPage.
     */
    private int page = 1;

    /**
     * catalog_id comes from the launch intent; questionId is set just before each clickCollect
     * call.
     */
    private String catalog_id,questionId;
    /**
     * Accumulates results across pages; adapter positions index into its pd.list.
     */
    private MaintainCommunityBean maintainCommunityBean;
    private MaintainCommunityPresenter maintainCommunityPresenter;
    private MaintainCommunityAdapter maintainCommunityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("分类");
        title.setLeftImage(R.mipmap.app_back);

        // The activity must be started with extras holding categoryId; with no extras, getExtras
        // returns null and this line throws.
        catalog_id = getIntent().getExtras().getString("categoryId");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        maintainCommunityAdapter = new MaintainCommunityAdapter(this, new ArrayList<>());
        maintainCommunityAdapter.setOnClickChildListener(new MaintainCommunityAdapter.OnClickChildListener() {
            @Override
            public void click(int pos) {
                // Set first because the presenter reads it back through getQuestion_id during
                // clickCollect.
                questionId = maintainCommunityBean.pd.list.get(pos).id;
                maintainCommunityPresenter.clickCollect();
            }
        });
        recyContent.setAdapter(maintainCommunityAdapter);

        maintainCommunityPresenter = new MaintainCommunityPresenter(this);
        // First load, for page 1, made before the refresh listener is attached.
        maintainCommunityPresenter.getIssue();
    }

    @Override
    protected void initEvents() {
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so getPage reports the next page; isSuccess undoes
                // this if the load fails.
                page++;
                maintainCommunityPresenter.getIssue();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                maintainCommunityPresenter.getIssue();
            }
        });
    }

    @Override
    protected void initDatas() {
        maintainCommunityAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, int position, int parent) {
                // Only type 0, a row tap, is handled; position indexes the accumulated list.
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", maintainCommunityBean.pd.list.get(position).id);
                        openActivity(DetailsActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getPage() {
        // Page 3, for example, is sent as "3".
        return "" + page;
    }

    @Override
    public String getQuestion_id() {
        return questionId;
    }

    @Override
    public String getKeyword() {
        // This screen applies no keyword filter.
        return null;
    }

    @Override
    public String getcatalog_Id() {
        return catalog_id;
    }

    @Override
    public void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean) {
        // A null response or list is ignored, so the shown rows stay as they were.
        if (maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null) {
            if (this.maintainCommunityBean != null && this.maintainCommunityBean.pd != null && this.maintainCommunityBean.pd.list != null) {
                // Page 1 replaces the rows and later pages append; for example, 10 rows plus a
                // 10-row page 2 gives 20.
                if (page == 1) {
                    this.maintainCommunityBean.pd.list.clear();
                }
                this.maintainCommunityBean.pd.list.addAll(maintainCommunityBean.pd.list);
            } else {
                // The first response becomes the accumulator itself, and later pages are merged
                // into its list.
                this.maintainCommunityBean = maintainCommunityBean;
            }
            maintainCommunityAdapter.setMaintainCommunityBean(this.maintainCommunityBean);
        }
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        smartRefresh.finishLoadmore();
        smartRefresh.finishRefresh();
        // A failed load-more steps back, so failing on page 3 returns to 2 and the next load-more
        // asks for 3 again; page 1 is never lowered.
        if (!isSuccess && page > 1) {
            page--;
        }
    }

    @Override
    public void setIssueCatetgory(IssueCategoryBean issueCatetgory) {

    }

    @Override
    public void isTimeout(boolean isTimeout) {
        if (isTimeout) {
            // Clears the binding flag and token so other screens also treat the account as
            // unbound, then replaces this screen with the binding screen.
            showToask("社区账号失效，请重新绑定！");
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            finish();
        }
    }

    @Override
    public void isLikeSuccess(boolean isSuccess) {

    }

    @Override
    public void isFavSuccess(boolean isSuccess) {

    }
}

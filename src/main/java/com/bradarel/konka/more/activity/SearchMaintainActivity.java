/*
 * Lets the user search maintenance community issues by keyword and page through the matches in a
 * list. An IME search action resets paging and asks MaintainCommunityPresenter for page 1, and
 * load-more asks for the next page. The presenter reads token, page and keyword back through the
 * IMaintainCommunityView getters. Results arrive in setMaintainCommunityBean, which starts or
 * extends one shared MaintainCommunityBean that the adapter displays, and isSuccess ends the
 * loading indicator and undoes a failed page step. Tapping a row opens DetailsActivity with that
 * issue's id.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.SearchMaintainAdapter;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.more.presenter.MaintainCommunityPresenter;
import com.bradarel.konka.more.view.IMaintainCommunityView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class SearchMaintainActivity extends CpBaseActivty implements IMaintainCommunityView {



    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefreshLayout;

    private SearchMaintainAdapter searchMaintainAdapter;
    private MaintainCommunityPresenter maintainCommunityPresenter;
    /**
     * Accumulated results of the current search; it is null until the first response of a search,
     * and the click handler reads rows from it by position.
     */
    private MaintainCommunityBean maintainCommunityBean;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * 1-based page number, handed to the presenter as text through getPage.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_maintain);
        // Views must be bound before the init methods run, since each of them uses bound fields.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        maintainCommunityPresenter = new MaintainCommunityPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is disabled, so only the load-more callback ever fires and onRefresh
        // stays empty.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so getPage reports the next page; isSuccess steps it
                // back if that request fails.
                page++;
                maintainCommunityPresenter.getIssuePage();
            }
        });
    }

    @Override
    protected void initEvents() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty input is ignored. searchMaintainAdapter is created later in initDatas, but
                // it exists by the time this runs because the listener fires only after onCreate
                // has finished.
                if (actionId == EditorInfo.IME_ACTION_SEARCH && !TextUtils.isEmpty(etSearch.getText().toString())) {
                    searchMaintainAdapter.setKeyString(etSearch.getText().toString());
                    // A new search starts again at page 1 with an empty list.
                    page = 1;
                    maintainCommunityBean = null;
                    maintainCommunityPresenter.getIssuePage();
                    tvTitle.setVisibility(View.VISIBLE);
                    hideSoftKeyboard();
                }
                // Returning false leaves the editor action unconsumed, so default handling still
                // runs.
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        searchMaintainAdapter = new SearchMaintainAdapter(this,new ArrayList<>());
        recyContent.setAdapter(searchMaintainAdapter);

        // Opens the keyboard on entry so the user can type straight into the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showSoftKeyboard(etSearch);

        searchMaintainAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type){
                    case 2:
                        // Without loaded results there is no row to resolve, so nothing opens.
                        if (maintainCommunityBean == null) {
                            break;
                        }
                        Bundle bundle = new Bundle();
                        // pos indexes the merged list, which holds every page loaded for this
                        // search in arrival order.
                        bundle.putString("id",maintainCommunityBean.pd.list.get(pos).id);
                        openActivity(DetailsActivity.class,bundle);
                        break;
                }
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getPage() {
        return "" + page;
    }

    /**
     * This screen supplies no question id and no catalog id; both getters return null.
     */
    @Override
    public String getQuestion_id() {
        return null;
    }

    @Override
    public String getKeyword() {
        return etSearch.getText().toString();
    }

    @Override
    public String getcatalog_Id() {
        return null;
    }

    @Override
    public void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean) {
        // A response missing pd or pd.list is dropped. Otherwise it starts the list for a new
        // search or is appended to the existing one, e.g. a page of 3 rows followed by a page of 2
        // leaves 5 rows.
        if (maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null) {
            if (this.maintainCommunityBean != null && this.maintainCommunityBean.pd != null && this.maintainCommunityBean.pd.list != null) {
                this.maintainCommunityBean.pd.list.addAll(maintainCommunityBean.pd.list);
            } else {
                this.maintainCommunityBean = maintainCommunityBean;
            }
            searchMaintainAdapter.setMaintainCommunityBean(this.maintainCommunityBean);
        }
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
        // A failed load-more undoes its page++, so a failed page 3 goes back to 2 and the next
        // load-more retries 3; page 1 is never lowered.
        if (!isSuccess && page > 1) {
            page--;
        }
    }

    @Override
    public void setIssueCatetgory(IssueCategoryBean issueCatetgory) {

    }

    @Override
    public void isLikeSuccess(boolean isSuccess) {

    }

    @Override
    public void isFavSuccess(boolean isSuccess) {

    }

    @Override
    public void isTimeout(boolean isTimeout) {
        // On an expired community session, a toast asks the user to rebind, the stored binding
        // flag and token are cleared, and the account binding screen replaces this one.
        if (isTimeout) {
            this.showToask("社区账号失效，请重新绑定！");
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            finish();
        }
    }
}

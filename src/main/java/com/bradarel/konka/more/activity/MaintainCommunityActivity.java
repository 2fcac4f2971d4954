/*
 * Shows a paged list of community questions under a header of banners and category shortcuts, and
 * sends taps on them to the detail, category, search, posting and personal-question screens.
 * onCreate binds the views, registers for EventBus events, sets up the refresh listener, and then
 * builds the presenter and the adapter. The view methods give the presenter the token, page and
 * question id. Results come back through setMaintainCommunityBean, setIssueCatetgory and
 * isSuccess. The page counter and the loaded bean are shared by the refresh listener, the result
 * callbacks and the event handlers, so each reset clears both together. An expired account sends
 * the user to rebind and closes this screen.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.MaintainCommunityAdapter;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.more.event.MyPublicEvent;
import com.bradarel.konka.more.event.MyRefreshMaintainEvent;
import com.bradarel.konka.more.presenter.MaintainCommunityPresenter;
import com.bradarel.konka.more.view.IMaintainCommunityView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.GuideBean;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.loonggg.lib.DragerViewLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 类描述：维就社区
 *
 * @ClassName MaintainCommunityActivity
 * @PackageName com.bradarel.konka.more.activity
 */

public class MaintainCommunityActivity extends CpBaseActivty implements IMaintainCommunityView {

    private MaintainCommunityPresenter maintainCommunityPresenter;
    /**
     * 1-based page number, handed out as text by getPage. Refresh and a published post set it back
     * to 1, load-more raises it, and a failed request steps it back.
     */
    private int page = 1;
    private MaintainCommunityAdapter maintainCommunityAdapter;
    /**
     * Holds every row loaded across pages. On refresh its list is cleared in place, so the first
     * page after a refresh is appended into the same object.
     */
    private MaintainCommunityBean maintainCommunityBean;
    /**
     * Category directory. Click types 1 to 8 read its first eight catalog entries.
     */
    private IssueCategoryBean issueCatetgory;
    /**
     * Id of the question tapped last through the child listener, returned by getQuestion_id.
     */
    private String questionId;
    /**
     * List index, with the header already subtracted, of the question opened last in detail. The
     * refresh-event handler uses it to patch that row.
     */
    private int selectPosition;

    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.drager_layout)
    DragerViewLayout dragerLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_community);
        // Binding must happen before initViews, because initViews uses the bound fields.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        dragerLayout.isDrager(false);
    }

    @Override
    protected void initEvents() {

        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Pull-to-refresh starts over. Because the list is emptied rather than the bean
                // dropped, setMaintainCommunityBean will append the first page into the emptied
                // list.
                page = 1;
                if (maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null) {
                    maintainCommunityBean.pd.list.clear();
                }
                // Hands the emptied list to the adapter so the old rows disappear before the
                // reload arrives.
                maintainCommunityAdapter.setMaintainCommunityBean(maintainCommunityBean);
                maintainCommunityPresenter.getIssue02();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Raised before the request so that getPage reports the next page; isSuccess
                // undoes the step if the request fails.
                page++;
                maintainCommunityPresenter.getIssue02();
            }
        });

    }

    @Override
    protected void initDatas() {
        maintainCommunityPresenter = new MaintainCommunityPresenter(this);
        // 社区问答列表
        maintainCommunityPresenter.getIssue02();
        // 获取问答分类目录
        maintainCommunityPresenter.getIssueCategory();
        // The adapter starts with an empty list. The header is inflated against dragerLayout for
        // its layout params but is not attached to it.
        maintainCommunityAdapter = new MaintainCommunityAdapter(this, new ArrayList<>());
        View view = LayoutInflater.from(this).inflate(R.layout.maintain_community_head, dragerLayout, false);
        maintainCommunityAdapter.setHeadView(view);
        maintainCommunityAdapter.setOnClickChildListener(new MaintainCommunityAdapter.OnClickChildListener() {
            @Override
            public void click(int position) {
                // position 0 is the header view
                questionId = maintainCommunityBean.pd.list.get(position - 1).id;
                // questionId is stored first so that getQuestion_id returns this row's id when the
                // presenter is asked to act.
                maintainCommunityPresenter.clickCollect();
            }
        });
        getBannerList();
        maintainCommunityAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                switch (type) {
                    case 0:
                        Bundle bundle = new Bundle();
                        // Type 0 is a row tap. pos counts the header, so pos 3 maps to list index
                        // 2, which is kept for later updates coming back from the detail screen.
                        selectPosition = pos - 1;
                        bundle.putInt("totype", 1);
                        bundle.putString("id", maintainCommunityBean.pd.list.get(pos - 1).id);
                        openActivity(DetailsActivity.class, bundle);
                        break;
                    // Type 1001 is passed straight to the presenter's clickList.
                    case 1001:
                        maintainCommunityPresenter.clickList();
                        break;
                    // Types 1 to 8 open the category at catalog index type minus one; for example,
                    // type 3 sends catalogList.get(2).id.
                    case 1:
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("categoryId", issueCatetgory.catalogList.get(0).id);
                        openActivity(CategoryActivity.class, bundle1);
                        break;
                    case 2:
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("categoryId", issueCatetgory.catalogList.get(1).id);
                        openActivity(CategoryActivity.class, bundle2);
                        break;
                    case 3:
                        Bundle bundle3 = new Bundle();
                        bundle3.putString("categoryId", issueCatetgory.catalogList.get(2).id);
                        openActivity(CategoryActivity.class, bundle3);
                        break;
                    case 4:
                        Bundle bundle4 = new Bundle();
                        bundle4.putString("categoryId", issueCatetgory.catalogList.get(3).id);
                        openActivity(CategoryActivity.class, bundle4);
                        break;
                    case 5:
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("categoryId", issueCatetgory.catalogList.get(4).id);
                        openActivity(CategoryActivity.class, bundle5);
                        break;
                    case 6:
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("categoryId", issueCatetgory.catalogList.get(5).id);
                        openActivity(CategoryActivity.class, bundle6);
                        break;
                    case 7:
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("categoryId", issueCatetgory.catalogList.get(6).id);
                        openActivity(CategoryActivity.class, bundle7);
                        break;
                    case 8:
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("categoryId", issueCatetgory.catalogList.get(7).id);
                        openActivity(CategoryActivity.class, bundle8);
                        break;

                }
            }
        });
        recyContent.setAdapter(maintainCommunityAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }


    @OnClick({R.id.image, R.id.et_search, R.id.img_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image:
                // 跳到发帖
                openActivity(PublishPosts2Activity.class);
                break;
            case R.id.et_search:
                // 搜索
                openActivity(SearchMaintainActivity.class);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_right:
                // 跳到我的问答
                openActivity(MyQuestionActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate. The drag layout is cleared only if it was bound.
        EventBus.getDefault().unregister(this);
        if (dragerLayout != null) {
            dragerLayout.clearData();
        }
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getPage() {
        // Returned as text; for example, page 2 gives "2".
        return "" + page;
    }

    @Override
    public String getQuestion_id() {
        return questionId;
    }

    @Override
    public String getKeyword() {
        // This screen supplies no keyword and no catalog id.
        return null;
    }

    @Override
    public String getcatalog_Id() {
        return null;
    }

    @Override
    public void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean) {
        // A missing or empty page is ignored, so a load-more past the end leaves the loaded rows
        // as they were.
        if (maintainCommunityBean == null || maintainCommunityBean.pd == null
                || maintainCommunityBean.pd.list == null
                || maintainCommunityBean.pd.list.size() <= 0) {
            return;
        }
        // The first usable result becomes the shared bean, and later results only have their rows
        // appended; for example, 10 loaded rows plus a page of 10 gives 20.
        if (this.maintainCommunityBean == null || this.maintainCommunityBean.pd == null
                || this.maintainCommunityBean.pd.list == null) {
            this.maintainCommunityBean = maintainCommunityBean;
        } else {
            this.maintainCommunityBean.pd.list.addAll(maintainCommunityBean.pd.list);
        }
        maintainCommunityAdapter.setMaintainCommunityBean(this.maintainCommunityBean);
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // Both spinners are stopped, whichever gesture started the request.
        smartRefresh.finishLoadmore();
        smartRefresh.finishRefresh();
        // Undoes the increment from load-more. For example, a failed request for page 3 leaves
        // page at 2, so the next load-more asks for 3 again. Page 1 is never lowered.
        if (!isSuccess && page > 1) {
            page--;
        }
    }

    @Override
    public void setIssueCatetgory(IssueCategoryBean issueCatetgory) {

        this.issueCatetgory = issueCatetgory;
        maintainCommunityAdapter.setIssueCategoryBean(issueCatetgory);
    }

    @Override
    public void isTimeout(boolean isTimeout) {
        if (isTimeout) {
            // On expiry this clears the binding flag and the token, opens the rebinding screen and
            // closes this one.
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

    @Subscribe
    public void onEventMainThread(MyPublicEvent myPublicEvent) {
        // A published post triggers the same reset as pull-to-refresh.
        page = 1;
        if (maintainCommunityBean != null && maintainCommunityBean.pd != null && maintainCommunityBean.pd.list != null) {
            maintainCommunityBean.pd.list.clear();
        }
        maintainCommunityAdapter.setMaintainCommunityBean(maintainCommunityBean);
        maintainCommunityPresenter.getIssue02();
    }

    @Subscribe
    public void onEventMainThread(MyRefreshMaintainEvent myPublicEvent) {
        // Type 1 flips the favourite marker of the row at selectPosition between null and "1".
        // Type 2 adds one to that row's answer count string, so "4" becomes "5".
        if (myPublicEvent.getType() == 1) {
            System.out.println("=========maintain=1====selectPosition=" + selectPosition);
            if (!TextUtils.isEmpty(maintainCommunityBean.pd.list.get(selectPosition).fav_id)) {
                maintainCommunityBean.pd.list.get(selectPosition).fav_id = null;

            } else {
                maintainCommunityBean.pd.list.get(selectPosition).fav_id = "1";
            }
            maintainCommunityAdapter.notifyDataSetChanged();

        } else if (myPublicEvent.getType() == 2) {
            System.out.println("==========maintain=2=======");
            maintainCommunityBean.pd.list.get(selectPosition).answer_count = Integer.parseInt(maintainCommunityBean.pd.list.get(selectPosition).answer_count) + 1 + "";
            maintainCommunityAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Requests banner entries with type 4 and gives the adapter the image addresses and target
     * urls as two parallel lists of equal length.
     */
    public void getBannerList() {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", "4");
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/startPage/selectStartPage", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {

                try {

                    GuideBean guideBean = new Gson().fromJson(s, GuideBean.class);
                    // The banner is filled only when the code is 200 and data is present. A parse
                    // failure is caught and printed, and onError does nothing, so the header keeps
                    // whatever it had.
                    if (guideBean != null && guideBean.code == 200 && guideBean.data != null) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        ArrayList<String> arrayListPath = new ArrayList<>();
                        for (int i = 0; i < guideBean.data.size(); i++) {
                            arrayList.add(guideBean.data.get(i).imgAddress);
                            arrayListPath.add(guideBean.data.get(i).url);
                        }
                        maintainCommunityAdapter.setArrayList(arrayList, arrayListPath);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {

            }
        }, this);
    }
}

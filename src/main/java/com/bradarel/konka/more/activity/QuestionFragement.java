/*
 * Lists the signed-in user's own community questions (type 0) or answers (any other type) in a
 * paged RecyclerView with pull-to-refresh and load-more. A MaintainCommunityPresenter does the
 * requests: it reads the token, page and question id back through the IMaintainCommunityView
 * getters, and returns results through setMaintainCommunityBean, isSuccess and isTimeout. The page
 * counter is shared state: refresh resets it to 1, load-more raises it, and a failed call lowers
 * it again. EventBus events keep the list current. MyPublicEvent reloads the question list, and
 * MyQuestionEvent updates the row opened in detail, but only while detailOpened is set.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.MaintainCommunityAdapter;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.more.event.MyPublicEvent;
import com.bradarel.konka.more.event.MyQuestionEvent;
import com.bradarel.konka.more.presenter.MaintainCommunityPresenter;
import com.bradarel.konka.more.view.IMaintainCommunityView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.utils.ClickUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

public class QuestionFragement extends CpBaseFragment implements IMaintainCommunityView {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private MaintainCommunityPresenter maintainCommunityPresenter;

    /**
     * One-based page number sent to the presenter as a string through getPage.
     */
    private int page = 1;
    /**
     * 0 selects the question list; every other value selects the answer list.
     */
    private int type;
    private MaintainCommunityAdapter maintainCommunityAdapter;
    /**
     * List collected across pages; the adapter is always handed this same object.
     */
    private MaintainCommunityBean maintainCommunityBean;
    /**
     * Row index last opened in detail, which the MyQuestionEvent handler updates.
     */
    private int selectPosition;
    /**
     * Id of the row whose collect control was tapped, read by the presenter through
     * getQuestion_id.
     */
    private String questionId;

    /**
     * Set when a row is tapped and cleared in onResume, so it stays true only while the detail
     * screen covers this fragment.
     */
    private boolean detailOpened;

    /**
     * type is kept in the arguments, so an instance the system recreates through the
     * no-argument constructor reads it back in onCreateView.
     */
    public static QuestionFragement getInstance(int type){
        QuestionFragement question = new QuestionFragement();
        Bundle args = new Bundle();
        args.putInt("type", type);
        question.setArguments(args);
        // The field is also set directly; onCreateView reads it back from the arguments, with this
        // value as the default.
        question.type = type;
        return question;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The current field value is the fallback if the arguments lack "type".
            type = getArguments().getInt("type", type);
        }
        View view = inflater.inflate(R.layout.fragment_question_fragement, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Registered after binding and initView, so handlers find the views and the presenter
        // ready; the matching unregister happens in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyContent.setLayoutManager(linearLayoutManager);


        // The presenter is created before the listener or the first request can use it.
        maintainCommunityPresenter = new MaintainCommunityPresenter(this, getContext());
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Increment first so getPage reports the next page; isSuccess(false) rolls this
                // back.
                page++;

                if(type==0){
                    maintainCommunityPresenter.getMyQuestion();
                }else{
                    maintainCommunityPresenter.getMyAnswer();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes setMaintainCommunityBean replace the
                // list instead of appending.
                page =1;

                if(type==0){
                    maintainCommunityPresenter.getMyQuestion();
                }else{
                    maintainCommunityPresenter.getMyAnswer();
                }
            }
        });

        if(type==0){
            maintainCommunityPresenter.getMyQuestion();
        }else{
            maintainCommunityPresenter.getMyAnswer();
        }

        maintainCommunityAdapter = new MaintainCommunityAdapter(getContext(), new ArrayList<>());
        maintainCommunityAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int position, int childPosition) {
                switch (type){
                    case 0:
                        Bundle bundle = new Bundle();
                        bundle.putInt("totype", 2);
                        selectPosition = position;
                        detailOpened = true;
                        // The adapter position is used as an index into maintainCommunityBean,
                        // which is the object the adapter displays.
                        bundle.putString("id", maintainCommunityBean.pd.list.get(position).id);
                        openActivity(DetailsActivity.class, bundle);
                        break;
                }
            }
        });

        maintainCommunityAdapter.setOnClickChildListener(new MaintainCommunityAdapter.OnClickChildListener() {
            @Override
            public void click(int position) {
                // The id is stored before clickCollect because the presenter fetches it through
                // getQuestion_id.
                questionId = maintainCommunityBean.pd.list.get(position).id;
                maintainCommunityPresenter.clickCollect();
            }
        });


        recyContent.setAdapter(maintainCommunityAdapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getPage() {
        // Example: page 3 is sent as "3".
        return page+"";
    }

    @Override
    public String getQuestion_id() {
        return questionId;
    }

    @Override
    public String getKeyword() {
        return null;
    }

    @Override
    public String getcatalog_Id() {
        return null;
    }

    @Override
    public void setMaintainCommunityBean(MaintainCommunityBean maintainCommunityBean) {
        // A null response, or one without pd or list, changes nothing.
        if(maintainCommunityBean!=null&&maintainCommunityBean.pd!=null&&maintainCommunityBean.pd.list!=null){
            if(this.maintainCommunityBean != null && this.maintainCommunityBean.pd != null && this.maintainCommunityBean.pd.list!=null){
                // Example: refreshing at page 1 clears the old rows and then adds the new ones,
                // while page 2 appends. If no list exists yet, the response object itself is
                // adopted.
                if(page==1){
                    this.maintainCommunityBean.pd.list.clear();
                }

                this.maintainCommunityBean.pd.list.addAll(maintainCommunityBean.pd.list);
            }else{
                this.maintainCommunityBean = maintainCommunityBean;
            }

            maintainCommunityAdapter.setMaintainCommunityBean(this.maintainCommunityBean);
        }
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // Both spinners are stopped because the callback does not know which gesture started the
        // request.
        smartRefresh.finishLoadmore();
        smartRefresh.finishRefresh();
        // Example: load-more raises page from 2 to 3; on failure it drops back to 2, so the next
        // load-more asks for 3 again. A failure at page 1 leaves it at 1.
        if(!isSuccess&&page>1){
            page--;
        }
    }

    @Override
    public void setIssueCatetgory(IssueCategoryBean issueCatetgory) {
        maintainCommunityAdapter.setIssueCategoryBean(issueCatetgory);
    }

    @Override
    public void isTimeout(boolean isTimeout) {
        //提示社区账号失效
        if(isTimeout) {
            // Clears the community binding and token, opens BindingAccountActivity, and finishes
            // the host activity.
            showToask("社区账号失效，请重新绑定！");
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            getActivity().finish();
        }
    }

    @Override
    public void isLikeSuccess(boolean isSuccess) {

    }

    @Override
    public void isFavSuccess(boolean isSuccess) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the detail screen resumes this fragment, which ends the window in which
        // MyQuestionEvent updates apply.
        detailOpened = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(MyPublicEvent myPublicEvent){
       // Only the question list reloads, from page 1.
       if(type==0){
           page =1;
           maintainCommunityPresenter.getMyQuestion();
       }
    }

    @Subscribe
    public void onEventMainThread(MyQuestionEvent myPublicEvent){
        // Events are ignored unless this fragment opened the detail screen for selectPosition.
        if(!detailOpened){
            return;
        }
        // Type 1 toggles fav_id: a non-empty value becomes null, and null or empty becomes "1".
        if(myPublicEvent.getType()==1){
            System.out.println("=========maintain=1====selectPosition="+selectPosition);
           if(!TextUtils.isEmpty(maintainCommunityBean.pd.list.get(selectPosition).fav_id)){
               maintainCommunityBean.pd.list.get(selectPosition).fav_id = null;

           }else{
               maintainCommunityBean.pd.list.get(selectPosition).fav_id = "1";
           }

          maintainCommunityAdapter.notifyDataSetChanged();


        }else if(myPublicEvent.getType()==2){
            System.out.println("==========maintain=2=======");
            // Type 2 adds one to answer_count, which must hold a decimal integer, for example "4"
            // becomes "5".
            maintainCommunityBean.pd.list.get(selectPosition).answer_count = ""+(Integer.parseInt(maintainCommunityBean.pd.list.get(selectPosition).answer_count)+1);
            maintainCommunityAdapter.notifyDataSetChanged();
        }
    }
}

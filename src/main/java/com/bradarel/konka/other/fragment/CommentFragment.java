/*
 * Lists comments in a RecyclerView with pull-to-refresh and load-more. The presenter reads the
 * page number, page size and a uid from this fragment's ICommentView getters. The uid is the
 * stored token only while an account is bound. Results return through setCommentList, isSuccess
 * and isTimeout. The page field is shared by the refresh listener, the merge of results and the
 * rollback after a failure. A timeout reply clears the binding and opens BindingAccountActivity.
 * Tapping a row opens DetailsActivity with that row's object_id.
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
import com.bradarel.konka.more.activity.DetailsActivity;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.adapter.CommentAdapter;
import com.bradarel.konka.other.base.CpBaseFragment;
import com.bradarel.konka.other.bean.MyCommentbean;
import com.bradarel.konka.other.presenter.MyMessagePresenter;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.view.ICommentView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

public class CommentFragment extends CpBaseFragment implements ICommentView {
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    Unbinder unbinder;
    private CommentAdapter commentAdapter;
    private MyMessagePresenter myMessagePresenter;
    /**
     * One-based page number; isSuccess lowers it again after a failed load-more.
     */
    private int page  = 1;
    private MyCommentbean myCommentbean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_comment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public View onCreateRootView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        commentAdapter = new CommentAdapter(getContext(),new ArrayList<>());
        // This presenter is built without a context.
        myMessagePresenter = new MyMessagePresenter(this);
        commentAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
               switch (type){
                   case 0:
                       Bundle bundle = new Bundle();
                       // pos indexes myCommentbean.pd.list; object_id is passed as a string
                       // through concatenation.
                       bundle.putString("id",""+myCommentbean.pd.list.get(pos).object_id);
                       openActivity(DetailsActivity.class,bundle);
                       break;
               }
            }
        });
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                myMessagePresenter.getCommentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                myMessagePresenter.getCommentList();
            }
        });
        // The first load is sent only after both listeners are set up.
        myMessagePresenter.getCommentList();
        recyContent.setAdapter(commentAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getPageSize() {
        return "15";
    }

    @Override
    public String getPageNo() {
        return page+"";
    }

    @Override
    public String getUid() {
        // Returns null when no account is bound, so no token is sent.
        return AppState.getInstance().isBinding()?AppState.getInstance().getToken():null;
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // A failed load-more steps back, e.g. from 3 to 2, so the next load-more asks for page 3
        // again.
        if (!isSuccess && page >1)
           page--;
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadmore();
    }

    @Override
    public void setCommentList(MyCommentbean myCommentbean) {
        // A response is used only if pd and pd.list are both present.
        if (myCommentbean == null || myCommentbean.pd == null || myCommentbean.pd.list ==null)
            return;
        if (this.myCommentbean == null || this.myCommentbean.pd == null || this.myCommentbean.pd.list ==null)
            this.myCommentbean= myCommentbean;
        else {
            // Page 1 replaces the list and later pages append, e.g. 15 plus 15 gives 30 rows.
            if(page == 1)
                this.myCommentbean.pd.list.clear();
            this.myCommentbean.pd.list.addAll(myCommentbean.pd.list);
        }
       commentAdapter.setMyCommentbean(this.myCommentbean);

    }

    @Override
    public void isTimeout(boolean isTimeout) {
        // A false value does nothing.
        if (isTimeout) {
            showToask("社区账号失效，请重新绑定！");
            // Clears the binding flag and the token before opening the binding screen, then
            // finishes the host activity, which closes this list.
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            getActivity().finish();
        }
    }
}

/*
 * Lets the user search type entries for one series and return the chosen entry to the caller.
 * onCreate binds the views and builds a vertical list backed by mList. It then wires the keyboard
 * search key and item clicks, and asks the presenter for data with an empty keyword. The presenter
 * reports back through setTypeInfoInfo, which refills mList in place. A tapped item is sent back
 * under "typeInfo" with RESULT_OK, and the screen closes.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.widget.ClearEditText;
import com.bradarel.konka.workorders.adapter.TypeInfoAdapter;
import com.bradarel.konka.workorders.bean.TypeInfoBean;
import com.bradarel.konka.workorders.presenter.TypeInfoSearchPresenter;
import com.bradarel.konka.workorders.view.ITypeInfoSearchView;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TypeInfoSearchActivity extends CpBaseActivty implements ITypeInfoSearchView {
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.rv_type_info)
    RecyclerView mRvTypeInfo;
    /**
     * Shared with the adapter by reference; it must be refilled in place, never reassigned, or the
     * adapter would show a stale list and click positions would index the wrong one.
     */
    private List<TypeInfoBean.DataBean> mList;
    private TypeInfoAdapter mAdapter;
    private TypeInfoSearchPresenter mTypeInfoSearchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views exist only after setContentView, the bound fields are set only
        // after bind, and initEvents uses the mAdapter that initViews creates.
        setContentView(R.layout.activity_type_info_search);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        // The presenter is created after the listeners are wired; the search listener reaches it
        // only on a key press, after onCreate has finished.
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        // The title reads "model info search".
        title.setTitle("机型信息搜索", "");
        mList = new ArrayList<>();
        // OkGo.getContext() supplies the context for the layout manager and adapter in place of
        // the activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTypeInfo.setLayoutManager(linearLayoutManager);
        mAdapter = new TypeInfoAdapter(OkGo.getContext(), mList);
        mRvTypeInfo.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled and consumed by returning true;
                // other actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEdtSearch.getText().toString().isEmpty()) {  //当输入键为空时
                        // Shows "search content cannot be empty" and sends no request.
                        toast("搜索内容不能为空");
                        hideSoftKeyboard();
                    } else {   //当输入键不为空时
                        // Requires extras on the launching intent; getInt yields 0 if "seriesId"
                        // is absent, and the int becomes text, so 12 becomes "12". The keyword is
                        // trimmed before sending.
                        mTypeInfoSearchPresenter.getTypeInfoSearchData(getIntent().getExtras().getInt("seriesId") + "", mEdtSearch.getText().toString().trim());
                        hideSoftKeyboard();
                    }

                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast requires DataBean to be Serializable, otherwise it throws
                // ClassCastException.
                bundle.putSerializable("typeInfo", (Serializable) mList.get(pos));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void initDatas() {
        mTypeInfoSearchPresenter = new TypeInfoSearchPresenter(this);
        // The initial load uses the same series id with an empty keyword.
        mTypeInfoSearchPresenter.getTypeInfoSearchData(getIntent().getExtras().getInt("seriesId") + "", "");
    }

    @Override
    public void setTypeInfoInfo(List<TypeInfoBean.DataBean> list) {
        // Clears and refills the same list, then redraws every row; an empty result leaves the
        // list empty.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

}

/*
 * Searches spare parts by a code, either typed or returned from the scanning screen. A keyboard
 * search action or a scan result calls gotoSearch, which asks SpareSearchPresenter to load data
 * only when the box is not empty. The presenter reads the query back through getWuliaobm and
 * reports results through isSearchSuccess and setSpareSearchData, which pass them to
 * SearchAdapter. The presenter is created in initDatas, which onCreate runs after initEvents;
 * searches can only start once onCreate has returned.
 */
package com.bradarel.konka.sparepart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.sparepart.adapter.SearchAdapter;
import com.bradarel.konka.sparepart.bean.SpareSearchBean;
import com.bradarel.konka.sparepart.presenter.SpareSearchPresenter;
import com.bradarel.konka.sparepart.view.ISpareSearchView;
import com.bradarel.konka.workorders.activity.ScanningActivity;

public class SpareSearchActivity extends CpBaseActivty implements ISpareSearchView {

    @BindView(R.id.view_title_top)
    TextView viewTitleTop;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recy_partSearch)
    RecyclerView recyPartSearch;
    @BindView(R.id.item_empty)
    RelativeLayout itemEmpty;

    private SearchAdapter searchAdapter;
    private SpareSearchPresenter spareSearchPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_search);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        Window window = getWindow();
        // Makes the status bar translucent so the layout can draw beneath it.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyPartSearch.setLayoutManager(linearLayoutManager);
        // Makes the keyboard's action key a search key, which is what onEditorAction checks for.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    }

    @Override
    protected void initEvents() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions are ignored. Returning false leaves the event unconsumed,
                // so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoSearch();
                }
                return false;
            }
        });

    }

    private void gotoSearch() {
        // An empty box does nothing and leaves the keyboard open; otherwise the presenter, created
        // in initDatas, starts the query.
        if (!TextUtils.isEmpty(etSearch.getText().toString())) {
            spareSearchPresenter.getSpareSearchData();
            hideSoftKeyboard();
        }
    }

    @Override
    protected void initDatas() {
        searchAdapter = new SearchAdapter();
        spareSearchPresenter = new SpareSearchPresenter(this);
        // Hands the empty-state view to the adapter so it can show that view when there is no
        // data.
        searchAdapter.setViewEmpty(itemEmpty);
        recyPartSearch.setAdapter(searchAdapter);
        // Opens the keyboard on arrival so the user can type right away.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        showSoftKeyboard(etSearch);
    }

    @OnClick({R.id.img_scan, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_scan:
                Intent intent = new Intent(this, ScanningActivity.class);
                // Request code 4 must match the check in onActivityResult.
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the scan request with a returned intent is handled; resultCode is not checked. If
        // "scanNumber" is missing, setText(null) leaves the box empty and gotoSearch does nothing.
        if (data != null && requestCode == 4) {
            String scanNumber = data.getStringExtra("scanNumber");
            etSearch.setText(scanNumber);
            gotoSearch();
        }

    }

    //-------------------------------接口回调函数-------------------------------

    @Override
    public String getWuliaobm() {
        // The presenter uses this raw text, with no trimming, as its query.
        String s = etSearch.getText().toString();
        return s;
    }

    @Override
    public void isSearchSuccess(boolean bl) {
        // Only failure is handled here; on success the data arrives through setSpareSearchData.
        if (!bl) {  //查询失败
            searchAdapter.dataEmpty();  //显示无数据界面
        }
    }

    @Override
    public void setSpareSearchData(SpareSearchBean data) {
        searchAdapter.setSpareSearchBean(data);
    }
}

/*
 * Searches places by keyword as the user types and lets them pick one: each text change sends a
 * request to TencentSearch bounded to one region, and a successful reply replaces mList, which the
 * adapter shares, and clears the selection. Tapping a row stores its index and enables the commit
 * button; commit copies that result into a LocationBean, posts it on the default EventBus, closes
 * LocationActivity if it is open and finishes.
 */
package com.bradarel.konka.more.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.more.adapter.LocationSearchAdapter;
import com.bradarel.konka.more.bean.LocationBean;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.lzy.okgo.OkGo;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.SearchResultObject;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class locationSearchActivity extends CpBaseActivty {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.edt_search)
    EditText mEdtSearch;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.rc_location)
    RecyclerView mRcLocation;
    @BindView(R.id.title)
    LinearLayout mTitle;
    @BindView(R.id.view_title_top)
    TextView mViewTitleTop;
    private List<SearchResultObject.SearchResultData> mList = new ArrayList<>();
    private LocationSearchAdapter mAdapter;
    private boolean isSelect = false;
    /**
     * Index into mList of the chosen result; -1 means none, and every successful search resets it
     * since the list it pointed into is replaced.
     */
    private int mSelectPos = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_search);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            mViewTitleTop.setVisibility(View.GONE);
        }
        // The list must be created before the adapter so both hold the same instance; later
        // updates use clear and add, never reassignment, to keep that link.
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcLocation.setLayoutManager(linearLayoutManager);
        mAdapter = new LocationSearchAdapter(OkGo.getContext(), mList);
        mRcLocation.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // A row tap records the index both here and in the adapter, and the commit button becomes
        // enabled.
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                isSelect = true;
                mSelectPos = pos;
                mAdapter.setSelectPosition(pos);
                if (isSelect) {
                    mTvCommit.setEnabled(true);
                } else {
                    mTvCommit.setEnabled(false);
                }
            }
        });
        // The activity itself is the text watcher, so every edit reaches afterTextChanged below
        // and starts a search.
        mEdtSearch.addTextChangedListener(this);


    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.tv_commit, R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Without a selection commit does nothing; with one, address, title and
                // coordinates are copied from the chosen result.
                if (mSelectPos != -1) {
                    LocationBean locationBean = new LocationBean();
                    locationBean.setAddress(mList.get(mSelectPos).address);
                    locationBean.setTitle(mList.get(mSelectPos).title);
                    locationBean.setLatitude(mList.get(mSelectPos).location.lat);
                    locationBean.setLongitude(mList.get(mSelectPos).location.lng);
                    EventBus.getDefault().post(locationBean);
                    // LocationActivity is closed as well when AppManager reports it is open, so
                    // finishing this screen does not return to it.
                    if (AppManager.isLocationActivity()) {
                        AppManager.finishActivityclass(LocationActivity.class);
                    }
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable arg0) {
        super.afterTextChanged(arg0);
        // Each call builds a fresh request from the trimmed text, limited to POIs of one fixed
        // region; requests are not cancelled or debounced, so replies to earlier keystrokes can
        // still replace the list.
        SearchParam.Region boundaryRegion = new SearchParam.Region().poi("深圳");
        SearchParam searchParam = new SearchParam().keyword(mEdtSearch.getText().toString().trim())
                .boundary(boundaryRegion);
        TencentSearch tencentSearch = new TencentSearch(this);
        tencentSearch.search(searchParam, new HttpResponseListener() {
            @Override
            public void onSuccess(int i, BaseObject baseObject) {
                SearchResultObject resultObj = (SearchResultObject)baseObject;
                // A reply without data leaves list and selection untouched; otherwise the
                // selection and commit button are reset before the list is refilled in reply
                // order, so a stale index cannot reach commit.
                if (resultObj.data != null) {
                    mList.clear();
                    mSelectPos = -1;
                    isSelect = false;
                    mTvCommit.setEnabled(false);
                    String result = "搜索北京地区含有银行的poi\n\n";
                    for (SearchResultObject.SearchResultData data : resultObj.data) {

                        DebugUtils.printlnLog("title:" + data.title + ":" + data.address);
                        result += data.address + "\n";
                        mList.add(data);
                    }
                    // Clears the adapter's tick as well and redraws the refilled list.
                    mAdapter.setSelectPosition(-1);
                }
            }


            // A failed request changes nothing; the previous results and selection stay.
            @Override
            public void onFailure(int i, String s, Throwable throwable) {

            }
        });
    }
}

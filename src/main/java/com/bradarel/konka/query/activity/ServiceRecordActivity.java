/*
 * Searches service records by a keyword that is typed or scanned, pages through the results and
 * opens a detail screen for a tapped record. The presenter is created in initDatas. It reads the
 * keyword and page through getParameter and getCurrentPage, and it returns each response through
 * getData. page, mList and dataStr are shared by the search, load-more, scan and click paths. A
 * new search resets page to 1, and load-more raises it by one. getData keeps the typed rows in
 * mList for the adapter and the raw JSON of the same rows in dataStr, and the click handler parses
 * dataStr again to get ids.
 */
package com.bradarel.konka.query.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.query.adapter.ServiceRecordAdapter;
import com.bradarel.konka.query.bean.ServiceRecordRootBean;
import com.bradarel.konka.query.presenter.ServiceRecordPresenter;
import com.bradarel.konka.query.view.IServiceRecordView;
import com.bradarel.konka.query.widget.MyRecyclerView;
import com.bradarel.konka.query.widget.MyScrollView;
import com.bradarel.konka.sparepart.activity.SpareSearchActivity;
import com.bradarel.konka.workorders.activity.ScanningActivity;
import com.bradarel.konka.workorders.activity.WorkOrderDetailActivity;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordActivity extends CpBaseActivty implements IServiceRecordView {
    @BindView(R.id.view_title_top)
    TextView viewTitleTop;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.rc_result)
    MyRecyclerView rcResult;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    private ServiceRecordAdapter adapter;
    private ServiceRecordPresenter serviceRecordPresenter;
    /**
     * This is the list given to the adapter. The code changes it in place and then calls
     * notifyDataSetChanged.
     */
    private List<ServiceRecordRootBean.DataBean> mList = new ArrayList<>();
    /**
     * A 1-based page number that getCurrentPage sends as text. It goes back to 1 for each new
     * search and rises by one before each load-more request.
     */
    private int page = 1;
    /**
     * Raw JSON text of the rows shown: the first page's response, with the rows of later pages added
     * to its "data". The click handler parses it again to get the ids of the tapped item.
     */
    private String dataStr = "";

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_service_record);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // On KitKat and newer the status bar is made translucent; on older versions viewTitleTop
        // is hidden instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else {
            viewTitleTop.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcResult.setLayoutManager(manager);
        adapter = new ServiceRecordAdapter(this, mList);
        adapter.setOnServiceRecordClickListener(new ServiceRecordAdapter.OnServiceRecordClickListener() {
            @Override
            public void onServiceRecordClick(int type, int position) {
                // Type 1, 2 and 3 choose the fix, wl and mz element types. Position indexes the
                // "data" array of all rows shown, re-parsed from dataStr on each click.
                switch (type) {
                    case 1:
                        JsonParser parser = new JsonParser();
                        JsonObject json = parser.parse(dataStr).getAsJsonObject();
                        Gson gson = new Gson();
                        // position is used directly as an index into this array. That works
                        // because getData appends each later page's "data" rows to dataStr in the
                        // same order that mList receives them.
                        List<WorkOrdersBean.DataBean.FixArrayBean> fixArray = gson.fromJson(json.get("data"), new TypeToken<List<WorkOrdersBean.DataBean.FixArrayBean>>() {
                        }.getType());
                        Bundle b = new Bundle();
                        // All three types send their id under the "fixId" key, and workOrderType
                        // tells the detail screen which kind of id it is.
                        b.putInt("fixId", fixArray.get(position).getFixId());
                        b.putInt("workOrderType", 1);
                        b.putBoolean("isOver", true);
                        openActivity(WorkOrderDetailActivity.class, b);
                        break;
                    case 2:
                        JsonParser parser2 = new JsonParser();
                        JsonObject json2 = parser2.parse(dataStr).getAsJsonObject();
                        Gson gson2 = new Gson();
                        List<WorkOrdersBean.DataBean.WlArrayBean> wlArray = gson2.fromJson(json2.get("data"), new TypeToken<List<WorkOrdersBean.DataBean.WlArrayBean>>() {
                        }.getType());
                        Bundle b2 = new Bundle();
                        // The wl id goes under "fixId" as well, with workOrderType 2.
                        b2.putInt("fixId", wlArray.get(position).getWlId());
                        b2.putInt("workOrderType", 2);
                        b2.putBoolean("isOver", true);
                        openActivity(WorkOrderDetailActivity.class, b2);
                        break;
                    case 3:
                        JsonParser parser3 = new JsonParser();
                        JsonObject json3 = parser3.parse(dataStr).getAsJsonObject();
                        Gson gson3 = new Gson();
                        List<WorkOrdersBean.DataBean.MzArrayBean> mzArray = gson3.fromJson(json3.get("data"), new TypeToken<List<WorkOrdersBean.DataBean.MzArrayBean>>() {
                        }.getType());
                        Bundle b3 = new Bundle();
                        b3.putInt("fixId", mzArray.get(position).getMzId());
                        b3.putInt("workOrderType", 3);
                        b3.putBoolean("isOver", true);
                        openActivity(WorkOrderDetailActivity.class, b3);
                        break;
                    default:
                        break;
                }
            }
        });
        rcResult.setAdapter(adapter);
    }

    @Override
    protected void initEvents() {
        // Pull-to-refresh is off, so only load-more at the bottom fetches further pages.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setEnableLoadmore(true);
        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore( RefreshLayout refreshlayout ) {
                // The page is raised before the request so that getCurrentPage already returns the
                // next page when the presenter asks for it.
                page++;
                serviceRecordPresenter.getServiceRecordData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction( TextView v, int actionId, KeyEvent event ) {
                // Only the search action is handled. Returning false leaves the event unconsumed,
                // so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        // A new search starts again at page 1, turns load-more back on after an
                        // earlier empty page switched it off, scrolls to the top and then sends
                        // the request.
                        page = 1;
                        smartRefresh.setLoadmoreFinished(false);
                        scrollView.scrollTo(0, 0);
                        serviceRecordPresenter.getServiceRecordData();
                    } else {
                        // An empty keyword clears the rows shown without sending a request.
                        mList.clear();
                        adapter.notifyDataSetChanged();
                        toast("请输入关键字");
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void initDatas() {
        // The presenter is created after the listeners are registered. This is enough because
        // those listeners only run on later user actions or activity results.
        serviceRecordPresenter = new ServiceRecordPresenter(this);
    }

    @OnClick({R.id.tv_cancel, R.id.img_scan, R.id.tv_config_info, R.id.tv_life_cycle, R.id.tv_networking_activation,R.id.tv_spareparts})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.img_scan:
                Intent n = new Intent(this, ScanningActivity.class);
                // The request code 4 is matched in onActivityResult to read the scanned number.
                startActivityForResult(n, 4);
                break;
            case R.id.tv_config_info:
                Intent intent = new Intent(this,ConfigInfoActvity.class);
                // Three buttons open the same activity, and the "type" extra (2, 3 or 1) tells
                // them apart.
                intent.putExtra("type",2);
                this.startActivity(intent);
                break;
            case R.id.tv_life_cycle:
                Intent intent2 = new Intent(this, ConfigInfoActvity.class);
                intent2.putExtra("type",3);
                this.startActivity(intent2);
                break;
            case R.id.tv_networking_activation:
                Intent intent3 = new Intent(this, ConfigInfoActvity.class);
                intent3.putExtra("type",1);
                this.startActivity(intent3);
                break;
            case R.id.tv_spareparts://配件查询
                Intent intent4 = new Intent(this, SpareSearchActivity.class);
                this.startActivity(intent4);
                break;
        }
    }

    @Override
    protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
        // A scan that returns no data leaves the keyword and the results unchanged.
        if (data == null) {
            return;
        }
        switch (requestCode) {
            case 4:
                // The scanned number replaces the keyword and runs the same search as the keyboard
                // search action, except that no toast is shown when the result is empty.
                etSearch.setText(data.getStringExtra("scanNumber"));
                if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                    page = 1;
                    smartRefresh.setLoadmoreFinished(false);
                    scrollView.scrollTo(0, 0);
                    serviceRecordPresenter.getServiceRecordData();
                } else {
                    mList.clear();
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public String getParameter() {
        return etSearch.getText().toString();
    }

    @Override
    public String getCurrentPage() {
        return page + "";
    }

    @Override
    public void getData( ServiceRecordRootBean bean ) {
        // dataStr is replaced on page 1, or when nothing is stored yet. On later pages that have
        // rows, the new "data" array is appended to the stored one. For example, 10 rows on page 1
        // plus 5 on page 2 give 15 entries, so tapping position 12 reads the 13th entry in both
        // dataStr and mList.
        if (page == 1 || TextUtils.isEmpty(dataStr)) {
            dataStr = bean.getDataStr();
        } else if (bean.getData() != null && bean.getData().size() > 0) {
            JsonObject shown = new JsonParser().parse(dataStr).getAsJsonObject();
            shown.getAsJsonArray("data").addAll(new JsonParser().parse(bean.getDataStr()).getAsJsonObject().getAsJsonArray("data"));
            dataStr = shown.toString();
        }
        // An empty first page hides the list and clears it. An empty later page marks load-more as
        // finished, so no further requests are sent until a new search turns it back on.
        if (bean.getData() != null && bean.getData().size() > 0) {
            llContainer.setVisibility(View.GONE);
            smartRefresh.setVisibility(View.VISIBLE);
            if (page == 1) {
                mList.clear();
            }
            mList.addAll(bean.getData());
            adapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                toast("没有数据");
                llContainer.setVisibility(View.GONE);
                smartRefresh.setVisibility(View.GONE);
                mList.clear();
                adapter.notifyDataSetChanged();
            } else {
                smartRefresh.setLoadmoreFinished(true);
            }
        }
        // This runs for every response, empty or not, so the load-more indicator always stops.
        smartRefresh.finishLoadmore();
    }
}

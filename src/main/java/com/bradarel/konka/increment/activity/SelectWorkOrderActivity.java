/*
 * Shows a paged list of accepted work orders and passes the one the user taps either back to the
 * screen that opened it or on to a product-filter screen. SelectWorkOrderPresenter performs each
 * query, and the filters and page number come from this activity's ISelectWorkOrderView getters.
 * Results are handled by setWorkOrder, which merges every page into one accumulated bean that the
 * adapter renders. isSuccess ends the load-more spinner and rolls the page back on failure. The
 * "commit" extra picks the exit path: 1 returns result 1010, and anything else opens
 * FiltrateProductActivity. The activity also closes when the EventBus string "incrementFisnish001"
 * is posted.
 */
package com.bradarel.konka.increment.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.adapter.SelectWorkOrderAdapter;
import com.bradarel.konka.increment.bean.SelectWorkOrderBean;
import com.bradarel.konka.increment.presenter.SelectWorkOrderPresenter;
import com.bradarel.konka.increment.view.ISelectWorkOrderView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectWorkOrderActivity extends CpBaseActivty implements ISelectWorkOrderView {

    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tv_addPerson)
    TextView tvAddPerson;
    private SelectWorkOrderPresenter selectWorkOrderPresenter;
    private SelectWorkOrderAdapter selectWorkOrderAdapter;
    /**
     * The page number sent with each request, starting at 1. It is raised before a load-more
     * request and lowered again when that page fails or comes back empty, so the next load-more
     * asks for the same page again.
     */
    private int currentPage = 1;
    private SelectWorkOrderBean selectWorkOrderBean;//工单
    /**
     * The order most recently tapped; its fields fill both the forward bundle and the returned
     * intent.
     */
    private SelectWorkOrderBean.DataEntity.FixArrayEntity mFixArrayEntity;
    /**
     * Read from the launching bundle and left at 0 when there is no bundle; a value of 1 means the
     * caller expects result 1010.
     */
    private int commit;//判断是那个地方跳转过来的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_work_order);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the finish event reaches this activity
        // only while it is alive.
        EventBus.getDefault().register(this);
        initViews();
        // The load-more listener set here calls the presenter, which initDatas creates on the next
        // line; the listener only runs on a user scroll.
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("选择工单");
        title.setLeftImage(R.mipmap.app_back);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // getInt yields 0 when the key is absent, which counts as the non-result path.
            commit = bundle.getInt("commit");
        }
    }

    @Override
    protected void initEvents() {
        // Pull-to-refresh is off, so the empty onRefresh never runs and only load-more pages
        // through the list.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request so getCurrentPage reports the new page;
                // setWorkOrder or isSuccess undo the step if it yields nothing.
                currentPage++;
                selectWorkOrderPresenter.getWorkOrder();
            }
        });
    }

    @Override
    protected void initDatas() {
        selectWorkOrderPresenter = new SelectWorkOrderPresenter(this);
        selectWorkOrderPresenter.getWorkOrder();
        selectWorkOrderAdapter = new SelectWorkOrderAdapter(this, new ArrayList<>());
        selectWorkOrderAdapter.setMyItemClickListener(new SelectWorkOrderAdapter.MyItemClickListener() {
            @Override
            public void itemClick(int pos) {
                // Every page is merged into the first data entry's fixArray, so pos indexes the
                // whole accumulated list. For example, with pages of 20 orders, pos 25 is the
                // sixth order of page two.
                mFixArrayEntity = selectWorkOrderBean.data.get(0).fixArray.get(pos);
                // The lookup is sent whichever branch runs below; only its error path does
                // anything, showing a toast.
                getFixInfo(mFixArrayEntity.fixId);
                // Any commit other than 1, including the default 0, opens the filter screen.
                // onViewClicked splits on 0 instead, so a value such as 2 goes forward here but
                // waits for a result there.
                if (commit != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("purchaserName", mFixArrayEntity.purchaserName);
                    bundle.putString("purchaserSex", mFixArrayEntity.purchaserSex);
                    bundle.putString("purchaserMobile", mFixArrayEntity.purchaserMobile);
                    bundle.putString("address", mFixArrayEntity.address);
                    // Joined as appAddress, address, then the literal APP: "A" and "B" give
                    // "A,B,APP".
                    bundle.putString("appAddress", mFixArrayEntity.appAddress + "," + mFixArrayEntity.address + "," + "APP");
                    bundle.putString("fix_num", mFixArrayEntity.fixNum);
                    bundle.putString("fixId", mFixArrayEntity.fixId);
                    bundle.putString("seriesId", mFixArrayEntity.seriesId);
                    bundle.putString("seriesNameBanner", mFixArrayEntity.seriesName);
                    bundle.putString("productName", mFixArrayEntity.productName);
                    bundle.putString("emeiNum", mFixArrayEntity.emeiNum);
                    // pos is always 0 here and is not the tapped row.
                    bundle.putInt("pos", 0);
                    openActivity(FiltrateProductActivity.class, bundle);
                } else if (commit == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("purchaserName", mFixArrayEntity.purchaserName);
                    intent.putExtra("purchaserSex", mFixArrayEntity.purchaserSex);
                    intent.putExtra("purchaserMobile", mFixArrayEntity.purchaserMobile);
                    intent.putExtra("address", mFixArrayEntity.address);
                    intent.putExtra("appAddress", mFixArrayEntity.appAddress + "," + mFixArrayEntity.address + "," + "APP");
                    intent.putExtra("fix_num", mFixArrayEntity.fixNum);
                    intent.putExtra("fixId", mFixArrayEntity.fixId);
                    intent.putExtra("seriesId", mFixArrayEntity.seriesId);
                    intent.putExtra("seriesNameBanner", mFixArrayEntity.seriesName);
                    intent.putExtra("productName", mFixArrayEntity.productName);
                    intent.putExtra("emeiNum", mFixArrayEntity.emeiNum);
                    // The caller receives result code 1010 with the same fields as the forward
                    // bundle.
                    setResult(1010, intent);
                    finish();
                }
            }
        });

        //按钮的点击事件
        selectWorkOrderAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, int pos, int pos2) {
                switch (type) {
                    //拨打电话
                    case 2:
                        // Type 2 is the call button. It shows a confirmation dialog with the
                        // order's purchaserTelphone, not purchaserMobile, and dials on commit;
                        // other types do nothing.
                        DialogUtils.showSettingTipDialog(SelectWorkOrderActivity.this, selectWorkOrderBean.data.get(0).fixArray.get(pos).purchaserTelphone, "拨打", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + selectWorkOrderBean.data.get(0).fixArray.get(pos).purchaserTelphone));//拨号
                                // ACTION_DIAL only opens the dialer and needs no call permission.
                                // Without an app that handles it, startActivity would throw, so
                                // the tap is dropped instead.
                                if (intent.resolveActivity(getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        });
        recyContent.setAdapter(selectWorkOrderAdapter);
    }

    /**
     * These are fixed filter values exposed through ISelectWorkOrderView for the work-order query,
     * together with the ready flag "T".
     */
    @Override
    public String getStatusLookupCodes() {
        return "ACCEPED";
    }

    @Override
    public String getWlstatusLookupCodes() {
        return "ACCEPTED";
    }

    @Override
    public String getMzstatusLookupCodes() {
        return "ACCEPTED";
    }

    @Override
    public String getReadyFlag() {
        return "T";
    }

    @Override
    public String getCurrentPage() {
        // The page number is returned as a string, e.g. "3" on the third request.
        return currentPage + "";
    }

    @Override
    public void setWorkOrder(SelectWorkOrderBean selectWorkOrderBean) {
        // A page counts only if its first data entry has a non-empty fixArray. Otherwise the
        // load-more step is undone: an empty page 3 sets currentPage back to 2, so the next
        // load-more asks for 3 again.
        if (selectWorkOrderBean.data != null && selectWorkOrderBean.data.size() > 0 && selectWorkOrderBean.data.get(0) != null &&
                selectWorkOrderBean.data.get(0).fixArray != null && selectWorkOrderBean.data.get(0).fixArray.size() > 0) {
            // When an accumulated bean already holds a fixArray, the new orders are appended to
            // it; otherwise the first usable page becomes the accumulated bean.
            if (this.selectWorkOrderBean != null && selectWorkOrderAdapter.data != null && this.selectWorkOrderBean.data.size() > 0 &&
                    this.selectWorkOrderBean.data.get(0) != null && this.selectWorkOrderBean.data.get(0).fixArray != null) {
                this.selectWorkOrderBean.data.get(0).fixArray.addAll(selectWorkOrderBean.data.get(0).fixArray);
            } else {
                this.selectWorkOrderBean = selectWorkOrderBean;
            }
            // The adapter always gets the same accumulated instance, so it renders every page
            // loaded so far.
            selectWorkOrderAdapter.setSelectWorkOrderBean(this.selectWorkOrderBean);
        } else {
            currentPage--;
        }
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // The load-more spinner stops on every outcome.
        smartRefresh.finishLoadmore();
        if (!isSuccess) {
            // A failure rolls the page back but never below 1; a failed page 2 returns currentPage
            // to 1.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @OnClick(R.id.tv_addPerson)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        bundle.putInt("commit", commit);
        // With commit 0 the add-buyer screen just opens. Any other value waits for its result
        // under request code 1012, which onActivityResult handles.
        if (commit == 0) {
            openActivity(AddBuyPersonActiviy.class, bundle);
        } else {
            openActivityForResult(AddBuyPersonActiviy.class, 1012, bundle);
        }
    }

    @Subscribe
    public void onEventMainThread(String messageInfo) {
        // Any String posted on the default bus arrives here; only this exact value closes the
        // screen.
        if ("incrementFisnish001".equals(messageInfo)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned intent for 1012 is forwarded as result 1010.
        // It carries only the seven buyer and order fields, without the seriesId or product
        // fields.
        if (requestCode == 1012 && data != null) {
            Intent intent = new Intent();
            intent.putExtra("purchaserName", data.getStringExtra("purchaserName"));
            intent.putExtra("purchaserSex", data.getStringExtra("purchaserSex"));
            intent.putExtra("purchaserMobile", data.getStringExtra("purchaserMobile"));
            intent.putExtra("address", data.getStringExtra("address"));
            intent.putExtra("appAddress", data.getStringExtra("appAddress"));
            intent.putExtra("fix_num", data.getStringExtra("fix_num"));
            intent.putExtra("fixId", data.getStringExtra("fixId"));
            setResult(1010, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * //根据维修信息ID来查询维修信息
     *
     * @param fixid
     */
    public void getFixInfo(String fixid) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fixId", fixid);
        // fixId is the only parameter sent to a fixed address; the success body is not used.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/getFixInfoView", hashMap, this, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {

            }

            @Override
            public void onError(String result) {
                showToask(result);
            }
        });
    }
}

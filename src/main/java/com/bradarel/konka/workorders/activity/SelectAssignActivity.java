/*
 * Lets the user pick the branch company that a batch of work orders is assigned to, and then
 * either hands the choice on to SelectAssign1Activity or assigns the batch directly. Intent extras
 * fill the order fields and batch list, which SelectAssignPresenter reads back through the
 * ISelectAssignView getters. The presenter pushes company rows into the adapter's list through
 * setSelectAssignInfo. Typing in the search box is debounced by a one-second Timer that posts to a
 * main-thread Handler, so only the last keystroke triggers getCompanyData. After a successful
 * assignment the screen sends two follow-up HTTP requests, posts an EventBus event and closes.
 */
package com.bradarel.konka.workorders.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.widget.ClearEditText;
import com.bradarel.konka.workorders.adapter.SelectAssignAdapter;
import com.bradarel.konka.workorders.bean.SelectAssignBean;
import com.bradarel.konka.workorders.bean.SelectAssignMemberBean;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.SelectAssignPresenter;
import com.bradarel.konka.workorders.view.ISelectAssignView;
import com.lzy.okgo.OkGo;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择指派方（分公司）界面
 */

public class SelectAssignActivity extends CpBaseActivty implements ISelectAssignView {

    @BindView(R.id.rv_select_assign)
    RecyclerView mRvSelectAssign;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private SelectAssignAdapter mAdapter;
    private List<SelectAssignBean.DataBean> mList;

    private SelectAssignPresenter mSelectAssignPresenter;
    /**
     * Filled from intent extras in initViews; mCustomerId is set only when a company row is
     * tapped, so it stays null until the user picks one.
     */
    private String mServiceLookupCode;
    private String mSeriesId;
    private String mFixId;
    private String mCustomerId;
    private String mLastUpdatedDateString;
    private String mMobile;

    /**
     * Position of the tapped row in mList, or -1 before any tap; read on commit for the
     * workOrderType 3 branch.
     */
    private int selectPos = -1;

    /**
     * One pending search at a time: startTimer creates timer and timerTask only while timer is
     * null, and stopTimer cancels and nulls both.
     */
    private Timer timer;
    private TimerTask timerTask;

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mSelectAssignPresenter.getCompanyData();
            stopTimer();
        }
    };
    private List<Object> mBatchList = new ArrayList<>();
    /**
     * Selected customer code with its first four characters dropped; used as the suffix of the
     * account and aclId sent after a successful assignment.
     */
    private String userCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_assign);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("选择指派方", "");

        mServiceLookupCode = getIntent().getStringExtra("serviceLookupCode");
        mSeriesId = getIntent().getStringExtra("seriesId");
        mFixId = getIntent().getStringExtra("fixId");
        mMobile = getIntent().getStringExtra("mobile");
        mLastUpdatedDateString = getIntent().getStringExtra("lastUpdatedDateString");

        mList = new ArrayList<>();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSelectAssign.setLayoutManager(linearLayoutManager);
        mAdapter = new SelectAssignAdapter(OkGo.getContext(), mList);
        mRvSelectAssign.setAdapter(mAdapter);

        // Items in the batch list may be fix, wl or mz order beans; each kind exposes its number
        // through a different getter, so every use tests the type first. The loop only logs those
        // numbers.
        mBatchList = (List<Object>) getIntent().getSerializableExtra("batchList");
        for (int i = 0; i < mBatchList.size(); i++) {

            if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                DebugUtils.printlnLog("=====data=====" + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(i)).getFixNum());
            } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                DebugUtils.printlnLog("=====data=====" + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(i)).getWlNum());
            } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                DebugUtils.printlnLog("=====data=====" + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(i)).getMzNum());
            }
        }
    }

    @Override
    protected void initEvents() {
        // Handles only the keyboard's search action. An empty box shows a toast instead of
        // querying. Returning true consumes the search action, and any other action returns false
        // so the default handling still runs.
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean isSucess = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {                 //判断是否是“SEARCH”键
                    if (mEdtSearch.getText().toString().isEmpty()) {
                        toast("搜索内容不能为空");
                        hideSoftKeyboard();
                    } else {
                        hideSoftKeyboard();
                        mSelectAssignPresenter.getCompanyData();
                    }
                    isSucess = true;
                }
                return isSucess;
            }
        });

        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, final int pos, int child) {
                switch (type) {
                    case 0:
                        selectPos = pos;
                        mCustomerId = mList.get(pos).getCustomerId() + "";
                        mAdapter.setSelectPosition(pos);

                        userCode = mList.get(pos).getCustomerCode();
                        // Keeps everything after the first four characters, e.g. "ABCD1234"
                        // becomes "1234".
                        userCode = userCode.substring(4, userCode.length());
                        DebugUtils.printlnLog(userCode + "//////");

                        // For workOrderType 3 (the default read here is 1), any tapped row moves
                        // on at once to SelectAssign1Activity with the customer, order and batch
                        // data, and this screen finishes.
                        if (getIntent().getIntExtra("workOrderType", 1) == 3) {

                            Intent intent = new Intent();
                            intent.putExtra("customerCode", mList.get(pos).getCustomerCode() + "");

                            intent.putExtra("customerId", mList.get(pos).getCustomerId() + "");
                            intent.putExtra("customerName", mList.get(pos).getCustomerName() + "");

                            intent.putExtra("fixId", mFixId);
                            intent.putExtra("fixNum", getIntent().getStringExtra("fixNum"));
                            intent.putExtra("mobile", mMobile);
                            intent.putExtra("lastUpdatedDateString", mLastUpdatedDateString);
                            intent.putExtra("workOrderType", getIntent().getIntExtra("workOrderType", 1));
                            intent.putExtra("type", "1");

                            Bundle bundle = new Bundle();
                            bundle.putSerializable("batchList", (Serializable) mBatchList);
                            intent.putExtras(bundle);

                            intent.setClass(SelectAssignActivity.this, SelectAssign1Activity.class);
                            startActivity(intent);
                            finish();

                        } else {

                            // For the other order types, only rows whose net type is not ESTATION
                            // move on to SelectAssign1Activity. An ESTATION row just stays
                            // selected, so the user assigns it directly with the commit button.
                            if (!"ESTATION".equals(mList.get(pos).getNetType())) {

                                Intent intent = new Intent();
                                intent.putExtra("customerCode", mList.get(pos).getCustomerCode() + "");
                                intent.putExtra("customerId", mList.get(pos).getCustomerId() + "");
                                intent.putExtra("customerName", mList.get(pos).getCustomerName() + "");

                                intent.putExtra("fixId", mFixId);
                                intent.putExtra("fixNum", getIntent().getStringExtra("fixNum"));
                                intent.putExtra("mobile", mMobile);
                                intent.putExtra("lastUpdatedDateString", mLastUpdatedDateString);

                                intent.putExtra("workOrderType", getIntent().getIntExtra("workOrderType", 1));
                                intent.putExtra("type", "1");

                                Bundle bundle = new Bundle();
                                bundle.putSerializable("batchList", (Serializable) mBatchList);

                                intent.putExtras(bundle);

                                intent.setClass(SelectAssignActivity.this, SelectAssign1Activity.class);
                                startActivity(intent);
                                finish();
                            }

                        }
                        break;
                }
            }
        });

        mEdtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                //没有延迟，连续按键会导致调用多次查询接口，所以每按一个键，延迟一秒再检索，最后一个键延迟一秒完成请求是查询的的就是输入完整后的信息
                stopTimer();
                startTimer();
            }
        });
    }

    @Override
    protected void initDatas() {
        // The presenter has to exist before the first query. With the search box still empty, this
        // first load runs without a search term.
        mSelectAssignPresenter = new SelectAssignPresenter(this);
        mSelectAssignPresenter.getCompanyData();
    }

    @Override
    public void onRightClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // mCustomerId being non-null means a row was tapped. The branch then follows the order
        // type from the intent: 2 assigns wl orders, 3 assigns mz orders using the selected row's
        // code, id (passed twice) and name, and anything else runs the general batch assignment.
        if (mCustomerId != null) {
            if (getIntent().getIntExtra("workOrderType", 1) == 2) {

                mSelectAssignPresenter.getWlDoBatchAssign(1, mBatchList);

            } else if (getIntent().getIntExtra("workOrderType", 1) == 3) {

                mSelectAssignPresenter.getMzDoBatchAssign(mFixId, mList.get(selectPos).getCustomerCode(), mList.get(selectPos).getCustomerId() + "", mList.get(selectPos).getCustomerName(), mList.get(selectPos).getCustomerId() + "", 1, mBatchList);

            } else {

                mSelectAssignPresenter.getDoBatchAssignData(1, mBatchList);

            }
        } else {
            toast("请选择指派方");
        }
    }

    @Override
    public String getCustomerCode() {
        return mEdtSearch.getText().toString();
    }

    @Override
    public String getRootSeriesId() {
        return mSeriesId;
    }

    @Override
    public String getServiceLookupCode() {
        return mServiceLookupCode;
    }

    @Override
    public String getFixId() {
        return mFixId;
    }

    @Override
    public String getSendShortmsgFlag() {
        return "T";
    }

    @Override
    public String getCustomerId() {
        return mCustomerId;
    }

    @Override
    public String getAclId() {
        return null;
    }

    @Override
    public String getAssignedOrBackDraft() {
        return "ASSIGNED";
    }

    @Override
    public String getMobile() {
        return mMobile;
    }

    @Override
    public String getLastUpdatedDateString() {
        return mLastUpdatedDateString;
    }

    @Override
    public void setDoBatchSuccess() {
        workInfo();
        sendMsg();
        if (AppManager.isWorkOrderDetailActivity()) {
            AppManager.finishActivityclass(WorkOrderDetailActivity.class);
        }

        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("派工成功");
        EventBus.getDefault().post(myEvents);

        finish();
    }

    /**
     * Sends the assigned order numbers together with the account "K" plus userCode.
     */
    private void workInfo() {
        String fixIds = "";
        // Builds a comma-joined list of numbers, skipping items of any other type. Fix "A1" and wl
        // "B2" give ",A1,B2", and stripping the leading comma leaves "A1,B2". An empty batch falls
        // back to the single fixNum extra.
        if (mBatchList.size() != 0) {
            for (int i = 0; i < mBatchList.size(); i++) {
                if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                    fixIds += "," + ((WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(i)).getFixNum();
                } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                    fixIds += "," + ((WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(i)).getWlNum();
                } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                    fixIds += "," + ((WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(i)).getMzNum();
                }
            }
            if (fixIds.startsWith(",")) {
                fixIds = fixIds.substring(1, fixIds.length());
            }
        } else {
            fixIds = getIntent().getStringExtra("fixNum");
        }
        DebugUtils.printlnLog(fixIds + "=====");
        HashMap<String, String> mapType = new HashMap<>();
        mapType.put("workNum", fixIds);
        mapType.put("account", "K" + userCode);

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/task/workInfo", mapType, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result + "=====");
                // The reply is logged and, when non-empty, parsed for its code and msg fields. A
                // parse error is only printed.
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String result) {

            }
        }, this);
    }

    /**
     * Sends a push message to aclId "K" plus userCode, telling them they have N new work orders to
     * accept. N is the batch size, or 1 when the batch is empty because a single order was
     * assigned.
     */
    private void sendMsg() {
        int fixIdNum = 1;
        if (mBatchList.size() != 0) {
            fixIdNum = mBatchList.size();
        }
        HashMap<String, String> mapType = new HashMap<>();
        mapType.put("aclId", "K" + userCode);
        mapType.put("msg", "您有" + fixIdNum + "条新工单，请及时接单");

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/app/jpush/sendMsg", mapType, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String result) {
                DebugUtils.printlnLog(result + "=====");
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        int code = jsonObject1.getInt("code");
                        String msg = jsonObject1.getString("msg");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onError(String result) {

            }
        }, this);
    }


    @Override
    public void setSelectAssignInfo(List<SelectAssignBean.DataBean> list) {
        // Clears and refills the same list object that was given to the adapter, instead of
        // assigning a new list, and then notifies the adapter so the rows redraw.
        mList.clear();
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectAssignMemberInfo(List<SelectAssignMemberBean.DataBean> list) {
    }

    @Override
    public void setNoCompany() {
        mList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending debounce and drops queued handler messages, so no query runs after
        // the screen is destroyed.
        stopTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    handler.sendEmptyMessage(0);
                }
            };
            // A one-shot run after 1000 ms. Its only job is to send message 0 to the main-thread
            // handler.
            timer.schedule(timerTask, 1000);
        }
    }

    public void stopTimer() {

        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }
}

/*
 * Lets the user pick one company member and assign the selected work orders to them. initDatas
 * asks SelectAssignPresenter for the members of customerId, and setSelectAssignMemberInfo refills
 * the shown list in place. A row tap records the member's aclId and userCode. The commit button
 * chooses the request by workOrderType and type: one path posts its own HTTP call, and the others
 * go through the presenter, with this activity supplying the getter values. On setDoBatchSuccess,
 * workInfo and sendMsg send follow-up requests, then a success event is posted and the screen
 * closes.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.widget.ClearEditText;
import com.bradarel.konka.workorders.adapter.SelectAssign1Adapter;
import com.bradarel.konka.workorders.bean.DoFixTopBean;
import com.bradarel.konka.workorders.bean.SelectAssignBean;
import com.bradarel.konka.workorders.bean.SelectAssignMemberBean;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.SelectAssignPresenter;
import com.bradarel.konka.workorders.view.ISelectAssignView;
import com.lzy.okgo.OkGo;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectAssign1Activity extends CpBaseActivty implements ISelectAssignView {
    @BindView(R.id.rv_select_assign)
    RecyclerView mRvSelectAssign;
    @BindView(R.id.edt_search)
    ClearEditText mEdtSearch;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    @BindView(R.id.ll_title_bar_search)
    LinearLayout mLlTitleBarSearch;
    private List<SelectAssignMemberBean.DataBean> mList;
    private SelectAssignPresenter mSelectAssignPresenter;
    /**
     * mAclId stays null until a member row is tapped, and commit refuses to send while it is null.
     * The other fields come from intent extras.
     */
    private String mAclId, mLastUpdatedDateString, mMobile, mCustomerId, mFixId, mType;
    private SelectAssign1Adapter mAdapter;
    private int selectPos = -1;
    private int workOrderType;
    private List<Object> mBatchList = new ArrayList<>();
    /**
     * Account code of the tapped member. It is empty until a tap and is sent as both the workInfo
     * account and the push recipient.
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
        // The title bar's search row is hidden on this screen.
        mLlTitleBarSearch.setVisibility(View.GONE);
        mCustomerId = getIntent().getStringExtra("customerId");
        mFixId = getIntent().getStringExtra("fixId");
        mMobile = getIntent().getStringExtra("mobile");
        mLastUpdatedDateString = getIntent().getStringExtra("lastUpdatedDateString");
        // Defaults to 1 when the extra is missing, which selects the fix-order branch on commit.
        workOrderType = getIntent().getIntExtra("workOrderType", 1);
        mType = getIntent().getStringExtra("type");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvSelectAssign.setLayoutManager(linearLayoutManager);
        // The adapter shares mList, so setSelectAssignMemberInfo must change this same list rather
        // than replace it for the adapter to see new rows.
        mAdapter = new SelectAssign1Adapter(OkGo.getContext(), mList);
        mRvSelectAssign.setAdapter(mAdapter);
        // The batchList extra must be present, because a null list makes the loop throw on size().
        // The loop only logs each order number.
        mBatchList = (List<Object>) getIntent().getSerializableExtra("batchList");
        for (int i = 0; i < mBatchList.size(); i++) {
            if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                WorkOrdersBean.DataBean.FixArrayBean data = (WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(i);
                DebugUtils.printlnLog("=====data=====" + data.getFixNum());
            } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                WorkOrdersBean.DataBean.WlArrayBean data = (WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(i);
                DebugUtils.printlnLog("=====data=====" + data.getWlNum());
            } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                WorkOrdersBean.DataBean.MzArrayBean data = (WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(i);
                DebugUtils.printlnLog("=====data=====" + data.getMzNum());
            }
        }
    }

    @Override
    protected void initEvents() {
        mEdtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search IME action is consumed and returns true. Other actions return
                // false so the default handling runs. An empty query shows a toast and hides the
                // keyboard.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (mEdtSearch.getText().toString().isEmpty()) {
                        toast("搜索内容不能为空");
                        hideSoftKeyboard();
                    } else {
                        hideSoftKeyboard();
                        if (workOrderType == 1) {
                            mSelectAssignPresenter.getDoBatchAssignData(2, mBatchList);
                        } else if (workOrderType == 2) {
                            mSelectAssignPresenter.getWlDoBatchAssign(2, mBatchList);
                        } else if (workOrderType == 3) {
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View view, int type, final int pos, int child) {
                switch (type) {
                    case 0:/*点击了Item*/
                        // Stores the id and account from the tapped row, and setSelectPosition
                        // lets the adapter highlight it.
                        selectPos = pos;
                        mAclId = mList.get(pos).getAclId() + "";
                        mAdapter.setSelectPosition(pos);
                        userCode = mList.get(pos).getUserCode();
                        break;
                }
            }
        });
    }

    /**
     * Reassigns a single fix order directly over HTTP instead of through the presenter. It sends
     * the last-updated stamp, fixId, the chosen aclId and the shared user parameters from
     * AppConstants. A 200 code with sucState T posts the success event and closes the screen; any
     * other result shows the server's message.
     */
    private void doUpdateFixerByInfoEmployee() {
        HashMap<String, String> map = new HashMap<>();
        map.put("lastUpdatedDateString", mLastUpdatedDateString);
        map.put("fixId", mFixId);
        map.put("aclId", mAclId);
        // putAll runs last, so any key from getUserApp with the same name overwrites a value set
        // above.
        map.putAll(AppConstants.getUserApp());
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/doUpdateFixerByInfoEmployee", map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                DoFixTopBean dofixBean = new Gson().fromJson(data, DoFixTopBean.class);
                // The reply has two levels of status: code reports on the request itself, and
                // sucState (T for success) reports on the operation. Each failure toasts its own
                // message field.
                if (dofixBean.getCode() == 200) {
                    if ("T".equals(dofixBean.getData().getSucState())) {
                        MyEvents myEvents = new MyEvents();
                        myEvents.setMyMsg("派工成功");
                        EventBus.getDefault().post(myEvents);
                        finish();
                    } else {
                        toast(dofixBean.getData().getRetMsg());
                    }
                } else {
                    toast(dofixBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    @Override
    protected void initDatas() {
        // The presenter is built before the member request because the request's results come back
        // through this activity's view methods.
        mSelectAssignPresenter = new SelectAssignPresenter(this);
        mSelectAssignPresenter.getCompanyMemberData(mCustomerId);
    }

    @Override
    public void onRightClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Type 1 with type "2" goes to the direct reassignment. Type 1 otherwise and type 2 use
        // the presenter's batch calls, and type 3 passes customer fields straight from the intent.
        // Any other workOrderType does nothing.
        if (mAclId != null) {
            if (workOrderType == 1) {
                if ("2".equals(mType)) {
                    doUpdateFixerByInfoEmployee();
                } else {
                    mSelectAssignPresenter.getDoBatchAssignData(2, mBatchList);
                }
            } else if (workOrderType == 2) {
                mSelectAssignPresenter.getWlDoBatchAssign(2, mBatchList);
            } else if (workOrderType == 3) {
                mSelectAssignPresenter.getMzDoBatchAssign(mFixId, getIntent().getStringExtra("customerCode"), getIntent().getStringExtra("customerId"),
                        getIntent().getStringExtra("customerName"), mAclId, 2, mBatchList);
            }
        } else {
            toast("请选择指派方");
        }
    }

    /**
     * This screen does not need the customer code, root series or service lookup values, so it
     * reports them as null.
     */
    @Override
    public String getCustomerCode() {
        return null;
    }

    @Override
    public String getRootSeriesId() {
        return null;
    }

    @Override
    public String getServiceLookupCode() {
        return null;
    }

    @Override
    public String getFixId() {
        return mFixId;
    }

    /**
     * Fixed values read by the presenter: short messages are always requested with T, and the
     * status sent is ASSIGNED.
     */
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
        return mAclId;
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
        // Runs after the presenter reports success. It records which orders went to which account,
        // pushes a notice to that account, then informs EventBus subscribers and closes.
        workInfo();
        sendMsg();
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("派工成功");
        EventBus.getDefault().post(myEvents);
        finish();
    }

    /**
     * 提交派工的工单号和接单账号
     */
    private void workInfo() {
        // Builds a comma-separated list of order numbers. Items numbered 11 and 12 give ",11,12",
        // and the leading comma is cut to leave "11,12". With an empty batch, the single order's
        // fixNum extra is used instead.
        String fixIds = "";
        if (mBatchList.size() != 0) {
            for (int i = 0; i < mBatchList.size(); i++) {
                if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                    WorkOrdersBean.DataBean.FixArrayBean data = (WorkOrdersBean.DataBean.FixArrayBean) mBatchList.get(i);
                    fixIds = fixIds + "," + data.getFixNum();
                } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                    WorkOrdersBean.DataBean.WlArrayBean data = (WorkOrdersBean.DataBean.WlArrayBean) mBatchList.get(i);
                    fixIds = fixIds + "," + data.getWlNum();
                } else if (mBatchList.get(i) instanceof WorkOrdersBean.DataBean.MzArrayBean) {
                    WorkOrdersBean.DataBean.MzArrayBean data = (WorkOrdersBean.DataBean.MzArrayBean) mBatchList.get(i);
                    fixIds = fixIds + "," + data.getMzNum();
                }
            }
            if (fixIds.startsWith(",")) {
                fixIds = fixIds.substring(1, fixIds.length());
            }
        } else {
            fixIds = getIntent().getStringExtra("fixNum");
        }
        DebugUtils.printlnLog(fixIds + "=====");
        HashMap<String, String> map = new HashMap<>();
        map.put("workNum", fixIds);
        // userCode is the account of the tapped member and stays empty only if no row set it.
        map.put("account", userCode);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/workInfo", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data + "=====");
                if (!TextUtils.isEmpty(data)) {
                    try {
                        // The reply is only parsed for its code and msg fields. A parse error is
                        // printed, and the screen is unaffected.
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.getInt("code");
                        jsonObject.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        }, this);
    }

    private void sendMsg() {
        // The count in the message is the batch size, or 1 for a single-order assignment with an
        // empty batch. For example, three selected orders give "您有3条新工单，请及时接单".
        int fixNum = 1;
        if (mBatchList.size() != 0) {
            fixNum = mBatchList.size();
        }
        HashMap<String, String> map = new HashMap<>();
        // The recipient is sent under the key aclId but holds the member's userCode, not mAclId.
        map.put("aclId", userCode);
        map.put("msg", "您有" + fixNum + "条新工单，请及时接单");
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/jpush/sendMsg", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data + "=====");
                if (!TextUtils.isEmpty(data)) {
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        jsonObject.getInt("code");
                        jsonObject.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        }, this);
    }

    @Override
    public void setSelectAssignInfo(List<SelectAssignBean.DataBean> dataBeanList) {

    }

    @Override
    public void setSelectAssignMemberInfo(List<SelectAssignMemberBean.DataBean> dataBeanList) {
        // Clears and refills the list the adapter holds, so the adapter keeps showing the same
        // instance.
        mList.clear();
        mList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNoCompany() {

    }
}

/*
 * Collects acceptance-check details for two check items, A and B, and posts them together in one
 * JSON request. Each item has a date, a result, a description and a failure reason. Tapping a
 * result or reason field shows a progress dialog, stores in mType which field asked, and requests
 * a lookup list. setBaseData receives that list, fills the parallel name and code lists, and opens
 * a picker whose choice is written to the field chosen by mType. Picking result code "F" shows the
 * matching reason row. On commit, "today"/"tomorrow" labels in the date fields are rewritten to
 * yyyy-MM-dd, both records are posted, and the screen closes only when the server reports a
 * successful add.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.other.widget.LiveTimePopupWindow;
import com.bradarel.konka.workorders.bean.CheckMzBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckAcceptInfoActivity extends CpBaseActivty implements IBaseDataView {
    @BindView(R.id.tv_check_dateA)
    TextView mTvCheckDateA;
    @BindView(R.id.tv_check_resultA)
    TextView mTvCheckResultA;
    @BindView(R.id.edt_result_decA)
    EditText mEdtResultDecA;
    @BindView(R.id.tv_check_reasonA)
    TextView mTvCheckReasonA;
    @BindView(R.id.rl_check_reasonA)
    RelativeLayout mRlCheckReasonA;
    @BindView(R.id.tv_check_dateB)
    TextView mTvCheckDateB;
    @BindView(R.id.tv_check_resultB)
    TextView mTvCheckResultB;
    @BindView(R.id.edt_result_decB)
    EditText mEdtResultDecB;
    @BindView(R.id.tv_check_reasonB)
    TextView mTvCheckReasonB;
    @BindView(R.id.rl_check_reasonB)
    RelativeLayout mRlCheckReasonB;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    /**
     * Says which field the next lookup result belongs to: 1 is result A, 2 is reason A, 3 is
     * result B and 4 is reason B. onViewClicked sets it before each request, and the picker
     * callback reads its value at the moment the user picks.
     */
    private int mType;

    /**
     * 基础数据名称，mList1 为对应编码
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Parallel to mList: index i here holds the code for the name at index i in mList. setBaseData
     * clears and refills both lists together, which keeps the indexes aligned.
     */
    private List<String> mList1 = new ArrayList<>();

    /**
     * Codes chosen for each field. They stay "" until a picker choice matches, and createMzCheck
     * sends them as they are, so an unpicked field posts an empty string.
     */
    private String mCheckResultA="";
    private String mCheckReasonA="";
    private String mCheckResultB="";
    private String mCheckReasonB="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_accept_info);
        ButterKnife.bind(this);
        // ADJUST_PAN pans the window so that a focused description EditText stays visible above
        // the keyboard, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initViews uses the title widget, and the bound views must exist before setup, so
        // ButterKnife.bind has to run first.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("验收信息", "");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    /**
     * 查询基础数据
     *
     * @param type 基础数据类型
     */
    private void getBaseData(String type) {
        // A new helper is made on every call. This activity is passed both as the context and as
        // the IBaseDataView, so the response comes back through setBaseData.
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        requestBaseDataUtils.gotoRequest(this, type, this);
    }

    /**
     * 基础数据
     *
     * @param baseData
     */
    @Override
    public void setBaseData(BaseDataBean baseData) {
        // Closes the progress dialog that onViewClicked opened just before the request.
        dismissDialog();
        mList.clear();
        mList1.clear();
        // Copies each entry's Chinese display name into mList and its lookup code into mList1 at
        // the same index. If baseData.data is empty, the picker opens with no entries.
        for (int i = 0; i < baseData.data.size(); i++) {
            mList.add(baseData.data.get(i).lookupTypeNameCN);
            mList1.add(baseData.data.get(i).lookupCode);
        }

        // The picker returns the chosen display name, not its index, so each branch below finds
        // the code by matching that name against mList.
        DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                if (mType == 1) {
                    //结果
                    mTvCheckResultA.setText(reason);
                    // A linear search maps the name back to its code. The loop does not break, so
                    // if two entries share a name, the last match sets the code.
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mCheckResultA=mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                            // Only result code "F" shows the reason row for item A. Any other code
                            // hides it again.
                            if ("F".equals(mCheckResultA)){
                                mRlCheckReasonA.setVisibility(View.VISIBLE);
                            }else {
                                mRlCheckReasonA.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (mType == 2) {
                    //原因
                    mTvCheckReasonA.setText(reason);
                    // Same name-to-code lookup, here storing the failure-reason code for item A.
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mCheckReasonA=mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 3) {
                    //结果
                    mTvCheckResultB.setText(reason);
                    // Same as type 1, but for item B's result text, code and reason row.
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mCheckResultB=mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                            if ("F".equals(mCheckResultB)){
                                mRlCheckReasonB.setVisibility(View.VISIBLE);
                            }else {
                                mRlCheckReasonB.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (mType == 4) {
                    //原因
                    mTvCheckReasonB.setText(reason);
                    // Failure-reason code for item B, resolved in the same way.
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mCheckReasonB=mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                }
            }
        });
    }
    /**
     * One handler serves the commit button and all six picker fields, and routes each tap by view
     * id.
     */
    @OnClick({R.id.tv_commit, R.id.tv_check_dateA, R.id.tv_check_resultA, R.id.tv_check_reasonA, R.id.tv_check_dateB, R.id.tv_check_resultB,R.id.tv_check_reasonB})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                createMzCheck();
                break;
            case R.id.tv_check_dateA: //验收日期
                // The popup is anchored to the date field. Its callback writes the chosen time
                // string, which may hold a "今天"/"明天" label that createMzCheck later replaces.
                LiveTimePopupWindow dateAPopupWindow=new LiveTimePopupWindow(this,mTvCheckDateA);
                dateAPopupWindow.setOnSelectLiveTIme(new LiveTimePopupWindow.onSelectLiveTIme() {
                    @Override
                    public void selectLive(String time) {
                        mTvCheckDateA.setText(time);
                    }
                });
                break;
            case R.id.tv_check_resultA: //验收结果
                // The progress dialog opens first, and mType is set before the request so that
                // setBaseData's picker writes to the result A field.
                showDialog(this);
                mType=1;
                // "MZ_CHECKED" requests the list of check results. "MZ_CHECK_FREASON" below
                // requests the list of failure reasons.
                getBaseData("MZ_CHECKED");
                break;
            case R.id.tv_check_reasonA: //不合格原因
                showDialog(this);
                mType=2;
                getBaseData("MZ_CHECK_FREASON");
                break;
            case R.id.tv_check_dateB: //验收日期
                LiveTimePopupWindow dateBPopupWindow=new LiveTimePopupWindow(this,mTvCheckDateB);
                dateBPopupWindow.setOnSelectLiveTIme(new LiveTimePopupWindow.onSelectLiveTIme() {
                    @Override
                    public void selectLive(String time) {
                        mTvCheckDateB.setText(time);
                    }
                });
                break;
            case R.id.tv_check_resultB: //验收结果
                showDialog(this);
                mType=3;
                getBaseData("MZ_CHECKED");
                break;
            case R.id.tv_check_reasonB:
                showDialog(this);
                mType=4;
                getBaseData("MZ_CHECK_FREASON");
                break;
        }
    }
    /**
     * Turns the two date labels into absolute dates, builds the two-record payload, posts it and
     * handles the reply.
     */
    private void createMzCheck() {
        String time1;
        // When the text holds "今天" (today), only that label is replaced with today's date in
        // yyyy-MM-dd and the rest is kept. For example, "今天 14:30" becomes today's yyyy-MM-dd
        // followed by " 14:30".
        if (mTvCheckDateA.getText().toString().contains("今天")) {
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            // Adding 0 days leaves the date as it is. The step only mirrors the tomorrow branch,
            // which adds 1.
            calendar.add(calendar.DATE, 0);
            date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date);
            time1=mTvCheckDateA.getText().toString().replace("今天",dateString);
        }else if(mTvCheckDateA.getText().toString().contains("明天")){
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            // Adds one day. GregorianCalendar rolls over month and year ends, so the last day of a
            // month becomes the 1st of the next month.
            calendar.add(calendar.DATE, 1);
            date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date);
            time1=mTvCheckDateA.getText().toString().replace("明天",dateString);
        }else {
            // Any other text is sent unchanged, including an empty string when no date was picked.
            time1=mTvCheckDateA.getText().toString();
        }

        // The same label conversion, applied to item B's date.
        String time2;
        if (mTvCheckDateB.getText().toString().contains("今天")) {
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(calendar.DATE, 0);
            date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date);
            time2=mTvCheckDateB.getText().toString().replace("今天",dateString);
        }else if(mTvCheckDateB.getText().toString().contains("明天")){
            Date date = new Date();
            Calendar calendar = new GregorianCalendar();
            calendar.setTime(date);
            calendar.add(calendar.DATE, 1);
            date = calendar.getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String dateString = formatter.format(date);
            time2=mTvCheckDateB.getText().toString().replace("明天",dateString);
        }else{
            time2=mTvCheckDateB.getText().toString();
        }

        // Payload shape: a "CheckRecordApp" array with record A first and record B second, plus
        // checkStep "A" and the shared userApp JSON.
        JSONObject jsonObject=new JSONObject();
        try {
            JSONArray jsonArray=new JSONArray();
            JSONObject CheckRecordApp1=new JSONObject();
            // The int extra "fixId" is turned into a string with ""+. The intent must carry
            // extras, because getExtras() is dereferenced directly.
            CheckRecordApp1.put("mzId",""+getIntent().getExtras().getInt("fixId"));  //工单号
            CheckRecordApp1.put("checkProject","A"); //A B
            CheckRecordApp1.put("checkDate",time1); //验收日期
            // The checker is the logged-in user's aclId, read from the app-wide login state.
            CheckRecordApp1.put("checkMan", AppState.getInstance().getLoginInfo().data.aclId); //验收人
            CheckRecordApp1.put("checkResult",mCheckResultA); //验收结果
            CheckRecordApp1.put("checkResultDesc",mEdtResultDecA.getText().toString()); //验收描述
            CheckRecordApp1.put("checkFReason",mCheckReasonA); //不合格原因

            JSONObject CheckRecordApp2=new JSONObject();
            CheckRecordApp2.put("mzId",""+ getIntent().getExtras().getInt("fixId")); //工单号
            CheckRecordApp2.put("checkProject","B"); //A B
            CheckRecordApp2.put("checkDate",time2); //验收日期
            CheckRecordApp2.put("checkMan", AppState.getInstance().getLoginInfo().data.aclId); //验收人
            CheckRecordApp2.put("checkResult",mCheckResultB); //验收结果
            CheckRecordApp2.put("checkResultDesc",mEdtResultDecB.getText().toString()); //验收描述
            CheckRecordApp2.put("checkFReason",mCheckReasonB); //不合格原因

            jsonArray.put(CheckRecordApp1);
            jsonArray.put(CheckRecordApp2);
            jsonObject.put("CheckRecordApp",jsonArray);
            jsonObject.put("checkStep","A");
            jsonObject.put("userApp", AppConstants.getUserAppJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts the JSON body, with this activity as the context. The reply arrives in the
        // listener below.
        OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/konka/task/createMzCheck", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                // The reply is parsed into CheckMzBean. On code 200, the first data entry's
                // returnString is toasted. Only the exact text "新增成功" also finishes the screen.
                // Any other text leaves the screen open so the user can adjust and resubmit.
                CheckMzBean checkMzBean = new Gson().fromJson(data, CheckMzBean.class);
                if (checkMzBean.getCode() == 200) {
                    // When data is null on a 200 reply, nothing is shown and the screen stays
                    // open.
                    if (checkMzBean.getData() != null) {
                        if ("新增成功".equals(checkMzBean.getData().get(0).getReturnString())) {
                            toast(checkMzBean.getData().get(0).getReturnString());
                            finish();
                        } else {
                            toast(checkMzBean.getData().get(0).getReturnString());
                        }
                    }
                } else {
                    // A non-200 code shows the server's msg instead.
                    toast(checkMzBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {
                toast(code);
            }
        });
    }
}

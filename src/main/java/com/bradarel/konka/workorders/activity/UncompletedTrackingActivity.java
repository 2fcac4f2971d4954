/*
 * Lets the user record why a work order was not finished and shows the records already kept for
 * it. onCreate binds the views, builds a vertical list backed by mRecordList, asks the presenter
 * for existing records of the order named by the "fixId" extra, and requests the reason lookup
 * list. setBaseData fills two parallel lists of reason names and codes. Choosing a name in the
 * dialog maps it back to its code and enables commit. Commit sends the fixId, the fixed value "A",
 * the typed note and the chosen code to the presenter, and setRecordInfo refreshes the list in
 * place.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.workorders.adapter.UncompletedRecordAdapter;
import com.bradarel.konka.workorders.bean.UnCompletedTrackRecordBean;
import com.bradarel.konka.workorders.presenter.UnCompletedTrackPresenter;
import com.bradarel.konka.workorders.view.IUnCompletedTrackView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

public class UncompletedTrackingActivity extends CpBaseActivty implements TextWatcher, IUnCompletedTrackView, IBaseDataView {


    @BindView(R.id.tv_uncompleted_reason)
    TextView mTvUncompletedReason;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    @BindView(R.id.rv_uncompleted_record)
    RecyclerView mRvUncompletedRecord;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;

    private UnCompletedTrackPresenter mUnCompletedTrackPresenter;
    /**
     * Shared by reference with mAdapter, so it is only cleared and refilled, never replaced.
     */
    private List<UnCompletedTrackRecordBean.DataBean> mRecordList;
    private UncompletedRecordAdapter mAdapter;
    /**
     * Reason display names, filled in lookup order; index i matches index i of mList1.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Reason codes, parallel to mList.
     */
    private List<String> mList1 = new ArrayList<>();
    /**
     * Stays null until a reason is picked in the dialog; this is the code sent on commit.
     */
    private String mNotFinishedReasonCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_uncompleted_tracking);
        // Binding must happen before initViews, which uses the bound fields, and initDatas runs
        // last so the adapter and list already exist when data arrives.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("未完工跟踪","");
        mRecordList = new ArrayList<>();
        // Both the layout manager and the adapter use OkGo's global context rather than the
        // activity.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvUncompletedRecord.setLayoutManager(linearLayoutManager);
        mAdapter = new UncompletedRecordAdapter(OkGo.getContext(),mRecordList);
        mRvUncompletedRecord.setAdapter(mAdapter);

    }

    @Override
    protected void initEvents() {
        mEdtContent.addTextChangedListener(this);

    }

    @Override
    protected void initDatas() {
        mUnCompletedTrackPresenter =new UnCompletedTrackPresenter(this);
        // getInt returns 0 when "fixId" is absent, and concatenation turns it into text, e.g. 1024
        // becomes "1024"; getExtras() must not be null here.
        mUnCompletedTrackPresenter.getCheckUnCompletedTrackData(getIntent().getExtras().getInt("fixId")+"");
        // Asks for the lookup type whose entries become the selectable reasons; this activity
        // receives the result in setBaseData.
        getBaseData("NOT_FINISHED_REASON_TYPE");
    }

    private void getBaseData(String type) {
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        requestBaseDataUtils.gotoRequest(this, type, this);
    }

    @OnClick({R.id.tv_uncompleted_reason, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_uncompleted_reason:
                // The dialog lists whatever mList holds now, so it is empty if the lookup has not
                // returned yet.
                DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        mTvUncompletedReason.setText(reason);
                        // Finds the chosen name's index and takes the code at the same index. For
                        // example, with names ["X","Y"] and codes ["01","02"], picking "Y" gives
                        // "02"; if a name occurs twice, the last match wins.
                        for (int i=0;i<mList.size();i++){
                            if (reason.equals(mList.get(i))){
                                mNotFinishedReasonCode = mList1.get(i);
                            }
                        }
                        // Commit is enabled and recoloured only once a reason has been chosen.
                        mTvCommit.setEnabled(true);
                        mTvCommit.setBackgroundColor(getResources().getColor(R.color.theme_focus));
                    }
                });
                break;
            case R.id.tv_commit:
                // The reason label is the guard, so a blank note is still accepted; the toast asks
                // the user to choose a reason.
                if (mTvUncompletedReason.getText().toString().isEmpty()){
                    toast("请选择未完工原因");
                }else {
                    mUnCompletedTrackPresenter.getUnCompletedTrackData(getIntent().getExtras().getInt("fixId") + "", "A", mEdtContent.getText().toString(), mNotFinishedReasonCode);
                }
                break;
        }
    }

    /**
     * These callbacks are empty, so registering the watcher has no visible effect; commit reads
     * the note text directly.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void setBaseData(BaseDataBean baseData) {

        // Appends each entry's name and code in the same pass, which keeps the two lists aligned
        // by index.
        for (int i=0;i<baseData.data.size();i++){
            mList.add(baseData.data.get(i).lookupTypeNameCN);
            mList1.add(baseData.data.get(i).lookupCode);
        }

    }

    @Override
    public void setRecordInfo(List<UnCompletedTrackRecordBean.DataBean> dataBeanList) {
        // Clearing and refilling the adapter's own list, then notifying, redraws all rows with the
        // new records.
        mRecordList.clear();
        mRecordList.addAll(dataBeanList);
        mAdapter.notifyDataSetChanged();


    }
}

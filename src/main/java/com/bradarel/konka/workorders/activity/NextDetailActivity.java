/*
 * Lets the user drill down through a server-supplied tree of fault phenomena, fault reasons or fix
 * types, and returns the chosen entry to the calling screen. The intent extra "detailType" picks
 * the tree. initDatas asks FaultPhenomenonPresenter for it, and the presenter answers through the
 * IFaultPhenomenonView callbacks, which flatten one level into mDetailList for
 * OptionDetailAdapter. The click listener reads the shared counter count to know which level is on
 * screen. Tapping a row flagged "T" replaces the rows with its children; tapping any other row
 * ends the activity with RESULT_OK, the picked name and the picked id. Per-level source lists keep
 * the raw nodes in the same order as the displayed rows, so a row position can find its children.
 */
package com.bradarel.konka.workorders.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.workorders.adapter.OptionDetailAdapter;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.bean.OptionDetailBean;
import com.bradarel.konka.workorders.presenter.FaultPhenomenonPresenter;
import com.bradarel.konka.workorders.view.IFaultPhenomenonView;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

/**
 * des:故障现象/故障原因/维修方式的下一级选择
 */
public class NextDetailActivity extends CpBaseActivty implements IFaultPhenomenonView {

    /**
     * Stays null until ButterKnife.bind has run in onCreate.
     */
    @BindView(R.id.rv_next_detail)
    RecyclerView mRvNextDetail;

    /**
     * Holds a reference to mDetailList itself, so it only sees changes made to that same list
     * object followed by notifyDataSetChanged.
     */
    private OptionDetailAdapter mAdapter;
    /**
     * Rows now on screen, cleared and refilled in place at each level change; assigning a new list
     * here would leave the adapter showing stale rows. Row pos matches index pos in that level's
     * source list because both are filled from one child list in the same order.
     */
    private List<OptionDetailBean> mDetailList = new ArrayList<>();
    private List<FaultPhenomenonBean.DataBean> mDetailList1 = new ArrayList<>();
    /**
     * Raw second-level phenomenon nodes, looked up by row position when count is 2. Because addAll
     * appends, the position match holds only while this list starts out empty.
     */
    private List<FaultPhenomenonBean.DataBean.ChildrenListBeanX> mDetailList2 = new ArrayList<>();
    /**
     * Raw nodes of the level shown at count 3, looked up by row position to open the last level.
     */
    private List<FaultPhenomenonBean.DataBean.ChildrenListBeanX.ChildrenListBean> mDetailList3 = new ArrayList<>();
    private List<FaultReasonBean.DataBean> mDetailList4 = new ArrayList<>();
    /**
     * Raw fault-reason child nodes, filled by setFaultReasonInfo in the same order as the rows.
     */
    private List<FaultReasonBean.DataBean.ChildrenListBean> mDetailList5 = new ArrayList<>();
    private List<FixTypeBean.DataBean> mDetailList6 = new ArrayList<>();
    private List<FaultPhenomenonBean.DataBean.ChildrenListBeanX> mDetailList7 = new ArrayList<>();
    private List<FaultPhenomenonBean.DataBean.ChildrenListBeanX.ChildrenListBean> mDetailList8 = new ArrayList<>();

    private FaultPhenomenonPresenter mFaultPhenomenonPresenter;
    /**
     * 1 selects fault phenomenon, 2 fault reason and 3 fix type, matching the titles in initViews.
     * Any other value leaves the title unset, requests nothing and makes taps do nothing.
     */
    private int mDetailType;//列表的类型

    /**
     * Depth of the level on screen, starting at 1. A phenomenon or reason load raises it to 2
     * because the loaded rows are already children of the first root, and each drill-down in the
     * click handler raises it by one. Fix-type loads leave it untouched, and that branch does not
     * read it.
     */
    private int count = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_detail);
        // The order matters: binding must come first so mRvNextDetail exists in initViews.
        // initViews creates mAdapter, which initEvents registers on. initDatas runs last because
        // it reads mDetailType, which initViews sets.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // Requires the activity to be started with extras, since getExtras() is dereferenced
        // directly. A missing "detailType" reads as 0.
        supportTitleStatus(true);
        //获取列表类型
        mDetailType = getIntent().getExtras().getInt("detailType");
        //设置标题
        if (mDetailType == 1) {
            title.setTitle("故障现象", "");
        } else if (mDetailType == 2) {
            title.setTitle("故障原因", "");
        } else if (mDetailType == 3) {
            title.setTitle("维修方式", "");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(OkGo.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvNextDetail.setLayoutManager(linearLayoutManager);
        // Passes the shared mDetailList rather than a copy, so later in-place edits reach the
        // adapter.
        mAdapter = new OptionDetailAdapter(NextDetailActivity.this, mDetailList);
        mRvNextDetail.setAdapter(mAdapter);
    }

    @Override
    protected void initEvents() {
        // Only pos is used to pick the row; the type and child arguments are ignored.
        mAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                if (mDetailType == 1) {
                    if (count == 1) {
                        // At depth 1 the children come from mDetailList1 at the tapped position
                        // and are appended to mDetailList2 for the next level.
                        if ("T".equals(mDetailList.get(pos).getHasChildrenFlag())) {
                            mDetailList.clear();
                            for (int i = 0; i < mDetailList1.get(pos).getChildrenList().size(); i++) {
                                OptionDetailBean optionDetailBean = new OptionDetailBean();
                                optionDetailBean.setFaultTypeName(mDetailList1.get(pos).getChildrenList().get(i).getFaultTypeName());
                                optionDetailBean.setFaultTypeId(mDetailList1.get(pos).getChildrenList().get(i).getFaultTypeId());
                                // Concatenating with "" turns a null flag into the text "null",
                                // which is not "T", so such a row is treated as a leaf.
                                optionDetailBean.setHasChildrenFlag("" + mDetailList1.get(pos).getChildrenList().get(i).getHasChildrenFlag());
                                mDetailList.add(optionDetailBean);
                            }
                            // The first row's flag alone sets the adapter-wide has-next mark. For
                            // example, rows flagged T and F both get marked as having a next
                            // level.
                            if ("T".equals(mDetailList.get(0).getHasChildrenFlag())) {
                                mAdapter.setIsHasNext(true);
                            } else {
                                mAdapter.setIsHasNext(false);
                            }
                            mDetailList2.addAll(mDetailList1.get(pos).getChildrenList());
                            mAdapter.notifyDataSetChanged();
                            count++;
                        } else {
                            // Leaf reached: the name and the id are sent back under
                            // "mTvPhenomenon" and "mFaultTypeId", with the id turned into a string
                            // by concatenation.
                            String mTvPhenomenon = mDetailList.get(pos).getFaultTypeName();
                            String mFaultTypeId = "" + mDetailList.get(pos).getFaultTypeId();
                            Intent intent = new Intent();
                            intent.putExtra("mTvPhenomenon", mTvPhenomenon);
                            intent.putExtra("mFaultTypeId", mFaultTypeId);
                            setResult(Activity.RESULT_OK, intent);
                            // finish() only schedules the close, so the log line after it still
                            // runs.
                            finish();
                            DebugUtils.printlnLog(mFaultTypeId);
                        }
                    } else if (count == 2) {
                        // Usual entry point after loading. For example, the first root has
                        // children [A, B] shown as rows 0 and 1. Tapping row 1, flagged "T",
                        // replaces the rows with mDetailList2.get(1)'s children, copies those
                        // nodes into mDetailList3 and moves count to 3.
                        if ("T".equals(mDetailList.get(pos).getHasChildrenFlag())) {
                            mDetailList.clear();
                            for (int i = 0; i < mDetailList2.get(pos).getChildrenList().size(); i++) {
                                OptionDetailBean optionDetailBean = new OptionDetailBean();
                                optionDetailBean.setFaultTypeName(mDetailList2.get(pos).getChildrenList().get(i).getFaultTypeName());
                                optionDetailBean.setFaultTypeId(mDetailList2.get(pos).getChildrenList().get(i).getFaultTypeId());
                                optionDetailBean.setHasChildrenFlag("" + mDetailList2.get(pos).getChildrenList().get(i).getHasChildrenFlag());
                                mDetailList.add(optionDetailBean);
                            }
                            if ("T".equals(mDetailList.get(0).getHasChildrenFlag())) {
                                mAdapter.setIsHasNext(true);
                            } else {
                                mAdapter.setIsHasNext(false);
                            }
                            // Kept so that count 3 can find a tapped row's children by position.
                            mDetailList3.addAll(mDetailList2.get(pos).getChildrenList());
                            mAdapter.notifyDataSetChanged();
                            count++;
                        } else {
                            String mTvPhenomenon = mDetailList.get(pos).getFaultTypeName();
                            String mFaultTypeId = "" + mDetailList.get(pos).getFaultTypeId();
                            Intent intent = new Intent();
                            intent.putExtra("mTvPhenomenon", mTvPhenomenon);
                            intent.putExtra("mFaultTypeId", mFaultTypeId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            DebugUtils.printlnLog(mFaultTypeId);
                        }
                    } else if (count == 3) {
                        if ("T".equals(mDetailList.get(pos).getHasChildrenFlag())) {
                            mDetailList.clear();
                            for (int i = 0; i < mDetailList3.get(pos).getChildrenList().size(); i++) {
                                OptionDetailBean optionDetailBean = new OptionDetailBean();
                                optionDetailBean.setFaultTypeName(mDetailList3.get(pos).getChildrenList().get(i).getFaultTypeName());
                                optionDetailBean.setFaultTypeId(mDetailList3.get(pos).getChildrenList().get(i).getFaultTypeId());
                                optionDetailBean.setHasChildrenFlag("" + mDetailList3.get(pos).getChildrenList().get(i).getHasChildrenFlag());
                                mDetailList.add(optionDetailBean);
                            }
                            if ("T".equals(mDetailList.get(0).getHasChildrenFlag())) {
                                mAdapter.setIsHasNext(true);
                            } else {
                                mAdapter.setIsHasNext(false);
                            }
                            // No source list is filled here, because at count 4 every tap returns
                            // the tapped row.
                            mAdapter.notifyDataSetChanged();
                            count++;
                        } else {
                            String mTvPhenomenon = mDetailList.get(pos).getFaultTypeName();
                            String mFaultTypeId = "" + mDetailList.get(pos).getFaultTypeId();
                            Intent intent = new Intent();
                            intent.putExtra("mTvPhenomenon", mTvPhenomenon);
                            intent.putExtra("mFaultTypeId", mFaultTypeId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            DebugUtils.printlnLog(mFaultTypeId);
                        }
                    } else if (count == 4) {
                        // Deepest level: the tapped row is returned whatever its flag.
                        String mTvPhenomenon = mDetailList.get(pos).getFaultTypeName();
                        String mFaultTypeId = "" + mDetailList.get(pos).getFaultTypeId();
                        Intent intent = new Intent();
                        intent.putExtra("mTvPhenomenon", mTvPhenomenon);
                        intent.putExtra("mFaultTypeId", mFaultTypeId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        DebugUtils.printlnLog(mFaultTypeId);
                    }
                } else if (mDetailType == 2) {
                    if (count == 1) {
                        if ("T".equals(mDetailList.get(pos).getHasChildrenFlag())) {
                            mDetailList.clear();
                            for (int i = 0; i < mDetailList4.get(pos).getChildrenList().size(); i++) {
                                OptionDetailBean optionDetailBean = new OptionDetailBean();
                                optionDetailBean.setFaultTypeName(mDetailList4.get(pos).getChildrenList().get(i).getFaultReasonName());
                                optionDetailBean.setFaultTypeId(mDetailList4.get(pos).getChildrenList().get(i).getFaultReasonId());
                                optionDetailBean.setHasChildrenFlag("" + mDetailList4.get(pos).getChildrenList().get(i).getHasChildrenFlag());
                                mDetailList.add(optionDetailBean);
                            }
                            if ("T".equals(mDetailList.get(0).getHasChildrenFlag())) {
                                mAdapter.setIsHasNext(true);
                            } else {
                                mAdapter.setIsHasNext(false);
                            }
                            mDetailList5.addAll(mDetailList4.get(pos).getChildrenList());
                            mAdapter.notifyDataSetChanged();
                            count++;
                        } else {
                            String mTvReason = mDetailList.get(pos).getFaultTypeName();
                            String mFaultReasonId = "" + mDetailList.get(pos).getFaultTypeId();
                            Intent intent = new Intent();
                            intent.putExtra("mTvReason", mTvReason);
                            intent.putExtra("mFaultReasonId", mFaultReasonId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                            DebugUtils.printlnLog(mFaultReasonId);
                        }
                    } else if (count == 2) {
                        // After a reason load count is already 2, so this branch returns the
                        // tapped row whatever its flag, under "mTvReason" and "mFaultReasonId".
                        String mTvReason = mDetailList.get(pos).getFaultTypeName();
                        String mFaultReasonId = "" + mDetailList.get(pos).getFaultTypeId();
                        Intent intent = new Intent();
                        intent.putExtra("mTvReason", mTvReason);
                        intent.putExtra("mFaultReasonId", mFaultReasonId);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        DebugUtils.printlnLog(mFaultReasonId);
                    }
                } else if (mDetailType == 3) {
                    // Fix types form a flat list, so any tap returns the row. setFixTypeInfo
                    // stored the fix-type id in the faultTypeId slot, so it is read back from
                    // there.
                    String mTvStyle = mDetailList.get(pos).getFaultTypeName();
                    String mFixModeLookupCode = "" + mDetailList.get(pos).getFaultTypeId();
                    Intent intent = new Intent();
                    intent.putExtra("mTvStyle", mTvStyle);
                    intent.putExtra("mFixModeLookupCode", mFixModeLookupCode);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    DebugUtils.printlnLog(mFixModeLookupCode);
                }

            }
        });
    }

    @Override
    protected void initDatas() {
        // The presenter reports back through the IFaultPhenomenonView callbacks below.
        // rootSeriesId is sent as a string and reads as 0 when the extra is missing, giving "0".
        mFaultPhenomenonPresenter = new FaultPhenomenonPresenter(this);
        if (mDetailType == 1) {
            mFaultPhenomenonPresenter.getFaultPhenomenonData("" + getIntent().getExtras().getInt("rootSeriesId"));
        } else if (mDetailType == 2) {
            mFaultPhenomenonPresenter.getFaultReasonData("" + getIntent().getExtras().getInt("rootSeriesId"));
        } else if (mDetailType == 3) {
            // Fix types also need "faultReasonId", a string extra that Bundle.getString returns as
            // null when absent.
            mFaultPhenomenonPresenter.getFixTypeData("" + getIntent().getExtras().getInt("rootSeriesId"), getIntent().getExtras().getString("faultReasonId"));
        }
    }

    @Override
    public void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> list) {
        // An empty answer clears the rows and leaves count at 1.
        if (list.isEmpty()) {
            mDetailList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Only the first root entry is used. Its children become the visible rows and are kept, in
        // the same order, in mDetailList2 for lookups by position.
        mDetailList2.addAll(list.get(0).getChildrenList());
        mDetailList.clear();
        for (int i = 0; i < list.get(0).getChildrenList().size(); i++) {
            OptionDetailBean optionDetailBean = new OptionDetailBean();
            optionDetailBean.setFaultTypeName(list.get(0).getChildrenList().get(i).getFaultTypeName());
            optionDetailBean.setFaultTypeId(list.get(0).getChildrenList().get(i).getFaultTypeId());
            optionDetailBean.setHasChildrenFlag("" + list.get(0).getChildrenList().get(i).getHasChildrenFlag());
            mDetailList.add(optionDetailBean);
        }
        // Covers a first root with no children; in that case the adapter's has-next mark keeps its
        // previous value.
        if (mDetailList.size() != 0) {
            if ("T".equals(mDetailList.get(0).getHasChildrenFlag())) {
                mAdapter.setIsHasNext(true);
            } else {
                mAdapter.setIsHasNext(false);
            }
        }
        mAdapter.notifyDataSetChanged();

        // Moves count from 1 to 2, since the rows shown already sit one level below the root.
        count++;
    }

    @Override
    public void setFaultReasonInfo(List<FaultReasonBean.DataBean> list) {
        if (list.isEmpty()) {
            mDetailList.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }
        // As with phenomena, only the first root's children are shown; they are kept in
        // mDetailList5 in row order.
        mDetailList5.addAll(list.get(0).getChildrenList());
        mDetailList.clear();
        for (int i = 0; i < list.get(0).getChildrenList().size(); i++) {
            OptionDetailBean optionDetailBean = new OptionDetailBean();
            optionDetailBean.setFaultTypeName(list.get(0).getChildrenList().get(i).getFaultReasonName());
            optionDetailBean.setFaultTypeId(list.get(0).getChildrenList().get(i).getFaultReasonId());
            optionDetailBean.setHasChildrenFlag("" + list.get(0).getChildrenList().get(i).getHasChildrenFlag());
            mDetailList.add(optionDetailBean);
        }
        if (mDetailList.size() != 0) {
            if ("T".equals(mDetailList.get(0).getHasChildrenFlag())) {
                mAdapter.setIsHasNext(true);
            } else {
                mAdapter.setIsHasNext(false);
            }
        }
        mAdapter.notifyDataSetChanged();

        // With count at 2, the next tap in the reason branch returns that row directly.
        count++;

    }

    @Override
    public void setFixTypeInfo(List<FixTypeBean.DataBean> list) {
        // Unlike the other loads, this one shows every entry of the list, leaves count untouched
        // and never calls setIsHasNext.
        mDetailList6.addAll(list);
        mDetailList.clear();
        for (int i = 0; i < list.size(); i++) {
            OptionDetailBean optionDetailBean = new OptionDetailBean();
            // The fix-type name and id go into OptionDetailBean's fault-type fields, which the
            // adapter and the click handler read for every tree.
            optionDetailBean.setFaultTypeName(list.get(i).getFixTypeName());
            optionDetailBean.setFaultTypeId(list.get(i).getFixTypeId());
            optionDetailBean.setHasChildrenFlag("" + list.get(i).getHasChildrenFlag());
            mDetailList.add(optionDetailBean);
        }
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void setFaultPartInfo(List<FaultPartBean.DataBean> list) {

    }

}

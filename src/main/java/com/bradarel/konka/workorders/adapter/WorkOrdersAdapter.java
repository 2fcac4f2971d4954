/*
 * Shows a mixed list of work orders, with one row layout for FixArrayBean and WlArrayBean items
 * and a second layout for every other item, which is read as an MzArrayBean. onBindViewHolder
 * builds each row from the screen type passed to getCurrentType, the item's own status codes and
 * the logged-in department code, and tints the time label by how long ago the item was last
 * updated. All clickable views share one listener that each holder reads in its constructor, so
 * setOnClickListener must run before the first row is created. Checkbox choices live in a
 * position-keyed map and are reported through CheckListent, which must be set before any checkbox
 * click or any checkAll or clearAll call. On screen type 4, getTicket fetches a code image for fix
 * and Wl rows asynchronously.
 */
package com.bradarel.konka.workorders.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.StringUtil;
import com.bradarel.konka.other.utils.TimeUtils;
import com.bradarel.konka.workorders.bean.WorkOrdersBean;

import java.util.HashMap;
import java.util.List;

public class WorkOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mType;                 //订单类型
    private List<Object> mList;        //数据集合
    private Context mContext;           //上下文
    /**
     * Shared click handler for every row; holders read it once, in their constructors, so
     * replacing it later does not reach holders that already exist.
     */
    private View.OnClickListener listener;
    /**
     * Receives selection changes from checkbox clicks, checkAll and clearAll; it is used directly
     * in all three places, so it has to be set before any of them runs.
     */
    private CheckListent checkListent;

    /**
     * Each points at the holder currently being bound; every bind overwrites it, and it is read
     * only inside onBindViewHolder.
     */
    private ModuleHolder mModuleHolder;
    private CommonHolder mCommonHolder;
    /**
     * Selected rows, keyed by adapter position with the position also as the value; the keys are
     * indexes, not items, so they refer to whatever item sits at that index when read.
     */
    private HashMap<Integer, Integer> selectList = new HashMap<>();

    /**
     * Decides whether selection checkboxes are shown; it is applied only while binding, so a
     * change appears only after the rows are rebound.
     */
    private boolean isAll = true;

    /**
     * 默认构造
     *
     * @param context
     * @param list
     */
    public WorkOrdersAdapter(Context context, List<Object> list) {
        mContext = context;
        // The list is kept by reference, so later changes to it show up in getItemCount and
        // binding once the adapter is notified.
        mList = list;

    }

    public void setAll(boolean isAll) {
        this.isAll = isAll;
    }

    /**
     * A FixArrayBean or WlArrayBean item gets the common ordinal (0); any other item, null
     * included, gets the module ordinal (1), which onCreateViewHolder maps back to a layout.
     */
    public int getItemViewType(int position) {
        return (mList.get(position) instanceof WorkOrdersBean.DataBean.FixArrayBean)
                || (mList.get(position) instanceof WorkOrdersBean.DataBean.WlArrayBean)
                ? ITEM_TYPE.ITEM_TYPE_COMMON.ordinal() : ITEM_TYPE.ITEM_TYPE_MODULE.ordinal();

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty and gives 0 rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder class chosen here is what onBindViewHolder tests with instanceof to pick its
        // branch, so view type and holder class must stay paired.
        return viewType == ITEM_TYPE.ITEM_TYPE_MODULE.ordinal() ?
                new ModuleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_module_work_orders, null)) :
                new CommonHolder(LayoutInflater.from(mContext).inflate(R.layout.item_work_orders, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {


        // Each threshold falls back to a fixed value when its constant is 0; for example, with
        // REMINDEDBEGIN1 and REMINDEDBEGIN2 both at 0, the limits used below are 213 and 321.
        double remindedBegin1 = AppConstants.REMINDEDBEGIN1 == 0 ? 213 : AppConstants.REMINDEDBEGIN1;
        double remindedBegin2 = AppConstants.REMINDEDBEGIN2 == 0 ? 321 : AppConstants.REMINDEDBEGIN2;
        double remindedBegin3 = AppConstants.REMINDEDBEGIN3 == 0 ? 321 : AppConstants.REMINDEDBEGIN3;

        DebugUtils.printlnLog(remindedBegin1 + "=====状态栏时间");
        DebugUtils.printlnLog(remindedBegin2 + "=====状态栏时间");
        DebugUtils.printlnLog(remindedBegin3 + "=====状态栏时间");




        if (holder instanceof CommonHolder) {


            //---------------------根据类型显示相应的模块-----------------------------
            mCommonHolder = (CommonHolder) holder;

            // Hands the current position to ClickUtils for each view the holder registered with
            // addClickTo; holders are recycled, so this is redone on every bind.
            ClickUtils.setPos(mCommonHolder.itemView, position);

            ClickUtils.setPos(mCommonHolder.mTvOrderMid, position);

            ClickUtils.setPos(mCommonHolder.mTvOrderRight, position);

            ClickUtils.setPos(mCommonHolder.mTvPhone, position);
            ClickUtils.setPos(mCommonHolder.mTvOrderLeft, position);
            ClickUtils.setPos(mCommonHolder.mIvQcode, position);

            ClickUtils.setPos(mCommonHolder.mIvTop, position);


            if (isAll) {
                mCommonHolder.mCbOrder.setVisibility(View.VISIBLE);
            } else {
                mCommonHolder.mCbOrder.setVisibility(View.GONE);
            }


            // Only the last row shows the horizontal line; with 5 items, position 4 shows it and
            // positions 0 to 3 hide it.
            if (position == mList.size() - 1) {

                mCommonHolder.mViewLineH.setVisibility(View.VISIBLE);

            } else {

                mCommonHolder.mViewLineH.setVisibility(View.GONE);
            }



            // Checked state comes from the map, not from the recycled view, so a holder reused at
            // another position shows that position's own choice.
            if (selectList.containsKey(position)) {
                mCommonHolder.mCbOrder.setChecked(true);
            } else {
                mCommonHolder.mCbOrder.setChecked(false);
            }




            // A new listener is set on each bind so that its captured position matches the row now
            // shown. A CheckBox toggles before onClick runs, so isChecked already gives the new
            // state.
            mCommonHolder.mCbOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CheckBox view = (CheckBox) v;
                    if (view.isChecked()) {
                        selectList.put(position, position);
                    } else {
                        selectList.remove(position);
                    }

                    // Full selection is judged by count alone: with 4 items, 3 entries report
                    // false and 4 report true.
                    if (selectList.size() < mList.size()) {
                        checkListent.isAllSelect(false);
                    } else {
                        checkListent.isAllSelect(true);
                    }

                    // The adapter's own map is passed, not a copy, so the receiver sees later
                    // changes to it.
                    checkListent.isCount(selectList);

                }
            });




            // Screen types 0 to 5 set the button texts and visibility; any other type leaves the
            // row as its previous bind left it.
            if (mType == 0) {
                // Only KJ_14 and KJ_13 change the mid button here; for any other department code,
                // its visibility stays as the recycled view had it.
                if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                    mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                    mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                }
                mCommonHolder.mTvOrderMid.setText("驳回");
                mCommonHolder.mTvOrderRight.setText("派工");
                mCommonHolder.mTvOrderLeft.setVisibility(View.GONE);
                mCommonHolder.mTvOrderMid.setTextSize(16);
                mCommonHolder.mLlTotalPrice.setVisibility(View.GONE);
                mCommonHolder.mIvQcode.setVisibility(View.GONE);

            } else if (mType == 1) {
                //工单接受
                if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                    mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                } else if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                    mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                    mCommonHolder.mTvOrderMid.setTextSize(16);
                }


                mCommonHolder.mTvOrderMid.setText("驳回");
                mCommonHolder.mTvOrderRight.setText("接单");
                mCommonHolder.mTvOrderLeft.setVisibility(View.GONE);
                mCommonHolder.mLlTotalPrice.setVisibility(View.GONE);
                mCommonHolder.mIvQcode.setVisibility(View.GONE);
            } else if (mType == 2) {
                //预约
                mCommonHolder.mTvOrderRight.setText("确认预约");
                mCommonHolder.mTvOrderMid.setText("申请弃单");
                mCommonHolder.mTvOrderLeft.setVisibility(View.GONE);
                mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                mCommonHolder.mTvOrderMid.setTextSize(16);
                mCommonHolder.mLlTotalPrice.setVisibility(View.GONE);
                mCommonHolder.mIvQcode.setVisibility(View.GONE);
            } else if (mType == 3) {
                //上门维修
                mCommonHolder.mTvOrderRight.setText("上门确认");
                // On type 3, a Wl row gets the second repair label and no left button, while a fix
                // row gets the left button and the first label instead.
                if (mList.get(position) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                    mCommonHolder.mTvOrderLeft.setVisibility(View.GONE);
                    mCommonHolder.mTvOrderMid.setText("生成模组工单");
                    mCommonHolder.tvRepairType02.setVisibility(View.VISIBLE);
                    mCommonHolder.mTvRepairType.setVisibility(View.GONE);
                } else {
                    mCommonHolder.mTvOrderLeft.setVisibility(View.VISIBLE);
                    mCommonHolder.mTvOrderMid.setText("未完工跟踪");
                    mCommonHolder.tvRepairType02.setVisibility(View.GONE);
                    mCommonHolder.mTvRepairType.setVisibility(View.VISIBLE);
                }
                mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                mCommonHolder.mTvOrderMid.setTextSize(14);
                mCommonHolder.mLlTotalPrice.setVisibility(View.GONE);
                mCommonHolder.mIvQcode.setVisibility(View.GONE);
            } else if (mType == 4) {
                mCommonHolder.mTvOrderMid.setText("未完工跟踪");
                // On type 4, a Wl row shows only the right button, while a fix row also shows the
                // left and mid buttons.
                if (mList.get(position) instanceof WorkOrdersBean.DataBean.WlArrayBean) {
                    mCommonHolder.mTvOrderLeft.setVisibility(View.GONE);
                    mCommonHolder.mTvOrderRight.setText("回单");
                    mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                    mCommonHolder.tvRepairType02.setVisibility(View.VISIBLE);
                } else {
                    mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                    mCommonHolder.mTvOrderMid.setText("生成模组工单");
                    mCommonHolder.mTvOrderLeft.setVisibility(View.VISIBLE);
                    mCommonHolder.mTvOrderRight.setText("确认回单");
                    mCommonHolder.mTvOrderMid.setText("未完工跟踪");
                    mCommonHolder.tvRepairType02.setVisibility(View.GONE);
                    // The cast holds because a common row that is not a WlArrayBean is a
                    // FixArrayBean; the image is requested under type FIX with the fix id.
                    getTicket(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getFixId() + "", "FIX", mCommonHolder.mIvQcode);
                }

                mCommonHolder.mTvOrderMid.setTextSize(14);
                mCommonHolder.mLlTotalPrice.setVisibility(View.GONE);
                // This is set after both branches, so on type 4 the code image view is visible for
                // fix and Wl rows alike.
                mCommonHolder.mIvQcode.setVisibility(View.VISIBLE);
            } else if (mType == 5) {
                mCommonHolder.mTvOrderRight.setText("立即上缴");
                mCommonHolder.mTvOrderLeft.setVisibility(View.GONE);
                mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                mCommonHolder.mTvOrderMid.setTextSize(16);
                // On type 5 the price block is INVISIBLE rather than GONE, so it still takes up
                // its space in the row.
                mCommonHolder.mLlTotalPrice.setVisibility(View.INVISIBLE);
                mCommonHolder.mIvQcode.setVisibility(View.GONE);

                mCommonHolder.mTvRepairType.setVisibility(View.GONE);
            }

            // Runs after the type branch and overrides it, so the first repair label is hidden on
            // every fix row.
            if (mList.get(position) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                mCommonHolder.mTvRepairType.setVisibility(View.GONE);
            }


            if (mList.get(position) instanceof WorkOrdersBean.DataBean.FixArrayBean) {
                mCommonHolder.mTvFixNum.setText(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getFixNum());
                mCommonHolder.mTvBillCodeName.setText(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getBillCodeName());
                mCommonHolder.mTvPurchaserName.setText(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getPurchaserName());
                mCommonHolder.mTvPhone.setText(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getPurchaserMobile());
                mCommonHolder.mTvAddress.setText(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getAddress());
                // StringUtil turns the update time string into a time value, and TimeUtils formats
                // that value for display.
                mCommonHolder.mTvTime.setText(TimeUtils.converTime02(StringUtil.getStringToDate(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getLastUpdatedDateString())));
                if ("T".equals(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getEngFlag())) {
                    mCommonHolder.mTvEndFlag.setVisibility(View.VISIBLE);
                } else {
                    mCommonHolder.mTvEndFlag.setVisibility(View.GONE);
                }

                mCommonHolder.mTvFixTotalFee.setText("￥" + ((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getTotalFee());

                TimeUtils.converTime02(StringUtil.getStringToDate(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getLastUpdatedDateString()));
                // Elapsed value from the last update to now, as returned by
                // TimeUtils.getTToString; it is compared directly with the thresholds below.
                long mins = TimeUtils.getTToString(System.currentTimeMillis() - StringUtil.getStringToDate(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getLastUpdatedDateString()));

                DebugUtils.printlnLog(mins + "=====状态栏时间");

                // With thresholds 213 and 321, a value of 100 gets the plain background, 213 and
                // 321 both get the _ye background because the middle range is inclusive, and 322
                // gets the red one.
                if (mins < remindedBegin1) {
                    mCommonHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg));
                } else if (mins >= remindedBegin1 && mins <= remindedBegin2) {
                    mCommonHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_ye));
                } else {
                    mCommonHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_red));
                }


                DebugUtils.printlnLog(TimeUtils.converTime02(StringUtil.getStringToDate(((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getLastUpdatedDateString())));


                // A positive topId shows the coloured top icon; 0 or a negative value shows the
                // grey one.
                if (((WorkOrdersBean.DataBean.FixArrayBean) mList.get(position)).getTopId() > 0) {
                    mCommonHolder.mIvTop.setImageResource(R.mipmap.order_top);
                } else {
                    mCommonHolder.mIvTop.setImageResource(R.mipmap.order_top_grey);
                }


            } else if (mList.get(position) instanceof WorkOrdersBean.DataBean.WlArrayBean) {

                // Only type 4 shows the code image for a Wl row and requests it under type WL with
                // the Wl id; other types hide the view.
                if (mType == 4) {
                    mCommonHolder.mIvQcode.setVisibility(View.VISIBLE);
                    getTicket(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(position)).getWlId() + "", "WL", mCommonHolder.mIvQcode);
                } else {
                    mCommonHolder.mIvQcode.setVisibility(View.GONE);
                }


                WorkOrdersBean.DataBean.WlArrayBean data = (WorkOrdersBean.DataBean.WlArrayBean) mList.get(position);
                // Same elapsed-time rule and thresholds as fix rows, so Wl rows are tinted the
                // same way.
                long mins = TimeUtils.getTToString(System.currentTimeMillis() - StringUtil.getStringToDate(((WorkOrdersBean.DataBean.WlArrayBean) mList.get(position)).getLastUpdatedDateString()));

                DebugUtils.printlnLog(mins + "=====状态栏时间");

                if (mins < remindedBegin1) {
                    mCommonHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg));
                } else if (mins >= remindedBegin1 && mins <= remindedBegin2) {
                    mCommonHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_ye));
                } else {
                    mCommonHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_red));
                }


                mCommonHolder.mTvFixNum.setText(data.getWlNum());
                mCommonHolder.mTvBillCodeName.setText(data.getSeriesName());
                mCommonHolder.mTvPurchaserName.setText(data.getPurchaserName());
                mCommonHolder.mTvPhone.setText(data.getPurchaserMobile());
                mCommonHolder.mTvAddress.setText(data.getPurchaserAddress());

                if (data.getTopId() > 0) {
                    mCommonHolder.mIvTop.setImageResource(R.mipmap.order_top);
                } else {
                    mCommonHolder.mIvTop.setImageResource(R.mipmap.order_top_grey);
                }

                mCommonHolder.mTvRepairType.setVisibility(View.GONE);

                // ZX shows 自修; any other value, null included, shows 送修.
                if ("ZX".equals(data.getWlFixLookupCode())) {
                    mCommonHolder.tvRepairType02.setText("自修");
                } else {
                    mCommonHolder.tvRepairType02.setText("送修");
                }

                // A switch on a String needs a non-null status; a status not listed here leaves
                // the buttons as the type branch set them.
                switch (data.getWlStatusLookupCode()) {

                    case "ACCEPTED":
                        mCommonHolder.mTvOrderRight.setText("拖回确认");
                        mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                        break;
                    case "DRAG_BACKED":

                        // Self-repair items show 自修确认 and show the mid button only for KJ_13; all
                        // others show 寄分公司 with the mid button hidden.
                        if ("ZX".equals(data.getWlFixLookupCode())) {

                            mCommonHolder.mTvOrderRight.setText("自修确认");
                            if ("KJ_13".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                                mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                            } else {
                                mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                            }
                        } else {
                            mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                            mCommonHolder.mTvOrderRight.setText("寄分公司");
                        }


                        break;
                    case "SENT_NET":
                        mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                        mCommonHolder.mTvOrderRight.setText("网点收到");
                        break;
                    case "SENDING_PUR":
                        mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                        mCommonHolder.mTvOrderRight.setText("送回用户");
                        break;
                    case "SENT_COMP":
                        mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                        mCommonHolder.mTvOrderRight.setText("收到确认");
                        break;
                    case "COMP_RECEIVED":

                        // An empty or null result and the result D both show 维修确认; any other
                        // result shows 寄回网点.
                        if (TextUtils.isEmpty(data.getWlFixResult())) {
                            mCommonHolder.mTvOrderRight.setText("维修确认");
                        } else if ("D".equals(data.getWlFixResult())) {
                            mCommonHolder.mTvOrderRight.setText("维修确认");
                        } else {
                            mCommonHolder.mTvOrderRight.setText("寄回网点");
                        }

                        // Here the mid button shows only for KJ_14, the reverse of the DRAG_BACKED
                        // self-repair case, where only KJ_13 sees it.
                        if ("KJ_14".equals(AppState.getInstance().getLoginInfo().data.deptTypeId)) {
                            mCommonHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                        } else {
                            mCommonHolder.mTvOrderMid.setVisibility(View.GONE);
                        }
                        break;
                }
            }


        } else if (holder instanceof ModuleHolder) {


            // Every item routed to a module row is cast here before any check, so the list may
            // hold only FixArrayBean, WlArrayBean or MzArrayBean items; any other non-null item
            // fails this cast.
            WorkOrdersBean.DataBean.MzArrayBean data = (WorkOrdersBean.DataBean.MzArrayBean) mList.get(position);


            mModuleHolder = (ModuleHolder) holder;
            // Module rows hand positions only to the row, mid, right and top views, matching what
            // ModuleHolder registered.
            ClickUtils.setPos(mModuleHolder.itemView, position);
            ClickUtils.setPos(mModuleHolder.mTvOrderMid, position);
            ClickUtils.setPos(mModuleHolder.mTvOrderRight, position);
            ClickUtils.setPos(mModuleHolder.mIvTop, position);


            if (isAll) {
                mModuleHolder.mCbOrder.setVisibility(View.VISIBLE);
            } else {
                mModuleHolder.mCbOrder.setVisibility(View.GONE);
            }


            if (selectList.containsKey(position)) {
                mModuleHolder.mCbOrder.setChecked(true);
            } else {
                mModuleHolder.mCbOrder.setChecked(false);
            }


            mModuleHolder.mCbOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CheckBox view = (CheckBox) v;
                    if (view.isChecked()) {
                        selectList.put(position, position);
                    } else {
                        selectList.remove(position);
                    }

                    if (selectList.size() < mList.size()) {
                        checkListent.isAllSelect(false);
                    } else {
                        checkListent.isAllSelect(true);
                    }

                    checkListent.isCount(selectList);

                }
            });


            // Module rows handle only types 0, 1 and 4; for other types, their buttons keep the
            // previous bind's state. Hidden buttons are INVISIBLE, not GONE, so they keep their
            // space.
            if (mType == 0) {

                mModuleHolder.mTvOrderLeft.setVisibility(View.INVISIBLE);
                mModuleHolder.mTvOrderMid.setVisibility(View.INVISIBLE);
                mModuleHolder.mTvOrderRight.setText("派工");
            } else if (mType == 1) {
                mModuleHolder.mTvOrderLeft.setVisibility(View.INVISIBLE);
                mModuleHolder.mTvOrderMid.setVisibility(View.INVISIBLE);
                mModuleHolder.mTvOrderRight.setText("接单");

            } else if (mType == 4) {

                // An ACCEPTED module order shows only 确认回单; any other status shows both the 验收 and
                // 验收结束 buttons.
                if ("ACCEPTED".equals(data.getStatusLookupCode())) {

                    mModuleHolder.mTvOrderLeft.setVisibility(View.INVISIBLE);
                    mModuleHolder.mTvOrderMid.setVisibility(View.INVISIBLE);
                    mModuleHolder.mTvOrderRight.setText("确认回单");
                } else {
                    mModuleHolder.mTvOrderLeft.setVisibility(View.INVISIBLE);
                    mModuleHolder.mTvOrderMid.setVisibility(View.VISIBLE);
                    mModuleHolder.mTvOrderMid.setText("验收");
                    mModuleHolder.mTvOrderRight.setText("验收结束");
                }
            }


            if (mList.get(position) instanceof WorkOrdersBean.DataBean.MzArrayBean) {

                mModuleHolder.tvNumber.setText(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(position)).getMzNum());
                mModuleHolder.mTvTime.setText(TimeUtils.converTime02(StringUtil.getStringToDate(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(position)).getLastUpdatedDateString())));
                // These fields come from data, the same object that the casts in this block read.
                mModuleHolder.tvWlNum.setText(data.getMzMaterialCode());
                mModuleHolder.tvType.setText(data.getFixTypeCodeName());
                mModuleHolder.tvCause.setText(data.getWaiGuanChuPanCode());
                mModuleHolder.tvPhenomenon.setText(data.getFaultPhenomenaCode1());


                // Same elapsed-time rule and thresholds as common rows.
                long mins = TimeUtils.getTToString(System.currentTimeMillis() - StringUtil.getStringToDate(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(position)).getLastUpdatedDateString()));

                DebugUtils.printlnLog(mins + "=====状态栏时间");

                if (mins < remindedBegin1) {
                    mModuleHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg));
                } else if (mins >= remindedBegin1 && mins <= remindedBegin2) {
                    mModuleHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_ye));
                } else {
                    mModuleHolder.mTvTime.setBackground(mContext.getResources().getDrawable(R.drawable.shape_text_bg_red));
                }


                DebugUtils.printlnLog(TimeUtils.converTime02(StringUtil.getStringToDate(((WorkOrdersBean.DataBean.MzArrayBean) mList.get(position)).getLastUpdatedDateString())));


                // A positive topId shows the coloured top icon; otherwise the grey one is shown.
                if (((WorkOrdersBean.DataBean.MzArrayBean) mList.get(position)).getTopId() > 0) {
                    mModuleHolder.mIvTop.setImageResource(R.mipmap.order_top);
                } else {
                    mModuleHolder.mIvTop.setImageResource(R.mipmap.order_top_grey);
                }
            }


        }


    }


    /**
     * 得到当前工单类型
     *
     * @param type
     */
    public void getCurrentType(int type) {
        // Only stores the type; rows already bound keep their old buttons until the adapter is
        // notified.
        mType = type;
    }

    /**
     * 条目类型
     */
    private enum ITEM_TYPE {
        ITEM_TYPE_COMMON,                   //普通类型
        ITEM_TYPE_MODULE,                   //模组类型
    }

    public class CommonHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_bill_code_name)
        TextView mTvBillCodeName;
        @BindView(R.id.tv_purchaserName)
        TextView mTvPurchaserName;
        @BindView(R.id.tv_purchaser_telphone)
        TextView mTvPhone;
        @BindView(R.id.tv_address)
        TextView mTvAddress;
        @BindView(R.id.iv_top)
        ImageView mIvTop;
        @BindView(R.id.tv_end_flag)
        TextView mTvEndFlag;
        @BindView(R.id.iv_qcode)
        ImageView mIvQcode;

        @BindView(R.id.tv_order_left)
        TextView mTvOrderLeft;
        @BindView(R.id.tv_order_mid)
        TextView mTvOrderMid;
        @BindView(R.id.tv_order_right)
        TextView mTvOrderRight;


        @BindView(R.id.tv_fix_num)
        TextView mTvFixNum;
        @BindView(R.id.cb_order)
        CheckBox mCbOrder;
        @BindView(R.id.ll_total_price)
        LinearLayout mLlTotalPrice;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.view_line_h)
        View mViewLineH;


        @BindView(R.id.tv_repair_type)
        TextView mTvRepairType;
        @BindView(R.id.tv_repair_type02)
        TextView tvRepairType02;
        @BindView(R.id.tv_fix_total_fee)
        TextView mTvFixTotalFee;


        public CommonHolder(View itemView) {
            super(itemView);
            // The annotated fields stay null until this bind runs, so the click registration below
            // must follow it.
            ButterKnife.bind(this, itemView);
            // Each view is registered with its own number: 0 for the row, 1 for mid, 2 for right,
            // 3 for phone, 4 for left, 7 for the code image and 9 for the top icon.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);//操作的布局的点击

            ClickUtils.addClickTo(mTvOrderMid, getOnClickListener(), 1);
            ClickUtils.addClickTo(mTvOrderRight, getOnClickListener(), 2);

            ClickUtils.addClickTo(mTvPhone, getOnClickListener(), 3);

            ClickUtils.addClickTo(mTvOrderLeft, getOnClickListener(), 4);

            ClickUtils.addClickTo(mIvQcode, getOnClickListener(), 7);

            ClickUtils.addClickTo(mIvTop, getOnClickListener(), 9);

        }
    }


    public class ModuleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_left)
        TextView mTvOrderLeft;
        @BindView(R.id.tv_order_mid)
        TextView mTvOrderMid;
        @BindView(R.id.tv_order_right)
        TextView mTvOrderRight;
        @BindView(R.id.cb_order)
        CheckBox mCbOrder;
        @BindView(R.id.iv_top)
        ImageView mIvTop;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.tv_wlNum)
        TextView tvWlNum;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_cause)
        TextView tvCause;
        @BindView(R.id.tv_phenomenon)
        TextView tvPhenomenon;

        public ModuleHolder(View itemView) {
            super(itemView);
            // Binding must come before registration for the same reason as in CommonHolder.
            ButterKnife.bind(this, itemView);


            // Module rows use different codes: 0 row, 6 right and 8 mid. The listener can tell
            // module buttons from common ones by these codes. The top icon is 9, as in common rows.
            ClickUtils.addClickTo(itemView, getOnClickListener(), 0);//操作的布局的点击

            ClickUtils.addClickTo(mTvOrderRight, getOnClickListener(), 6);
            ClickUtils.addClickTo(mTvOrderMid, getOnClickListener(), 8);
            ClickUtils.addClickTo(mIvTop, getOnClickListener(), 9);


        }

    }


    /**
     * Call this before the RecyclerView creates holders; holders that already exist keep the
     * listener they read when they were built.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public View.OnClickListener getOnClickListener() {
        return listener;
    }


    /**
     * Must be set before the first checkbox click or any checkAll or clearAll call.
     */
    public void setCheckListent(CheckListent listent) {
        this.checkListent = listent;
    }

    /**
     * 全选
     */
    public void checkAll() {
        // Rebuilds the map with every index from 0 to size-1, so a list of 3 gives keys 0, 1 and
        // 2. It reports the count but not isAllSelect, then rebinds all rows so the checkboxes
        // match.
        selectList.clear();
        for (int i = 0; i < mList.size(); i++) {
            selectList.put(i, i);
        }
        checkListent.isCount(selectList);
        notifyDataSetChanged();
    }


    /**
     * 全不选
     */
    public void clearAll() {
        // Empties the map, reports it, and rebinds all rows so every checkbox shows unchecked.
        selectList.clear();
        checkListent.isCount(selectList);
        notifyDataSetChanged();
    }


    /**
     * isAllSelect is called only from checkbox clicks; isCount is called from those clicks and
     * from checkAll and clearAll.
     */
    public interface CheckListent {
        /**
         * 是否全选
         *
         * @param isAll
         */
        void isAllSelect(boolean isAll);

        /**
         * 选择的集合
         *
         * @param selectList
         */
        void isCount(HashMap<Integer, Integer> selectList);
    }


    private void getTicket(String value, String type, ImageView imageView) {

        // Request parameters: value is the order id as text and type is FIX or WL.
        HashMap<String, String> map = new HashMap<>();

        map.put("value", value);
        map.put("type", type);

        // The key joins type and id, so type FIX with value 57 gives FIX57. It is stored on the
        // view under the iv_qcode id so the reply can be matched to the view.
        final String key = type + value;
        imageView.setTag(R.id.iv_qcode, key);

        OkHttpUtils.getInstance().getMap("http://service.example/wx/temporaryQrCodeGenerateData.html", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);
                // The request is asynchronous; if the view was rebound to another order in the
                // meantime, its tag has changed and this late result is dropped.
                if (!key.equals(imageView.getTag(R.id.iv_qcode))) {
                    return;
                }
                // The returned data is appended to a fixed image address and loaded into the view
                // with Glide, using the adapter's context.
                Glide.with(mContext).load("https://mp.weixin.qq.com/cgi-bin/showqrcode?ticket=" + data).into(imageView);
            }

            // Failures are ignored, and the image view keeps whatever it showed before.
            @Override
            public void onError(String s) {

            }
        }, mContext);


    }

}

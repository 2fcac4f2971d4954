/*
 * Lets the user confirm a repair by choosing a settlement type and a repair result, each from a
 * list loaded as lookup data. initDatas fills two adapters, and item clicks copy the chosen
 * lookupCode into balanceFlag or wlFixResult. Tapping confirm checks that both are set and then
 * calls RejectTakeOrderPresenter.getWlConfirm. The presenter reads its inputs back through the
 * ILogisticsBasicInfoView getters. On success, setConfirmSuccess posts the integer 3 on EventBus
 * and closes the screen.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.workorders.adapter.ConfirmSelectAdapter;
import com.bradarel.konka.workorders.presenter.RejectTakeOrderPresenter;
import com.bradarel.konka.workorders.view.ILogisticsBasicInfoView;

import de.greenrobot.event.EventBus;

/**
 * 维修确认
 */

public class ConfirmSelectActivity extends CpBaseActivty implements ILogisticsBasicInfoView{

    /**
     * Hold the lists shown by the two adapters; item click positions index straight into their
     * data, so they must be the same lists the adapters display.
     */
    private BaseDataBean baseDataBean01;
    private BaseDataBean baseDataBean02;
    @BindView(R.id.recy_01)
    RecyclerView recy01;
    @BindView(R.id.recy_02)
    RecyclerView recy02;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private ConfirmSelectAdapter confirmSelectAdapter01;
    private ConfirmSelectAdapter confirmSelectAdapter02;

    private ImageView olImageView;
    private ImageView olImageView02;
    private String select01;
    private String select02;
    private int wlId;
    /**
     * Starts as the value from the intent, so a settlement type chosen earlier counts as selected
     * without a tap; a click replaces it.
     */
    private String balanceFlag;
    private String wlFixResult;
    private String wlFixLookupCode;
    private String transCarrier;
    private String transNum;
    private String transFee;
    private RejectTakeOrderPresenter rejectTakeOrderPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_select);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);

        // The presenter takes this activity as its view and pulls the request values through the
        // getters below.
        rejectTakeOrderPresenter=new RejectTakeOrderPresenter(this);
        title.setTitleText("维修确认");
        title.setLeftImage(R.mipmap.app_back);
        // wlId defaults to 0 when the intent lacks it, and getwlId then returns "0".
        wlId = getIntent().getExtras().getInt("wlId", 0);
        balanceFlag = getIntent().getExtras().getString("balanceFlag");
        confirmSelectAdapter01 = new ConfirmSelectAdapter();
        confirmSelectAdapter02 = new ConfirmSelectAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager linearLayoutManager02 = new LinearLayoutManager(this);
        linearLayoutManager02.setOrientation(LinearLayoutManager.VERTICAL);
        recy01.setLayoutManager(linearLayoutManager);
        recy02.setLayoutManager(linearLayoutManager02);

        recy01.setAdapter(confirmSelectAdapter01);
        recy02.setAdapter(confirmSelectAdapter02);
    }

    @Override
    protected void initEvents() {
        confirmSelectAdapter01.setOnClickItemListener(new ConfirmSelectAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position refers to baseDataBean01.data, so the settlement list must have
                // loaded before a row can be tapped.
                balanceFlag = baseDataBean01.data.get(position).lookupCode;

            }
        });
        confirmSelectAdapter02.setOnClickItemListener(new ConfirmSelectAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Indexes the filtered list stored in baseDataBean02, matching the rows the
                // adapter shows after one option was removed.
                wlFixResult = baseDataBean02.data.get(position).lookupCode;
            }
        });
    }

    @Override
    protected void initDatas() {
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        requestBaseDataUtils.gotoRequest02(this, "BALANCE_FLAG_AB", new OnBaseDataListener<BaseDataBean>() {
            @Override
            public void onNewData(BaseDataBean data) {
                baseDataBean01 = data;
                // The adapter gets the data before the null checks, so it may receive null.
                confirmSelectAdapter01.setBaseDataBean(data);
                if (null == baseDataBean01) {
                    return;
                }
                if (null == baseDataBean01.data) {
                    return;
                }
                // Preselects the row whose lookupCode equals the balanceFlag from the intent; for
                // example, a match at index 2 highlights the third row. With no match or a null
                // flag, nothing is selected.
                for (int i = 0; i < baseDataBean01.data.size(); i++) {

                    if (balanceFlag != null && balanceFlag.equals(baseDataBean01.data.get(i).lookupCode)) {
                        confirmSelectAdapter01.setSelectPosition(i);
                        break;
                    }
                }
            }

            @Override
            public void onError(String code) {
                showToask("获取结算类型失败！");
            }
        });

        requestBaseDataUtils.gotoRequest02(this, "WL_FIX_RESULT", new OnBaseDataListener<BaseDataBean>() {
            @Override
            public void onNewData(BaseDataBean data) {
                // status defaults to 1 when absent and decides which repair-result option is
                // hidden.
                int status=getIntent().getExtras().getInt("status",1);
                if (null == data) {
                    return;
                }
                if (null == data.data) {
                    return;
                }
                // With status 1, the "not repaired, swap and return" option is removed; otherwise
                // the "not repaired, send on for repair" option is removed. Only the first
                // matching entry goes, and the break stops the loop right after remove shifts the
                // indexes.
                if(status==1){
                    for (int i=0;i<data.data.size();i++){
                        if ("未修好换机寄回".equals(data.data.get(i).lookupTypeNameCN)){
                            data.data.remove(i);
                            break;
                        }
                    }
                }else {
                    for (int i=0;i<data.data.size();i++){
                        if ("未修好转送修".equals(data.data.get(i).lookupTypeNameCN)){
                            data.data.remove(i);
                            break;
                        }
                    }
                }
                // The list is stored and handed to the adapter only after filtering, so click
                // positions line up with the filtered rows.
                baseDataBean02 = data;
                confirmSelectAdapter02.setBaseDataBean(data);
            }

            @Override
            public void onError(String code) {
                showToask("获取维修结果失败！");
            }
        });
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:

                // Both choices are required. Because balanceFlag may already come from the intent,
                // often only the repair result needs a tap.
                if (!TextUtils.isEmpty(balanceFlag)) {
                    if (!TextUtils.isEmpty(wlFixResult)) {
                       rejectTakeOrderPresenter.getWlConfirm();
                    } else {
                        showToask("请选择维修结果！");
                    }

                } else {
                    showToask("请选择结算类型！");
                }

                break;
        }
    }

    @Override
    public String getwlId() {
        return wlId+"";
    }

    @Override
    public String getwlFixResult() {
        return wlFixResult;
    }

    @Override
    public String getwlFixLookupCode() {
        return wlFixLookupCode;
    }

    @Override
    public String gettransCarrier() {
        return transCarrier;
    }

    @Override
    public String gettransNum() {
        return transNum;
    }

    @Override
    public String gettransFee() {
        return transFee;
    }

    @Override
    public String getBalanceFlag() {
        return balanceFlag;
    }

    @Override
    public void setConfirmSuccess(boolean isSuccess) {

        showToask("确认成功！");
        EventBus.getDefault().post(3);
        finish();

    }
}

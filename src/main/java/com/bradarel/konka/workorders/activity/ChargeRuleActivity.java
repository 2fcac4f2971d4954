/*
 * Shows a charging-rule text for the balanceFlag and fixType extras by asking ChargeRulePresenter
 * for page 1. It renders the first returned entry as rich text.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.workorders.bean.ChargeRuleBean;
import com.bradarel.konka.workorders.presenter.ChargeRulePresenter;
import com.bradarel.konka.workorders.view.IChargeRuleView;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ChargeRuleActivity extends CpBaseActivty implements IChargeRuleView {
    private ChargeRulePresenter mChargeRulePresenter;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    /**
     * Never changed, so every request asks for page "1".
     */
    private int mPage = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charge_rule);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("收费规则", "");
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        mChargeRulePresenter = new ChargeRulePresenter(this);
        // Both extras are passed as they stand, and the page number is turned into a string.
        mChargeRulePresenter.getChargeRuleData(getIntent().getExtras().getString("balanceFlag"),getIntent().getExtras().getString("fixType"),""+mPage);
    }

    @Override
    public void setChargeRuleInfo(List<ChargeRuleBean.DataBean> dataBeanList) {
        // Only the first entry's pushcontent is shown, parsed by RichText into the content view.
        RichText.from(dataBeanList.get(0).getPushcontent()).into(mTvContent);

    }
}

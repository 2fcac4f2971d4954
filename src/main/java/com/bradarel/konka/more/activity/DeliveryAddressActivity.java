/*
 * Runs the delivery-address screen: it binds the layout, sets up a vertical list backed by
 * DeliveryAddressAdapter, and turns row clicks and the add button into navigation. onCreate calls
 * initViews, initEvents and then initDatas, so the layout manager is in place before the adapter
 * is attached. Every route to AddBuyPersonActiviy passes an int "type" extra: 1 from the add
 * button, 2 from a row's edit action, where name, phone and address strings are also sent. A row's
 * delete action opens a confirmation dialog instead of navigating.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.activity.AddBuyPersonActiviy;
import com.bradarel.konka.more.adapter.DeliveryAddressAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 收货地址
 */

public class DeliveryAddressActivity extends CpBaseActivty {

    /**
     * ButterKnife fills these fields in onCreate, so they stay null until bind has run.
     */
    @BindView(R.id.recy_content)
    RecyclerView recyContent;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    private DeliveryAddressAdapter deliveryAddressAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_address);
        // bind must come after setContentView because it looks these ids up in the inflated
        // layout; the init calls below would hit null views if run earlier.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("收货地址");
        title.setLeftImage(R.mipmap.app_back);
        // RecyclerView lays out no rows without a layout manager, so one is set before initDatas
        // attaches the adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyContent.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {
        // The adapter starts with an empty list; no rows appear until it is given data.
        deliveryAddressAdapter = new DeliveryAddressAdapter(this,new ArrayList<>());
        deliveryAddressAdapter.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int clickType, int position, int childNum) {
                // clickType picks the action: 2 edits a row and 3 deletes one; any other value
                // does nothing. The position and childNum arguments are not read here.
                switch (clickType){
                    case 2:
                        //编辑收货地址
                        Bundle bundle=new Bundle();
                        // Type 2 marks an edit; the three string extras are what the opened screen
                        // receives for the address being edited.
                        bundle.putInt("type",2);
                        bundle.putString("name","张三");
                        bundle.putString("phone","13800000000");
                        bundle.putString("address","示例省示例市示例区示例路1号");
                        openActivity(AddBuyPersonActiviy.class,bundle);
                        break;
                    // Deletion is only confirmed through a dialog whose commit callback receives
                    // the user's choice.
                    case 3:
                        //删除收货地址
                        DialogUtils.showSettingTipDialog(DeliveryAddressActivity.this, "确认删除？", "确认", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {

                            }
                        });
                        break;
                }
            }
        });
        // The empty-state view, add button and refresh layout are given to the adapter before it
        // is attached to the list.
        deliveryAddressAdapter.setEmpty(llEmpty,llAdd,smartRefresh);
        recyContent.setAdapter(deliveryAddressAdapter);
    }

    /**
     * The title bar's right-side click closes this screen.
     */
    @Override
    public void onRightClick(View v) {
        finish();
    }

    /**
     * Opens the same screen as edit, but with type 1 and no other extras.
     */
    @OnClick(R.id.ll_add)
    public void onViewClicked() {
        //新增地址
        Bundle bundle=new Bundle();
        bundle.putInt("type",1);
        openActivity(AddBuyPersonActiviy.class,bundle);
    }
}

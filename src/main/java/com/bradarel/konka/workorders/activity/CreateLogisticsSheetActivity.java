/*
 * Creates a logistics sheet for a work order. initViews copies the product and customer details
 * from the intent extras into the text views and keeps fixId and lastUpdatedDateString. It also
 * keeps the isDragBackSelf flag in step with the rbFree button. Tapping the commit view asks
 * CreateLogisticsSheetPresenter to submit the sheet, using this activity's getters as inputs. A
 * successful result closes the order detail screen if it is open, broadcasts a MyEvents message
 * and finishes.
 */
package com.bradarel.konka.workorders.activity;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.workorders.presenter.CreateLogisticsSheetPresenter;
import com.bradarel.konka.workorders.view.ICreateLogisticsSheetView;

import com.bradarel.konka.workorders.event.MyEvents;

import de.greenrobot.event.EventBus;

public class CreateLogisticsSheetActivity extends CpBaseActivty implements ICreateLogisticsSheetView {

    /**
     * fixNum is only displayed, in tvFixId, while fixId is what getFixId returns for the request.
     */
    private String fixNum;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_character)
    TextView tvCharacter;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_fixId)
    TextView tvFixId;
    @BindView(R.id.rb_cost)
    RadioButton rbCost;
    @BindView(R.id.rb_free)
    RadioButton rbFree;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.rg_live_price)
    RadioGroup rgLivePrice;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    private CreateLogisticsSheetPresenter createLogisticsSheetPresenter;
    private String fixId;
    private String lastUpdatedDateString;
    private String seriesName;
    private String productName;
    private String name;
    private String phone;
    private String address;
    private String isDragBackSelf="F";//选中 rbFree 时为 T，默认 F

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_logistics_sheet);
        ButterKnife.bind(this);
        // Pan mode moves the window so that a focused input stays visible above the keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("生成物流单", "");
        Bundle mBundle = getIntent().getExtras();

        // Bundle keys are case-sensitive, so the caller must send exactly "Address" and "fixnum"
        // as written here; a missing key leaves the field null.
        lastUpdatedDateString = mBundle.getString("lastUpdatedDateString");
        seriesName = mBundle.getString("seriesName");
        productName = mBundle.getString("productName");
        name = mBundle.getString("name");
        phone = mBundle.getString("phone");
        address = mBundle.getString("Address");
        fixId = mBundle.getString("fixId");
        fixNum = mBundle.getString("fixnum");

        tvNumber.setText(seriesName);
        tvCharacter.setText(productName);
        tvName.setText(name);
        tvPhone.setText(phone);
        tvAddress.setText(address);
        tvFixId.setText(fixNum);

        // The presenter is built in initViews because initDatas is empty; a commit before this
        // line runs would have no presenter.
        createLogisticsSheetPresenter = new CreateLogisticsSheetPresenter(this);

        // Only rbFree has a listener, so the flag follows rbFree's checked state alone: checked
        // gives "T", and unchecked gives "F".
        rbFree.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    isDragBackSelf="T";
                else
                    isDragBackSelf="F";
            }
        });
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    public String getFixId() {
        return fixId;
    }

    @Override
    public String getIsDragBackSelf() {
        return isDragBackSelf;
    }

    @Override
    public String getLastUpdatedDateString() {
        return lastUpdatedDateString;
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        if (isSuccess) {
            showToask("创建物流单成功！");
            // The order detail screen is closed if it is open, and the "待确认成功" MyEvents lets the
            // 待确认 list reload before this screen finishes.
            if (AppManager.isWorkOrderDetailActivity())
                AppManager.finishActivityclass(WorkOrderDetailActivity.class);
            MyEvents myEvents = new MyEvents();
            myEvents.setMyMsg("待确认成功");
            EventBus.getDefault().post(myEvents);
            finish();
        }
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        createLogisticsSheetPresenter.getCreateLogisticsSheetData();
    }
}

/*
 * Runs a filter step where the user chooses a product series from a grid, enters a price and picks
 * a purchase date, then moves on to ProductBuyActivity. The series names and codes come from the
 * "YB_PRODUCT_SERIES" base data request and arrive through setBaseData. They are kept in two
 * parallel lists, and the adapter's selected position indexes both. On confirm, if
 * AppManager.isProductBuyActivity() is true, the choice returns to the caller with result 1010;
 * otherwise a new ProductBuyActivity opens. The "pos" extra picks between the path that forwards
 * the purchaser details (pos 0 or absent) and the path that passes "pos" along. The activity
 * listens on EventBus for "incrementFisnish001" and finishes when it arrives.
 */
package com.bradarel.konka.increment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bradarel.konka.R;
import com.bradarel.konka.increment.adapter.FiltrateAdapter;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.view.IBaseDataView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Calendar;

public class FiltrateProductActivity extends CpBaseActivty implements IBaseDataView {
    @BindView(R.id.gridView)
    GridView gridView;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.ll_selectDate)
    LinearLayout llSelectDate;
    @BindView(R.id.tv_rest)
    TextView tvRest;
    private FiltrateAdapter filtrateAdapter;
    /**
     * arrayList holds series display names and arrayListCode holds the matching lookup codes, with
     * the same entry at the same index.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListCode = new ArrayList<>();
    /**
     * Holds the "pos" extra. It stays 0 when the key is absent and selects the branch taken on
     * confirm.
     */
    private int type=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtrate_product);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the finish event reaches this screen
        // only while it exists.
        EventBus.getDefault().register(this);

        initViews();
        initEvents();
        initDatas();
    }
    @Subscribe
    public void onEventMainThread(String myInfo) {
        if ("incrementFisnish001".equals(myInfo)){
            finish();
        }
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("筛选");
        Bundle bundle=getIntent().getExtras();
        // Dereferences the extras directly, so the launching intent must carry a bundle, even an
        // empty one.
        if (bundle.containsKey("pos")){
            type= bundle.getInt("pos",0);
        }
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        RequestBaseDataUtils mBaseDataUtils = new RequestBaseDataUtils();
        // This view is passed as the callback, so the results come back through setBaseData, which
        // fills the lists and hands them to the adapter.
        mBaseDataUtils.gotoRequest(this,"YB_PRODUCT_SERIES",this);
        filtrateAdapter = new FiltrateAdapter();
        gridView.setAdapter(filtrateAdapter);
    }

    @OnClick({R.id.tv_confirm,R.id.tv_rest,R.id.ll_selectDate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Checks run in order: price, then date, then series, and each failure shows its
                // own toast. The price is only checked for being non-empty and is never parsed as
                // a number.
                if (!TextUtils.isEmpty(etPrice.getText().toString())){
                    if (!TextUtils.isEmpty(tvDate.getText().toString())){
                        if (type==0){
                            // When this returns true the choice is returned to the caller rather
                            // than opening another ProductBuyActivity.
                            if (AppManager.isProductBuyActivity()){
                                if (arrayList.size() > 0) {
                                    Intent outData=new Intent();
                                    // The same selected position indexes both lists, so the name
                                    // and the code come from one base data entry. Appending ""
                                    // turns the code into a String.
                                    outData.putExtra("series_name", arrayList.get(filtrateAdapter.getSelectPosition()));
                                    outData.putExtra("sku_code", arrayListCode.get(filtrateAdapter.getSelectPosition()) + "");
                                    outData.putExtra("price_lower_limit", etPrice.getText().toString());
                                    outData.putExtra("buyDate", tvDate.getText().toString());
                                    setResult(1010,outData);
                                    finish();
                                } else {
                                    showToask("未选择系列");
                                }
                            }else{
                                Bundle bundle=new Bundle();
                                if (arrayList.size()>0){
                                    bundle.putString("series_name",arrayList.get(filtrateAdapter.getSelectPosition()));
                                    bundle.putString("price_lower_limit",etPrice.getText().toString());
                                    bundle.putString("buyDate",tvDate.getText().toString());
                                    bundle.putString("sku_code", arrayListCode.get(filtrateAdapter.getSelectPosition()) + "");
                                    // Copies the purchaser and product keys from the incoming
                                    // extras, such as those AddBuyPersonActiviy sends. Any key
                                    // that is absent is forwarded as null.
                                    bundle.putString("purchaserName",getIntent().getExtras().getString("purchaserName"));
                                    bundle.putString("purchaserSex",getIntent().getExtras().getString("purchaserSex"));
                                    bundle.putString("purchaserMobile",getIntent().getExtras().getString("purchaserMobile"));
                                    bundle.putString("address",getIntent().getExtras().getString("address"));
                                    bundle.putString("appAddress",getIntent().getExtras().getString("appAddress"));
                                    bundle.putString("fix_num",getIntent().getExtras().getString("fix_num"));
                                    bundle.putString("fixId",getIntent().getExtras().getString("fixId"));
                                    bundle.putString("seriesId",getIntent().getExtras().getString("seriesId"));
                                    bundle.putString("seriesNameBanner",getIntent().getExtras().getString("seriesNameBanner"));
                                    bundle.putString("productName",getIntent().getExtras().getString("productName"));
                                    bundle.putString("emeiNum",getIntent().getExtras().getString("emeiNum"));

                                    openActivity(ProductBuyActivity.class, bundle);
                                }else{
                                    showToask("未选择系列");
                                }
                            }

                        }else{
                            if (AppManager.isProductBuyActivity()){
                                if (arrayList.size() > 0) {
                                    Intent outData=new Intent();
                                    outData.putExtra("series_name", arrayList.get(filtrateAdapter.getSelectPosition()));
                                    outData.putExtra("sku_code", arrayListCode.get(filtrateAdapter.getSelectPosition()) + "");
                                    outData.putExtra("price_lower_limit", etPrice.getText().toString());
                                    outData.putExtra("buyDate", tvDate.getText().toString());
                                    // Unlike the pos 0 path, this result includes "pos" with the
                                    // value this screen was opened with.
                                    outData.putExtra("pos",type);
                                    setResult(1010,outData);
                                    finish();
                                } else {
                                    showToask("未选择系列");
                                }
                            }else{
                                // This path sends only the filter values and "pos"; no purchaser
                                // details are forwarded.
                                if (arrayList.size()>0){
                                    Bundle bundle=new Bundle();
                                    bundle.putString("series_name",arrayList.get(filtrateAdapter.getSelectPosition()));
                                    bundle.putString("sku_code", arrayListCode.get(filtrateAdapter.getSelectPosition()) + "");
                                    bundle.putString("price_lower_limit",etPrice.getText().toString());
                                    bundle.putString("buyDate",tvDate.getText().toString());
                                    bundle.putInt("pos",type);
                                    openActivity(ProductBuyActivity.class, bundle);
                                }else{
                                    showToask("未选择系列");
                                }
                            }
                        }
                    }else{
                        showToask("请选择购机日期！");
                    }
                }else{
                    showToask("请输入价格！");
                }
                break;
            case R.id.ll_selectDate:
                showSelectDate();
                break;
            case R.id.tv_rest:
                // The reset clears the price and date and moves the selection back to the first
                // series; the loaded lists stay as they are.
                etPrice.setText("");
                tvDate.setText("");
                filtrateAdapter.setSelectPosition(0);
                break;
        }
    }

    /**
     * A new picker is built on each call, limited to dates from 1980-01-01 through today and
     * starting on today. The chosen date is written to tvDate as "year-month-day" using the
     * strings the picker supplies.
     */
    public void showSelectDate(){
        View view = LayoutInflater.from(FiltrateProductActivity.this).inflate(R.layout.layout_picker_titleview, null);
        TextView title=(TextView)view.findViewById(R.id.tv_title);
        title.setText("选择日期");
        DatePicker picker = new DatePicker(FiltrateProductActivity.this);
        picker.setRangeStart(1980, 1, 1);

        Calendar c = Calendar.getInstance();
        int year=c.get(Calendar.YEAR);//获取年份
        // Calendar.MONTH counts from 0, so 1 is added to match the picker's 1-based months; for
        // example, a raw value of 2 becomes month 3.
        int month=c.get(Calendar.MONTH)+1;//获取月份
        int date=c.get(Calendar.DATE);//获取日
        picker.setRangeEnd(year, month, date);
        picker.setSelectedItem(year, month, date);
        picker.setAnimationStyle(R.style.ButtomInOutAnim);
        picker.setTitleView(view);
        picker.setTopHeight(50);
        picker.setTextColor(getResources().getColor(R.color.color_444444));
        picker.setLineColor(getResources().getColor(R.color.color_444444));
        picker.setSubmitText("");
        picker.setCancelText("");
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                tvDate.setText(year+"-"+month+"-"+day);
            }
        });
        picker.show();
    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // If data is null the lists stay empty and confirm shows "未选择系列". Each call appends to the
        // lists without clearing them first.
        if (baseData.data!=null){
            for (int i=0;i<baseData.data.size();i++){
                BaseDataBean.DataEntity dataEntity=baseData.data.get(i);
                arrayList.add(dataEntity.lookupTypeNameCN);
                arrayListCode.add(dataEntity.lookupCode);
            }
            filtrateAdapter.setArrayList(arrayList);
        }
    }

    @Override
    protected void onDestroy() {
        // This unregister pairs with the register in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

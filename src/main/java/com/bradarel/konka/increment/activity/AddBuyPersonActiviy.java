/*
 * Runs a form screen that collects a purchaser's name, phone, region and street address, and then
 * passes them on. The integer "type" extra from the launching intent sets the title, prefills the
 * fields for types 2 and 4, and decides where a commit goes. Type 3 goes on to RecordActivity.
 * Otherwise, unless the "commit" extra is nonzero or the type is 4, it goes on to
 * FiltrateProductActivity; in those two cases it returns result 1012 to the caller. One shared
 * text watcher enables the commit button only while all four fields are non-empty. The activity
 * registers on EventBus in onCreate, unregisters in onDestroy, and finishes when the string event
 * "incrementFisnish001" arrives.
 */
package com.bradarel.konka.increment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

import com.bradarel.konka.AppConstants;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.presenter.AddBuyPersonPresenter;
import com.bradarel.konka.increment.view.IAddBuyPersonView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.StringUtil;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class AddBuyPersonActiviy extends CpBaseActivty implements TextWatcher, IAddBuyPersonView {
    @BindView(R.id.et_person)
    EditText etPerson;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    private AddressPicker addressPicker;
    private AddBuyPersonPresenter addBuyPersonPresenter;
    /**
     * Holds the "type" extra. Values 0 to 4 each get their own title and setup in initDatas, and
     * any other value keeps the title set in initViews.
     */
    private int type;
    /**
     * The names and ids are written only by the address picker listener, so the presenter getters
     * return null until a region is picked. selectAddress always holds the region as comma-joined
     * "province,city,county".
     */
    private String provinceName,provinceId,
                   cityName,cityId,
                   countyName,countyId,
                   selectAddress;//选中的地址
    /**
     * ButterKnife must bind before initViews touches the views. initDatas runs after initViews so
     * that the title chosen by type replaces the default title.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_buy_person_activiy);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initViews();
        initEvents();
        initDatas();
    }



    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("添加购买人");
        // The visible region joins the parts with no separator, while selectAddress keeps commas
        // so it can be split later. For example, parts "A", "B" and "C" show as "ABC" and are
        // stored as "A,B,C".
        tvSelect.setText(AppConstants.CURPROVINCE + AppConstants.CURCITY + AppConstants.CURDISTRICT);
        selectAddress=AppConstants.CURPROVINCE+","+AppConstants.CURCITY+","+AppConstants.CURDISTRICT;


    }

    @Override
    protected void initEvents() {
        // All four fields share this watcher, and afterTextChanged rechecks every field whichever
        // one changed. tvSelect is included so that picking a region also re-evaluates the button.
        etAddress.addTextChangedListener(this);
        etPerson.addTextChangedListener(this);
        etPhone.addTextChangedListener(this);
        tvSelect.addTextChangedListener(this);
    }

    @Override
    protected void initDatas() {
        addBuyPersonPresenter = new AddBuyPersonPresenter(this);
        // The launching intent must carry extras, because the bundle is dereferenced directly. A
        // missing "type" key reads as 0, so the screen behaves as "add purchaser".
        Bundle bundle = getIntent().getExtras();
         type = bundle.getInt("type");
        if (type == 0){//添加购买人
            title.setTitleText("添加购买人");
        }else if (type == 1){//添加收货地址
            // In type 1 the title's right text "完成" takes the place of the hidden commit button.
            // It starts dimmed, and afterTextChanged brightens it once every field is filled.
            title.setTitleText("添加收货地址");
            title.setRightText("完成");
            title.rightText.setTextColor(Color.parseColor("#50ffffff"));
            tv_commit.setVisibility(View.GONE);
        }else if(type ==2){
            title.setTitleText("编辑收货地址");
            etPerson.setText(bundle.getString("name"));
            etAddress.setText(bundle.getString("address"));
            etPhone.setText(bundle.getString("phone"));
        }else if(type ==3){
            title.setTitleText("填写购买人信息");
        }else if(type ==4){
            title.setTitleText("修改购买人信息");
            String appAddress=bundle.getString("appAddress");
            etPerson.setText(bundle.getString("name"));
            if(!TextUtils.isEmpty(appAddress)){
                String addressList[]=appAddress.split(",", 4);
                // With fewer than four parts, both fields keep their defaults. A street containing
                // a comma is kept whole, without the trailing ",APP".
                if(addressList.length>=4){
                    tvSelect.setText(addressList[0]+addressList[1]+addressList[2]);
                    selectAddress=addressList[0]+","+addressList[1]+","+addressList[2];
                    String street=addressList[3];
                    etAddress.setText(street.endsWith(",APP")?street.substring(0,street.length()-4):street);
                }
            }
            etPhone.setText(bundle.getString("phone"));
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only the phone format is checked here; the button state already ensures the
                // other fields are non-empty.
                if (StringUtil.isMobile(etPhone.getText().toString())){
                    if (type ==3){
                        // Type 3 adds the purchaser fields to the launching extras, so whatever
                        // keys the caller supplied also reach RecordActivity.
                        Bundle bundle2=getIntent().getExtras();
                        bundle2.putString("purchaserName",etPerson.getText().toString());
                        // Sex is always sent as the fixed value "男"; the form has no field for it.
                        bundle2.putString("purchaserSex","男");
                        bundle2.putString("purchaserMobile",etPhone.getText().toString());
                        bundle2.putString("address",tvSelect.getText().toString() + etAddress.getText());
                        // appAddress uses the "province,city,county,street,APP" layout that
                        // initDatas parses for type 4. For example, selectAddress "A,B,C" with
                        // street "X" gives "A,B,C,X,APP".
                        bundle2.putString("appAddress",selectAddress+","+etAddress.getText().toString()+",APP");
                        openActivity(RecordActivity.class,bundle2);
                    }else{
                        // Types 0, 1 and 2 reach this check. With no "commit" extra and a type
                        // other than 4, the data goes forward to the filter screen with empty
                        // fix_num and fixId; otherwise it is returned to the caller.
                        if (getIntent().getExtras().getInt("commit",0)==0&&type!=4){ //购买人信息界面填写提报单信息提交

                            Bundle bundle=new Bundle();
                            bundle.putString("purchaserName",etPerson.getText().toString());
                            bundle.putString("purchaserSex","男");
                            bundle.putString("purchaserMobile",etPhone.getText().toString());
                            bundle.putString("appAddress",selectAddress+","+etAddress.getText().toString()+",APP");
                            bundle.putString("address",tvSelect.getText().toString() + etAddress.getText().toString());
                            bundle.putString("fix_num","");
                            bundle.putString("fixId","");
                            openActivity(FiltrateProductActivity.class,bundle);
                        }else{
                            Intent outData =new Intent();
                            outData.putExtra("purchaserName",etPerson.getText().toString());
                            outData.putExtra("purchaserSex","男");
                            outData.putExtra("purchaserMobile",etPhone.getText().toString());
                            outData.putExtra("appAddress",selectAddress+","+etAddress.getText().toString()+",APP");
                            outData.putExtra("address",tvSelect.getText().toString() + etAddress.getText().toString());
                            outData.putExtra("fix_num","");
                            outData.putExtra("fixId","");
                            // The data goes back to the caller under result code 1012, and the
                            // screen closes.
                            setResult(1012,outData);
                            finish();
                        }

                    }
                    }else{
                    showToask("请输入正确的手机号！");
                }
                break;
            case R.id.tv_select:
                getAddressDialog();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs after an edit to any watched field, including a region pick that sets tvSelect. The
     * button and the title's right text switch together, so they always show the same enabled
     * state.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(etAddress.getText().toString())
                && !TextUtils.isEmpty(etPerson.getText().toString())
                &&!TextUtils.isEmpty(etPhone.getText().toString())
                &&!TextUtils.isEmpty(tvSelect.getText().toString())){
            tv_commit.setEnabled(true);
            title.rightText.setTextColor(getResources().getColor(R.color.theme_white));
        }else {
            tv_commit.setEnabled(false);
            title.rightText.setTextColor(Color.parseColor("#50ffffff"));
        }
    }



    /**
     * The picker is built once and cached, so city.json is read and parsed only on the first
     * successful call. If anything in the try block throws, the stack trace is printed, nothing is
     * shown, and addressPicker stays null, so the next tap tries again.
     */
    public void getAddressDialog() {
        //地址选择器
        if (addressPicker == null) {
            View view = LayoutInflater.from(AddBuyPersonActiviy.this).inflate(R.layout.layout_picker_titleview, null);
            TextView title=(TextView)view.findViewById(R.id.tv_title);
            title.setText("选择区域");
            try {
                InputStreamReader isr = new InputStreamReader(getResources().getAssets().open("city.json"), "UTF-8");
                BufferedReader br = new BufferedReader(isr);
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops the line breaks, so the JSON text is rebuilt as a single line,
                // which the parser accepts.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                br.close();
                isr.close();
                org.json.JSONArray array = new org.json.JSONArray(builder.toString());
                ArrayList<Province> arrayList1 = new ArrayList<>();
                // Each province entry needs "areaName", "areaId" and "cities". Each city needs
                // "areaName", "areaId" and "counties", and each county needs "areaName" and
                // "areaId". A missing key throws and ends the whole build.
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONArray jsonArray = array.getJSONObject(i).getJSONArray("cities");
                    Province province = new Province();
                    province.setAreaName(array.getJSONObject(i).getString("areaName"));
                    province.setAreaId(array.getJSONObject(i).getString("areaId"));
                    ArrayList<City> arrayListCity = new ArrayList<>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        City city = new City();
                        // Each city stores its parent province's areaId, and each county stores
                        // its parent city's areaId, so the picker can link the levels.
                        city.setProvinceId(array.getJSONObject(i).getString("areaId"));
                        city.setAreaId(jsonArray.getJSONObject(j).getString("areaId"));
                        city.setAreaName(jsonArray.getJSONObject(j).getString("areaName"));
                        List<County> list = new ArrayList<>();
                        for (int x = 0; x < jsonArray.getJSONObject(j).getJSONArray("counties").length(); x++) {
                            County county = new County();
                            county.setCityId(jsonArray.getJSONObject(j).getString("areaId"));
                            county.setAreaId(jsonArray.getJSONObject(j).getJSONArray("counties").getJSONObject(x).getString("areaId"));
                            county.setAreaName(jsonArray.getJSONObject(j).getJSONArray("counties").getJSONObject(x).getString("areaName"));
                            list.add(county);
                        }
                        city.setCounties(list);
                        arrayListCity.add(city);
                    }
                    province.setCities(arrayListCity);
                    arrayList1.add(province);
                }
                addressPicker = new AddressPicker(this, arrayList1);
                addressPicker.setTitleView(view);
                addressPicker.setAnimationStyle(R.style.ButtomInOutAnim);
                addressPicker.setCancelText("");
                addressPicker.setSubmitText("");
                addressPicker.setTopHeight(50);
                addressPicker.setLineColor(getResources().getColor(R.color.color_444444));
                addressPicker.setTextColor(getResources().getColor(R.color.color_444444));
                addressPicker.setBackgroundColor(getResources().getColor(R.color.theme_white));
                addressPicker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                    @Override
                    public void onAddressPicked(Province province, City city, County county) {
                        provinceName=province.getAreaName();provinceId=province.getAreaId();
                        cityName=city.getAreaName();cityId=city.getAreaId();
                        countyName=county.getAreaName();countyId=county.getAreaId();
                            selectAddress=province.getAreaName()+","+city.getAreaName()+","+county.getAreaName();
                            tvSelect.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                    }
                });
                addressPicker.show();
            } catch (Exception e) {
               e.printStackTrace();
            }
        } else {
            addressPicker.show();
        }
    }
    @Override
    public String getpPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getpName() {
        return etPerson.getText().toString();
    }

    @Override
    public String getpProvince() {
        return provinceId;
    }

    @Override
    public String getpProvincename() {
        return provinceName;
    }

    @Override
    public String getpCity() {
        return cityId;
    }

    @Override
    public String getpCityname() {
        return cityName;
    }

    @Override
    public String getpArea() {
        return countyId;
    }

    @Override
    public String getpAreaname() {
        return countyName;
    }

    @Override
    public String getpAddress() {
        return etAddress.getText().toString();
    }

    /**
     * Reads the logged-in user from AppState, which requires login info to be present.
     */
    @Override
    public String getpUsercode() {
        return AppState.getInstance().getLoginInfo().data.aclId;
    }

    @Override
    public String getpUsername() {
        return AppState.getInstance().getLoginInfo().data.userName;
    }

    /**
     * On success this shows a toast and opens the filter screen with no extras. A false result
     * does nothing.
     */
    @Override
    public void isAddSuccess(boolean isAddSuccess) {
        if (isAddSuccess){
            showToask("添加成功！");
            Bundle bundle=new Bundle();
            openActivity(FiltrateProductActivity.class);
        }
    }

    @Subscribe
    public void onEventMainThread(String myInfo) {
        if ("incrementFisnish001".equals(myInfo)){
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        // This unregister pairs with the register in onCreate.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}

/*
 * Drives a form for entering an extended-warranty purchase. It fills buyer and product fields from
 * the launching intent and lets the user add more product rows. It checks each product's serial
 * number with a server, uploads the invoice, serial and video media, and submits through
 * CommitBuyInfoPresenter, which is built with this activity and its getters. Products are
 * addressed by slot number: slot 0 is the main form and slot k is row k-1 of glProductList. That
 * number keys the debounce timers, the request tags and hashMapCheck. With isDetails set, the same
 * form shows a stored record with its inputs disabled.
 */
package com.bradarel.konka.increment.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.increment.bean.IncrementBean;
import com.bradarel.konka.increment.presenter.CommitBuyInfoPresenter;
import com.bradarel.konka.increment.view.ICommitBuyInfoView;
import com.bradarel.konka.increment.view.IcheckCodeView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.event.MyAddYBEvent;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DensityUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.FileSizeUtil;
import com.bradarel.konka.other.utils.NetUtil;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.UploadUtils;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.workorders.activity.MyPreviewActivity;
import com.bradarel.konka.workorders.activity.PaymentActivity;
import com.bradarel.konka.workorders.activity.ScanningActivity;
import com.lzy.okgo.OkGo;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 补录
 */
public class RecordActivity extends CpBaseActivty implements IBaseDataView, ICommitBuyInfoView, IcheckCodeView {


    /**
     * Views of the main form, which holds product slot 0. ButterKnife.bind in onCreate fills them,
     * so they are null before that call.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_contract)
    TextView tvContract;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_typeNumber)
    EditText etTypeNumber;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.img_invoicew)
    ImageView imgInvoicew;
    @BindView(R.id.img_number)
    ImageView imgNumber;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.gl_product_list)
    GridLayout glProductList;
    @BindView(R.id.ll_addProduct)
    LinearLayout llAddProduct;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    /**
     * Buyer and product values taken from the intent in initDatas. The buyer fields are replaced
     * by the AddBuyPersonActiviy result under request code 1000, and the getters below hand the
     * values to the presenter.
     */
    private String purchaserName;
    private String purchaserSex;
    private String purchaserMobile;
    private String address;
    private String pId;
    private String seriesName;
    private String fixNum;
    private String fixId;
    private String costPrice;
    private String costtime;
    private String ybId;
    private String appAddress;
    /**
     * Brand display names and their lookup codes, appended together by setBaseData so that one
     * index picks both a name and its code in the brand dialog.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListCode = new ArrayList<>();
    private CommitBuyInfoPresenter commitBuyInfoPresenter;
    /**
     * Local path of the picture picked for each image view. A view with an entry opens the preview
     * instead of the picker, and an empty preview result removes the entry.
     */
    private HashMap<ImageView, String> hashMap = new HashMap<>();
    /**
     * The image view that the next picker or preview result is applied to. Each image click sets
     * it just before opening the picker or preview.
     */
    private ImageView image;
    /**
     * Local path or URL of the video chosen or loaded for each video view.
     */
    private HashMap<ImageView, String> hashMapVideo = new HashMap<>();
    /**
     * Returned unchanged by getInvoice; nothing in this class changes it.
     */
    private String isSfkpFlag = "false";
    private UploadingFilesUtils uploadingFilesUtils;
    private String ybType;
    private String productName;
    private String retailPrice;
    /**
     * Returned by getWarrantytype; nothing in this class changes it.
     */
    private String warrantytype = "2";
    private String buyPhone;
    private String buyCode;
    private String productCode;
    private String warrantyBusiness;
    private String warrantyCode;
    private String warrantyPrice;
    private String salesType;
    private String productType;
    private String fixType;
    private String contractnum;
    private boolean isEdit;

    /**
     * Per-slot timer and task, keyed by the slot number as a string. stopTimer cancels them but
     * leaves the entries in place, and startTimer overwrites them.
     */
    private HashMap<String, Timer> hashTimer = new HashMap<>();
    private HashMap<String, TimerTask> hashTimerTask = new HashMap<>();
    /**
     * Slots whose serial number the server accepted. An entry is added only on a successful check
     * and removed whenever that slot's number or brand changes. isFillinComplete refuses to submit
     * unless every slot has one.
     */
    private HashMap<String, Boolean> hashMapCheck = new HashMap<>();
    private String productList;
    /**
     * The serial field that the next scan result, under request code 4, is written into.
     */
    private EditText etNumberTag;


    /**
     * Created on the thread that builds the activity, so messages sent from the Timer thread are
     * handled on the UI thread, where the views can be read. arg1 carries the slot number.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            //处理定时任务需要执行的内容
            stopTimer(msg.arg1);
            if (msg.arg1 == 0) {
                checkNumber(etNumber.getText().toString(), msg.arg1);
            } else {
                // Slot k lives in row k-1, whose ViewHolder addProduct stored as the row view's
                // tag.
                View view = glProductList.getChildAt(msg.arg1 - 1);
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                checkNumber(viewHolder.etNumber.getText().toString(), msg.arg1);
            }

        }
    };

    /**
     * 验证串号
     */

    public void checkNumber(String number, final int tage) {
        // Asks the server whether number is valid for the slot's series. seriesId comes from the
        // slot's brand tag, and no request is sent when that tag is empty or is the string null.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("balaceFlag", "");
        hashMap.put("emeiNum", number);
        // An empty number sends nothing and leaves hashMapCheck as the caller left it.
        if (!TextUtils.isEmpty(number)) {
            final EditText text;
            String seriesId;
            if (tage == 0) {
                // text is the model field of the same slot, and a successful check fills it in.
                text = etTypeNumber;
                //获取补录产品的seriesId
                seriesId = (String) tvBanner.getTag();
                hashMap.put("seriesId", seriesId);
            } else {
                View view = glProductList.getChildAt(tage - 1);
                ViewHolder viewHolder = (ViewHolder) view.getTag();
                text = viewHolder.etTypeNumber;
                //获取补录产品的seriesId
                seriesId = (String) viewHolder.tvBanner.getTag();
                hashMap.put("seriesId", seriesId);
            }
            if (!TextUtils.isEmpty(seriesId) && !"null".equals(seriesId)) {
                // The slot number goes in as the last argument. It is the same value that
                // startTimer and the TextWatchers hand to OkGo cancelTag.
                OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/checkEmeiNumber", hashMap, new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String data) {
                        try {
                            JSONObject jsonObject = new JSONObject(data);
                            // Only code 200 with sucState T marks the slot valid. Any other reply
                            // removes the slot's entry and shows the server's message or a
                            // fallback text.
                            if (jsonObject.getInt("code") == 200) {
                                JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                if ("T".equals(jsonObject1.getString("sucState"))) {
                                    String retMsg = jsonObject1.getString("retMsg");
                                    System.out.println("===========tage=" + tage);
                                    hashMapCheck.put(tage + "", true);
                                    if (!TextUtils.isEmpty(retMsg)) {
                                        // retMsg is split on commas and its second part, if
                                        // present, becomes the model. For example, "a,b" writes b,
                                        // while a retMsg without a comma leaves the model as it
                                        // was.
                                        String[] strings = retMsg.split(",");
                                        if (strings.length > 1) {
                                            text.setText(strings[1]);
                                        }
                                    }
                                } else {
                                    hashMapCheck.remove(tage + "");
                                    if (jsonObject1.has("retMsg")) {
                                        showToask(jsonObject1.getString("retMsg"));
                                    } else {
                                        showToask("串号错误！");
                                    }
                                }
                            } else {
                                hashMapCheck.remove(tage + "");
                                showToask(jsonObject.getString("msg"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String info) {

                    }
                }, tage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record);
        // Binding must come before the init calls because they use the bound views. initEvents
        // runs before initDatas, so the serial TextWatcher is already active when initDatas fills
        // in a stored serial number.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setLeftImage(R.mipmap.app_back);
        title.setTitleText("延保补录");
        // One uploader is shared by every picture and video picked on this screen.
        uploadingFilesUtils = new UploadingFilesUtils(this);
        // The two entries are the choices of the video dialog. The click handlers compare the
        // chosen text against these same literals, so the strings must stay in step.
        videoList.add("录制视频");
        videoList.add("从视频列表中选择");
    }

    @Override
    protected void initEvents() {
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit first drops slot 0's pending timer, its outstanding tagged request and
                // its validity, so an older result cannot validate the new text.
                stopTimer(0);
                OkGo.getInstance().cancelTag(0);
                hashMapCheck.remove("0");
                if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                    // A check is scheduled only at exactly 20 or 24 characters. At 21 to 23
                    // characters the slot stays unvalidated until the text reaches 24.
                    if (etNumber.getText().toString().length() == 20 || etNumber.getText().toString().length() == 24) {
                        stopTimer(0);
                        startTimer(0);
                    }
                }

            }
        });

    }

    @Override
    protected void initDatas() {
        // Requests the PRODUCT_TYPE list; the reply arrives through setBaseData and fills the
        // brand lists.
        new RequestBaseDataUtils().gotoRequest(this, "PRODUCT_TYPE", this);
        commitBuyInfoPresenter = new CommitBuyInfoPresenter(this);
        Bundle bundle = getIntent().getExtras();
        // Without isDetails the screen is a new entry filled from the intent extras; a missing
        // flag reads as false. With it set, the stored record under "data" is shown instead.
        if (!bundle.getBoolean("isDetails")){
            purchaserName = bundle.getString("purchaserName");
            purchaserSex = bundle.getString("purchaserSex");
            purchaserMobile = bundle.getString("purchaserMobile");
            address = bundle.getString("address");
            seriesName = bundle.getString("seriesName");
            fixNum = bundle.getString("fix_num");
            fixId = bundle.getString("fixId");
            costPrice = bundle.getString("costprice");
            costtime = bundle.getString("costtime");
            ybId = bundle.getString("ybid");
            pId = bundle.getString("pid");
            appAddress = bundle.getString("appAddress");
            productName = bundle.getString("WARRANTY_SERVICE_NAME");
            retailPrice = bundle.getString("RETAIL_PRICE");
            ybType = bundle.getString("ybType");
            contractnum = bundle.getString("contractnum");
            // Maps ybType to the fixType code that getFixType returns; for example, JJB gives "2".
            // Any other non-null value leaves fixType null.
            switch (bundle.getString("ybType")) {
                case "XJB":
                    fixType = "1";
                    break;
                case "QJB":
                    fixType = "3";
                    break;
                case "JJB":
                    fixType = "2";
                    break;
                case "XQJB":
                    fixType = "4";
                    break;
            }
        } else {
            IncrementBean.DataEntity dataEntity = (IncrementBean.DataEntity) bundle.getSerializable("data");
            purchaserName = dataEntity.buy;
            purchaserMobile = dataEntity.phone;
            // The stored address yields two forms. Removing every "APP" gives appAddress, and also
            // removing every comma gives the shown address. For example, "APPx,y" gives appAddress
            // "x,y" and address "xy".
            String addr = dataEntity.addr.replace("APP", "");
            address = addr.replace(",", "");
            appAddress = addr;
            seriesName = dataEntity.seriesname;
            // Fills slot 0, then adds and fills one row per further product. Setting the serial
            // texts fires the TextWatchers, so numbers of 20 or 24 characters are checked again
            // 500 ms later, by which time the brand tags are set too.
            getProductDitail(dataEntity.str);
            costPrice = dataEntity.costprice;
            costtime = dataEntity.costtime;
            ybId = dataEntity.yId;
            pId = dataEntity.pId;
            ybType = dataEntity.fixType;
            try {
                // warrantyinfo is JSON with the name and price keys that getWarrantyinfo also
                // writes. A parse failure leaves both fields null.
                JSONObject json = new JSONObject(dataEntity.warrantyinfo);
                productName = json.getString("name");
                retailPrice = json.getString("price");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The record's fixType is replaced here: QJB for the series name compared, YB
            // otherwise.
            if ("全家保产品".equals(dataEntity.seriesname)) {
                ybType = "QJB";
            } else {
                ybType = "YB";
            }
            contractnum = dataEntity.contractnum;
            isEdit = false;
            // Disables the main form's inputs and hides the add-product and commit controls.
            llPerson.setEnabled(false);
            tvBanner.setEnabled(false);
            etNumber.setEnabled(false);
            etTypeNumber.setEnabled(false);
            imgInvoicew.setEnabled(false);
            imgNumber.setEnabled(false);
            imgVideo.setEnabled(false);
            etRemark.setEnabled(false);
            etPrice.setEnabled(false);
            tvDate.setEnabled(false);
            imgScan.setEnabled(false);
            llAddProduct.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);
        }

        // The add-product control appears only for a new QJB entry.
        if ("QJB".equals(ybType) && !bundle.getBoolean("isDetails")) {
            llAddProduct.setVisibility(View.VISIBLE);
        } else {
            llAddProduct.setVisibility(View.GONE);
        }
        tvProductName.setText(productName);
        tvContract.setText(contractnum);
        tvPrice.setText("￥" + retailPrice);
        tvName.setText(purchaserName);
        tvPhone.setText(purchaserMobile);
        tvAddress.setText(address);
        tvType.setText(seriesName);
        tvDate.setText(costtime);
        etPrice.setText(costPrice);

        // Sales type is the login's department name for the department type tested here, and a
        // fixed label for every other type.
        if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
            salesType = AppState.getInstance().getLoginInfo().data.deptName;
        } else {
            salesType = "特约站";
        }
        // These three come from the extras in both modes.
        warrantyBusiness = getIntent().getExtras().getString("warrantyBusiness");
        warrantyCode = getIntent().getExtras().getString("warrantyCode");
        warrantyPrice = getIntent().getExtras().getString("warrantyPrice");
    }

    /**
     * Parses the product string that getProductJson builds: quoted fields joined by commas, nine
     * per product (price, date, brand, serial, model, invoice URL, serial-picture URL, video URL,
     * series id). Splitting on "','" leaves a quote on the first and last part. Only the last part
     * is read, so only it is stripped. Example: two products give 18 parts; i = 0 fills the main
     * form, and i = 1 adds a row and fills it from parts 9 to 17.
     */
    public void getProductDitail(String proStr) {
        String[] stringPro = proStr.split("','");
        stringPro[stringPro.length - 1] = stringPro[stringPro.length - 1].replace("'", "");
        // A part count that is not a multiple of nine fills nothing.
        if (stringPro.length % 9 == 0) {
            for (int i = 0; i < stringPro.length / 9; i++) {
                if (i == 0) {
                    tvBanner.setText(stringPro[i * 9 + 2]);
                    etNumber.setText(stringPro[i * 9 + 3]);
                    etTypeNumber.setText(stringPro[i * 9 + 4]);
                    tvBanner.setTag(stringPro[i * 9 + 8]);
                    // A URL counts as present unless it is empty or the text null or (null).
                    // getProductJson writes null for a view whose tag_url was never set.
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 5]) && !"null".equals(stringPro[i * 9 + 5]) && !"(null)".equals(stringPro[i * 9 + 5])) {
                        imgInvoicew.setTag(R.id.tag_url, stringPro[i * 9 + 5]);
                        Glide.with(this).load(stringPro[i * 9 + 5]).into(imgInvoicew);
                    }
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 6]) && !"null".equals(stringPro[i * 9 + 6]) && !"(null)".equals(stringPro[i * 9 + 6])) {
                        imgNumber.setTag(R.id.tag_url, stringPro[i * 9 + 6]);
                        Glide.with(this).load(stringPro[i * 9 + 6]).into(imgNumber);
                    }
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 7]) && !"null".equals(stringPro[i * 9 + 7]) && !"(null)".equals(stringPro[i * 9 + 7])) {
                        // A stored video gets its URL as tag_url, shows the play icon, enables the
                        // view and is recorded in hashMapVideo.
                        imgVideo.setTag(R.id.tag_url, stringPro[i * 9 + 7]);
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        imgVideo.setEnabled(true);
                        hashMapVideo.put(imgVideo, stringPro[i * 9 + 7]);
                        Glide.with(this).load(stringPro[i * 9 + 7]).into(imgVideo);
                    }
                } else {
                    addProduct();
                    // product i is the (i - 1)-th row of the list, the first one lives in the main form
                    View view = glProductList.getChildAt(i - 1);
                    ViewHolder viewHolder = (ViewHolder) view.getTag();
                    viewHolder.tvBanner.setText(stringPro[i * 9 + 2]);
                    viewHolder.etNumber.setText(stringPro[i * 9 + 3]);
                    viewHolder.etTypeNumber.setText(stringPro[i * 9 + 4]);
                    viewHolder.tvBanner.setTag(stringPro[i * 9 + 8]);
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 5]) && !"null".equals(stringPro[i * 9 + 5]) && !"(null)".equals(stringPro[i * 9 + 5])) {
                        viewHolder.imgInvoicew.setTag(R.id.tag_url, stringPro[i * 9 + 5]);
                        Glide.with(this).load(stringPro[i * 9 + 5]).into(viewHolder.imgInvoicew);
                    }
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 6]) && !"null".equals(stringPro[i * 9 + 6]) && !"(null)".equals(stringPro[i * 9 + 6])) {
                        viewHolder.imgNumber.setTag(R.id.tag_url, stringPro[i * 9 + 6]);
                        Glide.with(this).load(stringPro[i * 9 + 6]).into(viewHolder.imgNumber);
                    }
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 7]) && !"null".equals(stringPro[i * 9 + 7]) && !"(null)".equals(stringPro[i * 9 + 7])) {
                        viewHolder.imgVideo.setTag(R.id.tag_url, stringPro[i * 9 + 7]);
                        viewHolder.imgPlay.setVisibility(View.VISIBLE);
                        viewHolder.imgVideo.setEnabled(true);
                        hashMapVideo.put(viewHolder.imgVideo, stringPro[i * 9 + 7]);
                        Glide.with(this).load(stringPro[i * 9 + 7]).into(viewHolder.imgVideo);
                    }
                }

            }
        }
    }

    /**
     * Click handler for the main form, slot 0; addProduct gives each row its own listeners.
     */
    @OnClick({R.id.tv_commit, R.id.tv_banner, R.id.img_scan, R.id.img_invoicew, R.id.img_number, R.id.img_video, R.id.ll_addProduct, R.id.tv_date, R.id.ll_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                if (isFillinComplete()) {
                    // Only a form that passes every check is submitted; the presenter was built
                    // with this activity, whose getters return the form data.
                    commitBuyInfoPresenter.commitBuyInfo();
                }
                break;
            case R.id.tv_banner:
                DialogUtils.showReasonDialog2(RecordActivity.this, arrayList, new DialogUtils.onReasonListener02() {
                    @Override
                    public void onReason(String reason, int pos) {
                        tvBanner.setText(reason);
                        // The brand's code is looked up by the same index as its name. A new brand
                        // restarts slot 0's check because the series id is part of the request;
                        // with an empty serial, that check sends nothing.
                        tvBanner.setTag(arrayListCode.get(pos));
                        stopTimer(0);
                        startTimer(0);
                    }
                });
                break;
            case R.id.img_scan:
                // Remembers which serial field the scan result under request code 4 belongs to.
                etNumberTag = etNumber;
                startActivityForResult(new Intent(this, ScanningActivity.class), 4);
                break;
            case R.id.img_invoicew:
                image = imgInvoicew;
                // The first click opens the picker. Once a picture is stored for this view, a
                // click opens the preview instead, and its result code 3 can remove the picture.
                if (!hashMap.containsKey(image)) {
                    takePic(new ArrayList<String>());
                } else {
                    MyPreviewActivity.startActivity(this, hashMap.get(image), 1);
                }
                break;
            case R.id.img_number:
                image = imgNumber;
                if (!hashMap.containsKey(image)) {
                    takePic(new ArrayList<String>());
                } else {
                    MyPreviewActivity.startActivity(this, hashMap.get(image), 1);
                }
                break;
            case R.id.img_video:
                // With network status 0 and getAllowNotWifi false, only a toast is shown and no
                // dialog opens.
                if (NetUtil.getNetWorkStatus(RecordActivity.this) == 0) {
                    if (!AppState.getInstance().getAllowNotWifi()) {
                        showToask(getString(R.string.error_hintwifi));
                        break;
                    }
                }
                // onActivityResult applies the video to these two views, so they are set before
                // the dialog opens.
                imgVideoTag = imgVideo;
                imgPlayTag = ivVideoPlay;
                DialogUtils.showReasonDialog(RecordActivity.this, videoList, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        if ("录制视频".equals(reason)) {
                            if (ActivityCompat.checkSelfPermission(RecordActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                // Once granted, the permission callback opens the recorder.
                                requestRxPermissions(Manifest.permission.CAMERA);
                            } else {
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // Asks for quality 1 (high), at most 10 seconds and at most 20 MB
                                // (1024 * 1024 * 20 = 20971520 bytes).
                                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10);
                                intent.putExtra(android.provider.MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 20L);
                                startActivityForResult(intent, SELECT_CAMERA);
                            }
                        } else if ("从视频列表中选择".equals(reason)) {
                            // The chooser returns the picked video under SELECT_VIDEO.
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            startActivityForResult(
                                    Intent.createChooser(intent, "Select a Video "),
                                    SELECT_VIDEO);
                        }
                    }
                });
                break;
            case R.id.ll_addProduct:
                addProduct();
                break;
            case R.id.tv_date:
                showSelectDate(tvDate);
                break;
            case R.id.ll_person:
                // Opens the buyer editor with type 4 and the current buyer; the edited buyer comes
                // back under request code 1000.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 4);
                bundle.putString("name", purchaserName);
                bundle.putString("address", address);
                bundle.putString("appAddress", appAddress);
                bundle.putString("phone", purchaserMobile);
                openActivityForResult(AddBuyPersonActiviy.class, 1000, bundle);
                break;
        }
    }

    /**
     * Asks for the given permissions. On grant it opens the video recorder under SELECT_CAMERA;
     * on denial it only logs.
     */
    private void requestRxPermissions(String... permission) {
        // The result arrives asynchronously after the system dialog. The recorder opened here gets
        // none of the quality, duration or size extras used in onViewClicked.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    DebugUtils.printlnLog("已获取权限");
                    Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    startActivityForResult(i, SELECT_CAMERA);

                } else {
                    DebugUtils.printlnLog("已拒绝一个或以上权限");
                }
            }
        });
    }

    /**
     * Checks the main form, then each row in order, and stops at the first gap with a toast. true
     * means every slot has a brand, a serial, a passed server check, a model and both picture
     * URLs, plus a video URL for JJB or QJB.
     */
    public boolean isFillinComplete() {
        if (TextUtils.isEmpty(tvBanner.getText().toString())) {
            showToask("请选择品牌");
            tvBanner.setFocusable(true);
            return false;
        } else if (TextUtils.isEmpty(etNumber.getText().toString())) {
            showToask("请填写串号！");
            etNumber.setFocusable(true);
            etNumber.requestFocus();
            return false;
        } else if (!hashMapCheck.containsKey("0")) {
            showToask("填写串号有误！");
            etNumber.setFocusable(true);
            etNumber.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(etTypeNumber.getText().toString())) {
            showToask("请填写产品型号");
            etTypeNumber.setFocusable(true);
            etTypeNumber.requestFocus();
            return false;
        }
        // tag_url is empty right after picking, is set to the uploaded URL, and
        // is reset to "" when the preview reports the picture removed.
        if (TextUtils.isEmpty((CharSequence) imgNumber.getTag(R.id.tag_url))) {
            showToask("请选择图片");
            return false;
        } else if (TextUtils.isEmpty((CharSequence) imgInvoicew.getTag(R.id.tag_url))) {
            showToask("请选择图片");
            return false;
        } else if (("JJB".equals(ybType) || "QJB".equals(ybType)) && TextUtils.isEmpty((CharSequence) imgVideo.getTag(R.id.tag_url))) {
            showToask("请选择视频");
            return false;
        }
        System.out.println("===============count=" + glProductList.getChildCount());
        for (int i = 0; i < glProductList.getChildCount(); i++) {
            View view = glProductList.getChildAt(i);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            if (TextUtils.isEmpty(viewHolder.tvBanner.getText().toString())) {
                showToask("请选择品牌");
                viewHolder.tvBanner.setFocusable(true);
                return false;
            } else if (TextUtils.isEmpty(viewHolder.etNumber.getText().toString())) {
                showToask("请填写串号！");
                viewHolder.etNumber.setFocusable(true);
                viewHolder.etNumber.requestFocus();
                return false;
            } else if (!hashMapCheck.containsKey((i + 1) + "")) {
                showToask("填写串号有误！");
                viewHolder.etNumber.setFocusable(true);
                viewHolder.etNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty(viewHolder.etTypeNumber.getText().toString())) {
                showToask("请填写产品型号");
                viewHolder.etTypeNumber.setFocusable(true);
                viewHolder.etTypeNumber.requestFocus();
                return false;
            } else if (TextUtils.isEmpty((CharSequence) viewHolder.imgNumber.getTag(R.id.tag_url))) {
                showToask("请选择图片");
                return false;
            } else if (TextUtils.isEmpty((CharSequence) viewHolder.imgInvoicew.getTag(R.id.tag_url))) {
                showToask("请选择图片");
                return false;
            } else if (("JJB".equals(ybType) || "QJB".equals(ybType)) && TextUtils.isEmpty((CharSequence) viewHolder.imgVideo.getTag(R.id.tag_url))) {
                showToask("请选择视频");
                return false;
            }
        }

        return true;
    }


    /**
     * Opens the single-picture selector with a camera entry and no cropping. The result comes back
     * under PICTURE_RESULT_CODE and is applied to the view held in image.
     */
    private void takePic(List<String> imageList) {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(false)
                .setImageList(imageList)
                // 确定按钮文字颜色
                .btnTextColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.app_back)
                // 标题
                .title("相册")
                .titleColor(Color.parseColor("#ffffff"))
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(5)
                .build();

        ImgSelActivity.startActivity(this, config, PICTURE_RESULT_CODE);
    }

    /**
     * Lets the selector load its thumbnails through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };

    /**
     * The checks below are separate ifs, keyed on the request code and, for pictures, the result
     * code. Each branch applies its result to the view remembered before the request started:
     * image, etNumberTag or imgVideoTag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Buyer editor result; of the returned values, only the three visible buyer fields are
            // refreshed on screen.
            case 1000:
                if (data != null) {
                    purchaserName = data.getStringExtra("purchaserName");
                    purchaserSex = data.getStringExtra("purchaserSex");
                    purchaserMobile = data.getStringExtra("purchaserMobile");
                    address = data.getStringExtra("address");
                    appAddress = data.getStringExtra("appAddress");
                    fixNum = data.getStringExtra("fix_num");
                    fixId = data.getStringExtra("fixId");
                    tvName.setText(purchaserName);
                    tvPhone.setText(purchaserMobile);
                    tvAddress.setText(address);
                }
                break;
            default:
                break;
        }

        // Result code 2 carries the picked paths under "result"; only the first path is used.
        if (requestCode == PICTURE_RESULT_CODE && resultCode == 2 && data != null) {
            if (data != null) {
                List<String> list = data.getStringArrayListExtra("result");
                if (list != null && list.size() > 0 && image != null) {
                    hashMap.put(image, list.get(0));
                    Glide.with(this).load(list.get(0)).into(image);
                    // tag_url stays empty until the upload reports a URL, so isFillinComplete
                    // rejects the form while the upload is pending or after it failed.
                    image.setTag(R.id.tag_url, "");
                    // The view is copied to a local so that the callback updates this view even if
                    // image points to another view by the time the upload ends.
                    ImageView imageView = image;
                    ArrayList<File> arrayList = new ArrayList<>();
                    arrayList.add(new File(list.get(0)));
                    uploadingFilesUtils.uploadingFile(this, arrayList, new UploadingFilesUtils.OnUploadingPath() {
                        @Override
                        public void setPath(String path) {
                            if (!TextUtils.isEmpty(path)) {
                                imageView.setTag(R.id.tag_url, path);
                            } else {
                                showToask("图片上传失败，请重新选择！");
                            }
                        }
                    });
                }
            }
        }
        // Result code 3 comes from the preview. An empty list under "hehe" means the picture was
        // removed, so the view returns to its placeholder and must be picked again.
        if (requestCode == PICTURE_RESULT_CODE && resultCode == 3 && data != null) {
            if (data != null) {
                List<String> list = data.getStringArrayListExtra("hehe");
                if (list.size() <= 0) {
                    hashMap.remove(image);
                    image.setImageResource(R.mipmap.upload_video);
                    image.setTag(R.id.tag_url, "");
                }
            }
        }
        // RESULT_OK under the same request code writes the returned "data" bitmap as a JPEG at
        // quality 100 into /sdcard/myImage/, with a name built from the current time in the
        // yyyyMMdd_HHmmss pattern. Without mounted external storage, the method returns at once
        // and skips every branch below.
        if (requestCode == PICTURE_RESULT_CODE && resultCode == RESULT_OK && data != null) {
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                Log.i("TestFile",
                        "SD card is not avaiable/writeable right now.");
                return;
            }
            String name = new DateFormat().format("yyyyMMdd_HHmmss",
                    Calendar.getInstance(Locale.CHINA)) + ".jpg";
            Bundle bundle = data.getExtras();
            Bitmap bitmap = (Bitmap) bundle.get("data");//获取系统返回的照片的Bitmap
            FileOutputStream b = null;
            File file = new File("/sdcard/myImage/");
            file.mkdirs();// 创建文件夹
            String fileName = "/sdcard/myImage/" + name;
            try {
                b = new FileOutputStream(fileName);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (b != null) {
                        b.flush();
                        b.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }

        // Writing the scanned number fires that field's TextWatcher, which schedules a server
        // check when the length is 20 or 24.
        if (data != null && requestCode == 4 && etNumberTag != null) {
            etNumberTag.setText(data.getStringExtra("scanNumber"));
        }

        if (data != null && requestCode == SELECT_VIDEO) {
            System.out.println("SELECT_VIDEO");
            Uri selectedImageUri = data.getData();
            // MEDIA GALLERY
            String selectedPath = null;
            // From Android N on, the content URI is resolved with getRealPathFromURI; before that,
            // with getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectedPath = UploadUtils.getRealPathFromURI(this, selectedImageUri);
            } else {
                selectedPath = UploadUtils.getPath(this, selectedImageUri);
            }

            // Videos above 15 MB are refused with a toast, and an empty path does nothing.
            if (!TextUtils.isEmpty(selectedPath) && FileSizeUtil.getFolderOrFileSize(selectedPath, FileSizeUtil.SIZETYPE_MB) > 15.0) {
                Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(selectedPath)) {
                imgPlayTag.setVisibility(View.VISIBLE);
                hashMapVideo.put(imgVideoTag, selectedPath);
                // The thumbnail is sized 150 by 90 dp, converted to pixels.
                Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedPath,
                        DensityUtils.dp2px(this, 150.0F),
                        DensityUtils.dp2px(this, 90.0F),
                        MediaStore.Images.Thumbnails.MINI_KIND);
                imgVideoTag.setImageBitmap(bitmap);
                DebugUtils.printlnLog(selectedPath);
                ImageView imageView = imgVideoTag;
                // On success, the callback stores the URL in tag_url of the view captured just
                // above.
                uploadingFilesUtils.uploadingFile(this, new File(selectedPath), new UploadingFilesUtils.OnUploadingPath() {
                    @Override
                    public void setPath(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            imageView.setTag(R.id.tag_url, path);
                        } else {
                            showToask("视频上传失败,请重新选择！");
                        }
                    }
                });
            }
        }

        if (data != null && requestCode == SELECT_CAMERA) {
            Uri uri = data.getData();
            // A null URI leaves the form unchanged.
            if (uri != null) {
                DebugUtils.printlnLog(uri + "=====录制视频");
                String selectedPath = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    selectedPath = UploadUtils.getRealPathFromURI(this, uri);
                } else {
                    selectedPath = UploadUtils.getPath(this, uri);
                }
                Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedPath,
                        DensityUtils.dp2px(this, 150.0F),
                        DensityUtils.dp2px(this, 90.0F),
                        MediaStore.Images.Thumbnails.MINI_KIND);
                // size in MB
                if (FileSizeUtil.getFolderOrFileSize(selectedPath, FileSizeUtil.SIZETYPE_MB) > 15) {
                    Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
                } else {
                    hashMapVideo.put(imgVideoTag, selectedPath);
                    imgVideoTag.setImageBitmap(bitmap);
                    // tag_url is emptied here, and uploadingFile sets it to the uploaded URL.
                    imgVideoTag.setTag(R.id.tag_url, "");
                    DebugUtils.printlnLog(selectedPath);
                    ArrayList<File> arrayList = new ArrayList<>();
                    arrayList.add(new File(selectedPath));
                    uploadingFile(imgVideoTag, selectedPath);
                }
                DebugUtils.printlnLog(selectedPath);
            }
        }
    }

    /**
     * The video view and play icon of the slot whose video dialog was opened last; both video
     * branches of onActivityResult apply their results to these.
     */
    private ImageView imgVideoTag;
    private ImageView imgPlayTag;
    /**
     * Request codes: 1 for pictures, 5 for picked videos and 8 for recordings; scans use 4 and the
     * buyer editor uses 1000. They must stay distinct because onActivityResult branches on them.
     */
    final static int PICTURE_RESULT_CODE = 1;
    final static int SELECT_CAMERA = 8;
    final static int SELECT_VIDEO = 5;
    private List<String> videoList = new ArrayList<>();

    /**
     * Appends each name and code at the same index; a null bean or null list adds nothing. Every
     * call appends, so a second reply would grow the lists.
     */
    @Override
    public void setBaseData(BaseDataBean baseData) {
        if (baseData != null && baseData.data != null) {
            for (int i = 0; i < baseData.data.size(); i++) {
                arrayList.add(baseData.data.get(i).lookupTypeNameCN);
                arrayListCode.add(baseData.data.get(i).lookupCode);
            }
        }
    }

    @Override
    public String getPid() {
        return pId;
    }

    @Override
    public String getYid() {
        return ybId;
    }

    @Override
    public String getWid() {
        return null;
    }

    @Override
    public String getInvoice() {
        return isSfkpFlag;
    }

    @Override
    public String getRemark() {
        return etRemark.getText().toString();
    }

    @Override
    public String getCostprice() {
        return costPrice;
    }

    @Override
    public String getCosttime() {
        return costtime;
    }

    @Override
    public String getContractnum() {
        return contractnum;
    }

    @Override
    public String getType() {
        //补录写死MAKEUP
        return "MAKEUP";
    }

    /**
     * Any exception while reading the login info yields null instead of being thrown.
     */
    @Override
    public String getUid() {
        try {
            return AppState.getInstance().getLoginInfo().data.aclId;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getUsername() {
        return productType;
    }

    @Override
    public String getBuy() {
        return purchaserName;
    }

    @Override
    public String getPhone() {
        return purchaserMobile;
    }

    @Override
    public String getArea() {
        return null;
    }

    @Override
    public String getAddr() {
        return appAddress;
    }

    /**
     * Builds the JSON that initDatas reads back, from the name, series and date shown on screen
     * plus the stored retail price. Returns null if building the JSON fails.
     */
    @Override
    public String getWarrantyinfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", tvProductName.getText().toString());
            jsonObject.put("series", tvType.getText().toString());
            jsonObject.put("price", retailPrice);
            jsonObject.put("time", tvDate.getText().toString());
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String getSeriesname() {
        return tvType.getText().toString();
    }

    @Override
    public String getWarrantytype() {
        return warrantytype;
    }

    @Override
    public String getSerial() {
        return etNumber.getText().toString();
    }

    /**
     * Rebuilds productList from the current form on every call, so each submission sends the
     * latest values.
     */
    @Override
    public String getStr() {
        getProductJson();
        return productList;
    }

    @Override
    public String getStatus() {
        return "2";
    }

    @Override
    public String getIsDetails() {
        return null;
    }

    @Override
    public String getFixType() {
        return fixType;
    }

    /**
     * On success, posts a MyAddYBEvent and a string event to the default EventBus, then closes the
     * screen; on failure the form stays open.
     */
    @Override
    public void setAddSuccess(boolean isSuccess) {
        if (isSuccess) {
            EventBus.getDefault().post(new MyAddYBEvent());
            EventBus.getDefault().post("incrementFisnish001");
            finish();
        }
    }

    /**
     * Opens the payment screen with the returned id as fixId and type 1.
     */
    @Override
    public void setIncrementId(String id) {
        //跳到支付界面
        Bundle bundle1 = new Bundle();
        bundle1.putString("fixId", id);
        bundle1.putInt("type", 1);
        openActivity(PaymentActivity.class, bundle1);
    }

    /**
     * Serializes slot 0 and then every row into nine quoted fields per product, in the order
     * getProductDitail reads them. A view whose tag_url was never set contributes 'null', which
     * getProductDitail treats as no URL.
     */
    private void getProductJson() {
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            // The loop runs childCount + 1 times: i = 0 is slot 0 and i = k is row k - 1. With one
            // row, the result has 18 fields.
            for (int i = 0; i < glProductList.getChildCount() + 1; i++) {
                if (i == 0) {
                    stringBuilder.append("'" + etPrice.getText().toString() + "',")
                            .append("'" + tvDate.getText().toString() + "',")
                            .append("'" + tvBanner.getText().toString() + "',")
                            .append("'" + etNumber.getText().toString() + "',")
                            .append("'" + etTypeNumber.getText().toString() + "',")
                            .append("'" + imgInvoicew.getTag(R.id.tag_url) + "',")
                            .append("'" + imgNumber.getTag(R.id.tag_url) + "',")
                            .append("'" + imgVideo.getTag(R.id.tag_url) + "',")
                            .append("'" + tvBanner.getTag() + "'");
                } else {
                    View view = glProductList.getChildAt(i - 1);
                    ViewHolder viewHolder = (ViewHolder) view.getTag();
                    // Rows start with a comma, so the separator between products is the same as
                    // between fields, and the whole string splits on "','".
                    stringBuilder.append(",'" + viewHolder.etPrice.getText().toString() + "',")
                            .append("'" + viewHolder.tvDate.getText().toString() + "',")
                            .append("'" + viewHolder.tvBanner.getText().toString() + "',")
                            .append("'" + viewHolder.etNumber.getText().toString() + "',")
                            .append("'" + viewHolder.etTypeNumber.getText().toString() + "',")
                            .append("'" + viewHolder.imgInvoicew.getTag(R.id.tag_url) + "',")
                            .append("'" + viewHolder.imgNumber.getTag(R.id.tag_url) + "',")
                            .append("'" + viewHolder.imgVideo.getTag(R.id.tag_url) + "',")
                            .append("'" + viewHolder.tvBanner.getTag() + "'");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If an exception occurs before anything is appended, productList keeps its previous
        // value.
        if (!TextUtils.isEmpty(stringBuilder)) {
            productList = stringBuilder.toString();
        }
    }

    @Override
    public String getBuyPhone() {
        return buyPhone;
    }

    @Override
    public String getBuyCode() {
        return buyCode;
    }

    @Override
    public void isCodeSuccess(boolean isSuccess) {
        if (isSuccess) {
            DialogUtils.startTimer();
        }
    }

    /**
     * A successful check submits the form through the presenter.
     */
    @Override
    public void isCheckSuccess(boolean isSuccess) {
        if (isSuccess)
            commitBuyInfoPresenter.commitBuyInfo();
    }

    /**
     * 时间选择器
     */
    public void showSelectDate(final TextView textView) {
        // Shows a date picker with a custom title view; picking a date writes year, month and day
        // joined by hyphens into the given view.
        View view1 = LayoutInflater.from(this).inflate(R.layout.layout_picker_titleview, null);
        TextView tv_title = (TextView) view1.findViewById(R.id.tv_title);

        tv_title.setText("选择日期");
        DatePicker picker = new DatePicker(this);
        picker.setAnimationStyle(R.style.ButtomInOutAnim);
        picker.setTitleView(view1);
        picker.setTopHeight(50);
        picker.setTextColor(getResources().getColor(R.color.color_444444));
        picker.setLineColor(getResources().getColor(R.color.color_444444));
        picker.setSubmitText("");
        picker.setCancelText("");

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public String getPointCompanyName() {
        return AppState.getInstance().getLoginInfo().data.deptName;
    }

    @Override
    public String getSalesType() {
        return salesType;
    }

    @Override
    public String getWarrantyBusiness() {
        return warrantyBusiness;
    }

    @Override
    public String getWarrantyCode() {
        return warrantyCode;
    }

    @Override
    public String getWarrantyPrice() {
        return warrantyPrice;
    }

    /**
     * Views of one added product row, bound from the row layout. The row view keeps its holder as
     * its tag, so code that works by slot number can get it back through getChildAt.
     */
    static class ViewHolder {
        @BindView(R.id.et_price)
        EditText etPrice;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_banner)
        TextView tvBanner;
        @BindView(R.id.et_number)
        EditText etNumber;
        @BindView(R.id.img_scan)
        ImageView imgScan;
        @BindView(R.id.et_typeNumber)
        EditText etTypeNumber;
        @BindView(R.id.img_invoicew)
        ImageView imgInvoicew;
        @BindView(R.id.img_number)
        ImageView imgNumber;
        @BindView(R.id.img_video)
        ImageView imgVideo;
        @BindView(R.id.iv_video_play)
        ImageView imgPlay;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 增加一个产品
     */
    private void addProduct() {
        // Inflates one product row, wires the same actions as the main form to the row's own
        // views, and appends the row to glProductList.
        View view = LayoutInflater.from(this).inflate(R.layout.record_product_info, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Picking a brand stores its code as the tag and restarts this row's serial check under
        // its slot number.
        viewHolder.tvBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                DialogUtils.showReasonDialog2(RecordActivity.this, arrayList, new DialogUtils.onReasonListener02() {
                    @Override
                    public void onReason(String reason, int pos) {
                        ((TextView) v).setText(reason);
                        viewHolder.tvBanner.setTag(arrayListCode.get(pos));
                        stopTimer((Integer) viewHolder.etNumber.getTag());
                        startTimer((Integer) viewHolder.etNumber.getTag());
                    }
                });
            }
        });
        viewHolder.imgInvoicew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked view becomes the picker target, so a picture result lands in this
                // row.
                image = (ImageView) v;
                if (!hashMap.containsKey(image)) {
                    takePic(new ArrayList<String>());
                } else {
                    MyPreviewActivity.startActivity(RecordActivity.this, hashMap.get(image), 1);
                }
            }
        });
        viewHolder.imgNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                image = (ImageView) v;
                if (!hashMap.containsKey(image)) {
                    takePic(new ArrayList<String>());
                } else {
                    MyPreviewActivity.startActivity(RecordActivity.this, hashMap.get(image), 1);
                }
            }
        });

        viewHolder.imgScan.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int childPos) {
                // Scan results for this row go into its own serial field.
                etNumberTag = viewHolder.etNumber;
                startActivityForResult(new Intent(RecordActivity.this, ScanningActivity.class), 4);
            }
        });

        viewHolder.tvDate.setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int childPos) {
                showSelectDate(viewHolder.tvDate);
            }
        });
        // The slot number is childCount + 1, taken before addView, so the first row is slot 1 and
        // child 0. The watcher, the brand dialog and the request tag all read this number back.
        viewHolder.etNumber.setTag(glProductList.getChildCount() + 1);
        viewHolder.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rules as slot 0's watcher, keyed by this row's slot number.
                stopTimer((Integer) viewHolder.etNumber.getTag());
                OkGo.getInstance().cancelTag(viewHolder.etNumber.getTag());
                hashMapCheck.remove(viewHolder.etNumber.getTag() + "");
                if (!TextUtils.isEmpty(viewHolder.etNumber.getText().toString())) {
                    if (viewHolder.etNumber.getText().toString().length() == 20 || viewHolder.etNumber.getText().toString().length() == 24) {
                        stopTimer((Integer) viewHolder.etNumber.getTag());
                        startTimer((Integer) viewHolder.etNumber.getTag());
                    }
                }

            }
        });
        viewHolder.imgVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With network status 0, the video dialog opens only when non-Wi-Fi use is
                // allowed. With any other status, it opens directly.
                if (NetUtil.getNetWorkStatus(RecordActivity.this) == 0) {
                    if (!AppState.getInstance().getAllowNotWifi()) {
                        showToask(getString(R.string.error_hintwifi));
                    } else {
                        imgVideoTag = (ImageView) v;
                        imgPlayTag = viewHolder.imgPlay;
                        DialogUtils.showReasonDialog(RecordActivity.this, videoList, new DialogUtils.onReasonListener() {
                            @Override
                            public void onReason(String reason) {
                                if ("录制视频".equals(reason)) {
                                    if (ActivityCompat.checkSelfPermission(RecordActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        requestRxPermissions(Manifest.permission.CAMERA);
                                    } else {
                                        //调用系统录像
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        startActivityForResult(intent, SELECT_CAMERA);
                                    }
                                } else if ("从视频列表中选择".equals(reason)) {
                                    //从视频列表中选择
                                    Intent intent = new Intent();
                                    intent.setType("video/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(
                                            Intent.createChooser(intent, "Select a Video "),
                                            SELECT_VIDEO);
                                }
                            }
                        });
                    }
                } else {
                    imgVideoTag = (ImageView) v;
                    imgPlayTag = viewHolder.imgPlay;
                    DialogUtils.showReasonDialog(RecordActivity.this, videoList, new DialogUtils.onReasonListener() {
                        @Override
                        public void onReason(String reason) {
                            if ("录制视频".equals(reason)) {
                                if (ActivityCompat.checkSelfPermission(RecordActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    requestRxPermissions(Manifest.permission.CAMERA);
                                } else {
                                    //调用系统录像
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    startActivityForResult(intent, SELECT_CAMERA);
                                }
                            } else if ("从视频列表中选择".equals(reason)) {
                                //从视频列表中选择
                                Intent intent = new Intent();
                                intent.setType("video/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                startActivityForResult(
                                        Intent.createChooser(intent, "Select a Video "),
                                        SELECT_VIDEO);
                            }
                        }
                    });
                }
            }
        });
        // The holder is stored as the view's tag before the row is added, so handler, checkNumber
        // and the form checks can find it.
        view.setTag(viewHolder);
        glProductList.addView(view);
    }

    /**
     * 开启定时任务
     */
    public void startTimer(int tag) {
        // Schedules one serial check for the slot. The task fires after 500 ms and then every 2000
        // ms, but handler stops the timer on the first message, so the check runs once. Validity
        // is cleared first, so the slot cannot be submitted until this check passes.
        hashMapCheck.remove(tag + "");
        final Timer timer = new Timer();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = handler.obtainMessage();
                message.arg1 = tag;
                handler.sendMessage(message);
            }
        };
        // Drops any request still tagged with this slot before the new check is queued.
        OkGo.getInstance().cancelTag(tag);
        timer.schedule(timerTask, 500, 2000);
        // Replaces the slot's entries; a timer that was still running would then be out of
        // stopTimer's reach, which is why each caller stops the slot first.
        hashTimer.put(tag + "", timer);
        hashTimerTask.put(tag + "", timerTask);
    }

    /**
     * 停止定时器
     */
    public void stopTimer(int tag) {
        // Cancels the slot's timer and task, if there are any; a slot with no timer is left as it
        // is. The entries stay in the maps until startTimer replaces them.
        Timer timer = hashTimer.get(tag + "");
        TimerTask timerTask = hashTimerTask.get(tag + "");
        System.out.println("======" + timer);
        if (timer != null) {
            timer.cancel();
            if (timerTask != null) {
                timerTask.cancel();
            }
        }
    }

    /**
     * On success tag_url becomes the uploaded URL. On an empty result a toast is shown and
     * tag_url stays empty.
     */
    private void uploadingFile(final ImageView imageView, String path) {
        uploadingFilesUtils.uploadingFile(this, new File(path), new UploadingFilesUtils.OnUploadingPath() {
            @Override
            public void setPath(String path) {
                if (!TextUtils.isEmpty(path)) {
                    imageView.setTag(R.id.tag_url, path);
                } else {
                    showToask("视频上传失败");
                }
            }
        });
    }
}

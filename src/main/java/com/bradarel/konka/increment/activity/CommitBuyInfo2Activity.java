/*
 * Collects and submits a warranty-extension purchase, or shows a saved one, made of buyer details
 * plus one or more product rows (brand, serial number, model, two pictures, optional video). Row 0
 * uses the activity's own fields; each further row is an inflated layout whose ViewHolder sits in
 * its view tag, and a row's index in llProductList keys every per-row map. Serial numbers of rows
 * that need it are checked remotely through a 500 ms timer, the main-thread handler and
 * checkNumber, with results kept in hashMapCheck. Picked media upload at once, and the returned
 * URL in the tag_url tag marks a field as filled. A presenter reads all form values through the
 * getters this class implements, and its callbacks drive verification, saving and payment.
 */
package com.bradarel.konka.increment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.bradarel.konka.other.view.UploadingView;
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

public class CommitBuyInfo2Activity extends CpBaseActivty implements UploadingView, ICommitBuyInfoView, IBaseDataView, IcheckCodeView {

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_price_extent)
    TextView tvPriceExtent;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_product_list)
    LinearLayout llProductList;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.img_select2)
    ImageView imgSelect2;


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
    ImageView ivVideoPlay;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    @BindView(R.id.ll_addProduct)
    LinearLayout llAddProduct;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    /**
     * Brand display names and their codes are appended in parallel by setBaseData, so the position
     * a brand dialog returns indexes both lists.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListCode = new ArrayList<>();

    private Bundle mBundle;

    private String imagPath01, imagPath02, videoPath;
    /**
     * Target of the current picture pick, set before takePic and read when result code 1 comes
     * back.
     */
    private ImageView image;
    private UploadingFilesUtils uploadingFilesUtils;
    /**
     * Maps an image view to the local path of its picked picture; a view present here opens the
     * preview on tap instead of the picker.
     */
    private HashMap<ImageView, String> hashMap = new HashMap<>();
    /**
     * Maps a video view to its local path or, for saved records, its remote URL.
     */
    private HashMap<ImageView, String> hashMapVideo = new HashMap<>();

    private CommitBuyInfoPresenter commitBuyInfoPresenter;


    private String purchaserName, purchaserMobile, purchaserSex, address, mimeType, costPrice, costtime,
            ybId, fixType, productType, fixId, pId, wId, ybType, warrantyPrice, warrantyCode, warrantyBusiness, seriesId, seriesNameBanner,
            productNameType, emeiNum;
    private String retailPrice;//现价
    private String appAddress;
    private int isInvoice;
    private String isSfkpFlag = "false";//发票是true，线下小票是false
    private int orderTyep = 0;//0为SALES  1为MAKEUP
    private String contractnum;
    private String fixNum;
    private String productCode, seriesName, statusString = "1", productName;
    /**
     * Turned off for saved records past status 1; addProduct then builds read-only rows.
     */
    private boolean isEdit = true;
    private boolean isDetails = false;
    private String warrantytype = "2"; //服务类型
    private Timer timer;
    private TimerTask timerTask;
    /**
     * True when the selected brand is one of the two TV series names, which makes a confirmed
     * serial check mandatory in isFillinComplete; checkNumber also sets it on success.
     */
    private boolean isCheck;//串号是否已经校验
    private String productList;
    private String salesType;
    /**
     * The three maps are keyed by row index as a string, "0" being the first row: the pending
     * timer, its task, and whether that row's serial number passed the remote check.
     */
    private HashMap<String, Timer> hashTimer = new HashMap<>();
    private HashMap<String, TimerTask> hashTimerTask = new HashMap<>();
    private HashMap<String, Boolean> hashMapCheck = new HashMap<>();

    /**
     * Runs on the main thread. arg1 carries the row index, and stopping that row's timer first
     * turns the repeating timer into a single delayed check: a serial finished at time t is
     * checked once at t+500 ms, and the 2000 ms repeat never fires.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            stopTimer(msg.arg1);
            if (msg.arg1 == 0) {
                checkNumber(etNumber.getText().toString(), msg.arg1);
            } else {
                // Rows above 0 are found by their child position, which equals the index
                // addProduct stored in the serial field's tag.
                ViewHolder viewHolder = (ViewHolder) llProductList.getChildAt(msg.arg1).getTag();
                checkNumber(viewHolder.etNumber.getText().toString(), msg.arg1);
            }
        }
    };
    /**
     * Serial field that receives the scan result (request code 4), so the scanner can serve the
     * first row or any added row.
     */
    private EditText etNumberTag;
    private List<String> videoList = new ArrayList<>();
    /**
     * Video view and play icon that the next video result (request codes 5 and 8) updates, set
     * just before the video dialog opens.
     */
    private ImageView imgVideoTag;
    private ImageView imgPlayTag;
    private String filePath;
    private int playType = 1;
    private String pointCompanyName;
    private String buyPhone;
    private String buyCode;

    /**
     * Binding must come first because all three init steps use bound views, and initDatas reads
     * values that initEvents' watcher depends on only after text is later set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_buy_info2);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();

    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("延保购买");
        title.setLeftImage(R.mipmap.app_back);
        //视频选择
        videoList.add("录制视频");
        videoList.add("从视频列表中选择");
    }

    @Override
    protected void initEvents() {
        // Any edit to the first serial field cancels its pending timer and any request tagged 0
        // and drops its confirmed flag, so the old result never survives a change. A new check is
        // scheduled only for the two TV series and only at length 20 or 24: typing the 20th
        // character schedules one, and a 21st cancels it again.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                stopTimer(0);
                OkGo.getInstance().cancelTag(0);
                hashMapCheck.remove("0");
                if (("康佳电视".equals(seriesName) || "(电商)康佳电视".equals(seriesName)) && !TextUtils.isEmpty(etNumber.getText().toString())) {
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
        // Loads the brand list of type YB_PRODUCT_SERIES; the answer arrives in setBaseData, and
        // the brand dialogs show whatever the two lists hold when opened.
        new RequestBaseDataUtils().gotoRequest(this, "YB_PRODUCT_SERIES", this);

        uploadingFilesUtils = new UploadingFilesUtils(this, this);
        commitBuyInfoPresenter = new CommitBuyInfoPresenter(this);
        // The launching intent must carry extras; mBundle is also read later by isFillinComplete
        // for ybType.
        mBundle = getIntent().getExtras();
        isDetails = mBundle.getBoolean("isDetails", false);
        // New purchase: every value comes from the launching extras.
        if (!isDetails) {
            purchaserName = mBundle.getString("purchaserName");
            purchaserSex = mBundle.getString("purchaserSex");
            purchaserMobile = mBundle.getString("purchaserMobile");
            address = mBundle.getString("address");
            seriesName = mBundle.getString("seriesName");
            fixNum = mBundle.getString("fix_num");
            fixId = mBundle.getString("fixId");
            costPrice = mBundle.getString("costprice");
            costtime = mBundle.getString("costtime");
            ybId = mBundle.getString("ybid");
            pId = mBundle.getString("pid");
            productCode = mBundle.getString("sku_code");
            appAddress = mBundle.getString("appAddress");
            retailPrice = mBundle.getString("RETAIL_PRICE");
            productName = mBundle.getString("WARRANTY_SERVICE_NAME");
            // Switching on a String throws NullPointerException on null, so this path needs a
            // ybType extra; values other than the four listed leave fixType null.
            switch (mBundle.getString("ybType")) {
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

            // When the caller already knows a serial number, the brand, brand code and model
            // arrive with it and prefill the first row further down.
            if (!TextUtils.isEmpty(mBundle.getString("emeiNum"))) {
                seriesId = mBundle.getString("seriesId");
                seriesNameBanner = mBundle.getString("seriesNameBanner");
                productNameType = mBundle.getString("productName");
                emeiNum = mBundle.getString("emeiNum");
            }

        } else {
            title.setTitleText("延保详情");
            IncrementBean.DataEntity dataEntity = (IncrementBean.DataEntity) mBundle.getSerializable("data");
            playType = 2;
            purchaserName = dataEntity.buy;
            purchaserMobile = dataEntity.phone;
            // The shown address drops every "APP" and comma, e.g. "APPa,b" shows as "ab", while
            // appAddress keeps the raw value that getAddr sends.
            address = dataEntity.addr.replace("APP", "").replace(",", "");
            appAddress = dataEntity.addr;
            seriesName = dataEntity.seriesname;
            warrantytype = dataEntity.warrantytype;
            costPrice = dataEntity.costprice;
            costtime = dataEntity.costtime;
            ybId = dataEntity.yId;
            pId = dataEntity.pId;
            wId = dataEntity.wId;
            ybType = dataEntity.fixType;
            // The product name and price live in a JSON string; if it fails to parse both stay
            // null.
            try {
                JSONObject json = new JSONObject(dataEntity.warrantyinfo);
                productName = json.getString("name");
                retailPrice = json.getString("price");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Warranty type "1" maps to ybType "YB" and hides adding rows; any other value maps to
            // "QJB".
            if ("1".equals(warrantytype)) {
                ybType = "YB";
                llAddProduct.setVisibility(View.GONE);
            } else {
                ybType = "QJB";
            }


            // Any type other than "SALES" is treated as MAKEUP (orderTyep 1).
            if ("SALES".equals(dataEntity.type)) {
                orderTyep = 0;
            } else {
                orderTyep = 1;
            }
            contractnum = dataEntity.contractnum;
            // Status above 1 makes the form read-only. isEdit must be cleared before
            // getProductDitail runs, because the rows it adds through addProduct read it.
            if (dataEntity.status > 1) {
                isEdit = false;
                llPerson.setEnabled(false);
                tvBanner.setEnabled(false);
                etNumber.setEnabled(false);
                etTypeNumber.setEnabled(false);
                imgInvoicew.setEnabled(false);
                imgNumber.setEnabled(false);
                imgVideo.setEnabled(false);
                etRemark.setEnabled(false);
                imgSelect.setEnabled(false);
                imgSelect2.setEnabled(false);
                imgScan.setEnabled(false);
                llAddProduct.setVisibility(View.GONE);
                llBtn.setVisibility(View.GONE);
            }

            // Rebuilds the first row and any extra rows from the stored product string.
            getProductDitail(dataEntity.str);
            etRemark.setText(dataEntity.remark);
            // A stored invoice value of "true" shows the selected checkbox icon.
            if ("true".equals(dataEntity.invoice)) {
                imgSelect.setVisibility(View.GONE);
                imgSelect2.setVisibility(View.VISIBLE);
            }
        }

        //赋值
        tvProductName.setText(productName);
        tvName.setText(purchaserName);
        tvPhone.setText(purchaserMobile);
        tvAddress.setText(address);
        tvSeries.setText(seriesName);
        tvPriceExtent.setText(costPrice);
        tvDate.setText(costtime);
        tvPrice.setText("￥" + retailPrice);


        // One department type sends its department name as sales type; all others send a fixed
        // label.
        if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {
            salesType = AppState.getInstance().getLoginInfo().data.deptName;
        } else {
            salesType = "特约站";
        }
        // These three extras are read in both paths, so a details launch may leave them null.
        warrantyBusiness = getIntent().getExtras().getString("warrantyBusiness");
        warrantyCode = getIntent().getExtras().getString("warrantyCode");
        warrantyPrice = getIntent().getExtras().getString("warrantyPrice");

        System.out.println("=========emeiNum=" + emeiNum);
        if (!TextUtils.isEmpty(emeiNum)) {
            etNumber.setText(emeiNum);
        }
        if (!TextUtils.isEmpty(seriesNameBanner)) {
            tvBanner.setText(seriesNameBanner);
        }
        if (!TextUtils.isEmpty(seriesId)) {
            tvBanner.setTag(seriesId);
        }

        if (!TextUtils.isEmpty(productNameType)) {
            etTypeNumber.setText(productNameType);
        }
        // Only the two TV series names show the scan button and require a confirmed serial check.
        if ("康佳电视".equals(seriesName) || "(电商)康佳电视".equals(seriesName)) {
            imgScan.setVisibility(View.VISIBLE);
            isCheck = true;
        } else {
            imgScan.setVisibility(View.GONE);
            isCheck = false;
        }

    }


    /**
     * Parses the flat string built by getProductJson: nine quoted fields per row, namely two empty
     * fields, brand, serial, model, invoice picture URL, number picture URL, video URL and brand
     * code. Splitting on "','" leaves 9 pieces per row: for "'','','A','S','M','u1','u2','u3','c'"
     * the pieces are "'", "", "A", "S", "M", "u1", "u2", "u3", "c'". Row boundaries split the same
     * way, so row i uses indices i*9+2 to i*9+8, and a count that is not a multiple of 9 fills
     * nothing.
     */
    public void getProductDitail(String proStr) {
        String[] stringPro = proStr.split("','");
        System.out.println("=========" + stringPro.length);
        // Only the very last piece still carries a closing quote, e.g. "c'" becomes "c".
        stringPro[stringPro.length - 1] = stringPro[stringPro.length - 1].replace("'", "");
        if (stringPro.length % 9 == 0) {
            for (int i = 0; i < stringPro.length / 9; i++) {
                if (i == 0) {
                    System.out.println("=========" + stringPro[2]);
                    System.out.println("=========" + stringPro[3]);
                    System.out.println("=========" + stringPro[4]);
                    System.out.println("=========" + stringPro[8]);
                    tvBanner.setText(stringPro[i * 9 + 2]);
                    etNumber.setText(stringPro[i * 9 + 3]);
                    etTypeNumber.setText(stringPro[i * 9 + 4]);

                    tvBanner.setTag(stringPro[i * 9 + 8]);
                    // Empty, "null" and "(null)" mean no file; getProductJson writes a missing tag
                    // as the text "null". Setting tag_url counts the picture as present for
                    // validation.
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 5]) && !"null".equals(stringPro[i * 9 + 5]) && !"(null)".equals(stringPro[i * 9 + 5])) {
                        imgInvoicew.setTag(R.id.tag_url, stringPro[i * 9 + 5]);
                        Glide.with(this).load(stringPro[i * 9 + 5]).into(imgInvoicew);
                    }
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 6]) && !"null".equals(stringPro[i * 9 + 6]) && !"(null)".equals(stringPro[i * 9 + 6])) {
                        imgNumber.setTag(R.id.tag_url, stringPro[i * 9 + 6]);
                        Glide.with(this).load(stringPro[i * 9 + 6]).into(imgNumber);
                    }
                    if (!TextUtils.isEmpty(stringPro[i * 9 + 7]) && !"null".equals(stringPro[i * 9 + 7]) && !"(null)".equals(stringPro[i * 9 + 7])) {
                        // A stored video shows the play icon and re-enables the video view even on
                        // a read-only form; its URL goes into hashMapVideo.
                        imgVideo.setTag(R.id.tag_url, stringPro[i * 9 + 7]);
                        ivVideoPlay.setVisibility(View.VISIBLE);
                        imgVideo.setEnabled(true);
                        hashMapVideo.put(imgVideo, stringPro[i * 9 + 7]);
                        Glide.with(this).load(stringPro[i * 9 + 7]).into(imgVideo);
                    }
                } else {
                    // Relies on llProductList holding exactly i children before the call, so the
                    // new row lands at position i.
                    addProduct();
                    ViewHolder viewHolder = (ViewHolder) llProductList.getChildAt(i).getTag();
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
     * One handler for all first-row and form-level buttons; added rows get their own listeners in
     * addProduct.
     */
    @OnClick({R.id.tv_commit, R.id.tv_banner, R.id.img_scan, R.id.img_invoicew, R.id.img_number, R.id.img_video, R.id.iv_video_delete, R.id.img_select, R.id.img_select2, R.id.tv_save, R.id.ll_addProduct, R.id.ll_person})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Submit status is set before validation, so getStatus reports "2" for the coming
                // request.
                statusString = "2";
                if (isFillinComplete()) {
                    // Submit goes through phone verification: getCode asks for a code for the
                    // entered phone, and setCommit stores phone and code (returned by getBuyPhone
                    // and getBuyCode) before checking them. The actual commit happens in
                    // isCheckSuccess.
                    DialogUtils.showCheckOrder(this, tvPhone.getText().toString(), new DialogUtils.onCheckOrder() {
                        @Override
                        public void setCommit(String phone,String code) {
                            buyPhone=phone;
                            buyCode=code;
                            commitBuyInfoPresenter.checkCode();
                        }

                        @Override
                        public void getCode(String phone) {
                            buyPhone=phone;
                            commitBuyInfoPresenter.getCode(tvProductName.getText().toString());
                        }
                    });
                }
                break;
            case R.id.tv_banner:
                DialogUtils.showReasonDialog2(this, arrayList, new DialogUtils.onReasonListener02() {
                    @Override
                    public void onReason(String reason, int pos) {
                        tvBanner.setText(reason);
                        // The brand code is stored at the same list position as the name and also
                        // becomes productCode.
                        tvBanner.setTag(arrayListCode.get(pos));
                        productCode = arrayListCode.get(pos);
                        if ("康佳电视".equals(reason) || "(电商)康佳电视".equals(reason)) {
                            imgScan.setVisibility(View.VISIBLE);
                            isCheck = true;
                            // After choosing a TV series, a serial longer than 10 characters is
                            // checked at once, with no 500 ms delay.
                            if (!TextUtils.isEmpty(etNumber.getText().toString()) && etNumber.getText().toString().length() > 10) {
                                stopTimer(0);
                                checkNumber(etNumber.getText().toString(), 0);
                            }

                        } else {
                            imgScan.setVisibility(View.GONE);
                            isCheck = false;
                        }
                    }
                });
                break;
            case R.id.img_scan:
                etNumberTag = etNumber;
                // Request code 4 returns the scanned serial into etNumberTag.
                startActivityForResult(new Intent(this, ScanningActivity.class), 4);
                break;
            case R.id.img_invoicew:
                // isInvoice marks which of the two pictures is being picked: 1 for the invoice
                // picture, 0 for the number picture.
                isInvoice = 1;
                image = imgInvoicew;
                if (!hashMap.containsKey(image)) {
                    takePic(new ArrayList<String>());
                } else {
                    MyPreviewActivity.startActivity(this, hashMap.get(image), 1);
                }
                break;
            case R.id.img_number:
                isInvoice = 0;
                image = imgNumber;
                if (!hashMap.containsKey(image)) {
                    takePic(new ArrayList<String>());
                } else {
                    MyPreviewActivity.startActivity(this, hashMap.get(image), 1);
                }
                break;

            case R.id.img_video:
                // When NetUtil reports status 0 and the app setting for non-Wi-Fi use is off, only
                // a warning toast appears.
                if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                    showToask(getString(R.string.error_hintwifi));
                } else {
                    imgVideoTag = imgVideo;
                    imgPlayTag = ivVideoPlay;
                    DialogUtils.showReasonDialog(this, videoList, new DialogUtils.onReasonListener() {
                        @Override
                        public void onReason(String reason) {
                            if ("录制视频".equals(reason)) {
                                // Without camera permission the request goes through
                                // requestRxPermissions, which starts recording itself on grant but
                                // without the limits set below.
                                if (ActivityCompat.checkSelfPermission(CommitBuyInfo2Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    requestRxPermissions(Manifest.permission.CAMERA);
                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                    // Recording uses quality 1, at most 10 seconds, and at most 20
                                    // MB (1024 * 1024 * 20 = 20,971,520 bytes, written as a long).
                                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 10); //限制录制时长
                                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 20L);//限制录制大小byte
                                    startActivityForResult(intent, 8);
                                }
                            } else if ("从视频列表中选择".equals(reason)) {
                                Intent intent = new Intent();
                                intent.setType("video/*");
                                intent.setAction(Intent.ACTION_GET_CONTENT);
                                // Request code 5 handles a picked video file.
                                startActivityForResult(Intent.createChooser(intent, "Select a Video "), 5);

                            }
                        }
                    });
                }
                break;
            case R.id.iv_video_delete:
                // Deleting clears tag_url, so validation treats the video as missing, and restores
                // the placeholder image.
                if (ivVideoPlay.getVisibility() == View.VISIBLE) {
                    mIvVideoDelete.setVisibility(View.GONE);
                    ivVideoPlay.setVisibility(View.GONE);
                    imgVideo.setTag(R.id.tag_url, "");
                    imgVideo.setImageResource(R.mipmap.upload_video);
                }

                break;
            case R.id.img_select:
                // The two checkbox icons swap visibility; the flag is sent as the invoice value
                // through getInvoice.
                isSfkpFlag = "true";
                imgSelect2.setVisibility(View.VISIBLE);
                imgSelect.setVisibility(View.GONE);
                break;
            case R.id.img_select2:
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect2.setVisibility(View.GONE);
                isSfkpFlag = "false";
                break;
            case R.id.tv_save:
                // Saving uses status "1" and commits right away without phone verification.
                statusString = "1";
                if (isFillinComplete()) {
                    commitBuyInfoPresenter.commitBuyInfo();
                }
                break;
            case R.id.ll_addProduct:
                addProduct();
                break;
            case R.id.ll_person:
                Bundle bundle = new Bundle();
                bundle.putInt("commit",1);
                // Request code 1000 returns the selected customer, handled at the top of
                // onActivityResult.
                openActivityForResult(SelectWorkOrderActivity.class, 1000, bundle);
                break;
        }
    }


    /**
     * Checks the first row in a fixed order (brand, serial, confirmed serial when isCheck, model,
     * both uploaded pictures), showing one toast for the first failure, then the video rule and
     * the added rows. A picture counts only after its upload has set tag_url, so a pick still
     * uploading fails with the picture toast. Returns true only when every step passes.
     */
    public boolean isFillinComplete() {
        boolean isComplete = false;
        System.out.println("==========" + !hashMapCheck.containsKey(1));
        if (TextUtils.isEmpty(tvBanner.getText().toString())) {
            showToask("请选择品牌");
            tvBanner.setFocusable(true);

        } else if (TextUtils.isEmpty(etNumber.getText().toString())) {

            showToask("请填写串号！");
            etNumber.setFocusable(true);
            etNumber.requestFocus();

        } else if (!hashMapCheck.containsKey("0") && isCheck) {

            showToask("填写串号有误！");
            etNumber.setFocusable(true);
            etNumber.requestFocus();
        } else if (TextUtils.isEmpty(etTypeNumber.getText().toString())) {

            showToask("请填写产品型号");
            etTypeNumber.setFocusable(true);
            etTypeNumber.requestFocus();
        } else if (TextUtils.isEmpty((CharSequence) imgNumber.getTag(R.id.tag_url)) || TextUtils.isEmpty((CharSequence) imgInvoicew.getTag(R.id.tag_url))) {

            showToask("请选择图片");
        } else if (!"JJB".equals(mBundle.getString("ybType")) || !TextUtils.isEmpty((CharSequence) imgVideo.getTag(R.id.tag_url))) {

            isComplete = true;
            // Children 1 to count-1 are the added rows, keyed by i+1: with 3 children, keys "1"
            // and "2" are checked.
            for (int i = 0; i < llProductList.getChildCount() - 1; i++) {
                ViewHolder viewHolder = (ViewHolder) llProductList.getChildAt(i + 1).getTag();
                if (TextUtils.isEmpty(viewHolder.tvBanner.getText().toString())) {

                    showToask("请选择品牌");
                    viewHolder.tvBanner.setFocusable(true);
                    isComplete = false;
                    break;
                } else if (TextUtils.isEmpty(viewHolder.etNumber.getText().toString())) {

                    showToask("请填写串号！");
                    viewHolder.etNumber.setFocusable(true);
                    viewHolder.etNumber.requestFocus();
                    isComplete = false;
                    break;
                } else if (!hashMapCheck.containsKey(i + 1 + "") && isCheck) {
                    showToask("填写串号有误！");
                    viewHolder.etNumber.setFocusable(true);
                    viewHolder.etNumber.requestFocus();
                    isComplete = false;
                    break;
                } else if (TextUtils.isEmpty(viewHolder.etTypeNumber.getText().toString())) {

                    showToask("请填写产品型号");
                    viewHolder.etTypeNumber.setFocusable(true);
                    viewHolder.etTypeNumber.requestFocus();
                    isComplete = false;
                    break;
                } else if (TextUtils.isEmpty((CharSequence) viewHolder.imgNumber.getTag(R.id.tag_url)) || TextUtils.isEmpty((CharSequence) viewHolder.imgInvoicew.getTag(R.id.tag_url))) {

                    showToask("请选择图片");
                    isComplete = false;
                    break;
                } else if ("JJB".equals(mBundle.getString("ybType")) && TextUtils.isEmpty((CharSequence) viewHolder.imgVideo.getTag(R.id.tag_url))) {

                    showToask("请选择视频");
                    isComplete = false;
                    break;
                }
            }

        } else if (TextUtils.isEmpty((CharSequence) imgVideo.getTag(R.id.tag_url))) {
            showToask("请选择视频");

        } else {
            isComplete = true;
        }

        return isComplete;
    }

    /**
     * Schedules the serial check of row tag: the task posts the row index to the handler after 500
     * ms. Pending requests tagged with the row index are cancelled first, since checkNumber tags
     * its request the same way. The new timer replaces the row's map entries, so callers stop the
     * old one before starting another.
     */
    public void startTimer(final int tag) {
        hashMapCheck.remove(tag + "");
        Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                android.os.Message message = handler.obtainMessage();
                message.arg1 = tag;
                handler.sendMessage(message);
            }
        };
        OkGo.getInstance().cancelTag(tag);
        timer.schedule(timerTask, 500, 2000);
        hashTimer.put(tag + "", timer);
        hashTimerTask.put(tag + "", timerTask);
    }

    /**
     * Cancels the row's timer and task if present and keeps the map entries; cancelling an already
     * cancelled Timer or TimerTask does nothing.
     */
    public void stopTimer(int tag) {
        Timer timer1 = hashTimer.get(tag + "");
        TimerTask timerTask1 = hashTimerTask.get(tag + "");
        System.out.println("======" + timer1);
        if (timer1 != null) {
            timer1.cancel();
            if (timerTask1 != null) {
                timerTask1.cancel();
            }
        }
    }


    /**
     * Views of one added product row; ButterKnife.bind fills them through the matching generated
     * binding, and the holder is stored as the row view's tag.
     */
    class ViewHolder {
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
        @BindView(R.id.ll_title)
        LinearLayout llTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 增加产品信息
     */
    private void addProduct() {
        // Inflating with a null parent drops the root layout parameters; the row is then added to
        // llProductList at its end.
        View view = LayoutInflater.from(this).inflate(R.layout.commit_product_info, null);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Editable rows get their own click and text listeners; read-only rows only get disabled
        // views.
        if (isEdit) {
            viewHolder.tvBanner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    DialogUtils.showReasonDialog2(CommitBuyInfo2Activity.this, arrayList, new DialogUtils.onReasonListener02() {
                        @Override
                        public void onReason(String reason, int pos) {
                            ((TextView) v).setText(reason);
                            // The row's brand code lives in its tag, which checkNumber sends as
                            // seriesId; a serial longer than 10 characters is rechecked at once
                            // for any brand.
                            viewHolder.tvBanner.setTag(arrayListCode.get(pos));
                            if (!TextUtils.isEmpty(viewHolder.etNumber.getText().toString()) && viewHolder.etNumber.getText().toString().length() > 10) {
                                stopTimer((Integer) viewHolder.etNumber.getTag());
                                checkNumber(viewHolder.etNumber.getText().toString(), (Integer) viewHolder.etNumber.getTag());
                            }
                        }
                    });
                }
            });

            viewHolder.imgInvoicew.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped view becomes the picture target, and a view already in hashMap
                    // opens its preview instead.
                    image = (ImageView) v;
                    if (!hashMap.containsKey(image)) {
                        takePic(new ArrayList<String>());
                    } else {
                        MyPreviewActivity.startActivity(CommitBuyInfo2Activity.this, hashMap.get(image), 1);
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
                        MyPreviewActivity.startActivity(CommitBuyInfo2Activity.this, hashMap.get(image), 1);
                    }
                }
            });

            viewHolder.imgScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scan result goes to this row's serial field.
                    etNumberTag = viewHolder.etNumber;
                    startActivityForResult(new Intent(CommitBuyInfo2Activity.this, ScanningActivity.class), 4);
                }
            });
            viewHolder.imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (NetUtil.getNetWorkStatus(CommitBuyInfo2Activity.this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                        showToask(getString(R.string.error_hintwifi));
                    } else {
                        imgVideoTag = (ImageView) v;
                        imgPlayTag = viewHolder.imgPlay;
                        DialogUtils.showReasonDialog(CommitBuyInfo2Activity.this, videoList, new DialogUtils.onReasonListener() {
                            @Override
                            public void onReason(String reason) {
                                if ("录制视频".equals(reason)) {
                                    if (ActivityCompat.checkSelfPermission(CommitBuyInfo2Activity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                        requestRxPermissions(Manifest.permission.CAMERA);
                                    } else {
                                        // This row's recording intent sets no quality, duration or
                                        // size extras.
                                        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                        startActivityForResult(intent, 8);
                                    }
                                } else if ("从视频列表中选择".equals(reason)) {
                                    Intent intent = new Intent();
                                    intent.setType("video/*");
                                    intent.setAction(Intent.ACTION_GET_CONTENT);
                                    startActivityForResult(Intent.createChooser(intent, "Select a Video "), 5);

                                }
                            }
                        });

                    }


                }
            });
            // The tag is the child count before adding, which is this row's position once added:
            // with only the first-row container present the count is 1, so the row is index 1 and
            // uses key "1". Nothing in this class removes rows, so the index stays valid.
            viewHolder.etNumber.setTag(llProductList.getChildCount());
            viewHolder.etNumber.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same cancel-and-reset as the first row, but any non-empty serial of length
                    // 20 or 24 schedules a check regardless of brand.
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


        } else {
            viewHolder.tvBanner.setEnabled(false);
            viewHolder.etNumber.setEnabled(false);
            viewHolder.etTypeNumber.setEnabled(false);
            viewHolder.imgInvoicew.setEnabled(false);
            viewHolder.imgNumber.setEnabled(false);
            viewHolder.imgVideo.setEnabled(false);

        }
        // The holder is tagged before the row joins the list, so any lookup through getChildAt
        // finds it.
        view.setTag(viewHolder);
        llProductList.addView(view);

    }

    /**
     * Builds the flat string that getProductDitail parses: nine single-quoted, comma-separated
     * fields per row, rows joined by a comma. Example for one row:
     * "'','','Brand','SN','Model','u1','u2','u3','code'". A missing tag is written as the text
     * null through string concatenation.
     */
    private void getProductJson() {
        StringBuilder stringBuilder = null;
        try {
            stringBuilder = new StringBuilder();
            for (int i = 0; i < llProductList.getChildCount(); i++) {
                if (i == 0) {
                    stringBuilder.append("'','',")
                            .append("'" + tvBanner.getText().toString() + "',")//brand
                            .append("'" + etNumber.getText().toString() + "',")//串号
                            .append("'" + etTypeNumber.getText().toString() + "',")//产品型号
                            .append("'" + imgInvoicew.getTag(R.id.tag_url) + "',")
                            .append("'" + imgNumber.getTag(R.id.tag_url) + "',")
                            .append("'" + imgVideo.getTag(R.id.tag_url) + "',")
                            .append("'" + tvBanner.getTag() + "'");
                } else {
                    View view1 = llProductList.getChildAt(i);
                    ViewHolder viewHolder = (ViewHolder) view1.getTag();
                    stringBuilder.append(",'','',")
                            .append("'" + viewHolder.tvBanner.getText() + "',")//brand
                            .append("'" + viewHolder.etNumber.getText() + "',")//串号
                            .append("'" + viewHolder.etTypeNumber.getText().toString() + "',")//产品型号
                            .append("'" + viewHolder.imgInvoicew.getTag(R.id.tag_url) + "',")
                            .append("'" + viewHolder.imgNumber.getTag(R.id.tag_url) + "',")
                            .append("'" + viewHolder.imgVideo.getTag(R.id.tag_url) + "',")
                            .append("'" + viewHolder.tvBanner.getTag() + "'");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no children the builder stays empty and productList keeps its previous value.
        if (!TextUtils.isEmpty(stringBuilder)) {
            productList = stringBuilder.toString();
        }
    }

    /**
     * RxPermission动态请求权限
     */
    @SuppressLint("CheckResult")
    private void requestRxPermissions(String... permissions) {

        // The request emits one Boolean that is true only if every requested permission is
        // granted; on grant recording starts with request code 8.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            //已经授权
                            DebugUtils.printlnLog("已获取权限");
                            Intent i = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            startActivityForResult(i, 8);
                        } else {
                            //拒绝授权
                            DebugUtils.printlnLog("已拒绝一个或以上权限");
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is tested separately below rather than as exclusive branches, so a
        // result can match several blocks.
        switch (requestCode) {
            case 1000:
                if (data != null) {
                    purchaserName = data.getStringExtra("purchaserName");
                    purchaserSex = data.getStringExtra("purchaserSex");
                    purchaserMobile = data.getStringExtra("purchaserMobile");
                    address = data.getStringExtra("address");
                    appAddress = data.getStringExtra("appAddress");
                    fixNum = data.getStringExtra("fix_num");
                    fixId = data.getStringExtra("fixId");

                    // A selected customer with a serial number also overwrites the first row's
                    // brand, brand code, serial and model; setting the serial fires its watcher.
                    if (!TextUtils.isEmpty(data.getStringExtra("emeiNum"))) {
                        seriesId = data.getStringExtra("seriesId");
                        seriesNameBanner = data.getStringExtra("seriesNameBanner");
                        productNameType = data.getStringExtra("productName");
                        emeiNum = data.getStringExtra("emeiNum");
                        tvBanner.setText(seriesNameBanner);
                        tvBanner.setTag(seriesId);
                        etNumber.setText(emeiNum);
                        etTypeNumber.setText(productNameType);

                    }
                    tvName.setText(purchaserName);
                    tvPhone.setText(purchaserMobile);
                    tvAddress.setText(address);
                }
                break;
        }
        // Picker result code 2 gives the picked path. The view is recorded in hashMap and its
        // tag_url cleared until the upload returns a URL; the view is captured in a local final so
        // a later change of image cannot redirect the callback.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            final List<String> list = data.getStringArrayListExtra("result");
            if (list != null && list.size() > 0 && image != null) {
                hashMap.put(image, list.get(0));
                image.setTag(R.id.tag_url, "");
                Glide.with(this).load(list.get(0)).into(image);
                final ImageView imageView = image;
                ArrayList<File> fileList = new ArrayList<>();
                fileList.add(new File(list.get(0)));
                uploadingFilesUtils.uploadingFile(this, fileList, new UploadingFilesUtils.OnUploadingPath() {
                    @Override
                    public void setPath(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            imageView.setTag(R.id.tag_url, path);
                        } else {
                            showToask("图片上传失败");
                        }
                    }
                });
            }
        }
        // Preview result code 3 with an empty list means the picture was removed: the view leaves
        // hashMap, shows the placeholder and loses its URL. A null list is ignored.
        if (requestCode == 1 && resultCode == 3 && data != null) {
            List<String> list = data.getStringArrayListExtra("hehe");
            System.out.println("======list" + list);
            if (list != null && list.size() <= 0) {
                hashMap.remove(image);
                image.setImageResource(R.mipmap.upload_video);
                image.setTag(R.id.tag_url, "");
            }
        }
        // A camera bitmap in the "data" extra is saved as a JPEG named yyyyMMdd_HHmmss.jpg under
        // /sdcard/myImage/; nothing is saved when external storage is not mounted.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                Log.i("TestFile",
                        "SD card is not avaiable/writeable right now.");
                return;
            }
            DateFormat df = new DateFormat();
            String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            Bundle b = data.getExtras();
            Bitmap bitmap = (Bitmap) b.get("data");
            FileOutputStream fos = null;
            File file = new File("/sdcard/myImage/");
            file.mkdirs();// 创建文件夹
            String fileName = "/sdcard/myImage/" + name;

            try {
                fos = new FileOutputStream(fileName);
                if (null != fos) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        // Writing the scanned serial fires that field's watcher, which may schedule a check.
        if (data != null && requestCode == 4) {
            etNumberTag.setText(data
                    .getStringExtra("scanNumber"));
        }
        if (data != null && requestCode == 5) {
            System.out.println("SELECT_VIDEO");
            Uri selectedImageUri = data.getData();
            String selectedPath = "";
            // Path resolution differs from API level N on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                selectedPath = UploadUtils.getRealPathFromURI(CommitBuyInfo2Activity.this, selectedImageUri);
            else
                selectedPath = UploadUtils.getPath(CommitBuyInfo2Activity.this, selectedImageUri);

            // Files above 15 MB are rejected: a 16 MB video only shows a toast and changes
            // nothing.
            if (!TextUtils.isEmpty(selectedPath) && FileSizeUtil.getFolderOrFileSize(selectedPath, FileSizeUtil.SIZETYPE_MB) > 15.0) {
                Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(selectedPath)) {
                imgPlayTag.setVisibility(View.VISIBLE);
                hashMapVideo.put(imgVideoTag, selectedPath);
                // Thumbnail is 150 by 90 dp; tag_url stays empty until the upload callback sets
                // the URL.
                Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedPath, DensityUtils.dp2px(this, 150f), DensityUtils.dp2px(this, 90f), MediaStore.Images.Thumbnails.MINI_KIND);
                imgVideoTag.setImageBitmap(bitmap);
                videoPath = selectedPath;
                imgVideoTag.setTag(R.id.tag_url, "");
                DebugUtils.printlnLog(selectedPath);
                final ImageView imageView = imgVideoTag;
                uploadingFilesUtils.uploadingFile(this, new File(selectedPath), new UploadingFilesUtils.OnUploadingPath() {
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
        if (data != null && requestCode == 8) {
            // A recording without a Uri is ignored. Unlike a picked file, the size check here runs
            // after the thumbnail is made, and the upload goes through uploadingFile.
            final Uri uri = data.getData();
            if (uri != null) {
                DebugUtils.printlnLog(uri + "=====录制视频");
                String selectedPath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    selectedPath = UploadUtils.getRealPathFromURI(CommitBuyInfo2Activity.this, uri);
                else
                    selectedPath = UploadUtils.getPath(CommitBuyInfo2Activity.this, uri);
                Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedPath, DensityUtils.dp2px(this, 150f), DensityUtils.dp2px(this, 90f), MediaStore.Images.Thumbnails.MINI_KIND);
                // 3: 以MB为单位
                if (FileSizeUtil.getFolderOrFileSize(selectedPath, FileSizeUtil.SIZETYPE_MB) > 15) {
                    Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
                } else {
                    hashMapVideo.put(imgVideoTag, selectedPath);
                    imgVideoTag.setImageBitmap(bitmap);
                    imgVideoTag.setTag(R.id.tag_url, "");
                    DebugUtils.printlnLog(selectedPath);
                    videoPath = selectedPath;
                    uploadingFile(imgVideoTag, selectedPath);
                }

                DebugUtils.printlnLog(selectedPath);
            }
        }

    }

    /**
     * Uploads one video and stores the returned URL on the given view; an empty path shows the
     * failure toast and leaves tag_url empty.
     */
    private void uploadingFile(final ImageView imageView, String videoPath) {
        uploadingFilesUtils.uploadingFile(this, new File(videoPath), new UploadingFilesUtils.OnUploadingPath() {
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

    /**
     * 图片加载
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Opens the single-choice picker with camera on; request code 1 matches the blocks in
     * onActivityResult, and an empty list means nothing is preselected.
     */
    private void takePic(List<String> lists) {

        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(false)
                .setImageList(lists)
                .btnTextColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.app_back)
                .title("相册")
                .titleColor(Color.parseColor("#ffffff"))
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                // 裁剪大小，needCrop为true时生效
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(5)
                .build();

        ImgSelActivity.startActivity(this, config, 1);

    }


    /**
     * Getters from here on are read by the presenter and upload helper; the ones returning null or
     * "" have no value on this screen.
     */
    @Override

    public String getAttachmentOldName() {

        return null;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getFixId() {
        return fixId;
    }

    @Override
    public String getBillType() {
        return "";
    }

    @Override
    public List<String> getPathList() {
        return null;
    }

    @Override
    public void successData() {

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
        return wId;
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
        // orderTyep 1 sends "MAKEUP"; any other value sends "SALES".
        return orderTyep == 1 ? "MAKEUP" : "SALES";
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

    @Override
    public String getWarrantyinfo() {
        // Sends name, series, price, price range and time as one JSON string; returns null if
        // building it fails.
        JSONObject jsonObject = new JSONObject();
        String dataJson = null;
        try {
            jsonObject.put("name", tvProductName.getText().toString());
            jsonObject.put("series", tvSeries.getText().toString());
            jsonObject.put("price", retailPrice);
            jsonObject.put("priceSection", tvPriceExtent.getText().toString());
            jsonObject.put("time", tvDate.getText().toString());
            dataJson = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataJson;
    }


    @Override
    public String getSeriesname() {
        return tvSeries.getText().toString();
    }

    @Override
    public String getWarrantytype() {
        return warrantytype;
    }

    @Override
    public String getSerial() {
        return etNumber.getText().toString();
    }

    @Override
    public String getStr() {
        // The product string is rebuilt on each call, so it always reflects the rows at that
        // moment.
        getProductJson();
        return productList;
    }

    @Override
    public String getStatus() {
        return statusString;
    }

    @Override
    public String getIsDetails() {
        // Sends "true" or "false".
        return isDetails + "";
    }

    @Override
    public String getFixType() {
        return fixType;
    }

    @Override
    public void setAddSuccess(boolean isSuccess) {
        // On success two EventBus events are posted, a MyAddYBEvent and a plain string, before the
        // screen closes.
        if (isSuccess) {
            EventBus.getDefault().post(new MyAddYBEvent());
            EventBus.getDefault().post("incrementFisnish001");
            finish();
        }
    }

    @Override
    public void setIncrementId(String id) {
        // Opens payment for the returned id with type 1.
        Bundle bundle = new Bundle();
        bundle.putString("fixId", id);
        bundle.putInt("type", 1);
        openActivity(PaymentActivity.class, bundle);
    }

    @Override
    public String getUid() {
        // Any failure reading the login data, such as missing login info, yields null instead of a
        // crash.
        String aclId = null;
        try {
            aclId = AppState.getInstance().getLoginInfo().data.aclId;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aclId;
    }

    @Override
    public void setBaseData(BaseDataBean bean) {
        // Appends names and codes in parallel; a second call appends again rather than replacing.
        if (bean != null && bean.data != null) {
            for (int i = 0; i < bean.data.size(); i++) {
                arrayList.add(bean.data.get(i).lookupTypeNameCN);
                arrayListCode.add(bean.data.get(i).lookupCode);
            }
        }
    }

    /**
     * Sends the serial and the row's brand code to a fixed service address; tage picks the row and
     * its model field. A response with code 200 and sucState "T" confirms the row, and retMsg's
     * second comma part fills the model: "x,M55" sets "M55". Any other answer removes the
     * confirmation and shows the server message. The request carries tage as its tag so startTimer
     * and the watchers can cancel it.
     */
    public void checkNumber(String number, final int tage) {
        HashMap<String, String> paramap = new HashMap<>();
        paramap.put("balaceFlag", "");
        paramap.put("emeiNum", number);
        final EditText text;
        if (tage == 0) {
            text = etTypeNumber;
            paramap.put("seriesId", (String) tvBanner.getTag());
        } else {
            View view = llProductList.getChildAt(tage);
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            text = viewHolder.etTypeNumber;
            paramap.put("seriesId", (String) viewHolder.tvBanner.getTag());
        }

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/checkEmeiNumber", paramap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 200) {

                        jsonObject = jsonObject.getJSONObject("data");
                        if ("T".equals(jsonObject.getString("sucState"))) {
                            String retMsg = jsonObject.getString("retMsg");
                            isCheck = true;
                            System.out.println("=======tage=" + tage);
                            hashMapCheck.put(tage + "", true);
                            if (!TextUtils.isEmpty(retMsg)) {
                                String[] strings = retMsg.split(",");
                                if (strings.length > 1) {
                                    text.setText(strings[1]);
                                    return;
                                }

                            }

                        } else {
                            hashMapCheck.remove(tage + "");
                            if (jsonObject.has("retMsg")) {
                                showToask(jsonObject.getString("retMsg"));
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

            // A failed request leaves the row unconfirmed, since its flag was removed before the
            // check started.
            @Override
            public void onError(String errorMsg) {
            }
        }, tage);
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
        // A sent code starts the dialog's resend countdown.
        if (isSuccess) {
            DialogUtils.startTimer();
        }
    }

    @Override
    public void isCheckSuccess(boolean isSuccess) {
        // Only a verified code leads to the commit.
        if (isSuccess) {
            commitBuyInfoPresenter.commitBuyInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every row's timer so no message reaches the handler after the screen is gone; keys
        // are row indices as strings.
        if (hashTimer != null) {
            for (String key : hashTimer.keySet()) {
                stopTimer(Integer.parseInt(key));
            }
        }

    }

    @Override
    public String getPointCompanyName() {
        // Read straight from the login data on each call.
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


}

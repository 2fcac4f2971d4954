/*
 * Collects an extended-warranty purchase from details passed in the launching Intent, lets the
 * user choose a brand, type or scan a serial number, attach an invoice photo, a serial photo and
 * an optional video, and hands the result to CommitBuyInfoPresenter, which reads every field back
 * through the getter methods below. For the two TV series names the serial is checked remotely: a
 * text watcher arms a timer, the timer posts to the main-thread handler, and checkNumber sets the
 * shared isNumber flag that isFillinComplete reads. Each finished upload stores its returned URL
 * as the view's R.id.tag_url tag, and those tags are what validation and getStr read. Saving
 * submits with status "1" at once, while committing sets status "2" and first goes through an SMS
 * code dialog; on that path commitBuyInfo runs from isCheckSuccess(true).
 */
package com.bradarel.konka.increment.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentValues;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类摘要： 提交延保信息
 */
public class  CommitBuyInfoActivity extends CpBaseActivty implements ICommitBuyInfoView, UploadingView, IBaseDataView, IcheckCodeView {
    /**
     * Request code for picking an existing video through ACTION_GET_CONTENT; SELECT_VIDEO2 is the
     * request code for recording one with the camera app. onActivityResult applies the same 15 MB
     * limit to both.
     */
    private static final int SELECT_VIDEO = 5;
    private static final int SELECT_VIDEO2 = 8;
    private CommitBuyInfoPresenter commitBuyInfoPresenter;
    /**
     * The purchaser fields come from the Intent extras and are replaced when a work order is
     * picked (request 1000). buyPhone and buyCode are set only by the code dialog callbacks and
     * are returned by getBuyPhone and getBuyCode.
     */
    private String purchaserName, purchaserSex, purchaserMobile, address, area, buyPhone, buyCode;
    private Bundle bundle;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_series)
    TextView tvSeries;
    @BindView(R.id.tv_price_extent)
    TextView tvPriceExtent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.et_number)
    EditText etNumber;                                  //新增串号
    @BindView(R.id.et_typeNumber)
    EditText etTypeNumber;                              //新增型号
    @BindView(R.id.img_scan)
    ImageView imgScan;                                  //扫描二维码
    @BindView(R.id.img_video)
    ImageView imgVideo;                                 //上传视频
    @BindView(R.id.img_invoicew)
    ImageView imgInvoicew;                              //发票照片
    @BindView(R.id.img_number)
    ImageView imgNumber;                                //串号照片
    @BindView(R.id.img_select)
    ImageView imgSelect;                                //选择开票
    @BindView(R.id.img_select2)
    ImageView imgSelect2;                               //选择不开票
    @BindView(R.id.et_remark)
    EditText etRemark;                                  //备注
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.iv_video_play)
    ImageView ivVideoPlay;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    private String videoPath, videoUrl;
    private UploadingFilesUtils uploadingFilesUtils;

    /**
     * initDatas always assigns fixId from the "fixId" extra, which is null when that extra is
     * absent, so the initializer does not survive onCreate.
     */
    private String costPrice, costtime, fixNum, fixId = "18335991", fixType, ybId, pId, contractnum;
    private String warrantyBusiness;
    private String warrantyCode;
    private String warrantyPrice;
    private String retailPrice;
    private int orderTyep;
    private String productType;
    private String salesType;
    private String productCode;
    private String pointCompanyName;
    private String appAddress;

    /**
     * Parallel lists filled together in setBaseData: index i of arrayList is a brand display name
     * and index i of arrayListCode is its lookup code. The brand dialog reports a position that is
     * used to index arrayListCode, so the two lists must stay the same length and order.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    private ArrayList<String> arrayListCode = new ArrayList<>();

    /**
     * Maps each photo ImageView to the local path last picked for it. If a view is a key, tapping
     * it opens the preview instead of the picker, and a preview that returns an empty list removes
     * the key.
     */
    private HashMap<ImageView, String> hashMap = new HashMap<>();
    private String imgUrl, imgUrl01, imgUrl02;
    private String imagPath01, imagPath02, pathTag, attachmentOldName;
    private String productList;
    /**
     * Shows which photo slot the open picker or preview belongs to; onViewClicked sets it before
     * launching, and onActivityResult reads it when the result comes back.
     */
    private ImageView image;
    /**
     * statusString is "1" for save and "2" for commit and is returned by getStatus. isSfkpFlag is
     * the string "true" or "false" returned by getInvoice.
     */
    private String statusString = "1", isSfkpFlag = "false", emeiNum, mimeType = "recording";
    private boolean isNumber;

    private Timer timer;
    private TimerTask timerTask;
    private String seriesName;
    private String seriesId;
    private String seriesNameBanner;
    private String productNameType;
    /**
     * Every checkNumber request carries this OkGo tag, so cancelTag(tagString) drops any serial
     * check still in flight before a new one starts or when the text stops being a valid length.
     */
    private String tagString = "cancel";
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    stopTimer();
                    checkNumber(etNumber.getText().toString());

                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_buy_info);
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
        // The activity acts as both context and UploadingView for the upload helper that the photo
        // and video uploads use.
        uploadingFilesUtils = new UploadingFilesUtils(this, this);

    }

    @Override
    protected void initEvents() {
        // Debounces the remote serial check: each qualifying edit restarts a 500 ms timer, so
        // typing fast causes one request after the user pauses rather than one per keystroke.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The scan button shows while the brand (launch series or picked banner) is a TV one.
                if (imgScan.getVisibility() == View.VISIBLE) {
                    if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                        // Only lengths 20 and 24 arm a check. For example, 19 characters takes the
                        // else branch, which cancels the timer and any in-flight request and
                        // clears isNumber. Empty text changes nothing, and isFillinComplete
                        // rejects an empty serial on its own.
                        if (etNumber.getText().toString().length() == 20 || etNumber.getText().toString().length() == 24) {
                            stopTimer();
                            startTimer();
                        } else {
                            stopTimer();
                            OkGo.getInstance().cancelTag(tagString);
                            isNumber = false;
                        }
                    }

                }
            }
        });

    }

    /**
     * Clears isNumber first so the form cannot pass validation until the new serial is confirmed.
     * A new timer is scheduled only when none exists, which is why afterTextChanged calls
     * stopTimer just before this.
     */
    public void startTimer() {
        isNumber = false;
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The task runs on the Timer thread, so it only posts message 0; the handler
                    // then reads etNumber and starts the request on the UI thread.
                    handler.sendEmptyMessage(0);
                }
            };
            // Drops a check already in flight so a late response for an older serial cannot set
            // isNumber after the text has changed.
            OkGo.getInstance().cancelTag(tagString);
            // 每1s执行一次
            timer.schedule(timerTask, 500, 1000);
        }
    }

    /**
     * Safe to call repeatedly. Nulling both fields lets startTimer's null check schedule a fresh
     * timer next time. Called from onDestroy so the timer thread stops posting once the activity
     * is gone.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    /**
     * Sends the current brand lookup code (productCode) as seriesId together with the serial.
     * Success requires HTTP code 200 and sucState "T"; only that branch returns early, and every
     * other outcome falls through to isNumber = false.
     */
    public void checkNumber(String number) {
        HashMap<String, String> map = new HashMap<>();
        map.put("seriesId", productCode);
        map.put("balaceFlag", "");
        map.put("emeiNum", number);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/checkEmeiNumber", map, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // On success retMsg is split on commas and the second part fills the model
                        // field; for example, retMsg "A,B12" sets etTypeNumber to "B12", and a
                        // retMsg without a comma leaves the model as typed. A missing retMsg makes
                        // getString throw, and the catch clears isNumber.
                        if ("T".equals(jsonObject1.getString("sucState"))) {
                            String retMsg = jsonObject1.getString("retMsg");
                            isNumber = true;
                            if (!TextUtils.isEmpty(retMsg)) {
                                String[] strings = retMsg.split(",");
                                if (strings.length > 1) {
                                    etTypeNumber.setText(strings[1]);
                                }

                            }
                            return;
                        } else {

                            // The server message is shown when present, otherwise a generic serial
                            // error.
                            if (jsonObject1.has("retMsg")) {
                                showToask(jsonObject1.getString("retMsg"));
                            } else {
                                showToask("串号错误！");
                            }

                        }

                    } else {
                        showToask(jsonObject.getString("msg"));
                    }
                    isNumber = false;

                } catch (JSONException e) {
                    isNumber = false;

                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String s) {
                // A network failure only clears the flag and shows nothing, so the user finds out
                // only when validation rejects the serial.
                isNumber = false;

            }
        }, tagString);
    }


    @Override
    protected void initDatas() {
        commitBuyInfoPresenter = new CommitBuyInfoPresenter(this);
        bundle = getIntent().getExtras();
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
        productCode = bundle.getString("sku_code");
        // Brand, model and serial extras are read only when "emeiNum" is non-empty; otherwise
        // those fields stay null and the brand, model and serial views show empty text.
        if (!TextUtils.isEmpty(bundle.getString("emeiNum"))) {
            seriesId = bundle.getString("seriesId");
            seriesNameBanner = bundle.getString("seriesNameBanner");
            productNameType = bundle.getString("productName");
            emeiNum = bundle.getString("emeiNum");
        }
        tvProductName.setText(bundle.getString("WARRANTY_SERVICE_NAME"));
        retailPrice = bundle.getString("RETAIL_PRICE");
        tvPrice.setText("￥" + retailPrice);
        // Maps the plan code to fixType, which getFixType returns: XJB to "1", JJB to "2", QJB to
        // "3", XQJB to "4". Any other code leaves fixType null. "JJB" also makes the video
        // mandatory in isFillinComplete.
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

            default:
                break;
        }

        tvName.setText(purchaserName);
        tvPhone.setText(purchaserMobile);
        tvAddress.setText(address);
        tvSeries.setText(seriesName);
        tvPriceExtent.setText(costPrice);
        tvDate.setText(costtime);
        tvBanner.setText(seriesNameBanner);
        // The brand's lookup code is kept as the TextView tag; getProductJson appends it as the
        // last field of the product string.
        tvBanner.setTag(seriesId);
        etTypeNumber.setText(productNameType);
        // Users whose department type is KJ_1312 report their department name as salesType;
        // everyone else gets the fixed label.
        if ("KJ_1312".equals(AppState.getInstance().getLoginInfo().data.oldDeptTypeId)) {

            salesType = AppState.getInstance().getLoginInfo().data.deptName;
        } else {
            salesType = "特约站";
        }
        warrantyBusiness = getIntent().getExtras().getString("warrantyBusiness");
        warrantyCode = getIntent().getExtras().getString("warrantyCode");
        warrantyPrice = getIntent().getExtras().getString("warrantyPrice");
        // Fetches the YB_PRODUCT_SERIES lookup list; it arrives in setBaseData. Until then the
        // brand dialog has nothing to show.
        new RequestBaseDataUtils().gotoRequest(this, "YB_PRODUCT_SERIES", this);

        // Only the two TV series names require the remote serial check, so they start with
        // isNumber false; any other series skips the check by setting isNumber true.
        if ("康佳电视".equals(seriesName) || "(电商)康佳电视".equals(seriesName)) {
            imgScan.setVisibility(View.VISIBLE);
            isNumber = false;
        } else {
            imgScan.setVisibility(View.GONE);
            isNumber = true;

        }
        // set once the scan button shows whether the serial is checked
        etNumber.setText(emeiNum);

    }


    @OnClick({R.id.tv_commit, R.id.img_scan, R.id.img_invoicew, R.id.img_number, R.id.tv_banner, R.id.img_video, R.id.img_select, R.id.img_select2, R.id.tv_save, R.id.ll_person, R.id.iv_video_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Set before validation so that, once the code check succeeds, getStatus reports
                // "2" for this submission.
                statusString = "2";
                if (isFillinComplete()) {
                    // The dialog is prefilled with the shown phone. getCode stores the phone and
                    // asks the presenter for an SMS code, and isCodeSuccess then starts the dialog
                    // countdown. setCommit stores phone and code and asks the presenter to verify
                    // them, and isCheckSuccess(true) submits.
                    DialogUtils.showCheckOrder(this, tvPhone.getText().toString(), new DialogUtils.onCheckOrder() {
                        @Override
                        public void setCommit(String number, String ma) {
                            buyCode = ma;
                            buyPhone = number;
                            commitBuyInfoPresenter.checkCode();
                        }

                        @Override
                        public void getCode(String number) {
                            buyPhone = number;
                            commitBuyInfoPresenter.getCode(tvProductName.getText().toString());
                        }
                    });


                }

                break;
            case R.id.tv_banner:
                // The chosen position indexes arrayListCode, and the code becomes productCode,
                // which checkNumber sends as seriesId. Switching to a TV brand checks an existing
                // serial longer than 10 characters at once, without the timer; note this threshold
                // differs from the watcher's 20 or 24. Any other brand marks the serial as
                // acceptable.
                DialogUtils.showReasonDialog2(this, arrayList, new DialogUtils.onReasonListener02() {
                    @Override
                    public void onReason(String reason, int pos) {
                        tvBanner.setText(reason);
                        tvBanner.setTag(arrayListCode.get(pos));
                        productCode = arrayListCode.get(pos);
                        //手动填写
                        if ("康佳电视".equals(reason)|| "(电商)康佳电视".equals(reason)) {
                            imgScan.setVisibility(View.VISIBLE);
                            isNumber = false;
                            if (!TextUtils.isEmpty(etNumber.getText().toString())) {
                                if (etNumber.getText().toString().length() > 10) {
                                    stopTimer();
                                    checkNumber(etNumber.getText().toString());
                                }
                            }
                        }
                        else {

                            imgScan.setVisibility(View.GONE);
                            isNumber = true;

                        }
                    }
                });
                break;
            case R.id.img_scan:
                // Request 4; the returned "scanNumber" is written into etNumber, which runs the
                // watcher and can arm a check.
                startActivityForResult(new Intent(CommitBuyInfoActivity.this, ScanningActivity.class), 4);
                break;
            case R.id.img_invoicew:
                // Records the target slot before launching: image decides which view the result
                // lands on. A slot that already has a picked photo opens the preview with request
                // code 1, whose result comes back as resultCode 3.
                isInvoice = 1;
                image = imgInvoicew;
                pathTag = imagPath01;
                imgUrl = imgUrl01;
                if (hashMap.containsKey(image)) {
                    MyPreviewActivity.startActivity(CommitBuyInfoActivity.this, hashMap.get(image), 1);
                } else {

                    takePic(new ArrayList<String>());

                }
                break;
            case R.id.img_number:

                isInvoice = 0;
                image = imgNumber;
                pathTag = imagPath02;
                imgUrl = imgUrl02;
                if (hashMap.containsKey(image)) {
                    MyPreviewActivity.startActivity(CommitBuyInfoActivity.this, hashMap.get(image), 1);
                } else {

                    takePic(new ArrayList<String>());

                }
                break;
            case R.id.img_video:
                // When NetUtil reports status 0 and the not-Wi-Fi setting in AppState is off,
                // video selection is blocked with the error_hintwifi message.
                if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                    showToask(getString(R.string.error_hintwifi));
                } else {
                    // Rebuilt on each tap so the dialog always shows the same two choices.
                    // onReason compares against these exact strings, so a change to either label
                    // must be made in both places.
                    videoList.clear();
                    videoList.add("录制视频");
                    videoList.add("从视频列表中选择");
                    DialogUtils.showReasonDialog(CommitBuyInfoActivity.this, videoList, new DialogUtils.onReasonListener() {
                        @Override
                        public void onReason(String reason) {
                            if ("录制视频".equals(reason)) {
                                // Recording starts only when the camera permission is already
                                // granted. Otherwise the permission is requested and the user has
                                // to pick the option again.
                                if (ActivityCompat.checkSelfPermission(CommitBuyInfoActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                    requestRxPermissions(Manifest.permission.CAMERA);
                                } else {
                                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);//短视频拍摄
                                    startActivityForResult(intent, SELECT_VIDEO2);
                                }

                            } else if ("从视频列表中选择".equals(reason)) {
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

                break;
            case R.id.iv_video_delete:
                // Clearing tag_url to "" makes isFillinComplete treat the video as missing when
                // the plan is JJB.
                if (ivVideoPlay.getVisibility() == View.VISIBLE) {
                    mIvVideoDelete.setVisibility(View.GONE);
                    ivVideoPlay.setVisibility(View.GONE);
                    imgVideo.setTag(R.id.tag_url, "");
                    imgVideo.setImageResource(R.mipmap.upload_video);
                }

                break;
            case R.id.img_select:
                // The two images work as a toggle: tapping the shown one hides it, shows the other
                // and flips isSfkpFlag, so tapping img_select means "true".
                imgSelect2.setVisibility(View.VISIBLE);
                imgSelect.setVisibility(View.GONE);
                isSfkpFlag = "true";

                break;
            case R.id.img_select2:
                imgSelect.setVisibility(View.VISIBLE);
                imgSelect2.setVisibility(View.GONE);
                isSfkpFlag = "false";
                break;
            case R.id.tv_save:
                // Save skips the SMS code dialog and submits directly with status "1" once the
                // form passes.
                statusString = "1";
                if (isFillinComplete()) {
                    //保存信息
                    commitBuyInfoPresenter.commitBuyInfo();
                }
                break;
            case R.id.ll_person:
                Bundle bundle1 = new Bundle();
                // Request 1000; the chosen order's purchaser and product details are applied in
                // onActivityResult.
                bundle1.putInt("commit", 1);
                openActivityForResult(SelectWorkOrderActivity.class, 1000, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * 判断填写是否完整
     */
    public boolean isFillinComplete() {
        // Checks run in a fixed order and stop at the first failure with one toast: brand, serial
        // text, serial check, model, both photo URLs, then the video for JJB.
        if (TextUtils.isEmpty(tvBanner.getText().toString())) {
            showToask("请选择品牌");
            tvBanner.setFocusable(true);
            return false;
        }

        if (TextUtils.isEmpty(etNumber.getText().toString())) {
            showToask("请填写串号！");
            etNumber.setFocusable(true);
            return false;
        }
        // For TV brands this stays false until checkNumber succeeds. For example, a 20-character
        // serial whose response has not arrived yet fails here.
        if (!isNumber) {
            showToask("填写串号有误！");
            etTypeNumber.setFocusable(true);
            return false;
        }
        if (TextUtils.isEmpty(etTypeNumber.getText().toString())) {
            showToask("请填写产品型号");
            etTypeNumber.setFocusable(true);
            return false;
        }

        // Reads the uploaded URL tag, not hashMap, so a photo that is picked but whose upload
        // failed or has not finished still fails this check.
        if (TextUtils.isEmpty((CharSequence) imgNumber.getTag(R.id.tag_url)) || TextUtils.isEmpty((CharSequence) imgInvoicew.getTag(R.id.tag_url))) {
            showToask("请选择图片");
            return false;
        }

         if ("JJB".equals(bundle.getString("ybType")) && TextUtils.isEmpty((CharSequence) imgVideo.getTag(R.id.tag_url))) {
            showToask("请选择视频");
            return false;
        }


        return true;
    }

    /**
     * 1 while the invoice photo slot is active, 0 for the serial photo slot.
     */
    private int isInvoice;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
                    // Brand, model and serial are replaced only when the order carries a serial;
                    // otherwise the previous values are written back to the views. Setting
                    // etNumber runs the watcher again.
                    if (!TextUtils.isEmpty(data.getStringExtra("emeiNum"))) {
                        seriesId = data.getStringExtra("seriesId");
                        seriesNameBanner = data.getStringExtra("seriesNameBanner");
                        productNameType = data.getStringExtra("productName");
                        emeiNum = data.getStringExtra("emeiNum");
                    }
                    tvName.setText(purchaserName);
                    tvPhone.setText(purchaserMobile);
                    tvAddress.setText(address);
                    etNumber.setText(emeiNum);
                    tvBanner.setText(seriesNameBanner);
                    tvBanner.setTag(seriesId);
                    etTypeNumber.setText(productNameType);
                }
                break;
        }


        // resultCode 2 comes from the image selector started by takePic with request code 1. Only
        // the first path is used, and the uploaded URL goes into the tag_url that validation and
        // getProductJson read.
        if (requestCode == 1 && resultCode == 2) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (pathList != null && pathList.size() > 0) {
                        hashMap.put(image, pathList.get(0));
                        Glide.with(this).load(pathList.get(0)).into(image);
                        pathTag = pathList.get(0);
                        ArrayList<File> file = new ArrayList<>();
                        file.add(new File(pathList.get(0)));
                        // 上传结果写到发起选择时的那张图片上
                        final ImageView imageView = image;

                        uploadingFilesUtils.uploadingFile(CommitBuyInfoActivity.this, file, new UploadingFilesUtils.OnUploadingPath() {
                            @Override
                            public void setPath(String pathUrl) {
                                if (!TextUtils.isEmpty(pathUrl)) {
                                    imageView.setTag(R.id.tag_url, pathUrl);
                                } else {
                                    showToask("图片上传失败");
                                }
                            }
                        });

                }
                ContentValues contentValues = new ContentValues(1);
                String value = contentValues.getAsString(MediaStore.Images.ImageColumns.DATA);
                System.out.println("==fileUrl======" + value);
            }
        }
        // resultCode 3 comes from the preview; an empty "hehe" list means the photo was removed,
        // so the slot is reset and its URL cleared, and validation requires a new photo. A null
        // list leaves the slot unchanged.
        if (requestCode == 1 && resultCode == 3) {
            if (data != null) {
                List<String> pathList = data.getStringArrayListExtra("hehe");

                if (pathList != null && pathList.size() <= 0) {
                    hashMap.remove(image);
                    image.setImageResource(R.mipmap.upload_video);
                    image.setTag(R.id.tag_url, "");

                }


            }
        }
        // Saves a camera bitmap from the "data" extra as a JPEG named by timestamp
        // (yyyyMMdd_HHmmss plus ".jpg") under /sdcard/myImage. It returns from the whole method
        // when external storage is not mounted; the later blocks match other request codes, so
        // nothing else is skipped.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data != null) {
                /**
                 * 存储图片的步骤：
                 * 1.files文件夹 - 目录（文件夹）- 文件
                 */
                String sdStatus = Environment.getExternalStorageState();
                if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {  // 检测sd是否可用
                    Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                    return;
                }

                final CharSequence strDate = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA));
                String name = strDate + ".jpg";

                // 调用相机
                Bundle bundle = data.getExtras();
                // The value under "data" is cast to Bitmap, and compress writes it at full JPEG
                // quality into the stream opened just below.
                Bitmap bitmap = (Bitmap) bundle.get("data");// 获取相机返回的数据，并转换为Bitmap图片格式 ——这个bitmap就是拍摄出来的图片，把它改为file，再上传

                FileOutputStream b = null;
                File file = new File("/sdcard/myImage/");
                file.mkdirs();// 创建文件夹

                String fileName = "/sdcard/myImage/" + name;

                ContentValues contentValues = new ContentValues(1);
                try {
                    b = new FileOutputStream(fileName);
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);// 写入SD卡
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is flushed and closed in finally, so the file handle is released
                    // even when the write throws.
                    if (b != null) {
                        try {
                            b.flush();
                            b.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        if (data != null && requestCode == 4) {
            String number = data.getStringExtra("scanNumber");
            // Setting the text runs the watcher, so a scanned serial of length 20 or 24 is checked
            // like a typed one.
            etNumber.setText(number);
        }
        // The path resolver used depends on whether the SDK is at least N. A file over 15 MB, for
        // example 16.2, only shows a toast, and any earlier video and its URL stay in place. An
        // empty path does nothing.
        if (data != null && requestCode == SELECT_VIDEO) {

            System.out.println("SELECT_VIDEO");
            Uri selectedImageUri = data.getData();

            String tempPath;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tempPath = UploadUtils.getRealPathFromURI(CommitBuyInfoActivity.this, selectedImageUri);
            } else {
                tempPath = UploadUtils.getPath(CommitBuyInfoActivity.this, selectedImageUri);
            }
            if (!TextUtils.isEmpty(tempPath) && FileSizeUtil.getFolderOrFileSize(tempPath, FileSizeUtil.SIZETYPE_MB) > 15.0) {
                Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
            } else if (!TextUtils.isEmpty(tempPath)) {
                ivVideoPlay.setVisibility(View.VISIBLE);
                mIvVideoDelete.setVisibility(View.VISIBLE);
                videoUrl = tempPath;
                // The thumbnail is drawn at 150 by 90 dp, converted to pixels, and replaces the
                // upload placeholder.
                final Bitmap bitmap = UploadUtils.getVideoThumbnail(tempPath, DensityUtils.dp2px(this, 150), DensityUtils.dp2px(this, 90), MediaStore.Video.Thumbnails.MINI_KIND);
                imgVideo.setImageBitmap(bitmap);

                videoPath = tempPath;
                DebugUtils.printlnLog(tempPath);
                uploadingFile(imgVideo, tempPath);
            }


        }
        // Recorded videos follow the same 15 MB limit as picked ones; the thumbnail is built
        // before the size check but is shown only when the file is accepted.
        if (data != null && requestCode == SELECT_VIDEO2) {
            Uri uri = data.getData();
            if (uri != null) {
                DebugUtils.printlnLog(uri + "=====录制视频");
                String tempPath;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tempPath = UploadUtils.getRealPathFromURI(CommitBuyInfoActivity.this, uri);
                } else {
                    tempPath = UploadUtils.getPath(CommitBuyInfoActivity.this, uri);
                }
                final Bitmap bitmap = UploadUtils.getVideoThumbnail(tempPath, DensityUtils.dp2px(this, 150), DensityUtils.dp2px(this, 90), MediaStore.Video.Thumbnails.MINI_KIND);
                if (FileSizeUtil.getFolderOrFileSize(tempPath, FileSizeUtil.SIZETYPE_MB) > 15.0) {
                    Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
                } else {
                    ivVideoPlay.setVisibility(View.VISIBLE);
                    mIvVideoDelete.setVisibility(View.VISIBLE);
                    imgVideo.setImageBitmap(bitmap);
                    videoPath = tempPath;
                    uploadingFile(imgVideo, tempPath);
                }

                DebugUtils.printlnLog(tempPath);
            }
        }

    }

    /**
     * Uploads one file and, when the helper returns a non-empty URL, stores it as the given view's
     * tag_url. On an empty URL it only shows a toast, so any earlier URL on that view stays.
     */
    private void uploadingFile(final ImageView imageView, String tempPath) {
        uploadingFilesUtils.uploadingFile(CommitBuyInfoActivity.this, new File(tempPath), new UploadingFilesUtils.OnUploadingPath() {
            @Override
            public void setPath(String pathUrl) {
                if (!TextUtils.isEmpty(pathUrl)) {
                    imageView.setTag(R.id.tag_url, pathUrl);

                } else {
                    showToask("视频上传失败");
                }
            }
        });

    }

    /**
     * Builds productList as single-quoted, comma-joined fields in a fixed order: two empty fields,
     * brand name, serial, model, invoice URL, serial photo URL, video URL and brand code. A tag
     * that was never set becomes the text null through concatenation. Example: brand A, serial
     * 123, model M, URLs u1 and u2, no video, code C gives
     * '','','A','123','M','u1','u2','null','C'.
     */
    private void getProductJson() {
        JSONObject jsonObject = new JSONObject();//这外边的是产品信息
        JSONArray jsonArray = new JSONArray();
        StringBuilder stringBuilder = new StringBuilder();//类型，价格，品牌，串号，型号，购机发票跟购机发票中的序列号图片，
        productList = "'','','" + tvBanner.getText().toString() + "'," + "'" + etNumber.getText().toString() + "','" +
                etTypeNumber.getText().toString() + "','" + imgInvoicew.getTag(R.id.tag_url) + "','" + imgNumber.getTag(R.id.tag_url) + "','" + imgVideo.getTag(R.id.tag_url)
                + "','" + tvBanner.getTag() + "'";

    }


    private List<String> videoList = new ArrayList<>();

    /**
     * Opens the image selector in single-select mode with the camera option and no cropping, using
     * request code 1; a chosen image comes back with resultCode 2.
     */
    private void takePic(List<String> imageList) {

        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(false)
                .setImageList(imageList)
                // 确定按钮文字颜色
                .btnTextColor(Color.parseColor("#ffffff"))
                // 返回图标ResId
                .backResId(R.mipmap.app_back)
                // 标题
                .title("相册")
                // 标题文字颜色
                .titleColor(Color.parseColor("#ffffff"))
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                // 裁剪大小。needCrop为true的时候配置
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(5)
                .build();
        ImgSelActivity.startActivity(CommitBuyInfoActivity.this, config, 1);

    }

    /**
     * Used by the image selector to draw its thumbnails with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * 获取pid
     */
    @Override
    public String getPid() {
        return pId;
    }

    /**
     * 获取Yid
     */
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

        // orderTyep 1 maps to "MAKEUP"; any other value, including the default 0, maps to "SALES".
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
    public String getBuyPhone() {
        return buyPhone;
    }

    @Override
    public String getBuyCode() {
        return buyCode;
    }

    @Override
    public void isCodeSuccess(boolean success) {
        // Only a successfully sent code starts the dialog's countdown.
        if (success) {
            DialogUtils.startTimer();
        }
    }

    @Override
    public void isCheckSuccess(boolean success) {
        // Reached after the SMS code check on the commit path; a failed check leaves the dialog
        // open and submits nothing.
        if (success) {//上传信息
            commitBuyInfoPresenter.commitBuyInfo();
        }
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
        // Serializes the product name, series, retail price, price range and period shown on
        // screen into one JSON object. It returns null if building it throws.
        String msg = null;
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("name", tvProductName.getText().toString());
            jsonObject.put("series", tvSeries.getText().toString());
            jsonObject.put("price", retailPrice);
            jsonObject.put("priceSection", tvPriceExtent.getText().toString());
            jsonObject.put("time", tvDate.getText().toString());
            msg = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return msg;
    }

    @Override
    public String getSeriesname() {

        return tvSeries.getText().toString();
    }

    @Override
    public String getWarrantytype() {

        return "1";
    }

    @Override
    public String getSerial() {

        return etNumber.getText().toString();
    }

    @Override
    public String getStr() {
        // Rebuilt on each call so the string always matches the current views and upload tags.
        getProductJson();
        return productList;
    }

    @Override
    public String getStatus() {

        return statusString;
    }

    @Override
    public String getIsDetails() {
        return null;
    }

    @Override
    public String getFixType() {

        return fixType;
    }

    @Override
    public String getPointCompanyName() {

        // Read from the current login info on every call.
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


    @Override
    public void setAddSuccess(boolean success) {
        // On success, posts a MyAddYBEvent and the "incrementFisnish001" string event before
        // finishing, so subscribers can refresh. On failure the screen stays open.
        if (success) {
            EventBus.getDefault().post(new MyAddYBEvent());
            EventBus.getDefault().post("incrementFisnish001");
            finish();

        }
    }

    @Override
    public void setIncrementId(String incrementId) {
        // Opens payment for the new record with type 1; this activity is not finished here and
        // stays on the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("fixId", incrementId);
        bundle.putInt("type", 1);
        openActivity(PaymentActivity.class, bundle);
    }

    @Override
    public String getUid() {
        // Any exception while reading the login info is caught, and null is returned.
        String userid = null;
        try {
            userid = AppState.getInstance().getLoginInfo().data.aclId;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return userid;
    }

    @Override
    public String getAttachmentOldName() {

        return attachmentOldName;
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
    public void setBaseData(BaseDataBean data) {
        // Appends the name and code for each entry in the same iteration, which keeps the two
        // lists index-aligned. A second call would append duplicates rather than replace the
        // entries.
        if(data!=null&&data.data!=null){
            for (int i = 0;i<data.data.size();i++){
                arrayList.add(data.data.get(i).lookupTypeNameCN);
                arrayListCode.add(data.data.get(i).lookupCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the debounce timer so it does not post check messages after the activity is
        // destroyed.
        stopTimer();

    }


    private RxPermissions rxPermissions;

    @SuppressLint("CheckResult")
    private void requestRxPermissions(final String... permission) {
        // The Consumer receives whether the permission was granted; neither branch starts
        // recording, so the video dialog must be used again.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(permission)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {


                        } else {

                        }
                    }
                });

    }
}

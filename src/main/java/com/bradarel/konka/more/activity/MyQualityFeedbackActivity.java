/*
 * Builds a quality-feedback form and hands it to MyQualityFeedbackPresenter, which reads each
 * value back through the getter methods further down. Typing more than 10 characters into the
 * serial field restarts a 2-second Timer. The timer's background thread posts message 0 to a
 * main-thread Handler, which stops the timer and calls checkNumber; that HTTP check sets isNumber,
 * and submission is blocked until it is true. Brand names and codes arrive once from base data
 * through setBaseData and are kept in two index-aligned lists. Photos are uploaded as soon as they
 * are picked, and the returned server path is what getLogo reports.
 */
package com.bradarel.konka.more.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.presenter.MyQualityFeedbackPresenter;
import com.bradarel.konka.more.view.IMyQualityFeedbackView;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.activity.MyPreviewActivity;
import com.bradarel.konka.workorders.activity.NextDetailActivity;
import com.bradarel.konka.workorders.activity.ScanningActivity;
import com.bradarel.konka.workorders.adapter.PublicAdapter;
import com.lzy.okgo.OkGo;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 质量反馈--新建
 *
 */
public class MyQualityFeedbackActivity extends CpBaseActivty implements TextWatcher, IMyQualityFeedbackView, IBaseDataView {


    @BindView(R.id.et_new_software_number)
    EditText etNewSoftwareNumber;
    @BindView(R.id.et_new_software_version)
    EditText etNewSoftwareVersion;
    @BindView(R.id.et_new_info)
    EditText etNewInfo;
    @BindView(R.id.et_new_info_printer)
    EditText etNewInfoPrinter;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.tv_banner)
    TextView tvBanner;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_fault_info_describe)
    EditText mEtFaultInfoDescribe;
    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    @BindView(R.id.et_platform)
    EditText etPlatform;
    @BindView(R.id.et_malfunction)
    TextView etMalfunction;
    @BindView(R.id.et_cause)
    TextView etCause;
    @BindView(R.id.et_ol_software_number)
    EditText etOlSoftwareNumber;
    @BindView(R.id.et_ol_software_version)
    EditText etOlSoftwareVersion;
    @BindView(R.id.et_place)
    EditText etPlace;
    @BindView(R.id.et_type)
    EditText etType;
    private MyQualityFeedbackPresenter myQualityFeedbackPresenter;
    private UploadingFilesUtils uploadingFilesUtils;
    private PublicAdapter mPublicAdapter;
    /**
     * True only after the latest serial check succeeded and yielded a model; cleared whenever a
     * new timer starts, the field becomes too short, or a check fails or errors.
     */
    private boolean isNumber;
    /**
     * Set from the brand dialog and sent as seriesId by checkNumber, so it stays null until a
     * brand is chosen.
     */
    private String productCode;//产品code
    /**
     * Together with timerTask, set or cleared as a pair by startTimer and stopTimer; both are null
     * while no check is pending.
     */
    private Timer timer;
    private TimerTask timerTask;
    private int pageNo = 1;
    /**
     * Tag attached to each serial-check request so OkGo can cancel any in-flight check by this
     * tag.
     */
    private String tagString = "checkIMEI";

    /**
     * Created on the main thread, so messages posted from the Timer thread run checkNumber and
     * read etNumber on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Stopping first makes the 2000 ms repeating schedule fire only once per
                    // startTimer call.
                    stopTimer();
                    checkNumber(etNumber.getText().toString());
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_quality_feedback);
        // Binding must come before initViews, which already uses the bound views.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        StatusBarUtil.setOiStatusBarColor(this);
        supportTitle(true);
        title.setTitleText("质量反馈");
        title.setLeftImage(R.mipmap.app_back);
        uploadingFilesUtils = new UploadingFilesUtils(this);
        myQualityFeedbackPresenter = new MyQualityFeedbackPresenter(this);
        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);
    }

    @Override
    protected void initEvents() {
        // The add cell reopens the picker with the current pathList preselected; tapping a picture
        // opens the preview with a delete action, whose result returns as request 1 with result
        // code 3.
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onAddClick(View view) {
                hideSoftKeyboard();
                takePic(pathList);
            }

            @Override
            public void onPicClick(View v, int pos) {
                MyPreviewActivity.startActivity(MyQualityFeedbackActivity.this, pathList, pos, 1, "删除");
            }
        });
        etNumber.addTextChangedListener(this);
        etType.addTextChangedListener(this);
        etMalfunction.addTextChangedListener(this);
        etCause.addTextChangedListener(this);
        etPlace.addTextChangedListener(this);
        etPlatform.addTextChangedListener(this);
        // Debounces the serial check: each edit leaving more than 10 characters restarts the wait.
        // For example, typing 15 digits at 500 ms intervals triggers a single check 2 s after the
        // last keystroke.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etNumber.getText().toString()) && etNumber.getText().toString().length() > 10) {
                    stopTimer();
                    startTimer();
                } else {
                    stopTimer();
                    // Cancels any in-flight check so its late response cannot mark the shorter or
                    // emptied number as valid.
                    OkGo.getInstance().cancelTag(tagString);
                    isNumber = false;
                }
            }
        });
    }


    /**
     * 启动定时器
     */
    public void startTimer() {
        // Cleared first so submission stays blocked until the new check finishes.
        isNumber = false;
        // If a timer is already running this does nothing, which is why callers call stopTimer
        // first.
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    //发送信息
                    handler.sendEmptyMessage(0);
                }
            };
            OkGo.getInstance().cancelTag(tagString);
            // First run after 2000 ms, then every 2000 ms until stopTimer; the Handler stops it on
            // the first run.
            timer.schedule(timerTask, 2000, 2000);
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (timer != null) {
            // Timer.cancel discards any scheduled runs; nulling both fields lets the next
            // startTimer build a fresh pair.
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    @Override
    protected void onDestroy() {
        stopTimer();
        // Drops an already-queued message 0 so checkNumber does not run after the activity is
        // destroyed.
        handler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    protected void initDatas() {
        // Requests PRODUCT_TYPE base data; the result arrives in setBaseData and fills the brand
        // lists.
        new RequestBaseDataUtils().gotoRequest(MyQualityFeedbackActivity.this, "PRODUCT_TYPE", MyQualityFeedbackActivity.this);
    }

    @OnClick({R.id.tv_commit, R.id.img_picture, R.id.tv_banner, R.id.img_scan, R.id.et_malfunction, R.id.et_cause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit://提交
                // Required fields are checked in this order, and only the first empty one is
                // reported. Software, version, description and photo fields are optional.
                if (TextUtils.isEmpty(tvBanner.getText().toString())) {
                    toast("请选择产品品牌");
                    return;
                }
                if (TextUtils.isEmpty(etNumber.getText().toString())) {
                    toast("请填写串号");
                    return;
                }
                if (TextUtils.isEmpty(etType.getText().toString())) {
                    toast("请填写机型");
                    return;
                }
                if (TextUtils.isEmpty(etMalfunction.getText().toString())) {
                    toast("请选择故障现象");
                    return;
                }
                if (TextUtils.isEmpty(etCause.getText().toString())) {
                    toast("请选择故障原因");
                    return;
                }
                if (TextUtils.isEmpty(etPlace.getText().toString())) {
                    toast("请填写失效位号");
                    return;
                }
                if (TextUtils.isEmpty(etPlatform.getText().toString())) {
                    toast("请填写平台");
                    return;
                }
                // Even with every field filled, the last serial check must have passed; otherwise
                // the cursor is moved to the end of the serial field.
                if (isNumber){
                    myQualityFeedbackPresenter.getMyQualityFeedback();
                }else {
                    etNumber.requestFocus();
                    etNumber.setSelection(etNumber.getText().length());
                    showToask("输入的串号有误！");
                }

                break;
            case R.id.img_picture://相机
                // Unlike the grid's add cell, this opens the picker with nothing preselected.
                takePic(new ArrayList<String>());
                break;
            case R.id.tv_banner://品牌
                // The dialog lists brand names; pos also indexes arrayListCode, because
                // setBaseData appends to both lists in the same loop.
                DialogUtils.showReasonDialog2(MyQualityFeedbackActivity.this, arrayList, new DialogUtils.onReasonListener02() {
                    @Override
                    public void onReason(String reason, int pos) {
                        tvBanner.setText(reason);
                        tvBanner.setTag(arrayListCode.get(pos));
                        productCode = arrayListCode.get(pos);
                        // Changing the brand changes seriesId, so a long enough number is
                        // rechecked at once without waiting for the timer.
                        if (!TextUtils.isEmpty(etNumber.getText().toString()) && etNumber.getText().toString().length() > 10) {
                            stopTimer();
                            checkNumber(etNumber.getText().toString());
                        }

                    }
                });
                break;
            case R.id.img_scan://扫码
                // Request code 4; the scanned value comes back in the scanNumber extra.
                startActivityForResult(new Intent(MyQualityFeedbackActivity.this, ScanningActivity.class), 4);
                break;
            case R.id.et_malfunction://故障现象
                Bundle bundle = new Bundle();
                // Both pickers send the same rootSeriesId; detailType 1 with request 2 selects the
                // phenomenon, and detailType 2 with request 3 selects the cause.
                bundle.putInt("rootSeriesId", 46);
                bundle.putInt("detailType", 1);
                openActivityForResult(NextDetailActivity.class, 2, bundle);
                break;
            case R.id.et_cause://故障原因
                Bundle bundle1 = new Bundle();
                bundle1.putInt("rootSeriesId", 46);
                bundle1.putInt("detailType", 2);
                openActivityForResult(NextDetailActivity.class, 3, bundle1);
                break;
        }
    }

    /**
     * Local paths currently shown in the grid; each picker or preview result replaces this list.
     */
    private List<String> pathList = new ArrayList<String>();

    //选择图片
    private void takePic(List<String> mData) {
        // Multi-select of up to 9 images with the camera enabled and cropping off; the selection
        // returns as request 1 with result code 2.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true)
                .setImageList(mData)
                .btnTextColor(Color.parseColor("#ffffff"))
                .backResId(R.mipmap.app_back)
                .title("相册")
                .titleColor(Color.parseColor("#ffffff"))
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(9)
                .build();
        ImgSelActivity.startActivity(this, config, 1);
    }

    /**
     * Used by the picker to draw its thumbnails through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Server path from the last successful upload; stays empty until one succeeds and is reset
     * when the preview removes every image.
     */
    private String imgPath = "";
    /**
     * Brand display names, index-aligned with arrayListCode, which holds the matching codes.
     */
    private List<String> arrayList = new ArrayList<>();
    private List<String> arrayListCode = new ArrayList<>();

    /**
     * Dispatches by request code: 1 for images, with result code 2 from the picker and 3 from the
     * preview; 4 for the scan; 2 for the fault phenomenon; 3 for the fault cause.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 图片选择回传
        if (requestCode == 1 && resultCode == 2 && data != null) {
            List<String> list = data.getStringArrayListExtra("result");
            pathList.clear();
            pathList = list;
            mPublicAdapter.setList(list);
            List<File> arrayListFile = new ArrayList<>();
            // Converts each path to a File and uploads the whole selection in one call; the
            // callback then receives a single path.
            for (int i = 0; i < list.size(); i++) {
                File f = new File(list.get(i));
                arrayListFile.add(f);
            }
            uploadingFilesUtils.uploadingFile(MyQualityFeedbackActivity.this, arrayListFile, new UploadingFilesUtils.OnUploadingPath() {
                @Override
                public void setPath(String path) {
                    // An empty path means the upload failed; imgPath then keeps its previous
                    // value.
                    if (!TextUtils.isEmpty(path)) {
                        imgPath = path;
                    } else {
                        showToask("图片上传失败");
                    }

                }
            });
        }
        if (requestCode == 1 && resultCode == 3 && data != null) {
            // The preview returns the surviving paths under the "hehe" extra.
            List<String> list = data.getStringArrayListExtra("hehe");
            if (list != null) {
                // An empty list means every image was deleted, so the placeholder icon returns,
                // the grid empties and imgPath is cleared without an upload.
                if (list.size() <= 0) {
                    imgPicture.setImageResource(R.mipmap.upload_video);
                    pathList = list;
                    mPublicAdapter.setList(list);
                    imgPath = "";
                } else {
                    pathList.clear();
                    pathList = list;
                    mPublicAdapter.setList(list);
                    List<File> arrayListFile = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        File f = new File(list.get(i));
                        arrayListFile.add(f);
                    }
                    uploadingFilesUtils.uploadingFile(MyQualityFeedbackActivity.this, arrayListFile, new UploadingFilesUtils.OnUploadingPath() {
                        @Override
                        public void setPath(String path) {
                            if (!TextUtils.isEmpty(path)) {
                                imgPath = path;
                            } else {
                                showToask("图片上传失败");
                            }

                        }
                    });
                }
            }
        }
        // 扫描二维码/条码回传
        if (data != null && requestCode == 4) {
            // Setting the text fires the serial watcher, so a scanned value longer than 10
            // characters starts the delayed check.
            etNumber.setText(data.getStringExtra("scanNumber"));
        }

        if (data != null && requestCode == 2) {
            // Only the phenomenon text is shown in the field; the same pattern applies to the
            // cause below.
            etMalfunction.setText(data.getStringExtra("mTvPhenomenon"));
            String mFaultTypeId = data.getStringExtra("mFaultTypeId");
        }
        if (data != null && requestCode == 3) {
            etCause.setText(data.getStringExtra("mTvReason"));
            String mFaultReasonId = data.getStringExtra("mFaultReasonId");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public String getSubmitter() {
        // The four submitter getters read the logged-in user's id, name, department code and
        // department name from AppState.
        return AppState.getInstance().getLoginInfo().data.aclId;
    }

    @Override
    public String getSubmittername() {
        return AppState.getInstance().getLoginInfo().data.userName;
    }

    @Override
    public String getCompany() {
        return AppState.getInstance().getLoginInfo().data.deptCode;
    }

    @Override
    public String getCompanyname() {
        return AppState.getInstance().getLoginInfo().data.deptName;
    }

    /**
     * The remaining getters return the current text of their fields as the presenter reads them at
     * submit time.
     */
    @Override
    public String getType() {
        return etType.getText().toString();
    }

    @Override
    public String getImei() {
        return etNumber.getText().toString();
    }

    @Override
    public String getFaultmessage() {
        return etMalfunction.getText().toString();
    }

    @Override
    public String getFaultcause() {
        return etCause.getText().toString();
    }

    @Override
    public String getFailure() {
        return etPlace.getText().toString();
    }

    @Override
    public String getPlatform() {
        return etPlatform.getText().toString();
    }

    @Override
    public String getSoftware() {
        return etOlSoftwareNumber.getText().toString();
    }

    @Override
    public String getVersion() {
        return etOlSoftwareVersion.getText().toString();
    }

    @Override
    public String getFaultdescribe() {
        return mEtFaultInfoDescribe.getText().toString();
    }

    @Override
    public String getRemark() {
        // The form has no remark input, so the presenter always receives null here.
        return null;
    }

    @Override
    public String getSoftwares() {
        return etNewSoftwareNumber.getText().toString();
    }

    @Override
    public String getVersions() {
        return etNewSoftwareVersion.getText().toString();
    }

    @Override
    public String getUpgrade() {
        return etNewInfo.getText().toString();
    }

    @Override
    public String getPrinting() {
        return etNewInfoPrinter.getText().toString();
    }

    @Override
    public String getLogo() {
        // Returns the uploaded server path, or an empty string if no upload has succeeded.
        return imgPath;
    }

    @Override
    public void isSuccess(boolean isSuccess) {
        // On success, posts the "RefreshQuality" string on the default EventBus and closes; on
        // failure the form stays open for another attempt.
        if (isSuccess) {
            //刷新上一个页面
            EventBus.getDefault().post("RefreshQuality");
            finish();
        }
    }

    /**
     * Sends a GET with the chosen brand code, an empty balaceFlag and the number, tagged so it can
     * be cancelled; the listener below sets isNumber.
     */
    public void checkNumber(String number) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("seriesId", productCode);
        hashMap.put("balaceFlag", "");
        hashMap.put("emeiNum", number);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/checkEmeiNumber", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The number counts as valid only if code is 200, data.sucState is "T", and
                    // retMsg splits on commas into at least two parts, whose second part becomes
                    // the model. For example, "A,B" gives ["A","B"], so etType becomes "B"; "A"
                    // alone gives length 1, so isNumber stays false.
                    if (jsonObject.getInt("code") == 200) {
                        JSONObject object = jsonObject.getJSONObject("data");
                        if ("T".equals(object.getString("sucState"))) {
                            String retMsg = object.getString("retMsg");
                            if (!TextUtils.isEmpty(retMsg)) {
                                String[] strings = retMsg.split(",");
                                if (strings.length > 1) {
                                    etType.setText(strings[1]);
                                    isNumber = true;
                                } else {
                                    isNumber = false;
                                }
                            } else {
                                isNumber = false;
                            }
                        } else {
                            isNumber = false;
                        }
                    }else {
                        isNumber = false;
                    }
                } catch (JSONException e) {
                    // Malformed JSON or a missing key is treated the same as a rejected number.
                    isNumber = false;
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                // Network or server errors also leave the number unverified, so submission stays
                // blocked.
                isNumber = false;
            }
        }, tagString);
    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // A null bean or null data leaves both lists unchanged; otherwise each entry appends its
        // name and code at the same index.
        if (baseData != null) {
            if (baseData.data != null) {
                for (int i = 0; i < baseData.data.size(); i++) {
                    arrayList.add(baseData.data.get(i).lookupTypeNameCN);
                    arrayListCode.add(baseData.data.get(i).lookupCode);
                }
            }
        }
    }
}

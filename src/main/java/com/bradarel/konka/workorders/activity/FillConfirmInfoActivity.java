/*
 * Lets a technician fill in, save and submit the confirmation details of a repair work order,
 * along with its photos and videos. initDatas asks WorkOrdersDetailPresenter for the order, and
 * its callback setFixWorkOrderInfo fills the form and caches both the detail bean and the lookup
 * codes behind each label. Pickers, lookup dialogs and child activities then change those fields,
 * and the many getters hand them back to FillConfirmInfoPresenter when the user saves or submits.
 * Media from onActivityResult is either stored in the local FileUpload table or given to
 * FileUploadCusService. The count of photos already on the server, from getUploadPhoto, decides
 * whether a submission may go ahead. Location comes from the Tencent location SDK or from a
 * LocationBean event, and both registrations are removed in onDestroy.
 */
package com.bradarel.konka.workorders.activity;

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
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.DateTimePicker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.konka.AppState;
import com.bradarel.konka.MainApplication;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.LocationActivity;
import com.bradarel.konka.more.bean.LocationBean;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.greendao.FileUpload;
import com.bradarel.konka.other.greendao.FileUploadDao;
import com.bradarel.konka.other.utils.AppManager;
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
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.adapter.PublicAdapter;
import com.bradarel.konka.workorders.bean.DownloadVideoBean;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.TypeInfoBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.FaultPhenomenonPresenter;
import com.bradarel.konka.workorders.presenter.FillConfirmInfoPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.service.FileUploadCusService;
import com.bradarel.konka.workorders.view.IFaultPhenomenonView;
import com.bradarel.konka.workorders.view.IFillConfirmInfoView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

/**
 * 填写确认信息页面
 */
public class FillConfirmInfoActivity extends CpBaseActivty implements TencentLocationListener, IFillConfirmInfoView, IWorkOrdersDetailView, TextWatcher, IBaseDataView, IFaultPhenomenonView, RadioGroup.OnCheckedChangeListener, UploadingView {

    @BindView(R.id.tv_fix_num)
    TextView mTvFixNum;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_series_num)
    TextView mTvSeriesNum;
    @BindView(R.id.tv_style)
    TextView mTvStyle;
    @BindView(R.id.tv_phenomenon)
    TextView mTvPhenomenon;
    /**
     * Bound editable field for the purchase address; getBuyAddress reads the channel label in
     * mTvBuyAddress1 instead.
     */
    @BindView(R.id.tv_buy_address)
    EditText mTvBuyAddress;
    /**
     * Holds the purchase channel label picked from the fixed list in onViewClicked; getBuyAddress
     * returns this text as it is.
     */
    @BindView(R.id.tv_buy_address1)
    TextView mTvBuyAddress1;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_character)
    TextView mTvCharacter;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_visiting_time)
    TextView mTvVisitingTime;
    /**
     * The visible label of the repair result; validation checks this text, while the code sent is
     * mFillResult.
     */
    @BindView(R.id.tv_result)
    TextView mTvResult;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_visit_confirm)
    TextView mTvVisitConfirm;
    @BindView(R.id.tv_commit_order)
    TextView mTvCommitOrder;
    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    /**
     * Row for the "cannot fix" reason; it is visible only while the result code is "C", both after
     * loading and after picking.
     */
    @BindView(R.id.rl_reason)
    RelativeLayout mRlReason;
    @BindView(R.id.tv_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_relocation)
    TextView mTvRelocation;
    /**
     * Serial number input; a trimmed length of 20 or 24 characters starts a server check in
     * onTextChanged.
     */
    @BindView(R.id.edt_number)
    EditText mEdtNumber;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.rb_eng_flag_t)
    RadioButton mRbEngFlagT;
    @BindView(R.id.rb_eng_flag_f)
    RadioButton mRbEngFlagF;
    @BindView(R.id.rg_eng_flag)
    RadioGroup mRgEngFlag;
    @BindView(R.id.rb_model_machine_f)
    RadioButton mRbModelMachineF;
    @BindView(R.id.rb_model_machine_t)
    RadioButton mRbModelMachineT;
    @BindView(R.id.rg_model_machine)
    RadioGroup mRgModelMachine;
    @BindView(R.id.rb_backup_machine_flag_t)
    RadioButton mRbBackupMachineFlagT;
    @BindView(R.id.rb_backup_machine_flag_f)
    RadioButton mRbBackupMachineFlagF;
    @BindView(R.id.rg_backup_machine_flag)
    RadioGroup mRgBackupMachineFlag;
    @BindView(R.id.iv_upload_video)
    ImageView mIvUploadVideo;
    @BindView(R.id.tv_check_file)
    TextView mTvCheckFile;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    /**
     * Its text is restyled in initViews with two spans, so the layout string must have at least
     * four characters.
     */
    @BindView(R.id.tv_upload_text)
    TextView mTvUploadText;
    /**
     * Built with this activity both as the context and as the UploadingView, which supplies the
     * attachment name, type, fix ID, bill type and path list through the getters below.
     */
    private UploadingFilesUtils mUploadingFilesUtils;
    /**
     * Created again on every permission request rather than once per activity.
     */
    private RxPermissions rxPermissions;
    /**
     * Local photo paths shown in the grid; selector results replace it, and camera captures are
     * appended to it.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Display names from the last lookup response, kept at the same indexes as the codes in mList1
     * so a picked label maps back to its code.
     */
    private List<String> mList = new ArrayList<>();
    /**
     * Lookup codes that match mList index by index; for example, if index 2 of mList is picked,
     * the code at index 2 here is stored.
     */
    private List<String> mList1 = new ArrayList<>();
    private FillConfirmInfoPresenter mFillConfirmInfoPresenter;
    private TencentLocationManager mLocationManager;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private FaultPhenomenonPresenter mFaultPhenomenonPresenter;
    /**
     * Fault phenomenon names, kept in step with the IDs in phenomenonIdList.
     */
    private List<String> phenomenonList = new ArrayList<>();
    private List<String> phenomenonIdList = new ArrayList<>();
    /**
     * Repair type names, kept in step with the IDs in fixTypeIdList.
     */
    private List<String> fixTypeList = new ArrayList<>();
    private List<String> fixTypeIdList = new ArrayList<>();
    /**
     * Each of these three flags is "T" or "F" once the detail has loaded and stays "" before that;
     * the radio groups keep them current.
     */
    private String engFlag = "";
    private String modelMachine = "";
    private String backupMachineFlag = "";
    /**
     * Location as "longitude,latitude", longitude first; for example a fix at latitude 22.5 and
     * longitude 113.9 gives "113.9,22.5".
     */
    private String mCoordinate;
    /**
     * Selects which field setBaseData fills: 1 is the balance flag, 2 the bill type, 3 the repair
     * result and 4 the cannot-fix reason.
     */
    private int mType;
    /**
     * Fault type ID, as a string, for the phenomenon label; it is set from the detail, from the
     * NextDetailActivity result or from the phenomenon dialog.
     */
    private String mFaultTypeId = "";
    /**
     * Codes behind the four lookup labels; they start from the detail bean and the setBaseData
     * dialog replaces them.
     */
    private String mFillCharacter = "";
    private String mFillType = "";
    private String mFillResult = "";
    private String mFillReason = "";
    /**
     * Holds exactly one video path after a video pick or recording; getPathList returns it for the
     * type "A" upload.
     */
    private List<String> mFilePathList=new ArrayList<>();
    /**
     * Passed unchanged to both submit paths; it comes from the detail's service info and also
     * decides the location mode below.
     */
    private String mFixerArriveUserhomeFlag;
    /**
     * "" when saving from the visit confirm button, and "T" only after the user accepts the dialog
     * on the commit button.
     */
    private String mReadyFlag="";
    /**
     * Product ID sent with the form; the detail, the type search result or the serial check
     * response replaces it, and the last one to arrive wins.
     */
    private String mProductId="";
    /**
     * Stays true until the first successful location fix has been applied; after that, later fixes
     * are ignored.
     */
    private boolean isLocationSuccess=true;
    /**
     * Location mode sent through getType: "arr" when the arrive flag is not "T", and "lea"
     * otherwise.
     */
    private String mType1;
    private String mAddress;
    private boolean isUploadPhoto=false;
    /**
     * Together with mAttachmentType, these describe the latest attachment: photos set type "B" and
     * videos set type "A".
     */
    private String mAttachmentOldName;
    private String mAttachmentType;
    /**
     * Number of photos taken as uploaded; the server count from getUploadPhoto, or 3 once a local
     * batch of at least three has been sent or stored. Submission needs at least 3 for some
     * orders.
     */
    private int mImageSize=0;
    /**
     * The two option labels of the video dialog; it is cleared and refilled on each tap.
     */
    private List<String> videoList=new ArrayList<>();
    /**
     * greenDAO access to the FileUpload table, where uploads that are not sent at once are stored.
     */
    private FileUploadDao mFileUploadDao;
    /**
     * Order detail cached by setFixWorkOrderInfo; it is null until then, so several click handlers
     * and the serial check do nothing while it is missing.
     */
    private FixWorkOederDetailBean.DataBean mDetailBean;

    /**
     * Binds the views before initViews and initEvents use them, registers on EventBus so
     * LocationBean events can arrive, and leaves the network loads to initDatas at the end.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_confirm_info);
        // Pans the window so the focused input stays above the keyboard instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        // This registration is paired with the unregister in onDestroy; without it
        // onEventMainThread would never be called.
        EventBus.getDefault().register(this);
        initViews();
        initEvents();
        initDatas();
    }

    /**
     * EventBus calls this on the main thread because of the method name; a LocationBean replaces
     * the address and coordinate in the same "longitude,latitude" form that onLocationChanged
     * uses.
     */
    @Subscribe
    public void onEventMainThread(LocationBean locationBean){
        if (locationBean!=null){
            mAddress = locationBean.getAddress();
            mCoordinate=locationBean.getLongitude()+","+locationBean.getLatitude();
            mTvLocationAddress.setText(locationBean.getAddress());
        }
    }

    /**
     * Sets the title with a save action, whose tap reaches onRightClick, creates the upload
     * helper, the DAO and the photo grid adapter, and restyles the upload hint.
     */
    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("填写确认信息", "保存");
        mUploadingFilesUtils = new UploadingFilesUtils(this,this);
        mFileUploadDao = ((MainApplication) getApplication()).getDaoSession().getFileUploadDao();
        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);
        SpannableString styledText = new SpannableString(mTvUploadText.getText().toString());
        // Characters 0 to 2 get style0 and characters 4 to the end get style1, so the character at
        // index 3 keeps the default look; for a 10-character text the second span covers indexes 4
        // to 9.
        styledText.setSpan(new TextAppearanceSpan(this, R.style.style0), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(this, R.style.style1), 4, mTvUploadText.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUploadText.setText(styledText, TextView.BufferType.SPANNABLE);
    }

    /**
     * Wires the photo grid callbacks, the serial number watcher and one shared listener for all
     * three radio groups.
     */
    @Override
    protected void initEvents() {
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onAddClick(View view) {
                hideSoftKeyboard();
                // Passes the current paths so the selector opens with them already selected.
                takePic(pathList);
            }

            @Override
            public void onPicClick(View v, int pos) {
                // Opens a preview at the tapped position with a delete action; onActivityResult
                // has a branch for result code 3 that reads back an edited list.
                MyPreviewActivity.startActivity(FillConfirmInfoActivity.this, pathList, pos,1,"删除");
            }
        });
        mEdtNumber.addTextChangedListener(this);
        // The three radio groups share this listener; onCheckedChanged tells them apart only by
        // the checked button ID.
        mRgEngFlag.setOnCheckedChangeListener(this);
        mRgModelMachine.setOnCheckedChangeListener(this);
        mRgBackupMachineFlag.setOnCheckedChangeListener(this);
    }

    /**
     * Creates the presenters, starts the detail load, whose answer reaches setFixWorkOrderInfo,
     * and asks the server how many photos already exist.
     */
    @Override
    protected void initDatas() {
        mFaultPhenomenonPresenter = new FaultPhenomenonPresenter(this);
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
        mFillConfirmInfoPresenter = new FillConfirmInfoPresenter(this);
        getUploadPhoto();
    }

    /**
     * Save action in the title bar; the presenter collects the form through this activity's
     * getters.
     */
    @Override
    public void onRightClick(View view) {
        mFillConfirmInfoPresenter.getFillConfirmInfoData();
    }

    /**
     * Requests one lookup type; the answer comes back through setBaseData, which relies on mType
     * having been set first.
     */
    private void getBaseData(String type) {
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        requestBaseDataUtils.gotoRequest(this, type, this);
    }

    /**
     * Opens the image selector for multiple photos, at most 5, with the camera as the first tile
     * and no cropping; the result comes back under request code 1.
     */
    private void takePic(List<String> imageList) {
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                .setImageList(imageList)
                // 确定按钮文字颜色
                .btnTextColor(Color.parseColor("#ffffff"))
                // 返回键图标
                .backResId(R.mipmap.app_back)
                // 标题
                .title("相册")
                // 标题文字颜色
                .titleColor(Color.parseColor("#ffffff"))
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(5)
                .build();
        ImgSelActivity.startActivity(this, config, 1);
    }
    /**
     * Lets the selector draw its thumbnails with Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    private PublicAdapter mPublicAdapter;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2) {
            if (data == null) {
                return;
            } else {
                List<String> list = data.getStringArrayListExtra("result");
                // Empties the old list object before pathList points to the returned list, which
                // the adapter then shows.
                pathList.clear();
                pathList=list;
                mPublicAdapter.setList(list);
                // These are read back through getAttachmentOldName and getMimeType.
                mAttachmentOldName = "测试图片";
                mAttachmentType = "B";
                if (mImageSize > 0) {
                    // Status 0 with non-Wi-Fi transfer not allowed means defer: a message is shown
                    // and one FileUpload row is saved in place of sending.
                    if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                        Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                        FileUpload fileUpload = new FileUpload();
                        fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                        fileUpload.setAttachmentType("B");
                        // Stores every current path as one JSON array string; for example, two
                        // photos become a two-element array in the fileList column.
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < pathList.size(); i++) {
                            jsonArray.put(pathList.get(i));
                        }
                        fileUpload.setFileList(jsonArray.toString());
                        mFileUploadDao.insert(fileUpload);
                    } else {
                        // Passes the whole current list, so each upload sends every selected
                        // photo, not only the new ones.
                        FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "B",pathList);
                    }
                } else {
                    // Example: with mImageSize at 0, picking 2 photos only shows the message;
                    // picking 4 uploads them and sets mImageSize to 3.
                    if (pathList.size() < 3) {
                        toast("上传照片不少于三张");
                    } else {
                        if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                            Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                            FileUpload fileUpload = new FileUpload();
                            fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                            fileUpload.setAttachmentType("B");
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < pathList.size(); i++) {
                                jsonArray.put(pathList.get(i));
                            }
                            fileUpload.setFileList(jsonArray.toString());
                            mFileUploadDao.insert(fileUpload);
                            // Set to 3 even though the photos are only stored, so the submit check
                            // treats them as done.
                            mImageSize = 3;
                        } else {
                            mImageSize = 3;
                            FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "B", pathList);
                        }
                    }
                }
            }
        }
        // Same photo flow as result 2, but the list comes from the "hehe" extra.
        if (requestCode == 1 && resultCode == 3) {
            if (data == null) {
                return;
            } else {
                List<String> list = data.getStringArrayListExtra("hehe");
                pathList.clear();
                pathList = list;
                mPublicAdapter.setList(pathList);
                mAttachmentOldName = "测试图片";
                mAttachmentType = "B";
                if (mImageSize > 0) {
                    if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                        Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                        FileUpload fileUpload = new FileUpload();
                        fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                        fileUpload.setAttachmentType("B");
                        JSONArray jsonArray = new JSONArray();
                        for (int i = 0; i < pathList.size(); i++) {
                            jsonArray.put(pathList.get(i));
                        }
                        fileUpload.setFileList(jsonArray.toString());
                        mFileUploadDao.insert(fileUpload);
                    } else {
                        FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "B", pathList);
                    }
                } else {
                    if (pathList.size() < 3) {
                        toast("上传照片不少于三张");
                    } else {
                        if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                            Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                            FileUpload fileUpload = new FileUpload();
                            fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                            fileUpload.setAttachmentType("B");
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < pathList.size(); i++) {
                                jsonArray.put(pathList.get(i));
                            }
                            fileUpload.setFileList(jsonArray.toString());
                            mFileUploadDao.insert(fileUpload);
                            mImageSize = 3;
                        } else {
                            mImageSize = 3;
                            FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "B", pathList);
                        }
                    }
                }
            }
        }

        /**
         * 拍照
         * */
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // RESULT_OK is -1, so this branch is separate from result codes 2 and 3 above.
            if (data == null) {
                return;
            } else {
                //判断SD卡是否可用
                String storageState = Environment.getExternalStorageState();
                if (storageState.equals(Environment.MEDIA_MOUNTED)) {
                    //生成照片的文件名称
                    DateFormat df = new DateFormat();
                    // Names the file with a timestamp to the second, so two captures in the same
                    // second would write to the same file.
                    String str = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                    //获得bitmap数据类
                    Bundle bundle = data.getExtras();
                    // Reads the bitmap from the result's "data" extra and saves it as a JPEG.
                    Bitmap bitma = (Bitmap)bundle.get("data");
                    //保存
                    FileOutputStream b = null;
                    File file = new File("/sdcard/myImage/");
                    // The result of mkdirs is ignored; if the folder already exists the write
                    // below goes on.
                    file.mkdirs();
                    String str2 = "/sdcard/myImage/"+str;
                    try{
                        b = new FileOutputStream(str2);
                        // Quality 100 keeps the JPEG at the highest quality setting.
                        bitma.compress(Bitmap.CompressFormat.JPEG,100,b);
                    }catch (FileNotFoundException e){
                        e.printStackTrace();
                        // On a failed open the method returns before the path is added, and the
                        // finally block still runs.
                        return;
                    }finally {
                        try {
                            if (b != null) {
                                b.flush();
                                b.close();
                            }
                        }catch (IOException ie){
                            ie.printStackTrace();
                        }
                    }
                    // The capture is appended, unlike the selector results, which replace the
                    // whole list.
                    pathList.add(str2);
                    mPublicAdapter.setList(pathList);
                    mAttachmentOldName = "测试图片";
                    mAttachmentType = "B";
                    if (mImageSize > 0) {
                        if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                            Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                            FileUpload fileUpload = new FileUpload();
                            fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                            fileUpload.setAttachmentType("B");
                            JSONArray jsonArray = new JSONArray();
                            for (int i = 0; i < pathList.size(); i++) {
                                jsonArray.put(pathList.get(i));
                            }
                            fileUpload.setFileList(jsonArray.toString());
                            mFileUploadDao.insert(fileUpload);
                        } else {
                            FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "B", pathList);
                        }
                    } else {
                        if (pathList.size() < 3) {
                            toast("上传照片不少于三张");
                        } else {
                            if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                                Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                                FileUpload fileUpload = new FileUpload();
                                fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                                fileUpload.setAttachmentType("B");
                                JSONArray jsonArray = new JSONArray();
                                for (int i = 0; i < pathList.size(); i++) {
                                    jsonArray.put(pathList.get(i));
                                }
                                fileUpload.setFileList(jsonArray.toString());
                                mFileUploadDao.insert(fileUpload);
                                mImageSize = 3;
                            } else {
                                mImageSize = 3;
                                FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "B", pathList);
                            }
                        }
                    }
                } else {
                    // Without mounted storage nothing is saved and the photo is dropped.
                    Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                    return;
                }
            }
        }
        // Request code 4 is the scanner; setting the text also fires onTextChanged, and the
        // explicit check below runs whatever the length of the scanned text.
        if (data != null && requestCode == 4) {
            mEdtNumber.setText(data.getStringExtra("scanNumber"));
            if (mDetailBean != null) {
                // The check sends the series ID of the product; its answer reaches
                // setCheckEmeiInfo.
                mFillConfirmInfoPresenter.getCheckEmeiNumberData("" + mDetailBean.getFixProductAutoMaterialVOApp().getSeriesId());
            }
        }
        // Request code 5 is a video chosen from the content picker; request 8 below repeats this
        // flow for a recorded video.
        if (data != null && requestCode==5){
            System.out.println("SELECT_VIDEO");
            Uri selectedImageUri = data.getData();
            String selectedImagePath = "";
            // API 24 and above resolve the URI with getRealPathFromURI, and older versions use
            // getPath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                selectedImagePath = UploadUtils.getRealPathFromURI(this, (selectedImageUri));
            } else {
                selectedImagePath = UploadUtils.getPath(this, selectedImageUri);
            }
            // The thumbnail is 150 by 90 dp; for example, at density 2.0 it is 300 by 180 pixels.
            Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedImagePath, DensityUtils.dp2px(this,150.0f), DensityUtils.dp2px(this,90.0f), MediaStore.Images.Thumbnails.MINI_KIND);
            mAttachmentOldName = "测试视频";
            mAttachmentType = "A";
            mFilePathList.clear();
            // Only the latest video is kept, so getPathList always hands over a single path.
            mFilePathList.add(selectedImagePath);
            // 3：按MB计算文件大小
            if (FileSizeUtil.getFolderOrFileSize(selectedImagePath, FileSizeUtil.SIZETYPE_MB)>15){
                Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
            }else {
                if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                    Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                    FileUpload fileUpload = new FileUpload();
                    fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                    fileUpload.setAttachmentType("A");
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(selectedImagePath);
                    fileUpload.setFileList(jsonArray.toString());
                    mFileUploadDao.insert(fileUpload);
                    // Returns right after storing, so the play icon and the thumbnail are not
                    // shown for a stored video.
                    return;
                } else {
                    // The thumbnail and play icon are shown only when the upload starts straight
                    // away.
                    mIvVideoPlay.setVisibility(View.VISIBLE);
                    mIvUploadVideo.setImageBitmap(bitmap);
                    FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "A", mFilePathList);
                }
            }
            DebugUtils.printlnLog(selectedImagePath);
        }
        // Request code 6 comes from the type search, which sends back a TypeInfoBean; its series
        // ID becomes the product ID.
        if (data != null && requestCode == 6) {
            TypeInfoBean.DataBean typeInfo = (TypeInfoBean.DataBean) (data.getExtras().get("typeInfo"));
            mTvSeriesNum.setText(typeInfo.getSeriesName());
            mProductId = "" + typeInfo.getSeriesId();
        }
        // Request code 7 comes from NextDetailActivity with the phenomenon label and its fault
        // type ID.
        if (data != null && requestCode == 7) {
            mTvPhenomenon.setText(data.getStringExtra("mTvPhenomenon"));
            mFaultTypeId = data.getStringExtra("mFaultTypeId");
        }

        //录制视频
        if (data!=null && requestCode == 8) {
            Uri uri = data.getData();
            if (uri != null) {
                DebugUtils.printlnLog(uri+"=====录制视频");
                String selectedImagePath = "";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    selectedImagePath = UploadUtils.getRealPathFromURI(this, (uri));
                } else {
                    selectedImagePath = UploadUtils.getPath(this, uri);
                }

                Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedImagePath, DensityUtils.dp2px(this,150.0f), DensityUtils.dp2px(this,90.0f), MediaStore.Images.Thumbnails.MINI_KIND);
                mAttachmentOldName = "测试视频";
                mAttachmentType = "A";
                mFilePathList.clear();
                mFilePathList.add(selectedImagePath);
                // 3：按MB计算文件大小
                if (FileSizeUtil.getFolderOrFileSize(selectedImagePath, FileSizeUtil.SIZETYPE_MB)>15){
                    Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
                }else {
                    if (NetUtil.getNetWorkStatus(this) == 0 && !AppState.getInstance().getAllowNotWifi()) {
                        Toast.makeText(this, getString(R.string.error_hintwifi), Toast.LENGTH_SHORT).show();
                        FileUpload fileUpload = new FileUpload();
                        fileUpload.setFixId("" + getIntent().getExtras().getInt("fixId"));
                        fileUpload.setAttachmentType("A");
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(selectedImagePath);
                        fileUpload.setFileList(jsonArray.toString());
                        mFileUploadDao.insert(fileUpload);
                        return;
                    } else {
                        mIvVideoPlay.setVisibility(View.VISIBLE);
                        mIvUploadVideo.setImageBitmap(bitmap);
                        FileUploadCusService.startUpload(this, "" + getIntent().getExtras().getInt("fixId"), "A", mFilePathList);
                    }
                }
                DebugUtils.printlnLog(selectedImagePath);
            }
        }
    }

    /**
     * Routes every clickable control of the form. The lookup fields show a loading dialog, set
     * mType and request their lookup type; the two submit buttons run the same checks.
     */
    @OnClick({R.id.tv_type, R.id.tv_reason, R.id.tv_character, R.id.tv_phenomenon, R.id.tv_result, R.id.tv_style, R.id.iv_scan, R.id.tv_series_num, R.id.tv_date, R.id.tv_buy_address1, R.id.tv_visiting_time, R.id.tv_relocation, R.id.iv_upload_video, R.id.tv_check_file, R.id.tv_visit_confirm, R.id.tv_commit_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                showDialog(this);
                // mType must be set before the request because setBaseData reads it when the
                // answer arrives.
                mType = 2;
                getBaseData("FIX_BILL_TYPE");
                break;
            case R.id.tv_reason:
                showDialog(this);
                mType = 4;
                getBaseData("CANNOT_FIXED_REASON_TYPE");
                break;
            case R.id.tv_character:
                showDialog(this);
                mType = 1;
                getBaseData("BALANCE_FLAG_AB");
                break;
            case R.id.tv_phenomenon:
                Bundle bundle1 = new Bundle();
                // Uses the series ID from the launch extras as the root series; if the extra is
                // missing, getInt gives 0.
                bundle1.putInt("rootSeriesId", getIntent().getExtras().getInt("seriesId"));
                bundle1.putInt("detailType", 1);
                openActivityForResult(NextDetailActivity.class, 7, bundle1);
                break;
            case R.id.tv_result:
                showDialog(this);
                mType = 3;
                getBaseData("REPEAT_CHECK_LOOKUP_TYPE");
                break;
            case R.id.tv_style:
                if (mDetailBean == null) break;
                // Needs the loaded detail for its fault reason ID; the list comes back through
                // setFixTypeInfo.
                mFaultPhenomenonPresenter.getFixTypeData("" + getIntent().getExtras().getInt("seriesId"),"" + mDetailBean.getFixFaultInfoVOApp().getFaultReasonId());
                break;
            case R.id.iv_scan:
                Intent intent = new Intent(this, ScanningActivity.class);
                startActivityForResult(intent, 4);
                break;
            case R.id.tv_series_num:
                if (mDetailBean == null) break;
                Bundle bundle = new Bundle();
                // The search starts from the product's series ID, and its result returns under
                // request code 6.
                bundle.putInt("seriesId", mDetailBean.getFixProductAutoMaterialVOApp().getSeriesId());
                openActivityForResult(TypeInfoSearchActivity.class, 6, bundle);
                break;
            case R.id.tv_date:
                selectDate();
                break;
            case R.id.tv_buy_address1:
                // A fixed set of eight channel labels; the picked text is shown and later sent as
                // it is.
                List<String> list = new ArrayList<>();
                list.clear();
                list.add("超市渠道");
                list.add("县乡渠道");
                list.add("国美渠道");
                list.add("城市渠道");
                list.add("苏宁渠道");
                list.add("京东渠道");
                list.add("天猫渠道");
                list.add("苏宁易购");
                DialogUtils.showReasonDialog(this, list, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        mTvBuyAddress1.setText(reason);
                    }
                });
                break;
            case R.id.tv_visiting_time:
                selectVisitDate();
                break;
            case R.id.tv_relocation:
                // Opened without a request code, so nothing comes back through onActivityResult;
                // the address changes only through onEventMainThread.
                openActivity_(LocationActivity.class);
                break;
            case R.id.iv_upload_video:
                // Offers recording or choosing a video; recording needs the camera permission, and
                // when it is missing the permission request is made instead of starting capture.
                videoList.clear();
                videoList.add("录制视频");
                videoList.add("从视频列表中选择");
                DialogUtils.showReasonDialog(this, videoList, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        if ("录制视频".equals(reason)){
                            if (ActivityCompat.checkSelfPermission(FillConfirmInfoActivity.this,
                                    Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ) {
                                requestRxPermissions(Manifest.permission.CAMERA);
                            } else {
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                startActivityForResult(intent, 8);
                            }
                        }
                        else if ("从视频列表中选择".equals(reason)){
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // The system chooser returns under request code 5.
                            startActivityForResult(Intent.createChooser(intent, "Select a Video "), 5);
                        }
                    }
                });
                break;
            case R.id.tv_check_file:
                Bundle fileBundle=new Bundle();
                // Lets PhotoVideoListActivity list the files stored for this fix ID.
                fileBundle.putInt("fixId",getIntent().getExtras().getInt("fixId"));
                openActivity(PhotoVideoListActivity.class,fileBundle);
                break;
            // Save confirm: the serial number, phenomenon, visit time and result are checked in
            // that order, and result "C" also needs a reason. If the balance flag is "A" and the
            // service code is "FIX", at least 3 photos are needed. Then mReadyFlag becomes "" and
            // the data is sent with no dialog.
            case R.id.tv_visit_confirm:
                if (mEdtNumber.getText().toString().trim().isEmpty()) {
                    toast("请填写串号");
                } else if (mTvPhenomenon.getText().toString().isEmpty()) {
                    toast("请选择故障现象");
                } else if (mTvVisitingTime.getText().toString().isEmpty()) {
                    toast("请选择上门时间");
                } else if (mTvResult.getText().toString().isEmpty()) {
                    toast("请选择维修结果");
                } else {
                    // Example: result "C" with an empty reason only shows a message, and nothing
                    // is sent.
                    if ("C".equals(mFillResult)) {
                        if (mTvReason.getText().toString().isEmpty()) {
                            toast("请选择上门未修好原因");
                        } else {
                            // Only orders whose balance flag is "A" and whose service code is
                            // "FIX" need three photos; for example, with mImageSize at 2 the
                            // submit stops here.
                            if ("A".equals(mDetailBean.getFixAutoDocumentVOApp().getBalanceFlag()) && "FIX".equals(mDetailBean.getFixAutoDocumentVOApp().getServiceLookupCode())) {
                                if (mImageSize < 3) {
                                    toast("上传照片不少于三张");
                                } else {
                                    mReadyFlag="";
                                    mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                                }
                            } else {
                                mReadyFlag="";
                                mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                            }
                        }
                    } else {
                        if ("A".equals(mDetailBean.getFixAutoDocumentVOApp().getBalanceFlag()) && "FIX".equals(mDetailBean.getFixAutoDocumentVOApp().getServiceLookupCode())) {
                            if (mImageSize < 3) {
                                toast("上传照片不少于三张");
                            } else {
                                mReadyFlag="";
                                mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                            }
                        } else {
                            mReadyFlag="";
                            mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                        }
                    }
                }
                break;
            // Final submit: the same checks as the confirm button, but the user must accept a
            // dialog first, and only then is mReadyFlag set to "T" and the data sent.
            case R.id.tv_commit_order:
                if (mEdtNumber.getText().toString().trim().isEmpty()) {
                    toast("请填写串号");
                } else if (mTvPhenomenon.getText().toString().isEmpty()) {
                    toast("请选择故障现象");
                } else if (mTvVisitingTime.getText().toString().isEmpty()) {
                    toast("请选择上门时间");
                } else if (mTvResult.getText().toString().isEmpty()) {
                    toast("请选择维修结果");
                } else {
                    if ("C".equals(mFillResult)) {
                        if (mTvReason.getText().toString().isEmpty()) {
                            toast("请选择上门未修好原因");
                        } else {
                            if ("A".equals(mDetailBean.getFixAutoDocumentVOApp().getBalanceFlag()) && "FIX".equals(mDetailBean.getFixAutoDocumentVOApp().getServiceLookupCode())) {
                                if (mImageSize < 3) {
                                    toast("上传照片不少于三张");
                                } else {
                                    DialogUtils.showSettingTipDialog(this, "提交后将进入回单操作，部分信息将无法修改", "确认", new DialogUtils.onCommitListener() {
                                        @Override
                                        public void onCommit() {
                                            // The flag is set inside the callback, so cancelling
                                            // the dialog leaves the earlier value in place.
                                            mReadyFlag="T";
                                            mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                                        }
                                    });
                                }
                            } else {
                                DialogUtils.showSettingTipDialog(this, "提交后将进入回单操作，部分信息将无法修改", "确认", new DialogUtils.onCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        mReadyFlag="T";
                                        mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                                    }
                                });
                            }
                        }
                    } else {
                        if ("A".equals(mDetailBean.getFixAutoDocumentVOApp().getBalanceFlag()) && "FIX".equals(mDetailBean.getFixAutoDocumentVOApp().getServiceLookupCode())) {
                            if (mImageSize < 3) {
                                toast("上传照片不少于三张");
                            } else {
                                DialogUtils.showSettingTipDialog(this, "提交后将进入回单操作，部分信息将无法修改", "确认", new DialogUtils.onCommitListener() {
                                    @Override
                                    public void onCommit() {
                                        mReadyFlag="T";
                                        mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                                    }
                                });
                            }
                        } else {
                            DialogUtils.showSettingTipDialog(this, "提交后将进入回单操作，部分信息将无法修改", "确认", new DialogUtils.onCommitListener() {
                                @Override
                                public void onCommit() {
                                    mReadyFlag="T";
                                    mFillConfirmInfoPresenter.getCommitWaitConfirmData(mFixerArriveUserhomeFlag);
                                }
                            });
                        }
                    }
                }
                break;
                default:break;
        }
    }

    /**
     * Asks for the given permissions through RxPermissions; the granted result arrives in accept
     * asynchronously.
     */
    @SuppressLint("CheckResult")
    private void requestRxPermissions(String... permissions) {
        rxPermissions = new RxPermissions(FillConfirmInfoActivity.this);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                        }
                    }
                });
    }

    /**
     * Purchase date picker limited to the years 1990 to 2030; the result is written as
     * year-month-day from the picker's strings.
     */
    private void selectDate() {
        DatePicker picker = new DatePicker(this);
        picker.setRange(1990, 2030);//年份范围
        picker.setTitleText("选择日期");
        picker.setSubmitText("完成");
        picker.setTopHeight(45);
        picker.setTitleTextSize(17);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTextSize(14);//选择器中间按钮字体大小
        picker.setLineColor(getResources().getColor(R.color.color_444444));
        picker.setTextColor(getResources().getColor(R.color.color_444444));//选择器中间按钮字体颜色
        picker.setSubmitTextColor(getResources().getColor(R.color.theme_focus));
        picker.setCancelTextColor(getResources().getColor(R.color.color_a5a5a5));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                mTvDate.setText(year + "-" + month + "-" + day);
            }
        });

        picker.show();
    }

    /**
     * Visit time picker that runs from the first day of 1990 up to today.
     */
    private void selectVisitDate() {
        Calendar c = Calendar.getInstance();

        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int date = c.get(Calendar.DATE);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int second = c.get(Calendar.SECOND);

        DateTimePicker picker = new DateTimePicker(this, 3);
        picker.setDateRangeStart(1990, 1, 1);
        // Calendar.MONTH counts from zero, so the month is raised by one; for example, March reads
        // 2 and the picker gets 3.
        picker.setDateRangeEnd(year, month + 1, date);
        picker.setTitleText("选择日期");
        picker.setSubmitText("完成");
        picker.setTopHeight(45);
        picker.setTitleTextSize(17);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTextSize(14);//选择器中间按钮字体大小
        picker.setLineColor(getResources().getColor(R.color.color_444444));
        picker.setTextColor(getResources().getColor(R.color.color_444444));//选择器中间按钮字体颜色
        picker.setSubmitTextColor(getResources().getColor(R.color.theme_focus));
        picker.setCancelTextColor(getResources().getColor(R.color.color_a5a5a5));
        picker.setOnDateTimePickListener(new DateTimePicker.OnYearMonthDayTimePickListener() {
            @Override
            public void onDateTimePicked(String year, String month, String day, String hour, String minute) {
                // Rebuilds both the current time and the pick as "yyyy-MM-dd HH:mm:ss" with
                // seconds fixed at 00 for the pick, and compares the two.
                Date currentTime = new Date();//得到当前系统时间
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//将日期时间格式化
                String nowtime = formatter.format(currentTime);//将当前时间转换为指定格式的String
                Calendar now = Calendar.getInstance();
                Calendar c1 = Calendar.getInstance();
                String t1 = year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00";
                try {
                    now.setTime(formatter.parse(nowtime));
                    c1.setTime(formatter.parse(t1));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int result1 = now.compareTo(c1);
                // Accepts only a pick strictly before now: at 10:30:15 a pick of 10:30 is 10:30:00
                // and accepted, while 10:31 is refused.
                if (result1 > 0) {//如果当前时间已经过了
                    mTvVisitingTime.setText(year + "-" + month + "-" + day + " " + hour + ":" + minute + ":00");
                } else {
                    toast("请选择合理的时间");
                }
                DebugUtils.printlnLog(result1 + "");
            }
        });
        picker.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Starts the serial check only when the trimmed text has 20 or 24 characters and the detail
     * has loaded; for example, 19 or 21 characters start nothing.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!TextUtils.isEmpty(mEdtNumber.getText().toString()) && (mEdtNumber.getText().toString().trim().length()==20 || mEdtNumber.getText().toString().trim().length()==24)) {
            if (null != mFaultPhenomenonPresenter && mDetailBean != null) {
                mFillConfirmInfoPresenter.getCheckEmeiNumberData("" + mDetailBean.getFixProductAutoMaterialVOApp().getSeriesId());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Splits the lookup answer into labels and codes at the same indexes, dismisses the loading
     * dialog and shows the labels. The picked label is mapped back to its code for the field
     * chosen by mType.
     */
    @Override
    public void setBaseData(BaseDataBean baseData) {
        dismissDialog();
        mList.clear();
        mList1.clear();
        for (int i = 0; i < baseData.data.size(); i++) {
            mList.add(baseData.data.get(i).lookupTypeNameCN);
            mList1.add(baseData.data.get(i).lookupCode);
        }
        DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                if (mType == 1) {
                    mTvCharacter.setText(reason);
                    // The loop has no break, so if two entries share a label the code of the last
                    // one is stored.
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFillCharacter = mList1.get(i);
                            DebugUtils.printlnLog(mFillCharacter);
                        }
                    }
                } else if (mType == 2) {
                    mTvType.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFillType = mList1.get(i);
                            DebugUtils.printlnLog(mFillType);
                        }
                    }
                } else if (mType == 3) {
                    mTvResult.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFillResult = mList1.get(i);
                            // Result code "C" shows the reason row, and any other code hides it.
                            if ("C".equals(mFillResult)) {
                                mRlReason.setVisibility(View.VISIBLE);
                            } else {
                                mRlReason.setVisibility(View.GONE);
                            }
                            DebugUtils.printlnLog(mFillResult);
                        }
                    }
                } else if (mType == 4) {
                    mTvReason.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFillReason = mList1.get(i);
                            DebugUtils.printlnLog(mFillReason);
                        }
                    }
                }
            }
        });
    }

    /**
     * Null until a photo or video has been handled in onActivityResult.
     */
    @Override
    public String getAttachmentOldName() {
        return mAttachmentOldName;
    }

    @Override
    public String getMimeType() {
        return mAttachmentType;
    }

    /**
     * Turns the integer extra into text; a missing key gives "0".
     */
    @Override
    public String getFixId(){
        return ""+getIntent().getExtras().getInt("fixId");
    }

    /**
     * Bill type sent with uploads, the same value getUploadPhoto uses in its query.
     */
    @Override
    public String getBillType() {
        return "MAINTAIN";
    }

    /**
     * Returns only the single-video list; photo uploads pass pathList to the service directly.
     */
    @Override
    public List<String> getPathList() {
        return mFilePathList;
    }

    /**
     * After an upload succeeds, the server photo count is fetched again so mImageSize follows the
     * server.
     */
    @Override
    public void successData() {
        getUploadPhoto();
    }

    @Override
    public String getProductId() {
        return mProductId;
    }

    /**
     * Returns the raw text, while validation checks the trimmed text.
     */
    @Override
    public String getEmeiNum() {
        return mEdtNumber.getText().toString();
    }

    @Override
    public String getVisitDate() {
        return mTvVisitingTime.getText().toString();
    }

    @Override
    public String getRepeatCheckLookupCode() {
        return mFillResult;
    }

    @Override
    public String getCannotFixedReasonCode() {
        return mFillReason;
    }

    @Override
    public String getBillCode() {
        return mFillType;
    }

    /**
     * Reads from the cached detail, so it is valid only after setFixWorkOrderInfo has run.
     */
    @Override
    public String getLastUpdatedDateString() {
        return mDetailBean.getFixAutoDocumentVOApp().getLastUpdatedDateString();
    }

    @Override
    public String getEngFlag() {
        return engFlag;
    }

    @Override
    public String getModelMachine() {
        return modelMachine;
    }

    @Override
    public String getBackupMachineFlag() {
        return backupMachineFlag;
    }

    /**
     * Sends the channel label, not the editable address field.
     */
    @Override
    public String getBuyAddress() {
        return mTvBuyAddress1.getText().toString();
    }

    @Override
    public String getBuyDate() {
        return mTvDate.getText().toString();
    }

    @Override
    public String getBalanceFlag() {
        return mFillCharacter;
    }

    @Override
    public String getFaultTypeId(){
        return mFaultTypeId;
    }

    /**
     * Also reads from the cached detail bean.
     */
    @Override
    public String getStatusLookupCode() {
        return mDetailBean.getFixAutoDocumentVOApp().getStatusLookupCode();
    }

    @Override
    public String getReadyFlag() {
        return mReadyFlag;
    }

    @Override
    public String getAddress() {
        return mAddress;
    }

    @Override
    public String getAddrssXy() {
        return mCoordinate;
    }

    @Override
    public String getType() {
        return mType1;
    }

    /**
     * Expects an answer of the form "id,info": the part before the first comma becomes the product
     * ID, and the rest is shown. For example, "123,AB,C" gives ID "123" and shows "AB,C"; text
     * without a comma is ignored.
     */
    @Override
    public void setCheckEmeiInfo(String emeiNum) {
        if (!TextUtils.isEmpty(emeiNum) && emeiNum.contains(",")) {
            String emeiInfo = emeiNum.substring(emeiNum.indexOf(",") + 1);
            // split(",")[0] and the text before indexOf(",") are the same piece, the text before
            // the first comma.
            mProductId=emeiNum.split(",")[0];
            mTvSeriesNum.setText(emeiInfo);
        }
    }

    /**
     * Caches the detail first, so the serial check started when the serial text is set below can
     * use it. Then it fills every field and its code and sets the radio flags ("F" unless the
     * detail says "T"). It starts location updates only when no arrive address is stored.
     */
    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        mDetailBean = fixWorkOrderInfo;
        mProductId=""+fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getProductId();
        mTvFixNum.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getFixNum());
        mTvSeriesName.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getSeriesName());
        mTvSeriesNum.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getProductName());
        mTvBuyAddress1.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getBuyAddress());
        if (TextUtils.isEmpty(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeAdr())) {
            mLocationManager = TencentLocationManager.getInstance(FillConfirmInfoActivity.this);
            // Asks for fixes at administrative-area detail every 2000 ms, with direction; only the
            // first successful fix is used.
            TencentLocationRequest request = TencentLocationRequest.create()
                    .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA)
                    .setInterval(2000)
                    .setAllowDirection(true);
            // The main looper delivers callbacks on the UI thread, so onLocationChanged can update
            // views directly.
            mLocationManager.requestLocationUpdates(request, this, getMainLooper());
        }
        mEdtNumber.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getEmeiNum());
        if ("C".equals(fixWorkOrderInfo.getFixServiceInfoVOApp().getRepeatCheckLookupCode())) {
            mRlReason.setVisibility(View.VISIBLE);
        } else {
            mRlReason.setVisibility(View.GONE);
        }

        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getEngFlag())) {
            engFlag = "T";
            // setChecked also fires onCheckedChanged, which writes the same value again, so the
            // flag and the button agree.
            mRbEngFlagT.setChecked(true);
            mRbEngFlagF.setChecked(false);
        } else {
            engFlag = "F";
            mRbEngFlagF.setChecked(true);
            mRbEngFlagT.setChecked(false);
        }
        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getModelMachine())) {
            modelMachine = "T";
            mRbModelMachineT.setChecked(true);
            mRbModelMachineF.setChecked(false);
        } else {
            modelMachine = "F";
            mRbModelMachineF.setChecked(true);
            mRbModelMachineT.setChecked(false);
        }
        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBackupMachineFlag())) {
            backupMachineFlag = "T";
            mRbBackupMachineFlagT.setChecked(true);
            mRbBackupMachineFlagF.setChecked(false);
        } else {
            backupMachineFlag = "F";
            mRbBackupMachineFlagF.setChecked(true);
            mRbBackupMachineFlagT.setChecked(false);
        }
        mTvCharacter.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlagName());
        mFillCharacter = fixWorkOrderInfo.getFixAutoDocumentVOApp().getBalanceFlag();
        mTvType.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getBillCodeName());
        mFillType = fixWorkOrderInfo.getFixAutoDocumentVOApp().getBillCode();
        mTvDate.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getBuyDate());
        mTvPhenomenon.setText(fixWorkOrderInfo.getFixFaultInfoVOApp().getFaultTypeName());
        mFaultTypeId="" + fixWorkOrderInfo.getFixFaultInfoVOApp().getFaultTypeId();
        mTvVisitingTime.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getVisitDate());
        mTvResult.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getRepeatCheckLookupCodeName());
        mFillResult = fixWorkOrderInfo.getFixServiceInfoVOApp().getRepeatCheckLookupCode();
        mTvReason.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getCannotFixedReasonCodeName());
        mFillReason = fixWorkOrderInfo.getFixServiceInfoVOApp().getCannotFixedReasonCode();
        mFixerArriveUserhomeFlag=fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeFlag();
        // With the arrive flag "T" the leave address is used if one exists, and the arrive address
        // otherwise; both give mode "lea". Any other flag uses the arrive address with mode "arr".
        if ("T".equals(mFixerArriveUserhomeFlag)){
            if (!TextUtils.isEmpty(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerLeaveUserhomeAdr())){
                mAddress = fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerLeaveUserhomeAdr();
                mCoordinate=fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerLeaveUserhomeXy();
                mType1="lea";
                mTvLocationAddress.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerLeaveUserhomeAdr());
            }else {
                mAddress = fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeAdr();
                mCoordinate=fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeXy();
                mType1="lea";
                mTvLocationAddress.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeAdr());
            }
        }else {
            mAddress = fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeAdr();
            mCoordinate=fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeXy();
            mType1="arr";
            mTvLocationAddress.setText(fixWorkOrderInfo.getFixServiceInfoVOApp().getFixerArriveUserhomeAdr());
        }

    }

    /**
     * These three callbacks are required by the detail view interface and are left empty here.
     */
    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {

    }

    /**
     * Fills the name and ID lists and shows the names; the picked name is mapped back to its ID by
     * index. An empty answer only shows a "no data" message.
     */
    @Override
    public void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> list) {
        if (list.size() != 0) {
            phenomenonList.clear();
            phenomenonIdList.clear();
            for (int i = 0; i < list.size(); i++) {
                phenomenonList.add(list.get(i).getFaultTypeName());
                phenomenonIdList.add("" + list.get(i).getFaultTypeId());
            }
            DialogUtils.showReasonDialog(this, phenomenonList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    mTvPhenomenon.setText(reason);
                    for (int i = 0; i < phenomenonList.size(); i++) {
                        if (reason.equals(phenomenonList.get(i))) {
                            mFaultTypeId = phenomenonIdList.get(i);
                            DebugUtils.printlnLog(mFaultTypeId);
                        }
                    }
                }
            });
        } else {
            toast("暂无数据");
        }
    }

    /**
     * Required by the fault phenomenon view interface; it does nothing here.
     */
    @Override
    public void setFaultReasonInfo(List<FaultReasonBean.DataBean> list) {

    }

    /**
     * Shows the repair types returned for the series and fault reason. The picked label is shown
     * on mTvStyle, and its matching ID goes only to the debug log.
     */
    @Override
    public void setFixTypeInfo(List<FixTypeBean.DataBean> list) {
        if (list.size() != 0) {
            fixTypeList.clear();
            fixTypeIdList.clear();
            for (int i = 0; i < list.size(); i++) {
                fixTypeList.add(list.get(i).getFixTypeName());
                fixTypeIdList.add("" + list.get(i).getFixTypeId());
            }
            DialogUtils.showReasonDialog(this, fixTypeList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    mTvStyle.setText(reason);
                    for (int i = 0; i < fixTypeList.size(); i++) {
                        if (reason.equals(fixTypeList.get(i))) {
                            String mFixTypeId = fixTypeIdList.get(i);
                            DebugUtils.printlnLog(mFixTypeId);
                        }
                    }
                }
            });
        } else {
            toast("暂无数据");
        }
    }

    /**
     * Also required by the interface, and empty.
     */
    @Override
    public void setFaultPartInfo(List<FaultPartBean.DataBean> list) {

    }

    /**
     * One listener serves all three groups; since every button ID is distinct, the ID alone says
     * which flag changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_eng_flag_t:
                engFlag = "T";
                break;
            case R.id.rb_eng_flag_f:
                engFlag = "F";
                break;
            case R.id.rb_model_machine_f:
                modelMachine = "F";
                break;
            case R.id.rb_model_machine_t:
                modelMachine = "T";
                break;
            case R.id.rb_backup_machine_flag_t:
                backupMachineFlag = "T";
                break;
            case R.id.rb_backup_machine_flag_f:
                backupMachineFlag = "F";
                break;
        }
    }

    /**
     * Stops location updates, if any were started, and unregisters from EventBus, which matches
     * the registration in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the first successful fix updates the address and the coordinate ("longitude,latitude");
     * every failed fix shows a message.
     */
    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK) {
            if (isLocationSuccess){
                // 定位成功
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                // 获取方向信息
                double direction = location.getExtra().getDouble("direction");

                DebugUtils.printlnLog(location.getAddress()+"===");
                DebugUtils.printlnLog(location.getDistrict()+"===");
                DebugUtils.printlnLog(location.getStreet()+"===");
                DebugUtils.printlnLog(location.getStreetNo()+"===");
                DebugUtils.printlnLog("纬度=" + latitude + ",经度=" + longitude + "\n方向=" + (int) direction);
                isLocationSuccess=false;
                mAddress = location.getAddress();
                mCoordinate=location.getLongitude()+","+location.getLatitude();
                mTvLocationAddress.setText(location.getAddress());
            }
        } else {
            // 定位失败
            toast("定位失败，请开启定位权限");
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Called once submission succeeds: it closes any open work order detail screen, finishes this
     * one and posts a MyEvents message so subscribers elsewhere can react.
     */
    @Override
    public void FinishActivity() {
        if (AppManager.isWorkOrderDetailActivity()){
            AppManager.finishActivityclass(WorkOrderDetailActivity.class);
        }
        finish();
        MyEvents myEvents = new MyEvents();
        myEvents.setMyMsg("待确认成功");
        EventBus.getDefault().post(myEvents);

    }

    /**
     * Asks the server for the first page of type "B" attachments of this fix. A code of 200 with
     * data sets mImageSize to the item count; for example, 4 items give 4, which lets the photo
     * checks pass. Empty data leaves mImageSize as it was, another code shows the server message,
     * and errors are ignored.
     */
    private void getUploadPhoto(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fixId", getIntent().getExtras().getInt("fixId")+"");
        hashMap.put("attachmentType", "B");
        hashMap.put("currentPage", "1");
        hashMap.put("billType", "MAINTAIN");

        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/downloadAttachmentArray", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DownloadVideoBean downloadVideoBean = new Gson().fromJson(data, DownloadVideoBean.class);
                if (downloadVideoBean.getCode() == 200) {
                    if (downloadVideoBean.getData().size() != 0) {
                        mImageSize = downloadVideoBean.getData().size();
                        isUploadPhoto = true;
                    }
                } else {
                    toast(downloadVideoBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {

            }
        }, this);
    }
}

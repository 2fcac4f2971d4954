/*
 * Fills in and submits the receipt for the repair order named by the integer "fixId" intent extra.
 * On creation the order detail is loaded through WorkOrdersDetailPresenter and copied into the
 * header fields and radio groups. On every resume FillReceiptInfoPresenter is asked again for
 * fault and settlement state, and the returned items are kept in mFaultInfo and mSettlemInfo.
 * Photos and videos come back through onActivityResult; images are compressed first, and the paths
 * are then handed to UploadingFilesUtils, which was built with this activity as its UploadingView.
 * Submitting and saving a draft both go through updateBackFix, which builds one JSON body from the
 * detail, the stored items and paidFlag and posts it.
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
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DensityUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.FileSizeUtil;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.UploadUtils;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.bradarel.konka.other.view.UploadingView;
import com.bradarel.konka.other.widget.CustomPopupWindow;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.adapter.PublicAdapter;
import com.bradarel.konka.workorders.bean.CommonBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.StateBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.event.MyEvents;
import com.bradarel.konka.workorders.presenter.FillReceiptInfoPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IFillReceiptInfoView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.Luban;

/**
 * ================填写回单信息===============
 */
public class FillReceiptInfoActivity extends CpBaseActivty implements IFillReceiptInfoView,
        TextWatcher, IWorkOrdersDetailView, UploadingView {
    /**
     * ButterKnife fills every view field below in onCreate, so none of them may be used before
     * ButterKnife.bind has run.
     */
    @BindView(R.id.tv_fix_num)
    TextView mTvFixNum;
    @BindView(R.id.tv_series_name)
    TextView mTvSeriesName;
    @BindView(R.id.tv_series_num)
    TextView mTvSeriesNum;
    @BindView(R.id.tv_buy_address)
    TextView mTvBuyAddress;
    /**
     * Serial number field: its text is set from the order detail and from the scanner result, and
     * whether it is empty decides whether the commit button is enabled (see onTextChanged).
     */
    @BindView(R.id.edt_number)
    EditText mEdtNumber;
    @BindView(R.id.rg_eng_flag)
    RadioGroup mRgEngFlag;
    @BindView(R.id.rb_eng_flag_t)
    RadioButton mRbEngFlagT;
    @BindView(R.id.rb_eng_flag_f)
    RadioButton mRbEngFlagF;
    @BindView(R.id.rg_model_machine)
    RadioGroup mRgModelMachine;
    @BindView(R.id.rb_model_machine_t)
    RadioButton mRbModelMachineT;
    @BindView(R.id.rb_model_machine_f)
    RadioButton mRbModelMachineF;
    @BindView(R.id.rg_backup_machine_flag)
    RadioGroup mRgBackupMachineFlag;
    @BindView(R.id.rb_backup_machine_flag_t)
    RadioButton mRbBackupMachineFlagT;
    @BindView(R.id.rb_backup_machine_flag_f)
    RadioButton mRbBackupMachineFlagF;
    /**
     * Shows the "保内"/"保外" (in/out of warranty) choice made in a dialog; only the label changes,
     * not mFillCharacter.
     */
    @BindView(R.id.tv_character)
    TextView mTvCharacter;
    /**
     * Set from the order detail and then from the CustomPopupWindow selection anchored on this
     * view.
     */
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.edt_explain)
    EditText mEdtExplain;
    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    /**
     * Holds "已完善" (completed) or "待完善" (pending), as written by setStateInfo; the commit tap
     * compares this text, so the label doubles as the fault-info state.
     */
    @BindView(R.id.tv_fault_info)
    TextView mTvFaultInfo;
    /**
     * Same scheme as the fault label, driven by the settlement flag in setStateInfo.
     */
    @BindView(R.id.tv_settlement_info)
    TextView mTvSettlementInfo;
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Its text is restyled in two ranges by initViews.
     */
    @BindView(R.id.tv_upload_text)
    TextView mTvUploadText;
    /**
     * Tapping it offers recording or picking a video; once a video is accepted it shows the
     * thumbnail.
     */
    @BindView(R.id.iv_upload_video)
    ImageView mIvUploadVideo;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    @BindView(R.id.iv_video_delete)
    ImageView mIvVideoDelete;
    @BindView(R.id.iv_scan)
    ImageView mIvScan;
    @BindView(R.id.tv_service_type)
    TextView mTvServiceType;
    /**
     * Grid adapter for the chosen photos; it gets pathList each time that list changes.
     */
    private PublicAdapter mPublicAdapter;
    /**
     * Local paths of the photos shown in the grid and pre-selected in the picker; picker and
     * preview results replace it, a camera shot appends to it.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Scratch list for dialog option labels, cleared before each reuse by the back dialog and the
     * warranty dialog.
     */
    private List<String> list = new ArrayList<>();
    private FillReceiptInfoPresenter mFillReceiptInfoPresenter;
    /**
     * "T" or "F" copies of the three radio states, set only in setFixWorkOrderInfo.
     */
    private String engFlag = "", modelMachine = "", backupMachineFlag = "";
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    /**
     * Balance flag and bill code copied from the order detail next to their display names.
     */
    private String mFillCharacter = "", mFillType = "";
    /**
     * Paths that are actually uploaded: the compressed image files, or the single video path. Each
     * new batch clears it first.
     */
    private List<String> mFilePathList = new ArrayList<>();
    /**
     * Attachment label and type read back through getAttachmentOldName and getMimeType: "B" for
     * image batches, "A" for a video.
     */
    private String mAttachmentOldName;
    private String mAttachmentType;
    /**
     * Settlement item from setStateInfo. While it is null, updateBackFix sends empty strings and
     * 0.00 for every settlement field.
     */
    private StateBean.DataBean.Item1Bean mSettlemInfo = null;
    /**
     * Fault item from setStateInfo. While it is null, the fault, service and module sections are
     * sent blank.
     */
    private StateBean.DataBean.Item2Bean mFaultInfo = null;
    /**
     * Order detail set in setFixWorkOrderInfo. The fault and settlement taps and updateBackFix
     * dereference it without a check, so they need the detail to have loaded.
     */
    private FixWorkOederDetailBean.DataBean mDetailBean;
    private List<String> videoList = new ArrayList<>();
    /**
     * Starts true and is overwritten by the "isPaySuccess" extra returned from
     * SettlementInfoActivity (request 9); it is sent as the top-level "paidFlag".
     */
    private boolean paidFlag = true;
    private RxPermissions rxPermissions;
    /**
     * Upload helper created in initViews with this activity as both context and UploadingView.
     */
    private UploadingFilesUtils mUploadingFilesUtils;

    // 加载器，一个简单的Image加载器,可自行实现效果更好的
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
                // Glide loads the local file path into the given view; ImgSelConfig is built with
                // this loader, so it draws the picker's thumbnails.
                Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind so that ButterKnife can find the annotated ids.
        setContentView(R.layout.activity_fill_receipt_info);
        //设置软键盘弹出时窗口的调整方式  SOFT_INPUT_ADJUST_PAN
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Binding comes before initViews because initViews styles mTvUploadText and attaches the
        // adapter to the bound grid.
        ButterKnife.bind(this);
        initViews();
        // initEvents must follow initViews: it registers a listener on mPublicAdapter, which
        // initViews creates.
        initEvents();
        // Starts the order-detail load whose result arrives in setFixWorkOrderInfo.
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh presenter and query run on every resume, so the completion labels and stored
        // items reflect edits made in FaultInfoActivity or SettlementInfoActivity once the user
        // comes back.
        mFillReceiptInfoPresenter = new FillReceiptInfoPresenter(this);
        // Bundle.getInt gives 0 when "fixId" is absent; the empty-string concatenation turns the
        // id into the String the presenter takes.
        mFillReceiptInfoPresenter.getStateData(getIntent().getExtras().getInt("fixId")+"");
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("填写回单信息", "");
        // The same instance is passed twice, once as Context and once as the UploadingView whose
        // getters supply the upload data.
        mUploadingFilesUtils = new UploadingFilesUtils(this,this);
        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);
        // Characters 0 to 2 get style0, index 3 is left unstyled, and index 4 to the end gets
        // style1; for a 10-character text that is 0–2, 3 and 4–9. The text must be at least 4
        // characters long or setSpan rejects the range.
        SpannableString styledText = new SpannableString(mTvUploadText.getText().toString());
        styledText.setSpan(new TextAppearanceSpan(this,R.style.style0),0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styledText.setSpan(new TextAppearanceSpan(this,R.style.style1),4, mTvUploadText.getText().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvUploadText.setText(styledText, TextView.BufferType.SPANNABLE);
    }

    @Override
    protected void initEvents() {
        // The "add" cell hides the keyboard before opening the picker with the current pathList
        // pre-selected; tapping a photo opens MyPreviewActivity at that index with a "删除" (delete)
        // action.
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onAddClick(View view) {
                hideSoftKeyboard();
                takePic(pathList);
            }

            @Override
            public void onPicClick(View v, int pos) {
                MyPreviewActivity.startActivity(FillReceiptInfoActivity.this, pathList, pos, 1, "删除");
            }
        });
        // This activity is the watcher, so edits to the number field run onTextChanged below.
        mEdtNumber.addTextChangedListener(this);
    }

    @Override
    protected void initDatas() {
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        // The detail comes back through setFixWorkOrderInfo; until then mDetailBean is null.
        mWorkOrdersDetailPresenter.getWorkOrdersDetailData();
    }

    @Override
    public void onLeftClick(View view) {
        list.clear();
        list.add("舍弃草稿");
        list.add("保存草稿");
        DialogUtils.showReasonDialog(this, list, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                if ("舍弃草稿".equals(reason)) {
                    // "舍弃草稿" (discard draft) closes the screen without sending anything.
                    finish();
                } else if ("保存草稿".equals(reason)) {
                    // "保存草稿" (save draft) posts the same body as a submit, but to the draft
                    // endpoint. The screen closes only if the server reports success.
                    updateBackFix("http://203.0.113.10:8088/service/task/updateBackFixSave");
                }
            }
        });
    }


    /**
     * 拍照
     */
    private void takePic(List<String> list) {
        // Multi-select picker with up to 5 images and a camera button; cropping is off. The
        // current list is passed in so that earlier picks stay ticked.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(true) // 是否多选, 默认true
                .setImageList(list)    //默认已选择图片,仅多选有效
                .btnTextColor(Color.parseColor("#ffffff"))  // 确定按钮文字颜色
                .backResId(R.mipmap.app_back)//返回图标ResId
                .title("相册")// 标题
                .titleColor(Color.parseColor("#ffffff"))  // 标题颜色
                .titleBgColor(getResources().getColor(R.color.theme_focus))  // 标题栏背景色
                .cropSize(1, 1, 200, 200)
                .needCrop(false)   // 是否需要裁剪
                .needCamera(true)   // 是否需要显示相机按钮, 默认true
                .maxNum(5)         // 最大选择图片数量
                .build();

        // Request code 1; the picker's answer is handled in onActivityResult under result code 2.
        ImgSelActivity.startActivity(FillReceiptInfoActivity.this, config, 1);
    }

    /**
     * 用户选择完图片后，处理回调的图片，回调给pathList这个集合
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code is tested by its own if, not else-if. Request 1 is split by result
        // code: 2 comes from the picker, 3 carries a list under "hehe", and RESULT_OK is the
        // camera-bitmap branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 2 && data != null) {
            List<String> list = data.getStringArrayListExtra("result");
            for (int i = 0; i < list.size(); i++) {
                DebugUtils.printlnLog(list.get(i)+"=====kankan");
            }
            // Clearing first empties the old list object, which the adapter may still hold, before
            // the field is pointed at the returned list.
            pathList.clear();
            pathList = list;
            mPublicAdapter.setList(pathList);
            // Marks this batch as images ("B") for the uploader and starts a new upload path list.
            mAttachmentOldName = "测试图片";
            mAttachmentType = "B";
            mFilePathList.clear();
            // Compression runs on the io scheduler because Luban's get() works synchronously;
            // results come back on the main thread before any upload starts.
            Flowable.just(pathList)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                            // 同步方法直接返回压缩后的文件
                            return Luban.with(FillReceiptInfoActivity.this).load(list).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull List<File> files) throws Exception {
                            // Every compressed path is collected before uploading() is called, so
                            // getPathList returns the whole batch and not a partial one.
                            for (File file : files) {
                                mFilePathList.add(file.getPath());
                                DebugUtils.printlnLog(file.getPath());
                            }
                            mUploadingFilesUtils.uploading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            // Any compression failure drops the whole batch: the message is logged
                            // and "图片上传失败" (image upload failed) is shown.
                            DebugUtils.printlnLog(throwable.getMessage());
                            toast("图片上传失败");
                        }
                    });
        }

        if (requestCode == 1 && resultCode == 3 && data != null) {
            // Same pipeline as result code 2; only the extra key differs, and the list again
            // replaces pathList rather than being added to it.
            List<String> list = data.getStringArrayListExtra("hehe");
            pathList.clear();
            pathList = list;
            mPublicAdapter.setList(pathList);
            mAttachmentOldName = "测试图片";
            mAttachmentType = "B";
            mFilePathList.clear();
            Flowable.just(pathList)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                            // 同步方法直接返回压缩后的文件
                            return Luban.with(FillReceiptInfoActivity.this).load(list).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull List<File> files) throws Exception {
                            for (File file : files) {
                                mFilePathList.add(file.getPath());
                                DebugUtils.printlnLog(file.getPath());
                            }
                            mUploadingFilesUtils.uploading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            DebugUtils.printlnLog(throwable.getMessage());
                            toast("图片上传失败");
                        }
                    });
        }

        // Camera branch: only the small bitmap in the "data" extra is used. It requires mounted
        // external storage; otherwise it logs and returns with no state changed.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                Log.i("TestFile",
                        "SD card is not avaiable/writeable right now.");
                return;
            }
            DateFormat df = new DateFormat();
            // The file name comes from the current time in the yyyyMMdd_HHmmss pattern, so names
            // sort by capture time.
            String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            Bundle b = data.getExtras();
            Bitmap bitmap = (Bitmap) b.get("data");//获取相机返回的数据，并转换为Bitmap图片格式
            FileOutputStream fout = null;
            File file = new File("/sdcard/myImage/");
            // The folder is created before opening the stream, so the first save does not fail for
            // a missing directory.
            file.mkdirs();// 创建文件夹
            String fileName = "/sdcard/myImage/" + name;

            try {
                fout = new FileOutputStream(fileName);
                // Written as JPEG at quality 100; Luban compresses it later in the pipeline.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // On a missing file the method returns before the path is added; the finally block
                // still flushes and closes any stream that was opened.
                return;
            } finally {
                if (fout != null) {
                    try {
                        fout.flush();
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // The shot is appended, not swapped in, so earlier picks stay. Because mFilePathList
            // is cleared, the whole list is recompressed and uploaded: two earlier photos plus
            // this one give three uploads.
            pathList.add(fileName);
            mPublicAdapter.setList(pathList);
            mAttachmentOldName = "测试图片";
            mAttachmentType = "B";
            mFilePathList.clear();
            Flowable.just(pathList)
                    .observeOn(Schedulers.io())
                    .map(new Function<List<String>, List<File>>() {
                        @Override
                        public List<File> apply(@io.reactivex.annotations.NonNull List<String> list) throws Exception {
                            // 同步方法直接返回压缩后的文件
                            return Luban.with(FillReceiptInfoActivity.this).load(list).get();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<File>>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull List<File> files) throws Exception {
                            for (File file : files) {
                                mFilePathList.add(file.getPath());
                                DebugUtils.printlnLog(file.getPath());
                            }
                            mUploadingFilesUtils.uploading();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            DebugUtils.printlnLog(throwable.getMessage());
                            toast("图片上传失败");
                        }
                    });
        }
        if (data != null && requestCode == 4) {
            // Setting the scanned "scanNumber" fires onTextChanged, so a non-empty scan also
            // enables the commit button.
            mEdtNumber.setText(data.getStringExtra("scanNumber"));
        }
        if (data != null && requestCode == 5) {
            System.out.println("SELECT_VIDEO");
            Uri selectedImageUri = data.getData();
            String selectedPath;
            // From Android N on, the path is resolved with getRealPathFromURI; earlier versions
            // use getPath.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                selectedPath = UploadUtils.getRealPathFromURI(this,selectedImageUri);
            }else {
                selectedPath = UploadUtils.getPath(this, selectedImageUri);
            }

            // Thumbnail sized 150×90 dp in pixels, taken before the size check so it is ready if
            // the video is accepted.
            Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedPath, DensityUtils.dp2px(this,150), DensityUtils.dp2px(this,90), MediaStore.Images.Thumbnails.MINI_KIND);
            mAttachmentOldName = "测试视频";
            mAttachmentType = "A";
            mFilePathList.clear();
            mFilePathList.add(selectedPath);
            // 3：以MB为单位
            if (FileSizeUtil.getFolderOrFileSize(mFilePathList.get(0),FileSizeUtil.SIZETYPE_MB) > 15){
                Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
            }else {
                // An accepted video shows the play icon and thumbnail and uploads the single path
                // as type "A".
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvUploadVideo.setImageBitmap(bitmap);
                mUploadingFilesUtils.uploading();
            }
            DebugUtils.printlnLog(selectedPath);
        }
        if (data != null && requestCode == 8) {
            Uri uri = data.getData();
            // A capture that returns no URI stops here, before any state changes.
            if (uri == null) return;
            DebugUtils.printlnLog(uri+"=====录制视频");
            String selectedPath;
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
                selectedPath = UploadUtils.getRealPathFromURI(this,uri);
            }else {
                selectedPath = UploadUtils.getPath(this, uri);
            }

            Bitmap bitmap = UploadUtils.getVideoThumbnail(selectedPath, DensityUtils.dp2px(this,150), DensityUtils.dp2px(this,90), MediaStore.Images.Thumbnails.MINI_KIND);
            mAttachmentOldName = "测试视频";
            mAttachmentType = "A";
            mFilePathList.clear();
            mFilePathList.add(selectedPath);
            // Same 15 MB limit and accept steps as the picked-video branch above.
            if (FileSizeUtil.getFolderOrFileSize(mFilePathList.get(0),FileSizeUtil.SIZETYPE_MB) > 15){
                Toast.makeText(activity, "上传视频大小不能大于15M", Toast.LENGTH_SHORT).show();
            }else {
                mIvVideoPlay.setVisibility(View.VISIBLE);
                mIvUploadVideo.setImageBitmap(bitmap);
                mUploadingFilesUtils.uploading();
            }
            DebugUtils.printlnLog(selectedPath);
        }

        if (data != null && requestCode == 9) {
            // If the extra is missing, paidFlag becomes true.
            paidFlag = data.getBooleanExtra("isPaySuccess", true);
        }
    }

    @OnClick({R.id.tv_type, R.id.tv_commit, R.id.tv_character, R.id.iv_scan, R.id.tv_date, R.id.iv_upload_video,
            R.id.tv_fault_info, R.id.tv_settlement_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type:
                // The popup is anchored to the type label and writes the chosen text straight back
                // into it.
                CustomPopupWindow customPopupWindow = new CustomPopupWindow(this, mTvType);
                customPopupWindow.setOnSelectLiveTIme(new CustomPopupWindow.onSelectLiveTIme() {
                    @Override
                    public void selectLive(String time) {
                        mTvType.setText(time);
                    }
                });
                break;
            case R.id.tv_commit:
                // Submitting requires both labels to read "已完善". Those texts come only from
                // setStateInfo, so they track the server state rather than local edits.
                if ("已完善".equals(mTvFaultInfo.getText().toString())) {
                    if ("已完善".equals(mTvSettlementInfo.getText().toString())) {
                        DialogUtils.showSettingTipDialog(this, "是否确认提交?", "确认", new DialogUtils.onCommitListener() {
                            @Override
                            public void onCommit() {
                                // Posts to the submit endpoint after confirmation; the body is the
                                // same one the draft save builds.
                                updateBackFix("http://203.0.113.10:8088/service/task/updateBackFix");
                            }
                        });

                    }else {
                        toast("请先完善结算信息");
                    }
                } else {
                    toast("请先完善故障信息");
                }
                break;
            case R.id.tv_character:
                list.clear();
                list.add("保内");
                list.add("保外");
                // The choice is only shown in the label; mFillCharacter keeps the value from the
                // order detail.
                DialogUtils.showReasonDialog(this, list, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        mTvCharacter.setText(reason);
                    }
                });
                break;

            case R.id.iv_scan:
                // Request code 4; the scanner's "scanNumber" result fills the number field.
                startActivityForResult(new Intent(this, ScanningActivity.class), 4);
                break;
            case R.id.tv_date:
                selectDate();
                break;
            case R.id.iv_upload_video:
                // The option labels are compared by text in the callback, so the strings added
                // here must match the ones tested below.
                videoList.clear();
                videoList.add("录制视频");
                videoList.add("从视频列表中选择");
                DialogUtils.showReasonDialog(this, videoList, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        if ("录制视频".equals(reason)) {
                            // Without camera permission this tap only starts the permission
                            // request; recording is not launched on this tap.
                            if (ActivityCompat.checkSelfPermission(FillReceiptInfoActivity.this,Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                                requestRxPermissions(Manifest.permission.CAMERA);
                            }else {
                                Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                                // Request code 8, handled in the capture branch of
                                // onActivityResult.
                                startActivityForResult(intent, 8);
                            }

                        } else if ("从视频列表中选择".equals(reason)) {
                            Intent intent = new Intent();
                            intent.setType("video/*");
                            intent.setAction(Intent.ACTION_GET_CONTENT);
                            // Any video MIME type through a chooser, request code 5.
                            startActivityForResult(Intent.createChooser(intent,"Select a Video "),5);
                        }
                    }
                });

                break;
            case R.id.tv_fault_info:
                Bundle bundle = new Bundle();
                // Needs mDetailBean to be loaded. The fault screen is opened without a result
                // code; its effect shows up through the state query in onResume.
                bundle.putInt("rootSeriesId", mDetailBean.getFixProductAutoMaterialVOApp().getSeriesId());
                bundle.putInt("fixId", mDetailBean.getFixAutoDocumentVOApp().getFixId());
                openActivity(FaultInfoActivity.class, bundle);
                break;
            case R.id.tv_settlement_info:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("fixId", mDetailBean.getFixAutoDocumentVOApp().getFixId());
                // Opened for a result with request code 9 so that the payment outcome can set
                // paidFlag.
                openActivityForResult(SettlementInfoActivity.class, 9, bundle1);
                break;
            default:
                break;
        }
    }

    /**
     * The lint suppression covers the Disposable from subscribe, which is not kept.
     */
    @SuppressLint("CheckResult")
    private void requestRxPermissions(String... permissions) {
        // A new RxPermissions is built on each call and stored in the field.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Boolean granted) throws Exception {
                        if (granted) {
                            // All requested permissions are granted
                        } else {
                            // At least one permission is denied
                        }
                    }
                });
    }


    /**
     * Builds the whole receipt body and posts it to httpUrl. Submit and draft save differ only in
     * the URL passed in, and both need mDetailBean loaded.
     */
    private void updateBackFix(String httpUrl) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject fixAutoDocumentVOApp = new JSONObject();
            if (mSettlemInfo != null) {
                // In this branch numeric settlement values are concatenated with "" and sent as
                // strings, while the null branch below sends 0.00 numbers.
                fixAutoDocumentVOApp.put("fixId", getIntent().getExtras().getInt("fixId") + "");
                fixAutoDocumentVOApp.put("contractId", mSettlemInfo.getContractid());
                fixAutoDocumentVOApp.put("buyRepariFee", mSettlemInfo.getWarrantymoney() + "");
                fixAutoDocumentVOApp.put("ybPart", mSettlemInfo.getYbpart());
                fixAutoDocumentVOApp.put("ybPartPrice", mSettlemInfo.getAccessoriesmoney());
                fixAutoDocumentVOApp.put("fixFee", mSettlemInfo.getMaintenancemoney() + "");
                fixAutoDocumentVOApp.put("moduleFee", mSettlemInfo.getMaterialexpensemoney() + "");
                fixAutoDocumentVOApp.put("moduleFeeName", mSettlemInfo.getModulefeename());
                fixAutoDocumentVOApp.put("customerTotalFee", mSettlemInfo.getTotalmoney() + "");
                fixAutoDocumentVOApp.put("trafficTransportFee", mSettlemInfo.getMileagefeemoney() + "");
                // lastUpdatedDateString and paidTotalFee always come from the order detail,
                // whichever branch is taken.
                fixAutoDocumentVOApp.put("lastUpdatedDateString", mDetailBean.getFixAutoDocumentVOApp().getLastUpdatedDateString());
                fixAutoDocumentVOApp.put("totalFee", mSettlemInfo.getTotalmoney() + "");
                fixAutoDocumentVOApp.put("paidTotalFee", mDetailBean.getFixAutoDocumentVOApp().getPaidTotalFee() + "");
                // Remarks are a JSON array of objects with "money" and "remake"; a malformed
                // string jumps to the catch below.
                JSONArray jsonArray = new JSONArray(mSettlemInfo.getRemarks());
                String attachmentFee="";
                String attachmentFeeName="";
                // A single entry is used as it is, with no commas.
                if (jsonArray.length() == 1) {
                    attachmentFee = jsonArray.getJSONObject(0).getString("money");
                    attachmentFeeName = jsonArray.getJSONObject(0).getString("remake");
                } else {
                    // Each non-empty value is added with a leading comma and an empty one adds
                    // nothing, then one leading comma is stripped. For example, money "10" and "5"
                    // give ",10,5" and then "10,5".
                    for (int i = 0; i < jsonArray.length(); i++) {
                        if(TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("money"))) {
                            attachmentFee += "" + jsonArray.getJSONObject(i).getString("money");
                        }else{
                            attachmentFee += "," + jsonArray.getJSONObject(i).getString("money");
                        }
                        if(TextUtils.isEmpty(jsonArray.getJSONObject(i).getString("remake"))){
                            attachmentFeeName += "" + jsonArray.getJSONObject(i).getString("remake");
                        }else{
                            attachmentFeeName += "," + jsonArray.getJSONObject(i).getString("remake");
                        }
                    }
                    if (attachmentFee.startsWith(",")){
                        attachmentFee = attachmentFee.substring(1,attachmentFee.length());
                    }
                    if (attachmentFeeName.startsWith(",")){
                        attachmentFeeName = attachmentFeeName.substring(1,attachmentFeeName.length());
                    }
                }
                fixAutoDocumentVOApp.put("attachmentFee", attachmentFee);
                fixAutoDocumentVOApp.put("attachmentFeeName", attachmentFeeName);
            } else {
                fixAutoDocumentVOApp.put("fixId", getIntent().getExtras().getInt("fixId") + "");
                fixAutoDocumentVOApp.put("contractId", "");
                fixAutoDocumentVOApp.put("buyRepariFee", 0.00);
                fixAutoDocumentVOApp.put("ybPart", "");
                fixAutoDocumentVOApp.put("ybPartPrice", 0.00);
                fixAutoDocumentVOApp.put("fixFee", 0.00);
                fixAutoDocumentVOApp.put("moduleFee", 0.00);
                fixAutoDocumentVOApp.put("moduleFeeName", "");
                fixAutoDocumentVOApp.put("customerTotalFee", 0.00);
                fixAutoDocumentVOApp.put("trafficTransportFee", 0.00);
                fixAutoDocumentVOApp.put("lastUpdatedDateString", mDetailBean.getFixAutoDocumentVOApp().getLastUpdatedDateString());
                fixAutoDocumentVOApp.put("totalFee", 0.00);
                fixAutoDocumentVOApp.put("paidTotalFee", mDetailBean.getFixAutoDocumentVOApp().getPaidTotalFee() + "");
                fixAutoDocumentVOApp.put("attachmentFee", "");
                fixAutoDocumentVOApp.put("attachmentFeeName", "");
            }


            JSONObject fixFaultInfoVO = new JSONObject();
            JSONObject fixServiceInfoVO = new JSONObject();
            // The fault item supplies both fault type/reason ids and the service mode, completion
            // date and description.
            if (mFaultInfo != null) {
                fixFaultInfoVO.put("faultTypeId", mFaultInfo.getPhenomenon() + "");
                fixFaultInfoVO.put("faultReasonId", mFaultInfo.getCause() + "");

                fixServiceInfoVO.put("fixModeLookupCode", mFaultInfo.getManner());
                fixServiceInfoVO.put("fixCompletedDate", mFaultInfo.getCompletion());
                fixServiceInfoVO.put("fixDetailDesc", mFaultInfo.getMaintenancedescription());
            } else {
                fixFaultInfoVO.put("faultTypeId", "");
                fixFaultInfoVO.put("faultReasonId", "");
                fixServiceInfoVO.put("fixModeLookupCode", "");
                fixServiceInfoVO.put("fixCompletedDate", "");
                fixServiceInfoVO.put("fixDetailDesc", "");
            }

            // The module list always holds exactly one object, filled from the fault item or left
            // blank.
            JSONArray jsonArray = new JSONArray();
            JSONObject moduleAppListStr = new JSONObject();
            if (mFaultInfo != null) {
                moduleAppListStr.put("mddulePosition", mFaultInfo.getNumber());
                moduleAppListStr.put("moduleCode", mFaultInfo.getComponents());
                moduleAppListStr.put("moduleName", mFaultInfo.getChangeModuleCode());
            } else {
                moduleAppListStr.put("mddulePosition", "");
                moduleAppListStr.put("moduleCode", "");
                moduleAppListStr.put("moduleName", "");
            }
            jsonArray.put(moduleAppListStr);

            JSONArray jsonArray1 = new JSONArray();
            JSONObject paymentAppListStr = new JSONObject();
            if (mSettlemInfo != null) {
                // Only the first payment entry is sent, so the array must have at least one
                // element or a JSONException ends the building.
                JSONArray jsonArray2 = new JSONArray(mSettlemInfo.getPaymentappliststr());
                paymentAppListStr.put("contractId", jsonArray2.getJSONObject(0).getString("contractId"));
                paymentAppListStr.put("paymentId", jsonArray2.getJSONObject(0).getString("paymentId"));
                paymentAppListStr.put("panymentPrice", jsonArray2.getJSONObject(0).getString("panymentPrice"));
                paymentAppListStr.put("panymentFee", jsonArray2.getJSONObject(0).getString("panymentFee"));
            } else {
                paymentAppListStr.put("contractId", "");
                paymentAppListStr.put("paymentId", "");
                paymentAppListStr.put("panymentPrice", 0.00);
                paymentAppListStr.put("panymentFee", 0.00);
            }

            jsonArray1.put(paymentAppListStr);

            // The top level has the six keys below; userApp comes from
            // AppConstants.getUserAppJson.
            jsonObject.put("fixAutoDocumentVOApp", fixAutoDocumentVOApp);
            jsonObject.put("userApp", AppConstants.getUserAppJson());

            jsonObject.put("fixFaultInfoVO", fixFaultInfoVO);
            jsonObject.put("fixServiceInfoVO", fixServiceInfoVO);
            jsonObject.put("moduleAppListStr", jsonArray);
            jsonObject.put("paymentAppListStr", jsonArray1);
            jsonObject.put("paidFlag", paidFlag);
        } catch (JSONException e) {
            // A JSON failure only prints the trace; whatever was built up to that point is still
            // posted below.
            e.printStackTrace();
        }
        DebugUtils.printlnLog(jsonObject.toString());
        OkHttpUtils.getInstance().postJson(httpUrl, jsonObject.toString(), activity, new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String data) {
                DebugUtils.printlnLog(data);

                // The reply is mapped to CommonBean, and success needs code 200, non-null data and
                // sucState "T".
                CommonBean commonBean = new Gson().fromJson(data, CommonBean.class);
                if (commonBean.getCode() == 200) {
                    if (commonBean.getData() != null) {
                        if ("T".equals(commonBean.getData().getSucState())) {
                            toast(commonBean.getData().getRetMsg());
                            // An open WorkOrderDetailActivity is closed as well, so back
                            // navigation does not return to the order that was just receipted.
                            if (AppManager.isWorkOrderDetailActivity()) {
                                AppManager.finishActivityclass(WorkOrderDetailActivity.class);
                            }
                            finish();
                            // "回单成功" (receipt succeeded) is broadcast on EventBus after finish()
                            // so that other screens can react.
                            MyEvents myEvents = new MyEvents();
                            myEvents.setMyMsg("回单成功");
                            EventBus.getDefault().post(myEvents);
                        } else {
                            // A 200 reply with another sucState shows retMsg and leaves the screen
                            // open for correction.
                            toast(commonBean.getData().getRetMsg());
                        }
                    }
                } else {
                    toast(commonBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {
                // Network or server errors show the code string passed back by OkHttpUtils.
                toast(code);
            }
        });
    }

    /**
     * Opens a year-month-day picker limited to the years 1990 to 2030.
     */
    private void selectDate() {
        DatePicker picker = new DatePicker(this);
        picker.setRange(1990, 2030);
        picker.setTitleText("选择日期");
        picker.setSubmitText("完成");
        picker.setTopHeight(45);
        picker.setTitleTextSize(17);
        picker.setCancelTextSize(14);
        picker.setSubmitTextSize(14);
        picker.setTextSize(14);
        picker.setLineColor(getResources().getColor(R.color.color_444444));
        picker.setTextColor(getResources().getColor(R.color.color_444444));
        picker.setSubmitTextColor(getResources().getColor(R.color.theme_focus));
        picker.setCancelTextColor(getResources().getColor(R.color.color_a5a5a5));
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The picker's own year, month and day strings are joined with hyphens.
                mTvDate.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The commit button is enabled only while the number field has text. This runs on every
     * change, including programmatic ones from the detail and the scanner.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (!mEdtNumber.getText().toString().isEmpty()) {
            mTvCommit.setEnabled(true);
        } else {
            mTvCommit.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Intercepts the back key to show the discard/save-draft dialog. The method returns false for
     * every key and does not call super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            list.clear();
            list.add("舍弃草稿");
            list.add("保存草稿");
            DialogUtils.showReasonDialog(this, list, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    if ("舍弃草稿".equals(reason)) {
                        finish();
                    } else if ("保存草稿".equals(reason)) {
                        updateBackFix("http://203.0.113.10:8088/service/task/updateBackFixSave");
                    }
                }
            });
        }
        return false;
    }

    @Override
    public String getAttachmentOldName() {
        // "测试图片" for image batches and "测试视频" for videos, set in onActivityResult; null until an
        // attachment is chosen.
        return mAttachmentOldName;
    }

    @Override
    public String getMimeType() {
        // "B" for images, "A" for video, as set in onActivityResult.
        return mAttachmentType;
    }

    @Override
    public String getFixId() {
        // Same source as onResume: the int extra, or 0 if it is absent, as a string.
        return getIntent().getExtras().getInt("fixId") + "";
    }

    @Override
    public String getBillType() {
        // Constant bill type reported for every upload from this screen.
        return "MAINTAIN";
    }

    @Override
    public List<String> getPathList() {
        // Returns the live list, so the caller sees whatever the latest batch put there.
        return mFilePathList;
    }

    @Override
    public void successData() {

    }

    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {
        // Stored first, because the fault and settlement taps and updateBackFix read it later.
        mDetailBean = fixWorkOrderInfo;
        mTvFixNum.setText(fixWorkOrderInfo.getFixAutoDocumentVOApp().getFixNum());
        mTvSeriesName.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getSeriesName());
        mTvSeriesNum.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getProductName());
        mTvBuyAddress.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getBuyAddress());
        // Setting the serial number fires onTextChanged, which enables commit when the stored
        // number is non-empty.
        mEdtNumber.setText(fixWorkOrderInfo.getFixProductAutoMaterialVOApp().getEmeiNum());
        // Any value other than "T", including null, is treated as "F"; the same rule applies to
        // the next two flags.
        if ("T".equals(fixWorkOrderInfo.getFixAutoDocumentVOApp().getEngFlag())) {
            engFlag = "T";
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
        // The explanation field is reset to "回单说明" every time the detail arrives, replacing any
        // typed text.
        mEdtExplain.setText("回单说明");
    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {

    }

    @Override
    public void setStateInfo(StateBean.DataBean stateInfo) {
        // Only "T" counts as completed; anything else, null included, shows "待完善".
        if ("T".equals(stateInfo.getMalfunction())) {
            mTvFaultInfo.setText("已完善");
        } else {
            mTvFaultInfo.setText("待完善");
        }
        if ("T".equals(stateInfo.getAccount())) {
            mTvSettlementInfo.setText("已完善");
        } else {
            mTvSettlementInfo.setText("待完善");
        }
        // Items replace the stored ones only when present, so a reply without an item keeps the
        // previous one.
        if (stateInfo.getItem2() != null) {
            mFaultInfo = stateInfo.getItem2();
        }
        if (stateInfo.getItem1() != null) {
            mSettlemInfo = stateInfo.getItem1();
            // Parses the payment list and logs the fields of its first entry; parse errors are
            // only printed here, and updateBackFix parses the string again.
            String paymentappliststr = mSettlemInfo.getPaymentappliststr();
            try {
                DebugUtils.printlnLog(paymentappliststr);
                JSONArray jsonArray2 = new JSONArray(paymentappliststr);
                DebugUtils.printlnLog(jsonArray2.getJSONObject(0).getString("contractId"));
                DebugUtils.printlnLog(jsonArray2.getJSONObject(0).getString("paymentId"));
                DebugUtils.printlnLog(jsonArray2.getJSONObject(0).getString("panymentPrice"));
                DebugUtils.printlnLog(jsonArray2.getJSONObject(0).getString("panymentFee"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 查询物料相关信息
     *
     * @param fixNum   维修单号
     * @param billType 回单类型
     */
    public void queryUsedMaterialInfo(String fixNum, String billType) {
        // Sends fixNum and billType as the query map of a GET request.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("fixNum", fixNum);
        hashMap.put("billType", billType);
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/service/task/queryUsedMaterialInfo", hashMap, new OnBaseDataListener<String>() {

            @Override
            public void onNewData(String data) {
                // An empty response is ignored; otherwise "code" and "msg" are read first.
                if (!TextUtils.isEmpty(data)) {
                    try {
                        DebugUtils.printlnLog(data + "=====");
                        JSONObject jsonObject = new JSONObject(data);
                        int code = jsonObject.getInt("code");
                        String msg = jsonObject.getString("msg");

                        if (code == 200) {
                            if (!TextUtils.isEmpty(jsonObject.getString("data"))) {

                            }
                        } else {
                            // A non-200 code shows the server's message.
                            toast(msg);
                        }
                    } catch (Exception e) {
                        // Parse errors and missing keys are caught together and only printed.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(String code) {

            }
        }, FillReceiptInfoActivity.this);
    }
}

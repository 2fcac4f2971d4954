/*
 * Lets a user check and complete an order's module and PCBI details before its receipt is entered,
 * and attaches photos to the order. At start, WorkOrdersDetailPresenter fetches the order, and
 * setMzWorkOrderDetail fills the form from it. Taps then open lookup dialogs, a fault-phenomenon
 * screen, a barcode scanner or a date picker. Each writes back a shown label and, where needed, a
 * code kept in a field. Picked or captured images are copied into mFilePathList and uploaded at
 * once through UploadingFilesUtils. Next checks the required fields in screen order, then hands
 * the values as a nested bundle to ReceiptInfoInputActivity.
 */
package com.bradarel.konka.workorders.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;

import com.bumptech.glide.Glide;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.other.view.UploadingView;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.adapter.PublicAdapter;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.FaultPhenomenonPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.IFaultPhenomenonView;
import com.bradarel.konka.workorders.view.IWorkOrdersDetailView;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 回单信息确认
 */

public class ReceiptInfoConfirmActivity extends CpBaseActivty implements IFaultPhenomenonView, IWorkOrdersDetailView, IBaseDataView, UploadingView {

    /**
     * Only displayed, filled from the order; Next does not pass it on.
     */
    @BindView(R.id.tv_wl_num)
    TextView mTvWlNum;
    @BindView(R.id.edt_screen_size)
    EditText mEdtScreenSize;
    /**
     * Only displayed, like mTvWlNum; not part of the bundle built by Next.
     */
    @BindView(R.id.tv_material_attribute)
    TextView mTvMaterialAttribute;
    @BindView(R.id.tv_fault_appearance)
    TextView mTvFaultAppearance;
    @BindView(R.id.tv_fault_phenomenon)
    TextView mTvFaultPhenomenon;
    @BindView(R.id.edt_reason)
    EditText mEdtReason;
    @BindView(R.id.tv_fault_parts)
    TextView mTvFaultParts;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;
    @BindView(R.id.edt_mzemei_num)
    EditText mEdtMzemeiNum;
    @BindView(R.id.iv_scan_module)
    ImageView mIvScanModule;
    @BindView(R.id.edt_mz_model)
    EditText mEdtMzModel;
    @BindView(R.id.edt_mz_material_code)
    EditText mEdtMzMaterialCode;
    @BindView(R.id.tv_module_type)
    TextView mTvModuleType;
    @BindView(R.id.tv_module_vender)
    TextView mTvModuleVender;
    @BindView(R.id.tv_module_date)
    TextView mTvModuleDate;
    @BindView(R.id.edt_pcbi_emei_num)
    EditText mEdtPcbiEmeiNum;
    @BindView(R.id.iv_scan_pcbi)
    ImageView mIvScanPcbi;
    @BindView(R.id.edt_pcbi_model)
    EditText mEdtPcbiModel;
    @BindView(R.id.edt_pcbi_material_code)
    EditText mEdtPcbiMaterialCode;
    @BindView(R.id.tv_pcbi_vender)
    TextView mTvPcbiVender;
    @BindView(R.id.tv_pcbi_date)
    TextView mTvPcbiDate;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private FaultPhenomenonPresenter mFaultPhenomenonPresenter;
    /**
     * Display names of the choice list loaded last, paired by index with mList1, which holds the
     * code or id sent on. setBaseData, setFaultPhenomenonInfo and setFaultPartInfo each refill
     * both lists, so an open dialog's callback reads whichever list was loaded most recently.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mList1 = new ArrayList<>();
    /**
     * Paths shown in the image grid and given to the picker as already chosen. Image results
     * either replace this reference with the returned list or append one saved camera shot to it.
     */
    private List<String> pathList = new ArrayList<>();
    private PublicAdapter mPublicAdapter;
    /**
     * Stays null until setMzWorkOrderDetail runs, and Next refuses to continue while it is null,
     * because faultReasonId is read from it.
     */
    private MzWorkOrderDetailBean.DataBean mOrderDetailBean;
    /**
     * Id of the chosen fault phenomenon, set by the request-7 result or by the phenomenon dialog.
     */
    private String mFaultPhenomenon = "";
    /**
     * Lookup code of the chosen PCBI factory, set only in the mType 4 branch of setBaseData.
     */
    private String mPcbiFactoryCode = "";
    private String mFactoryCode = "";
    private String mModuleType = "";
    /**
     * Lookup code of the chosen appearance state, set only in the mType 1 branch of setBaseData.
     */
    private String mWaiGuanChuPanCode = "";
    /**
     * Id of the chosen fault part, set by the dialog in setFaultPartInfo.
     */
    private String mFaultParts = "";
    private UploadingFilesUtils mUploadingFilesUtils;
    /**
     * Paths handed to the uploader through getPathList. Every image result replaces its contents
     * with the whole of pathList, because each upload replaces the order's earlier images.
     */
    private List<String> mFilePathList = new ArrayList<>();
    /**
     * Set to true by successData once an upload reports success.
     */
    private boolean isUploadImg = false;

    /**
     * Order matters: initViews creates mPublicAdapter, which initEvents needs for its listeners.
     * initDatas starts the order request last, and its reply fills the views bound here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_info_confirm);
        // Binding must follow setContentView, because the annotated views are looked up in that
        // layout.
        ButterKnife.bind(this);
        // Panning keeps a focused edit box visible above the keyboard instead of resizing the long
        // form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        /**
         * 初始化 View
         */
        initViews();
        /**
         * 初始化事件
         */
        initEvents();
        /**
         * 初始化数据
         */
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("回单信息确认", "");
        // This activity is passed twice; as an UploadingView it supplies the getters below, and it
        // receives successData.
        mUploadingFilesUtils = new UploadingFilesUtils(this, this);
        /* 用来添加图片 */
        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);
    }

    /**
     * The add tile and each picture tile share one listener on the grid adapter.
     */
    @Override
    protected void initEvents() {
        /* 用来添加图片 */
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onAddClick(View v) {
                hideSoftKeyboard();
                // The current paths are passed so the picker opens with them already selected.
                takePic(pathList);
            }

            @Override
            public void onPicClick(View v, int pos) {
                // Opens the preview at the tapped position over the same pathList, with a delete
                // action label.
                MyPreviewActivity.startActivity(ReceiptInfoConfirmActivity.this, pathList, pos, 1, "删除");
            }
        });
    }

    @Override
    protected void initDatas() {
        // The order request starts here; its reply arrives in setMzWorkOrderDetail.
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        mWorkOrdersDetailPresenter.getMzOrderDetails();

        // Only needed when fault parts are tapped, so it is created after the order request has
        // started.
        mFaultPhenomenonPresenter = new FaultPhenomenonPresenter(this);
    }

    /**
     * Uses a new RequestBaseDataUtils per request; the reply reaches setBaseData because this
     * activity is passed as its IBaseDataView.
     */
    private void getBaseData(String code) {
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        requestBaseDataUtils.gotoRequest(this, code, this);
    }

    /**
     * Tells setBaseData's dialog which field a pick fills: 1 appearance, 2 module bill type, 3
     * module factory, 4 PCBI factory.
     */
    private int mType; //判断弹窗

    @OnClick({R.id.tv_fault_appearance, R.id.tv_fault_phenomenon, R.id.tv_fault_parts, R.id.tv_module_type, R.id.tv_module_vender, R.id.tv_module_date, R.id.tv_pcbi_vender, R.id.tv_pcbi_date, R.id.tv_next, R.id.iv_scan_module, R.id.iv_scan_pcbi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fault_appearance: //故障外观
                // A loading dialog shows until setBaseData dismisses it. mType is set before the
                // request so the pick callback, which reads it later, targets this field.
                showDialog(this);
                mType = 1;
                getBaseData("MZ_WAI_GUAN_CHU_PAN_TYPE");
                break;
            case R.id.tv_fault_phenomenon: //故障现象
                /* 选择故障现象 */
                Bundle bundle = new Bundle();
                // Bundle.getInt gives 0 when the key is absent, so a missing seriesId sends 0.
                bundle.putInt("rootSeriesId", getIntent().getExtras().getInt("seriesId"));
                bundle.putInt("detailType", 1);
                // The chosen phenomenon returns under request code 7 in onActivityResult.
                openActivityForResult(NextDetailActivity.class, 7, bundle);
                break;
            case R.id.tv_fault_parts: //故障部件
                /* 请求故障部件 */
                mFaultPhenomenonPresenter.getFaultPartData(getIntent().getExtras().getInt("seriesId") + "");
                break;
            case R.id.iv_scan_module: //扫描
                // Request code 8 routes the scanned barcode to the module field; 9 below routes it
                // to the PCBI field.
                startActivityForResult(new Intent(this, ScanningActivity.class), 8);
                break;
            case R.id.tv_module_type: //回单类型
                showDialog(this);
                mType = 2;
                getBaseData("MZ_FIX_TYPE");
                break;
            case R.id.tv_module_vender: //模组厂家
                showDialog(this);
                mType = 3;
                getBaseData("MZ_FACTORY_TYPE");
                break;
            case R.id.tv_module_date: //模组生成时间
                // Dates are only picked, never typed, and are written straight into the passed
                // view.
                selectDate(mTvModuleDate);
                break;
            case R.id.iv_scan_pcbi: //扫描
                startActivityForResult(new Intent(this, ScanningActivity.class), 9);
                break;
            case R.id.tv_pcbi_vender: //PCBI模版厂家
                showDialog(this);
                mType = 4;
                getBaseData("MZ_PCBI_FACTORY_TYPE");
                break;
            case R.id.tv_pcbi_date: //PCBI生成时间
                selectDate(mTvPcbiDate);
                break;
            case R.id.tv_next: //下一步
                // Checks run top to bottom, and the first empty field toasts and stops the step.
                // Trimming makes space-only input count as empty. Reason and remark are not
                // checked and may be sent empty.
                if (mEdtScreenSize.getText().toString().trim().isEmpty()) {
                    toast("请填写屏尺寸");
                    return;
                }
                if (mTvFaultAppearance.getText().toString().trim().isEmpty()) {
                    toast("请选择外观状态");
                    return;
                }
                if (mTvFaultPhenomenon.getText().toString().trim().isEmpty()) {
                    toast("请选择故障现象");
                    return;
                }
                if (mTvFaultParts.getText().toString().trim().isEmpty()) {
                    toast("请选择故障部件");
                    return;
                }
                if (mEdtMzemeiNum.getText().toString().trim().isEmpty()) {
                    toast("请填写模组条码");
                    return;
                }
                if (mEdtMzModel.getText().toString().trim().isEmpty()) {
                    toast("请填写模组型号");
                    return;
                }
                if (mEdtMzMaterialCode.getText().toString().trim().isEmpty()) {
                    toast("请填写模组物料号");
                    return;
                }
                if (mTvModuleType.getText().toString().trim().isEmpty()) {
                    toast("请选择模组单据类型");
                    return;
                }
                if (mTvModuleVender.getText().toString().trim().isEmpty()) {
                    toast("请选择模组厂家");
                    return;
                }
                if (mTvModuleDate.getText().toString().trim().isEmpty()) {
                    toast("请选择模组生成日期");
                    return;
                }
                if (mEdtPcbiEmeiNum.getText().toString().trim().isEmpty()) {
                    toast("请填写PCBI条码");
                    return;
                }
                if (mEdtPcbiModel.getText().toString().trim().isEmpty()) {
                    toast("请填写PCBI型号");
                    return;
                }
                if (mEdtPcbiMaterialCode.getText().toString().trim().isEmpty()) {
                    toast("请填写PCBI物料号");
                    return;
                }
                if (mTvPcbiVender.getText().toString().trim().isEmpty()) {
                    toast("请选择PCBI厂家");
                    return;
                }
                if (mTvPcbiDate.getText().toString().trim().isEmpty()) {
                    toast("请选择PCBI生成日期");
                    return;
                }
                Bundle bundle1 = new Bundle();
                bundle1.putInt("fixId", getIntent().getExtras().getInt("fixId"));
                bundle1.putInt("seriesId", getIntent().getExtras().getInt("seriesId"));
                // This check comes after field validation, so while the order is still loading,
                // field toasts may show first.
                if (mOrderDetailBean == null) {
                    toast("工单详情加载中，请稍候");
                    return;
                }
                bundle1.putInt("faultReasonId", mOrderDetailBean.getFaultReasonId());
                // What was confirmed or edited here goes with the receipt, under the order's field
                // names. A code not picked here stays "" and the order keeps its own.
                Bundle mzInfo = new Bundle();
                mzInfo.putString("sizeCode", mEdtScreenSize.getText().toString().trim());
                mzInfo.putString("waiGuanChuPanCode", mWaiGuanChuPanCode);
                // The shown text goes as the code, while the id goes separately from
                // mFaultPhenomenon.
                mzInfo.putString("faultPhenomenaCode1", mTvFaultPhenomenon.getText().toString());
                mzInfo.putString("faultPhenomenaId1", mFaultPhenomenon);
                mzInfo.putString("faultReasonCode", mEdtReason.getText().toString().trim());
                mzInfo.putString("faultPartCode", mTvFaultParts.getText().toString());
                mzInfo.putString("faultPartId", mFaultParts);
                mzInfo.putString("faultRemark", mEdtRemark.getText().toString().trim());
                mzInfo.putString("mzEmeiNum", mEdtMzemeiNum.getText().toString().trim());
                mzInfo.putString("mzModel", mEdtMzModel.getText().toString().trim());
                mzInfo.putString("mzMaterialCode", mEdtMzMaterialCode.getText().toString().trim());
                mzInfo.putString("fixTypeCode", mModuleType);
                mzInfo.putString("mzFactoryCode", mFactoryCode);
                // Dates are sent as shown text, whether they came from the order or from the
                // picker.
                mzInfo.putString("mzCreateDate", mTvModuleDate.getText().toString());
                mzInfo.putString("pcbiEmeiNum", mEdtPcbiEmeiNum.getText().toString().trim());
                mzInfo.putString("pcbiModel", mEdtPcbiModel.getText().toString().trim());
                mzInfo.putString("pcbiMaterialCode", mEdtPcbiMaterialCode.getText().toString().trim());
                mzInfo.putString("pcbiFactoryCode", mPcbiFactoryCode);
                mzInfo.putString("pcbiCreateDate", mTvPcbiDate.getText().toString());
                bundle1.putBundle("mzInfo", mzInfo);
                // Opens without a request code, so nothing from the next screen returns here.
                openActivity(ReceiptInfoInputActivity.class, bundle1);
                break;
        }
    }

    /**
     * Shows a year-month-day picker limited to years 1990 through 2030, styled to match the theme.
     */
    private void selectDate(final TextView textView) {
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
                // Joined with hyphens; for example year "2018", month "03" and day "05" give
                // "2018-03-05".
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }


    /**
     * Opens the library image picker with multi-select, a camera tile and at most 5 images. The
     * result returns under request code 1.
     */
    private void takePic(List<String> list) {
        // needCrop(false) turns cropping off for picked images.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)

                // 已选中的图片路径
                .setImageList(list)

                // 确定按钮文字颜色
                .btnTextColor(Color.parseColor("#ffffff"))
                // 返回图标ResId
                .backResId(R.mipmap.app_back)
                .title("相册")
                .titleColor(Color.parseColor("#ffffff"))
                .titleBgColor(getResources().getColor(R.color.theme_focus))

                // 裁剪大小，不裁剪
                .cropSize(1, 1, 200, 200)
                .needCrop(false)

                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(5)
                .build();

        // 跳转到图片选择器
        ImgSelActivity.startActivity(this, config, 1);
    }

    /**
     * Glide loads each path into the picker's thumbnail views.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    /**
     * Request code 1 carries image results, told apart by resultCode 2, 3 or RESULT_OK, so at most
     * one of those branches runs. Codes 7, 8 and 9 carry phenomenon and scan results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        /* 接收结果 */
        if (requestCode == 1 && resultCode == 2 && data != null) {
            // resultCode 2 carries the picker's full selection under "result".
            List<String> list = data.getStringArrayListExtra("result");

            pathList.clear();
            pathList = list;
            // The adapter is given the same list object pathList now refers to.
            mPublicAdapter.setList(list);

            // Paths are set before uploading() is called, because the uploader reads them
            // back through getPathList.
            mFilePathList.clear();
            mFilePathList.addAll(pathList);
            mUploadingFilesUtils.uploading();
        }
        // resultCode 3 carries a full replacement list under "hehe", handled the same way as the
        // picker result.
        if (requestCode == 1 && resultCode == 3 && data != null) {
            //返回数据
            List<String> result = data.getStringArrayListExtra("hehe");

            pathList.clear();
            pathList = result;
            mPublicAdapter.setList(result);

            mFilePathList.clear();
            mFilePathList.addAll(pathList);
            mUploadingFilesUtils.uploading();
        }
        // RESULT_OK delivers a single bitmap that is saved to storage and appended rather than
        // replacing the list.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            //检测sd是否可用
            String sdStatus = Environment.getExternalStorageState();
            // When external storage is not mounted, the shot is dropped and nothing is uploaded.
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
                Log.i("TestFile", "SD card is not avaiable/writeable right now.");
                return;
            }

            //得到图片的全路径
            DateFormat df = new DateFormat();
            // The 'HH' pattern is a 24-hour clock. For example, 14:05:09 on 2018-03-05 gives
            // "20180305_140509.jpg". A second capture within the same second reuses the name.
            String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            // The bitmap comes from the "data" extra of the result.
            Bitmap bmp = (Bitmap) data.getExtras().get("data");
            File file = new File("/sdcard/myImage/");
            // mkdirs returns false when the folder already exists, which is harmless here.
            file.mkdirs();// 创建文件夹
            String fileName = "/sdcard/myImage/" + name;

            // 保存图片
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(fileName);
                // Quality 100 is the JPEG maximum, so the file is as large as the format allows.
                bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // When the file cannot be opened, the path is not added and no upload starts;
                // finally still runs, but fos is null.
                return;
            } finally {
                if (fos != null) {
                    try {
                        // Flushing and closing happen in finally so a failed compress still
                        // releases the stream.
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Appends to the existing selection, unlike the two branches above, which replace it.
            pathList.add(fileName);
            mPublicAdapter.setList(pathList);

            mFilePathList.clear();
            mFilePathList.addAll(pathList);
            mUploadingFilesUtils.uploading();

        }
        // Codes 7, 8 and 9 do not check resultCode, so any result that carries data is applied.
        if (data != null && requestCode == 7) {
            /* 故障现象 */
            mTvFaultPhenomenon.setText(data.getStringExtra("mTvPhenomenon"));
            // The id replaces mFaultPhenomenon, which Next then sends as faultPhenomenaId1.
            mFaultPhenomenon = data.getStringExtra("mFaultTypeId");

        }
        if (data != null && requestCode == 8) {
            /* 扫描返回的条形码 */
            mEdtMzemeiNum.setText(data.getStringExtra("scanNumber"));
        }
        if (data != null && requestCode == 9) {
            // Same as request 8, but for the PCBI barcode field.
            mEdtPcbiEmeiNum.setText(data.getStringExtra("scanNumber"));
        }
    }

    /**
     * A fixed name sent with every uploaded attachment.
     */
    @Override
    public String getAttachmentOldName() {
        return "测试图片";
    }

    @Override
    public String getMimeType() {
        // Fixed type value read by the uploader for every file.
        return "B";
    }

    @Override
    public String getFixId() {
        // The int extra becomes a string, so a missing fixId uploads as "0".
        return getIntent().getExtras().getInt("fixId") + "";
    }

    /**
     * Marks the upload as belonging to this bill type.
     */
    @Override
    public String getBillType() {
        return "MZ_BILL";
    }

    @Override
    public List<String> getPathList() {
        // Returns the live list, so it must be filled before uploading() is called.
        return mFilePathList;
    }

    @Override
    public void successData() {
        // Records that an upload succeeded.
        isUploadImg = true;
    }


    /**
     * Left empty: this screen requests only the MZ order detail.
     */
    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {

    }

    /**
     * Left empty for the same reason as setFixWorkOrderInfo.
     */
    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    /**
     * Left empty; only getMzOrderDetails is requested here.
     */
    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {

    }

    /**
     * Fills the form from the order. The code fields (mWaiGuanChuPanCode and the others) are not
     * set from the order, so they stay "" until picked. Selection views show the order's name
     * texts, while phenomenon and parts show its code strings.
     */
    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {
        mOrderDetailBean = mzWorkOrderDetail.getData();

        mTvWlNum.setText(mzWorkOrderDetail.getData().getWlNum());
        mEdtScreenSize.setText(mzWorkOrderDetail.getData().getSizeCode());
        mTvMaterialAttribute.setText(mzWorkOrderDetail.getData().getFixObjectCodeName());
        mTvFaultAppearance.setText(mzWorkOrderDetail.getData().getWaiGuanChuPanCodeName());
        mTvFaultPhenomenon.setText(mzWorkOrderDetail.getData().getFaultPhenomenaCode1());
        mEdtReason.setText(mzWorkOrderDetail.getData().getFaultReasonCode());
        mTvFaultParts.setText(mzWorkOrderDetail.getData().getFaultPartCode());
        mEdtRemark.setText(mzWorkOrderDetail.getData().getFaultRemark());
        mEdtMzemeiNum.setText(mzWorkOrderDetail.getData().getMzEmeiNum());
        mEdtMzModel.setText(mzWorkOrderDetail.getData().getMzModel());
        mEdtMzMaterialCode.setText(mzWorkOrderDetail.getData().getMzMaterialCode());
        mTvModuleType.setText(mzWorkOrderDetail.getData().getFixTypeCodeName());
        mTvModuleVender.setText(mzWorkOrderDetail.getData().getMzFactoryCodeName());
        mTvModuleDate.setText(mzWorkOrderDetail.getData().getMzCreateDate());
        mEdtPcbiEmeiNum.setText(mzWorkOrderDetail.getData().getPcbiEmeiNum());
        mEdtPcbiModel.setText(mzWorkOrderDetail.getData().getPcbiModel());
        mEdtPcbiMaterialCode.setText(mzWorkOrderDetail.getData().getPcbiMaterialCode());
        mTvPcbiVender.setText(mzWorkOrderDetail.getData().getPcbiFactoryCodeName());
        mTvPcbiDate.setText(mzWorkOrderDetail.getData().getPcbiCreateDate());
    }

    /**
     * Refills both choice lists from baseData.data, then shows the names in a dialog. The shown
     * name is mapped back to its code by position.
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
            public void onReason(String str) {
                // Each branch writes the name, then scans every entry without breaking, so with
                // duplicate names the last match's code wins. If no name matches, the code stays
                // as it was.
                if (mType == 1) {
                    /* 外观状态 */
                    mTvFaultAppearance.setText(str);
                    for (int i = 0; i < mList.size(); i++) {
                        if (str.equals(mList.get(i))) {
                            mWaiGuanChuPanCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 2) {
                    /* 模组回单类型 */
                    mTvModuleType.setText(str);
                    for (int i = 0; i < mList.size(); i++) {
                        if (str.equals(mList.get(i))) {
                            mModuleType = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 3) {
                    /* 模组厂家 */
                    mTvModuleVender.setText(str);
                    for (int i = 0; i < mList.size(); i++) {
                        if (str.equals(mList.get(i))) {
                            mFactoryCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 4) {
                    /* PCBI 厂家 */
                    mTvPcbiVender.setText(str);
                    for (int i = 0; i < mList.size(); i++) {
                        if (str.equals(mList.get(i))) {
                            mPcbiFactoryCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> faultPhenomenonInfo) {
        // An empty reply shows a no-data toast instead of an empty dialog.
        if (faultPhenomenonInfo.size() != 0) {
            mList.clear();
            mList1.clear();
            for (int i = 0; i < faultPhenomenonInfo.size(); i++) {
                mList.add(faultPhenomenonInfo.get(i).getFaultTypeName());
                mList1.add(faultPhenomenonInfo.get(i).getFaultTypeId() + "");
            }
            /* 故障现象 */
            DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String str) {
                    // As in setBaseData, the last entry whose name equals the pick sets
                    // mFaultPhenomenon.
                    mTvFaultPhenomenon.setText(str);

                    for (int i = 0; i < mList.size(); i++) {
                        if (str.equals(mList.get(i))) {
                            mFaultPhenomenon = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                }
            });
        } else {
            toast("暂无数据");
        }
    }

    /**
     * Left empty; this screen never requests fault reasons.
     */
    @Override
    public void setFaultReasonInfo(List<FaultReasonBean.DataBean> faultReasonInfo) {

    }

    /**
     * Left empty; bill types come through setBaseData instead.
     */
    @Override
    public void setFixTypeInfo(List<FixTypeBean.DataBean> fixTypeInfo) {

    }

    /**
     * Builds the parts list from each entry's getFaultReasonName and getFaultReasonId. An empty
     * reply toasts instead of showing a dialog.
     */
    @Override
    public void setFaultPartInfo(List<FaultPartBean.DataBean> faultPartInfo) {
        if (faultPartInfo.size() != 0) {
            mList.clear();
            mList1.clear();
            for (int i = 0; i < faultPartInfo.size(); i++) {
                mList.add(faultPartInfo.get(i).getFaultReasonName());
                mList1.add(faultPartInfo.get(i).getFaultReasonId() + "");
            }
            /* 故障部件*/
            DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String str) {
                    // The shown name goes to mTvFaultParts, and the matching id, the last match on
                    // duplicates, goes to mFaultParts for Next to send as faultPartId.
                    mTvFaultParts.setText(str);
                    for (int i = 0; i < mList.size(); i++) {
                        if (str.equals(mList.get(i))) {
                            mFaultParts = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                }
            });
        } else {
            toast("暂无数据");
        }
    }
}

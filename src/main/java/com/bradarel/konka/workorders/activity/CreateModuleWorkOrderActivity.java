/*
 * Collects the details of a new module work order for one logistics order, checks them, and
 * submits them to the server. On start, WorkOrdersDetailPresenter fetches the logistics order.
 * setWlWorkOrderDetail stores it in mOrderDetailBean and fills the header, and both the barcode
 * checks and the final submit read that stored object. Pick lists for appearance, material
 * attribute, module type and vendors come back through setBaseData, with mType recording which
 * field asked; fault phenomenon and reason come back from NextDetailActivity through
 * onActivityResult. Chosen pictures are copied into mFilePathList and uploaded by
 * UploadingFilesUtils, whose success callback unlocks submission in onViewClicked.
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
import com.google.gson.Gson;
import com.bradarel.konka.AppConstants;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.BaseDataBean;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.RequestBaseDataUtils;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.bradarel.konka.other.view.IBaseDataView;
import com.bradarel.konka.other.view.UploadingView;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.adapter.PublicAdapter;
import com.bradarel.konka.workorders.bean.CreateModuleBean;
import com.bradarel.konka.workorders.bean.FaultPartBean;
import com.bradarel.konka.workorders.bean.FaultPhenomenonBean;
import com.bradarel.konka.workorders.bean.FaultReasonBean;
import com.bradarel.konka.workorders.bean.FixTypeBean;
import com.bradarel.konka.workorders.bean.FixWorkOederDetailBean;
import com.bradarel.konka.workorders.bean.MzWorkOrderDetailBean;
import com.bradarel.konka.workorders.bean.WlWorkOrderDetailBean;
import com.bradarel.konka.workorders.presenter.CheckEmeiNumPresenter;
import com.bradarel.konka.workorders.presenter.FaultPhenomenonPresenter;
import com.bradarel.konka.workorders.presenter.WorkOrdersDetailPresenter;
import com.bradarel.konka.workorders.view.ICheckEmeiNumView;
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
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 生成模组工单
 */
public class CreateModuleWorkOrderActivity extends CpBaseActivty implements IWorkOrdersDetailView, IBaseDataView, IFaultPhenomenonView, UploadingView, ICheckEmeiNumView {

    /**
     * Shows the PCBI vendor name picked in the base-data dialog (mType 4); the matching code is
     * kept in mPcbiFactoryCode.
     */
    @BindView(R.id.tv_pcbi_vender)
    TextView mTvPcbiVender;
    @BindView(R.id.tv_pcbi_date)
    TextView mTvPcbiDate;
    @BindView(R.id.tv_reason)
    TextView mTvReason;
    @BindView(R.id.tv_fault_appearance)
    TextView mTvFaultAppearance;
    @BindView(R.id.tv_fault_phenomenon)
    TextView mTvFaultPhenomenon;
    @BindView(R.id.tv_fault_parts)
    TextView mTvFaultParts;
    /**
     * Tapping this runs the validation chain in onViewClicked and, if it passes,
     * createModuleOrder.
     */
    @BindView(R.id.tv_commit)
    TextView mTvCommit;
    /**
     * Grid of picked images backed by mPublicAdapter; its add cell opens the picker and tapping a
     * picture opens the preview.
     */
    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    @BindView(R.id.iv_scan_all)
    ImageView mIvScanAll;
    /**
     * Material attribute name; its code, kept in mFixObjectCode, decides whether the PCBI fields
     * are required on submit.
     */
    @BindView(R.id.tv_material_attribute)
    TextView mTvMaterialAttribute;
    @BindView(R.id.iv_scan_module)
    ImageView mIvScanModule;
    @BindView(R.id.tv_module_type)
    TextView mTvModuleType;
    @BindView(R.id.tv_module_vender)
    TextView mTvModuleVender;
    @BindView(R.id.tv_module_date)
    TextView mTvModuleDate;
    @BindView(R.id.iv_scan_pcbi)
    ImageView mIvScanPcbi;
    @BindView(R.id.edt_screen_size)
    EditText mEdtScreenSize;
    /**
     * Whole-unit barcode, filled from the order detail or a scan; a length of 20 or 24 starts a
     * server check in onTextChanged.
     */
    @BindView(R.id.edt_emei_num)
    EditText mEdtEmeiNum;
    @BindView(R.id.edt_mz_model)
    EditText mEdtMzModel;
    @BindView(R.id.edt_mz_material_code)
    EditText mEdtMzMaterialCode;
    @BindView(R.id.edt_mzemei_num)
    EditText mEdtMzemeiNum;
    @BindView(R.id.edt_pcbi_model)
    EditText mEdtPcbiModel;
    @BindView(R.id.edt_pcbi_material_code)
    EditText mEdtPcbiMaterialCode;
    @BindView(R.id.edt_pcbi_emei_num)
    EditText mEdtPcbiEmeiNum;
    @BindView(R.id.tv_Logistics_num)
    TextView mTvLogisticsNum;
    @BindView(R.id.tv_service_num)
    TextView mTvServiceNum;
    /**
     * First filled from the order detail, then replaced by the text that a type 1 barcode check
     * returns.
     */
    @BindView(R.id.tv_product_name)
    TextView mTvProductName;
    @BindView(R.id.edt_remark)
    EditText mEdtRemark;

    /**
     * Paths shown in the grid, also passed to the picker as its preselection; a picker result
     * replaces it, and a camera shot is appended to it.
     */
    private List<String> pathList = new ArrayList<>();
    private PublicAdapter mPublicAdapter;
    private WorkOrdersDetailPresenter mWorkOrdersDetailPresenter;
    private List<String> list = new ArrayList<>();
    /**
     * Which field the next setBaseData pick fills: 1 appearance, 2 module type, 3 module vendor, 4
     * PCBI vendor, 5 material attribute.
     */
    private int mType;

    /**
     * Built with this activity as both context and UploadingView, so it reads getPathList and the
     * other getters below and reports back through successData.
     */
    private UploadingFilesUtils mUploadingFilesUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_module_work_order);
        // Views must be bound before initViews, which uses the bound grid.
        ButterKnife.bind(this);
        // Pans the window so the focused field stays visible above the keyboard instead of
        // resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // initViews creates mPublicAdapter, which initEvents then attaches listeners to, so this
        // order must be kept.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("生成模组工单", "");
        mUploadingFilesUtils = new UploadingFilesUtils(this, this);
        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);
    }

    @Override
    protected void initEvents() {
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onAddClick(View view) {
                hideSoftKeyboard();
                takePic(pathList);
            }

            @Override
            public void onPicClick(View v, int pos) {
                // The preview gets the current path list and the tapped position, and shows a
                // delete button.
                MyPreviewActivity.startActivity(CreateModuleWorkOrderActivity.this, pathList, pos, 1, "删除");
            }
        });
        // All three barcode fields report to onTextChanged below, but it only examines the
        // whole-unit field.
        mEdtEmeiNum.addTextChangedListener(this);
        mEdtMzemeiNum.addTextChangedListener(this);
        mEdtPcbiEmeiNum.addTextChangedListener(this);
    }

    @Override
    protected void initDatas() {
        mWorkOrdersDetailPresenter = new WorkOrdersDetailPresenter(this);
        // The logistics order reply arrives at setWlWorkOrderDetail.
        mWorkOrdersDetailPresenter.getWlOrderDetails();
        mFaultPhenomenonPresenter = new FaultPhenomenonPresenter(this);
        mCheckEmeiNumPresenter = new CheckEmeiNumPresenter(this);
    }

    /**
     * Null until the logistics order detail arrives; the barcode checks wait for it, and
     * createModuleOrder reads it for billNum and billId.
     */
    private WlWorkOrderDetailBean mOrderDetailBean;

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
        // Only lengths 20 or 24 are sent. For example, nothing happens at 19 characters, and
        // typing the 20th sends the check with type 1 plus the order's series id and balance flag;
        // the reply lands in setCheckEmeiInfo.
        if (mOrderDetailBean != null && (mEdtEmeiNum.getText().toString().length() == 20 || mEdtEmeiNum.getText().toString().length() == 24)) {
            mCheckEmeiNumPresenter.getCheckEmeiNumberData(1, mEdtEmeiNum.getText().toString(), mOrderDetailBean.getData().getSeriesId(), mOrderDetailBean.getData().getBalanceFlag());
        }
    }

    /*
     * 请求基础数据
     */
    private void getBaseData(String type) {
        RequestBaseDataUtils requestBaseDataUtils = new RequestBaseDataUtils();
        // The result comes back asynchronously through setBaseData, because this activity is
        // passed as the IBaseDataView.
        requestBaseDataUtils.gotoRequest(this, type, this);
    }

    /*
     * 选择图片或拍照
     */
    private void takePic(List<String> imageList) {
        // Multi-select with a camera button and at most 5 images; cropping is off, so the crop
        // size has no effect. The current paths are shown as already selected.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                .setImageList(imageList) // 已选择的图片
                .btnTextColor(Color.parseColor("#ffffff")) // 确定按钮文字颜色
                .backResId(R.mipmap.app_back) //返回按钮icon
                .title("相册")// 标题
                .titleColor(Color.parseColor("#ffffff"))  // 标题文字颜色
                .titleBgColor(getResources().getColor(R.color.theme_focus)) // TitleBar背景色
                .cropSize(1, 1, 200, 200)   // 裁剪大小。needCrop为true的时候配置
                .needCrop(false) // 是否裁剪
                .needCamera(true) // 是否显示相机按钮
                .maxNum(5)//最大选择图片数量
                .build();

        // Request code 1 is matched in onActivityResult for both the picker and the camera
        // results.
        ImgSelActivity.startActivity(this, config, 1);
    }

    /**
     * Lets the selector draw its thumbnails through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (requestCode == 1 && resultCode == 2 && data != null) {
            // Result code 2 carries the full new selection under "result". It replaces pathList
            // instead of merging, and the upload list is refilled from it.
            List<String> list = data.getStringArrayListExtra("result");
            pathList.clear();
            pathList = list;
            mPublicAdapter.setList(list);
            mFilePathList.clear();
            mFilePathList.addAll(pathList);
            // An empty selection clears the grid but starts no upload, and isUploadImg keeps
            // whatever an earlier upload set.
            if (!mFilePathList.isEmpty()) {
                mUploadingFilesUtils.uploading();
            }
        }
        if (requestCode == 1 && resultCode == 3 && data != null) {
            // Result code 3 is handled the same way, with the list read from the "hehe" extra.
            List<String> list = data.getStringArrayListExtra("hehe");
            pathList.clear();
            pathList = list;
            mPublicAdapter.setList(list);
            mFilePathList.clear();
            mFilePathList.addAll(pathList);
            if (!mFilePathList.isEmpty()) {
                mUploadingFilesUtils.uploading();
            }
        }

        // 相机
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {

            // Without mounted external storage, only a log line is written and the list is left
            // untouched.
            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                Log.i("TestFile",
                        "SD card is not avaiable/writeable right now.");
                return;
            }
            DateFormat df = new DateFormat();
            // The file name is the current time in yyyyMMdd_HHmmss form plus ".jpg", so two shots
            // within the same second get the same name.
            String name = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
            // The picture is the bitmap in the intent's "data" extra.
            Bitmap bm = (Bitmap) data.getExtras().get("data");
            FileOutputStream b = null;
            File file = new File("/sdcard/myImage/");
            file.mkdirs();// 创建文件夹
            String fileName = "/sdcard/myImage/" + name;
            // The bitmap is written as JPEG at quality 100. If the file cannot be opened, the
            // method returns before the path is added; the finally block still runs, but b is
            // null, so there is nothing to close.
            try {
                b = new FileOutputStream(fileName);
                bm.compress(Bitmap.CompressFormat.JPEG, 100, b);// 把数据写入文件
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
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
            // The new path is appended, and the whole list, not just the new file, is uploaded
            // again.
            pathList.add(fileName);
            mPublicAdapter.setList(pathList);
            mFilePathList.clear();
            mFilePathList.addAll(pathList);
            mUploadingFilesUtils.uploading();
        }
        //        扫描整机二维码返回
        if (data != null && requestCode == 4) {
            // Unlike typing, a scan runs the check as soon as the detail is loaded, whatever its
            // length. setText also fires the text watcher, which may send a second check for a 20
            // or 24 character code.
            mEdtEmeiNum.setText(data.getStringExtra("scanNumber"));
            if (mOrderDetailBean != null) {
                mCheckEmeiNumPresenter.getCheckEmeiNumberData(1, mEdtEmeiNum.getText().toString(), mOrderDetailBean.getData().getSeriesId(), mOrderDetailBean.getData().getBalanceFlag());
            }
        }
        //        扫描模组二维码返回
        if (data != null && requestCode == 5) {
            // Only the text is set. The watcher this fires looks at the whole-unit field alone, so
            // no module check is made.
            mEdtMzemeiNum.setText(data.getStringExtra("scanNumber"));
        }
        //        扫描PCBI二维码返回
        if (data != null && requestCode == 6) {
            mEdtPcbiEmeiNum.setText(data.getStringExtra("scanNumber"));
        }
        //      选择故障现象
        if (data != null && requestCode == 7) {
            // The display name and its id come back from NextDetailActivity; the id is sent later
            // as faultPhenomenaId1.
            mTvFaultPhenomenon.setText(data.getStringExtra("mTvPhenomenon"));
            mFaultPhenomenon = data.getStringExtra("mFaultTypeId");
            // 选择故障原因
        } else if (data != null && requestCode == 8) {
            // The reason name and its id, which is sent later as faultReasonId.
            mTvReason.setText(data.getStringExtra("mTvReason"));
            mFaultReason = data.getStringExtra("mFaultReasonId");
        }
    }

    private FaultPhenomenonPresenter mFaultPhenomenonPresenter;   //  故障现象
    /**
     * Parallel lists: names shown in the current pick dialog, and the codes at the same index.
     * Every dialog shares and refills them, so a pick is mapped back to its code by index.
     */
    private List<String> mList = new ArrayList<>();
    private List<String> mList1 = new ArrayList<>();
    /**
     * Each id or code starts empty and is set only when the user picks from a dialog or detail
     * screen.
     */
    private String mFaultPhenomenon = "";        //  故障现象
    private String mPcbiFactoryCode = "";        //  PCBI工厂编码
    private String mFactoryCode = "";            //  工厂编码
    private String mModuleType = "";             //  模组类型
    private String mWaiGuanChuPanCode = "";      //  外观判定编码
    private String mFaultParts = "";             //  故障部件
    private String mFaultReason = "";           //  故障原因
    /**
     * When this is "MZ" or "ZJ", submission skips every PCBI field check.
     */
    private String mFixObjectCode = "";          //  物料属性代码
    private CheckEmeiNumPresenter mCheckEmeiNumPresenter;

    @OnClick({R.id.tv_fault_appearance, R.id.tv_fault_phenomenon, R.id.tv_fault_parts, R.id.tv_module_type, R.id.tv_module_vender, R.id.tv_module_date, R.id.tv_pcbi_vender, R.id.tv_pcbi_date, R.id.tv_reason, R.id.tv_commit, R.id.tv_material_attribute, R.id.iv_scan_all, R.id.iv_scan_module, R.id.iv_scan_pcbi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_fault_appearance:
                // The loading dialog opened here is closed in setBaseData. mType is set before the
                // request so the reply knows which field to fill.
                showDialog(this);
                mType = 1;
                getBaseData("MZ_WAI_GUAN_CHU_PAN_TYPE");
                break;
            case R.id.tv_fault_phenomenon:
                Bundle bundle = new Bundle();
                // Reads seriesId from the launching intent's extras, which must be present because
                // getExtras() is used directly; request code 7 is handled in onActivityResult.
                bundle.putInt("rootSeriesId", getIntent().getExtras().getInt("seriesId"));
                bundle.putInt("detailType", 1);
                openActivityForResult(NextDetailActivity.class, 7, bundle);
                break;
            case R.id.tv_fault_parts:
                // The series id is sent as a string, and the reply arrives at setFaultPartInfo.
                mFaultPhenomenonPresenter.getFaultPartData(getIntent().getExtras().getInt("seriesId") + "");
                break;
            case R.id.tv_reason:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("rootSeriesId", getIntent().getExtras().getInt("seriesId"));
                bundle1.putInt("detailType", 2);
                // Request code 8 returns the fault reason to onActivityResult.
                openActivityForResult(NextDetailActivity.class, 8, bundle1);
                break;
            case R.id.tv_commit:
                // Checks run top to bottom and stop at the first empty field, showing its message.
                // The shared and module fields come first. If the material attribute code is MZ or
                // ZJ the PCBI fields are skipped; otherwise they must be filled too. In both paths
                // a successful upload is required.
                if (mEdtScreenSize.getText().toString().trim().isEmpty()) {
                    toast("请填写屏尺寸");
                } else if (mTvMaterialAttribute.getText().toString().trim().isEmpty()) {
                    toast("请选择物料属性");
                } else if (mTvFaultAppearance.getText().toString().trim().isEmpty()) {
                    toast("请选择外观状态");
                } else if (mTvFaultPhenomenon.getText().toString().trim().isEmpty()) {
                    toast("请选择故障现象");
                } else if (mTvReason.getText().toString().trim().isEmpty()) {
                    toast("请选择故障原因");
                } else if (mTvFaultParts.getText().toString().trim().isEmpty()) {
                    toast("请选择故障部件");
                } else if (mEdtMzemeiNum.getText().toString().trim().isEmpty()) {
                    toast("请填写模组条码");
                } else if (mEdtMzModel.getText().toString().trim().isEmpty()) {
                    toast("请填写模组型号");
                } else if (mEdtMzMaterialCode.getText().toString().trim().isEmpty()) {
                    toast("请填写模组物料号");
                } else if (mTvModuleType.getText().toString().trim().isEmpty()) {
                    toast("请选择模组单据类型");
                } else if (mTvModuleVender.getText().toString().trim().isEmpty()) {
                    toast("请选择模组厂家");
                } else if (mTvModuleDate.getText().toString().trim().isEmpty()) {
                    toast("请选择模组生成日期");
                } else if ("MZ".equals(mFixObjectCode) || "ZJ".equals(mFixObjectCode)) {
                    // For example, with code MZ and every module field filled, the PCBI barcode
                    // may stay empty and the order is sent once isUploadImg is true.
                    if (isUploadImg) {
                        createModuleOrder();
                    } else {
                        toast("请至少上传一张图片");
                    }
                } else if (mEdtPcbiEmeiNum.getText().toString().trim().isEmpty()) {
                    toast("请填写PCBI条码");
                } else if (mEdtPcbiModel.getText().toString().trim().isEmpty()) {
                    toast("请填写PCBI型号");
                } else if (mEdtPcbiMaterialCode.getText().toString().trim().isEmpty()) {
                    toast("请填写PCBI物料号");
                } else if (mTvPcbiVender.getText().toString().trim().isEmpty()) {
                    toast("请选择PCBI厂家");
                } else if (mTvPcbiDate.getText().toString().trim().isEmpty()) {
                    toast("请选择PCBI生成日期");
                } else if (isUploadImg) {
                    createModuleOrder();
                } else {
                    toast("请至少上传一张图片");
                }
                break;
            case R.id.iv_scan_all:
                // Request codes 4, 5 and 6 tell onActivityResult which field the scanned text goes
                // to.
                startActivityForResult(new Intent(this, ScanningActivity.class), 4);
                break;
            case R.id.tv_material_attribute:
                showDialog(this);
                mType = 5;
                getBaseData("MZ_FIX_OBJECT_TYPE");
                break;
            case R.id.iv_scan_module:
                startActivityForResult(new Intent(this, ScanningActivity.class), 5);
                break;
            case R.id.tv_module_type:
                showDialog(this);
                mType = 2;
                getBaseData("MZ_FIX_TYPE");
                break;
            case R.id.tv_module_vender:
                showDialog(this);
                mType = 3;
                getBaseData("MZ_FACTORY_TYPE");
                break;
            case R.id.tv_module_date:
                selectDate(mTvModuleDate);
                break;
            case R.id.iv_scan_pcbi:
                startActivityForResult(new Intent(this, ScanningActivity.class), 6);
                break;
            case R.id.tv_pcbi_vender:
                showDialog(this);
                mType = 4;
                getBaseData("MZ_PCBI_FACTORY_TYPE");
                break;
            case R.id.tv_pcbi_date:
                selectDate(mTvPcbiDate);
                break;
        }
    }

    /*
     * 生成模组工单
     * */
    private void createModuleOrder() {
        String url = "http://203.0.113.10:8088/konka/task/createMzBill";
        // Vendors, appearance and fault selections are sent both as display text and as code or
        // id. Dates are the year-month-day text written by selectDate.
        HashMap<String, String> map = new HashMap<>();
        map.put("sizeCode", mEdtScreenSize.getText().toString().trim());//屏尺寸
        map.put("fixObjectCode", mFixObjectCode);//物料属性代码
        map.put("mzMaterialCode", mEdtMzMaterialCode.getText().toString().trim());//模组物料号
        map.put("fixTypeCode", mModuleType);//模组单据类型代码
        map.put("mzModel", mEdtMzModel.getText().toString().trim());//模组型号
        map.put("mzEmeiNum", mEdtMzemeiNum.getText().toString().trim());//模组条码
        map.put("mzFactoryType", mTvModuleVender.getText().toString());//模组厂家
        map.put("mzFactoryCode", mFactoryCode);//模组厂家代码
        map.put("mzCreateDate", mTvModuleDate.getText().toString());//模组生成日期
        map.put("pcbiMaterialCode", mEdtPcbiMaterialCode.getText().toString().trim());//PCBI物料号
        map.put("pcbiModel", mEdtPcbiModel.getText().toString().trim());//PCBI型号
        map.put("pcbiEmeiNum", mEdtPcbiEmeiNum.getText().toString().trim());//PCBI条码
        map.put("pcbiFactoryType", mTvPcbiVender.getText().toString());//PCBI厂家
        map.put("pcbiFactoryCode", mPcbiFactoryCode);//PCBI厂家代码
        map.put("pcbiCreateDate", mTvPcbiDate.getText().toString());//PCBI生成日期
        map.put("waiGuanChuPanType", mTvFaultAppearance.getText().toString());//外观判定类型
        map.put("waiGuanChuPanCode", mWaiGuanChuPanCode);//外观判定编码
        map.put("faultPhenomenaCode1", mTvFaultPhenomenon.getText().toString());//故障现象名称
        map.put("faultPhenomenaId1", mFaultPhenomenon);//故障现象ID
        map.put("faultReasonId", mFaultReason);//故障原因ID
        map.put("faultReasonCode", mTvReason.getText().toString());//故障原因名称
        map.put("faultPartId", mFaultParts);//故障部件ID
        map.put("faultPartCode", mTvFaultParts.getText().toString());//故障部件名称
        map.put("faultRemark", mEdtRemark.getText().toString().trim());//故障描述
        // The logistics order detail must have arrived, because mOrderDetailBean is read here
        // without a check.
        map.put("billNum", mOrderDetailBean.getData().getWlNum());
        map.put("billId", mOrderDetailBean.getData().getWlId() + "");
        // The user fields are added last, so on a key clash they replace the entries above.
        map.putAll(AppConstants.getUserApp());

        OkHttpUtils.getInstance().getMap(url, map, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String response) {
                DebugUtils.printlnLog(response);
                // Code 200 with data shows the server message and closes the screen. Code 200 with
                // null data does nothing. Any other code shows msg and keeps the form.
                CreateModuleBean createModuleBean = new Gson().fromJson(response, CreateModuleBean.class);
                if (createModuleBean.getCode() == 200) {
                    if (createModuleBean.getData() != null) {
                        toast(createModuleBean.getData().getRetMsg());
                        finish();
                    }
                } else {
                    toast(createModuleBean.getMsg());
                }
            }

            @Override
            public void onError(String error) {
                DebugUtils.printlnLog(error);
                // A network error only shows a message, so every field stays filled for another
                // attempt.
                toast("提交失败，请重试");
            }
        });
    }

    /*
     * 日期选择
     */
    private void selectDate(final TextView textView) {
        // Used for both the module and the PCBI date. The years offered run from 1990 to 2030, and
        // the pick is written into the given view as the picker's year, month and day joined by
        // dashes.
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
                textView.setText(year + "-" + month + "-" + day);
            }
        });
        picker.show();
    }

    @Override
    public void setCheckEmeiInfo(int type, String emeiNum) {
        // Keeps the text after the first comma, so "A,B,C" becomes "B,C"; without a comma, indexOf
        // gives -1, so the whole string is kept. This class only sends type 1 checks, which fill
        // the product name.
        String emeiInfo = emeiNum.substring(emeiNum.indexOf(",") + 1);
        if (type == 1) {
            mTvProductName.setText(emeiInfo);
        } else if (type == 2) {
            mEdtMzModel.setText(emeiInfo);
        } else if (type == 3) {
            mEdtPcbiModel.setText(emeiInfo);
        }
    }

    /**
     * Copy of pathList that the upload helper reads through getPathList, refilled before each
     * upload.
     */
    private List<String> mFilePathList = new ArrayList<>();
    /**
     * Set by successData; nothing in this class sets it back to false.
     */
    private boolean isUploadImg = false;

    @Override
    public String getAttachmentOldName() {
        // Every uploaded file is given this same fixed name.
        return "测试图片";
    }

    @Override
    public String getMimeType() {
        return "B";
    }

    @Override
    public String getFixId() {
        // fixId comes from the launching intent's extras. If the key is absent, Bundle.getInt
        // returns 0, so "0" is sent.
        return getIntent().getExtras().getInt("fixId") + "";
    }

    @Override
    public String getBillType() {
        return "WL_BILL";
    }

    @Override
    public List<String> getPathList() {
        return mFilePathList;
    }

    @Override
    public void successData() {
        // Called by the upload helper once an upload succeeds; it lets the submit checks pass
        // their image requirement.
        isUploadImg = true;
    }

    /**
     * Left empty: this screen uses only the logistics order detail from the presenter.
     */
    @Override
    public void setFixWorkOrderInfo(FixWorkOederDetailBean.DataBean fixWorkOrderInfo) {

    }

    @Override
    public void setFixWorkOrderRemarkInfo(List<FixWorkOederDetailBean.DataBean.FixRemarkInfoAppListBean> remarkInfo) {

    }

    @Override
    public void setWlWorkOrderDetail(WlWorkOrderDetailBean wlWorkOrderDetail) {
        // The detail is stored before the views are filled, so the text watcher fired by the
        // barcode setText already sees it.
        mOrderDetailBean = wlWorkOrderDetail;
        mTvLogisticsNum.setText(wlWorkOrderDetail.getData().getWlNum()); //物流单号
        mTvServiceNum.setText(wlWorkOrderDetail.getData().getFixNum()); //服务单号
        // If the stored barcode is 20 or 24 characters long, this setText starts a check through
        // onTextChanged.
        mEdtEmeiNum.setText(wlWorkOrderDetail.getData().getEmeiNum()); //整机条码
        mTvProductName.setText(wlWorkOrderDetail.getData().getProductName()); //机型
    }

    @Override
    public void setMzWorkOrderDetail(MzWorkOrderDetailBean mzWorkOrderDetail) {

    }

    @Override
    public void setBaseData(BaseDataBean baseData) {
        // Closes the loading dialog opened in onViewClicked.
        dismissDialog();
        mList.clear();
        mList1.clear();
        // Fills the shared lists with the Chinese names and their lookup codes, index for index.
        for (int i = 0; i < baseData.data.size(); i++) {
            mList.add(baseData.data.get(i).lookupTypeNameCN);
            mList1.add(baseData.data.get(i).lookupCode);
        }
        // The dialog returns the chosen name, which is mapped back to its code by matching text.
        // mType decides which view and code field it fills.
        DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
            @Override
            public void onReason(String reason) {
                if (mType == 1) {
                    mTvFaultAppearance.setText(reason);
                    // The loop runs to the end without breaking, so if two entries share a name,
                    // the later one's code wins.
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mWaiGuanChuPanCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 2) {
                    mTvModuleType.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mModuleType = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 3) {
                    mTvModuleVender.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFactoryCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 4) {
                    mTvPcbiVender.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mPcbiFactoryCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                } else if (mType == 5) {
                    mTvMaterialAttribute.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFixObjectCode = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void setFaultPhenomenonInfo(List<FaultPhenomenonBean.DataBean> list) {
        // An empty reply shows a no-data message and opens no dialog.
        if (list.size() != 0) {
            mList.clear();
            mList1.clear();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i).getFaultTypeName());
                mList1.add(list.get(i).getFaultTypeId() + "");
            }
            DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    mTvFaultPhenomenon.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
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

    @Override
    public void setFaultReasonInfo(List<FaultReasonBean.DataBean> list) {
        // Same pattern as the phenomenon list, writing the reason name and its id.
        if (list.size() != 0) {
            mList.clear();
            mList1.clear();
            for (int i = 0; i < list.size(); i++) {
                mList.add(list.get(i).getFaultReasonName());
                mList1.add(list.get(i).getFaultReasonId() + "");
            }
            DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    mTvReason.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
                            mFaultReason = mList1.get(i);
                            DebugUtils.printlnLog(mList1.get(i));
                        }
                    }
                }
            });
        } else {
            toast("暂无数据");
        }
    }

    @Override
    public void setFixTypeInfo(List<FixTypeBean.DataBean> list) {

    }

    @Override
    public void setFaultPartInfo(List<FaultPartBean.DataBean> list) {
        if (list.size() != 0) {
            mList.clear();
            mList1.clear();
            for (int i = 0; i < list.size(); i++) {
                // Each part item's name and id are read through its reason-name and reason-id
                // getters; the pick fills the fault parts view and mFaultParts.
                mList.add(list.get(i).getFaultReasonName());
                mList1.add(list.get(i).getFaultReasonId() + "");
            }
            DialogUtils.showReasonDialog(this, mList, new DialogUtils.onReasonListener() {
                @Override
                public void onReason(String reason) {
                    mTvFaultParts.setText(reason);
                    for (int i = 0; i < mList.size(); i++) {
                        if (reason.equals(mList.get(i))) {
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

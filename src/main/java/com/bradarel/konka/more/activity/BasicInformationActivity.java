/*
 * Shows the logged-in user's profile fields and lets the user replace the avatar, through either
 * an image picker or the system camera, and then save it. Tapping the picture row checks the
 * camera and storage permissions and asks for them if needed. It then opens a dialog whose two
 * choices lead to takePic or to a camera capture intent, both under request code 1.
 * onActivityResult takes the resulting file, shows it, stores its path in mPathList and starts
 * uplodingLogo, which clears pathUrl and later fills it from the upload callback. onRightClick
 * posts that server path, or just closes when no new picture was chosen, while setRightEnable only
 * recolours the title's right text.
 */
package com.bradarel.konka.more.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.konka.AppSet;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.bean.LoginBean;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.liji.circleimageview.CircleImageView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述: 基本信息界面
 */
public class BasicInformationActivity extends CpBaseActivty {

    @BindView(R.id.img_picture)
    CircleImageView imgPicture;
    @BindView(R.id.ll_picture)
    LinearLayout llPicture;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_userName)
    LinearLayout llUserName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_csmNumber)
    TextView tvCsmNumber;
    @BindView(R.id.ll_csmNumber)
    LinearLayout llCsmNumber;
    @BindView(R.id.tv_filiale)
    TextView tvFiliale;
    @BindView(R.id.ll_filiale)
    LinearLayout llFiliale;
    @BindView(R.id.tv_branch)
    TextView tvBranch;
    @BindView(R.id.ll_branch)
    LinearLayout llBranch;
    @BindView(R.id.tv_branchAddress)
    TextView tvBranchAddress;
    @BindView(R.id.ll_branchAddress)
    LinearLayout llBranchAddress;
    @BindView(R.id.ll_linkman)
    LinearLayout llLinkman;
    /**
     * Login info cached in initViews; initDatas fills the profile fields from its data only when
     * it is non-null.
     */
    private LoginBean loginBean;
    /**
     * Result of the last check in requestRxPermissions; true only when every requested permission
     * was already granted.
     */
    private boolean isGranted;
    /**
     * Server path of the uploaded picture, set later by uplodingLogo's callback. It stays null
     * until that callback runs ("" when the upload failed), and onRightClick sends only a
     * non-empty one.
     */
    private String pathUrl;
    /**
     * Local path of the newly chosen picture. Being non-empty is what the name watcher and
     * onRightClick test to decide whether there is anything to save.
     */
    private ArrayList<String> mPathList = new ArrayList<>();
    /**
     * Handed to the image-selector config so the selector's grid loads its images through Glide.
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_information);
        // Binding must come before initViews, initEvents and initDatas, which all touch bound
        // views; initViews also loads loginBean before initDatas reads it.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("基本信息");
        title.setLeftImage(R.mipmap.app_back);
        title.setRightText("完成");
        // The right text starts grey; setRightEnable turns it white only once a picture is chosen
        // and the name is non-empty.
        title.rightText.setTextColor(getResources().getColor(R.color.color_d7d7d7));
        loginBean = AppState.getInstance().getLoginInfo();
        // Loads the stored avatar URL and falls back to default_icon if Glide fails; with an empty
        // URL the layout's own image stays.
        if (!TextUtils.isEmpty(AppSet.usericon)) {
            Glide.with(getApplicationContext()).load(AppSet.usericon).error(R.mipmap.default_icon).into(imgPicture);
        }
    }

    @Override
    protected void initEvents() {
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated on every name edit: the right text is white only while a new
                // picture exists and the name is not empty.
                setRightEnable(mPathList != null && mPathList.size() > 0);
            }
        });
    }

    @Override
    protected void initDatas() {
        // Without cached login info the fields keep the layout's contents.
        if (loginBean != null) {
            etName.setText(loginBean.data.userName);
            etPhone.setText(loginBean.data.mobile);
            tvCsmNumber.setText(loginBean.data.userCode);
            tvFiliale.setText(loginBean.data.deptName);
            tvBranch.setText(loginBean.data.languageLookupCode);
            tvBranchAddress.setText(loginBean.data.address);
        }
    }

    @OnClick({R.id.ll_picture, R.id.ll_linkman})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_picture:
                // Camera plus both storage permissions; the picture dialog opens only once all
                // three are granted.
                requestRxPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.ll_linkman:
                openActivity(DeliveryAddressActivity.class);
                break;
        }
    }

    private void requestRxPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The loop stops at the first missing permission, so isGranted ends true only if all are
        // granted. For example, if CAMERA is granted but WRITE_EXTERNAL_STORAGE is not, it sets
        // true, then false, and breaks.
        for (int i = 0; i < permissions.length; i++) {
            if (!rxPermissions.isGranted(permissions[i])) {
                isGranted = false;
                break;
            } else {
                isGranted = true;
            }
        }
        if (isGranted) {
            DialogUtils.showUploadDialog(this, new DialogUtils.onChoosePicListener() {
                @Override
                public void onChooseCamera() {
                    takePic();
                }

                // This choice launches the system camera, whose result reaches onActivityResult
                // with RESULT_OK and a bitmap in the extras.
                @Override
                public void onChoosePhone() {
                    /**
                     *  调用相机的意图
                     */
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    /**
                     * 采用请求码为1
                     */
                    startActivityForResult(intent, 1);
                }
            });
        } else {
            // Requests all permissions together. The consumer gets true only if each was granted;
            // a denial does nothing, so the user must tap the row again.
            rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(@NonNull Boolean granted) throws Exception {
                    if (granted) {
                        DialogUtils.showUploadDialog(BasicInformationActivity.this, new DialogUtils.onChoosePicListener() {
                            @Override
                            public void onChooseCamera() {
                                takePic();
                            }

                            @Override
                            public void onChoosePhone() {
                                /**
                                 *  调用相机的意图
                                 */
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                /**
                                 * 采用请求码为1
                                 */
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                }
            });
        }
    }

    private void takePic() {
        // Single selection (maxNum 1) with a camera entry in the grid and cropping turned off.
        ImgSelConfig config = new ImgSelConfig.Builder(loader)
                .multiSelect(false)
                .btnTextColor(getResources().getColor(R.color.theme_white))
                .backResId(R.mipmap.app_back)
                .title("相册")
                .titleColor(getResources().getColor(R.color.theme_white))
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                .cropSize(1, 1, 200, 200)
                .needCrop(false)
                .needCamera(true)
                .maxNum(1)
                .build();
        // The result returns to onActivityResult under request code 1 and is told apart from the
        // camera capture by result code 2.
        ImgSelActivity.startActivity(BasicInformationActivity.this, config, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both launch paths use request code 1, so the two branches are separated only by result
        // code: 2 for the selector's path list, RESULT_OK for the camera bitmap.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            mPathList.clear();
            // Replaces the list with the selector's "result" extra; its first entry is the single
            // picked file.
            mPathList = data.getStringArrayListExtra("result");
            if (mPathList != null && mPathList.size() > 0) {
                // The local file is shown at once, while the upload started by uplodingLogo is
                // still pending.
                imgPicture.setImageURI(Uri.parse("file://" + mPathList.get(0)));
                uplodingLogo(mPathList.get(0));
                setRightEnable(true);
            }
        }
        /**
         * 拍照的请求标志
         */
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            /**
             * 获取SDCard状态
             */
            String state = Environment.getExternalStorageState();
            /**
             * 判断SD卡是否存在，并且是否具有读写权限
             */
            if (state.equals(Environment.MEDIA_MOUNTED)) {
                String pathName = null;
                DateFormat df = new DateFormat();
                // Names the file after the current time. A capture at 14:05:09 ends in
                // _140509.jpg, so captures in different seconds don't overwrite each other.
                String date1 = df.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
                // The capture intent carried no output URI, so the picture comes back as a Bitmap
                // in the "data" extra.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                String pathString = "/sdcard/myImage/";
                File path1 = new File(pathString);
                // The return value is ignored; if the folder can't be made, opening the stream
                // below throws FileNotFoundException.
                path1.mkdirs();
                pathName = "/sdcard/myImage/" + date1;
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(pathName);
                    // JPEG at quality 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    // Gives up without touching mPathList or pathUrl; the finally block still runs
                    // before returning.
                    return;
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
                // Only reached after a successful write, so the list holds exactly this file
                // before the upload starts.
                mPathList.clear();
                mPathList.add(pathName);
                uplodingLogo(pathName);
                imgPicture.setImageURI(Uri.parse("file://" + pathName));
                setRightEnable(true);
            } else {
                Log.i("TestFile", "SD card is not avaiable/writeable right now.");
            }
        }
    }

    @Override
    public void onRightClick(View view) {
        // Without a new picture there is nothing to save, and the screen just closes.
        if (mPathList != null && mPathList.size() > 0) {
            // null means uplodingLogo has reset it and the callback has not fired yet; empty means
            // the callback delivered an empty path.
            if (pathUrl == null) {
                showToask("图片上传中，请稍候");
                return;
            } else if (TextUtils.isEmpty(pathUrl)) {
                showToask("图片上传失败，请重新选择！");
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                // The body carries the account's aclId and the server path of the uploaded logo.
                jsonObject.put("aclid", AppState.getInstance().getLoginInfo().data.aclId);
                jsonObject.put("acllogo", pathUrl);
                // isOneHeard selects the insert URL, otherwise the update URL; both response
                // handlers behave the same.
                if (AppState.getInstance().isOneHeard()) {
                    OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/service/kuserLogo/insert", jsonObject.toString(), this, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String s) {
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                if (jsonObject1.getInt("code") == 200) {
                                    // Cleared after success so later saves take the update branch.
                                    AppState.getInstance().setOneHeard(false);
                                    finish();
                                } else {
                                    // Any other code shows the server's msg and keeps the screen
                                    // open for another try.
                                    showToask(jsonObject1.getString("msg"));
                                }
                            } catch (JSONException e) {
                                // A response that isn't the expected JSON is only logged, and the
                                // screen stays open.
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            showToask(s);
                        }
                    });
                } else {
                    OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/service/kuserLogo/update", jsonObject.toString(), this, new OnBaseDataListener<String>() {
                        @Override
                        public void onNewData(String s) {
                            try {
                                JSONObject jsonObject1 = new JSONObject(s);
                                if (jsonObject1.getInt("code") == 200) {
                                    AppState.getInstance().setOneHeard(false);
                                    finish();
                                } else {
                                    showToask(jsonObject1.getString("msg"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(String s) {
                            showToask(s);
                        }
                    });
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            finish();
        }
    }

    /**
     * 设置右上角状态
     *
     * @param isSelect
     */
    public void setRightEnable(boolean isSelect) {
        // White needs both a selected picture (isSelect) and a non-empty name; every other case is
        // grey. onRightClick does not read this colour.
        if (isSelect) {
            if (!TextUtils.isEmpty(etName.getText().toString())) {
                title.rightText.setTextColor(getResources().getColor(R.color.theme_white));
            } else {
                title.rightText.setTextColor(getResources().getColor(R.color.color_d7d7d7));
            }
        } else {
            title.rightText.setTextColor(getResources().getColor(R.color.color_d7d7d7));
        }
    }

    /**
     * 上传图片
     *
     * @param path
     */
    public void uplodingLogo(String path) {
        /**
         * 获取文件上传对象
         */
        UploadingFilesUtils uploadingFilesUtils = new UploadingFilesUtils(this);
        // Reset first so onRightClick reports that the upload is in progress until the callback
        // below supplies the new server path.
        pathUrl = null;
        File file = new File(path);
        List<File> files = new ArrayList<>();
        files.add(file);
        // Uploads a one-element list; setPath stores whatever path the uploader reports, which
        // onRightClick then checks.
        uploadingFilesUtils.uploadingFile(this, files, new UploadingFilesUtils.OnUploadingPath() {
            @Override
            public void setPath(String path) {
                pathUrl = path;
            }
        });
    }
}

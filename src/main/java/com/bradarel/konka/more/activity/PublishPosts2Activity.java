/*
 * Screen for writing a community post with a type, title, body and up to six pictures. On start it
 * asks PublishPostsPresenter for the issue categories, which come back through setIssueCatetgory
 * and fill the type picker and a default CatalogId. The title-bar "完成" action validates the input,
 * then either uploads the pictures first, whose result in setUploadImage starts the submit, or
 * submits directly; isSubmitSuccess broadcasts MyPublicEvent and closes the screen. A layout
 * listener on the decor view tracks whether the soft keyboard is up and switches between the
 * show-keyboard and hide-keyboard icons.
 */
package com.bradarel.konka.more.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.UploadImageBean;
import com.bradarel.konka.more.event.MyPublicEvent;
import com.bradarel.konka.more.presenter.PublishPostsPresenter;
import com.bradarel.konka.more.view.IPublishPostsView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.utils.LogUtils;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

/**
 * 发布帖子
 */
public class PublishPosts2Activity extends CpBaseActivty implements TextWatcher, IPublishPostsView {
    @BindView(R.id.img_help)
    ImageView imgHelp;
    @BindView(R.id.img_noHelp)
    ImageView imgNohelp;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.gv_img)
    MyGridViewCp gvImg;
    @BindView(R.id.img_closekeyborad)
    ImageView imgCloseKeyBorad;
    @BindView(R.id.img_keyborad)
    ImageView imgKeyborad;
    /**
     * Holds at most six local picture paths; the grid adapter and the picker's remaining quota
     * both read its size.
     */
    private ArrayList<String> mPathList = new ArrayList<String>();//存储图片路径集合
    private List<String> arrayList = new ArrayList<>();//类型名称
    private File tempFile = null;
    private InputMethodManager imm;
    /**
     * 图片加载类
     */
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context)
                    .load(path)
                    .into(imageView);
        }
    };
    ImgSelConfig config = null;
    /**
     * Last category list from the presenter; the type dialog maps a chosen index back to an id
     * through it.
     */
    private IssueCategoryBean issueCatetgory;
    private PublishPostsPresenter publishPostsPresenter;
    /**
     * Category id sent with the post; empty or a value parsing to 0 or less blocks submission.
     */
    private String CatalogId;
    private Subscription subsInsert;
    /**
     * Comma-joined server paths of uploaded pictures, rebuilt by each setUploadImage call.
     */
    private String images = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //当出现软键盘，自动压缩原始布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_publish_posts2);
        ButterKnife.bind(this);

        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        // The right text starts in the dimmed colour because the title and body are both empty at
        // this point.
        supportTitle(true);
        title.setTitleText("发布帖子");
        title.setLeftImage(R.mipmap.app_back);
        title.setRightText("完成");
        title.rightText.setTextColor(getResources().getColor(R.color.color_55ffffff));
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        publishPostsPresenter = new PublishPostsPresenter(this);
        // The reply arrives in setIssueCatetgory; until then the type list is empty.
        publishPostsPresenter.getIssueCategory();
    }


    @Override
    protected void initEvents() {
        final View view = getWindow().getDecorView();
        // Fires on every layout pass, including the resize caused by SOFT_INPUT_ADJUST_RESIZE when
        // the keyboard opens or closes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取屏幕的可见区域
                view.getWindowVisibleDisplayFrame(r);
                //可见区域的高度
                int displayHight = r.bottom - r.top;
                // Example: window height 1920 and visible height 1000 gives 0.52, below 0.8, so
                // the keyboard counts as shown; 1850 of 1920 gives 0.96, so hidden.
                int hight = view.getHeight();

                //判断键盘是否显示

                boolean visible = (double) displayHight / hight < 0.8;
                // setKeyBoard still sees the previous state here: when the keyboard opens,
                // sLastVisiable is false, so the hide-keyboard icon is shown and the show-keyboard
                // icon hidden.
                if (visible != sLastVisiable) {
                    // 按切换前的状态刷新按钮
                    setKeyBoard();
                }
                // Updated after the refresh so the next pass only reacts to a real change.
                sLastVisiable = visible;
            }
        });
        etContent.setMovementMethod(LinkMovementMethod.getInstance());
        etTitle.addTextChangedListener(this);
        etContent.addTextChangedListener(this);
    }

    /**
     * 动态申请权限，获取后进入选择界面
     */
    private void requestRxPermissions(final String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean granted) throws Exception {
                        if (granted) {
                            DebugUtils.printlnLog("已获取权限");
                            Intent i = new Intent(Intent.ACTION_PICK,
                                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                            startActivityForResult(i, 2);
                        } else {
                            DebugUtils.printlnLog("已拒绝一个或以上权限");
                        }
                    }
                });
    }

    @Override
    protected void initDatas() {
        gvImg.setAdapter(adapter);

        gvImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i equal to the path count is the trailing add tile; with 2 pictures the
                // grid has 3 cells and cell 2 opens the picker. With 6 pictures there is no such
                // cell.
                if (i == mPathList.size()) {
                    takePic();
                }
            }
        });

    }

    BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            // With fewer than six pictures one extra cell is reserved for the add tile; at six the
            // count stays at six and every cell shows a picture.
            return mPathList.size() == 6 ? mPathList.size() : mPathList.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view1 = LayoutInflater.from(PublishPosts2Activity.this).inflate(R.layout.griditem_image_make_grid, null);
            ImageView image_iv = (ImageView) view1.findViewById(R.id.img);
            ImageView iv_close = (ImageView) view1.findViewById(R.id.iv_close);
            // The last cell is the add tile unless the list is full, in which case it is
            // overwritten with the sixth picture and its close button.
            if (position == getCount() - 1) {
                LogUtils.e("进来执行了");
                image_iv.setImageResource(R.mipmap.order_upload_img);
                iv_close.setVisibility(View.GONE);
                if (mPathList.size() == 6) {
                    Glide.with(PublishPosts2Activity.this).load(mPathList.get(position)).into(image_iv);
                    iv_close.setVisibility(View.VISIBLE);
                }
            } else {
                Glide.with(PublishPosts2Activity.this).load(mPathList.get(position)).into(image_iv);
                iv_close.setVisibility(View.VISIBLE);
            }

            iv_close.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the index captured when this cell was built; notifyDataSetChanged
                    // rebuilds every cell so later positions are re-captured.
                    mPathList.remove(position);
                    notifyDataSetChanged();
                }
            });
            return view1;
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
        }
    };


    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        // Checks run in order and only the first failure is shown to the user.
        if (TextUtils.isEmpty(CatalogId) || Integer.parseInt(CatalogId) <= 0) {
            toast("请选择类型");
        } else if (TextUtils.isEmpty(etTitle.getText())) {
            toast("请填写标题");
        } else if (TextUtils.isEmpty(etContent.getText())) {
            toast("请填写问题描述");
        } else {
            // With pictures, submission is deferred until the upload result arrives in
            // setUploadImage.
            if (mPathList.size() > 0) {
                publishPostsPresenter.uploadImages();
            } else {
                publishPostsPresenter.submitData();
            }
        }
    }

    @OnClick({R.id.ll_type, R.id.img_help, R.id.img_noHelp, R.id.img_keyborad, R.id.img_closekeyborad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type://类型

                DialogUtils.showReasonDialog2(PublishPosts2Activity.this, arrayList, new DialogUtils.onReasonListener02() {
                    @Override
                    public void onReason(String type, int pos) {
                        tvType.setText(type);
                        // The dialog shows arrayList, which setIssueCatetgory filled in the same
                        // order as catalogList, so pos indexes both lists alike.
                        if (issueCatetgory != null) {
                            if (issueCatetgory.catalogList.size() > 0) {
                                CatalogId = issueCatetgory.catalogList.get(pos).id;

                            }
                        }
                    }
                });
                break;
            case R.id.img_help:
                imgNohelp.setVisibility(View.VISIBLE);
                imgHelp.setVisibility(View.GONE);
                break;
            case R.id.img_noHelp:
                imgNohelp.setVisibility(View.GONE);
                imgHelp.setVisibility(View.VISIBLE);
                break;
            case R.id.img_keyborad:
                if (imm != null) {
                    // getCurrentFocus is the field that will receive typing.
                    imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
                }
                break;
            case R.id.img_closekeyborad:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            default:

                break;
        }
    }


    //判断键盘是否显示
    private boolean sLastVisiable;

    private void setKeyBoard() {
        // Called before sLastVisiable is updated, so true here means the keyboard has just been
        // hidden, and the show-keyboard icon is offered.
        if (sLastVisiable) {
            imgKeyborad.setVisibility(View.VISIBLE);
            imgCloseKeyBorad.setVisibility(View.GONE);
        } else {
            imgKeyborad.setVisibility(View.GONE);
            imgCloseKeyBorad.setVisibility(View.VISIBLE);
        }
    }

    private void takePic() {
        // maxNum limits this pick to the free slots: with 2 pictures already chosen, at most 4
        // more can be picked.
        config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(true)
                // 确定按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.theme_white))
                // 返回图标ResId
                .backResId(R.mipmap.app_back)
                .title("相册")
                // 标题文字颜色
                .titleColor(getResources().getColor(R.color.theme_white))
                // TitleBar背景色
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                .cropSize(1, 1, 500, 500)
                .needCrop(false)
                // 第一个是否显示相机
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(6 - mPathList.size())
                .build();
        // 跳转到图片选择界面
        ImgSelActivity.startActivity(this, config, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the launch in takePic; only result code 2 with data is read.
        if (requestCode == 1) {
            if (resultCode == 2 && data != null) {
                List<String> pathList = data.getStringArrayListExtra("result");
                if (null != pathList && pathList.size() > 0) {
                    // Appends to the existing pictures; the picker's maxNum keeps the total at
                    // six.
                    mPathList.addAll(pathList);
                    adapter.notifyDataSetChanged();
                }
            }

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
        //判断内容是否为空
        setRightBg();
    }

    /**
     * 右侧按钮颜色切换
     */
    private void setRightBg() {
        // The right text turns white only when both title and body have text, matching the checks
        // in onRightClick.
        boolean isEmpty = TextUtils.isEmpty(etContent.getText());
        if (isEmpty || TextUtils.isEmpty(etTitle.getText().toString())) {
            title.rightText.setTextColor(getResources().getColor(R.color.color_55ffffff));
        } else {
            title.rightText.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getCatalogId() {
        return CatalogId;
    }

    @Override
    public String getContent() {
        return etContent.getText().toString();
    }

    @Override
    public String getTitleText() {
        return etTitle.getText().toString();
    }

    @Override
    public String getImages() {
        return images;
    }

    @Override
    public void setIssueCatetgory(IssueCategoryBean issueCatetgory) {
        this.issueCatetgory = issueCatetgory;
        // An empty or null list leaves the previous names and CatalogId untouched.
        if (issueCatetgory.catalogList != null && issueCatetgory.catalogList.size() > 0) {
            arrayList.clear();
            for (int i = 0; i < issueCatetgory.catalogList.size(); i++) {
                arrayList.add(issueCatetgory.catalogList.get(i).name);
            }
            // Preselects the first category so a post can be sent without opening the type dialog.
            CatalogId = issueCatetgory.catalogList.get(0).id;
            tvType.setText(arrayList.get(0));
        }
    }

    @Override
    public void isTimeout(boolean isTimeout) {
        if (isTimeout) {
            showToask("社区账号失效，请重新绑定！");
            // Clears the stored binding and token before routing to the binding screen, so the
            // next visit starts unbound.
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            finish();
        }
    }

    @Override
    public void setUploadImage(UploadImageBean uploadImageBean) {
        images = "";
        // With no returned files, images stays empty and submitData is not called, so nothing is
        // posted.
        if (uploadImageBean.getFiles() != null && uploadImageBean.getFiles().size() > 0) {
            for (int i = 0; i < uploadImageBean.getFiles().size(); i++) {
                images += uploadImageBean.getFiles().get(i).getFilePath() + ",";
            }
            // Drops the trailing comma: "a.jpg," and "b.jpg," become "a.jpg,b.jpg".
            images = images.substring(0, images.length() - 1);
            publishPostsPresenter.submitData();
        }

    }

    @Override
    public List<File> getFiles() {
        List<File> files = new ArrayList<>();

         // Converts each stored path to a File for the presenter; an empty list yields an empty
         // result.
         if(mPathList!=null&&mPathList.size()>0){
             for (int i = 0; i <mPathList.size() ; i++) {
                 try{
                     File file=new File(mPathList.get(i));
                     files.add(file);
                 }catch (Exception e){
                     LogUtils.e("找不到文件");
                 }
             }
         }
        return files;
    }


    @Override
    public void isSubmitSuccess(boolean isSuccess) {
        // The argument is not read: each call shows the success toast, posts MyPublicEvent for
        // subscribers and closes the screen.
        toast("提交成功");
        MyPublicEvent myPublicEvent = new MyPublicEvent();
        EventBus.getDefault().post(myPublicEvent);

        finish();
    }

}

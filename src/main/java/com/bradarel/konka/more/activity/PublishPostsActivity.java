/*
 * Screen for composing a post: a title field, a type picked from a dialog, and a rich editor into
 * which the camera, a single-image picker or a chosen video can insert media. The touch handlers
 * on the camera, picture and video icons start those activities only while a text field inside the
 * editor has focus. They also clear isClick so no second request starts until onActivityResult or
 * a permission denial sets it back. onActivityResult tells the results apart by request and result
 * code and inserts the media at the editor's measured width. A layout listener infers whether the
 * soft keyboard is up to swap the open and close keyboard icons, while text watchers and editor
 * callbacks rerun setRightBg to tint the finish text.
 */
package com.bradarel.konka.more.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.PixelUtil;
import com.bradarel.konka.other.utils.UploadUtils;
import com.sendtion.xrichtext.RichTextEditor;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yuyh.library.imgsel.ImageLoader;
import com.yuyh.library.imgsel.ImgSelActivity;
import com.yuyh.library.imgsel.ImgSelConfig;
import com.yuyh.library.imgsel.utils.FileUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.reactivestreams.Subscription;

public class PublishPostsActivity extends CpBaseActivty implements TextWatcher {

    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.img_help)
    ImageView imgHelp;
    @BindView(R.id.img_noHelp)
    ImageView imgNohelp;
    @BindView(R.id.img_keyborad)
    ImageView imgKeyborad;
    @BindView(R.id.img_closekeyborad)
    ImageView imgCloseKeyBorad;
    @BindView(R.id.img_camera)
    ImageView imgCamera;
    @BindView(R.id.img_picture)
    ImageView imgPicture;
    @BindView(R.id.img_video)
    ImageView imgVideo;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rich_edit)
    RichTextEditor richEdit;

    /**
     * Keyboard state seen at the last layout pass; setKeyBoard reads it before the listener
     * overwrites it, so during an icon swap it still holds the previous state.
     */
    private boolean sLastVisiable;
    private Subscription subsInsert;
    private InputMethodManager imm;
    private ArrayList<String> mPathList;
    /**
     * Gate shared by the three media touch handlers; false while a camera, picker or video request
     * is outstanding.
     */
    private boolean isClick = true;
    /**
     * Choices offered by the type dialog; filled once in initViews.
     */
    private List<String> arrayList = new ArrayList<>();

    /**
     * File the camera writes into; onActivityResult inserts its path after a successful request 1.
     */
    private File tempFile = null;
    private ImageLoader loader = new ImageLoader() {
        @Override
        public void displayImage(Context context, String path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    };
    /**
     * Picker setup built in initViews and passed by takePic: one image at most, a camera tile
     * shown, no cropping.
     */
    ImgSelConfig config = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adjust-resize shrinks the visible window when the keyboard opens, which is what the
        // layout listener's height ratio detects.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_publish_posts);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitle(true);
        title.setTitleText("发布帖子");
        title.setLeftImage(R.mipmap.app_back);
        title.setRightText("完成");
        // Starts dimmed; setRightBg turns it white once both the title and the content have text.
        title.rightText.setTextColor(getResources().getColor(R.color.color_55ffffff));
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        arrayList.add("类型一");
        arrayList.add("类型二");
        arrayList.add("类型三");

        config = new ImgSelConfig.Builder(loader)
                // 是否多选
                .multiSelect(false)
                // “确定”按钮文字颜色
                .btnTextColor(getResources().getColor(R.color.theme_white))
                .backResId(R.mipmap.app_back)
                .title("相册")
                .titleColor(getResources().getColor(R.color.theme_white))
                .titleBgColor(getResources().getColor(R.color.theme_focus))
                .cropSize(1, 1, 500, 500)
                .needCrop(false)
                .needCamera(true)
                // 最大选择图片数量
                .maxNum(1)
                .build();

    }

    @Override
    protected void initEvents() {
        // Consumes every touch event, so one press can reach this check several times; isClick
        // going false after the first launch stops repeat launches.
        imgCamera.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isClick) {
                    // Acts only when the editor's focused child is its container layout and that
                    // layout's focused child is the view holding window focus, so media is
                    // inserted while a field inside the editor is being edited.
                    if (richEdit.getFocusedChild() instanceof LinearLayout) {
                        if (getCurrentFocus() == ((LinearLayout) richEdit.getFocusedChild()).getFocusedChild()) {
                            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            if (cameraIntent.resolveActivity(getPackageManager()) != null) {
                                // Named from the current milliseconds plus .jpg under the picker
                                // library's root path; the camera writes the photo there through
                                // EXTRA_OUTPUT.
                                tempFile = new File(FileUtils.createRootPath(PublishPostsActivity.this) + "/" + System.currentTimeMillis() + ".jpg");
                                LogUtils.e(tempFile.getAbsolutePath());
                                FileUtils.createFile(tempFile);
                                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
                                startActivityForResult(cameraIntent, 1);
                                // 等待 onActivityResult 返回前屏蔽重复点击
                                isClick = false;
                            } else {
                                Toast.makeText(PublishPostsActivity.this, getString(R.string.open_camera_failure), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                return true;
            }
        });
        imgPicture.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isClick) {
                    if (richEdit.getFocusedChild() instanceof LinearLayout) {
                        if (getCurrentFocus() == ((LinearLayout) richEdit.getFocusedChild()).getFocusedChild()) {
                            // Opens the picker with request code 1, the same code as the camera;
                            // onActivityResult separates the two by result code.
                            takePic();
                            isClick = false;
                        }
                    }
                }
                return false;
            }
        });
        imgVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isClick) {
                    if (richEdit.getFocusedChild() instanceof LinearLayout) {
                        if (getCurrentFocus() == ((LinearLayout) richEdit.getFocusedChild()).getFocusedChild()) {
                            // Video picking first asks for storage permission; the pick intent
                            // itself starts in the grant callback.
                            requestRxPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
                            isClick = false;
                        }
                    }
                }
                return false;
            }
        });
        final View view = getWindow().getDecorView();
        view.getViewTreeObserver().

                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);
                        // Compares the visible frame height with the full decor height: 1000 of
                        // 1920 gives about 0.52, under 0.8, so the keyboard counts as open, while
                        // 1800 of 1920 (about 0.94) counts as closed.
                        int screenHight = r.bottom - r.top;
                        int hight = view.getHeight();

                        double rate = (double) screenHight / hight;

                        // 可见区域小于 80% 时认为软键盘已弹出
                        boolean isLastVisibale = rate < 0.8;

                        // Icons change only on a transition, and setKeyBoard runs before
                        // sLastVisiable is overwritten, so it sees the old value: on opening it
                        // sees false and shows the close icon.
                        if (isLastVisibale != sLastVisiable) {
                            setKeyBoard();
                        }
                        sLastVisiable = isLastVisibale;
                    }
                });
        etContent.setMovementMethod(LinkMovementMethod.getInstance());
        etTitle.addTextChangedListener(this);
        // Only the editor's last EditText present at startup gets this watcher; text in fields
        // added later is reported through onTextWatch below.
        LinearLayout viewGroup = (LinearLayout) richEdit.getChildAt(0);
        EditText editText_last = (EditText) viewGroup.getChildAt(viewGroup.getChildCount() - 1);
        editText_last.addTextChangedListener(this);

        // Removing an image or video can leave the editor empty, so the finish tint is rechecked.
        richEdit.setOnDeleteImageOrVideoListener(new RichTextEditor.OnDeleteImageOrVideoListener() {
            @Override
            public void onDeleteImageOrVideo() {
                setRightBg();
            }
        });

        richEdit.setOnEdittextTextWatch(new RichTextEditor.OnEdittextTextWatch() {
            @Override
            public void onTextWatch(Editable s) {
                setRightBg();
            }
        });

    }


    private void requestRxPermissions(String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only if every requested permission was granted; on denial
        // isClick is restored here because no activity result will follow.
        rxPermissions.request(permissions).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(@NonNull Boolean granted) throws Exception {
                if (granted) {
                    DebugUtils.printlnLog("已获取权限");
                    Intent i = new Intent(Intent.ACTION_PICK,
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                    // Request code 2 marks a video pick for onActivityResult.
                    startActivityForResult(i, 2);
                } else {
                    DebugUtils.printlnLog("已拒绝一个或以上权限");
                    isClick = true;
                }
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @Override
    public void onRightClick(View view) {
        super.onRightClick(view);
        finish();
    }

    @OnClick({R.id.ll_type, R.id.img_help, R.id.img_noHelp, R.id.img_keyborad, R.id.img_closekeyborad, R.id.img_camera, R.id.img_picture, R.id.img_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_type:
                // The string chosen in the dialog replaces the type label.
                DialogUtils.showReasonDialog(this, arrayList, new DialogUtils.onReasonListener() {
                    @Override
                    public void onReason(String reason) {
                        tvType.setText(reason);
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
                    // SHOW_FORCED opens the keyboard for whichever view currently holds focus.
                    imm.showSoftInput(getCurrentFocus(), InputMethodManager.SHOW_FORCED);
                }
                break;
            case R.id.img_closekeyborad:
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
        }
    }

    /**
     * Shows the open-keyboard icon when the stored state says visible and the close icon
     * otherwise; because the layout listener calls it before updating that state, it acts on the
     * previous state.
     */
    private void setKeyBoard() {
        if (sLastVisiable) {
            imgKeyborad.setVisibility(View.VISIBLE);
            imgCloseKeyBorad.setVisibility(View.GONE);
        } else {
            imgKeyborad.setVisibility(View.GONE);
            imgCloseKeyBorad.setVisibility(View.VISIBLE);
        }
    }

    private void takePic() {
        ImgSelActivity.startActivity(this, config, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reset first so that any return, including a cancel, reenables the media icons.
        isClick = true;
        // Request 1 with result code 2 is the picker's answer; its "result" list holds at most one
        // path because maxNum is 1.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            mPathList = data.getStringArrayListExtra("result");
            if (mPathList != null && mPathList.size() > 0) {
                richEdit.insertImage(mPathList.get(0), richEdit.getMeasuredWidth());
            }
        }
        // Request 1 with RESULT_OK is the camera; the photo is read from tempFile, not from the
        // returned intent.
        if (requestCode == 1 && resultCode == RESULT_OK && tempFile != null) {
            richEdit.insertImage(tempFile.getAbsolutePath(), richEdit.getMeasuredWidth());
        }
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Uri selectedVideo = data.getData();
            // Turns the returned content Uri into a file path for insertVideo.
            String videoPath = UploadUtils.getVideoPath(this, selectedVideo);
            richEdit.insertVideo(videoPath, richEdit.getMeasuredWidth());
        }

    }

    private void addImageSpan(String path) {
        // A single space carries both the image span and the click span over range 0 to 1; the
        // image is drawn from path at display width minus 30dp and 200dp high.
        SpannableString spanString = new SpannableString(" ");
        Drawable d = Drawable.createFromPath(path);
        int width = getDisplayWidth() - PixelUtil.dpToPx(30);
        d.setBounds(0, 10, width, PixelUtil.dpToPx(200));
        ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                System.out.println("=======clickable=======");
            }
        };
        spanString.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(clickableSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int index = etContent.getSelectionStart();//获取光标所在位置

        StringBuffer stringBuffer = new StringBuffer();

        if (index < 0 || index >= stringBuffer.length()) {
            stringBuffer.append("\n");
            stringBuffer.append("<img src=\"").append(path).append("\"/>");
            stringBuffer.append("\n");
        } else {
            stringBuffer.insert(index, "\n");
            stringBuffer.insert(index + 1, "<img src=\"" + path + "\"/>");
            stringBuffer.insert(index + 2, "\n");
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
        setRightBg();
    }

    /**
     * Content counts as empty when the editor's container has no children, or has exactly one
     * child that is an EditText with no text; any second child, such as an image next to a field,
     * counts as content.
     */
    private void setRightBg() {
        LinearLayout viewGroup = (LinearLayout) richEdit.getChildAt(0);
        boolean isEmpty = false;

        LogUtils.e("viewGroup.getChildCount() = " + viewGroup.getChildCount());
        if (viewGroup.getChildCount() == 0) {
            isEmpty = true;
        } else if (viewGroup.getChildCount() == 1) {
            View view = viewGroup.getChildAt(0);
            LogUtils.e("进来执行了---- view instanceof EditText？" + (view instanceof EditText));
            if (view instanceof EditText) {
                if (TextUtils.isEmpty(((EditText) view).getText().toString())) {
                    isEmpty = true;
                }
            }
        }

        // Dimmed if either content or title is empty, and white only when both have text.
        if (isEmpty || TextUtils.isEmpty(etTitle.getText().toString())) {
            title.rightText.setTextColor(getResources().getColor(R.color.color_55ffffff));
        } else {
            title.rightText.setTextColor(getResources().getColor(R.color.theme_white));
        }
    }
}

/*
 * Shows the photos and the video stored for a work order. initDatas sends two requests to the same
 * download endpoint for page 1; they differ only in attachmentType, "A" for the video and "B" for
 * the photos. Each response carries base64 data that is written to a local file. Photo file paths
 * collect in pathList, which backs both the grid adapter and the preview screen. The first video's
 * file path and thumbnail drive the play button.
 */
package com.bradarel.konka.workorders.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.bradarel.konka.R;
import com.bradarel.konka.more.activity.VideoPlayActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.DebugUtils;
import com.bradarel.konka.other.utils.DensityUtils;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.bradarel.konka.other.utils.UploadUtils;
import com.bradarel.konka.other.utils.UploadingFilesUtils;
import com.bradarel.konka.other.widget.MyGridViewCp;
import com.bradarel.konka.workorders.adapter.PublicAdapter;
import com.bradarel.konka.workorders.bean.DownloadVideoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PhotoVideoListActivity extends CpBaseActivty {


    @BindView(R.id.public_gv_images)
    MyGridViewCp mPublicGvImages;
    @BindView(R.id.iv_video_play)
    ImageView mIvVideoPlay;
    @BindView(R.id.iv_upload_video)
    ImageView mIvUploadVideo;
    private UploadingFilesUtils mUploadingFilesUtils;
    private PublicAdapter mPublicAdapter;
    private String mVideoPath;
    /**
     * Shared by the grid adapter and the preview launcher, so positions in the grid index into
     * this list; it is only appended to.
     */
    private List<String> pathList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_video_list);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }
    
    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitle("图片视频列表", "");
        mUploadingFilesUtils = new UploadingFilesUtils(this);

        mPublicAdapter = new PublicAdapter(this);
        mPublicGvImages.setAdapter(mPublicAdapter);

    }

    @Override
    protected void initEvents() {
        mPublicAdapter.setOnAddItemListener(new PublicAdapter.OnAddItemListener() {
            @Override
            public void onPicClick(View v, int pos) {
                // pos comes from the adapter and is used as an index into pathList to open the
                // preview at that photo.
                MyPreviewActivity.startActivity(PhotoVideoListActivity.this, pathList, pos,1,"");
            }

            @Override
            public void onAddClick(View view) {

            }
        });
    }


    @Override
    protected void initDatas() {
        // The two requests are independent; each callback updates only its own views.
        getUploadVideo();
        getUploadPhoto();
    }


    @Override
    public void onLeftClick(View view) {
        super.onLeftClick(view);

    }

    /**
     * 获取图片
     */
    private void getUploadPhoto(){
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // fixId is read with getInt, so a missing extra is sent as "0".
        stringStringHashMap.put("fixId","" + getIntent().getExtras().getInt("fixId"));
        stringStringHashMap.put("attachmentType","B");
        stringStringHashMap.put("currentPage","1");
        stringStringHashMap.put("billType","MAINTAIN");
        // This getMap overload takes the listener before the activity, unlike the video request.
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/downloadAttachmentArray",
                stringStringHashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DownloadVideoBean downloadVideoBean = new Gson().fromJson(data, DownloadVideoBean.class);
                // Only code 200 is handled as data; any other code shows the server message. An
                // empty list leaves the grid unchanged.
                if (downloadVideoBean.getCode() == 200) {
                    if (downloadVideoBean.getData().size() != 0) {
                        for (int i = 0; i < downloadVideoBean.getData().size(); i++) {
                            // Entries with empty data are skipped; each file name is "konkaImg"
                            // followed by the current time in milliseconds.
                            if(!TextUtils.isEmpty(downloadVideoBean.getData().get(i).getData())){
                                File file = UploadingFilesUtils.base64ToImgFile(downloadVideoBean.getData().get(i).getData(),"konkaImg" + System.currentTimeMillis());
                                DebugUtils.printlnLog(file.getName());
                                DebugUtils.printlnLog(file.getPath());
                                pathList.add(file.getPath());
                            }

                        }
                        // The adapter gets the list once, after all decoded paths have been added.
                        mPublicAdapter.setList(pathList);
                    }
                } else {
                    toast(downloadVideoBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {

            }
        },this);
    }
    /**
     * 获取视频
     */
    private void getUploadVideo() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("fixId","" + getIntent().getExtras().getInt("fixId"));
        stringStringHashMap.put("attachmentType","A");
        stringStringHashMap.put("currentPage","1");
        stringStringHashMap.put("billType","MAINTAIN");
        OkHttpUtils.getInstance().getMap("http://203.0.113.10:8088/konka/task/downloadAttachmentArray",
                stringStringHashMap, this, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                DownloadVideoBean downloadVideoBean = new Gson().fromJson(data, DownloadVideoBean.class);
                if (downloadVideoBean.getCode() == 200) {
                    if (downloadVideoBean.getData().size() != 0) {
                        // Only the first returned entry is decoded, even if the server sends
                        // several.
                        File file = UploadingFilesUtils.base64ToFile((downloadVideoBean.getData().get(0).getData()));
                        DebugUtils.printlnLog(file.getName());
                        DebugUtils.printlnLog(file.getPath());
                        mVideoPath = file.getPath();

                        // The thumbnail is requested at 150×90 dp converted to pixels for this
                        // screen, using the MINI_KIND size class.
                        Bitmap bitmap = UploadUtils.getVideoThumbnail(file.getPath(),
                                DensityUtils.dp2px(PhotoVideoListActivity.this, 150), DensityUtils.dp2px(PhotoVideoListActivity.this, 90),
                                MediaStore.Images.Thumbnails.MINI_KIND);
                        // The play icon is made visible here, when mVideoPath has just been set.
                        mIvVideoPlay.setVisibility(View.VISIBLE);
                        mIvUploadVideo.setImageBitmap(bitmap);
                    }
                } else {
                    toast(downloadVideoBean.getMsg());
                }
            }

            @Override
            public void onError(String code) {

            }
        });
    }

    /**
     * Taps on the video preview match no case and do nothing; only the play icon opens
     * VideoPlayActivity with the local file path.
     */
    @OnClick({R.id.iv_upload_video, R.id.iv_video_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_video_play:
                Bundle bundle = new Bundle();
                bundle.putString("url", mVideoPath);
                bundle.putInt("type", 1);
                openActivity(VideoPlayActivity.class, bundle);

                break;
        }
    }
}

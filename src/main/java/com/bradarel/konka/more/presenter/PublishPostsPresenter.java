/*
 * Drives a post-publishing screen through three separate requests. submitData sends the token,
 * category id, title, content and images through the module. getIssueCategory fetches the post
 * categories for the token. uploadImages posts the view's files through OkHttpUtils under a fixed
 * "ASK" directory. Each reply is sorted by its result string into "success", which passes data or
 * a flag to the view, "timeout", or anything else, which shows the server message. The presenter
 * does not chain these calls, so whatever links uploaded images to a later post lies with the
 * view's getters.
 */
package com.bradarel.konka.more.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.PublishPostsBean;
import com.bradarel.konka.more.bean.UploadImageBean;
import com.bradarel.konka.more.module.PublishPostsModule;
import com.bradarel.konka.more.view.IPublishPostsView;
import com.bradarel.konka.other.base.BasePresenter;
import com.bradarel.konka.other.base.IView;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.HashMap;

public class PublishPostsPresenter extends BasePresenter {

    PublishPostsModule publishPostsModule;

    /**
     * The same view, held as an Activity because uploadImages passes it to OkHttpUtils.postFile.
     */
    Activity activity;

    IPublishPostsView iPublishPostsView;

    public PublishPostsPresenter(IView iView) {
        super(iView);
        publishPostsModule = new PublishPostsModule((Activity) iView);
        iPublishPostsView = (IPublishPostsView) iView;
        activity=(Activity)iView;
    }

    /**
     * 发帖
     */
    public void submitData() {
        // Only "success" reports submit success, and the presenter never reports a failed submit
        // as false. The view learns of a problem only through the timeout flag or a shown message.
        publishPostsModule.requestServerDataOne(new OnBaseDataListener<PublishPostsBean>() {
            @Override
            public void onNewData(PublishPostsBean publishPostsBean) {
                if ("success".equals(publishPostsBean.getResult())) {
                    iPublishPostsView.isSubmitSuccess(true);
                } else if ("timeout".equals(publishPostsBean.getResult())) {
                    iPublishPostsView.isTimeout(true);
                } else {
                    iPublishPostsView.showToask(publishPostsBean.getMessage());
                }
            }

            @Override
            public void onError(String string) {
                iPublishPostsView.showToask(string);
            }
        }, iPublishPostsView.getToken(), iPublishPostsView.getCatalogId(), iPublishPostsView.getTitleText(), iPublishPostsView.getContent(), iPublishPostsView.getImages());
    }

    /**
     * 获取bbs类别
     */
    public void getIssueCategory() {
        publishPostsModule.requestServerDataTwo(new OnBaseDataListener<IssueCategoryBean>() {
            @Override
            public void onNewData(IssueCategoryBean issueCategoryBean) {
                // Reads the bean's public result and message fields directly, and a null result
                // falls through to the message branch.
                if ("success".equals(issueCategoryBean.result)) {
                    iPublishPostsView.setIssueCatetgory(issueCategoryBean);
                } else if ("timeout".equals(issueCategoryBean.result)) {
                    iPublishPostsView.isTimeout(true);
                } else {
                    iPublishPostsView.showToask(issueCategoryBean.message);
                }
            }

            @Override
            public void onError(String string) {
                iPublishPostsView.showToask(string);
            }
        }, iPublishPostsView.getToken());
    }

    public void uploadImages(){
        HashMap<String, String> params = new HashMap<>();
        params.put("token", iPublishPostsView.getToken());
        // The directory value is the same for every upload from this presenter.
        params.put("directory", "ASK");
        // Only the parameter names are logged so the token stays out of the log
        LogUtils.e(params.keySet().toString());
        // The file list is read from the view when this call is made, and the Activity is passed
        // along with the params and the listener.
        OkHttpUtils.getInstance().postFile("https://api.example/KKTsp/api/common/files/doUpload", params, iPublishPostsView.getFiles(),
                activity,new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        // The full reply body is logged, though the params above are logged only
                        // by their names.
                        LogUtils.e("数据："+s);
                        try {
                            // Gson returns null for an empty body, so getResult then throws a
                            // NullPointerException. The catch of Exception handles it, along with
                            // malformed JSON, and tells the view the upload failed.
                            UploadImageBean uploadImageBean= new Gson().fromJson(s,UploadImageBean.class);
                            if ("success".equals(uploadImageBean.getResult())) {
                                iPublishPostsView.setUploadImage(uploadImageBean);
                            } else if ("timeout".equals(uploadImageBean.getResult())) {
                                iPublishPostsView.isTimeout(true);
                            } else {
                                iPublishPostsView.showToask(uploadImageBean.getMessage());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            iPublishPostsView.showToask("上传失败");
                        }
                    }

                    @Override
                    public void onError(String string) {
                        iPublishPostsView.showToask(string);
                    }
                });
    }

}

/*
 * Sends a new question to the ask service and loads the question category tree, parsing each JSON
 * reply with Gson before handing it to the caller's listener. Both requests take their values from
 * positional varargs and build a HashMap of fields. They pass it to the OkHttpUtils singleton with
 * an anonymous String listener that converts the body into a bean. Parse failures and transport
 * errors both reach the caller's onError as a string.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.PublishPostsBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;
import com.yuyh.library.imgsel.utils.LogUtils;

import java.util.HashMap;

/**
 * Module：发布帖子相关Module
 */

public class PublishPostsModule extends BaseModule<String, PublishPostsBean> {
    /**
     * The Activity given to the constructor is kept here because both OkHttpUtils calls below take
     * it as an argument.
     */
    private Activity activity;
    public PublishPostsModule(Activity activity) {
        super(activity);
        this.activity=activity;
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<PublishPostsBean> onBaseDataListener, String... parm) {
        String token=parm[0];
        String catalog_id=parm[1];
        String title=parm[2];
        String content=parm[3];
        String images=parm[4];
        HashMap<String,String> hmap=new HashMap<>();
        hmap.put("token",token);
        hmap.put("catalog_id",catalog_id);
        hmap.put("title",title);
        hmap.put("content",content);
        // TextUtils.isEmpty is true for null or "", so images is optional. For example, images ""
        // sends four fields, while "a.jpg" sends five.
        if(!TextUtils.isEmpty(images)) {
            hmap.put("images", images);
        }
        // post02 takes the Activity before the listener, while the getMap call in
        // requestServerDataTwo takes it last.
        OkHttpUtils.getInstance().post02("https://www.ask-service.example/KKTsp/api/ask/addQuestion", hmap, activity,new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                LogUtils.e("数据："+s);
                // If the body does not parse as PublishPostsBean, the exception is printed
                // and the caller's listener is told through onError.
                try {
                    PublishPostsBean  postsTypeBean= new Gson().fromJson(s,PublishPostsBean.class);
                    onBaseDataListener.onNewData(postsTypeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }

            @Override
            public void onError(String s) {
                onBaseDataListener.onError(s);
            }
        });
    }
    /**
     * Only parm[0], the token, is read, so a one-element array is enough. The category tree comes
     * back as an IssueCategoryBean through the same parse-or-onError path as requestServerDataOne.
     */
    public void requestServerDataTwo(final OnBaseDataListener<IssueCategoryBean> onBaseDataListener, String... parm) {
        String token=parm[0];
        HashMap<String,String> hmap=new HashMap<>();
        hmap.put("token",token);
        OkHttpUtils.getInstance().getMap("https://www.ask-service.example/KKTsp/api/ask/treeCatalogList", hmap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String s) {
                try {
                    IssueCategoryBean  postsTypeBean= new Gson().fromJson(s,IssueCategoryBean.class);
                    onBaseDataListener.onNewData(postsTypeBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }
            @Override
            public void onError(String s) {
                onBaseDataListener.onError(s);
            }
        },activity);
    }
}

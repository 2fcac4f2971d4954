/*
 * Issues the community question-and-answer requests: paged question lists (filtered by category
 * and sort, by keyword, the user's own questions and the user's own answers), the category tree,
 * liking an answer, and the fav request for a question. All four list calls ask for 15 items per
 * page and parse into MaintainCommunityBean. The category tree parses into IssueCategoryBean, and
 * the like and fav calls return raw strings. Each Gson-parsing callback maps a parse failure to
 * "网络异常" and forwards server error codes unchanged. Every request carries the inherited activity,
 * though argument order varies between getMap and post02 overloads.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.IssueCategoryBean;
import com.bradarel.konka.more.bean.MaintainCommunityBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

/**
 * 功能描述：售后社区
 */

public class MaintainCommunityModule extends BaseModule<String, MaintainCommunityBean> {
    public MaintainCommunityModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<MaintainCommunityBean> onBaseDataListener, String... parm) {
        // parm must be {token, page, catalog_id, sortName, sortOrder}; fewer than five values
        // throws ArrayIndexOutOfBoundsException before any request.
        String token = parm[0];
        String page = parm[1];
        String catalog_id = parm[2];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("page",page);
        // Same fixed page size as getMyQuestion, getMaintainCommunity and getMyAnswer; callers
        // choose only the page number.
        hashMap.put("limit","15");
        hashMap.put("sortName",parm[3]);
        hashMap.put("sortOrder",parm[4]);
        // TextUtils.isEmpty treats null and "" alike, so either leaves the key out and the request
        // carries only token, page, limit and the two sort fields; a value such as "7" adds
        // catalog_id=7.
        if (!TextUtils.isEmpty(catalog_id)) {
            hashMap.put("catalog_id", catalog_id);
        }
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/questionList", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    MaintainCommunityBean maintainCommunityBean = new Gson().fromJson(data, MaintainCommunityBean.class);
                    onBaseDataListener.onNewData(maintainCommunityBean);
                } catch (Exception e) {
                    // The caller's error callback runs before the stack trace is printed, so a
                    // malformed body never surfaces as an exception on the caller's side.
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

    public void requestServerDataTwo(final OnBaseDataListener<IssueCategoryBean> onBaseDataListener, String... parm) {
        // Loads the category tree; only parm[0], the token, is read.
        String token = parm[0];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/treeCatalogList", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    IssueCategoryBean issueCategoryBean = new Gson().fromJson(data, IssueCategoryBean.class);
                    onBaseDataListener.onNewData(issueCategoryBean);
                } catch (Exception e) {
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        },activity);
    }

    /**
     * 点赞
     */
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // Sends the like as a GET with answer_id and token and returns the raw reply;
        // DetailsModule sends the same path through post02.
        String answer_id = parm[0];
        String token = parm[1];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("answer_id",answer_id);
        hashMap.put("token",token);
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/ding", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        },activity);
    }

    @Override
    public void requestServerDataString(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        // parm is {question_id, token}; the fav request goes out through post02 and the raw reply
        // is returned.
        String question_id = parm[0];
        String token = parm[1];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("question_id",question_id);
        hashMap.put("token",token);
        OkHttpUtils.getInstance().post02("https://api.example/KKTsp/api/ask/fav", hashMap, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        },activity);
    }
    //获取自己的问题
    public void getMyQuestion(final OnBaseDataListener<MaintainCommunityBean> onBaseDataListener, String... parm) {
        // parm is {token, page}; sorting is fixed to id descending rather than taken from parm.
        String token = parm[0];
        String page = parm[1];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("page",page);
        hashMap.put("limit","15");
        hashMap.put("sortName","id");
        hashMap.put("sortOrder","desc");
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/myQuestionList", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    MaintainCommunityBean maintainCommunityBean = new Gson().fromJson(data, MaintainCommunityBean.class);
                    onBaseDataListener.onNewData(maintainCommunityBean);
                } catch (Exception e) {
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }
    //获取相关问题
    public void getMaintainCommunity(final OnBaseDataListener<MaintainCommunityBean> onBaseDataListener, String... parm) {
        // parm is {token, keyword, page}, so page sits third here but second in
        // requestServerDataOne and the own-list calls.
        String token = parm[0];
        String keyword = parm[1];
        String page = parm[2];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("keyword",keyword);
        hashMap.put("page",page);
        hashMap.put("limit","15");


        // Uses the same list path as requestServerDataOne but sends keyword instead of catalog_id
        // and sends no sort fields.
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/questionList", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    MaintainCommunityBean maintainCommunityBean = new Gson().fromJson(data, MaintainCommunityBean.class);
                    onBaseDataListener.onNewData(maintainCommunityBean);
                } catch (Exception e) {
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }
    //获取自己的答案
    public void getMyAnswer(final OnBaseDataListener<MaintainCommunityBean> onBaseDataListener, String... parm) {
        // parm is {token, page}; like getMyQuestion it fixes the sort to id descending and parses
        // into the same MaintainCommunityBean type.
        String token = parm[0];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token",token);
        hashMap.put("page",parm[1]);

        hashMap.put("limit","15");
        hashMap.put("sortName","id");
        hashMap.put("sortOrder","desc");
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/myAnswerList", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    MaintainCommunityBean maintainCommunityBean = new Gson().fromJson(data, MaintainCommunityBean.class);
                    onBaseDataListener.onNewData(maintainCommunityBean);
                } catch (Exception e) {
                    onBaseDataListener.onError("网络异常");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

}

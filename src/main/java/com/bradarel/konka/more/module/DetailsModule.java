/*
 * Builds and sends the requests for one question and its answers: loading the question, adding an
 * answer, liking an answer, replying to an answer, and posting a combined question-and-answer
 * record as JSON to a second server. Each method reads positional strings from parm, packs them
 * into a map or JSON body, and hands it to the OkHttpUtils singleton. An inner listener forwards
 * each result to the caller's listener. Only the detail load parses its reply with Gson; the other
 * calls pass the raw response string through. Every request passes the inherited activity field.
 */
package com.bradarel.konka.more.module;

import android.app.Activity;

import com.google.gson.Gson;
import com.bradarel.konka.more.bean.QuestionDetailsBean;
import com.bradarel.konka.other.base.BaseModule;
import com.bradarel.konka.other.base.OnBaseDataListener;
import com.bradarel.konka.other.utils.OkHttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：问答详情
 */

public class DetailsModule extends BaseModule<String,QuestionDetailsBean> {
    public DetailsModule(Activity activity) {
        super(activity);
    }

    @Override
    public void requestServerDataOne(final OnBaseDataListener<QuestionDetailsBean> onBaseDataListener, String... parm) {
        // Expects parm as {id, token}; fewer than two values throws ArrayIndexOutOfBoundsException
        // before any request is sent.
        String id = parm[0];
        String token = parm[1];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("id",id);
        hashMap.put("token",token);
        OkHttpUtils.getInstance().getMap("https://api.example/KKTsp/api/ask/question", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                try {
                    // Any parse failure, such as a malformed body, is caught and reported to the
                    // caller as the fixed message "网络异常" rather than the server's own code.
                    QuestionDetailsBean questionDetailsBean = new Gson().fromJson(data, QuestionDetailsBean.class);
                    onBaseDataListener.onNewData(questionDetailsBean);
                } catch (Exception e) {
                    e.printStackTrace();
                    onBaseDataListener.onError("网络异常");
                }
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

    /**
     * Posts an answer to a question; parm must hold {question_id, content, token}, and the raw
     * response string reaches the caller unparsed.
     */
    public void requestServerDataTwo(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String question_id = parm[0];
        String content = parm[1];
        String token = parm[2];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("question_id",question_id);
        hashMap.put("content",content);
        hashMap.put("token",token);
        OkHttpUtils.getInstance().post02("https://api.example/KKTsp/api/ask/addAnswer", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

    /**
     * Likes an answer; parm must be {answer_id, token}, and the raw reply is forwarded as is.
     */
    public void requestServerDataThree(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String answer_id = parm[0];
        String token = parm[1];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("answer_id",answer_id);
        hashMap.put("token",token);
        // Passes the activity after the listener, selecting a different post02 overload from the
        // one the answer and reply calls use.
        OkHttpUtils.getInstance().post02("https://api.example/KKTsp/api/ask/ding", hashMap, new OnBaseDataListener<String>() {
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

    /**
     * Replies under an answer; parm is {answer_id, content, token}, mirroring requestServerDataTwo
     * but keyed on the answer instead of the question.
     */
    public void replyAnswer(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        String answer_id = parm[0];
        String content = parm[1];
        String token = parm[2];
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("answer_id",answer_id);
        hashMap.put("content",content);
        hashMap.put("token",token);

        OkHttpUtils.getInstance().post02("https://api.example/KKTsp/api/ask/addReply", hashMap, activity, new OnBaseDataListener<String>() {
            @Override
            public void onNewData(String data) {
                onBaseDataListener.onNewData(data);
            }

            @Override
            public void onError(String code) {
                onBaseDataListener.onError(code);
            }
        });
    }

    /**
     * Sends a nine-field record describing a question and one of its answers; parm needs at least
     * nine values, indices 0 to 3 for the question and 4 to 8 for the answer.
     */
    public void replyJlkf(final OnBaseDataListener<String> onBaseDataListener, String... parm) {
        try {

            String titleid = parm[0];//问题id
            String titlecontent = parm[1];//问题内容
            String titlelogo = parm[2];
            String titleuser = parm[3];

            String commentId = parm[4];//回复答案的id(答案是问题下面的某个答案)
            String commentTime = parm[5];//回复的时间
            String commentcontent = parm[6];//答案内容
            String commentLogo = parm[7];//答案图标
            String commentName = parm[8];//答案的人姓名

            JSONObject jsonObject=new JSONObject();

            jsonObject.put("titleid",titleid);
            jsonObject.put("titlecontent",titlecontent);
            jsonObject.put("titlelogo",titlelogo);
            jsonObject.put("titleuser",titleuser);

            jsonObject.put("commentId",commentId);
            jsonObject.put("commentTime",commentTime);
            jsonObject.put("commentcontent",commentcontent);
            jsonObject.put("commentLogo",commentLogo);
            jsonObject.put("commentName",commentName);

            // The body goes out as a JSON string through postJson instead of as a key-value map
            // like the other calls in this class.
            OkHttpUtils.getInstance().postJson("http://203.0.113.10:8088/app/kcomment/comment", jsonObject.toString(), activity, new OnBaseDataListener<String>() {
                @Override
                public void onNewData(String data) {
                    onBaseDataListener.onNewData(data);
                }

                @Override
                public void onError(String code) {
                    onBaseDataListener.onError(code);
                }

            });
        } catch (JSONException e) {
            // When a put fails, no request is sent and neither caller callback runs, so the caller
            // receives no result at all.
            e.printStackTrace();
        }
    }

}

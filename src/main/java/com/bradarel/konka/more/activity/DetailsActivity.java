/*
 * Shows one community question with its answers and their nested replies. The user can answer,
 * reply to an answer, like it, pass it to setCommentContent, or toggle the favourite. The activity
 * acts as the IDetailsView of DetailsPresenter, which pulls the id, token, input text and chosen
 * answer through the getters and calls back setQuestionDetailsData and the is...Success methods.
 * After a change the details reload and, depending on totype, an event tells the list that opened
 * this screen.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppState;
import com.bradarel.konka.R;
import com.bradarel.konka.more.bean.QuestionDetailsBean;
import com.bradarel.konka.more.event.MyQuestionEvent;
import com.bradarel.konka.more.event.MyRefreshMaintainEvent;
import com.bradarel.konka.more.module.MaintainCommunityModule;
import com.bradarel.konka.more.presenter.DetailsPresenter;
import com.bradarel.konka.more.view.IDetailsView;
import com.bradarel.konka.other.activity.BindingAccountActivity;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.base.OnBaseDataListener;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：问答详情。extras: id（问题id），totype（1 售后社区，2 我的问答，3 我的收藏，可缺省），
 * 回答、收藏成功后按 totype 通知来源列表（type 1 收藏变化，type 2 回答数加一）
 */

public class DetailsActivity extends CpBaseActivty implements IDetailsView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_answer_count)
    TextView tvAnswerCount;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.ll_answer)
    LinearLayout llAnswer;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * The question id from the extras; getId and gettitleid both return it, and it is null if the
     * extra is missing.
     */
    private String id;
    /**
     * Defaults to 0 when the extra is absent, and then postEvent sends nothing.
     */
    private int totype;
    private DetailsPresenter detailsPresenter;
    /**
     * Null until the first details arrive; the gettitle* getters and showCollect dereference it,
     * so they may run only after loading.
     */
    private QuestionDetailsBean questionDetailsBean;
    /** 被回复、点赞或提交自维的回答；null 时输入框提交的是回答 */
    private QuestionDetailsBean.AnswerListEntity answer;
    /**
     * Chooses replyAnswer over submitReview on commit; it is set by a reply tap and cleared only
     * when a later isAnswerSuccess reports success.
     */
    private boolean isReply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("问答详情");
        title.setLeftImage(R.mipmap.app_back);
        // The extras and the presenter are set up here, in initViews, which runs before initDatas
        // asks the presenter for details through getId.
        id = getIntent().getStringExtra("id");
        totype = getIntent().getIntExtra("totype", 0);
        detailsPresenter = new DetailsPresenter(this);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        detailsPresenter.getDetails();
    }

    @OnClick({R.id.tv_commit, R.id.img_collect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Empty or whitespace-only input only shows a toast and sends nothing.
                if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                    toast("请输入内容");
                } else if (isReply) {
                    detailsPresenter.replyAnswer();
                } else {
                    detailsPresenter.submitReview();
                }
                break;
            case R.id.img_collect:
                // The favourite toggle calls the module directly instead of going through the
                // presenter. The reply's result decides the path: "success" flips the local state,
                // "timeout" sends the user to rebind, anything else toasts the message. A parse
                // failure is only logged.
                new MaintainCommunityModule(this).requestServerDataString(new OnBaseDataListener<String>() {
                    @Override
                    public void onNewData(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            if ("success".equals(jsonObject.getString("result"))) {
                                // Details not loaded yet set the icon themselves when they arrive.
                                if (questionDetailsBean != null) {
                                    // Mirrors the toggle locally by swapping askFav between a
                                    // fresh empty entity and null, since showCollect reads only
                                    // whether it is null; for example, null becomes an entity and
                                    // the icon turns to collect_yes.
                                    questionDetailsBean.askFav = questionDetailsBean.askFav == null ? new QuestionDetailsBean.AskFavEntity() : null;
                                    showCollect();
                                }
                                toast(jsonObject.getString("message"));
                                // Type 1 tells the source list that a favourite changed.
                                postEvent(1);
                            } else if ("timeout".equals(jsonObject.getString("result"))) {
                                isTimeout(true);
                            } else {
                                toast(jsonObject.getString("message"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        toast(s);
                    }
                }, id, getToken());
                break;
        }
    }

    private void showCollect() {
        imgCollect.setImageResource(questionDetailsBean.askFav != null ? R.mipmap.collect_yes : R.mipmap.collect);
    }

    private void postEvent(int type) {
        // totype 1 posts MyRefreshMaintainEvent; 2 or 3 post MyQuestionEvent; any other value,
        // including the default 0, posts nothing.
        if (totype == 1) {
            MyRefreshMaintainEvent event = new MyRefreshMaintainEvent();
            event.setOperation(true);
            event.setType(type);
            EventBus.getDefault().post(event);
        } else if (totype == 2 || totype == 3) {
            MyQuestionEvent event = new MyQuestionEvent();
            event.setOperation(true);
            event.setType(type);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void setQuestionDetailsData(QuestionDetailsBean questionDetailsBean) {
        this.questionDetailsBean = questionDetailsBean;
        QuestionDetailsBean.AskQuestionEntity question = questionDetailsBean.getAskQuestion();
        // If the question is missing, the header texts are left as they were, but the favourite
        // icon and the answers are still rebuilt.
        if (question != null) {
            tvTitle.setText(question.getTitle());
            tvName.setText(question.getCreate_user_name() + "  " + question.getCreate_time());
            tvContent.setText(question.getContent());
            tvAnswerCount.setText("回答 " + question.getAnswer_count());
        }
        showCollect();
        // Every reload repeats the full answer list, so the old views are cleared first to keep
        // answers from appearing twice.
        llAnswer.removeAllViews();
        if (questionDetailsBean.getAnswerList() == null) {
            return;
        }
        for (final QuestionDetailsBean.AnswerListEntity entity : questionDetailsBean.getAnswerList()) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_details_answer, llAnswer, false);
            ((TextView) view.findViewById(R.id.tv_name)).setText(entity.getCreate_user_name());
            ((TextView) view.findViewById(R.id.tv_content)).setText(entity.getContent());
            ((TextView) view.findViewById(R.id.tv_time)).setText(entity.getCreate_time());
            TextView tvDing = (TextView) view.findViewById(R.id.tv_ding);
            tvDing.setText("赞 " + entity.getDing());
            tvDing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The answer is stored before calling the presenter so that getAnswerId and
                    // the getcomment* getters read the tapped answer.
                    answer = entity;
                    detailsPresenter.praiseAnswer();
                }
            });
            view.findViewById(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Enters reply mode: the hint names the answer's author and the next commit
                    // goes to replyAnswer.
                    answer = entity;
                    isReply = true;
                    etContent.setHint("回复 " + entity.getCreate_user_name());
                    showSoftKeyboard(etContent);
                }
            });
            view.findViewById(R.id.tv_jlkf).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    answer = entity;
                    detailsPresenter.setCommentContent();
                }
            });
            LinearLayout llReply = (LinearLayout) view.findViewById(R.id.ll_reply);
            if (entity.getReplyList() != null) {
                // Each reply is a plain TextView reading "name：content", added under its answer.
                for (QuestionDetailsBean.AnswerListEntity.ReplyListEntity reply : entity.getReplyList()) {
                    TextView tvReply = new TextView(this);
                    tvReply.setText(reply.getCreate_user_name() + "：" + reply.getContent());
                    llReply.addView(tvReply);
                }
            }
            llAnswer.addView(view);
        }
    }

    @Override
    public void isTimeout(boolean isTimeout) {
        // An expired community login clears the binding and token, opens the binding screen and
        // closes this one.
        if (isTimeout) {
            showToask("社区账号失效，请重新绑定！");
            AppState.getInstance().setBinding(false);
            AppState.getInstance().setToken("");
            openActivity(BindingAccountActivity.class);
            finish();
        }
    }

    @Override
    public void isQuestionSuccess(boolean isSuccess) {
        if (isSuccess) {
            // After an answer the input is cleared, the source list gets type 2 so it can raise
            // its answer count, and the details reload.
            toast("回答成功");
            etContent.setText("");
            postEvent(2);
            detailsPresenter.getDetails();
        }
    }

    @Override
    public void isAnswerSuccess(boolean isSuccess) {
        if (isSuccess) {
            // Every success reloads the details; if a reply was being written, the input and hint
            // are reset and commit goes back to answering.
            if (isReply) {
                etContent.setText("");
                etContent.setHint("写下你的回答");
                isReply = false;
            }
            detailsPresenter.getDetails();
        }
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getToken() {
        return AppState.getInstance().getToken();
    }

    @Override
    public String getContent() {
        return etContent.getText().toString().trim();
    }

    @Override
    public String getAnswerId() {
        // Null until an answer has been tapped; otherwise the id is turned into text, so 42
        // becomes "42".
        return answer == null ? null : "" + answer.getId();
    }

    @Override
    public String getReplyContent() {
        return etContent.getText().toString().trim();
    }

    @Override
    public String gettitleid() {
        return id;
    }

    @Override
    public String gettitlelogo() {
        return questionDetailsBean.getAskQuestion().getCreate_user_headimg();
    }

    @Override
    public String gettitleuser() {
        return questionDetailsBean.getAskQuestion().getCreate_user_name();
    }

    @Override
    public String gettitlecontent() {
        return questionDetailsBean.getAskQuestion().getContent();
    }

    @Override
    public String getcommentId() {
        // This and the other getcomment* getters need answer to be set, which happens only when
        // one of an answer's actions is tapped.
        return "" + answer.getId();
    }

    @Override
    public String getcommentTime() {
        return answer.getCreate_time();
    }

    @Override
    public String getcommentcontent() {
        return answer.getContent();
    }

    @Override
    public String getcommentLogo() {
        // Always an empty string; no avatar is sent for the answer.
        return "";
    }

    @Override
    public String getcommentName() {
        return answer.getCreate_user_name();
    }
}

/*
 * Feedback screen. The user types a description and taps commit. When the trimmed text is empty, a
 * prompt asks for input. Otherwise a FeedBackPresenter, built with this activity as its view, is
 * asked to fetch data. On success the presenter calls back here: a confirmation toast shows and
 * the screen closes.
 */
package com.bradarel.konka.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.more.presenter.FeedBackPresenter;
import com.bradarel.konka.more.view.IFeedBackView;
import com.bradarel.konka.other.base.CpBaseActivty;

/**
 * 功能描述：意见反馈
 */

public class FeedBackActivity extends CpBaseActivty implements IFeedBackView {
    @BindView(R.id.et_description)
    EditText etDescription;

    private FeedBackPresenter feedBackPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding has to come before the init calls and any click, because the commit handler
        // reads etDescription through getDescription.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("意见反馈");
        title.setLeftImage(R.mipmap.app_back);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // The presenter is created once here, so a commit tap always has a presenter to call.
        feedBackPresenter = new FeedBackPresenter(this);
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
        // Input made only of spaces counts as empty, because getDescription trims before this
        // check.
        if (TextUtils.isEmpty(getDescription())) {
            toast("请输入反馈内容");
            return;
        }
        feedBackPresenter.getData();
    }

    @Override
    public String getDescription() {
        return etDescription.getText().toString().trim();
    }

    @Override
    public void onFeedBackSuccess() {
        toast("提交成功");
        finish();
    }
}

/*
 * Screen where the user enters a community account name, password and sid, then taps bind. The tap
 * checks that the two required fields are filled and hands off to BindingAccountPresenter, which
 * was given this activity as its IBindingAccountView. The outcome returns through setSuccess,
 * which closes the screen only on success.
 */
package com.bradarel.konka.other.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.presenter.BindingAccountPresenter;
import com.bradarel.konka.other.view.IBindingAccountView;

/**
 * 功能描述：绑定售后社区账号。成功后 AppState 记下 token，关闭本页
 */

public class BindingAccountActivity extends CpBaseActivty implements IBindingAccountView {
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_sid)
    EditText etSid;

    private BindingAccountPresenter bindingAccountPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_account);
        ButterKnife.bind(this);
        // initViews runs before the others because it attaches the title bar that it then
        // configures.
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("绑定社区账号");
        title.setLeftImage(R.mipmap.app_back);
    }

    @Override
    protected void initEvents() {
    }

    @Override
    protected void initDatas() {
        // Created in initDatas during onCreate, so the presenter exists before any click can reach
        // onViewClicked.
        bindingAccountPresenter = new BindingAccountPresenter(this);
    }

    @OnClick(R.id.tv_binding)
    public void onViewClicked() {
        // Only name and password are required. The sid is not checked, so binding can go ahead
        // with an empty sid.
        if (TextUtils.isEmpty(getUserName()) || TextUtils.isEmpty(getPassword())) {
            toast("请输入账号和密码");
            return;
        }
        bindingAccountPresenter.gotoBinding();
    }

    @Override
    public String getSid() {
        // Every getter trims its value, so input made only of spaces counts as empty in the check
        // in onViewClicked.
        return etSid.getText().toString().trim();
    }

    @Override
    public String getUserName() {
        return etUserName.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public void setSuccess(boolean isSuccess) {
        // Only success is acted on here. A false result leaves the screen open with the entered
        // values intact.
        if (isSuccess) {
            toast("绑定成功");
            finish();
        }
    }
}

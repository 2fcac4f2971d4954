/*
 * Login screen that keeps the login button enabled only while both the account and password fields
 * hold text. It prefills those fields from the saved login in AppState when that is flagged. When
 * the "is_login_again" preference is set, it shows a one-time notice chosen by the "outType"
 * extra. A click hands off to LoginPresenter, which reads the credentials back through getUserCode
 * and getUserPwd and reports through isLoginSuccess. The order in onCreate matters: views must be
 * bound before initViews reads them, and the presenter must exist before the button can be
 * clicked.
 */
package com.bradarel.konka.other.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.AppState;
import com.bradarel.konka.MainActivity;
import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.presenter.LoginPresenter;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.PrefUtils;
import com.bradarel.konka.other.utils.StatusBarUtil;
import com.bradarel.konka.other.view.ILoginView;
import com.bradarel.konka.other.widget.ClearEditText;

public class LoginActivity extends CpBaseActivty implements TextWatcher, ILoginView
{

    @BindView(R.id.edt_account) ClearEditText mEdtAccount;
    @BindView(R.id.edt_psw) EditText mEdtPsw;
    @BindView(R.id.tv_login) TextView mTvLogin;
    private LoginPresenter loginPresenter;

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding has to happen first, because initViews dereferences mEdtAccount, mEdtPsw and
        // mTvLogin straight away.
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override protected void initViews()
    {
        StatusBarUtil.setOiStatusBarColor(this);
        //**********************登录页面的操作***********************
        if (mEdtAccount.getText().toString().isEmpty() || mEdtPsw.getText().toString().isEmpty()) {
            mTvLogin.setEnabled(false);
        } else {
            mTvLogin.setEnabled(true);
        }
        // The stored LoginBean is read only when the save flag is set, and its data must then be
        // non-null, or the calls below throw.
        if (AppState.getInstance().isSaveUserLogin()) {
            mEdtAccount.setText(AppState.getInstance().getLoginInfo().data.userCode);
            mEdtPsw.setText(AppState.getInstance().getLoginInfo().data.pwd);
            // The check runs again because the TextWatcher is only attached later in initEvents,
            // so these setText calls don't trigger onTextChanged.
            if (mEdtAccount.getText().toString().isEmpty() || mEdtPsw.getText().toString().isEmpty()) {
                mTvLogin.setEnabled(false);
            } else {
                mTvLogin.setEnabled(true);
            }
        }
        //**********************登录页面的操作***********************
        boolean isLoginAgain = PrefUtils.getBoolean(this, "is_login_again", false);
        if (isLoginAgain) {
            // Only "1", "2" or "3" picks a dialog message; null or any other value shows nothing,
            // but the flag is still cleared below.
            String outTyps = getIntent().getStringExtra("outType");
            if ("1".equals(outTyps)) {
                DialogUtils.showClearCacheDialog(this, "账号在其他设备登录，请重新登录", "确定", new DialogUtils.onCommitListener()
                {
                    // The confirm callback is empty, so tapping the button only closes the notice
                    // and nothing else runs.
                    @Override public void onCommit()
                    {
                    }
                });
            } else if ("2".equals(outTyps)) {
                DialogUtils.showClearCacheDialog(this, "您的密码已被修改，请输入修改后的密码重新进行登录", "确定", new DialogUtils.onCommitListener()
                {
                    @Override public void onCommit()
                    {
                    }
                });
            } else if ("3".equals(outTyps)) {
                DialogUtils.showClearCacheDialog(this, "你的身份已过期,请重新登录", "确定", new DialogUtils.onCommitListener()
                {
                    @Override public void onCommit()
                    {
                    }
                });
            }
            // Clearing the flag makes the notice appear once per forced logout instead of on every
            // later visit.
            PrefUtils.setBoolean(this, "is_login_again", false);
        }
    }

    @Override protected void initEvents()
    {
        // One watcher serves both fields, since onTextChanged checks both fields whichever one
        // changed.
        mEdtAccount.addTextChangedListener(this);
        mEdtPsw.addTextChangedListener(this);
    }

    @Override protected void initDatas()
    {
        loginPresenter = new LoginPresenter(this);
    }


    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // For example, account "abc" with an empty password disables the button, and typing any
        // password character enables it; whitespace counts as text.
        if (mEdtAccount.getText().toString().isEmpty() || mEdtPsw.getText().toString().isEmpty()) {
            mTvLogin.setEnabled(false);
        } else {
            mTvLogin.setEnabled(true);
        }
    }

    @Override public void afterTextChanged(Editable s)
    {

    }

    /**
     * The presenter pulls the credentials through these getters as untrimmed text at the moment of
     * the call.
     */
    @Override public String getUserCode()
    {
        return mEdtAccount.getText().toString();
    }

    @Override public String getUserPwd()
    {
        return mEdtPsw.getText().toString();
    }

    /**
     * The isSuccess argument is not read: this sets the save-login flag, opens MainActivity, and
     * finishes so Back does not return here.
     */
    @Override public void isLoginSuccess(boolean isSuccess)
    {
        AppState.getInstance().setIsSaveUserLogin(true);
        openActivity_(MainActivity.class);
        finish();
    }

    @OnClick(R.id.tv_login)
    public void onViewClicked()
    {
        loginPresenter.login();
    }
}

/*
 * Login screen contract that supplies the entered user code and password, then receives whether
 * login succeeded.
 */
package com.bradarel.konka.other.view;

import com.bradarel.konka.other.base.IView;

public interface ILoginView extends IView {
    /**
     * 用户名(string)、密码（string）
     */
    public String getUserCode();
    public String getUserPwd();
    public void isLoginSuccess(boolean isSuccess);
}

/*
 * Account-binding screen contract that supplies the sid, user name and password, then receives a
 * success flag.
 */
package com.bradarel.konka.other.view;

import com.bradarel.konka.other.base.IView;

public interface IBindingAccountView extends IView {

    public String getSid();

    public String getUserName();

    public String getPassword();

    public void setSuccess(boolean isSuccess);

}

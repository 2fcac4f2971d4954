/*
 * Callbacks a presenter can make on its screen: get a context, show a toast from text or a
 * resource id, show a dialog, navigate, finish, or report no network.
 */
package com.bradarel.konka.other.base;

import android.content.Context;

public interface IView {
    public Context getMyContext();
    public void showToask(String info);
    public void showDialog(String info);
    public void showToask(int id);
    public void toResult(int requestCode);
    public void FinishActivity();
    public void toOtherActivity(Class<?> cls);
    public void noNet();
}

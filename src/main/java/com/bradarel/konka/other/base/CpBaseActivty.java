/*
 * Shared base for every screen. It tracks each activity with AppManager from onCreate to
 * onDestroy, and listens for connectivity broadcasts for its whole life, reporting them through
 * onNetChange. It keeps at most one loading dialog. It implements the IView, title-bar and
 * TextWatcher callbacks with defaults that subclasses may override. A subclass's onCreate must
 * call super first, so that activity, handler and the receiver exist before its own init methods
 * run.
 */
package com.bradarel.konka.other.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.bradarel.konka.other.event.OnTitleEvent;
import com.bradarel.konka.other.utils.AppManager;
import com.bradarel.konka.other.utils.DialogUtils;
import com.bradarel.konka.other.utils.NetUtil;
import com.bradarel.konka.other.widget.TitleView;

/**
 * Base of the app's activities. Subclasses set their content view, bind ButterKnife and call
 * initViews, initEvents and initDatas themselves; supportTitle / supportTitleStatus then put the
 * title bar above that content. Subclasses register with EventBus themselves.
 */
public abstract class CpBaseActivty extends AppCompatActivity implements IView, OnTitleEvent, TextWatcher {

    /**
     * Set to this in onCreate; null before that.
     */
    protected Activity activity;
    /**
     * Created in onCreate, so it uses the main thread's looper and work posted to it runs on the
     * main thread.
     */
    protected Handler handler;
    /**
     * Null until supportTitle or supportTitleStatus attaches the bar. A subclass must attach the
     * bar before calling methods on title, as initViews in the screens here does.
     */
    protected TitleView title;
    /**
     * The one tracked loading dialog, kept by showDialog and cleared by dismissDialog.
     */
    private Dialog loadingDialog;

    private final BroadcastReceiver netReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // CONNECTIVITY_ACTION is a sticky broadcast, so registering also delivers the current
            // state right away, and onNetChange runs soon after onCreate.
            onNetChange(NetUtil.getNetWorkStatus(context));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        handler = new Handler();
        AppManager.activityCreated(this);
        // Registered in onCreate and unregistered in onDestroy, so the receiver lives as long as
        // the activity, not only while the activity is visible.
        registerReceiver(netReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(netReceiver);
        // Dismissing here stops a showing dialog from outliving the window it belongs to.
        dismissDialog();
        AppManager.activityDestroyed(this);
        // super.onDestroy runs last, so the cleanup above still works on a live activity.
        super.onDestroy();
    }

    protected abstract void initViews();

    protected abstract void initEvents();

    protected abstract void initDatas();

    /**
     * Puts the title bar above the content view that is already set.
     */
    public void supportTitle(boolean support) {
        // The null check means repeated calls attach only one bar. Passing false does nothing and
        // never removes a bar.
        if (support && title == null) {
            title = TitleView.attach(this, this, false);
        }
    }

    /**
     * As supportTitle, for screens drawn under a translucent status bar: the bar is padded by the
     * status bar's height.
     */
    public void supportTitleStatus(boolean support) {
        // Shares the null check with supportTitle, so whichever of the two runs first decides
        // whether the bar gets status-bar padding.
        if (support && title == null) {
            title = TitleView.attach(this, this, true);
        }
    }

    @Override
    public void onLeftClick(View v) {
        // By default the left title button closes the screen; a subclass overrides this to do
        // something else.
        finish();
    }

    @Override
    public void onCenterClick(View v) {
    }

    @Override
    public void onRightClick(View v) {
    }

    /**
     * 1 WiFi, 0 mobile data, -1 no network.
     */
    public void onNetChange(int netMobile) {
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Same effect as openActivity(cls), with no extras.
     */
    public void openActivity_(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void openActivityForResult(Class<?> cls, int requestCode) {
        openActivityForResult(cls, requestCode, null);
    }

    public void openActivityForResult(Class<?> cls, int requestCode, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToask(String info) {
        toast(info);
    }

    @Override
    public void showToask(int id) {
        toast(getString(id));
    }

    public void showDialog(Context context) {
        // A call while the dialog is showing is ignored, so overlapping requests share one dialog.
        // A dismissed or never-shown dialog is replaced by a new one.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = DialogUtils.showLoadingDialog(context);
        }
    }

    @Override
    public void showDialog(String info) {
        // The info text is not shown; the same plain loading dialog appears whatever is passed.
        showDialog(this);
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The reference is cleared even when the dialog was not showing, so the next showDialog
        // always builds a fresh one.
        loadingDialog = null;
    }

    public void hideSoftKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(EditText editText) {
        // Focus is requested first because the input method shows only for the focused view.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public int getDisplayWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * IView users receive this activity as their Context.
     */
    @Override
    public Context getMyContext() {
        return this;
    }

    @Override
    public void toResult(int requestCode) {
    }

    @Override
    public void FinishActivity() {
        finish();
    }

    @Override
    public void toOtherActivity(Class<?> cls) {
        openActivity(cls);
    }

    /**
     * Shows a fixed notice; a subclass overrides this for other handling.
     */
    @Override
    public void noNet() {
        toast("网络不可用，请检查网络设置");
    }

    /**
     * The three watcher callbacks are empty, so a subclass passed as a TextWatcher overrides only
     * those it uses.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}

/*
 * Fragment counterpart of CpBaseActivty. It keeps the view built by onCreateRootView in rootView,
 * implements the IView callbacks against the host activity, and holds at most one loading dialog,
 * which it dismisses when its view is destroyed. The toast, dialog and finish paths check for a
 * missing host, because a detached fragment has no activity.
 */
package com.bradarel.konka.other.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bradarel.konka.other.utils.DialogUtils;

/**
 * Base of the app's fragments. onCreateView returns what onCreateRootView built (subclasses may
 * build their view themselves and ignore it).
 */
public abstract class CpBaseFragment extends Fragment implements IView {

    /**
     * Replaced on every onCreateView, so it holds the latest view; nothing clears it after
     * onDestroyView.
     */
    protected View rootView;
    /**
     * Created with the fragment, on the looper of the thread that constructs it.
     */
    protected Handler handler = new Handler();
    private Dialog loadingDialog;

    public abstract View onCreateRootView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever onCreateRootView returns, null included, becomes the fragment's view.
        rootView = onCreateRootView(inflater, container);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The dialog belongs to the activity's window, so it closes along with this view; the next
        // showDialog builds a new one.
        dismissDialog();
        super.onDestroyView();
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        // The Intent is built from the host activity, so this needs an attached fragment.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toast(String msg) {
        // A toast requested after detaching is dropped, since there is no host to show it in.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showToask(String info) {
        toast(info);
    }

    @Override
    public void showToask(int id) {
        // getString reads the host's resources, so this needs an attached fragment.
        toast(getString(id));
    }

    /**
     * A fragment that is not attached yet (a pager's page that becomes visible before it is added)
     * passes no context: then no dialog is shown.
     */
    public void showDialog(Context context) {
        // Besides the null context, a dialog that is already showing is kept, so overlapping
        // requests share it.
        if (context != null && (loadingDialog == null || !loadingDialog.isShowing())) {
            loadingDialog = DialogUtils.showLoadingDialog(context);
        }
    }

    @Override
    public void showDialog(String info) {
        // Passes the host activity, which is null while detached; in that case showDialog(Context)
        // shows nothing.
        showDialog(getActivity());
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public Context getMyContext() {
        // Null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void toResult(int requestCode) {
    }

    @Override
    public void FinishActivity() {
        // Finishes the whole host activity, not just this fragment; nothing happens while
        // detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void toOtherActivity(Class<?> cls) {
        openActivity(cls);
    }

    @Override
    public void noNet() {
        toast("网络不可用，请检查网络设置");
    }
}

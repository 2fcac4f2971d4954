/*
 * Builds dialogs and popups on demand from a Context and hands the user's choice back through the
 * small callback interfaces declared here. Most of them are fire-and-forget. showCheckOrder,
 * showLoadingDialog and showTopDialog return their window so the caller can close it. The SMS-code
 * flow is the only part with state: the static codeButton and codeTimer tie together
 * showCheckOrder, startTimer and cancelTimer. startTimer must therefore follow a showCheckOrder
 * call, and it acts on the most recently shown code dialog.
 */
package com.bradarel.konka.other.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bradarel.konka.R;
import com.bradarel.konka.sparepart.adapter.DialogAdapter;

import java.util.List;

/**
 * The app's dialogs: confirmations, notices, pick-one lists, the drop-down filter under a bar,
 * the success tip, the buyer's SMS-code check and the loading dialog.
 */
public class DialogUtils {

    /**
     * Get-code button of the most recent showCheckOrder dialog; set there and counted down on by
     * startTimer.
     */
    private static TextView codeButton;
    /**
     * The running countdown, if any; cancelTimer stops it and resets it to null, so at most one
     * runs.
     */
    private static CountDownTimer codeTimer;

    public interface onCommitListener {
        void onCommit();
    }

    public interface onReasonListener {
        void onReason(String reason);
    }

    /**
     * Like onReasonListener, but also receives the index of the row picked.
     */
    public interface onReasonListener02 {
        void onReason(String reason, int pos);
    }

    public interface DialogBack {
        void clickOK();

        void clickNO();
    }

    /**
     * getCode is only called for a phone that StringUtil.isMobile accepts, and setCommit only with
     * a non-empty code.
     */
    public interface onCheckOrder {
        void setCommit(String phone, String code);

        void getCode(String phone);
    }

    public interface onChoosePicListener {
        void onChooseCamera();

        void onChoosePhone();
    }

    /**
     * A question with 取消 and the given button, which calls onCommit.
     */
    public static void showSettingTipDialog(Context context, String msg, String okText, final onCommitListener listener) {
        // 取消 has a null listener, so it only closes the dialog; back or a tap outside also closes
        // it without calling onCommit.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCommit();
                    }
                })
                .show();
    }

    /**
     * A notice with one button, which calls onCommit; it can't be dismissed otherwise.
     */
    public static void showClearCacheDialog(Context context, String msg, String okText, final onCommitListener listener) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCommit();
                    }
                })
                .show();
    }

    /**
     * A titled message with the given button (clickOK) and 取消 (clickNO).
     */
    public static void showSettingTipDialogContent02(Context context, String title, String content, String okText, final DialogBack back) {
        // Not cancelable, so the dialog closes only through one of the two buttons, and exactly
        // one callback runs.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        back.clickNO();
                    }
                })
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        back.clickOK();
                    }
                })
                .show();
    }

    /**
     * Delegates to showReasonDialog2 and drops the position.
     */
    public static void showReasonDialog(Context context, final List<String> list, final onReasonListener listener) {
        showReasonDialog2(context, list, new onReasonListener02() {
            @Override
            public void onReason(String reason, int pos) {
                listener.onReason(reason);
            }
        });
    }

    /**
     * Pick one entry of the list.
     */
    public static void showReasonDialog2(Context context, final List<String> list, final onReasonListener02 listener) {
        new AlertDialog.Builder(context)
                .setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onReason(list.get(which), which);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The adapter's entries in a drop-down under the anchor (a filter bar).
     */
    public static PopupWindow showTopDialog(Context context, DialogAdapter adapter, View anchor) {
        // A white RecyclerView built in code. Selection is handled by the adapter's own clicks,
        // and nothing here closes the popup, so callers keep the returned PopupWindow to dismiss
        // it.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        list.setBackgroundColor(0xFFFFFFFF);
        // Full width, and only as tall as its rows need.
        PopupWindow popupWindow = new PopupWindow(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        popupWindow.setFocusable(true);
        // With focusable and outside-touchable set, back or a tap outside the popup closes it.
        popupWindow.setOutsideTouchable(true);
        // Shown directly below the anchor's bottom-left corner.
        popupWindow.showAsDropDown(anchor);
        return popupWindow;
    }

    /**
     * A success tip with an icon, closed by itself after a moment.
     */
    public static void showOrderTipDialog(Context context, String msg, int iconRes, Handler handler) {
        // Inflated with a null parent, so the Dialog, not the layout root's parameters, decides
        // the size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_order_tip, null);
        ((ImageView) view.findViewById(R.id.iv_dialog_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_dialog_msg)).setText(msg);
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        dialog.show();
        // Closes after 1500 ms on the caller's handler; the isShowing check skips a dialog the
        // user already closed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 1500);
    }

    /**
     * The buyer's phone (pre-filled) and the SMS code: 获取验证码 calls getCode, 确定 calls
     * setCommit. The caller dismisses the returned dialog when the code is accepted.
     */
    public static Dialog showCheckOrder(final Context context, String phone, final onCheckOrder listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_check_order, null);
        final EditText etPhone = (EditText) view.findViewById(R.id.et_dialog_phone);
        final EditText etCode = (EditText) view.findViewById(R.id.et_dialog_code);
        // The phone is pre-filled but editable; getCode and setCommit receive whatever the field
        // holds when tapped.
        etPhone.setText(phone);
        // Stops any countdown from an earlier code dialog before this dialog's button replaces
        // codeButton.
        cancelTimer();
        codeButton = (TextView) view.findViewById(R.id.tv_dialog_get_code);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An invalid number only shows a toast; no code is requested.
                if (!StringUtil.isMobile(etPhone.getText().toString())) {
                    Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Sending the code is the caller's job; once it has been sent, the caller calls
                // startTimer.
                listener.getCode(etPhone.getText().toString());
            }
        });
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(view);
        view.findViewById(R.id.tv_dialog_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; whether the code is right is decided by the
                // caller.
                if (TextUtils.isEmpty(etCode.getText().toString())) {
                    Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                listener.setCommit(etPhone.getText().toString(), etCode.getText().toString());
            }
        });
        // Dismissing stops the countdown, so it doesn't keep ticking on a closed dialog's button.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                cancelTimer();
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * After a code was sent: 获取验证码 waits 60 s before it can be asked again.
     */
    public static void startTimer() {
        // No code dialog has been shown yet, so there is nothing to count down.
        if (codeButton == null) {
            return;
        }
        // A second call restarts at 60 s instead of leaving two timers writing the same label.
        cancelTimer();
        // Captured locally so the ticks keep writing to this button even if a later showCheckOrder
        // replaces codeButton.
        final TextView button = codeButton;
        button.setEnabled(false);
        // 60000 ms in 1000 ms ticks; the remaining time is truncated to whole seconds, so 42800 ms
        // left shows 42秒后重发.
        codeTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                button.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                button.setText("获取验证码");
            }
        }.start();
    }

    /**
     * Does nothing when no countdown is running.
     */
    private static void cancelTimer() {
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
    }

    /**
     * 拍照 (onChoosePhone) or 从相册选择 (onChooseCamera), as the caller opens the camera in
     * onChoosePhone and the album in onChooseCamera.
     */
    public static void showUploadDialog(Context context, final onChoosePicListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            listener.onChoosePhone();
                        } else {
                            listener.onChooseCamera();
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * The loading dialog of the screens' requests.
     */
    public static Dialog showLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.dialog_loading);
        // Back closes the dialog but a tap outside doesn't; closing it doesn't cancel the request,
        // whose reply still reaches its listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
}

/*
 * Part of the AndroidPicker stand-in (cn.qqtheme.framework), written from the app's callers: the
 * dialog the pickers share. It slides up from the bottom with a top bar (cancel, title, submit) over
 * a row of WheelViews, and takes the look the callers set. Submit hands the wheels' choice to the
 * picker's listener. A blank button text leaves the button blank; it still answers a tap and is
 * described as 取消/确定 for accessibility.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

public abstract class WheelDialog {
    protected final Activity activity;
    private int animationStyle;
    private int topHeight = 40;
    private int textSize = 16;
    private int textColor = 0xFF333333;
    private int lineColor = 0xFFCCCCCC;
    private int backgroundColor = 0xFFFFFFFF;
    private int titleTextSize = 16;
    private int submitTextSize = 15;
    private int cancelTextSize = 15;
    private int submitTextColor = 0xFF1E88E5;
    private int cancelTextColor = 0xFF888888;
    private String titleText = "";
    private String submitText = "确定";
    private String cancelText = "取消";
    private View titleView;

    protected WheelDialog(Activity activity) {
        this.activity = activity;
    }

    /** The wheels, filled from the picker's current choice. */
    protected abstract List<WheelView> makeWheels();

    /** Tells the listener what the wheels show. */
    protected abstract void onSubmit();

    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    /** Height of the top bar in dp. */
    public void setTopHeight(int topHeight) {
        this.topHeight = topHeight;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public void setTitleTextSize(int titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setSubmitText(String submitText) {
        this.submitText = submitText;
    }

    public void setSubmitTextSize(int submitTextSize) {
        this.submitTextSize = submitTextSize;
    }

    public void setSubmitTextColor(int submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setCancelTextSize(int cancelTextSize) {
        this.cancelTextSize = cancelTextSize;
    }

    public void setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
    }

    protected WheelView newWheel() {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColor);
        WheelView.LineConfig config = new WheelView.LineConfig();
        config.setColor(lineColor);
        wheel.setLineConfig(config);
        wheel.setOffset(2);
        return wheel;
    }

    private TextView text(String text, int size, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void show() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);

        LinearLayout top = new LinearLayout(activity);
        int buttonWidth = (int) (64 * density);
        TextView cancel = text(cancelText, cancelTextSize, cancelTextColor);
        cancel.setContentDescription("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        top.addView(cancel, new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        View title = titleView != null ? titleView : text(titleText, titleTextSize, textColor);
        if (title.getParent() != null) {
            ((ViewGroup) title.getParent()).removeView(title);
        }
        top.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        TextView submit = text(submitText, submitTextSize, submitTextColor);
        submit.setContentDescription("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dialog.dismiss();
            }
        });
        top.addView(submit, new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (topHeight * density)));

        LinearLayout wheels = new LinearLayout(activity);
        for (WheelView wheel : makeWheels()) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (animationStyle != 0) {
            window.setWindowAnimations(animationStyle);
        }
        dialog.show();
    }
}

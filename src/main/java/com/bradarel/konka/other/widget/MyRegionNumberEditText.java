/*
 * Provides an EditText that pulls a typed number back into optional minimum and maximum bounds one
 * second after typing stops. A bound left at -1 is treated as unset. The `setMinMaxListenter`
 * method must be called to attach the watcher. From then on, each edit restarts a one-shot 1000 ms
 * Timer. When the timer fires, its task messages a Handler, which parses the text, shows a toast
 * for an out-of-range value and replaces the text with the broken bound.
 */
package com.bradarel.konka.other.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class MyRegionNumberEditText extends EditText {
    private Context context;
    /**
     * -1 means "no bound", so -1 itself cannot be used as a real limit.
     */
    private double minDouble = -1;
    private double maxDouble = -1;

    public MyRegionNumberEditText(Context context) {
        super(context);
        this.context = context;

    }

    public MyRegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

    }

    public MyRegionNumberEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setMinDouble(double minDouble) {
        this.minDouble = minDouble;
    }

    public void setMaxDouble(double maxDouble) {
        this.maxDouble = maxDouble;
    }

    public void setMinMaxListenter() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stopping and restarting resets the one-second delay. Typing "1", "12" and "125"
                // in quick succession produces one check, after the last key.
                if (maxDouble != -1 || minDouble != -1) {
                    stopTimer();
                    startTimer();
                }
            }
        });
    }

    /**
     * A no-argument Handler binds to the looper of the thread creating the view, normally the UI
     * thread, so `setText` and Toast run there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String price = getText().toString();
            if (!TextUtils.isEmpty(price)) {
                double value;
                try {
                    value = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    // Text that does not parse, such as "-" or ".", becomes NaN. Every comparison
                    // with NaN is false, so such text is left alone.
                    value = Double.NaN;
                }
                if (minDouble != -1 && value < minDouble) {
                    Toast.makeText(context, "输入数值小于" + minDouble, Toast.LENGTH_SHORT).show();
                    // For example, with min 0.5, typing "0.1" shows the toast and sets "0.5" with
                    // the caret at the end. This `setText` fires the watcher again and starts a
                    // new timer.
                    setText(minDouble + "");
                    setSelection((minDouble + "").length());
                }
                if (maxDouble != -1 && value > maxDouble) {
                    Toast.makeText(context, "输入数值大于" + maxDouble, Toast.LENGTH_SHORT).show();
                    setText(maxDouble + "");
                    setSelection((maxDouble + "").length());
                }
            }
            // This also cancels the timer just started by a corrective `setText`, so the clamped
            // value is not checked a second time.
            stopTimer();
        }
    };
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Only one timer is ever pending. The watcher calls `stopTimer` first, so every edit gets a
     * fresh one-second delay.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new Timer();
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The TimerTask runs on the Timer's background thread, so it only sends a
                    // message instead of touching the view.
                    handler.sendEmptyMessage(0);
                }
            };
            timer.schedule(timerTask, 1000);
        }
    }

    /**
     * Clearing both references lets the next `startTimer` pass its null check and create a new
     * one-shot timer.
     */
    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }
}

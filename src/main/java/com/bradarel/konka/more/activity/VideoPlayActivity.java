/*
 * Plays a video whose address comes from the starting intent, through two players: gsyVideo gets
 * the address at once and has its own full-screen and back buttons, while myVideo receives it on
 * the first center-play tap and is driven by this activity's controls. Playback callbacks from
 * myVideo and messages on the shared handler update the seek bar, time labels and buttons, and a
 * one-second Timer hides the bottom panel about three seconds after it is shown. setfullSreen
 * flips between portrait and landscape full screen, and back presses leave landscape before
 * finishing.
 */
package com.bradarel.konka.more.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradarel.konka.R;
import com.bradarel.konka.other.base.CpBaseActivty;
import com.bradarel.konka.other.utils.ClickUtils;
import com.bradarel.konka.other.utils.MyGSYVjdeoView;
import com.bradarel.konka.other.utils.MyVideoSurfaceView;

import java.util.Timer;
import java.util.TimerTask;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;
import static android.content.res.Configuration.ORIENTATION_PORTRAIT;

public class VideoPlayActivity extends CpBaseActivty {

    @BindView(R.id.img_play)
    ImageView imgPlay;
    @BindView(R.id.tv_currentTime)
    TextView tvCurrentTime;
    @BindView(R.id.sbar_progress)
    SeekBar sbarProgress;
    @BindView(R.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R.id.img_full_shrink)
    ImageView imgFullShrink;
    @BindView(R.id.my_video)
    MyVideoSurfaceView myVideo;
    @BindView(R.id.img_centerPlay)
    ImageView imgCenterPlay;
    @BindView(R.id.ll_playMessage)
    LinearLayout llPlayMessage;
    @BindView(R.id.pro_buffer)
    ProgressBar proBuffer;
    @BindView(R.id.rl_top)
    RelativeLayout rlTitle;
    @BindView(R.id.gsy_video)
    MyGSYVjdeoView gsyVideo;

    /**
     * Flips on every press of either play button; the screen receiver reads it to decide whether
     * to call startMedia when the screen turns off or is unlocked.
     */
    private boolean isBtnPlay;
    /*
    * 消失时间默认3S
    * */
    private int timeMessage = 3;
    /**
     * Non-null only while the auto-hide countdown runs; startTimerMessage creates a timer only
     * when this is null, so repeated starts never stack.
     */
    private Timer timerMessage;
    /**
     * The current countdown task; a tick whose task has been replaced or cleared returns without
     * counting.
     */
    private TimerTask timerTaskMessage;
    private String videoPath;
    private boolean isBuffer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        initViews();
        initEvents();
        initDatas();
    }

    @Override
    protected void initViews() {
        supportTitleStatus(true);
        title.setTitleText("播放视频");
        title.setLeftImage(R.mipmap.app_back);
        int type=getIntent().getExtras().getInt("type");
        gsyVideo.setEnlargeImageRes(R.mipmap.full_screen);
        gsyVideo.setShrinkImageRes(R.mipmap.shrink_screen);
       if(type==1){
           videoPath = "file://" + getIntent().getExtras().getString("url");
           gsyVideo.setUp(videoPath, false, "视频");
       }else{
           videoPath=getIntent().getExtras().getString("url");
           gsyVideo.setUp(videoPath, false, "视频");
       }
        gsyVideo.getFullscreenButton().setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                // Read before setfullSreen requests the change, so toFull is true when the tap
                // starts in portrait and the player is going full screen.
                boolean toFull = getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT;
                setfullSreen();
                gsyVideo.setIfCurrentIsFullscreen(toFull);
            }
        });
        gsyVideo.onVideoSizeChanged();
        gsyVideo.getBackButton().setOnClickListener(new ClickUtils.OnClickListener() {
            @Override
            public void onClick(View v, int type, int pos, int child) {
                if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                    setfullSreen();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void initEvents() {
        //给视频绑定事件
        myVideo.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Each touch toggles the panel; showing it through btnVisibility(2) restarts the
                // three-second countdown, and returning false leaves the touch unconsumed.
                if (llPlayMessage.getVisibility() == View.GONE) {
                    //如果底部控制器面板隐藏，就打开底部控制器面板
                    btnVisibility(2);
                } else {
                    //如果底部控制器面板打开，就关闭底部控制器面板
                    btnVisibility(3);
                }
                return false;
            }
        });
        myVideo.setHandler(handler);
        myVideo.setOnMediaPlayStartListener(new MyVideoSurfaceView.OnMediaPlayStartListener() {
            @Override
            public void preMediaPlay() {
                //在播放视频准备中调用
            }

            @Override
            public void startMediaPlay(int videoLong) {
                // Start hides the center button and the panel; videoLong is in milliseconds, as
                // formatTime treats it, and becomes the seek bar maximum so handler progress
                // values share that scale.
                btnVisibility(0);
                //关闭底部控制面板
                btnVisibility(3);
                tvTotalTime.setText("" + formatTime(videoLong));
                sbarProgress.setMax(videoLong);
                //将暂停按钮变为播放
                imgPlay.setImageResource(R.mipmap.my_pause);
            }

            @Override
            public void pauseMediaPlay() {
                // Pause shows the center button and the panel, whose countdown then hides it again
                // after about three seconds.
                btnVisibility(1);
                btnVisibility(2);
                //将播放按钮变为暂停
                imgPlay.setImageResource(R.mipmap.play_start);
            }

            @Override
            public void compleMediaPlay() {
                //将播放按钮变为暂停
                imgPlay.setImageResource(R.mipmap.play_start);
                //重置播放进度
                sbarProgress.setProgress(1);
                //显示播放按钮
                btnVisibility(1);
                btnVisibility(2);
            }

            @Override
            public void errorMediaPlay() {
                showToask("网络错误");
            }
        });
        //视频播放进度监听
        sbarProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek; progress set from handler messages also calls this with
                // fromUser false, so it never feeds back into a seek.
                if (fromUser) {
                    /**
                     * 拖动进度条至多少的方法。
                     */
                    myVideo.setMediaPlayProgress(progress);
                }
            }
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }
            /**
             * 拖动进度条停止触摸事件
             */
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void initDatas() {

    }

    @OnClick({R.id.img_centerPlay, R.id.img_play, R.id.img_full_shrink})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_centerPlay:
                // An empty URL means myVideo has no source yet, so the first tap loads videoPath
                // and hides the center button; later taps go to startMedia like the small play
                // button.
                if (TextUtils.isEmpty(myVideo.getUrl())) {//判断是否第一次播放视频
                    myVideo.setUrl(videoPath);
                    btnVisibility(0);
                } else {
                    myVideo.startMedia();
                }
                if (isBtnPlay) {
                    isBtnPlay = false;
                } else {
                    isBtnPlay = true;
                }
                break;
            case R.id.img_play:
                myVideo.startMedia();
                if (isBtnPlay) {
                    isBtnPlay = false;
                } else {
                    isBtnPlay = true;
                }
                break;
            case R.id.img_full_shrink:
                setfullSreen();
                break;
        }
    }

    /**
     * Applies one change per code: 0 and 1 hide or show the center button, 2 and 3 show or hide
     * the bottom panel, 4 and 5 show or hide the buffering bar, and other values do nothing. Code
     * 2 stops any running countdown before starting a new one, so it always restarts from three.
     */
    public void btnVisibility(int visibility) {
        switch (visibility) {
            case 0://隐藏播放暂停按钮
                imgCenterPlay.setVisibility(View.GONE);
                break;
            case 1://显示播放暂停按钮
                imgCenterPlay.setVisibility(View.VISIBLE);
                break;
            case 2://打开底部控制面板
                llPlayMessage.setVisibility(View.VISIBLE);
                //关闭定时器
                stopTimerMessage();
                //开启定时器
                startTimerMessage();
                break;
            case 3://关闭底部控制面板
                llPlayMessage.setVisibility(View.GONE);
                //关闭定时器
                stopTimerMessage();
                break;
            case 4://缓冲进度条显示
                proBuffer.setVisibility(View.VISIBLE);
                break;
            case 5://缓冲进度条隐藏
                proBuffer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 开启自动消失定时器控制播放控件是否显示
     */
    public synchronized void startTimerMessage() {
        // After a one-second delay and then each second the task decrements timeMessage and posts
        // what 0; from 3 the count reaches 0 on the third tick, about three seconds after the
        // panel appeared.
        if (timerMessage == null) {
            timerMessage = new Timer();
            timerTaskMessage = new TimerTask() {
                @Override
                public void run() {
                    //倒计时
                    synchronized (VideoPlayActivity.this) {
                        // Checked under the same activity lock as stopTimerMessage, so a tick
                        // already running when its task is cancelled or replaced cannot count down
                        // the next cycle.
                        if (timerTaskMessage != this) {
                            return;
                        }
                        timeMessage--;
                    }
                    handler.sendEmptyMessage(0);
                }
            };
            timerMessage.schedule(timerTaskMessage, 1000, 1000);
        }
    }

    /**
     * 关闭自动消失定时器控制播放控件是否显示
     */
    public synchronized void stopTimerMessage() {
        // Resets the count to 3 so the next start gets a full three seconds; with no timer running
        // it does nothing.
        if (timerMessage != null) {
            timerMessage.cancel();
            if (timerTaskMessage != null) {
                timerTaskMessage.cancel();
                timerTaskMessage = null;
            }
            timerMessage = null;
            timeMessage = 3;
        }
    }

    /**
     * 格式化时间，时分秒
     */
    public String formatTime(int time) {
        // Takes milliseconds and returns zero-padded h:m:s: 3725000 ms is 3725 s, giving h 1, m 2,
        // s 5 and "01:02:05"; hours are not wrapped, so 100 hours gives "100:00:00".
        String strTime = "";
        //统一都保存为秒
        int second = time / 1000;
        int s = second % 60;
        int m = second / 60 % 60;
        int h = second / 60 / 60;
        if (h < 10) {
            strTime += "0" + h + ":";
        } else {
            strTime += h + ":";
        }
        if (m < 10) {
            strTime = strTime + "0" + m + ":";
        } else {
            strTime += m + ":";
        }
        if (s < 10) {
            strTime += "0" + s;
        } else {
            strTime += s;
        }
        return strTime;
    }

    /**
     * Created with the activity on the main thread, so its branches can touch views: what 0 is a
     * countdown tick, what 3 ends buffering once, and what 200 carries the play position in
     * milliseconds in arg1.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 3) {//缓冲消息，隐藏缓冲动画
                if (!isBuffer) {
                    isBuffer = true;
                    btnVisibility(5);
                    imgPlay.setImageResource(R.mipmap.my_pause);
                }
            } else if (msg.what == 0) {
                // The panel hides only once the count has run out; hiding also stops the timer and
                // resets the count.
                if (timeMessage <= 0) {
                    //关闭底部控制面板
                    btnVisibility(3);
                }
            } else if (msg.what == 200) {
                //更新进度条和当前播放时间
                sbarProgress.setProgress(msg.arg1);
                tvCurrentTime.setText(formatTime(msg.arg1));
            }
        }

        ;
    };
    /**
     * 设置全屏和半屏的方法
     */
    private void setfullSreen() {
        // Current orientation chooses the direction: portrait goes to landscape with title and
        // panel hidden, fullscreen and no-limits window flags set and gsyVideo filling its parent;
        // landscape reverses each step.
        if (this.getResources().getConfiguration().orientation == ORIENTATION_PORTRAIT) {//表示屏幕当前为竖屏
            llPlayMessage.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            //设置横屏
            this.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            imgFullShrink.setImageResource(R.mipmap.shrink_screen);
            gsyVideo.getFullscreenButton().setImageResource(R.mipmap.shrink_screen);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            gsyVideo.setLayoutParams(layoutParams);
        } else {
            rlTitle.setVisibility(View.VISIBLE);
            llPlayMessage.setVisibility(View.VISIBLE);
            this.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
            WindowManager.LayoutParams attr = getWindow().getAttributes();
            attr.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attr);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            imgFullShrink.setImageResource(R.mipmap.full_screen);
            gsyVideo.getFullscreenButton().setImageResource(R.mipmap.full_screen);
            // Portrait height is 275 dp in pixels, e.g. 550 px at density 2.0, centred in the
            // parent.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (275 * getResources().getDisplayMetrics().density));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            gsyVideo.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onBackPressed() {
        // Back in landscape only returns to portrait, as the player's own back button does; a
        // second back then closes.
        if (this.getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
            setfullSreen();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both players are released after the base teardown; the auto-hide timer is stopped and
        // its pending ticks dropped.
        stopTimerMessage();
        handler.removeMessages(0);
        myVideo.unMedioSurface();
        gsyVideo.release();
    }

    /**
     * Screen on is ignored; screen off and unlock each call startMedia when isBtnPlay is set.
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
                return;
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
                if (isBtnPlay) {
                    myVideo.startMedia();
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                if (isBtnPlay) {
                    myVideo.startMedia();
                }
            }

        }
    }
}

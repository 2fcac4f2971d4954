/*
 * A SurfaceView that owns a MediaPlayer, streams a video from a URL into its surface, and reports
 * progress to a Handler and a listener. Construction creates the player and registers this view as
 * its listener and as the surface callback. surfaceCreated attaches the surface, setUrl sets the
 * source and starts async preparation, and onPrepared starts playback. While playing, a Timer
 * posts the position to the Handler every 200 ms. unMedioSurface releases the player and leaves it
 * null, so it has to be the last call.
 */
package com.bradarel.konka.other.utils;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.net.URL;
import java.util.Timer;
import java.util.TimerTask;

public class MyVideoSurfaceView extends SurfaceView
		implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
		MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener,
		SurfaceHolder.Callback {

	/**
	 * MediaPlayer
	 */
	public volatile MediaPlayer player;
	/**
	 * SurfaceHolder
	 */
	private SurfaceHolder holder;
	private Display currDisplay;

	private Handler handler;
	private OnMediaPlayStartListener onMediaPlayStartListener;

	public interface OnMediaPlayStartListener {
		void startMediaPlay(int duration);
		void preMediaPlay();
		void compleMediaPlay();
		void pauseMediaPlay();
		void errorMediaPlay();
	}

	private String url;

	private Activity context;

	public void setUrl(String url) {
		this.url = url;
		if (!TextUtils.isEmpty(url)) {
			try {

				// A string without a known protocol makes new URL throw MalformedURLException, an
				// IOException, so setDataSource and prepareAsync are skipped and the error is only
				// printed.
				URL url1 = new URL(url);

				new Uri.Builder().scheme(url1.getProtocol()).authority(url1.getAuthority()).appendPath(url1.getPath());
				// Works only while the player is idle; a second setUrl without a reset fails with
				// IllegalStateException, which is only printed.
				player.setDataSource(url);
				player.prepareAsync();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Set even when preparation failed above; any update above 0 percent sends empty
			// message 3, so handler must be set before buffering starts.
			player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

				@Override
				public void onBufferingUpdate(MediaPlayer arg0, int percent) {
					System.out.println("缓冲了的百分比 : " + percent + " %");
					if (percent > 0) {
						handler.sendEmptyMessage(3);
					}
				}
			});
		}
	}

	public String getUrl() {
		return url;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public void setOnMediaPlayStartListener(OnMediaPlayStartListener onMediaPlayStartListener) {
		this.onMediaPlayStartListener = onMediaPlayStartListener;
	}

	public MyVideoSurfaceView(Context context) {
		super(context);
		// Only an Activity context is kept, because initMediaPlay needs its window manager for the
		// display.
		if (context instanceof Activity) {
			this.context = (Activity) context;
		}
		initMediaPlay();
	}

	public void setContext(Activity context) {
		this.context = context;
	}

	public MyVideoSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (context instanceof Activity) {
			this.context = (Activity) context;
		}
		initMediaPlay();
	}

	public void initMediaPlay() {
		holder = this.getHolder();
		holder.addCallback(this);
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// 设置surface不维护自己的缓冲区，而是等待屏幕的渲染引擎将内容推送到用户面前

		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		player.setOnErrorListener(this);
		player.setOnInfoListener(this);
		player.setOnPreparedListener(this);
		player.setOnSeekCompleteListener(this);
		player.setOnVideoSizeChangedListener(this);
		Log.v("Begin:::", "surfaceDestroyed called");
		// Without an Activity context currDisplay stays null.
		if (context != null)
			currDisplay = context.getWindowManager().getDefaultDisplay();// 获取显示屏
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// The listener must be set before completion, error or preparation, because these
		// callbacks call it without a null check.
		onMediaPlayStartListener.compleMediaPlay();
		// Rewinds to 1 ms after playback ends.
		player.seekTo(1);
		stopTimer();

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		System.out.println("OnError - Error code: " + what + " Extra code: " + extra);
		stopTimer();
		// reset returns the player to the idle state, so setUrl can give it a source again.
		player.reset();
		onMediaPlayStartListener.errorMediaPlay();
		// Returning true marks the error as handled, so MediaPlayer does not go on to call
		// onCompletion.
		return true;
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		onMediaPlayStartListener.preMediaPlay();
		startMedia();
	}

	/**
	 * Acts as a toggle: it starts a paused or prepared player and reports the duration in ms, and
	 * otherwise pauses.
	 */
	public void startMedia() {
		if (!player.isPlaying()) {
			player.start();
			if (onMediaPlayStartListener != null) {
				onMediaPlayStartListener.startMediaPlay(player.getDuration());
			}
			try {
				startTimer();
			} catch (
			Exception e) {
				e.printStackTrace();
			}

		} else {
			pauseMedia();
		}
	}

	public void pauseMedia() {
		if (player.isPlaying()) {
			player.pause();
			if (onMediaPlayStartListener != null) {
				onMediaPlayStartListener.pauseMediaPlay();
			}
			stopTimer();
		}
	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		// Frames can only show once the surface exists, so the player is attached here and not in
		// the constructor.
		player.setDisplay(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	/**
	 * 记录当前播放的时间
	 */
	private Timer timer;
	private TimerTask timerTask;
	private Message message;

	public void setMediaPlayProgress(int progress) {
		player.seekTo(progress);
	}

	public void startTimer() {
		// The null check keeps a single timer, so repeated starts do not stack extra ticks.
		if (timer == null) {
			timer = new Timer();
			timerTask = new TimerTask() {
				@Override
				public void run() {
					if (handler != null) {
						// A local copy guards against player becoming null between the check and
						// the use; a released player throws IllegalStateException, and that tick
						// is skipped.
						MediaPlayer p = player;
						if (p != null) {
							int currPosition;
							try {
								currPosition = p.getCurrentPosition();
							} catch (IllegalStateException e) {
								return;
							}
							Message message = handler.obtainMessage();
							// what 200 carries the position in ms in arg1; at 3.4 s into the video
							// arg1 is 3400.
							message.what = 200;
							message.arg1 = currPosition;
							handler.sendMessage(message);
						}
					}
				}
			};
			// First tick after 200 ms, then every 200 ms, about five messages a second.
			timer.schedule(timerTask, 200, 200);

		}
	}

	public void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timerTask.cancel();
			// A cancelled Timer cannot be rescheduled, so the fields are nulled and the next
			// startTimer builds a fresh one.
			timer = null;
			timerTask = null;
		}
	}

	public void unMedioSurface() {
		if (player != null) {
			// The timer stops first so that no tick reads the player while it is being released.
			stopTimer();

			player.pause();
			player.stop();
			player.release();
			player = null;
		}

	}

	public boolean isStart() {
		// Reports false once the player has been released.
		return player != null ? player.isPlaying() : false;
	}
}

/*
 * Wires VideoPlayActivity's layout into its fields: the constructor looks up each required id in
 * source, casts it and assigns it to target, and gives img_play, img_full_shrink and
 * img_centerPlay a debouncing click listener that forwards to target.onViewClicked. Those three
 * views are kept so unbind can detach their listeners. unbind nulls every field and listener once;
 * a second call throws because target is then null.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;
import com.bradarel.konka.other.utils.MyGSYVjdeoView;
import com.bradarel.konka.other.utils.MyVideoSurfaceView;

public class VideoPlayActivity_ViewBinding<T extends VideoPlayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the img_play view so unbind can remove its click listener; the two fields below do the
   * same for img_full_shrink and img_centerPlay.
   */
  private View view2131624562;

  private View view2131624566;

  private View view2131624559;

  @UiThread
  public VideoPlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field description when the layout lacks the id or the
    // view has another type, instead of leaving a field null.
    target.myVideo = Utils.findRequiredViewAsType(source, R.id.my_video, "field 'myVideo'", MyVideoSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.img_play, "field 'imgPlay' and method 'onViewClicked'");
    target.imgPlay = Utils.castView(view, R.id.img_play, "field 'imgPlay'", ImageView.class);
    view2131624562 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_currentTime, "field 'tvCurrentTime'", TextView.class);
    target.sbarProgress = Utils.findRequiredViewAsType(source, R.id.sbar_progress, "field 'sbarProgress'", SeekBar.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_totalTime, "field 'tvTotalTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_full_shrink, "field 'imgFullShrink' and method 'onViewClicked'");
    target.imgFullShrink = Utils.castView(view, R.id.img_full_shrink, "field 'imgFullShrink'", ImageView.class);
    view2131624566 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPlayMessage = Utils.findRequiredViewAsType(source, R.id.ll_playMessage, "field 'llPlayMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_centerPlay, "field 'imgCenterPlay' and method 'onViewClicked'");
    target.imgCenterPlay = Utils.castView(view, R.id.img_centerPlay, "field 'imgCenterPlay'", ImageView.class);
    view2131624559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.proBuffer = Utils.findRequiredViewAsType(source, R.id.pro_buffer, "field 'proBuffer'", ProgressBar.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTitle'", RelativeLayout.class);
    target.gsyVideo = Utils.findRequiredViewAsType(source, R.id.gsy_video, "field 'gsyVideo'", MyGSYVjdeoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end, so this check makes a second unbind fail rather than null the
    // activity's fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myVideo = null;
    target.imgPlay = null;
    target.tvCurrentTime = null;
    target.sbarProgress = null;
    target.tvTotalTime = null;
    target.imgFullShrink = null;
    target.llPlayMessage = null;
    target.imgCenterPlay = null;
    target.proBuffer = null;
    target.rlTitle = null;
    target.gsyVideo = null;

    // Listeners are removed before the view references are dropped so the views no longer hold the
    // forwarding callbacks into the activity.
    view2131624562.setOnClickListener(null);
    view2131624562 = null;
    view2131624566.setOnClickListener(null);
    view2131624566 = null;
    view2131624559.setOnClickListener(null);
    view2131624559 = null;

    this.target = null;
  }
}

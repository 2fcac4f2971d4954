/*
 * Binds a MyQuestionActivity's tab strip, pager, button and drag layout from the layout, and
 * forwards taps on the button to the activity's no-argument onViewClicked. The button view is kept
 * privately so unbind can remove its listener; unbind clears every field and throws if called a
 * second time.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.bradarel.konka.R;
import com.loonggg.lib.DragerViewLayout;

public class MyQuestionActivity_ViewBinding<T extends MyQuestionActivity> implements Unbinder {
    protected T target;

    private View imgBtnView;

    @UiThread
    public MyQuestionActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.slidingTab = Utils.findRequiredViewAsType(source, R.id.sliding_tab, "field 'slidingTab'", SlidingTabLayout.class);
        target.pagerContent = Utils.findRequiredViewAsType(source, R.id.pager_content, "field 'pagerContent'", ViewPager.class);
        View view = Utils.findRequiredView(source, R.id.img_btn, "field 'imgBtn' and method 'onViewClicked'");
        target.imgBtn = Utils.castView(view, R.id.img_btn, "field 'imgBtn'", ImageView.class);
        imgBtnView = view;
        // Taps in quick succession are collapsed into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Only one clickable view is bound here, so the handler needs no View argument to
                // tell sources apart.
                target.onViewClicked();
            }
        });
        target.dragerLayout = Utils.findRequiredViewAsType(source, R.id.drager_layout, "field 'dragerLayout'", DragerViewLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.slidingTab = null;
        target.pagerContent = null;
        target.imgBtn = null;
        target.dragerLayout = null;

        imgBtnView.setOnClickListener(null);
        imgBtnView = null;

        this.target = null;
    }
}

/*
 * Connects HeroActivity's view fields to views in a source view and wires the month and year rows
 * to onViewClicked; unbind undoes both. The constructor looks up each id and stores the result in
 * the target's field, keeping the two clickable views in its own fields as well. unbind clears
 * every field it set, removes the two listeners and drops the target, and it may run only once.
 */
package com.bradarel.konka.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class HeroActivity_ViewBinding<T extends HeroActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept separately so unbind can remove the listener after the target's own field is cleared.
   */
  private View llMonthView;

  private View llYearView;

  /**
   * findRequiredViewAsType looks up each id and casts it, failing with a message naming the field
   * if the view is missing or of another type.
   */
  @UiThread
  public HeroActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs both a field assignment and a listener.
    View view;
    target.tvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_money, "field 'tvMonthMoney'", TextView.class);
    target.tvYearMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_money, "field 'tvYearMoney'", TextView.class);
    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvGoalMoney = Utils.findRequiredViewAsType(source, R.id.tv_goal_money, "field 'tvGoalMoney'", TextView.class);
    target.tvGoalCount = Utils.findRequiredViewAsType(source, R.id.tv_goal_count, "field 'tvGoalCount'", TextView.class);
    target.tvFiliale01 = Utils.findRequiredViewAsType(source, R.id.tv_filiale01, "field 'tvFiliale01'", TextView.class);
    target.tvFiliale02 = Utils.findRequiredViewAsType(source, R.id.tv_filiale02, "field 'tvFiliale02'", TextView.class);
    target.tvFiliale03 = Utils.findRequiredViewAsType(source, R.id.tv_filiale03, "field 'tvFiliale03'", TextView.class);
    target.tvName01 = Utils.findRequiredViewAsType(source, R.id.tv_name01, "field 'tvName01'", TextView.class);
    target.tvName02 = Utils.findRequiredViewAsType(source, R.id.tv_name02, "field 'tvName02'", TextView.class);
    target.tvName03 = Utils.findRequiredViewAsType(source, R.id.tv_name03, "field 'tvName03'", TextView.class);
    target.tvCount01 = Utils.findRequiredViewAsType(source, R.id.tv_count01, "field 'tvCount01'", TextView.class);
    target.tvCount02 = Utils.findRequiredViewAsType(source, R.id.tv_count02, "field 'tvCount02'", TextView.class);
    target.tvCount03 = Utils.findRequiredViewAsType(source, R.id.tv_count03, "field 'tvCount03'", TextView.class);
    target.tvMoney01 = Utils.findRequiredViewAsType(source, R.id.tv_money01, "field 'tvMoney01'", TextView.class);
    target.tvMoney02 = Utils.findRequiredViewAsType(source, R.id.tv_money02, "field 'tvMoney02'", TextView.class);
    target.tvMoney03 = Utils.findRequiredViewAsType(source, R.id.tv_money03, "field 'tvMoney03'", TextView.class);
    target.llRankinList = Utils.findRequiredViewAsType(source, R.id.ll_rankinList, "field 'llRankinList'", LinearLayout.class);
    target.tvMonthCompany = Utils.findRequiredViewAsType(source, R.id.tv_month_company, "field 'tvMonthCompany'", TextView.class);
    target.tvMonthNationwide = Utils.findRequiredViewAsType(source, R.id.tv_month_nationwide, "field 'tvMonthNationwide'", TextView.class);
    target.tvMonthRankingMoney = Utils.findRequiredViewAsType(source, R.id.tv_month_ranking_money, "field 'tvMonthRankingMoney'", TextView.class);
    target.tvYearCompany = Utils.findRequiredViewAsType(source, R.id.tv_year_company, "field 'tvYearCompany'", TextView.class);
    target.tvYearNationwide = Utils.findRequiredViewAsType(source, R.id.tv_year_nationwide, "field 'tvYearNationwide'", TextView.class);
    target.tvYearRankingMoney = Utils.findRequiredViewAsType(source, R.id.tv_year_ranking_money, "field 'tvYearRankingMoney'", TextView.class);
    target.gvMedal = Utils.findRequiredViewAsType(source, R.id.gv_medal, "field 'gvMedal'", GridView.class);
    // The lookup and cast are split so the same view object can be stored, cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ll_month, "field 'llMonth' and method 'onViewClicked'");
    target.llMonth = Utils.castView(view, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    llMonthView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before an earlier click has been
    // handled, so a double tap opens the ranking screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows call the same method, which chooses by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_year, "field 'llYear' and method 'onViewClicked'");
    target.llYear = Utils.castView(view, R.id.ll_year, "field 'llYear'", LinearLayout.class);
    llYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.llMonthMoney = Utils.findRequiredViewAsType(source, R.id.ll_month_money, "field 'llMonthMoney'", LinearLayout.class);
    target.llYearMoney = Utils.findRequiredViewAsType(source, R.id.ll_year_money, "field 'llYearMoney'", LinearLayout.class);
    target.llMonthCompany = Utils.findRequiredViewAsType(source, R.id.ll_month_company, "field 'llMonthCompany'", LinearLayout.class);
    target.llYearCompany = Utils.findRequiredViewAsType(source, R.id.ll_year_company, "field 'llYearCompany'", LinearLayout.class);
  }

  /**
   * Subclasses that override unbind must call this version so these fields are still cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding its views after unbinding.
    target.tvMonthMoney = null;
    target.tvYearMoney = null;
    target.llTotal = null;
    target.tvGoalMoney = null;
    target.tvGoalCount = null;
    target.tvFiliale01 = null;
    target.tvFiliale02 = null;
    target.tvFiliale03 = null;
    target.tvName01 = null;
    target.tvName02 = null;
    target.tvName03 = null;
    target.tvCount01 = null;
    target.tvCount02 = null;
    target.tvCount03 = null;
    target.tvMoney01 = null;
    target.tvMoney02 = null;
    target.tvMoney03 = null;
    target.llRankinList = null;
    target.tvMonthCompany = null;
    target.tvMonthNationwide = null;
    target.tvMonthRankingMoney = null;
    target.tvYearCompany = null;
    target.tvYearNationwide = null;
    target.tvYearRankingMoney = null;
    target.gvMedal = null;
    target.llMonth = null;
    target.llYear = null;
    target.llTask = null;
    target.llMonthMoney = null;
    target.llYearMoney = null;
    target.llMonthCompany = null;
    target.llYearCompany = null;

    // The listeners capture target, so removing them keeps the views from holding the activity.
    llMonthView.setOnClickListener(null);
    llMonthView = null;
    llYearView.setOnClickListener(null);
    llYearView = null;

    // Cleared last, after all fields are nulled, so that any later unbind call fails the check
    // above.
    this.target = null;
  }
}

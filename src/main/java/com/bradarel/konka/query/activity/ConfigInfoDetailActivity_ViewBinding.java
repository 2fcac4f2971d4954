/*
 * ButterKnife binding for ConfigInfoDetailActivity. The constructor looks up each @BindView id in
 * the source view and assigns it to the matching TextView field of the activity, and unbind sets
 * each of those fields back to null. Both lists cover the same twenty-six fields in the same
 * order, so adding a bound field to the activity means adding a line to each.
 */
package com.bradarel.konka.query.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class ConfigInfoDetailActivity_ViewBinding<T extends ConfigInfoDetailActivity> implements Unbinder {
  /**
   * Held from construction until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Must run on the UI thread. findRequiredViewAsType throws when an id is missing from the source
   * view or the view is not a TextView, and the quoted string names the field in that error.
   */
  @UiThread
  public ConfigInfoDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_serial_number, "field 'tvSerialNumber'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
    target.tvBom = Utils.findRequiredViewAsType(source, R.id.tv_bom, "field 'tvBom'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tvYear'", TextView.class);
    target.tvCycle = Utils.findRequiredViewAsType(source, R.id.tv_cycle, "field 'tvCycle'", TextView.class);
    target.tvPowerNumber = Utils.findRequiredViewAsType(source, R.id.tv_power_number, "field 'tvPowerNumber'", TextView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.tvPowerDescription = Utils.findRequiredViewAsType(source, R.id.tv_power_description, "field 'tvPowerDescription'", TextView.class);
    target.tvScreenDescription = Utils.findRequiredViewAsType(source, R.id.tv_screen_description, "field 'tvScreenDescription'", TextView.class);
    target.tvMotherboardNumber = Utils.findRequiredViewAsType(source, R.id.tv_motherboard_number, "field 'tvMotherboardNumber'", TextView.class);
    target.tvMotherboardDescription = Utils.findRequiredViewAsType(source, R.id.tv_motherboard_description, "field 'tvMotherboardDescription'", TextView.class);
    target.tvPcbNumber = Utils.findRequiredViewAsType(source, R.id.tv_pcb_number, "field 'tvPcbNumber'", TextView.class);
    target.tvPcbDescription = Utils.findRequiredViewAsType(source, R.id.tv_pcb_description, "field 'tvPcbDescription'", TextView.class);
    target.tvSoftwareNumber = Utils.findRequiredViewAsType(source, R.id.tv_software_number, "field 'tvSoftwareNumber'", TextView.class);
    target.tvSoftwareDescription = Utils.findRequiredViewAsType(source, R.id.tv_software_description, "field 'tvSoftwareDescription'", TextView.class);
    target.tvChipNumber = Utils.findRequiredViewAsType(source, R.id.tv_chip_number, "field 'tvChipNumber'", TextView.class);
    target.tvChipPlatform = Utils.findRequiredViewAsType(source, R.id.tv_chip_platform, "field 'tvChipPlatform'", TextView.class);
    target.tvChipDescription = Utils.findRequiredViewAsType(source, R.id.tv_chip_description, "field 'tvChipDescription'", TextView.class);
    target.tvScreenNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_screen_number1, "field 'tvScreenNumber1'", TextView.class);
    target.tvScreenDescription1 = Utils.findRequiredViewAsType(source, R.id.tv_screen_description1, "field 'tvScreenDescription1'", TextView.class);
    target.tvScreenNumber2 = Utils.findRequiredViewAsType(source, R.id.tv_screen_number2, "field 'tvScreenNumber2'", TextView.class);
    target.tvScreenDescription2 = Utils.findRequiredViewAsType(source, R.id.tv_screen_description2, "field 'tvScreenDescription2'", TextView.class);
    target.tvControlNumber = Utils.findRequiredViewAsType(source, R.id.tv_control_number, "field 'tvControlNumber'", TextView.class);
    target.tvControlDescription = Utils.findRequiredViewAsType(source, R.id.tv_control_description, "field 'tvControlDescription'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every field that the constructor set, in the same order.
    target.tvSerialNumber = null;
    target.tvModel = null;
    target.tvFactory = null;
    target.tvBom = null;
    target.tvSize = null;
    target.tvYear = null;
    target.tvCycle = null;
    target.tvPowerNumber = null;
    target.tvScreen = null;
    target.tvPowerDescription = null;
    target.tvScreenDescription = null;
    target.tvMotherboardNumber = null;
    target.tvMotherboardDescription = null;
    target.tvPcbNumber = null;
    target.tvPcbDescription = null;
    target.tvSoftwareNumber = null;
    target.tvSoftwareDescription = null;
    target.tvChipNumber = null;
    target.tvChipPlatform = null;
    target.tvChipDescription = null;
    target.tvScreenNumber1 = null;
    target.tvScreenDescription1 = null;
    target.tvScreenNumber2 = null;
    target.tvScreenDescription2 = null;
    target.tvControlNumber = null;
    target.tvControlDescription = null;

    // Cleared last, so the check at the top catches any later call.
    this.target = null;
  }
}

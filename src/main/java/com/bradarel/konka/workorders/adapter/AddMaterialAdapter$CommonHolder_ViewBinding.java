/*
 * Connects each view field of an AddMaterialAdapter.CommonHolder to the child of the row view that
 * has the matching id, and later releases those references. The constructor does every lookup at
 * once and fails if any id is absent or holds the wrong widget type. unbind sets every field back
 * to null and then drops the holder itself, so a binding can be cleared only once.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class AddMaterialAdapter$CommonHolder_ViewBinding<T extends AddMaterialAdapter.CommonHolder>
        implements Unbinder {
    /**
     * Holder whose fields are filled. It is null after unbind, and that null is what marks the
     * binding as cleared.
     */
    protected T target;

    @UiThread public AddMaterialAdapter$CommonHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view cannot be cast to the
        // given class. The error message names the field.
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        target.mTvWlNum = Utils.findRequiredViewAsType(source, R.id.tv_wl_num, "field 'mTvWlNum'", TextView.class);
        target.mTvWlInventory =
                Utils.findRequiredViewAsType(source, R.id.tv_wl_inventory, "field 'mTvWlInventory'", TextView.class);
        target.mTvWlName = Utils.findRequiredViewAsType(source, R.id.tv_wl_name, "field 'mTvWlName'", TextView.class);
        target.mTvWlPrice = Utils.findRequiredViewAsType(source, R.id.tv_wl_price, "field 'mTvWlPrice'", TextView.class);
        target.mTvWlWarehouse =
                Utils.findRequiredViewAsType(source, R.id.tv_wl_warehouse, "field 'mTvWlWarehouse'", TextView.class);
        target.mTvWlIsSupply =
                Utils.findRequiredViewAsType(source, R.id.tv_wl_is_supply, "field 'mTvWlIsSupply'", TextView.class);
        target.mTvCompanyPrice =
                Utils.findRequiredViewAsType(source, R.id.tv_company_price, "field 'mTvCompanyPrice'", TextView.class);
        target.mCbSee = Utils.findRequiredViewAsType(source, R.id.cb_see, "field 'mCbSee'", CheckBox.class);
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // A second unbind call ends here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvCheck = null;
        target.mTvWlNum = null;
        target.mTvWlInventory = null;
        target.mTvWlName = null;
        target.mTvWlPrice = null;
        target.mTvWlWarehouse = null;
        target.mTvWlIsSupply = null;
        target.mTvCompanyPrice = null;
        target.mCbSee = null;

        this.target = null;
    }
}

/*
 * Fills the three view fields of a ChooseMaterialAdapter.CommonHolder from the row view by id in
 * the constructor, and clears them in unbind. Each lookup fails at once if its id is missing or
 * has the wrong type. unbind throws if it is called again after the fields were cleared.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class ChooseMaterialAdapter$CommonHolder_ViewBinding<T extends ChooseMaterialAdapter.CommonHolder>
        implements Unbinder {
    /**
     * Non-null only while the bindings are live.
     */
    protected T target;

    @UiThread public ChooseMaterialAdapter$CommonHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
        target.mTvSpmNumber =
                Utils.findRequiredViewAsType(source, R.id.tv_spm_number, "field 'mTvSpmNumber'", TextView.class);
        target.mTvMaterialNumber =
                Utils.findRequiredViewAsType(source, R.id.tv_material_number, "field 'mTvMaterialNumber'",
                        TextView.class);
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        // The previous unbind set target to null, so only the first call reaches the field
        // clearing below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvCheck = null;
        target.mTvSpmNumber = null;
        target.mTvMaterialNumber = null;

        this.target = null;
    }
}

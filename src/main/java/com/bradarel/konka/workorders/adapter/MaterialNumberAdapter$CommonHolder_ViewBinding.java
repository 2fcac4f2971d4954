/*
 * Links MaterialNumberAdapter.CommonHolder to its row. The constructor fills six fields from the
 * row view by id: two ImageViews, a plain View, a CheckBox, a TextView and an EditText. unbind
 * nulls every one of them and the target, so the binding cannot be reused after that.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class MaterialNumberAdapter$CommonHolder_ViewBinding<T extends MaterialNumberAdapter.CommonHolder> implements Unbinder {
    protected T target;

    @UiThread
    public MaterialNumberAdapter$CommonHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.mIvSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
        // mViewLine is declared as a plain View, so it is looked up without a type check. The
        // other five lookups also check that the view has the declared widget class.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mCbOrder = Utils.findRequiredViewAsType(source, R.id.cb_order, "field 'mCbOrder'", CheckBox.class);
        target.mTvMaterialNumber = Utils.findRequiredViewAsType(source, R.id.tv_material_number, "field 'mTvMaterialNumber'", TextView.class);
        target.mEdtMaterialNumber = Utils.findRequiredViewAsType(source, R.id.edt_material_number, "field 'mEdtMaterialNumber'", EditText.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws when unbind has already cleared the target, so it runs at most once for each
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mIvSelect = null;
        target.mViewLine = null;
        target.mCbOrder = null;
        target.mTvMaterialNumber = null;
        target.mEdtMaterialNumber = null;
        target.mIvCheck = null;

        this.target = null;
    }
}

/*
 * Attaches the four view fields of a ContractNumberAdapter.CommonHolder to children of the row
 * view in the constructor, and sets them to null in unbind. unbind can run only once; a second
 * call throws because target is already null.
 */
package com.bradarel.konka.workorders.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bradarel.konka.R;

public class ContractNumberAdapter$CommonHolder_ViewBinding<T extends ContractNumberAdapter.CommonHolder>
        implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    @UiThread public ContractNumberAdapter$CommonHolder_ViewBinding(T target, View source) {
        this.target = target;

        // mViewLine is a plain View, so this lookup needs no cast. It still fails if the id is
        // missing.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvContractNumber =
                Utils.findRequiredViewAsType(source, R.id.tv_contract_number, "field 'mTvContractNumber'",
                        TextView.class);
        // The view at edt_contract_number must be an EditText, or the constructor throws.
        target.mEdtContractNumber =
                Utils.findRequiredViewAsType(source, R.id.edt_contract_number, "field 'mEdtContractNumber'",
                        EditText.class);
        target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mIvCheck'", ImageView.class);
    }

    @Override @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mViewLine = null;
        target.mTvContractNumber = null;
        target.mEdtContractNumber = null;
        target.mIvCheck = null;

        this.target = null;
    }
}

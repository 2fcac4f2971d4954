/*
 * Plain ViewHolder that only wraps the row view it is given and adds no fields.
 */
package com.bradarel.konka.other.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(View itemView) {
        super(itemView);
    }
}

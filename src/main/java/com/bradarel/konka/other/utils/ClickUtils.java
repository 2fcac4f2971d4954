package com.bradarel.konka.other.utils;

import android.view.View;

import com.bradarel.konka.R;

/**
 * Row clicks of the adapters: a view carries its click type and its row position in tags, and one
 * OnClickListener receives (view, type, position).
 */
public class ClickUtils {

    public static void addClickTo(View view, View.OnClickListener listener, int type) {
        view.setTag(R.id.tag_click_type, type);
        view.setOnClickListener(listener);
    }

    public static void setPos(View view, int pos) {
        view.setTag(R.id.tag_click_pos, pos);
    }

    public static abstract class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            Object type = v.getTag(R.id.tag_click_type);
            Object pos = v.getTag(R.id.tag_click_pos);
            onClick(v, type instanceof Integer ? (Integer) type : 0, pos instanceof Integer ? (Integer) pos : 0, 0);
        }

        public abstract void onClick(View v, int type, int pos, int child);
    }
}

/*
 * Reuses AllMessageAdapter as it is, so rows, data source and type 0 clicks are identical. It adds
 * nothing, so any change to AllMessageAdapter changes this list too.
 */
package com.bradarel.konka.other.adapter;

import android.content.Context;

import java.util.List;

/**
 * 功能描述：通知公告列表，行与点击同全部消息列表
 */

public class AnnouncementAdapter extends AllMessageAdapter {

    public AnnouncementAdapter(Context context, List<String> data) {
        super(context, data);
    }
}

/*
 * Reads the device call log through the content resolver into a list of string maps, one per call,
 * and always closes the cursor, even on failure.
 */
package com.bradarel.konka.other.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CallLogUtils {

    /**
     * The device's call log, newest first: "number", "duration" (seconds) and "date" (yyyy-MM-dd HH:mm:ss).
     */
    public static List<Map<String, String>> getDataList(Context context) {
        List<Map<String, String>> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            // Only three columns are requested, so the indexes 0, 1 and 2 below follow this
            // projection order.
            cursor = context.getContentResolver().query(CallLog.Calls.CONTENT_URI,
                    new String[]{CallLog.Calls.NUMBER, CallLog.Calls.DURATION, CallLog.Calls.DATE},
                    null, null, CallLog.Calls.DEFAULT_SORT_ORDER);
            while (cursor != null && cursor.moveToNext()) {
                Map<String, String> map = new HashMap<>();
                map.put("number", cursor.getString(0));
                map.put("duration", String.valueOf(cursor.getLong(1)));
                // DATE holds milliseconds since the epoch; StringUtil turns it into the text form.
                map.put("date", StringUtil.getDToString(cursor.getLong(2)));
                list.add(map);
            }
        } catch (SecurityException e) {
            DebugUtils.printlnLog(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }
}

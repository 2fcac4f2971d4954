/*
 * Plain stand-in for JPush's JPushInterface (cn.jpush.android.api). The push service itself is not
 * rebuilt: no messages are pushed. setAlias keeps the alias on this device and answers the callback
 * with result code 0 (set), as the service does on success.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;

public class JPushInterface {
    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        context.getSharedPreferences("jpush_stand_in", Context.MODE_PRIVATE).edit().putString("alias", alias).apply();
        if (callback != null) {
            callback.gotResult(0, alias, Collections.<String>emptySet());
        }
    }
}

/*
 * Plain stand-in for JPush's TagAliasCallback (cn.jpush.android.api), the push service's answer to
 * an alias request: result code (0 = set), the alias and the tags.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}

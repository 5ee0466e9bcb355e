// Stand-in for the JPush Android SDK's JPushInterface (cn.jpush.android.api), which no registry
// serves (the served io.github.jpush:jiguang-sdk is JPush's server-side client). It sends nothing:
// it keeps the alias and tags the app sets in the private static fields alias and tags.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static final Set<String> tags = new HashSet<>();

    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        tags.clear();
        tags.addAll(newTags);
    }

    public static synchronized void cleanTags(Context context, int sequence) {
        tags.clear();
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}

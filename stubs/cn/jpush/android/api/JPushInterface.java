// Stand-in for JPush's JPushInterface: keeps each alias set in aliases and reports success.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Always reports code 0, without the server call the real SDK makes.
 */
public class JPushInterface {
    public static final List<String> aliases = Collections.synchronizedList(new ArrayList<String>());

    public static void setAlias(Context context, final String alias, final TagAliasCallback callback) {
        aliases.add(alias);
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, null);
            }
        });
    }
}

/*
 * Keeps the search history as one comma-joined string in a private preferences file, reached
 * through the application context so callers need no Context. saveSearchHistory moves the keyword
 * to the front and drops duplicates and overflow. deleteSearchHistory overwrites the whole string.
 */
package com.jalvino.thailandtong.component.utils.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.jalvino.thailandtong.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 搜索历史：逗号分隔的一串关键词，最新的在前，最多保留 20 条。 */
public class SharedPreferencesUtil {
    private static final String NAME = "search";
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX = 20;

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getSearchHistory() {
        return sp().getString(KEY_HISTORY, "");
    }

    public static void saveSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // Commas are the separator, so a keyword like "a,b" becomes "a b" instead of splitting
        // into two entries.
        keyword = keyword.replace(",", " ").trim();
        List<String> list = new ArrayList<>();
        list.add(keyword);
        String old = getSearchHistory();
        if (!TextUtils.isEmpty(old)) {
            for (String s : Arrays.asList(old.split(","))) {
                // Skips empty pieces and any earlier copy of the keyword, and stops adding at 20
                // entries. Saving "x" over "a,x,b" yields "x,a,b".
                if (s.length() > 0 && !s.equals(keyword) && list.size() < MAX) {
                    list.add(s);
                }
            }
        }
        sp().edit().putString(KEY_HISTORY, TextUtils.join(",", list)).apply();
    }

    /**
     * @param history  删除单条后剩下的历史（已用逗号连好）
     * @param clearAll true 时清空全部历史，忽略 history
     */
    public static void deleteSearchHistory(String history, boolean clearAll) {
        // Writes the caller's already-joined remainder as is. clearAll stores an empty string,
        // which getSearchHistory reads the same as no history.
        sp().edit().putString(KEY_HISTORY, clearAll ? "" : history).apply();
    }
}

/*
 * Static file helpers with no shared state. writeFile and readString move text as UTF-8 between a
 * string and a file and swallow failures; readString answers null when it fails. checkFile tests
 * for a scenic package under the app's external files directory, and getMemoryInfo reports free
 * system memory.
 */
package com.bratetra.basecomponet.common.utils.data;

import android.app.ActivityManager;
import android.content.Context;

import com.bratetra.basecomponet.common.view.base.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

/** Files: text files, the offline scenic packages and free memory. */
public class FileUtil {
    public static void writeFile(String dir, String fileName, String content) {
        try {
            File d = new File(dir);
            if (!d.exists()) {
                // The result of mkdirs is not checked, so a failure only shows when opening the
                // stream throws, and that error is printed.
                d.mkdirs();
            }
            // FileOutputStream replaces any existing file of this name rather than appending to
            // it.
            FileOutputStream out = new FileOutputStream(new File(d, fileName));
            try {
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The file's text, or null when it can't be read. */
    public static String readString(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        try {
            InputStream in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at end of file, so the loop stops on any value not above 0.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                in.close();
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Whether the offline package of the scenic spot is installed (scenics/scenic/ID/ID.json). */
    public static boolean checkFile(int scenicId) {
        // getExternalFilesDir gives null when shared storage is unavailable, which counts as not
        // installed; for example, id 12 looks for scenic/12/12.json under that directory.
        File dir = BaseApplication.getContext().getExternalFilesDir("scenics");
        return dir != null && new File(dir, "scenic/" + scenicId + "/" + scenicId + ".json").exists();
    }

    /** Available memory in MB. */
    public static long getMemoryInfo() {
        ActivityManager am = (ActivityManager) BaseApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        // availMem is in bytes, and the two divisions by 1024 truncate to whole MB: 1,610,612,736
        // bytes gives 1536.
        return info.availMem / 1024 / 1024;
    }
}

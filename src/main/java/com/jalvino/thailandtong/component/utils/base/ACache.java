/*
 * A disk cache of serialized objects in an ACache folder under the app cache directory, reached
 * through the lazily created singleton get(). Each entry is one file named by the key's hashCode,
 * holding an expiry time in milliseconds followed by the object. getAsObject returns null for
 * missing, expired or unreadable entries and deletes the file in the last two cases. Every method
 * is synchronized on the single instance.
 */
package com.jalvino.thailandtong.component.utils.base;

import com.jalvino.thailandtong.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** 磁盘对象缓存（应用缓存目录下 ACache/），每个条目带有效期，过期后读取即删除。 */
public class ACache {
    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    public static synchronized ACache get() {
        if (instance == null) {
            // MyApplication.onCreate must have run first, since getContext returns null before
            // that.
            instance = new ACache(new File(MyApplication.getContext().getCacheDir(), "ACache"));
        }
        return instance;
    }

    private File fileOf(String key) {
        return new File(dir, String.valueOf(key.hashCode()));
    }

    /** @param saveTime 有效期，单位秒 */
    public synchronized void put(String key, Serializable value, int saveTime) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(fileOf(key)))) {
            // Expiry is now plus saveTime seconds; for example, saveTime 60 stores now + 60000 ms.
            // The 1000L keeps the multiplication in long, so a large saveTime does not overflow
            // int.
            out.writeLong(System.currentTimeMillis() + saveTime * 1000L);
            out.writeObject(value);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed write deletes the partial file, so a later read does not find a broken
            // entry.
            fileOf(key).delete();
        }
    }

    public synchronized Object getAsObject(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        boolean expired;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            expired = System.currentTimeMillis() > in.readLong();
            if (!expired) {
                return in.readObject();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached both when the entry has expired and when reading it failed.
        file.delete();
        return null;
    }

    public synchronized boolean remove(String key) {
        return fileOf(key).delete();
    }
}

/*
 * Keeps download records in one SQLite table and reads them back as ScenicZipInfo objects. A
 * single lazily created helper, bound to the application context, opens the database, and onCreate
 * builds the table on first open. Every public query funnels into the private query method, which
 * maps each row onto a record in _id order and closes the cursor even on failure.
 */
package com.bratetra.basecomponet.download.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.download.bean.ScenicZipInfo;

import java.util.ArrayList;
import java.util.List;

/** SQLite store of download records (scenic packages and FM audios). */
public class ScenicZipDao extends SQLiteOpenHelper {
    private static final String TABLE = "scenic_zip";
    private static ScenicZipDao instance;

    private ScenicZipDao(Context context) {
        super(context, "scenic_zip.db", null, 1);
    }

    /**
     * synchronized, so two threads asking at the same time cannot create two helpers for the same
     * database file.
     */
    public static synchronized ScenicZipDao getInstance() {
        if (instance == null) {
            instance = new ScenicZipDao(BaseApplication.getContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // These column names must match the names read back in query. _id autoincrements and so
        // gives insertion order.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, scenic_id INTEGER,"
                + " album_id INTEGER, scenic_name TEXT, download_status INTEGER, original_length INTEGER,"
                + " loaded_length INTEGER, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The record of one item of the type, or null. */
    public ScenicZipInfo queryByFileIdPrivate(String type, int fileId) {
        // The id becomes a string argument. With several matching rows, the lowest _id wins
        // because results are ordered by _id.
        List<ScenicZipInfo> list = query("type=? AND scenic_id=?", new String[]{type, "" + fileId});
        return list.size() > 0 ? list.get(0) : null;
    }

    /** The records of an album with the given download status. */
    public List<ScenicZipInfo> queryFileAlbum(String type, int status, int albumId) {
        return query("type=? AND download_status=? AND album_id=?", new String[]{type, "" + status, "" + albumId});
    }

    /** The records of the type among the given ids. */
    public List<ScenicZipInfo> queryPrivate(String type, List<Integer> ids) {
        if (ids == null || ids.isEmpty()) {
            return new ArrayList<>();
        }
        StringBuilder in = new StringBuilder();
        for (Integer id : ids) {
            // Example: ids [3, 7, 12] give "3,7,12". The values are ints and are written into the
            // SQL rather than bound. An empty list returns early because "IN ()" is not valid SQL.
            in.append(in.length() == 0 ? "" : ",").append(id.intValue());
        }
        return query("type=? AND scenic_id IN (" + in + ")", new String[]{type});
    }

    private List<ScenicZipInfo> query(String selection, String[] args) {
        List<ScenicZipInfo> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE, null, selection, args, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                ScenicZipInfo info = new ScenicZipInfo();
                // Each column is looked up by name, so the table's column order does not matter.
                info.setType(cursor.getString(cursor.getColumnIndex("type")));
                info.setScenicId(cursor.getInt(cursor.getColumnIndex("scenic_id")));
                info.setAlbumId(cursor.getInt(cursor.getColumnIndex("album_id")));
                info.setScenicName(cursor.getString(cursor.getColumnIndex("scenic_name")));
                info.setDownloadStatus(cursor.getInt(cursor.getColumnIndex("download_status")));
                info.setOriginalFileLength(cursor.getLong(cursor.getColumnIndex("original_length")));
                info.setLoadedFileLength(cursor.getLong(cursor.getColumnIndex("loaded_length")));
                info.setJson(cursor.getString(cursor.getColumnIndex("json")));
                list.add(info);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}

// Stand-in for largeimage's BitMapTOFIle: saves a bitmap as a JPG in app storage and checks saved files.
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class BitMapTOFIle {

    public static String saveBitmap(Context context, Bitmap bitmap) {
        File dir = context.getExternalFilesDir("largeimage");
        if (dir == null) dir = new File(context.getFilesDir(), "largeimage");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean existsFIle(String path) {
        return path != null && new File(path).isFile();
    }
}

/*
 * Extracts a zip archive into a folder with zip4j, one entry at a time. After each entry it posts
 * an UnzipBean on the default EventBus, so listeners can show progress.
 */
package com.bratetra.basecomponet.download.zip;

import com.bratetra.basecomponet.download.bean.UnzipBean;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;

import java.io.File;
import java.util.List;

import de.greenrobot.event.EventBus;

/** Unzips (optionally encrypted) packages with zip4j, posting an UnzipBean after each entry. */
public class ZipUtil {
    @SuppressWarnings("unchecked")
    public static void unzip(String zipPath, String destPath, String password, int scenicId) throws ZipException {
        ZipFile zipFile = new ZipFile(zipPath);
        if (!zipFile.isValidZipFile()) {
            throw new ZipException("invalid zip file: " + zipPath);
        }
        if (zipFile.isEncrypted() && password != null) {
            zipFile.setPassword(password);
        }
        new File(destPath).mkdirs();
        List<FileHeader> headers = zipFile.getFileHeaders();
        for (int i = 0; i < headers.size(); i++) {
            zipFile.extractFile(headers.get(i), destPath);
            // Example: with 40 entries the posts carry 1/40 through 40/40, each sent on the
            // calling thread.
            EventBus.getDefault().post(new UnzipBean(scenicId, i + 1, headers.size()));
        }
    }
}

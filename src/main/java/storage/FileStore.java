/*
 * Maps a plain name to a file in the context's files folder and reads, replaces or deletes it
 * through static methods. Each method first resolves the file with file(). A missing context makes
 * reads return null and makes writes and deletes do nothing. Errors are logged, not thrown.
 */
package storage;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import app.util7.NetworkUtil;
import app.util7.SafetyUtil;
import logging.Logger;
import melvalor.core.ServiceLocator;

/**
 * The in-app SDK's files (its saved event queue and settings), in the app's private files folder.
 * Without an Application set, nothing is read or written.
 */
public final class FileStore {
    private FileStore() {
    }

    private static File file(String name) {
        Context context = ServiceLocator.getContext();
        return context == null ? null : new File(context.getFilesDir(), name);
    }

    /** The file's text, or null when it is missing or unreadable. */
    public static String readFromFile(String name) {
        File file = file(name);
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream input = null;
        try {
            input = new FileInputStream(file);
            // Reads the whole stream and decodes it as UTF-8, the encoding writeToFile uses, so
            // text round-trips unchanged.
            return new String(NetworkUtil.readBytes(input, 0), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.log(2000, "FileStore", e, "Unable to read ", name);
            return null;
        } finally {
            // Runs after success and failure alike; input is still null when opening the stream
            // threw.
            SafetyUtil.closeQuietly(input);
        }
    }

    public static void writeToFile(String name, String text) {
        File file = file(name);
        if (file == null) {
            return;
        }
        FileOutputStream output = null;
        try {
            // Opening without append truncates the file, so each write replaces its whole content.
            output = new FileOutputStream(file);
            output.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Logger.log(2000, "FileStore", e, "Unable to write ", name);
        } finally {
            SafetyUtil.closeQuietly(output);
        }
    }

    public static void deleteFile(String name) {
        File file = file(name);
        // A missing file is skipped silently; only a failed delete of an existing file is logged.
        if (file != null && file.exists() && !file.delete()) {
            Logger.log(2000, "FileStore", null, "Unable to delete ", name);
        }
    }
}

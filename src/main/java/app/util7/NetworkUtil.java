/*
 * Provides networking helpers: appending query parameters to a Uri in sorted key order, opening a
 * URL through an external activity, and reading an input stream into a byte array.
 * HTTP_DATE_FORMAT is a shared formatter for HTTP-style GMT dates. appendParams and openUrl log
 * problems and return instead of throwing, while readBytes lets IOException reach the caller. No
 * method here closes the stream it is given.
 */
package app.util7;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;

import java.util.Locale;
import logging.Logger;

public abstract class NetworkUtil {
    public static final SimpleDateFormat HTTP_DATE_FORMAT;

    static {
        // Locale.US keeps day and month names in English on every device, and the GMT zone makes
        // the zone suffix GMT.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        HTTP_DATE_FORMAT = simpleDateFormat;
    }

    public static final Uri appendParams(Uri uri, Map<String, String> map) {
        // A null or empty map returns the uri unchanged, and a null uri returns null.
        if (map == null || map.isEmpty() || uri == null) {
            return uri;
        }
        // Keys are copied into a separate list so empty ones can be removed while the map's own
        // key set is being iterated.
        ArrayList<String> keys = new ArrayList<>(map.keySet());
        Uri.Builder buildUpon = uri.buildUpon();
        for (String str : map.keySet()) {
            if (!StringUtil.isNotEmpty(str)) {
                Logger.log(2000, "NetworkingUtil", null, "Ignoring URL param key, is empty or null");
                keys.remove(str);
            }
        }
        // Sorting fixes the query order. For example, the map {b=2, a=1, ""=x} gives ?a=1&b=2,
        // with the empty key dropped and logged.
        Collections.sort(keys);
        for (String key : keys) {
            String value = map.get(key);
            // Keys whose values are null or empty are left out rather than appended with an empty
            // value.
            if (StringUtil.isNotEmpty(value)) {
                buildUpon.appendQueryParameter(key, value);
            } else {
                Logger.log(2000, "NetworkingUtil", null, "Ignoring URL param value, is empty or null: ", value);
            }
        }
        try {
            return buildUpon.build();
        } catch (Exception e) {
            Logger.log(2000, "NetworkingUtil", e, "Error building URL: ", buildUpon.toString());
            return null;
        }
    }

    public static final void openUrl(Context context, String str) {
        // A null or empty URL does nothing and logs nothing.
        if (!StringUtil.isNotEmpty(str)) {
            return;
        }
        try {
            Uri parse = Uri.parse(str);
            if (!StringUtil.isNotEmpty(parse.getScheme())) {
                parse = parse.getAuthority() != null ? parse.buildUpon().scheme("http").build() : Uri.parse("http://" + str);
            }
            Intent intent = new Intent("android.intent.action.VIEW", parse);
            // NEW_TASK allows starting from a non-Activity context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Together with NEW_TASK, this asks Android to start a separate task rather than reuse
            // an existing one.
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            // Resolving first means that when no app can handle the URL, the problem is logged
            // instead of startActivity throwing ActivityNotFoundException.
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                Logger.log(2000, "NetworkingUtil", null, "Could not resolve Activity for url: ", str);
                return;
            }
            context.startActivity(intent);
            Logger.log(3000, "NetworkingUtil", null, "Started Activity for url: ", str);
        } catch (Exception e) {
            Logger.log(2000, "NetworkingUtil", e, "Could not start Activity for url: ", str);
        }
    }

    public static final byte[] readBytes(InputStream inputStream, int i) throws IOException {
        // A null stream gives an empty array rather than an exception.
        if (inputStream == null) {
            return new byte[0];
        }
        // A length of zero or less means the length is unknown, so the stream is read in 8192-byte
        // chunks until read returns -1.
        if (i <= 0) {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                int readCount = inputStream.read(buffer, 0, 8192);
                if (readCount == -1) {
                    break;
                }
                output.write(buffer, 0, readCount);
            }
            output.flush();
            return output.toByteArray();
        }
        // A known length reads exactly i bytes. Because read may return fewer bytes than
        // requested, the loop moves offset forward until the array is full; for example, i = 10
        // with reads of 6 and then 4 stops at offset 10.
        byte[] bytes = new byte[i];
        int offset = 0;
        while (offset < i) {
            int readCount2 = inputStream.read(bytes, offset, i - offset);
            if (readCount2 >= 0) {
                offset += readCount2;
            } else {
                // End of stream before i bytes have arrived throws EOFException. Bytes beyond i
                // are never read.
                throw new EOFException("less bytes than reported contentLength");
            }
        }
        return bytes;
    }
}

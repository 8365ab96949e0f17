package com.lansano.otpublishers.headless.UI.TVUI.datautils;

import android.net.Uri;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

import app.util7.NetworkUtil;

/**
 * The in-app SDK's (melvalor's) HTTP request, in the package its callers give it. The
 * address is the base address, the endpoint ("events" or "config"), the path parts and the query
 * parameters; a JSON array becomes the body of a POST. A request that cannot be built keeps the
 * reason in {@link #g} and is never sent.
 */
public final class ServerRequest {
    /** The request's id. */
    public final UUID a_5 = UUID.randomUUID();
    /** The endpoint. */
    public final String b;
    /** The address. */
    public URL c;
    /** The error handler, held weakly. */
    public final WeakReference d;
    /** The request headers. */
    public final HashMap<String, String> e = new HashMap<>();
    /** The body, or null for a GET. */
    public byte[] f;
    /** Why the request could not be built, or null. */
    public Exception g;

    public ServerRequest(String endpoint, Uri base, List<String> pathParts, Map<String, String> parameters, JSONArray body,
            WeakReference errorHandler) {
        this.b = endpoint;
        this.d = errorHandler;
        if (base == null) {
            g = new IllegalStateException("No server address configured for " + endpoint);
            return;
        }
        Uri.Builder builder = base.buildUpon().appendPath(endpoint);
        if (pathParts != null) {
            for (String part : pathParts) {
                builder.appendPath(part);
            }
        }
        try {
            Uri uri = NetworkUtil.appendParams(builder.build(), parameters);
            c = new URL(uri.toString());
        } catch (Exception exception) {
            g = exception;
            return;
        }
        if (body != null) {
            f = body.toString().getBytes(StandardCharsets.UTF_8);
            e.put("Content-Type", "application/json; charset=utf-8");
        }
    }
}

/*
 * Sends one ServerRequest over a given HttpURLConnection and routes the outcome. doWork copies the
 * request's headers and timeouts onto the connection. It issues a GET when there is no body and a
 * fixed-length POST otherwise, then records status, message and headers in a PropertyValue. A 2xx
 * response has its body read, gunzipped when marked gzip, and passed to the ResponseParser. Any
 * other status, or any exception along the way, goes to the ProfileStore's notifyFailure, and
 * cleanup runs whatever happens.
 */
package melvalor.core;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest;
import logging.Logger;
import model.PropertyValue;
import store.ProfileStore;
import app.util7.NetworkUtil;
import app.util7.SafeRunnable;
import app.util7.SafetyUtil;

public final class HttpSendTask extends SafeRunnable {
    public final ProfileStore callback;
    public final int connectTimeout;
    public final HttpURLConnection connection;
    public final int readTimeout;
    public final ResponseParser responseHandler;
    public final ServerRequest request;

    public HttpSendTask(ProfileStore tracker, ServerRequest requestData, HttpURLConnection httpURLConnection, int connectTimeout, int readTimeout, ResponseParser responseParser) {
        this.callback = tracker;
        this.request = requestData;
        this.connection = httpURLConnection;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.responseHandler = responseParser;
    }

    @Override
    public final void doWork() {
        ServerRequest requestData = this.request;
        byte[] body = requestData.f;
        HttpURLConnection httpURLConnection = this.connection;
        ProfileStore profileStore = this.callback;
        // Stays null until the status line is read, so an exception before that reports a failure
        // with no response.
        PropertyValue propertyValue = null;
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                // Request headers must be set before connect or getOutputStream, since
                // HttpURLConnection rejects them once connected.
                for (Map.Entry<String, String> entry : requestData.e.entrySet()) {
                    httpURLConnection.setRequestProperty(entry.getKey(), entry.getValue());
                }
                httpURLConnection.setDoInput(true);
                httpURLConnection.setConnectTimeout(this.connectTimeout);
                httpURLConnection.setReadTimeout(this.readTimeout);
                httpURLConnection.setUseCaches(false);
                URL requestUrl = requestData.c;
                String url = requestUrl == null ? "null" : requestUrl.toString();
                Logger.log(4000, "Sender", null, "request : ", url);
                // A null or zero-length body selects GET; for example a 0-byte body sends GET,
                // while a 120-byte body sends POST with Content-Length 120.
                if (body == null || body.length <= 0) {
                    httpURLConnection.setRequestMethod("GET");
                    httpURLConnection.connect();
                } else {
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setDoOutput(true);
                    // A fixed-length stream lets the body go out without buffering it all first;
                    // writing more or fewer bytes than body.length fails the request.
                    httpURLConnection.setFixedLengthStreamingMode(body.length);
                    OutputStream connectionOutputStream = httpURLConnection.getOutputStream();
                    OutputStream bufferedOutputStream = new BufferedOutputStream(connectionOutputStream);
                    outputStream = bufferedOutputStream;
                    bufferedOutputStream.write(body);
                    bufferedOutputStream.flush();
                }
                // Reading the response code is what completes the exchange for a GET and waits for
                // the server's reply to a POST.
                int responseCode = httpURLConnection.getResponseCode();
                String responseMessage = httpURLConnection.getResponseMessage();
                Map<String, List<String>> headerFields = httpURLConnection.getHeaderFields();
                propertyValue = new PropertyValue(responseMessage, responseCode, headerFields);
                Logger.log(4000, "Sender", null, "response code : " + responseCode, responseMessage);
                // Only 200 to 299 counts as success; for example 204 goes to the parser, while 304
                // or 500 becomes a failure.
                if (responseCode >= 200 && responseCode < 300) {
                    String contentEncoding = httpURLConnection.getContentEncoding();
                    inputStream = httpURLConnection.getInputStream();
                    // The header comparison ignores case, so both "gzip" and "GZIP" bodies are
                    // decompressed with an 8192-byte buffer before reading.
                    if ("gzip".equalsIgnoreCase(contentEncoding)) {
                        inputStream = new GZIPInputStream(inputStream, 8192);
                    }
                    propertyValue.body = NetworkUtil.readBytes(inputStream, 0);
                    // Parsing and dispatch happen in the parser; an exception thrown there is
                    // caught below and reported as a send failure.
                    this.responseHandler.handleResponse(propertyValue);
                } else {
                    String message = "Send failed: " + responseCode + " " + responseMessage;
                    // Non-2xx bodies come from the error stream, not the input stream.
                    inputStream = httpURLConnection.getErrorStream();
                    byte[] errorBytes = NetworkUtil.readBytes(inputStream, 0);
                    // Only attach error bodies of a reasonable size to the failure message
                    if (errorBytes.length > 0 && errorBytes.length < 10000) {
                        // For example, a 9,999-byte error body is decoded as UTF-8 and appended to
                        // the message, while an empty or 10,000-byte one leaves errorBody unset.
                        propertyValue.errorBody = new String(errorBytes, Constants.UTF_8);
                        message = message + " " + propertyValue.errorBody;
                    }
                    profileStore.notifyFailure(requestData, propertyValue, new RuntimeException(message));
                }
            } catch (Exception e) {
                // Covers timeouts, I/O errors and parser exceptions alike, passing whatever
                // response was captured so far, possibly null.
                profileStore.notifyFailure(requestData, propertyValue, e);
            }
        } finally {
            // Runs on success and failure, so streams are closed and the connection released even
            // after an exception.
            SafetyUtil.closeQuietly(inputStream);
            SafetyUtil.closeQuietly(outputStream);
            httpURLConnection.disconnect();
        }
    }
}

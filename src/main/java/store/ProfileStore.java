package store;

import android.net.Uri;

import java.net.HttpURLConnection;

import com.lansano.otpublishers.headless.UI.TVUI.datautils.ServerRequest;

import app.consent2.MultiHandler;
import app.util7.SafetyUtil;
import app.util7.StringUtil;
import logging.Logger;
import melvalor.core.FailureNotifyTask;
import melvalor.core.HttpSendTask;
import melvalor.core.ResponseParser;
import model.PropertyValue;

/**
 * The in-app SDK's request client. Its server address comes from the client configuration:
 * "protocol" (http or https, https when absent), "domain" (the host), "port" (optional) and
 * "dataset", as protocol://domain[:port]/api2/authevent/dataset; without a domain there is no
 * address and requests fail to build. Each request runs on a background thread; its outcome comes
 * back on the main thread.
 */
public final class ProfileStore {
    public static final int CONNECT_TIMEOUT_MS = 15000;
    public static final int READ_TIMEOUT_MS = 30000;

    public MultiHandler settings;
    public volatile Uri baseUri;

    /** Reads the server address from the settings. */
    public void load() {
        String protocol = settings.findValue("protocol", String.class, false);
        String domain = settings.findValue("domain", String.class, false);
        Integer port = settings.findValue("port", Integer.class, false);
        String dataset = settings.findValue("dataset", String.class, false);
        if (!StringUtil.isNotEmpty(domain) || !StringUtil.isNotEmpty(dataset)) {
            baseUri = null;
            return;
        }
        String authority = port == null ? domain : domain + ":" + port;
        baseUri = new Uri.Builder().scheme(StringUtil.isNotEmpty(protocol) ? protocol : "https").encodedAuthority(authority)
                .appendPath("api2").appendPath("authevent").appendPath(dataset).build();
    }

    /** Sends the request; parser gets a 2xx answer, the request's error handler anything else. */
    public void execute(ServerRequest request, ResponseParser parser) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) request.c.openConnection();
        } catch (Exception e) {
            notifyFailure(request, null, e);
            return;
        }
        if (!SafetyUtil.runInBackground(new HttpSendTask(this, request, connection, CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS, parser))) {
            notifyFailure(request, null, new IllegalStateException("Request not started"));
        }
    }

    /** Hands the failure to the request's error handler on the main thread. */
    public void notifyFailure(ServerRequest request, PropertyValue response, Exception error) {
        Logger.log(3000, "Sender", error, "Request failed: ", request.b);
        SafetyUtil.runOnHandler(SafetyUtil.MAIN_HANDLER, new FailureNotifyTask(this, request, response, error));
    }

    /** Stops this client: it has no address afterwards, so later requests fail to build. */
    public void cancel() {
        baseUri = null;
    }
}

/*
 * Function1 that pairs two functions and picks its behaviour by kind. Kinds 0 and 1 run first and
 * then second on the same argument and return Unit. Kind 2 turns a location event into a granted
 * or denied state that wraps second, and gives that state to first. Every other kind hands both
 * functions and the argument to a static helper and returns whatever the helper returns.
 */
package app.pipeline;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

import app.fonts.LocationServicesDenied;
import app.fonts.LocationServicesGranted;
import app.fonts.LocationServicesState;
import app.location.LocationEvent;
import app.location.LocationStatus;
import app.util.ParcelUtils;

public final class ChainedAction implements Function1 {
    /**
     * Fixed in the constructor; any value outside 0 to 6 lands on the default branch, which
     * expects a List argument.
     */
    public final int kind;
    public final Function1 first;
    public final Function1 second;

    public ChainedAction(Function1 function1, Function1 function12, int i) {
        this.kind = i;
        this.first = function1;
        this.second = function12;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        LocationServicesState result;
        switch (this.kind) {
            case 0:
                // First sees the argument before second does, and an exception in first keeps
                // second from running.
                this.first.invoke(obj);
                this.second.invoke(obj);
                return Unit.INSTANCE;
            case 1:
                this.first.invoke(obj);
                this.second.invoke(obj);
                return Unit.INSTANCE;
            case 2:
                // A non-LocationEvent argument throws ClassCastException; a null status yields a
                // null Boolean, which is passed to ParcelUtils.nullToFalse as it is.
                LocationStatus status = ((LocationEvent) obj).state.status;
                // Partial permission counts as granted: either flag being true selects
                // LocationServicesGranted.
                boolean granted = ParcelUtils.nullToFalse(status != null ? Boolean.valueOf(status.granted || status.partiallyGranted) : null);
                Function1 function1 = this.second;
                if (granted) {
                    result = new LocationServicesGranted(function1);
                } else {
                    result = new LocationServicesDenied(function1);
                }
                // Second is not called here; it travels inside the state object given to first.
                this.first.invoke(result);
                return Unit.INSTANCE;
            case 3:
                // Kind 3 passes the argument uncast, while kinds 4 to 7 cast it to the type their
                // helper takes.
                return HttpClientConfig.d(this.first, this.second, obj);
            case 4:
                Function1 function12 = this.second;
                // A wrong argument type throws ClassCastException here, before the helper runs.
                HttpClientEngineConfig httpClientEngineConfig = (HttpClientEngineConfig) obj;
                return HttpClientConfig.g(this.first, function12, httpClientEngineConfig);
            case 5:
                return OkHttpConfig.d(this.first, this.second, (OkHttpClient.Builder) obj);
            case 6:
                return WebSocketDeflateExtension.Config.e(this.first, this.second, (Frame) obj);
            default:
                return WebSocketDeflateExtension.Config.a(this.first, this.second, (List) obj);
        }
    }
}

/*
 * Reads and writes SessionConfigs through streams, with an all-null SessionConfigs as the default
 * value. readFrom turns the whole stream into a string and parses it with the SessionConfigs
 * serializer. writeTo encodes the configs with the same serializer and writes the resulting bytes.
 */
package app.session;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import kotlin.Unit;

import x5.t0_2;

public final class SessionConfigSerializer implements t0_2 {

    public static final SessionConfigSerializer instance = new SessionConfigSerializer();

    public static final SessionConfigs defaultConfig = new SessionConfigs(null, null, null, null, null);

    @Override
    public final Object getDefaultValue() {
        return defaultConfig;
    }

    @Override
    public final Object readFrom(InputStream inputStream, cf0.d_2 continuation2) throws x5.b_2 {
        try {
            vg0.d_2 json = vg0.d_2.d;
            String s = vf0.u_2.q0(fa0.c_2.K(inputStream));
            return (SessionConfigs) json.c((qg0.b_2) SessionConfigs.Companion.serializer(), s);

        } catch (Exception e) {
            // Any failure while reading or parsing is rethrown as x5.b_2 with the cause attached,
            // so callers only have to handle one exception type.
            throw new x5.b_2("Cannot parse session configs", e);
        }
    }

    @Override
    public final Object writeTo(Object obj, OutputStream outputStream, cf0.d_2 continuation2) throws IOException {
        SessionConfigs sessionConfigs = (SessionConfigs) obj;
        // Failures while encoding or writing are not caught here and reach the caller as they are.
        outputStream.write(vf0.u_2.s0(vg0.d_2.d.d(sessionConfigs, (qg0.k_2) SessionConfigs.Companion.serializer())));
        return Unit.INSTANCE;
    }
}

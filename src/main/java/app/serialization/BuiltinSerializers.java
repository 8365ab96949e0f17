/*
 * Builds four shared serializers once, in the static initializer: int and long, plus a nullable
 * form of each. For each one, SerializationFlags.useNative picks between a CompositeHelper or
 * ConsentResponseHandler and a reflective implementation. The chosen class wraps the same
 * dispatcher either way. Each of the four uses its own Dispatcher or DispatchFunction, with
 * distinct ids.
 */
package app.serialization;

import app.coroutine4.Dispatcher;
import app.lazy.DispatchFunction;
import app.consent2.CompositeHelper;
import app.consent3.ConsentResponseHandler;
import app.serialization.impl.NullableReflectiveSerializer;
import app.serialization.impl.NullableSerializerBase;
import app.serialization.impl.ReflectiveSerializer;
import app.serialization.impl.SerializationFlags;
import app.serialization.impl.SerializerBase;

public abstract class BuiltinSerializers {
    public static final SerializerBase intSerializer;
    public static final SerializerBase longSerializer;
    public static final NullableSerializerBase nullableIntSerializer;
    public static final NullableSerializerBase nullableLongSerializer;

    static {
        Dispatcher intDispatcher = new Dispatcher(25);
        // useNative is read once at class load, so changing it later does not swap these static
        // final serializers.
        intSerializer = SerializationFlags.useNative
                ? new CompositeHelper(intDispatcher)
                : new ReflectiveSerializer(intDispatcher);
        Dispatcher longDispatcher = new Dispatcher(26);
        longSerializer = SerializationFlags.useNative
                ? new CompositeHelper(longDispatcher)
                : new ReflectiveSerializer(longDispatcher);
        DispatchFunction constructorDispatch2 = new DispatchFunction(14);
        // The nullable variants use DispatchFunction rather than Dispatcher, and the nullable
        // wrapper types.
        nullableIntSerializer = SerializationFlags.useNative
                ? new ConsentResponseHandler(constructorDispatch2)
                : new NullableReflectiveSerializer(constructorDispatch2);
        DispatchFunction constructorDispatch3 = new DispatchFunction(15);
        nullableLongSerializer = SerializationFlags.useNative
                ? new ConsentResponseHandler(constructorDispatch3)
                : new NullableReflectiveSerializer(constructorDispatch3);
    }
}

/*
 * Wraps a DataReader with a process-wide unique id taken from a shared atomic counter; equality
 * and hash code depend only on that id, so two wrappers of the same reader are never equal.
 */
package app.reader;

import app.reading.DataReader;

import java.util.concurrent.atomic.AtomicInteger;

public final class RegisteredReader {
    public static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * The counter starts at 1 and incrementAndGet increments before returning, so the first id is
     * 2, the next 3, and so on.
     */
    public final int id = idCounter.incrementAndGet();
    public final DataReader reader;

    public RegisteredReader(DataReader reader) {
        this.reader = reader;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RegisteredReader)) return false;
        RegisteredReader that = (RegisteredReader) other;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RegisteredReader{");
        return kotlin.reflect.jvm.internal.impl.serialization.deserialization.a_2.j(id, "}", builder);
    }
}

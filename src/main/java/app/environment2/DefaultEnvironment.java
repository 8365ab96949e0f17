/*
 * Holds one shared DefaultEnvironment instance, an Environment with no fields.
 */
package app.environment2;

public final class DefaultEnvironment extends Environment {
    public static final DefaultEnvironment instance = new DefaultEnvironment();
}

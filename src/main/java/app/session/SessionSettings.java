/*
 * Settings source with a suspending fetch and getters for an enabled flag, a Duration and a ratio,
 * the flag and ratio returned boxed.
 */
package app.session;

public interface SessionSettings {
    Object fetch(kotlin.coroutines.Continuation continuation2);

    Boolean getEnabled();

    kotlin.time.Duration getConfig();

    Double getRatio();
}

/*
 * Callback contract taking any number of untyped arguments, used as an event listener.
 */
package events.callback;

public interface Callback {
   void call(Object... args);
}

/*
 * Abstract class that adds no members to handlers.EventHandler.
 */
package androidx.room;

public abstract class b0_2 implements handlers.EventHandler {

}

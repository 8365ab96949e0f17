package androidx.room;

/**
 * Abstract class that adds no members to handlers.EventHandler.
 */
public abstract class b_2 implements handlers.EventHandler {

}

package androidx.room;

/**
 * Abstract cf0.g_2 implementation exposing one shared ElementKey built with 3.
 */
public abstract class e0_2 implements cf0.g_2 {

    public static final keys.ElementKey KEY = new keys.ElementKey(3);
}

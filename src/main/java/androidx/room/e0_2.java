package androidx.room;

import kotlin.coroutines.CoroutineContext;


public abstract class e0_2 implements CoroutineContext.Element {

    /**
     * Static and final, so every subclass shares this one key built with 3.
     */
    public static final keys.ElementKey KEY = new keys.ElementKey(3);
}

/*
 * Creates three shared CacheStore instances once, in the static initializer. Each wraps a
 * ComposeSlotLambda picked by index 19, 20 or 21 together with a fixed int key, and each field
 * name follows the same index.
 */
package onboarding;

import app.account.ComposeSlotLambda;

import composables.CacheStore;

public abstract class OnboardingComposables {
    public static final CacheStore lambda19;
    public static final CacheStore lambda20;
    public static final CacheStore lambda21;

    static {
        ComposeSlotLambda slotLambda19 = new ComposeSlotLambda(19);
        lambda19 = new CacheStore(slotLambda19, false, -1928611937);
        ComposeSlotLambda slotLambda20 = new ComposeSlotLambda(20);
        lambda20 = new CacheStore(slotLambda20, false, -1914312184);
        ComposeSlotLambda slotLambda21 = new ComposeSlotLambda(21);
        lambda21 = new CacheStore(slotLambda21, false, -688066393);
    }
}

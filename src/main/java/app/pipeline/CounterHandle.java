/*
 * Adjusts the nestingCount field of a target object up or down by one; kind 0 treats the target as
 * a PlayerItem, and any other kind treats it as a ComposerCore.
 */
package app.pipeline;

import app.runtime.ComposerCore;

public final class CounterHandle {
    public final int kind;
    public final Object target;

    public CounterHandle(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * There is no bounds check, so the count can drop below zero; a target of the wrong class
     * throws ClassCastException.
     */
    public final void decrement() {
        switch (this.kind) {
            case 0:
                PlayerItem playerItem = (PlayerItem) this.target;
                playerItem.nestingCount--;
                return;
            default:
                ((ComposerCore) this.target).nestingCount--;
                return;
        }
    }

    public final void increment() {
        switch (this.kind) {
            case 0:
                PlayerItem playerItem = (PlayerItem) this.target;
                playerItem.nestingCount++;
                return;
            default:
                ((ComposerCore) this.target).nestingCount++;
                return;
        }
    }
}

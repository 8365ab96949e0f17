/*
 * Mutable holder of a playback position and a whenReady flag, with equality, hashing and text
 * output based on those two fields.
 */
package app.player;

import animation.HashHelper;

public final class PlayerStateHolder {
    public long position;
    public boolean whenReady;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerStateHolder)) {
            return false;
        }
        PlayerStateHolder playerStateHolder = (PlayerStateHolder) obj;
        return this.position == playerStateHolder.position && this.whenReady == playerStateHolder.whenReady;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the position's hash times 31, mixes in whenReady through
        // HashHelper.combineBoolean, then adds the hash of false, which is the same for every
        // instance.
        return Boolean.hashCode(false) + HashHelper.combineBoolean(Long.hashCode(this.position) * 31, 31, this.whenReady);
    }

    @Override
    public final String toString() {
        // configured is always printed as false because no field backs it.
        return "PlayerState(position=" + this.position + ", whenReady=" + this.whenReady + ", configured=false)";
    }
}

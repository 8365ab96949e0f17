/*
 * Zero-argument wrapper that runs a stored block and returns a result chosen by kind: most kinds
 * return Unit, three return Boolean.TRUE, and two pass the block to another class's static a and
 * return its result.
 */
package app.home.widgets;

import com.ixsafen.fenrinex.players.inline.BlazeBaseInlinePlayerContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.Handshake;

public final class TaskRunner implements Function0 {
    /**
     * For kinds 11 and 27 this class never invokes the block itself; it is only passed on.
     */
    public final Function0 block;
    public final int kind;

    public TaskRunner(int kind, Function0 block) {
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 10, 12 to 14, 16 to 22, 25, 26, 28 and every other value, negatives included,
        // run the block and return Unit.
        switch (this.kind) {
            case 0:
                this.block.invoke();
                return Unit.INSTANCE;
            case 1:
                this.block.invoke();
                return Unit.INSTANCE;
            case 2:
                this.block.invoke();
                return Unit.INSTANCE;
            case 3:
                this.block.invoke();
                return Unit.INSTANCE;
            case 4:
                this.block.invoke();
                return Unit.INSTANCE;
            case 5:
                this.block.invoke();
                return Unit.INSTANCE;
            case 6:
                this.block.invoke();
                return Unit.INSTANCE;
            case 7:
                this.block.invoke();
                return Unit.INSTANCE;
            case 8:
                this.block.invoke();
                return Unit.INSTANCE;
            case 9:
                this.block.invoke();
                return Unit.INSTANCE;
            case 10:
                this.block.invoke();
                return Unit.INSTANCE;
            case 11:
                // Kind 11 returns whatever the static a produces for the block, with no Unit
                // substituted.
                return BlazeBaseInlinePlayerContainer.a(this.block);
            case 12:
                this.block.invoke();
                return Unit.INSTANCE;
            case 13:
                this.block.invoke();
                return Unit.INSTANCE;
            case 14:
                this.block.invoke();
                return Unit.INSTANCE;
            case 15:
                this.block.invoke();
                // Kinds 15, 23 and 24 run the block and then return Boolean.TRUE; in every branch
                // that calls invoke, the block's own return value is discarded.
                return Boolean.TRUE;
            case 16:
                this.block.invoke();
                return Unit.INSTANCE;
            case 17:
                this.block.invoke();
                return Unit.INSTANCE;
            case 18:
                this.block.invoke();
                return Unit.INSTANCE;
            case 19:
                this.block.invoke();
                return Unit.INSTANCE;
            case 20:
                this.block.invoke();
                return Unit.INSTANCE;
            case 21:
                this.block.invoke();
                return Unit.INSTANCE;
            case 22:
                this.block.invoke();
                return Unit.INSTANCE;
            case 23:
                this.block.invoke();
                return Boolean.TRUE;
            case 24:
                this.block.invoke();
                return Boolean.TRUE;
            case 25:
                this.block.invoke();
                return Unit.INSTANCE;
            case 26:
                this.block.invoke();
                return Unit.INSTANCE;
            case 27:
                // Kind 27 has the same shape as kind 11, returning Handshake.a's result for the
                // block; a block that throws in any branch propagates before a result is returned.
                return Handshake.a(this.block);
            case 28:
                this.block.invoke();
                return Unit.INSTANCE;
            default:
                this.block.invoke();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Suspension state for PairSource.fetch: it keeps the owner and the resumed input, and on resume
 * calls fetch again with 0 and itself.
 */
package app.stream;

public final class StreamSingleContinuation extends ef0.c_2 {
    public int stateBits;
    public final PairSource owner;
    public Object input;

    public StreamSingleContinuation(PairSource pairSource, ef0.c_2 continuation) {
        super(continuation);
        this.owner = pairSource;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.stateBits |= Integer.MIN_VALUE;

        return owner.fetch(0, this);
    }
}

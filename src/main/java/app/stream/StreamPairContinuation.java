/*
 * Suspension state for PairSource.merge: it keeps the owner and the resumed input, and on resume
 * calls merge again with zeros and itself.
 */
package app.stream;

public final class StreamPairContinuation extends ef0.c_2 {
    public int stateBits;
    public final PairSource owner;
    public Object input;

    public StreamPairContinuation(PairSource pairSource, ef0.c_2 continuation) {
        super(continuation);
        this.owner = pairSource;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.stateBits |= Integer.MIN_VALUE;

        return owner.merge(0, 0, this);
    }
}

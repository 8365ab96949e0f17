/*
 * Suspension state for StreamLongSource.fetchLong: it keeps the owner, the resumed input and a
 * start time, and on resume calls fetchLong again with 0 and itself.
 */
package app.stream;

public final class StreamLongContinuation extends ef0.c_2 {
    public int stateBits;
    public final StreamLongSource owner;
    public Object input;
    public long startTime;

    public StreamLongContinuation(StreamLongSource streamLongSource, ef0.c_2 continuation) {
        super(continuation);
        this.owner = streamLongSource;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.stateBits |= Integer.MIN_VALUE;

        return owner.fetchLong(0, this);
    }
}

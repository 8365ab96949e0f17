/*
 * Suspension state for StreamLongSource.mergeLong: it keeps the owner, the resumed input and start
 * and end times, and on resume calls mergeLong again with zeros and itself.
 */
package app.stream;

public final class StreamLongPairContinuation extends ef0.c_2 {
    public long endTime;
    public int stateBits;
    public final StreamLongSource owner;
    public Object input;
    public long startTime;

    public StreamLongPairContinuation(StreamLongSource streamLongSource, ef0.c_2 continuation) {
        super(continuation);
        this.owner = streamLongSource;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        this.stateBits |= Integer.MIN_VALUE;

        return owner.mergeLong(0, 0, this);
    }
}

package io.buffer;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

final public class SegmentHolder extends SegmentBase{
    // The updater finds its field by the name "b".
    public static final AtomicIntegerFieldUpdater<SegmentHolder> REF_COUNT_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(SegmentHolder.class, "b");

    /**
     * Must stay a volatile int named b, or creating REF_COUNT_UPDATER fails when the class loads.
     */
    public volatile int b;
}

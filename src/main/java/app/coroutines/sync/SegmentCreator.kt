package app.coroutines.sync

import kotlinx.coroutines.sync.SemaphoreSegment

/**
 * Creates the next semaphore segment after [prev], starting with no pointers.
 */
class SegmentCreator : Function2<Long, SemaphoreSegment?, SemaphoreSegment> {

        /**
         * One stateless instance suffices, since each call builds a fresh segment.
         */
        override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
            SemaphoreSegment(id, prev, 0)

        companion object {
            // Exposed as a static field so Java callers share the single instance.
            @JvmField
            val instance: SegmentCreator = SegmentCreator()
        }
    }

package androidx.room

import app.workflow.d3_2
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Queues submitted tasks and passes the next one to [c] whenever no task is active.
 * [a] selects how a task is wrapped and whether polling takes the lock [e].
 */
class f0_2 : Executor {
    @JvmField
    var d: Runnable? = null

    @JvmField
    val a: Int

    @JvmField
    val e: Any

    @JvmField
    val b: ArrayDeque<Runnable>

    @JvmField
    val c: Executor

    /**
     * The kind is fixed here, so the executor passed in must match the wrapping that execute() and
     * a() choose for it.
     */
    constructor(executor: Executor, kind: Int) {
        a = kind
        c = executor
        b = ArrayDeque()
        e = Any()
    }

    /**
     * Kind 2 makes a() cast c back to d30.d_2, so this constructor is the one that guarantees that
     * cast holds.
     */
    constructor(executor: d30.d_2) {
        a = 2
        e = Any()
        b = ArrayDeque()
        c = executor
    }

    override fun execute(command: Runnable) {
        when (a) {
            0 -> return synchronized(e) {
                b.offer(ag0.d_2(1, command, this))
                // Only one task runs at a time: a new task starts at once only when none is
                // active, otherwise it waits in b.
                if (d == null) {
                    a()
                }
            }
            1 -> return synchronized(e) {
                b.add(i20.t_2(23, this, command))
                if (d == null) {
                    a()
                }
            }
            else -> return synchronized(e) {
                b.add(
                    d3_2(
                        9,
                        this,
                        command
                    )
                )
                if (d == null) {
                    a()
                }
            }
        }
    }

    // Takes the next queued task, records it as active and hands it to the executor.
    fun a() {
        // Polling a null from an empty queue clears d, so the next execute() starts its task
        // directly.
        when (a) {
            0 -> synchronized(e) {
                d = b.poll()
                d?.let {
                    c.execute(it)
                }
            }
            // In this kind, a() does not take the lock e itself.
            1 -> return Unit.also {
                d = b.poll()
                d?.let {
                    c.execute(it)
                }
            }
            else -> synchronized(e) {
                d = b.poll()
                d?.let {
                    (c as d30.d_2).execute(it)
                }
            }
        }
    }

}

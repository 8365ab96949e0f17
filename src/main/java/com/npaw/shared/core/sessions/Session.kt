package com.npaw.shared.core.sessions

import com.npaw.shared.core.nqs.Config
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

abstract class Session(
    config: Config,
    val rootSession: Session?,
) {
    private val listeners = mutableListOf<(State, State) -> Unit>()
    private val children = mutableListOf<Session>()
    private val lock = ReentrantLock()

    open var currentState: State = State.INIT
        set(value) {
            val oldState = currentState
            field = value

            // The field is already set before this block, so listeners and children see the new
            // state; children are notified before disposal clears them.
            lock.withLock {
                listeners.toList().forEach { it(oldState, value) }
                propagateStateToChildren(value)

                // Auto-dispose when session reaches terminal state
                if (value == State.EXPIRED || value == State.STOPPED) {
                    disposed()
                }
            }
        }

    private fun propagateStateToChildren(newState: State) {
        lock.withLock {
            // Iterates over a copy because a child reaching a terminal state disposes itself and
            // removes itself from this list. The lock is reentrant, so that removal works on the
            // same thread.
            children.toList().forEach { it.onParentStateChanged(newState) }
        }
    }

    open var config = config
        get() = rootSession?.config ?: field

    init {
        // Runs during construction, so the root may push its state to this session before subclass
        // initializers have run.
        rootSession?.addChildSession(this)
    }

    /**
     * Current State of the Session
     * */
    open val state: State
        get() = currentState

    /**
     * Current childs
     */
    val childSessions: List<Session>
        get() = lock.withLock { children.toList() }

    /**
     * Current Value that identify the session
     */
    open val value: String
        get() = config.token ?: ""

    /**
     * Current root identify, in case this session is a child
     */
    open val root: String
        get() = rootSession?.root ?: value

    /**
     * Add a Session as a child
     */
    fun addChildSession(child: Session) {
        // Every child gets the current state again. The equality check in updateState keeps this
        // from firing twice.
        lock.withLock {
            children.add(child)
            // Propagate current state to newly added child
            propagateStateToChildren(state)
        }
    }

    /**
     * Remove a Session
     */
    fun removeChildSession(child: Session) {
        lock.withLock {
            children.remove(child)
        }
    }

    /**
     * Callback when the parent session change of state
     */
    open fun onParentStateChanged(newState: State) {
        // Ignore parent changes once this session has expired
        if (currentState == State.EXPIRED) {
            return
        }

        // Ignore parent changes once this session has stopped
        if (currentState == State.STOPPED) {
            return
        }

        // Only follow meaningful parent state changes
        when {
            newState == State.EXPIRED -> updateState(newState)
            newState == State.STOPPED -> updateState(newState)
            newState == State.WILL_STOP -> updateState(newState)
            // READY is followed only when leaving INIT.
            newState == State.READY && currentState == State.INIT -> updateState(newState)
        }
    }

    /**
     * Callback when this session send a request
     */
    open fun onRequestSent() {
        rootSession?.onRequestSent()
    }

    /**
     * Check if the session expired
     */
    open fun isExpired(): Boolean = state == State.EXPIRED || rootSession?.isExpired() == true

    open fun isActive(): Boolean =
        (state == State.READY || state == State.WILL_STOP) && (rootSession == null || rootSession.isActive())

    /**
     * Init the session through its root session
     */
    open fun init() {
        rootSession?.init()
    }

    fun addStateListener(listener: (State, State) -> Unit) {
        lock.withLock {
            listeners.add(listener)
        }
    }

    fun removeStateListener(listener: (State, State) -> Unit) {
        lock.withLock {
            listeners.remove(listener)
        }
    }

    fun updateState(newState: State) {
        // Skipping an unchanged state avoids repeat listener calls and repeat disposal.
        if (currentState == newState) {
            return
        }
        currentState = newState
    }

    /**
     * Check if every child session has stopped or expired
     */
    fun areAllChildrenDone(): Boolean =
        lock.withLock {
            // With no children, this returns true.
            children.all {
                it.state == State.STOPPED || it.state == State.EXPIRED
            }
        }

    fun disposed() {
        lock.withLock {
            listeners.clear()
            children.clear()
            rootSession?.removeChildSession(this)
        }
    }

    sealed class State {
        object INIT : State()

        object READY : State()

        object WILL_STOP : State()

        object STOPPED : State()

        object EXPIRED : State()
    }
}

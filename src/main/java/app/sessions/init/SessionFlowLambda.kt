/*
 * Runs four suspend bodies in one class. The constructor fixes a variant, invoke builds a fresh
 * copy that holds the arguments, and invokeSuspend branches first on variant and then on label.
 * Variants 0 and 1 pass a value, or four values from an array, to a captured transform and emit
 * the output to a FlowCollector2. Variant 2 loads a video for a LoginViewModel and returns a new
 * VideoPlayerScreenState. Any other variant logs an error and emits a SessionFallback built from
 * the SessionStore. Each run owns its label, receiverField and fieldChainable, and invokeSuspend
 * reads and clears them as it moves through its states.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.sessions.init

import android.util.Log
import app.coroutine3.CoroutineBuilders
import app.flow.CombineTransform
import app.loading.LoadCollectionVideo
import app.mvi.RefreshState
import app.player4.LoginViewModel
import app.player4.VideoPlayerScreenState
import app.sessions.SessionFallback
import app.sessions.SessionStore
import app.orientation.mode.Failure
import app.orientation.mode.Result
import app.orientation.mode.Success
import app.sorting.UnexpectedResultException
import app.util4.UtilityBase
import app.video.player.ByTags
import app.video.player.PlayerVideoEntity
import app.video.player.VideoFilterFlag
import app.videoplayer.tabs.CollectionTab
import app.videoplayer.tabs.RelatedTab
import app.videoplayer.tabs.VideoPlayerTab
import com.fennovex.officialmotogp.sso_domain.entity.UserStatus
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Three-argument suspend lambda shared by several flow operators; [variant] selects the body that runs.
 */
class SessionFlowLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    // Resume point of the state machine
    @JvmField var label: Int = 0
    /**
     * First argument of a run: the collector or the RefreshState. It is set to null before the
     * last emit or load, because nothing reads it after that point.
     */
    @JvmField var receiverField: Any? = null
    /**
     * Second argument of a run, which depends on the variant: the single value, the values array,
     * the UserStatus or the Throwable.
     */
    @JvmField var fieldChainable: Any? = null
    /**
     * 0 is the single-value transform, 1 the four-value combine, 2 the video load, and any other
     * value the session fallback. Both invoke and invokeSuspend branch on it.
     */
    @JvmField val variant: Int
    // Value captured when the lambda was created
    @JvmField val holder: Any?

    constructor(completion: Continuation<Any?>?, transform: CombineTransform) : super(3, completion) {
        // The combine constructor always fixes the variant at 1.
        variant = 1
        holder = transform
    }

    /**
     * General constructor, used by invoke for variants 2 and 3. The holder must match the cast
     * that invokeSuspend makes for the chosen variant.
     */
    constructor(holder: Any?, completion: Continuation<Any?>?, variant: Int) : super(3, completion) {
        this.variant = variant
        this.holder = holder
    }

    /**
     * The single-transform constructor always fixes the variant at 0.
     */
    constructor(transform: Function2<Any?, Continuation<Any?>, Any?>, completion: Continuation<Any?>?) : super(3, completion) {
        variant = 0
        holder = transform
    }

    /**
     * Never runs the body on this instance. Each branch builds a copy with the same holder and the
     * given continuation, puts the first two arguments in its fields, and starts it at label 0
     * with a Unit result. The call returns the body's result or COROUTINE_SUSPENDED.
     */
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        when (variant) {
            0 -> {
                var flowCollector = param1 as FlowCollector2
                var value = param2
                var complete = param3 as Continuation<Any?>
                var f = SessionFlowLambda(holder as Function2<Any?, Continuation<Any?>, Any?>, complete)
                f.receiverField = flowCollector
                f.fieldChainable = (value)
                return f.invokeSuspend(kotlin.Result.success(Unit))
            }
            1 -> {
                var flowCollector = param1 as FlowCollector2
                // Cast to an array so that variant 1 can index it. invokeSuspend reads the first
                // four entries.
                var values = param2 as Array<*>
                var complete = param3 as Continuation<Any?>
                var f = SessionFlowLambda(complete, holder as CombineTransform)
                f.receiverField = flowCollector
                f.fieldChainable = (values)
                return f.invokeSuspend(kotlin.Result.success(Unit))
            }
            2 -> {
                var refreshState = param1 as RefreshState
                var userStatus = param2 as UserStatus
                var complete = param3 as Continuation<Any?>
                var f = SessionFlowLambda(holder as LoginViewModel?, complete, 2)
                f.receiverField = refreshState
                f.fieldChainable = (userStatus)
                return f.invokeSuspend(kotlin.Result.success(Unit))
            }
            else -> {
                var flowCollector = param1 as FlowCollector2
                var throwable = param2 as Throwable
                var complete = param3 as Continuation<Any?>
                var f1 = SessionFlowLambda(holder as SessionStore?, complete, 3)
                f1.receiverField = flowCollector
                f1.fieldChainable = (throwable)
                return f1.invokeSuspend(kotlin.Result.success(Unit))
            }
        }
    }

    public override fun invokeSuspend(result: kotlin.Result<Any?>): Any? {
        when (this.variant) {
            0 -> {
                val token = COROUTINE_SUSPENDED
                val state = this.label
                val from: FlowCollector2
                val out: Any?
                if (state == 0) {
                    // Rethrows if the start was handed a failure.
                    result.getOrThrow()
                    from = this.receiverField as FlowCollector2
                    val value = this.fieldChainable
                    // Kept in the field so that a resume at label 1 can still find the collector.
                    this.receiverField = from
                    this.label = 1
                    // Label becomes 1 before the call. If the transform suspends, its resume
                    // enters the state 1 branch with the transform's output as result.
                    out = (this.holder as Function2<Any?, Continuation<Any?>, Any?>).invoke(value, this)
                    if (out === token) {
                        return token
                    }
                } else {
                    // Resumed after the transform; result carries its output.
                    if (state == 1) {
                        from = this.receiverField as FlowCollector2
                        out = result.getOrThrow()
                    } else if (state == 2) {
                        result.getOrThrow()
                        return Unit
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                // The collector is dropped and label set to 2 before emit. A suspended emit
                // resumes into state 2, which only checks for failure and returns Unit.
                this.receiverField = null
                this.label = 2
                if (from.emit(out, this) !== token) {
                    return Unit
                }
                return token
            }
            1 -> {
                val token = COROUTINE_SUSPENDED
                val state = this.label
                val flowCollector: FlowCollector2
                val output: Any?
                if (state == 0) {
                    result.getOrThrow()
                    flowCollector = this.receiverField as FlowCollector2
                    val values = this.fieldChainable as Array<*>
                    val transform = this.holder as CombineTransform
                    // Only entries 0 to 3 are used. An array with fewer than four entries throws
                    // ArrayIndexOutOfBoundsException here.
                    val first = values[0]
                    val second = values[1]
                    val third = values[2]
                    val fourth = values[3]
                    this.receiverField = flowCollector
                    this.label = 1
                    output = transform.invoke(first, second, third, fourth, this)
                    if (output === token) {
                        return token
                    }
                } else {
                    if (state == 1) {
                        flowCollector = this.receiverField as FlowCollector2
                        output = result.getOrThrow()
                    } else if (state == 2) {
                        result.getOrThrow()
                        return Unit
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                this.receiverField = null
                this.label = 2
                if (flowCollector.emit(output, this) !== token) {
                    return Unit
                }
                return token
            }
            2 -> {
                // The holder is the LoginViewModel whose fields supply the load arguments and the
                // base screen state.
                val state = this.holder as LoginViewModel
                val userStatus = this.fieldChainable as UserStatus
                val refreshStatus1: Any?
                if (this.label != 0) {
                    if (this.label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    refreshStatus1 = result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val refreshState = this.receiverField as RefreshState
                    val e = state.authRepository
                    // videoId must hold a non-null number. secondaryId and collectionId may be
                    // null.
                    val videoIdValue = (state.videoId.value as Number).toLong()
                    val secondaryIdValue: Long? = state.secondaryId.value as Long?
                    val collectionIdValue = state.collectionId.value as Long?
                    val isAutoRefreshing = refreshState.isAutoRefreshing
                    this.receiverField = null
                    this.fieldChainable = userStatus
                    this.label = 1
                    // A non-null collection id loads through LoadCollectionVideo, run by
                    // runScoped. Otherwise the repository's loadVideo is called directly. For
                    // example, collectionId 7 takes the first branch and passes 7 as the fifth
                    // constructor argument.
                    refreshStatus1 = if (collectionIdValue != null) {
                        CoroutineBuilders.runScoped(LoadCollectionVideo(secondaryIdValue, e, videoIdValue, isAutoRefreshing, collectionIdValue, null), this)
                    } else {
                        e.loadVideo(videoIdValue, secondaryIdValue, isAutoRefreshing, this)
                    }
                    if (refreshStatus1 === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val data = refreshStatus1 as Result<*>
                // A Failure copies the previous screen state with the user status, false as the
                // second argument, and the failure's error.
                if (data is Failure<*>) {
                    return (state.videoScreenState as VideoPlayerScreenState).copy(userStatus, false, error = data.error)
                } else if (data is Success<*>) {
                    val data1 = data.data as PlayerVideoEntity
                    val type = data1.type
                    val savedState = state.savedState
                    val related: RelatedTab
                    // When personalised, the personalised source string is saved and the related
                    // tab uses VideoFilterFlag.ALL. Otherwise a ByTags type saves its tags, and
                    // the related tab uses the entity's type.
                    if (state.isPersonalised.value as Boolean) {
                        savedState.set(state.personalisedSource.value as String, "video_player_personalised_application_source")
                        related = RelatedTab(VideoFilterFlag.ALL)
                    } else {
                        if (type is ByTags) {
                            savedState.set(type.tags, "video_player_tags")
                        }
                        related = RelatedTab(type)
                    }
                    val playlist = data1.collection
                    // A null collection means no collection tab.
                    val collectionTab = if (playlist == null) null else CollectionTab(playlist)
                    // Tabs are empty when showTabs is false, only the related tab when there is no
                    // collection, and otherwise related followed by collection.
                    return (state.videoScreenState as VideoPlayerScreenState).copy(userStatus, false, data1.video, tabs = if (!(state.showTabs.value as Boolean)) emptyList<Nothing>() else if (collectionTab == null) UtilityBase.singletonListOf(related) else UtilityBase.listOfNonEmpty(arrayOf<VideoPlayerTab>(related, collectionTab)))
                } else {
                    // Any Result that is neither Failure nor Success ends in this exception.
                    throw UnexpectedResultException(11)
                }
            }
            else -> {
                val token = COROUTINE_SUSPENDED
                val state = this.label
                if (state == 0) {
                    result.getOrThrow()
                    val flowCollector = this.receiverField as FlowCollector2
                    val throwable = this.fieldChainable as Throwable
                    var sessionStore = this.holder as SessionStore
                    // The previous value from dataStore.data(null) is wrapped in a SessionFallback
                    // with its other two arguments null, and its id appears in the log message.
                    val prev = sessionStore.dataStore.data(null)
                    var sessionFallback = SessionFallback(prev, null, null)
                    Log.d("FirebaseSessions", "Init session datastore failed with exception message: " +
                            "${throwable.message}." +
                            " Emit fallback session ${prev.id}")
                    // Cleared, and label set to 1, before emit. A suspended emit then resumes into
                    // the state 1 branch, which only rethrows a failure and returns Unit.
                    this.receiverField = null
                    this.label = 1
                    if (flowCollector.emit(sessionFallback, this) === token) {
                        return token
                    }
                } else {
                    if (state == 1) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}

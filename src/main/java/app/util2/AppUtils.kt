/*
 * Groups unrelated static helpers in the companion of AppUtils: Compose effects that run tracking
 * callbacks on lifecycle resume or consent, a full-width subscribe card, view animation and
 * touch-gesture helpers, cursor and statement binding, JSON parsers for tokens, models and consent
 * data, and a queue-drain loop. The companion has no fields except the constant DEFAULT_INT. State
 * lives in the arguments, in Compose saveable state, or in locals captured by the listeners these
 * helpers install. A few helpers call each other: drainQueue calls checkTerminated on every pass,
 * getColumnIndexOrThrow builds on getColumnIndex, and setSwipeGestureListener feeds
 * setTouchGestureListener. The consent lookups share otDefaultUserPreferences and the flag
 * pf0.a_2.a_5 to pick which preference file to read.
 */
package app.util2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.database.Cursor
import android.graphics.PointF
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import buttons.LinkButton
import buttons.PrimaryButton
import com.ixsafen.fenrinex.custom_views.BlazeRecyclerView
import com.fennovex.officialmotogp.R
import com.google.android.gms.common.internal.j0_2
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import components.NetworkImage
import gesture.TouchState
import labels.labelFromResource
import labels.labelOf
import org.json.JSONException
import org.json.JSONObject
import result.ApiFailure
import result.ApiSuccess
import result.FailureReason
import sw.f0_2
import text.AppText
import theme.AppColors
import theme.AppFonts
import app.placeholder.ColorPlaceholder
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AppUtils {

    abstract fun performSetup()

    companion object {

        const val DEFAULT_INT = 0

        @JvmStatic
        suspend fun runWithResult(block: suspend () -> Any?): Any {
            // Wraps the block's value, which may be null, in ApiSuccess. Any failure becomes an
            // ApiFailure whose reason depends on the exception type, so callers get a value
            // instead of an exception.
            return try {
                ApiSuccess(block.invoke())
            } catch (ex: Throwable) {
                // On the JVM, coroutine cancellation is signalled with this exception type.
                // Rethrowing it lets cancellation reach the caller instead of being turned into an
                // ApiFailure(UNKNOWN).
                if (ex is CancellationException) {
                    throw ex
                }
                // Runs for every failure except cancellation, before the reason is chosen.
                lh0.a_2.a.v()
                // A missing host maps to NO_CONNECTION and a socket timeout maps to TIMEOUT. Every
                // other Throwable, including errors, maps to UNKNOWN.
                when (ex) {
                    is UnknownHostException -> ApiFailure(FailureReason.NO_CONNECTION)
                    is SocketTimeoutException -> ApiFailure(FailureReason.TIMEOUT)
                    else -> ApiFailure(FailureReason.UNKNOWN)
                }
            }
        }

        /**
         * Tracks the screen each time the lifecycle of the current owner is resumed.
         */
        @Composable
        @JvmStatic
        fun TrackScreenComposable(screenKey: Any? = Unit, trackScreen: () -> Unit) {
            // rememberUpdatedState keeps the latest value read from r6.a_2.a.current without
            // restarting the effect. The effect reads its lifecycle only when it starts, that is,
            // on the first composition and whenever screenKey changes.
            val lifecycleOwner = rememberUpdatedState(r6.a_2.a.current)
            // The observer is removed and a new one added whenever screenKey changes. A newly
            // added observer is brought up to the lifecycle's current state, so if the owner is
            // already resumed, trackScreen fires again at once for the new key.
            DisposableEffect(screenKey) {
                val observer = LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        // The trackScreen captured when the effect started is the one called,
                        // until screenKey changes and the effect restarts.
                        trackScreen.invoke()
                    }
                }
                val lifecycle = lifecycleOwner.value.lifecycle
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
        }

        /**
         * Tracks the event whenever [eventKey] changes.
         */
        @Composable
        @JvmStatic
        fun TrackEventComposable(eventKey: Any?, trackEvent: () -> Unit) {
            LaunchedEffect(eventKey) {
                trackEvent.invoke()
            }
        }

        // Fires trackScreen at most once per screen visit, and only while the owner is resumed and
        // isConsentGiven is true. All three flags use rememberSaveable, so a configuration change
        // does not cause a second tracking call. eventName plays no part in the logic.
        @Composable
        @JvmStatic
        fun ConsentPanelComposable(
            isConsentGiven: Boolean,
            eventName: String = "any",
            screenKey: Any? = Unit,
            trackScreen: () -> Unit,
        ) {
            val lifecycleOwner = rememberUpdatedState(r6.a_2.a.current)
            val isResumed = rememberSaveable { mutableStateOf(false) }
            val isTracked = rememberSaveable { mutableStateOf(false) }
            // Lets the first run of the screenKey effect do nothing, so the initial composition
            // does not clear isTracked.
            val isFirstLaunch = rememberSaveable { mutableStateOf(true) }
            // Runs on the first composition and again on each screenKey change. A later key change
            // while resumed clears isTracked, so the next effect tracks the new key. A key change
            // while paused leaves the flag alone.
            LaunchedEffect(screenKey) {
                if (isFirstLaunch.value) {
                    isFirstLaunch.value = false
                } else if (isResumed.value) {
                    isTracked.value = false
                }
            }
            // This effect restarts when isConsentGiven, isResumed or isTracked changes, so the check
            // reruns on resume and after a screenKey change clears the tracked flag.
            LaunchedEffect(isConsentGiven, isResumed.value, isTracked.value) {
                // Example: consent arrives while the screen is already resumed and untracked. The
                // effect restarts because isConsentGiven changed, calls trackScreen once, and sets
                // isTracked. That restarts the effect again, and the check now fails.
                if (isConsentGiven && isResumed.value && !isTracked.value) {
                    trackScreen()
                    isTracked.value = true
                }
            }
            // Keyed on isTracked, so the observer is re-registered after every change to it.
            // Re-adding brings the new observer up to the current state, which delivers ON_RESUME
            // again if the owner is resumed.
            DisposableEffect(isTracked.value) {
                val observer = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_RESUME -> isResumed.value = true
                        // Pausing clears isResumed, so a consent change that arrives while paused
                        // waits until the next resume.
                        Lifecycle.Event.ON_PAUSE -> isResumed.value = false
                        else -> Unit
                    }
                }
                val lifecycle = lifecycleOwner.value.lifecycle
                lifecycle.addObserver(observer)
                onDispose {
                    lifecycle.removeObserver(observer)
                }
            }
        }

        // Draws a card as wide as its parent over a background image. It shows a dimming overlay,
        // a logo, a message and a subscribe button, plus a login link only when isLoggedIn is
        // false.
        @Composable
        @JvmStatic
        fun VideoBravaTorComposable(
            isLoggedIn: Boolean,
            imageUrl: String?,
            onOpenSSO: (Boolean) -> Unit,
            onOpenVideoBravaTor: () -> Unit,
        ) {
            // 1.7777778 is 16/9, so a width of 360dp gives a height of about 202.5dp. Passing
            // false sizes from the width constraint before the height.
            Box(
                modifier = Modifier
                    .background(AppColors.videoBravaTorBackground, RectangleShape)
                    .fillMaxWidth(1f)
                    .aspectRatio(1.7777778f, false),
                contentAlignment = Alignment.Center,
            ) {
                // A null imageUrl becomes an empty string, and the placeholder colour fills the
                // area in that case.
                NetworkImage(
                    imageUrl ?: "",
                    Modifier.fillMaxSize(),
                    ColorPlaceholder(AppColors.imagePlaceholder)
                )
                // Box stacks its children in order, so this overlay sits above the image and below
                // the column of text and buttons.
                Box(Modifier.fillMaxSize().background(AppColors.imageOverlay, RectangleShape))
                Column(
                    modifier = Modifier.fillMaxWidth(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_mgp_videopass_white_red),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(1f).padding(24.dp)
                    )
                    AppText(
                        text = stringResource(R.string.video_player_video_pass_wall),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.title,
                        textAlign = TextAlign.Center,
                        lineHeight = 20.sp,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                    Spacer(Modifier.height(16.dp))
                    PrimaryButton(
                        labelOf(stringResource(R.string.video_player_subscribe)),
                        onClick = { onOpenVideoBravaTor.invoke() }
                    )
                    // The login link is offered only to users who are not logged in yet.
                    if (!isLoggedIn) {
                        // The login button always passes false to onOpenSSO. The subscribe button
                        // calls onOpenVideoBravaTor with no argument.
                        LinkButton(
                            labelFromResource(R.string.video_player_registered_login),
                            color = MaterialTheme.colorScheme.onPrimary,
                            onClick = { onOpenSSO.invoke(false) }
                        )
                    }
                }
            }
        }

        // Returns an a4.a_2 built from a language code. It reads LocalConfiguration, so it
        // recomputes when the configuration changes. @ReadOnlyComposable means it only reads
        // composition locals and emits no UI.
        @NonRestartableComposable
        @Composable
        @ReadOnlyComposable
        fun getComposeLocaleLanguage(): a4.a_2 {
            val defaultLocale = fm.c_2.d(fm.d_2.Companion)
            // Asks the configuration's locale list for its best match against the string form of
            // the value from fm.c_2.d. When nothing matches, it falls back to that value's own `a`
            // member.
            val locale = LocalConfiguration.current.locales
                .getFirstMatch(arrayOf(defaultLocale.toString())) ?: defaultLocale.a
            return a4.a_2(locale.language)
        }

        // Returns true when key contains any entry of searchList, ignoring case. A null key or an
        // empty list gives false. An empty string in the list matches every non-null key, because
        // every string contains "".
        @JvmStatic
        fun containsAnyIgnoreCase(key: String?, searchList: List<String>): Boolean {
            key?.let {
                return searchList.any {
                    key.contains(it, ignoreCase = true)
                }
            } ?: return false
        }

        // Reads the minor width resource when the display is portrait and the major one otherwise.
        // A square display (width equal to height) counts as landscape. A dimension is converted
        // to pixels, and a fraction is applied to the display width.
        @JvmStatic
        fun getDialogFixedWidth(context: Context): Int {
            val displayMetrics = context.resources.displayMetrics
            val isDisplayMetricsPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels
            val fixedWidthTypedValue = TypedValue()
            context.resources.getValue(
                if (isDisplayMetricsPortrait) R.dimen.mr_dialog_fixed_width_minor
                else R.dimen.mr_dialog_fixed_width_major, fixedWidthTypedValue, true
            )
            return when (fixedWidthTypedValue.type) {
                TypedValue.TYPE_DIMENSION -> fixedWidthTypedValue.getDimension(displayMetrics)
                // Both the base and the parent base are the display width, so a fraction of 80% on
                // a 1080 px wide display gives 864 px.
                TypedValue.TYPE_FRACTION -> fixedWidthTypedValue.getFraction(
                    displayMetrics.widthPixels.toFloat(), displayMetrics.widthPixels.toFloat()
                )
                else -> return ViewGroup.LayoutParams.WRAP_CONTENT
            }.toInt()
        }

        // Rebuilds an object from bytes produced by Parcel.marshall. The creator's result is cast
        // to uz.c_2, so a creator for any other type throws ClassCastException.
        @JvmStatic
        fun unmarshallParcelable(byteArray: ByteArray, creator: Parcelable.Creator<*>): uz.c_2 {
            j0_2.j(creator)
            val parcel: Parcel = Parcel.obtain()
            parcel.unmarshall(byteArray, 0, byteArray.size)
            // unmarshall leaves the read position at the end of the data. Without rewinding to 0,
            // createFromParcel would read from the end and find nothing.
            parcel.setDataPosition(0)
            val result: uz.c_2 = creator.createFromParcel(parcel) as uz.c_2
            // The object is built before the parcel goes back to the pool, so the result does not
            // depend on the recycled parcel.
            parcel.recycle()
            return result
        }

        // Moves every queued item to a, checking for termination before the first poll and after
        // each poll. missed counts the signals this pass is responsible for. The method returns
        // only when a termination check succeeds or when the counter drops to zero after an empty
        // poll.
        @JvmStatic
        fun drainQueue(
            q: wf0.k_2, a: fe0.c_2, set: nd0.b_2, wip: td0.n
        ) {
            var missed: Int = 1
            while (true) {
                // The flag is read before isEmpty, which is the order checkTerminated expects: a
                // true d together with an empty queue means no more items will arrive.
                val d: Boolean = wip.F
                val empty: Boolean = q.isEmpty()
                if (checkTerminated(d, empty, a, q, set, wip)) {
                    return
                }
                while (true) {
                    val d1: Boolean = wip.F
                    // A null from poll means the queue is empty. That feeds the same termination
                    // check before the item would be handed on.
                    val v: Any? = q.poll()
                    val empty1: Boolean = v == null
                    if (checkTerminated(d1, empty1, a, q, set, wip)) {
                        return
                    }
                    if (empty1) {
                        // Subtracts the signals handled so far. Example: the counter is 3 and
                        // missed is 1, so the result is 2. The outer loop runs again, and if
                        // nothing new arrives, the next subtraction of 2 reaches 0 and the method
                        // returns.
                        missed = wip.c.addAndGet(-missed)
                        if (missed == 0) {
                            return
                        }
                        break
                    }
                    // Hands each polled non-null item to wip.q0 together with the target a.
                    wip.q0(v, a)
                }
            }
        }

        // Returns true once the drain must stop, and leaves the target a in its final state. If
        // wip.f is set, the queue is cleared and set disposed, with no signal to a. If d is true,
        // a stored error in wip.G is sent through onError, even if items are still queued. With no
        // error, onComplete is sent only once the queue is empty. Otherwise it returns false.
        @JvmStatic
        fun checkTerminated(
            d: Boolean,
            empty: Boolean,
            a: ld0.t_2,
            q: wf0.k_2,
            set: nd0.b_2?,
            wip: td0.n
        ): Boolean {

            if (wip.f) {
                q.clear()
                set!!.dispose()
                return true
            }

            if (d) {
                val e = wip.G
                if (e != null) {
                    // Queued items are dropped before the error is delivered, so a receives no
                    // more items after onError.
                    q.clear()
                    set?.dispose()
                    a.onError(e)
                    return true
                } else if (empty) {
                    set?.dispose()
                    a.onComplete()
                    return true
                }
            }
            return false
        }

        // Removes files left by other versions of the model's use case, then passes the current
        // version's file to the callback built from listeners. If that file is not present yet, it
        // starts mw.l_2 to fetch it from model.b.
        @JvmStatic
        fun downloadModelIfNeeded(model: nw.c_2, listeners: ArrayList<*>) {
            val useCase = model.a
            val versionId = model.d
            val modelDir = nw.f_2.b()
            if (modelDir != null) {
                val files = modelDir.listFiles()
                if (files != null && files.isNotEmpty()) {
                    // Example: use case "abc" and version 3 give the prefix "abc_3". Then "abc_2"
                    // is deleted while "abc_3" and "abc_30" are kept. Any file starting with
                    // "abc", such as "abcd_1", is also a candidate for deletion.
                    val currentPrefix = useCase + "_" + versionId
                    // Remove files of older versions of the same use case.
                    for (file in files) {
                        val name = file.name
                        if (name.startsWith(useCase) && !name.startsWith(currentPrefix)) {
                            file.delete()
                        }
                    }
                }
            }
            val fileName = useCase + "_" + versionId
            val assetUri = model.b
            val onDownloaded = n7.z_2(listeners, 3)
            val file = File(nw.f_2.b(), fileName)
            // A file already on disk is passed to onDownloaded directly and nothing is fetched.
            if (file.exists()) {
                onDownloaded.a(file)
                return
            }
            mw.l_2(assetUri, file, onDownloaded).execute()
        }

        // Looks up the column by its plain name first, then wrapped in backticks, so "id" also
        // matches a column reported as "`id`". Returns -1 when neither name exists.
        @JvmStatic
        fun getColumnIndex(c: Cursor, name: String): Int {
            val index = c.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            val quotedIndex = c.getColumnIndex("`$name`")
            if (quotedIndex >= 0) {
                return quotedIndex
            }
            return -1
        }

        // Same lookup as getColumnIndex, but a missing column throws IllegalArgumentException. The
        // message lists the cursor's column names, or "unknown" if they cannot be read.
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
            val index = getColumnIndex(c, name)
            if (index >= 0) {
                return index
            }
            val availableColumns = try {
                c.columnNames.joinToString()
            } catch (e: Exception) {
                Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e)
                "unknown"
            }
            throw IllegalArgumentException(
                "column '$name' does not exist. Available columns: $availableColumns"
            )
        }

        // Precondition: the future must already be done, otherwise IllegalStateException is
        // thrown. Because of that, get() returns without blocking for work. ExecutionException,
        // and the cancellation exception from a cancelled future, pass through to the caller.
        @JvmStatic
        @Throws(ExecutionException::class)
        fun getDoneUninterruptibly(future: Future<*>): Any? {
            if (!future.isDone) {
                throw IllegalStateException(e00.e_2.I("Future was expected to be done: %s", future))
            }
            var interrupted = false
            try {
                while (true) {
                    try {
                        return future.get()
                    } catch (e: InterruptedException) {
                        // The interrupt is swallowed and get() is retried, so the result is still
                        // returned.
                        interrupted = true
                    }
                }
            } finally {
                // Restores the interrupt status after the loop, so code further up the thread
                // still sees that an interrupt happened.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }

        // Joins title and labels with "-". For example, "Title" with ["a", "b"] gives "Title-a-b".
        // An empty title adds nothing, so ["a"] alone gives "a". A non-empty title with no labels
        // keeps its trailing dash: "Title-".
        @JvmStatic
        fun joinTitleAndLabels(title: String, labels: List<String>): String {
            val builder = StringBuilder()
            if (title.isNotEmpty()) {
                builder.append(title)
                builder.append("-")
            }
            labels.forEachIndexed { index, label ->
                builder.append(label)
                if (index != labels.lastIndex) {
                    builder.append("-")
                }
            }
            return builder.toString()
        }

        // Returns true when a token is set and the current time is not after the Date in its `a`
        // member. A time exactly equal to that Date still counts as valid.
        @JvmStatic
        fun isCurrentTokenValid(): Boolean {
            val accessToken: zv.a_2? = zv.g_2.f.j().c
            return accessToken != null && !Date().after(accessToken.a)
        }

        // Stores the token, or null, through the same holder that getCurrentAccessToken and
        // isCurrentTokenValid read from.
        @JvmStatic
        fun setCurrentAccessToken(a_: zv.a_2?) {
            zv.g_2.f.j().c(a_, true)
        }

        @JvmStatic
        fun getCurrentAccessToken(): zv.a_2? {
            return zv.g_2.f.j().c
        }

        // Both persist methods are @Synchronized members of the same companion, so they share one
        // monitor. Their load, add and save sequences cannot interleave and lose each other's
        // events.
        @Synchronized
        @JvmStatic
        fun persistEvents(accessTokenAppId: AppIdPair, appEvents: SessionEvents) {
            // When xw.a_2.b reports true for this class, the method returns before touching
            // storage.
            if (xw.a_2.b(AppUtils::class.java)) {
                return
            }
            try {
                val storedEvents = Strategy.loadEvents()
                // Adds to the loaded copy and saves the whole set, so events stored earlier stay
                // in place.
                storedEvents.addEvents(accessTokenAppId, appEvents.eventsToPersist())
                Strategy.saveEvents(storedEvents)
            } catch (e: Throwable) {
                xw.a_2.a(AppUtils::class.java, e)
            }
        }

        @Synchronized
        @JvmStatic
        fun persistEventCollection(eventsToPersist: EventCollection) {
            if (xw.a_2.b(AppUtils::class.java)) {
                return
            }
            try {
                val storedEvents = Strategy.loadEvents()
                for (accessTokenAppId in eventsToPersist.keySet()) {
                    // checkNotNull throws IllegalStateException if a listed key has no events. The
                    // catch below then routes it to xw.a_2.a.
                    val sessionEvents = checkNotNull(eventsToPersist.get(accessTokenAppId))
                    storedEvents.addEvents(accessTokenAppId, sessionEvents.eventsToPersist())
                }
                Strategy.saveEvents(storedEvents)
            } catch (e: Throwable) {
                xw.a_2.a(AppUtils::class.java, e)
            }
        }

        // Builds a zv.a_2 from a stored JSON object. Missing required keys make the get* calls
        // throw JSONException. The keys expired_permissions, data_access_expiration_time and
        // graph_domain are optional.
        @JvmStatic
        fun parseAccessToken(jsonObject: JSONObject): zv.a_2 {
            val version: Int = jsonObject.getInt("version")
            // Only versions up to 1 are accepted. A higher version throws zv.r_2 before any other
            // key is read.
            if (version > 1) {
                throw zv.r_2("Unknown AccessToken serialization format.")
            }
            val token: String = jsonObject.getString("token")
            // The stored values are milliseconds since the epoch, as java.util.Date expects.
            val expires: Date = Date(jsonObject.getLong("expires_at"))
            val permissionsArray = jsonObject.getJSONArray("permissions")
            val declinedPermissionsArray = jsonObject.getJSONArray("declined_permissions")
            val expiredPermissionsArray = jsonObject.optJSONArray("expired_permissions")
            val lastRefresh: Date = Date(jsonObject.getLong("last_refresh"))
            val source: zv.h_2 = zv.h_2.valueOf(jsonObject.getString("source"))
            val applicationId: String = jsonObject.getString("application_id")
            val userId: String = jsonObject.getString("user_id")
            // When the key is missing, the value defaults to 0, which gives a Date at the epoch
            // instead of null.
            val dataAccessExpirationTime: Date = Date(
                jsonObject.optLong("data_access_expiration_time", 0)
            )
            val graphDomain: String? = jsonObject.optString("graph_domain", null)
            return zv.a_2(
                token,
                applicationId,
                userId,
                f0_2.C(permissionsArray),
                f0_2.C(declinedPermissionsArray),
                if (expiredPermissionsArray == null) ArrayList<String>() else f0_2.C(
                    expiredPermissionsArray
                ),
                source,
                expires,
                lastRefresh,
                dataAccessExpirationTime,
                graphDomain
            )
        }

        // Compares contents deeply. Two nulls are equal, and one null is unequal. Bundles with
        // different sizes or key sets are unequal. Nested bundles are compared recursively, and
        // arrays are compared element by element. All other values use equals.
        @JvmStatic
        fun bundlesEqual(a: Bundle?, b: Bundle?): Boolean {
            if (a == null || b == null) {
                return a == null && b == null
            }
            if (a.size() != b.size()) {
                return false
            }
            for (key: String in a.keySet()) {
                if (!b.containsKey(key)) {
                    return false
                }
                val valueA: Any? = a.get(key)
                val valueB: Any? = b.get(key)
                // A key holding null on both sides counts as equal. Null on one side only makes
                // the bundles unequal.
                if (valueA == null || valueB == null) {
                    if (valueA != null || valueB != null) {
                        return false
                    }
                    continue
                }
                if (valueA is Bundle) {
                    if (!(valueB is Bundle && bundlesEqual(valueA, valueB))) {
                        return false
                    }
                } else if (valueA.javaClass.isArray) {
                    val length: Int = java.lang.reflect.Array.getLength(valueA)
                    if (!valueB.javaClass.isArray || length != java.lang.reflect.Array.getLength(valueB)) {
                        return false
                    }
                    for (i: Int in 0 until length) {
                        if (!j0_2.n(
                                java.lang.reflect.Array.get(valueA, i),
                                java.lang.reflect.Array.get(valueB, i)
                            )
                        ) {
                            return false
                        }
                    }
                } else {
                    if (valueA != valueB) {
                        return false
                    }
                }
            }
            return true
        }

        // Adds up the elevation of every View ancestor of view and stores the sum in drawable.a.l.
        // It does this only when drawable.a.b is non-null and its `a` flag is true.
        @JvmStatic
        fun updateParentOffset(view: View, drawable: s10.g_2) {
            val overlay = drawable.a.b
            if (overlay != null && overlay.a) {
                var offset = 0f
                var current: ViewParent? = view.parent
                // Sum the elevation of every ancestor view.
                while (current is View) {
                    val currentView: View = current
                    offset += ViewCompat.getElevation(currentView)
                    current = current.parent
                }
                val state = drawable.a
                // The value is stored and drawable.n() called only when the sum changed, so
                // calling this again with an unchanged hierarchy does nothing.
                if (state.l != offset) {
                    state.l = offset
                    drawable.n()
                }
            }
        }

        @JvmStatic
        fun createStrategy(type: Int): Strategy = when (type) {
            1 -> s10.d_2()
            else -> s10.i_2()
        }

        /** Converts the value, read as unsigned, to a double. */
        @JvmStatic
        fun toDoubleValue(l: Long): Double {
            // The top 53 bits fit exactly in a double's mantissa, so they are converted
            // separately, scaled by 2048, and the low 11 bits are added. Example: 4096 gives 2 ×
            // 2048 + 0 = 4096.0. The value -1 becomes 2^64 - 1 rounded, about
            // 1.8446744073709552E19.
            return (l ushr 11).toDouble() * 2048 + (l and 0x7ffL).toDouble()
        }

        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun createCirclePath(sides: Int, rounding: k6.a_2): k6.j_2 {
            // Each of the sides steps stores two x, y pairs, so the array holds 4 floats per step.
            val points = FloatArray(sides * 4)

            var counter = 0
            for (i in 0 until sides) {
                val step = k6.k_2.b / sides
                // The first point of each step uses 1f at angle 2·step·i. The second uses 0.8f at
                // step·(2i + 1), which is halfway between two consecutive first points. The
                // outline therefore alternates between outer and inner vertices.
                val p0 = k6.k_2.c(1f, 2 * step * i)

                points[counter] = a.a_2.N(p0) + 0f
                points[counter + 1] = a.a_2.O(p0) + 0f

                val p1 = k6.k_2.c(0.8f, step * (i * 2 + 1))
                points[counter + 2] = a.a_2.N(p1) + 0f
                points[counter + 3] = a.a_2.O(p1) + 0f

                counter += 4
            }

            return Strategy.createPolygon(points, rounding, null, 0f, 0f)
        }

        @SuppressLint("RestrictedApi")
        @JvmStatic
        fun createRegularPolygonPath(flags: Int): k6.j_2 {
            // Bit 0 of the flags selects 8 vertices instead of 10.
            val sides = if ((flags and 1) != 0) 8 else 10
            val pi = k6.k_2.b
            val count = sides.toFloat()
            // The radius is 1 divided by the cosine of k6.k_2.b over the vertex count, so it
            // varies with the chosen count.
            val radius = 1f / cos((pi / count).toDouble()).toFloat()
            val rounding = k6.a_2(1f, 2)
            // Two floats (x then y) per vertex.
            val points = FloatArray(sides * 2)

            var counter = 0
            for (i in 0 until sides) {
                val vertex = a.a_2.U(k6.k_2.c(radius, k6.k_2.b / count * 2 * i), a0.l_2.a(0f, 0f))
                points[counter] = a.a_2.N(vertex)
                points[counter + 1] = a.a_2.O(vertex)
                counter += 2
            }
            return Strategy.createPolygon(points, rounding, null, 0f, 0f)
        }

        // The CMP flow reads the name ".OT_CMP_DEFAULT_USER" and the other flow reads
        // "OTT_DEFAULT_USER". Both go through c3.y_2 with mode 0 before .j() yields the
        // SharedPreferences.
        private fun otDefaultUserPreferences(context: Context, isCmpFlow: Boolean): SharedPreferences =
            (if (isCmpFlow) c3.y_2(context, ".OT_CMP_DEFAULT_USER", 0)
            else c3.y_2(context, "OTT_DEFAULT_USER", 0)).j()

        // Returns the consent status for one purpose. It first checks the purpose maps and returns
        // UNDEFINED or UNASSIGNED for missing or special entries. Otherwise it resolves which
        // preference file applies, reads the stored consent value for the item, and maps 1 to
        // GRANTED and every other value to DENIED. JSON parse errors outside the final lookup
        // propagate as JSONException.
        @JvmStatic
        @Throws(JSONException::class)
        fun getGcmConsentStatus(
            context: Context,
            purposeId: String,
            purposeName: String?,
            purposesMap: JSONObject
        ): OTGCMConsentStatus {
            if (!purposesMap.has(purposeId)) {
                return OTGCMConsentStatus.UNDEFINED
            }
            // purposesMap maps a purpose id to a string. The comparison ignores case, so "dnac"
            // and "DNAC" both return UNASSIGNED.
            val purpose = purposesMap.getString(purposeId)

            val isDnacType = purpose.equals("DNAC", true)
            if (isDnacType) {
                return OTGCMConsentStatus.UNASSIGNED
            }
            // This reads the same entry as purpose, so itemId holds the same string. It is checked
            // for being empty before use as a key.
            val itemId = purposesMap.getString(purposeId)
            if (itemId.isNullOrEmpty()) {
                return OTGCMConsentStatus.UNASSIGNED
            }

            if (com.lansano.otpublishers.headless.Internal.a_2.p(purposeName)) {
                return OTGCMConsentStatus.UNDEFINED
            }
            // The whole text is lowercased before parsing, which lowercases both keys and values.
            // The lookup below therefore lowercases itemId to match.
            val items = JSONObject(purposeName!!.lowercase(Locale.ENGLISH))
            if (!items.has(itemId.lowercase(Locale.ENGLISH))) {
                return OTGCMConsentStatus.UNDEFINED
            }
            val currentObject = JSONObject()

            val userPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
            )
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            val isCmpFlow = pf0.a_2.a_5
            // In each of these run blocks, the first branch handles the CMP flow when its
            // multi-profile flag is set and leaves through return@run. That makes the second check
            // run only when the first branch did not apply.
            run {
                if (isCmpFlow) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = userPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        val builder = fh0.b_2.e(
                            3, "activeprofileId = ", activeProfileId, "OTCMP",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                        )
                        val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                        val profileName = profileHelper.n(activeProfileId)
                        c0.z_2.t(builder, profileName ?: profileHelper.o(), context, 0, userPreferences)
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = userPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                    val profileName = profileHelper.n(activeProfileId)
                    c0.z_2.t(builder, profileName ?: profileHelper.o(), context, 0, userPreferences)
                }
            }

            val consentHelper = h20.p_2(context, 15)
            val userPreferences1 = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
            )
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            val isCmpFlow1 = pf0.a_2.a_5
            // Same choice as the previous block, on a freshly read preferences handle. The result
            // of c0.z_2.l starts the preference name for the CMP branch.
            run {
                if (isCmpFlow1) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow1), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = userPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                        val builder = c0.z_2.l(
                            3, "activeprofileId = ", activeProfileId, "OTCMP",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                        )
                        val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                        val profileName = profileHelper.n(activeProfileId)
                        c0.z_2.t(builder, profileName ?: profileHelper.o(), context, 0, userPreferences1)
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = userPreferences1.getString("OT_ACTIVE_PROFILE_ID", "")
                    val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                    val profileName = profileHelper.n(activeProfileId)
                    c0.z_2.t(builder, profileName ?: profileHelper.o(), context, 0, userPreferences1)
                }
            }

            val defaultUserPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + "OTT_DEFAULT_USER", 0
            )
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            val isCmpFlow2 = pf0.a_2.a_5
            // When the multi-profile flag is set, the active profile id goes to
            // Internal.Preferences.a_2. The last argument is 0 in the CMP branch and 1 in the
            // other.
            run {
                if (isCmpFlow2) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow2), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context, defaultUserPreferences, activeProfileId, 0
                        )
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = defaultUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context, defaultUserPreferences, activeProfileId, 1
                    )
                }
            }

            val cmpDefaultPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference" + ".OT_CMP_DEFAULT_USER", 0
            )
            val isCmpFlow3 = pf0.a_2.a_5
            run {
                if (isCmpFlow3) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow3), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context, cmpDefaultPreferences, activeProfileId, 0
                        )
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = cmpDefaultPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context, cmpDefaultPreferences, activeProfileId, 1
                    )
                }
            }

            var consentMap = JSONObject()
            val updatedConsentMap = JSONObject()

            val cmpUserPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
            )
            val isCmpFlow4 = pf0.a_2.a_5
            run {
                if (isCmpFlow4) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow4), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        val builder = c0.z_2.l(
                            3, "activeprofileId = ", activeProfileId, "OTCMP",
                            "com.lansano.otpublishers.headless.preference.OT_CMP_USER."
                        )
                        val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                        val profileName = profileHelper.n(activeProfileId)
                        c0.z_2.t(builder, profileName ?: profileHelper.o(), context, 0, cmpUserPreferences)
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = cmpUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    val builder = StringBuilder("com.lansano.otpublishers.headless.preference.OTT_USER_")
                    val profileHelper = com.lansano.otpublishers.headless.Internal.profile.a_2(context)
                    val profileName = profileHelper.n(activeProfileId)
                    c0.z_2.t(builder, profileName ?: profileHelper.o(), context, 0, cmpUserPreferences)
                }
            }

            val consentUserPreferences = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preference.OT_CMP_DEFAULT_USER", 0
            )
            val isCmpFlow5 = pf0.a_2.a_5
            var profilePreferences: SharedPreferences? = null
            var cmpPreferences: SharedPreferences? = null
            var useProfile = false
            // Records which preferences the profile lookup returned: cmpPreferences in the CMP
            // branch, profilePreferences in the other. useProfile tells whether either branch ran.
            run {
                if (isCmpFlow5) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow5), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = consentUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        cmpPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context, consentUserPreferences, activeProfileId, 0
                        )
                        useProfile = true
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = consentUserPreferences.getString("OT_ACTIVE_PROFILE_ID", "")
                    profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context, consentUserPreferences, activeProfileId, 1
                    )
                    useProfile = true
                }
            }
            // With the CMP flow and a profile, cmpPreferences is used. With a profile only,
            // profilePreferences is used. Otherwise the ".OT_CMP_DEFAULT_USER" file read above is
            // used. The !! on the next line throws if the chosen profile preferences are null.
            val selectedPreferences: SharedPreferences? =
                if (pf0.a_2.a_5 && useProfile) cmpPreferences
                else if (useProfile) profilePreferences
                else consentUserPreferences
            val sharedPref = selectedPreferences!!

            val consent = sharedPref.getString("OT_CMP_CONSENT_STATUS_MAP", "")
            // An empty or missing stored map leaves consentMap empty, so the CMP path later falls
            // through to -1.
            if (!consent.isNullOrEmpty()) {
                consentMap = JSONObject(consent)
            }

            val liInfo = sharedPref.getString("OT_CMP_LI_STATUS_MAP", "")
            if (!liInfo.isNullOrEmpty()) JSONObject(liInfo)

            val sdk = sharedPref.getString("OT_CMP_SDK_IDS", "")
            if (!sdk.isNullOrEmpty()) JSONObject(sdk)

            val activeGroups = sharedPref.getString("OT_CMP_ALWAYS_ACTIVE_GROUPS", "")
            if (!activeGroups.isNullOrEmpty()) JSONObject(activeGroups)

            val activeSdks = sharedPref.getString("OT_CMP_ALWAYS_ACTIVE_SDKS", "")
            if (!activeSdks.isNullOrEmpty()) JSONObject(activeSdks)

            // Without the CMP flow, the value comes from currentObject or consentHelper.e(itemId).
            // With it, updatedConsentMap is checked as a boolean (true is 1) before consentMap's
            // integer. Example: consentMap {"c1": 1} and itemId "c1" give 1, which maps to
            // GRANTED.
            val csId = try {
                if (!pf0.a_2.a_5) {
                    if (currentObject.has(itemId)) currentObject.getInt(itemId) else consentHelper.e(itemId)
                } else if (updatedConsentMap.has(itemId)) {
                    if (updatedConsentMap.optBoolean(itemId)) 1 else 0
                } else if (consentMap.has(itemId)) {
                    consentMap.getInt(itemId)
                } else {
                    -1
                }
            } catch (e: JSONException) {
                // A malformed value is logged and treated as -1, which later maps to DENIED.
                c0.z_2.q("Error while getting updated value of Purpose Consent ", e, 6, "CustomGroupDetails")
                -1
            }

            return if (csId == 1) OTGCMConsentStatus.GRANTED else OTGCMConsentStatus.DENIED
        }

        // Reads the "OTGCMEnabled" boolean, defaulting to false, from the preferences of the
        // active profile or from the shared default file.
        @JvmStatic
        fun isOtGcmEnabled(context: Context): Boolean {
            val commonPref = context.getSharedPreferences(
                "com.lansano.otpublishers.headless.preferenceOTT_DEFAULT_USER", 0
            )
            OTLogger.b(6, "OTCMP", "OTT_DEFAULT_USER called with cmp flow, check the flow")
            val isCmpFlow = pf0.a_2.a_5
            // Starts true and becomes false only when the non-CMP multi-profile check fails, which
            // is when the default file is used.
            var useProfile = true
            var profilePreferences: SharedPreferences? = null
            var cmpPreferences: SharedPreferences? = null
            run {
                if (isCmpFlow) {
                    if (c0.z_2.u(false, otDefaultUserPreferences(context, isCmpFlow), "OT_ENABLE_MULTI_PROFILE")) {
                        val activeProfileId = commonPref.getString("OT_ACTIVE_PROFILE_ID", "")
                        OTLogger.b(3, "OTCMP", "activeprofileId = $activeProfileId")
                        cmpPreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                            context, commonPref, activeProfileId, 0
                        )
                        return@run
                    }
                }
                if (c0.z_2.u(false, otDefaultUserPreferences(context, pf0.a_2.a_5), "OT_ENABLE_MULTI_PROFILE")) {
                    val activeProfileId = commonPref.getString("OT_ACTIVE_PROFILE_ID", "")
                    profilePreferences = com.lansano.otpublishers.headless.Internal.Preferences.a_2(
                        context, commonPref, activeProfileId, 1
                    )
                } else {
                    useProfile = false
                }
            }
            // CMP flow with a profile uses cmpPreferences, a profile only uses profilePreferences,
            // and anything else uses commonPref. The !! throws if the chosen profile preferences
            // are null.
            val preferences: SharedPreferences? =
                if (pf0.a_2.a_5 && useProfile) cmpPreferences
                else if (useProfile) profilePreferences
                else commonPref
            return preferences!!.getBoolean(
                "OTGCMEnabled",
                false
            )
        }

        // optString returns "" for a missing key. Only "GRANTED" in any letter case yields
        // GRANTED; a missing key or any other text yields DENIED.
        @JvmStatic
        fun parseGrantedStatus(key: String, json: JSONObject): OTGCMConsentStatus {
            return if (json.optString(key).equals("GRANTED", ignoreCase = true)) {
                OTGCMConsentStatus.GRANTED
            } else {
                OTGCMConsentStatus.DENIED
            }
        }

        // Fades targetView from startAlpha to endAlpha and suspends until the fade finishes. It
        // then sets visibility and runs r before resuming. Coroutine cancellation, a view that is
        // not attached, or a detach during the fade all end at cancelAnimation. There, visibility
        // is set, cancelled runs, and the continuation is cancelled, so the caller sees a
        // CancellationException.
        @JvmStatic
        suspend fun animateAlphaSuspend(
            targetView: View,
            visibility: Int,
            startAlpha: Float,
            endAlpha: Float,
            duration: Long,
            interpolator: Interpolator,
            r: () -> Unit,
            cancelled: () -> Unit
        ) = suspendCancellableCoroutine<Unit> { cont ->
            targetView.visibility = View.VISIBLE
            // The view is made visible at the start alpha before the animation, so a view that was
            // hidden can fade in. A ViewPropertyAnimator starts by itself without start().
            targetView.alpha = startAlpha
            val anim = targetView
                .animate()
                .alpha(endAlpha)
                .setDuration(duration)
                .setInterpolator(interpolator)
            // Cancelling the animator can still deliver onAnimationEnd. This flag makes the end
            // listener skip r and the resume after a cancellation.
            var isCancelled = false
            var detachListener: View.OnAttachStateChangeListener? = null
            // The block handed to di.d_2 restores the requested visibility and runs cancelled. It
            // cancels the continuation only if it is still active, so it never touches a
            // continuation that has already finished.
            val cancelAnimation = di.d_2 {
                isCancelled = true
                anim.cancel()
                targetView.visibility = visibility
                cancelled.invoke()
                if (cont.isActive) {
                    cont.cancel()
                }
            }

            anim.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The detach listener is removed on every end, cancelled or not, so it cannot
                    // fire for a later detach.
                    detachListener?.let { targetView.removeOnAttachStateChangeListener(it) }
                    if (isCancelled) {
                        return
                    }
                    targetView.visibility = visibility
                    r.invoke()
                    if (cont.isActive) {
                        cont.resume(Unit)
                    }
                }
            })
            // The animation is stopped through cancelAnimation when the calling coroutine is
            // cancelled.
            cont.invokeOnCancellation { cancelAnimation.a() }
            // A detached view cannot animate, so the animation is cancelled right away or on detach.
            if (!targetView.isAttachedToWindow) {
                cancelAnimation.a()
            } else {
                // A detach during the fade stops it. The listener removes itself first, so it runs
                // at most once.
                val listener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {}

                    override fun onViewDetachedFromWindow(v: View) {
                        targetView.removeOnAttachStateChangeListener(this)
                        cancelAnimation.a()
                    }
                }
                detachListener = listener
                targetView.addOnAttachStateChangeListener(listener)
            }
        }

        // Suspends until the next layout change of this RecyclerView. The listener removes itself
        // before resuming, because resuming a continuation twice throws IllegalStateException.
        @JvmStatic
        suspend fun RecyclerView.awaitLayoutChange() = suspendCoroutine<Unit> { cont ->
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    removeOnLayoutChangeListener(this)
                    cont.resume(Unit)
                }
            })
        }

        // Sets the view's bottom padding to the bottom system-bar inset each time insets are
        // dispatched, replacing any bottom padding set before. The insets are returned unconsumed,
        // so child views still receive them.
        @JvmStatic
        fun applyInsetsOnAttach(view: View) {
            ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(bottom = bars.bottom)
                insets
            }
        }

        // Scales the view to (valueX, valueY) and then back to 1. delay is the duration of each
        // leg, so 150 gives 300 ms in total. The return leg starts only from the end action of the
        // first.
        @JvmStatic
        fun animateScale(view: View, valueX: Float, valueY: Float, delay: Long) {
            view.animate().setDuration(delay).scaleX(valueX).scaleY(valueY)
                .setInterpolator(AccelerateDecelerateInterpolator()).withEndAction {
                    view.animate().setDuration(delay).scaleX(1f).scaleY(1f).start()
                }.start()
        }

        // Moves the view by y and back to 0, each leg lasting delay milliseconds. Example: y = -20
        // and delay = 100 lift the view 20 px and return it over 200 ms.
        @JvmStatic
        fun animateTranslationY(view: View, y: Float, delay: Long) {
            view.animate().setDuration(delay).translationY(y)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction {
                    view.animate().setDuration(delay).translationY(0f).start()
                }.start()

        }

        @JvmStatic
        fun setMarginEndPx(view: View, value: Int) {
            // The cast throws if the view has no margin layout params. Assigning them back is what
            // makes the view pick up the new margin.
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginEnd = value
            view.layoutParams = lp
        }

        @JvmStatic
        fun setMarginStartPx(view: View, value: Int) {
            // Same rule as setMarginEndPx: the layout params must be margin params, and
            // reassigning them applies the change.
            val lp = view.layoutParams as ViewGroup.MarginLayoutParams
            lp.marginStart = value
            view.layoutParams = lp
        }

        @JvmStatic
        fun isRtlLayout(view: View): Boolean {
            // Uses the resolved layout direction of the view, not the locale.
            return view.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }

        // Splits a tap by horizontal position. Taps before startAreaRatio of the width call
        // onStartClick, and taps after endAreaRatio call onEndClick. Long press, swipe up and raw
        // touch phases go straight through to setTouchGestureListener.
        @JvmStatic
        fun setSwipeGestureListener(
            view: View,
            touchAreaDp: Int,
            startAreaRatio: Float,
            endAreaRatio: Float,
            isRTL: Boolean,
            onStartClick: () -> Unit,
            onEndClick: () -> Unit,
            onLongClick: () -> Unit,
            onSwipeUp: () -> Unit,
            onMotionEventActionDown: () -> Unit,
            onMotionEventActionUp: () -> Unit,
            onMotionEventCancel: () -> Unit,
        ) {
            // In RTL the x position is mirrored. Example: width 1000 with ratios 0.3 and 0.7. A
            // tap at x 200 calls onStartClick in LTR, but in RTL its position is 800, which is
            // past 700, so onEndClick runs. Taps between the two ratios do nothing.
            val onTap = { x: Float ->
                val position = if (isRTL) view.width - x else x
                if (position < view.width * startAreaRatio) {
                    onStartClick()
                } else if (position > view.width * endAreaRatio) {
                    onEndClick()
                }
            }

            setTouchGestureListener(
                view,
                touchAreaDp,
                onTap,
                { onLongClick() },
                { onSwipeUp() },
                { onMotionEventActionDown() },
                { onMotionEventActionUp() },
                { onMotionEventCancel() },
            )
        }

        @SuppressLint("ClickableViewAccessibility")
        @JvmStatic
        fun setTouchGestureListener(
            view: View,
            touchAreaDp: Int,
            onClick: (Float) -> Unit,
            onLongClick: () -> Unit,
            onSwipeUp: () -> Unit,
            onMotionEventActionDown: () -> Unit,
            onMotionEventActionUp: () -> Unit,
            onMotionEventCancel: () -> Unit,
        ) {
            // Swipe distance in px
            val swipeThresholdPx =
                (touchAreaDp * view.context.resources.displayMetrics.density).roundToInt()

            var mode = TouchState.IDLE
            var downPoint: PointF? = null
            val longPressTimeout = ViewConfiguration.getLongPressTimeout().toLong()
            var longPressRunnable: Runnable? = null

            // Every event returns true, so the view consumes the whole gesture, move events
            // included. Its own click and long-click handling never runs. Only down, up and cancel
            // change state.
            view.setOnTouchListener { v, ev ->
                when (ev.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // The down point is kept for the swipe check on release. mode is reset so
                        // a long press left over from an earlier gesture does not block this one.
                        downPoint = PointF(ev.x, ev.y)
                        mode = TouchState.IDLE

                        onMotionEventActionDown()

                        // If the finger stays down for the long-press timeout, this sets
                        // LONG_PRESS before calling onLongClick. The later release then fires
                        // neither a swipe nor a click.
                        val runnable = Runnable {
                            mode = TouchState.LONG_PRESS
                            onLongClick()
                        }
                        longPressRunnable = runnable
                        v.postDelayed(runnable, longPressTimeout)
                        true
                    }

                    MotionEvent.ACTION_UP -> {
                        // Removing the pending runnable on release stops a long press from firing
                        // after a short touch.
                        longPressRunnable?.let { v.removeCallbacks(it) }
                        longPressRunnable = null

                        val start = downPoint
                        if (mode == TouchState.IDLE && start != null) {
                            // Screen y grows downward, so an upward swipe makes start.y - ev.y
                            // positive. Example: down at y 900 and up at y 700 give 200, which is
                            // over a threshold of 138, so onSwipeUp runs. Any smaller movement
                            // counts as a click at the release x.
                            if (start.y - ev.y > swipeThresholdPx) {
                                onSwipeUp()
                            } else {
                                onClick(ev.x)
                            }
                        }
                        // Reset state for next touch
                        mode = TouchState.IDLE

                        onMotionEventActionUp()

                        true
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        // A cancelled gesture clears the pending long press and reports
                        // onMotionEventCancel without a click or swipe.
                        longPressRunnable?.let { v.removeCallbacks(it) }
                        longPressRunnable = null
                        mode = TouchState.IDLE
                        onMotionEventCancel()
                        true
                    }

                    else -> true
                }
            }
        }

        // Builds a GradientDrawable from the non-null colours in order and sets it as the view's
        // background. The corner radius is applied only when cornerRadius is non-null.
        @JvmStatic
        fun setGradientBackground(
            view: View,
            colors: List<Int?>,
            orientation: GradientDrawable.Orientation,
            cornerRadius: Float?,
        ) {
            val colorArray = colors.filterNotNull().toIntArray()
            val gradient = GradientDrawable(orientation, colorArray)
            cornerRadius?.let { radius ->
                gradient.cornerRadius = radius
            }
            view.background = gradient
        }

        @JvmStatic
        fun hideKeyboard(bz_recyler: BlazeRecyclerView) {
            // The safe cast means a missing service does nothing instead of throwing. The keyboard
            // is hidden for the window that holds the recycler view.
            val imm = bz_recyler.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(bz_recyler.windowToken, 0)
        }

        // The pool size is availableProcessors - 1, limited to the range 2..4. Example: 8 cores
        // give min(7, 4) = 4, 4 cores give 3, and 2 cores give max(2, 1) = 2. Threads come from
        // ab.b_2 built with isTaskPool.
        @JvmStatic
        fun createFixedThreadPool(isTaskPool: Boolean): ExecutorService {
            val factory = ab.b_2(isTaskPool)
            return Executors.newFixedThreadPool(
                max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                factory
            )
        }

        // Binds each argument by type, with Float widened to double and the integer types and
        // Boolean stored as long. A null args array binds nothing. An unsupported type throws
        // IllegalArgumentException after the earlier arguments are already bound.
        @JvmStatic
        fun bindArgs(statement: ja.e_2, args: Array<Any?>?) {
            if (args == null) {
                return
            }
            val length = args.size
            var index = 0
            while (index < length) {
                val arg = args[index]
                // Bind indexes start at 1.
                index++
                when (arg) {
                    null -> statement.w0(index)
                    is ByteArray -> statement.o0(index, arg)
                    is Float -> statement.w(index, arg.toDouble())
                    is Double -> statement.w(index, arg)
                    is Long -> statement.n0(index, arg)
                    is Int -> statement.n0(index, arg.toLong())
                    is Short -> statement.n0(index, arg.toLong())
                    is Byte -> statement.n0(index, arg.toLong())
                    is String -> statement.c0(index, arg)
                    is Boolean -> statement.n0(index, if (arg) 1L else 0L)
                    else -> throw IllegalArgumentException(
                        "Cannot bind " + arg + " at index " + index +
                            " Supported types: Null, ByteArray, Float, Double, Long, Int, Short, Byte, String"
                    )
                }
            }
        }

        // Returns null for a null object, or when a required key (use_case, asset_uri, version_id,
        // thresholds) is missing or has the wrong type, since that exception is swallowed and
        // model stays null. rules_uri is optional.
        @JvmStatic
        fun parseModel(json: JSONObject?): nw.c_2? {
            var model: nw.c_2? = null
            if (json == null) {
                return null
            }
            try {
                val useCase = json.getString("use_case")
                val assetUri = json.getString("asset_uri")
                val rulesUri: String? = json.optString("rules_uri", null)
                val versionId = json.getInt("version_id")
                val thresholdParser = nw.d_2.a
                val thresholdsArray = json.getJSONArray("thresholds")
                var thresholds: FloatArray?
                if (!xw.a_2.b(nw.d_2::class.java)) {
                    try {
                        if (!xw.a_2.b(thresholdParser) && thresholdsArray != null) {
                            try {
                                val values = FloatArray(thresholdsArray.length())
                                val count = thresholdsArray.length()
                                for (i in 0 until count) {
                                    try {
                                        // An entry that getString rejects is skipped and stays 0f.
                                        // Text that is not a number makes toFloat throw
                                        // NumberFormatException. That is caught by the Throwable
                                        // handler below, so all the thresholds become null.
                                        values[i] = thresholdsArray.getString(i).toFloat()
                                    } catch (e: JSONException) {
                                    }
                                }
                                thresholds = values
                            } catch (e: Throwable) {
                                xw.a_2.a(thresholdParser, e)
                                thresholds = null
                            }
                        } else {
                            thresholds = null
                        }
                    } catch (e: Throwable) {
                        xw.a_2.a(nw.d_2::class.java, e)
                        thresholds = null
                    }
                } else {
                    thresholds = null
                }
                model = nw.c_2(useCase, assetUri, rulesUri, versionId, thresholds)
            } catch (e: Exception) {
            }
            return model
        }

        // null maps to the shared i20.v_2.b value, and any other value gets its own i20.v_2
        // wrapper.
        @JvmStatic
        fun wrapNullable(value: Any?) = if (value == null) i20.v_2.b else i20.v_2(value)

        // Turns each entry of object2 into an h_2 built from a mapped status, an id and a name.
        // Stored status 0 maps to 2, 1 to 1, 2 to 4, and anything else, including a missing value
        // read as -1, maps to 3.
        @JvmStatic
        fun parseItemList(groupType: Int, id: String?, object2: JSONObject): ArrayList<Any> {
            // Bit 0 unset selects the stacks layout, bit 1 set selects the default "consent" key.
            val isStacks: Boolean = (groupType and 1) == 0
            // This key is used only by the non-stacks branch. Example: groupType 3 selects
            // non-stacks with the key "consent", while groupType 1 uses id. A null id makes the
            // lookup fail, which gives status -1 and maps to 3.
            val fieldCNSTC = if ((groupType and 2) != 0) "consent" else id
            val ctList = ArrayList<Any>()
            var categoryId: String
            var status: Int
            var category: com.lansano.otpublishers.headless.UI.DataModels.h_2
            val keys = object2.names()
            if (keys != null) {
                var i = 0
                val lngth = keys.length()
                while (i < lngth) {
                    val jsonObject =
                        object2.getJSONObject(keys.get(i).toString())
                    if (isStacks) {
                        // In the stacks layout, the JSON key itself is the category id. The name
                        // and status keys depend on pf0.a_2.a_5: "name" and "toggleStatus" when it
                        // is true, "Name" and "consent" when it is false.
                        categoryId = keys.get(i).toString()
                        val name = jb.f_2.f(jsonObject, if (!pf0.a_2.a_5) "Name" else "name", "")
                        status = try {
                            jsonObject.getInt(if (pf0.a_2.a_5) "toggleStatus" else "consent")
                        } catch (e: Exception) {
                            -1
                        }
                        category = com.lansano.otpublishers.headless.UI.DataModels.h_2(
                            when (status) {
                                0 -> 2
                                1 -> 1
                                2 -> 4
                                else -> 3
                            }, categoryId, name
                        )
                    } else {
                        // In the other layout, the id comes from the entry's own "id" field, with
                        // "-1" given as the default to jb.f_2.f.
                        categoryId = jb.f_2.f(jsonObject, "id", "-1")
                        val name = jb.f_2.f(jsonObject, "name", "")
                        status = try {
                            jsonObject.getInt(fieldCNSTC)
                        } catch (e: Exception) {
                            -1
                        }
                        category = com.lansano.otpublishers.headless.UI.DataModels.h_2(
                            when (status) {
                                0 -> 2
                                1 -> 1
                                2 -> 4
                                else -> 3
                            }, categoryId, name
                        )
                    }
                    ctList.add(category)
                    i++
                }
            }
            return ctList
        }

        // Returns the vendors in vlMap whose name contains searchQuery, ignoring case. An empty
        // query, or a vlMap with no keys, returns vlMap itself and not a copy.
        @JvmStatic
        fun filterVendors(isCMP: Boolean, searchQuery: String, vendorListMap: JSONObject, vlMap: JSONObject): JSONObject {
            val filteredVendorListMap = JSONObject()
            if (searchQuery.isNotEmpty()) {
                val keys = vlMap.names()
                if (keys != null) {
                    // The key "Name" is used only for a CMP list outside the pf0.a_2.a_5 flow;
                    // every other case reads "name". A vendor without that key makes getString
                    // throw JSONException.
                    val namekeyMap = if (isCMP && !pf0.a_2.a_5) "Name" else "name"
                    var i = 0
                    val ilngth = keys.length()
                    while (i < ilngth) {
                        val key = keys.getString(i)
                        val vendors = vlMap.getJSONObject(key)
                        if (vendors.getString(namekeyMap).lowercase(Locale.ENGLISH)
                                .contains(searchQuery, ignoreCase = true)
                        ) {
                            // Matching vendors go into a new object under their original keys, so
                            // the result keeps vlMap's ids.
                            filteredVendorListMap.put(key, vendors)
                        }
                        i++
                    }
                    return filteredVendorListMap
                }
            }
            return vlMap
        }

    }
}

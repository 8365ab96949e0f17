/*
 * Packs many two-argument lambdas into one class, where kind selects the body and target holds the
 * captured value. Most kinds render a composable with the captured state, take the Composer from
 * the first argument and return Unit. Three kinds read a label inside a replace group and return
 * it, one searches text for delimiters, and the splash kind sets orientation and hosts the app
 * content in a theme. A caller must pass arguments whose types match the casts of its kind.
 */
package app.dispatch9

import android.app.RemoteAction
import android.view.textclassifier.TextClassification
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import com.fennovex.officialmotogp.SplashActivity
import feed.FeedDetail
import feed.FeedDetailState
import feed.FeedHeader
import feed.FeedHeaderState
import feed.FeedList
import feed.FeedListState
import icons.IconSpec
import lambdas.ContentLambdaAdapter
import player.PlayerScreen
import player.PlayerUiState
import rails.VideoRailState
import results.StandingsTable
import riders.RiderScreen
import riders.RiderUiState
import standings.StandingsUiState
import theme.AppTheme
import util.isTablet

class LambdaAdapter(private val target: Any?, private val kind: Int) : (Any?, Any?) -> Any? {

    /** The middle argument is ignored. */
    constructor(target: Any?, @Suppress("UNUSED_PARAMETER") tag: Int, kind: Int) : this(target, kind)

    /**
     * Each branch casts its inputs without checks, so a wrong type for the chosen kind throws
     * ClassCastException, and the else branch takes any kind outside 0 to 11.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                VideoRail(target as VideoRailState, first as Composer, updateChangedFlags(1))
                Unit
            }
            1 -> {
                PlayerScreen(target as PlayerUiState, first as Composer, updateChangedFlags(1))
                Unit
            }
            2 -> {
                val delimiters = target as CharArray
                val input = first as CharSequence
                val startIndex = second as Int
                // The search is case-sensitive and starts at startIndex, and each delimiter is one
                // character, so a match always has length 1. For example, delimiters ',' and ';'
                // with input "a;b" and start 0 give Pair(1, 1), and no delimiter from the start
                // onward gives null.
                val index = input.indexOfAny(delimiters, startIndex, false)
                if (index < 0) null else Pair(index, 1)
            }
            3 -> {
                val activity = target as SplashActivity
                val composer = first as Composer
                val changed = second as Int
                // shouldExecute gets whether the low two bits of changed differ from 2, along with
                // the lowest bit, and when it returns false, skipToGroupEnd keeps what the group
                // emitted last time.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Orientation is set on each run of this body, before the navigation
                    // controller is made, with one value for tablets and another for other
                    // devices.
                    activity.requestedOrientation = if (isTablet(composer)) 4 else 1
                    // The controller is created with no extra navigators and is captured, together
                    // with the activity, by the content lambda passed to the theme.
                    val navController: NavHostController = mf0.a_2.D(emptyArray<Navigator<*>>(), composer)
                    AppTheme(
                        false,
                        false,
                        null,
                        b2.h_2.e(-890843419, composer, ContentLambdaAdapter(17, activity, navController)),
                        composer,
                        3072,
                        7
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val icon = target as IconSpec?
                val composer = first as Composer
                val changed = second as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Null and non-null icons open replace groups with different keys, so
                    // switching between them replaces the group's slots instead of reusing them,
                    // and a null icon emits nothing.
                    if (icon == null) {
                        composer.startReplaceGroup(-1021657103)
                    } else {
                        composer.startReplaceGroup(-1021657102)
                        m1.k1_2.a(icon.painter, null, Modifier.size(icon.size), icon.tint, composer, 8, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                RiderScreen(target as RiderUiState, first as Composer, updateChangedFlags(1))
                Unit
            }
            6 -> {
                StandingsTable(target as StandingsUiState, first as Composer, updateChangedFlags(1))
                Unit
            }
            7 -> {
                val item = target as x0.d_2
                val composer = first as Composer
                // Kinds 7 to 9 read their label inside a replace group with a fixed key and return
                // that String instead of Unit.
                composer.startReplaceGroup(666084174)
                val label = item.b
                composer.endReplaceGroup()
                label
            }
            8 -> {
                val classification = target as TextClassification
                val composer = first as Composer
                composer.startReplaceGroup(950061013)
                val label = classification.label.toString()
                composer.endReplaceGroup()
                label
            }
            9 -> {
                val action = target as RemoteAction
                val composer = first as Composer
                composer.startReplaceGroup(-1376593684)
                val title = action.title.toString()
                composer.endReplaceGroup()
                title
            }
            10 -> {
                FeedList(target as FeedListState, first as Composer, updateChangedFlags(1))
                Unit
            }
            11 -> {
                FeedDetail(target as FeedDetailState, first as Composer, updateChangedFlags(1))
                Unit
            }
            else -> {
                FeedHeader(target as FeedHeaderState, first as Composer, updateChangedFlags(1))
                Unit
            }
        }
    }

}

package com.ixsafen.fenrinex.features.search.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import pendingsource.PendingDataSourceStore
import searchviewmodel.SearchViewModel
import theming.ThemeHelper
import java.util.UUID

/**
 * Entry point for launching Blaze Search.
 *
 * Use [start] to navigate to the search screen:
 * ```kotlin
 * // With a specific data source
 * SearchActivity.start(context, dataSourceType)
 *
 * // General entry without a data source
 * SearchActivity.start(context)
 * ```
 *
 * The selected [BlazeDataSourceType] is handed to the new Activity through
 * [PendingDataSourceStore] under a random key carried in the Intent.
 */
internal class SearchActivity : ComponentActivity() {

    companion object {
        private const val SEARCH_DATA_KEY = "search_data_key"

        /**
         * Opens the search screen, restricted to [dataSourceType] when one is given.
         * Adds [Intent.FLAG_ACTIVITY_NEW_TASK] when [context] is not an Activity.
         */
        fun start(context: Context, dataSourceType: BlazeDataSourceType? = null) {
            val intent = Intent(context, SearchActivity::class.java)
            if (dataSourceType != null) {
                // A fresh random key per launch keeps the pending entries of separate launches
                // apart, so only the key travels in the Intent.
                val key = UUID.randomUUID().toString()
                PendingDataSourceStore.pendingSources[key] = dataSourceType
                intent.putExtra(SEARCH_DATA_KEY, key)
            }
            if (context !is Activity) {
                // Android requires this flag to start an Activity from a context that is not an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private val viewModel by viewModels<SearchViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {

        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
        )
        super.onCreate(savedInstanceState)

        ThemeHelper.applyTheme(this)

        // Only initialize when the ViewModel has no data source yet, so a retained ViewModel is not reset.
        if (viewModel.dataSource == null) {
            val key = intent.getStringExtra(SEARCH_DATA_KEY)
            val dataSourceType = key?.let {
                // remove consumes the entry, so the store does not keep it. After process death
                // the store is empty and this yields null.
                PendingDataSourceStore.pendingSources.remove(it)
            }
            // With no key this is the general entry: the screen opens without a
            // data source.
            if (dataSourceType != null) {
                viewModel.dataSource = dataSourceType
                viewModel.load()
            } else if (key != null && savedInstanceState != null) {
                // Recreated from saved state with a key whose pending data source is gone: close the screen.
                finish()
                // Returning skips setContent, so no UI is built for a finishing screen.
                return
            }
        }

        setContent {
            SearchContent(
                openSourceContent = { source ->
                    val openSourceDataSourceType = source.toContinuingDataSource()
                    openSourceDataSourceType?.let {
                        // Opens only when toContinuingDataSource gives a value; otherwise the tap
                        // does nothing.
                        ReelsActivity.open(
                            activity = this,
                            id = source.preferredId,
                            content = it,
                        )
                    }
                },
            )
        }
    }
}

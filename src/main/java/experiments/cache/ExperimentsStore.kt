/*
 * Keeps an in-memory map from experiment id to chosen variant, guarded by a shared mutex. It
 * persists that map under one preferences key. On first access, the object hands a load of the
 * saved map to FenriNex.dispatchOnIO, and the map stays empty until that load fills it.
 * saveAssignments drops ids that are missing from the incoming list and picks a weighted random
 * variant for new ids. It writes only when something changed. A null or empty list clears
 * everything.
 */
package experiments.cache

import androidx.datastore.preferences.core.stringPreferencesKey
import app.extensions.dispatchOnIO
import app.network.ApiException
import app.sdk.readiness.SdkReadiness
import app.videos.ErrorHandler
import com.ixsafen.fenrinex.shared.FenriNex
import com.ixsafen.fenrinex.shared.results.SdkErrorException
import experiments.model.Experiment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.random.Random

internal object ExperimentsStore {
    private const val storeName = "blaze_data_store_sdk_experiments"

    /**
     * updateVariants changes this map without locking, so it relies on its caller holding mutex,
     * as saveAssignments does.
     */
    val experiments = mutableMapOf<String, String>()
    val mutex = Mutex()

    init {
        FenriNex.dispatchOnIO { LoadExperimentsAction().invoke() }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadExperiments() {
        val cache = SdkReadiness.instance
        // Suspends until the SDK is ready, so the data file and JSON parser can be used.
        cache.awaitReady()
        val data = try {
            val key = stringPreferencesKey(storeName)
            // Takes the first snapshot of the file and parses the string stored under the key as a
            // map. A missing file or key leaves data null.
            cache.dataFile()?.data?.map { it[key] }?.first()?.let {
                cache.jsonParser.parse(Map::class.java, it) as Map<String, String>?
            }
        } catch (error: Exception) {
            if (error is ApiException) {
                ErrorHandler.reportInternalError(SdkErrorException().apply { exception = error })
            } else {
                FenriNex.globalThrowableCatcher.invoke(error, null)
            }
            null
        }
        // A failed or empty load leaves the current in-memory assignments untouched.
        if (data == null) return
        mutex.withLock {
            experiments.clear()
            experiments.putAll(data)
        }
    }

    fun updateVariants(variants: List<Experiment>): Boolean {
        val incomingIds = variants.map { it.id }.toSet()
        var mutated = false

        // Remove experiments not present in the incoming set
        val stale = experiments.keys.minus(incomingIds)
        for (id in stale) {
            experiments.remove(id)
            mutated = true
        }

        variants.forEach { variant ->
            val id = variant.id
            val distribution = variant.weights

            // An id that already has an assignment keeps it, so a variant is drawn only once per
            // experiment.
            if (experiments.containsKey(id)) return@forEach

            val prevSize = experiments.size
            // Pick a variant at random, weighted by its share of the total
            val valuesSum = distribution.values.sumOf { it }
            // With weights {A: 1, B: 3} the sum is 4. A threshold of 2.5 fails A, because the
            // running total is 1, and lands on B at 4.
            val threshold = Random.nextDouble() * valuesSum
            var cumulative = 0.0

            var assigned = false
            for ((k, v) in distribution) {
                cumulative += v
                if (threshold < cumulative) {
                    experiments[id] = k
                    assigned = true
                    break
                }
            }

            // This runs when no running total exceeds the threshold, for example when all weights
            // are zero, which gives a threshold of 0. The first key is then used. An empty
            // distribution leaves the id unassigned.
            if (!assigned) {
                val defaultKey = distribution.keys.firstOrNull()
                if (defaultKey != null) {
                    experiments[id] = defaultKey
                }
            }

            if (experiments.size > prevSize) mutated = true
        }

        return mutated
    }

    suspend fun saveAssignments(variants: List<Experiment>?) {
        if (variants.isNullOrEmpty()) {
            persistExperiments()
            return
        }
        mutex.withLock {
            // Writes only when an id was removed or added.
            if (updateVariants(variants)) {
                SdkReadiness.instance.write(storeName, experiments)
            }
        }
    }

    suspend fun persistExperiments() {
        mutex.withLock {
            experiments.clear()
            SdkReadiness.instance.write(storeName, experiments)
        }
    }
}

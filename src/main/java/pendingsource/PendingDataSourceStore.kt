package pendingsource

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType
import java.util.concurrent.ConcurrentHashMap

/**
 * The data sources handed to search screens that are starting: SearchActivity.start puts one under
 * a random key that its Intent carries, and the new screen removes it.
 */
internal object PendingDataSourceStore {
    val pendingSources: MutableMap<String, BlazeDataSourceType> = ConcurrentHashMap()
}

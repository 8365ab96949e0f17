/*
 * Holds three session dependencies in public fields set once at construction: the graph and mapper
 * may be null, while the data store may not.
 */
package app.session3

import app.auth3.RepositoryHolder
import app.graph.ComposeGraph
import app.results3.DtoMapper

public class UserSessionDependencies(
    scope: ComposeGraph?,
    austriaSentConversationsDao: DtoMapper?,
    userDataStoreRepository: RepositoryHolder
) {
    @JvmField
    public val scope: ComposeGraph?
    @JvmField
    public val austriaSentConversationsDao: DtoMapper?
    @JvmField
    public val dataStore: RepositoryHolder

    init {
        this.scope = scope
        this.austriaSentConversationsDao = austriaSentConversationsDao
        // The userDataStoreRepository argument is exposed under the field name dataStore.
        this.dataStore = userDataStoreRepository
    }
}

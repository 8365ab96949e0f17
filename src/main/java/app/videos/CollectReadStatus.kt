/*
 * Collects a PlayerTypeFlow for the session and player type into a ReadStatusCollector wrapping
 * the provider.
 */
package app.videos

import app.sessions.init.h1
import com.ixsafen.fenrinex.delegates.models.BlazePlayerType

internal suspend fun collectReadStatus(session: h1<String>, playerType: BlazePlayerType, provider: (String) -> List<EntryPointReadable>) {
    PlayerTypeFlow(session, playerType).collect(ReadStatusCollector(provider))
}

package app.player

import com.ixsafen.fenrinex.delegates.BlazePlayerSourceDelegate
import java.util.concurrent.ConcurrentHashMap

/** The delegates of the entry points (widgets) that open players, by entry id: a player tells its opener's delegate what it does. */
internal object PlayerSources {
    val delegates: MutableMap<String, BlazePlayerSourceDelegate> = ConcurrentHashMap()
}

package modifiers

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.Modifier

/** This modifier, followed by [block]'s when [condition] holds. */
fun Modifier.conditional(condition: Boolean, block: Modifier.() -> Modifier): Modifier = if (condition) then(block(Modifier)) else this

/** Opens a link outside the app (the system's browser or the app that handles it), from [context]. */
fun externalLauncher(context: Context): (Uri) -> Unit = { uri ->
    context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

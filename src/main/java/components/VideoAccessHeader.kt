package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fennovex.officialmotogp.R
import com.fennovex.officialmotogp.sso_domain.entity.User

/**
 * The portrait player's header, where the video plays: its [title] and what the [user] may do with it. A video for
 * registered users asks a user who is not signed in to log in ([onLogin]), a video pass video asks a user without
 * the pass to subscribe ([onSubscribe]); else the user plays it ([onUserSelected]). While the video loads
 * ([isLoading], or a [user] not yet known) a progress shows.
 */
@Composable
fun VideoAccessHeader(
    isLoading: Boolean,
    title: String?,
    user: User?,
    forRegistered: Boolean?,
    forPassHolders: Boolean?,
    onUserSelected: (User) -> Unit,
    onLogin: () -> Unit,
    onSubscribe: () -> Unit,
) {
    Box(Modifier.fillMaxWidth().aspectRatio(16f / 9f).background(Color.Black), contentAlignment = Alignment.Center) {
        if (isLoading || user == null) {
            CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
        } else {
            Column(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterHorizontally) {
                Text(title.orEmpty(), color = Color.White, textAlign = TextAlign.Center, style = MaterialTheme.typography.titleMedium)
                when {
                    forRegistered == true && !user.isLogged() -> Button(onLogin) { Text(stringResource(R.string.video_player_login)) }
                    forPassHolders == true && !user.hasVideoPass() -> Button(onSubscribe) { Text(stringResource(R.string.video_player_subscribe)) }
                    else -> Button({ onUserSelected(user) }) { Text(stringResource(R.string.video_player_play)) }
                }
            }
        }
    }
}

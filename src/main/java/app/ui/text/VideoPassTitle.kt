package app.ui.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fennovex.officialmotogp.R

/** The video pass's name, as its banner shows it. */
@Composable
fun videoPassTitle(): String = stringResource(R.string.video_pass_tab)

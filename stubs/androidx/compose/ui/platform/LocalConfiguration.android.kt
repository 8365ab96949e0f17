// Stand-in for Compose for Android's LocalConfiguration (not served for the JVM): by default the
// configuration of LocalContext's resources.
@file:JvmName("LocalConfiguration_androidKt")

package androidx.compose.ui.platform

import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

val LocalConfiguration = compositionLocalWithComputedDefaultOf<Configuration> {
    LocalContext.currentValue.resources.configuration
}

/*
 * Holds fixed time bar defaults; every field is read-only except interactive. ConfigHolder gives
 * each subclass instance its own fresh TimeBarConfig, and DefaultTimeBarConfig sets interactive to
 * true, which already matches its default.
 */
package app.skeleton

import android.graphics.Color
import android.graphics.RectF

/**
 * Configuration values with their defaults.
 */
class TimeBarConfig {
    val intValues: IntArray = IntArray(4)
    val floatValues: FloatArray = FloatArray(4)

    init {
        RectF()
    }

    val maxLength: Int = -1

    var interactive: Boolean = true

    val enabled: Boolean = true

    val showScrubber: Boolean = true

    val scrubberScale: Float = 0.5f

    val scaleEnd: Float = 1.0f

    val scaleStart: Float = 1.0f

    /**
     * ARGB white with a low alpha byte, so partially transparent.
     */
    val scrubberColor: Int = 0x4CFFFFFF

    val backgroundColor: Int = Color.WHITE

    val repeatCount: Int = 1

    val duration: Long = 1000L

    val fadeDuration: Long = 400L

    companion object Defaults

    abstract class ConfigHolder {
        internal val config: TimeBarConfig = TimeBarConfig()

        companion object
    }

    class DefaultTimeBarConfig : ConfigHolder() {
        init {
            config.interactive = true
        }
    }
}

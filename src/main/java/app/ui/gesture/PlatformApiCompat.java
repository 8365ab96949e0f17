/*
 * Wraps a handful of Android platform calls in static helpers. They cover the minimum volume of
 * one audio stream, builders for precomputed text params and for text classification context,
 * building a params builder, and casting an object to an image decoder source.
 */
package app.ui.gesture;

import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.text.PrecomputedText;
import android.text.TextPaint;
import android.view.textclassifier.TextClassificationContext;

public abstract class PlatformApiCompat {
    public static final int getMinStreamVolume(AudioManager audioManager) {
        // Stream 3 is AudioManager.STREAM_MUSIC; getStreamMinVolume needs API 28 or later.
        return audioManager.getStreamMinVolume(3);
    }

    public static final PrecomputedText.Params.Builder createParamsBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }

    public static final void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }

    public static final TextClassificationContext.Builder createClassificationContextBuilder(String widgetPackage, String widgetType) {
        return new TextClassificationContext.Builder(widgetPackage, widgetType);
    }

    public static final void noop() {}

    public static final void consumeImageSource(Object obj) {
        // Throws ClassCastException if obj is not an ImageDecoder.Source.
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}

/*
 * Function object that renders HashUtils.TextField, passing on sixteen values captured at
 * construction plus the composer it is invoked with. The three int fields are composer
 * bookkeeping: two are run through updateChangedFlags, and defaults is passed as is.
 */
package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.compose.ui.Modifier2;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposerKt;
import app.functions.Function2;

import app.inputs.HashUtils;

import app.count.CountWrapper;
import app.count.KeyboardOptions;

import app.values.IntValue;

import app.codec2.ClickCallback;

public final class TextFieldLambda implements Function2 {
    public final String $text$inlined;
    public final Modifier2 $modifier;
    public final long $secondary;
    public final long $primary;
    public final CountWrapper $title;
    public final KeyboardOptions $subtitle;
    public final long $endAdornment;
    public final IntValue $onAction;
    public final long $lineHeight;
    public final int $overflow;
    public final boolean $singleLine$inlined;
    public final int $maxLines;
    public final int $minLines;
    public final Function1 $selected$inlined;
    public final ClickCallback $style;
    public final boolean $enabled;
    public final int $flags;
    public final int $changedHigh;
    public final int $defaults;

    /**
     * Constructor order matches the argument order used in invoke, so a new parameter has to go in
     * the same place in both.
     */
    public TextFieldLambda(String text, Modifier2 modifier, long secondary, long primary, CountWrapper title, KeyboardOptions subtitle, long endAdornment, IntValue onAction, long lineHeight, int overflow, boolean singleLine, int maxLines, int minLines, Function1 selected, ClickCallback style, boolean enabled, int flags, int changedHigh, int defaults) {
        this.$text$inlined = text;
        this.$modifier = modifier;
        this.$secondary = secondary;
        this.$primary = primary;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$endAdornment = endAdornment;
        this.$onAction = onAction;
        this.$lineHeight = lineHeight;
        this.$overflow = overflow;
        this.$singleLine$inlined = singleLine;
        this.$maxLines = maxLines;
        this.$minLines = minLines;
        this.$selected$inlined = selected;
        this.$style = style;
        this.$enabled = enabled;
        this.$flags = flags;
        this.$changedHigh = changedHigh;
        this.$defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only $flags gets bit 0 set before updateChangedFlags; $changedHigh is passed without it.
        // For example, a $flags of 4 becomes 5, while a $changedHigh of 4 stays 4 before the call.
        // The changed argument is not read.
        HashUtils.TextField(this.$text$inlined, this.$modifier, this.$secondary, this.$primary, this.$title, this.$subtitle, this.$endAdornment, this.$onAction, this.$lineHeight, this.$overflow, this.$singleLine$inlined, this.$maxLines, this.$minLines, this.$selected$inlined, this.$style, this.$enabled, (Composer) composer, ComposerKt.updateChangedFlags(this.$flags | 1), ComposerKt.updateChangedFlags(this.$changedHigh), this.$defaults);
        return Unit.INSTANCE;
    }
}

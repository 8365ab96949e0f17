package app.ui6;

import app.interop.CommonUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stored-argument callback for ButtonsKt.actionButton with eleven captured values.
 */
public final class CollectionContent implements Function2 {
    public final Function0 description;
    public final String base;
    public final ComposableLambda condition;
    public final Modifier hls;
    public final int changedFlags;
    public final int flags;

    public final CardStyle item;
    public final Function3 restriction;

    public final Shape typography;
    public final CommonUtils viewModel;
    public final long style;

    public CollectionContent(Function0 function0, ComposableLambda condition, Modifier modifier, CardStyle cardStyle, String str, CommonUtils commonUtils, Function3 function3, Shape typography, long j, int i, int i2) {
        this.description = function0;
        this.condition = condition;
        this.hls = modifier;
        this.item = cardStyle;
        this.base = str;
        this.viewModel = commonUtils;
        this.restriction = function3;
        this.typography = typography;
        this.style = j;
        this.changedFlags = i;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Call order mirrors the constructor: description is the Function0, hls the Modifier modifier,
        // viewModel the CommonUtils, restriction the Function3.
        ButtonsKt.actionButton(this.description, this.condition, this.hls, this.item, this.base, this.viewModel, this.restriction, this.typography, this.style, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}

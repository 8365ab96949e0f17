package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import app.modal.feature.SeekBarListener;

import app.placeholder.Placeholder;

import app.util.ParcelUtils;

import cache.CacheStore;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import layout.StyleHolder;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Holds every StyledLabel argument, and each invoke repeats that call with the composer it is
 * given.
 */
public final class ComposeLambdaH implements Function2 {

   public ComposeLambdaH(
         Placeholder placeholder,
         Modifier modifier,
         SeekBarListener listener,
         ParcelUtils parcelUtils,
         long color,
         StyleHolder style,
         StyleHolder style2,
         CacheStore cache,
         CacheStore cache2,
         int changed2
   ) {
      this.placeholder = placeholder;
      this.modifier = modifier;
      this.listener = listener;
      this.parcelUtils = parcelUtils;
      this.color = color;
      this.style = style;
      this.style2 = style2;
      this.cache = cache;
      this.cache2 = cache2;
      this.changed2 = changed2;
   }

   public final Placeholder placeholder;
   public final Modifier modifier;
   public final SeekBarListener listener;
   public final ParcelUtils parcelUtils;
   public final long color;
   public final StyleHolder style;
   public final StyleHolder style2;
   public final CacheStore cache;
   public final CacheStore cache2;
   public final int changed2;

   @Override
   public Object invoke(Object o, Object i) {
      Composer composer = (Composer) o;
      ((Integer) i).intValue();
      Placeholder placeholder = this.placeholder;
      Modifier modifier = this.modifier;
      SeekBarListener listener = this.listener;
      // Local names do not match their fields here: style2 holds parcelUtils, cache holds style2,
      // action holds cache, and defaultStickerPackOrder holds cache2.
      ParcelUtils style2 = this.parcelUtils;
      long color = this.color;
      StyleHolder style = this.style;
      StyleHolder cache = this.style2;
      CacheStore action = this.cache;
      CacheStore defaultStickerPackOrder = this.cache2;
      // Bit 0 is set before conversion, so changed2 6 goes in as 7.
      int changedMask = RecomposeScopeImplKt.updateChangedFlags(changed2 | 1);
      ComposableUiHelpers.StyledLabel(placeholder, modifier, listener, style2, color, style, cache, action, defaultStickerPackOrder, composer, changedMask);
      return Unit.INSTANCE;
   }
}

/*
 * Replays a ComposableUiHelpers.Panel call from captured arguments when invoked with a Composer,
 * ignoring the passed int. The Modifier, TextStyle, background and border colors, the header
 * lambda, the ComposableLambda cache and the Function3 content are passed in field order. changed
 * gets its low bit set and passes through updateChangedFlags.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeLambdaI implements Function2 {

   public ComposeLambdaI(
         Modifier modifier,
         TextStyle colors,
         long background,
         long border,
         Function2 header,
         ComposableLambda cache,
         Function3 content,
         int changed
   ) {
      this.modifier = modifier;
      this.colors = colors;
      this.background = background;
      this.border = border;
      this.header = header;
      this.cache = cache;
      this.content = content;
      this.changed = changed;
   }

   public final Modifier modifier;
   public final TextStyle colors;
   public final long background;
   public final long border;
   public final Function2 header;
   public final ComposableLambda cache;
   public final Function3 content;
   public final int changed;

   @Override
   public Object invoke(Object o1, Object o2) {
      Composer composer = (Composer) o1;
      ((Integer) o2).intValue();
      Modifier original = this.modifier;
      TextStyle l = this.colors;
      long n = this.background;
      long v = this.border;
      Function2 func = this.header;
      // The ComposableLambda field goes where Panel expects a Function2, directly after header.
      Function2 onToggle = this.cache;
      Function3 url = this.content;
      // For example, a changed of 2 becomes 3 before updateChangedFlags.
      int changedMask = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
      ComposableUiHelpers.Panel(original, l, n, v, func, onToggle, url, composer, changedMask);
      return Unit.INSTANCE;
   }
}

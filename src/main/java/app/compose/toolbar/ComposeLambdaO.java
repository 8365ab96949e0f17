/*
 * Replays one ComposableUiHelpers.ToggleSection call whenever Compose invokes it with a Composer.
 * The call uses a captured Modifier, a TextStyle, three booleans, a color, and the onToggle and
 * onClick callbacks. The changed mask it passes on is always updateChangedFlags(1), whatever the
 * constructor received and whatever int invoke is given.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.TextStyle;


public final class ComposeLambdaO implements Function2 {

   public ComposeLambdaO(
         Modifier modifier,
         TextStyle colors,
         boolean checked,
         boolean expanded,
         boolean highlighted,
         long color,
         Function1 onToggle,
         Function0 onClick,
         int changed
   ) {
      this.modifier = modifier;
      this.colors = colors;
      this.checked = checked;
      this.expanded = expanded;
      this.highlighted = highlighted;
      this.color = color;
      this.onToggle = onToggle;
      this.onClick = onClick;
   }

   public final Modifier modifier;
   public final TextStyle colors;
   public final boolean checked;
   public final boolean expanded;
   public final boolean highlighted;
   public final long color;
   public final Function1 onToggle;
   public final Function0 onClick;

   @Override
   public Object invoke(Object o, Object i2) {
      Composer composer = (Composer) o;
      ((Integer) i2).intValue();
      // The local names do not follow the fields, but the values reach ToggleSection in field
      // order: modifier, colors, checked, expanded, highlighted, color, onToggle, onClick.
      Modifier updatedChanged = this.modifier;
      TextStyle modifier = this.colors;
      boolean  listener = this.checked;
      boolean iconRes = this.expanded;
      boolean parcelSize = this.highlighted;
      long source = this.color;
      Function1 androidxStart = this.onToggle;
      Function0 onTabSelected = this.onClick;
      // The mask fed to updateChangedFlags is the constant 1, which is the low bit alone.
      int friction = RecomposeScopeImplKt.updateChangedFlags(1);
      ComposableUiHelpers.ToggleSection(
            updatedChanged,
            modifier,
            listener,
            iconRes,
            parcelSize,
            source,
            androidxStart,
            onTabSelected,
            composer,
            friction
      );
      return Unit.INSTANCE;
   }
}

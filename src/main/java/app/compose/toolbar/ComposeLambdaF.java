/*
 * Composable body that draws one icon from the drawable resource resId, tinted with color, with a
 * modifier built by passing 24 to ComposeJava.padding and a null second Icon argument. kind
 * selects a branch of invoke, but kind 0 and every other value run identical code. The body runs
 * unless the low two bits of the mask equal 2 while the composer is skipping; in that case it
 * skips to the group end.
 */
package app.compose.toolbar;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.Modifier;

import composejava.ComposeJava;

import kotlin.Unit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public final class ComposeLambdaF implements Function2 {
   public final int kind;
   
   public final int resId;
   public final long color;
   
   public ComposeLambdaF(int resId, long color, int kind) {
      this.kind = kind;
      this.resId = resId;
      this.color = color;
   }

   @Override
   public Object invoke(Object o, Object i) {
      switch (kind) {
         case 0: {
            Composer composer = (Composer) o;
            int renderable = (Integer) i;
            // For a mask of 6 the low bits are 2, so a skipping composer skips the icon. A mask of
            // 1 gives low bits of 1, so the icon is drawn.
            int b = renderable & 3;
            boolean b2 = b != 2;
            int c = 1 & renderable;
            // The cast requires the concrete ComposerImpl; any other Composer type throws
            // ClassCastException here.
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (b2 || !composerImpl.getSkipping()) {
               Modifier l = Modifier.Companion;
               Modifier p = ComposeJava.padding(l, 24);
               int valueId = this.resId;
               ComposeJava.Icon(PainterResources_androidKt.painterResource(valueId, composer, 0), null, p, color, 0, composer, 440);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
         }
         default:
            Composer composer = (Composer) o;
            int renderable = (Integer) i;
            int b = renderable & 3;
            boolean b2 = b != 2;
            int c = 1 & renderable;
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (b2 || !composerImpl.getSkipping()) {
               Modifier l = Modifier.Companion;
               Modifier p = ComposeJava.padding(l, 24);
               int valueId = this.resId;
               ComposeJava.Icon(PainterResources_androidKt.painterResource(valueId, composer, 0), null, p, color, 0, composer, 440);
            } else {
               composerImpl.skipToGroupEnd();
            }
            return Unit.INSTANCE;
      }
   }
}

/*
 * Serves many unrelated default values through one Function0, with the value chosen by the classId
 * fixed at construction. Cases 0 to 5 return FilterOption singletons. Other cases return player
 * actions, permission results, serializer singletons, new text-unit values or factory products.
 * Cases 7 and 10 touch a holder class and then return null. Any classId outside 0 to 28 falls
 * through to ConfigProvider.createFallback.
 */
package app.filters;

import io.ktor.util.date.GMTDate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.graphics.EventBatch;
import app.graphics.ShapeFactory;

import app.runtime.LocalTypographyKey;
import app.runtime.ProvidedLocal;

import app.flow.LocalProvider;

import app.units.TextUnitValue;

import app.lifecycle.StoreOwnerLocals;

import app.providers.AltProviderFactory;
import app.providers.ProviderFactory;

import app.config.ConfigProvider;

import app.serialization.EventKind;
import app.serialization.InAppCampaign;
import app.serialization.LongValueSerializer;
import app.serialization.StoryUpdateLambda;
import app.serialization.ValueWrapperSerializer;

import app.welrolix.state.PermissionResult;

import app.dispatch9.PlayerAction;

import app.moments2.ClearAction;

import app.ui6.ButtonsKt;

public final class ProviderSwitch implements Function0 {


   /**
    * Fixed for each instance, so repeated calls take the same branch, although branches such as 6,
    * 8 and 9 build a new object on every call.
    */
   public final int classId;

   public ProviderSwitch(int i) {
      this.classId = i;
   }

   @Override
   public final Object invoke() {
      // Example: new ProviderSwitch(2).invoke() returns OPTION_09, while ProviderSwitch(-1) or
      // ProviderSwitch(30) reaches the default arm and returns createFallback.
      switch (classId) {
         case 0:
            return FilterOption.OPTION_06;
         case 1:
            return FilterOption.OPTION_10;
         case 2:
            return FilterOption.OPTION_09;
         case 3:
            return FilterOption.OPTION_07;
         case 4:
            return FilterOption.OPTION_08;
         case 5:
            return FilterOption.OPTION_03;
         case 6:
            // A new EventBatch is built on each call around a shape obtained from ShapeFactory.
            return new EventBatch(ShapeFactory.createShape(1308617531));
         case 7: {
            // the read only makes sure the holder class is initialised
            LocalTypographyKey typographyKey = LocalProvider.TYPOGRAPHY;
            return null;
         }
         case 8:
            // Cases 8 and 9 are identical; each builds a new TextUnitValue from 0L instead of
            // sharing one instance.
            return new TextUnitValue(0L);
         case 9:
            return new TextUnitValue(0L);
         case 10: {
            // the read only makes sure the holder class is initialised
            ProvidedLocal storeOwner = StoreOwnerLocals.STORE_OWNER;
            return null;
         }
         case 11:
            // Factory results are not cached here, so each invoke calls create again.
            return ProviderFactory.create();
         case 12:
            return AltProviderFactory.create();
         case 13: {
            // the read only makes sure the holder class is initialised
            float size = ButtonsKt.DEFAULT_SIZE;
            // Unlike cases 7 and 10, this case returns Unit.INSTANCE rather than null.
            return Unit.INSTANCE;
         }
         case 14:
            return PlayerAction.Shuffle;
         case 15:
            return PlayerAction.Repeat;
         case 16:
            return ClearAction.INSTANCE;
         case 17:
            // Cases 17 and 18 call two different static GMTDate factories.
            return GMTDate.b();
         case 18:
            return GMTDate.a();
         case 19:
            return EventKind.INSTANCE;
         case 20:
            return LongValueSerializer.INSTANCE;
         case 21:
            return StoryUpdateLambda.INSTANCE;
         case 22:
            return ValueWrapperSerializer.INSTANCE;
         case 23:
            return InAppCampaign.INSTANCE;
         case 24:
            // Cases 24 to 27 map, in order, to the PermissionResult constants Blocked, Rationale,
            // Allowed and Skipped.
            return PermissionResult.Blocked;
         case 25:
            return PermissionResult.Rationale;
         case 26:
            return PermissionResult.Allowed;
         case 27:
            return PermissionResult.Skipped;
         case 28:
            // Only case 28 yields createDefault; every classId that is not listed reaches
            // createFallback below.
            return ConfigProvider.createDefault();
         default:
            return ConfigProvider.createFallback();
      }
   }

}

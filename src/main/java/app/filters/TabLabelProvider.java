/*
 * Builds an OnOpenUrlModalBrowser event for the config's URL, tagged by classId: 0 gives "riders",
 * 1 gives "teams" and any other value gives "legends".
 */
package app.filters;

import app.model.LinkConfig;

import kotlin.jvm.functions.Function0;

public final class TabLabelProvider implements Function0 {

   public final LinkConfig $config;
   public final int classId;

   public TabLabelProvider(LinkConfig config, int classId) {
      this.classId = classId;
      this.$config = config;
   }

   @Override
   public final Object invoke() {
      switch (this.classId) {
         case 0:
            // The URL is read from the config when invoke runs, not when the object is
            // constructed.
            return new OnOpenUrlModalBrowser(this.$config.url, "riders");
         case 1:
            return new OnOpenUrlModalBrowser(this.$config.url, "teams");
         default:
            return new OnOpenUrlModalBrowser(this.$config.url, "legends");
      }
   }

}

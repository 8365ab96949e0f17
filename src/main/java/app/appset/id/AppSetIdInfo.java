/*
 * Immutable pair of an app set id string and an int scope, both set once in the constructor.
 */
package app.appset.id;

public final class AppSetIdInfo {
   public final String appSetId;
   public final int scope;

   public AppSetIdInfo(String appSetId, int scope) {
      this.appSetId = appSetId;
      this.scope = scope;
   }
}

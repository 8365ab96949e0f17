/*
 * Intent that carries one boolean flag, with value-based equals, hashCode and toString, so two
 * instances with the same flag compare equal and hash alike.
 */
package app.filters;

public final class SetAtCircuitMode extends BaseFilter implements MoreIntent {

   public final boolean showAtCircuitMode;


   public SetAtCircuitMode(boolean showAtCircuitMode) {
      this.showAtCircuitMode = showAtCircuitMode;
   }

   @Override
   public final boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof SetAtCircuitMode)) {
         return false;
      } else {
         SetAtCircuitMode other = (SetAtCircuitMode)object;
         // Equality depends only on the flag, so new SetAtCircuitMode(true) equals any other
         // instance built with true.
         return this.showAtCircuitMode == other.showAtCircuitMode;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.showAtCircuitMode);
   }

   @Override
   public final String toString() {
      // Produces text such as SetAtCircuitMode(showAtCircuitMode=true).
      StringBuilder builder = new StringBuilder("SetAtCircuitMode(showAtCircuitMode=");
      builder.append(this.showAtCircuitMode);
      builder.append(')');
      return builder.toString();
   }
}

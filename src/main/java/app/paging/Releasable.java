/*
 * Flag object whose checkNotReleased throws IllegalStateException once released has been set to
 * true.
 */
package app.paging;

public final class Releasable {
   public volatile boolean released;

   public final void checkNotReleased() {
      if (this.released) {
         throw new IllegalStateException("Already released");
      }
   }
}

/*
 * Callback that takes one value and returns nothing.
 */
package app.paging;

public interface Consumer2 {
   void accept(Object value);
}

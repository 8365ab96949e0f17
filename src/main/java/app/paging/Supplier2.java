/*
 * Supplies a value on demand through a get call that takes no arguments.
 */
package app.paging;

public interface Supplier2 {
   Object get();
}

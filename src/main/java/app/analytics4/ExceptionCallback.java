/*
 * Declares one callback that receives an Exception and returns nothing.
 */
package app.analytics4;

public interface ExceptionCallback {

    void onException(Exception exc);
}

/*
 * Single no-argument callback, onDismiss, which is passed to ConsentFormPresenter.show.
 */
package app.consent;

public interface DismissListener {
    void onDismiss();

}

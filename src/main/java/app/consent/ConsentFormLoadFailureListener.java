/*
 * Callback interface that receives a FormError when loading a consent form fails.
 */
package app.consent;

public interface ConsentFormLoadFailureListener {

    void onConsentFormLoadFailure(FormError formError);

}

/*
 * Callback interface that receives the loaded ConsentFormPresenter once a consent form loads.
 */
package app.consent;

public interface ConsentFormLoadSuccessListener {

    void onConsentFormLoadSuccess(ConsentFormPresenter consentForm);

}

/*
 * Callback interface with no arguments, invoked when consent information updates successfully.
 */
package app.consent;

public interface ConsentInfoUpdateSuccessListener {

    void onConsentInfoUpdateSuccess();

}

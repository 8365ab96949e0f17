/*
 * Callback interface that receives a FormError when updating consent information fails.
 */
package app.consent;

public interface ConsentInfoUpdateFailureListener {

    void onConsentInfoUpdateFailure(FormError formError);

}

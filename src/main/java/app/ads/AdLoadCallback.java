/*
 * Callback pair: onFailure gets a message, onSuccess gets an AdLoader.
 */
package app.ads;

public abstract class AdLoadCallback {
    public abstract void onFailure(String str);

    public abstract void onSuccess(AdLoader googleAds);
}

/*
 * Supplies values to the confirmation-wall view model; each invoke returns a value chosen by kind.
 * Kind 0 decodes saved purchase details from JSON, kind 1 parses a saved redirect string into a
 * Uri, and kinds 2 and above decide how the screen should close, reading the view model's
 * errorState and current screen state.
 */
package app.paywall;

import android.net.Uri;

import com.fennovex.officialmotogp.inapp_purchases_domain.entity.GooglePurchaseDetail;

import kotlin.jvm.functions.Function0;

import json.JsonCodec;
import logging.Logger;
import results.ResultFailure;
import app.compose2.ComposeUtilsKt;
import app.serialization.Deserializer;
import serializers.BuiltinSerializersKt;
import app.notifications.domain.TaggedWrapper;
import app.util2.CoroutineUtils;

public final class PurchaseDetailProvider implements Function0 {
    public final int kind;
    public final ConfirmWallViewModel viewModel;

    public PurchaseDetailProvider(ConfirmWallViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Returns null when the saved key is absent. A decode failure logs an error, calls
                // TaggedWrapper.resetAll and also yields null instead of propagating the
                // exception.
                String str = (String) ComposeUtilsKt.getSavedStateOrNull(this.viewModel.savedStateHandle, "confirmation_wall_details");
                if (str != null) {
                    try {
                        return (GooglePurchaseDetail) JsonCodec.DEFAULT.decode((Deserializer) BuiltinSerializersKt.serializerOf(GooglePurchaseDetail.Companion.serializer()), str);
                    } catch (Exception unused) {
                        Logger.INSTANCE.logError("STRING_ENCODE_DECODE");
                        TaggedWrapper.resetAll();
                        return null;
                    }
                }
                return null;
            case 1:
                String str2 = (String) ComposeUtilsKt.getSavedStateOrNull(this.viewModel.savedStateHandle, "in_app_pass_redirect");
                Uri uri = null;
                if (str2 != null) {
                    Object uri2;
                    try {
                        // Any throwable from parsing is wrapped as a failure value, so the
                        // instanceof check below turns a parse error into a null result rather
                        // than a crash.
                        uri2 = Uri.parse(str2);
                    } catch (Throwable th) {
                        uri2 = CoroutineUtils.createFailure(th);
                    }
                    if (!(uri2 instanceof ResultFailure)) {
                        uri = (Uri) uri2;
                    }
                    return uri;
                }
                return null;
            case 2:
                Uri uri3 = (Uri) this.viewModel.errorState.getValue();
                // A non-null Uri in errorState closes with a redirect to that Uri; a null one
                // yields the shared retryOnce marker.
                return uri3 != null ? new OnCloseWithRedirection(uri3) : SessionRetry.retryOnce;
            default:
                ConfirmWallViewModel confirmWallViewModel = this.viewModel;
                // The redirect-or-retryOnce choice applies only when confirmation is not loading
                // and no error is set. For example, loadingConfirmation true, or any non-null
                // error, gives retryAlways whatever errorState holds.
                if (!((ConfirmWallScreenState) confirmWallViewModel.getState()).loadingConfirmation && ((ConfirmWallScreenState) confirmWallViewModel.getState()).error == null) {
                    Uri uri4 = (Uri) confirmWallViewModel.errorState.getValue();
                    return uri4 != null ? new OnCloseWithRedirection(uri4) : SessionRetry.retryOnce;
                }
                return SessionRetry.retryAlways;
        }
    }
}

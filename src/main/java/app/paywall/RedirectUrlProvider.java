/*
 * Supplier bound to a BravaTorViewModel. Kind 0 returns the raw in-app pass redirect string from
 * saved state (null if absent), and any other kind turns the view model's current subscriptionId
 * into a Uri.
 */
package app.paywall;

import android.net.Uri;

import results.ResultFailure;
import app.compose2.ComposeUtilsKt;
import app.util2.CoroutineUtils;

import kotlin.jvm.functions.Function0;

public final class RedirectUrlProvider implements Function0 {
    public final int kind;
    public final BravaTorViewModel viewModel;

    public RedirectUrlProvider(BravaTorViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return (String) ComposeUtilsKt.getSavedStateOrNull(this.viewModel.savedStateHandle, "in_app_pass_redirect");
            default:
                String str = (String) this.viewModel.subscriptionId.getValue();
                Uri uri = null;
                // A null subscriptionId returns null without attempting to parse.
                if (str != null) {
                    Object uri2;
                    try {
                        // Parse errors become a failure value and then null, so this branch yields
                        // either a Uri or null and never throws.
                        uri2 = Uri.parse(str);
                    } catch (Throwable th) {
                        uri2 = CoroutineUtils.createFailure(th);
                    }
                    if (!(uri2 instanceof ResultFailure)) {
                        uri = (Uri) uri2;
                    }
                    return uri;
                }
                return null;
        }
    }
}

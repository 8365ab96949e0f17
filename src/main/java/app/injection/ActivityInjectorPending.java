package app.injection;

import android.content.Context;
import android.os.Bundle;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import com.fennovex.officialmotogp.main.MainActivity;
import com.fennovex.officialmotogp.webview.WebViewFallBackActivity;
import app.news.PathResolver;
import app.di2.AppComponent;
import app.di2.AppFeatureComponent;
import app.main.MainComponent;
import deeplink.DeepLinkResolver;

/*
 * The cases of ActivityInjector.onContextAvailable whose activities are not in the build yet (the
 * web view fallback), as they stand in the generated
 * switch. This file joins the build once they compile; each case then goes back into ActivityInjector.
 */
final class ActivityInjectorPending {
    static void inject(ActivityInjector injector) {
        FragmentActivity injectedActivity = injector.activity;
        switch (injector.mode) {
            case 0:
                WebViewFallBackActivity activity = (WebViewFallBackActivity) injectedActivity;
                // The flag is set before any field is assigned. If a later lookup throws, the next
                // call will not retry the injection.
                if (!activity.injected) {
                    activity.injected = true;
                    InjectionComponent webViewFallBackComponent = (InjectionComponent) activity.generatedComponent();
                    AppComponent appComponent = ((AppFeatureComponent) webViewFallBackComponent).appComponent;
                    activity.webViewHandler = appComponent.createConsentManager();
                    activity.pendingReceiver = (PathResolver) appComponent.cmConfig.get();
                    return;
                }
                return;
        }
    }
}

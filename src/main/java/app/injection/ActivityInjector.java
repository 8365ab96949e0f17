package app.injection;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import com.fennovex.officialmotogp.main.MainActivity;

import app.news.PathResolver;

import app.di2.AppComponent;
import app.di2.AppFeatureComponent;



import app.main.MainComponent;

import deeplink.DeepLinkResolver;


/**
 * Per-activity field injection. mode decides which activity type this.activity is cast to, so a
 * mismatched mode throws ClassCastException.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    public final int mode;
    public final FragmentActivity activity;

    public ActivityInjector(FragmentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 1:
                // This branch has no guard flag and runs on every call. The view factory, the lookup
                // keyed "androidx:appcompat", then the delegate's onCreate must keep this order.
                AppCompatActivity activity2 = (AppCompatActivity) this.activity;
                AppCompatDelegate circuit = activity2.getDelegate();
                circuit.installViewFactory();
                Bundle restored = activity2.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                circuit.onCreate(restored);
                return;
            case 2:
                MainActivity activity3 = (MainActivity) this.activity;
                if (!activity3.injected) {
                    activity3.injected = true;
                    MainComponent mainActivityComponent = (MainComponent) activity3.generatedComponent();
                    AppComponent appComponent2 = ((AppFeatureComponent) mainActivityComponent).appComponent;
                    activity3.analyticsProvider = appComponent2.createConsentManager();
                    // Unlike the other fields, this one is a new DeepLinkResolver on each injection
                    // rather than something taken from the component.
                    activity3.deepLinkHandler = new DeepLinkResolver();
                    activity3.handlerBinding = (PathResolver) appComponent2.getCmConfig().get();
                    return;
                }
                return;
            // Modes 0, 3, 4 and the splash's wait in ActivityInjectorPending.java until their activities compile.
            default:
                throw new AssertionError(this.mode);
        }
    }
}

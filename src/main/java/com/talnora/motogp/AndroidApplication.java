/*
 * Application class whose onCreate runs startup setup once per process: third-party library calls,
 * then building the dependency-injection component, then scheduling alarms through AlarmScheduler
 * and configuring cast. The built ActivityModule is kept in a field and returned by
 * getActivityModule, which yields null until onCreate has run.
 */
package com.talnora.motogp;

import android.app.Application;

import com.crashlytics.android.Crashlytics;
import com.facebook.f;
import com.google.android.libraries.cast.companionlibrary.cast.e;
import com.talnora.motogp.internal.di.components.ActivityModule;
import com.talnora.motogp.internal.di.components.ApplicationComponentBuilder;
import com.talnora.motogp.internal.di.modules.ApplicationModule;
import com.talnora.motogp.util.AlarmScheduler;

import java.util.Locale;

public class AndroidApplication extends Application {

    private ActivityModule activityModule;

    @Override
    public void onCreate() {
        super.onCreate();

        f.a("YOUR_FACEBOOK_APP_ID");
        f.a(getApplicationContext());
        io.fabric.sdk.android.c_2.a(this, new Crashlytics());

        // Dependency injection initializer.
        // This is the upper more general component
        this.initActivityModule();

        AlarmScheduler.schedule(getApplicationContext());

        initCast();
    }

    /**
     * Initialize the {@link ActivityModule}.
     */
    private void initActivityModule() {
        // ApplicationModule receives this Application, and the builder's result is stored as the
        // app-wide ActivityModule.
        this.activityModule = ApplicationComponentBuilder.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Getter for the {@link ActivityModule}.
     *
     * @return {@link ActivityModule} for the application.
     */
    public ActivityModule getActivityModule() {
        return this.activityModule;
    }

    private void initCast(){
        // Locale.getDefault() is read once here, at application start, and passed along with the
        // other fixed settings.
        e.a( this, new com.google.android.libraries.cast.companionlibrary.cast.b_2.a_2("CC1AD845")
                .e().d().b().c().a(true)
                .a(false, Locale.getDefault())
                .a(2).b(10)
                .a());
    }
}

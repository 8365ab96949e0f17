/*
 * Keeps the process-wide SDK components in static fields. Each getter creates its component on
 * first call while holding the class lock and returns the same instance afterwards. Some getters
 * set up the object before publishing it: the campaign registry gets its client-state map and an
 * initialize call, the profile store its settings and a load. The fields are public, and the
 * getters only fill ones that are null. setApplication stores the Application that getContext
 * derives its context from.
 */
package melvalor.core;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import app.consent2.MultiHandler;
import logging.Logger;
import store.ProfileStore;
import app.support2.TaggedHandler;

/**
 * Holds the app-wide SDK components and creates them lazily.
 */
public abstract class ServiceLocator {
    /**
     * Shared monitor object; PushTokenManager's static initializer gives it to the shared
     * FirebaseTokenFetcher as tokenSource.
     */
    public static final Object lock = new Object();
    public static Application application;
    public static AppLifecycleManager appStateStore;
    public static TaggedHandler campaignRegistry;
    public static ProfileStore profileStore;
    public static EventQueue sessionStore;
    public static MultiHandler settingsStore;
    public static NetworkMonitor networkMonitor;
    public static CampaignDisplay campaignCache;
    public static PushTokenManager pushTokenManager;
    public static SdkInstance sdkCore;
    public static CampaignContext contextStore;

    /**
     * Get the Application context
     *
     * @return Application context, or null if no application is set
     */
    public static Context getContext() {
        // A synchronized block on the class, so it uses the same lock as the synchronized getters;
        // returns null until setApplication has stored an application.
        synchronized (ServiceLocator.class) {
            return application != null ? application.getApplicationContext() : null;
        }
    }

    public static synchronized AppLifecycleManager getAppState() {
        if (appStateStore == null) {
            appStateStore = new AppLifecycleManager();
        }
        return appStateStore;
    }

    public static synchronized Application getApplication() {
        return application;
    }

    public static synchronized TaggedHandler getCampaignRegistry() {
        if (campaignRegistry == null) {
            TaggedHandler registry = new TaggedHandler();
            // The map is set up and initialize is called before the field is assigned, all under
            // the lock, so other callers never see a registry without client states.
            registry.clientStates = new HashMap<>();

            registry.initialize();
            campaignRegistry = registry;
        }
        return campaignRegistry;
    }

    public static MultiHandler getSettings() {
        synchronized (ServiceLocator.class) {
            if (settingsStore == null) {
                settingsStore = new MultiHandler();
            }
            return settingsStore;
        }
    }

    public static synchronized SdkInstance getSdkCore() {
        if (sdkCore == null) {
            sdkCore = new SdkInstance();
        }
        return sdkCore;
    }

    public static synchronized CampaignContext getGlobalContext() {
        if (contextStore == null) {
            // Creating the context runs its init, which calls getSettings, getAppState and
            // getCampaignRegistry; this works under the held lock because Java monitors are
            // reentrant.
            contextStore = new CampaignContext("Global");
        }
        return contextStore;
    }

    public static synchronized EventQueue getSession() {
        if (sessionStore == null) {
            sessionStore = new EventQueue();
        }
        return sessionStore;
    }

    public static synchronized ProfileStore getProfileStore() {
        if (profileStore == null) {
            ProfileStore profileStore2 = new ProfileStore();
            // The store is loaded with the current settings before it is published.
            profileStore2.settings = ServiceLocator.getSettings();
            profileStore2.load();
            profileStore = profileStore2;
        }
        return profileStore;
    }

    public static synchronized CampaignDisplay getCampaignCache() {
        if (campaignCache == null) {
            campaignCache = new CampaignDisplay();
        }
        return campaignCache;
    }

    /**
     * Set the application.
     *
     * @param application the application
     */
    public static synchronized void setApplication(Application application) {
        if (application == null) {
            // A null argument is logged at the highest level and clears the stored application, so
            // getContext then returns null.
            Logger.log(Integer.MAX_VALUE, "Melvalor", null,
                    "Expected instance of Application but given: " + application);
            ServiceLocator.application = null;
        } else {
            ServiceLocator.application = application;
        }
    }
}

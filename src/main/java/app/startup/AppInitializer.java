/*
 * Finds the component initializers listed in manifest metadata and creates each one at most once,
 * after its dependencies. The result of each is cached by class. getInstance gives a lazily built
 * singleton. discoverInitializers collects each metadata key whose value equals the
 * androidx_startup string and whose class implements Initializer, then calls initializeComponent
 * for every collected class. initializeComponent recurses depth first through dependencies and
 * carries an in-progress set to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import com.fennovex.officialmotogp.R;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    public static final Object LOCK = new Object();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile AppInitializer instance;
    public final Context appContext;
    public final HashMap initializedComponents;
    public final HashSet discoveredInitializers;

    public AppInitializer(Context context) {
        // Only the application context is stored, so the singleton never keeps a shorter-lived
        // context alive.
        this.appContext = context.getApplicationContext();
        this.discoveredInitializers = new HashSet();
        this.initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // The outer check avoids locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating one. After the first call, the context
        // argument is ignored.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final Object initializeComponent(Class cls, HashSet hashSet) {
        boolean isTraceEnabled = Trace.isEnabled();
        Object obj;
        try {
            if (isTraceEnabled) {
                Trace.beginSection(cls.getSimpleName());
            }
            // Classes still in the set are being initialized further up the chain.
            if (hashSet.contains(cls)) {
                throw new IllegalStateException("Cannot initialize " + cls.getName() + ". Cycle detected.");
            }
            if (!this.initializedComponents.containsKey(cls)) {
                hashSet.add(cls);
                try {
                    // Each initializer class needs a no-argument constructor. Any failure here, in
                    // a dependency or in create is rethrown as StartupException.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor().newInstance();
                    List<Class<Object>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<Object> dependency : dependencies) {
                            if (!this.initializedComponents.containsKey(dependency)) {
                                // Dependencies not yet cached are created first, with the same
                                // in-progress set, so a loop anywhere down the chain is caught.
                                initializeComponent(dependency, hashSet);
                            }
                        }
                    }
                    obj = initializer.create(this.appContext);
                    // The class leaves the in-progress set before it is cached. A class reached
                    // again through another branch, as in a diamond, is then served from the cache
                    // and not reported as a cycle.
                    hashSet.remove(cls);
                    this.initializedComponents.put(cls, obj);
                } catch (Throwable th2) {
                    throw new StartupException(th2);
                }
            } else {
                obj = this.initializedComponents.get(cls);
            }
        } finally {
            // Called on every path; beginSection only runs when tracing is enabled.
            Trace.endSection();
        }
        return obj;
    }

    public final void discoverInitializers(Bundle bundle) {
        // Metadata keys are class names; a key is used only when its value equals this resource
        // string.
        String string = this.appContext.getString(R.string.androidx_startup);
        // With no metadata bundle, nothing is discovered or initialized.
        if (bundle != null) {
            try {
                // One in-progress set is shared by every root initialized in this call.
                HashSet hashSet = new HashSet();
                Iterator it = bundle.keySet().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (string.equals(bundle.getString(str, null))) {
                        // A listed name that cannot be loaded throws ClassNotFoundException, which
                        // becomes a StartupException. Loaded classes that do not implement
                        // Initializer are skipped.
                        Class cls = Class.forName(str);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            this.discoveredInitializers.add(cls);
                        }
                    }
                }
                // Every class ever discovered is run again, but classes already cached return
                // their stored value at once.
                Iterator it2 = this.discoveredInitializers.iterator();
                while (it2.hasNext()) {
                    initializeComponent((Class) it2.next(), hashSet);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }
}

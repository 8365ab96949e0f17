/*
 * Factory for OkHttp-backed model loaders; every factory instance shares one lazily created
 * OkHttpClient, and each build call wraps that client in a new loader.
 */
package app.net.okhttp;

import app.loader.ModelLoader;
import app.loader.ModelLoaderFactory;
import app.loader.MultiModelLoaderFactory;

import okhttp3.Call;
import okhttp3.OkHttpClient;

public final class OkHttpModelLoaderFactory implements ModelLoaderFactory {
    /**
     * volatile so that a thread passing the unlocked null check sees a fully built client.
     */
    public static volatile OkHttpClient client;
    public final Call.Factory callFactory;

    @Override
    public final ModelLoader build(MultiModelLoaderFactory multiFactory) {
        return new OkHttpModelLoader(callFactory);
    }

    public OkHttpModelLoaderFactory() {
        // Lazily create one shared client for all factories
        if (client == null) {
            synchronized (OkHttpModelLoaderFactory.class) {
                // Checked again under the lock, because another thread may have created the client
                // between the first check and entering the block.
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        OkHttpClient internalClient = client;
        this.callFactory = internalClient;
    }
}

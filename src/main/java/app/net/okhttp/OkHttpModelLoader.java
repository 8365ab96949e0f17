/*
 * Image model loader that accepts URL models and returns a LoadData whose fetcher streams the URL
 * through the shared OkHttp call factory.
 */
package app.net.okhttp;

import app.loader.LoadData;
import app.loader.ModelLoader;
import app.loader.UrlModel;

import app.options.Options;

import okhttp3.Call;

public final class OkHttpModelLoader implements ModelLoader {
    public final Call.Factory callFactory;

    @Override
    public final boolean handles(Object model) {
        // A non-null model of another type makes this cast throw ClassCastException; otherwise the
        // answer is always true.
        UrlModel urlModel = (UrlModel) model;
        return true;
    }

    public OkHttpModelLoader(Call.Factory callFactory) {
        this.callFactory = callFactory;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        UrlModel urlModel = (UrlModel) model;
        return new LoadData(urlModel, new OkHttpStreamFetcher(this.callFactory, urlModel));
    }
}

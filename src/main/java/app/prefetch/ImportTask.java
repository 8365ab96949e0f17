package app.prefetch;

import android.content.ContextWrapper;

import com.ixsafen.fenrinex.shared.FenriNex;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;


import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.imageloader.ImageLoader;


import app.imagerequest.ImageRequest;
import app.imagerequest.RequestBuilder;

import app.collections.CollectionUtils;

import app.async.Dispatcher;

/**
 * Prefetches images for a list of urls. create and invoke both build a fresh task, so each run
 * starts from its own state.
 */
public final class ImportTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List urls;
    public final ContextWrapper context;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImportTask(this.urls, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ImportTask importTask = new ImportTask(this.urls, this.context, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so invoke runs it directly and always returns Unit.
        importTask.invokeSuspend(unit);
        return unit;
    }

    public ImportTask(List list, ContextWrapper contextWrapper, Continuation continuation) {
        super(2, continuation);
        this.urls = list;
        this.context = contextWrapper;
    }

    // Enqueues one request per url; a failing url is reported to the SDK and skipped.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArrayList list = CollectionUtils.copyOf(this.urls);
        ContextWrapper contextWrapper = this.context;
        // The cast to String happens outside the try, so a non-string element ends the whole loop.
        // An empty list enqueues nothing.
        for (String str2 : (ArrayList<String>) list) {
            Dispatcher dispatcher = VideoCacheHolder.LISTENER;
            try {
                RequestBuilder builder = new RequestBuilder(contextWrapper);
                builder.data = str2;
                // Interceptor, fetcher and decoder all run on the same listener dispatcher.
                builder.interceptorDispatcher = dispatcher;
                builder.fetcherDispatcher = dispatcher;
                builder.decoderDispatcher = dispatcher;
                ImageRequest request = builder.build();
                ((ImageLoader) VideoCacheHolder.clientFor(contextWrapper)).enqueue(request);
            } catch (Throwable th) {
                // Catching per url lets one failing url be reported while the rest still get
                // enqueued.
                FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
            }
        }
        return Unit.INSTANCE;
    }
}

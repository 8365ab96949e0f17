/*
 * Coroutine body that prefetches a list of urls through the image loader. For each url it builds a
 * request whose interceptor, fetcher and decoder all run on one shared dispatcher, then enqueues
 * it with the loader for the given context. create and invoke both build a fresh task from the
 * same urls and context. invoke runs the body at once and returns Unit.
 */
package app.prefetch;

import android.content.ContextWrapper;

import com.ixsafen.fenrinex.shared.FenriNex;

import app.coroutine.SuspendLambda;
import app.coroutines2.Continuation;
import app.util2.CoroutineUtils;

import app.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.imageloader.ImageLoader;

import app.functions.Function2;

import app.imagerequest.ImageRequest;
import app.imagerequest.RequestBuilder;

import app.collections.CollectionUtils;

import app.async.Dispatcher;

public final class ImportTask extends SuspendLambda implements Function2 {
    public final List urls;
    public final ContextWrapper context;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The receiver argument is ignored; only the captured urls and context carry over into the
        // new task.
        return new ImportTask(this.urls, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so the whole loop completes inside this call before Unit is
        // returned.
        ImportTask importTask = new ImportTask(this.urls, this.context, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        importTask.invokeSuspend(unit);
        return unit;
    }

    public ImportTask(List list, ContextWrapper contextWrapper, Continuation continuation) {
        // The arity of 2 matches the two-argument invoke.
        super(2, continuation);
        this.urls = list;
        this.context = contextWrapper;
    }

    // Enqueues one request per url; a failing url is reported to the SDK and skipped.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result passed in is thrown here, before any url is processed.
        CoroutineUtils.throwOnFailure(obj);
        ArrayList list = CollectionUtils.copyOf(this.urls);
        ContextWrapper contextWrapper = this.context;
        for (String str2 : (ArrayList<String>) list) {
            // One dispatcher serves all three request stages, so interception, fetching and
            // decoding run on the same executor.
            Dispatcher dispatcher = VideoCacheHolder.LISTENER;
            try {
                RequestBuilder builder = new RequestBuilder(contextWrapper);
                builder.data = str2;
                builder.interceptorDispatcher = dispatcher;
                builder.fetcherDispatcher = dispatcher;
                builder.decoderDispatcher = dispatcher;
                ImageRequest request = builder.build();
                ((ImageLoader) VideoCacheHolder.clientFor(contextWrapper)).enqueue(request);
            } catch (Throwable th) {
                // An error while building or enqueueing one url is reported and swallowed, so the
                // remaining urls are still requested. For example, with three urls where the
                // second fails, the first and third are enqueued.
                FenriNex.INSTANCE.getGlobalThrowableCatcher$fenrinex_release().invoke(th, null);
            }
        }
        return Unit.INSTANCE;
    }
}

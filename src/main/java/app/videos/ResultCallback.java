/*
 * Turns a raw BlazeResult into the result handed to a playback callback, rewrapping failures as
 * moment, story or video errors. An Error becomes a playback-specific SdkError carrying the
 * original cause, message and the data source name; it is reported through ErrorHandler and then
 * converted back into an error result for the callback. A Success becomes a Success holding Unit,
 * so the original payload is dropped. The kind field picks the error type and the delivery path,
 * and invoke always returns Unit to its own caller.
 */
package app.videos;

import com.ixsafen.fenrinex.data_source.BlazeDataSourceType;
import com.ixsafen.fenrinex.shared.results.BlazeResult;
import com.ixsafen.fenrinex.shared.results.FailedPlayingMomentError;
import com.ixsafen.fenrinex.shared.results.FailedPlayingStoryError;
import com.ixsafen.fenrinex.shared.results.FailedPlayingVideoError;
import com.ixsafen.fenrinex.shared.results.SdkError;

import app.common.Helpers;
import dispatch.ResultDispatcher;
import app.sorting.UnexpectedResultException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    /**
     * Its string form is attached to every reported error as the single map entry keyed
     * dataSource.
     */
    public final BlazeDataSourceType $dataSource;
    /**
     * Receives the converted result once per invoke, unless the input is neither Error nor
     * Success, in which case it is never called.
     */
    public final Function1 $this_wrapResultCallbackWithErrorHandling;
    /**
     * 0 and 1 give moment errors, 2 and 3 story errors, any other value video errors; only 1
     * routes delivery through ResultDispatcher.
     */
    public final int kind;

    public ResultCallback(BlazeDataSourceType blazeDataSourceType, Function1 function1, int i) {
        this.kind = i;
        this.$dataSource = blazeDataSourceType;
        this.$this_wrapResultCallbackWithErrorHandling = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        BlazeResult callbackResult;
        switch (this.kind) {
            case 0: {
                // Input that is not a BlazeResult fails this cast with a ClassCastException before
                // the callback is touched.
                BlazeResult it = (BlazeResult) obj;
                Function1 callback = this.$this_wrapResultCallbackWithErrorHandling;
                BlazeDataSourceType dataSource = this.$dataSource;
                if (it instanceof BlazeResult.Error) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    SdkError sdkError = new FailedPlayingMomentError();
                    BlazeResult.Error error = (BlazeResult.Error) it;
                    // Cause and message are copied from the incoming error so the reported error
                    // keeps the original failure details.
                    sdkError.cause = error.getCause();
                    // Example: a data source whose string representation is s gives the extra info
                    // {dataSource=s}.
                    sdkError.extraInfo = Helpers.singletonMap("dataSource", dataSource.getStringRepresentation$fenrinex_release());
                    sdkError.setMessage(error.getMessage());
                    // Reporting happens before the callback runs, so the error is recorded even if
                    // the callback later throws.
                    ErrorHandler.reportInternalError(sdkError);
                    // The callback gets the new SdkError's error result, not the incoming Error
                    // object.
                    callbackResult = sdkError.toErrorResult();
                } else {
                    // A result that is neither Error nor Success aborts here with
                    // UnexpectedResultException and skips both reporting and the callback.
                    if (!(it instanceof BlazeResult.Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    // Any success payload is discarded; the callback only learns that the
                    // operation succeeded.
                    callbackResult = new BlazeResult.Success(Unit.INSTANCE);
                }
                callback.invoke(callbackResult);
                return Unit.INSTANCE;
            }
            // Same conversion as kind 0, but the result is handed to ResultDispatcher.deliver
            // along with the callback instead of being passed to it directly.
            case 1: {
                BlazeResult it = (BlazeResult) obj;
                Function1 callback = this.$this_wrapResultCallbackWithErrorHandling;
                BlazeDataSourceType dataSource = this.$dataSource;
                if (it instanceof BlazeResult.Error) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    SdkError sdkError = new FailedPlayingMomentError();
                    BlazeResult.Error error = (BlazeResult.Error) it;
                    sdkError.cause = error.getCause();
                    sdkError.extraInfo = Helpers.singletonMap("dataSource", dataSource.getStringRepresentation$fenrinex_release());
                    sdkError.setMessage(error.getMessage());
                    ErrorHandler.reportInternalError(sdkError);
                    callbackResult = sdkError.toErrorResult();
                } else {
                    if (!(it instanceof BlazeResult.Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    callbackResult = new BlazeResult.Success(Unit.INSTANCE);
                }
                // This branch never calls the callback itself; it only passes the result and the
                // callback to ResultDispatcher.
                ResultDispatcher.deliver(callbackResult, callback);
                return Unit.INSTANCE;
            }
            // Story playback: failures become FailedPlayingStoryError and the callback is called
            // directly, e.g. an Error with message m reaches the callback as a story error result
            // with message m and the dataSource entry.
            case 2: {
                BlazeResult it = (BlazeResult) obj;
                Function1 callback = this.$this_wrapResultCallbackWithErrorHandling;
                BlazeDataSourceType dataSource = this.$dataSource;
                if (it instanceof BlazeResult.Error) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    SdkError sdkError = new FailedPlayingStoryError();
                    BlazeResult.Error error = (BlazeResult.Error) it;
                    sdkError.cause = error.getCause();
                    sdkError.extraInfo = Helpers.singletonMap("dataSource", dataSource.getStringRepresentation$fenrinex_release());
                    sdkError.setMessage(error.getMessage());
                    ErrorHandler.reportInternalError(sdkError);
                    callbackResult = sdkError.toErrorResult();
                } else {
                    if (!(it instanceof BlazeResult.Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    callbackResult = new BlazeResult.Success(Unit.INSTANCE);
                }
                callback.invoke(callbackResult);
                return Unit.INSTANCE;
            }
            // Behaves exactly like kind 2.
            case 3: {
                BlazeResult it = (BlazeResult) obj;
                Function1 callback = this.$this_wrapResultCallbackWithErrorHandling;
                BlazeDataSourceType dataSource = this.$dataSource;
                if (it instanceof BlazeResult.Error) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    SdkError sdkError = new FailedPlayingStoryError();
                    BlazeResult.Error error = (BlazeResult.Error) it;
                    sdkError.cause = error.getCause();
                    sdkError.extraInfo = Helpers.singletonMap("dataSource", dataSource.getStringRepresentation$fenrinex_release());
                    sdkError.setMessage(error.getMessage());
                    ErrorHandler.reportInternalError(sdkError);
                    callbackResult = sdkError.toErrorResult();
                } else {
                    if (!(it instanceof BlazeResult.Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    callbackResult = new BlazeResult.Success(Unit.INSTANCE);
                }
                callback.invoke(callbackResult);
                return Unit.INSTANCE;
            }
            // Video playback: failures become FailedPlayingVideoError, delivered by a direct
            // callback call.
            case 4: {
                BlazeResult it = (BlazeResult) obj;
                Function1 callback = this.$this_wrapResultCallbackWithErrorHandling;
                BlazeDataSourceType dataSource = this.$dataSource;
                if (it instanceof BlazeResult.Error) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    SdkError sdkError = new FailedPlayingVideoError();
                    BlazeResult.Error error = (BlazeResult.Error) it;
                    sdkError.cause = error.getCause();
                    sdkError.extraInfo = Helpers.singletonMap("dataSource", dataSource.getStringRepresentation$fenrinex_release());
                    sdkError.setMessage(error.getMessage());
                    ErrorHandler.reportInternalError(sdkError);
                    callbackResult = sdkError.toErrorResult();
                } else {
                    if (!(it instanceof BlazeResult.Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    callbackResult = new BlazeResult.Success(Unit.INSTANCE);
                }
                callback.invoke(callbackResult);
                return Unit.INSTANCE;
            }
            // Any kind outside 0 to 4, including negative values, behaves exactly like kind 4.
            default: {
                BlazeResult it = (BlazeResult) obj;
                Function1 callback = this.$this_wrapResultCallbackWithErrorHandling;
                BlazeDataSourceType dataSource = this.$dataSource;
                if (it instanceof BlazeResult.Error) {
                    ErrorHandler errorHandler = ErrorHandler.INSTANCE;
                    SdkError sdkError = new FailedPlayingVideoError();
                    BlazeResult.Error error = (BlazeResult.Error) it;
                    sdkError.cause = error.getCause();
                    sdkError.extraInfo = Helpers.singletonMap("dataSource", dataSource.getStringRepresentation$fenrinex_release());
                    sdkError.setMessage(error.getMessage());
                    ErrorHandler.reportInternalError(sdkError);
                    callbackResult = sdkError.toErrorResult();
                } else {
                    if (!(it instanceof BlazeResult.Success)) {
                        throw new UnexpectedResultException(11);
                    }
                    callbackResult = new BlazeResult.Success(Unit.INSTANCE);
                }
                callback.invoke(callbackResult);
                return Unit.INSTANCE;
            }
        }
    }
}

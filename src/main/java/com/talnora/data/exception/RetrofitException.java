package com.talnora.data.exception;

import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Unchecked wrapper for a failed request; Kind says whether the failure came from the network, an
 * HTTP status or elsewhere.
 */
public class RetrofitException extends RuntimeException {
    /** Identifies the event kind which triggered a {@link RetrofitException}. */
    public enum Kind {
        /** An {@link java.io.IOException} occurred while communicating to the server. */
        NETWORK,
        /** A non-200 HTTP status code was received from the server. */
        HTTP,
        /** An internal error occurred while attempting to execute a request. */
        UNEXPECTED
    }

    private String url;
    private Response response;
    private Kind kind;
    private Retrofit retrofit;
}

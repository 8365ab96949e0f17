package com.fennovex.motogpapp.domain.exception

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Network exception carrying an error code and related data as a JSON string.
 * */
@Instrumented
class FennovexNetworkException(message: String?, cause: Throwable?, private val dataJsonString: String?, val code: Int): Exception(message,cause) {

    /**
     * [code] error code
     * [dataJsonString] related data as a JSON string
     * */

}

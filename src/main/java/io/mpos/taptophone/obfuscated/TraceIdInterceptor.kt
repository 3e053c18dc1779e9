package io.mpos.taptophone.obfuscated

import io.mpos.taptophone.logger.logDebug

import java.util.UUID

import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP interceptor that adds trace ID headers to requests for debugging and request tracking.
 */
abstract class TraceIdInterceptor {

    companion object {
        private const val TRACE_ID_HEADER = "X-Trace-Request-ID"

        /**
         * Creates an OkHttp interceptor that adds a unique trace ID to each request.
         */
        fun createInterceptor(): Interceptor {
            return intercept
        }
        /**
         * This is a getter, so each access builds a new Interceptor. Every request gets its own
         * random UUID either way.
         */
        val intercept : Interceptor
            get() = Interceptor { chain ->
                val originalRequest = chain.request()

                // Generate a new UUID for each request
                val traceId = UUID.randomUUID().toString()

                // only for debug logging
                /* ktlint-disable */
                logDebug("HttpClient", "$TRACE_ID_HEADER for this request is $traceId")

                // addHeader appends rather than replaces, so a trace header already on the request
                // is kept beside the new one.
                val newRequest = originalRequest.newBuilder()
                    .addHeader(TRACE_ID_HEADER, traceId)
                    .build()
                chain.proceed(newRequest)
            }
    }
}

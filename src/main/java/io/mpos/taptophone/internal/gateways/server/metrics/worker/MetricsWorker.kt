/*
 * Sends one queued metric to the backend as a WorkManager job. The input Data holds a class name
 * and a marshalled Parcel, which doWork rebuilds into an object through that class's CREATOR, maps
 * to a request and posts through the metrics service. Reader status objects and transaction
 * metrics go to different endpoints. 5xx responses and thrown exceptions go through retryOrFail,
 * which asks WorkManager for a retry until the run attempt count reaches MAX_RETRIES; any other
 * failure ends the work with a message under the "error" key.
 */
package io.mpos.taptophone.internal.gateways.server.metrics.worker

import android.os.Parcel
import android.os.Parcelable
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import android.content.Context
import io.mpos.taptophone.TapToPhoneLibraryInitializer
import io.mpos.taptophone.logger.logDebug
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.obfuscated.BaseStatus
import io.mpos.taptophone.obfuscated.DeviceEnrolledParcelable
import io.mpos.taptophone.obfuscated.DeviceEnrolmentFailedParcelable
import io.mpos.taptophone.obfuscated.MetricsApi
import io.mpos.taptophone.obfuscated.ReaderMessageParcelable
import io.mpos.taptophone.obfuscated.TapToPhoneMapper
import io.mpos.taptophone.obfuscated.TransactionMetricsParcelable

class MetricsWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    companion object {
        private const val TAG = "MetricsWorker"
        private const val ERROR_KEY = "error"
        private const val METRICS = "metrics"
        private const val METRICS_TYPE = "metricsType"
        /**
         * runAttemptCount starts at 0, so retries are requested on attempts 0 and 1, and a failing
         * metric runs at most three times before it is dropped.
         */
        private const val MAX_RETRIES = 2

        @JvmField
        var counter: Int = 0

        private fun missingInput(input: String) = Data.Builder()
            .putString(ERROR_KEY, "$input is missing")
            .build()

        /**
         * Matches the full Java class name stored under METRICS_TYPE and reads that class's static
         * CREATOR field by reflection. An unknown name gives null, which doWork reports as a
         * failure without a retry. A reflection exception is thrown inside doWork's try block and
         * so is retried.
         */
        private fun creatorFor(metricsType: String): Parcelable.Creator<*>? {
            return when {
                metricsType == DeviceEnrolledParcelable::class.java.name ->
                    DeviceEnrolledParcelable::class.java.getField("CREATOR").get(null) as? Parcelable.Creator<*>
                metricsType == DeviceEnrolmentFailedParcelable::class.java.name ->
                    DeviceEnrolmentFailedParcelable::class.java.getField("CREATOR").get(null) as? Parcelable.Creator<*>
                metricsType == ReaderMessageParcelable::class.java.name ->
                    ReaderMessageParcelable::class.java.getField("CREATOR").get(null) as? Parcelable.Creator<*>
                metricsType == TransactionMetricsParcelable::class.java.name ->
                    TransactionMetricsParcelable::class.java.getField("CREATOR").get(null) as? Parcelable.Creator<*>
                else -> null
            }
        }
    }

    /**
     * Read once when the worker is constructed, from the library initializer.
     */
    private val metricsService: MetricsApi = TapToPhoneLibraryInitializer.metricsService

    override suspend fun doWork(): Result {
        val metricsType = inputData.getString(METRICS_TYPE)
            ?: return Result.failure(missingInput(METRICS_TYPE))

        val metricsAsByteArray = inputData.getByteArray(METRICS)
            ?: return Result.failure(missingInput(METRICS))

        // The parcel is taken from a pool, and the finally block recycles it on every path, early
        // returns included.
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(metricsAsByteArray, 0, metricsAsByteArray.size)
            // unmarshall leaves the read position at the end of the data, so it must go back to 0
            // before createFromParcel can read the fields.
            parcel.setDataPosition(0)
            val creator = creatorFor(metricsType)
                ?: return Result.failure(
                    Data.Builder().putString(ERROR_KEY, "Couldn't get Parcelable CREATOR for metrics type $metricsType").build()
                )
            val metric = creator.createFromParcel(parcel)
            // BaseStatus objects are posted as reader metrics and transaction metrics through
            // postMetrics. Any other decoded type fails at once.
            val response = when (metric) {
                is BaseStatus -> {
                    metricsService.postReaderMetrics(with(TapToPhoneMapper) { metric.toRequest() })
                }
                is TransactionMetricsParcelable -> {
                    metricsService.postMetrics(with(TapToPhoneMapper) { metric.toBackendMetricsDTO() })
                }
                else -> return Result.failure(
                    Data.Builder().putString(ERROR_KEY, "Metric $metric currently not supported").build()
                )
            }

            if (response.isSuccessful) {
                return Result.success()
            } else {
                // For example, a 503 is retried through retryOrFail, while a 404 or 400 fails at
                // once.
                return if (response.code() in 500..599) {
                    retryOrFail("Sending metrics to backend failed. Status ${response.code()}")
                } else {
                    // Status codes outside 5xx are not retried
                    Result.failure(
                        Data.Builder().putString(ERROR_KEY, "Unrecoverable error. Reason: ${response.code()}").build()
                    )
                }
            }
        } catch (e: Exception) {
            // Errors from unmarshalling, reflection, mapping or the network call are handled like
            // server errors, so they are retried too.
            logError(TAG, "Can't send metrics to backend", e)
            return retryOrFail(e.message)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * The reason only appears in the output data once the retries run out; before that, a retry
     * carries no message.
     */
    private fun retryOrFail(reason: String?): Result {
        if (runAttemptCount < MAX_RETRIES) {
            logDebug(TAG, "Scheduling a retry for sending the metric")
            return Result.retry()
        }
        logError(TAG, "Max retries reached, dropping the metric")
        return Result.failure(
            Data.Builder().putString(ERROR_KEY, "Max retries reached. Reason: $reason").build()
        )
    }
}

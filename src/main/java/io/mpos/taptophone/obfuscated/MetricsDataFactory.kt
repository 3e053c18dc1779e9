/*
 * Packs a Metrics value into WorkManager Data by converting it to a matching Parcelable,
 * marshalling that Parcelable into bytes and storing the bytes under "metrics", with its class
 * name under "metricsType". The Parcelable's fields are written without any type tag, so the
 * stored class name is what identifies the layout of the bytes. Four Metrics kinds are converted;
 * TransactionTracePoint and every other kind give null, and so does a failure while building the
 * Data.
 */
package io.mpos.taptophone.obfuscated

import android.os.Parcel
import android.os.Parcelable
import androidx.work.Data
import io.mpos.shared.helper.TimeHelper
import io.mpos.taptophone.logger.logError
import java.util.TimeZone

internal object MetricsDataFactory {

    fun toWorkData(metrics: Metrics): Data? {
        // Only DeviceEnrolled, DeviceEnrolmentFailed, ReaderMessage and TransactionMetrics reach
        // the packing code, because the other branches return null before any Parcel is obtained.
        val parcelable: Parcelable = when (metrics) {
            is DeviceEnrolled -> {
                DeviceEnrolledParcelable(
                    metrics.serialNumber,
                    metrics.readerModel,
                    metrics.vacDeviceId,
                )
            }
            is DeviceEnrolmentFailed -> {
                DeviceEnrolmentFailedParcelable(
                    metrics.serialNumber,
                    metrics.readerModel,
                    metrics.vacDeviceId,
                    metrics.reason,
                )
            }
            is ReaderMessage -> {
                ReaderMessageParcelable(
                    metrics.serialNumber,
                    metrics.readerModel,
                    metrics.messageType,
                    metrics.message,
                )
            }
            is TransactionMetrics -> {
                TransactionMetricsParcelable(
                    metrics.tracePoints.mapTo(ArrayList()) {
                        // Each trace point keeps its category and event type as enum names and its
                        // timestamp as text; a new formatter is built for each point with its zone
                        // set to UTC, so the text does not depend on the device zone.
                        TracePointParcelable(
                            category = it.category.name,
                            action = it.eventType.name,
                            time = TimeHelper.createDateTimeFormat("yyyy-MM-dd HH:mm:ss.SSS").apply {
                                timeZone = TimeZone.getTimeZone(
                                    "UTC",
                                )
                            }.format(it.timestamp),
                            null,
                            info = it.info,
                        )
                    },
                    TransactionParcelable(
                        metrics.identifier,
                        metrics.session,
                    ),
                    metrics.status,
                    metrics.merchantId,
                    metrics.serialNumber,
                )
            }
            is TransactionTracePoint -> {
                return null
            }
            else -> return null
        }

        // Parcel.obtain takes a Parcel from the platform pool, and the finally block below
        // recycles it once the Data has been built or has failed.
        val parcel = Parcel.obtain()
        parcelable.writeToParcel(parcel, 0)
        // marshall returns a separate byte array, so the bytes stay usable after the Parcel is
        // recycled.
        val byteArray = parcel.marshall()
        return try {
            try {
                // Data.Builder.build throws when the content exceeds WorkManager's Data size
                // limit; that error and any other error here is logged and turned into null.
                val workData: Data = Data.Builder()
                    .putString(
                        "metricsType",
                        parcelable::class.java.name,
                    )
                    .putByteArray("metrics", byteArray)
                    .build()
                workData
            } catch (exception: Exception) {
                logError("MetricsWorker", "Error creating metrics params", exception)
                null
            }
        } finally {
            parcel.recycle()
        }
    }
}

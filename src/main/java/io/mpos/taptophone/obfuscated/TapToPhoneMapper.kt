/*
 * Converts tap-to-phone status and transaction-metrics parcelables into request DTOs for backend
 * reporting. Status objects become reader-metrics DTOs through a type switch. Transaction metrics
 * are stamped with the current UTC time, the OS release and heap usage, and their trace points are
 * copied field by field. Both functions are extension functions declared inside the object, so
 * callers need that object in scope to use them.
 */
package io.mpos.taptophone.obfuscated

import android.os.Build
import io.mpos.shared.helper.TimeHelper
import io.mpos.shared.processors.payworks.services.response.dto.BackendMetricsDTO
import java.text.DateFormat
import java.util.Date
import java.util.TimeZone

internal object TapToPhoneMapper {
  /**
   * Fetched once. The memory figures themselves are read fresh on every conversion.
   */
  private val runtime = Runtime.getRuntime()

  /**
   * A BaseStatus subtype without a branch here throws, which the worker treats as a failed attempt.
   */
  fun BaseStatus.toRequest(): MetricsDTO {
    return when (this) {
      is DeviceEnrolledParcelable -> DeviceEnrolledDto(
        readerModel = readerModel,
        serialNumber = serialNumber,
        vacDeviceId = vacDeviceId
      )

      is DeviceEnrolmentFailedParcelable -> DeviceEnrolmentFailedDto(
        readerModel = readerModel,
        serialNumber = serialNumber,
        vacDeviceId = vacDeviceId,
        reason = reason
      )

      is ReaderMessageParcelable -> ReaderMessageDto(
        readerModel = readerModel,
        serialNumber = serialNumber,
        messageType = messageType,
        message = message
      )

      else -> throw IllegalArgumentException("No reader metrics request for $this")
    }
  }

  fun TransactionMetricsParcelable.toBackendMetricsDTO(): BackendMetricsDTO {
    val date = Date()
    // A new formatter is built on each call, so no DateFormat instance is shared between calls.
    // The timestamp has millisecond precision in UTC, whatever the device time zone.
    val dateFormat: DateFormat = TimeHelper.createDateTimeFormat("yyyy-MM-dd HH:mm:ss.SSS")
    dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    val thisDate = dateFormat.format(date)

    val listOfTracePoints = this.tracepoints.map { tracePoint ->
      BackendMetricsDTO.TracePoint(
        category = tracePoint.category,
        action = tracePoint.action,
        time = tracePoint.time,
        error = tracePoint.error,
        info = tracePoint.info
      )
    }

    // Reader model and connection are fixed values, so every metrics report names the integrated
    // tap-to-phone reader.
    val accessory = BackendMetricsDTO.Accessory(
      serialNumber = this.serialNumber,
      readerModel = "TAP_TO_PHONE_ANDROID",
      connection = "INTEGRATED"
    )

    val transaction = BackendMetricsDTO.Transaction(
      identifier = this.transaction.identifier,
      session = this.transaction.session
    )

    val osVersion = Build.VERSION.RELEASE

    // Used bytes are the allocated heap minus its free part. For example, a total of 100 and free
    // of 40 give "60". Both values are sent as decimal strings.
    val memory = BackendMetricsDTO.MemoryUsage(
      usedBytes = (runtime.totalMemory() - runtime.freeMemory()).toString(),
      maxBytes = runtime.maxMemory().toString()
    )

    return BackendMetricsDTO(
      date = thisDate,
      tracePoints = listOfTracePoints,
      accessory = accessory,
      transaction = transaction,
      operatingSystem = osVersion,
      deviceStatus = this.status,
      memoryUsage = memory
    )
  }
}

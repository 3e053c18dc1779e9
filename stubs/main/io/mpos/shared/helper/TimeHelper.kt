// Stand-in for the shared mpos library, which can't be had here: date formats for metrics.
package io.mpos.shared.helper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

object TimeHelper {
    /**
     * A SimpleDateFormat for pattern in Locale.US, so digits and names do not follow the device
     * language. The caller sets the time zone.
     */
    fun createDateTimeFormat(pattern: String): DateFormat = SimpleDateFormat(pattern, Locale.US)
}

/*
 * Records a trace point of category, phase and optional info, stamped with its creation time.
 * toString, equals and hashCode cover those four values, and the error shown is always null.
 * Because Date equality compares milliseconds, two points with identical fields are equal only if
 * created in the same millisecond.
 */
package io.mpos.taptophone.obfuscated

import java.util.Date

class TransactionTracePoint(
    @JvmField val category: TraceCategory,
    @JvmField val eventType: EventPhase,
    @JvmField val info: String?,
) : Metrics {
    @JvmField val timestamp: Date = Date()

    override fun toString(): String =
        "TransactionTracePoint(category=$category, eventType=$eventType, timestamp=$timestamp, info=$info, error=null)"

    override fun hashCode(): Int {
        var hash = category.hashCode()
        hash = hash * 31 + eventType.hashCode()
        hash = hash * 31 + timestamp.hashCode()
        hash = hash * 31 + (info?.hashCode() ?: 0)
        hash = hash * 31 // the error is always null and adds 0
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionTracePoint) return false
        if (category != other.category) return false
        if (eventType != other.eventType) return false
        if (timestamp != other.timestamp) return false
        if (info != other.info) return false
        return true
    }
}

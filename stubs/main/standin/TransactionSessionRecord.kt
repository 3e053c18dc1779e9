// Stand-in support: the in-memory record of transaction sessions that the KiC stand-in (the simulated kernel) and the
// backend-server stand-in share, as a kernel and its backend would.
package standin

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object TransactionSessionRecord {
    class Session(val id: String, val amount: java.math.BigDecimal, val currency: String, val type: String) {
        @Volatile var status: String = "PENDING"   // APPROVED, DECLINED, ABORTED, WAITING_FOR_SIGNATURE, FINALIZED, VOIDED, ERROR
        // The transaction inside the session (a UUID), as the backend names it.
        @Volatile var transactionId: String = UUID.randomUUID().toString()
        @Volatile var subject: String? = null
        @Volatile var customIdentifier: String? = null
        // The merchant's own id for the transaction (the kernel's merchantTransactionID).
        @Volatile var merchantTransactionId: String? = null
        val createdAt: Long = System.currentTimeMillis()
    }

    private val sessions = ConcurrentHashMap<String, Session>()

    fun add(session: Session) {
        sessions[session.id] = session
    }

    fun find(id: String): Session? = sessions[id]

    fun all(): List<Session> = sessions.values.sortedBy { it.createdAt }

    fun clear() {
        sessions.clear()
    }

    /** The session as the backend answers it (the DTOs of io.mpos.network read it); the merchant id goes through [uuidOf]. */
    fun sessionJson(
        session: Session,
        status: String,
        statusDetailsCode: String?,
        reference: String,
        provider: String,
        merchantId: String?,
    ): JsonObject = buildJsonObject {
        put("status", "SUCCESS")
        putJsonObject("data") {
            put("identifier", session.id)
            putJsonObject("transaction") {
                put("identifier", session.transactionId)
                put("reference", reference)
                put("amount", session.amount.toPlainString())
                put("currency", session.currency)
                put("createdAt", Instant.ofEpochMilli(session.createdAt).toString())
                put("status", status)
                putJsonObject("statusDetails") {
                    put("code", statusDetailsCode)
                    put("message", "")
                    put("provider", provider)
                }
                put("subject", session.subject)
                put("customIdentifier", session.customIdentifier)
                put("type", session.type)
                putJsonObject("merchant") {
                    put("id", uuidOf(merchantId))
                    put("name", "")
                }
            }
        }
    }

    /** The text as a UUID when it is one, else the name-based UUID of the text (of "" when there is none). */
    fun uuidOf(value: String?): String {
        val text = value.orEmpty()
        return (runCatching { UUID.fromString(text) }.getOrNull() ?: UUID.nameUUIDFromBytes(text.toByteArray())).toString()
    }
}

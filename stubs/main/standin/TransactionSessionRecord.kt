package standin

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Stand-in support: the in-memory record of transaction sessions that the KiC stand-in (the simulated kernel) and the
// backend-server stand-in share, as a kernel and its backend would.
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
}

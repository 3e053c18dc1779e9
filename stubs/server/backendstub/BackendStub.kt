// Stand-in for the backend server, which can't be had here: an in-process HTTP server on a loopback port
// (okhttp's MockWebServer) that answers the enrollment, payment, reader and metrics endpoints of the library's
// Retrofit interfaces. It keeps its own state (server keys, devices, serial numbers, voided transactions, metrics)
// and acts on the transaction sessions of standin.TransactionSessionRecord, which it shares with the KiC stand-in.
package backendstub

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import standin.TransactionSessionRecord
import java.math.BigInteger
import java.net.InetAddress
import java.security.KeyPairGenerator
import java.security.SecureRandom
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

class BackendStub : AutoCloseable {

    class Device(
        val merchantId: String,
        val serialNumber: String,
        val vacDeviceId: String,
        val readerModel: String,
        var manufacturer: String?,
        var model: String?,
    ) {
        val identifier: String = UUID.randomUUID().toString()
        val created: Date = Date()
        var deviceCerts: List<String> = emptyList()
        var registrations: Int = 0
    }

    private class ServerKeys(val enc: JsonObject, val auth: JsonObject)

    private class Failure(val pathPart: String, val status: Int, val reason: String)

    private val server = MockWebServer()
    private val lock = Any()
    private val random = SecureRandom()
    private val devices = LinkedHashMap<String, Device>()
    private val keysByMerchant = HashMap<String, ServerKeys>()
    private val handedOutSerials = HashSet<String>()
    private val failures = ArrayList<Failure>()
    private val voidedList = ArrayList<JsonObject>()
    private val readerMetricsList = ArrayList<JsonObject>()
    private val metricsList = ArrayList<JsonObject>()
    private var lastMerchantId: String? = null

    /** The upper-case characters of a serial number that SerialNumberValidator accepts (no zero, no O). */
    private val serialAlphabet = "123456789ABCDEFGHIJKLMNPQRSTUVWXYZ"

    /** Schemes a registration answers with. */
    private val supportedSchemes: List<String> = listOf("VISA", "MASTER")

    private val baseUrl: String get() = "http://127.0.0.1:${server.port}/"
    val registeredDevices: List<Device> get() = synchronized(lock) { devices.values.toList() }
    /** Bodies of POST v1/tap2phone/{merchant}/voidedTransactions. */
    val voided: List<JsonObject> get() = synchronized(lock) { voidedList.toList() }
    /** Bodies of POST v1/metrics/reader. */
    val readerMetrics: List<JsonObject> get() = synchronized(lock) { readerMetricsList.toList() }
    /** Bodies of POST v2.1/metrics. */
    val metrics: List<JsonObject> get() = synchronized(lock) { metricsList.toList() }

    /** Starts on 127.0.0.1 with a free port and returns the base URL (ends with "/"). */
    fun start(): String {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(lock) {
                try {
                    answer(request)
                } catch (e: Exception) {
                    error(500, "INTERNAL_ERROR", e.toString())
                }
            }
        }
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return baseUrl
    }

    override fun close() {
        server.shutdown()
    }

    /** A device known before the test, e.g. for re-registration. */
    fun addDevice(merchantId: String, serialNumber: String, model: String? = null): Device = synchronized(lock) {
        Device(merchantId, serialNumber, UUID.randomUUID().toString(), "TAP_TO_PHONE_ANDROID", null, model)
            .also { devices[serialNumber] = it }
    }

    /** The next request whose path contains [pathPart] is answered with this error. */
    fun failNext(pathPart: String, status: Int, reason: String) {
        synchronized(lock) { failures.add(Failure(pathPart, status, reason)) }
    }

    private fun answer(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return error(400, "INVALID_REQUEST", "No request URL")
        if (request.getHeader("Authorization").isNullOrBlank()) {
            return error(401, "UNAUTHORIZED", "Missing Authorization header")
        }
        failures.firstOrNull { url.encodedPath.contains(it.pathPart) }?.let {
            failures.remove(it)
            return error(it.status, it.reason, "Failure set by the test")
        }
        val text = request.body.readUtf8()
        val body = if (text.isBlank()) null else {
            runCatching { Json.parseToJsonElement(text).jsonObject }.getOrNull()
                ?: return error(400, "INVALID_REQUEST", "Body is not a JSON object")
        }
        val segments = url.pathSegments
        fun on(method: String, pattern: String): List<String>? {
            val parts = pattern.split('/')
            if (request.method != method || parts.size != segments.size) return null
            val values = ArrayList<String>()
            for ((i, part) in parts.withIndex()) {
                if (part == "*") values += segments[i] else if (part != segments[i]) return null
            }
            return values
        }

        on("GET", "v1/tap2phone/merchant/*/device/enroll-info")?.let { return enrollInfo(it[0]) }
        on("POST", "v2/tap2phone/merchants/*/devices/register")?.let {
            return register(it[0], null, body)
        }
        on("PUT", "v2/tap2phone/merchants/*/devices/register/*")?.let {
            return register(it[0], it[1], body)
        }
        on("GET", "v2/readers/serialNumber")?.let { return newSerialNumber() }
        on("GET", "v2/readers")?.let {
            return searchReaders(
                url.queryParameter("status"), url.queryParameter("sort"), url.queryParameter("search").orEmpty(),
                url.queryParameter("hardwareRevision").orEmpty(), url.queryParameter("limit"), url.queryParameter("offset"),
            )
        }
        on("POST", "v2.1/transactionSessions/*/finalize")?.let { return finalizeSession(it[0], body) }
        on("POST", "v2.1/transactionSessions/*/void")?.let { return voidSession(it[0], body) }
        on("POST", "v1/tap2phone/*/voidedTransactions")?.let { return registerVoided(body) }
        on("POST", "v1/metrics/reader")?.let {
            if (body?.str("serialNumber") == null || body.str("readerModel") == null || body.str("metricsType") == null) {
                return error(400, "INVALID_REQUEST", "Reader metrics need serialNumber, readerModel and metricsType")
            }
            readerMetricsList += body
            return respond(204, null)
        }
        on("POST", "v2.1/metrics")?.let {
            metricsList += body ?: return error(400, "INVALID_REQUEST", "Metrics body is missing")
            return respond(204, null)
        }
        return error(404, "NOT_FOUND", "No endpoint ${request.method} ${url.encodedPath}")
    }

    private fun keysFor(merchant: String) = keysByMerchant.getOrPut(merchant) { ServerKeys(ecJwk("enc"), ecJwk("sig")) }
        .also { lastMerchantId = merchant }

    private fun enrollInfo(merchant: String): MockResponse {
        val keys = keysFor(merchant)
        return respond(200, buildJsonObject {
            put("serverBaseUrl", "${baseUrl}vac/")
            put("serverEncPubKey", keys.enc)
            put("serverAuthPubKey", keys.auth)
        })
    }

    private fun register(merchant: String, pathSerial: String?, body: JsonObject?): MockResponse {
        val info = body?.obj("deviceInfo") ?: return error(400, "INVALID_REQUEST", "deviceInfo is missing")
        val serial = pathSerial ?: info.str("serialNumber")
        if (serial.isNullOrBlank()) return error(400, "INVALID_PARAMETERS", "serialNumber is missing")
        val crypto = body.obj("cryptographicKeys") ?: return error(400, "INVALID_REQUEST", "cryptographicKeys is missing")
        val keys = keysByMerchant[merchant]
            ?: return error(400, "INVALID_REQUEST", "No enroll-info was fetched for merchant $merchant")
        lastMerchantId = merchant
        checkServiceKeys(crypto["serviceKeys"] as? JsonArray, keys)?.let { return error(400, "INVALID_REQUEST", it) }

        val existing = devices[serial]
        if (existing == null && pathSerial != null) return error(404, "DEVICE_NOT_FOUND", "No device with serial number $serial")
        if (existing != null && existing.merchantId != merchant) {
            return error(403, "DEVICE_REGISTRATION_FORBIDDEN", "Device $serial belongs to another merchant", buildJsonObject {
                put("reason", "DEVICE_MERCHANT_MISMATCH")
                put("message", "Device $serial is registered to another merchant")
            })
        }
        val manufacturer = info.str("manufacturer")
        val model = info.str("model")
        if (existing != null && (differs(existing.manufacturer, manufacturer) || differs(existing.model, model))) {
            return error(403, "DEVICE_REGISTRATION_FORBIDDEN", "Device $serial was registered on other hardware", buildJsonObject {
                put("reason", "DEVICE_MODEL_MANUFACTURER_MISMATCH")
                put("message", "Expected ${existing.manufacturer} ${existing.model}")
                put("expectedManufacturer", existing.manufacturer.orEmpty())
                put("expectedModel", existing.model.orEmpty())
                put("serialNumber", serial)
            })
        }
        val device = existing ?: Device(
            merchant, serial, UUID.randomUUID().toString(), info.str("readerModel") ?: "TAP_TO_PHONE_ANDROID", manufacturer, model,
        ).also { devices[serial] = it }
        device.manufacturer = device.manufacturer ?: manufacturer
        device.model = device.model ?: model
        device.deviceCerts = (crypto["deviceCerts"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
        device.registrations++
        return respond(if (existing == null) 201 else 200, buildJsonObject {
            put("xviaHint", "hint-${randomBase64(6)}")
            put("xrandomValue", randomBase64(32))
            putJsonArray("deviceKeys") {
                addJsonObject {
                    putJsonObject("key") { put("kid", "${device.vacDeviceId}-${device.registrations}") }
                    put("keyFun", "AUTHENTICITY")
                }
            }
            put("vacDeviceId", device.vacDeviceId)
            put("deviceSerialNumber", serial)
            putJsonArray("supportedSchemes") { supportedSchemes.forEach { add(it) } }
        })
    }

    /** Both server keys must be referenced, and a key whose function is known must be the key of that function. */
    private fun checkServiceKeys(serviceKeys: JsonArray?, keys: ServerKeys): String? {
        serviceKeys ?: return "serviceKeys is missing"
        val expected = mapOf("AUTHENTICITY" to keys.auth.str("kid"), "KEY_AGREEMENT" to keys.enc.str("kid"))
        val sent = HashSet<String?>()
        for (key in serviceKeys) {
            val entry = key as? JsonObject ?: return "A service key is not an object"
            val kid = entry.obj("keyRef")?.str("kid")
            val function = entry.str("keyFun") ?: entry.str("type")?.let {
                when {
                    it.endsWith("AuthenticityKey") -> "AUTHENTICITY"
                    it.endsWith("KeyAgreementKey") -> "KEY_AGREEMENT"
                    else -> null
                }
            }
            if (kid !in expected.values) return "Service key $kid is not a key of this server"
            if (function in expected && expected[function] != kid) return "Service key $kid is not the $function key"
            sent += kid
        }
        return if (sent.containsAll(expected.values)) null else "Both server keys must be referenced"
    }

    private fun newSerialNumber(): MockResponse {
        var serial: String
        do {
            serial = (1..10).joinToString("") { serialAlphabet[random.nextInt(serialAlphabet.length)].toString() }
        } while (serial in devices || !handedOutSerials.add(serial))
        return respond(200, buildJsonObject { put("readerSerial", serial) })
    }

    private fun searchReaders(
        status: String?, sort: String?, search: String, hardwareRevision: String, limitText: String?, offsetText: String?,
    ): MockResponse {
        val limit = limitText?.toIntOrNull()?.takeIf { it > 0 } ?: return error(400, "INVALID_REQUEST", "limit must be positive")
        val offset = offsetText?.toIntOrNull()?.takeIf { it >= 0 } ?: return error(400, "INVALID_REQUEST", "offset must be >= 0")
        val found = devices.values
            .filter { status == null || status == "ACTIVE" }
            .filter { search.isBlank() || it.serialNumber.contains(search, true) || it.readerModel.contains(search, true) }
            .filter { hardwareRevision.isBlank() || hardwareRevision.equals(it.model.orEmpty(), true) }
            .sortedBy { it.serialNumber }
            .let { if (sort?.endsWith(",desc") == true) it.reversed() else it }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return respond(200, buildJsonObject {
            put("status", "SUCCESS")
            putJsonArray("data") {
                found.drop(offset).take(limit).forEach { device ->
                    addJsonObject {
                        put("identifier", device.identifier)
                        put("model", device.readerModel)
                        put("created", dateFormat.format(device.created))
                        putJsonObject("details") {
                            put("serialNo", device.serialNumber)
                            put("hardwareRevision", device.model.orEmpty())
                        }
                        put("status", "ACTIVE")
                    }
                }
            }
            putJsonObject("_page") {
                put("size", limit)
                put("totalElements", found.size)
                put("totalPages", (found.size + limit - 1) / limit)
                put("number", offset / limit)
            }
        })
    }

    private fun finalizeSession(sessionId: String, body: JsonObject?): MockResponse {
        val session = TransactionSessionRecord.find(sessionId)
            ?: return error(404, "TRANSACTION_SESSION_NOT_FOUND", "No transaction session $sessionId")
        val signature = body?.obj("transaction")?.obj("paymentDetails")?.obj("customerVerification")?.obj("signature")
        val type = signature?.str("type")
        if (type != "DIGITAL" && type != "ON_RECEIPT") return error(400, "INVALID_REQUEST", "Signature type $type is unknown")
        if (type == "DIGITAL" && signature?.str("image").isNullOrBlank()) return error(400, "INVALID_REQUEST", "Digital signature without image")
        if (session.status != "APPROVED" && session.status != "WAITING_FOR_SIGNATURE") {
            return error(409, "TRANSACTION_SESSION_INVALID_STATE", "Session $sessionId is ${session.status}")
        }
        session.status = "FINALIZED"
        // An approved session has no status details code.
        return respond(200, sessionBody(session, "APPROVED", null))
    }

    private fun voidSession(sessionId: String, body: JsonObject?): MockResponse {
        val session = TransactionSessionRecord.find(sessionId)
            ?: return error(404, "TRANSACTION_SESSION_NOT_FOUND", "No transaction session $sessionId")
        if (body?.str("reason").isNullOrBlank()) return error(400, "INVALID_REQUEST", "Void reason is missing")
        if (session.status !in setOf("APPROVED", "WAITING_FOR_SIGNATURE", "FINALIZED")) {
            return error(409, "TRANSACTION_SESSION_INVALID_STATE", "Session $sessionId is ${session.status}")
        }
        session.status = "VOIDED"
        return respond(200, sessionBody(session, "ABORTED", "ABORTED_SHOPPER_ABORTED"))
    }

    private fun registerVoided(body: JsonObject?): MockResponse {
        val transaction = body?.obj("transaction") ?: return error(400, "INVALID_REQUEST", "transaction is missing")
        val id = transaction.str("id")
        val amount = transaction.str("amount")?.toBigDecimalOrNull()
        if (id.isNullOrBlank() || amount == null || transaction.str("currencyCode").isNullOrBlank()) {
            return error(400, "INVALID_REQUEST", "Transaction needs id, amount and currencyCode")
        }
        if (transaction.str("transactionType") !in setOf("CHARGE", "REFUND", "VERIFICATION")) {
            return error(400, "INVALID_REQUEST", "transactionType ${transaction.str("transactionType")} is unknown")
        }
        if (body.obj("readerDetails")?.str("serialNumber").isNullOrBlank()) {
            return error(400, "INVALID_REQUEST", "readerDetails.serialNumber is missing")
        }
        TransactionSessionRecord.all().lastOrNull { it.merchantTransactionId == id }?.status = "VOIDED"
        voidedList += body
        return respond(204, null)
    }

    /** The session as the DTOs of io.mpos.network read it; the merchant is the last one seen in a request path. */
    private fun sessionBody(session: TransactionSessionRecord.Session, status: String, code: String?) = TransactionSessionRecord.sessionJson(
        session, status, code, TransactionSessionRecord.uuidOf(session.merchantTransactionId ?: session.transactionId),
        "backend stand-in", lastMerchantId,
    )

    private fun ecJwk(use: String): JsonObject {
        val generator = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }
        val point = (generator.generateKeyPair().public as ECPublicKey).w
        return buildJsonObject {
            put("crv", "P-256")
            put("kid", UUID.randomUUID().toString())
            put("kty", "EC")
            put("use", use)
            put("x", coordinate(point.affineX))
            put("y", coordinate(point.affineY))
        }
    }

    private fun coordinate(value: BigInteger): String {
        val raw = value.toByteArray().takeLast(32).toByteArray()
        return Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32 - raw.size) + raw)
    }

    private fun randomBase64(size: Int) = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(size).also { random.nextBytes(it) })

    private fun differs(known: String?, sent: String?) = known != null && sent != null && !known.equals(sent, true)

    private fun error(status: Int, reason: String, message: String, details: JsonObject? = null) = respond(status, buildJsonObject {
        putJsonObject("errorResponse") {
            put("status", status)
            put("reason", reason)
            put("message", message)
            details?.let { put("details", it) }
            put("retry", status >= 500)
        }
    })

    private fun respond(status: Int, body: JsonObject?): MockResponse {
        val date = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US).apply { timeZone = TimeZone.getTimeZone("GMT") }
        return MockResponse().setResponseCode(status)
            .setHeader("X-Request-Id", UUID.randomUUID().toString())
            .setHeader("Date", date.format(Date()))
            .apply { if (body != null) setHeader("Content-Type", "application/json").setBody(body.toString()) }
    }

    private fun JsonObject.obj(name: String) = this[name] as? JsonObject

    private fun JsonObject.str(name: String) = (this[name] as? JsonPrimitive)?.takeUnless { it is JsonNull }?.content
}

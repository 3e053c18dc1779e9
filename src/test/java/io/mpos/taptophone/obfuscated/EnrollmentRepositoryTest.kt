package io.mpos.taptophone.obfuscated

import backendstub.BackendStub
import com.visa.auth.StandInAuthRetrofitBoundary
import io.mpos.taptophone.TapToPhoneServiceError
import io.mpos.taptophone.TapToPhoneServiceErrorType
import io.mpos.taptophone.di.TapToPhoneModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EnrollmentRepositoryTest {
    @Test
    fun fetchesEnrollInfoAndRegistersNewDevice() = runBlocking {
        BackendStub().use { server ->
            val retrofit = StandInAuthRetrofitBoundary(server.start(), "merchant-1", "token")
                .createNewAuthenticatedRetrofit(emptyList())
            val json = TapToPhoneModule(RuntimeEnvironment.getApplication()).provideJson()
            val repository = EnrollmentRepository(DeviceManufacturer, this, retrofit.create(EnrollmentApi::class.java), json)

            val info = (repository.fetchEnrollmentState("merchant-1") as SuccessResult).data
            val register = suspend {
                repository.submitEnrollment(
                    "SERIAL0001", ReaderModel.TAP_TO_PHONE_ANDROID, listOf("cert"),
                    info.serverAuthPubKey!!, info.serverEncPubKey!!, "merchant-1",
                )
            }
            val device = (register() as SuccessResult).data
            assertEquals("SERIAL0001", device.serialNumber)
            assertEquals(server.registeredDevices.single().vacDeviceId, device.vacDeviceId)
            assertEquals(listOf("cert"), server.registeredDevices.single().deviceCerts)

            server.failNext("devices/register", 503, "SERVICE_UNAVAILABLE")
            val error = (register() as Failure).error as TapToPhoneServiceError
            assertEquals(TapToPhoneServiceErrorType.SERVER_ERROR, error.errorType)
            assertNotNull(error.requestId)
        }
    }
}

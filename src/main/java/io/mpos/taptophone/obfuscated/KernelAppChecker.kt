package io.mpos.taptophone.obfuscated

import android.content.Context
import com.visa.kic.sdk.common.status.ConnectorStatus
import com.visa.kic.sdk.connector.service.IKiCThinClient
import io.mpos.taptophone.logger.logError
import io.mpos.taptophone.logger.logInfo

/**
 * Checks if the Kernel application is installed on the device.
 */
internal class KernelAppChecker(
    private val kicConnector: IKiCThinClient,
    private val context: Context,
) {
    /**
     * Checks if the Kernel application is installed.
     *
     * @return True if installed, false otherwise.
     */
    suspend fun checkKernelAppInstalled(): Boolean {
        logInfo(TAG, "Verifying kernel app installation")
        val kernelApp = kicConnector.isKernelAppInstalled(context)
        // Both checks must agree. An installed flag that comes with the KernelAppNotInstalled
        // status code still counts as not installed.
        return (kernelApp.appInstalled && kernelApp.statusCode != ConnectorStatus.KernelAppNotInstalled.code).also {
            if (!it) {
                // Logs the whole response, so the status code appears next to the flag.
                logError(TAG, "Kernel app not installed: $kernelApp")
            }
        }
    }

    companion object {
        private const val TAG = "KernelAppChecker"
    }
}

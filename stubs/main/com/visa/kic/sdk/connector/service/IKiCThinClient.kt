// Stand-in for the KiC thin client library, which can't be had here: the client of the kernel app (the device side
// of contactless payments). KiCThinClient.getInstance() gives the one instance.
package com.visa.kic.sdk.connector.service

import android.app.Activity
import android.content.Context
import com.visa.kic.sdk.common.ipc.ButtonProperties
import com.visa.kic.sdk.common.ipc.EnrolledResponseMessage
import com.visa.kic.sdk.common.ipc.InitializeResponseMessage
import com.visa.kic.sdk.common.ipc.KernelAppInstalledResponseMessage
import com.visa.kic.sdk.common.ipc.TransactionConfigResponseMessage
import com.visa.kic.sdk.common.ipc.TransactionResponseMessage
import com.visa.kic.sdk.common.ipc.UnenrolledResponseMessage
import com.visa.kic.sdk.connector.data.EnrollmentConfig
import com.visa.kic.sdk.connector.data.MerchantConfig
import com.visa.kic.sdk.connector.data.Transaction
import kotlinx.coroutines.flow.Flow

interface IKiCThinClient {
    // "FailureList" -> the set of failed EligibilityStatus / ConnectorStatus codes (empty when eligible).
    fun getKiCEligibility(context: Context): Map<String, Any?>

    fun init(context: Context, merchantConfig: MerchantConfig): InitializeResponseMessage

    fun enrollDevice(context: Context, enrollmentConfig: EnrollmentConfig): EnrolledResponseMessage

    fun unenrollDevice(context: Context, vacDeviceId: String): UnenrolledResponseMessage

    fun getTransactionConfig(context: Context): TransactionConfigResponseMessage

    fun startUpSdk(context: Context)

    fun isKernelAppInstalled(context: Context): KernelAppInstalledResponseMessage

    fun setButtonProperties(buttonProperties: List<ButtonProperties>)

    // The transaction runs while the flow is collected: progress messages, then one completion or failure.
    fun startTransaction(activity: Activity, transaction: Transaction): Flow<TransactionResponseMessage>

    fun cancelTransaction(context: Context): TransactionResponseMessage

    fun registerActivityForNFC(activity: Activity)

    fun unregisterActivityForNFC(activity: Activity)
}

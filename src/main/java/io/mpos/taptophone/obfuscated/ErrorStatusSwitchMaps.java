/*
 * Builds one int table for each SDK status enum. Each table is indexed by a constant's ordinal and
 * holds a small case number, so a switch can branch on table[status.ordinal()] instead of on the
 * enum itself. The static initializer fills every table once, when the class first loads, and the
 * public static fields share them afterwards. Constants that are not listed keep 0, which a switch
 * over these tables sends to its default branch.
 */
package io.mpos.taptophone.obfuscated;

import com.visa.kic.sdk.common.status.ConnectorStatus;
import com.visa.kic.sdk.common.status.EligibilityStatus;
import com.visa.kic.sdk.common.status.GeneralStatus;
import com.visa.kic.sdk.common.status.InitializeStatus;
import com.visa.kic.sdk.common.status.SecurityStatus;
import com.visa.kic.sdk.common.status.ThinClientPrepareStatus;
import com.visa.kic.sdk.common.status.TransactionStatus;

// Ordinal lookup tables for switches over the Visa KiC SDK status enums.
public abstract class ErrorStatusSwitchMaps {
    /**
     * Security status table with seven cases, numbered 1 to 7; every other SecurityStatus constant
     * reads 0.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$SecurityStatus;
    /**
     * Initialize status table with five cases, numbered 1 to 5.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$InitializeStatus;
    /**
     * Thin-client prepare status table with twenty-seven cases, numbered 1 to 27, the largest
     * table here.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$ThinClientPrepareStatus;
    /**
     * General status table with three cases, numbered 1 to 3.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$GeneralStatus;
    /**
     * Transaction status table with twelve cases, numbered 1 to 12.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$TransactionStatus;
    /**
     * Connector status table with seven cases, numbered 1 to 7.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$ConnectorStatus;
    /**
     * Eligibility status table with eight cases, numbered 1 to 8.
     */
    public static final int[] $SwitchMap$com$visa$kic$sdk$common$status$EligibilityStatus;

    static {
        // Sizing by values().length gives one slot for each constant the loaded enum really has,
        // so every ordinal is a valid index even if the enum has more constants than are listed
        // below.
        int[] securityMap = new int[SecurityStatus.values().length];
        // Each assignment has its own try, so a constant missing from the loaded enum throws
        // NoSuchFieldError for that line only: its slot stays 0 and the later lines still run.
        // Example: if Emulator's ordinal were 2, securityMap[2] becomes 1, and a switch reading
        // that slot takes case 1.
        try { securityMap[SecurityStatus.Emulator.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { securityMap[SecurityStatus.Root.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { securityMap[SecurityStatus.Tamper.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { securityMap[SecurityStatus.DeveloperModeEnabled.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { securityMap[SecurityStatus.DebugModeEnabled.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { securityMap[SecurityStatus.Hook.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        // This Failed belongs to SecurityStatus and gets case 7; Failed in InitializeStatus is a
        // separate constant with its own table and gets case 5.
        try { securityMap[SecurityStatus.Failed.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        // The array is stored in the public field only after all seven entries are written.
        $SwitchMap$com$visa$kic$sdk$common$status$SecurityStatus = securityMap;

        // Same pattern as the security table: one slot per InitializeStatus constant, every slot
        // starting at 0.
        int[] initializeMap = new int[InitializeStatus.values().length];
        try { initializeMap[InitializeStatus.AlreadyEnrolled.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { initializeMap[InitializeStatus.DeviceAuthPubKidEmpty.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { initializeMap[InitializeStatus.VacDeviceIdEmpty.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { initializeMap[InitializeStatus.XRandomValueEmpty.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { initializeMap[InitializeStatus.Failed.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$visa$kic$sdk$common$status$InitializeStatus = initializeMap;

        // The case numbers are literals, so a switch reading this table must use the same
        // numbering; changing a number here moves that status to a different branch.
        int[] prepareMap = new int[ThinClientPrepareStatus.values().length];
        try { prepareMap[ThinClientPrepareStatus.AuthenticationFailed.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.SdkInitNotDone.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.SdkEnrollNotDone.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.ErrorLoadingConfig.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.AsiError.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        // HardwareKeystoreNotPresent here is the ThinClientPrepareStatus constant and gets case 6;
        // it is unrelated to the EligibilityStatus constant of the same name.
        try { prepareMap[ThinClientPrepareStatus.HardwareKeystoreNotPresent.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.AttestationFailed.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.DoLoginFailed.ordinal()] = 8; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullLoginAssertion.ordinal()] = 9; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullLoginCrypto.ordinal()] = 10; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullLoginResponse.ordinal()] = 11; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullLoginResponseBody.ordinal()] = 12; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullLoginResponseAuthStatus.ordinal()] = 13; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullSharedSecret.ordinal()] = 14; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.NullSessionKeys.ordinal()] = 15; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.FailedResponseVerification.ordinal()] = 16; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.FailedMacTagVerification.ordinal()] = 17; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.FailedAuthStatus.ordinal()] = 18; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.EmptyAuthStatus.ordinal()] = 19; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.GetSeedListFailure.ordinal()] = 20; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.CertificatePinningError.ordinal()] = 21; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.TransactionKeyDerivationFailed.ordinal()] = 22; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.KeyRotationNeeded.ordinal()] = 23; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.KeyRotationFailure.ordinal()] = 24; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.KeyRotationNullResponse.ordinal()] = 25; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.KeyRotationNotNeeded.ordinal()] = 26; } catch (NoSuchFieldError ignored) {}
        try { prepareMap[ThinClientPrepareStatus.KeyRotationSuccess.ordinal()] = 27; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$visa$kic$sdk$common$status$ThinClientPrepareStatus = prepareMap;

        // Only three GeneralStatus constants get a case; every other constant reads 0 and falls to
        // the default branch.
        int[] generalMap = new int[GeneralStatus.values().length];
        try { generalMap[GeneralStatus.NoNetworkOrTimedOut.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { generalMap[GeneralStatus.UnsupportedAndroidVersion.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { generalMap[GeneralStatus.TapToPayReadyAppUpdateRequired.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$visa$kic$sdk$common$status$GeneralStatus = generalMap;

        // Twelve TransactionStatus constants get cases 1 to 12, in the order written; unlisted
        // constants keep 0.
        int[] transactionMap = new int[TransactionStatus.values().length];
        try { transactionMap[TransactionStatus.MissingParameter.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.TransactionError.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.KicResponseParseError.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.TransactionNotStarted.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.KicResponseFailed.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.TransactionInProgress.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.DeviceDisabledError.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.TransactionWindowFocusChanged.ordinal()] = 8; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.TransactionInterrupted.ordinal()] = 9; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.CameraIsActive.ordinal()] = 10; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.PayByLinkError.ordinal()] = 11; } catch (NoSuchFieldError ignored) {}
        try { transactionMap[TransactionStatus.PosStateComplete.ordinal()] = 12; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$visa$kic$sdk$common$status$TransactionStatus = transactionMap;

        // Seven ConnectorStatus constants get cases 1 to 7; any other constant, or one missing at
        // run time, leaves its slot at 0.
        int[] connectorMap = new int[ConnectorStatus.values().length];
        try { connectorMap[ConnectorStatus.ConnectorSendError.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        try { connectorMap[ConnectorStatus.ConnectorParseError.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { connectorMap[ConnectorStatus.KernelParseError.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { connectorMap[ConnectorStatus.BindingError.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { connectorMap[ConnectorStatus.KernelAppNotInstalled.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { connectorMap[ConnectorStatus.PlayProtectOrVerifyAppDisabled.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        try { connectorMap[ConnectorStatus.KernelAppBusyWithAnotherMerchant.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$visa$kic$sdk$common$status$ConnectorStatus = connectorMap;

        // Eight EligibilityStatus constants get cases 1 to 8; unlisted constants read 0.
        int[] eligibilityMap = new int[EligibilityStatus.values().length];
        try { eligibilityMap[EligibilityStatus.UnsupportedOs.ordinal()] = 1; } catch (NoSuchFieldError ignored) {}
        // The EligibilityStatus HardwareKeystoreNotPresent gets case 2, not the 6 used in the
        // prepare table, because each table numbers its own cases.
        try { eligibilityMap[EligibilityStatus.HardwareKeystoreNotPresent.ordinal()] = 2; } catch (NoSuchFieldError ignored) {}
        try { eligibilityMap[EligibilityStatus.ECEncryptionNotAvailable.ordinal()] = 3; } catch (NoSuchFieldError ignored) {}
        try { eligibilityMap[EligibilityStatus.AESEncryptionNotAvailable.ordinal()] = 4; } catch (NoSuchFieldError ignored) {}
        try { eligibilityMap[EligibilityStatus.DESEncryptionNotAvailable.ordinal()] = 5; } catch (NoSuchFieldError ignored) {}
        try { eligibilityMap[EligibilityStatus.NfcNotAvailable.ordinal()] = 6; } catch (NoSuchFieldError ignored) {}
        try { eligibilityMap[EligibilityStatus.GooglePlayServicesNotAvailableOrOldVersion.ordinal()] = 7; } catch (NoSuchFieldError ignored) {}
        try { eligibilityMap[EligibilityStatus.EligibilityCheckFailed.ordinal()] = 8; } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$visa$kic$sdk$common$status$EligibilityStatus = eligibilityMap;
    }
}

/*
 * Turns the checker's suspending yes-or-no answer into the AppInstalled or AppNotInstalled
 * singleton.
 */
package io.mpos.taptophone.obfuscated

internal class KernelAppGuard(
    private val kernelAppChecker: KernelAppChecker,
) {
    suspend fun checkKernelApp(): AppInstallState {
        return if (kernelAppChecker.checkKernelAppInstalled()) {
            AppInstalled.INSTANCE
        } else {
            AppNotInstalled.INSTANCE
        }
    }
}

/*
 * A singleton view model factory that ignores the requested class and builds a new
 * CheckKernelAppMissingViewModel on each call. Each model gets a KernelAppGuard around the kernel
 * app checker taken from the library's component.
 */
package io.mpos.taptophone.obfuscated

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import io.mpos.taptophone.TapToPhoneLibraryInitializer

internal object KernelAppCheckViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val kernelAppChecker = TapToPhoneLibraryInitializer.tapToPhoneComponent.provideKernelAppChecker()
        return CheckKernelAppMissingViewModel(
            checkKernelAppMissingUseCase = KernelAppGuard(kernelAppChecker = kernelAppChecker)
        ) as T
    }
}

package io.mpos.taptophone.obfuscated

// Suspend block that asks the repository for the given merchant's enrollment info
internal fun EnrollmentRepository.statusRequest(merchantId: String) = suspend {
    // Nothing is requested until the returned block is invoked.
    enrollmentService.getEnrollInfo(merchantId, null)
}

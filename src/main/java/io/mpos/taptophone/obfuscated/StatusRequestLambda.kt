package io.mpos.taptophone.obfuscated

// Suspend block that asks the repository for the status of the given enrollment
internal fun EnrollmentRepository.statusRequest(enrollmentId: String) = suspend {
    // Nothing is requested until the returned block is invoked.
    enrollmentService.getEnrollInfo(enrollmentId, null)
}

/*
 * Each call builds a new SuccessResult around the given EnrollmentSuccess2, so results are never
 * shared between calls.
 */
package io.mpos.taptophone.obfuscated;

public abstract class SuccessResultFactory {
    /**
     * Factory function for {@link SuccessResult}
     */
    public static final SuccessResult wrap(EnrollmentSuccess2 enrollmentSuccess) {
        return new SuccessResult(enrollmentSuccess);
    }
}

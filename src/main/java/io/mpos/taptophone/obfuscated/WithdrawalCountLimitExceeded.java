/*
 * Final StatusDetailsCode subtype with no fields or methods beyond INSTANCE, which is built once
 * during class initialization.
 */
package io.mpos.taptophone.obfuscated;

import org.jetbrains.annotations.NotNull;

/**
 * Single shared instance that adds nothing to StatusDetailsCode.
 */
public final class WithdrawalCountLimitExceeded extends StatusDetailsCode {
    @NotNull
    public static final WithdrawalCountLimitExceeded INSTANCE = new WithdrawalCountLimitExceeded();
}

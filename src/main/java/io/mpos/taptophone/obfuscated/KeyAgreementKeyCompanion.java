/*
 * Java-side companion whose serializer() supplies the kotlinx.serialization serializer for
 * KeyAgreementKey.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class KeyAgreementKeyCompanion {
    /**
     * Returns the shared KeyAgreementKeySerializer singleton, not a per-call instance.
     */
    @NotNull
    public final KSerializer<KeyAgreementKey> serializer() {
        return KeyAgreementKeySerializer.INSTANCE;
    }
}

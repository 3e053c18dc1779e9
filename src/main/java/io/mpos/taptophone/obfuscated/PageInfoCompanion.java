/*
 * Returns the shared PageSerializer instance used to encode and decode PageInfo.
 */
package io.mpos.taptophone.obfuscated;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

public final class PageInfoCompanion {
    @NotNull
    public final KSerializer<PageInfo> serializer() {
        return PageSerializer.INSTANCE;
    }
}

/*
 * Serializable value with four paging integers: page size, total element count, total page count
 * and page number. Equality and hashing use all four fields in declaration order, and toString
 * prints them under the label Page. The only constructor is the deserialization one, which refuses
 * input that is missing any field.
 */
package io.mpos.taptophone.obfuscated;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import org.jetbrains.annotations.NotNull;

@Serializable
@StabilityInferred(parameters = 1)
public final class PageInfo {
    @NotNull
    public static final PageInfoCompanion Companion = new PageInfoCompanion();
    public final int size;
    public final int totalElements;
    public final int totalPages;
    public final int number;

    @Override
    public final String toString() {
        return "Page(size=" + this.size + ", totalElements=" + this.totalElements + ", totalPages=" + this.totalPages + ", number=" + this.number + ")";
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order. Swapping values changes the
        // hash: size 10 and number 2 give 297912, while size 2 and number 10 give 59592, with the
        // other two fields at 0.
        return (((((Integer.hashCode(this.size) * 31) + Integer.hashCode(this.totalElements)) * 31) + Integer.hashCode(this.totalPages)) * 31) + Integer.hashCode(this.number);
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity shortcut. After it, each field is compared in turn, and the method returns
        // false at the first mismatch.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageInfo)) {
            return false;
        }
        PageInfo pageInfo = (PageInfo) obj;
        if (this.size != pageInfo.size) {
            return false;
        }
        if (this.totalElements != pageInfo.totalElements) {
            return false;
        }
        if (this.totalPages != pageInfo.totalPages) {
            return false;
        }
        return this.number == pageInfo.number;
    }

    // Deserialization constructor; all four fields are required.
    public PageInfo(int seen, int size, int totalElements, int totalPages, int number) {
        // Bits 0-3 of seen flag which fields were present. For example, mask 7 lacks number, so it
        // throws.
        if (15 != (seen & 15)) {
            // The expected mask 15 and the serializer descriptor let the exception list the names
            // of the missing fields.
            PluginExceptionsKt.throwMissingFieldException(seen, 15, PageSerializer.INSTANCE.getDescriptor());
        }
        // Fields are assigned only after the presence check passes, so an incomplete object is
        // never built.
        this.size = size;
        this.totalElements = totalElements;
        this.totalPages = totalPages;
        this.number = number;
    }
}

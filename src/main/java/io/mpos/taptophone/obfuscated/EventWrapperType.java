/*
 * Interface with no members; EventWrapper is the implementing type shown.
 */
package io.mpos.taptophone.obfuscated;

public interface EventWrapperType {
}

/*
 * Empty abstract base; subclasses inherit no members from it.
 */
package io.mpos.taptophone.obfuscated;

public abstract class StatusDetailsCode {
}

/*
 * Empty abstract base type with no members or behaviour.
 */
package io.mpos.taptophone.obfuscated;

public abstract class BaseResult {}

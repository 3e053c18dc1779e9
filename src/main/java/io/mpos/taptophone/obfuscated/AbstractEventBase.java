package io.mpos.taptophone.obfuscated;

/**
 * Has no members. It only gives subclasses a common supertype.
 */
public abstract class AbstractEventBase {
}

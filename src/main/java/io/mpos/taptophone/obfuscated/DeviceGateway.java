/*
 * Interface with one method; each implementation decides where the Locale comes from.
 */
package io.mpos.taptophone.obfuscated;

import java.util.Locale;

/**
 * The device gateway of the feature: the locale the device is set to.
 */
public interface DeviceGateway {
    Locale currentLocale();
}

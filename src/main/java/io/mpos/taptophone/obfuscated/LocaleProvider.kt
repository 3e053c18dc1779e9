/*
 * Gives the first locale of the app's current configuration. It falls back to the JVM default when
 * that list is empty or its first entry is null.
 */
package io.mpos.taptophone.obfuscated

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.util.Locale

class LocaleProvider(
    private val context: Context,
) : DeviceGateway {
    override fun currentLocale(): Locale {
        val locales =
            ConfigurationCompat
                .getLocales(context.resources.configuration)
        val locale = locales.get(0)
        if (!locales.isEmpty && locale != null) return locale
        return Locale.getDefault()
    }
}

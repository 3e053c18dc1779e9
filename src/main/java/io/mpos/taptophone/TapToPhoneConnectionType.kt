/*
 * Lists two connection types: running as a background service or as a foreground service.
 */
package io.mpos.taptophone

enum class TapToPhoneConnectionType {
    BACKGROUND_SERVICE,

    FOREGROUND_SERVICE
}

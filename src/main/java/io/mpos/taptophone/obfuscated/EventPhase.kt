/*
 * Three constants; renaming one changes the action string sent with trace points.
 */
package io.mpos.taptophone.obfuscated

/**
 * Phase of a transaction trace point; its name is sent as the trace point action.
 */
enum class EventPhase {
    BEGIN,
    END,
    EVENT
}

/*
 * Marks the activity's window secure, which blocks screenshots and keeps its content off
 * non-secure displays.
 */
package io.mpos.taptophone.ui

import android.app.Activity
import android.view.WindowManager

fun Activity.applySecureFlag() {
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
}

// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// what content tells the base layout around it.
package mpos.android.designsystem.data

class LayoutProperties {

    // Read by VBaseLayout when it measures, so a call made while composing takes effect at once.
    internal var scrollEnabled: Boolean = true
        private set

    /** Content that scrolls by itself (a lazy list) calls this, so the layout does not scroll it. */
    fun disableScroll() {
        scrollEnabled = false
    }
}

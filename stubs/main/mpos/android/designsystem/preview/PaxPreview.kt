// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// the mark on preview composables (previews are not rendered here).
package mpos.android.designsystem.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class PaxPreview

// Stand-in for the design-system library mpos.android.designsystem, which can't be had here:
// texts that a caller sets for the design-system components below it.
package mpos.android.designsystem.helper.provider

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf

internal val LocalTranslations = compositionLocalOf { emptyMap<Any, String>() }

class TranslationProvider private constructor() {

    companion object {
        /** Inside [content], each key reads its paired text (on top of the texts set further out). */
        @Composable
        fun translate(vararg translations: Pair<Any, String>, content: @Composable () -> Unit) {
            CompositionLocalProvider(
                LocalTranslations provides LocalTranslations.current + translations,
                content = content,
            )
        }
    }
}

/*
 * Adapts a file list into a composable item renderer that takes a lazy item scope and an index.
 * Each call draws FileItem for the file at that index, with a click action bound to the same
 * index.
 */
package app.docref

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.dorvano.gtCommonAndroid.ui.model.FileUIModel

class FileItemContent(
    private val files: List<FileUIModel>,
    private val enabled: Boolean,
    private val onItemClick: (index: Int) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The click action is remembered per callback and index, so recompositions reuse it. A
        // change to either one builds a new action.
        val onClickFileIcon = remember(onItemClick, index) { IndexClickAction(onItemClick, index) }
        FileItem(
            model = files[index],
            enabled = enabled,
            onClick = onClickFileIcon
        )
    }
}

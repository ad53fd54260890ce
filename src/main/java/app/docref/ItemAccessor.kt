package app.docref

import com.dorvano.gtCommonAndroid.ui.model.FileUIModel

// Content type of the file list: every item keeps the default (null) type.
internal class ItemAccessor(
    private val items: List<FileUIModel>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The result is discarded, but an index past the list end throws.
        items[index]
        return null
    }
}

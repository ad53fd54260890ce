/*
 * Binds one profile item to a click callback, producing a no-argument action that reports that
 * item back whenever it is invoked.
 */
package app.profile.compose

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.ProfileItemModel

class ItemClickCallback(
    private val onItemClick: (model: ProfileItemModel) -> Unit,
    private val item: ProfileItemModel
): () -> Unit {
    override fun invoke() {
        onItemClick(item)
    }
}

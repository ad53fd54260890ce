/*
 * Holds one profile item and its click callback as a composable no-argument function. Invoking it
 * draws ProfileListItem for that item with that callback.
 */
package app.profile.compose

import androidx.compose.runtime.Composable

import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.ProfileItemModel

class ProfileListItemRestartLambda(
    private val item: ProfileItemModel,
    private val onItemClick: (model: ProfileItemModel) -> Unit
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ProfileListItem(
            item = item,
            onItemClick = onItemClick
        )
    }
}

/*
 * Lets the user pick one of the roles held in the login state. RoleSelectRoute reads the login
 * view state, RoleSelectScreen lists one RoleItem per role, and a tap hides the bottom sheet and
 * asks the view model for a token for that role, using the partial token from the same state.
 */
package roleselect

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import app.login.LoginViewState
import app.login.RoleUIModel
import app.ui.components.Divider
import app.ui.components.RoundRectButtonProperties
import app.ui.components.clickableIconItem
import app.ui.components.iconWithPadding
import icons.DrawableIds
import icons.IconSpec
import app.ui.theme.LocalAppTypography
import app.ui.theme.BrandPalette
import com.dorvano.gtauth.login.ui.model.LoginIntent
import com.dorvano.gtauth.login.ui.model.LoginViewModel
import com.dorvano.hr.R
import kotlinx.coroutines.launch

@Composable
fun RoleSelectScreen(
    roles: List<RoleUIModel>,
    onSelectRole: (RoleUIModel) -> Unit,
) {
    // The tags ROLE_LIST, ROLE_ITEM and ROLE_TEXT are how tests find these nodes.
    LazyColumn(
        modifier = Modifier
            .testTag("ROLE_LIST")
            .padding(vertical = dimensionResource(id = R.dimen.spacing_medium)),
    ) {
        // The item parameter is ignored, since roles[index] is the same element.
        itemsIndexed(roles) { index, _ ->
            RoleItem(roles[index], onSelectRole)
            // Dividers go only between rows, so none follows the last role.
            if (index < roles.lastIndex) {
                Divider()
            }
        }
    }
}

/**
 * One tappable row: the icon, the role name taking the free width, and an arrow.
 */
@Composable
fun RoleItem(
    role: RoleUIModel,
    onSelectRole: (RoleUIModel) -> Unit,
) {
    // clickable comes before padding, so the vertical padding is part of the tap area.
    Row(modifier = Modifier
        .testTag("ROLE_ITEM")
        .clickable { onSelectRole(role) }
        .padding(vertical = dimensionResource(id = R.dimen.spacing_medium)),
        verticalAlignment = Alignment.CenterVertically) {
        // The role's own icon, wrapped as IconSpec.Data.
        clickableIconItem(iconSpec = IconSpec.Data(role.roleIcon), properties = RoundRectButtonProperties())
        // weight(1f) gives the name the leftover width and pushes the arrow to the row's end.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.spacing_medium))
                .testTag("ROLE_TEXT"),
            text = role.roleName,
            style = LocalAppTypography.current.body,
            color = BrandPalette.Base.color
        )
        // The trailing arrow is the same drawable the profile menu rows use.
        iconWithPadding(
            icon = IconSpec.Resource(DrawableIds.arrow),
            modifier = Modifier.padding(start = dimensionResource(id = R.dimen.padding_normal_plus)),
            sizeRes = R.dimen.spacing_medium,
            tintColor = BrandPalette.Base.color
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RoleSelectRoute(
    viewModel: LoginViewModel,
    sheetState: ModalBottomSheetState,
) {
    // collectAsState recomposes this route on every new LoginViewState.
    val state: LoginViewState by viewModel.state.collectAsState()
    // The scope follows this composition, so a pending hide is cancelled if the route leaves.
    val scope = rememberCoroutineScope()
    // Nothing renders until authenticateUIData is non-null.
    state.authenticateUIData?.let { uiModel ->
        RoleSelectScreen(roles = uiModel.roles, onSelectRole = { roleUIModel ->
            scope.launch {
                // The hide runs in a coroutine and the intent is sent right away, without waiting
                // for the sheet to close.
                sheetState.hide()
            }
            viewModel.sendIntent(LoginIntent.GetToken(partialToken = uiModel.partialToken, roleId = roleUIModel.roleId))
        })
    }
}

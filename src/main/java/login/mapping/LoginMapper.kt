/*
 * Turns a login response into the role-selection UI model. Each role is mapped through
 * RoleItemMapper, and the number that map decides whether one role is used directly, a role picker
 * is shown, or a not-authorised dialog is shown. A missing response or data, or any exception,
 * yields null.
 */
package login.mapping

import app.event.Event
import app.login.LoginUIModel
import app.login.RoleUIModel
import com.dorvano.gtauth.login.data.model.LoginResponseModel
import result.mapper.ResultMapper

class LoginMapper(
    val itemMapper: RoleItemMapper
,) : ResultMapper<Any, Any>() {
    override fun transform(result: Any?): Any? {
        val response = result as LoginResponseModel? ?: return null
        return try {
            val data = response.data ?: return null
            
            val roles = data.roles
            // A null role list counts as 0. Example: three roles with one unmappable give a count
            // of 2, so the picker dialog shows.
            val rolesCount = roles?.count { itemMapper.toItem(it) != null } ?: 0
            val hasSingleRole = rolesCount == 1
            val hasMultipleRoles = rolesCount > 1
            val hasNoRoles = rolesCount <= 0
            
            val showRolePickerDialog = Event(hasMultipleRoles)
            val showNotAuthorisedDialog = Event(hasNoRoles)
            
            val uiModels = mutableListOf<RoleUIModel>()
            // Roles that map to null are dropped; rolesCount counts only the roles that map, so
            // it matches uiModels.
            roles?.forEach { roleModel ->
                val uiModel = itemMapper.toItem(roleModel)
                uiModel?.let { uiModels.add(it) }
            }
            
            // A missing partial token becomes an empty string.
            val token = data.partialToken ?: ""
            
            LoginUIModel(hasSingleRole, showNotAuthorisedDialog, showRolePickerDialog, token, uiModels)
        } catch (e: Exception) {
            null
        }
    }
}

/*
 * Converts a role into a UI item with its code, info and icon; it returns null for a missing role,
 * code or info, or a non-numeric code.
 */
package login.mapping

import app.language.RoleModel
import app.language.RoleType
import app.login.RoleUIModel
import com.dorvano.hr.R
import result.mapper.ResultMapper

class RoleItemMapper : ResultMapper<Any, Any>() {
    override fun transform(result: Any?): Any? {
        return toItem(result as RoleModel?)
    }
    
    fun toItem(roleModel: RoleModel?): RoleUIModel? {
        return try {
            if (roleModel == null) return null
            roleModel.code?.toInt()?.let { code ->
                val info = roleModel.info ?: return null
                val isPicker = code == RoleType.PICKER.code
                // Only the picker role gets the picker icon; every other code gets the courier
                // icon.
                val drawable = if (isPicker) R.drawable.ic_picker else R.drawable.ic_courier
                RoleUIModel(code, info, drawable)
            }
        } catch (e: Exception) {
            null
        }
    }
}

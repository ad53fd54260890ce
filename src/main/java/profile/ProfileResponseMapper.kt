/*
 * Converts a nullable profile response into the profile screen's UI model, combining it with a
 * role count read from stored preferences. The response's type code picks the current role, and
 * the stored count decides whether another role is offered. Null input yields null; any exception
 * while mapping is logged and also yields null.
 */
package profile

import app.config.datasource.HrPreferencesStore
import app.language.RoleType
import com.dorvano.gtprofile.profile.data.model.ProfileResponseModel
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.GetLanguageUIModel
import com.dorvano.gtprofile.profile.ui.model.ProfileUIModel.PersonInfoModel
import result.mapper.ResultMapper
import timber.log.Timber

class ProfileResponseMapper(
    private val preferences: HrPreferencesStore
) : ResultMapper<ProfileResponseModel?, ProfileUIModel?>() {

    override fun transform(input: ProfileResponseModel?): ProfileUIModel? {
        return try {
            input?.let { response ->
                val roleCount = preferences.preferences.getInt("KEY_USER_ROLES", 0)
                val model = response.data
                // Any type other than the picker code, including a null data block, maps to
                // courier.
                val currentRole = if (model?.type != RoleType.PICKER.code) {
                    RoleType.COURIER
                } else {
                    RoleType.PICKER
                }
                val personalInfo = PersonInfoModel(
                    name = model?.name ?: "",
                    selectedProfile = currentRole,
                    otherProfile = if (roleCount > 1) {
                        // Picks the first role in declaration order that differs from the current
                        // one; if none exists, the exception ends in null.
                        RoleType.values().first { it != currentRole }
                    } else {
                        null
                    },
                    noOfRoles = roleCount,
                    picUrl = model?.picUrl,
                    franchise = model?.franchise ?: ""
                )
                val languageList = model?.languages?.map {
                    GetLanguageUIModel(
                        it.text.toString(),
                        it.value.toString()
                    )
                }.orEmpty()
                ProfileUIModel(
                    personInfo = personalInfo,
                    languages = ArrayList(languageList)
                )
            }
        } catch (error: Exception) {
            // Any mapping exception is handed to Timber.e, and the mapper returns null instead of
            // throwing.
            Timber.e(error)
            null
        }
    }

}

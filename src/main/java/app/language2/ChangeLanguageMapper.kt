/*
 * Converts a change-language response into its UI model, passing null through for a null response
 * and using an empty string when the language itself is null.
 */
package app.language2

import app.uimodel.ChangeLanguageUIModel
import com.dorvano.gtCommonAndroid.data.model.ChangeLanguageResponseModel
import result.mapper.ResultMapper

class ChangeLanguageMapper : ResultMapper<ChangeLanguageResponseModel, ChangeLanguageUIModel>() {
    override fun transform(model: ChangeLanguageResponseModel?): ChangeLanguageUIModel? {

        return model?.let {
            ChangeLanguageUIModel(
                it.languageData.language ?: ""
            )
        }
    }
}

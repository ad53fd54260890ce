/*
 * Wraps the profile payload under the "data" key and extends the shared base response type,
 * parameterized by itself.
 */
package com.dorvano.gtprofile.profile.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import com.google.gson.annotations.SerializedName

@Keep
data class ProfileResponseModel(
    @SerializedName("data")
    val data: ProfileDataModel?
) : BaseResponseModel<ProfileResponseModel>()

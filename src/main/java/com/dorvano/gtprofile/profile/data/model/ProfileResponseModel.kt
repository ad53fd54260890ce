package com.dorvano.gtprofile.profile.data.model

import androidx.annotation.Keep
import com.dorvano.gtcommon.base.BaseResponseModel
import qh.b_2

/**
 * Wraps the profile payload; data is null when none is present.
 */
@Keep
data class ProfileResponseModel(
    @b_2("data")
    val data: ProfileDataModel?
) : BaseResponseModel<ProfileResponseModel>()

package com.dorvano.gtauth.login.data.model

import app.auth.TokenDataModel

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import qh.b_2

/**
 * data is nullable, so a response may carry no payload.
 */
@Keep
data class TokenResponseModel(

    @b_2("data")
    val data: TokenDataModel?

) : BaseResponseModel<TokenResponseModel>()

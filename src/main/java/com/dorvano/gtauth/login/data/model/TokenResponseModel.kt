/*
 * Holds a response whose JSON "data" field Gson maps to a nullable TokenDataModel; it extends
 * BaseResponseModel typed to itself.
 */
package com.dorvano.gtauth.login.data.model

import app.auth.TokenDataModel

import androidx.annotation.Keep

import com.dorvano.gtcommon.base.BaseResponseModel

import com.google.gson.annotations.SerializedName

@Keep
data class TokenResponseModel(

    @SerializedName("data")
    val data: TokenDataModel?

) : BaseResponseModel<TokenResponseModel>()

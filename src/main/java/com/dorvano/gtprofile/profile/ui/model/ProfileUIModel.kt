/*
 * Holds the profile screen's UI state: optional person info and a language list, both empty by
 * default, plus the config for each profile row. Only the language entry is Parcelable; it writes
 * and reads its two strings in one fixed order so it can pass through a Parcel.
 */
package com.dorvano.gtprofile.profile.ui.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.language.RoleType
import notification2.LocalizedText
import uiconfig.UiConfigModel

data class ProfileUIModel(
    val personInfo: PersonInfoModel? = null,
    val languages: ArrayList<GetLanguageUIModel> = arrayListOf()
) {
    data class PersonInfoModel(
        val name: String,
        val selectedProfile: RoleType,
        val otherProfile:RoleType?,
        val noOfRoles: Int,
        val picUrl: String?,
        val franchise: String
    )

    @Keep
    data class GetLanguageUIModel(val languageName: String, val code: String) : Parcelable {
        /**
         * Reads in the same order writeToParcel writes, name then code. Changing one order without
         * the other swaps the two fields.
         */
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(languageName)
            parcel.writeString(code)
        }

        override fun describeContents(): Int = 0

        /**
         * Android looks up the creator through the static CREATOR field, so this companion must
         * keep that name.
         */
        companion object CREATOR :
            Parcelable.Creator<GetLanguageUIModel> {
            override fun createFromParcel(parcel: Parcel): GetLanguageUIModel {
                return GetLanguageUIModel(parcel)
            }

            override fun newArray(size: Int): Array<GetLanguageUIModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ProfileItemModel(
        val uiConfig: UiConfigModel,
        val additionalInfo: LocalizedText,
        val otherRole:RoleType?=null
    )
}

/*
 * Lists every intent the splash screen can send. Objects are used for plain triggers, and classes
 * carry a flag, a language code or update info.
 */
package com.dorvano.hr.splash.ui

import app.base2.MviIntent
import com.google.android.play.core.appupdate.AppUpdateInfo

sealed class SplashMviIntent:MviIntent{
    object FetchToken:SplashMviIntent()
    object NukeInit:SplashMviIntent()
    object Proceed:SplashMviIntent()
    data class ShowRationalDialog(val show:Boolean):SplashMviIntent()
    data class ShowNotGrantedDialog(val show:Boolean):SplashMviIntent()
    data class AskPermission(val askPermission:Boolean):SplashMviIntent()
    data class FetchChangeLanguage(val newLang:String):SplashMviIntent()
    object FetchInit:SplashMviIntent()
    /**
     * The constructor is protected and the setter private, so instances can be created and
     * updateInfoResult set only from inside this class.
     */
    class GetLatestVersion protected constructor():SplashMviIntent(){
        var updateInfoResult: AppUpdateInfo? = null
            private set
        /**
         * This lets callers destructure the intent, as in val (info) = intent.
         */
        operator fun component1() = updateInfoResult

        /**
         * Two instances are equal when their updateInfoResult values are equal, so two instances
         * that both hold null are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GetLatestVersion) return false
            return updateInfoResult == other.updateInfoResult
        }

        override fun hashCode(): Int = updateInfoResult!!.hashCode()

        override fun toString(): String = "GetLatestVersion(updateInfoResult=$updateInfoResult)"
    }
}

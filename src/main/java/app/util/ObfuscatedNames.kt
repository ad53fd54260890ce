// Names that the first commit's Kotlin files import from `app.util`: AppUpdateInfo and a_2 are Play in-app update's AppUpdateInfo.
package app.util

typealias AppUpdateInfo = com.google.android.play.core.appupdate.AppUpdateInfo
typealias a_2 = com.google.android.play.core.appupdate.AppUpdateInfo

// Names that the first commit's Kotlin files import from `app.config`: RemoteConfig is Firebase's FirebaseRemoteConfig.
package app.config

typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig

// Names that the first commit's Kotlin files import from `config`: RemoteConfig is Firebase's FirebaseRemoteConfig.
package config

typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig

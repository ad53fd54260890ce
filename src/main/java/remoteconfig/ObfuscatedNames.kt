// Names that the first commit's Kotlin files import from `remoteconfig`: RemoteConfig is Firebase's FirebaseRemoteConfig.
package remoteconfig

typealias RemoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig

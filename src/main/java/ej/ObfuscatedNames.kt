// Names that the first commit's Kotlin files import from `ej`: b0_2 is OkHttp's RequestBody.
package ej

typealias b0_2 = okhttp3.RequestBody

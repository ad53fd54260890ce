// The names that the first commit's Kotlin files import from `qh`: both stand for Gson's @SerializedName.
package qh

typealias b_2 = com.google.gson.annotations.SerializedName
typealias SerializedName = com.google.gson.annotations.SerializedName

// The name that the first commit's auth models import: Gson's @SerializedName.
package app.serialization

typealias JsonName = com.google.gson.annotations.SerializedName

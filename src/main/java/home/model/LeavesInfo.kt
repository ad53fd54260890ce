/*
 * Holds the approved and requested leave counts, each defaulting to zero.
 */
package home.model

import com.google.gson.annotations.SerializedName

data class LeavesInfo(

	@SerializedName("approved")
	val approved: Long? = 0,

	@SerializedName("requested")
	val requested: Long? = 0

)

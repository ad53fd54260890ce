/*
 * Maps the JSON values "100" and "200" to paid and unpaid break types when Gson reads them.
 */
package timesheet.model

import com.google.gson.annotations.SerializedName

enum class PaymentType {
    @SerializedName("100") PAID,
    @SerializedName("200") UNPAID
}

/*
 * Gson-mapped base for API responses. The JSON "error" object is read into result, and its Result
 * type holds microservice, code, message and error, comparing by all four.
 */
package com.dorvano.gtcommon.base

import com.google.gson.annotations.SerializedName

open class BaseResponseModel<T> {

    /**
     * Stays null when the response has no "error" object, and every subclass gets this field
     * beside its own payload.
     */
    @SerializedName("error")
    val result: Result? = null

    class Result {
        @SerializedName("microservice")
        private val microservice: String? = null

        @SerializedName("code")
        val code: Int? = null

        @SerializedName("message")
        val message: String? = null

        @SerializedName("error")
        val error: String? = null

        /**
         * Value equality over all four fields, including the private microservice, so two errors
         * that differ only in microservice are not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Result) return false

            if (microservice != other.microservice) return false
            if (code != other.code) return false
            if (message != other.message) return false
            if (error != other.error) return false

            return true
        }

        /**
         * Uses the same four fields as equals, mixed with factor 31 and with 0 for a null field,
         * so results that are equal hash alike.
         */
        override fun hashCode(): Int {
            var result = microservice?.hashCode() ?: 0
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (message?.hashCode() ?: 0)
            result = 31 * result + (error?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Result(microservice=$microservice, code=$code, message=$message, error=$error)"
        }
    }
}

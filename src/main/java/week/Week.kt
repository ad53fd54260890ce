/*
 * Serializable list of week days whose equality, hash and text use only the first and last day, so
 * weeks with matching ends compare equal. An empty list makes hashCode and toString throw
 * NoSuchElementException.
 */
package week

import java.io.Serializable

class Week(val days: List<WeekDay>) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Week

        if (days.first() != other.days.first()) return false
        if (days.last() != other.days.last()) return false

        return true
    }

    override fun hashCode(): Int {
        return days.first().hashCode() * 31 + days.last().hashCode()
    }

    override fun toString(): String {
        return "Week { first = ${days.first()}, last = ${days.last()} } "
    }
}

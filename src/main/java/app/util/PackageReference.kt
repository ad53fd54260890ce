/*
 * Wraps a Java Class, returns it from a(), and names it in toString with a note that reflection is
 * unavailable.
 */
package app.util

public class PackageReference
    (public val jClass: Class<*>) : d_2 {
    override fun a(): Class<*> = jClass

    // Equality and hash use only jClass, so two wrappers of one class are equal.
    override fun equals(other: Any?) =
        other is PackageReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString() = jClass.toString() + " (Kotlin reflection is not available)"
}

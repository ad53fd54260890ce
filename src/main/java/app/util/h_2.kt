package app.util

/**
 * With out R, an h_2 of a subtype can stand in for an h_2 of its supertype.
 */
public interface h_2<out R> : ei.a_2<R> {
    public val arity: Int
}

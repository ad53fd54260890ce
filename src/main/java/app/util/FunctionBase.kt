/*
 * A function type that also reports its parameter count through arity.
 */
package app.util

/**
 * With out R, an FunctionBase of a subtype can stand in for an FunctionBase of its supertype.
 */
public interface FunctionBase<out R> : Function<R> {
    public val arity: Int
}

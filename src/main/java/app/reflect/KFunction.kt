package app.reflect

/**
 * This joins KCallable and Function under the same type R.
 */
interface KFunction<R> : KCallable<R>, Function<R>

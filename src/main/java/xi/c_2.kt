package xi

/**
 * This joins xi.a_2 and ei.a_2 under the same type R.
 */
interface c_2<R> : a_2<R>, ei.a_2<R>

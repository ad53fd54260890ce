/*
 * Wraps a value so it is taken once: consume returns the content on the first call and null on
 * every later call.
 */
package app.event

class Event<out T>(val content: T){
    var handled: Boolean = false
        private set

    fun consume(): T?{
        return if(handled){
            null
        }else{
            handled = true
            content
        }
    }

    override fun equals(other: Any?): Boolean{
        if(this === other) return true
        if(javaClass != other?.javaClass) return false
        other as Event<*>
        // Equality also compares handled, so equal content still differs once one side is
        // consumed.
        if(content != other.content) return false
        return handled == other.handled
    }

    override fun hashCode(): Int{
        return (content?.hashCode() ?: 0) * 31 + handled.hashCode()
    }

}

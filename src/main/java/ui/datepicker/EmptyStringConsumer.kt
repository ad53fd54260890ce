package ui.datepicker

/** Value-change handler that ignores its input. */
object EmptyStringConsumer : (String) -> Unit {

    /**
     * Drops every edit, because the field is always read-only.
     */
    override fun invoke(it: String) {
    }
}

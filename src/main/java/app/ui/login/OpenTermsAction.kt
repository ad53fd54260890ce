/*
 * Hands a fixed terms-and-conditions address to the link callback each time it runs.
 */
package app.ui.login

class OpenTermsAction(
    private val onLinkClick: (link: String) -> Unit
) : () -> Unit {

    override operator fun invoke() {
        onLinkClick("https://static.vendor.example/app/terms_and_conditions")
    }
}

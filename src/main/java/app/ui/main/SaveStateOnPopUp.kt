/*
 * A popUpTo option shared by TopLevelNavOptions that makes the popped entries save their state.
 */
package app.ui.main

import androidx.navigation.PopUpToBuilder

/**
 * Saves popped destinations' state for a later restore; inclusive keeps its default.
 */
object SaveStateOnPopUp : (PopUpToBuilder) -> Unit {
    override fun invoke(builder: PopUpToBuilder) {
        builder.saveState = true
    }

}

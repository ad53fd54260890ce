/*
 * Handles the save button: it asks the view model to save the shift preferences, then logs the
 * click for analytics.
 */
package com.dorvano.gtavailability.availability.ui

import app.locale.Logger

internal class SaveShiftPrefClick(
    private val viewModel: AvailabilityViewModel,
    private val analytics: Logger
) : () -> Unit {
    override operator fun invoke() {
        viewModel.sendIntent(ShiftPrefMviIntent.SaveShiftPref)
        analytics.logButtonClick(
            "screen_shift_pref",
            "click_save_shift_pref",
            ""
        )
    }
}

/*
 * Function object that maps a day's UI model to its DayOfWeekFlag by returning its day field.
 */
package app.availability2

import app.base.DayOfWeekFlag
import availability3.AvailabilityUIModel.DayUIModel

object AvailabilityGivenReader : (DayUIModel) -> DayOfWeekFlag {
    override fun invoke(p1: DayUIModel): DayOfWeekFlag {
        return p1.day
    }
}

package app.calendar6

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

/** Paged calendars snap to whole items; the others fling freely. */
@Composable
fun calendarFlingBehavior(state: LazyListState, isPaged: Boolean): FlingBehavior =
    if (isPaged) rememberSnapFlingBehavior(lazyListState = state) else ScrollableDefaults.flingBehavior()

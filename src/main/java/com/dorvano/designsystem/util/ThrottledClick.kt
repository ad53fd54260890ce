package com.dorvano.designsystem.util

import throttle.ClickHistory

internal class ThrottledClick(val debounceMillis: Long, val action: () -> Unit) : () -> Unit {

    override operator fun invoke() {
        val now = System.currentTimeMillis()
        // The last click time is shared by all throttled clicks
        if (now - ClickHistory.lastClickTime > debounceMillis) {
            ClickHistory.lastClickTime = now
            action()
        }
    }
}

/*
 * Holds one Android Context in a final field, set once by the constructor with no null check.
 */
package appcontext;

import android.content.Context;

/** Holds the application's context for the app's own components (app/di), which hand it to what they build. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(final Context context) {
        this.context = context;
    }
}

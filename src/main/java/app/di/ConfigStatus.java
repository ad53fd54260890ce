/*
 * Holds two helpers: one wraps a view-model SwitchingProvider in DoubleCheck so its binding is
 * built at most once, and the other names a numeric config status.
 */
package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class ConfigStatus
{
    public static Provider createLazyProvider(final AppComponent appComponent, final ViewModelComponent viewModelComponent, final int providerId) {
        return DoubleCheck.provider(new ViewModelComponent.SwitchingProvider<>(appComponent, viewModelComponent, providerId));
    }

    /**
     * Example: 2 gives "BAD_CONFIG" and 3 gives "AUTH_ERROR". Any value other than 1, 2 or 3, such
     * as 0, gives the four-letter text "null", not a null reference.
     */
    public static String statusToString(final int status) {
        if (status == 1) {
            return "OK";
        }
        if (status == 2) {
            return "BAD_CONFIG";
        }
        if (status != 3) {
            return "null";
        }
        return "AUTH_ERROR";
    }
}

package app.di;

import activities.ActivityInjector;
import generated.GeneratedComponent;

/**
 * Combines the listed interfaces without adding members; subclasses supply every method.
 */
public abstract class AbstractHiltFragment implements ActivityInjector, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, GeneratedComponent
{
}

package app.di;

import generated.GeneratedComponent;

/**
 * Base type of AppComponent; it only combines the listed interfaces.
 */
public abstract class AbstractHiltComponentBase implements ApplicationInjector, dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.f_2.a_2, GeneratedComponent
{
}

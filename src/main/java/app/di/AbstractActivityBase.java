/*
 * Bundles the activity component, the main activity injector and the two view-model factory entry
 * points into one empty abstract type, so a concrete subclass must implement every inherited
 * method.
 */
package app.di;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import screens.MainActivityInjector;

public abstract class AbstractActivityBase implements ActivityComponent, MainActivityInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent
{
}

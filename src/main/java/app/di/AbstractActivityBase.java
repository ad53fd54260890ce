package app.di;

import generated.GeneratedComponent;
import hiltlifecycle.ComponentCallbacks;
import hiltlifecycle.LifecycleCallbacks;
import screens.ActivityCallbacks;

/**
 * Combines the listed callback interfaces without adding any members of its own.
 */
public abstract class AbstractActivityBase implements ActivityCallbacks, ComponentCallbacks, LifecycleCallbacks, GeneratedComponent
{
}

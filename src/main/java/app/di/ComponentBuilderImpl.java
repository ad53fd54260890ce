package app.di;

import builders.ComponentBuilder;

/**
 * Carries the application and activity-retained components; it adds no other state.
 */
public final class ComponentBuilderImpl implements ComponentBuilder
{
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityComponent;

    public ComponentBuilderImpl(final AppComponent appComponent, final ActivityRetainedComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }
}

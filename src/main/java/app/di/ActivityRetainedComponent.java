/*
 * Kept per activity across configuration changes. It creates activity component builders that
 * point back to it, and it provides the retained lifecycle lazily.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Activity-retained component: one per activity, kept across configuration changes. It hands out
 * activity components and the view-model component builder's parent.
 */
public final class ActivityRetainedComponent extends ActivityRetainedComponentBase
{
    public final AppComponent appComponent;
    public Provider<ActivityRetainedLifecycle> activityRetainedLifecycle;

    public ActivityRetainedComponent(final AppComponent appComponent, final SavedStateHandleHolder savedStateHandleHolder) {
        this.appComponent = appComponent;
        // DoubleCheck runs the inner provider once, on the first get(), and returns that same
        // lifecycle afterwards, so every caller of this component shares one lifecycle object.
        this.activityRetainedLifecycle = DoubleCheck.provider(new Provider<ActivityRetainedLifecycle>() {
            @Override
            public ActivityRetainedLifecycle get() {
                return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
            }
        });
    }

    @Override
    public final ActivityComponentBuilderImpl activityComponentBuilder() {
        // Each call returns a new builder; the activity components it builds all share this
        // retained component.
        return new ActivityComponentBuilderImpl(this.appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.activityRetainedLifecycle.get();
    }
}

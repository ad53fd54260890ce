/*
 * Collects the activity for a new activity component, requires it before build, and passes down
 * the app and retained components the builder was made with.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of one activity's component, under the activity-retained component.
 */
public final class ActivityComponentBuilderImpl implements ActivityComponentBuilder
{
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public Activity activity;

    public ActivityComponentBuilderImpl(final AppComponent appComponent, final ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponentBuilderImpl activity(final Activity activity) {
        // A null activity fails here, at the set call.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public final ActivityComponentImpl build() {
        // Calling build before activity() fails instead of producing a component without an
        // activity.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.appComponent, this.activityRetainedComponent, this.activity);
    }
}

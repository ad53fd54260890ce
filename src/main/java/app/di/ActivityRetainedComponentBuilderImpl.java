/*
 * Collects the SavedStateHandleHolder needed to build an activity-retained component under the app
 * component.
 */
package app.di;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity-retained component, which outlives configuration changes of one activity.
 */
public final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder
{
    public final AppComponent appComponent;
    /**
     * Stays null until savedStateHandleHolder() is called.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedComponentBuilderImpl(final AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ActivityRetainedComponentBuilderImpl savedStateHandleHolder(final SavedStateHandleHolder savedStateHandleHolder) {
        // A null holder is refused at the set call.
        this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // Build fails if the holder was never set.
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedComponent(this.appComponent, this.savedStateHandleHolder);
    }
}

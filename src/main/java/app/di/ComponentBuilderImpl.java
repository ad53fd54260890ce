/*
 * Collects a SavedStateHandle and a ViewModelLifecycle through fluent setters, which must run
 * before build(). build() then creates a ViewModelComponent from the two parent components, new
 * calendar, home, slots and timesheet module instances, and the handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.Preconditions;
import modules.SlotsModule;
import modules.TimesheetModule;
import support.HomeModule;

/**
 * Carries the application and activity-retained components and the ViewModel's SavedStateHandle
 * into a new view-model component, one per ViewModel.
 */
public final class ComponentBuilderImpl implements ViewModelComponentBuilder
{
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ComponentBuilderImpl(final AppComponent appComponent, final ActivityRetainedComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final ComponentBuilderImpl savedStateHandle(final SavedStateHandle savedStateHandle) {
        // checkNotNull rejects null when the value is set, so a bad argument fails here instead of
        // inside build().
        this.savedStateHandle = Preconditions.checkNotNull(savedStateHandle);
        return this;
    }

    @Override
    public final ComponentBuilderImpl viewModelLifecycle(final ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Throws IllegalStateException when either setter was never called. Every call constructs
        // fresh module objects.
        Preconditions.checkBuilderRequirement(this.savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(this.viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelComponent(this.appComponent, this.activityComponent, new core.CalendarModule(), new HomeModule(), new SlotsModule(), new TimesheetModule(), this.savedStateHandle);
    }
}

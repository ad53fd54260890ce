/*
 * Serves one activity: it supplies the pieces of the ViewModel factory and fills MainActivity's
 * fields. Each factory request gets the listed ViewModel keys and a fresh ComponentBuilderImpl
 * made from this component's app and retained components.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import com.dorvano.hr.main.MainActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import java.util.Map;
import network.ConnectivityManagerNetworkMonitor;

/**
 * One activity's component. It names the ViewModels the view-model component builds (their class
 * names are the keys of ViewModelComponent's map) and injects MainActivity.
 */
public final class ActivityComponentImpl extends AbstractActivityBase
{
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;
    public final Activity activity;

    public ActivityComponentImpl(final AppComponent appComponent, final ActivityRetainedComponent activityRetainedComponent, final Activity activity) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
        this.activity = activity;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // A new ComponentBuilderImpl is made on every call; nothing here is cached.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ComponentBuilderImpl(this.appComponent, this.activityRetainedComponent));
    }

    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Only these classes are built by the view-model component; any other ViewModel goes to the
        // default factory.
        final MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(13);
        builder.put("com.dorvano.gtavailability.availability.ui.AvailabilityViewModel", true);
        builder.put("com.dorvano.gtprofile.changelanguage.ui.ChangeLanguageViewModel", true);
        builder.put("com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarViewModel", true);
        builder.put("com.dorvano.gthome.ui.HomeViewModel", true);
        builder.put("com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel", true);
        builder.put("com.dorvano.gtauth.login.ui.model.LoginViewModel", true);
        builder.put("com.dorvano.hr.main.MainViewModel", true);
        builder.put("com.dorvano.gtnotifications.ui.NotificationViewModel", true);
        builder.put("com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel", true);
        builder.put("com.dorvano.gtprofile.profile.ui.ProfileViewModel", true);
        builder.put("com.dorvano.hr.splash.ui.SplashViewModel", true);
        builder.put("com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetViewModel", true);
        builder.put("com.dorvano.hr.webview.ui.WebViewViewModel", true);
        // The map is built from class names; LazyClassKeyMap answers lookups by Class by matching
        // each class's name.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        // As on the factory path, every call returns a new builder.
        return new ComponentBuilderImpl(this.appComponent, this.activityRetainedComponent);
    }

    @Override
    public final void injectMainActivity(final MainActivity mainActivity) {
        // The network monitor is built anew from the application context on every injection, while
        // the other three fields come from the application component's providers.
        final Context context = this.appComponent.appContextHolder.context;
        mainActivity.networkMonitor = new ConnectivityManagerNetworkMonitor(context);
        mainActivity.analyticsHelper = this.appComponent.analyticsHelper.get();
        mainActivity.remoteConfig = this.appComponent.remoteConfig.get();
        mainActivity.appUpdateManager = this.appComponent.appUpdateManager.get();
    }
}

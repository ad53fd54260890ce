/*
 * Builds each view model and the objects it needs for one view-model-scoped dependency graph that
 * sits on an application-wide AppComponent. The constructor stores its inputs, then creates one
 * provider per binding, each carrying an integer id. SwitchingProvider.get() turns that id into a
 * new object by switching on it. View-model cases read repositories and APIs back through this
 * component's provider fields, so every field has to be assigned before the first get() runs.
 * getHiltViewModelMap exposes the thirteen view-model providers keyed by class name, and helper
 * methods build init repositories, init use cases and home mappers anew on each call.
 */
package app.di;

import datetime.DateParser;
import version.VersionMapper;

import support.HomeModule;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import helpers.AvailabilityTimeParser;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dorvano.gtauth.login.ui.model.LoginViewModel;
import com.dorvano.gtavailability.availability.ui.AvailabilityViewModel;
import com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarViewModel;
import com.dorvano.gthome.ui.HomeViewModel;
import com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel;
import com.dorvano.gtnotifications.ui.NotificationViewModel;
import com.dorvano.gtprofile.changelanguage.ui.ChangeLanguageViewModel;
import com.dorvano.gtprofile.profile.ui.ProfileViewModel;
import com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel;
import com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetViewModel;
import com.dorvano.hr.main.MainViewModel;
import com.dorvano.hr.splash.ui.SplashViewModel;
import com.dorvano.hr.webview.ui.WebViewViewModel;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.config.datasource.InitLocalDataSource;
import app.config.datasource.InitApi;
import app.config.datasource.HrPreferencesStore;
import app.config.datasource.TokenPreferences;

import retrofit2.Retrofit;

/**
 * Overrides the two map methods of ViewModelComponentBase. This class assigns its provider fields
 * only in its constructor, so after construction the ids bound to each field stay fixed.
 */
public final class ViewModelComponent extends ViewModelComponentBase {
    /**
     * Application-level component. The cases read its singleton providers (apiCaller,
     * analyticsHelper, tokenPreferences, eventStore, remoteConfig, permissionHelper,
     * deviceRepository), and every API case builds its service through its createRetrofit().
     */
    public final AppComponent singletonComponent;
    /**
     * Passed in at construction. Only the change-language case hands it on to a view model; no
     * other case reads it.
     */
    public final SavedStateHandle savedStateHandle;
    public final core.CalendarModule calendarModule;
    public final HomeModule homeModule;
    public final modules.SlotsModule slotsModule;
    public final modules.TimesheetModule timesheetModule;
    /**
     * API and repository providers follow one pattern: an API id builds a Retrofit service, and a
     * repository id builds a real or fake repository around it. For example,
     * availabilityRepository (id 1) reads availabilityApi (id 2) inside its case.
     */
    public Provider<availability.api.AvailabilityApi> availabilityApi;
    public Provider<availability2.AvailabilityRepository> availabilityRepository;
    /**
     * Read by createInitRepository() for every InitRepository, and read directly by the
     * leave-management case for its daily-working-hours repository.
     */
    public Provider<InitApi> initApi;
    /**
     * View-model providers are declared as SwitchingProvider itself. getHiltViewModelMap puts
     * exactly these thirteen fields into its map, and no API or repository field appears there.
     */
    public SwitchingProvider availabilityViewModelProvider;
    public Provider<app.preferences.UserPreferencesApi> changeLanguageApi;
    public Provider<app.repository.ChangeLanguageRepository> changeLanguageRepository;
    public SwitchingProvider changeLanguageViewModelProvider;
    public Provider<calendar.api.CalendarEventApi> calendarApi;
    public Provider<app.calendar.CalendarEventService> calendarRepository;
    public SwitchingProvider eventCalendarViewModelProvider;
    public Provider<home.api.HomeApi> homeApi;
    public Provider<app.home2.HomeDataSource> homeRepository;
    public SwitchingProvider homeViewModelProvider;
    public Provider<leave.api.LeaveApi> leaveManagementApi;
    public Provider<leave.LeaveManagementRepo> leaveManagementRepository;
    public Provider<fileupload.AttachmentService> fileUploadApi;
    public Provider<app.attachments.FileUploadingRepo> fileUploadRepository;
    public SwitchingProvider leaveManagementViewModelProvider;
    /**
     * Backs loginRepository (id 19). The login case reads that repository three times, and the
     * profile case reads it twice for logout and switch-role.
     */
    public Provider<remote.ApiService> loginApi;
    public Provider<auth.api.AuthRepository> loginRepository;
    public SwitchingProvider loginViewModelProvider;
    public SwitchingProvider mainViewModelProvider;
    public SwitchingProvider notificationViewModelProvider;
    public Provider<app.api.SlotsApi> slotsApi;
    /**
     * The open-slots case reads this three times, once each for listing, booking and dropping
     * slots, while the warehouse data comes through warehouseRepository.
     */
    public Provider<repository.SlotsRepository> openSlotsRepository;
    public Provider<app.api.WarehouseApi> warehouseApi;
    public Provider<repository.WarehouseRepository> warehouseRepository;
    public SwitchingProvider openSlotsViewModelProvider;
    public Provider<profile.api.ProfileApi> profileApi;
    public Provider<profile.domain.ProfileRepository> profileRepository;
    public SwitchingProvider profileViewModelProvider;
    public SwitchingProvider splashViewModelProvider;
    public Provider<timesheet3.TimesheetApi> timesheetApi;
    public Provider<timesheet.repo.TimesheetRepo> timesheetRepository;
    public SwitchingProvider timesheetViewModelProvider;
    public SwitchingProvider webViewViewModelProvider;

    /**
     * Fields are only stored here. Providers dereference them later, inside get(), so the
     * assignment order below matters only in that every field must be set before any provider
     * runs. Otherwise a case reading, for example, availabilityRepository would find null.
     */
    public ViewModelComponent(AppComponent singletonComponent, ActivityRetainedComponent activityRetainedScope, core.CalendarModule calendarModule, HomeModule homeModule, modules.SlotsModule slotsModule, modules.TimesheetModule timesheetModule, SavedStateHandle savedStateHandle) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandle = savedStateHandle;
        this.calendarModule = calendarModule;
        this.homeModule = homeModule;
        this.slotsModule = slotsModule;
        this.timesheetModule = timesheetModule;
        // Each id equals the case in SwitchingProvider.get() that builds that type. Here 2 is
        // AvailabilityApi, 1 is the availability repository that reads it, and 0 is the view
        // model. The same API, repository and view-model grouping repeats for each feature below.
        availabilityApi = ConfigStatus.createLazyProvider(singletonComponent, this, 2);
        availabilityRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 1);
        initApi = ConfigStatus.createLazyProvider(singletonComponent, this, 3);
        // View-model providers are plain SwitchingProvider instances, not wrapped by
        // ConfigStatus.createLazyProvider. Because get() always runs its case afresh, each get()
        // on these returns a new view model.
        availabilityViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 0);
        changeLanguageApi = ConfigStatus.createLazyProvider(singletonComponent, this, 6);
        changeLanguageRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 5);
        changeLanguageViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 4);
        calendarApi = ConfigStatus.createLazyProvider(singletonComponent, this, 9);
        calendarRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 8);
        eventCalendarViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 7);
        homeApi = ConfigStatus.createLazyProvider(singletonComponent, this, 12);
        homeRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 11);
        homeViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 10);
        // Leave management draws on two repositories: the leave repository (14, over API 15) and
        // the file-upload repository (16, over API 17). Both feed the view-model case 13.
        leaveManagementApi = ConfigStatus.createLazyProvider(singletonComponent, this, 15);
        leaveManagementRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 14);
        fileUploadApi = ConfigStatus.createLazyProvider(singletonComponent, this, 17);
        fileUploadRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 16);
        leaveManagementViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 13);
        loginApi = ConfigStatus.createLazyProvider(singletonComponent, this, 20);
        loginRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 19);
        loginViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 18);
        // Ids 21 and 22 need no API or repository fields. The main case reads a data store and
        // token preferences from AppComponent, and the notification case reads AppComponent's
        // notification repository.
        mainViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 21);
        notificationViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 22);
        slotsApi = ConfigStatus.createLazyProvider(singletonComponent, this, 25);
        openSlotsRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 24);
        // Open slots (23) draws on two repositories: slots (24, over API 25) and warehouse (26,
        // over API 27).
        warehouseApi = ConfigStatus.createLazyProvider(singletonComponent, this, 27);
        warehouseRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 26);
        openSlotsViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 23);
        profileApi = ConfigStatus.createLazyProvider(singletonComponent, this, 30);
        profileRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 29);
        profileViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 28);
        // Splash has no feature API field. It gets all its init access through
        // createInitRepository() and createInitUseCase().
        splashViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 31);
        timesheetApi = ConfigStatus.createLazyProvider(singletonComponent, this, 34);
        timesheetRepository = ConfigStatus.createLazyProvider(singletonComponent, this, 33);
        timesheetViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 32);
        // The highest id is 35. A new binding needs a fresh id here, a matching case in get(),
        // and, for a view model, a map entry with a raised capacity.
        webViewViewModelProvider = new SwitchingProvider<>(singletonComponent, this, 35);
    }

    /**
     * Every call builds a new InitUseCase with its own mapper chain and its own InitRepository
     * from createInitRepository(). Several cases call this and also createInitRepository()
     * directly, so those repositories are separate objects.
     */
    public static domain.InitUseCase createInitUseCase(ViewModelComponent component) {
        // The mapper chain nests VersionMapper inside ConfigResponseMapper inside
        // InitResponseMapper. The leave-management case builds the same chain again inline for
        // UserPreferenceUseCase.
        return new domain.InitUseCase(new mapper.InitResponseMapper(new mapper.ConfigResponseMapper(new VersionMapper())), component.createInitRepository());
    }

    @Override
    public final Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Capacity 13 equals the number of put calls below. A new view model needs both a new
        // entry and a higher count here.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(13);
        // Keys are fully qualified class names held as strings. A misspelled key still compiles
        // but matches no class, so that view model could not be found.
        builder.put("com.dorvano.gtavailability.availability.ui.AvailabilityViewModel", availabilityViewModelProvider);
        builder.put("com.dorvano.gtprofile.changelanguage.ui.ChangeLanguageViewModel", changeLanguageViewModelProvider);
        builder.put("com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarViewModel", eventCalendarViewModelProvider);
        builder.put("com.dorvano.gthome.ui.HomeViewModel", homeViewModelProvider);
        builder.put("com.dorvano.gtleavemanagement.leavemanagement.ui.redux.LMSViewModel", leaveManagementViewModelProvider);
        builder.put("com.dorvano.gtauth.login.ui.model.LoginViewModel", loginViewModelProvider);
        builder.put("com.dorvano.hr.main.MainViewModel", mainViewModelProvider);
        builder.put("com.dorvano.gtnotifications.ui.NotificationViewModel", notificationViewModelProvider);
        builder.put("com.dorvano.gtshifts.slots.presentation.viewmodel.OpenSlotsViewModel", openSlotsViewModelProvider);
        builder.put("com.dorvano.gtprofile.profile.ui.ProfileViewModel", profileViewModelProvider);
        builder.put("com.dorvano.hr.splash.ui.SplashViewModel", splashViewModelProvider);
        builder.put("com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetViewModel", timesheetViewModelProvider);
        builder.put("com.dorvano.hr.webview.ui.WebViewViewModel", webViewViewModelProvider);
        // build() returns a read-only view, so callers cannot add or replace providers through the
        // returned map. Hilt looks ViewModels up by class; the map's keys are their names.
        return LazyClassKeyMap.of(builder.build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Returns an empty map, because no binding here is registered for assisted creation.
        return Collections.emptyMap();
    }

    /**
     * Each call returns a new HomeMapper graph with new summary, shift and leave mappers, plus a
     * locale manager fetched from AppComponent for this call.
     */
    public final app.home.HomeMapper createHomeMapper() {
        app.home.SummaryMapper summaryMapper = new app.home.SummaryMapper();
        app.home.ShiftMapper shiftMapper = new app.home.ShiftMapper();
        app.home.DateRangeFormatter dateRangeFormatter = new app.home.DateRangeFormatter();
        // The locale manager is set as a field after construction and before LeaveMapper receives the
        // formatter. Moving this line below LeaveMapper's construction would hand out a formatter
        // whose locale manager is not set yet.
        dateRangeFormatter.localeManager = singletonComponent.createLocaleManager();
        app.home.LeaveMapper leaveMapper = new app.home.LeaveMapper(dateRangeFormatter);
        return new app.home.HomeMapper(summaryMapper, shiftMapper, leaveMapper);
    }

    /**
     * Each call builds a new InitRepository from the IO dispatcher, the init API, two local data
     * sources, a locale manager and AppComponent's apiCaller. The availability, calendar, login,
     * profile and splash cases, and createInitUseCase, each get a distinct repository object.
     * State held in one repository is therefore not visible through another.
     */
    public final data.repo.InitRepository createInitRepository() {
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        InitApi initRemoteDataSource = initApi.get();
        AppComponent appComponent = this.singletonComponent;
        // The init and config local data sources each receive the result of their own
        // provideDataStore call on AppComponent.
        DataStore<Preferences> initDataStore = AppComponent.provideDataStore(appComponent);
        InitLocalDataSource initLocalDataSource = new InitLocalDataSource(initDataStore);
        DataStore<Preferences> configDataStore = AppComponent.provideDataStore(appComponent);
        app.config.datasource.ConfigLocalDataSource configLocalDataSource = new app.config.datasource.ConfigLocalDataSource(configDataStore);
        app.locale.LocaleManager localeManager = appComponent.createLocaleManager();
        // apiCaller is fetched from AppComponent's provider for every repository built here, as in
        // every repository case of SwitchingProvider.
        network.response.ApiCaller apiCaller = appComponent.apiCaller.get();
        return new data.repo.InitRepository(ioDispatcher, initRemoteDataSource, initLocalDataSource, configLocalDataSource, localeManager, apiCaller);
    }

    // Builds the binding selected by switchId; mock repositories are used when the mock server is enabled.
    public static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * ViewModelComponent passes its own singletonComponent here, so this field and
         * viewModelComponent.singletonComponent refer to the same AppComponent, and the cases use
         * the two interchangeably.
         */
        public final AppComponent singletonComponent;
        public final ViewModelComponent viewModelComponent;
        /**
         * Selects the case in get(). The valid values are 0 through 35; any other value throws
         * AssertionError on the first get().
         */
        public final int switchId;

        public SwitchingProvider(AppComponent singletonComponent, ViewModelComponent viewModelComponent, int switchId) {
            this.singletonComponent = singletonComponent;
            this.viewModelComponent = viewModelComponent;
            this.switchId = switchId;
        }

        @Override
        public final T get() {
            AppComponent singletonComponent = this.singletonComponent;
            ViewModelComponent viewModelComponent = this.viewModelComponent;
            int switchId = this.switchId;
            // Ids fall into three kinds. API cases return a Retrofit.create proxy, most repository
            // cases pick a fake or real implementation, and view-model cases build their use cases
            // and then set analyticsHelper.
            switch (switchId) {
                case 0:
                    {
                        // The get and update use cases each get their own time parser, item
                        // mapper and availability mapper chain, so the two share no mapper
                        // instances.
                        AvailabilityTimeParser timeParser = new AvailabilityTimeParser();
                        availability.DayAvailabilityMapper itemMapper = new availability.DayAvailabilityMapper(timeParser);
                        availability.AvailabilityResponseMapper availabilityMapper = new availability.AvailabilityResponseMapper(itemMapper);
                        // availabilityRepository.get() is called once per use case. Whether both
                        // calls return the same repository depends on the provider that
                        // ConfigStatus.createLazyProvider returned, not on this case.
                        availability2.AvailabilityRepository availabilityRepo = viewModelComponent.availabilityRepository.get();
                        availability.usecase.GetAvailabilityUseCase getAvailabilityUseCase = new availability.usecase.GetAvailabilityUseCase(availabilityMapper, availabilityRepo);
                        AvailabilityTimeParser updateTimeParser = new AvailabilityTimeParser();
                        availability.DayAvailabilityMapper updateItemMapper = new availability.DayAvailabilityMapper(updateTimeParser);
                        availability.AvailabilityResponseMapper updateAvailabilityMapper = new availability.AvailabilityResponseMapper(updateItemMapper);
                        availability2.AvailabilityRepository updateAvailabilityRepo = viewModelComponent.availabilityRepository.get();
                        availability.usecase.SaveAvailabilityUseCase updateAvailabilityUseCase = new availability.usecase.SaveAvailabilityUseCase(updateAvailabilityMapper, updateAvailabilityRepo);
                        availability.usecase.DefaultAvailabilityUseCase defaultAvailabilityUseCase = new availability.usecase.DefaultAvailabilityUseCase();
                        // TimeZoneProvider takes a fresh InitRepository from
                        // createInitRepository(). It is the only init access this view model
                        // receives.
                        data.repo.InitRepository initRepository = viewModelComponent.createInitRepository();
                        timezone.TimeZoneProvider timeZoneProvider = new timezone.TimeZoneProvider(initRepository);
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        // The view model is held as BaseViewModel so that analyticsHelper can be
                        // assigned. Every view-model case except 35 follows this shape.
                        app.base2.BaseViewModel viewModel = new AvailabilityViewModel(getAvailabilityUseCase, updateAvailabilityUseCase, defaultAvailabilityUseCase, timeZoneProvider, viewModelDispatcher);
                        // analyticsHelper is a field set after the constructor returns, so the
                        // view model's constructor cannot use it yet.
                        viewModel.analyticsHelper = viewModelComponent.singletonComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 1:
                    {
                        // The repository cases share one shape: gather the dependencies, then let
                        // MOCK_SERVER_ENABLED choose. The fake gets a CommonUtils instance in
                        // place of the remote API, and the real implementation gets the Retrofit
                        // service.
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        // The API provider runs even when the fake is chosen, because it is read
                        // before the flag is checked. The fake never receives it.
                        availability.api.AvailabilityApi remoteDataSource = viewModelComponent.availabilityApi.get();
                        app.locale.CommonUtils mockDataReader = new app.locale.CommonUtils();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        // A build constant, so within one build every repository case that checks
                        // it takes the same branch.
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        return mockServerEnabled ? (T) new app.availability.fake.FakeAvailabilityRepo(ioDispatcher, apiCaller, mockDataReader) : (T) new app.availability.AvailabilityRepoImpl(ioDispatcher, remoteDataSource, apiCaller);
                    }
                case 2:
                    {
                        // Retrofit.create returns a runtime proxy that implements the interface by
                        // turning its annotated methods into HTTP calls, using the settings in
                        // createRetrofit().
                        return (T) singletonComponent.createRetrofit().create(availability.api.AvailabilityApi.class);
                    }
                case 3:
                    {
                        // Binding for initApi, which createInitRepository() reads as the remote
                        // init data source.
                        return (T) singletonComponent.createRetrofit().create(InitApi.class);
                    }
                case 4:
                    {
                        // The change-language repository comes from id 5. The login case builds
                        // its own ChangeLanguageUseCase from the same provider.
                        app.repository.ChangeLanguageRepository changeLanguageRepo = viewModelComponent.changeLanguageRepository.get();
                        app.language2.ChangeLanguageMapper languageMapper = new app.language2.ChangeLanguageMapper();
                        domain.ChangeLanguageUseCase changeLanguageUseCase = new domain.ChangeLanguageUseCase(changeLanguageRepo, languageMapper);
                        // The handle stored by ViewModelComponent's constructor. This is the only
                        // view model built here that receives it.
                        SavedStateHandle savedStateHandle = viewModelComponent.savedStateHandle;
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        // The leave-type repository from AppComponent backs UserUseCase, held as
                        // getLanguageUseCase. The login case builds the same pair.
                        domain.LeaveTypesRepository leaveTypesRepository = AppComponent.provideLeaveTypeRepository(appComponent);
                        domain.UserUseCase getLanguageUseCase = new domain.UserUseCase(leaveTypesRepository);
                        // This locale manager goes straight into the view model. It is separate
                        // from any locale manager held inside the use cases.
                        app.locale.LocaleManager localeManager = singletonComponent.createLocaleManager();
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new ChangeLanguageViewModel(changeLanguageUseCase, savedStateHandle, getLanguageUseCase, localeManager, viewModelDispatcher);
                        viewModel.analyticsHelper = appComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 5:
                    {
                        // The fake change-language repository takes only the dispatcher and
                        // apiCaller, so this case creates no CommonUtils instance.
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        app.preferences.UserPreferencesApi remoteDataSource = viewModelComponent.changeLanguageApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        return mockServerEnabled ? (T) new changelanguage.fake.ChangeLanguageFakeRepo(ioDispatcher, apiCaller) : (T) new profile.language.ChangeLanguageRepoImpl(ioDispatcher, remoteDataSource, apiCaller);
                    }
                case 6:
                    {
                        // The API that the change-language repository (id 5) receives in its real
                        // branch.
                        return (T) singletonComponent.createRetrofit().create(app.preferences.UserPreferencesApi.class);
                    }
                case 7:
                    {
                        // EventStore comes from AppComponent's provider. The profile case reads
                        // the same provider, so both view models get whatever that provider
                        // returns.
                        calendar.expand.EventStore eventStore = singletonComponent.eventStore.get();
                        factories.MetadataFactory leaveMetadataFactory = new factories.MetadataFactory();
                        DateParser leaveDateParser = new DateParser();
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        // The locale manager is set on the formatter before LeaveListMapper receives it, so
                        // the formatter is complete when mapping starts.
                        calendar.events.TitleFormatter titleFormatter = new calendar.events.TitleFormatter();
                        titleFormatter.localeProvider = appComponent.createLocaleManager();
                        // Each event kind (leave, shift, break, availability) gets its own
                        // MetadataFactory and DateParser instances. No parser or factory is shared
                        // across mappers.
                        calendar.events.LeaveListMapper leaveListMapper = new calendar.events.LeaveListMapper(leaveMetadataFactory, leaveDateParser, titleFormatter);
                        // The shift and break mappers take only a factory and a date parser.
                        // Unlike the leave mapper, they get no title formatter.
                        factories.MetadataFactory shiftMetadataFactory = new factories.MetadataFactory();
                        DateParser shiftDateParser = new DateParser();
                        calendar.events.ShiftListMapper shiftListMapper = new calendar.events.ShiftListMapper(shiftMetadataFactory, shiftDateParser);
                        factories.MetadataFactory breakMetadataFactory = new factories.MetadataFactory();
                        DateParser breakDateParser = new DateParser();
                        calendar.events.BreakListMapper breakListMapper = new calendar.events.BreakListMapper(breakMetadataFactory, breakDateParser);
                        factories.MetadataFactory availabilityMetadataFactory = new factories.MetadataFactory();
                        // Two separate AvailabilityHelper instances fill the time-formatter and
                        // view-utils slots of AvailabilityMapper, and AvailabilityEventFactory
                        // below gets two more.
                        calendar.AvailabilityHelper availabilityTimeFormatter = new calendar.AvailabilityHelper();
                        calendar.AvailabilityHelper availabilityViewUtils = new calendar.AvailabilityHelper();
                        DateParser availabilityDateParser = new DateParser();
                        AvailabilityTimeParser timeParser = new AvailabilityTimeParser();
                        calendar.events.AvailabilityMapper availabilityMapper = new calendar.events.AvailabilityMapper(availabilityMetadataFactory, availabilityTimeFormatter, availabilityViewUtils, availabilityDateParser, timeParser);
                        factories.MetadataFactory availabilityEventMetadataFactory = new factories.MetadataFactory();
                        calendar.AvailabilityHelper availabilityEventTimeFormatter = new calendar.AvailabilityHelper();
                        calendar.AvailabilityHelper availabilityEventViewUtils = new calendar.AvailabilityHelper();
                        DateParser availabilityEventDateParser = new DateParser();
                        calendar.events.AvailabilityEventFactory availabilityEventFactory = new calendar.events.AvailabilityEventFactory(availabilityEventMetadataFactory, availabilityEventTimeFormatter, availabilityEventViewUtils, availabilityEventDateParser);
                        // The event factory's dependencies mirror AvailabilityMapper's, except
                        // that it has no AvailabilityTimeParser.
                        calendar.events.AvailabilityListMapper availabilityListMapper = new calendar.events.AvailabilityListMapper(availabilityMapper, availabilityEventFactory);
                        // The argument order is leaves, shifts, breaks, then availabilities. All
                        // four are distinct types, so a swap would fail to compile, not misroute.
                        calendar.events.EventAggregator eventAggregator = new calendar.events.EventAggregator(leaveListMapper, shiftListMapper, breakListMapper, availabilityListMapper);
                        app.calendar.CalendarEventService calendarEventService = viewModelComponent.calendarRepository.get();
                        // CalendarUseCaseParams, held as getCalendarEventsUseCase, pairs the event
                        // aggregator with the calendar repository from id 8.
                        calendar.usecase.CalendarUseCaseParams getCalendarEventsUseCase = new calendar.usecase.CalendarUseCaseParams(eventAggregator, calendarEventService);
                        data.repo.InitRepository initRepository = viewModelComponent.createInitRepository();
                        // A fresh InitRepository feeds this view model's TimeZoneProvider, as in
                        // the availability case.
                        timezone.TimeZoneProvider timeZoneProvider = new timezone.TimeZoneProvider(initRepository);
                        com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarHelper eventCalendarHelper = new com.dorvano.gtcalendar.v2.eventcalendar.EventCalendarHelper();
                        AppComponent calendarComponent = viewModelComponent.singletonComponent;
                        // The config chain runs from data store to ConfigLocalDataSource to
                        // DataSourceHolder to DataSourceAdapter. The home and main cases build it
                        // in exactly the same way.
                        DataStore<Preferences> dataStore = AppComponent.provideDataStore(calendarComponent);
                        app.config.datasource.ConfigLocalDataSource configLocalDataSource = new app.config.datasource.ConfigLocalDataSource(dataStore);
                        data.repo.DataSourceHolder dataSourceHolder = new data.repo.DataSourceHolder(configLocalDataSource);
                        domain.DataSourceAdapter dataSourceAdapter = new domain.DataSourceAdapter(dataSourceHolder);
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        // Receives six arguments, ending with the IO dispatcher like most view
                        // models here.
                        app.base2.BaseViewModel viewModel = new EventCalendarViewModel(eventStore, getCalendarEventsUseCase, timeZoneProvider, eventCalendarHelper, dataSourceAdapter, viewModelDispatcher);
                        viewModel.analyticsHelper = calendarComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 8:
                    {
                        // Same shape as the availability repository: the fake receives
                        // CommonUtils, and only the real repository uses the calendar API.
                        calendar.api.CalendarEventApi remoteDataSource = viewModelComponent.calendarApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        app.locale.CommonUtils mockDataReader = new app.locale.CommonUtils();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        return mockServerEnabled ? (T) new calendar.data.fake.FakeCalendarRepo(ioDispatcher, apiCaller, mockDataReader) : (T) new calendar.CalendarRepoImpl(ioDispatcher, remoteDataSource, apiCaller);
                    }
                case 9:
                    {
                        return (T) singletonComponent.createRetrofit().create(calendar.api.CalendarEventApi.class);
                    }
                case 10:
                    {
                        // createHomeMapper() is called twice on purpose, giving the two use
                        // cases independent mappers.
                        app.home.HomeMapper homeMapper = viewModelComponent.createHomeMapper();
                        // Only the first use case reads the home repository. HomeSummaryUseCase
                        // receives just its own mapper.
                        app.home2.HomeDataSource homeDataSource = viewModelComponent.homeRepository.get();
                        home.HomeUseCase getHomeUseCase = new home.HomeUseCase(homeMapper, homeDataSource);
                        app.home.HomeMapper summaryHomeMapper = viewModelComponent.createHomeMapper();
                        home.HomeSummaryUseCase homeSummaryUseCase = new home.HomeSummaryUseCase(summaryHomeMapper);
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        // Same config chain as in the calendar case, ending in the
                        // DataSourceAdapter passed to HomeViewModel.
                        DataStore<Preferences> dataStore = AppComponent.provideDataStore(appComponent);
                        app.config.datasource.ConfigLocalDataSource configLocalDataSource = new app.config.datasource.ConfigLocalDataSource(dataStore);
                        data.repo.DataSourceHolder dataSourceHolder = new data.repo.DataSourceHolder(configLocalDataSource);
                        domain.DataSourceAdapter dataSourceAdapter = new domain.DataSourceAdapter(dataSourceHolder);
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new HomeViewModel(getHomeUseCase, homeSummaryUseCase, dataSourceAdapter, viewModelDispatcher);
                        viewModel.analyticsHelper = appComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 11:
                    {
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        home.api.HomeApi remoteDataSource = viewModelComponent.homeApi.get();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        // Both branches take the same three arguments in the same order, so the
                        // fake home repository also receives the Retrofit API and apiCaller.
                        return mockServerEnabled ? (T) new home.data.FakeHomeRepository(apiCaller, remoteDataSource, ioDispatcher) : (T) new home.repo.HomeRepositoryImpl(apiCaller, remoteDataSource, ioDispatcher);
                    }
                case 12:
                    {
                        return (T) singletonComponent.createRetrofit().create(home.api.HomeApi.class);
                    }
                case 13:
                    {
                        // leaveManagementRepository.get() is called four times. Each use case takes
                        // its own reference.
                        leave.LeaveManagementRepo leavesRepo = viewModelComponent.leaveManagementRepository.get();
                        // Update, cancel, create and detail each hold their own
                        // leaveManagementRepository.get() result. How many distinct objects that
                        // yields is up to that provider.
                        leave2.UpdateLeaveUseCase updateLeaveUseCase = new leave2.UpdateLeaveUseCase(leavesRepo);
                        leave.LeaveTypeMapper leaveTypeMapper = new leave.LeaveTypeMapper();
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        domain.LeaveTypesRepository leaveTypesRepository = AppComponent.provideLeaveTypeRepository(appComponent);
                        // LeaveTypesUseCase reads AppComponent's leave-type repository, not the
                        // leave repository from id 14.
                        leave2.LeaveTypesUseCase getLeaveTypesUseCase = new leave2.LeaveTypesUseCase(leaveTypeMapper, leaveTypesRepository);
                        app.attachments.FileUploadingRepo uploadRepo = viewModelComponent.fileUploadRepository.get();
                        attachments.mapper.AttachmentResponseMapper attachmentResponseMapper = new attachments.mapper.AttachmentResponseMapper();
                        // Uploads go through the file-upload repository from id 16, with a new
                        // AttachmentResponseMapper.
                        fileupload2.UploadAttachmentUseCase uploadAttachmentUseCase = new fileupload2.UploadAttachmentUseCase(uploadRepo, attachmentResponseMapper);
                        // The daily working hours come from init, through their own repository.
                        documents.DailyWorkingHoursRepository dailyWorkingHoursRepository = new documents.DailyWorkingHoursRepository(Dispatchers.getIO(), viewModelComponent.initApi.get(), singletonComponent.apiCaller.get());
                        leave.LeaveManagementRepo cancelRepo = viewModelComponent.leaveManagementRepository.get();
                        leave2.CancelLeaveUseCase cancelLeaveUseCase = new leave2.CancelLeaveUseCase(cancelRepo);
                        leave.LeaveManagementRepo createRepo = viewModelComponent.leaveManagementRepository.get();
                        leave2.CreateLeaveUseCase createLeaveUseCase = new leave2.CreateLeaveUseCase(createRepo);
                        leave.LeaveDetailMapper leaveDetailMapper = new leave.LeaveDetailMapper();
                        leave.LeaveManagementRepo detailRepo = viewModelComponent.leaveManagementRepository.get();
                        leave2.LeaveDetailUseCase getLeaveDetailUseCase = new leave2.LeaveDetailUseCase(leaveDetailMapper, detailRepo);
                        // The working hours are read through their own init mapper chain.
                        shared.UserPreferenceUseCase userPreferenceUseCase = new shared.UserPreferenceUseCase(dailyWorkingHoursRepository, new mapper.InitResponseMapper(new mapper.ConfigResponseMapper(new VersionMapper())));
                        // DateUtils is a Kotlin object, and INSTANCE is its single shared
                        // instance.
                        com.dorvano.gtleavemanagement.leavemanagement.ui.redux.DateUtils dateUtils = com.dorvano.gtleavemanagement.leavemanagement.ui.redux.DateUtils.INSTANCE;
                        // permissionHelper comes from AppComponent. The web-view case reads the
                        // same provider.
                        app.permission.PermissionHelper permissionHelper = singletonComponent.permissionHelper.get();
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        // dailyWorkingHoursRepository goes in twice: inside userPreferenceUseCase
                        // and again as its own argument. Both uses therefore see the same
                        // repository object.
                        app.base2.BaseViewModel viewModel = new LMSViewModel(getLeaveTypesUseCase, createLeaveUseCase, userPreferenceUseCase, uploadAttachmentUseCase, cancelLeaveUseCase, updateLeaveUseCase, getLeaveDetailUseCase, dailyWorkingHoursRepository, dateUtils, permissionHelper, viewModelDispatcher);
                        viewModel.analyticsHelper = appComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 14:
                    {
                        // As in the other repository cases, the leave API is fetched before the
                        // flag check, and only LeaveManagementRepoImpl uses it.
                        leave.api.LeaveApi remoteDataSource = viewModelComponent.leaveManagementApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        app.locale.CommonUtils mockDataReader = new app.locale.CommonUtils();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        return mockServerEnabled ? (T) new leavemanagement.repo.FakeLeaveManagementRepo(ioDispatcher, apiCaller, mockDataReader) : (T) new leavemanagement.repo.LeaveManagementRepoImpl(ioDispatcher, remoteDataSource, apiCaller);
                    }
                case 15:
                    {
                        return (T) singletonComponent.createRetrofit().create(leave.api.LeaveApi.class);
                    }
                case 16:
                    {
                        // Same fake-or-real choice for attachments. The fake gets CommonUtils, and
                        // the real repository gets the AttachmentService API.
                        fileupload.AttachmentService remoteDataSource = viewModelComponent.fileUploadApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        app.locale.CommonUtils mockDataReader = new app.locale.CommonUtils();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        return mockServerEnabled ? (T) new fileuploading.repo.FakeFileUploadingRepo(ioDispatcher, apiCaller, mockDataReader) : (T) new fileuploading.repo.FileUploadingRepoImpl(ioDispatcher, remoteDataSource, apiCaller);
                    }
                case 17:
                    {
                        return (T) singletonComponent.createRetrofit().create(fileupload.AttachmentService.class);
                    }
                case 18:
                    {
                        // Login builds thirteen constructor arguments. The login, session and
                        // token use cases each call loginRepository.get() separately.
                        login.mapping.RoleItemMapper roleItemMapper = new login.mapping.RoleItemMapper();
                        login.mapping.LoginMapper loginMapper = new login.mapping.LoginMapper(roleItemMapper);
                        auth.api.AuthRepository loginRepo = viewModelComponent.loginRepository.get();
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        // deviceRepository is passed as languagePreferences. It is fetched again
                        // below for the token use case.
                        app.repository.DeviceRepository languagePreferences = appComponent.deviceRepository.get();
                        auth.login.usecase.LoginUseCase loginUseCase = new auth.login.usecase.LoginUseCase(loginMapper, loginRepo, languagePreferences);
                        auth.api.AuthRepository userRepo = viewModelComponent.loginRepository.get();
                        auth.login.usecase.SessionUseCase getUserUseCase = new auth.login.usecase.SessionUseCase(userRepo);
                        domain.LeaveTypesRepository leaveTypesRepository = AppComponent.provideLeaveTypeRepository(appComponent);
                        domain.UserUseCase getLanguageUseCase = new domain.UserUseCase(leaveTypesRepository);
                        // This case makes three InitRepository objects: this one, one inside
                        // createInitUseCase below, and fetchInitRepository.
                        data.repo.InitRepository sessionInitRepository = viewModelComponent.createInitRepository();
                        domain.ConfigUseCase checkSessionUseCase = new domain.ConfigUseCase(sessionInitRepository);
                        // createPreferencesHelper() supplies the store that backs RolesUseCase,
                        // held as preferencesUseCase.
                        HrPreferencesStore preferencesStore = appComponent.createPreferencesHelper();
                        domain.RolesUseCase preferencesUseCase = new domain.RolesUseCase(preferencesStore);
                        login.mapping.TokenResultMapper tokenResultMapper = new login.mapping.TokenResultMapper();
                        auth.api.AuthRepository roleRepo = viewModelComponent.loginRepository.get();
                        app.repository.DeviceRepository roleLanguagePreferences = appComponent.deviceRepository.get();
                        auth.login.usecase.GetTokenUseCase selectRoleUseCase = new auth.login.usecase.GetTokenUseCase(tokenResultMapper, roleRepo, roleLanguagePreferences);
                        domain.InitUseCase initUseCase = ViewModelComponent.createInitUseCase(viewModelComponent);
                        app.repository.ChangeLanguageRepository changeLanguageRepo = viewModelComponent.changeLanguageRepository.get();
                        app.language2.ChangeLanguageMapper languageMapper = new app.language2.ChangeLanguageMapper();
                        domain.ChangeLanguageUseCase changeLanguageUseCase = new domain.ChangeLanguageUseCase(changeLanguageRepo, languageMapper);
                        data.repo.InitRepository fetchInitRepository = viewModelComponent.createInitRepository();
                        domain.AppLanguageUseCase fetchInitUseCase = new domain.AppLanguageUseCase(fetchInitRepository);
                        // The notification repository from AppComponent backs DeviceTokenUseCase,
                        // held as registerPushTokenUseCase. The notifications case uses the same
                        // factory method.
                        repository.NotificationsRepository notificationsRepository = AppComponent.provideNotificationRepository(appComponent);
                        devicetoken.DeviceTokenUseCase registerPushTokenUseCase = new devicetoken.DeviceTokenUseCase(notificationsRepository);
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        // Reads the application context directly from AppComponent's
                        // appContextHolder field.
                        Context context = appComponent.appContextHolder.context;
                        app.locale.LocaleManager deviceLocaleManager = appComponent.createLocaleManager();
                        // DeviceRepoImpl is built here rather than from a provider, with its own
                        // locale manager and dispatcher.
                        data.repo.DeviceRepoImpl deviceRepo = new data.repo.DeviceRepoImpl(context, deviceLocaleManager, ioDispatcher);
                        domain.DeviceIdUseCase registerDeviceUseCase = new domain.DeviceIdUseCase(deviceRepo);
                        // This locale manager is separate from the one given to the device repository.
                        // Each createLocaleManager() call is its own lookup.
                        app.locale.LocaleManager localeManager = singletonComponent.createLocaleManager();
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new LoginViewModel(loginUseCase, getUserUseCase, getLanguageUseCase, checkSessionUseCase, preferencesUseCase, selectRoleUseCase, initUseCase, changeLanguageUseCase, fetchInitUseCase, registerPushTokenUseCase, registerDeviceUseCase, localeManager, viewModelDispatcher);
                        viewModel.analyticsHelper = appComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 19:
                    {
                        // The real login repository is the only repository here that also takes
                        // token preferences and the preferences store. Both are fetched even when
                        // the fake is chosen.
                        remote.ApiService remoteDataSource = viewModelComponent.loginApi.get();
                        TokenPreferences tokenLocalDataSource = singletonComponent.tokenPreferences.get();
                        HrPreferencesStore preferencesStore = singletonComponent.createPreferencesHelper();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        app.locale.CommonUtils mockDataReader = new app.locale.CommonUtils();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        return mockServerEnabled ? (T) new app.login.fake.FakeLoginRepo(ioDispatcher, apiCaller, mockDataReader) : (T) new app.auth2.LoginRepoImpl(ioDispatcher, remoteDataSource, tokenLocalDataSource, preferencesStore, apiCaller);
                    }
                case 20:
                    {
                        return (T) singletonComponent.createRetrofit().create(remote.ApiService.class);
                    }
                case 21:
                    {
                        // The main view model takes no dispatcher, unlike most view models
                        // here.
                        DataStore<Preferences> dataStore = AppComponent.provideDataStore(viewModelComponent.singletonComponent);
                        app.config.datasource.ConfigLocalDataSource configLocalDataSource = new app.config.datasource.ConfigLocalDataSource(dataStore);
                        data.repo.DataSourceHolder dataSourceHolder = new data.repo.DataSourceHolder(configLocalDataSource);
                        domain.DataSourceAdapter dataSourceAdapter = new domain.DataSourceAdapter(dataSourceHolder);
                        // Remote config comes from AppComponent's provider. The splash case reads
                        // it as well.
                        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = singletonComponent.remoteConfig.get();
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        TokenPreferences tokenPreferences = appComponent.tokenPreferences.get();
                        // CoreRepository wraps token preferences on the IO dispatcher, and
                        // AccountStore, held as checkAuthUseCase, sits on top. The splash case
                        // builds the same pair.
                        data.repo.CoreRepository authTokenRepository = new data.repo.CoreRepository(tokenPreferences, ioDispatcher);
                        account.AccountStore checkAuthUseCase = new account.AccountStore(authTokenRepository);
                        // The constructor takes only the adapter, remote config and account store.
                        app.base2.BaseViewModel viewModel = new MainViewModel(dataSourceAdapter, remoteConfig, checkAuthUseCase);
                        viewModel.analyticsHelper = appComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 22:
                    {
                        app.notifications.mapper.NotificationListMapper notificationMapper = new app.notifications.mapper.NotificationListMapper();
                        // Two provideNotificationRepository calls feed the list and count use
                        // cases. The two share one instance only if AppComponent returns the same
                        // object.
                        repository.NotificationsRepository notificationsRepository = AppComponent.provideNotificationRepository(viewModelComponent.singletonComponent);
                        notifications.usecase.NotificationsUseCase getNotificationsUseCase = new notifications.usecase.NotificationsUseCase(notificationMapper, notificationsRepository);
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        repository.NotificationsRepository readRepository = AppComponent.provideNotificationRepository(appComponent);
                        app.notifications.mapper.NotificationCountMapper readMapper = new app.notifications.mapper.NotificationCountMapper();
                        // The argument order differs between the two: NotificationCountUseCase
                        // takes repository then mapper, while NotificationsUseCase takes mapper
                        // then repository.
                        notifications.usecase.NotificationCountUseCase unreadCountUseCase = new notifications.usecase.NotificationCountUseCase(readRepository, readMapper);
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new NotificationViewModel(getNotificationsUseCase, unreadCountUseCase, viewModelDispatcher);
                        viewModel.analyticsHelper = appComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 23:
                    {
                        // The UI-side slot mapper chain nests status into slot into day into list,
                        // and is fed the slots repository from id 24.
                        repository.SlotsRepository slotsRepo = viewModelComponent.openSlotsRepository.get();
                        mapper.SlotStatusUiMapper slotStatusMapper = new mapper.SlotStatusUiMapper();
                        mapper.SlotUiMapper slotMapper = new mapper.SlotUiMapper(slotStatusMapper);
                        mapper.SlotDayUiMapper slotDayMapper = new mapper.SlotDayUiMapper(slotMapper);
                        mapper.OpenSlotsListMapper slotsMapper = new mapper.OpenSlotsListMapper(slotDayMapper);
                        // Each slot use case takes its repository first and its mapper second,
                        // matching the warehouse, book and drop use cases below.
                        slots2.OpenSlotsListUseCase getSlotsUseCase = new slots2.OpenSlotsListUseCase(slotsRepo, slotsMapper);
                        repository.WarehouseRepository warehouseRepo = viewModelComponent.warehouseRepository.get();
                        mapper.WarehouseMapper warehouseMapper = new mapper.WarehouseMapper();
                        slots2.WarehouseUseCase getWarehousesUseCase = new slots2.WarehouseUseCase(warehouseRepo, warehouseMapper);
                        // Book and drop each hold their own openSlotsRepository.get() result
                        // alongside a new mapper.
                        repository.SlotsRepository bookSlotsRepo = viewModelComponent.openSlotsRepository.get();
                        mapper.BookSlotsMapper bookSlotMapper = new mapper.BookSlotsMapper();
                        slots2.BookSlotsUseCase bookSlotUseCase = new slots2.BookSlotsUseCase(bookSlotsRepo, bookSlotMapper);
                        repository.SlotsRepository dropSlotsRepo = viewModelComponent.openSlotsRepository.get();
                        mapper.DropSlotsMapper dropSlotMapper = new mapper.DropSlotsMapper();
                        slots2.DropSlotsUseCase dropSlotUseCase = new slots2.DropSlotsUseCase(dropSlotsRepo, dropSlotMapper);
                        com.dorvano.gtshifts.slots.presentation.viewmodel.SlotDayUtils slotDayUtils = new com.dorvano.gtshifts.slots.presentation.viewmodel.SlotDayUtils();
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new OpenSlotsViewModel(getSlotsUseCase, getWarehousesUseCase, bookSlotUseCase, dropSlotUseCase, slotDayUtils, viewModelDispatcher);
                        viewModel.analyticsHelper = viewModelComponent.singletonComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 24:
                    {
                        app.api.SlotsApi remoteDataSource = viewModelComponent.slotsApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        // The data-side chain comes from the slots package. It nests in the same
                        // order as the UI chain in the view-model case, but uses different types.
                        slots.SlotStatusMapper slotStatusMapper = new slots.SlotStatusMapper();
                        slots.SlotMapper slotMapper = new slots.SlotMapper(slotStatusMapper);
                        slots.SlotDayMapper slotDayMapper = new slots.SlotDayMapper(slotMapper);
                        slots.SlotsResponseMapper slotsResponseMapper = new slots.SlotsResponseMapper(slotDayMapper);
                        slots.BookSlotsMapper bookSlotsMapper = new slots.BookSlotsMapper();
                        slots.DropSlotsMapper dropSlotsMapper = new slots.DropSlotsMapper();
                        Object slotsHelper = new Object();
                        factories.MetadataFactory metadataFactory = new factories.MetadataFactory();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        // The fake and real slot repositories take the same eight arguments in the
                        // same order, so the flag changes only the implementation class.
                        return mockServerEnabled ? (T) new app.slots.FakeSlotsRepository(apiCaller, bookSlotsMapper, slotsHelper, dropSlotsMapper, metadataFactory, slotsResponseMapper, remoteDataSource, ioDispatcher)
                                : (T) new app.shifts.SlotsRepositoryImpl(apiCaller, bookSlotsMapper, slotsHelper, dropSlotsMapper, metadataFactory, slotsResponseMapper, remoteDataSource, ioDispatcher);
                    }
                case 25:
                    {
                        return (T) singletonComponent.createRetrofit().create(app.api.SlotsApi.class);
                    }
                case 26:
                    {
                        app.api.WarehouseApi remoteDataSource = viewModelComponent.warehouseApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        slots.WarehouseMapper warehouseMapper = new slots.WarehouseMapper();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        // The warehouse repositories also share one argument list, with a new
                        // slots.WarehouseMapper that is separate from the UI-side mapper in the
                        // open-slots case.
                        return mockServerEnabled ? (T) new app.slots.FakeWarehouseRepository(apiCaller, warehouseMapper, remoteDataSource, ioDispatcher) : (T) new app.shifts.WareHouseRepoImpl(apiCaller, warehouseMapper, remoteDataSource, ioDispatcher);
                    }
                case 27:
                    {
                        return (T) singletonComponent.createRetrofit().create(app.api.WarehouseApi.class);
                    }
                case 28:
                    {
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        // ProfileResponseMapper gets the preferences store from
                        // createPreferencesHelper().
                        HrPreferencesStore preferencesStore = appComponent.createPreferencesHelper();
                        profile.ProfileResponseMapper profileResponseMapper = new profile.ProfileResponseMapper(preferencesStore);
                        appComponent.createLocaleManager();
                        profile.domain.ProfileRepository profileRepo = viewModelComponent.profileRepository.get();
                        profile2.ProfileUseCase profileUseCase = new profile2.ProfileUseCase(profileResponseMapper, profileRepo);
                        // TimeZoneRepository wraps a fresh InitRepository, and createInitUseCase
                        // below makes another one.
                        data.repo.InitRepository initRepository = viewModelComponent.createInitRepository();
                        repository.TimeZoneRepository timeZoneRepository = new repository.TimeZoneRepository(initRepository);
                        mapper.ProfileMapper localeMapper = new mapper.ProfileMapper();
                        // The locale mapper's locale manager is set before the mapper reaches
                        // ProfileViewModel.
                        AppComponent localeComponent = viewModelComponent.singletonComponent;
                        // Assigned as a field after construction and before the mapper is passed
                        // on, as with the home and calendar formatters.
                        localeMapper.localeManager = localeComponent.createLocaleManager();
                        // Logout and switch-role each hold their own loginRepository.get() result
                        // and their own TokenResultMapper.
                        auth.api.AuthRepository logoutRepo = viewModelComponent.loginRepository.get();
                        login.mapping.TokenResultMapper logoutTokenMapper = new login.mapping.TokenResultMapper();
                        auth.login.usecase.LogoutUseCase logoutUseCase = new auth.login.usecase.LogoutUseCase(logoutRepo, logoutTokenMapper);
                        auth.api.AuthRepository switchRoleRepo = viewModelComponent.loginRepository.get();
                        login.mapping.TokenResultMapper switchRoleTokenMapper = new login.mapping.TokenResultMapper();
                        auth.login.usecase.SwitchRoleUseCase switchRoleUseCase = new auth.login.usecase.SwitchRoleUseCase(switchRoleRepo, switchRoleTokenMapper);
                        // The same EventStore provider as the calendar case.
                        calendar.expand.EventStore eventStore = singletonComponent.eventStore.get();
                        domain.InitUseCase initUseCase = ViewModelComponent.createInitUseCase(viewModelComponent);
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        // Takes eight arguments, the last being the IO dispatcher.
                        app.base2.BaseViewModel viewModel = new ProfileViewModel(profileUseCase, timeZoneRepository, localeMapper, logoutUseCase, switchRoleUseCase, eventStore, initUseCase, viewModelDispatcher);
                        viewModel.analyticsHelper = localeComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 29:
                    {
                        profile.api.ProfileApi remoteProfileDataSource = viewModelComponent.profileApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        boolean mockServerEnabled = config.BuildConfig.MOCK_SERVER_ENABLED;
                        // Both branches take apiCaller, the profile API and the dispatcher, in the
                        // same order.
                        return mockServerEnabled ? (T) new profile.data.FakeProfileRepo(apiCaller, remoteProfileDataSource, ioDispatcher) : (T) new profile.repo.ProfileRepositoryImpl(apiCaller, remoteProfileDataSource, ioDispatcher);
                    }
                case 30:
                    {
                        return (T) singletonComponent.createRetrofit().create(profile.api.ProfileApi.class);
                    }
                case 31:
                    {
                        AppComponent appComponent = viewModelComponent.singletonComponent;
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        TokenPreferences tokenPreferences = appComponent.tokenPreferences.get();
                        data.repo.CoreRepository authTokenRepository = new data.repo.CoreRepository(tokenPreferences, ioDispatcher);
                        // Same CoreRepository and AccountStore pair as the main case, built anew
                        // for this view model.
                        account.AccountStore checkAuthUseCase = new account.AccountStore(authTokenRepository);
                        // Three init sources: createInitUseCase builds one repository, and the
                        // session and fetch use cases each get another.
                        domain.InitUseCase initUseCase = ViewModelComponent.createInitUseCase(viewModelComponent);
                        data.repo.InitRepository sessionInitRepository = viewModelComponent.createInitRepository();
                        domain.ConfigUseCase checkSessionUseCase = new domain.ConfigUseCase(sessionInitRepository);
                        data.repo.InitRepository fetchInitRepository = viewModelComponent.createInitRepository();
                        domain.AppLanguageUseCase fetchInitUseCase = new domain.AppLanguageUseCase(fetchInitRepository);
                        com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = singletonComponent.remoteConfig.get();
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new SplashViewModel(checkAuthUseCase, initUseCase, checkSessionUseCase, fetchInitUseCase, remoteConfig, viewModelDispatcher);
                        viewModel.analyticsHelper = viewModelComponent.singletonComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 32:
                    {
                        // The repository from id 33 is not passed to the view model directly. It
                        // reaches it only through the TimesheetRepository adapter built below.
                        timesheet.repo.TimesheetRepo timesheetRepo = viewModelComponent.timesheetRepository.get();
                        app.timesheet.mapper.AssigneeTypeMapper assigneeTypeMapper = new app.timesheet.mapper.AssigneeTypeMapper();
                        app.timesheet.mapper.ApprovalStatusMapper approvalStatusMapper = new app.timesheet.mapper.ApprovalStatusMapper();
                        // TimeRangeMapper and ItemMapper each get their own IsoDateFormatter. The
                        // entry, item and totals mappers each get their own DurationMapper.
                        util.IsoDateFormatter timeRangeFormatter = new util.IsoDateFormatter();
                        app.timesheet.mapper.TimeRangeMapper timeRangeMapper = new app.timesheet.mapper.TimeRangeMapper(timeRangeFormatter);
                        app.timesheet.mapper.DurationMapper entryDurationMapper = new app.timesheet.mapper.DurationMapper();
                        app.timesheet.mapper.PaymentStatusMapper paymentStatusMapper = new app.timesheet.mapper.PaymentStatusMapper();
                        app.timesheet.mapper.TimeEntryMapper timeEntryMapper = new app.timesheet.mapper.TimeEntryMapper(entryDurationMapper, paymentStatusMapper);
                        util.IsoDateFormatter itemFormatter = new util.IsoDateFormatter();
                        app.timesheet.mapper.DurationMapper itemDurationMapper = new app.timesheet.mapper.DurationMapper();
                        app.timesheet.mapper.EntryKindMapper entryKindMapper = new app.timesheet.mapper.EntryKindMapper();
                        app.timesheet.mapper.ItemMapper itemMapper = new app.timesheet.mapper.ItemMapper(assigneeTypeMapper, approvalStatusMapper, timeRangeMapper, timeEntryMapper, itemFormatter, itemDurationMapper, entryKindMapper);
                        app.timesheet.mapper.DurationMapper totalsDurationMapper = new app.timesheet.mapper.DurationMapper();
                        app.timesheet.mapper.TotalsMapper totalsMapper = new app.timesheet.mapper.TotalsMapper(totalsDurationMapper);
                        // ReportMapper nests ItemMapper and TotalsMapper. TimesheetRepository then
                        // pairs the repository with it, and only that adapter reaches the view
                        // model.
                        app.timesheet.mapper.ReportMapper reportMapper = new app.timesheet.mapper.ReportMapper(itemMapper, totalsMapper);
                        timesheet.repo.TimesheetRepository timesheetAdapter = new timesheet.repo.TimesheetRepository(timesheetRepo, reportMapper);
                        // TimesheetHelper is built anew, with no dependencies.
                        com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetHelper timesheetHelper = new com.dorvano.gtshifts.timesheet.presentation.viewmodel.TimesheetHelper();
                        CoroutineDispatcher viewModelDispatcher = Dispatchers.getIO();
                        app.base2.BaseViewModel viewModel = new TimesheetViewModel(timesheetAdapter, timesheetHelper, viewModelDispatcher);
                        viewModel.analyticsHelper = viewModelComponent.singletonComponent.analyticsHelper.get();
                        return (T) viewModel;
                    }
                case 33:
                    {
                        timesheet3.TimesheetApi remoteDataSource = viewModelComponent.timesheetApi.get();
                        network.response.ApiCaller apiCaller = singletonComponent.apiCaller.get();
                        // The data-side mapper chain runs from PaymentStatusMapper into
                        // TimesheetEntryMapper, then TimesheetItemMapper, then
                        // TimesheetResponseMapper.
                        app.mapping.CourierRoleMapper courierRoleMapper = new app.mapping.CourierRoleMapper();
                        app.mapping.ApprovalStatusMapper approvalStatusMapper = new app.mapping.ApprovalStatusMapper();
                        app.mapping.LabelPairMapper labelPairMapper = new app.mapping.LabelPairMapper();
                        app.mapping.PaymentStatusMapper paymentStatusMapper = new app.mapping.PaymentStatusMapper();
                        // This is the data-side timesheet mapper chain. It uses the
                        // app.mapping status mappers, not the app.timesheet.mapper ones used
                        // for the view model.
                        app.mapping.TimesheetEntryMapper timesheetEntryMapper = new app.mapping.TimesheetEntryMapper(paymentStatusMapper);
                        app.mapping.TimesheetItemMapper timesheetItemMapper = new app.mapping.TimesheetItemMapper(courierRoleMapper, approvalStatusMapper, labelPairMapper, timesheetEntryMapper);
                        app.mapping.TimesheetResponseMapper timesheetResponseMapper = new app.mapping.TimesheetResponseMapper(timesheetItemMapper);
                        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                        // The timesheet has no mock repository.
                        return (T) new timesheet.repo.TimesheetRepoImpl(ioDispatcher, remoteDataSource, apiCaller, timesheetResponseMapper);
                    }
                case 34:
                    {
                        return (T) singletonComponent.createRetrofit().create(timesheet3.TimesheetApi.class);
                    }
                case 35:
                    {
                        // Unlike the other view model cases, no analyticsHelper is assigned here
                        // and no dispatcher is passed.
                        app.permission.PermissionHelper permissionHelper = singletonComponent.permissionHelper.get();
                        // The constructor takes only the permission helper from AppComponent.
                        return (T) new WebViewViewModel(permissionHelper);
                    }
                default:
                    // Reached only for an id outside 0 to 35. Throwing AssertionError with the id
                    // reports the bad value instead of returning null.
                    throw new AssertionError(switchId);
            }
        }
    }
}

/*
 * Builds the application's object graph by hand. Each provider field wraps a SwitchingProvider
 * whose integer id selects one case in get(), and DoubleCheck or SingleCheck wrappers turn those
 * cases into per-component singletons. Bindings reach one another through the component's fields,
 * so asking for ApiCaller also builds the result mapper, the error mapper and the analytics
 * tracker, and asking for the HTTP client opens token preferences and the shared preferences
 * DataStore. The static provide methods and the create methods build fresh objects on every call,
 * including a new Retrofit per repository. injectApplication hands the two worker creators to the
 * application's worker factory.
 */
package app.di;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import analytics.AnalyticsTracker;

import app.config.datasource.HrPreferencesStore;
import app.config.datasource.TokenPreferences;
import app.datastore.DataStoreHolder;
import app.datastore.DataStoreProvider;
import app.leave.datastore.LeaveTypesLocalDataStore;
import app.leave.datastore.LeaveTypesService;
import app.locale.CommonUtils;
import app.locale.LocaleManager;
import app.locale.Logger;
import app.network.DeviceHeaderInterceptor;
import app.network.LanguageInterceptor;
import app.network.TokenInterceptor;
import app.notifications.FakeNotificationsRepository;
import app.notifications2.NotificationApi;
import app.permission.PermissionHelper;
import app.repository.DeviceRepository;
import app.util.ViewUtils;

import calendar.events.TitleFormatter;
import calendar.expand.EventStore;

import com.dorvano.hr.R;
import com.dorvano.hr.core.HRApplication;
import com.dorvano.hr.worker.AppUpdateWorker;
import com.dorvano.hr.worker.RemoteConfigFetchWorker;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.ToNumberPolicy;

import config.BuildConfig;

import appcontext.ContextHolder;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.SingleCheck;

import data.repo.CoreRepository;
import data.repo.DeviceRepoImpl;
import data.repo.FakeLeaveTypeRepo;
import data.repo.LeaveTypesRepoImpl;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import domain.LeaveTypesRepository;

import mapper.BaseResultMapper;
import mapper.ErrorMessageMapper;

import network.response.ApiCaller;

import notification2.NotificationHelper;

import notifications.repo.NotificationsRepositoryImpl;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import preferences.PreferencesStore;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import storage.AnnotationExclusionStrategy;
import storage.AppDataStore;

/**
 * Application-level component. Each binding is a SwitchingProvider keyed by an integer id, and get()
 * on that id builds the value. Bindings wrapped in DoubleCheck are built at most once per
 * component.
 */
public final class AppComponent extends AbstractHiltComponentBase {

    /**
     * Supplies the Context that most bindings use. Providers read its context field only when
     * get() runs, and several cases reject a null context through requireNonNullProvision.
     */
    public final ContextHolder appContextHolder;
    public Provider<TokenPreferences> tokenPreferences;
    public Provider<ErrorMessageMapper> errorMessageMapper;
    public Provider<BaseResultMapper> resultModelMapper;
    public Provider<ApiCaller> apiCaller;
    public Provider<PermissionHelper> permissionHelper;
    public Provider<EventStore> eventStore;
    /**
     * Typed as Logger, but case 4 fills it with an AnalyticsTracker wrapping FirebaseAnalytics,
     * and ApiCaller receives this instance.
     */
    public Provider<Logger> analyticsHelper;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Gson> gson;
    public Provider<DeviceRepository> deviceRepository;
    /**
     * Typed Object because cases 0 and 2 return anonymous WorkerAssistedFactory instances;
     * injectApplication puts both into the worker map.
     */
    public Provider<Object> appUpdateWorkerFactory;
    public Provider<Object> remoteConfigWorkerFactory;
    public Provider<AppUpdateManager> appUpdateManager;
    public Provider<FirebaseRemoteConfig> remoteConfig;

    /**
     * Providers read appContextHolder only when get() runs, so assigning it last is fine. That
     * holds only while nothing calls get() inside this constructor. The ids passed here must match
     * the cases in SwitchingProvider.get().
     */
    public AppComponent(final ContextHolder appContextHolder) {
        // Ids 0 and 2 create worker factories, 1 and 3 the Play update manager and remote config,
        // 4 to 7 the analytics and API-result chain, 8 to 10 the HTTP stack, and 11 to 13 the
        // calendar, permission and device helpers.
        this.appUpdateManager = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
        // SwitchingProvider is neither a SingleCheck nor a DoubleCheck, so both worker creators
        // always end up in a new SingleCheck rather than in DoubleCheck.
        this.appUpdateWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 0));
        this.remoteConfig = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
        this.remoteConfigWorkerFactory = SingleCheck.provider(new SwitchingProvider<>(this, 2));
        this.analyticsHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
        this.errorMessageMapper = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
        this.resultModelMapper = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
        // ApiCaller (id 5) needs resultModelMapper (id 6), which needs errorMessageMapper (id 7).
        // Because get() is lazy, the order of these assignments does not matter as long as every
        // field is set before the first get().
        this.apiCaller = DoubleCheck.provider(new SwitchingProvider<>(this, 5));
        this.tokenPreferences = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
        // On first use, okHttpClient (id 8) reads tokenPreferences (id 9), which in turn opens the
        // shared DataStore through provideDataStore.
        this.okHttpClient = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
        this.gson = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
        this.eventStore = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
        this.permissionHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
        this.deviceRepository = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
        this.appContextHolder = appContextHolder;
    }

    /**
     * Returns the single process-wide preferences DataStore held in AppDataStore.dataStore and
     * creates it on the first call by double-checked locking. A non-null cachedStore is returned
     * without locking; otherwise the check repeats under dataStore.lock, so two racing callers
     * create the store only once.
     */
    public static DataStore<Preferences> provideDataStore(final AppComponent obj) {
        final Context context = obj.appContextHolder.context;
        ViewUtils.requireNonNullProvision(context);
        final DataStoreHolder dataStore = AppDataStore.dataStore;
        DataStore<Preferences> cachedStore = dataStore.cachedStore;
        if (cachedStore == null) {
            synchronized (dataStore.lock) {
                if (dataStore.cachedStore == null) {
                    // The store is built against the application context, and the same context
                    // goes to the migrations producer and to DataStoreProvider.
                    final Context applicationContext = context.getApplicationContext();
                    final Function1<Context, List<DataMigration<Preferences>>> producer = dataStore.produceMigrations;
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    final List<DataMigration<Preferences>> list = producer.invoke(applicationContext);
                    final CoroutineScope scope = dataStore.scope;
                    final DataStoreProvider keyValueFileProvider = new DataStoreProvider(applicationContext, dataStore);
                    Intrinsics.checkNotNullParameter(list, "migrations");
                    Intrinsics.checkNotNullParameter(scope, "scope");
                    // PreferenceDataStoreFactory receives a null corruption handler, the produced
                    // migrations, the holder's coroutine scope, and DataStoreProvider as the
                    // function that produces the backing file.
                    dataStore.cachedStore = PreferenceDataStoreFactory.INSTANCE.create(null, list, scope, keyValueFileProvider);
                }
                // Reading the field again under the lock also covers a thread that lost the race
                // and found the store already built.
                cachedStore = dataStore.cachedStore;
                Intrinsics.checkNotNull(cachedStore);
            }
        }
        return cachedStore;
    }

    /**
     * Each call builds a new Retrofit, a LeaveTypesService on it, and a local store over the
     * user-preferences DataStore, then returns a new repository; nothing here is cached.
     */
    public static LeaveTypesRepository provideLeaveTypeRepository(final AppComponent appComponent) {
        final LeaveTypesService leaveDataSource = appComponent.createRetrofit().create(LeaveTypesService.class);
        final Context context = appComponent.appContextHolder.context;
        ViewUtils.requireNonNullProvision(context);
        // Built once by PreferencesStore's delegate, with its own serializer.
        final DataStore cachedStore = PreferencesStore.INSTANCE.getUserPreferencesStore(context);
        final LeaveTypesLocalDataStore leaveTypesLocalDataStore = new LeaveTypesLocalDataStore(cachedStore);
        final ApiCaller apiCaller = appComponent.apiCaller.get();
        final CommonUtils commonUtils = new CommonUtils();
        final CoroutineDispatcher io = Dispatchers.getIO();
        ViewUtils.requireNonNullProvision(io);
        Intrinsics.checkNotNullParameter(apiCaller, "apiCaller");
        // When the mock server build flag is on, FakeLeaveTypeRepo is returned, and it takes only
        // the IO dispatcher, ApiCaller and CommonUtils.
        if (BuildConfig.MOCK_SERVER_ENABLED) {
            return new FakeLeaveTypeRepo(io, apiCaller, commonUtils);
        }
        return new LeaveTypesRepoImpl(io, leaveDataSource, leaveTypesLocalDataStore, apiCaller);
    }

    /**
     * Follows the leave-types pattern: a fresh Retrofit and NotificationApi per call, a
     * CoreRepository over the singleton TokenPreferences, and the fake repository when the mock
     * server flag is set.
     */
    public static repository.NotificationsRepository provideNotificationRepository(final AppComponent appComponent) {
        final NotificationApi notificationApi = appComponent.createRetrofit().create(NotificationApi.class);
        final ApiCaller apiCaller = appComponent.apiCaller.get();
        final CoroutineDispatcher io = Dispatchers.getIO();
        ViewUtils.requireNonNullProvision(io);
        final CoreRepository coreRepository = new CoreRepository(appComponent.tokenPreferences.get(), io);
        final CommonUtils commonUtils = new CommonUtils();
        Intrinsics.checkNotNullParameter(apiCaller, "apiCaller");
        if (BuildConfig.MOCK_SERVER_ENABLED) {
            return new FakeNotificationsRepository(io, apiCaller, commonUtils);
        }
        return new NotificationsRepositoryImpl(io, notificationApi, coreRepository, apiCaller);
    }

    /**
     * Returns a new builder on every call, each constructed with this component.
     */
    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder(this);
    }

    @Override
    public final ActivityRetainedComponentBuilderImpl retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilderImpl(this);
    }

    /**
     * Not memoized: each call creates a new LocaleManager, so the HTTP client, the event store and
     * the device repository each hold their own.
     */
    public final LocaleManager createLocaleManager() {
        final Context context = this.appContextHolder.context;
        ViewUtils.requireNonNullProvision(context);
        return new LocaleManager(context);
    }

    /**
     * Also built anew on each call; createRetrofit uses it only to read the base-URL preference.
     */
    public final HrPreferencesStore createPreferencesHelper() {
        final Context context = this.appContextHolder.context;
        ViewUtils.requireNonNullProvision(context);
        return new HrPreferencesStore(context);
    }

    // The base URL may be overridden in preferences; otherwise the default gateway is used.
    public final Retrofit createRetrofit() {
        final HrPreferencesStore preferencesHelper = this.createPreferencesHelper();
        final OkHttpClient okHttpClient = this.okHttpClient.get();
        final Gson gson = this.gson.get();
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(gson, "gson");
        // The requested type is fixed to String, so in the chain below only the getString branch
        // matches, reading KeyBaseUrl with a null default.
        final KClass<String> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(String.class);
        String s;
        if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            s = (String)(Object)preferencesHelper.preferences.getBoolean("KeyBaseUrl", false);
        }
        else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(String.class))) {
            s = preferencesHelper.preferences.getString("KeyBaseUrl", (String)null);
        }
        else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            s = (String)(Object)preferencesHelper.preferences.getInt("KeyBaseUrl", 0);
        }
        else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            s = (String)(Object)preferencesHelper.preferences.getFloat("KeyBaseUrl", 0.0f);
        }
        else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
            s = (String)(Object)preferencesHelper.preferences.getLong("KeyBaseUrl", 0L);
        }
        else if (Intrinsics.areEqual(orCreateKotlinClass, Reflection.getOrCreateKotlinClass(Set.class))) {
            s = (String)(Object)preferencesHelper.preferences.getStringSet("KeyBaseUrl", (Set)null);
        }
        else {
            s = null;
        }
        String baseUrl = s;
        // A null preference falls back to the built-in gateway address.
        if (s == null) {
            baseUrl = "https://api-gateway.example/";
        }
        final Retrofit.Builder addConverterFactory = new Retrofit.Builder().client(okHttpClient).addConverterFactory(GsonConverterFactory.create(gson));
        // Retrofit.Builder.baseUrl throws for a value it cannot use, for example a URL whose path
        // does not end in a slash. The catch then retries with the built-in gateway, so a bad
        // stored value does not break client creation.
        try {
            addConverterFactory.baseUrl(baseUrl);
        }
        catch (Exception ex) {
            addConverterFactory.baseUrl("https://api-gateway.example/");
        }
        final Retrofit build = addConverterFactory.build();
        Intrinsics.checkNotNullExpressionValue(build, "retrofit.build()");
        return build;
    }

    /**
     * The keys must be the workers' fully qualified class names, because the Hilt worker factory
     * looks up the class name that WorkManager asks it to create. A worker whose name is missing
     * here is not found in this map.
     */
    @Override
    public final void injectApplication(final HRApplication hrApplication) {
        final MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
        mapBuilder.put("com.dorvano.hr.worker.AppUpdateWorker", this.appUpdateWorkerFactory);
        mapBuilder.put("com.dorvano.hr.worker.RemoteConfigFetchWorker", this.remoteConfigWorkerFactory);
        final Map unmodifiableMap = mapBuilder.build();
        hrApplication.workerFactory = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(unmodifiableMap);
    }

    /**
     * Dispatches on providerId, and each get() builds a new instance for that id. Only the
     * DoubleCheck or SingleCheck wrapper set up in the constructor makes a binding a singleton.
     * Ids outside 0 to 13 reach the default branch and throw AssertionError.
     */
    public static final class SwitchingProvider<T> implements Provider<T>
    {
        public final AppComponent component;
        public final int providerId;

        public SwitchingProvider(final AppComponent component, final int providerId) {
            this.component = component;
            this.providerId = providerId;
        }

        @Override
        public final T get() {
            switch (this.providerId) {
                default: {
                    throw new AssertionError(this.providerId);
                }
                case 13: {
                    // Each device repository gets a fresh LocaleManager, and both the context and
                    // the IO dispatcher must be non-null.
                    final Context context = this.component.appContextHolder.context;
                    ViewUtils.requireNonNullProvision(context);
                    final CoroutineDispatcher io = Dispatchers.getIO();
                    ViewUtils.requireNonNullProvision(io);
                    return (T)new DeviceRepoImpl(context, this.component.createLocaleManager(), io);
                }
                case 12: {
                    return (T)new PermissionHelper(this.component.appContextHolder.context);
                }
                case 11: {
                    // The formatter's localeProvider is set before EventStore receives it, so
                    // EventStore is never handed a formatter without a locale source.
                    final AppComponent component = this.component;
                    final TitleFormatter titleFormatter = new TitleFormatter();
                    titleFormatter.localeProvider = component.createLocaleManager();
                    return (T)new EventStore(titleFormatter);
                }
                // Gson is built with the app's AnnotationExclusionStrategy added to a copy of the
                // default excluder's strategies.
                case 10: {
                    // Worked example: a JSON 3 read into an Object field becomes Double 3.0, and
                    // read into a Number field it becomes a LazilyParsedNumber. Longs are written
                    // as JSON numbers, field names keep their Java spelling, and the exclusion
                    // strategy applies only to serialization.
                    final LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
                    final FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
                    final ToNumberPolicy objectToNumber = ToNumberPolicy.DOUBLE;
                    final ToNumberPolicy numberToNumber = ToNumberPolicy.LAZILY_PARSED_NUMBER;
                    final AnnotationExclusionStrategy exclusionStrategy = new AnnotationExclusionStrategy();
                    return (T)new GsonBuilder().setLongSerializationPolicy(longPolicy).setFieldNamingPolicy(namingPolicy).setObjectToNumberStrategy(objectToNumber).setNumberToNumberStrategy(numberToNumber).addSerializationExclusionStrategy(exclusionStrategy).create();
                }
                case 9: {
                    // Tokens are stored in the shared preferences DataStore, which
                    // provideDataStore creates once per process.
                    final DataStore<Preferences> provideDataStore = AppComponent.provideDataStore(this.component);
                    return (T)new TokenPreferences(provideDataStore);
                }
                case 8: {
                    // Asking for tokenPreferences here builds id 9 first if it has not run yet.
                    final TokenPreferences tokenPreferences = this.component.tokenPreferences.get();
                    final CoroutineDispatcher io = Dispatchers.getIO();
                    ViewUtils.requireNonNullProvision(io);
                    final TokenInterceptor tokenInterceptor = new TokenInterceptor(tokenPreferences, io);
                    final LocaleManager localeManager = this.component.createLocaleManager();
                    final LanguageInterceptor languageInterceptor = new LanguageInterceptor(localeManager, io);
                    final DeviceHeaderInterceptor deviceHeaderInterceptor = new DeviceHeaderInterceptor();
                    final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Interceptors run in the order they are added, so the token, language and
                    // device interceptors all act before the logging interceptor sees the request;
                    // at Level.NONE it logs nothing.
                    builder.addInterceptor(tokenInterceptor);
                    builder.addInterceptor(languageInterceptor);
                    builder.addInterceptor(deviceHeaderInterceptor);
                    final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
                    builder.addInterceptor(loggingInterceptor);
                    return (T)builder.build();
                }
                case 7: {
                    return (T)new ErrorMessageMapper();
                }
                case 6: {
                    // Reuses the singleton ErrorMessageMapper from id 7.
                    return (T)new BaseResultMapper(this.component.errorMessageMapper.get());
                }
                case 5: {
                    // The repository factories above share this single ApiCaller, since the field
                    // is wrapped in DoubleCheck.
                    return (T)new ApiCaller(this.component.resultModelMapper.get(), this.component.analyticsHelper.get());
                }
                case 4: {
                    final Context context = this.component.appContextHolder.context;
                    ViewUtils.requireNonNullProvision(context);
                    final FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
                    Intrinsics.checkNotNullExpressionValue(instance, "getInstance(\n                context\n            )");
                    return (T)new AnalyticsTracker(instance);
                }
                case 3: {
                    final FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                    Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
                    final FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
                    // 900 seconds means at least 15 minutes between remote fetches. The settings
                    // call is not awaited before the defaults below are set.
                    settingsBuilder.setMinimumFetchIntervalInSeconds(900L);
                    final FirebaseRemoteConfigSettings settings = settingsBuilder.build();
                    remoteConfig.setConfigSettingsAsync(settings);
                    final Context context = this.component.appContextHolder.context;
                    final HashMap hashMap = new HashMap<>();
                    // Reads the bundled key/value defaults from res/xml/remote_config_defaults.
                    parseDefaults: {
                        Exception parseError;
                        try {
                            final Resources resources = context.getResources();
                            if (resources == null) {
                                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                                break parseDefaults;
                            }
                            final XmlPullParser xml = resources.getXml(R.xml.remote_config_defaults);
                            int eventType = xml.getEventType();
                            String tagName = null;
                            String key = null;
                            String value = null;
                            // The event codes are XmlPullParser's constants: 1 END_DOCUMENT, 2
                            // START_TAG, 3 END_TAG and 4 TEXT. Trace for an entry with key a and
                            // value b: START key sets tagName, TEXT stores a as the key, END key
                            // clears tagName, the value tag stores b the same way, and END entry
                            // puts a mapped to b and clears both.
                            for (; eventType != 1; eventType = xml.next()) {
                                if (eventType == 2) {
                                    tagName = xml.getName();
                                } else if (eventType == 3) {
                                    if (xml.getName().equals("entry")) {
                                        // An entry lacking either tag is logged and dropped; a
                                        // repeated key overwrites the earlier value in the map.
                                        if (key != null && value != null) {
                                            hashMap.put(key, value);
                                        } else {
                                            Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                        }
                                        key = null;
                                        value = null;
                                    }
                                    // Clearing tagName at every end tag keeps text between tags
                                    // from being taken as a key or a value.
                                    tagName = null;
                                } else if (eventType == 4 && tagName != null) {
                                    switch (tagName) {
                                        case "key":
                                            key = xml.getText();
                                            break;
                                        case "value":
                                            value = xml.getText();
                                            break;
                                        default:
                                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                            break;
                                    }
                                }
                            }
                            // Normal completion jumps past the error log below.
                            break parseDefaults;
                        }
                        catch (XmlPullParserException ex) {
                            parseError = ex;
                        }
                        catch (IOException ex) {
                            parseError = ex;
                        }
                        // Reached only after a parse or read failure; entries collected before the
                        // failure stay in the map.
                        Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", parseError);
                    }
                    // Defaults are applied even when parsing failed or no resources were found, so
                    // the map may be partial or empty.
                    remoteConfig.setDefaultsAsync(hashMap);
                    return (T)remoteConfig;
                }
                case 2: {
                    return (T)new WorkerAssistedFactory<ListenableWorker>() {
                        @Override
                        public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                            // Each created worker gets the singleton remote config from id 3,
                            // which is built on first use.
                            return new RemoteConfigFetchWorker(context, workerParameters, SwitchingProvider.this.component.remoteConfig.get());
                        }
                    };
                }
                case 1: {
                    final Context context = this.component.appContextHolder.context;
                    ViewUtils.requireNonNullProvision(context);
                    // The factory keeps one manager per process, shared by all components.
                    final AppUpdateManager manager = AppUpdateManagerFactory.create(context);
                    Intrinsics.checkNotNullExpressionValue(manager, "create(context)");
                    return (T)manager;
                }
                case 0: {
                    return (T)new WorkerAssistedFactory<ListenableWorker>() {
                        @Override
                        public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
                            final SwitchingProvider<T> outer = SwitchingProvider.this;
                            // The update manager is the singleton from id 1, but a new
                            // NotificationHelper is made for each worker, from the application
                            // context rather than the worker's own context.
                            final AppUpdateManager appUpdateManager = outer.component.appUpdateManager.get();
                            final Context appContext = outer.component.appContextHolder.context;
                            ViewUtils.requireNonNullProvision(appContext);
                            final NotificationHelper notificationHelper = new NotificationHelper(appContext);
                            return new AppUpdateWorker(context, workerParameters, appUpdateManager, notificationHelper);
                        }
                    };
                }
            }
        }
    }
}

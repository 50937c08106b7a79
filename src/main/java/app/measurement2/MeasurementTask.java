/*
 * Runnable whose taskType picks one of three jobs on the objects passed as target and secondary.
 * Type 0 starts up a MeasurementComponent: it builds and initializes its subcomponents, applies
 * default consent from the config or the InitParams bundle, registers receivers and listeners,
 * reconciles stored app ids with current ones, and queues the first service work. It ends by
 * setting preferences.startupComplete. Type 1 looks up the stored session id and hands it, or
 * null, to the o1_2 object in secondary. Any other type reports whether the dynamite service's
 * component has data collection enabled.
 */
package app.measurement2;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.t_2;
import com.google.android.gms.internal.consent_sdk.k_2;
import com.google.android.gms.internal.measurement.dc_2;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.zzdt;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.b_2;
import com.google.android.gms.measurement.internal.c_2;
import com.google.android.gms.measurement.internal.e_2;
import com.google.android.gms.measurement.internal.zzjb;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzp;
import com.google.android.gms.measurement.internal.zzr;

import compat.ReceiverCompat;
import tasks.IndexedTask;
import util.PackageChecker;

import java.util.EnumMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MeasurementTask implements Runnable {
    /**
     * Selects the branch in run: 0 for startup, 1 for the session id lookup, and any other value
     * for the data collection query.
     */
    public final int taskType;
    /**
     * Cast in run to whatever the chosen branch expects, so a mismatch with taskType only fails as
     * a ClassCastException when the task runs.
     */
    public final Object secondary;
    public final Object target;

    /**
     * Arguments arrive as type, target, secondary; no checks are made here.
     */
    public MeasurementTask(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.secondary = obj2;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                MeasurementComponent component = (MeasurementComponent) this.target;
                InitParams params = (InitParams) this.secondary;
                ServiceRegistry serviceRegistry = component.serviceRegistry;
                // The registry checks run before any subcomponent is created, so a failure there
                // leaves component untouched.
                MeasurementComponent.verifyStarted(serviceRegistry);
                serviceRegistry.checkThread();
                // Each new subcomponent is initialized before it is stored on component, so later
                // steps that read coreComponent, appInfo, diagnosticsLogger or eventService see
                // initialized objects.
                CoreComponent coreComponent = new CoreComponent(component);
                coreComponent.initialize();
                component.coreComponent = coreComponent;
                long j = params.initTime;
                c_2 appInfo = new c_2(component, j);
                appInfo.o();
                component.appInfo = appInfo;
                DiagnosticsLogger diagnosticsLogger = new DiagnosticsLogger(component);
                diagnosticsLogger.initialize();
                component.diagnosticsLogger = diagnosticsLogger;
                MeasurementEventService measurementEventService = new MeasurementEventService(component);
                measurementEventService.initialize();
                component.eventService = measurementEventService;
                EventFactory eventFactory = component.eventFactory;
                // The initialized flag makes this one-shot per EventFactory: running a second
                // type-0 task on the same component throws here. The owner's counter is bumped so
                // the count check further down can compare it with componentCount.
                if (eventFactory.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                eventFactory.performInitialization();
                ((MeasurementComponent) eventFactory.owner).initializedComponents.incrementAndGet();
                eventFactory.initialized = true;
                PreferenceStorage preferenceStorage = component.preferences;
                // Same check, count and mark sequence as for eventFactory, counted toward
                // initializedComponents.
                if (preferenceStorage.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferenceStorage.performInitialization();
                ((MeasurementComponent) preferenceStorage.owner).initializedComponents.incrementAndGet();
                preferenceStorage.initialized = true;
                c_2 currentAppInfo = component.appInfo;
                // Same check, count and mark sequence again, applied to currentAppInfo.
                if (currentAppInfo.c) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                currentAppInfo.t();
                ((MeasurementComponent) currentAppInfo.b).initializedComponents.incrementAndGet();
                currentAppInfo.c = true;
                MeasurementLogger logger = component.logger;
                MeasurementComponent.verifyStarted(logger);
                Long valueOf = 102001L;
                LogWriter infoLog = logger.info;
                infoLog.logValue(valueOf, "App measurement initialized, version");
                MeasurementComponent.verifyStarted(logger);
                infoLog.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String q = appInfo.q();
                // Only when no debugOverride is set: if the value q matches config.debugPackage,
                // the log tells how to turn fast debug logging off, otherwise how to turn it on
                // for q.
                if (TextUtils.isEmpty(component.debugOverride)) {
                    if (eventFactory.matchesDebugApp(q, component.config.debugPackage)) {
                        MeasurementComponent.verifyStarted(logger);
                        infoLog.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementComponent.verifyStarted(logger);
                        infoLog.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + q);
                    }
                }
                MeasurementComponent.verifyStarted(logger);
                logger.debug.log("Debug-level message logging enabled");
                // componentCount is compared with the number of components that incremented
                // initializedComponents; a mismatch is only logged, and startup still goes on and
                // marks the component initialized.
                int i = component.componentCount;
                AtomicInteger atomicInteger = component.initializedComponents;
                if (i != atomicInteger.get()) {
                    MeasurementComponent.verifyStarted(logger);
                    Integer valueOf2 = Integer.valueOf(i);
                    Integer valueOf3 = Integer.valueOf(atomicInteger.get());
                    logger.error.logValues(valueOf2, "Not all components initialized", valueOf3);
                }
                component.initialized = true;
                // dynamiteConfig may be null; each use below checks it before reading its bundle.
                zzdt dynamiteConfig = params.dynamiteConfig;
                ServiceRegistry serviceRegistry2 = component.serviceRegistry;
                MeasurementComponent.verifyStarted(serviceRegistry2);
                serviceRegistry2.checkThread();
                dc_2.a();
                EventFactory eventFactory2 = component.eventFactory;
                MeasurementConfig config = component.config;
                // The trigger receiver is registered only when both the ENABLE_TRIGGERS flag and
                // the factory's own trigger support check are true.
                if (config.isEnabled(null, FlagRegistry.ENABLE_TRIGGERS)) {
                    MeasurementComponent.verifyConfigured(eventFactory2);
                    if (eventFactory2.isTriggerSupportEnabled()) {
                        eventFactory2.checkThread();
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                        MeasurementComponent factoryOwner = (MeasurementComponent) eventFactory2.owner;
                        zzr zzr = new zzr(factoryOwner);
                        ReceiverCompat.registerReceiver(eventFactory2.zza(), zzr, intentFilter, 2);
                        eventFactory2.zzj().debug.log("Registered app receiver");
                    }
                }
                PreferenceStorage preferences = component.preferences;
                MeasurementComponent.verifyConfigured(preferences);
                // storedConsent is the persisted consent; its b value, held as i2, is compared
                // below to decide whether the appInfo.r() fallback applies.
                zzjc storedConsent = preferences.getConsentSettings();
                m9_2.a();
                zzjc.zza analyticsStorage = zzjc.zza.ANALYTICS_STORAGE;
                zzjb uninitialized = zzjb.UNINITIALIZED;
                long j2 = component.startTime;
                e_2 consentManager = component.consentManager;
                int i2 = storedConsent.b;
                Flag<Boolean> manifestConsentFlag = FlagRegistry.MANIFEST_CONSENT_ENUMS;
                zzjc consent = null;
                // Two parallel ways to read manifest defaults: with MANIFEST_CONSENT_ENUMS on,
                // each setting is a zzjb that may be UNINITIALIZED; otherwise a Boolean that may
                // be null. Both branches then try the same three sources in the same order.
                if (config.isEnabled(null, manifestConsentFlag)) {
                    zzjb adStorage = config.getConsentValue("google_analytics_default_allow_ad_storage", false);
                    zzjb analyticsStorageValue = config.getConsentValue("google_analytics_default_allow_analytics_storage", false);
                    // First choice: a manifest default exists for ad or analytics storage and the
                    // stored consent may be replaced by source -10; consent then holds it and is
                    // applied after the branch.
                    if ((adStorage != uninitialized || analyticsStorageValue != uninitialized) && preferences.canUpdateConsent(-10)) {
                        EnumMap enumMap = new EnumMap<>(zzjc.zza.class);
                        enumMap.put(zzjc.zza.AD_STORAGE, adStorage);
                        enumMap.put(analyticsStorage, analyticsStorageValue);
                        consent = new zzjc(enumMap, -10);
                    } else if (!TextUtils.isEmpty(component.getAppInfo().r()) && (i2 == 0 || i2 == 30 || i2 == 10 || i2 == 30 || i2 == 30 || i2 == 40)) {
                        MeasurementComponent.verifyInitialized(consentManager);
                        consentManager.v(new zzjc(null, null, -10), j2, false);
                    } else if (TextUtils.isEmpty(component.getAppInfo().r()) && dynamiteConfig != null && dynamiteConfig.i != null && preferences.canUpdateConsent(30)) {
                        consent = zzjc.e(30, dynamiteConfig.i);
                        if (!consent.t()) {
                            consent = null;
                        }
                    }
                } else {
                    // Same three choices with Boolean defaults; the zzjc constructor gets the ad
                    // storage value first and the analytics storage value second.
                    Boolean s = config.getBoolean("google_analytics_default_allow_ad_storage");
                    Boolean s2 = config.getBoolean("google_analytics_default_allow_analytics_storage");
                    if ((s != null || s2 != null) && preferences.canUpdateConsent(-10)) {
                        consent = new zzjc(s, s2, -10);
                    } else if (!TextUtils.isEmpty(component.getAppInfo().r()) && (i2 == 0 || i2 == 30 || i2 == 10 || i2 == 30 || i2 == 30 || i2 == 40)) {
                        MeasurementComponent.verifyInitialized(consentManager);
                        consentManager.v(new zzjc(null, null, -10), j2, false);
                    } else if (TextUtils.isEmpty(component.getAppInfo().r()) && dynamiteConfig != null && dynamiteConfig.i != null && preferences.canUpdateConsent(30)) {
                        consent = zzjc.e(30, dynamiteConfig.i);
                        if (!consent.t()) {
                            consent = null;
                        }
                    }
                }
                // A chosen default is applied with the CONSENT_SYNC flag; otherwise the stored
                // consent is used, so u() below receives one of the two on every path.
                if (consent != null) {
                    MeasurementComponent.verifyInitialized(consentManager);
                    consentManager.v(consent, j2, config.isEnabled(null, FlagRegistry.CONSENT_SYNC));
                } else {
                    consent = storedConsent;
                }
                MeasurementComponent.verifyInitialized(consentManager);
                consentManager.u(consent);
                // Ad user data follows the same order of sources: manifest default, then the
                // appInfo.r() path, then the dynamite bundle; the labeled block lets an applied
                // manifest default skip the rest.
                int adUserDataSource = preferences.getAdUserDataConsent().source;
                m9_2.a();
                MeasurementLogger componentLogger = component.logger;
                adUserData:
                {
                    if (config.isEnabled(null, manifestConsentFlag)) {
                        zzjb adPersonalization = config.getConsentValue("google_analytics_default_allow_ad_personalization_signals", true);
                        // The ad personalization default is only logged at verbose level; it is
                        // not applied in this block.
                        if (adPersonalization != uninitialized) {
                            MeasurementComponent.verifyStarted(componentLogger);
                            componentLogger.verbose.logValue(adPersonalization, "Default ad personalization consent from Manifest");
                        }
                        zzjb adUserDataValue = config.getConsentValue("google_analytics_default_allow_ad_user_data", true);
                        if (adUserDataValue != uninitialized && zzjc.i(-10, adUserDataSource)) {
                            MeasurementComponent.verifyInitialized(consentManager);
                            EnumMap enumMap2 = new EnumMap<>(zzjc.zza.class);
                            enumMap2.put(zzjc.zza.AD_USER_DATA, adUserDataValue);
                            consentManager.t(new b_2(enumMap2, -10, null, null), config.isEnabled(null, FlagRegistry.CONSENT_SYNC));
                            break adUserData;
                        }
                    } else {
                        Boolean s3 = config.getBoolean("google_analytics_default_allow_ad_user_data");
                        if (s3 != null && zzjc.i(-10, adUserDataSource)) {
                            MeasurementComponent.verifyInitialized(consentManager);
                            consentManager.t(new b_2(-10, s3, null, null), config.isEnabled(null, FlagRegistry.CONSENT_SYNC));
                            break adUserData;
                        }
                    }
                    // Reached only when no manifest default for ad user data was applied.
                    if (!TextUtils.isEmpty(component.getAppInfo().r()) && (adUserDataSource == 0 || adUserDataSource == 30)) {
                        MeasurementComponent.verifyInitialized(consentManager);
                        consentManager.t(new b_2(-10, null, null, null), config.isEnabled(null, FlagRegistry.CONSENT_SYNC));
                    } else {
                        if (TextUtils.isEmpty(component.getAppInfo().r()) && dynamiteConfig != null) {
                            Bundle bundle = dynamiteConfig.i;
                            if (bundle != null && zzjc.i(30, adUserDataSource)) {
                                b_2 a = b_2.a(30, bundle);
                                if (a.e()) {
                                    MeasurementComponent.verifyInitialized(consentManager);
                                    consentManager.t(a, config.isEnabled(null, FlagRegistry.CONSENT_SYNC));
                                }
                            }
                        }
                        // allow_personalized_ads is set from the bundle only while
                        // personalizedAdsSetting is still unset, so a value already stored is not
                        // overwritten; dynamiteConfig.g is passed through as the first argument.
                        if (TextUtils.isEmpty(component.getAppInfo().r()) && dynamiteConfig != null) {
                            Bundle bundle = dynamiteConfig.i;
                            if (bundle != null && preferences.personalizedAdsSetting.get() == null) {
                                Boolean personalizedAds = b_2.c(bundle);
                                if (personalizedAds != null) {
                                    MeasurementComponent.verifyInitialized(consentManager);
                                    String value = personalizedAds.toString();
                                    consentManager.E(dynamiteConfig.g, "allow_personalized_ads", value, false);
                                }
                            }
                        }
                    }
                }
                // TCF handling is on by default: a missing google_analytics_tcf_data_enabled entry
                // counts as true, and only an explicit false turns it off.
                Boolean s5 = config.getBoolean("google_analytics_tcf_data_enabled");
                if (s5 == null ? true : s5.booleanValue()) {
                    MeasurementComponent.verifyStarted(componentLogger);
                    componentLogger.debug.log("TCF client enabled.");
                    MeasurementComponent.verifyInitialized(consentManager);
                    consentManager.g();
                    consentManager.zzj().debug.log("Register tcfPrefChangeListener.");
                    // The observer and listener are created only when consentManager.v is null and
                    // are then kept on consentManager for the registration below.
                    if (consentManager.v == null) {
                        MeasurementComponent managerOwner = (MeasurementComponent) consentManager.b;
                        consentManager.w = new TcfObserver(consentManager, managerOwner);
                        consentManager.v = new TcfPreferenceListener(consentManager);
                    }
                    consentManager.e().getDefaultPreferences().registerOnSharedPreferenceChangeListener(consentManager.v);
                    MeasurementComponent.verifyInitialized(consentManager);
                    consentManager.J();
                }
                LongPreference firstOpenTime = preferences.firstOpenTime;
                // 0 means no first open time has been stored, so startTime is written only then
                // and keeps the earliest start. Example: a first launch at startTime 1700 stores
                // 1700, and a later launch at 2500 leaves 1700 in place.
                if (firstOpenTime.get() == 0L) {
                    MeasurementComponent.verifyStarted(componentLogger);
                    Long valueOf5 = Long.valueOf(j2);
                    componentLogger.verbose.logValue(valueOf5, "Persisting first open");
                    firstOpenTime.set(j2);
                }
                MeasurementComponent.verifyInitialized(consentManager);
                ResetSchedule resetSchedule = consentManager.s;
                // The reset marker is cleared only when the schedule is both active and expired.
                if (resetSchedule.isActive() && resetSchedule.isExpired()) {
                    PreferenceStorage ownerPreferences = resetSchedule.owner.preferences;
                    MeasurementComponent.verifyConfigured(ownerPreferences);
                    ownerPreferences.resetMarker.set(null);
                }
                setup:
                {
                    // When uploading is not possible, this block only logs the causes it can
                    // detect, and only if measurement is enabled; none of the setup in the else
                    // branch runs.
                    if (!component.canUpload()) {
                        if (component.isEnabled()) {
                            MeasurementComponent.verifyConfigured(eventFactory2);
                            if (!eventFactory2.hasPermission("android.permission.INTERNET")) {
                                MeasurementComponent.verifyStarted(componentLogger);
                                componentLogger.error.log("App is missing INTERNET permission");
                            }
                            if (!eventFactory2.hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                MeasurementComponent.verifyStarted(componentLogger);
                                componentLogger.error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }
                            Context context = component.context;
                            // The receiver and job service checks are skipped when PackageChecker
                            // reports a restricted context or the config disables component
                            // checks.
                            if (!PackageChecker.forContext(context).isRestricted() && !config.isComponentCheckDisabled()) {
                                if (!EventFactory.isReceiverEnabled(context)) {
                                    MeasurementComponent.verifyStarted(componentLogger);
                                    componentLogger.error.log("AppMeasurementReceiver not registered/enabled");
                                }
                                boolean serviceEnabled;
                                // A missing PackageManager or a NameNotFoundException both count
                                // as the job service not being enabled.
                                try {
                                    PackageManager packageManager = context.getPackageManager();
                                    if (packageManager != null) {
                                        ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                                                "com.google.android.gms.measurement.AppMeasurementJobService"), 0);
                                        serviceEnabled = serviceInfo != null && serviceInfo.enabled;
                                    } else {
                                        serviceEnabled = false;
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    serviceEnabled = false;
                                }
                                if (!serviceEnabled) {
                                    MeasurementComponent.verifyStarted(componentLogger);
                                    componentLogger.error.log("AppMeasurementService not registered/enabled");
                                }
                            }
                            MeasurementComponent.verifyStarted(componentLogger);
                            componentLogger.error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // With appInfo.r() empty and appInfo.o also empty, the id bookkeeping
                        // below is skipped; otherwise the current ids are compared with those
                        // stored under gmp_app_id and admob_app_id.
                        boolean empty = TextUtils.isEmpty(component.getAppInfo().r());
                        StringPreference cachedInstanceId = preferences.cachedInstanceId;
                        appIds:
                        {
                            if (empty) {
                                c_2 j3 = component.getAppInfo();
                                j3.n();
                                if (TextUtils.isEmpty(j3.o)) {
                                    break appIds;
                                }
                            }
                            component.ensureReady();
                            String r = component.getAppInfo().r();
                            preferences.checkThread();
                            String string2 = preferences.getPreferences().getString("gmp_app_id", null);
                            c_2 j4 = component.getAppInfo();
                            j4.n();
                            String str = j4.o;
                            preferences.checkThread();
                            // On an id change all stored preferences are cleared, but the enabled
                            // flag is read first and written back, so only that setting survives;
                            // diagnostics and the event service connection and queue are reset,
                            // and first open time restarts at startTime.
                            if (EventFactory.hasAppIdChanged(r, string2, str, preferences.getPreferences().getString("admob_app_id", null))) {
                                MeasurementComponent.verifyStarted(componentLogger);
                                componentLogger.info.log("Rechecking which service to use due to a GMP App Id change");
                                preferences.checkThread();
                                Boolean v2 = preferences.readEnabledFlag();
                                SharedPreferences.Editor edit = preferences.getPreferences().edit();
                                edit.clear();
                                edit.apply();
                                if (v2 != null) {
                                    preferences.writeEnabledFlag(v2);
                                }
                                MeasurementComponent.verifyInitialized(component.diagnosticsLogger);
                                component.diagnosticsLogger.reset();
                                component.eventService.resetConnection();
                                component.eventService.resetQueue();
                                firstOpenTime.set(j2);
                                cachedInstanceId.set(null);
                            }
                            // The current ids are stored after the comparison, so the next startup
                            // compares against these values.
                            String r2 = component.getAppInfo().r();
                            preferences.checkThread();
                            SharedPreferences.Editor edit2 = preferences.getPreferences().edit();
                            edit2.putString("gmp_app_id", r2);
                            edit2.apply();
                            c_2 j5 = component.getAppInfo();
                            j5.n();
                            String str2 = j5.o;
                            preferences.checkThread();
                            SharedPreferences.Editor edit3 = preferences.getPreferences().edit();
                            edit3.putString("admob_app_id", str2);
                            edit3.apply();
                        }
                        // The cached instance id is dropped when j() on the stored consent is
                        // false for analytics storage, so consentManager.N then receives null.
                        if (!preferences.getConsentSettings().j(analyticsStorage)) {
                            cachedInstanceId.set(null);
                        }
                        MeasurementComponent.verifyInitialized(consentManager);
                        consentManager.N(cachedInstanceId.get());
                        MeasurementComponent.verifyConfigured(eventFactory2);
                        boolean hasRemoteConfig = false;
                        // The remote config class is looked up through the app's class loader; if
                        // it cannot be loaded, leftover feature rollouts are logged and cleared.
                        try {
                            eventFactory2.zza().getClassLoader()
                                    .loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                            hasRemoteConfig = true;
                        } catch (ClassNotFoundException unused) {
                        }
                        if (!hasRemoteConfig) {
                            StringPreference featureRollouts = preferences.featureRollouts;
                            if (!TextUtils.isEmpty(featureRollouts.get())) {
                                MeasurementComponent.verifyStarted(componentLogger);
                                componentLogger.warning.log("Remote config removed with active feature rollouts");
                                featureRollouts.set(null);
                            }
                        }
                        // With neither id present, the remaining work, including the deferred
                        // collection setting, the session timeout reset and the queued service
                        // task, is skipped.
                        if (TextUtils.isEmpty(component.getAppInfo().r())) {
                            c_2 j6 = component.getAppInfo();
                            j6.n();
                            if (TextUtils.isEmpty(j6.o)) {
                                break setup;
                            }
                        }
                        boolean e2 = component.isEnabled();
                        SharedPreferences sharedPreferences = preferences.defaultPreferences;
                        // Deferred collection is written only when neither the preferences nor the
                        // config already hold a setting; it is the inverse of isEnabled, so a
                        // disabled component defers collection.
                        if ((sharedPreferences == null || !sharedPreferences.contains("deferred_analytics_collection")) && !config.isDeferredCollectionConfigured()) {
                            preferences.setDeferredCollection(!e2);
                        }
                        if (e2) {
                            MeasurementComponent.verifyInitialized(consentManager);
                            consentManager.G();
                        }
                        SessionManager sessionManager = component.sessionManager;
                        MeasurementComponent.verifyInitialized(sessionManager);
                        sessionManager.timeout.reset();
                        component.getEventService().requestValue(new AtomicReference<>());
                        MeasurementEventService eventService = component.getEventService();
                        // The saved bundle and fresh metadata go into a t_2 task queued on the
                        // event service after its thread and ready checks pass.
                        Bundle a3 = preferences.savedBundle.get();
                        eventService.checkThread();
                        eventService.checkReady();
                        zzp metadata = eventService.createMetadata(false);
                        eventService.enqueue(new t_2(eventService, metadata, a3));
                    }
                }
                dc_2.a();
                // Trigger work runs as IndexedTask 6 on consentManager in a newly started thread,
                // not on the thread running this task.
                if (config.isEnabled(null, FlagRegistry.ENABLE_TRIGGERS)) {
                    MeasurementComponent.verifyConfigured(eventFactory2);
                    if (eventFactory2.isTriggerSupportEnabled()) {
                        MeasurementComponent.verifyInitialized(consentManager);
                        IndexedTask task = new IndexedTask(consentManager, 6);
                        new Thread(task).start();
                    }
                }
                // startupComplete is set last, on both the upload and the no-upload paths.
                preferences.startupComplete.set(true);
                return;
            }
            case 1: {
                e_2 e_23 = (e_2) this.target;
                k_2 m = e_23.m();
                Long l;
                // No session id is read when s() on the stored consent is false; null is then
                // sent.
                if (!m.e().getConsentSettings().s()) {
                    m.zzj().notice.log("Analytics storage consent denied; will not get session id");
                    l = null;
                } else {
                    PreferenceStorage e3 = m.e();
                    m.zzb();
                    // An id is returned only if the session has not expired at the current
                    // wall-clock time and the stored id is non-zero, so 0 counts as having no id.
                    if (!e3.isSessionExpired(System.currentTimeMillis()) && m.e().sessionId.get() != 0L) {
                        l = m.e().sessionId.get();
                    } else {
                        l = null;
                    }
                }
                // A found id goes through EventFactory.returnLong; otherwise i(null) is called on
                // the o1_2 directly, and a RemoteException from that call is logged, not rethrown.
                if (l != null) {
                    EventFactory eventFactory3 = ((MeasurementComponent) e_23.b).eventFactory;
                    MeasurementComponent.verifyConfigured(eventFactory3);
                    eventFactory3.returnLong((o1_2) this.secondary, l);
                } else {
                    try {
                        ((o1_2) this.secondary).i(null);
                    } catch (RemoteException e4) {
                        MeasurementLogger sessionLogger = ((MeasurementComponent) e_23.b).logger;
                        MeasurementComponent.verifyStarted(sessionLogger);
                        sessionLogger.error.logValue(e4, "getSessionId failed with exception");
                    }
                }
                return;
            }
            default: {
                AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) this.target;
                EventFactory eventFactory4 = appMeasurementDynamiteService.b.eventFactory;
                MeasurementComponent.verifyConfigured(eventFactory4);
                o1_2 listener = (o1_2) this.secondary;
                MeasurementComponent serviceComponent = appMeasurementDynamiteService.b;
                // A null dataCollectionEnabled is reported as false.
                eventFactory4.returnBoolean(listener, serviceComponent.dataCollectionEnabled != null && serviceComponent.dataCollectionEnabled);
                return;
            }
        }
    }
}

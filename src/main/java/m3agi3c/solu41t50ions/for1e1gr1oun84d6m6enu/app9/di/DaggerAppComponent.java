package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.di;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAndroidIdUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetApiVersionUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetAppVersionNameUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetBaseAnalyticsMessageUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetBaseAnalyticsMessageUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.b6a6se.GetOsNameUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchSenderWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.am2a5zo5n_8clo89u27dwatch.CloudWatchSenderWorker_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.CloudWatchAnalyticsSender_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.CustomMixpanelAnalyticsSender_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.i71mpl.entity.FirebaseAnalyticsSender_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.MagicPushApplication;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.app9.MagicPushApplication_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.pro8gre0s8s85ive.ProgressiveConstraint;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.ReferrerStorage;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di.ReferrerModule_ProvideReferrerStorageFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.CheckReferrer_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.GetReferrer_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFCM_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.InitializeFRC_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.va4lid1a13tor.OrganicTrafficReferrerValidator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di.InAppTrackerEntryPoint;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.di.InAppTrackerModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppTracker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppTracker_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppAnalyticsSendWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.in6_a7pp4_4act5i0vit6y.pr2ese3nt82at3i7on.InAppAnalyticsSendWorker_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.b10ase.MagicPushApi;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.MarkActiveRequestFactory_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.entity.RegistrationRequestFactory_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker.DeviceDataRequest;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.mag54i65cpush.we3b.w110orker.DeviceDataRequest_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.c5an7cel1.HideNotificationReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.conf699ig.MagicPushConfigUpdateWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.cons2tra0i0nts53.ConstraintCheckWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1.NotificationOpenReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.ope4n1.NotificationOpenReceiver_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.UpdateLastShownTriggerPushWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.UpdateLastShownTriggerPushWorker_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.po9s2t8_4a58ctivity.UpdateLastShownCyclePushWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.GetNotificationIconUseCase_Factory;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.ShowNotificationWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.ShowNotificationWorker_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9.NotificationActivity;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9.PrepareBigNotification;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.sm4al2l.PrepareSmallNotification;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.un0iv9er49sal.PrepareUniversalNotification;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss.FirebasePushReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.ma41ss.FirebasePushReceiver_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TemplatesShowCountLocalStorage;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.da6ta6.sto6rag76e.TriggersLocalStorage;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e.GetTriggerUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.do0ma1i8n.sim73pl3e.GetTemplateUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.AppRemoveReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.AppInstallReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryChargeReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.so8ur3ce6s.tr48igg2er5s.p504r4e6sen4tation.BatteryLowReceiver;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.TemplateDecoder;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.fore4gro4un00d6.di.ForegroundServiceModule;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ser21vi5ce.m7a70rk92_active.MagicPushMarkActiveUpdateWorker_MembersInjector;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

/**
 * The app's graph, written in the form Dagger generates (no annotation processor runs in this
 * build). Nothing is cached: every binding is made anew for each field it fills.
 */
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppModule appModule;

    private final ReferrerModule referrerModule;

    private final InAppTrackerModule inAppTrackerModule;

    private final ForegroundServiceModule foregroundServiceModule;

    private AppComponentImpl(AppModule appModuleParam, ReferrerModule referrerModuleParam,
        InAppTrackerModule inAppTrackerModuleParam,
        ForegroundServiceModule foregroundServiceModuleParam) {
      this.appModule = appModuleParam;
      this.referrerModule = referrerModuleParam;
      this.inAppTrackerModule = inAppTrackerModuleParam;
      this.foregroundServiceModule = foregroundServiceModuleParam;
    }

    private Context context() {
      return AppModule_ProvideContextFactory.provideContext(appModule);
    }

    private Gson gson() {
      return AppModule_ProvideGsonFactory.provideGson(appModule);
    }

    private MagicPushApi magicApiService() {
      return AppModule_ProvideMagicApiServiceFactory.provideMagicApiService(appModule);
    }

    private NotificationManagerCompat notificationManagerCompat() {
      return AppModule_ProvideNotificationManagerCompatFactory.provideNotificationManagerCompat(appModule, context());
    }

    private FcmTokenPrefsHolder fcmTokenPrefsHolder() {
      return AppModule_ProvideFcmTokenHolderFactory.provideFcmTokenHolder(appModule);
    }

    private CoroutineScope coroutineIOScope() {
      return AppModule_ProvideCoroutineIOScopeFactory.provideCoroutineIOScope(appModule);
    }

    private ReferrerStorage referrerStorage() {
      return ReferrerModule_ProvideReferrerStorageFactory.provideReferrerStorage(referrerModule, context(), gson());
    }

    private GetAndroidIdUseCase getAndroidIdUseCase() {
      return GetAndroidIdUseCase_Factory.newInstance(context(), referrerStorage());
    }

    private GetBaseAnalyticsMessageUseCase getBaseAnalyticsMessageUseCase() {
      return GetBaseAnalyticsMessageUseCase_Factory.newInstance(getAndroidIdUseCase(), GetAppVersionNameUseCase_Factory.newInstance(context()), GetOsNameUseCase_Factory.newInstance(), GetApiVersionUseCase_Factory.newInstance());
    }

    private SendAnalyticsDataUseCase sendAnalyticsDataUseCase() {
      return SendAnalyticsDataUseCase_Factory.newInstance(FirebaseAnalyticsSender_Factory.newInstance(appModule.provideFirebaseAnalytics(context())), CloudWatchAnalyticsSender_Factory.newInstance(getBaseAnalyticsMessageUseCase(), context(), gson()), CustomMixpanelAnalyticsSender_Factory.newInstance(AppModule_ProvideMixpanelFactory.provideMixpanel(appModule, context()), context(), getAndroidIdUseCase()));
    }

    private RegistrationRequestFactory registrationRequestFactory() {
      return RegistrationRequestFactory_Factory.newInstance(getAndroidIdUseCase(), fcmTokenPrefsHolder());
    }

    private InAppTracker inAppTracker() {
      return InAppTracker_Factory.newInstance(context(), inAppTrackerModule.provideInAppTrackerStorage(context(), gson()));
    }

    private TriggersLocalStorage triggersStorage() {
      return new TriggersLocalStorage(context(), gson());
    }

    @Override
    public void inject(CloudWatchSenderWorker worker) {
      CloudWatchSenderWorker_MembersInjector.injectGson(worker, gson());
    }

    @Override
    public void inject(MagicPushApplication app) {
      MagicPushApplication_MembersInjector.injectCheckReferrer(app, CheckReferrer_Factory.newInstance(referrerStorage(), GetReferrer_Factory.newInstance(context()), new OrganicTrafficReferrerValidator()));
      MagicPushApplication_MembersInjector.injectInitializeFCM(app, InitializeFCM_Factory.newInstance(referrerStorage()));
      MagicPushApplication_MembersInjector.injectInitializeFRC(app, InitializeFRC_Factory.newInstance());
      MagicPushApplication_MembersInjector.injectGetAndroidIdUseCase(app, getAndroidIdUseCase());
    }

    /**
     * No injector was generated for the entry point: its one field is set here.
     */
    @Override
    public void inject(InAppTrackerEntryPoint inAppTrackerEntryPoint) {
      inAppTrackerEntryPoint.inAppTracker = inAppTracker();
    }

    @Override
    public void inject(InAppAnalyticsSendWorker inAppAnalyticsSendWorker) {
      InAppAnalyticsSendWorker_MembersInjector.injectFcmTokenPrefsHolder(inAppAnalyticsSendWorker, fcmTokenPrefsHolder());
    }

    @Override
    public void inject(DeviceDataRequest deviceDataRequest) {
      DeviceDataRequest_MembersInjector.injectSendAnalyticsDataUseCase(deviceDataRequest, sendAnalyticsDataUseCase());
      DeviceDataRequest_MembersInjector.injectRegistrationRequestFactory(deviceDataRequest, registrationRequestFactory());
      DeviceDataRequest_MembersInjector.injectTokenPrefsHolder(deviceDataRequest, fcmTokenPrefsHolder());
      DeviceDataRequest_MembersInjector.injectApi(deviceDataRequest, magicApiService());
    }

    @Override
    public void inject(HideNotificationReceiver hideNotificationReceiver) {
    }

    @Override
    public void inject(MagicPushConfigUpdateWorker magicPushConfigUpdateWorker) {
      magicPushConfigUpdateWorker.api = magicApiService();
      magicPushConfigUpdateWorker.registrationRequestFactory = registrationRequestFactory();
      magicPushConfigUpdateWorker.storage = triggersStorage();
      magicPushConfigUpdateWorker.sendAnalyticsDataUseCase = sendAnalyticsDataUseCase();
    }

    @Override
    public void inject(ConstraintCheckWorker constraintCheckWorker) {
      constraintCheckWorker.templatesShowCountLocalStorage = new TemplatesShowCountLocalStorage(context());
    }

    @Override
    public void inject(NotificationOpenReceiver notificationOpenReceiver) {
      NotificationOpenReceiver_MembersInjector.injectNotificationManagerCompat(notificationOpenReceiver, notificationManagerCompat());
      NotificationOpenReceiver_MembersInjector.injectSendAnalyticsDataUseCase(notificationOpenReceiver, sendAnalyticsDataUseCase());
      NotificationOpenReceiver_MembersInjector.injectProgressiveConstraint(notificationOpenReceiver, new ProgressiveConstraint(context()));
      NotificationOpenReceiver_MembersInjector.injectCoroutineIOScope(notificationOpenReceiver, coroutineIOScope());
      NotificationOpenReceiver_MembersInjector.injectFcmTokenPrefsHolder(notificationOpenReceiver, fcmTokenPrefsHolder());
      NotificationOpenReceiver_MembersInjector.injectGson(notificationOpenReceiver, gson());
      NotificationOpenReceiver_MembersInjector.injectInAppTracker(notificationOpenReceiver, inAppTracker());
    }

    @Override
    public void inject(UpdateLastShownTriggerPushWorker updateLastShownTriggerPushWorker) {
      UpdateLastShownTriggerPushWorker_MembersInjector.injectTemplatesShowCountLocalStorage(updateLastShownTriggerPushWorker, new TemplatesShowCountLocalStorage(context()));
    }

    @Override
    public void inject(UpdateLastShownCyclePushWorker updateLastShownCyclePushWorker) {
    }

    @Override
    public void inject(ShowNotificationWorker showNotificationWorker) {
      ShowNotificationWorker_MembersInjector.injectDecoder(showNotificationWorker, new TemplateDecoder());
      ShowNotificationWorker_MembersInjector.injectSendAnalyticsDataUseCase(showNotificationWorker, sendAnalyticsDataUseCase());
      ShowNotificationWorker_MembersInjector.injectNotificationChannelCreator(showNotificationWorker, new NotificationChannelCreator(context()));
      ShowNotificationWorker_MembersInjector.injectNotificationManagerCompat(showNotificationWorker, notificationManagerCompat());
      ShowNotificationWorker_MembersInjector.injectFcmTokenPrefsHolder(showNotificationWorker, fcmTokenPrefsHolder());
      ShowNotificationWorker_MembersInjector.injectPrepareBigNotification(showNotificationWorker, new PrepareBigNotification());
      ShowNotificationWorker_MembersInjector.injectPrepareSmallNotification(showNotificationWorker, new PrepareSmallNotification(context(), GetNotificationIconUseCase_Factory.newInstance(context())));
      ShowNotificationWorker_MembersInjector.injectPrepareUniversalNotification(showNotificationWorker, new PrepareUniversalNotification());
    }

    @Override
    public void inject(NotificationActivity notificationActivity) {
    }

    @Override
    public void inject(FirebasePushReceiver receiver) {
      FirebasePushReceiver_MembersInjector.injectFcmTokenPrefsHolder(receiver, fcmTokenPrefsHolder());
      FirebasePushReceiver_MembersInjector.injectForegroundManager(receiver, foregroundServiceModule.provideForegroundManager(context()));
    }

    @Override
    public void inject(AppRemoveReceiver appRemoveReceiver) {
    }

    @Override
    public void inject(AppInstallReceiver appInstallReceiver) {
    }

    @Override
    public void inject(BatteryLowReceiver batteryLowReceiver) {
      batteryLowReceiver.getTemplate = new GetTemplateUseCase(triggersStorage());
      batteryLowReceiver.getTrigger = new GetTriggerUseCase(triggersStorage());
      batteryLowReceiver.gson = gson();
      batteryLowReceiver.sendAnalyticsDataUseCase = sendAnalyticsDataUseCase();
      batteryLowReceiver.ioScope = coroutineIOScope();
    }

    @Override
    public void inject(BatteryChargeReceiver batteryChargeReceiver) {
      batteryChargeReceiver.getTrigger = new GetTriggerUseCase(triggersStorage());
      batteryChargeReceiver.getTemplate = new GetTemplateUseCase(triggersStorage());
      batteryChargeReceiver.ioScope = coroutineIOScope();
      batteryChargeReceiver.sendAnalyticsDataUseCase = sendAnalyticsDataUseCase();
      batteryChargeReceiver.gson = gson();
    }

    @Override
    public void inject(MagicPushMarkActiveUpdateWorker magicPushMarkActiveUpdateWorker) {
      MagicPushMarkActiveUpdateWorker_MembersInjector.injectService(magicPushMarkActiveUpdateWorker, magicApiService());
      MagicPushMarkActiveUpdateWorker_MembersInjector.injectMarkActiveRequestFactory(magicPushMarkActiveUpdateWorker, MarkActiveRequestFactory_Factory.newInstance(getAndroidIdUseCase(), fcmTokenPrefsHolder()));
    }
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * AppModule has no default, so build() throws if appModule(...) was never called. The other
     * modules take no arguments; those without a binding the graph uses are not even made.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      return new AppComponentImpl(appModule, new ReferrerModule(), new InAppTrackerModule(), new ForegroundServiceModule());
    }
  }
}

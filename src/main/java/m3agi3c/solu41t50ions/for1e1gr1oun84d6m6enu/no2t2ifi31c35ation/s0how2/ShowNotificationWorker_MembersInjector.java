/*
 * Supplies an existing ShowNotificationWorker with its eight dependencies by field assignment
 * rather than through its constructor. The constructor and create only store one Provider per
 * dependency. injectMembers later pulls a value from each provider and routes it through a static
 * helper that writes the matching worker field. No provider is queried before injectMembers runs,
 * and each call queries all eight again.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2;

import androidx.core.app.NotificationManagerCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.an2aly9t1ic0s.do84m5ain.usecase.SendAnalyticsDataUseCase;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.NotificationChannelCreator;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.big9.PrepareBigNotification;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.sm4al2l.PrepareSmallNotification;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.s0how2.un0iv9er49sal.PrepareUniversalNotification;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.no2t2ifi31c35ation.tem3p74l9a3te_7de2co5der.TemplateDecoder;
import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.ut4i9l.FcmTokenPrefsHolder;

public final class ShowNotificationWorker_MembersInjector implements MembersInjector<ShowNotificationWorker> {
  /**
   * Each field keeps a Provider, not the dependency itself, so the identity of each value is
   * decided at every get() call by the provider's binding.
   */
  private final Provider<TemplateDecoder> decoderProvider;

  private final Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider;

  private final Provider<NotificationChannelCreator> notificationChannelCreatorProvider;

  private final Provider<NotificationManagerCompat> notificationManagerCompatProvider;

  private final Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider;

  private final Provider<PrepareBigNotification> prepareBigNotificationProvider;

  private final Provider<PrepareSmallNotification> prepareSmallNotificationProvider;

  private final Provider<PrepareUniversalNotification> prepareUniversalNotificationProvider;

  /**
   * Providers are stored exactly as passed; a null one is not caught here and only surfaces as a
   * NullPointerException in injectMembers.
   */
  public ShowNotificationWorker_MembersInjector(Provider<TemplateDecoder> decoderProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider,
      Provider<PrepareBigNotification> prepareBigNotificationProvider,
      Provider<PrepareSmallNotification> prepareSmallNotificationProvider,
      Provider<PrepareUniversalNotification> prepareUniversalNotificationProvider) {
    this.decoderProvider = decoderProvider;
    this.sendAnalyticsDataUseCaseProvider = sendAnalyticsDataUseCaseProvider;
    this.notificationChannelCreatorProvider = notificationChannelCreatorProvider;
    this.notificationManagerCompatProvider = notificationManagerCompatProvider;
    this.fcmTokenPrefsHolderProvider = fcmTokenPrefsHolderProvider;
    this.prepareBigNotificationProvider = prepareBigNotificationProvider;
    this.prepareSmallNotificationProvider = prepareSmallNotificationProvider;
    this.prepareUniversalNotificationProvider = prepareUniversalNotificationProvider;
  }

  /**
   * Static route to the same injector, returned under the MembersInjector interface; it takes the
   * providers in the same order as the constructor.
   */
  public static MembersInjector<ShowNotificationWorker> create(
      Provider<TemplateDecoder> decoderProvider,
      Provider<SendAnalyticsDataUseCase> sendAnalyticsDataUseCaseProvider,
      Provider<NotificationChannelCreator> notificationChannelCreatorProvider,
      Provider<NotificationManagerCompat> notificationManagerCompatProvider,
      Provider<FcmTokenPrefsHolder> fcmTokenPrefsHolderProvider,
      Provider<PrepareBigNotification> prepareBigNotificationProvider,
      Provider<PrepareSmallNotification> prepareSmallNotificationProvider,
      Provider<PrepareUniversalNotification> prepareUniversalNotificationProvider) {
    return new ShowNotificationWorker_MembersInjector(decoderProvider, sendAnalyticsDataUseCaseProvider, notificationChannelCreatorProvider, notificationManagerCompatProvider, fcmTokenPrefsHolderProvider, prepareBigNotificationProvider, prepareSmallNotificationProvider, prepareUniversalNotificationProvider);
  }

  @Override
  public void injectMembers(ShowNotificationWorker instance) {
    // Assignments happen in this fixed order, and a throwing get() aborts the rest. For instance,
    // a failure from the channel creator provider two lines below leaves the notification manager,
    // prefs holder and all three prepare fields unwritten by this call, while the decoder and
    // analytics use case are already set.
    injectDecoder(instance, decoderProvider.get());
    injectSendAnalyticsDataUseCase(instance, sendAnalyticsDataUseCaseProvider.get());
    injectNotificationChannelCreator(instance, notificationChannelCreatorProvider.get());
    injectNotificationManagerCompat(instance, notificationManagerCompatProvider.get());
    injectFcmTokenPrefsHolder(instance, fcmTokenPrefsHolderProvider.get());
    injectPrepareBigNotification(instance, prepareBigNotificationProvider.get());
    injectPrepareSmallNotification(instance, prepareSmallNotificationProvider.get());
    injectPrepareUniversalNotification(instance, prepareUniversalNotificationProvider.get());
  }

  /**
   * Writes the field straight onto the worker with no check, so passing null stores null. This
   * lets a caller replace a single dependency without building the whole injector.
   */
  public static void injectDecoder(ShowNotificationWorker instance, TemplateDecoder decoder) {
    instance.decoder = decoder;
  }

  public static void injectSendAnalyticsDataUseCase(ShowNotificationWorker instance,
      SendAnalyticsDataUseCase sendAnalyticsDataUseCase) {
    instance.sendAnalyticsDataUseCase = sendAnalyticsDataUseCase;
  }

  public static void injectNotificationChannelCreator(ShowNotificationWorker instance,
      NotificationChannelCreator notificationChannelCreator) {
    instance.notificationChannelCreator = notificationChannelCreator;
  }

  public static void injectNotificationManagerCompat(ShowNotificationWorker instance,
      NotificationManagerCompat notificationManagerCompat) {
    instance.notificationManagerCompat = notificationManagerCompat;
  }

  public static void injectFcmTokenPrefsHolder(ShowNotificationWorker instance,
      FcmTokenPrefsHolder fcmTokenPrefsHolder) {
    instance.fcmTokenPrefsHolder = fcmTokenPrefsHolder;
  }

  /**
   * The three prepare helpers are independent of each other, so a caller setting them one at a
   * time instead of through injectMembers can leave the worker with only some of them assigned.
   */
  public static void injectPrepareBigNotification(ShowNotificationWorker instance,
      PrepareBigNotification prepareBigNotification) {
    instance.prepareBigNotification = prepareBigNotification;
  }

  public static void injectPrepareSmallNotification(ShowNotificationWorker instance,
      PrepareSmallNotification prepareSmallNotification) {
    instance.prepareSmallNotification = prepareSmallNotification;
  }

  public static void injectPrepareUniversalNotification(ShowNotificationWorker instance,
      PrepareUniversalNotification prepareUniversalNotification) {
    instance.prepareUniversalNotification = prepareUniversalNotification;
  }
}

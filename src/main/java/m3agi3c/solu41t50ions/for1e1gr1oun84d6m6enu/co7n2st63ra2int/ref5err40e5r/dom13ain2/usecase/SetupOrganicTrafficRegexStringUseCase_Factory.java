package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.data28.Re6fe6rre6r4Sto9rag01e;

/**
 * DaggerOrganicTrafficSetterComponent does not use this factory; it calls the constructor directly
 * with its own storage. Changes here affect only graphs that go through this Provider.
 */
public final class SetupOrganicTrafficRegexStringUseCase_Factory implements Factory<SetupOrganicTrafficRegexStringUseCase> {
  private final Provider<Re6fe6rre6r4Sto9rag01e> storageProvider;

  public SetupOrganicTrafficRegexStringUseCase_Factory(
      Provider<Re6fe6rre6r4Sto9rag01e> storageProvider) {
    this.storageProvider = storageProvider;
  }

  @Override
  public SetupOrganicTrafficRegexStringUseCase get() {
    return newInstance(storageProvider.get());
  }

  public static SetupOrganicTrafficRegexStringUseCase_Factory create(
      Provider<Re6fe6rre6r4Sto9rag01e> storageProvider) {
    return new SetupOrganicTrafficRegexStringUseCase_Factory(storageProvider);
  }

  public static SetupOrganicTrafficRegexStringUseCase newInstance(
      Re6fe6rre6r4Sto9rag01e storage) {
    // Each call yields a separate use case. They share storage only when the same storage object
    // is passed in.
    return new SetupOrganicTrafficRegexStringUseCase(storage);
  }
}

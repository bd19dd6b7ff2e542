/*
 * Sets the use-case field of an OrganicTrafficSetterEntryPoint. injectMembers draws a value from
 * the stored Provider each time. The static setter lets a component write a value it built itself
 * without a Provider, and DaggerOrganicTrafficSetterComponent does exactly that.
 */
package m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.di;

import dagger.MembersInjector;

import javax.inject.Provider;

import m3agi3c.solu41t50ions.for1e1gr1oun84d6m6enu.co7n2st63ra2int.ref5err40e5r.dom13ain2.usecase.SetupOrganicTrafficRegexStringUseCase;

public final class OrganicTrafficSetterEntryPoint_MembersInjector implements MembersInjector<OrganicTrafficSetterEntryPoint> {
  private final Provider<SetupOrganicTrafficRegexStringUseCase> setupOrganicTrafficRegexStringUseCaseProvider;

  public OrganicTrafficSetterEntryPoint_MembersInjector(
      Provider<SetupOrganicTrafficRegexStringUseCase> setupOrganicTrafficRegexStringUseCaseProvider) {
    this.setupOrganicTrafficRegexStringUseCaseProvider = setupOrganicTrafficRegexStringUseCaseProvider;
  }

  public static MembersInjector<OrganicTrafficSetterEntryPoint> create(
      Provider<SetupOrganicTrafficRegexStringUseCase> setupOrganicTrafficRegexStringUseCaseProvider) {
    return new OrganicTrafficSetterEntryPoint_MembersInjector(setupOrganicTrafficRegexStringUseCaseProvider);
  }

  @Override
  public void injectMembers(OrganicTrafficSetterEntryPoint instance) {
    // Calls get() once per injection, so whether instances are shared depends on the Provider
    // passed to the constructor.
    injectSetupOrganicTrafficRegexStringUseCase(instance, setupOrganicTrafficRegexStringUseCaseProvider.get());
  }

  public static void injectSetupOrganicTrafficRegexStringUseCase(
      OrganicTrafficSetterEntryPoint instance,
      SetupOrganicTrafficRegexStringUseCase setupOrganicTrafficRegexStringUseCase) {
    // This is a direct field write, so the field must be visible from this package.
    instance.setupOrganicTrafficRegexStringUseCase = setupOrganicTrafficRegexStringUseCase;
  }
}

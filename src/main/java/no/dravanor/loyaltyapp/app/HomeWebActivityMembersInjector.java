/*
 * Dagger-style members injector that fills HomeWebActivity's package-visible analytics field from
 * a Provider. It rejects a null target with NullPointerException.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeWebActivityMembersInjector implements MembersInjector<HomeWebActivity>
{
  private final Provider<Analytics> analyticsTracker;

  public HomeWebActivityMembersInjector(Provider<Analytics> analyticsTrackerProvider)
  {
    this.analyticsTracker = analyticsTrackerProvider;
  }

  public static MembersInjector<HomeWebActivity> create(Provider<Analytics> analyticsTracker)
  {
    return new HomeWebActivityMembersInjector(analyticsTracker);
  }

  @Override
  public void injectMembers(HomeWebActivity instance)
  {
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on every injection. Whether callers get a shared or a new Analytics
    // depends on how the binding is scoped in the graph.
    instance.analytics = analyticsTracker.get();
  }
}

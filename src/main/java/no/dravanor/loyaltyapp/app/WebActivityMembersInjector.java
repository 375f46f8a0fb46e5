/*
 * Sets the analytics field of a WebActivity from a provider, in the form Dagger's members
 * injectors take.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebActivityMembersInjector implements MembersInjector<WebActivity>
{
  private final Provider<Analytics> analyticsTracker;

  public WebActivityMembersInjector(Provider<Analytics> analyticsTrackerProvider)
  {
    this.analyticsTracker = analyticsTrackerProvider;
  }

  public static MembersInjector<WebActivity> create(Provider<Analytics> analyticsTracker)
  {
    return new WebActivityMembersInjector(analyticsTracker);
  }

  @Override
  public void injectMembers(WebActivity instance)
  {
    // A null target is rejected before any field is touched.
    if (instance == null)
    {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked at each injection, so whether activities share one Analytics depends
    // on the provider.
    instance.analytics = analyticsTracker.get();
  }
}

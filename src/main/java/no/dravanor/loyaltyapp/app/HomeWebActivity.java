/*
 * Top-level web screen that loads a fixed mall URL and records website-open events. In onCreate it
 * first injects Analytics through a NavigationComponent built on the App's AppComponent, then runs
 * the WebViewActivity setup, then tracks the open. New intents to a running instance are tracked
 * as another open, and pending events are flushed before the activity is destroyed.
 */
package no.dravanor.loyaltyapp.app;

import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

import no.dravanor.loyaltyapp.app.di.components.DaggerNavigationComponent;
import no.dravanor.loyaltyapp.app.di.components.NavigationComponent;
import no.dravanor.loyaltyapp.app.di.ActivityHolderModule;
import no.dravanor.loyaltyapp.components.web.WebViewActivity;

public class HomeWebActivity extends WebViewActivity {

  Analytics analytics;

  /**
   * A new NavigationComponent is built per activity instance. It combines the app-wide graph with
   * an ActivityHolderModule for this activity. getComponent throws if the App has no component
   * yet.
   */
  private void injectDependencies() {

    NavigationComponent navigationComponent = DaggerNavigationComponent.builder()
            .appComponent(((App) getApplication()).getComponent())
            .activityHolderModule(new ActivityHolderModule(this))
            .build();

    navigationComponent.injectHomeWebActivity(this);
  }

  @Override
  public Map<String, String> getExtraHeaders() {
    return null;
  }

  @Override
  public String getTrackingSource() {
    return "hpa";
  }

  @Override
  public String getUrl() {
    return "https://cs.loyalty.example/mall";
  }

  @Override
  protected boolean isTopLevel() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    injectDependencies();

    super.onCreate(savedInstanceState);
    analytics.openWebsite();
  }

  @Override
  protected void onDestroy() {
    // Flushes before super.onDestroy, so queued events are sent while the activity is still alive.
    analytics.flush();

    super.onDestroy();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Runs when an intent is delivered to an existing instance, so going back to the screen counts
    // as another website open.
    analytics.openWebsite();
  }
}

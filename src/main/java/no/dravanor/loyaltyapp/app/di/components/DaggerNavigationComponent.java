/*
 * Builds one activity's object graph by hand. The Builder collects the app-wide AppComponent and
 * the ActivityHolderModule, and build() stops unless both are set. The resulting component hands
 * app-level services to the three activities' members injectors. It keeps nothing but those two
 * references, so each inject call and each navigationDelegate() call creates fresh objects. The
 * module's activity is used only for the navigation drawer.
 */
package no.dravanor.loyaltyapp.app.di.components;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.HomeWebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.LauncherActivityMembersInjector;
import no.dravanor.loyaltyapp.app.WebActivity;
import no.dravanor.loyaltyapp.app.WebActivityMembersInjector;
import no.dravanor.loyaltyapp.app.di.ActivityHolderModule;
import no.dravanor.loyaltyapp.components.core.common.navigation.NavigationDrawer;

/**
 * Hand-written in the style Dagger generates (no annotation processing in this build).
 */
public final class DaggerNavigationComponent implements NavigationComponent {
    private final AppComponent appComponent;
    private final ActivityHolderModule activityHolderModule;

    /**
     * Private so instances come only from Builder.build(), after its null checks.
     */
    private DaggerNavigationComponent(Builder builder) {
        appComponent = builder.appComponent;
        activityHolderModule = builder.activityHolderModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(LauncherActivity activity) {
        // Passes getters as method references, so each getter runs only when the injector invokes
        // it, not here.
        LauncherActivityMembersInjector.create(appComponent::getAnalytics, appComponent::getSessionProvider,
                appComponent::getPostAuthenticationOperation).injectMembers(activity);
    }

    @Override
    public void injectHomeWebActivity(HomeWebActivity activity) {
        HomeWebActivityMembersInjector.create(appComponent::getAnalytics).injectMembers(activity);
    }

    @Override
    public void injectWebActivity(WebActivity activity) {
        WebActivityMembersInjector.create(appComponent::getAnalytics).injectMembers(activity);
    }

    @Override
    public NavigationDelegate navigationDelegate() {
        // Builds a new NavigationDrawer on each call. The app state store serves as its items
        // provider, so the drawer's items follow that store.
        return new NavigationDrawer(activityHolderModule.provideActivity(), appComponent.getAppStateStore(),
                appComponent.getSessionProvider());
    }

    public static final class Builder {
        private AppComponent appComponent;
        private ActivityHolderModule activityHolderModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = appComponent;
            return this;
        }

        public Builder activityHolderModule(ActivityHolderModule activityHolderModule) {
            this.activityHolderModule = activityHolderModule;
            return this;
        }

        public NavigationComponent build() {
            // Fails fast with the missing type's canonical name. Otherwise a component with a null
            // AppComponent would throw NullPointerException later, as soon as a method reference
            // is taken on it.
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            if (activityHolderModule == null) {
                throw new IllegalStateException(ActivityHolderModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerNavigationComponent(this);
        }
    }
}

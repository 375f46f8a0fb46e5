/*
 * Builds the rewards screen. onCreate gets the rewards module from the application's config, sets
 * the layout and toolbar through the navigation delegate, reports the opening and subscribes to
 * the purchased rewards. showRewards fills a one-line list with their names, and a tap reports the
 * reward and opens it in PurchasedRewardActivity as a parcel. The subscription is held in
 * subscriptions so that onDestroy can cancel a load still running.
 */
package no.dravanor.loyaltyapp.components.rewards;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.ArrayList;
import java.util.List;

import app.analytics.api.RewardsTracker;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import lib.loyalty.core.common.ui.helper.MessageHelper;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.di.modules.RewardsModule;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.ManagedSubscription;

/**
 * The drawer's rewards screen: lists the member's purchased rewards and opens the one tapped.
 */
public final class RewardsActivity extends AppCompatActivity {
    private final ManagedSubscription subscriptions = new ManagedSubscription();
    private NavigationDelegate navigationDelegate;
    private RewardsTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Kotlin entry point is named in full because its simple name clashes with the
        // imported module class of the same name.
        RewardsModule module = no.dravanor.loyaltyapp.components.rewards.di.RewardsModule.INSTANCE
                .provideRewardsModule(getApplication());
        RewardsConfig config = module.provideRewardsConfig();
        tracker = config.getAnalytics();
        navigationDelegate = config.getMainNavigationActivityDelegateFactory().create(this);
        navigationDelegate.setLayout(R.layout.activity_rewards);
        navigationDelegate.setToolbar(R.id.toolbar);
        tracker.onRewardsOpened();
        // The API client already schedules the call on an IO thread, so only the answer is moved
        // to the main thread; a failure shows a long error message and no list.
        subscriptions.add(module.provideRewardsApi().getPurchasedRewards()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showRewards,
                        error -> MessageHelper.showMessage(this, R.string.rewards_error_loading, Toast.LENGTH_LONG)));
    }

    private void showRewards(List<PurchasedRewardRRO> rewards) {
        List<String> names = new ArrayList<>();
        // names is filled in the same order as rewards, so a row's position indexes straight into
        // rewards on a tap.
        for (PurchasedRewardRRO reward : rewards) {
            names.add(reward.getName());
        }
        ListView list = findViewById(R.id.rewardsList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            PurchasedRewardRRO reward = rewards.get(position);
            tracker.onRewardClicked(RewardsTracker.RewardSource.SHOP_HISTORY, reward.getId());
            // The reward travels as a Parcelable under the PURCHASED_REWARD key.
            startActivity(new Intent(this, PurchasedRewardActivity.class).putExtra("PURCHASED_REWARD", reward));
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that view inflation on this screen passes through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.onResumed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return navigationDelegate.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}

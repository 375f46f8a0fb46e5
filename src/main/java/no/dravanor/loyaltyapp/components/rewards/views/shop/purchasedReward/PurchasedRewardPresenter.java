/*
 * Drives the purchased-reward screen: loadReward shows a PurchasedRewardRRO and, while it has a
 * usage, starts a one-second countdown. confirmActivation calls the API, and its answer reaches
 * onActivated or onActivationFailed on mainThread. The reward field is replaced by each successful
 * activation and read on every tick. attachView and loadReward must come before onUseClicked or
 * confirmActivation, because these read the reward and call the view.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import java.util.concurrent.TimeUnit;

import app.analytics.api.RewardsTracker;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import retrofit2.HttpException;
import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subscriptions.ManagedSubscription;

/**
 * Shows a purchased reward, counts down its running usage and starts a new usage on request.
 */
public class PurchasedRewardPresenter {
    private final RewardsApi api;
    private final RewardsTracker analytics;
    private final Scheduler mainThread;
    private final ManagedSubscription subscriptions = new ManagedSubscription();
    /**
     * Held apart from subscriptions so startCountdown can stop the previous ticker before starting
     * another.
     */
    private Subscription countdown;
    private PurchasedRewardView view;
    private PurchasedRewardRRO reward;

    public PurchasedRewardPresenter(RewardsApi api, RewardsTracker analytics, Scheduler mainThread) {
        this.api = api;
        this.analytics = analytics;
        this.mainThread = mainThread;
    }

    public void attachView(PurchasedRewardView view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.unsubscribe();
        view = null;
    }

    public void loadReward(PurchasedRewardRRO reward) {
        this.reward = reward;
        // The first interval tick comes one second later, so the seconds left are shown here at
        // once.
        view.showPurchasedReward(reward, reward.getSecondsLeft());
        view.setState(PurchasedRewardState.CONTENT);
        startCountdown();
    }

    public void onUseClicked() {
        analytics.onUseRewardClicked(reward.getId());
        if (reward.hasUsage()) {
            view.showAlreadyInUse();
        } else {
            view.showActivationError(reward.getUsageDurationSeconds());
        }
    }

    public void confirmActivation() {
        analytics.onUseRewardConfirmationClicked(reward.getId());
        view.setState(PurchasedRewardState.LOADING);
        // The answer is observed on mainThread, so both handlers touch the view from there.
        subscriptions.add(api.usePurchasedReward(reward.getId())
                .observeOn(mainThread)
                .subscribe(this::onActivated, this::onActivationFailed));
    }

    public void cancelActivation() {
        analytics.onUseRewardConfirmationDenied(reward.getId());
    }

    private void onActivated(PurchasedRewardRRO activated) {
        // The server's copy replaces the reward, so the countdown started below reads its new
        // usage.
        reward = activated;
        view.setState(PurchasedRewardState.CONTENT);
        view.showRewardDetails(activated);
        view.updateProgress(activated, activated.getSecondsLeft());
        startCountdown();
    }

    private void onActivationFailed(Throwable error) {
        view.setState(PurchasedRewardState.CONTENT);
        // Errors other than HttpException get code 0 and fall through to the generic message, as
        // does any status besides 401 and 409.
        int code = error instanceof HttpException ? ((HttpException) error).code() : 0;
        if (code == 401) {
            view.showSessionExpired();
        } else if (code == 409) {
            view.showAlreadyInUse();
        } else {
            view.showError();
        }
    }

    /** Updates the progress every second while the usage runs, and the details when it ends. */
    private void startCountdown() {
        // The old ticker is stopped before the usage check, so a reward without a usage leaves no
        // old ticker running.
        if (countdown != null) {
            countdown.unsubscribe();
        }
        if (!reward.hasUsage()) {
            return;
        }
        countdown = Observable.interval(1, TimeUnit.SECONDS, mainThread).subscribe(tick -> {
            // Each tick asks the reward for its seconds left instead of counting down itself. When
            // that reaches 0, the ticker stops and the details are shown.
            int secondsLeft = reward.getSecondsLeft();
            view.updateProgress(reward, secondsLeft);
            if (secondsLeft == 0) {
                countdown.unsubscribe();
                view.showRewardDetails(reward);
            }
        });
        subscriptions.add(countdown);
    }
}

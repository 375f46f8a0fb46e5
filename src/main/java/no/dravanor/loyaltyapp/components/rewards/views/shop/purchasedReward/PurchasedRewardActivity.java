/*
 * Shows one purchased reward and serves as the view that PurchasedRewardPresenter drives: the
 * presenter calls the show and update methods, and use, confirm and cancel actions go back to the
 * presenter. onCreate injects the presenter and navigation delegate first, sets the layout and
 * attaches itself. On a fresh start it then loads the reward passed in the intent under
 * PURCHASED_REWARD. The last reward stored is saved under that same key and reloaded from restored
 * state, and views are found through a per-activity id cache.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import lib.loyalty.core.common.ui.helper.MessageHelper;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;

import com.mancj.slideup.SlideUp;
import com.mancj.slideup.SlideUpBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import com.placewise.loyaltyapp.ridge_hill.R;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import org.jetbrains.anko.AlertBuilder;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import org.jetbrains.anko.AndroidDialogsKt;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsModule;
import no.dravanor.loyaltyapp.components.rewards.di.components.DaggerRewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.di.components.RewardsComponent;
import no.dravanor.loyaltyapp.components.rewards.di.modules.PurchasedRewardModule;
import no.dravanor.loyaltyapp.components.rewards.tools.customViews.RewardProgressView;
import no.dravanor.loyaltyapp.components.rewards.tools.extensions.RewardRules;
import no.dravanor.loyaltyapp.components.rewards.tools.extensions.RewardTexts;
import no.dravanor.loyaltyapp.components.rewards.tools.extensions.SlideListenerFactory;
import no.dravanor.loyaltyapp.components.rewards.tools.extensions.ViewUtils;

public final class PurchasedRewardActivity extends AppCompatActivity implements PurchasedRewardView {
    /**
     * Created on first lookup; maps view ids to the views found for them.
     */
    private HashMap _$_findViewCache;
    public RewardsComponent component;
    /**
     * Set from the intent, from the restored bundle or by showRewardDetails, and written out by
     * onSaveInstanceState, which throws while it is still null.
     */
    private PurchasedRewardRRO currentRewardSavedInstance;
    /**
     * This field and presenter are filled during injectDependencies; every method that reads them
     * throws if they are still null.
     */
    public NavigationDelegate navigationDelegate;
    public PurchasedRewardPresenter presenter;
    /**
     * Null until showPurchasedReward builds it, which is why the cancel handler checks it.
     */
    private SlideUp slideController;

    /**
     * Builds a rewards component from the application-wide rewards module and a module bound to
     * this activity, keeps it in component and injects this activity with it.
     */
    private final void injectDependencies() {
        DaggerRewardsComponent.Builder builder = DaggerRewardsComponent.builder();
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "application");
        builder.rewardsModule(RewardsModule.INSTANCE.provideRewardsModule(application));
        builder.purchasedRewardModule(new PurchasedRewardModule(this));
        RewardsComponent build = builder.build();
        Intrinsics.checkNotNullExpressionValue(build, "DaggerRewardsComponent.b…\n                .build()");
        this.component = build;
        if (build != null) {
            build.inject(this);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("component");
            throw null;
        }
    }

    /**
     * Passes the reward and remaining seconds to the progress view only; nothing else on screen
     * changes.
     */
    @Override
    public void updateProgress(PurchasedRewardRRO purchasedRewardRRO, int secondsLeft) {
        Intrinsics.checkNotNullParameter(purchasedRewardRRO, "reward");
        ((RewardProgressView) _$_findCachedViewById(R.id.purchasedRewardsProgressView)).update(purchasedRewardRRO, secondsLeft);
    }

    @Override
    public void showRewardDetails(PurchasedRewardRRO purchasedRewardRRO) {
        // A null reward is ignored and leaves the stored reward as it was.
        if (purchasedRewardRRO == null) {
            return;
        }
        // Stored so that a later save of instance state keeps this newest version.
        this.currentRewardSavedInstance = purchasedRewardRRO;
        // The image is hidden only when the reward has no usage and its usage is locked.
        if (!purchasedRewardRRO.hasUsage() && RewardRules.isUsageLocked(purchasedRewardRRO)) {
            ImageView imageView = (ImageView) _$_findCachedViewById(R.id.purchasedRewardImage);
            Intrinsics.checkNotNullExpressionValue(imageView, "purchasedRewardImage");
            ViewUtils.hide(imageView);
        }
        TextView textView = (TextView) _$_findCachedViewById(R.id.purchasedRewardLimit);
        Intrinsics.checkNotNullExpressionValue(textView, "purchasedRewardLimit");
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.rewards_purchased_use_limit));
        sb.append(" ");
        sb.append(RewardTexts.getUsageLimit(purchasedRewardRRO, this));
        ViewUtils.setText(textView, sb.toString());
    }

    /**
     * Fills the whole screen from the reward: click handlers, image, name, description, usage
     * limit, progress and the slide panel. Calling it again replaces the listeners and builds a
     * new slide controller.
     */
    @Override
    public void showPurchasedReward(PurchasedRewardRRO purchasedRewardRRO, int secondsLeft) {
        Intrinsics.checkNotNullParameter(purchasedRewardRRO, "purchasedReward");
        _$_findCachedViewById(R.id.purchasedRewardUseButtonContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PurchasedRewardActivity.this.getPresenter().onUseClicked();
            }
        });
        _$_findCachedViewById(R.id.purchasedRewardScanCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SlideUp slideController = PurchasedRewardActivity.this.getSlideController();
                if (slideController != null) {
                    slideController.hide();
                }
            }
        });
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.purchasedRewardImage);
        Intrinsics.checkNotNullExpressionValue(imageView, "purchasedRewardImage");
        // The reward id becomes the image's transition name, so a shared element transition can
        // pair it with a view carrying the same name.
        imageView.setTransitionName(String.valueOf(purchasedRewardRRO.getId()));
        TextView textView = (TextView) _$_findCachedViewById(R.id.purchasedRewardName);
        Intrinsics.checkNotNullExpressionValue(textView, "purchasedRewardName");
        ViewUtils.setTextOrHide(textView, purchasedRewardRRO.getName());
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.purchasedRewardDescription);
        Intrinsics.checkNotNullExpressionValue(textView2, "purchasedRewardDescription");
        ViewUtils.setTextOrHide(textView2, purchasedRewardRRO.getDescription());
        TextView textView3 = (TextView) _$_findCachedViewById(R.id.purchasedRewardLimit);
        Intrinsics.checkNotNullExpressionValue(textView3, "purchasedRewardLimit");
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.rewards_purchased_use_limit));
        sb.append(" ");
        sb.append(RewardTexts.getUsageLimit(purchasedRewardRRO, this));
        textView3.setText(sb.toString());
        // Same rule as in showRewardDetails; the image below is still loaded into the hidden view.
        if (!purchasedRewardRRO.hasUsage() && RewardRules.isUsageLocked(purchasedRewardRRO)) {
            ImageView imageView2 = (ImageView) _$_findCachedViewById(R.id.purchasedRewardImage);
            Intrinsics.checkNotNullExpressionValue(imageView2, "purchasedRewardImage");
            ViewUtils.hide(imageView2);
        }
        // Only the first file's URL is shown; a reward with no files gets the placeholder
        // drawable.
        if (!purchasedRewardRRO.getFiles().isEmpty()) {
            ImageView imageView3 = (ImageView) _$_findCachedViewById(R.id.purchasedRewardImage);
            Intrinsics.checkNotNullExpressionValue(imageView3, "purchasedRewardImage");
            ViewUtils.loadImage(imageView3, purchasedRewardRRO.getFiles().get(0).getUrl(), this);
        } else {
            ImageView imageView4 = (ImageView) _$_findCachedViewById(R.id.purchasedRewardImage);
            Intrinsics.checkNotNullExpressionValue(imageView4, "purchasedRewardImage");
            ViewUtils.loadImageRes(imageView4, R.drawable.ic_rewards_placeholder, this);
        }
        ((RewardProgressView) _$_findCachedViewById(R.id.purchasedRewardsProgressView)).update(purchasedRewardRRO, secondsLeft);
        // The panel starts hidden, enters from the end edge, follows drag gestures and animates
        // with a fast-out slow-in curve; its listeners come from SlideListenerFactory.
        SlideUpBuilder slideBuilder = new SlideUpBuilder(_$_findCachedViewById(R.id.purchasedRewardSlideView));
        slideBuilder.withStartState(SlideUp.State.HIDDEN);
        slideBuilder.withStartGravity(Gravity.END);
        slideBuilder.withGesturesEnabled(true);
        slideBuilder.withInterpolator(new FastOutSlowInInterpolator());
        slideBuilder.withListeners(SlideListenerFactory.create(this));
        this.slideController = slideBuilder.build();
    }

    /**
     * Failures and notices appear as toasts; this one is short, while session expiry and use
     * errors stay up longer.
     */
    @Override
    public void showAlreadyInUse() {
        MessageHelper.showMessage(this, R.string.rewards_reward_already_in_use, Toast.LENGTH_SHORT);
    }

    /**
     * Calls findViewById once per id and serves later calls from the map. An id that finds no view
     * is stored as null, which reads back as a miss, so it is searched again next time.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    /**
     * Throws instead of returning null when injection has not run.
     */
    public final PurchasedRewardPresenter getPresenter() {
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            return purchasedRewardPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final SlideUp getSlideController() {
        return this.slideController;
    }

    /**
     * The dialog message is built from the activation duration; yes calls confirmActivation and no
     * calls cancelActivation on the presenter.
     */
    @Override
    public void showActivationError(int durationSeconds) {
        // Sets up the confirm and cancel buttons of the activation dialog
        final class AlertSetup extends Lambda<Unit> implements Function1<AlertBuilder<? extends DialogInterface>, Unit> {
            AlertSetup() {
                super(1);
            }

            @Override
            public Unit invoke(AlertBuilder<? extends DialogInterface> $receiver) {
                Intrinsics.checkNotNullParameter($receiver, "$receiver");
                final class ConfirmAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
                    ConfirmAction() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(DialogInterface it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        PurchasedRewardActivity.this.getPresenter().confirmActivation();
                        return Unit.INSTANCE;
                    }
                }
                $receiver.positiveButton(android.R.string.yes, new ConfirmAction());
                final class CancelAction extends Lambda<Unit> implements Function1<DialogInterface, Unit> {
                    CancelAction() {
                        super(1);
                    }

                    @Override
                    public Unit invoke(DialogInterface it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        PurchasedRewardActivity.this.getPresenter().cancelActivation();
                        return Unit.INSTANCE;
                    }
                }
                $receiver.negativeButton(android.R.string.no, new CancelAction());
                return Unit.INSTANCE;
            }
        }
        // alert creates the builder and runs AlertSetup on it, and show then displays the dialog.
        AndroidDialogsKt.alert(this, RewardTexts.getActivationMessage(durationSeconds, this),
                getString(R.string.rewards_activation_dialog_title), new AlertSetup()).show();
    }

    @Override
    public void showSessionExpired() {
        MessageHelper.showMessage(this, R.string.rewards_session_expired, Toast.LENGTH_LONG);
    }

    /**
     * Wrapping the base context with ViewPump routes view inflation in this activity through
     * ViewPump.
     */
    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        super.attachBaseContext(ViewPumpContextWrapper.Companion.wrap(context));
    }

    @Override
    public void setState(PurchasedRewardState purchasedRewardState) {
        Intrinsics.checkNotNullParameter(purchasedRewardState, "view");
        TextView textView = (TextView) _$_findCachedViewById(R.id.purchasedRewardText);
        Intrinsics.checkNotNullExpressionValue(textView, "purchasedRewardText");
        // The text shows only for CONTENT, and the spinner shows only for LOADING.
        textView.setVisibility(purchasedRewardState == PurchasedRewardState.CONTENT ? View.VISIBLE : View.GONE);
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(R.id.purchasedRewardLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar, "purchasedRewardLoading");
        progressBar.setVisibility(purchasedRewardState == PurchasedRewardState.LOADING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Must run before super.onCreate and before the field reads below, which throw if
        // injection left them null.
        injectDependencies();
        super.onCreate(bundle);
        NavigationDelegate navigationDelegate2 = this.navigationDelegate;
        if (navigationDelegate2 != null) {
            // The layout must be set before any view lookup, because the id cache keeps whatever
            // findViewById returns.
            navigationDelegate2.setLayout(R.layout.activity_purchased_reward);
            NavigationDelegate navigationDelegate3 = this.navigationDelegate;
            if (navigationDelegate3 != null) {
                navigationDelegate3.setToolbar(R.id.toolbar);
                PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
                if (purchasedRewardPresenter != null) {
                    // Attached before loadReward, so the presenter has a view to call back into.
                    purchasedRewardPresenter.attachView(this);
                    // Only a fresh start reads the intent; after recreation,
                    // onRestoreInstanceState reloads the saved reward instead.
                    if (bundle == null) {
                        Intent intent = getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "intent");
                        Parcelable parcelable = intent.getExtras().getParcelable("PURCHASED_REWARD");
                        Intrinsics.checkNotNullExpressionValue(parcelable, "intent.extras.getParcelable(PURCHASED_REWARD)");
                        PurchasedRewardRRO purchasedRewardRRO = (PurchasedRewardRRO) parcelable;
                        this.currentRewardSavedInstance = purchasedRewardRRO;
                        PurchasedRewardPresenter purchasedRewardPresenter2 = this.presenter;
                        if (purchasedRewardPresenter2 != null) {
                            if (purchasedRewardRRO != null) {
                                purchasedRewardPresenter2.loadReward(purchasedRewardRRO);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("presenter");
                            throw null;
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("presenter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in onCreate.
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            purchasedRewardPresenter.detachView();
            super.onDestroy();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        NavigationDelegate navigationDelegate2 = this.navigationDelegate;
        if (navigationDelegate2 != null) {
            // The navigation delegate handles the item first; the default handling runs only when
            // it returns false.
            return navigationDelegate2.onMenuItemSelected(menuItem) || super.onOptionsItemSelected(menuItem);
        }
        Intrinsics.throwUninitializedPropertyAccessException("navigationDelegate");
        throw null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Reads the reward saved by onSaveInstanceState under the same key; without a bundle the
        // one already held is used.
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("PURCHASED_REWARD");
            Intrinsics.checkNotNullExpressionValue(parcelable, "getParcelable(PURCHASED_REWARD)");
            this.currentRewardSavedInstance = (PurchasedRewardRRO) parcelable;
        }
        // Reloads through the presenter, since onCreate skips loadReward when restoring.
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentRewardSavedInstance;
            if (purchasedRewardRRO != null) {
                purchasedRewardPresenter.loadReward(purchasedRewardRRO);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Throws while currentRewardSavedInstance is still null.
        if (bundle != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentRewardSavedInstance;
            if (purchasedRewardRRO != null) {
                bundle.putParcelable("PURCHASED_REWARD", purchasedRewardRRO);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("currentRewardSavedInstance");
                throw null;
            }
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void showError() {
        MessageHelper.showMessage(this, R.string.rewards_error_when_using, Toast.LENGTH_LONG);
    }
}

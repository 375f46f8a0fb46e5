package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import core.common.android.app.ui.helpers.MessageHelper;
import core.common.android.app.ui.helpers.navigation.NavigationDelegate;

import d.g.a.g_2;
import d.g.a.h_2;

import h.r;
import h.w.c.l_2;
import h.w.d.i_2;
import h.w.d.j_2;

import java.util.HashMap;

import no.dravanor.loyaltyapp.components.rewards.DrawableRes;
import no.dravanor.loyaltyapp.components.rewards.IdRes;
import no.dravanor.loyaltyapp.components.rewards.LayoutRes;
import no.dravanor.loyaltyapp.components.rewards.StringRes;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardFileRRO;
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
    private HashMap _$_findViewCache;
    public RewardsComponent component;
    private PurchasedRewardRRO currentRewardSavedInstance;
    public NavigationDelegate navigationDelegate;
    public PurchasedRewardPresenter presenter;
    private g_2 slideController;

    /**
     * The component has to exist before onCreate reads navigationDelegate and presenter.
     */
    private final void injectDependencies() {
        DaggerRewardsComponent.Builder builder = DaggerRewardsComponent.builder();
        RewardsModule rewardsModule = RewardsModule.INSTANCE;
        Application application = getApplication();
        i_2.b(application, "application");
        builder.rewardsModule(rewardsModule.provideRewardsModule(application));
        builder.purchasedRewardModule(new PurchasedRewardModule(this));
        RewardsComponent build = builder.build();
        i_2.b(build, "DaggerRewardsComponent.b…\n                .build()");
        this.component = build;
        if (build != null) {
            build.inject(this);
        } else {
            i_2.s("component");
            throw null;
        }
    }

    @Override
    public void updateProgress(PurchasedRewardRRO purchasedRewardRRO, int i) {
        i_2.f(purchasedRewardRRO, "reward");
        ((RewardProgressView) _$_findCachedViewById(IdRes.purchasedRewardsProgressView)).update(purchasedRewardRRO, i);
    }

    @Override
    public void showRewardDetails(PurchasedRewardRRO purchasedRewardRRO) {
        if (purchasedRewardRRO == null) {
            return;
        }
        // The image is hidden only when the reward has no usage and its usage is locked.
        if (!purchasedRewardRRO.hasUsage() && RewardRules.isUsageLocked(purchasedRewardRRO)) {
            ImageView imageView = (ImageView) _$_findCachedViewById(IdRes.purchasedRewardImage);
            i_2.b(imageView, "purchasedRewardImage");
            ViewUtils.hide(imageView);
        }
        TextView textView = (TextView) _$_findCachedViewById(IdRes.purchasedRewardLimit);
        i_2.b(textView, "purchasedRewardLimit");
        StringBuilder sb = new StringBuilder();
        sb.append(getString(StringRes.rewards_purchased_use_limit));
        sb.append(" ");
        sb.append(RewardTexts.getUsageLimit(purchasedRewardRRO, this));
        ViewUtils.setText(textView, sb.toString());
    }

    @Override
    public void showPurchasedReward(PurchasedRewardRRO purchasedRewardRRO, int i) {
        i_2.f(purchasedRewardRRO, "purchasedReward");
        ((RelativeLayout) _$_findCachedViewById(IdRes.purchasedRewardUseButtonContainer)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PurchasedRewardActivity.this.getPresenter().onUseClicked();
            }
        });
        ((TextView) _$_findCachedViewById(IdRes.purchasedRewardScanCancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                g_2 slideController = PurchasedRewardActivity.this.getSlideController();
                if (slideController != null) {
                    slideController.n();
                }
            }
        });
        ImageView imageView = (ImageView) _$_findCachedViewById(IdRes.purchasedRewardImage);
        i_2.b(imageView, "purchasedRewardImage");
        // Uses the reward id as the shared-element transition name, so it has to match the name
        // set on the screen that opens this one.
        imageView.setTransitionName(String.valueOf(purchasedRewardRRO.getId()));
        TextView textView = (TextView) _$_findCachedViewById(IdRes.purchasedRewardName);
        i_2.b(textView, "purchasedRewardName");
        ViewUtils.setTextOrHide(textView, purchasedRewardRRO.getName());
        TextView textView2 = (TextView) _$_findCachedViewById(IdRes.purchasedRewardDescription);
        i_2.b(textView2, "purchasedRewardDescription");
        ViewUtils.setTextOrHide(textView2, purchasedRewardRRO.getDescription());
        TextView textView3 = (TextView) _$_findCachedViewById(IdRes.purchasedRewardLimit);
        i_2.b(textView3, "purchasedRewardLimit");
        StringBuilder sb = new StringBuilder();
        sb.append(getString(StringRes.rewards_purchased_use_limit));
        sb.append(" ");
        sb.append(RewardTexts.getUsageLimit(purchasedRewardRRO, this));
        textView3.setText(sb.toString());
        if (!purchasedRewardRRO.hasUsage() && RewardRules.isUsageLocked(purchasedRewardRRO)) {
            ImageView imageView2 = (ImageView) _$_findCachedViewById(IdRes.purchasedRewardImage);
            i_2.b(imageView2, "purchasedRewardImage");
            ViewUtils.hide(imageView2);
        }
        // Only the first file's URL is shown. With no files, the placeholder drawable is used.
        if (!purchasedRewardRRO.getFiles().isEmpty()) {
            ImageView imageView3 = (ImageView) _$_findCachedViewById(IdRes.purchasedRewardImage);
            i_2.b(imageView3, "purchasedRewardImage");
            ViewUtils.loadImage(imageView3, ((RewardFileRRO) purchasedRewardRRO.getFiles().get(0)).getUrl(), this);
        } else {
            ImageView imageView4 = (ImageView) _$_findCachedViewById(IdRes.purchasedRewardImage);
            i_2.b(imageView4, "purchasedRewardImage");
            ViewUtils.loadImageRes(imageView4, DrawableRes.ic_rewards_placeholder, this);
        }
        ((RewardProgressView) _$_findCachedViewById(IdRes.purchasedRewardsProgressView)).update(purchasedRewardRRO, i);
        // A new slide controller is built on every call and replaces the one stored before.
        h_2 slideBuilder = new h_2((LinearLayout) _$_findCachedViewById(IdRes.purchasedRewardSlideView));
        slideBuilder.e(g_2.d_2.HIDDEN);
        // 8388613 is the value of Gravity.END.
        slideBuilder.d(8388613);
        slideBuilder.b(true);
        slideBuilder.c(new c.l.a.a.b_2());
        slideBuilder.f(SlideListenerFactory.create(this));
        this.slideController = slideBuilder.a();
    }

    @Override
    public void showAlreadyInUse() {
        MessageHelper.showMessage(this, StringRes.rewards_reward_already_in_use, 0);
    }

    /**
     * Caches findViewById results by id. A null lookup is stored too, but it is looked up again on
     * the next call because the cached value is null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final PurchasedRewardPresenter getPresenter() {
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            return purchasedRewardPresenter;
        }
        i_2.s("presenter");
        throw null;
    }

    /**
     * Stays null until showPurchasedReward has run, so callers check for null.
     */
    public final g_2 getSlideController() {
        return this.slideController;
    }

    @Override
    public void showActivationError(int i) {
        // Sets up the confirm and cancel buttons of the activation dialog
        final class AlertSetup extends j_2 implements l_2<m.b.a.a<? extends DialogInterface>, r> {
            AlertSetup() {
                super(1);
            }

            /**
             * Adds a yes button that confirms activation and a no button that cancels it.
             */
            @Override
            public r invoke(m.b.a.a<? extends DialogInterface> $receiver) {
                i_2.f($receiver, "$receiver");
                final class ConfirmAction extends j_2 implements l_2<DialogInterface, r> {
                    ConfirmAction() {
                        super(1);
                    }

                    @Override
                    public r invoke(DialogInterface it) {
                        i_2.f(it, "it");
                        PurchasedRewardActivity.this.getPresenter().confirmActivation();
                        return r.a;
                    }
                }
                $receiver.a(android.R.string.yes, new ConfirmAction());
                final class CancelAction extends j_2 implements l_2<DialogInterface, r> {
                    CancelAction() {
                        super(1);
                    }

                    @Override
                    public r invoke(DialogInterface it) {
                        i_2.f(it, "it");
                        PurchasedRewardActivity.this.getPresenter().cancelActivation();
                        return r.a;
                    }
                }
                $receiver.c(android.R.string.no, new CancelAction());
                return r.a;
            }
        }
        m.b.a.c_2.a(this, RewardTexts.getActivationMessage(i, this),
                getString(StringRes.rewards_activation_dialog_title), new AlertSetup()).b();
    }

    @Override
    public void showSessionExpired() {
        MessageHelper.showMessage(this, StringRes.rewards_session_expired, 1);
    }

    @Override
    protected void attachBaseContext(Context context) {
        i_2.f(context, "newBase");
        super.attachBaseContext(f.b.a.a.g_2.c.a(context));
    }

    @Override
    public void setState(PurchasedRewardState purchasedRewardState) {
        i_2.f(purchasedRewardState, "view");
        TextView textView = (TextView) _$_findCachedViewById(IdRes.purchasedRewardText);
        i_2.b(textView, "purchasedRewardText");
        // 0 is View.VISIBLE and 8 is View.GONE: the text shows only for CONTENT, and the spinner
        // shows only for LOADING.
        textView.setVisibility(purchasedRewardState == PurchasedRewardState.CONTENT ? 0 : 8);
        ProgressBar progressBar = (ProgressBar) _$_findCachedViewById(IdRes.purchasedRewardLoading);
        i_2.b(progressBar, "purchasedRewardLoading");
        progressBar.setVisibility(purchasedRewardState == PurchasedRewardState.LOADING ? 0 : 8);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Injection runs before super.onCreate so the injected fields are set before anything else
        // uses them.
        injectDependencies();
        super.onCreate(bundle);
        NavigationDelegate navigationDelegate2 = this.navigationDelegate;
        if (navigationDelegate2 != null) {
            navigationDelegate2.setContentLayout(LayoutRes.activity_purchased_reward);
            NavigationDelegate navigationDelegate3 = this.navigationDelegate;
            if (navigationDelegate3 != null) {
                navigationDelegate3.setToolbar(IdRes.toolbar);
                PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
                if (purchasedRewardPresenter != null) {
                    purchasedRewardPresenter.attachView(this);
                    // On a fresh start, the reward comes from the intent extra. After recreation,
                    // onRestoreInstanceState loads it from the saved bundle.
                    if (bundle == null) {
                        Intent intent = getIntent();
                        i_2.b(intent, "intent");
                        // If the extras are missing, this throws. If the extra is missing, the
                        // following check throws.
                        Parcelable parcelable = intent.getExtras().getParcelable("PURCHASED_REWARD");
                        i_2.b(parcelable, "intent.extras.getParcelable(PURCHASED_REWARD)");
                        PurchasedRewardRRO purchasedRewardRRO = (PurchasedRewardRRO) parcelable;
                        this.currentRewardSavedInstance = purchasedRewardRRO;
                        PurchasedRewardPresenter purchasedRewardPresenter2 = this.presenter;
                        if (purchasedRewardPresenter2 != null) {
                            if (purchasedRewardRRO != null) {
                                purchasedRewardPresenter2.loadReward(purchasedRewardRRO);
                            } else {
                                i_2.s("currentRewardSavedInstance");
                                throw null;
                            }
                        } else {
                            i_2.s("presenter");
                            throw null;
                        }
                    }
                } else {
                    i_2.s("presenter");
                    throw null;
                }
            } else {
                i_2.s("navigationDelegate");
                throw null;
            }
        } else {
            i_2.s("navigationDelegate");
            throw null;
        }
    }

    @Override
    protected void onDestroy() {
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            purchasedRewardPresenter.detachView();
            super.onDestroy();
            return;
        }
        i_2.s("presenter");
        throw null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        i_2.f(menuItem, "item");
        NavigationDelegate navigationDelegate2 = this.navigationDelegate;
        if (navigationDelegate2 != null) {
            return navigationDelegate2.handleMenuItem(menuItem) || super.onOptionsItemSelected(menuItem);
        }
        i_2.s("navigationDelegate");
        throw null;
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        // Reloads the reward on every restore, so the presenter receives loadReward again after
        // recreation.
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            Parcelable parcelable = bundle.getParcelable("PURCHASED_REWARD");
            i_2.b(parcelable, "getParcelable(PURCHASED_REWARD)");
            this.currentRewardSavedInstance = (PurchasedRewardRRO) parcelable;
        }
        PurchasedRewardPresenter purchasedRewardPresenter = this.presenter;
        if (purchasedRewardPresenter != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentRewardSavedInstance;
            if (purchasedRewardRRO != null) {
                purchasedRewardPresenter.loadReward(purchasedRewardRRO);
            } else {
                i_2.s("currentRewardSavedInstance");
                throw null;
            }
        } else {
            i_2.s("presenter");
            throw null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        // Saving throws if no reward was ever set.
        if (bundle != null) {
            PurchasedRewardRRO purchasedRewardRRO = this.currentRewardSavedInstance;
            if (purchasedRewardRRO != null) {
                bundle.putParcelable("PURCHASED_REWARD", purchasedRewardRRO);
            } else {
                i_2.s("currentRewardSavedInstance");
                throw null;
            }
        }
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void showError() {
        MessageHelper.showMessage(this, StringRes.rewards_error_when_using, 1);
    }
}

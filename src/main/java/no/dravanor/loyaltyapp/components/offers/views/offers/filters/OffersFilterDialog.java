/*
 * Fragment screen for filtering offers, acting as the view for OffersFilterPresenter. On attach it
 * builds a Dagger component from the host activity, which injects the presenter and the category
 * adapter, then attaches itself to the presenter. The presenter is started once the activity is
 * created and detached on detach. The presenter pushes categories, search text and close requests
 * in through the OffersFilterView methods. The buttons and search field send close, reset,
 * show-results and text changes back to it.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.placewise.loyaltyapp.ridge_hill.R;
import app.res.ViewIds;
import app.loyalty.components.offers.core.di.OffersModuleHolder;
import app.loyalty.components.offers.core.di.component.DaggerOffersComponent;
import app.loyalty.components.offers.core.di.component.OffersComponent;
import app.loyalty.components.offers.core.di.module.OffersActivityModule;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OffersFilterDialog extends DialogFragment implements OffersFilterView {

	public static final OffersFilterDialog.Companion Companion;
	/**
	 * Filled by injection in setupComponent and handed to the RecyclerView in showCategories.
	 */
	public FilterCategoryAdapter adapter;
	public OffersComponent component;
	/**
	 * Maps view ids to views of the current hierarchy. It is created on first lookup and cleared
	 * in onDestroyView, so views from a destroyed hierarchy are not returned.
	 */
	private HashMap viewCache;
	public OffersFilterPresenter presenter;

	static {
		Companion = new OffersFilterDialog.Companion(null);
	}

	private final void setupComponent() {
		// Needs an attached activity: each checkNotNull throws NullPointerException when
		// getActivity returns null. The built component is stored, then used to inject this
		// fragment's presenter and adapter.
		final DaggerOffersComponent.Builder builder = DaggerOffersComponent.builder();
		final Activity activity = this.getActivity();
		Intrinsics.checkNotNull(activity);
		Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
		final Application application = activity.getApplication();
		Intrinsics.checkNotNullExpressionValue(application, "activity!!.application");
		builder.appModule(OffersModuleHolder.holder.createModule(application));
		final FragmentActivity activity2 = this.getActivity();
		Intrinsics.checkNotNull(activity2);
		Intrinsics.checkNotNullExpressionValue(activity2, "activity!!");
		builder.activityModule(new OffersActivityModule(activity2));
		final OffersComponent build = builder.build();
		Intrinsics.checkNotNullExpressionValue(build, "DaggerOffersComponent.bu\u2026\n                .build()");
		this.component = build;
		if (build != null) {
			build.inject(this);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("component");
		throw null;
	}

	@Override
	public void setSearchText(final String value) {
		// Setting the text also fires the search field's TextWatcher, so the presenter gets
		// onSearchTextChanged with this value. The cursor is then moved to the end of the text.
		Intrinsics.checkNotNullParameter(value, "value");
		((EditText) this.getViewById(ViewIds.offersFiltersSearch)).setText(value);
		((EditText) this.getViewById(ViewIds.offersFiltersSearch)).setSelection(((EditText) this.getViewById(ViewIds.offersFiltersSearch)).length());
	}

	public View getViewById(final int id) {
		// On a miss, the root view is searched. With no view yet it returns null and stores
		// nothing. A null found by findViewById is stored, but it reads as a miss, so it is looked
		// up again next time.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		
		View view;
		if ((view = (View) this.viewCache.get(id)) == null) {
			final View view2 = this.getView();
			if (null == view2) {
				return null;
			}
			final View viewById = view2.findViewById(id);
			this.viewCache.put(id, viewById);
			view = viewById;
		}
		return view;
	}

	public final OffersFilterPresenter getPresenter() {
		final OffersFilterPresenter presenter = this.presenter;
		if (presenter != null) {
			return presenter;
		}
		// Throws if the presenter was never injected, which is the case until onAttach has run
		// setupComponent.
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	public void showCategories(final List<FilterCategory> list) {
		Intrinsics.checkNotNullParameter(list, "categories");
		final RecyclerView recyclerView = (RecyclerView) this.getViewById(ViewIds.offersFiltersRecyclerView);
		Intrinsics.checkNotNullExpressionValue(recyclerView, "offersFiltersRecyclerView");
		// Each call sets a new LinearLayoutManager and attaches the injected adapter before giving
		// it the list.
		recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
		final RecyclerView recyclerView2 = (RecyclerView) this.getViewById(ViewIds.offersFiltersRecyclerView);
		Intrinsics.checkNotNullExpressionValue(recyclerView2, "offersFiltersRecyclerView");
		final FilterCategoryAdapter categoryAdapter = this.adapter;
		if (categoryAdapter != null) {
			recyclerView2.setAdapter(categoryAdapter);
			final FilterCategoryAdapter categoryAdapter2 = this.adapter;
			if (categoryAdapter2 != null) {
				categoryAdapter2.setCategories(list);
				return;
			}
		}
		Intrinsics.throwUninitializedPropertyAccessException("adapter");
		throw null;
	}

	@Override
	public void onActivityCreated(final Bundle bundle) {
		// This runs after onCreateView and onViewCreated, so the views the presenter updates
		// through showCategories already exist when start is called below.
		super.onActivityCreated(bundle);
		final Dialog dialog = this.getDialog();
		Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
		final Window window = dialog.getWindow();
		if (window != null) {
			window.getAttributes().windowAnimations = R.style.DialogAnimation;
			window.setBackgroundDrawableResource(R.color.offers_filter_dialog_background);
		}
		final OffersFilterPresenter presenter = this.presenter;
		if (presenter != null) {
			presenter.start();
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	public void onAttach(final Context context) {
		// Must run before attachView, because only this injection fills the presenter field;
		// without it the access below throws.
		this.setupComponent();
		super.onAttach(context);
		final OffersFilterPresenter presenter = this.presenter;
		if (presenter != null) {
			presenter.attachView(this);
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		return layoutInflater.inflate(R.layout.offers_dialog_filters, viewGroup, false);
	}

	@Override
	public void onDestroyView() {
		// Clearing the cache after the view is destroyed keeps getViewById from returning views of
		// the old hierarchy once a new view is created.
		super.onDestroyView();
		this.clearViewCache();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		final OffersFilterPresenter presenter = this.presenter;
		if (presenter != null) {
			presenter.detachView();
			return;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	@Override
	public void onResume() {
		super.onResume();
		final Dialog dialog = this.getDialog();
		Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
		final Window window = dialog.getWindow();
		if (window != null) {
			final Point point = new Point();
			final WindowManager windowManager = window.getWindowManager();
			Intrinsics.checkNotNullExpressionValue(windowManager, "it.windowManager");
			windowManager.getDefaultDisplay().getSize(point);
			// Sizes the window to 90 percent of the display in each dimension, truncated to int.
			// For example, a 1080 by 1920 display gives a 972 by 1728 window.
			window.setLayout((int) (point.x * 0.9), (int) (point.y * 0.9));
			window.setGravity(Gravity.CENTER);
			final WindowManager.LayoutParams attributes = window.getAttributes();
			final TypedValue typedValue = new TypedValue();
			// The dim amount is read as a float from a dimen resource, with references resolved.
			// The attributes are then written back so the change takes effect.
			this.getResources().getValue(R.dimen.offers_filter_dialog_background_dim, typedValue, true);
			attributes.dimAmount = typedValue.getFloat();
			window.setAttributes(attributes);
		}
	}

	@Override
	public void onViewCreated(final View view, final Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		// Close dismisses the fragment directly, while reset and show results are handled by the
		// presenter.
		this.getViewById(ViewIds.offersFiltersClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View view) {
				OffersFilterDialog.this.dismiss();
			}
		});
		this.getViewById(ViewIds.offersFiltersReset).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View view) {
				OffersFilterDialog.this.getPresenter().resetFilters();
			}
		});
		this.getViewById(ViewIds.offersFiltersShowResults).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(final View view) {
				OffersFilterDialog.this.getPresenter().showResults();
			}
		});
		((EditText) this.getViewById(ViewIds.offersFiltersSearch)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
				// Returning true consumes every editor action, not just these two.
				if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
					OffersFilterDialog.this.getPresenter().showResults();
				}
				return true;
			}
		});
		((EditText) this.getViewById(ViewIds.offersFiltersSearch)).addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(final Editable editable) {
			}

			@Override
			public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
			}

			@Override
			public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
				// Fires on every change, including text set through setSearchText.
				OffersFilterDialog.this.getPresenter().onSearchTextChanged(String.valueOf(charSequence));
			}
		});
	}

	public void clearViewCache() {
		if (viewCache != null) {
			viewCache.clear();
		}
	}

	@Override
	public void closeDialog() {
		dismiss();
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(final DefaultConstructorMarker marker) {
			this();
		}

		/**
		 * The instance is retained across activity re-creation. A retained fragment is detached
		 * and attached again, so onAttach rebuilds the component against the new activity.
		 */
		public final OffersFilterDialog newInstance() {
			final OffersFilterDialog offersFilterDialog = new OffersFilterDialog();
			offersFilterDialog.setShowsDialog(false);
			offersFilterDialog.setRetainInstance(true);
			return offersFilterDialog;
		}
	}
}

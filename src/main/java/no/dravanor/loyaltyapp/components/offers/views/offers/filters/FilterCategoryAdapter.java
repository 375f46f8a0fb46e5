/*
 * Drives a RecyclerView of collapsible filter category rows, each bound to one FilterCategory. A
 * row shows the category name and an ExpandableLinearLayout whose open state mirrors the
 * category's expanded flag. Its indicator icon takes its shape from that state and its tint from
 * whether any entity is selected. A nested RecyclerView lists the entities through
 * FilterValuesAdapter. Tapping the header toggles the layout, and the expand listener writes the
 * resulting state back into the FilterCategory, so a later bind restores it.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.placewise.loyaltyapp.ridge_hill.R;
import app.res.IntegerResources;
import app.res.ViewIds;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FilterCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * Starts as an empty list, so the adapter reports zero rows until setCategories is called.
	 */
	private List<FilterCategory> categories;

	public FilterCategoryAdapter() {
		this.categories = CollectionsKt.emptyList();
	}

	/**
	 * Static bridges to the private helpers below, called from the view holder and from its
	 * anonymous listener classes.
	 */
	public static final void updateIndicatorIcon(final FilterCategoryAdapter filterCategoryAdapter, final boolean expanded, final ImageView imageView) {
		filterCategoryAdapter.applyIndicatorIcon(expanded, imageView);
	}

	public static final void updateIndicatorTint(final FilterCategoryAdapter filterCategoryAdapter, final boolean active, final ImageView imageView) {
		filterCategoryAdapter.applyIndicatorTint(active, imageView);
	}

	private final void applyIndicatorIcon(final boolean expanded, final ImageView imageView) {
		int drawableId;
		if (expanded) {
			drawableId = R.drawable.ic_offers_filter_expanded;
		} else {
			drawableId = R.drawable.ic_offers_filter_collapsed;
		}
		imageView.setImageResource(drawableId);
	}

	/**
	 * MULTIPLY multiplies each pixel of the icon by the resolved color, so the icon keeps its
	 * shape and takes the active or inactive color.
	 */
	private final void applyIndicatorTint(final boolean active, final ImageView imageView) {
		final Context context = imageView.getContext();
		int colorId;
		if (active) {
			colorId = R.color.filter_active;
		} else {
			colorId = R.color.filter_not_active;
		}
		imageView.setColorFilter(ContextCompat.getColor(context, colorId), PorterDuff.Mode.MULTIPLY);
	}

	@Override
	public FilterCategoryViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
		Intrinsics.checkNotNullParameter(viewGroup, "parent");
		// Passing the parent with attachToRoot false resolves the row's layout parameters against
		// the RecyclerView without attaching it, since RecyclerView attaches rows itself.
		final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_offer_filter_header, viewGroup, false);
		Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare\u2026er_header, parent, false)");
		return new FilterCategoryViewHolder(inflate);
	}

	/**
	 * This only swaps the reference. The given list is used as is, and nothing here tells the
	 * RecyclerView that its data changed.
	 */
	public final void setCategories(final List<FilterCategory> categories) {
		Intrinsics.checkNotNullParameter(categories, "filters");
		this.categories = categories;
	}

	@Override
	public int getItemCount() {
		return this.categories.size();
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// Every bound row is marked not recyclable, so each holder stays tied to the category it
		// was bound to. The cast below holds because onCreateViewHolder only creates
		// FilterCategoryViewHolder.
		holder.setIsRecyclable(false);
		((FilterCategoryViewHolder) holder).bind(this.categories.get(position));
	}

	public final class FilterCategoryViewHolder extends RecyclerView.ViewHolder {

		private final View view;

		public final View getView() {
			return this.view;
		}

		public FilterCategoryViewHolder(final View view) {
			super(view);
			Intrinsics.checkNotNullParameter(view, "view");
			this.view = view;
		}

		/**
		 * Rebuilds the whole row on each call. Every listener set here captures this
		 * filterCategory, so later taps and expand events update that same object.
		 */
		public final void bind(final FilterCategory filterCategory) {
			Intrinsics.checkNotNullParameter(filterCategory, "filterCategory");
			final TextView textView = this.view.findViewById(ViewIds.filterHeaderName);
			Intrinsics.checkNotNullExpressionValue(textView, "view.filterHeaderName");
			textView.setText(filterCategory.getName());
			final ExpandableLinearLayout expandableLinearLayout = this.view.findViewById(ViewIds.expandableLayout);
			expandableLinearLayout.setInRecyclerView(true);
			final ExpandableLinearLayout expandedLayout = this.view.findViewById(ViewIds.expandableLayout);
			Intrinsics.checkNotNullExpressionValue(expandedLayout, "view.expandableLayout");
			// Restores the open or closed state from the model, which the expand listener keeps in
			// step with the layout.
			expandedLayout.setExpanded(filterCategory.getExpanded());
			((ExpandableLinearLayout) this.view.findViewById(ViewIds.expandableLayout)).setInterpolator(new FastOutSlowInInterpolator());
			final ImageView imageView = this.view.findViewById(ViewIds.filterHeaderExpandedIndicatorIcon);
			Intrinsics.checkNotNullExpressionValue(imageView, "view.filterHeaderExpandedIndicatorIcon");
			FilterCategoryAdapter.updateIndicatorIcon(FilterCategoryAdapter.this, filterCategory.getExpanded(), imageView);
			final List<FilterEntity> entities = filterCategory.getEntities();
			// Set when at least one entity is selected, and the loop stops at the first one. An
			// empty entity list leaves it false, so the icon gets the inactive tint.
			boolean anySelected = false;
			for (final FilterEntity entity : entities) {
				if (entity.getSelected()) {
					anySelected = true;
					break;
				}
			}
			final ImageView imageView2 = this.view.findViewById(ViewIds.filterHeaderExpandedIndicatorIcon);
			Intrinsics.checkNotNullExpressionValue(imageView2, "view.filterHeaderExpandedIndicatorIcon");
			FilterCategoryAdapter.updateIndicatorTint(FilterCategoryAdapter.this, anySelected, imageView2);
			final ExpandableLinearLayout expandableLinearLayout2 = this.view.findViewById(ViewIds.expandableLayout);
			// The listener gets two callbacks. The first uses the negation of the layout's
			// isExpanded, and the second uses isExpanded as it is. Each writes that same value to
			// both the icon and the category's flag, so the model and the icon agree after either
			// runs.
			expandableLinearLayout2.setListener(new ExpandListener(new Function0<Unit>() {
				@Override
				public Unit invoke() {
					applyToggledState();
					return Unit.INSTANCE;
				}

				// Shows the state the layout is about to switch to.
				public final void applyToggledState() {
					final FilterCategoryViewHolder filterCategoryViewHolder = FilterCategoryViewHolder.this;
					final FilterCategoryAdapter adapter = filterCategoryViewHolder.outerAdapter();
					final ExpandableLinearLayout expandableLinearLayout = filterCategoryViewHolder.getView().findViewById(ViewIds.expandableLayout);
					Intrinsics.checkNotNullExpressionValue(expandableLinearLayout, "view.expandableLayout");
					// For example, a closed layout reports isExpanded false, so the icon and the
					// model are both set to expanded.
					final boolean expanded = !expandableLinearLayout.isExpanded();
					final ImageView imageView = FilterCategoryViewHolder.this.getView().findViewById(ViewIds.filterHeaderExpandedIndicatorIcon);
					Intrinsics.checkNotNullExpressionValue(imageView, "view.filterHeaderExpandedIndicatorIcon");
					updateIndicatorIcon(adapter, expanded, imageView);
					final ExpandableLinearLayout expandableLinearLayout2 = FilterCategoryViewHolder.this.getView().findViewById(ViewIds.expandableLayout);
					Intrinsics.checkNotNullExpressionValue(expandableLinearLayout2, "view.expandableLayout");
					filterCategory.setExpanded(!expandableLinearLayout2.isExpanded());
				}
			}, new Function0<Unit>() {
				@Override
				public Unit invoke() {
					applyCurrentState();
					return Unit.INSTANCE;
				}

				// Shows the state the layout is currently in.
				public final void applyCurrentState() {
					final FilterCategoryViewHolder filterCategoryViewHolder = FilterCategoryViewHolder.this;
					final FilterCategoryAdapter adapter = filterCategoryViewHolder.outerAdapter();
					final ExpandableLinearLayout expandableLinearLayout = filterCategoryViewHolder.getView().findViewById(ViewIds.expandableLayout);
					Intrinsics.checkNotNullExpressionValue(expandableLinearLayout, "view.expandableLayout");
					final boolean expanded = expandableLinearLayout.isExpanded();
					final ImageView imageView = FilterCategoryViewHolder.this.getView().findViewById(ViewIds.filterHeaderExpandedIndicatorIcon);
					Intrinsics.checkNotNullExpressionValue(imageView, "view.filterHeaderExpandedIndicatorIcon");
					updateIndicatorIcon(adapter, expanded, imageView);
					final ExpandableLinearLayout expandableLinearLayout2 = FilterCategoryViewHolder.this.getView().findViewById(ViewIds.expandableLayout);
					Intrinsics.checkNotNullExpressionValue(expandableLinearLayout2, "view.expandableLayout");
					filterCategory.setExpanded(expandableLinearLayout2.isExpanded());
				}
			}));
			// Tapping the header toggles the section, animated over the duration held in the
			// filters_toggle_anim_length integer resource.
			this.view.findViewById(ViewIds.filterHeader).setOnClickListener(new View.OnClickListener() {
				@Override
				public final void onClick(final View view) {
					final ExpandableLinearLayout layout = FilterCategoryViewHolder.this.getView().findViewById(ViewIds.expandableLayout);
					final Context context = FilterCategoryViewHolder.this.getView().getContext();
					Intrinsics.checkNotNullExpressionValue(context, "view.context");
					layout.toggle(context.getResources().getInteger(IntegerResources.filters_toggle_anim_length), new FastOutSlowInInterpolator());
				}
			});
			final RecyclerView recyclerView = this.view.findViewById(ViewIds.filter_values_recycler_view);
			Intrinsics.checkNotNullExpressionValue(recyclerView, "view.filter_values_recycler_view");
			final Context context = this.view.getContext();
			// Each bind sets a new LinearLayoutManager, replacing any earlier one on the nested
			// list.
			recyclerView.setLayoutManager(new LinearLayoutManager(context));
			final RecyclerView recyclerView2 = this.view.findViewById(ViewIds.filter_values_recycler_view);
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "view.filter_values_recycler_view");
			final List<FilterEntity> entities2 = filterCategory.getEntities();
			final TextView textView2 = this.view.findViewById(ViewIds.filterHeaderName);
			Intrinsics.checkNotNullExpressionValue(textView2, "view.filterHeaderName");
			final ImageView imageView3 = this.view.findViewById(ViewIds.filterHeaderExpandedIndicatorIcon);
			Intrinsics.checkNotNullExpressionValue(imageView3, "view.filterHeaderExpandedIndicatorIcon");
			// The nested adapter receives the category's own entity list object, not a copy,
			// together with this row's header name view and indicator icon.
			recyclerView2.setAdapter(new FilterValuesAdapter(entities2, textView2, imageView3));
		}

		/**
		 * Gives the anonymous listener classes the enclosing adapter, which the static indicator
		 * helpers take as their first argument.
		 */
		final FilterCategoryAdapter outerAdapter() {
			return FilterCategoryAdapter.this;
		}
	}
}

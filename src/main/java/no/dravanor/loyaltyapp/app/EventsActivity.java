/*
 * Article category screen for the "events" category, with its empty-state text read from
 * R.string.empty_events_text.
 */
package no.dravanor.loyaltyapp.app;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;

public class EventsActivity extends ArticleCategoriesActivity {

    @Override
    protected String getCategory() {
        return "events";
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.empty_events_text);
    }
}

/*
 * Article category screen for the "news" category, with its empty-state text read from
 * R.string.article_events_empty.
 */
package no.dravanor.loyaltyapp.app;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;

public class ArticlesActivity extends ArticleCategoriesActivity {

    @Override
    protected String getCategory() {
        return "news";
    }

    @Override
    protected String getEmptyText() {
        return getString(R.string.article_events_empty);
    }
}

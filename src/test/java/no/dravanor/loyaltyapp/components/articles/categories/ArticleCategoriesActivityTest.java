/*
 * Checks the article list screens against the test content API. EventsActivity lists its category
 * and reports a category view once destroyed, and ArticlesActivity lists news next to a navigation
 * drawer. After the articles are removed, NewsArticlesActivity and ArticlesActivity each show
 * their own empty text. Lists load asynchronously, so every check first awaits an adapter or a
 * visible empty view. The removal in ContentRoutes changes what screens built after it fetch.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.app.ArticlesActivity;
import no.dravanor.loyaltyapp.app.EventsActivity;
import no.dravanor.loyaltyapp.app.NewsArticlesActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import standin.ContentRoutes;
import standin.DmpRoutes;

public class ArticleCategoriesActivityTest extends AppTestBase {

    @Test
    public void listsTheCategoryOrShowsTheEmptyText() throws Exception {
        ActivityController<EventsActivity> events = Robolectric.buildActivity(EventsActivity.class).setup();
        ListView list = events.get().findViewById(R.id.articles_list);
        // The adapter is set only once loading completes, so the count of 2 and the first title
        // are read after await.
        await(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Summer music weekend", list.getAdapter().getItem(0).toString());
        // Destroying the screen leads to an article_category:view event with category_id "events"
        // reaching the DmpRoutes.
        events.pause().stop().destroy();
        await(() -> api.routes(DmpRoutes.class).received.stream().anyMatch(e ->
                e.get("event").getAsString().equals("article_category:view")
                        && e.getAsJsonObject("params").get("category_id").getAsString().equals("events")));

        Intent articlesIntent = new Intent(app(), ArticlesActivity.class);
        ArticlesActivity articles = Robolectric.buildActivity(ArticlesActivity.class, articlesIntent).setup().get();
        ListView newsList = articles.findViewById(R.id.articles_list);
        await(() -> newsList.getAdapter() != null);
        assertEquals("New parking garage opens", newsList.getAdapter().getItem(0).toString());
        assertNotNull(articles.findViewById(R.id.navigation_list));

        // After this removal, both the news screen and a fresh articles screen find nothing to
        // list.
        api.routes(ContentRoutes.class).articles.remove(2);
        NewsArticlesActivity news = Robolectric.buildActivity(NewsArticlesActivity.class).setup().get();
        TextView empty = news.findViewById(R.id.articles_empty);
        await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals("There is no news right now.", empty.getText().toString());
        // A new ArticlesActivity is built with the same intent so it fetches after the removal.
        // Its empty text differs from the news screen's.
        articles = Robolectric.buildActivity(ArticlesActivity.class, articlesIntent).setup().get();
        TextView articlesEmpty = articles.findViewById(R.id.articles_empty);
        await(() -> articlesEmpty.getVisibility() == View.VISIBLE);
        assertEquals("There are no articles right now.", articlesEmpty.getText().toString());
    }
}

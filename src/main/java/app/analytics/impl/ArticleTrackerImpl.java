/*
 * Implements ArticleTracker on a DmpTracking instance. Opening the list sends a bare
 * "articles:open" event, while article openings and category views send their ids in a new
 * DmpEventParams.
 */
package app.analytics.impl;

import app.analytics.api.ArticleTracker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpEventParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public final class ArticleTrackerImpl implements ArticleTracker {
    private final DmpTracking tracker;

    public ArticleTrackerImpl(DmpTracking tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onArticleOpened(String articleId, String categoryId) {
        // Neither id is null-checked, so a null articleId or categoryId is put into the params as
        // given.
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("article_id", articleId);
        eventParams.put("category_id", categoryId);
        this.tracker.track("article:open", eventParams);
    }

    @Override
    public void onArticlesOpened() {
        this.tracker.track("articles:open");
    }

    @Override
    public void onArticleCategoryViewed(String categoryId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("category_id", categoryId);
        this.tracker.track("article_category:view", eventParams);
    }
}

/*
 * Reports when the article list is opened, when a single article is opened and when a category is
 * viewed, by id.
 */
package app.analytics.api;

public interface ArticleTracker extends Tracker {
    void onArticleCategoryViewed(String categoryId);

    void onArticleOpened(String articleId, String categoryId);

    void onArticlesOpened();
}

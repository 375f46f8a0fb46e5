/*
 * The application implements this; activities cast getApplication() to it.
 */
package no.dravanor.loyaltyapp.components.articles;

public interface ArticlesConfigProvider {
    ArticlesComponent getArticlesConfig();
}

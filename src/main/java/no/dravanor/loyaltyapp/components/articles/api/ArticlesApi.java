/*
 * Retrofit GET resolved against the base URL; the category becomes the "category" query parameter.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.model.Article;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

public interface ArticlesApi {

    @GET("articles")
    Observable<List<Article>> getArticles(@Query("category") String category);
}

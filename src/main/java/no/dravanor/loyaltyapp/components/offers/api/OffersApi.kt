/*
 * Retrofit description of the offers endpoints, each returning an RxJava 1 Observable. Offers come
 * in numbered pages. Retrofit leaves null query values out of the URL, so only the filters that
 * are set reach the server.
 */
package no.dravanor.loyaltyapp.components.offers.api

import no.dravanor.loyaltyapp.components.offers.api.rro.FilterCategoryRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersPageRRO
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

/** The offers part of the loyalty API; tags and shops are comma-separated names. */
interface OffersApi {
    /**
     * page and limit are always sent; OffersPresenter starts at page 1 and asks for 6 offers per
     * page.
     */
    @GET("offers")
    fun getOffers(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("collectionId") collectionId: Int?,
        @Query("liked") liked: Boolean?,
        @Query("search") search: String?,
        @Query("tags") tags: String?,
        @Query("shops") shops: String?
    ): Observable<OffersPageRRO>

    @GET("offers/collections")
    fun getCollections(): Observable<List<OffersCollectionRRO>>

    @GET("offers/filters")
    fun getFilters(): Observable<List<FilterCategoryRRO>>

    @GET("offers/{id}")
    fun getOffer(@Path("id") id: Int): Observable<OfferRRO>

    /**
     * Like is a PUT and unlike is a DELETE on the same path. Both answer with the offer, whose
     * liked value the presenter shows.
     */
    @PUT("offers/{id}/like")
    fun like(@Path("id") id: Int): Observable<OfferRRO>

    @DELETE("offers/{id}/like")
    fun unlike(@Path("id") id: Int): Observable<OfferRRO>
}

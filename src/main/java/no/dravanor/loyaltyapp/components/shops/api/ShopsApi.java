/*
 * Retrofit interface of the shop list: a GET of "shops" relative to the base URL, answered as Shop
 * objects.
 */
package no.dravanor.loyaltyapp.components.shops.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.shops.model.Shop;
import retrofit2.http.GET;
import rx.Observable;

public interface ShopsApi {

    @GET("shops")
    Observable<List<Shop>> getShops();
}

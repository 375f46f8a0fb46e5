/*
 * The opening hours call, which OpeningHoursActivity turns into a client with Retrofit.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.opening_hours.model.OpeningHours;
import retrofit2.http.GET;
import rx.Observable;

public interface OpeningHoursApi {

    /**
     * Resolved relative to the configured base URL.
     */
    @GET("opening_hours")
    Observable<List<OpeningHours>> getOpeningHours();
}

package no.dravanor.loyaltyapp.components.rewards.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

/**
 * The rewards part of the loyalty API, relative to its root "<base>/<slug>/".
 */
public interface RewardsApi {
    /**
     * Paths have no leading "/", so they resolve under the slug root.
     */
    @GET("rewards/purchased")
    Observable<List<PurchasedRewardRRO>> getPurchasedRewards();

    /** Starts a usage of the member's purchased reward and answers the updated reward. */
    @POST("rewards/purchased/{id}/use")
    Observable<PurchasedRewardRRO> usePurchasedReward(@Path("id") int id);
}

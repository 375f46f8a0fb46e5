package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the DMP collector on the loyalty API server: keeps every event it receives.
 */
public final class DmpRoutes implements LoyaltyApiStandIn.Routes {
    public final List<JsonObject> received = new ArrayList<>();

    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) {
        if (!path.equals("dmp/events") || !request.getMethod().equals("POST")) {
            return null;
        }
        for (JsonElement event : api.gson.fromJson(request.getBody().readUtf8(), JsonArray.class)) {
            received.add(event.getAsJsonObject());
        }
        return LoyaltyApiStandIn.status(204);
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the mall content of the loyalty API, seeded from content.json: articles by
 * category ("articles?category=..."), the shop list ("shops") and the weekly opening hours
 * ("opening_hours"). Public content: no token needed.
 */
public final class ContentRoutes implements LoyaltyApiStandIn.Routes {
    public final JsonArray articles;
    public final JsonArray shops;
    public final JsonArray openingHours;

    ContentRoutes() {
        JsonObject seed = LoyaltyApiStandIn.seed("content.json");
        articles = LoyaltyApiStandIn.array(seed, "articles");
        shops = LoyaltyApiStandIn.array(seed, "shops");
        openingHours = LoyaltyApiStandIn.array(seed, "opening_hours");
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) {
        if (!request.getMethod().equals("GET")) {
            return null;
        }
        switch (path) {
            case "articles": {
                String category = request.getRequestUrl().queryParameter("category");
                JsonArray answer = new JsonArray();
                for (JsonElement article : articles) {
                    if (category == null || article.getAsJsonObject().get("category").getAsString().equals(category)) {
                        answer.add(article);
                    }
                }
                return api.json(answer);
            }
            case "shops":
                return api.json(shops);
            case "opening_hours":
                return api.json(openingHours);
            default:
                return null;
        }
    }
}

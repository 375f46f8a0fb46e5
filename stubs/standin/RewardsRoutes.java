package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Loyalty API stand-in, purchased rewards: the member's list, using one (a usage of usageDurationSeconds from now,
 * within usageLimit) and the rewards' image files. File URLs are kept relative and answered
 * absolute, on this server.
 */
final class RewardsRoutes implements LoyaltyApiStandIn.Routes {
    private final JsonArray rewards = LoyaltyApiStandIn.array(LoyaltyApiStandIn.seed("rewards.json"), "purchasedRewards");

    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) throws Exception {
        if (path.startsWith("rewards/files/")) {
            // A file some reward names is served as the app's placeholder image; others are unknown.
            if (!rewards.toString().contains('"' + path + '"')) {
                return LoyaltyApiStandIn.status(404);
            }
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer()
                    .write(Files.readAllBytes(Paths.get("src/main/res/drawable/ic_rewards_placeholder.png"))));
        }
        if (!path.startsWith("rewards/purchased")) {
            return null;
        }
        Integer member = api.member(request);
        if (member == null) {
            return LoyaltyApiStandIn.status(401);
        }
        if (path.equals("rewards/purchased") && request.getMethod().equals("GET")) {
            JsonArray answer = new JsonArray();
            for (JsonElement reward : rewards) {
                if (reward.getAsJsonObject().get("memberId").getAsInt() == member) {
                    answer.add(answered(reward.getAsJsonObject(), request));
                }
            }
            return api.json(answer);
        }
        String[] parts = path.split("/");
        if (parts.length != 4 || !parts[3].equals("use") || !request.getMethod().equals("POST")) {
            return LoyaltyApiStandIn.status(404);
        }
        for (JsonElement element : rewards) {
            JsonObject reward = element.getAsJsonObject();
            if (reward.get("id").getAsString().equals(parts[2]) && reward.get("memberId").getAsInt() == member) {
                return use(reward, request, api);
            }
        }
        return LoyaltyApiStandIn.status(404);
    }

    private MockResponse use(JsonObject reward, RecordedRequest request, LoyaltyApiStandIn api) {
        long now = System.currentTimeMillis() / 1000;
        JsonElement expiresAt = reward.get("usageExpiresAt");
        if (expiresAt != null && expiresAt.getAsLong() > now) {
            return LoyaltyApiStandIn.status(409);
        }
        JsonElement limit = reward.get("usageLimit");
        int used = reward.get("usedCount").getAsInt();
        if (!limit.isJsonNull() && used >= limit.getAsInt()) {
            return LoyaltyApiStandIn.status(422);
        }
        reward.addProperty("usedCount", used + 1);
        reward.addProperty("usageExpiresAt", now + reward.get("usageDurationSeconds").getAsLong());
        return api.json(answered(reward, request));
    }

    /** A copy of the reward whose file URLs point at this server. */
    private static JsonObject answered(JsonObject reward, RecordedRequest request) {
        JsonObject copy = reward.deepCopy();
        for (JsonElement file : copy.getAsJsonArray("files")) {
            JsonObject f = file.getAsJsonObject();
            f.addProperty("url", request.getRequestUrl().resolve("/api/" + LoyaltyApiStandIn.CLUB + "/"
                    + f.get("url").getAsString()).toString());
        }
        return copy;
    }
}

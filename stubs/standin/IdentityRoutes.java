package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the identity part of the loyalty API: a member store seeded from members.json,
 * identifier lookup, the password token grant, magic-link and password-reset requests (known
 * members only; nothing is mailed) and consents acceptance. The login/* calls need the app's
 * client authorization ("Basic ...").
 */
final class IdentityRoutes implements LoyaltyApiStandIn.Routes {
    private final Map<Integer, JsonObject> members = new HashMap<>();

    IdentityRoutes() {
        for (JsonElement member : LoyaltyApiStandIn.array(LoyaltyApiStandIn.seed("members.json"), "members")) {
            members.put(member.getAsJsonObject().get("id").getAsInt(), member.getAsJsonObject());
        }
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) {
        if (path.equals("members/me/consents") && request.getMethod().equals("POST")) {
            return LoyaltyApiStandIn.status(api.member(request) == null ? 401 : 204);
        }
        if (!path.startsWith("login/")) {
            return null;
        }
        String client = request.getHeader("Authorization");
        if (client == null || !client.startsWith("Basic ")) {
            return LoyaltyApiStandIn.status(401);
        }
        Map<String, String> form = TokenRoutes.form(request.getBody().readUtf8());
        switch (path) {
            case "login/lookup": {
                JsonObject answer = new JsonObject();
                answer.addProperty("exists", find(request.getRequestUrl().queryParameter("identifier")) != null);
                return api.json(answer);
            }
            case "login/token": {
                JsonObject member = find(form.get("username"));
                if (!"password".equals(form.get("grant_type")) || member == null
                        || !member.get("password").getAsString().equals(form.get("password"))) {
                    JsonObject error = new JsonObject();
                    error.addProperty("error", "invalid_grant");
                    return api.json(error).setResponseCode(400);
                }
                return api.json(api.issueTokens(member.get("id").getAsInt()));
            }
            case "login/magic-link":
                return LoyaltyApiStandIn.status(find(form.get("identifier")) == null ? 404 : 204);
            case "login/password-reset":
                return LoyaltyApiStandIn.status(find(form.get("email")) == null ? 404 : 204);
            default:
                return LoyaltyApiStandIn.status(404);
        }
    }

    /** The member whose phone (E.164) or e-mail is the identifier, or null. */
    private JsonObject find(String identifier) {
        for (JsonObject member : members.values()) {
            if (member.get("phone").getAsString().equals(identifier)
                    || member.get("email").getAsString().equalsIgnoreCase(identifier)) {
                return member;
            }
        }
        return null;
    }
}

package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the identity part of the loyalty API: a member store seeded from members.json,
 * identifier lookup, the password token grant, magic-link and password-reset requests (their
 * one-time tokens are only recorded) and consents acceptance. The login/* calls need the app's
 * client authorization ("Basic ...").
 */
final class IdentityRoutes implements LoyaltyApiStandIn.Routes {
    private final Map<Integer, JsonObject> members = new HashMap<>();
    final Map<String, Integer> magicLinks = new HashMap<>();
    final Map<String, Integer> passwordResets = new HashMap<>();
    final Map<Integer, Long> consentsAccepted = new HashMap<>();

    IdentityRoutes() {
        for (JsonElement member : LoyaltyApiStandIn.array(LoyaltyApiStandIn.seed("members.json"), "members")) {
            members.put(member.getAsJsonObject().get("id").getAsInt(), member.getAsJsonObject());
        }
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) {
        if (path.equals("members/me/consents") && request.getMethod().equals("POST")) {
            Integer memberId = api.member(request);
            if (memberId == null) {
                return LoyaltyApiStandIn.status(401);
            }
            consentsAccepted.put(memberId, System.currentTimeMillis());
            return LoyaltyApiStandIn.status(204);
        }
        if (!path.startsWith("login/")) {
            return null;
        }
        String client = request.getHeader("Authorization");
        if (client == null || !client.startsWith("Basic ")) {
            return LoyaltyApiStandIn.status(401);
        }
        Map<String, String> form = form(request.getBody().readUtf8());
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
                return oneTimeToken(magicLinks, find(form.get("identifier")));
            case "login/password-reset":
                return oneTimeToken(passwordResets, find(form.get("email")));
            default:
                return LoyaltyApiStandIn.status(404);
        }
    }

    private static MockResponse oneTimeToken(Map<String, Integer> tokens, JsonObject member) {
        if (member == null) {
            return LoyaltyApiStandIn.status(404);
        }
        tokens.put(UUID.randomUUID().toString(), member.get("id").getAsInt());
        return LoyaltyApiStandIn.status(204);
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

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }
}

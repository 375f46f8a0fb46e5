package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Loyalty API stand-in, the token endpoint's refresh grant: POST oauth/token with grant_type=refresh_token. A refresh
 * token buys one new token pair, once.
 */
final class TokenRoutes implements LoyaltyApiStandIn.Routes {
    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) {
        if (!path.equals("oauth/token") || !request.getMethod().equals("POST")) {
            return null;
        }
        Map<String, String> form = form(request.getBody().clone().readUtf8());
        if (!"refresh_token".equals(form.get("grant_type"))) {
            return null;
        }
        Integer member = api.refreshTokens.remove(form.get("refresh_token"));
        if (member == null) {
            return LoyaltyApiStandIn.status(401);
        }
        return api.json(api.issueTokens(member));
    }

    static Map<String, String> form(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}

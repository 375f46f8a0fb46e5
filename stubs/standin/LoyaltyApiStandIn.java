package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the loyalty API server, which cannot be had here: an OkHttp MockWebServer
 * dispatcher on 127.0.0.1 that keeps members, sessions and each area's data in memory, seeded
 * from the JSON files beside it, and computes every answer from that state and the request.
 * Paths are relative to the API root "<loyalty.api.url>/<club>/"; each area answers its own
 * paths in its Routes class.
 */
public final class LoyaltyApiStandIn extends Dispatcher {

    /** Answers the paths of one area, or returns null when the path is not its own. */
    public interface Routes {
        MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) throws Exception;
    }

    public static final String CLUB = "demo-tenant";
    public final Gson gson = new Gson();
    /** access token -> member id, refresh token -> member id */
    public final Map<String, Integer> accessTokens = new HashMap<>();
    public final Map<String, Integer> refreshTokens = new HashMap<>();
    private final List<Routes> routes = List.of(new TokenRoutes(), new IdentityRoutes(), new DmpRoutes(),
            new OffersRoutes(), new RewardsRoutes(), new ContentRoutes());

    /** Starts the stand-in on 127.0.0.1 and points the app's loyalty.api.url setting at it. */
    public static MockWebServer start() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new LoyaltyApiStandIn());
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("loyalty.api.url", server.url("/api").toString());
        return server;
    }

    /** Reads a seed file from stubs/standin (paths are relative to the project directory). */
    public static JsonObject seed(String name) {
        try (Reader reader = new FileReader("stubs/standin/" + name)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath();
        String root = "/api/" + CLUB + "/";
        if (!path.startsWith(root)) {
            return new MockResponse().setResponseCode(404);
        }
        path = path.substring(root.length());
        try {
            synchronized (this) {
                for (Routes r : routes) {
                    MockResponse response = r.handle(path, request, this);
                    if (response != null) {
                        return response;
                    }
                }
            }
            return new MockResponse().setResponseCode(404);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** The routes object of one area, for a test to read or set the stand-in's state. */
    public <T extends Routes> T routes(Class<T> type) {
        for (Routes r : routes) {
            if (type.isInstance(r)) {
                return type.cast(r);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    /** The member id of the request's "Authorization: Bearer <token>", or null. */
    public Integer member(RecordedRequest request) {
        String header = request.getHeader("Authorization");
        return header == null ? null : accessTokens.get(header.replace("Bearer ", ""));
    }

    /** Issues a new token pair for the member, as the token endpoints answer it. */
    public JsonObject issueTokens(int memberId) {
        JsonObject tokens = new JsonObject();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, memberId);
        refreshTokens.put(refresh, memberId);
        tokens.addProperty("access_token", access);
        tokens.addProperty("refresh_token", refresh);
        tokens.addProperty("member_id", memberId);
        return tokens;
    }

    public MockResponse json(Object body) {
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(body));
    }

    public static MockResponse status(int code) {
        return new MockResponse().setResponseCode(code);
    }

    public static JsonArray array(JsonObject seed, String name) {
        return seed.getAsJsonArray(name);
    }
}

package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Loyalty API stand-in, the offers endpoints: a filtered, paged offers list, collections, filter values, likes per
 * member, and one offer. Seeded from offers.json.
 */
final class OffersRoutes implements LoyaltyApiStandIn.Routes {
    private final JsonObject seed = LoyaltyApiStandIn.seed("offers.json");
    private final JsonArray offers = seed.getAsJsonArray("offers");
    private final Map<Integer, Set<Integer>> likes = new HashMap<>();

    OffersRoutes() {
        for (Map.Entry<String, JsonElement> entry : seed.getAsJsonObject("likes").entrySet()) {
            for (JsonElement id : entry.getValue().getAsJsonArray()) {
                liked(Integer.parseInt(entry.getKey())).add(id.getAsInt());
            }
        }
    }

    @Override
    public MockResponse handle(String path, RecordedRequest request, LoyaltyApiStandIn api) {
        Integer member = api.member(request);
        if (path.equals("offers")) {
            return page(request.getRequestUrl(), member, api);
        }
        if (path.equals("offers/collections")) {
            return api.json(seed.get("collections"));
        }
        if (path.equals("offers/filters")) {
            return api.json(List.of(filter("TAGS", "tags", seed.getAsJsonObject("tagLabels")), filter("SHOPS", "shops", new JsonObject())));
        }
        String[] parts = path.split("/");
        if (parts.length < 2 || !parts[0].equals("offers") || parts.length > 3 || parts.length == 3 && !parts[2].equals("like")) {
            return null;
        }
        JsonObject offer = find(parts[1]);
        if (parts.length == 3) {
            if (member == null) {
                return LoyaltyApiStandIn.status(401);
            }
            if (offer != null) {
                int id = offer.get("id").getAsInt();
                if (request.getMethod().equals("PUT")) {
                    liked(member).add(id);
                } else {
                    liked(member).remove(id);
                }
            }
        }
        return offer == null ? LoyaltyApiStandIn.status(404) : api.json(view(offer, member));
    }

    private MockResponse page(HttpUrl url, Integer member, LoyaltyApiStandIn api) {
        boolean likedOnly = "true".equals(url.queryParameter("liked"));
        if (likedOnly && member == null) {
            return LoyaltyApiStandIn.status(401);
        }
        String collection = url.queryParameter("collectionId");
        String search = url.queryParameter("search");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : offers) {
            JsonObject offer = element.getAsJsonObject();
            if ((collection == null || names(offer, "collectionIds").contains(collection))
                    && (!likedOnly || liked(member).contains(offer.get("id").getAsInt()))
                    && (search == null || text(offer).contains(search.toLowerCase()))
                    && anyOf(offer, "tags", url.queryParameter("tags"))
                    && anyOf(offer, "shops", url.queryParameter("shops"))) {
                found.add(view(offer, member));
            }
        }
        found.sort((a, b) -> a.get("id").getAsInt() - b.get("id").getAsInt());
        int page = Integer.parseInt(url.queryParameter("page"));
        int limit = Integer.parseInt(url.queryParameter("limit"));
        int from = Math.min((page - 1) * limit, found.size());
        int to = Math.min(page * limit, found.size());
        JsonObject body = new JsonObject();
        body.add("items", api.gson.toJsonTree(found.subList(from, to)));
        body.addProperty("hasMore", to < found.size());
        return api.json(body);
    }

    private JsonObject filter(String type, String field, JsonObject labels) {
        Set<String> values = new TreeSet<>();
        for (JsonElement offer : offers) {
            values.addAll(names(offer.getAsJsonObject(), field));
        }
        JsonArray array = new JsonArray();
        for (String value : values) {
            JsonObject entry = new JsonObject();
            entry.addProperty("name", value);
            entry.addProperty("translatedName", labels.has(value) ? labels.get(value).getAsString() : null);
            array.add(entry);
        }
        JsonObject category = new JsonObject();
        category.addProperty("type", type);
        category.addProperty("name", seed.getAsJsonObject("filterNames").get(type).getAsString());
        category.add("values", array);
        return category;
    }

    private boolean anyOf(JsonObject offer, String field, String wanted) {
        if (wanted == null) {
            return true;
        }
        Set<String> own = names(offer, field);
        own.retainAll(Arrays.asList(wanted.split(",")));
        return !own.isEmpty();
    }

    private static Set<String> names(JsonObject offer, String field) {
        Set<String> names = new HashSet<>();
        for (JsonElement element : offer.getAsJsonArray(field)) {
            names.add(element.getAsString());
        }
        return names;
    }

    private static String text(JsonObject offer) {
        return (offer.get("title").getAsString() + " " + offer.get("description").getAsString()).toLowerCase();
    }

    private JsonObject find(String id) {
        for (JsonElement element : offers) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject view(JsonObject offer, Integer member) {
        JsonObject view = new JsonObject();
        for (String field : new String[]{"id", "title", "description", "imageUrl"}) {
            view.add(field, offer.get(field));
        }
        view.addProperty("liked", member != null && liked(member).contains(offer.get("id").getAsInt()));
        return view;
    }

    private Set<Integer> liked(int member) {
        return likes.computeIfAbsent(member, m -> new HashSet<>());
    }
}

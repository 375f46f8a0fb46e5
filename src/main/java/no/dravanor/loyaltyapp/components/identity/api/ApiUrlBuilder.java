package no.dravanor.loyaltyapp.components.identity.api;

/**
 * Joins the loyalty API base URL and the loyalty club into the API root, ending in "/".
 */
public final class ApiUrlBuilder {
    private final String baseUrl;
    private final String club;

    public ApiUrlBuilder(String baseUrl, String club) {
        this.baseUrl = baseUrl;
        this.club = club;
    }

    public String build() {
        // Example: base "api/v1" or "api/v1/" with club "club1" both give "api/v1/club1/".
        String base = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        return base + club + "/";
    }
}

package no.dravanor.loyaltyapp.components.articles.model;

/**
 * An article as the loyalty API lists it.
 */
public class Article {

    /**
     * Filled by Gson from the JSON fields "id" and "title".
     */
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Used by ArrayAdapter as the row text.
     */
    @Override
    public String toString() {
        return title;
    }
}

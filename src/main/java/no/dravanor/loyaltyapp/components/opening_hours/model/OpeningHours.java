package no.dravanor.loyaltyapp.components.opening_hours.model;

/**
 * The mall's hours on one day; opens and closes are null on a closed day.
 */
public class OpeningHours {

    /**
     * Filled by Gson from the answer's fields of the same names; day is shown as sent.
     */
    private String day;
    private String opens;
    private String closes;

    public String getDay() {
        return day;
    }

    public String getOpens() {
        return opens;
    }

    public String getCloses() {
        return closes;
    }
}

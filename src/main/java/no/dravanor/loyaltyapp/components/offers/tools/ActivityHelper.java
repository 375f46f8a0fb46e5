package no.dravanor.loyaltyapp.components.offers.tools;

import androidx.fragment.app.FragmentActivity;

import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterDialog;

public final class ActivityHelper {
    private ActivityHelper() {
    }

    public static final class Filters {
        /**
         * Fragment tag of the filter dialog, under which the fragment manager holds it.
         */
        public static final String TAG = "offers_filters";

        private Filters() {
        }

        /** show() hosts it as a dialog (no container), which the dialog's window code needs. */
        public static void open(FragmentActivity activity) {
            OffersFilterDialog.Companion.newInstance().show(activity.getSupportFragmentManager(), TAG);
        }
    }
}

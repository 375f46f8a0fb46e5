/*
 * Gives offers tests one way to launch the offers activity under Robolectric, wait until its
 * content flipper shows the content page, and read the rows of the offers list. open() must run
 * first, because it sets the controller and activity fields that every other helper reads.
 * titles() forces a measure and layout pass so that row view holders exist, and row() calls
 * titles() first for that reason.
 */
package no.dravanor.loyaltyapp.components.offers;

import android.content.Intent;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.ViewState;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Opens the offers screen through App and reads what it shows. */
abstract class OffersTestBase extends AppTestBase {
    protected ActivityController<OffersActivity> controller;
    protected OffersActivity activity;

    protected OffersActivity open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(OffersActivity.class, intent).setup();
        activity = controller.get();
        awaitState(ViewState.CONTENT);
        return activity;
    }

    protected void awaitState(ViewState state) throws Exception {
        // The flipper's displayed child index is compared with the enum ordinal, so the ViewState
        // constants must be declared in the same order as the flipper's children.
        await(() -> ((ViewFlipper) activity.findViewById(R.id.vf_content)).getDisplayedChild() == state.ordinal());
    }

    protected RecyclerView offers() {
        return activity.findViewById(R.id.offersRecyclerView);
    }

    /** The titles of the offer rows, laid out. */
    protected List<String> titles() {
        RecyclerView list = offers();
        // An exact 480 by 20000 size lays out every row at once. findViewHolderForAdapterPosition
        // returns null for a row that is not laid out, so a list taller than 20000 px would make
        // the next loop throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Rows without a tv_title view are skipped, so an index in the returned list can
            // differ from the adapter position.
            if (row.findViewById(R.id.tv_title) != null) {
                titles.add(((android.widget.TextView) row.findViewById(R.id.tv_title)).getText().toString());
            }
        }
        return titles;
    }

    protected View row(int position) {
        titles();
        return offers().findViewHolderForAdapterPosition(position).itemView;
    }

    protected int spanCount() {
        return ((StaggeredGridLayoutManager) offers().getLayoutManager()).getSpanCount();
    }
}

package no.dravanor.loyaltyapp.components.shops;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.ListView;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.shops.model.Shop;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Checks that the shop list loads three shops and that the search box filters them.
 */
public class ShopCollectionActivityTest extends AppTestBase {

    @Test
    public void listsShopsAndSearchFiltersThem() throws Exception {
        ShopCollectionActivity activity = Robolectric.buildActivity(ShopCollectionActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.shops_list);
        await(() -> list.getAdapter().getCount() == 3);

        EditText search = activity.findViewById(R.id.shops_search);
        // The counts are read right after setText with no wait, so filtering must apply
        // synchronously. "SHOE" matching "Stride Shoes" shows the match ignores case.
        search.setText("SHOE");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Stride Shoes", ((Shop) list.getAdapter().getItem(0)).getName());
        search.setText("northvale");
        assertEquals(3, list.getAdapter().getCount());
        search.setText("nowhere");
        assertEquals(0, list.getAdapter().getCount());
    }
}

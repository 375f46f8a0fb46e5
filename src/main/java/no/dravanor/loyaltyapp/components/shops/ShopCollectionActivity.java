/*
 * Shows the shop list. onCreate sets up the screen through the navigation delegate, fetches the
 * shops once with Retrofit and keeps them in shops. Each change of the search text refilters that
 * list into the adapter through showShops. The network callback and the text watcher share the
 * filter and the downloaded list, and both run on the main thread.
 */
package no.dravanor.loyaltyapp.components.shops;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.ArrayList;
import java.util.List;

import lib.loyalty.core.common.ui.helper.MessageHelper;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.shops.api.ShopsApi;
import no.dravanor.loyaltyapp.components.shops.model.Shop;
import no.dravanor.loyaltyapp.components.shops.search.ShopFilter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the shops from the loyalty API; the search box narrows the list with ShopFilter.
 */
public class ShopCollectionActivity extends AppCompatActivity {

    private final ShopFilter filter = new ShopFilter();
    /**
     * Holds all downloaded shops; the adapter holds only those the current query matches, so a
     * query change refilters without another request.
     */
    private final List<Shop> shops = new ArrayList<>();
    private NavigationDelegate navigationDelegate;
    private ArrayAdapter<Shop> adapter;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Application must implement ShopsConfigProvider, or this cast throws
        // ClassCastException.
        ShopsComponent config = ((ShopsConfigProvider) getApplication()).getShopsConfig();
        navigationDelegate = config.getNavigationDelegateFactory().create(this);
        navigationDelegate.setLayout(R.layout.activity_shop_collection);
        navigationDelegate.setToolbar(R.id.toolbar);

        adapter = new ArrayAdapter<Shop>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // ArrayAdapter fills text1 with the item's toString(); both lines are then
                // overwritten, the name above and the address and city below.
                View view = super.getView(position, convertView, parent);
                Shop shop = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(shop.getName());
                ((TextView) view.findViewById(android.R.id.text2)).setText(getString(R.string.shop_address, shop.getAddress(), shop.getCity()));
                return view;
            }
        };
        ((ListView) findViewById(R.id.shops_list)).setAdapter(adapter);
        ((EditText) findViewById(R.id.shops_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before the shops arrive filters an empty list; the query stays in
                // filter and applies when showShops runs for the result.
                filter.setQuery(s.toString());
                showShops();
            }
        });

        // The relative "shops" path resolves against the base URL, so a base of
        // .../api/demo-tenant/ asks for .../api/demo-tenant/shops. Retrofit rejects a base URL
        // that does not end in "/".
        ShopsApi api = new Retrofit.Builder()
                .baseUrl(config.getApiBaseUrl())
                .client(config.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ShopsApi.class);
        // The request runs on the io scheduler and the answer arrives on the main thread. A
        // failure only shows a long message and leaves the list empty.
        subscription = api.getShops()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    shops.addAll(result);
                    showShops();
                }, error -> MessageHelper.showMessage(this, R.string.screens_load_error, Toast.LENGTH_LONG));
    }

    private void showShops() {
        // The adapter is cleared and rebuilt from the full list, so shops dropped by the previous
        // query can come back.
        adapter.clear();
        for (Shop shop : shops) {
            if (filter.matchesShop(shop)) {
                adapter.add(shop);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.onResumed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation delegate gets the item first; only an item it does not handle reaches the
        // default handling.
        return navigationDelegate.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        super.onDestroy();
    }
}

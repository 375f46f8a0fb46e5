/*
 * Builds the opening hours screen in onCreate. It takes the config from the application, sets the
 * layout and toolbar through the navigation delegate, reports the opening and binds an empty list
 * adapter. It then fetches the hours on an IO thread and adds them to the adapter on the main
 * thread. A failed fetch shows a long error message and leaves the list empty, and onDestroy
 * cancels the fetch before flushing the tracker.
 */
package no.dravanor.loyaltyapp.components.opening_hours.shopping_mall;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.placewise.loyaltyapp.ridge_hill.R;

import lib.loyalty.core.common.ui.helper.MessageHelper;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfigProvider;
import no.dravanor.loyaltyapp.components.opening_hours.api.OpeningHoursApi;
import no.dravanor.loyaltyapp.components.opening_hours.model.OpeningHours;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the shopping mall's opening hours from the loyalty API, one day a row.
 */
public class OpeningHoursActivity extends AppCompatActivity {

    private OpeningHoursConfig config;
    private NavigationDelegate navigationDelegate;
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application must implement OpeningHoursConfigProvider, or this cast throws a
        // ClassCastException.
        config = ((OpeningHoursConfigProvider) getApplication()).getOpeningHoursConfig();
        navigationDelegate = config.getNavigationDelegateFactory().create(this);
        navigationDelegate.setLayout(R.layout.activity_opening_hours);
        navigationDelegate.setToolbar(R.id.toolbar);
        config.getAnalytics().onOpeningHoursOpened();

        // The root of simple_list_item_2 is not a TextView, so the text1 id tells ArrayAdapter
        // which view to fill with toString(); getView then overwrites both lines.
        ArrayAdapter<OpeningHours> adapter = new ArrayAdapter<OpeningHours>(this, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // Line one is the day; line two is the closed text when opens is null, and
                // otherwise opens and closes through the span format.
                OpeningHours hours = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText(hours.getDay());
                ((TextView) view.findViewById(android.R.id.text2)).setText(hours.getOpens() == null
                        ? getString(R.string.opening_hours_closed)
                        : getString(R.string.opening_hours_span, hours.getOpens(), hours.getCloses()));
                return view;
            }
        };
        ((ListView) findViewById(R.id.opening_hours_list)).setAdapter(adapter);

        // A new Retrofit client is built for each screen on the configured OkHttpClient; Retrofit
        // rejects a base URL that does not end in "/".
        OpeningHoursApi api = new Retrofit.Builder()
                .baseUrl(config.getApiBaseUrl())
                .client(config.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(OpeningHoursApi.class);
        // addAll appends the whole list at once and notifies the ListView; the subscription is
        // kept so that onDestroy can cancel a call still in flight.
        subscription = api.getOpeningHours()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(adapter::addAll,
                        error -> MessageHelper.showMessage(this, R.string.screens_load_error, Toast.LENGTH_LONG));
    }

    @Override
    protected void onResume() {
        super.onResume();
        navigationDelegate.onResumed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return navigationDelegate.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        subscription.unsubscribe();
        config.getAnalytics().flush();
        super.onDestroy();
    }
}

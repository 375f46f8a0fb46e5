/*
 * Base for one category's article list. Subclasses name the category and the empty text. onCreate
 * wires the drawer, reports the view, then starts the request; its result, or its failure, reaches
 * showArticles on the main thread. The subscription is kept so onDestroy can drop a reply that
 * arrives after the screen is gone.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.List;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.articles.ArticlesComponent;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfigProvider;
import no.dravanor.loyaltyapp.components.articles.api.ArticlesApi;
import no.dravanor.loyaltyapp.components.articles.model.Article;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Lists the articles of one category from the loyalty API, or the empty text when it has none.
 */
public abstract class ArticleCategoriesActivity extends AppCompatActivity {

    private ArticlesComponent config;
    private NavigationDelegate navigationDelegate;
    private Subscription subscription;

    protected abstract String getCategory();

    protected abstract String getEmptyText();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the Application implements ArticlesConfigProvider.
        config = ((ArticlesConfigProvider) getApplication()).getArticlesConfig();
        navigationDelegate = config.getNavigationDelegateFactory().create(this);
        // setLayout comes first: in NavigationDrawer it sets the content view that setToolbar then
        // searches for the toolbar.
        navigationDelegate.setLayout(R.layout.activity_article_categories);
        navigationDelegate.setToolbar(R.id.toolbar);
        config.getAnalytics().onArticleCategoryViewed(getCategory());

        // Creates a new Retrofit instance per screen. Retrofit rejects a base URL that does not
        // end in "/", and resolves "articles" beneath it.
        ArticlesApi api = new Retrofit.Builder()
                .baseUrl(config.getApiBaseUrl())
                .client(config.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ArticlesApi.class);
        subscription = api.getArticles(getCategory())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showArticles, error -> showArticles(null));
    }

    /**
     * Rebuilds the adapter on every call. Null stands for an error and leaves the adapter empty,
     * so the list falls back to the empty view.
     */
    private void showArticles(List<Article> articles) {
        ListView list = findViewById(R.id.articles_list);
        TextView empty = findViewById(R.id.articles_empty);
        empty.setText(getEmptyText());
        list.setEmptyView(empty);
        // Each row shows Article.toString(), which is the title.
        ArrayAdapter<Article> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        if (articles != null) {
            adapter.addAll(articles);
        }
        list.setAdapter(adapter);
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
        // Unsubscribing stops a late reply from reaching showArticles on a destroyed activity.
        // After that, the tracker's flush is called.
        subscription.unsubscribe();
        config.getAnalytics().flush();
        super.onDestroy();
    }
}

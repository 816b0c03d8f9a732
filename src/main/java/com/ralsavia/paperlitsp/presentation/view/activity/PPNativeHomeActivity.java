/*
 * Runs the home screen: onCreate either restores the publication list saved in the instance state
 * or fetches it on a background thread, then shows it. showPublications stores the list, gives the
 * HomeHost a selection of all publications, builds a pager with one page per PageDescriptor and a
 * tab button for each, and sends page changes to onPageChanged, which feeds the event hub and
 * tells the adapter when the issues page is shown or left. Three local broadcast receivers,
 * registered in onCreate and unregistered in onDestroy, react to configuration loads, browser
 * requests and finished downloads. Web homes passed to registerComponent follow pager page changes
 * until they are destroyed.
 */
package com.ralsavia.paperlitsp.presentation.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.domain.Publication;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.paperlitsp.presentation.view.fragment.SPLoginFragment;
import com.ralsavia.paperlitsp.presentation.view.fragment.menuaccount.MenuAccountFragment;
import com.ralsavia.reader.util.UrlUtils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.archive.WebTemplateFragment;
import app.config.AppConfiguration;
import app.home.adapters.HomePagerAdapter;
import events.EventRegistry;
import home.HomeHost;
import home.PublicationsPageFragment;
import logging.Logger;
import menu.MenuItem;
import network.ApiClient;
import pages.PageDescriptor;
import pages.PageFragment;
import pages.TemplatePageFragment;
import publications.PublicationSelection;

/** The home and launcher: loads the publications, hands them to the HomeHost, shows the home pages. */
public class PPNativeHomeActivity extends FragmentActivity {

    /**
     * Bundle key for the publication list; onSaveInstanceState writes it and onCreate reads it to
     * skip a new fetch.
     */
    private static final String STATE_PUBLICATIONS = "PPNativeHomeActivity.publications";

    private final HomeHost homeHost = new HomeHost();
    /**
     * Web homes listening to the pager; filled by registerComponent and emptied as each one is
     * destroyed.
     */
    private final List<WebTemplateFragment> components = new ArrayList<>();
    /**
     * Brings the background fetch result back to the main thread, where views may be touched.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private LinearLayout tabBar;
    private ProgressBar progressBar;
    private ViewPager pager;
    private HomePagerAdapter pagerAdapter;
    private ArrayList<Publication> publications;
    /**
     * True while the issues page is current, so onIssuesPageHidden is called once each time that
     * page is left.
     */
    private boolean issuesPageShown;

    /** A new configuration may select another template: tells the web homes and the publication pages. */
    private final BroadcastReceiver configurationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the template from the configuration current when the broadcast arrives, so the
            // most recent load decides.
            int template = TemplatePageFragment.selectedTemplate(getConfiguration());
            Intent selection = new Intent("PPNativeHomeActivity.templateSelection");
            selection.putExtra("TemplatedFragment.selectedTemplate", template);
            LocalBroadcastManager.getInstance(context).sendBroadcast(selection);
            // Before the publications are shown there is no adapter, so only the broadcast goes
            // out.
            if (pagerAdapter != null) {
                for (PublicationsPageFragment.PublicationPageFragment page : pagerAdapter.getPublicationPages()) {
                    page.showTemplate(template);
                }
            }
        }
    };

    /** Opens a URL a web page asks for in the browser; the result goes to the registered web homes. */
    private final BroadcastReceiver browserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String url = intent.getStringExtra("url");
            // An intent without a url extra is ignored.
            if (url != null) {
                Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // The request code comes from the sender, 0 when absent; onActivityResult later
                // passes the outcome on by broadcast.
                startActivityForResult(browser, intent.getIntExtra("forResultCode", 0));
            }
        }
    };

    /** A finished download, whichever page shows, is a user event. */
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ((SPApplication) getApplication()).getEventHub().onIssueDownloaded();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_home);
        tabBar = findViewById(R.id.home_tab_bar);
        progressBar = findViewById(R.id.home_progress);
        pager = findViewById(R.id.home_pager);
        findViewById(R.id.home_account).setOnClickListener(v -> showAccountMenu());
        // A web home registered while pager was still null got no listener from registerComponent,
        // so it is attached here.
        for (WebTemplateFragment component : components) {
            pager.addOnPageChangeListener(component);
        }

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Registered before the publications are loaded, so broadcasts sent during the fetch reach
        // the activity.
        manager.registerReceiver(configurationReceiver, new IntentFilter("SPApplication.configurationLoaded"));
        manager.registerReceiver(browserReceiver, new IntentFilter("com.ralsavia.reader.receiver.BrowserUrlBroadcastReceiver"));
        manager.registerReceiver(downloadReceiver, new IntentFilter("com.ralsavia.archive.NEW_ISSUE_DOWNLOADED"));

        // A restored state reuses the saved list and skips the network; a fresh start or a missing
        // key fetches it again.
        ArrayList<Publication> saved = savedInstanceState == null ? null
                : savedInstanceState.getParcelableArrayList(STATE_PUBLICATIONS);
        if (saved != null) {
            showPublications(saved);
        } else {
            loadPublications();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
        // Each receiver registered in onCreate is removed here, so none outlives the activity.
        manager.unregisterReceiver(configurationReceiver);
        manager.unregisterReceiver(browserReceiver);
        manager.unregisterReceiver(downloadReceiver);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved only once a list has been shown; an activity recreated before that fetches again.
        if (publications != null) {
            outState.putParcelableArrayList(STATE_PUBLICATIONS, publications);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The event registry gets the result first; then it is rebroadcast.
        EventRegistry.onRequestResult(requestCode, resultCode, data);
        // For the billing service, through the issue details' receiver.
        Intent result = new Intent("Activity.Result");
        // data may be null; its extras are copied only when present, while the request and result
        // codes are added in both cases.
        if (data != null) {
            result.putExtras(data);
        }
        result.putExtra("Activity.Result.reqcode", requestCode);
        result.putExtra("Activity.Result.rescode", resultCode);
        LocalBroadcastManager.getInstance(this).sendBroadcast(result);
    }

    public LinearLayout getTabBar() {
        return tabBar;
    }

    public HomeHost getHomeHost() {
        return homeHost;
    }

    /** A web home follows the pager's page changes until it is destroyed. */
    public void registerComponent(WebTemplateFragment component) {
        // A web home already in the list is ignored, so the pager never gets it as a listener
        // twice.
        if (components.contains(component)) {
            return;
        }
        components.add(component);
        if (pager != null) {
            pager.addOnPageChangeListener(component);
        }
        // On ON_DESTROY the web home leaves the list and the pager, so the activity keeps no
        // reference to it and the pager stops calling it.
        component.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                components.remove(component);
                if (pager != null) {
                    pager.removeOnPageChangeListener(component);
                }
            }
        });
    }

    /** Shows the publication on the publication page, first of the home's selection. */
    public void showPublication(Publication publication) {
        // Does nothing before the publications are shown, or for a null publication.
        if (publications == null || publication == null) {
            return;
        }
        PublicationSelection selection = new PublicationSelection();
        selection.add(publication);
        for (Publication other : publications) {
            // equals compares ids only, so the chosen publication appears once, at the front; with
            // [A, B, C] and B chosen the selection is [B, A, C].
            if (!other.equals(publication)) {
                selection.add(other);
            }
        }
        homeHost.setPublicationSelection(selection);
        // Moves the pager to the publication page; if several pages have that descriptor, the last
        // one found becomes current.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getPageDescriptor(i) == PageDescriptor.PUBLICATION) {
                pager.setCurrentItem(i);
            }
        }
    }

    /** The account menu over the home: one entry per enabled login type; a tap shows its login screen. */
    private void showAccountMenu() {
        // types is kept so a tapped item can be mapped back to its login type by position.
        List<String> types = getConfiguration().getBillingFeatures();
        ArrayList<MenuItem> items = new ArrayList<>();
        for (String type : types) {
            // Each entry's text is the login string formatted with its type, in the order of the
            // billing features.
            items.add(new MenuItem(null, null, getString(R.string.sp_account_login, type)));
        }
        MenuAccountFragment menu = MenuAccountFragment.newInstance(items);
        menu.setOnMenuItemClickListener(item -> {
            // Pops the menu before adding the login screen, so back from the login returns to the
            // home rather than the menu.
            getSupportFragmentManager().popBackStack();
            // ArrayList.indexOf finds the tapped item with equals in the list built above; items
            // and types share positions, so item i opens type i.
            SPLoginFragment login = SPLoginFragment.newInstance(types.get(items.indexOf(item)));
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, login).addToBackStack(null).commit();
        });
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).addToBackStack(null).commit();
    }

    private AppConfiguration getConfiguration() {
        return ((SPApplication) getApplication()).getConfiguration();
    }

    private void loadPublications() {
        AppConfiguration configuration = getConfiguration();
        // The fetch does network I/O, so it runs on its own thread; the configuration is read on
        // the main thread before the thread starts.
        new Thread(() -> {
            ArrayList<Publication> loaded = fetchPublications(configuration);
            mainHandler.post(() -> {
                // The result is dropped when the activity was destroyed in the meantime, since its
                // views are gone.
                if (!isDestroyed()) {
                    showPublications(loaded);
                }
            });
        }, "PublicationsLoader").start();
    }

    /** The JSON array of publications, keeping those with an id; none on failure. */
    private static ArrayList<Publication> fetchPublications(AppConfiguration configuration) {
        ArrayList<Publication> loaded = new ArrayList<>();
        try {
            // Any failure in the request, the URL resolution or the JSON lands in the catch,
            // keeping what was parsed before it; with five entries where the third is not an
            // object, the first two are returned.
            JSONArray array = new JSONArray(ApiClient.get(UrlUtils.resolve(configuration.getPublicationsUrl())));
            for (int i = 0; i < array.length(); i++) {
                Publication publication = Publication.fromJson(array.getJSONObject(i));
                // Entries without an id are dropped, since Publication equality and the home's
                // selection depend on it.
                if (publication.getId() != null) {
                    loaded.add(publication);
                }
            }
        } catch (Exception e) {
            Logger.error("PPNativeHomeActivity - publications not loaded: " + e);
        }
        return loaded;
    }

    private void showPublications(ArrayList<Publication> loaded) {
        publications = loaded;
        PublicationSelection selection = new PublicationSelection();
        selection.addAll(loaded);
        homeHost.setPublicationSelection(selection);
        progressBar.setVisibility(View.GONE);

        HashMap<PageDescriptor, Bundle> pages = new HashMap<>();
        for (PageDescriptor descriptor : PageDescriptor.values()) {
            // Every page descriptor gets the same arguments, built from the whole list.
            pages.put(descriptor, PageFragment.arguments(loaded));
        }
        pagerAdapter = new HomePagerAdapter(this, pages);
        // Every page stays alive.
        pager.setOffscreenPageLimit(Math.max(1, pagerAdapter.getCount() - 1));
        pager.setAdapter(pagerAdapter);
        // Swipes, and tab taps that change the page, both reach onPageChanged through this
        // listener.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });

        // Clears earlier tabs so the bar holds one button per page in page order, matching the
        // positions onPageChanged uses to mark the selected tab.
        tabBar.removeAllViews();
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            // Copied into a final local so each tab's lambda keeps its own index.
            final int position = i;
            Button tab = new Button(this);
            tab.setText(pagerAdapter.getPageTitle(i));
            tab.setOnClickListener(v -> pager.setCurrentItem(position));
            // Zero width with weight 1 shares the bar's width equally among the tabs.
            tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Setting the adapter does not call onPageSelected for the first page, so its state is set
        // here by hand.
        onPageChanged(pager.getCurrentItem());
    }

    private void onPageChanged(int position) {
        PageDescriptor page = pagerAdapter.getPageDescriptor(position);
        // Each selection of the categories page counts as a newsstand view.
        if (page == PageDescriptor.CATEGORIES) {
            ((SPApplication) getApplication()).getEventHub().onNewsstandViewed();
        }
        boolean issuesPage = page == PageDescriptor.ISSUES;
        // Moving from issues to categories calls onIssuesPageHidden; moving between two pages that
        // are not issues calls neither method.
        if (issuesPage) {
            pagerAdapter.onIssuesPageShown();
        } else if (issuesPageShown) {
            pagerAdapter.onIssuesPageHidden();
        }
        issuesPageShown = issuesPage;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            // Marks only the tab at the current position as selected.
            tabBar.getChildAt(i).setSelected(i == position);
        }
    }
}

/*
 * Shows the publication page's content in one child container. onCreate picks a template number
 * from saved state or from the configuration's "ui" JSON, and onViewCreated puts the matching home
 * there unless a child was restored. A background thread fetches a feed list whose buttons swap
 * the container between that home and a feed's web fragment. The template field is the shared
 * state: showTemplate updates it, the home button reads it, and onSaveInstanceState keeps it
 * across recreation.
 */
package pages;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralsavia.android.operanews.R;
import com.ralsavia.paperlitcore.configuration.RalsaviaFeeds;
import com.ralsavia.paperlitsp.SPApplication;
import com.ralsavia.reader.util.UrlUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.archive.MagazineFlowFragment;
import app.archive.RalsaviaFeedsWebFragment;
import app.archive.WebTemplateFragment;
import app.config.AppConfiguration;
import home.PublicationsPageFragment;
import logging.Logger;
import network.ApiClient;

/**
 * The publication page: the home of the configured template (MagazineFlowFragment for template 6
 * with "ui"."native" true, else WebTemplateFragment), under one button per listed feed.
 */
public class TemplatePageFragment extends PageFragment implements PublicationsPageFragment.PublicationPageFragment {

    /** The template whose home can be native. */
    public static final int NATIVE_TEMPLATE = 6;

    /** The template when the configuration names none. */
    public static final int DEFAULT_TEMPLATE = 1;

    /**
     * Key under which the template outlives recreation of the fragment.
     */
    private static final String STATE_TEMPLATE = "TemplatePageFragment.template";

    /**
     * Set in onCreate and by showTemplate, even before the view exists.
     */
    private int template;

    /** The "ui" section's "template"; DEFAULT_TEMPLATE without one. */
    public static int selectedTemplate(AppConfiguration configuration) {
        // For example, a "ui" of {"template":6} gives 6, while {} or text that fails to parse
        // gives 1.
        return uiSection(configuration).optInt("template", DEFAULT_TEMPLATE);
    }

    /** True for template 6 with "ui"."native" true. */
    private static boolean isNativeHome(AppConfiguration configuration, int template) {
        // For example, {"template":6,"native":false} gives false, so that template gets the web
        // home.
        return template == NATIVE_TEMPLATE && uiSection(configuration).optBoolean("native", false);
    }

    /**
     * Text that fails to parse as a JSON object gives an empty object, so callers fall back to
     * their defaults.
     */
    private static JSONObject uiSection(AppConfiguration configuration) {
        try {
            return new JSONObject(configuration.getStringForKey("ui"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static AppConfiguration configuration() {
        return SPApplication.getInstance().getConfiguration();
    }

    /** A web home child, new or restored, gets its configuration when it attaches. */
    @Override
    public void onAttachFragment(@NonNull Fragment fragment) {
        // Only web homes are injected; the native home and feed fragments pass through untouched.
        if (fragment instanceof WebTemplateFragment) {
            SPApplication.getInstance().getAppComponent().injectWebTemplateFragment((WebTemplateFragment) fragment);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved value wins over the configuration, so a recreated page keeps the template it
        // last had, even one set through showTemplate.
        template = savedInstanceState != null
                ? savedInstanceState.getInt(STATE_TEMPLATE, DEFAULT_TEMPLATE)
                : selectedTemplate(configuration());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_template, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A restored page (the home or a feed) stays.
        if (getChildFragmentManager().findFragmentById(R.id.template_page_content) == null) {
            // The view exists here, so showTemplate does not return early.
            showTemplate(template);
        }
        // Runs on each view creation; showFeedButtons rebuilds the bar from scratch each time.
        loadFeeds();
    }

    /** Reads the feeds, a JSON array, from "index.json" under the feeds URL. */
    private void loadFeeds() {
        String url = configuration().getRalsaviaFeedsUrl();
        // Without a feeds URL, nothing is requested and no buttons are added.
        if (url == null || url.isEmpty()) {
            return;
        }
        // Brings the result back to the main thread, where views may be touched.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            JSONArray feeds;
            try {
                // The file name is appended as is, so a feeds URL of ".../feeds/" gives
                // ".../feeds/index.json". Any failure, network or a non-array answer, is logged
                // and leaves the bar unchanged.
                feeds = new JSONArray(ApiClient.get(UrlUtils.resolve(url + "index.json")));
            } catch (Exception e) {
                Logger.warn("TemplatePageFragment - feeds not loaded: " + e);
                return;
            }
            // The post may run after the view is gone, which showFeedButtons checks.
            mainHandler.post(() -> showFeedButtons(feeds));
        }, "FeedsLoader").start();
    }

    private void showFeedButtons(JSONArray feeds) {
        View view = getView();
        // An empty array shows no bar at all, not even the home button.
        if (view == null || feeds.length() == 0) {
            return;
        }
        LinearLayout bar = view.findViewById(R.id.template_feeds_bar);
        // Clears earlier buttons so that a second load does not duplicate them.
        bar.removeAllViews();
        Button home = new Button(requireContext());
        home.setText(R.string.home_tab_publication);
        // Reads the field when clicked, so it shows the current template.
        home.setOnClickListener(v -> showTemplate(template));
        bar.addView(home);
        for (int i = 0; i < feeds.length(); i++) {
            JSONObject feed = feeds.optJSONObject(i);
            // Entries that are not objects are skipped; a feed without "name" gets an empty label.
            if (feed == null) {
                continue;
            }
            Button button = new Button(requireContext());
            button.setText(feed.optString("name"));
            button.setOnClickListener(v -> showFeed(feed));
            bar.addView(button);
        }
        bar.setVisibility(View.VISIBLE);
    }

    private void showFeed(JSONObject feed) {
        // A missing "templateType" gives null; the whole feed JSON is passed along.
        RalsaviaFeeds feeds = new RalsaviaFeeds(feed.optString("templateType", null), feed.toString());
        // A missing "id" gives 0.
        Fragment page = RalsaviaFeedsWebFragment.RalsaviaFeedsWebFragmentFactory.newInstance(feed.optInt("id"), feeds);
        // Replaces whatever is shown, home or feed; committing at once lets showTemplate's
        // findFragmentById see the change right away.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.template_page_content, page)
                .commitNowAllowingStateLoss();
        // Reported on each click, including a repeat of the same feed.
        SPApplication.getInstance().getEventHub().onFeedViewed();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TEMPLATE, template);
    }

    /** Shows the home the template needs, unless it is shown already. */
    @Override
    public void showTemplate(int template) {
        // Stored before the view check, so a call made without a view is applied when
        // onViewCreated runs.
        this.template = template;
        if (getView() == null) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        Fragment current = manager.findFragmentById(R.id.template_page_content);
        boolean nativeHome = isNativeHome(configuration(), template);
        // A home of the needed class is kept; a feed fragment, or a home of the other kind, gets
        // replaced.
        if (current != null && current.getClass() == (nativeHome ? MagazineFlowFragment.class : WebTemplateFragment.class)) {
            return;
        }
        Fragment home = nativeHome
                ? MagazineFlowFragment.Factory.create()
                : WebTemplateFragment.WebTemplateFragmentFactory.newInstance(template);
        // Committed immediately, even after state is saved, so a later check in this class sees
        // this home.
        manager.beginTransaction().replace(R.id.template_page_content, home).commitNowAllowingStateLoss();
    }
}

/*
 * Runs the home screen as an interactive console program. main serves the files under stubs/data,
 * hands the server URL to the app through a system property and runs Host as a Robolectric test
 * through JUnitCore. Host loops: it clicks the tab whose number was typed, lets the main looper
 * run for a while, then prints the tab bar and the texts of the visible page. The loop ends when
 * the user enters q or input ends; the process exit status then reflects whether the run failed.
 */
package app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralsavia.paperlitsp.presentation.view.activity.PPNativeHomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import pages.PageFragment;
import standin.FileServer;

/**
 * Starts the app with Robolectric as its host, over the stand-in server serving stubs/data: shows
 * the home, reads a page number from stdin and prints what the screen shows (q quits).
 */
public final class HomeLauncher {

    public static void main(String[] args) throws Exception {
        FileServer server = new FileServer(new File("stubs/data"), 0);
        // Both properties are set before runClasses, so they are in place when Host's test starts.
        System.setProperty("ralsavia.server", server.getUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Failures are printed as stack traces rather than rethrown. The exit status is 0 only
        // when the run succeeded, and System.exit ends the process even if background threads are
        // still alive.
        Result result = JUnitCore.runClasses(Host.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        @Test
        @SuppressWarnings("deprecation")
        public void run() throws Exception {
            PPNativeHomeActivity activity = Robolectric.setupActivity(PPNativeHomeActivity.class);
            LinearLayout tabs = activity.getTabBar();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            String line = "";
            do {
                // Only a single digit from 1 to 9 that does not exceed the tab count selects a
                // tab, at index number minus one; "3" clicks child 2. The first pass starts with
                // an empty line, so it only prints the initial screen, and any other input just
                // reprints.
                if (line.trim().matches("[1-9]") && Integer.parseInt(line.trim()) <= tabs.getChildCount()) {
                    tabs.getChildAt(Integer.parseInt(line.trim()) - 1).performClick();
                }
                // 200 rounds, each advancing the looper clock by 10 ms and sleeping 10 ms of real
                // time, give background work about two seconds to post its results before
                // printing.
                for (int i = 0; i < 200; i++) {
                    ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                    Thread.sleep(10);
                }
                System.out.println("----");
                print(tabs);
                for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                    // Picks the visible page out of all attached fragments: a PageFragment with
                    // the user-visible hint set and a view. The deprecated hint is why the method
                    // suppresses deprecation warnings.
                    if (page instanceof PageFragment && page.getUserVisibleHint() && page.getView() != null) {
                        print(page.getView());
                    }
                }
                System.out.print("Page (1-" + tabs.getChildCount() + ", q quits)> ");
                System.out.flush();
            } while ((line = in.readLine()) != null && !line.trim().equals("q"));
            System.out.println();
        }

        /** Prints the texts of the shown views, a selected one in brackets. */
        private static void print(View view) {
            // isShown also checks ancestors, so hidden subtrees are skipped whole; newlines are
            // flattened so each text stays on one output line.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String text = ((TextView) view).getText().toString().replace('\n', ' ');
                System.out.println(view.isSelected() ? "[" + text + "]" : text);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}

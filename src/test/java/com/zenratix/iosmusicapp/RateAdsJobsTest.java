/*
 * Checks the launch-count rate prompt, the banner layout and the interstitial's retry timing by
 * relaunching the app and reading MainActivity's preferences and views. launchTo relaunches until
 * LaunchCountMusic reaches a target. launchAfter sets the count directly so that one more launch
 * lands on the chosen number. printed captures the run's console output, which reports intents
 * started outside the app. The prompt's buttons are read by their dialog ids, and the interstitial
 * test wraps the app's ad listener in a proxy to time its load failures.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.ads.MaxAdView;
import com.arslan.musicappios.R;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import launcher.AppTest;

import org.junit.Test;

/* The rate prompt on every tenth launch, the banners and the interstitial on the ad service's stand-in (no fill). */
public class RateAdsJobsTest extends AppTest {
    /* Launches the app until the count reaches n, closing it with back between launches; no prompt before. */
    void launchTo(int n) throws Exception {
        start();
        // Each start() raises the stored count by one, so the loop ends on the launch that reaches
        // n, which is left open for the caller.
        while (MainActivity.prefs.getInt("LaunchCountMusic", 0) < n) {
            assertNull(rateButton());
            act("back");
            // back on the main screen closes the app, so the next start() is a fresh launch.
            assertNull(session.top());
            start();
        }
    }

    /* Sets the launch count as earlier launches left it, then launches once more. */
    void launchAfter(int count) throws Exception {
        // SharedPreferences.apply updates the in-memory values at once, so the relaunch reads the
        // new count. For example, launchAfter(9) makes the relaunch launch 10, which prompts.
        MainActivity.prefs.edit().putInt("LaunchCountMusic", count).apply();
        act("back");
        start();
    }

    String rateButton() {
        // button1 is the dialog's positive button. The result is null when no dialog shows it.
        View b = view("button1", 1);
        return b == null ? null : ((TextView) b).getText().toString();
    }

    /* What the start prints while it carries out the actions: it tells the intents started outside the app. */
    String printed(String... actions) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Auto-flush makes prints land in buf before it is read. Restoring System.out in finally
        // keeps later output on the console even if an action throws.
        System.setOut(new PrintStream(buf, true));
        try {
            act(actions);
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }

    @Test
    public void tenthLaunchAsksAndRateNowOpensStore() throws Exception {
        launchTo(10);
        assertEquals("Rate Now", rateButton());
        assertEquals("Remind me later", texts("button3").get(0));
        assertEquals("No, Thanks", texts("button2").get(0));
        String told = printed("deny", "tap button1");
        // Rate Now starts the market: link outside the app and stores Rated as 1, so the prompt
        // closes.
        assertTrue(told, told.contains("started outside the app: Intent { act=android.intent.action.VIEW dat=market://details/"));
        assertNull(rateButton());
        assertEquals(1, MainActivity.prefs.getInt("Rated", 0));
    }

    @Test
    public void rateNowWithoutStoreOpensWebPage() throws Exception {
        start();
        launchAfter(9);
        act("deny");
        // The device has a browser but no store app: a start that nothing answers throws.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browse");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("http");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(session.app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(session.app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With checkActivities on, starting an intent that no activity matches throws. The market:
        // start fails, and the app falls back to the http page that the added browser answers.
        shadowOf(session.app).checkActivities(true);
        String told = printed("tap button1");
        assertTrue(told, told.contains("dat=http://play.google.com/"));
        assertFalse(told, told.contains("market:"));
        assertEquals(1, MainActivity.prefs.getInt("Rated", 0));
    }

    @Test
    public void remindLaterOnlyClosesNoThanksStopsForGood() throws Exception {
        start();
        launchAfter(9);
        act("deny", "tap button3");
        assertNull(rateButton());
        // Remind me later leaves Rated at 0, so launch 20 prompts again. No, Thanks sets 1, after
        // which launch 30 shows nothing.
        assertEquals(0, MainActivity.prefs.getInt("Rated", 0));
        launchAfter(19);
        assertEquals("Rate Now", rateButton());
        act("deny", "tap button2");
        assertNull(rateButton());
        assertEquals(1, MainActivity.prefs.getInt("Rated", 0));
        launchAfter(29);
        assertNull(rateButton());
    }

    @Test
    public void bannersSitFullWidthAtTheBottomAndShowNothing() throws Exception {
        start("allow");
        MainActivity main = (MainActivity) session.top();
        // banner_height is read in pixels so that it can be compared with the laid-out view.
        int height = main.getResources().getDimensionPixelSize(R.dimen.banner_height);
        View screen = main.getWindow().getDecorView();
        for (int container : new int[]{R.id.bannerContainer, R.id.bannerContainerLibrary}) {
            ViewGroup box = main.findViewById(container);
            assertEquals(1, box.getChildCount());
            MaxAdView banner = (MaxAdView) box.getChildAt(0);
            assertEquals(screen.getWidth(), banner.getWidth());
            assertEquals(height, banner.getHeight());
            // The banner holds no child views, since no ad fills it.
            assertEquals(0, banner.getChildCount());
        }
        // The main screen's banner ends where the bottom navigation begins.
        int[] banner = new int[2], nav = new int[2];
        main.adView.getLocationInWindow(banner);
        main.findViewById(R.id.bottomNavigationView).getLocationInWindow(nav);
        // Index 1 of a location pair is y: the banner's top plus its height is the navigation
        // bar's top.
        assertEquals(nav[1], banner[1] + height);
        // The Library's banner comes last in its scrolled list.
        ViewGroup list = (ViewGroup) main.findViewById(R.id.bannerContainerLibrary).getParent();
        // The last child of the Library's scrolled list is the banner container.
        assertEquals(R.id.bannerContainerLibrary, list.getChildAt(list.getChildCount() - 1).getId());
    }

    @Test
    public void interstitialWithNoFillRetriesEveryTenSeconds() throws Exception {
        start();
        MainActivity main = (MainActivity) session.top();
        // A show is pending from launch.
        assertTrue(main.adShowPending);
        // Notes when the app's listener hears of a no-fill, passing each report on.
        MaxAdListener code = MainActivity.interstitialAd.listener;
        List<Long> fails = new ArrayList<>();
        // Every call is forwarded to the app's own listener, so its retry handling still runs.
        // Only the times of onAdLoadFailed are recorded.
        MainActivity.interstitialAd.listener = (MaxAdListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MaxAdListener.class}, (p, m, a) -> {
                    if (m.getName().equals("onAdLoadFailed")) fails.add(SystemClock.uptimeMillis());
                    return m.invoke(code, a);
                });
        long now = SystemClock.uptimeMillis();
        act("wait 20000");
        assertEquals(2, fails.size());
        assertTrue(fails.get(0) - now <= 10000);
        // Over the 20 s wait the first failure comes within 10 s of the start and the second
        // exactly 10 s after it, giving two failures.
        assertEquals(10000, fails.get(1) - fails.get(0));
        // Nothing was shown: the one show of this visible stretch is still to come.
        assertTrue(main.visible);
    }
}

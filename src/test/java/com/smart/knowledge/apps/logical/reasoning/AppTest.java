/*
 * Robolectric tests that start MainActivity and check its start screen, ads, exit dialog, store
 * and share buttons and data screen. Ads are observed through the "Ads" log lines written by the
 * stub SDK classes, and launched screens through the intents the shadow activity records. JUnit
 * makes a new instance per test, so each test gets its own freshly set-up activity from the
 * controller field. settle runs posted and delayed main-thread work, such as fragment
 * transactions, before the assertions that depend on it.
 */
package com.smart.knowledge.apps.logical.reasoning;

import algo.animation.MAnimation;
import algo.animation.MyBounceInterpolator;
import algo.app.MApplication;
import algo.fragments.FragmentData;
import algo.fragments.FragmentIndex;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String STORE = "market://details?id=com.smart.knowledge.apps.logical.reasoning";

    /**
     * setup() drives the activity through create, start, resume and making it visible, so the
     * start screen and the first ad already exist in every test.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    /**
     * Not final because the recreate test swaps in the new activity instance.
     */
    private MainActivity activity = controller.get();

    /**
     * Must match the text the stub InterstitialAd logs on show, ad unit included.
     */
    private static final String AD_SHOWN = "showed full-page ad ca-app-pub-3940256099942544/1033173712";

    private long logged(String message) {
        // Counts only exact matches, so an ad logged with another unit or text does not count.
        return ShadowLog.getLogsForTag("Ads").stream().filter(log -> log.msg.equals(message)).count();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click launched nothing, and consumes the intent so the next call
        // sees only later launches.
        return shadowOf(activity).getNextStartedActivity();
    }

    private void settle() {
        // Advances the paused main looper by two seconds, running tasks posted with delays up to
        // then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void startShowsStartScreenAndFullPageAd() {
        assertTrue(activity.getApplication() instanceof MApplication);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentIndex);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentIndex"));
        assertEquals(1, logged(AD_SHOWN));
    }

    @Test
    public void bannerGoesIntoAdViewWithTestDevices() {
        assertTrue(((ViewGroup) activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        View fragmentView = activity.getLayoutInflater().inflate(R.layout.activity_main, null);
        ((MApplication) activity.getApplication()).init_banner(activity, fragmentView);
        assertTrue(((ViewGroup) fragmentView.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
        // Two banners: one loaded during activity setup and one from the explicit init_banner call
        // above.
        assertEquals(2, logged("banner ca-app-pub-3940256099942544/6300978111 SMART_BANNER for test devices [A7BCADC3C23D612E999E4053A5469C36, "
                        + "CC0CC610A9C244171DD5D65657133A88, 965CA23E569A206C54C26410B5E68252]"));
    }

    @Test
    public void eachBackOnStartScreenShowsAnotherAdAndTheDialog() {
        activity.onBackPressed();
        activity.onBackPressed();
        settle();
        // One ad from start plus one for each of the two backs gives 3.
        assertEquals(3, logged(AD_SHOWN));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Tell others what you think about this app.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        // A further back brings up the dialog again; its negative button then finishes the
        // activity.
        activity.onBackPressed();
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void buttonsBounceAndOpenStoreShareAndMoreApps() {
        assertEquals(STORE, click(R.id.img_rateus).getDataString());
        Intent chooser = click(R.id.img_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Logical Reasoning https://play.google.com/store/apps/details?id=com.smart.knowledge.apps.logical.reasoning",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
        // The publisher name goes into the market link as is, space included.
        assertEquals("market://search?q=pub:Smart Knowledge Apps", click(R.id.img_more).getDataString());
        for (int id : new int[]{R.id.img_rateus, R.id.img_share, R.id.img_more})
            assertTrue(activity.findViewById(id).getAnimation().getInterpolator() instanceof MyBounceInterpolator);
    }

    @Test
    public void rateFallsBackToWebWithoutStoreApp() {
        Application app = activity.getApplication();
        // With activity checking on, startActivity throws ActivityNotFoundException for intents
        // nothing resolves; only the web link is registered below, so the market attempt fails and
        // openStore falls back.
        shadowOf(app).checkActivities(true);
        String web = "https://play.google.com/store/apps/details?id=com.smart.knowledge.apps.logical.reasoning";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse(web)), new ResolveInfo());
        assertEquals(web, click(R.id.img_rateus).getDataString());
    }

    @Test
    public void startButtonOpensDataScreenAndBackReturns() {
        click(R.id.imv_start_button);
        assertTrue(activity.findViewById(R.id.imv_start_button).getAnimation().getInterpolator() instanceof MyBounceInterpolator);
        settle();
        Fragment data = activity.getSupportFragmentManager().findFragmentByTag("fragmentData");
        assertTrue(data instanceof FragmentData);
        assertTrue(((TextView) ((ViewGroup) data.getView()).getChildAt(0)).getText().toString().startsWith("1. All cats"));
        // Recreating checks that the data fragment is restored in the container after a
        // configuration change; back is then taken on the new instance.
        controller.recreate();
        activity = controller.get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentData);
        activity.onBackPressed();
        settle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("FragmentIndex"));
        // Back from the data screen shows no dialog, unlike back on the start screen.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mAnimationBouncesAView() {
        View view = new View(activity);
        MAnimation.setContext(activity);
        MAnimation.bounce(view);
        assertTrue(view.getAnimation().getInterpolator() instanceof MyBounceInterpolator);
    }

    @Test
    public void bounceInterpolatorRisesFromZeroAndSettlesAtOne() {
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.1, 10);
        assertEquals(0, interpolator.getInterpolation(0), 1e-6);
        // With amplitude 0.1 and frequency 10, time 1 gives 1 − e^−10·cos 10 ≈ 1 + 4.5e-5·0.84 ≈
        // 1.00004, inside the 1e-3 tolerance.
        assertEquals(1, interpolator.getInterpolation(1), 1e-3);
    }
}

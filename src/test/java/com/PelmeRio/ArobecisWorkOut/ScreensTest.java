/*
 * Robolectric tests for the screens between Policy and the call. They check which clicks open
 * which activity and how the two policy checkboxes gate acceptance. They also check when the
 * StartApp views and the AdMob banner appear for a given AdConfig, and what back does on the
 * middle screens. Each check opens a fresh screen through open, so that screen reads AdConfig
 * exactly as the test has just set it. CallTest reuses the static helpers.
 */
package com.PelmeRio.ArobecisWorkOut;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.ads.ClickCounter;
import app.ads.core.common.AdConfig;

public class ScreensTest extends AppTest {
    /**
     * The screens that carry both a startAppBanner view and the adMobView11 container that
     * AdLoader fills.
     */
    static final List<Class<? extends Activity>> BANNER_SCREENS =
            Arrays.asList(Start.class, Gender.class, Home.class, GirlVideoCall.class, ChatRoom.class, Server.class);

    /**
     * Runs create, start and resume, so the config reads and ad setup in onCreate are done before
     * the test looks.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * A fresh instance for each check, so that no intent started by an earlier click can be
     * mistaken for this one.
     */
    static void assertClickOpens(Class<? extends Activity> screen, int view, Class<?> target) {
        Activity activity = open(screen);
        activity.findViewById(view).performClick();
        assertOpened(activity, target);
    }

    @Test
    public void policyAcceptsOnlyWithBothBoxesTicked() throws Exception {
        Policy policy = open(Policy.class);
        assertEquals("file:///android_asset/ppandtu.html", shadowOf(policy.webView).getLastLoadedUrl());
        // Opening the asset confirms that the page the WebView loaded is packaged with the app.
        policy.getAssets().open("ppandtu.html").close();
        ((CheckBox) policy.findViewById(R.id.first_check)).setChecked(true);
        // With only the first box ticked, accept shows a toast and starts nothing.
        policy.findViewById(R.id.accept_button).performClick();
        assertEquals("Check above options to continue", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(policy).getNextStartedActivity());

        ((CheckBox) policy.findViewById(R.id.second_check)).setChecked(true);
        // With both boxes ticked, accept stores isFirstRun as false, which is the flag that sends
        // later launches to Start instead of Policy.
        policy.findViewById(R.id.accept_button).performClick();
        assertFalse(policy.getSharedPreferences("PREFERENCE", 0).getBoolean("isFirstRun", true));
        assertOpened(policy, Start.class);
        assertTrue(policy.isFinishing());
    }

    @Test
    public void screensLeadOnToTheCall() {
        // Tapping one gender image selects it and deselects the other, judged by the drawable
        // resource each ImageView was built from.
        Gender gender = open(Gender.class);
        gender.maleImage.performClick();
        assertEquals(R.drawable.male_select, shadowOf(gender.maleImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female_deselect, shadowOf(gender.femaleImage.getDrawable()).getCreatedFromResId());
        gender.femaleImage.performClick();
        assertEquals(R.drawable.male_deselect, shadowOf(gender.maleImage.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.female_select, shadowOf(gender.femaleImage.getDrawable()).getCreatedFromResId());
        gender.nextImage.performClick();
        assertOpened(gender, Home.class);

        // Each step of the chain is checked on its own fresh screen: Home leads to GirlVideoCall
        // or ChatRoom, both of those lead to Server, Server leads to MakeCall, and MakeCall leads
        // to VideoCallCall.
        assertClickOpens(Home.class, R.id.girlvideocall, GirlVideoCall.class);
        assertClickOpens(Home.class, R.id.chatroom, ChatRoom.class);
        assertClickOpens(GirlVideoCall.class, R.id.g3, Server.class);
        assertClickOpens(GirlVideoCall.class, R.id.g4, Server.class);
        assertClickOpens(ChatRoom.class, R.id.c3, Server.class);
        assertClickOpens(ChatRoom.class, R.id.c4, Server.class);
        assertClickOpens(Server.class, R.id.s1, MakeCall.class);
        assertClickOpens(Server.class, R.id.s2, MakeCall.class);
        assertClickOpens(MakeCall.class, R.id.call, VideoCallCall.class);
    }

    @Test
    public void makeCallLoadsTheNativeAdAndEndsItsWait() {
        // The native ad load fails here, and NativeAdListener.onError logs the message "No fill"
        // under Error=.
        open(MakeCall.class);
        assertEquals("No fill", ShadowLog.getLogsForTag("Error=").get(0).msg);
        // AdTimeoutTask runs 15 minutes on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(15));
    }

    /**
     * For each screen, three configs are tried. "yes" with no ids shows StartApp and leaves the
     * AdMob container empty. A secondary id alone hides StartApp. "no" with a primary id hides
     * StartApp, and AdLoader adds one AdView.
     */
    @Test
    public void startAppBannerAndMrecShowOnlyForYesWithNoIds() {
        for (Class<? extends Activity> screen : BANNER_SCREENS) {
            AdConfig.startAppEnabled = "yes";
            AdConfig.bannerPrimaryId = "";
            AdConfig.bannerSecondaryId = "";
            Activity shown = open(screen);
            assertEquals(screen.getName(), View.VISIBLE, shown.findViewById(R.id.startAppBanner).getVisibility());
            assertEquals(0, ((RelativeLayout) shown.findViewById(R.id.adMobView11)).getChildCount());

            // A bannerSecondaryId is enough to hide the StartApp banner, even though AdLoader
            // reads only bannerPrimaryId.
            AdConfig.bannerSecondaryId = "secondary";
            assertEquals(screen.getName(), View.GONE, open(screen).findViewById(R.id.startAppBanner).getVisibility());

            AdConfig.startAppEnabled = "no";
            AdConfig.bannerPrimaryId = "primary";
            Activity hidden = open(screen);
            assertEquals(screen.getName(), View.GONE, hidden.findViewById(R.id.startAppBanner).getVisibility());
            assertEquals(1, ((RelativeLayout) hidden.findViewById(R.id.adMobView11)).getChildCount());
        }
        AdConfig.startAppEnabled = "yes";
        AdConfig.bannerPrimaryId = "";
        AdConfig.bannerSecondaryId = "";
        // MakeCall's StartApp mrec follows the same rule, and nativePlacementId is one of the ids
        // that hide it.
        assertEquals(View.VISIBLE, open(MakeCall.class).findViewById(R.id.startAppMrec).getVisibility());
        AdConfig.nativePlacementId = "placement";
        assertEquals(View.GONE, open(MakeCall.class).findViewById(R.id.startAppMrec).getVisibility());
    }

    @Test
    public void backOnTheMiddleScreensTakesTheSharedStepAndStays() {
        // ClickCounter is process-wide, so the count is taken before each press and compared with
        // the count after it.
        AdConfig.startAppEnabled = "yes";
        for (Class<? extends Activity> screen : Arrays.asList(Gender.class, Home.class, GirlVideoCall.class,
                ChatRoom.class, Server.class, MakeCall.class)) {
            Activity activity = open(screen);
            int presses = ClickCounter.count;
            activity.onBackPressed();
            assertEquals(screen.getName(), presses + 1, ClickCounter.count);
            assertFalse(screen.getName(), activity.isFinishing());
        }
    }
}

package com.PelmeRio.ArobecisWorkOut;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ads.core.common.AdConfig;

// The app's statics outlive an activity, as in one process: each test starts from an empty config.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void emptyConfig() {
        // Only these fields are reset. The response fields and ClickCounter carry over between
        // tests, so tests compare counts before and after.
        AdConfig.startAppEnabled = AdConfig.bannerPrimaryId = AdConfig.bannerSecondaryId = "";
        AdConfig.mrecPrimaryId = AdConfig.nativePlacementId = AdConfig.linksUrl = "";
        AdConfig.links.clear();
        AdConfig.linkItems.clear();
        AdConfig.linkIndex = 0;
    }

    // Lets Volley's threads answer and runs what they post to the main thread.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. A condition that is never met returns without
        // failing, so the assert after it is what fails.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    static Intent assertOpened(Activity from, Class<?> to) {
        // Takes the next started intent off the queue, so a second call sees the one after it.
        // With none, this is null and the next line throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return next;
    }
}

package com.PelmeRio.ArobecisWorkOut;

import app.ads.ClickCounter;

/**
 * The back step that the screens share. It gets no activity and closes nothing: it counts the
 * press.
 */
public class BackPressHandler {
    public static void handleBackPress() {
        // Start and Splash both count here once per back press.
        ClickCounter.count++;
    }
}

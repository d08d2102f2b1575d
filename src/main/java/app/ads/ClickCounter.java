/*
 * A static counter that BackPressHandler.handleBackPress raises by one on each call.
 */
package app.ads;

public class ClickCounter {
    public static int count;
}

/*
 * Global, mutable ad settings held in static fields; each reads 0 until something assigns it.
 */
package app.browser.core.main.utils;

/**
 * Ad settings that MainActivity reads from its config strings.
 */
public class AdConfig {
    public static int activeBannerPlatform;
    public static int activeFullScreenPlatform;
    public static int fbBannerClicks;
    public static int firstTimeShowClick;
    public static int secondTimeShowClick;
    public static int everyTimeShowClick;
}

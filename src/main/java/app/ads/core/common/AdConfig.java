/*
 * A process-wide static store of ad unit ids, flags and video links that the splash, the ad
 * helpers and the call screens read without ever creating an instance. Two sets of string fields
 * hold the config. One set is filled from the network response and the other from the cached
 * adview table. Every string starts as "", so readers compare with "" and never meet null before a
 * config arrives. links, linkItems and linkIndex carry the video playlist from screen to screen.
 */
package app.ads.core.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.ads.model.LinkItem;

/**
 * The ad config that the screens read. The config handlers fill the named fields from the
 * response; Splash.loadAdConfig fills the rest from the cached adview row, by column.
 */
public class AdConfig {
    /**
     * Each of these starts as "", so a check such as AdLoader's equals("") works even before any
     * response or cache read.
     */
    public static String admobBanner = "", admobInter = "", admobBanner1 = "", admobInter1 = "";
    public static String admobInterVideo = "", admobNative = "", admobReward = "", fbBanner = "";
    public static String fbInter = "", fbBanner1 = "", fbInter1 = "", fbReward = "";
    public static String fbNative = "", fbNativeBanner = "", webLink = "", startApp = "";
    public static String isUpdate = "", console = "", loaderSec = "", admobInter2 = "";
    public static String admobInter3 = "", admobInter4 = "", admobBanner2 = "", admobBanner3 = "";
    public static String admobBanner4 = "", admobNative1 = "", admobNative2 = "", admobNative3 = "";
    public static String admobNative4 = "", fbInter2 = "", fbInter3 = "", fbInter4 = "";
    public static String fbBanner2 = "", fbBanner3 = "", fbBanner4 = "", fbNative1 = "";
    public static String fbNative2 = "", fbNative3 = "", fbNative4 = "", admobCount = "";
    public static String fbCount = "", showAds = "", admobOpen = "", admobInterVideo1 = "";
    public static String admobReward1 = "", fbInterVideo1 = "", fbNativeBanner1 = "", fbReward1 = "";
    public static String link = "", link1 = "";

    // The cached adview row, by column (loadAdConfig).
    public static String bannerPrimaryId = "", adviewColumn1 = "", adviewColumn2 = "", adviewColumn3 = "";
    /**
     * The numeric suffix is the index in AdDatabaseHelper.COLUMNS. So bannerPrimaryId is index 0
     * (admob_banner), mrecPrimaryId 5, startAppEnabled 15 (startapp), fullscreenAdUnitId 42
     * (admob_open) and linksUrl 48 (link).
     */
    public static String adviewColumn4 = "", mrecPrimaryId = "", adviewColumn6 = "", bannerSecondaryId = "";
    public static String adviewColumn8 = "", adviewColumn9 = "", adviewColumn10 = "", adviewColumn11 = "";
    public static String nativePlacementId = "", adviewColumn13 = "", adviewColumn14 = "", startAppEnabled = "";
    public static String adviewColumn16 = "", adviewColumn17 = "", adviewColumn18 = "", adviewColumn19 = "";
    public static String adviewColumn20 = "", adviewColumn21 = "", adviewColumn22 = "", adviewColumn23 = "";
    public static String adviewColumn24 = "", adviewColumn25 = "", adviewColumn26 = "", adviewColumn27 = "";
    public static String adviewColumn28 = "", adviewColumn29 = "", adviewColumn30 = "", adviewColumn31 = "";
    public static String adviewColumn32 = "", adviewColumn33 = "", adviewColumn34 = "", adviewColumn35 = "";
    public static String adviewColumn36 = "", adviewColumn37 = "", adviewColumn38 = "", adviewColumn39 = "";
    public static String adviewColumn40 = "", adviewColumn41 = "", fullscreenAdUnitId = "", adviewColumn43 = "";
    public static String adviewColumn44 = "", adviewColumn45 = "", adviewColumn46 = "", adviewColumn47 = "";
    public static String linksUrl = "", adviewColumn49 = "";

    /**
     * fb_count from the response, parsed to an int. SplashTest shows "3" giving 3, and a
     * non-number failing the whole response.
     */
    public static int fbCountValue;
    /**
     * The call screen steps this forward before it reads links. From 0 it opens links[1]. From 2
     * with three links it wraps, opens links[0] and leaves linkIndex at 0.
     */
    public static int linkIndex;
    /**
     * Set when Splash launches (SplashTest asserts it is non-null afterwards). Being static, it
     * lasts beyond that screen.
     */
    public static Context adContext;
    /**
     * Video URLs from the linksUrl response's message array, in response order.
     */
    public static List<String> links = new ArrayList<>();
    /**
     * The same entries as LinkItem objects, index for index with links.
     */
    public static List<LinkItem> linkItems = new ArrayList<>();
}

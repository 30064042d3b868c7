/*
 * Holds shared string names for a media player's tracking events, such as view, first play, pause,
 * end and playhead quartiles, and for values like bitrate, duration and quality.
 */
package com.drameria.utils.matomo;

public class MatomoGlobalConstants {

    public static String BITRATE = "bitrate";
    /**
     * Unlike the other values, this one starts with a capital letter, so string comparisons
     * against it must match that case exactly.
     */
    public static String PLAYER = "Player";
    public static String VIEW = "view";
    public static String FIRST_PLAY = "firstplay";
    public static String PAUSE="pause";
    public static String ENDED="ended";
    public static String TIME_UPDATE="timeupdate";
    public static String FIRST_QUARTILE = "first-quartile";            //25% of the playhead
    public static String MIDPOINT="midpoint";                        //50% of the playhead
    public static String THIRD_QUARTILE="third-quartile";            //75% of the playhead
    public static String DURATION="duration";
    public static String QUALITY="quality";
}

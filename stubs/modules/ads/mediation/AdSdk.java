package modules.ads.mediation;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for the ad SDK: init keeps what the app hands it. It shows no ads and opens no
 * connection.
 */
public class AdSdk {
    public static String appKey;
    public static Class<?> splash;
    public static List<AdConfig> configs;
    public static Integer[] layouts;
    public static Class<?>[] classes;

    public static void init(Context context, String appKey, Class<?> splash, List<AdConfig> configs,
            Integer[] layouts, Class<?>[] classes) {
        AdSdk.appKey = appKey;
        AdSdk.splash = splash;
        AdSdk.configs = configs;
        AdSdk.layouts = layouts;
        AdSdk.classes = classes;
    }
}

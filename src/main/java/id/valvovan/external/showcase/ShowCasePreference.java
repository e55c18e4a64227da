package id.valvovan.external.showcase;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ShowCasePreference store SharedPreferences which have boolean value regarding showcase view
 * information that had been shown.
 */
public class ShowCasePreference {
    /**
     * SHOWCASE_PREFERENCES is preference name
     */
    private static final String SHOWCASE_PREFERENCES = "show_case_pref";

    /**
     * hasShown is used to check if showcase information has been shown or not from user on their
     * Android device
     *
     * @param context current context
     * @param name    showcase information name
     * @return true for having shown showcase information and false has not been shown it yet
     */
    public static boolean hasShown(Context context, String name) {
        SharedPreferences pref =
                context.getSharedPreferences(SHOWCASE_PREFERENCES, Context.MODE_PRIVATE);
        // A name never stored reads as false, so every showcase counts as unseen until setShown
        // records it.
        return pref.getBoolean(name, false);
    }

    /**
     * setShown is used to set showcase information that has been shown on user's Android device
     *
     * @param context current context
     * @param name    showcase information name
     * @param shown   information that true for showcase information has been shown or false for
     *                has not been shown yet
     */
    public static void setShown(Context context, String name, boolean shown) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(SHOWCASE_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putBoolean(name, shown);
        // apply() writes to disk in the background, but the in-memory preferences update at once,
        // so a following hasShown call already sees the new value.
        editor.apply();
    }
}

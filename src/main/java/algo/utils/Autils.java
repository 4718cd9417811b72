/*
 * Opens the app's Play Store listing or the publisher's app search, or a share sheet carrying the
 * app name and the web store link; rate and moreapps both go through openStore, which tries a
 * market link first.
 */
package algo.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smart.knowledge.apps.logical.reasoning.R;

public class Autils {

    private static final String WEB_STORE = "https://play.google.com/store/";

    public static void rate(Context context) {
        openStore(context, "apps/details?id=" + context.getPackageName());
    }

    public static void share(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name) + " "
                + WEB_STORE + "apps/details?id=" + context.getPackageName());
        // A null title leaves the chooser's heading to the system.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void moreapps(Context context) {
        openStore(context, "search?q=pub:" + context.getString(R.string.publisher));
    }

    /**
     * Opens a store page in the store app, or on the web where no app opens market links. The page
     * is given by its web path; the market link drops its leading "apps/".
     */
    private static void openStore(Context context, String page) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://" + page.replaceFirst("^apps/", ""))));
        } catch (ActivityNotFoundException e) {
            // A second ActivityNotFoundException, thrown when nothing opens web links either, is
            // not caught and reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_STORE + page)));
        }
    }
}

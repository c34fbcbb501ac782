package b.b.a;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the app-rating prompt library: a() counts a launch, a(Activity) is where the
 * prompt would be offered. Both are only logged under the tag "RatePrompt".
 */
public class a_2 {
    public static void a() {
        Log.i("RatePrompt", "launch");
    }

    public static void a(Activity activity) {
        Log.i("RatePrompt", "round end in " + activity.getClass().getSimpleName());
    }
}

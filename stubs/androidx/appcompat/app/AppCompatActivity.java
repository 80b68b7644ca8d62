/*
 * Stand-in for androidx.appcompat's AppCompatActivity (not served by the reachable registries):
 * only the member the app calls, done through the platform Activity.
 */
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}

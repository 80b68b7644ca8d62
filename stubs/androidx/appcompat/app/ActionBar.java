/*
 * Stand-in for androidx.appcompat's ActionBar (not served by the reachable registries):
 * wraps the platform action bar of the activity.
 */
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }
}

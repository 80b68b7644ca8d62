/*
 * Reads each named bank from the assets into title-to-answer and title-to-id maps, then acts as a
 * user on an exam page: it reads the visible titles, clicks choice views that match or
 * deliberately miss the stored answer, and taps through pages and dialogs. Both maps are keyed by
 * title, so a title present in two banks keeps the last bank's values. key is built from rows read
 * and written to shared preferences by presetKey before start builds a screen.
 */
package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Test helper: reads a bank and answers the quiz page on screen from it, as a user would tap. */
class Quiz {
    final Map<String, String> answers = new HashMap<>();
    final Map<String, Integer> ids = new HashMap<>();
    String key;

    Quiz(String... banks) {
        for (String bank : banks) read(bank);
    }

    private void read(String bank) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/Pak/" + bank, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select toptic_index, title, toptic1, toptic2, answer from topic_table", null);
        while (c.moveToNext()) {
            answers.put(c.getString(1), c.getString(4));
            ids.put(c.getString(1), c.getInt(0));
            // Overwritten on each row, so key comes from the last row of the last bank read.
            key = c.getString(1) + c.getString(2) + c.getString(3);
        }
        c.close();
        db.close();
    }

    /** Stores the bank's key where MainActivity keeps the signature digest: the test begins behind the check. */
    void presetKey(Context context) {
        context.getSharedPreferences("NetWorkType", 0).edit().putString("Type", key).commit();
    }

    /**
     * TITLES and CHOICES are parallel; the first two slots have four radio buttons then four check
     * boxes, the rest two buttons with true first.
     */
    static final int[] TITLES = {R.id.textView5, R.id.textView6, R.id.textView9, R.id.textView7, R.id.textView8, R.id.textView10, R.id.textView11, R.id.textView12};
    static final int[][] CHOICES = {
            {R.id.radioButton1, R.id.radioButton5, R.id.radioButton6, R.id.radioButton7, R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4},
            {R.id.radioButton8, R.id.radioButton9, R.id.radioButton10, R.id.radioButton11, R.id.checkBox5, R.id.checkBox6, R.id.checkBox7, R.id.checkBox8},
            {R.id.radioButton, R.id.radioButton2}, {R.id.radioButton3, R.id.radioButton4},
            {R.id.radioButton12, R.id.radioButton13}, {R.id.radioButton14, R.id.radioButton15},
            {R.id.radioButton16, R.id.radioButton17}, {R.id.radioButton18, R.id.radioButton19}};

    /** The question title in a title view, without its position prefix; null when the slot is unused. */
    private static String title(Activity a, int id) {
        TextView t = a.findViewById(id);
        if (t.getVisibility() != View.VISIBLE || t.getText().length() == 0) return null;
        String s = t.getText().toString();
        // Titles show as number-dash-title, so text after the first dash is kept; with no dash
        // indexOf gives -1 and the whole text stays.
        return s.substring(s.indexOf('-') + 1);
    }

    /** Titles of the visible questions on the page. */
    static List<String> shown(Activity a) {
        List<String> list = new ArrayList<>();
        for (int id : TITLES) {
            String title = title(a, id);
            if (title != null) list.add(title);
        }
        return list;
    }

    /** Answers every visible question; those whose title is in wrong get a wrong answer. Returns the titles. */
    List<String> answerPage(Activity a, List<String> wrong) {
        List<String> titles = new ArrayList<>();
        for (int slot = 0; slot < TITLES.length; slot++) {
            String title = title(a, TITLES[slot]);
            if (title == null) continue;
            String answer = answers.get(title);
            titles.add(title);
            boolean bad = wrong.contains(title);
            int[] views = CHOICES[slot];
            // Wrong-answer cases: T with bad gives T^bad false, clicking the F button; single
            // choice C (k=2) clicks (2+1)%4=3, D.
            if (answer.equals("T") || answer.equals("F")) {
                click(a, views[(answer.equals("T") ^ bad) ? 0 : 1]);
            } else if (answer.length() == 1) {
                int k = answer.charAt(0) - 'A';
                click(a, views[bad ? (k + 1) % 4 : k]);
            } else {
                for (int k = 0; k < 4; k++) {
                    // 'A' + k is a char code, so indexOf finds that letter; when bad, only A's
                    // tick is inverted, so AC becomes C and BD becomes ABD.
                    if (answer.indexOf('A' + k) >= 0 ^ (bad && k == 0)) click(a, views[4 + k]);
                }
            }
        }
        return titles;
    }

    /** Starts the screen behind the key check. */
    <T extends Activity> T start(Class<T> screen) {
        // The key goes in before the activity is built and set up, so the screen finds it on its
        // first run.
        presetKey(org.robolectric.RuntimeEnvironment.getApplication());
        return org.robolectric.Robolectric.buildActivity(screen).setup().get();
    }

    /**
     * Answers every page, checking that each page holds distinct questions of the type its
     * heading names, then submits. Returns the intent that opens the score screen.
     */
    android.content.Intent takeExam(Activity a, List<String> wrong, int questions) {
        java.util.Set<String> seen = new java.util.HashSet<>();
        while (true) {
            String heading = ((TextView) a.findViewById(R.id.textView2)).getText().toString();
            for (String title : answerPage(a, wrong)) {
                String answer = answers.get(title);
                String type = answer.equals("T") || answer.equals("F") ? "判断题" : answer.length() == 1 ? "单项选择题" : "多项选择题";
                org.junit.Assert.assertTrue(heading + " / " + title, heading.endsWith(type));
                org.junit.Assert.assertTrue("drawn twice: " + title, seen.add(title));
            }
            // The loop stops once the last page is answered and next is disabled.
            if (!a.findViewById(R.id.button5).isEnabled()) break;
            tap(a, R.id.button5);
        }
        // Distinct titles must equal the expected count, so missing and repeated questions both
        // fail.
        org.junit.Assert.assertEquals(questions, seen.size());
        tap(a, R.id.button6);
        org.junit.Assert.assertTrue(dialogText(), dialogText().startsWith("确认"));
        confirm();
        return org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
    }

    static void click(Activity a, int id) {
        CompoundButton b = a.findViewById(id);
        b.performClick();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Draining the main looper runs work the click posted before the caller inspects the
        // screen.
        ShadowLooper.idleMainLooper();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String dialogText() {
        return org.robolectric.Shadows.shadowOf(dialog()).getMessage().toString();
    }

    static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
    }
}

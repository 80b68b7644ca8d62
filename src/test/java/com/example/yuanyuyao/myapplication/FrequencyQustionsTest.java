/*
 * Checks the frequent-mistakes screen, which practises questions marked with toptic5 = 5 in the
 * app's copies of both banks. hotCopy copies a bank from the assets into the app's database path
 * and marks chosen ids; the screen then pages the public bank's marked questions before the
 * document bank's. A confirmed submit lowers each practised count from 5 to 4.
 */
package com.example.yuanyuyao.myapplication;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FrequencyQustionsTest {

    /** The test's own copy of a bank, with toptic5 set to 5 for the given ids. */
    private static String hotCopy(String bank, String ids) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File copy = context.getDatabasePath(bank);
        copy.getParentFile().mkdirs();
        // REPLACE_EXISTING lets each test start from the packaged bank even if a copy already sits
        // at that path.
        Files.copy(new File("src/main/assets/Pak/" + bank).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        SQLiteDatabase db = SQLiteDatabase.openDatabase(copy.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // ids is pasted into the IN list as given, so callers pass a comma-separated list such as
        // "1, 2".
        db.execSQL("update topic_table set toptic5 = 5 where toptic_index in (" + ids + ")");
        db.close();
        return copy.getPath();
    }

    private static int count(String path, String where) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select count(*) from topic_table where " + where, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        db.close();
        return n;
    }

    @Test
    public void withNoFrequentMistakesTheScreenSaysSo() {
        // With no marked rows the screen has nothing to practise and says so in a dialog at start.
        Robolectric.buildActivity(Frequency_qustions.class).setup();
        assertTrue(Quiz.dialogText(), Quiz.dialogText().startsWith("目没有高频错题！"));
    }

    @Test
    public void practisesExactlyTheFrequentMistakesAndLowersTheirCounts() throws Exception {
        String publicPath = hotCopy("publicexam.pak", "1, 2");
        String documentPath = hotCopy("document.pak", "1");
        // Quiz supplies answers and ids from both banks only; the screen is started directly
        // rather than through start.
        Quiz quiz = new Quiz("publicexam.pak", "document.pak");
        Activity a = Robolectric.buildActivity(Frequency_qustions.class).setup().get();

        assertEquals(View.INVISIBLE, a.findViewById(R.id.button8).getVisibility());
        List<String> publicPage = quiz.answerPage(a, Collections.emptyList());
        assertEquals(2, publicPage.size());
        for (String title : publicPage) assertTrue(quiz.ids.get(title) <= 2);

        Quiz.tap(a, R.id.button5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.button8).getVisibility());
        // Page two holds the single marked document question, and next is disabled since no marked
        // rows remain.
        List<String> documentPage = quiz.answerPage(a, Collections.emptyList());
        assertEquals(1, documentPage.size());
        assertEquals(1, (int) quiz.ids.get(documentPage.get(0)));
        assertFalse(a.findViewById(R.id.button5).isEnabled());

        // Going back shows the public page again; next then returns to page two before submitting.
        Quiz.tap(a, R.id.button8);
        assertEquals(publicPage, Quiz.shown(a));
        Quiz.tap(a, R.id.button5);

        Quiz.tap(a, R.id.button6);
        assertEquals("确认现在结束测试吗？", Quiz.dialogText());
        Quiz.confirm();
        Intent result = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(score.class.getName(), result.getComponent().getClassName());
        // Both public rows and the one document row drop from 5 to 4 after the confirmed submit.
        assertEquals(2, count(publicPath, "toptic5 = 4"));
        assertEquals(1, count(documentPath, "toptic5 = 4"));
    }
}

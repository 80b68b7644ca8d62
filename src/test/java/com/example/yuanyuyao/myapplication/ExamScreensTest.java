/*
 * Drives the four exam screens under Robolectric with answers read from the packaged banks, and
 * checks the summary and report handed to the score screen. A Quiz reads a bank, presets the
 * stored key and starts the screen; takeExam then pages through and submits, so each full run also
 * checks that no question repeats and that each page's heading matches its question type. Other
 * tests cover paging back, the unanswered list, wrong-answer counts in the app's copy of the bank,
 * and a start without the stored key.
 */
package com.example.yuanyuyao.myapplication;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExamScreensTest {

    /**
     * Asserting the target first makes a submit that opened some other screen fail here rather
     * than on a null summary.
     */
    private static String score(Intent intent) {
        assertEquals(score.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("samplereport");
    }

    /** Answers every question of the screen from the bank and returns the summary the score screen gets. */
    private static String allRight(Class<? extends android.app.Activity> screen, String bank, int questions) {
        Quiz quiz = new Quiz(bank);
        return score(quiz.takeExam(quiz.start(screen), Collections.emptyList(), questions));
    }

    @Test
    public void normalexamAllRightScores100() {
        // A normal exam draws 100 distinct questions; all right gives the full 100 points.
        String summary = allRight(Normalexam.class, "publicexam.pak", 100);
        assertTrue(summary, summary.startsWith("本次考试得分：100分(总分100)\r\n正确100题。 错误0题。"));
    }

    @Test
    public void advancedexamAllRightScores100() {
        // The advanced exam draws 130 questions but still scores out of 100.
        String summary = allRight(Advancedexam.class, "publicexam.pak", 130);
        assertTrue(summary, summary.startsWith("本次考试得分：100分(总分100)\r\n正确130题。 错误0题。"));
    }

    @Test
    public void doucmentNormalAllRightScores100() {
        String summary = allRight(doucment_Normal.class, "document.pak", 100);
        assertTrue(summary, summary.startsWith("本次考试得分：100分(总分100)"));
    }

    @Test
    public void doucomentAdvancedAllRightScores100() {
        String summary = allRight(doucoment_advanced.class, "document.pak", 130);
        assertTrue(summary, summary.startsWith("本次考试得分：100分(总分100)"));
    }

    @Test
    public void pagingKeepsAnswersAndSubmitListsTheUnanswered() {
        Quiz quiz = new Quiz("publicexam.pak");
        Normalexam a = quiz.start(Normalexam.class);
        // The previous-page button is hidden on the first page and shows after one tap on next.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.button8).getVisibility());
        List<String> first = quiz.answerPage(a, Collections.emptyList());
        assertEquals(2, first.size());
        Quiz.tap(a, R.id.button5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.button8).getVisibility());
        List<String> second = Quiz.shown(a);
        assertEquals(2, second.size());
        assertTrue(Collections.disjoint(first, second));

        // Going back restores the same two questions with the earlier answer still checked;
        // CHOICES[1] is the second slot's views, so letter A maps to index 0.
        Quiz.tap(a, R.id.button8);
        assertEquals(first, Quiz.shown(a));
        String answer = quiz.answers.get(first.get(1));
        CompoundButton checked = a.findViewById(Quiz.CHOICES[1][answer.charAt(0) - 'A']);
        assertTrue(checked.isChecked());

        // Only questions 1 and 2 were answered, so the dialog lists 3 up to 100 instead of opening
        // the score screen.
        Quiz.tap(a, R.id.button6);
        assertTrue(Quiz.dialogText(), Quiz.dialogText().startsWith("3、4、5、"));
        assertTrue(Quiz.dialogText(), Quiz.dialogText().endsWith("100、题没有选择，请返回重新答题！"));
    }

    @Test
    public void wrongAnswersAreReportedAndCounted() {
        Quiz quiz = new Quiz("publicexam.pak");
        Normalexam a = quiz.start(Normalexam.class);
        // Both first-page questions get a wrong answer, so 98 of 100 are right and the report
        // lists them as items 1 and 2 under the single-choice heading.
        List<String> wrong = new ArrayList<>(Quiz.shown(a));
        Intent result = quiz.takeExam(a, wrong, 100);
        assertTrue(score(result), score(result).startsWith("本次考试得分：98分(总分100)\r\n正确98题。 错误2题。"));
        String report = result.getStringExtra("report");
        assertTrue(report, report.contains("---单项选择题---\r\n1-" + wrong.get(0)));
        assertTrue(report, report.contains("2-" + wrong.get(1)));

        // Each wrongly answered question must have toptic5 set to 1 in the app's own database
        // copy, not in the asset Quiz read.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(a.getDatabasePath("publicexam.pak").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        Cursor c = db.rawQuery("select count(*) from topic_table where toptic5 = 1 and toptic_index in (?, ?)",
                new String[]{"" + quiz.ids.get(wrong.get(0)), "" + quiz.ids.get(wrong.get(1))});
        c.moveToFirst();
        assertEquals(2, c.getInt(0));
        c.close();
        db.close();

        // The score screen must show the summary and report exactly as the intent carries them.
        score shown = Robolectric.buildActivity(score.class, result).setup().get();
        assertEquals(score(result), ((TextView) shown.findViewById(R.id.scoreSummary)).getText().toString());
        assertEquals(report, ((TextView) shown.findViewById(R.id.scoreReport)).getText().toString());
    }

    @Test
    public void withoutTheStoredKeyThePageStaysBlank() {
        // Without the preset key the screen shows no questions and an empty heading.
        Normalexam a = Robolectric.buildActivity(Normalexam.class).setup().get();
        assertTrue(Quiz.shown(a).isEmpty());
        assertEquals("", ((TextView) a.findViewById(R.id.textView2)).getText().toString());
    }
}

/*
 * Drives the Writedoucoment screen through the Quiz helper on the document.pak bank and checks the
 * report it passes to the score screen. The drafting material shown in textView15 is mapped back
 * to its topic id. An empty draft is submitted first, then the fields are filled with that topic's
 * answers from the pak database and submitted again.
 */
package com.example.yuanyuyao.myapplication;

import static org.junit.Assert.*;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WritedoucomentTest {

    /**
     * Taps button12, checks the confirmation text and confirms. It then takes the next started
     * intent and requires it to open score with Iswrite set to 1; the default of 0 makes a missing
     * extra fail.
     */
    private static Intent submit(Writedoucoment a) {
        Quiz.tap(a, R.id.button12);
        assertEquals("确定要提交你起草的公文吗？", Quiz.dialogText());
        Quiz.confirm();
        Intent result = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(score.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("Iswrite", 0));
        return result;
    }

    private static void fill(Writedoucoment a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void draftsAreCheckedAgainstTheTopic() {
        Quiz quiz = new Quiz("document.pak");
        Writedoucoment a = quiz.start(Writedoucoment.class);
        String shown = ((TextView) a.findViewById(R.id.textView15)).getText().toString();
        // The material is the second line of the shown text; a text with a single line throws
        // ArrayIndexOutOfBoundsException here.
        String material = shown.split("\n")[1];
        // Unboxing throws a NullPointerException if quiz.ids has no entry for this material.
        int id = quiz.ids.get(material);
        assertTrue(id >= 323 && id <= 341);

        // With every field empty, the report must flag each missing part and give the expected
        // page number, -1-.
        Intent empty = submit(a);
        assertEquals(id, empty.getIntExtra("id", 0));
        String report = empty.getStringExtra("report");
        assertTrue(report, report.startsWith("根据材料，公文文种应选择"));
        assertTrue(report, report.contains("1-发文机关标志缺失!"));
        assertTrue(report, report.contains("-正文内容缺失!"));
        assertTrue(report, report.contains("-页码格式错误!参考答案：-1-"));

        // The expected answers are read straight from the same pak file, through a path relative
        // to the project root, opened read-only.
        SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/Pak/document.pak", null, SQLiteDatabase.OPEN_READONLY);
        Cursor row = db.rawQuery("select toptic1, toptic2, toptic3, toptic4 from topic_table where toptic_index = ?", new String[]{"" + id});
        row.moveToFirst();
        fill(a, R.id.editText2, row.getString(0));
        fill(a, R.id.editText3, row.getString(1));
        fill(a, R.id.editText4, row.getString(2));
        fill(a, R.id.editText8, row.getString(3));
        row.close();
        db.close();
        // The remaining fields get values in the expected format, so no part is reported missing
        // or malformed.
        fill(a, R.id.editText5, "现将有关事项明确如下。");
        fill(a, R.id.editText, "发文机关");
        fill(a, R.id.editText7, "2024年12月16日");
        fill(a, R.id.editText10, "办公室 2024年12月16日印发");
        fill(a, R.id.editText6, "-1-");
        // The screen keeps adding to one report, so the second check follows the first.
        String good = submit(a).getStringExtra("report").substring(report.length());
        // The appended section must start with its own heading and contain no markers for missing
        // parts or errors, and no feedback on the document number.
        assertTrue(good, good.startsWith("根据材料，公文文种应选择"));
        assertFalse(good, good.contains("缺失"));
        assertFalse(good, good.contains("错误"));
        assertFalse(good, good.contains("发文字号\n你的答案"));
    }
}

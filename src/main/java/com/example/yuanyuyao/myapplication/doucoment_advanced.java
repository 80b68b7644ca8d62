/*
 * Runs a timed 130-question exam screen. It copies a question database from the app assets when
 * needed, builds a shuffled order of question rows with Randomize_list, and shows that order a
 * page at a time: two questions per page below position 81, and up to six true/false questions per
 * page from position 81 on. ReadfromSQLite fills each page by scanning every row of topic_table
 * and filling the fixed widget slots whose position in questionOrder matches the row. Widget
 * listeners store the user's choices in selectedAnswers by position, while currentNumber and
 * previousIndex decide where Next and Previous go. The loading flag must stay set while a page is
 * filled, so that listener calls caused by code-driven clears and checks do not overwrite stored
 * answers. Submitting grades all 130 positions, adjusts each row's wrong-answer count, and hands a
 * report to the score activity; a background timer stops the exam with a dialog after 50 minutes.
 */
package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Holds the whole exam state in fields. Every method runs on the main thread except timeoutTask,
 * which runs on a java.util.Timer thread.
 */
public class doucoment_advanced extends Activity {
    /**
     * Maps an exam position to a toptic_index value; position 1 is the first question shown.
     * Randomize_list fills positions 1 to 130, and index 0 and any higher index stay 0.
     * ReadfromSQLite reads positions up to current plus 5, and an index past the end is caught
     * there as ArrayIndexOutOfBoundsException.
     */
    int[] questionOrder;
    /**
     * Shows the elapsed exam time. onCreate sets its base once, and the timer task measures
     * elapsed time against that same base.
     */
    Chronometer timer;
    /**
     * Opened in onCreate from the copied asset file. Every query and every wrong-count update goes
     * through it.
     */
    SQLiteDatabase database;
    /**
     * Reassigned by each query method, so a cursor left by one call does not survive the next
     * query.
     */
    Cursor cursor;
    int index7 = 0;
    int index8 = 0;
    /**
     * Last choice from slot 1's single-choice group or its four check boxes. What counts is the
     * value passed to recordanswertoSQLiteDb, not this field.
     */
    String answer1;
    int unusedCount = 0;
    int unusedIndex = 0;
    String answer2;
    String answer3;
    String answer4;
    String answer5;
    /**
     * True while ReadfromSQLite rebuilds the page. Code-driven clearCheck and setChecked calls
     * fire the same listeners as taps, and every listener skips recording while this flag is set,
     * so restoring or clearing widgets cannot overwrite selectedAnswers.
     */
    boolean loading = false;
    String answer6;
    /**
     * Built with the no-argument constructor while the activity is constructed, so it delivers
     * messages on the main looper. The timer task posts here because stopping the Chronometer and
     * showing a dialog have to happen on the UI thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Stops the on-screen clock first, so the displayed time freezes at the limit. The
            // dialog's button then finishes the activity.
            timer.stop();
            endMessage("考试时间已到！");
            super.handleMessage(msg);
        }
    };
    /**
     * Milliseconds since the exam began, refreshed about once a second by the timer task on its
     * own thread. Grading step 3 turns it into whole minutes for the summary.
     */
    long elapsedMillis = 0;
    /**
     * Running total built by grading step 3. It starts at 0 and is only ever added to, so a second
     * grading run would add to the first run's total.
     */
    float score = 0;
    /**
     * Counts timer ticks. Being static, it keeps counting across activity instances in the same
     * process.
     */
    static int tickCount;
    /**
     * Value read from shared preferences in onCreate. It must equal currentSeed for questions to
     * appear, and it stays empty when the preference is absent.
     */
    String storedSeed = "";
    /**
     * Scheduled by onCreate to run once a second on the Timer's background thread. It keeps its
     * own elapsed value and copies it to the activity field; at the limit it cancels itself and
     * hands control to messageHandler.
     */
    TimerTask timeoutTask = new TimerTask() {
        // Shadows the activity field of the same name. The outer field is reached through
        // doucoment_advanced.this.
        long elapsedMillis = 0;


        @Override
        public void run() {
            tickCount++;
            // The task is scheduled with zero delay before onCreate assigns timer, so the first
            // run can see null. In that case the update is skipped and the elapsed value stays 0.
            if (timer != null) {
                elapsedMillis = SystemClock.elapsedRealtime() - timer.getBase();
                doucoment_advanced.this.elapsedMillis = elapsedMillis;
            }
            // 3000000 ms is 50 minutes, the limit shown in the header text. Example: with the base
            // set at 10,000 ms of uptime, the limit is crossed once uptime passes 3,010,000 ms.
            if (elapsedMillis > (long) 3000000) {
                // Cancelling here stops all later runs, so the timeout message is sent once.
                timeoutTask.cancel();
                messageHandler.sendMessage(messageHandler.obtainMessage());
            }
        }

    };
    /**
     * Filled by step 5 of ReadfromSQLite from the last row's title and first two option columns.
     * Every other step compares it with storedSeed before showing anything.
     */
    String currentSeed = "";
    /**
     * Position where the next Next press starts a page. Step 1 adds the count of questions just
     * shown, and step 2 subtracts it, so this always points just past the page on screen.
     */
    int currentNumber = 0;
    /**
     * Slot 1's single-choice group. ReadfromSQLite looks up its buttons through it to restore a
     * saved letter.
     */
    private RadioGroup group_temo;
    private RadioGroup group_temo2;
    /**
     * group_temo3 and group_temo4 hold the true/false pairs of slots 1 and 2. Groups 5 to 8 are
     * the true/false slots 3 to 6, filled only on pages from position 81 on.
     */
    private RadioGroup group_temo3;
    private RadioGroup group_temo4;
    private RadioGroup group_temo5;
    private RadioGroup group_temo6;
    private RadioGroup group_temo7;
    private RadioGroup group_temo8;
    String answer7;
    /**
     * Position where the Previous button starts a page. After each page it is set to the shown
     * page's start minus its question count, or to 1 near the beginning.
     */
    int previousIndex = 0;
    String answer8;
    /**
     * Scratch reference to the radio button most recently found or checked. Both the listeners and
     * ReadfromSQLite overwrite it.
     */
    private RadioButton checkRadioButton;
    /**
     * User answers by exam position. A single-choice answer is one letter A to D, a
     * multiple-choice answer is letters in A-to-D order such as "AC", and a true/false answer is T
     * or F. null means the position was never answered; only indices 1 to 130 are read.
     */
    String[] selectedAnswers = new String[500];
    /**
     * Wrong-answer analysis built by grading and passed to the score activity as the "report"
     * extra.
     */
    String report = "";
    /**
     * Short summary of the score, right and wrong counts, and minutes used, passed as the
     * "samplereport" extra.
     */
    String sampleReport = "";
    /**
     * index1 to index6 hold the exam positions shown in slots 1 to 6. ReadfromSQLite sets one when
     * it fills that slot, and the listeners record answers under it. A slot not filled on the
     * current page keeps the position from an earlier page.
     */
    int index1 = 0;
    int index2 = 0;
    int index3 = 0;
    int index4 = 0;
    int index5 = 0;
    int index6 = 0;

    public doucoment_advanced() {
    }

    /**
     * Builds the list of unanswered positions for the submit check. Example: "3、17、" when only
     * positions 3 and 17 lack an answer. A position counts as unanswered when nothing was
     * recorded, or when the empty string was recorded, as mulselectstring does once every box is
     * unticked. The result is empty only when all 130 positions have an answer.
     */
    public String Checkanynone() {
        String seeds = "";
        // Checks positions 1 to 130 only; index 0 and anything above 130 are never part of the
        // exam.
        for (int t = 1; t < 131; t++) {
            if (selectedAnswers[t] != null) {

                if (selectedAnswers[t] == "") {
                    seeds = seeds + t + "、";
                }
            } else {
                seeds = seeds + t + "、";
            }
        }
        return seeds;
    }

    /**
     * Produces the seed string that Randomize_list compares with storedSeed: the title column and
     * the first two option columns of the last row of topic_table, joined in that order. It
     * reassigns the shared cursor.
     */
    public String GetRandomseedFromData() {
        String seed = "";

        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2",
                        "toptic3", "toptic4", "toptic5", "answer"},
                null, null, null, null, null);
        // onCreate reaches this only after its own query has found at least one row, so moving to
        // the last row has a row to land on.
        cursor.moveToLast();
        seed = cursor.getString(1) + cursor.getString(2) + cursor.getString(3);


        return seed;
    }

    /**
     * Returns the path of the working question database inside the app's database directory. With
     * way 1, an existing file larger than 50000 bytes is kept. With any other way, or when the
     * file is missing or smaller, it is overwritten with a fresh copy of the Pak/document.pak
     * asset. On an IOException the stack trace is printed and the path string is still returned.
     */
    public String GetdataPath(int way) {
        String pathurl = "";
        try {

            pathurl = getDatabasePath("document.pak").getPath();
            if (way == 1) {
                File f1 = new File(pathurl);
                // Only a file over 50000 bytes counts as already installed, so an empty or partly
                // written file gets replaced.
                if (f1.exists() && f1.length() > 50000) {
                    return pathurl;
                }
            }

            // Opens the bundled database from the app's assets; the copy below writes it over the
            // working file.
            InputStream in = getAssets().open("Pak/document.pak");

            pathurl = getDatabasePath("document.pak").getPath();

            FileOutputStream out = new FileOutputStream(pathurl);
            // Copies the asset in 1024-byte chunks. read returns -1 at the end of the asset, and
            // since only positive counts are written, that ends the loop.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            // Flushes and closes the output before the path is returned, so the database helper
            // opens a complete file.
            out.flush();
            out.close();

            in.close();
            return pathurl;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return pathurl;
    }

    /**
     * Builds an exam order from three disjoint blocks drawn with HashSet and Random. Positions 1
     * to 60 get 60 distinct values from 1 to 80, positions 61 to 80 get 20 from 81 to 135, and
     * positions 81 to 130 get 50 from 136 to 223. A HashSet iterates Integers in hash order rather
     * than draw order, so a swap loop after each block reorders that block.
     */
    public void Randomize() {
        Random rnd = new Random();
        Set<Integer> set = new HashSet<Integer>();
        questionOrder = new int[180];
        // nextInt(80) + 1 gives 1 to 80. The set drops duplicates, so the loop keeps drawing until
        // it holds 60 distinct values.
        while (set.size() < 60)
            set.add(rnd.nextInt(80) + 1);
        int i = 1;
        // Copies set members into positions 1 to 60 in iteration order; the i == 61 test stops the
        // copy there.
        for (Integer ins : set) {
            if (i == 61) {
                break;
            }

            questionOrder[i] = ins;
            i++;
        }
        // Swaps position i with a random j from 0 to i. A swap with position 0 is skipped because
        // that slot holds 0.
        for (i = 60; i > 0; i--) {
            int j = rnd.nextInt(i + 1);
            int temp = questionOrder[i];

            if (questionOrder[j] != 0) {
                questionOrder[i] = questionOrder[j];
                questionOrder[j] = temp;
            }

        }

        set.clear();
        while (set.size() < 20) {
            // Second block: values 81 to 135, of which 20 distinct ones are kept.
            set.add(rnd.nextInt(55) + 81);
        }
        i = 61;
        for (Integer ins : set) {
            if (i == 81) {
                break;
            }

            questionOrder[i] = ins;
            i++;
        }
        for (i = 80; i > 61; i--) {
            // j runs from 62 to 81. While this block is built, position 81 still holds 0, so the
            // zero check skips it.
            int j = rnd.nextInt(20) + 61 + 1;
            int temp = questionOrder[i];

            if (questionOrder[j] != 0) {
                questionOrder[i] = questionOrder[j];
                questionOrder[j] = temp;
            }

        }

        set.clear();
        while (set.size() < 50) {
            // Third block: values 136 to 223, of which 50 distinct ones are kept.
            set.add(rnd.nextInt(88) + 136);
        }
        i = 81;
        for (Integer ins : set) {
            if (i == 131) {
                break;
            }
            questionOrder[i] = ins;
            i++;
        }
        for (i = 130; i > 81; i--) {
            // j runs from 82 to 131. Position 131 holds 0 and is skipped by the same check.
            int j = rnd.nextInt(50) + 81 + 1;
            int temp = questionOrder[i];

            if (questionOrder[j] != 0) {
                questionOrder[i] = questionOrder[j];
                questionOrder[j] = temp;
            }

        }

    }

    /**
     * Builds the exam order that onCreate uses. Shuffled topic indices 1 to 150 feed positions 1
     * to 60, 151 to 220 feed positions 61 to 80, and 221 to 322 feed positions 81 to 130. When
     * storedSeed differs from the seed in the last row, every position from 1 to 130 is set to 5
     * instead.
     */
    public void Randomize_list() {
        // Length 150 lets ReadfromSQLite read five positions past any page start up to 144.
        // Positions 131 to 149 stay 0.
        questionOrder = new int[150];
        List<Integer> list = new ArrayList<Integer>();
        for (int i = 1; i <= 150; i++)
            list.add(i);
        // Collections.shuffle gives a uniform random permutation of the 150 values.
        Collections.shuffle(list);
        String seeds = GetRandomseedFromData();
        boolean seedtrue = false;
        // Same seed test as the display steps, run against a fresh read of the last row.
        if (storedSeed.equals(seeds)) {
            seedtrue = true;
        }
        int i = 1;
        // Reads list indices 1 to 60, so the shuffled value at list index 0 is not used in this
        // block.
        while (i < 61) {
            questionOrder[i] = list.get(i);
            i++;
        }
        // With a mismatched seed, positions 1 to 60 are overwritten with 5 after being filled; the
        // next two blocks do the same for positions 61 to 80 and 81 to 130.
        if (seedtrue == false) {
            for (i = 1; i < 61; i++) {
                questionOrder[i] = 5;
            }
        }
        list.clear();
        for (i = 151; i < 221; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        int ii = 1;
        // This block reads list indices 0 to 19 through ii - 1.
        for (i = 61; i < 81; i++) {
            questionOrder[i] = list.get(ii - 1);
            ii++;
        }
        if (seedtrue == false) {
            for (i = 61; i < 81; i++) {
                questionOrder[i] = 5;
            }
        }
        list.clear();
        for (i = 221; i < 323; i++) {
            list.add(i);
        }
        Collections.shuffle(list);
        ii = 1;
        // Reads list indices 1 to 50 out of the 102 shuffled values 221 to 322.
        for (i = 81; i < 131; i++) {
            questionOrder[i] = list.get(ii);
            ii++;
        }
        if (seedtrue == false) {
            for (i = 81; i < 131; i++) {
                questionOrder[i] = 5;
            }
        }
    }

    /**
     * Single entry point for page display and grading, chosen by step. Step 1 shows the page
     * starting at current when moving forward, step 2 shows it when moving back, step 3 grades the
     * whole exam and opens the score screen, and step 5 only reads currentSeed. Steps 1 and 2 scan
     * every row and match its toptic_index against questionOrder at current to current+5, filling
     * one fixed slot per match. Column 7 decides the type: one letter other than T or F is single
     * choice, longer text is multiple choice, and T or F is true/false.
     */
    public void ReadfromSQLite(SQLiteDatabase db, int current, int step) {
        int count = 0;
        cursor = db.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2",
                        "toptic3", "toptic4", "toptic5", "answer"},
                null, null, null, null, null);
        cursor.getCount();
        String answer;
        String value;
        Button btn = (Button) findViewById(R.id.button5);
        // From position 127 on, Next is disabled. Below that it is shown and re-enabled, because a
        // step-2 move back can land below 127.
        if (current >= 127) {
            btn.setEnabled(false);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setEnabled(true);
        }
        // Previous is hidden on the page that starts at position 1.
        if (current > 1) {
            Button btn4 = (Button) findViewById(R.id.button8);
            btn4.setVisibility(View.VISIBLE);

        } else {
            Button btn4 = (Button) findViewById(R.id.button8);
            btn4.setVisibility(View.INVISIBLE);
            cursor.moveToFirst();
        }
        // Set before cls() because cls clears checks, and those listener calls must not record
        // empty answers over the stored ones. It is reset after the try block, including when an
        // out-of-range position was caught.
        loading = true;
        cls();

        try {

            // Unless storedSeed equals currentSeed, steps 1 to 3 become step 9, which matches no
            // branch and leaves the page cleared. Step 5 is exempt because it is the step that
            // fills currentSeed.
            boolean vaildseeds = false;
            if (storedSeed.equals(currentSeed)) {
                vaildseeds = true;
            }
            if (vaildseeds == false && step != 5) {
                step = 9;
            }
            // Forward display. Saved answers for slots 1 and 2 are restored only when current is
            // above 1, so the page at position 1 starts with nothing selected.
            if (step == 1) {

                cursor.moveToFirst();

                String chcheck = "";

                // Tests each row against all six slot positions, so one pass fills the page
                // whatever order the rows come in. count grows by one for each filled slot.
                while (cursor.isAfterLast() == false) {
                    int current1 = cursor.getInt(0);

                    answer = cursor.getString(7);//answer

                    if (current1 == questionOrder[current]) {

                        // Lets slot 1's listeners store answers under the position this slot now
                        // shows.
                        index1 = current;
                        if (current > 1) {
                            chcheck = selectedAnswers[current];

                            if (chcheck != null) {
                                // For single choice, the saved letter picks one of four buttons.
                                // The button is hidden here, and the option-filling code below
                                // sets it visible again when it writes the option text.
                                if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                                    switch (chcheck) {
                                        case "A":
                                            checkRadioButton = group_temo.findViewById(R.id.radioButton1);
                                            checkRadioButton.setChecked(true);
                                            checkRadioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        case "B":
                                            checkRadioButton = group_temo.findViewById(R.id.radioButton5);
                                            checkRadioButton.setChecked(true);
                                            checkRadioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        case "C":
                                            checkRadioButton = group_temo.findViewById(R.id.radioButton6);
                                            checkRadioButton.setChecked(true);
                                            checkRadioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        case "D":
                                            checkRadioButton = group_temo.findViewById(R.id.radioButton7);
                                            checkRadioButton.setChecked(true);
                                            checkRadioButton.setVisibility(View.INVISIBLE);
                                            break;
                                    }
                                }
                                // For multiple choice, each letter in the saved string ticks its
                                // box, so "BD" ticks boxes 2 and 4.
                                if (answer.length() > 1) {
                                    if (chcheck.indexOf("A") > -1) {
                                        final CheckBox ch1 = (CheckBox) findViewById(R.id.checkBox1);
                                        ch1.setVisibility(View.VISIBLE);
                                        ch1.setChecked(true);
                                    }
                                    if (chcheck.indexOf("B") > -1) {
                                        final CheckBox ch2 = (CheckBox) findViewById(R.id.checkBox2);
                                        ch2.setVisibility(View.VISIBLE);
                                        ch2.setChecked(true);
                                    }
                                    if (chcheck.indexOf("C") > -1) {
                                        final CheckBox ch3 = (CheckBox) findViewById(R.id.checkBox3);
                                        ch3.setVisibility(View.VISIBLE);
                                        ch3.setChecked(true);
                                    }
                                    if (chcheck.indexOf("D") > -1){
                                        final CheckBox ch4 = (CheckBox) findViewById(R.id.checkBox4);
                                        ch4.setVisibility(View.VISIBLE);
                                        ch4.setChecked(true);
                                    }
                                }
                                // A saved T or F ticks slot 1's true/false pair.
                                if(chcheck.equals("T")){
                                    final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton);
                                    R1.setVisibility(View.VISIBLE);
                                    R1.setChecked(true);
                                }
                                if(chcheck.equals("F")){
                                    final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton2);
                                    R2.setVisibility(View.VISIBLE);
                                    R2.setChecked(true);
                                }
                            }
                        }
                        // Puts the question text in textView5, prefixed with the exam position;
                        // for position 12 the text starts with "12-". The section heading above
                        // the slots gets the single-choice label.
                        if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById(R.id.textView5);
                                value = String.valueOf(current) + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }
                            // textView2 is the section heading shared by the whole page.
                            final TextView ck = (TextView) findViewById((R.id.textView2));

                            ck.setText("一、单项选择题");
                            value = cursor.getString(2);
                            if (value != "") {
                                final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton1);

                                R1.setText(value);
                                R1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton5);

                                R2.setText(value);
                                R2.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(4);
                            if (value != "") {

                                final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton6);

                                R3.setText(value);
                                R3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton7);

                                R4.setText(value);
                                R4.setVisibility(View.VISIBLE);
                            }
                        }

                        // Multiple-choice questions put the same four option columns on check
                        // boxes 1 to 4 instead of the radio buttons.
                        if (answer.length() > 1) {

                            final TextView ck = (TextView) findViewById((R.id.textView2));
                            ck.setText("二、多项选择题");
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView5));
                                value = String.valueOf(current) + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(2);

                            if (value != "") {
                                final CheckBox cb1 = (CheckBox) findViewById(R.id.checkBox1);
                                cb1.setText(value);

                                cb1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final CheckBox cb2 = (CheckBox) findViewById(R.id.checkBox2);
                                cb2.setText(value);

                                cb2.setVisibility(View.VISIBLE);
                            }

                            value = cursor.getString(4);
                            if (value != "") {
                                final CheckBox cb3 = (CheckBox) findViewById(R.id.checkBox3);
                                cb3.setText(value);

                                cb3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final CheckBox cb4 = (CheckBox) findViewById(R.id.checkBox4);
                                cb4.setText(value);

                                cb4.setVisibility(View.VISIBLE);
                            }
                        }
                        // True/false questions use textView9 for the text and only the two T/F
                        // buttons; the option columns are not shown.
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView ck = (TextView) findViewById((R.id.textView2));
                            ck.setText("三、判断题");
                            value = cursor.getString(1);
                            if (value != "") {

                                final TextView tt = (TextView) findViewById((R.id.textView9));
                                tt.setVisibility(View.VISIBLE);
                                value = String.valueOf(current) + "-" + value;
                                tt.setText(value);
                            }
                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton);
                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton2);
                            R2.setVisibility(View.VISIBLE);
                        }
                        count++;
                    }
                    // Slot 2 shows position current+1 using textView6 or textView7, radio buttons
                    // 8 to 11, check boxes 5 to 8, and radio buttons 3 and 4. In this forward pass
                    // it never sets the section heading, so the heading on screen is the one slot
                    // 1 set.
                    if (current1 == questionOrder[current + 1]) {
                        index2 = current + 1;

                        // Unlike slot 1, the saved value is read before the current>1 test, but it
                        // is still applied only when current is above 1.
                        chcheck = selectedAnswers[index2];
                        if (current > 1) {

                            if (chcheck != null) {
                                if (answer.length() > 1) {
                                    if (chcheck.indexOf("A") > -1) {
                                        final CheckBox cb1 = (CheckBox) findViewById(R.id.checkBox5);
                                        cb1.setVisibility(View.VISIBLE);
                                        cb1.setChecked(true);
                                    }
                                    if (chcheck.indexOf("B") > -1) {
                                        final CheckBox ch2 = (CheckBox) findViewById(R.id.checkBox6);
                                        ch2.setVisibility(View.VISIBLE);
                                        ch2.setChecked(true);
                                    }
                                    if (chcheck.indexOf("C") > -1) {
                                        final CheckBox ch3 = (CheckBox) findViewById(R.id.checkBox7);
                                        ch3.setVisibility(View.VISIBLE);
                                        ch3.setChecked(true);
                                    }
                                    if (chcheck.indexOf("D") > -1){
                                        final CheckBox ch4 = (CheckBox) findViewById(R.id.checkBox8);
                                        ch4.setVisibility(View.VISIBLE);
                                        ch4.setChecked(true);
                                    }
                                }
                                // Slot 2's single-choice button is checked but, unlike slot 1's,
                                // not hidden first.
                                if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                                    switch (chcheck) {
                                        case "A":
                                            checkRadioButton = group_temo2.findViewById(R.id.radioButton8);
                                            checkRadioButton.setChecked(true);
                                            break;
                                        case "B":
                                            checkRadioButton = group_temo2.findViewById(R.id.radioButton9);
                                            checkRadioButton.setChecked(true);
                                            break;
                                        case "C":
                                            checkRadioButton = group_temo2.findViewById(R.id.radioButton10);
                                            checkRadioButton.setChecked(true);
                                            break;
                                        case "D":
                                            checkRadioButton = group_temo2.findViewById(R.id.radioButton11);
                                            checkRadioButton.setChecked(true);
                                            break;
                                    }
                                }
                                if(chcheck.equals("T")){
                                    final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton3);
                                    R1.setVisibility(View.VISIBLE);
                                    R1.setChecked(true);
                                }
                                if(chcheck.equals("F")){
                                    final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton4);
                                    R2.setVisibility(View.VISIBLE);
                                    R2.setChecked(true);
                                }
                            }
                        }
                        if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                            answer = cursor.getString(7);
                            value = cursor.getString(1); //题目
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView6));
                                value = String.valueOf(index2) + "-" + value;
                                tt.setText(value);

                                tt.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(2);
                            if (value != "") {
                                final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton8);
                                R1.setText(value);
                                R1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton9);
                                R2.setText(value);
                                R2.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(4);
                            if (value != "") {
                                final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton10);
                                R3.setText(value);
                                R3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton11);
                                R4.setText(value);
                                R4.setVisibility(View.VISIBLE);
                            }
                        }

                        if (answer.length() > 1) {
                            answer = cursor.getString(7);
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView6));
                                value = String.valueOf(index2) + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(2);
                            if (value != "") {
                                final CheckBox cb1 = (CheckBox) findViewById(R.id.checkBox5);
                                cb1.setText(value);
                                cb1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final CheckBox cb2 = (CheckBox) findViewById(R.id.checkBox6);
                                cb2.setText(value);
                                cb2.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(4);
                            if (value != "") {
                                final CheckBox cb3 = (CheckBox) findViewById(R.id.checkBox7);
                                cb3.setText(value);
                                cb3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final CheckBox cb4 = (CheckBox) findViewById(R.id.checkBox8);
                                cb4.setText(value);
                                cb4.setVisibility(View.VISIBLE);
                            }
                        }
                        if (answer.equals("T") || answer.equals("F")) {
                            answer = cursor.getString(7);
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView7));
                                tt.setVisibility(View.VISIBLE);
                                value = String.valueOf(index2) + "-" + value;
                                tt.setText(value);
                            }

                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton3);

                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton4);

                            R2.setVisibility(View.VISIBLE);
                        }
                        count++;
                    }
                    // Slots 3 to 6 exist only on pages starting past 80, and they take only
                    // true/false rows. A matching row of another type is skipped without counting,
                    // so such a page shows fewer than six questions.
                    if (current1 == questionOrder[current + 2] && current > 80) {
                        index3 = current + 2;

                        // Slots 3 to 6 restore their saved T or F with no current>1 test; current
                        // is already above 80 here.
                        String usercheck = selectedAnswers[index3];
                        answer = cursor.getString(7);//answer
                        if (answer.equals("T") || answer.equals("F")) {

                            final TextView tt = (TextView) findViewById((R.id.textView8));
                            tt.setVisibility(View.VISIBLE);
                            value = cursor.getString(1);
                            tt.setText(index3 + "-" + value);

                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton12);

                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton13);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (usercheck != null) {
                                if (usercheck.equals("T")) {
                                    final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton12);
                                    R3.setVisibility(View.VISIBLE);
                                    R3.setChecked(true);
                                }
                                if (usercheck.equals("F")) {
                                    final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton13);
                                    R4.setVisibility(View.VISIBLE);
                                    R4.setChecked(true);
                                }
                            }
                        }
                    }
                    // Slot 4 repeats slot 3 with textView10 and radio buttons 14 and 15. Slot 5
                    // below uses textView11 with 16 and 17, and slot 6 uses textView12 with 18 and
                    // 19.
                    if (current1 == questionOrder[current + 3] && current > 80) {
                        index4 = current + 3;
                        answer = cursor.getString(7);//answer
                        String usercheck = selectedAnswers[index4];
                        if (answer.equals("T") || answer.equals("F")) {

                            final TextView tt = (TextView) findViewById((R.id.textView10));
                            tt.setVisibility(View.VISIBLE);

                            value = cursor.getString(1);
                            tt.setText(index4 + "-" + value);

                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton14);

                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton15);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (usercheck != null) {
                                if (usercheck.equals("T")) {
                                    final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton14);
                                    R3.setVisibility(View.VISIBLE);
                                    R3.setChecked(true);
                                }
                                if (usercheck.equals("F")) {
                                    final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton15);
                                    R4.setVisibility(View.VISIBLE);
                                    R4.setChecked(true);
                                }
                            }
                        }
                    }
                    if (current1 == questionOrder[current + 4] && current > 80) {
                        index5 = current + 4;
                        String usercheck = selectedAnswers[index5];
                        answer = cursor.getString(7);//answer
                        if (answer.equals("T") || answer.equals("F")) {

                            final TextView tt = (TextView) findViewById((R.id.textView11));
                            tt.setVisibility(View.VISIBLE);
                            value = cursor.getString(1);
                            tt.setText(index5 + "-" + value);

                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton16);

                            R1.setVisibility(View.VISIBLE);
                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton17);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (usercheck != null) {
                                if (usercheck.equals("T")) {
                                    final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton16);
                                    R3.setVisibility(View.VISIBLE);
                                    R3.setChecked(true);
                                }
                                if (usercheck.equals("F")) {
                                    final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton17);
                                    R4.setVisibility(View.VISIBLE);
                                    R4.setChecked(true);
                                }
                            }
                        }
                    }
                    if (current1 == questionOrder[current + 5] && current > 80) {
                        index6 = current + 5;
                        answer = cursor.getString(7);//answer
                        String usercheck = selectedAnswers[index6];
                        if (answer.equals("T") || answer.equals("F")) {

                            final TextView tt = (TextView) findViewById((R.id.textView12));
                            tt.setVisibility(View.VISIBLE);
                            value = cursor.getString(1);
                            tt.setText(index6 + "-" + value);

                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton18);

                            R1.setVisibility(View.VISIBLE);
                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton19);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (usercheck != null) {
                                if (usercheck.equals("T")) {
                                    final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton18);
                                    R3.setVisibility(View.VISIBLE);
                                    R3.setChecked(true);
                                }
                                if (usercheck.equals("F")) {
                                    final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton19);
                                    R4.setVisibility(View.VISIBLE);
                                    R4.setChecked(true);
                                }
                            }
                        }
                    }
                    cursor.moveToNext();
                }
                // At position 129, count is forced to 6 whatever matched. This moves currentNumber
                // from 129 to 135 and sets previousIndex to 123.
                if (current == 129) {
                    count = 6;
                }

                // Leaves currentNumber at the first position after this page: the page 1–2 leaves
                // it at 3, and the page 81–86 leaves it at 87.
                currentNumber = currentNumber + count;

                // previousIndex is this page's start minus this page's size. At 81, count is set
                // to 2, the most a page below 81 can hold, so Previous from the page 81–86 goes to
                // 79. When current is not above count, for example at position 1 or 2, Previous
                // goes to 1.
                if (current > count) {
                    if (current == 129) {
                        count = 6;
                    } else if (current == 81) {
                        count = 2;
                    }
                    previousIndex = current - count;
                } else
                    previousIndex = 1;

                cursor.close();

            }
            // Backward display, reached through the Previous button with current set to
            // previousIndex. It fills the same slots as step 1 but restores saved answers on every
            // page, including the page at position 1.
            if (step == 2) {

                cursor.moveToFirst();

                while (cursor.isAfterLast() == false) {
                    int current1 = cursor.getInt(0);

                    answer = cursor.getString(7);//answer

                    if (current1 == questionOrder[current]) {

                        index1 = current;

                        // Restores the saved answer with no current>1 test, and the single-choice
                        // button is not hidden first.
                        String checks = selectedAnswers[current];

                        if (checks != null) {
                            if (answer.length() > 1) {
                                if (checks.indexOf("A") > -1) {
                                    final CheckBox ch1 = (CheckBox) findViewById(R.id.checkBox1);
                                    ch1.setVisibility(View.VISIBLE);
                                    ch1.setChecked(true);
                                }
                                if (checks.indexOf("B") > -1) {
                                    final CheckBox ch2 = (CheckBox) findViewById(R.id.checkBox2);
                                    ch2.setVisibility(View.VISIBLE);
                                    ch2.setChecked(true);
                                }
                                if (checks.indexOf("C") > -1) {
                                    final CheckBox ch3 = (CheckBox) findViewById(R.id.checkBox3);
                                    ch3.setVisibility(View.VISIBLE);
                                    ch3.setChecked(true);
                                }
                                if (checks.indexOf("D") > -1){
                                    final CheckBox ch4 = (CheckBox) findViewById(R.id.checkBox4);
                                    ch4.setVisibility(View.VISIBLE);
                                    ch4.setChecked(true);
                                }
                            }
                            if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                                switch (checks) {
                                    case "A":
                                        checkRadioButton = group_temo.findViewById(R.id.radioButton1);
                                        checkRadioButton.setChecked(true);
                                        break;
                                    case "B":
                                        checkRadioButton = group_temo.findViewById(R.id.radioButton5);
                                        checkRadioButton.setChecked(true);
                                        break;
                                    case "C":
                                        checkRadioButton = group_temo.findViewById(R.id.radioButton6);
                                        checkRadioButton.setChecked(true);
                                        break;
                                    case "D":
                                        checkRadioButton = group_temo.findViewById(R.id.radioButton7);
                                        checkRadioButton.setChecked(true);
                                        break;
                                }
                            }
                            if(checks.equals("T")){
                                final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton);
                                R1.setVisibility(View.VISIBLE);
                                R1.setChecked(true);
                            }
                            if(checks.equals("F")){
                                final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton2);
                                R2.setVisibility(View.VISIBLE);
                                R2.setChecked(true);
                            }
                        }

                        // option1 is read once and reused by both the radio-button path and the
                        // check-box path.
                        String option1 = cursor.getString(2);
                        if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {

                            final TextView ck = (TextView) findViewById((R.id.textView2));
                            ck.setText("一、单项选择题");
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView5));
                                value = String.valueOf(current) + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }

                            if (option1 != "") {


                                final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton1);

                                R1.setText(option1);
                                R1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {

                                final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton5);

                                R2.setText(value);
                                R2.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(4);
                            if (value != "") {
                                final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton6);

                                R3.setText(value);
                                R3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {

                                final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton7);

                                R4.setText(value);
                                R4.setVisibility(View.VISIBLE);
                            }
                        }

                        if (answer.length() > 1) {

                            final TextView ck = (TextView) findViewById((R.id.textView2));
                            ck.setText("二、多项选择题");
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView5));
                                int temps = current;
                                value = temps + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }

                            if (option1 != "") {

                                final CheckBox cb1 = (CheckBox) findViewById(R.id.checkBox1);
                                cb1.setText(option1);

                                cb1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final CheckBox cb2 = (CheckBox) findViewById(R.id.checkBox2);
                                cb2.setText(value);

                                cb2.setVisibility(View.VISIBLE);
                            }

                            value = cursor.getString(4);
                            if (value != "") {
                                final CheckBox cb3 = (CheckBox) findViewById(R.id.checkBox3);
                                cb3.setText(value);

                                cb3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final CheckBox cb4 = (CheckBox) findViewById(R.id.checkBox4);
                                cb4.setText(value);

                                cb4.setVisibility(View.VISIBLE);
                            }
                        }
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView ck = (TextView) findViewById((R.id.textView2));
                            ck.setText("三、判断题");
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView9));
                                tt.setVisibility(View.VISIBLE);

                                tt.setText(current + "-" + value);
                            }
                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton);

                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton2);

                            R2.setVisibility(View.VISIBLE);
                        }
                        count++;
                    }

                    // Slot 2 in the backward pass. It restores before filling and uses the same
                    // widgets as in step 1.
                    if (current1 == questionOrder[current + 1]) {

                        index2 = current + 1;

                        String checks = selectedAnswers[index2];
                        if (checks != null) {
                            if (answer.length() > 1) {
                                if (checks.indexOf("A") > -1) {
                                    final CheckBox ch1 = (CheckBox) findViewById(R.id.checkBox5);
                                    ch1.setVisibility(View.VISIBLE);
                                    ch1.setChecked(true);
                                }
                                if (checks.indexOf("B") > -1) {
                                    final CheckBox ch2 = (CheckBox) findViewById(R.id.checkBox6);
                                    ch2.setVisibility(View.VISIBLE);
                                    ch2.setChecked(true);
                                }
                                if (checks.indexOf("C") > -1) {
                                    final CheckBox ch3 = (CheckBox) findViewById(R.id.checkBox7);
                                    ch3.setVisibility(View.VISIBLE);
                                    ch3.setChecked(true);
                                }
                                if (checks.indexOf("D") > -1){
                                    final CheckBox ch4 = (CheckBox) findViewById(R.id.checkBox8);
                                    ch4.setVisibility(View.VISIBLE);
                                    ch4.setChecked(true);
                                }
                            }
                            if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                                switch (checks) {
                                    case "A":
                                        checkRadioButton = group_temo2.findViewById(R.id.radioButton8);
                                        checkRadioButton.setChecked(true);
                                        break;
                                    case "B":
                                        checkRadioButton = group_temo2.findViewById(R.id.radioButton9);
                                        checkRadioButton.setChecked(true);
                                        break;
                                    case "C":
                                        checkRadioButton = group_temo2.findViewById(R.id.radioButton10);
                                        checkRadioButton.setChecked(true);
                                        break;
                                    case "D":
                                        checkRadioButton = group_temo2.findViewById(R.id.radioButton11);
                                        checkRadioButton.setChecked(true);
                                        break;
                                }
                            }
                            if(checks.equals("T")){
                                final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton3);
                                R1.setVisibility(View.VISIBLE);
                                R1.setChecked(true);
                            }
                            if(checks.equals("F")){
                                final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton4);
                                R2.setVisibility(View.VISIBLE);
                                R2.setChecked(true);
                            }
                        }
                        answer = cursor.getString(7);//answer

                        if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {

                            value = cursor.getString(1); //题目
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView6));
                                value = index2 + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }

                            value = cursor.getString(2);
                            if (value != "") {
                                final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton8);
                                R1.setText(value);
                                R1.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton9);
                                R2.setText(value);
                                R2.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(4);
                            if (value != "") {
                                final RadioButton R3 = (RadioButton) findViewById(R.id.radioButton10);
                                R3.setText(value);
                                R3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final RadioButton R4 = (RadioButton) findViewById(R.id.radioButton11);
                                R4.setText(value);
                                R4.setVisibility(View.VISIBLE);
                            }
                        }

                        if (answer.length() > 1) {

                            value = cursor.getString(1);
                            if (value != "") {

                                final TextView tt = (TextView) findViewById((R.id.textView6));
                                value = index2 + "-" + value;
                                tt.setText(value);
                                tt.setVisibility(View.VISIBLE);
                            }

                            value = cursor.getString(2);
                            if (value != "") {

                                final CheckBox cb2 = (CheckBox) findViewById(R.id.checkBox5);
                                cb2.setText(value);
                                cb2.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(3);
                            if (value != "") {
                                final CheckBox cb3 = (CheckBox) findViewById(R.id.checkBox6);
                                cb3.setText(value);
                                cb3.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(4);
                            if (value != "") {
                                final CheckBox cb4 = (CheckBox) findViewById(R.id.checkBox7);
                                cb4.setText(value);
                                cb4.setVisibility(View.VISIBLE);
                            }
                            value = cursor.getString(5);
                            if (value != "") {
                                final CheckBox cb5 = (CheckBox) findViewById(R.id.checkBox8);
                                cb5.setText(value);
                                cb5.setVisibility(View.VISIBLE);
                            }
                        }
                        // In this backward pass, slot 2's true/false branch also sets the
                        // true/false heading, which step 1 does not do.
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView ck = (TextView) findViewById((R.id.textView2));
                            ck.setText("三、判断题");
                            value = cursor.getString(1);
                            if (value != "") {
                                final TextView tt = (TextView) findViewById((R.id.textView7));
                                tt.setVisibility(View.VISIBLE);

                                tt.setText(index2 + "-" + value);
                            }

                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton3);

                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton4);

                            R2.setVisibility(View.VISIBLE);
                        }
                        count++;
                    }
                    // The backward pass fills slots 3 to 6 exactly as step 1 does.
                    if (current1 == questionOrder[current + 2] && current > 80) {
                        index3 = current + 2;
                        String checks = selectedAnswers[index3];
                        answer = cursor.getString(7);//answer
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView tt = (TextView) findViewById((R.id.textView8));
                            tt.setVisibility(View.VISIBLE);

                            value = cursor.getString(1);
                            tt.setText(index3 + "-" + value);
                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton12);


                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton13);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (checks != null) {
                                if (checks.equals("T")) {
                                    final RadioButton G1 = (RadioButton) findViewById(R.id.radioButton12);
                                    G1.setVisibility(View.VISIBLE);
                                    G1.setChecked(true);
                                }
                                if (checks.equals("F")) {
                                    final RadioButton G2 = (RadioButton) findViewById(R.id.radioButton13);
                                    G2.setVisibility(View.VISIBLE);
                                    G2.setChecked(true);
                                }
                            }
                        }
                    }
                    if (current1 == questionOrder[current + 3] && current > 80) {
                        index4 = current + 3;
                        answer = cursor.getString(7);//answer
                        String checks = selectedAnswers[index4];
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView tt = (TextView) findViewById((R.id.textView10));
                            tt.setVisibility(View.VISIBLE);

                            value = cursor.getString(1);
                            tt.setText(index4 + "-" + value);
                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton14);


                            R1.setVisibility(View.VISIBLE);

                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton15);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (checks != null) {
                                if (checks.equals("T")) {
                                    final RadioButton G1 = (RadioButton) findViewById(R.id.radioButton14);
                                    G1.setVisibility(View.VISIBLE);
                                    G1.setChecked(true);
                                }
                                if (checks.equals("F")) {
                                    final RadioButton G2 = (RadioButton) findViewById(R.id.radioButton15);
                                    G2.setVisibility(View.VISIBLE);
                                    G2.setChecked(true);
                                }
                            }
                        }
                    }
                    if (current1 == questionOrder[current + 4] && current > 80) {
                        index5 = current + 4;
                        answer = cursor.getString(7);//answer
                        String checks = selectedAnswers[index5];
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView tt = (TextView) findViewById((R.id.textView11));
                            tt.setVisibility(View.VISIBLE);
                            value = cursor.getString(1);
                            tt.setText(index5 + "-" + value);
                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton16);


                            R1.setVisibility(View.VISIBLE);
                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton17);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (checks != null) {
                                if (checks.equals("T")) {
                                    final RadioButton G1 = (RadioButton) findViewById(R.id.radioButton16);
                                    G1.setVisibility(View.VISIBLE);
                                    G1.setChecked(true);
                                }
                                if (checks.equals("F")) {
                                    final RadioButton G2 = (RadioButton) findViewById(R.id.radioButton17);
                                    G2.setVisibility(View.VISIBLE);
                                    G2.setChecked(true);
                                }
                            }
                        }
                    }
                    if (current1 == questionOrder[current + 5] && current > 80) {
                        index6 = current + 5;
                        answer = cursor.getString(7);//answer
                        String checks = selectedAnswers[index6];
                        if (answer.equals("T") || answer.equals("F")) {
                            final TextView tt = (TextView) findViewById((R.id.textView12));
                            tt.setVisibility(View.VISIBLE);
                            value = cursor.getString(1);
                            tt.setText(index6 + "-" + value);
                            final RadioButton R1 = (RadioButton) findViewById(R.id.radioButton18);

                            R1.setVisibility(View.VISIBLE);
                            final RadioButton R2 = (RadioButton) findViewById(R.id.radioButton19);

                            R2.setVisibility(View.VISIBLE);
                            count++;
                            if (checks != null) {
                                if (checks.equals("T")) {
                                    final RadioButton G1 = (RadioButton) findViewById(R.id.radioButton18);
                                    G1.setVisibility(View.VISIBLE);
                                    G1.setChecked(true);
                                }
                                if (checks.equals("F")) {
                                    final RadioButton G2 = (RadioButton) findViewById(R.id.radioButton19);
                                    G2.setVisibility(View.VISIBLE);
                                    G2.setChecked(true);
                                }
                            }
                        }
                    }
                    cursor.moveToNext();
                }
                // currentNumber must end at the position after the page now shown. Going back from
                // 81–86 (currentNumber 87) to 79–80 needs a drop of 6, the size of the page left
                // behind, not 2. On other pages the count of the page now shown is subtracted:
                // from 5–6 (currentNumber 7) back to 3–4 gives 5.
                if (current == 79) {
                    currentNumber = currentNumber - 6;
                } else {
                    currentNumber = currentNumber - count;
                }
                // Same rule as in step 1 for where the next Previous press starts.
                if (current > count) {
                    if (current == 129) {
                        count = 6;
                    } else if (current == 81) {
                        count = 2;
                    }
                    previousIndex = current - count;
                } else
                    previousIndex = 1;

                cursor.close();

            }
            // Grading. For each position 1 to 130 the cursor rescans all rows to find that
            // position's topic, so grading makes 130 full passes over topic_table.
            if (step == 3) {

                // Rounds half up to one decimal place, so float error in the 0.6 steps does not show.
                DecimalFormat dfr = new DecimalFormat("#.#");
                dfr.setRoundingMode(RoundingMode.HALF_UP);
                // errorCount holds a row's stored wrong-answer count from column 6 (toptic5).
                // wrongCount and rightcount count positions in this grading run.
                int errorCount = 0;
                int wrongCount = 0;
                int rightcount = 0;
                // flag1, flag2 and flag4 let each section heading appear at most once, just before
                // the first wrong answer of that type.
                int flag1 = 0, flag2 = 0, flag4 = 0;
                // Positions run 1 to 130 in order, so report entries and headings follow exam
                // order.
                for (int i = 1; i < 131; i++) {

                    // Rewinds for each position, because each position needs a full scan.
                    cursor.moveToFirst();

                    while (cursor.isAfterLast() == false) { //遍历每题来核对答案
                        // count is reused here to hold the row's toptic_index, which is the key
                        // for the update statements.
                        count = cursor.getInt(0);//current question index

                        if (count == questionOrder[i]) {

                            answer = cursor.getString(7);//question answer
                            String question = cursor.getString(1);//question
                            String option1 = cursor.getString(2);
                            String option2 = cursor.getString(3);
                            String option3 = cursor.getString(4);
                            String option4 = cursor.getString(5);
                            String usercheck = "";
                            // A never-answered position is compared as an empty string, so it is
                            // graded wrong and listed with an empty answer.
                            if (selectedAnswers[i] != null) {
                                usercheck = selectedAnswers[i];
                            }

                            // Exact string comparison. A multiple-choice answer matches only when
                            // the recorded letters equal column 7 character for character;
                            // mulselectstring always writes them in A-to-D order.
                            if (answer.equals(usercheck) == false) {

                                // A wrong answer raises the row's stored count by one, for example
                                // from 2 to 3. The raised value is also what the report prints.
                                errorCount = cursor.getInt(6) + 1;

                                // Writes the new count into toptic5 of the row with the matched
                                // toptic_index. The open cursor still holds the old value.
                                db.execSQL("update topic_table set toptic5=? where toptic_index=?",
                                        new Object[]{errorCount, count});

                                // Turns T and F into the tick and cross symbols for display. From
                                // here on, the type tests use the symbols, not T and F.
                                if (answer.equals("T")) {
                                    answer = "√";
                                }
                                if (answer.equals("F")) {
                                    answer = "×";
                                }
                                if (usercheck.equals("T")) {
                                    usercheck = "√";
                                }
                                if (usercheck.equals("F")) {
                                    usercheck = "×";
                                }

                                // After the symbol mapping, a one-character answer other than √ or
                                // × is single choice.
                                if (answer.length() == 1 && answer.equals("√") == false && answer.equals("×") == false) {
                                    if (flag1 == 0) {
                                        report = report + "---单项选择题---" + "\r\n";
                                        flag1 = 1;
                                    }

                                }
                                if (answer.length() > 1) {
                                    if (flag2 == 0) {
                                        report = report + "---多项选择题---" + "\r\n";
                                        flag2 = 1;
                                    }

                                }
                                // True/false entries leave out the option lines; the other types
                                // list the four options before the answers.
                                if (answer.equals("√") || answer.equals("×")) {
                                    if (flag4 == 0) {
                                        report = report + "---判断题---" + "\r\n";
                                        flag4 = 1;
                                    }

                                    // Each entry gives the position, the question, the user's
                                    // answer, the correct answer and the updated wrong count, then
                                    // a blank line.
                                    report = report + i + "-" + question + "\r\n" + "你的答案：" + usercheck + " " +
                                            "正确答案：" + answer + "\r\n" + "答错次数：" + errorCount + "\r\n" + "\r\n";

                                } else {
                                    report = report + i + "-" + question + "\r\n" + option1 + "\r\n" + option2 + "\r\n"
                                            + option3 + "\r\n" + option4 + "\r\n" + "你的答案：" + usercheck + " " +
                                            "正确答案：" + answer + "\r\n" + "答错次数：" + errorCount + "\r\n" + "\r\n";
                                }
                                wrongCount++;
                            } else {
                                // Points per correct answer: 0.5 for single choice, 2 for multiple
                                // choice, 0.6 for true/false. If positions 1–60, 61–80 and 81–130
                                // hold those three types, a fully correct paper scores 60×0.5 +
                                // 20×2 + 50×0.6 = 30 + 40 + 30 = 100, the total the summary
                                // prints.
                                rightcount++;
                                if (answer.length() == 1 && answer.equals("T") == false && answer.equals("F") == false) {
                                    score = (float) (score + 0.5);
                                }
                                if (answer.length() > 1) score = score + 2;
                                if (answer.equals("T"))
                                    score = (float) (score + 0.6);
                                if (answer.equals("F"))
                                    score = (float) (score + 0.6);
                                // A correct answer lowers the stored count by one, never below 0.
                                // A row answered wrong twice and then right once keeps a count of
                                // 1.
                                errorCount = cursor.getInt(6);
                                if (errorCount > 0) {
                                    errorCount--;
                                    db.execSQL("update topic_table set toptic5=? where toptic_index=?",
                                            new Object[]{errorCount, count});
                                }
                            }
                        }
                        cursor.moveToNext();
                    }

                }
                // The heading goes in front only after all entries have been appended.
                report = "错题分析：\r\n" + "\r\n" + report;
                // Minutes are whole numbers by integer division: 1,799,000 ms gives 29.
                sampleReport = "本次考试得分：" + dfr.format(score) + "分(总分100)" + "\r\n" + "正确" + rightcount + "题。" + " 错误" + wrongCount + "题。" + "\r\n" + "用时：" + (elapsedMillis / 1000l / 60) + "分钟";
                // scores() sends both strings in an intent; the cursor is closed only after that
                // intent has been started.
                scores();
                cursor.close();
            }
            // Reads the last row's title and first two option columns into currentSeed, joined the
            // same way as in GetRandomseedFromData, so the seed test can compare the result with
            // storedSeed.
            if (step == 5) {
                // The cursor comes from this method's own query, so these checks only matter for
                // an empty table; with no rows, currentSeed keeps its previous value.
                if (cursor != null && !cursor.isClosed()) {
                    if (cursor.moveToLast()) {
                        cursor.moveToLast();
                        currentSeed = cursor.getString(1) + cursor.getString(2) + cursor.getString(3);
                    }
                }
                cursor.close();
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            System.out.print("out array");
        }

        loading = false;

    }

    /**
     * Next (1) shows the page starting at currentNumber, and Previous (2) shows the page starting
     * at previousIndex. ReadfromSQLite updates both after every page; for example, Next from the
     * page 3–4 shows 5–6 and sets previousIndex to 3.
     */
    public void changetoptics(int step) {
        if (step == 1) {

            // currentNumber is the start of the page about to be shown. After ReadfromSQLite
            // returns, it is the start of the page after that one.
            ReadfromSQLite(database, currentNumber, step);
        }
        if (step == 2) {
            ReadfromSQLite(database, previousIndex, step);
        }

    }

    /**
     * Resets every slot before a page is filled. All eight radio groups lose their check, all
     * eight question texts and twenty radio buttons are hidden, and all eight check boxes are
     * unticked and hidden. Callers set loading first, because clearing and unticking fire the
     * answer listeners.
     */
    public void cls() {
        final RadioGroup rd1 = (RadioGroup) findViewById(R.id.radiogroup1);
        rd1.clearCheck();
        final RadioGroup rd2 = (RadioGroup) findViewById(R.id.radiogroup2);
        rd2.clearCheck();
        final RadioGroup rd3 = (RadioGroup) findViewById(R.id.radiogroup3);
        rd3.clearCheck();
        final RadioGroup rd4 = (RadioGroup) findViewById(R.id.radiogroup4);
        rd4.clearCheck();
        final RadioGroup rd5 = (RadioGroup) findViewById(R.id.radiogroup5);
        rd5.clearCheck();
        final RadioGroup rd6 = (RadioGroup) findViewById(R.id.radiogroup6);
        rd6.clearCheck();
        final RadioGroup rd7 = (RadioGroup) findViewById(R.id.radiogroup7);
        rd7.clearCheck();
        final RadioGroup rd8 = (RadioGroup) findViewById(R.id.radiogroup8);
        rd8.clearCheck();
        final TextView tt1 = (TextView) findViewById(R.id.textView5);
        tt1.setVisibility(View.INVISIBLE);

        final TextView tt2 = (TextView) findViewById((R.id.textView6));
        tt2.setVisibility(View.INVISIBLE);
        final TextView tt3 = (TextView) findViewById((R.id.textView7));
        tt3.setVisibility(View.INVISIBLE);
        final TextView tt4 = (TextView) findViewById((R.id.textView8));
        tt4.setVisibility(View.INVISIBLE);
        final TextView tt5 = (TextView) findViewById((R.id.textView9));
        tt5.setVisibility(View.INVISIBLE);
        final TextView tt6 = (TextView) findViewById((R.id.textView10));
        tt6.setVisibility(View.INVISIBLE);
        final TextView tt7 = (TextView) findViewById((R.id.textView11));
        tt7.setVisibility(View.INVISIBLE);
        final TextView tt8 = (TextView) findViewById((R.id.textView12));
        tt8.setVisibility(View.INVISIBLE);

        final RadioButton Ra1 = (RadioButton) findViewById(R.id.radioButton);
        Ra1.setVisibility(View.INVISIBLE);
        final RadioButton Ra2 = (RadioButton) findViewById(R.id.radioButton1);
        Ra2.setVisibility(View.INVISIBLE);
        final RadioButton Ra3 = (RadioButton) findViewById(R.id.radioButton2);
        Ra3.setVisibility(View.INVISIBLE);
        final RadioButton Ra4 = (RadioButton) findViewById(R.id.radioButton3);
        Ra4.setVisibility(View.INVISIBLE);
        final RadioButton Ra5 = (RadioButton) findViewById(R.id.radioButton4);
        Ra5.setVisibility(View.INVISIBLE);
        final RadioButton Ra6 = (RadioButton) findViewById(R.id.radioButton5);
        Ra6.setVisibility(View.INVISIBLE);
        final RadioButton Ra7 = (RadioButton) findViewById(R.id.radioButton6);
        Ra7.setVisibility(View.INVISIBLE);
        final RadioButton Ra8 = (RadioButton) findViewById(R.id.radioButton7);
        Ra8.setVisibility(View.INVISIBLE);
        final RadioButton Ra9 = (RadioButton) findViewById(R.id.radioButton8);
        Ra9.setVisibility(View.INVISIBLE);
        final RadioButton Ra10 = (RadioButton) findViewById(R.id.radioButton9);
        Ra10.setVisibility(View.INVISIBLE);
        final RadioButton Ra11 = (RadioButton) findViewById(R.id.radioButton10);
        Ra11.setVisibility(View.INVISIBLE);
        final RadioButton Ra12 = (RadioButton) findViewById(R.id.radioButton11);
        Ra12.setVisibility(View.INVISIBLE);
        final RadioButton Ra13 = (RadioButton) findViewById(R.id.radioButton12);
        Ra13.setVisibility(View.INVISIBLE);
        final RadioButton Ra14 = (RadioButton) findViewById(R.id.radioButton13);
        Ra14.setVisibility(View.INVISIBLE);
        final RadioButton Ra15 = (RadioButton) findViewById(R.id.radioButton14);
        Ra15.setVisibility(View.INVISIBLE);
        final RadioButton Ra16 = (RadioButton) findViewById(R.id.radioButton15);
        Ra16.setVisibility(View.INVISIBLE);
        final RadioButton Ra17 = (RadioButton) findViewById(R.id.radioButton16);
        Ra17.setVisibility(View.INVISIBLE);
        final RadioButton Ra18 = (RadioButton) findViewById(R.id.radioButton17);
        Ra18.setVisibility(View.INVISIBLE);
        final RadioButton Ra19 = (RadioButton) findViewById(R.id.radioButton18);
        Ra19.setVisibility(View.INVISIBLE);
        final RadioButton Ra20 = (RadioButton) findViewById(R.id.radioButton19);
        Ra20.setVisibility(View.INVISIBLE);

        final CheckBox ch1 = (CheckBox) findViewById(R.id.checkBox1);
        ch1.setVisibility(View.INVISIBLE);
        ch1.setChecked(false);

        final CheckBox ch2 = (CheckBox) findViewById(R.id.checkBox2);
        ch2.setVisibility(View.INVISIBLE);
        ch2.setChecked(false);
        final CheckBox ch3 = (CheckBox) findViewById(R.id.checkBox3);
        ch3.setVisibility(View.INVISIBLE);
        ch3.setChecked(false);
        final CheckBox ch4 = (CheckBox) findViewById(R.id.checkBox4);
        ch4.setVisibility(View.INVISIBLE);
        ch4.setChecked(false);
        final CheckBox ch5 = (CheckBox) findViewById(R.id.checkBox5);
        ch5.setVisibility(View.INVISIBLE);
        ch5.setChecked(false);
        final CheckBox ch6 = (CheckBox) findViewById(R.id.checkBox6);
        ch6.setVisibility(View.INVISIBLE);
        ch6.setChecked(false);
        final CheckBox ch7 = (CheckBox) findViewById(R.id.checkBox7);
        ch7.setVisibility(View.INVISIBLE);
        ch7.setChecked(false);
        final CheckBox ch8 = (CheckBox) findViewById(R.id.checkBox8);
        ch8.setVisibility(View.INVISIBLE);
        ch8.setChecked(false);
    }


    /**
     * Shows a dialog that Back and outside taps cannot dismiss; its single confirm button finishes
     * the activity. It is used for the time limit and for an empty question table.
     */
    public void endMessage(String message) {
        AlertDialog.Builder builders = new AlertDialog.Builder(doucoment_advanced.this, 5);
        builders.setMessage(message);
        builders.setTitle("提示");
        builders.setCancelable(false);
        builders.setNeutralButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                });
        builders.show();
    }

    /**
     * Reads the four boxes of slot 1 (step 1) or slot 2 (step 2) and records the letters under
     * index1 or index2; for example, boxes 1 and 3 ticked give "AC". While loading, it returns an
     * empty string at once, so box changes made while a page is restored record nothing.
     */
    public String mulselectstring(String original, int step) {
        String selects = "";
        if (loading == true) return selects;
        if (step == 1) {
            if (((CheckBox) findViewById(R.id.checkBox1)).isChecked()) {
                selects = "A";
            }
            if (((CheckBox) findViewById(R.id.checkBox2)).isChecked()) {
                selects = selects + "B";
            }
            if (((CheckBox) findViewById(R.id.checkBox3)).isChecked()) {
                selects = selects + "C";
            }
            if (((CheckBox) findViewById(R.id.checkBox4)).isChecked()) {
                selects = selects + "D";
            }
            if (loading == false)
                recordanswertoSQLiteDb(this.database, index1, selects);
        }
        if (step == 2) {
            if (((CheckBox) findViewById(R.id.checkBox5)).isChecked()) {
                selects = "A";
            }
            if (((CheckBox) findViewById(R.id.checkBox6)).isChecked()) {
                selects = selects + "B";
            }
            if (((CheckBox) findViewById(R.id.checkBox7)).isChecked()) {
                selects = selects + "C";
            }
            if (((CheckBox) findViewById(R.id.checkBox8)).isChecked()) {
                selects = selects + "D";
            }

            if (loading == false)
                recordanswertoSQLiteDb(this.database, index2, selects);
        }
        return selects;
    }

    /**
     * Confirm dialog whose actions depend on step. On confirm, step 1 grades the exam through
     * ReadfromSQLite step 3, step 2 finishes the activity, and step 3 shows the page at position 1
     * again. A cancel button is added only for steps above 0, and only step 3's cancel does
     * something, opening the score screen. Step 0 gives a single confirm button that just closes
     * the dialog.
     */
    public void myMessage(String message, int step) {
        AlertDialog.Builder builders = new AlertDialog.Builder(doucoment_advanced.this, 5);
        builders.setMessage(message);
        builders.setTitle("提示");
        builders.setCancelable(false);
        builders.setNeutralButton("确认",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // step is a parameter captured by the anonymous listeners and read when a
                        // button is pressed.
                        if (step == 1) {
                            ReadfromSQLite(database, 1, 3);
                        }
                        if (step == 2) {
                            finish();
                        }
                        if (step == 3) {

                            ReadfromSQLite(database, 1, 1);
                        }
                    }
                });
        if (step > 0) {
            builders.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (step == 3) {
                        scores();
                    }
                }
            });
        }
        builders.show();
    }

    /**
     * Setup order matters here. The window feature comes before setContentView, the database opens
     * before the first query, and step 5 fills currentSeed before the first page is drawn, because
     * display runs only when currentSeed equals storedSeed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A window feature has to be requested before setContentView, so this line must stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.normalexam_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button btns = (Button) findViewById(R.id.button5);
        Button btns1 = (Button) findViewById(R.id.button7);
        Button btns2 = (Button) findViewById(R.id.button6);
        Button btns3 = (Button) findViewById(R.id.button8);

        // textView3 carries the fixed exam header: 130 questions, 50 minutes, then the label for
        // time used.
        final TextView tx = (TextView) findViewById(R.id.textView3);
        tx.setText("难度题:130题,考试时间:50分钟,已用时：");

        // With way 1, an installed database file of more than 50000 bytes is kept rather than
        // recopied at every start.
        String path = this.GetdataPath(1);
        SQLiteOpenHelper helper = new SQLitebase(this.getApplicationContext(), path, null, 2);
        try {

            database = helper.getReadableDatabase();

        } catch (SQLiteDatabaseCorruptException ex) {
            Log.d("", ex.toString());
        }

        // The seed string comes from the "Type" key of the "NetWorkType" preferences. With no
        // saved value, storedSeed stays empty.
        SharedPreferences spref = this.getSharedPreferences("NetWorkType", Context.MODE_PRIVATE);

        String seeds = spref.getString("Type", "");
        if (seeds.equals("") == false) {

            storedSeed = seeds;
        }
        // Ticks every 1000 ms starting at once. The task can run before the Chronometer is looked
        // up below, which is why it checks timer for null.
        Timer T = new Timer();

        T.schedule(timeoutTask, 0, 1000);

        timer = (Chronometer) findViewById(R.id.timer);
        // The base is the current uptime, so elapsed time starts at zero, and the timer task
        // measures from this same base.
        timer.setBase(SystemClock.elapsedRealtime());
        timer.start();

        // Both start at 1, so the first page begins at position 1 and Previous stays there.
        currentNumber = 1;
        previousIndex = 1;
        // This query only tests whether the table has rows; ReadfromSQLite runs its own queries.
        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2",
                        "toptic3", "toptic4", "toptic5", "answer"},
                null, null, null, null, null);

        // An empty table triggers a fresh copy of the asset over the working file (way 2) and an
        // exit. The new copy is opened only the next time the exam screen starts.
        if (cursor.moveToFirst() == false) {
            Log.d("测试游标指针", "初游标没有数据");
            GetdataPath(2);

            endMessage("没有查询到测试题数据，请重新打开公文写作难度题");

            finish();
            return;
        } else {

            // Step 5 fills currentSeed first, Randomize_list then fills questionOrder, and step 1
            // draws the first page from position 1.
            ReadfromSQLite(database, currentNumber, 5);
            Randomize_list();

            ReadfromSQLite(database, currentNumber, 1);
        }

        View.OnClickListener btnPreviousListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changetoptics(2);
            }
        };
        // Exit asks for confirmation through dialog step 2, whose confirm button finishes the
        // activity without grading.
        View.OnClickListener btnExitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String s = "考试未结束前，返回主菜单会强制终止考试，将不会记分，确认要返回？";
                myMessage(s, 2);
            }
        };
        View.OnClickListener btnNextListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changetoptics(1);
            }
        };
        // Submitting first lists unanswered positions in a dialog with no action (step 0). Only
        // when every position has an answer does it offer the grading confirmation (step 1).
        View.OnClickListener btnScoresListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checkanynone returns an empty string only when positions 1 to 130 all have
                // answers.
                String a = Checkanynone();
                if (a != "") {
                    myMessage(a + "题没有选择，请返回重新答题！", 0);
                } else {
                    String g = "确认现在交卷吗？";
                    myMessage(g, 1);
                }

            }
        };
        // button7 exits, button6 submits, button5 moves to the next page, and button8 moves to the
        // previous one.
        btns1.setOnClickListener(btnExitListener);
        btns2.setOnClickListener(btnScoresListener);
        btns.setOnClickListener(btnNextListener);
        btns3.setOnClickListener(btnPreviousListener);

        final CheckBox checkBox1 = (CheckBox) findViewById(R.id.checkBox1);

        // Every change to a box, tick or untick, rebuilds slot 1's letters from all four boxes and
        // records them under index1 unless loading is set.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer1 = mulselectstring("", 1);
                } else {

                    answer1 = mulselectstring("", 1);
                }

            }
        });
        final CheckBox checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer1 = mulselectstring("", 1);
                } else {

                    answer1 = mulselectstring("", 1);
                }

            }
        });
        final CheckBox checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer1 = mulselectstring("", 1);
                } else {

                    answer1 = mulselectstring("", 1);
                }

            }
        });
        final CheckBox checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer1 = mulselectstring("", 1);
                } else {

                    answer1 = mulselectstring("", 1);
                }

            }
        });
        final CheckBox checkBox5 = (CheckBox) findViewById(R.id.checkBox5);

        // Boxes 5 to 8 do the same for slot 2, through answer2 and index2.
        checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer2 = mulselectstring("", 2);
                } else {

                    answer2 = mulselectstring("", 2);
                }

            }
        });
        final CheckBox checkBox6 = (CheckBox) findViewById(R.id.checkBox6);
        checkBox6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer2 = mulselectstring("", 2);
                } else {

                    answer2 = mulselectstring("", 2);
                }

            }
        });
        final CheckBox checkBox7 = (CheckBox) findViewById(R.id.checkBox7);
        checkBox7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer2 = mulselectstring("", 2);
                } else {

                    answer2 = mulselectstring("", 2);
                }

            }
        });
        final CheckBox checkBox8 = (CheckBox) findViewById(R.id.checkBox8);
        checkBox8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    answer2 = mulselectstring("", 2);
                } else {

                    answer2 = mulselectstring("A", 2);
                }

            }
        });
        // The group fields are assigned only here, after step 1 has already drawn the first page.
        // That first draw starts at position 1, where the restore code that uses group_temo is
        // skipped, and no group listener exists yet to fire.
        group_temo = (RadioGroup) findViewById(R.id.radiogroup1);
        group_temo2 = (RadioGroup) findViewById(R.id.radiogroup2);
        group_temo3 = (RadioGroup) findViewById(R.id.radiogroup3);
        group_temo4 = (RadioGroup) findViewById(R.id.radiogroup4);
        group_temo5 = (RadioGroup) findViewById(R.id.radiogroup5);
        group_temo6 = (RadioGroup) findViewById(R.id.radiogroup6);
        group_temo7 = (RadioGroup) findViewById(R.id.radiogroup7);
        group_temo8 = (RadioGroup) findViewById(R.id.radiogroup8);
        // Slot 1 single choice: maps the checked button to a letter and stores it under index1.
        // clearCheck reports checkedId -1, which matches no case and leaves answer1 as it was;
        // recording is skipped anyway while loading.
        group_temo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo.findViewById(checkedId);
                switch (checkedId) {

                    case R.id.radioButton1:
                        answer1 = "A";
                        break;
                    case R.id.radioButton5:
                        answer1 = "B";
                        break;
                    case R.id.radioButton6:
                        answer1 = "C";
                        break;
                    case R.id.radioButton7:
                        answer1 = "D";
                        break;
                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index1, answer1);
            }
        });
        // Slot 2 single choice stores its letter under index2, with the same -1 handling as slot
        // 1.
        group_temo2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo2.findViewById(checkedId);
                switch (checkedId) {

                    case R.id.radioButton8:
                        answer2 = "A";
                        break;
                    case R.id.radioButton9:
                        answer2 = "B";
                        break;
                    case R.id.radioButton10:
                        answer2 = "C";
                        break;
                    case R.id.radioButton11:
                        answer2 = "D";
                        break;
                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index2, answer2);
            }
        });
        // Slot 1's true/false pair stores T or F under index1, the same position that slot 1's
        // choice widgets use.
        group_temo3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo3.findViewById(checkedId);
                switch (checkedId) {

                    case R.id.radioButton:
                        answer3 = "T";
                        break;
                    case R.id.radioButton2:
                        answer3 = "F";
                        break;
                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index1, answer3);
            }
        });
        // Slot 2's true/false pair stores T or F under index2.
        group_temo4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo4.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton3:
                        answer4 = "T";
                        break;
                    case R.id.radioButton4:
                        answer4 = "F";
                        break;

                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index2, answer4);
            }
        });
        // Groups 5 to 8 are the true/false slots 3 to 6 and store under index3 to index6 in turn.
        group_temo5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo5.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton12:
                        answer5 = "T";
                        break;
                    case R.id.radioButton13:
                        answer5 = "F";
                        break;
                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index3, answer5);
            }
        });
        group_temo6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo6.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton14:
                        answer6 = "T";
                        break;
                    case R.id.radioButton15:
                        answer6 = "F";
                        break;

                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index4, answer6);
            }
        });
        group_temo7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo7.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton16:
                        answer7 = "T";
                        break;
                    case R.id.radioButton17:
                        answer7 = "F";
                        break;

                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index5, answer7);
            }
        });
        group_temo8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //获取按下的按钮信息
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                checkRadioButton = group_temo8.findViewById(checkedId);
                switch (checkedId) {

                    case R.id.radioButton18:
                        answer8 = "T";
                        break;
                    case R.id.radioButton19:
                        answer8 = "F";
                        break;

                }

                if (loading == false)
                    recordanswertoSQLiteDb(database, index6, answer8);
            }
        });
    }

    /**
     * Keeps the answer in selectedAnswers at the given exam position, and grading reads answers
     * from there. Nothing is written to the database by this method.
     */
    public void recordanswertoSQLiteDb(SQLiteDatabase db, int cusor, String answer) {

        selectedAnswers[cusor] = answer;

    }

    /**
     * Opens the score activity with the analysis and summary as the "report" and "samplereport"
     * extras. This activity is not finished, so it stays underneath.
     */
    public void scores() {
        Intent intent = new Intent(doucoment_advanced.this, score.class);
        intent.putExtra("report", report);
        intent.putExtra("samplereport", sampleReport);
        startActivity(intent);
    }

    public void showtoast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);

        toast.setDuration(Toast.LENGTH_LONG);
    }
}

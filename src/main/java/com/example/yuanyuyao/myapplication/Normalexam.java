/*
 * Runs a timed 100-question exam in an Android activity, using a SQLite question bank that is
 * copied from the app assets. onCreate copies or reuses the database file and starts a one-second
 * tick task. It reads a data seed with ReadfromSQLite mode 5, builds the question order with
 * Randomize_list and shows the first page with mode 1. The next and previous buttons call
 * changetoptics, which re-renders up to six question slots through ReadfromSQLite modes 1 and 2.
 * Widget listeners store each choice in userAnswers under the slot's question number, except while
 * isRendering is set. Submitting checks for gaps with Checkanynone, scores through mode 3 and
 * opens the result screen with scores().
 */
package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.app.AlertDialog;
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
 * Holds all exam state in instance fields. The renderer, the widget listeners, the timer task and
 * the scorer share this state rather than passing it as arguments.
 */
public class Normalexam extends Activity {
    /**
     * group_temo and group_temo2 hold the four-choice buttons of page slots 1 and 2
     * (radioButton1/5/6/7 and radioButton8/9/10/11). group_temo3 to group_temo8 each hold a T/F
     * pair for slots 1 to 6. All eight are assigned near the end of onCreate.
     */
    private RadioGroup group_temo;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo2;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo3;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo4;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo5;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo6;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo7;     //指定RadioGroup容器中的单选按钮
    private RadioGroup group_temo8;     //指定RadioGroup容器中的单选按钮

    private RadioButton checkRadioButton;     //选中结果的单选按钮
    /**
     * Its base is set to the current elapsedRealtime in onCreate. tickTask subtracts that base to
     * measure how long the exam has run.
     */
    Chronometer examTimer;
    int spareCounter = 0;
    int spareIndex = 0;
    /**
     * Set to true while ReadfromSQLite changes widgets from code. The listeners check it so that
     * clearing or restoring checks is not stored as a new answer.
     */
    boolean isRendering = false;

    /**
     * Accumulated only by scoring mode 3. A single choice is worth 1, a multiple choice 3 and a
     * T/F 0.5, so 50×1 + 10×3 + 40×0.5 gives a maximum of 100.
     */
    float score = 0;
    /**
     * Start index of the next page. Mode 1 adds the number of questions it placed, so after the
     * page at 49 (questions 49 and 50) it becomes 51.
     */
    int  currentIndex=0;  //当前画面显示的题序号
    /**
     * Start index of the page before the one now shown. Mode 2 renders from this index.
     */
    int previousIndex=0; //当前画面前面一个题的序号
    /**
     * Written from the Timer thread about once per second. Mode 3 reads it to report whole minutes
     * used.
     */
    long elapsedMillis = 0;

    SQLiteDatabase database;
    String answer1;
    String answer2;
    String answer3;
    String answer4;
    String answer5;
    String answer6;
    String answer7;
    String answer8;
    /**
     * One cursor shared by GetRandomseedFromData, ReadfromSQLite and onCreate. Each of them
     * replaces it with a fresh query before reading.
     */
    Cursor cursor;

    /**
     * Indexed by exam question number 1..100, with the other slots left unused. null means the
     * question was never touched. A multiple-choice answer is the ticked letters in A-to-D order,
     * for example "AC", and a T/F answer is "T" or "F".
     */
    String[] userAnswers = new String[500];
    /**
     * Filled in by mode 3 with one entry per wrong question. It is then prefixed with a header and
     * passed to the result screen as "report".
     */
    String errorReport = "";
    String sampleReport = "";
    /**
     * Loaded in onCreate from preferences file "NetWorkType", key "Type". Randomize_list and
     * ReadfromSQLite compare it against values taken from the last row of topic_table.
     */
    String savedSeed = "";
    /**
     * Set by ReadfromSQLite mode 5 from the title, toptic1 and toptic2 of the table's last row.
     * Modes 1 to 3 render only when it equals savedSeed.
     */
    String dataSeed = "";

    /**
     * Index is the exam question number and the value is a toptic_index from topic_table. Slot 0
     * stays 0. Size 120 leaves room for the renderer's index+5 lookups; the last page, at 97,
     * reads up to slot 102.
     */
    int[] questionIds;     //抽题列表 题序+本题在SQLite数据库中的index

    //当前画面第1个题目的题序index
    int currentQuestion = 0;
    //当前画面第2个题目的题序index
    int secondQuestion = 0;
    //当前画面第3个题目的题序index
    int thirdQuestion = 0;
    //当前画面第4个题目的题序index
    int fourthQuestion = 0;
    //当前画面第5个题目的题序index
    int fifthQuestion = 0;
    //当前画面第6个题目的题序index
    int sixthQuestion = 0;
    /**
     * Incremented on every tick. Because it is static, the count is shared by every instance of
     * this activity.
     */
    static  int tickCount ;
    String dbPath = "";

//外部调用endMessage
private Handler messageHandler = new Handler(){
        // The Handler is created during construction on the main thread, so this runs on the UI
        // thread. That makes it safe to stop the Chronometer and show the dialog here, and the
        // dialog's button finishes the activity.
        @Override
        public void handleMessage(Message msg) {
        examTimer.stop();
        endMessage("考试时间已到！");
        super.handleMessage(msg);
    }
};

//全局定时器，每1000毫秒更新已用时间，超时后取消任务并通知messageHandler
TimerTask tickTask = new TimerTask() {
    // Keeps the last measured value, so the timeout test below still has a number on ticks where
    // examTimer is not yet assigned.
    long tempTicks = 0;

    // Runs on the Timer's own background thread every 1000 ms from the moment onCreate schedules
    // it.
    @Override
    public void run() {
        tickCount++;
        if (examTimer != null) {
            // Elapsed exam time is now minus the Chronometer base. For example, 90 seconds after
            // start this gives 90000.
            tempTicks = SystemClock.elapsedRealtime() - examTimer.getBase();
            elapsedMillis = tempTicks;
        }
        // The limit is 3,000,000 ms, which is 50 minutes of exam time.
        if (tempTicks > 3000*1000) {
            // Cancelling inside the run means the timeout message is posted once, not again on
            // every later tick.
            tickTask.cancel();
            // UI work cannot run on this timer thread, so the timeout is handed to messageHandler
            // on the main thread.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    }
};   //TimerTask

    //检查是否还有漏单选择题,MyMessage函数调用
    public String Checkanynone(){
        // Builds a list of every question 1..100 with no answer, joined with "、". For example,
        // when only 3 and 17 are missing it returns "3、17、", and it returns "" when everything is
        // answered.
        String message="";
        for(int i=1;i<101;i++){
            if (userAnswers[i] != null) {
                // mulselectstring stores the literal "" when all boxes of a slot are unchecked, so
                // a multiple-choice answer the user cleared again is reported as missing here.
                if(userAnswers[i] == "") {
                    message = message + i + "、";
                }
            }
            else{
                message = message + i + "、";
            }
        }
        return message;
    }

    //从topic_table中取最后一条记录作为换排依据值
    public String GetRandomseedFromData(){
        // Columns 1, 2 and 3 of the last row are title, toptic1 and toptic2, joined into one
        // string. The table must have at least one row, which onCreate checks before
        // Randomize_list calls this.
        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4","toptic5","answer"}, null, null, null, null, null);
        cursor.moveToLast();
        return cursor.getString(1)+cursor.getString(2)+cursor.getString(3);
    }

    //返回pak数据路径
    public String GetdataPath( int mode) {
        // The returned path is the app's database directory entry for publicexam.pak, whether or
        // not the copy below succeeded.
        String path = "";
        try {
            path = getDatabasePath("publicexam.pak").getPath();
            // With mode 1, an existing file larger than 50000 bytes is reused. Any other mode,
            // such as onCreate's 2 after an empty query, always overwrites it from the asset.
            if (mode == 1) {
                File f = new File(path);
                if (f.exists() && f.length() > 50000) {
                    return path;
                }
            }

            // Copies the asset in 1024-byte chunks. read returns -1 at the end of the stream,
            // which ends the loop.
            InputStream inputStream = getAssets().open("Pak/publicexam.pak");
            FileOutputStream fout = new FileOutputStream(path);

            byte[] bytes = new byte[1024];
            int line = 0;
            while ((line = inputStream.read(bytes)) > 0) {
                fout.write(bytes, 0, line);
            }
            fout.flush();
            fout.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Builds a question table without the seed check: 50 distinct ids from 1..80, 10 from 81..135
     * and 40 from 136..223. These go into slots 1..50, 51..60 and 61..100.
     */
    public void Randomize() {  //生成可以进行index排序的题目索引抽题表(非列表)
        Random rn = new Random();
        Set<Integer> s = new HashSet<Integer>();

        questionIds = new int[120];//新建一个抽题表,下标0不用
        // The set removes duplicates, so drawing continues until 50 different ids from 1..80 have
        // been collected.
        while(s.size() < 50){
            int num = rn.nextInt(80) + 1;
            s.add(num);
        }
        int i = 1;
        // A HashSet iterates in hash order, not draw order. The slots are therefore filled in that
        // order and reordered by the swap pass that follows.
        for (Integer mm1 : s){
            if (i == 51) break;
            questionIds[i] = mm1;
            i++;
        }
        //随机交换打乱顺序
        for (int ii = 50; ii > 0; ii--) {
            // random is drawn from 0..ii. Slot 0 always holds 0, so drawing it skips the swap for
            // that step.
            int random = rn.nextInt(ii + 1);
            int temp = questionIds[ii];
            if (questionIds[random] != 0) {
                questionIds[ii] = questionIds[random];
                questionIds[random] = temp;
            }
        }

        s.clear();
        while(s.size() < 10){
            // nextInt(55)+81 yields 81..135.
            int num = rn.nextInt(55) + 81;
            s.add(num);
        }

        i = 51;
        for (Integer mm2 : s){
            if (i == 61) break;
            questionIds[i] = mm2;
            i++;
        }
        //随机交换打乱顺序
        for (int j = 60; j > 51 ; j--) {
            // random is drawn from 52..61. Slot 61 is still 0 at this point, so drawing it skips
            // the swap, and slot 51 is never swapped in this pass.
            int random = 51+rn.nextInt(10)+1;
            int temp = questionIds[j];
            if (questionIds[random] != 0) {
                questionIds[j] = questionIds[random];
                questionIds[random] = temp;
            }
        }

        s.clear();
        while(s.size() < 40){
            // nextInt(88)+136 yields 136..223.
            int num = rn.nextInt(88) + 136;
            s.add(num);
        }

        i = 61;
        for (Integer mm3 : s){
            if (i == 101) break;
            questionIds[i] = mm3;
            i++;
        }
        //随机交换打乱顺序
        for (int m = 100; m > 61; m--){
            // randomI is drawn from 62..101. Slot 101 stays 0, so drawing it skips the swap, and
            // slot 61 is never swapped in this pass.
            int randomI = rn.nextInt(40) + 61 + 1;
            int temp = questionIds[m];
            if (questionIds[randomI] != 0) {
                questionIds[m] = questionIds[randomI];
                questionIds[randomI] = temp;
            }
        }
    }

    /**
     * Called once from onCreate. It fills questionIds by shuffling full ranges: 50 of 80
     * single-choice ids, 10 of 55 multiple-choice ids and 40 of 88 T/F ids. When the data seed
     * differs from the saved one, every slot of each section is set to one fixed id.
     */
    public void Randomize_list() {
        // A fresh table of 120 ints is made, so every slot outside 1..100 reads 0.
        this.questionIds = new int[120];//新建一个抽题表,下标0不用
        Integer array;
        // 创建一个空的ArrayList集合
        List import_List = new ArrayList();
        // The seed comes from the same last-row columns that ReadfromSQLite mode 5 reads into
        // dataSeed.
        String randomString = GetRandomseedFromData();     //从数据库获取随机种子
        boolean ramindex = savedSeed.equals(randomString);  //随机种子与已存种子比较
        int i = 1;

        // The list holds 1..80. The loop below copies list positions 1..50, so position 0 of the
        // shuffle is never used.
        for ( array = 1;array <= 80; array ++)
            import_List.add(array);
        //洗牌
        Collections.shuffle(import_List);
        for ( i = 1;i < 51;i ++){
            array =(Integer) import_List.get(i);
            questionIds[i] = array ;
        }
        //不同种子的数据抽题ID全部设为5
        if(!ramindex){
            for ( i = 1;i < 51;i ++)
            questionIds[i] = 5;
        }

        import_List.clear();
        // 81..135 gives 55 candidates. Positions 0..9 of the shuffled list fill slots 51..60.
        for ( array = 81;array < 136; array ++)
            import_List.add(array);
        //洗牌
        Collections.shuffle(import_List);
        int j = 0;
        for( i = 51;i< 61;i++){
            array =(Integer) import_List.get(j);
            questionIds[i] = array ;
            j++;
        }
        //不同种子的数据抽题ID全部设为8
        if(!ramindex){
            for ( i = 51;i < 61;i ++)
            questionIds[i] = 8;
        }

        import_List.clear();
        // 136..223 gives 88 candidates. Positions 1..40 of the shuffled list fill slots 61..100.
        for ( array = 136;array < 224; array ++)
            import_List.add(array);
        //洗牌
        Collections.shuffle(import_List);
        j = 1;
        for( i = 61;i< 101;i++){
            array =(Integer) import_List.get(j);
            questionIds[i] = array ;
            j++;
        }
        //不同种子的数据抽题ID全部设为11
        if(!ramindex){
            for ( i = 61;i < 101;i ++)
                questionIds[i] = 11;
        }
    }

    //从SQLite数据库按index读取题目显示，由mode选择下一页、上一页、打分或取数据种子
    public void ReadfromSQLite(SQLiteDatabase db, int index, int mode) {
        // Every call reads the whole topic_table. Column 0 is toptic_index, 1 is title, 2 to 5 are
        // the four choices, 6 is toptic5 (used as a wrong-answer count) and 7 is the answer. Each
        // row is compared with questionIds[index] through questionIds[index+5], and each match
        // fills one page slot. The answer's form decides the question type: a single letter other
        // than T/F, a longer string, or T/F.
        cursor = db.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4","toptic5","answer"}, null, null, null, null, null);
        // From 97 on, the page reaches the end of the 100 questions, so the next button is
        // disabled. Any earlier page re-enables and shows it.
        if(index >= 97 ) {
            (findViewById(R.id.button5)).setEnabled(false);
        }
        else {
            ((Button) findViewById(R.id.button5)).setVisibility(View.VISIBLE);
            ((Button) findViewById(R.id.button5)).setEnabled(true);
        }
        // The previous button appears only after the first page. At index 1 it is hidden.
        if( index >1 ) {
            ((Button) findViewById(R.id.button8)).setVisibility(View.VISIBLE);
        }
        else{
            ((Button) findViewById(R.id.button8)).setVisibility(android.view.View.INVISIBLE);
            cursor.moveToFirst();
        }

        // Raised before cls, because clearCheck and setChecked(false) fire the group and checkbox
        // listeners. Those listeners check this flag and skip storing anything.
        isRendering = true;
        cls();       //清除选项状态
        // Base column offset: generate+1..+4 are the four choices and generate+6 is the answer
        // column 7.
        int generate = 1;
        Boolean ramindex = savedSeed.equals(dataSeed);  //随机种子与已存种子比较
        // When the seeds differ, every mode except 5 becomes 9, which no branch below handles.
        // Only cls runs, so the page stays blank and scoring does not happen. Mode 5 is exempt so
        // that the seed can be read in the first place.
        if(!ramindex && mode != 5) mode = 9;
        String correctAnswer;
        try {
            // Mode 1 renders the page that starts at index going forward, then moves currentIndex
            // past it.
            if (mode == 1) {
                cursor.moveToFirst();
                // Counts the questions placed on this page. This count decides how far
                // currentIndex and previousIndex move.
                int showntimes = 0;  //每页显示题目数置0次

                while (!cursor.isAfterLast()) {

                    int index_temp = cursor.getInt(0);
                    int[] item = questionIds;

                    // Slot 1: this row is the question numbered index.
                    if (index_temp == item[index]) {

                        correctAnswer = cursor.getString(generate + 6);
                        // Tells the slot-1 listeners (group_temo, group_temo3 and checkBox1-4)
                        // which question number to write in userAnswers.
                        currentQuestion = index;
                        // Stored answers are restored only past the first page. Mode 1 runs at
                        // index 1 only when the exam is first shown, before any answers exist.
                        if(index >1 ) {
                            String tempAnswer;
                            tempAnswer = userAnswers[index];

                            if (tempAnswer == null) {
                                ;
                            } else {
                                RadioButton radioButton;
                                CheckBox checkBox;
                                int switchVar = -1;
                                // A single-choice answer letter A..D is mapped to position 0..3
                                // and then to the matching button in group_temo. Any other stored
                                // value leaves switchVar at -1 and checks nothing.
                                if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F")) {
                                    switch (tempAnswer) {
                                        case "A":
                                            switchVar = 0;
                                            break;
                                        case "B":
                                            switchVar = 1;
                                            break;
                                        case "C":
                                            switchVar = 2;
                                            break;
                                        case "D":
                                            switchVar = 3;
                                            break;
                                    }
                                    switch (switchVar) {
                                        case 0:
                                            radioButton = group_temo.findViewById(R.id.radioButton1);
                                            radioButton.setChecked(true);

                                            // The restored button is hidden here. The choice-text
                                            // block further down sets its visibility again when it
                                            // fills in the text.
                                            radioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        case 1:
                                            radioButton = group_temo.findViewById(R.id.radioButton5);
                                            radioButton.setChecked(true);
                                            radioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        case 2:
                                            radioButton = group_temo.findViewById(R.id.radioButton6);
                                            radioButton.setChecked(true);
                                            radioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        case 3:
                                            radioButton = group_temo.findViewById(R.id.radioButton7);
                                            radioButton.setChecked(true);
                                            radioButton.setVisibility(View.INVISIBLE);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // For a multiple-choice question, each letter in the stored answer
                                // re-checks its box. For example, "AC" checks checkBox1 and
                                // checkBox3.
                                if (correctAnswer.length() > 1) {
                                    if (tempAnswer.indexOf("A") > -1) {
                                        checkBox = findViewById(R.id.checkBox1);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                    if (tempAnswer.indexOf("B") > -1) {
                                        checkBox = findViewById(R.id.checkBox2);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                    if (tempAnswer.indexOf("C") > -1) {
                                        checkBox = findViewById(R.id.checkBox3);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                    if (tempAnswer.indexOf("D") > -1) {
                                        checkBox = findViewById(R.id.checkBox4);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                }
                                // The T/F pair of slot 1 is radioButton (T) and radioButton2 (F),
                                // inside radiogroup3.
                                if (tempAnswer.equals("T")) {
                                    radioButton = findViewById(R.id.radioButton);
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }

                                if (tempAnswer.equals("F")) {
                                    radioButton = findViewById(R.id.radioButton2);
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                            }
                        }
                        // For a single-choice question, the title goes to textView5 with the exam
                        // number in front (for example "12-…"). The section header and choices go
                        // to radioButton1/5/6/7.
                        if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F")) {
                            String title = cursor.getString(generate);
                            if (title != "") {
                                TextView textView = findViewById(R.id.textView5);
                                textView.setText(index + "-" + title);
                                textView.setVisibility(View.VISIBLE);
                            }
                            TextView textView1 = findViewById(R.id.textView2);
                            textView1.setText("一、单项选择题");
                            String choice1 = cursor.getString(generate + 1);
                            if (choice1 != "") {
                                RadioButton radioButton1 = findViewById(R.id.radioButton1);
                                radioButton1.setText(choice1);
                                radioButton1.setVisibility(View.VISIBLE);
                            }
                            String choice2 = cursor.getString(generate + 2);
                            if (choice2 != "") {
                                RadioButton radioButton2 = findViewById(R.id.radioButton5);
                                radioButton2.setText(choice2);
                                radioButton2.setVisibility(View.VISIBLE);
                            }
                            String choice3 = cursor.getString(generate + 3);
                            if (choice3 != "") {
                                RadioButton radioButton3 = findViewById(R.id.radioButton6);
                                radioButton3.setText(choice3);
                                radioButton3.setVisibility(View.VISIBLE);
                            }
                            String choice4 = cursor.getString(generate + 4);
                            if (choice4 != "") {
                                RadioButton radioButton4 = findViewById(R.id.radioButton7);
                                radioButton4.setText(choice4);
                                radioButton4.setVisibility(View.VISIBLE);
                            }
                        }
                        // For a multiple-choice question, the same title view is used, with a
                        // different header and checkBox1-4.
                        if (correctAnswer.length() > 1) {
                            TextView textView = findViewById(R.id.textView2);
                            textView.setText("二、多项选择题");
                            String title = cursor.getString(generate);
                            if (title != "") {
                                TextView textView1 = findViewById(R.id.textView5);
                                textView1.setText(index + "-" + title);
                                textView1.setVisibility(View.VISIBLE);
                            }
                            String choice1 = cursor.getString(generate + 1);
                            if (choice1 != "") {
                                CheckBox checkBox = findViewById(R.id.checkBox1);
                                checkBox.setText(choice1);
                                checkBox.setVisibility(View.VISIBLE);
                            }
                            String choice2 = cursor.getString(generate + 2);
                            if (choice2 != "") {
                                CheckBox checkBox1 = findViewById(R.id.checkBox2);
                                checkBox1.setText(choice2);
                                checkBox1.setVisibility(View.VISIBLE);
                            }
                            String choice3 = cursor.getString(generate + 3);
                            if (choice3 != "") {
                                CheckBox checkBox2 = findViewById(R.id.checkBox3);
                                checkBox2.setText(choice3);
                                checkBox2.setVisibility(View.VISIBLE);
                            }
                            String choice4 = cursor.getString(generate + 4);
                            if (choice4 != "") {
                                CheckBox checkBox3 = findViewById(R.id.checkBox4);
                                checkBox3.setText(choice4);
                                checkBox3.setVisibility(View.VISIBLE);
                            }
                        }
                        // For a T/F question the title goes to textView9, not textView5, and both
                        // T/F buttons are shown.
                        if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                            TextView textView = findViewById(R.id.textView2);
                            textView.setText("三、判断题");
                            String title = cursor.getString(generate);
                            if (title != "") {
                                TextView textView1 = findViewById(R.id.textView9);
                                textView1.setVisibility(View.VISIBLE);
                                textView1.setText(index + "-" + title);
                            }
                            RadioButton radioButton1 = findViewById(R.id.radioButton);
                            radioButton1.setVisibility(View.VISIBLE);
                            RadioButton radioButton = findViewById(R.id.radioButton2);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        showntimes++;
                    }

                    // Slot 2 is question index+1. It uses textView6 or textView7, group_temo2,
                    // checkBox5-8 and radioButton3/4, and records through secondQuestion.
                    if (index_temp == item[index + 1]) {

                        correctAnswer = cursor.getString(generate + 6);

                        secondQuestion = index + 1;

                        // As with slot 1, restoring is skipped on the first page, which is the
                        // only place mode 1 is called with index 1.
                        if(index >1 ) {
                            String tempAnswer = null;
                            tempAnswer = userAnswers[index + 1];

                            if (tempAnswer == null) ;
                            else {
                                CheckBox checkBox;
                                RadioButton radioButton;

                                if (correctAnswer.length() > 1) {
                                    if (tempAnswer.indexOf("A") > -1) {
                                        checkBox = findViewById(R.id.checkBox5);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                    if (tempAnswer.indexOf("B") > -1) {
                                        checkBox = findViewById(R.id.checkBox6);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                    if (tempAnswer.indexOf("C") > -1) {
                                        checkBox = findViewById(R.id.checkBox7);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                    if (tempAnswer.indexOf("D") > -1) {
                                        checkBox = findViewById(R.id.checkBox8);
                                        checkBox.setVisibility(View.VISIBLE);
                                        checkBox.setChecked(true);
                                    }
                                }
                                if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F")) {
                                    int switchVar = -1;
                                    switch (tempAnswer) {
                                        case "A":
                                            switchVar = 0;
                                            break;
                                        case "B":
                                            switchVar = 1;
                                            break;
                                        case "C":
                                            switchVar = 2;
                                            break;
                                        case "D":
                                            switchVar = 3;
                                            break;
                                    }
                                    switch (switchVar) {
                                        case 0:
                                            radioButton = group_temo2.findViewById(R.id.radioButton8);
                                            radioButton.setChecked(true);
                                            break;
                                        case 1:
                                            radioButton = group_temo2.findViewById(R.id.radioButton9);
                                            radioButton.setChecked(true);
                                            break;
                                        case 2:
                                            radioButton = group_temo2.findViewById(R.id.radioButton10);
                                            radioButton.setChecked(true);
                                            break;
                                        case 3:
                                            radioButton = group_temo2.findViewById(R.id.radioButton11);
                                            radioButton.setChecked(true);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                if (tempAnswer.equals("T")) {
                                    radioButton = findViewById(R.id.radioButton3);
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }

                                if (tempAnswer.equals("F")) {
                                    radioButton = findViewById(R.id.radioButton4);
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                            }
                        }

                        if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F")) {
                            correctAnswer = cursor.getString(generate + 6);
                            String title = cursor.getString(generate);
                            if (title != "") {
                                TextView textView = findViewById(R.id.textView6);
                                textView.setText(index + 1 + "-" + title);
                                textView.setVisibility(View.VISIBLE);
                            }
                            String choice1 = cursor.getString(generate + 1);
                            if (choice1 != "") {
                                RadioButton radioButton = findViewById(R.id.radioButton8);
                                radioButton.setText(choice1);
                                radioButton.setVisibility(View.VISIBLE);
                            }
                            String choice2 = cursor.getString(generate + 2);
                            if (choice2 != "") {
                                RadioButton radioButton1 = findViewById(R.id.radioButton9);
                                radioButton1.setText(choice2);
                                radioButton1.setVisibility(View.VISIBLE);
                            }
                            String choice3 = cursor.getString(generate + 3);
                            if (choice3 != "") {
                                RadioButton radioButton2 = findViewById(R.id.radioButton10);
                                radioButton2.setText(choice3);
                                radioButton2.setVisibility(View.VISIBLE);
                            }
                            String choice4 = cursor.getString(generate + 4);
                            if (choice4 != "") {
                                RadioButton radioButton3 = findViewById(R.id.radioButton11);
                                radioButton3.setText(choice4);
                                radioButton3.setVisibility(View.VISIBLE);
                            }
                        }
                        if (correctAnswer.length() > 1) {
                            correctAnswer = cursor.getString(generate + 6);
                            String title = cursor.getString(generate);
                            if (title != "") {
                                TextView textView = findViewById(R.id.textView6);
                                textView.setText(index + 1 + "-" + title);
                                textView.setVisibility(View.VISIBLE);
                            }
                            String choice1 = cursor.getString(generate + 1);
                            if (choice1 != "") {
                                CheckBox checkBox = findViewById(R.id.checkBox5);
                                checkBox.setText(choice1);
                                checkBox.setVisibility(View.VISIBLE);
                            }
                            String choice2 = cursor.getString(generate + 2);
                            if (choice2 != "") {
                                CheckBox checkBox1 = findViewById(R.id.checkBox6);
                                checkBox1.setText(choice2);
                                checkBox1.setVisibility(View.VISIBLE);
                            }
                            String choice3 = cursor.getString(generate + 3);
                            if (choice3 != "") {
                                CheckBox checkBox2 = findViewById(R.id.checkBox7);
                                checkBox2.setText(choice3);
                                checkBox2.setVisibility(View.VISIBLE);
                            }
                            String choice4 = cursor.getString(generate + 4);
                            if (choice4 != "") {
                                CheckBox checkBox3 = findViewById(R.id.checkBox8);
                                checkBox3.setText(choice4);
                                checkBox3.setVisibility(View.VISIBLE);
                            }
                        }
                        if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                            correctAnswer = cursor.getString(generate + 6);
                            String title = cursor.getString(generate);
                            if (title != "") {
                                TextView textView = findViewById(R.id.textView7);
                                textView.setVisibility(View.VISIBLE);
                                textView.setText(index + 1 + "-" + title);
                            }
                            RadioButton radioButton = findViewById(R.id.radioButton3);
                            radioButton.setVisibility(View.VISIBLE);
                            RadioButton radioButton1 = findViewById(R.id.radioButton4);
                            radioButton1.setVisibility(View.VISIBLE);
                        }
                        showntimes++;
                    }
                    // Slots 3 to 6 are used only on pages past 60, which is the T/F section. At
                    // index 59, for instance, questions 61 to 64 are not drawn there.
                    if (index_temp == item[index + 2] && index >60 ) {
                        thirdQuestion = index + 2;
                        String tempAnswer;
                        tempAnswer = userAnswers[index +2];
                        correctAnswer = cursor.getString(generate + 6);
                        // Here showntimes grows only when the row really is a T/F question. These
                        // slots restore the stored answer with no first-page guard.
                        if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                            TextView textView = findViewById(R.id.textView8);
                            textView.setVisibility(View.VISIBLE);
                            String title = cursor.getString(generate);
                            textView.setText(index +2 + "-" + title);
                            RadioButton radioButton = findViewById(R.id.radioButton12);
                            radioButton.setVisibility(View.VISIBLE);
                            RadioButton radioButton1 = findViewById(R.id.radioButton13);
                            radioButton1.setVisibility(View.VISIBLE);
                            showntimes++;
                            if (tempAnswer == null) {
                                ;
                            } else {
                                RadioButton radioButton2;
                                if (tempAnswer.equals("T")) {
                                    radioButton2 = findViewById(R.id.radioButton12);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }

                                if (tempAnswer.equals("F")) {
                                    radioButton2 = findViewById(R.id.radioButton13);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }
                            }
                        }
                    }

                    // Slot 4 mirrors slot 3 with textView10 and radioButton14/15, recording
                    // through fourthQuestion.
                    if (index_temp == item[index + 3] && index >60) {
                        fourthQuestion = index + 3;
                        correctAnswer = cursor.getString(generate + 6);
                        String tempAnswer;
                        tempAnswer = userAnswers[index +3];
                        if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                            TextView textView = findViewById(R.id.textView10);
                            textView.setVisibility(View.VISIBLE);
                            String title = cursor.getString(generate);
                            textView.setText(index + 3 + "-" + title);
                            RadioButton radioButton = findViewById(R.id.radioButton14);
                            radioButton.setVisibility(View.VISIBLE);
                            RadioButton radioButton1 = findViewById(R.id.radioButton15);
                            radioButton1.setVisibility(View.VISIBLE);
                            showntimes++;
                            if (tempAnswer == null) {
                                ;
                            } else {
                                RadioButton radioButton2;
                                if (tempAnswer.equals("T")) {
                                    radioButton2 = findViewById(R.id.radioButton14);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }

                                if (tempAnswer.equals("F")) {
                                    radioButton2 = findViewById(R.id.radioButton15);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }
                            }

                        }
                    }

                    // Slot 5 uses textView11 and radioButton16/17, recording through
                    // fifthQuestion.
                    if (index_temp == item[index + 4] && index >60) {
                        fifthQuestion = index + 4;
                        correctAnswer = cursor.getString(generate + 6);
                        String tempAnswer;
                        tempAnswer = userAnswers[index +4];
                        if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                            TextView textView = findViewById(R.id.textView11);
                            textView.setVisibility(View.VISIBLE);
                            String title = cursor.getString(generate);
                            textView.setText(index + 4 + "-" + title);
                            RadioButton radioButton = findViewById(R.id.radioButton16);
                            radioButton.setVisibility(View.VISIBLE);
                            RadioButton radioButton1 = findViewById(R.id.radioButton17);
                            radioButton1.setVisibility(View.VISIBLE);
                            showntimes++;
                            if (tempAnswer == null) {
                                ;
                            } else {
                                RadioButton radioButton2;
                                if (tempAnswer.equals("T")) {
                                    radioButton2 = findViewById(R.id.radioButton16);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }

                                if (tempAnswer.equals("F")) {
                                    radioButton2 = findViewById(R.id.radioButton17);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }
                            }
                        }
                    }

                    // Slot 6 uses textView12 and radioButton18/19, recording through
                    // sixthQuestion.
                    if (index_temp == item[index + 5] && index >60) {
                        sixthQuestion = index + 5;
                        correctAnswer = cursor.getString(generate + 6);
                        String tempAnswer;
                        tempAnswer = userAnswers[index +5];
                        if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                            TextView textView = findViewById(R.id.textView12);
                            textView.setVisibility(View.VISIBLE);
                            String title = cursor.getString(generate);
                            textView.setText(index + 5 + "-" + title);
                            RadioButton radioButton = findViewById(R.id.radioButton18);
                            radioButton.setVisibility(View.VISIBLE);
                            RadioButton radioButton1 = findViewById(R.id.radioButton19);
                            radioButton1.setVisibility(View.VISIBLE);
                            showntimes++;
                            if (tempAnswer == null) {
                                ;
                            } else {
                                RadioButton radioButton2;
                                if (tempAnswer.equals("T")) {
                                    radioButton2 = findViewById(R.id.radioButton18);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }

                                if (tempAnswer.equals("F")) {
                                    radioButton2 = findViewById(R.id.radioButton19);
                                    radioButton2.setVisibility(View.VISIBLE);
                                    radioButton2.setChecked(true);
                                }
                            }
                        }
                    }
                    cursor.moveToNext();
                }

                //当前考试index的增减量调整
                if (index == 97) {
                    showntimes = 6;
                }
                currentIndex += showntimes;
                // The previous page start is 59 when leaving 61, because the last multiple-choice
                // page holds 2 questions. It is 91 when leaving 97, and otherwise index minus the
                // count: 5→3, 67→61. Indexes not above the count, such as 1 and 3 on 2-question
                // pages, go back to 1.
                if (index > showntimes) {
                    previousIndex = index - ((index == 97) ? 6 : (index == 61) ? 2 : showntimes);
                } else {
                    previousIndex = 1;
                }
                cursor.close();
            }  // if (mode == 1) -- end
        // Mode 2 renders the page that starts at index (the caller passes previousIndex) and moves
        // currentIndex back. Unlike mode 1, it restores stored answers in every slot with no
        // first-page guard.
        if (mode == 2) {
            cursor.moveToFirst();
            int showntimes = 0;  //每页显示题目数置0次
            while (!cursor.isAfterLast()) {
                int index_temp = cursor.getInt(0);
                int[] item = questionIds;

                if (index_temp == item[index]) {
                    currentQuestion = index;
                    correctAnswer = cursor.getString(generate+6);

                    String tempAnswer = userAnswers[index];

                    if (tempAnswer == null) ;
                    else {
                        RadioButton radioButton2;
                        CheckBox checkBox;
                        if (correctAnswer.length() > 1) {
                            if (tempAnswer.indexOf("A") > -1) {
                                checkBox = findViewById(R.id.checkBox1);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                            if (tempAnswer.indexOf("B") > -1) {
                                checkBox = findViewById(R.id.checkBox2);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                            if (tempAnswer.indexOf("C") > -1) {
                                checkBox = findViewById(R.id.checkBox3);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                            if (tempAnswer.indexOf("D") > -1) {
                                checkBox = findViewById(R.id.checkBox4);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                        }
                        if(correctAnswer.length() == 1 && !correctAnswer.equals("T")&& !correctAnswer.equals("F")) {
                            int switchVar = -1;
                            switch (tempAnswer) {
                                case "A":
                                    switchVar = 0;
                                    break;
                                case "B":
                                    switchVar = 1;
                                    break;
                                case "C":
                                    switchVar = 2;
                                    break;
                                case "D":
                                    switchVar = 3;
                                    break;
                            }
                            switch (switchVar) {
                                case 0:
                                    radioButton2 = group_temo.findViewById(R.id.radioButton1);
                                    radioButton2.setChecked(true);
                                    break;
                                case 1:
                                    radioButton2 = group_temo.findViewById(R.id.radioButton5);
                                    radioButton2.setChecked(true);
                                    break;
                                case 2:
                                    radioButton2 = group_temo.findViewById(R.id.radioButton6);
                                    radioButton2.setChecked(true);
                                    break;
                                case 3:
                                    radioButton2 = group_temo.findViewById(R.id.radioButton7);
                                    radioButton2.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (tempAnswer.equals("T")) {
                            radioButton2 = findViewById(R.id.radioButton);
                            radioButton2.setVisibility(View.VISIBLE);
                            radioButton2.setChecked(true);
                        }

                        if (tempAnswer.equals("F")) {
                            radioButton2 = findViewById(R.id.radioButton2);
                            radioButton2.setVisibility(View.VISIBLE);
                            radioButton2.setChecked(true);
                        }
                    }
                    String choice1 = cursor.getString(generate + 1);
                    if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView2);
                        textView.setText("一、单项选择题");
                        String title = cursor.getString(generate);
                        if (title != "") {
                            TextView textView1 = findViewById(R.id.textView5);
                            textView1.setText(index + "-" + title);
                            textView1.setVisibility(View.VISIBLE);
                        }
                        if (choice1 != "") {
                            RadioButton radioButton1 = findViewById(R.id.radioButton1);
                            radioButton1.setText(choice1);
                            radioButton1.setVisibility(View.VISIBLE);
                        }
                        String choice2 = cursor.getString(generate + 2);
                        if (choice2 != "") {
                            RadioButton radioButton2 = findViewById(R.id.radioButton5);
                            radioButton2.setText(choice2);
                            radioButton2.setVisibility(View.VISIBLE);
                        }
                        String choice3 = cursor.getString(generate + 3);
                        if (choice3 != "") {
                            RadioButton radioButton3 = findViewById(R.id.radioButton6);
                            radioButton3.setText(choice3);
                            radioButton3.setVisibility(View.VISIBLE);
                        }
                        String choice4 = cursor.getString(generate + 4);
                        if (choice4 != "") {
                            RadioButton radioButton4 = findViewById(R.id.radioButton7);
                            radioButton4.setText(choice4);
                            radioButton4.setVisibility(View.VISIBLE);
                        }
                    }
                    if (correctAnswer.length() > 1) {
                        TextView textView = findViewById(R.id.textView2);
                        textView.setText("二、多项选择题");

                        String title = cursor.getString(generate);
                        if (title != "") {
                            TextView textView1 = findViewById(R.id.textView5);
                            textView1.setText(index + "-" + title);
                            textView1.setVisibility(View.VISIBLE);
                        }
                        if (choice1 != "") {
                            CheckBox checkBox1 = findViewById(R.id.checkBox1);
                            checkBox1.setText(choice1);
                            checkBox1.setVisibility(View.VISIBLE);
                        }
                        String choice2 = cursor.getString(generate + 2);
                        if (choice2 != "") {
                            CheckBox checkBox2 = findViewById(R.id.checkBox2);
                            checkBox2.setText(choice2);
                            checkBox2.setVisibility(View.VISIBLE);
                        }
                        String choice3 = cursor.getString(generate + 3);
                        if (choice3 != "") {
                            CheckBox checkBox3 = findViewById(R.id.checkBox3);
                            checkBox3.setText(choice3);
                            checkBox3.setVisibility(View.VISIBLE);
                        }
                        String choice4 = cursor.getString(generate + 4);
                        if (choice4 != "") {
                            CheckBox checkBox4 = findViewById(R.id.checkBox4);
                            checkBox4.setText(choice4);
                            checkBox4.setVisibility(View.VISIBLE);
                        }
                    }
                    if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView2);
                        textView.setText("三、判断题");
                        String title = cursor.getString(generate);
                        if (title != "") {
                            TextView textView1 = findViewById(R.id.textView9);
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText(index + "-" + title);
                        }
                        RadioButton radioButton1 = findViewById(R.id.radioButton);
                        radioButton1.setVisibility(View.VISIBLE);
                        RadioButton radioButton = findViewById(R.id.radioButton2);
                        radioButton.setVisibility(View.VISIBLE);
                    }
                    showntimes++;
                }

                if (index_temp == item[index + 1]) {
                    correctAnswer = cursor.getString(generate+6);
                    secondQuestion = index +1;
                    String tempAnswer = userAnswers[index +1];
                    if (tempAnswer == null) ;
                    else {
                        RadioButton radioButton2;
                        CheckBox checkBox;
                        if (correctAnswer.length() > 1) {
                            if (tempAnswer.indexOf("A") > -1) {
                                checkBox = findViewById(R.id.checkBox5);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                            if (tempAnswer.indexOf("B") > -1) {
                                checkBox = findViewById(R.id.checkBox6);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                            if (tempAnswer.indexOf("C") > -1) {
                                checkBox = findViewById(R.id.checkBox7);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                            if (tempAnswer.indexOf("D") > -1) {
                                checkBox = findViewById(R.id.checkBox8);
                                checkBox.setVisibility(View.VISIBLE);
                                checkBox.setChecked(true);
                            }
                        }

                        if(correctAnswer.length() == 1 && !correctAnswer.equals("T")&& !correctAnswer.equals("F")){
                            int switchvar = -1;
                            switch (tempAnswer) {
                                case "A":
                                    switchvar = 0;
                                    break;
                                case "B":
                                    switchvar = 1;
                                    break;
                                case "C":
                                    switchvar = 2;
                                    break;
                                case "D":
                                    switchvar = 3;
                                    break;
                            }
                            switch (switchvar) {
                                case 0:
                                    radioButton2 = group_temo2.findViewById(R.id.radioButton8);
                                    radioButton2.setChecked(true);
                                    break;
                                case 1:
                                    radioButton2 = group_temo2.findViewById(R.id.radioButton9);
                                    radioButton2.setChecked(true);
                                    break;
                                case 2:
                                    radioButton2 = group_temo2.findViewById(R.id.radioButton10);
                                    radioButton2.setChecked(true);
                                    break;
                                case 3:
                                    radioButton2 = group_temo2.findViewById(R.id.radioButton11);
                                    radioButton2.setChecked(true);
                                    break;
                                default:
                                    break;
                            }
                        }
                        if (tempAnswer.equals("T")) {
                            radioButton2 = findViewById(R.id.radioButton3);
                            radioButton2.setVisibility(View.VISIBLE);
                            radioButton2.setChecked(true);
                        }

                        if (tempAnswer.equals("F")) {
                            radioButton2 = findViewById(R.id.radioButton4);
                            radioButton2.setVisibility(View.VISIBLE);
                            radioButton2.setChecked(true);
                        }
                    }
                    correctAnswer = cursor.getString(generate+6);

                    if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F")) {
                        String title = cursor.getString(generate);
                        if (title != "") {
                            TextView textView = findViewById(R.id.textView6);
                            textView.setText(index + 1 + "-" + title);
                            textView.setVisibility(View.VISIBLE);
                        }
                        String choice1 = cursor.getString(generate + 1);
                        if (choice1 != "") {
                            RadioButton radioButton = findViewById(R.id.radioButton8);
                            radioButton.setText(choice1);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        String choice2 = cursor.getString(generate + 2);
                        if (choice2 != "") {
                            RadioButton radioButton1 = findViewById(R.id.radioButton9);
                            radioButton1.setText(choice2);
                            radioButton1.setVisibility(View.VISIBLE);
                        }
                        String choice3 = cursor.getString(generate + 3);
                        if (choice3 != "") {
                            RadioButton radioButton2 = findViewById(R.id.radioButton10);
                            radioButton2.setText(choice3);
                            radioButton2.setVisibility(View.VISIBLE);
                        }
                        String choice4 = cursor.getString(generate + 4);
                        if (choice4 != "") {
                            RadioButton radioButton3 = findViewById(R.id.radioButton11);
                            radioButton3.setText(choice4);
                            radioButton3.setVisibility(View.VISIBLE);
                        }
                    }
                    if (correctAnswer.length() > 1) {
                        correctAnswer = cursor.getString(generate+6);
                        String title = cursor.getString(generate);
                        if (title != "") {
                            TextView textView = findViewById(R.id.textView6);
                            textView.setText(index +1 + "-" + title);
                            textView.setVisibility(View.VISIBLE);
                        }
                        String choice1 = cursor.getString(generate + 1);
                        if (choice1 != "") {
                            CheckBox checkBox1 = findViewById(R.id.checkBox5);
                            checkBox1.setText(choice1);
                            checkBox1.setVisibility(View.VISIBLE);
                        }
                        String choice2 = cursor.getString(generate + 2);
                        if (choice2 != "") {
                            CheckBox checkBox2 = findViewById(R.id.checkBox6);
                            checkBox2.setText(choice2);
                            checkBox2.setVisibility(View.VISIBLE);
                        }
                        String choice3 = cursor.getString(generate + 3);
                        if (choice3 != "") {
                            CheckBox checkBox3 = findViewById(R.id.checkBox7);
                            checkBox3.setText(choice3);
                            checkBox3.setVisibility(View.VISIBLE);
                        }
                        String choice4 = cursor.getString(generate + 4);
                        if (choice4 != "") {
                            CheckBox checkBox4 = findViewById(R.id.checkBox8);
                            checkBox4.setText(choice4);
                            checkBox4.setVisibility(View.VISIBLE);
                        }
                    }
                    if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView2);
                        textView.setText("三、判断题");
                        String title = cursor.getString(generate);
                        if (title != "") {
                            TextView textView1 = findViewById(R.id.textView7);
                            textView1.setVisibility(View.VISIBLE);
                            textView1.setText(index + 1 + "-" + title);
                        }
                        RadioButton radioButton = findViewById(R.id.radioButton3);
                        radioButton.setVisibility(View.VISIBLE);
                        RadioButton radioButton1 = findViewById(R.id.radioButton4);
                        radioButton1.setVisibility(View.VISIBLE);
                    }
                    showntimes++;
                }

                //四个判断题
                if (index_temp == item[index + 2] && index > 60) {
                    thirdQuestion = index + 2;
                    correctAnswer = cursor.getString(generate+6);
                    String tempAnswer = userAnswers[index + 2];
                    if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView8);
                        textView.setVisibility(View.VISIBLE);
                        String title = cursor.getString(generate);
                        textView.setText(index + 2 + "-" + title);
                        RadioButton radioButton = findViewById(R.id.radioButton12);
                        radioButton.setVisibility(View.VISIBLE);
                        RadioButton radioButton1 = findViewById(R.id.radioButton13);
                        radioButton1.setVisibility(View.VISIBLE);
                        showntimes++;

                        if (tempAnswer == null) ;
                        else {
                            RadioButton radioButton2;
                            if (tempAnswer.equals("T")) {
                                radioButton2 = findViewById(R.id.radioButton12);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }

                            if (tempAnswer.equals("F")) {
                                radioButton2 = findViewById(R.id.radioButton13);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }
                        }
                    }
                }
                if (index_temp == item[index + 3] && index > 60) {
                    fourthQuestion = index + 3;
                    correctAnswer = cursor.getString(generate+6);
                    String tempAnswer = userAnswers[index + 3];
                    if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView10);
                        textView.setVisibility(View.VISIBLE);
                        String title = cursor.getString(generate);
                        textView.setText(index + 3 + "-" + title);
                        RadioButton radioButton = findViewById(R.id.radioButton14);
                        radioButton.setVisibility(View.VISIBLE);
                        RadioButton radioButton1 = findViewById(R.id.radioButton15);
                        radioButton1.setVisibility(View.VISIBLE);
                        showntimes++;

                        if (tempAnswer == null) ;
                        else {
                            RadioButton radioButton2;
                            if (tempAnswer.equals("T")) {
                                radioButton2 = findViewById(R.id.radioButton14);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }

                            if (tempAnswer.equals("F")) {
                                radioButton2 = findViewById(R.id.radioButton15);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }
                        }
                    }
                }
                if (index_temp == item[index + 4] && index > 60) {
                    fifthQuestion = index + 4;
                    correctAnswer = cursor.getString(generate+6);
                    String tempAnswer = userAnswers[index + 4];
                    if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView11);
                        textView.setVisibility(View.VISIBLE);
                        String title = cursor.getString(generate);
                        textView.setText(index + 4 + "-" + title);
                        RadioButton radioButton = findViewById(R.id.radioButton16);
                        radioButton.setVisibility(View.VISIBLE);
                        RadioButton radioButton1 = findViewById(R.id.radioButton17);
                        radioButton1.setVisibility(View.VISIBLE);
                        showntimes++;
                        if (tempAnswer == null) ;
                        else {
                            RadioButton radioButton2;
                            if (tempAnswer.equals("T")) {
                                radioButton2 = findViewById(R.id.radioButton16);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }

                            if (tempAnswer.equals("F")) {
                                radioButton2 = findViewById(R.id.radioButton17);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }
                        }
                    }
                }

                if (index_temp == item[index + 5] && index > 60) {
                    sixthQuestion = index + 5;
                    correctAnswer = cursor.getString(generate+6);
                    String tempAnswer = userAnswers[index + 5];
                    if (correctAnswer.equals("T") || correctAnswer.equals("F")) {
                        TextView textView = findViewById(R.id.textView12);
                        textView.setVisibility(View.VISIBLE);
                        String title = cursor.getString(generate);
                        textView.setText(index + 5 + "-" + title);
                        RadioButton radioButton = findViewById(R.id.radioButton18);
                        radioButton.setVisibility(View.VISIBLE);
                        RadioButton radioButton1 = findViewById(R.id.radioButton19);
                        radioButton1.setVisibility(View.VISIBLE);
                        showntimes++;
                        if (tempAnswer == null) ;
                        else {
                            RadioButton radioButton2;
                            if (tempAnswer.equals("T")) {
                                radioButton2 = findViewById(R.id.radioButton18);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }

                            if (tempAnswer.equals("F")) {
                                radioButton2 = findViewById(R.id.radioButton19);
                                radioButton2.setVisibility(View.VISIBLE);
                                radioButton2.setChecked(true);
                            }
                        }
                    }
                }
                cursor.moveToNext();
            }
            //当前考试index的增减量调整
            if (index == 59) {
                currentIndex -= 6;
            } else {
                currentIndex -= showntimes;
            }
            // Uses the same previous-start rule as mode 1. For example, going back to 91 sets
            // previousIndex to 85, and going back to 3 sets it to 1.
            if (index > showntimes) previousIndex = index - ((index == 97) ? 6 : (index == 61) ? 2 : showntimes);
            else previousIndex = 1;
            cursor.close();
        } //if (mode == 2) 循环 -end

      // Mode 3 grades questions 1..100. For each one it rescans the table, updates the row's
      // toptic5 count, adds points and builds the error and summary reports.
      if (mode == 3){
            //打分并写出错题报告
            String notice = "";
            // Truncates the score to one decimal place. For example, 87.5 prints as "87.5" and
            // 88.0 prints as "88".
            DecimalFormat fnum = new DecimalFormat("#.#");  //提取分数小数点后一位
            fnum.setRoundingMode(RoundingMode.DOWN);
            int scorenum = 0;
            int erroritems = 0;
            // errorflag, errorflag2 and errorflag3 make each section header appear once. Questions
            // are scanned in order 1..100, so the headers come in single, multiple, T/F order.
            int errorflag = 0;
            int errorflag2 = 0;
            int errorflag3 = 0;

            for (int i = 1; i < 101; i++) {
                cursor.moveToFirst();
                while(!cursor.isAfterLast()) {
                    int index_temp = cursor.getInt(0); //取出题号
                    int[] item = this.questionIds;
                    generate = 1;

                    if ( index_temp == item[i]) {
                        correctAnswer = cursor.getString(generate + 6);
                        String title = cursor.getString(generate);
                        String choice1 = cursor.getString(generate + 1);
                        String choice2 = cursor.getString(generate + 2);
                        String choice3 = cursor.getString(generate + 3);
                        String choice4 = cursor.getString(generate + 4);

                        // A question never answered becomes "", so it can never match a stored
                        // answer.
                        if (userAnswers[i] != null) {
                            notice = userAnswers[i];
                        } else {
                            notice = "";
                        }
                        // The match is exact string equality. A multiple-choice answer, which
                        // mulselectstring always writes in A-to-D order, scores only when it
                        // equals the stored string exactly.
                        if (correctAnswer.equals(notice)) {
                            scorenum++;
                            if (correctAnswer.length() == 1 && !correctAnswer.equals("T") && !correctAnswer.equals("F"))
                                score = score + 1;
                            if (correctAnswer.length() > 1) score = score + 3;
                            if (correctAnswer.equals("T")) {double a1=score; score = (float) (a1+0.5);}
                            if (correctAnswer.equals("F")) {double a2 = score; a2 = a2+0.5; score = (float) a2;}
                            // On a correct answer the toptic5 count in column 6 drops by one but
                            // never below 0. A wrong answer below raises it by one, and both
                            // writes use bound parameters.
                            int errortime = cursor.getInt(6);
                            if (errortime > 0) {
                                errortime = errortime - 1;
                                db.execSQL("update topic_table set toptic5=? where toptic_index=?;", new Object[]{errortime, index_temp});
                            }
                        } else {
                            erroritems++;
                            int errortime = cursor.getInt(6);
                            try {
                                errortime = errortime + 1;
                                db.execSQL("update topic_table set toptic5=? where toptic_index=?;", new Object[]{errortime, index_temp});
                            } catch (SQLiteDatabaseCorruptException emRecord) {
                                Log.e("dbError:", emRecord.toString());
                            }

                            // T/F answers are shown as √ and × in the report. The √/× test that
                            // follows then routes them to the T/F section format.
                            if (correctAnswer.equals("T")) correctAnswer = "√";
                            if (correctAnswer.equals("F")) correctAnswer = "×";
                            if (notice.equals("T")) notice = "√";
                            if (notice.equals("F")) notice = "×";
                            if (correctAnswer.length() == 1 && !correctAnswer.equals("√") && !correctAnswer.equals("×")) {
                                if (errorflag == 0) {
                                    errorReport += "---单项选择题---\r\n";
                                    errorflag = 1;
                                }
                            }
                            if (correctAnswer.length() > 1 && errorflag2 == 0) {
                                errorReport += "---多项选择题---\r\n";
                                errorflag2 = 1;
                            }
                            //写出错误记录
                            if (!correctAnswer.equals("√") && !correctAnswer.equals("×")) {
                                // A choice-question entry lists the number, title, the four
                                // choices, both answers and the wrong count after this increment.
                                errorReport += (i + "-" + title + "\r\n" + choice1 + "\r\n" + choice2 + "\r\n" + choice3 + "\r\n" + choice4 + "\r\n你的答案：" + notice + " 正确答案：" + correctAnswer + "\r\n答错次数：" + errortime + "\r\n" + "\r\n");
                            } else {
                                if (errorflag3 == 0) {
                                    errorReport += "---判断题---\r\n";
                                    errorflag3 = 1;
                                }
                                errorReport += (i + "-" + title + "\r\n你的答案：" + notice + " 正确答案：" + correctAnswer + "\r\n答错次数：" + errortime + "\r\n" + "\r\n");
                            }
                        }
                    }
                    cursor.moveToNext();
                }
            }
            String timescore;
            // Minutes use integer division. For example, 125000 ms gives "2".
            timescore = ""+elapsedMillis/1000/60;
            errorReport = "错题分析：\r\n\r\n" +errorReport;
            sampleReport = "本次考试得分：" + fnum.format(score)+"分(总分100)\r\n" +"正确"+ scorenum+"题。 错误"+erroritems+"题。\r\n";
            sampleReport = sampleReport+"用时："+ timescore +"分钟";
            // scores() starts the result screen with the two report strings just built.
            scores();
            cursor.close();
            }
        // Mode 5 reads the last row's title, toptic1 and toptic2 into dataSeed. It runs before
        // questionIds exists and touches no slot, so it is safe at that point in onCreate.
        if(mode == 5){  //取最后一道题，得到随机数依据
            if (cursor != null && !cursor.isClosed()) {
                if (cursor.moveToLast()) {
                    cursor.moveToLast();
                    dataSeed  = cursor.getString(1)+cursor.getString(2)+cursor.getString(3);
                    cursor.close();
                }
            }
        }
        } catch (ArrayIndexOutOfBoundsException e){
            System.out.print("out array");
        }
        // Cleared so that the user's own clicks are stored again.
        isRendering = false;
    }

    //changetpotics按钮功能函数
    public void changetoptics( int mode) {
        // Mode 1 moves forward from currentIndex and mode 2 moves back to previousIndex. Any other
        // value does nothing.
        if (mode == 1) ReadfromSQLite(database, currentIndex, mode);
        if (mode == 2) ReadfromSQLite(database, previousIndex, mode);
    }

    //ReadFromSQLite函数调用清除所有选项选择状态
    public void cls(){
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup1)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup2)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup3)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup4)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup5)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup6)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup7)).clearCheck();
        ((android.widget.RadioGroup)findViewById(R.id.radiogroup8)).clearCheck();

        ((TextView)findViewById(R.id.textView5)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView6)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView7)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView8)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView9)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView10)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView11)).setVisibility(View.INVISIBLE);
        ((TextView)findViewById(R.id.textView12)).setVisibility(View.INVISIBLE);

        ((RadioButton)findViewById(R.id.radioButton)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton1)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton2)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton3)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton4)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton5)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton6)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton7)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton8)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton9)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton10)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton11)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton12)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton13)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton14)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton15)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton16)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton17)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton18)).setVisibility(View.INVISIBLE);
        ((RadioButton)findViewById(R.id.radioButton19)).setVisibility(View.INVISIBLE);

        // Each checkbox is hidden and unchecked. Unchecking a checked box fires its listener,
        // which stores nothing because the caller has set isRendering.
        CheckBox checkBox;
        checkBox = findViewById(R.id.checkBox1);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox = findViewById(R.id.checkBox2);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox = findViewById(R.id.checkBox3);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox = findViewById(R.id.checkBox4);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);

        checkBox = findViewById(R.id.checkBox5);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox = findViewById(R.id.checkBox6);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox = findViewById(R.id.checkBox7);
        checkBox.setVisibility(android.view.View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox = findViewById(R.id.checkBox8);
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
    }


//endMessage函数
public void endMessage(String msg) {
    // The dialog cannot be dismissed with the back key. Its only button finishes the activity.
    AlertDialog.Builder alert=new AlertDialog.Builder(this,android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    alert.setMessage(msg);
    alert.setTitle("提示");
    alert.setCancelable(false);
    alert.setNeutralButton("确认",new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            finish();
        }
    });
    alert.show();
}

/**
 * Rebuilds a slot's whole multiple-choice answer from the current box states in A-to-D order, so
 * ticking checkBox1 and checkBox3 gives "AC" and no ticks gives "". The answer parameter is not
 * read.
 */
public String mulselectstring(String answer,int question){
    // While a page is being drawn, the restored checks return "" and nothing is recorded.
    if(isRendering) return "";
    String tempAnswer="";

    // question 1 reads checkBox1-4 into currentQuestion, and question 2 reads checkBox5-8 into
    // secondQuestion.
    if (question==1) {
        if (((CheckBox)findViewById(R.id.checkBox1)).isChecked()) tempAnswer="A";
        if (((CheckBox)findViewById(R.id.checkBox2)).isChecked()) tempAnswer=tempAnswer+"B";
        if (((CheckBox)findViewById(R.id.checkBox3)).isChecked()) tempAnswer=tempAnswer+"C";
        if (((CheckBox)findViewById(R.id.checkBox4)).isChecked()) tempAnswer=tempAnswer+"D";
        if(!isRendering)recordanswertoSQLiteDb (database,currentQuestion,tempAnswer);
    }

    if (question==2) {
        if (((CheckBox)findViewById(R.id.checkBox5)).isChecked()) tempAnswer="A";
        if (((CheckBox)findViewById(R.id.checkBox6)).isChecked()) tempAnswer=tempAnswer+"B";
        if (((CheckBox)findViewById(R.id.checkBox7)).isChecked()) tempAnswer=tempAnswer+"C";
        if (((CheckBox)findViewById(R.id.checkBox8)).isChecked()) tempAnswer=tempAnswer+"D";
        if(!isRendering)recordanswertoSQLiteDb (database,secondQuestion,tempAnswer);
    }
    return tempAnswer;
}

/**
 * canceloption 0 shows only an OK button that closes the dialog. 1 scores and adds a cancel
 * button, 2 finishes the activity, and 3 reloads page 1 with a cancel button that opens the
 * results. Callers in this file pass 0, 1 or 2.
 */
public void myMessage(String msg, final int canceloption) {
    AlertDialog.Builder alert=new AlertDialog.Builder(this,android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
    alert.setMessage(msg);
    alert.setTitle("提示");
    alert.setCancelable(false); //禁止点击返回
    alert.setNeutralButton("确认",new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Scoring passes index 1 only to satisfy the signature. Mode 3 uses it just for the
            // button visibility set at the top of ReadfromSQLite.
            if (canceloption == 1) ReadfromSQLite(database,1,3);
            if (canceloption== 2) finish();
            if (canceloption ==3) ReadfromSQLite(database,1,1);
        }
    });
    // A cancel button is added only when canceloption is above 0, so the unanswered-questions
    // warning offers OK alone.
    if (canceloption > 0)alert.setNegativeButton("取消",new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (canceloption == 3 ) scores();
        }
    });
    alert.show();
}

    //记录答案到答案数组
    public void recordanswertoSQLiteDb(SQLiteDatabase db,int currentIndex,String answer){
        // Writes only to the in-memory userAnswers array. The currentIndex parameter is the exam
        // question number and hides the page field of the same name.
        userAnswers[currentIndex] = answer;
    }


    //进入接收分数界面
    public void scores() {
        // The result screen receives the two reports under the extras "report" and "samplereport".
        Intent intent=new Intent(this, score.class);

        intent.putExtra("report", (String)errorReport);
        intent.putExtra("samplereport", (String)sampleReport);
        startActivity(intent);
    }

    //定义显示短消息。
    public void showtoast(String msg){
        // Shows a long toast centred on the screen.
        Toast toast=Toast.makeText(getApplicationContext(),msg,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.normalexam_layout);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        //指定界面中四个按钮组件
        Button button1=(Button)findViewById(R.id.button5);     //下一页按钮
        Button button2=(Button)findViewById(R.id.button7);     //返回按钮
        Button button3=(Button)findViewById(R.id.button6);     //交卷按钮
        Button button4=(Button)findViewById(R.id.button8);     //上一页按钮

        // Mode 1 reuses an existing copy of the bank larger than 50000 bytes instead of copying
        // the asset again.
        dbPath = GetdataPath(1);

        SQLiteOpenHelper dbhepler = new SQLitebase(getApplicationContext(), dbPath, null, 2);
        try {
            // A corrupt database file is logged here.
            database = dbhepler.getReadableDatabase();
        }catch (SQLiteDatabaseCorruptException er){
            Log.d("数据库错误", er.toString());
        }

        // The task fires at once and then every 1000 ms. examTimer is assigned a few lines later,
        // which is why tickTask checks it for null.
        Timer timer = new Timer();
        timer.schedule(tickTask,0,1000);   //每秒执行一次计时任务

        examTimer = (Chronometer) this.findViewById(R.id.timer);  //取得计时器
        // The base is now, so the Chronometer and tickTask both count from zero.
        examTimer.setBase(SystemClock.elapsedRealtime());   //开始计时
        examTimer.start();
        // Both page indexes start at question 1, so the first page and the first step back both
        // point there.
        currentIndex=1;
        previousIndex=1;

        //随机种子取得
        SharedPreferences preferences = this.getSharedPreferences("NetWorkType", 0);
        String seed = preferences.getString("Type", "");
        if (!seed.equals("")) savedSeed = seed;

        //检查数据库中是否有题目数据
        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4","toptic5","answer"}, null, null, null, null, null);
        // With no rows, the asset is copied again with mode 2 and a notice is shown. The activity
        // then finishes before any page is built.
        if (!cursor.moveToFirst()){
            Log.d("测试游标指针", "初游标没有数据");
            dbPath = GetdataPath(2);
            endMessage("没有查询到测试题数据，请重新打开公务员法新手题");
            finish();
            return;
        }

        //数据种子DataSeed获取，ReadFromSqlite()管理；
        ReadfromSQLite(database,currentIndex,5);

        // questionIds must exist before the mode-1 render below, which reads it for every row.
        Randomize_list(); //生成随机抽题表

        // The first page is drawn before any listener is registered, so it triggers no recording.
        // Its index of 1 keeps it out of the restore code that uses group_temo and group_temo2,
        // which are still unassigned.
        ReadfromSQLite(database,currentIndex,1);  //取第1道题显示
        //up按钮函数
        View.OnClickListener listen2=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changetoptics(2);        //显示上一页
            }
        };

        //exit按钮函数
        View.OnClickListener exitListen=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Option 2 means that pressing OK ends the exam without scoring.
                myMessage("考试未结束前，返回主菜单会强制终止考试，将不会记分，确认要返回？",2);
            }
        };

        //Down按钮函数
        View.OnClickListener listen1=new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                changetoptics(1);  //显示下一页
            }
        };

        //交卷按钮函数
        View.OnClickListener submit=new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Missing answers get an OK-only warning (option 0). Otherwise a confirmation with
                // option 1 starts scoring.
                String message =Checkanynone();
                if(message != "") myMessage(message + "题没有选择，请返回重新答题！" , 0);
                else  myMessage("确认现在交卷吗？", 1);
            }
        };

        button2.setOnClickListener(exitListen);
        button3.setOnClickListener(submit);
        button1.setOnClickListener(listen1);
        button4.setOnClickListener(listen2);

        CheckBox checkbox1=(CheckBox)this.findViewById(R.id.checkBox1);
        // Each box in slot 1 rebuilds the complete slot answer on every change, whether it was
        // checked or unchecked, so the stored string always matches all four boxes.
        checkbox1.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer1 = mulselectstring("",1);
                else answer1 = mulselectstring("",1);
            }
        });
        CheckBox checkbox2=(CheckBox)this.findViewById(R.id.checkBox2);
        checkbox2.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer1 = mulselectstring("",1);
                else answer1 = mulselectstring("",1);
            }
        });
        CheckBox checkbox3=(CheckBox)this.findViewById(R.id.checkBox3);
        checkbox3.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer1 = mulselectstring("",1);
                else answer1 = mulselectstring("",1);
            }
        });
        CheckBox checkbox4=(CheckBox)this.findViewById(R.id.checkBox4);
        checkbox4.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer1 = mulselectstring("",1);
                else answer1 = mulselectstring("",1);
            }
        });

        // checkBox5-8 rebuild slot 2's answer in the same way, storing it under secondQuestion.
        CheckBox checkbox5=(CheckBox)this.findViewById(R.id.checkBox5);
        checkbox5.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer2 = mulselectstring("",2);
                else answer2 = mulselectstring("",2);
            }
        });
        CheckBox checkbox6=(CheckBox)this.findViewById(R.id.checkBox6);
        checkbox6.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer2 = mulselectstring("",2);
                else answer2 = mulselectstring("",2);
            }
        });
        CheckBox checkbox7=(CheckBox)this.findViewById(R.id.checkBox7);
        checkbox7.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer2 = mulselectstring("",2);
                else answer2 = mulselectstring("",2);
            }
        });
        CheckBox checkbox8=(CheckBox)this.findViewById(R.id.checkBox8);
        checkbox8.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) answer2 = mulselectstring("",2);
                else answer2 = mulselectstring("A",2);
            }
        });


        // These groups are assigned only after the first render. The restore paths that use them
        // run only on later pages.
        group_temo = (android.widget.RadioGroup) findViewById(R.id.radiogroup1);
        group_temo2 = (android.widget.RadioGroup) findViewById(R.id.radiogroup2);
        group_temo3 = (android.widget.RadioGroup) findViewById(R.id.radiogroup3);

        group_temo4 = (android.widget.RadioGroup) findViewById(R.id.radiogroup4);
        group_temo5 = (android.widget.RadioGroup) findViewById(R.id.radiogroup5);
        group_temo6 = (android.widget.RadioGroup) findViewById(R.id.radiogroup6);

        group_temo7 = (android.widget.RadioGroup) findViewById(R.id.radiogroup7);
        group_temo8 = (android.widget.RadioGroup) findViewById(R.id.radiogroup8);
        //為RadioGroup容器添加一個checkListener()事件
        group_temo.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // The checked button id is mapped to a letter for slot 1. clearCheck reports -1, which
            // matches no case and leaves answer1 unchanged, and isRendering prevents that call
            // from being recorded.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton = (android.widget.RadioButton) group_temo.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton1:
                        answer1="A";
                        break;
                    case R.id.radioButton5:
                        answer1="B";
                        break;
                    case R.id.radioButton6:
                        answer1="C";
                        break;
                    case R.id.radioButton7:
                        answer1="D";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,currentQuestion,answer1);
            }
        });
        group_temo2.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 2's four-choice group, recorded under secondQuestion.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo2.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton8:
                        answer2="A";
                        break;
                    case R.id.radioButton9:
                        answer2="B";
                        break;
                    case R.id.radioButton10:
                        answer2="C";
                        break;
                    case R.id.radioButton11:
                        answer2="D";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,secondQuestion,answer2);
            }
        });
        group_temo3.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 1's T/F pair (radioButton and radioButton2), recorded under currentQuestion
            // like slot 1's other widgets.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo3.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton:
                        answer3="T";
                        break;
                    case R.id.radioButton2:
                        answer3="F";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,currentQuestion,answer3);
            }
        });

        group_temo4.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 2's T/F pair (radioButton3 and radioButton4), recorded under secondQuestion.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo4.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton3:
                        answer4="T";
                        break;
                    case R.id.radioButton4:
                        answer4="F";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,secondQuestion,answer4);
            }
        });
        group_temo5.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 3's T/F pair, recorded under thirdQuestion, which is set only on pages past 60.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo5.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton12:
                        answer5="T";
                        break;
                    case R.id.radioButton13:
                        answer5="F";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,thirdQuestion,answer5);
            }
        });
        group_temo6.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 4's T/F pair, recorded under fourthQuestion.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo6.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton14:
                        answer6="T";
                        break;
                    case R.id.radioButton15:
                        answer6="F";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,fourthQuestion,answer6);
            }
        });
        group_temo7.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 5's T/F pair, recorded under fifthQuestion.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo7.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton16:
                        answer7="T";
                        break;
                    case R.id.radioButton17:
                        answer7="F";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,fifthQuestion,answer7);
            }
        });
        group_temo8.setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            // Slot 6's T/F pair, recorded under sixthQuestion.
            public void onCheckedChanged(android.widget.RadioGroup group, int checkID) {
                checkRadioButton=(android.widget.RadioButton)group_temo8.findViewById(checkID);

                switch(checkID){
                    case R.id.radioButton18:
                        answer8="T";
                        break;
                    case R.id.radioButton19:
                        answer8="F";
                        break;
                }
                if(!isRendering)recordanswertoSQLiteDb (database,sixthQuestion,answer8);
            }
        });
    }

}

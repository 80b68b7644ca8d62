/*
 * Runs a timed 130-question exam from a SQLite question bank copied out of the app assets, showing
 * it page by page and then grading it. onCreate opens the database and reads a check string from
 * the last row with ReadfromSQLite mode 5. It then draws the question order with Randomize_list
 * and shows the first page; the navigation buttons call changetoptics, which re-enters
 * ReadfromSQLite with the stored page starts. Widget listeners write each choice into userAnswer,
 * but only while loading is false, so redrawing a page does not overwrite answers. Submitting runs
 * ReadfromSQLite mode 3, which scores userAnswer against the answer column, updates a per-question
 * miss counter in the table and starts the score activity, while a Timer thread ends the exam
 * through a Handler after 50 minutes.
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
 * A page holds up to six question slots. Slots 1 and 2 can show a single-choice, multiple-choice
 * or true/false question, and slots 3 to 6 are used only for true/false questions past number 80.
 * The questionNo fields tell the listeners which question number each slot currently holds.
 */
public class Advancedexam extends Activity {
    /**
     * Holds the radio button most recently checked, either by a group listener or while
     * ReadfromSQLite restores a saved answer; nothing in this class reads it back.
     */
    private RadioButton checkRadioButton;
    /**
     * The listeners in onCreate bind group_temo and group_temo2 to the A-D choices of slots 1 and
     * 2, group_temo3 and group_temo4 to true/false in slots 1 and 2, and group_temo5 to
     * group_temo8 to true/false in slots 3 to 6.
     */
    private RadioGroup group_temo, group_temo2, group_temo3, group_temo4, group_temo5, group_temo6,group_temo7,group_temo8;

    int questionOrder[]; //乱序后的题目集合，下标为题号，值为数据库中的题目编号
    int tempIndex1 = 0;
    int tempIndex2 = 0;

    /**
     * ReadfromSQLite sets this before calling cls and clears it at its end, because clearCheck,
     * setChecked and unchecking boxes all fire the listeners, which would otherwise write blanks
     * or restored values back into userAnswer.
     */
    boolean loading = false; //页面加载期间为true，此时不记录答案

    /**
     * Opened read-only through the helper in onCreate and passed to every ReadfromSQLite call;
     * grading also writes the miss counter through it with execSQL.
     */
    SQLiteDatabase database;
    /**
     * Shared by GetRandomseedFromData and ReadfromSQLite. Each of them replaces it with a fresh
     * query over the whole topic_table, so its position is only meaningful inside the call that
     * set it.
     */
    Cursor cursor;

    /**
     * Only grading mode 3 adds to this: 0.5 per correct single choice, 2.0 per correct multiple
     * choice and 0.6 per correct true/false.
     */
    float score = 0;
    String report = "";//错题记录，记录当前次数的答错题回显
    /**
     * Loaded in onCreate from the "Type" key of the "NetWorkType" preferences and left empty if
     * nothing is stored. Randomize_list and ReadfromSQLite compare it with a string built from the
     * last table row.
     */
    String networkType = "";
    /**
     * Filled by ReadfromSQLite mode 5 with the last row's title plus its first two options. Every
     * later ReadfromSQLite call compares it with networkType before drawing or grading.
     */
    String lastTopicKey = "";

    /**
     * Written by the timer thread on each tick as milliseconds since the Chronometer base. Grading
     * turns it into whole minutes.
     */
    long elapsedTime = 0; //已用时间
    Chronometer timer;

    int currentIndex1 = 0;//下一页的起始题号
    int currentIndex2 = 0;//上一页的起始题号
    String sampleReport = "";
    /**
     * Indexed by question number 1 to 130 (index 0 is unused). Null means the question was never
     * touched, and a multiple-choice entry is the checked letters in A-D order, such as "AC".
     */
    String[] userAnswer = new String[500];//用户的答案
    /**
     * ReadfromSQLite sets each of these as it fills the slot, and the listeners store answers at
     * these numbers. A slot's listener therefore writes to the question currently drawn there, and
     * slots 3 to 6 keep stale numbers on choice pages.
     */
    int questionNo1 = 0;//当前页各位置上显示的题号
    int questionNo2 = 0;
    int questionNo3 = 0;
    int questionNo4 = 0;
    int questionNo5 = 0;
    int questionNo6 = 0;
    /**
     * Last answer string built for slot 1 and slot 2 by the radio-group and checkbox listeners,
     * before it is copied into userAnswer.
     */
    String multiAnswer1;
    String multiAnswer2;
    /**
     * Last "T" or "F" picked in each of the six true/false slots. Each listener overwrites its own
     * field and then stores it for the matching questionNo.
     */
    String judgeAnswer1;
    String judgeAnswer2;
    String judgeAnswer3;
    String judgeAnswer4;
    String judgeAnswer5;
    String judgeAnswer6;

    int questionNO1=0;
    int questionNO2=0;


    /**
     * Shows a centred long toast with the given text.
     */
    public void showtoast(String StrContent)
    {
        Toast toast = Toast.makeText(getApplicationContext(),StrContent, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * Returns the on-device path of publicexam.pak and copies the bundled asset over it when
     * needed. With updateflag 1, a file larger than 50000 bytes that already exists is kept. Any
     * other flag always recopies, which onCreate uses with 2 when the table turns out to be empty.
     */
    public String GetdataPath(int updateflag){
        String path ="";
        try {
            path=this.getDatabasePath("publicexam.pak").getPath();
            if(updateflag==1){
                File m_file=new File(path);
                if(m_file.exists()&&(m_file.length()>50000)){
                    return path;
                }
            }
            // The asset is copied in 1024-byte chunks. read returns -1 at the end of the stream,
            // which ends the loop.
            InputStream myInput = this.getAssets().open("Pak/publicexam.pak");
            path =this.getDatabasePath("publicexam.pak").getPath();
            FileOutputStream myOutput = new FileOutputStream(path);
            byte[] buffer = new byte[1024];
            int length;
            while((length = myInput.read(buffer))>0){
                myOutput.write(buffer, 0, length);
            }
            myOutput.flush();
            myOutput.close();
            myInput.close();
            return path;
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Runs a full query, moves to the last row and returns its title followed by its first two
     * options (columns 1, 2 and 3). moveToLast fails on an empty table, and onCreate reaches this
     * only after confirming the table has a first row. It replaces the shared cursor field.
     */
    public String GetRandomseedFromData(){
        String temp;
        cursor=database.query("topic_table",new String[]{"toptic_index","title","toptic1","toptic2","toptic3","toptic4","toptic5","answer"},null,null,null,null,null);
        cursor.moveToLast();
        temp=cursor.getString(1)+cursor.getString(2)+cursor.getString(3);
        return temp;
    }

    /**
     * Builds a 180-slot order using set draws plus swaps. Slots 1-60 come from 1-80, 61-80 from
     * 81-135 and 81-130 from 136-223, while slot 0 and slots above 130 stay 0.
     */
    public void Randomize(){
        Random random = new Random();
        Set<Integer> numberSet = new HashSet<>(); //不重复的随机编号集合
        questionOrder = new int[180];

        //第1-60题：从编号1-80中抽取
        while (numberSet.size() < 60) {
            numberSet.add(random.nextInt(80) + 1);
        }
        int pos = 1;
        // Copies the set into slots 1..60 in the set's iteration order. The pos==61 check stops
        // the copy if the set holds more than sixty values.
        for (Integer number : numberSet) {
            if (pos == 61) {
                break;
            }
            questionOrder[pos] = number;
            pos++;
        }
        // Swaps slot i with a random slot in 0..i. Slot 0 holds 0, so a draw of 0 fails the
        // non-zero test and leaves both slots as they were.
        for (int i = 60; i > 0; i--) {
            int swapIndex = random.nextInt(i + 1);
            int temp = questionOrder[i];
            if (questionOrder[swapIndex] != 0) {
                questionOrder[i] = questionOrder[swapIndex];
                questionOrder[swapIndex] = temp;
            }
        }

        //第61-80题：从编号81-135中抽取
        numberSet.clear();
        while (numberSet.size() < 20) {
            // nextInt(55) gives 0..54, so the twenty distinct values fall in 81..135.
            numberSet.add(random.nextInt(55) + 81);
        }
        pos = 61;
        for (Integer number : numberSet) {
            if (pos == 81) {
                break;
            }
            questionOrder[pos] = number;
            pos++;
        }
        for (int i = 80; i > 61; i--) {
            // The partner index is 62..81. Slot 81 is still 0 at this point, so a draw of 81
            // leaves the pair unswapped.
            int swapIndex = random.nextInt(20) + 61 + 1;
            int temp = questionOrder[i];
            if (questionOrder[swapIndex] != 0) {
                questionOrder[i] = questionOrder[swapIndex];
                questionOrder[swapIndex] = temp;
            }
        }

        //第81-130题：从编号136-223中抽取
        numberSet.clear();
        while (numberSet.size() < 50) {
            // nextInt(88) gives 0..87, so the fifty distinct values fall in 136..223.
            numberSet.add(random.nextInt(88) + 136);
        }
        pos = 81;
        for (Integer number : numberSet) {
            if (pos == 131) {
                break;
            }
            questionOrder[pos] = number;
            pos++;
        }
        for (int i = 130; i > 81; i--) {
            // The partner index is 82..131. Slot 131 is always 0, so a draw of 131 leaves the pair
            // unswapped.
            int swapIndex = random.nextInt(50) + 81 + 1;
            int temp = questionOrder[i];
            if (questionOrder[swapIndex] != 0) {
                questionOrder[i] = questionOrder[swapIndex];
                questionOrder[swapIndex] = temp;
            }
        }
    }

    /**
     * Produces the question order that the exam uses by shuffling each section's full range of row
     * numbers. Because each list holds every number exactly once, the draws within a section are
     * distinct. When the stored networkType differs from the last-row string, each section is
     * instead filled with the row number 5.
     */
    public void Randomize_list(){

        // The length of 150 covers slot 130 plus the reads up to mindex+5 that ReadfromSQLite
        // makes, whose largest index is 129+5 = 134.
        questionOrder = new int[150];//题目的序号即数据库中的编号，均从1开始
        List<Integer> deletList = new ArrayList<>(); //随机数集合对象
        // Computed once, before the section loops, and used for all three sections.
        boolean keyMatches = networkType.equals(GetRandomseedFromData());

        //第1-60题：从编号1-80中抽取
        for (int i = 1; i <= 80; i++) {
            deletList.add(i);
        }
        Collections.shuffle(deletList);                         //打乱顺序，且不会重复
        // Slots 1..60 take positions 1..60 of the shuffled 80-entry list.
        for (int i = 1; i <61; i++) {
            questionOrder[i] =deletList.get(i);
       }

        // On a mismatch every slot in this section is overwritten with 5, so each of these
        // positions maps to the same table row.
        if(!keyMatches){
            for(int i=1;i<61;i++){
                questionOrder[i]=5;
            }
        }
        //第61-80题：从编号81-135中抽取
        deletList.clear();
        // Fills the list with the 55 row numbers 81..135, and slots 61..80 then take positions
        // 0..19 of its shuffled order.
        for (int i = 81; i < 136; i++) {
            deletList.add(i);
        }
        Collections.shuffle(deletList);
        for (int i = 61,j=0; i <81; i++,j++) {
            questionOrder[i] =deletList.get(j);
        }

        if(!keyMatches){
            for(int i=61;i<81;i++){
                questionOrder[i]=5;
            }
        }
        //第81-130题：从编号136-223中抽取
        deletList.clear();
        // Fills the list with the 88 row numbers 136..223, and slots 81..130 then take positions
        // 1..50 of its shuffled order.
        for (int i = 136; i < 224; i++) {
            deletList.add(i);
        }
        Collections.shuffle(deletList);
        for (int i = 81,j=1; i <131; i++,j++) {
            questionOrder[i] =deletList.get(j);
        }

        if(!keyMatches){
            for(int i=81;i<131;i++){
                questionOrder[i]=5;
            }
        }
    }
    /**
     * Resets every slot widget: it clears the eight radio groups, hides the eight title views and
     * the twenty radio buttons, and hides and unchecks the eight checkboxes. Callers must set
     * loading first, because these calls fire the answer listeners.
     */
    public void cls(){
        ((RadioGroup)findViewById(R.id.radiogroup1)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup2)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup3)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup4)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup5)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup6)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup7)).clearCheck();
        ((RadioGroup)findViewById(R.id.radiogroup8)).clearCheck();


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

        // Unchecking fires each checkbox listener, which calls mulselectstring. That method
        // returns "" without recording while loading is true.
        CheckBox checkBox1=((CheckBox)findViewById(R.id.checkBox1));
        checkBox1.setVisibility(View.INVISIBLE);
        checkBox1.setChecked(false);
        CheckBox checkBox2=((CheckBox)findViewById(R.id.checkBox2));
        checkBox2.setVisibility(View.INVISIBLE);
        checkBox2.setChecked(false);
        CheckBox checkBox3=((CheckBox)findViewById(R.id.checkBox3));
        checkBox3.setVisibility(View.INVISIBLE);
        checkBox3.setChecked(false);
        CheckBox checkBox4=((CheckBox)findViewById(R.id.checkBox4));
        checkBox4.setVisibility(View.INVISIBLE);
        checkBox4.setChecked(false);

        CheckBox checkBox5=((CheckBox)findViewById(R.id.checkBox5));
        checkBox5.setVisibility(View.INVISIBLE);
        checkBox5.setChecked(false);
        CheckBox checkBox6=((CheckBox)findViewById(R.id.checkBox6));
        checkBox6.setVisibility(View.INVISIBLE);
        checkBox6.setChecked(false);
        CheckBox checkBox7=((CheckBox)findViewById(R.id.checkBox7));
        checkBox7.setVisibility(View.INVISIBLE);
        checkBox7.setChecked(false);
        CheckBox checkBox8=((CheckBox)findViewById(R.id.checkBox8));
        checkBox8.setVisibility(View.INVISIBLE);
        checkBox8.setChecked(false);
    }

    /**
     * Draws or grades depending on swflag. Mode 1 shows the page starting at mindex going forward,
     * mode 2 does the same going backward, mode 3 grades the whole exam and mode 5 records the
     * last-row check string. Each call starts by re-querying all rows and updating the navigation
     * buttons.
     */
    public void ReadfromSQLite(SQLiteDatabase db,int mindex,int swflag){
        String TOptions1; //选项A B C D的值读取
        String TOptions2;
        String TOptions3;
        String TOptions4;

        // The column positions used below follow this projection: 0 row number, 1 title, 2 to 5
        // options A to D, 6 the toptic5 miss counter, and 7 the correct answer.
        cursor=db.query("topic_table",new String[]{"toptic_index","title","toptic1","toptic2","toptic3","toptic4","toptic5","answer"},null,null,null,null,null);//
        cursor.getCount();

        // The last true/false page starts at 129 (81, 87, … 123, 129), so any page start of 127 or
        // more disables the forward button.
        if(mindex>=127){
            ((Button)findViewById(R.id.button5)).setEnabled(false);
        }
        else{
            ((Button)findViewById(R.id.button5)).setVisibility(View.VISIBLE);
            ((Button)findViewById(R.id.button5)).setEnabled(true);
        }
        // The previous-page button appears only when the page starts after question 1.
        if(mindex>1){
            ((Button)findViewById(R.id.button8)).setVisibility(View.VISIBLE);
        }
        else{
            ((Button)findViewById(R.id.button8)).setVisibility(View.INVISIBLE);
            cursor.moveToFirst();
        }

        // Raised before cls so that the listener calls fired by clearing and restoring widgets are
        // ignored.
        loading=true;
        cls();
        boolean keyMatches = networkType.equals(lastTopicKey);

        try {

        // When the check strings differ, any mode other than 5 becomes 9. No branch handles 9, so
        // the page stays cleared and no grading happens.
        if (!keyMatches&&swflag!=5){
            swflag=9;
        }

        // Walks every row once. Each row number is compared against the order entries for slots
        // mindex..mindex+5, so one pass can fill all of the page's slots regardless of the table's
        // row order.
        if(swflag==1){//向后翻页：显示从mindex开始的题目
            cursor.moveToFirst();
            int ofsetFlag=0;
            while (!cursor.isAfterLast()) {
                int index = cursor.getInt(0);
                // Slot 1. The answer column decides the layout: one letter other than T or F means
                // single choice, longer means multiple choice, and T or F means true/false.
                if (index == questionOrder[mindex]) {
                        String totalAnswer =cursor.getString(7);
                        questionNo1 = mindex; //备份到外面的全局变量中去
                        // In forward mode saved answers are restored only past question 1, unlike
                        // the backward branch, which restores whenever an answer exists.
                        if (mindex>1 && userAnswer[mindex]!=null){
                            // The restored radio button is checked and then hidden. The option
                            // block below makes it visible again when its option text is set.
                            if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F" ) ){
                                switch (userAnswer[mindex]){
                                    case "A":
                                        checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton1));
                                        checkRadioButton.setChecked(true);
                                        checkRadioButton.setVisibility(View.INVISIBLE);
                                        break;
                                    case "B":
                                        checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton5));
                                        checkRadioButton.setChecked(true);
                                        checkRadioButton.setVisibility(View.INVISIBLE);
                                        break;
                                    case "C":
                                        checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton6));
                                        checkRadioButton.setChecked(true);
                                        checkRadioButton.setVisibility(View.INVISIBLE);
                                        break;
                                    case "D":
                                        checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton7));
                                        checkRadioButton.setChecked(true);
                                        checkRadioButton.setVisibility(View.INVISIBLE);
                                        break;
                                }
                            }
                            // Each letter present in the saved answer checks its box. For example,
                            // "BD" checks checkBox2 and checkBox4.
                            if(totalAnswer.length()>1){
                                CheckBox checkbox;
                                if(userAnswer[mindex].indexOf("A")>-1){
                                    checkbox=(CheckBox)findViewById(R.id.checkBox1);
                                    checkbox.setVisibility(View.VISIBLE);
                                    checkbox.setChecked(true);
                                }
                                if(userAnswer[mindex].indexOf("B")>-1){
                                    checkbox=(CheckBox)findViewById(R.id.checkBox2);
                                    checkbox.setVisibility(View.VISIBLE);
                                    checkbox.setChecked(true);
                                }
                                if(userAnswer[mindex].indexOf("C")>-1){
                                    checkbox=(CheckBox)findViewById(R.id.checkBox3);
                                    checkbox.setVisibility(View.VISIBLE);
                                    checkbox.setChecked(true);
                                }
                                if(userAnswer[mindex].indexOf("D")>-1){
                                    checkbox=(CheckBox)findViewById(R.id.checkBox4);
                                    checkbox.setVisibility(View.VISIBLE);
                                    checkbox.setChecked(true);
                                }
                            }
                            if(userAnswer[mindex].equals("T")){
                                RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                            if(userAnswer[mindex].equals("F")){
                                RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton2));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                        }

                        // Titles are prefixed with the exam position rather than the row number.
                        // For example, position 5 shows as "5-" followed by the title.
                        if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F")){
                            String title = cursor.getString(1);
                            TextView tv;
                            if(title!=""){
                                tv=(TextView)findViewById(R.id.textView5);
                                tv.setText(mindex + "-"+title);
                                tv.setVisibility(View.VISIBLE);
                            }

                            ((TextView)findViewById(R.id.textView2)).setText("一、单项选择题");

                            // Options A to D go to radioButton1, 5, 6 and 7, which are the buttons
                            // that the group_temo listener maps to "A" to "D".
                            TOptions1 = cursor.getString(2);
                            if(TOptions1!=""){
                                RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton1));
                                radioButton.setText(TOptions1);
                                radioButton.setVisibility(View.VISIBLE);
                            }
                            TOptions2 = cursor.getString(3);
                            if(TOptions2!=""){
                                RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton5));
                                radioButton.setText(TOptions2);
                                radioButton.setVisibility(View.VISIBLE);
                            }

                            TOptions3 = cursor.getString(4);
                            if(TOptions3!=""){
                                RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton6));
                                radioButton.setText(TOptions3);
                                radioButton.setVisibility(View.VISIBLE);
                            }

                            TOptions4 = cursor.getString(5);
                            if(TOptions4!=""){
                                RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton7));
                                radioButton.setText(TOptions4);
                                radioButton.setVisibility(View.VISIBLE);
                            }
                        }

                        // Multiple-choice options use checkBox1 to checkBox4, and the slot-1
                        // checkbox listeners rebuild the letters from these same four boxes.
                        if(totalAnswer.length()>1){
                            ((TextView)findViewById(R.id.textView2)).setText("二、多项选择题");

                            String title = cursor.getString(1);
                            TextView tv;
                            if(title!=""){
                                tv=(TextView)findViewById(R.id.textView5);
                                tv.setText(mindex + "-"+title);
                                tv.setVisibility(View.VISIBLE);
                            }
                            TOptions1 = cursor.getString(2);
                            CheckBox checkbox;
                            if(TOptions1!=""){
                                    checkbox=(CheckBox)findViewById(R.id.checkBox1);
                                    checkbox.setText(TOptions1);
                                    checkbox.setVisibility(View.VISIBLE);
                            }
                            TOptions2 = cursor.getString(3);
                            if(TOptions2!=""){
                                 checkbox=(CheckBox)findViewById(R.id.checkBox2);
                                 checkbox.setText(TOptions2);
                                 checkbox.setVisibility(View.VISIBLE);
                            }
                            TOptions3 = cursor.getString(4);
                            if(TOptions3!=""){
                                checkbox=(CheckBox)findViewById(R.id.checkBox3);
                                checkbox.setText(TOptions3);
                                checkbox.setVisibility(View.VISIBLE);
                            }
                            TOptions4 = cursor.getString(5);
                            if(TOptions4!=""){
                                checkbox=(CheckBox)findViewById(R.id.checkBox4);
                                checkbox.setText(TOptions4);
                                checkbox.setVisibility(View.VISIBLE);
                            }
                        }

                        // A true/false question in slot 1 uses textView9 with radioButton and
                        // radioButton2 (group_temo3).
                        if(totalAnswer.equals("T") || totalAnswer.equals("F")){
                            ((TextView)findViewById(R.id.textView2)).setText("三、判断题");
                            String title = cursor.getString(1);
                            TextView tv;
                            if(title!=""){
                                tv=(TextView)findViewById(R.id.textView9);
                                tv.setVisibility(View.VISIBLE);
                                tv.setText(mindex + "-"+title);
                            }
                            RadioButton radio=((RadioButton)findViewById(R.id.radioButton));
                            radio.setVisibility(View.VISIBLE);
                            radio=((RadioButton)findViewById(R.id.radioButton2));
                            radio.setVisibility(View.VISIBLE);
                        }
                        // Counts the slots filled, which becomes the size of this page and so the
                        // step for currentIndex1.
                        ofsetFlag++;
                }

                // Slot 2 repeats slot 1's logic with the second set of widgets: textView6,
                // radioButton8 to 11, checkBox5 to 8, and the true/false pair radioButton3 and
                // radioButton4.
                if(index==questionOrder[mindex+1]) {
                    questionNo2 = mindex + 1;
                    String totalAnswer =cursor.getString(7);
                    if (mindex>1 && userAnswer[mindex+1]!=null){

                        if(totalAnswer.length()>1){
                            CheckBox checkbox;
                            if(userAnswer[mindex+1].indexOf("A")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox5);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(userAnswer[mindex+1].indexOf("B")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox6);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(userAnswer[mindex+1].indexOf("C")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox7);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(userAnswer[mindex+1].indexOf("D")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox8);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                        }
                        if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F" ) ){
                            switch (userAnswer[mindex+1]){
                                case "A":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton8));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "B":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton9));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "C":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton10));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "D":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton11));
                                    checkRadioButton.setChecked(true);
                                    break;
                            }
                        }
                        if(userAnswer[mindex+1].equals("T")){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton3));
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton.setChecked(true);
                        }
                        if(userAnswer[mindex+1].equals("F")){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton4));
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton.setChecked(true);
                        }
                    }
                    // totalAnswer is read again from the same column, so the layout tests see the
                    // same value as above.
                    if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F")){
                        totalAnswer =cursor.getString(7);
                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView6);
                            tv.setText(mindex+1 + "-"+title);
                            tv.setVisibility(View.VISIBLE);
                        }

                        TOptions1 = cursor.getString(2);
                        if(TOptions1!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton8));
                            radioButton.setText(TOptions1);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions2 = cursor.getString(3);
                        if(TOptions2!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton9));
                            radioButton.setText(TOptions2);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions3 = cursor.getString(4);
                        if(TOptions3!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton10));
                            radioButton.setText(TOptions3);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions4 = cursor.getString(5);
                        if(TOptions4!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton11));
                            radioButton.setText(TOptions4);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                    }
                    if(totalAnswer.length()>1){
                        totalAnswer =cursor.getString(7);

                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView6);
                            tv.setText(mindex+1 + "-"+title);
                            tv.setVisibility(View.VISIBLE);
                        }
                        TOptions1 = cursor.getString(2);
                        CheckBox checkbox;
                         if(TOptions1!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox5);
                            checkbox.setText(TOptions1);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions2 = cursor.getString(3);
                        if(TOptions2!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox6);
                            checkbox.setText(TOptions2);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions3 = cursor.getString(4);
                        if(TOptions3!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox7);
                            checkbox.setText(TOptions3);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions4 = cursor.getString(5);
                        if(TOptions4!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox8);
                            checkbox.setText(TOptions4);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                    }
                    // A true/false question in slot 2 uses textView7 with radioButton3 and
                    // radioButton4 (group_temo4).
                    if(totalAnswer.equals("T") || totalAnswer.equals("F")){
                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView7);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex+1 + "-"+title);
                        }
                        RadioButton radio=((RadioButton)findViewById(R.id.radioButton3));
                        radio.setVisibility(View.VISIBLE);
                        radio=((RadioButton)findViewById(R.id.radioButton4));
                        radio.setVisibility(View.VISIBLE);
                    }
                    ofsetFlag++;
                }

                // Slots 3 to 6 are filled only when the page starts past 80, and only for T/F
                // rows. Choice pages therefore hold two questions and true/false pages up to six.
                // At mindex 79 the second slot is 80, and these checks stay off.
                if(index==questionOrder[mindex+2]&&mindex>80) {
                    questionNo3 = mindex + 2;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+2];

                    if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                        TextView tv;
                            tv = (TextView) findViewById(R.id.textView8);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex + 2 + "-" + cursor.getString(1));
                            RadioButton radio = ((RadioButton) findViewById(R.id.radioButton12));
                            radio.setVisibility(View.VISIBLE);
                            radio = ((RadioButton) findViewById(R.id.radioButton13));
                            radio.setVisibility(View.VISIBLE);
                        ofsetFlag++;
                        // These slots restore a saved T or F whenever one exists, with no test on
                        // the page start.
                        if (answer != null) {
                            if (answer.equals("T")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton12));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                               }
                            if (answer.equals("F")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton13));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                        }
                    }
                }
                if(index==questionOrder[mindex+3]&&mindex>80) {
                    questionNo4 = mindex + 3;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+3];

                    if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                        TextView tv;
                        tv = (TextView) findViewById(R.id.textView10);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(mindex + 3 + "-" + cursor.getString(1));
                        RadioButton radio = ((RadioButton) findViewById(R.id.radioButton14));
                        radio.setVisibility(View.VISIBLE);
                        radio = ((RadioButton) findViewById(R.id.radioButton15));
                        radio.setVisibility(View.VISIBLE);
                        ofsetFlag++;
                        if (answer != null) {
                            if (answer.equals("T")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton14));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                            if (answer.equals("F")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton15));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                        }
                    }
                }
                if(index==questionOrder[mindex+4]&&mindex>80) {
                    questionNo5 = mindex + 4;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+4];

                    if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                        TextView tv;
                        tv = (TextView) findViewById(R.id.textView11);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(mindex + 4 + "-" + cursor.getString(1));
                        RadioButton radio = ((RadioButton) findViewById(R.id.radioButton16));
                        radio.setVisibility(View.VISIBLE);
                        radio = ((RadioButton) findViewById(R.id.radioButton17));
                        radio.setVisibility(View.VISIBLE);
                        ofsetFlag++;
                        if (answer != null) {
                            if (answer.equals("T")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton16));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                            if (answer.equals("F")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton17));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                        }
                    }
                    }
                if(index==questionOrder[mindex+5]&&mindex>80) {
                    questionNo6 = mindex + 5;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+5];

                    if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                        TextView tv;
                        tv = (TextView) findViewById(R.id.textView12);
                        tv.setVisibility(View.VISIBLE);
                        tv.setText(mindex + 5 + "-" + cursor.getString(1));
                        RadioButton radio = ((RadioButton) findViewById(R.id.radioButton18));
                        radio.setVisibility(View.VISIBLE);
                        radio = ((RadioButton) findViewById(R.id.radioButton19));
                        radio.setVisibility(View.VISIBLE);
                        ofsetFlag++;
                        if (answer != null) {
                            if (answer.equals("T")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton18));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                            if (answer.equals("F")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton19));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                        }
                    }
                }

                // Advancing past the last row ends the scan, so a row that matches none of the six
                // order entries is simply skipped.
                cursor.moveToNext();
            }

            // At 129 only positions 129 and 130 exist, so the count would be 2. It is forced to 6,
            // which moves currentIndex1 from 129 to 135 and makes the previous-page start 129 - 6
            // = 123.
            if(mindex==129){
                ofsetFlag=6;
            }
                // For example, at startup currentIndex1 is 1 and page 1 fills two slots, so it
                // becomes 3. On the page at 81, six slots are filled, taking it from 81 to 87.
                currentIndex1 += ofsetFlag;
            // The previous start is the current start minus this page's size, with two fixed
            // cases. The page before 81 is the two-question page 79 to 80, so 81 uses 2, giving
            // 79. A start no larger than the count, such as 1 or 2, gives 1.
            if (mindex > ofsetFlag)
            {
                int temp;
                if(mindex==129){
                    temp=6;
                }
                else if (mindex==81){
                    temp=2;
                }
                else{
                    temp=ofsetFlag;
                }

                currentIndex2=mindex - temp;
            }
            else {
                currentIndex2 = 1;
            }
            cursor.close();
        }


        // Backward mode fills the same slots with the same widgets as mode 1. It restores any
        // saved answer, including on page 1, and then recomputes both page starts.
        if(swflag==2){//向前翻页：显示从mindex开始的题目
            cursor.moveToFirst();
            int ofsetFlag=0;
            while (!cursor.isAfterLast()){
                int index = cursor.getInt(0);
                if(index==questionOrder[mindex]){
                    questionNo1=mindex;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex];

                    if (answer != null){
                        if(totalAnswer.length()>1){
                            CheckBox checkbox;
                            if(answer.indexOf("A")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox1);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(answer.indexOf("B")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox2);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(answer.indexOf("C")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox3);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(answer.indexOf("D")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox4);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                        }
                        if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F" ) ){
                            switch (answer){
                                case "A":
                                    checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton1));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "B":
                                   checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton5));
                                    checkRadioButton.setChecked(true);
                                break;
                                case "C":
                                    checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton6));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "D":
                                    checkRadioButton=((RadioButton)group_temo.findViewById(R.id.radioButton7));
                                    checkRadioButton.setChecked(true);
                                    break;
                            }
                        }
                        if(answer.equals("T")){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton));
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton.setChecked(true);
                        }
                        if(answer.equals("F")){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton2));
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton.setChecked(true);
                        }
                    }
                    // Option A is read once here and shared by the single-choice and
                    // multiple-choice blocks below.
                    TOptions1 = cursor.getString(2);

                    if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F")){
                        ((TextView)findViewById(R.id.textView2)).setText("一、单项选择题");

                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView5);
                            tv.setText(mindex + "-"+title);
                            tv.setVisibility(View.VISIBLE);
                        }

                        if(TOptions1!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton1));
                            radioButton.setText(TOptions1);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions2 = cursor.getString(3);
                        if(TOptions2!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton5));
                            radioButton.setText(TOptions2);
                            radioButton.setVisibility(View.VISIBLE);
                        }

                        TOptions3 = cursor.getString(4);
                        if(TOptions3!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton6));
                            radioButton.setText(TOptions3);
                            radioButton.setVisibility(View.VISIBLE);
                        }

                        TOptions4 = cursor.getString(5);
                        if(TOptions4!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton7));
                            radioButton.setText(TOptions4);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                    }

                    if(totalAnswer.length()>1){
                        ((TextView)findViewById(R.id.textView2)).setText("二、多项选择题");

                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView5);
                            tv.setText(mindex + "-"+title);
                            tv.setVisibility(View.VISIBLE);
                        }
                        CheckBox checkbox;
                        if(TOptions1!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox1);
                            checkbox.setText(TOptions1);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions2 = cursor.getString(3);
                        if(TOptions2!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox2);
                            checkbox.setText(TOptions2);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions3 = cursor.getString(4);
                        if(TOptions3!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox3);
                            checkbox.setText(TOptions3);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions4 = cursor.getString(5);
                        if(TOptions4!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox4);
                            checkbox.setText(TOptions4);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                    }

                    if(totalAnswer.equals("T") || totalAnswer.equals("F")){
                        ((TextView)findViewById(R.id.textView2)).setText("三、判断题");

                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView9);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex + "-"+title);
                        }
                        RadioButton radio=((RadioButton)findViewById(R.id.radioButton));
                        radio.setVisibility(View.VISIBLE);
                        radio=((RadioButton)findViewById(R.id.radioButton2));
                        radio.setVisibility(View.VISIBLE);
                    }
                 ofsetFlag++;
                }

                // Slot 2 in backward mode, with the same widget set and layout tests as in forward
                // mode.
                if(index==questionOrder[mindex+1]) {
                    String totalAnswer =cursor.getString(7);
                    questionNo2 = mindex + 1;
                    String answer = userAnswer[mindex+1];
                    if (answer != null){
                        if(totalAnswer.length()>1){
                            CheckBox checkbox;
                            if(answer.indexOf("A")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox5);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(answer.indexOf("B")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox6);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(answer.indexOf("C")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox7);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                            if(answer.indexOf("D")>-1){
                                checkbox=(CheckBox)findViewById(R.id.checkBox8);
                                checkbox.setVisibility(View.VISIBLE);
                                checkbox.setChecked(true);
                            }
                        }
                        if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F" ) ){
                            switch (answer){
                                case "A":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton8));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "B":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton9));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "C":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton10));
                                    checkRadioButton.setChecked(true);
                                    break;
                                case "D":
                                    checkRadioButton=((RadioButton)group_temo2.findViewById(R.id.radioButton11));
                                    checkRadioButton.setChecked(true);
                                    break;
                            }
                        }
                        if(answer.equals("T")){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton3));
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton.setChecked(true);
                        }
                        if(answer.equals("F")){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton4));
                            radioButton.setVisibility(View.VISIBLE);
                            radioButton.setChecked(true);
                        }
                    }
                    totalAnswer =cursor.getString(7);
                    if(totalAnswer.length()==1 && !totalAnswer.equals("T") && !totalAnswer.equals("F")){
                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView6);
                            tv.setText(mindex+1 + "-"+title);
                            tv.setVisibility(View.VISIBLE);
                        }

                        TOptions1 = cursor.getString(2);
                        if(TOptions1!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton8));
                            radioButton.setText(TOptions1);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions2 = cursor.getString(3);
                        if(TOptions2!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton9));
                            radioButton.setText(TOptions2);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions3 = cursor.getString(4);
                        if(TOptions3!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton10));
                            radioButton.setText(TOptions3);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                        TOptions4 = cursor.getString(5);
                        if(TOptions4!=""){
                            RadioButton radioButton=((RadioButton)findViewById(R.id.radioButton11));
                            radioButton.setText(TOptions4);
                            radioButton.setVisibility(View.VISIBLE);
                        }
                    }

                    totalAnswer =cursor.getString(7);
                    if(totalAnswer.length()>1){
                        String title = cursor.getString(1);
                            TextView tv;
                            if(title!=""){
                             tv=(TextView)findViewById(R.id.textView6);
                             tv.setText(mindex+1 + "-"+title);
                             tv.setVisibility(View.VISIBLE);
                        }
                        CheckBox checkbox;
                        TOptions1 = cursor.getString(2);
                        if(TOptions1!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox5);
                            checkbox.setText(TOptions1);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions2 = cursor.getString(3);
                        if(TOptions2!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox6);
                            checkbox.setText(TOptions2);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions3 = cursor.getString(4);
                        if(TOptions3!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox7);
                            checkbox.setText(TOptions3);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                        TOptions4 = cursor.getString(5);
                        if(TOptions4!=""){
                            checkbox=(CheckBox)findViewById(R.id.checkBox8);
                            checkbox.setText(TOptions4);
                            checkbox.setVisibility(View.VISIBLE);
                        }
                    }

                    // A true/false question in slot 2 also sets the section header here, which the
                    // forward branch does not do for slot 2.
                    if(totalAnswer.equals("T") || totalAnswer.equals("F")){
                        ((TextView)findViewById(R.id.textView2)).setText("三、判断题");

                        String title = cursor.getString(1);
                        TextView tv;
                        if(title!=""){
                            tv=(TextView)findViewById(R.id.textView7);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex+1 + "-"+title);
                        }
                        RadioButton radio=((RadioButton)findViewById(R.id.radioButton3));
                        radio.setVisibility(View.VISIBLE);
                        radio=((RadioButton)findViewById(R.id.radioButton4));
                        radio.setVisibility(View.VISIBLE);
                    }
                    ofsetFlag++;
                }

                // Slots 3 to 6 behave as in forward mode: true/false rows only, and only on pages
                // past 80.
                if(index==questionOrder[mindex+2]&&mindex>80) {
                    questionNo3 = mindex + 2;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+2];

                    if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                            TextView tv;
                            tv = (TextView) findViewById(R.id.textView8);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex + 2 + "-" + cursor.getString(1));
                            RadioButton radio = ((RadioButton) findViewById(R.id.radioButton12));
                            radio.setVisibility(View.VISIBLE);
                            radio = ((RadioButton) findViewById(R.id.radioButton13));
                            radio.setVisibility(View.VISIBLE);
                        ofsetFlag++;
                        if (answer != null) {
                            if (answer.equals("T")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton12));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                            if (answer.equals("F")) {
                                RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton13));
                                radioButton.setVisibility(View.VISIBLE);
                                radioButton.setChecked(true);
                            }
                        }
                    }
                }
                if(index==questionOrder[mindex+3]&&mindex>80) {
                    questionNo4 = mindex + 3;
                    String totalAnswer =cursor.getString(7);
                    String answer =  userAnswer[mindex+3];
                        if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                            TextView tv;
                            tv = (TextView) findViewById(R.id.textView10);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex + 3 + "-" + cursor.getString(1));
                            RadioButton radio = ((RadioButton) findViewById(R.id.radioButton14));
                            radio.setVisibility(View.VISIBLE);
                            radio = ((RadioButton) findViewById(R.id.radioButton15));
                            radio.setVisibility(View.VISIBLE);
                            ofsetFlag++;
                            if (answer != null) {
                                if (answer.equals("T")) {
                                    RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton14));
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                                if (answer.equals("F")) {
                                    RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton15));
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                            }
                        }
                }
                if(index==questionOrder[mindex+4]&&mindex>80) {
                    questionNo5 = mindex + 4;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+4];
                        if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                            TextView tv;
                            tv = (TextView) findViewById(R.id.textView11);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex + 4 + "-" + cursor.getString(1));
                            RadioButton radio = ((RadioButton) findViewById(R.id.radioButton16));
                            radio.setVisibility(View.VISIBLE);
                            radio = ((RadioButton) findViewById(R.id.radioButton17));
                            radio.setVisibility(View.VISIBLE);
                            ofsetFlag++;
                            if (answer != null) {
                                if (answer.equals("T")) {
                                    RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton16));
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                                if (answer.equals("F")) {
                                    RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton17));
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                            }
                        }
                }
                if(index==questionOrder[mindex+5]&&mindex>80) {
                    questionNo6 = mindex + 5;
                    String totalAnswer =cursor.getString(7);
                    String answer = userAnswer[mindex+5];

                        if (totalAnswer.equals("T") || totalAnswer.equals("F")) {
                            TextView tv;
                            tv = (TextView) findViewById(R.id.textView12);
                            tv.setVisibility(View.VISIBLE);
                            tv.setText(mindex + 5 + "-" + cursor.getString(1));
                            RadioButton radio = ((RadioButton) findViewById(R.id.radioButton18));
                            radio.setVisibility(View.VISIBLE);
                            radio = ((RadioButton) findViewById(R.id.radioButton19));
                            radio.setVisibility(View.VISIBLE);
                            ofsetFlag++;
                            if (answer != null) {
                                if (answer.equals("T")) {
                                    RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton18));
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);
                                }
                                if (answer.equals("F")) {
                                    RadioButton radioButton = ((RadioButton) findViewById(R.id.radioButton19));
                                    radioButton.setVisibility(View.VISIBLE);
                                    radioButton.setChecked(true);

                                }
                            }
                        }
                }
                cursor.moveToNext();
            }

            // Going back from the page at 81: currentIndex2 is 79, so this shows 79 to 80, and
            // currentIndex1 drops from 87 by 6 to 81. The next forward press then reopens the
            // true/false page at 81.
            if(mindex==79){
                currentIndex1-=6;
            }
            else{
                // For other pages the forward start drops by this page's size. For example, going
                // back to the page at 3 takes currentIndex1 from 7 to 5, so forward returns to 5.
                currentIndex1-=ofsetFlag;
            }

            // Same previous-start rule as in forward mode. For example, the page at 3 gives 3 - 2
            // = 1.
            if (mindex > ofsetFlag)
            {
                int temp;
                if(mindex==129){
                    temp=6;
                }
                else if (mindex==81){
                    temp=2;
                }
                else{
                    temp=ofsetFlag;
                }

                currentIndex2=mindex - temp;
            }
            else {
                currentIndex2 = 1;
            }
            cursor.close();

        }

        if(swflag==3){//交卷：评分并生成错题报告
            DecimalFormat fnum = new DecimalFormat("#.#");
            // Rounds half up to one decimal place, so float error in the 0.6 steps does not show.
            fnum.setRoundingMode(RoundingMode.HALF_UP);
            int rightCount=0;
            int wrongCount=0;
            int forflag=0;  //单项选择题标题是否已写入
            int forflag2=0; //多项选择题标题是否已写入
            int forflag3=0; //判断题标题是否已写入
                // For each exam position 1..130 the whole table is scanned again to find its row,
                // so grading reads the table 130 times.
                for(int x=1; x<131;x++){
                    cursor.moveToFirst();
                    while(!cursor.isAfterLast()) {
                        int index = cursor.getInt(0);
                        if (index == questionOrder[x]) {
                            String answer = cursor.getString(7);
                            String Topttic = cursor.getString(1);
                            TOptions1 = cursor.getString(2);
                            TOptions2 = cursor.getString(3);
                            TOptions3 = cursor.getString(4);
                            TOptions4 = cursor.getString(5);
                            String reginstr="";
                            // An unanswered question counts as "", which fails the comparison
                            // against any non-empty stored answer.
                            if(userAnswer[x]!=null)reginstr=userAnswer[x];

                            // A wrong or missing answer adds one to the miss counter read from
                            // column 6 and writes it back to toptic5 for that row.
                            if (!answer.equals(reginstr)) {
                                int forget = cursor.getInt(6) + 1;
                                db.execSQL("update topic_table set toptic5=? where toptic_index=?",new Object[]{forget,index});

                                // T and F are turned into √ and × only for the report text, after
                                // the comparison has already been made.
                                if(answer.equals("T"))
                                    answer="√";
                                if(answer.equals("F"))
                                    answer="×";
                                if(reginstr.equals("T"))
                                    reginstr="√";
                                if(reginstr.equals("F"))
                                    reginstr="×";

                                // Each section header is appended once, before the first wrong
                                // answer of that type, because its flag stays set afterwards.
                                if((answer.length()==1) && (!answer.equals("√"))&&(!answer.equals("×")) && forflag==0){
                                    report+="---单项选择题---"+"\r\n";
                                    forflag=1;
                                }
                                if(answer.length()>1 && forflag2==0){
                                    report+="---多项选择题---"+"\r\n";
                                    forflag2=1;
                                }
                                String wrongItem;
                                // Choice questions list all four options in the report, while
                                // true/false questions list only the title, the two answers and
                                // the miss count.
                                if(!answer.equals("√") && !answer.equals("×")){
                                    wrongItem = x + "-" + Topttic + "\r\n" + TOptions1 + "\r\n" + TOptions2 + "\r\n" + TOptions3 + "\r\n" + TOptions4 + "\r\n" +
                                            "你的答案：" + reginstr + " " +"正确答案："+ answer + "\r\n" + "答错次数：" + forget + "\r\n\r\n";
                                }
                                else{
                                    if(forflag3==0){
                                        report+="---判断题---"+"\r\n";
                                        forflag3=1;
                                    }
                                    wrongItem = x + "-" + Topttic + "\r\n" +"你的答案："+ reginstr + " 正确答案："+ answer+"\r\n答错次数："+forget + "\r\n\r\n";
                                }
                                report+=wrongItem;
                                wrongCount++;
                            } else {
                                // Full marks add up to 100: 60 × 0.5 + 20 × 2.0 + 50 × 0.6 = 30 +
                                // 40 + 30.
                                rightCount++;
                                if(answer.length()==1 && !answer.equals("T") && !answer.equals("F")){
                                    score=(float)(score+0.5);
                                }
                                if(answer.length()>1){
                                    score+=2.0F;
                                }
                                if(answer.equals("T")){
                                    score=(float)(score+0.6);
                                }
                                if(answer.equals("F")){
                                    score=(float)(score+0.6);
                                }
                                // A correct answer lowers the stored miss counter by one, but
                                // never below 0.
                                int forgetflag = cursor.getInt(6);
                                if(forgetflag>0){
                                    forgetflag--;
                                    db.execSQL("update topic_table set toptic5=? where toptic_index=?",new Object[]{forgetflag,index});
                                }
                            }
                        }
                        cursor.moveToNext();
                    }
                }

            // The heading is prepended only after all questions are processed, so it sits above
            // the section blocks.
            report="错题分析：\r\n\r\n"+report;
            // Integer division truncates the time. For example, 2,999,999 ms gives 2999 s and then
            // 49 minutes.
            sampleReport ="本次考试得分："+fnum.format(score)+"分(总分100)\r\n正确"+rightCount+"题。 错误"+wrongCount+"题。\r\n用时：" + elapsedTime/1000/60 +"分钟";
            // The score activity is started before this cursor is closed, and it receives report
            // and sampleReport as extras.
            scores();
            cursor.close();
        }


            if (swflag==5){//记录题库最后一题的校验串
                // Reads the title and the first two options of the last row, which are the same
                // three columns GetRandomseedFromData uses. onCreate runs this mode first, because
                // the modes that draw or grade compare against lastTopicKey.
                if (cursor != null && !cursor.isClosed()) {
                    if(cursor.moveToLast()){
                        cursor.moveToLast();
                        lastTopicKey=cursor.getString(1) + cursor.getString(2)+ cursor.getString(3);
                    }
                }
                cursor.close();
            }

        } catch (ArrayIndexOutOfBoundsException ex){
            // An out-of-range order index only prints a message. Execution falls through, so
            // loading is still reset below.
            System.out.print("out array");
        }
        // Re-enables answer recording once the page is fully drawn.
        loading=false;
    }

    /**
     * Rebuilds a multiple-choice answer from the four checkboxes of slot 1 or slot 2 in A-D order
     * and stores it for that slot's question. For example, boxes 1 and 3 checked give "AC". The
     * method returns "" and stores nothing while a page is loading.
     */
    public String mulselectstring(String selectitem,int item){
        if(loading)return "";

        String stringbuf="";
        if(item==1){
            if(((CheckBox)findViewById(R.id.checkBox1)).isChecked())
                stringbuf+="A";
            if(((CheckBox)findViewById(R.id.checkBox2)).isChecked())
                stringbuf+="B";
            if(((CheckBox)findViewById(R.id.checkBox3)).isChecked())
                stringbuf+="C";
            if(((CheckBox)findViewById(R.id.checkBox4)).isChecked())
                stringbuf+="D";

            if(!loading)recordanswertoSQLiteDb(database,questionNo1,stringbuf);
        }
        if(item==2){
            if(((CheckBox)findViewById(R.id.checkBox5)).isChecked())
                stringbuf+="A";
            if(((CheckBox)findViewById(R.id.checkBox6)).isChecked())
                stringbuf+="B";
            if(((CheckBox)findViewById(R.id.checkBox7)).isChecked())
                stringbuf+="C";
            if(((CheckBox)findViewById(R.id.checkBox8)).isChecked())
                stringbuf+="D";

            if(!loading)recordanswertoSQLiteDb(database,questionNo2,stringbuf);
        }

        return stringbuf;
    }

    /**
     * Keeps the answer only in memory at userAnswer[mindex]. Grading mode 3 reads it from there.
     */
    public void recordanswertoSQLiteDb(SQLiteDatabase db,int mindex,String answer){
        userAnswer[mindex] = answer;
    }

    /**
     * Lists every position from 1 to 130 whose answer is null or "", each followed by "、". For
     * example, 3 and 17 unanswered give "3、17、". The result is empty only when all 130 have
     * answers.
     */
    public String Checkanynone(){
        String forgotIndex="";
        int x=1;
        for(x=1; x<131;x++){
            if(userAnswer[x]!=null){
                if(userAnswer[x]==""){
                    forgotIndex=forgotIndex+(x+"、");
                }
            }
            else{
                forgotIndex=forgotIndex+(x+"、");
            }
        }
        return forgotIndex;
    }

    /**
     * Flag 1 moves forward from currentIndex1 and flag 2 moves back from currentIndex2. Both
     * values are updated by the ReadfromSQLite call itself.
     */
    public void changetoptics(int tflag) {
        if (tflag == 1) {
            ReadfromSQLite(database, currentIndex1, tflag);
        }
        if (tflag == 2) {
            ReadfromSQLite(database, currentIndex2, tflag);
        }
    }

    /**
     * Opens the score activity, passing the wrong-answer report and the summary line built in
     * grading.
     */
    public void scores() {
        Intent intent = new Intent(Advancedexam.this,score.class);
        intent.putExtra("report",report);//答错题
        intent.putExtra("samplereport",sampleReport); //得分等统计信息
        startActivity(intent);
    }

    /**
     * This handler is created while the activity is constructed on the main thread, so
     * handleMessage runs there. That lets the timer thread's message stop the Chronometer and show
     * a dialog.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {

            // 处理消息
    timer.stop();
            // The timeout path only shows this dialog. Confirming it finishes the activity without
            // grading.
            endMessage("考试时间已到！");
            super.handleMessage(msg);
        }
    };

    /**
     * Shows a dialog that cannot be dismissed with back, and whose only button finishes the
     * activity.
     */
    public void endMessage(String strmessage){
        AlertDialog.Builder abuilder = new AlertDialog.Builder(Advancedexam.this,5);
        abuilder.setMessage(strmessage);
        abuilder.setTitle("提示");
        abuilder.setCancelable(false);//禁止点击back返回

        abuilder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Advancedexam.this.finish();
            }
        });
        abuilder.show();

    }


    /**
     * Shows a non-cancelable dialog. On confirm, nextpage 1 grades the exam, 2 finishes the
     * activity and 3 redraws from question 1. With nextpage 0 the confirm button just closes the
     * dialog.
     */
    public void myMessage( String strmessage,int nextpage){
        AlertDialog.Builder abuilder = new AlertDialog.Builder(Advancedexam.this,5);
        abuilder.setMessage(strmessage);
        abuilder.setTitle("提示");
        abuilder.setCancelable(false);//禁止点击back返回
        abuilder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (nextpage==1){
                    ReadfromSQLite(database, 1,3);
                }
                if(nextpage==2){
                    Advancedexam.this.finish();
                }
                if (nextpage==3) {
                    ReadfromSQLite(database, 1,1);
                }
            }
        });
        // A cancel button is added only for positive codes. It does something only for code 3,
        // where it opens the score screen.
        if(nextpage>0) {
            abuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                if (nextpage==3){
                    scores();
                }
                }
            });
        }
        abuilder.show();
    }

    /**
     * Static, so the count is shared by every instance of this activity. The timer thread raises
     * it once per second.
     */
    static int tickCount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        setContentView(R.layout.normalexam_layout);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏展示

    // button5 (held in buttonScores) moves forward, button8 (held in nextpage) moves back, button6
    // submits and button7 exits.
    final Button buttonExit=(Button)findViewById(R.id.button7);
    final Button buttonScores=(Button)findViewById(R.id.button5);
    final Button buttonSave=(Button)findViewById(R.id.button6);
    final Button nextpage=(Button)findViewById(R.id.button8);

    final  TextView textview3=(TextView)findViewById(R.id.textView3);
    textview3.setText("难度题:130题,考试时间:50分钟,已用时：");

    SQLiteOpenHelper myHelper;
    String path ;
    // Passing 1 keeps an existing database file larger than 50000 bytes instead of recopying the
    // asset.
    path = GetdataPath(1);
    myHelper=new SQLitebase(this.getApplicationContext(),path,null,2);

    try{
        database=myHelper.getReadableDatabase();
    }catch (SQLiteDatabaseCorruptException ex){
        Log.d("", ex.toString());
    }

        // An empty stored value leaves networkType as "".
        SharedPreferences sharedpreference = getSharedPreferences("NetWorkType", MODE_PRIVATE);
        String thistime = sharedpreference.getString("Type","");
        if(!thistime.equals("")){
            networkType=thistime;
        }
        //开始定时器
        Timer ticker = new Timer();
        // The task runs on the Timer's own thread every 1000 ms, starting immediately. It can run
        // before timer is assigned below, which is why it checks for null.
        ticker.schedule(tickerTask, 0,1000);

         timer = (Chronometer) findViewById(R.id.timer);
        // Resetting the base to now makes both the on-screen clock and the task's elapsed time
        // start at zero.
        timer.setBase(SystemClock.elapsedRealtime());  //重设计时器
        timer.start();

    // Both page starts begin at question 1. The first forward draw below then moves currentIndex1
    // to 3.
    currentIndex1=1;
    currentIndex2=1;

    cursor=database.query("topic_table",new String[]{"toptic_index","title","toptic1","toptic2","toptic3","toptic4","toptic5","answer"},null,null,null,null,null);//
    // An empty table triggers a fresh copy of the asset, a dialog asking the user to reopen the
    // exam, and an immediate finish.
    if(!cursor.moveToFirst()){
        Log.d("测试游标指针","初游标没有数据");
        GetdataPath(2);
        endMessage("没有查询到测试题数据，请重新打开公务员法难度题");
        this.finish();
        return;
    }
    // The order matters. Mode 5 fills lastTopicKey without touching questionOrder, Randomize_list
    // then builds questionOrder, and only then can mode 1 draw the first page.
    ReadfromSQLite(database,currentIndex1,5);
    Randomize_list(); //题目乱序产生器
    ReadfromSQLite(database,currentIndex1,1);

    // Previous page.
    View.OnClickListener listener1 = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            changetoptics(2);
        }
    };

    // Exit asks for confirmation with code 2, which finishes without grading.
    View.OnClickListener listener2 = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            myMessage("考试未结束前，返回主菜单会强制终止考试，将不会记分，确认要返回？",2);
        }
    };

    // Submit first lists any unanswered positions with code 0, which only closes the dialog. Once
    // all are answered, it asks for confirmation with code 1, which grades.
    View.OnClickListener listener4 = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            String id=Checkanynone();
            if(id!=""){
                myMessage(id+"题没有选择，请返回重新答题！",0);
            }
            else {
                myMessage("确认现在交卷吗？", 1);
            }
            }
    };

    View.OnClickListener listener3 = new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            changetoptics(1);
        }
    };

    buttonExit.setOnClickListener(listener2);
    buttonSave.setOnClickListener(listener4);
    buttonScores.setOnClickListener(listener3);
    nextpage.setOnClickListener(listener1);

    ((CheckBox)findViewById(R.id.checkBox1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Both branches make the same call, so every check or uncheck rebuilds the slot-1
            // answer from all four boxes.
            if (isChecked!=false){
                multiAnswer1=mulselectstring("",1);}
            else{
                multiAnswer1=mulselectstring("",1);
            }
            }
    });

        ((CheckBox)findViewById(R.id.checkBox2)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked!=false){
                    multiAnswer1=mulselectstring("",1);}
                else {multiAnswer1=mulselectstring("",1);}
            }
        });

        ((CheckBox)findViewById(R.id.checkBox3)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked!=false){
                    multiAnswer1=mulselectstring("",1);}
                else {multiAnswer1=mulselectstring("",1);}
            }
        });

        ((CheckBox)findViewById(R.id.checkBox4)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked != false) {
                    multiAnswer1=mulselectstring("",1);
                } else {
                    multiAnswer1=mulselectstring("",1);
                }
            }
        });
        ((CheckBox)findViewById(R.id.checkBox5)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked!=false){
                    multiAnswer2=mulselectstring("",2);}
                else {multiAnswer2=mulselectstring("",2);}
            }
        });
        ((CheckBox)findViewById(R.id.checkBox6)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked!=false){
                    multiAnswer2=mulselectstring("",2);}
                else {multiAnswer2=mulselectstring("",2);}
            }
        });
        ((CheckBox)findViewById(R.id.checkBox7)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked!=false){
                    multiAnswer2=mulselectstring("",2);}
                else {multiAnswer2=mulselectstring("",2);}
            }
        });
        ((CheckBox)findViewById(R.id.checkBox8)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked!=false){
                    multiAnswer2=mulselectstring("",2);}
                else{multiAnswer2=mulselectstring("A",2);}
            }
        });
        // The groups must be looked up here because the restore code in ReadfromSQLite and the
        // listeners below use these fields.
        group_temo = (RadioGroup) findViewById(R.id.radiogroup1);
        group_temo2 = (RadioGroup) findViewById(R.id.radiogroup2);
        group_temo3 = (RadioGroup) findViewById(R.id.radiogroup3);
        group_temo4 = (RadioGroup) findViewById(R.id.radiogroup4);
        group_temo5 = (RadioGroup) findViewById(R.id.radiogroup5);
        group_temo6 = (RadioGroup) findViewById(R.id.radiogroup6);
        group_temo7 = (RadioGroup) findViewById(R.id.radiogroup7);
        group_temo8 = (RadioGroup) findViewById(R.id.radiogroup8);

        group_temo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //得到相应按钮的监听
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // When clearCheck runs, checkedId is -1 and matches no case, so multiAnswer1 keeps
                // its old value. It is not stored, because loading is true at that moment.
                RadioButton radiobutton = (RadioButton) group_temo
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton1:
                        multiAnswer1 = "A";
                        break;
                    case R.id.radioButton5:
                        multiAnswer1 = "B";
                        break;
                    case R.id.radioButton6:
                        multiAnswer1 = "C";
                        break;
                    case R.id.radioButton7:
                        multiAnswer1 = "D";
                        break;
                }

                // The slot-1 single choice is stored under the question number ReadfromSQLite last
                // drew in slot 1.
                if(!loading)recordanswertoSQLiteDb(database,questionNo1,multiAnswer1);
            }
        });

        group_temo2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //得到相应按钮的监听
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo2
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton8:
                        multiAnswer2 = "A";
                        break;
                    case R.id.radioButton9:
                        multiAnswer2 = "B";
                        break;
                    case R.id.radioButton10:
                        multiAnswer2 = "C";
                        break;
                    case R.id.radioButton11:
                        multiAnswer2 = "D";
                        break;
                }

                if(!loading)recordanswertoSQLiteDb(database,questionNo2,multiAnswer2);
            }
        });

        // True/false in slot 1 also stores under questionNo1, because slot 1 shows either a choice
        // question or a true/false question.
        group_temo3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //判断题1
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo3
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton:
                        judgeAnswer1 = "T";
                        break;
                    case R.id.radioButton2:
                        judgeAnswer1 = "F";
                        break;
                }
                if(!loading)recordanswertoSQLiteDb(database,questionNo1,judgeAnswer1);
            }
        });

        group_temo4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //判断题2
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo4
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton3:
                        judgeAnswer2 = "T";
                        break;
                    case R.id.radioButton4:
                        judgeAnswer2 = "F";
                        break;
                }
                if(!loading)recordanswertoSQLiteDb(database,questionNo2,judgeAnswer2);
            }
        });

        // Slots 3 to 6 store under questionNo3 to questionNo6, which are set only when a
        // true/false page past 80 fills those slots.
        group_temo5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //判断题3
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo5
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton12:
                        judgeAnswer3 = "T";
                        break;
                    case R.id.radioButton13:
                        judgeAnswer3 = "F";
                        break;
                }
                if(!loading)recordanswertoSQLiteDb(database,questionNo3,judgeAnswer3);
            }
        });

        group_temo6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //判断题4
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo6
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton14:
                        judgeAnswer4 = "T";
                        break;
                    case R.id.radioButton15:
                        judgeAnswer4 = "F";
                        break;
                }
                if(!loading)recordanswertoSQLiteDb(database,questionNo4,judgeAnswer4);
            }
        });


        group_temo7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //判断题5
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo7
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton16:
                        judgeAnswer5 = "T";
                        break;
                    case R.id.radioButton17:
                        judgeAnswer5 = "F";
                        break;
                }
                if(!loading)recordanswertoSQLiteDb(database,questionNo5,judgeAnswer5);
            }
        });


        group_temo8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //判断题6
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radiobutton = (RadioButton) group_temo8
                        .findViewById(checkedId);
                checkRadioButton = radiobutton;
                switch (checkedId) {
                    case R.id.radioButton18:
                        judgeAnswer6 = "T";
                        break;
                    case R.id.radioButton19:
                        judgeAnswer6 = "F";
                        break;
                }
                if(!loading)recordanswertoSQLiteDb(database,questionNo6,judgeAnswer6);
            }
        });
 }


    /**
     * Runs on the Timer thread. It measures elapsed time from the Chronometer base and hands the
     * end of the exam to messageHandler once 50 minutes have passed.
     */
    TimerTask tickerTask = new TimerTask() {
            long elapsed=0;
        @Override
        public void run() {
            tickCount=tickCount + 1;//Timer每秒嘀嗒一次
            if(timer!=null){
            // Both values come from SystemClock.elapsedRealtime, so the difference is the
            // milliseconds since the base was reset in onCreate.
            elapsed=SystemClock.elapsedRealtime()-timer.getBase();
            elapsedTime= elapsed;
            }
            // 3,000,000 ms is 50 × 60 × 1000. elapsed stays 0 until timer is set, so an early tick
            // cannot end the exam.
            if(elapsed> 3000000L){//超过50分钟
            // Cancelling stops later runs, so the timeout message is posted only once.
            tickerTask.cancel();//关闭定时器
            messageHandler.sendMessage(messageHandler.obtainMessage());//界面操作须在UI线程执行，交给Handler处理
            }
        }
    };
}

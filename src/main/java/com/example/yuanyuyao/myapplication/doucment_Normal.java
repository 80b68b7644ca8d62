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
 * One instance holds the whole exam in fields: the drawn ids, the answers by position, the page
 * cursors and the score all live here. Only the per-question wrong-answer counts, which grading
 * writes back to topic_table, outlast the activity.
 */
public class doucment_Normal extends Activity {
    /**
     * The eight radio groups fetched in onCreate. Groups 1 and 2 hold the four single-choice
     * buttons of the upper and lower slot, groups 3 and 4 the true/false pairs of those same
     * slots, and groups 5 to 8 the true/false pairs of slots 3 to 6, as the listeners' id mappings
     * show.
     */
    private RadioGroup group_temo,group_temo2,group_temo3,group_temo4,group_temo5,group_temo6,group_temo7,group_temo8;
    private RadioButton checkRadioButton;
    /**
     * Shared cursor over topic_table. GetRandomseedFromData, ReadfromSQLite and onCreate each
     * replace it with a fresh query, so after calling any of them a caller cannot expect it to
     * still point at an earlier result or position.
     */
    Cursor cursor;
    /**
     * Last answer chosen in each slot by the listeners: choiceAnswerA/B for the choice questions
     * of slots 1 and 2, judgeAnswerA to F for the true/false pairs of slots 1 to 6. A cleared
     * group reports no matching id, so these keep their previous value.
     */
    String choiceAnswerA, choiceAnswerB,judgeAnswerA,judgeAnswerB,judgeAnswerC,judgeAnswerD,judgeAnswerE,judgeAnswerF;
    Chronometer chronometer;
    /**
     * Incremented once per elapsedTask run; being static, it is one counter shared by every
     * instance of this activity in the process.
     */
    static int tickCount;
    /**
     * Maps exam position to question id. Randomize_list fills positions 1 to 100 and slot 0 stays
     * 0. With 120 entries, the page loader's lookups up to index + 5 (at most 102 on the last
     * page, which starts at 97) stay in bounds; entries past 100 hold 0.
     */
    int[] questionIds;
    int pendingIndex = 0, pendingCount = 0;

    /**
     * True while ReadfromSQLite is changing widgets. The check-change listeners and
     * mulselectstring test it, so clearing the page and re-checking saved choices does not write
     * anything back into userAnswers.
     */
    boolean isLoadingQuestion = false;
    /**
     * networkType is the string read from the NetWorkType preferences. lastSeed is the seed mode 5
     * reads from the table's last row. score collects points during grading. elapsedMillis is
     * written each second by elapsedTask and read when the summary line is built.
     */
    float score=0;String networkType="";String lastSeed="";long elapsedMillis=0;
    /**
     * Start positions used by the paging buttons: questionCursorA is where the next page begins
     * and questionCursorB where the previous one begins. Modes 1 and 2 recompute both at the end
     * of each page load.
     */
    int questionCursorA=0, questionCursorB=0;
    /**
     * Answers by exam position, 1 to 100: a letter A to D, a letter string in A to D order such as
     * AC, or T/F. null means the position was never touched. 500 entries is far more than any slot
     * index can reach.
     */
    String[] userAnswers = new String[500];String analysisReport="";String sampleSummary="";
    /**
     * Positions shown in slots 1 to 6 of the current page, set when a row matches during loading.
     * The listeners store answers at these positions, so each must be set before the user can
     * click its slot's widgets.
     */
    int  currentIndex = 0, secondIndex = 0, thirdIndex = 0, fourthIndex = 0, fifthIndex = 0, sixthIndex = 0, reservedC = 0, reservedD = 0;
    SQLiteDatabase database;
    /**
     * Returns the unanswered positions among 1 to 100, each followed by 、, for example 3、57、 when
     * only those two are missing. An empty result means every position has an answer.
     */
    public String  Checkanynone(){
        //找出未作答的题号
        String timeout_result ="";
        // Position 0 of userAnswers is never filled, so the scan covers 1 to 100, the size of one
        // exam.
        for (int i=1;i<101;++i){
            if(userAnswers[i]!=null){
                // An empty string counts as unanswered. mulselectstring stores its literal empty
                // string when all four boxes of a multiple-choice slot are cleared, and string
                // literals are interned, so that value is this same object.
                if( userAnswers[i]==""){
                    String sIndex=""+i;
                    timeout_result=timeout_result+sIndex+"、";
                }
            }
            else {
                String sIndex=""+i;
                timeout_result=timeout_result+sIndex+"、";
            }

        }
        return timeout_result;
    }
    /**
     * Builds the question-bank seed by joining the title, toptic1 and toptic2 columns of the last
     * row of topic_table. It needs at least one row; onCreate confirms that before Randomize_list
     * calls this. The new cursor replaces the shared cursor field and is left open.
     */
    public String GetRandomseedFromData(){
        String Temp = "", filed1 = "", filed2="", filed3="";
        cursor = database.query("topic_table",  // 表名
                new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4", "toptic5", "answer"},
                null,// 比较列
                null, // 比较值
                null, // groupby
                null, // having
                null); //orderby
        cursor.moveToLast();
        filed1 = cursor.getString(1);
        filed2 = cursor.getString(2);
        filed3 = cursor.getString(3);
        // Randomize_list compares this with networkType. ReadfromSQLite mode 5 joins the same
        // three columns of the same row into lastSeed, so for an unchanged table the two seeds are
        // equal.
        Temp = filed1 + filed2 + filed3;

        return Temp;
    }
    /**
     * Returns the path of document.pak in the app's database folder. It copies Pak/document.pak
     * from the assets over that file first, unless num is 1 and a file larger than 50000 bytes is
     * already there. onCreate passes 1 at start and 2 to force a fresh copy when the table turns
     * out empty.
     */
    public String  GetdataPath(int num){
        String dir = "";
        int i;
        try {
            dir = getDatabasePath("document.pak").getPath();
            if (num == 1) {
                // 数据库文件已存在且大小正常时直接使用
                File file = new File(dir);
                // A file of 50000 bytes or less is treated as incomplete and is overwritten by a
                // new copy.
                if (file.exists() && file.length() > 50000) {
                    return dir;
                }
            }

            // 从assets复制题库文件
            InputStream is = getAssets().open("Pak/document.pak");

            // Copies in 1024-byte chunks. read returns -1 at the end of the asset, which ends the
            // loop, and each write uses only the count actually read, so the last partial chunk is
            // not padded.
            byte[] buff = new byte[1024];
            dir = getDatabasePath("document.pak").getPath();
            FileOutputStream fs = new FileOutputStream(dir);
            // 先读取byte
            while ((i = is.read(buff)) > 0) {
                fs.write(buff, 0, i);// 再把byte转化为文件
            }
            fs.flush();
            fs.close();
            is.close();
            return dir;
        } catch (IOException ie) {
            // On an IOException the stack trace is printed and the path is still returned, so
            // onCreate goes on to open whatever file is at that path.
            ie.printStackTrace();
        }
        return dir;
    }
    /**
     * Created during construction of the activity on the main thread, so handleMessage runs on the
     * main thread. elapsedTask posts here from the Timer thread because the chronometer and the
     * dialog must be touched on the main thread.
     */
    private Handler messageHandler = new Handler() {
        public void handleMessage(Message msg) {
            // Stop Timer
            chronometer.stop();
            endMessage("考试时间已到！");
            super.handleMessage(msg);
        }
    };

    // 每秒记录已用时间，超时后通知主线程
    TimerTask elapsedTask = new TimerTask() {
        // Kept between runs. When chronometer is still null, the previous value (initially 0) is
        // tested again.
        long elapsed = 0;

        // Runs on the Timer thread once a second, starting as soon as onCreate schedules it.
        public void run() {
            ++tickCount;
            if(chronometer!= null) {
               // Measured against the chronometer base set in onCreate, so it counts from the
               // moment the exam screen started. The grading summary divides elapsedMillis down to
               // whole minutes.
               elapsed = SystemClock.elapsedRealtime()-chronometer.getBase();
            elapsedMillis=elapsed;
            }
            // Check for over-time conditions
            if ( elapsed > 3000000) {
                // Cancelling the task stops further runs, so the time-up message is posted only
                // once.
                elapsedTask.cancel();
                // over time; let handler of main windows to take action
                messageHandler.sendMessage(messageHandler.obtainMessage());
            }
        }
    };
    /**
     * Fills questionIds[1..100] with distinct ids from three ranges: 50 ids from 1 to 80, 10 from
     * 81 to 135 and 40 from 136 to 223. After each group comes a pass of random swaps inside its
     * block. Each call replaces questionIds with a new 120-entry array.
     */
    public void Randomize() {
        int  x2;
        Random rnd2 = new Random();
        Set<Integer> oneNumberSet1 = new HashSet<>();
        questionIds = new int[120];
        // The set rejects duplicates, so drawing goes on until 50 different ids from 1 to 80 are
        // held.
        while (oneNumberSet1.size() < 50) {
            x2 = rnd2.nextInt(80) + 1;
            oneNumberSet1.add(x2);
        }
        int count = 1;
        // HashSet iteration follows the Integers' hash order, not the draw order, which is why a
        // swap pass follows. count stops the copy at position 50.
        for (int n : oneNumberSet1) {
            if (count==51){break;}
            questionIds[count] = n;
            ++count;
        }

        // Swap pass over positions 1 to 50. n is drawn from 0 to i; when n is 0, questionIds[0] is
        // 0 and the guard skips the swap, so position 0 never receives an id.
        int i;
        //第一个随机数构造OK。
        for (i = 50; i > 0; --i) {
            // 产生随机位置
            int n = rnd2.nextInt(1 + i);
            // 多次随机交换，打破随机数
            // 交换临时变量
            int t = questionIds[i];
            if (questionIds[n] != 0) {
                questionIds[i] = questionIds[n];
                questionIds[n] = t;
            } // if
        }
        //第二组
        Set<Integer> oneNumberSet2 = new HashSet<>();
        // nextInt(55) gives 0 to 54, so the 10 distinct ids range from 81 to 135.
        while (oneNumberSet2.size() < 10) {
            x2 = rnd2.nextInt(55) + 81;
            oneNumberSet2.add(x2);
        }
        count = 51;
        for (int n : oneNumberSet2) {
            if (count == 61) {break;}
            questionIds[count] = n;
            ++count;
        }
        for (i = 60; i > 51; --i) {
            // n ranges from 52 to 61. Position 61 is still 0 here because the third group is
            // filled later, so the guard skips any swap with it.
            int n = rnd2.nextInt(10) + 51 + 1;
            // 多次随机交换，打破随机数
            // 交换临时变量
            int t = questionIds[i];
            if (questionIds[n] != 0) {
                questionIds[i] = questionIds[n];
                questionIds[n] = t;
            } // if
        }
        //第三组
        Set<Integer> oneNumberSet3 = new HashSet<>();
        while (oneNumberSet3.size() < 40) {
            // nextInt(88) + 136 gives the 40 distinct ids from 136 to 223.
            x2 = rnd2.nextInt(88) + 136;
            oneNumberSet3.add(x2);
        }
        count = 61;
        for (int n : oneNumberSet3) {

            if (count==101) {
                break;}
            questionIds[count] = n;
            ++count;
        }

        for (i = 100; i > 61; --i) {
            // n ranges from 62 to 101. Position 101 lies beyond the filled block and holds 0, so
            // the guard skips those swaps.
            int n = rnd2.nextInt(40) + 61 + 1;
            // 多次随机交换，打破随机数
            // 交换临时变量
            int t = questionIds[i];
            if (questionIds[n] != 0) {
                questionIds[i] = questionIds[n];
                questionIds[n] = t;
            } // if
        }

    }
    /**
     * Draws the exam that onCreate uses. Positions 1 to 50 take ids from a shuffle of 1 to 150, 51
     * to 60 from a shuffle of 151 to 220, and 61 to 100 from a shuffle of 221 to 322, so no id
     * repeats within one exam. When the table's seed differs from networkType, every position gets
     * id 5 instead.
     */
    public void Randomize_list () {
        final int sum_Number_Topic_For_Test = 120;
        // 120 entries leave room for the page loader's index + 5 lookups past position 100.
        questionIds = new int[sum_Number_Topic_For_Test];
        List<Integer> list = new ArrayList<Integer>();
        // 初始化列表
        int questionTotal=150;
        for (int m = 1; m <= questionTotal; m++) {list.add(m);}
        // 随机排列
        Collections.shuffle(list);
        // GetRandomseedFromData re-reads the last row on every draw. flag is true only when
        // networkType equals that row's title, toptic1 and toptic2 joined together.
        int begin=1;
        //1，读出题库现有的测试题种子
        String str2test4wrong="";
        //每次考试都要使用种子。
        str2test4wrong=GetRandomseedFromData();
        //拿到目前数据库的种子
        boolean flag= networkType.equals(str2test4wrong);
        // Uses list entries 1 to 50 and skips entry 0, so position m takes the m-th entry of the
        // shuffled list.
        for (int m = begin; m < 51; m++) {
           questionIds[m]=list.get(m);
        }
        // On a mismatched seed, id 5 fills all 50 positions. ReadfromSQLite makes the matching
        // comparison against lastSeed and then loads nothing, so such an exam shows blank pages.
        if(! flag)
        {
            //种子不一致时全部用5号题代替
            for(int s=1;s<51;s++){questionIds[s]=5;}
        }
        list.clear();
        // 70 ids, 151 to 220, for the second block.
        for (begin=151;begin<221;begin++) {list.add(begin);}// 初始化列表
        // 随机排列
        Collections.shuffle(list);
        begin=1;
        for (int m = 51; m < 61; m++) {
            // begin runs from 1 to 10, so entries 0 to 9 of the shuffled list fill positions 51 to
            // 60.
            questionIds[m] = list.get(begin - 1);
            begin++;
        }
        if(! flag) {for (int s=51;s<61;s++) {questionIds[s]=5;}}
        list.clear();
        // 102 ids, 221 to 322, for the third block.
        for (begin=221;begin<323;begin++) {list.add(begin);}// 初始化列表
        // 随机排列
        Collections.shuffle(list);
        begin=1;
        // Here list.get takes begin itself, starting at 1, so entries 1 to 40 fill positions 61 to
        // 100 and entry 0 is skipped, as in the first block.
        for (int m = 61; m < 101; m++) {questionIds[m] = list.get(begin);
        begin++;
        }
        if(!flag) {for (int s=61;s<101;s++) {questionIds[s]=5;}}

    }
   /**
    * Single worker for page display, grading and seed reading; state picks the mode. 1 shows the
    * page starting at position index and moves the cursors forward, 2 does the same when paging
    * back, 3 grades all 100 positions, and 5 reads lastSeed. Each call re-queries the whole table,
    * sets the next/previous buttons from index and clears the page. When networkType differs from
    * lastSeed, every state except 5 becomes 9, which matches no branch, so the page stays blank
    * and grading does nothing.
    */
   public void ReadfromSQLite(SQLiteDatabase db1,int index,int state){
       int num2arr=1;
       // Column order used below: 0 id, 1 title, 2 to 5 the four option texts, 6 (toptic5) the
       // wrong-answer count that grading reads and rewrites, 7 the answer. The answer is one
       // letter A to D for single choice, several letters for multiple choice, and T or F for
       // true/false.
       cursor = db1.query("topic_table",  // 表名

               new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4", "toptic5", "answer"},

               null,// 比较列

               null, // 比较值

               null, // groupby

               null, // having

               null); //orderby
       // Next is disabled from position 97 on, the start of the last page (pages past 60 start at
       // 61, 67, …, 97). Otherwise it is shown and enabled.
       cursor.getCount();
       //从数据里读每条题目，题目分析并设计正常的已答状态。
       //一题的题号数值查创建的随机id决定。
       //前页有效
       if (index>=97)
       {Button nextButton = (Button) findViewById(R.id.button5); nextButton.setEnabled(false);}
       else {
           {Button nextButton = (Button) findViewById(R.id.button5); nextButton.setVisibility(View.VISIBLE);}
           {
               Button nextButton = (Button) findViewById(R.id.button5);
               nextButton.setEnabled(true);
           }
       }//最后一页设定不可用。
       // Previous is hidden only when index is 1, the first page. In that case the cursor is also
       // rewound here, and the loading modes rewind it again before scanning.
       if(index>1)//除了第一页，其他减页有效
       {
           {Button nextButton = (Button) findViewById(R.id.button8); nextButton.setVisibility(View.VISIBLE);}
       }
       else {
           {Button nextButton = (Button) findViewById(R.id.button8); nextButton.setVisibility(View.INVISIBLE);}
           cursor.moveToFirst();
       }
       //开始预加载赋值出现的事件不再算分。
       isLoadingQuestion=true;
       // isLoadingQuestion is set before cls because clearing the groups and unchecking the boxes
       // fires the listeners. With the flag set they store nothing, so the answers already in
       // userAnswers survive the reset.
       cls();
       // lastSeed is filled only by mode 5, which onCreate runs first. Mode 5 is exempt from the
       // check below because it is the mode that produces lastSeed.
       boolean flag= networkType.equals(lastSeed);//比较保存的题库种子与当前题库种子
       // An ArrayIndexOutOfBoundsException anywhere below is caught at the end, so
       // isLoadingQuestion is still cleared afterwards.
       try {
       if(!flag && state!=5){
           //种子不一致时不加载题目
           state=9;
       }
       // Forward mode: one pass over every row, testing each row's id against the ids at positions
       // index to index + 5 and filling the slot whose id matches.
       if (state==1)
       {
           //从当前题号起加载本页题目
           cursor.moveToFirst();
           // Counts the slots filled on this page; this count decides how far questionCursorA
           // moves.
           int countdistory = 0;
           while (!cursor.isAfterLast()) {
               int currentID = cursor.getInt(0);

               // Slot 1 shows position index and may hold any type of question; the answer column
               // decides which widgets it uses.
               if (currentID == questionIds[index]) {

                   // Set before restoring or showing anything, so that any later click in slot 1
                   // is stored at this position.
                   currentIndex = index;
                   String answerIndex = cursor.getString(7);
                   // Saved answers are restored only when index is above 1. Reloading position 1
                   // in this mode, as myMessage lock 3 does, therefore shows slots 1 and 2
                   // unchecked even though userAnswers still holds their choices.
                   if (index > 1) {
                       String choice = userAnswers[index];//读历史答案
                       if (choice != null) {
                           // A single letter other than T or F marks a single-choice question. The
                           // saved letter picks the button: for example C maps to 2 and checks
                           // radioButton6.
                           if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                               switch (choice) {
                                   case "A":
                                       num2arr = 0;
                                       break;
                                   case "B":
                                       num2arr = 1;
                                       break;
                                   case "C":
                                       num2arr = 2;
                                       break;
                                   case "D":
                                       num2arr = 3;
                                       break;
                                   default:
                                       num2arr = -1;
                                       break;
                               }

                               switch (num2arr) {
                                   case 0: {
                                       checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton1);
                                       checkRadioButton.setChecked(true);
                                       // The button is hidden here, but the option display further
                                       // down makes it visible again when it writes the option
                                       // text.
                                       checkRadioButton.setVisibility(View.INVISIBLE);
                                       break;
                                   }
                                   case 1: {
                                       checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton5);
                                       checkRadioButton.setChecked(true);
                                       checkRadioButton.setVisibility(View.INVISIBLE);
                                       break;
                                   }

                                   case 2: {
                                       checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton6);
                                       checkRadioButton.setChecked(true);
                                       checkRadioButton.setVisibility(View.INVISIBLE);
                                       break;
                                   }

                                   case 3: {
                                       checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton7);
                                       checkRadioButton.setChecked(true);
                                       checkRadioButton.setVisibility(View.INVISIBLE);
                                       break;
                                   }

                               }

                           }
                           // Several letters mark a multiple-choice question. Each of A, B, C and
                           // D found in the saved string checks its box, so a saved AD checks
                           // checkBox1 and checkBox4.
                           if (answerIndex.length() > 1) {
                               int result = choice.indexOf("A");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox1));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }
                               result = choice.indexOf("B");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox2));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }
                               result = choice.indexOf("C");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox3));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }
                               result = choice.indexOf("D");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox4));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }

                           }
                           // True/false answers go back onto the first pair: radioButton for T and
                           // radioButton2 for F.
                           if (choice.equals("T")){
                               RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton));
                               radioButton.setVisibility(View.VISIBLE);
                               radioButton.setChecked(true);
                           }
                           if (choice.equals("F")){
                               RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton2));
                               radioButton.setVisibility(View.VISIBLE);
                               radioButton.setChecked(true);
                           }

                       }//if(choice!=未选择状态) 一般都有历史选择题目。
                   }
                   //如果当前是单选题
                   if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                       // The stem is shown as position-title on textView5, for example "12-"
                       // followed by the title, and textView2 gets the section heading.
                       String title = cursor.getString(1);//取题干
                       if (title != ""){
                           TextView currentTask=(TextView) findViewById(R.id.textView5);
                           String itemReport = ""+index +"-" + title ;
                           currentTask.setText(itemReport);
                           currentTask.setVisibility(View.VISIBLE);}//题干不能为空。
                       TextView questionstem=(TextView) findViewById(R.id.textView2);
                       questionstem.setText("一、单项选择题");

                       // Columns 2 to 5 go to radioButton1, 5, 6 and 7, the same A to D order in
                       // which the group listener maps buttons back to letters.
                       String  optionAContent =cursor.getString(2);//取选项内容
                       if(optionAContent !=""){
                           RadioButton radioButtonA= (RadioButton) findViewById(R.id.radioButton1);
                           radioButtonA.setText(optionAContent);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       String  optionBRadiooptionBContent =cursor.getString(3);//取选项内容
                       if(optionBRadiooptionBContent !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton5);
                           radioButtonB.setText(optionBRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String  optionCRadiooptionBContent =cursor.getString(4);//取选项内容
                       if(optionCRadiooptionBContent !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton6);
                           radioButtonB.setText(optionCRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String  optionDRadiooptionBContent =cursor.getString(5);//取选项内容
                       if(optionDRadiooptionBContent !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton7);
                           radioButtonB.setText(optionDRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }

                   }
                   //如果是多选题
                   if (answerIndex.length() > 1) {
                       // Multiple-choice questions also use textView5 for the stem, but show
                       // options A to D on checkBox1 to checkBox4.
                       TextView questionstem = (TextView) findViewById(R.id.textView2);
                       questionstem.setText("二、多项选择题");
                       answerIndex = cursor.getString(7);//取答案
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask = (TextView) findViewById(R.id.textView5);
                           String itemReport = "" + index + "-" + title;
                           currentTask.setText(itemReport);
                           currentTask.setVisibility(View.VISIBLE);
                       }//题干不能为空。

                       String optionAContent = cursor.getString(2);//取选项内容
                       if (optionAContent != "") {
                           CheckBox radioButtonA = (CheckBox) findViewById(R.id.checkBox1);
                           radioButtonA.setText(optionAContent);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       String optionBRadiooptionBContent = cursor.getString(3);//取选项内容
                       if (optionBRadiooptionBContent != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox2);
                           radioButtonB.setText(optionBRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String optionCRadiooptionBContent = cursor.getString(4);//取选项内容
                       if (optionCRadiooptionBContent != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox3);
                           radioButtonB.setText(optionCRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String optionDRadiooptionBContent = cursor.getString(5);//取选项内容
                       if (optionDRadiooptionBContent != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox4);
                           radioButtonB.setText(optionDRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }


                   }
                   // True/false questions put the stem on textView9 instead and show only the
                   // first true/false pair; the option columns are not read.
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView2);
                       questionstem.setText("三、判断题");
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask1 = (TextView) findViewById(R.id.textView9);
                           currentTask1.setVisibility(View.VISIBLE);
                           String itemReport = "" + index + "-" + title;
                           currentTask1.setText(itemReport);
                       }
                       RadioButton radioButtonA = (RadioButton) findViewById(R.id.radioButton);
                       radioButtonA.setVisibility(View.VISIBLE);

                       RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton2);
                       radioButtonB.setVisibility(View.VISIBLE);
                   }

                   // Each matched slot adds one. A position whose id occurs in no row leaves its
                   // slot empty and uncounted.
                   ++countdistory;
               }

               // Slot 2 shows position index + 1 with its own widgets: textView6 or textView7 for
               // the stem, radioButton8 to radioButton11, checkBox5 to checkBox8, or
               // radioButton3/radioButton4.
               if (currentID == questionIds[index + 1]) {
                   secondIndex = index + 1;   //修正这次的问题号

                   String answerIndex = cursor.getString(7);//取答案

                   // The restore guard tests index, not index + 1, so when index is 1 it also
                   // skips restoring position 2.
                   if (index > 1) {
                       String choice = userAnswers[secondIndex];//读历史答案
                       if (choice != null) {
                           if (answerIndex.length() > 1) {
                               int result = choice.indexOf("A");
                               if (result > -1) {

                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox5));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }
                               result = choice.indexOf("B");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox6));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }
                               result = choice.indexOf("C");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox7));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }
                               result = choice.indexOf("D");
                               if (result > -1) {
                                   CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox8));
                                   checkbox.setVisibility(View.VISIBLE);
                                   checkbox.setChecked(true);
                               }

                           }
                           // Unlike slot 1, the restored single-choice button here is not hidden
                           // first.
                           if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                               switch (choice) {
                                   case "A":
                                       num2arr = 0;
                                       break;
                                   case "B":
                                       num2arr = 1;
                                       break;
                                   case "C":
                                       num2arr = 2;
                                       break;
                                   case "D":
                                       num2arr = 3;
                                       break;
                                   default:
                                       num2arr = -1;
                                       break;
                               }

                               switch (num2arr) {
                                   case 0: {
                                       checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton8);
                                       checkRadioButton.setChecked(true);
                                       break;
                                   }
                                   case 1: {
                                       checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton9);
                                       checkRadioButton.setChecked(true);
                                       break;
                                   }

                                   case 2: {
                                       checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton10);
                                       checkRadioButton.setChecked(true);
                                       break;
                                   }

                                   case 3: {
                                       checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton11);
                                       checkRadioButton.setChecked(true);
                                       break;
                                   }

                               }

                           }
                           if (choice.equals("T")){
                               RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton3));
                               radioButton.setVisibility(View.VISIBLE);
                               radioButton.setChecked(true);
                           }
                           if (choice.equals("F")){

                               RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton4));
                               radioButton.setVisibility(View.VISIBLE);
                               radioButton.setChecked(true);
                           }

                       }//if(choice!=未选择状态) 一般都有历史选择题目。
                   }
                   //如果当前是单选题
                   answerIndex = cursor.getString(7);//取答案
                   if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {

                       answerIndex = cursor.getString(7);//取答案
                       String title = cursor.getString(1);//取题干
                       if (title != ""){
                           TextView currentTask1 = (TextView) findViewById(R.id.textView6);
                           String itemReport = ""+(index + 1)+ "-" + title ;
                           currentTask1.setText(itemReport);
                           currentTask1.setVisibility(View.VISIBLE);}//题干不能为空。


                       String  optionAContent =cursor.getString(2);//取选项内容
                       if(optionAContent !=""){
                           RadioButton radioButtonA= (RadioButton) findViewById(R.id.radioButton8);
                           radioButtonA.setText(optionAContent);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       String  optionBRadiooptionBContent =cursor.getString(3);//取选项内容
                       if(optionBRadiooptionBContent !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton9);
                           radioButtonB.setText(optionBRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String  optionCRadiooptionBContent =cursor.getString(4);//取选项内容
                       if(optionCRadiooptionBContent !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton10);
                           radioButtonB.setText(optionCRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String  optionDRadiooptionBContent =cursor.getString(5);//取选项内容
                       if(optionDRadiooptionBContent !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton11);
                           radioButtonB.setText(optionDRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }

                   }
                   //如果是多选题
                   if (answerIndex.length() > 1) {
                       answerIndex = cursor.getString(7);//取答案
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask = (TextView) findViewById(R.id.textView6);
                           String itemReport = "" + (index + 1) + "-" + title;
                           currentTask.setText(itemReport);
                           currentTask.setVisibility(View.VISIBLE);
                       }//题干不能为空。

                       String optionAContent = cursor.getString(2);//取选项内容
                       if (optionAContent != "") {
                           CheckBox radioButtonA = (CheckBox) findViewById(R.id.checkBox5);
                           radioButtonA.setText(optionAContent);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       String optionBRadiooptionBContent = cursor.getString(3);//取选项内容
                       if (optionBRadiooptionBContent != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox6);
                           radioButtonB.setText(optionBRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String optionCRadiooptionBContent = cursor.getString(4);//取选项内容
                       if (optionCRadiooptionBContent != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox7);
                           radioButtonB.setText(optionCRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       String optionDRadiooptionBContent = cursor.getString(5);//取选项内容
                       if (optionDRadiooptionBContent != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox8);
                           radioButtonB.setText(optionDRadiooptionBContent);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }


                   }

                   // In this mode the true/false case of slot 2 does not rewrite the section
                   // heading; textView2 keeps whatever slot 1 set.
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       answerIndex = cursor.getString(7);//取答案
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask2 = (TextView) findViewById(R.id.textView7);
                           currentTask2.setVisibility(View.VISIBLE);
                           String itemReport = "" +(index + 1) + "-" + title;
                           currentTask2.setText(itemReport);
                       }
                       RadioButton radioButtonA = (RadioButton) findViewById(R.id.radioButton3);
                       radioButtonA.setVisibility(View.VISIBLE);

                       RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton4);
                       radioButtonB.setVisibility(View.VISIBLE);
                   }

                   ++countdistory;
               }

               // Slots 3 to 6 are used only on pages starting after position 60, and only for T/F
               // answers; this is what lets one such page cover up to six positions.
               if (currentID == questionIds[index + 2]&&index>60){
                   thirdIndex = index + 2;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   // Read before the type test. A matching row that is not T/F shows nothing and
                   // is not counted.
                   String readanswer=userAnswers[thirdIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView8);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+thirdIndex+"-"+cursor.getString(1));

                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton12);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton13);
                           radioButtonB.setVisibility(View.VISIBLE);
                           // Counted only inside the T/F branch, so a matched row of another type
                           // does not advance the next-page cursor.
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton12));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton13));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }

                   }
               }

               // Slots 4 to 6 repeat slot 3 at offsets 3 to 5, using textView10, 11 and 12 and the
               // button pairs 14/15, 16/17 and 18/19.
               if (currentID == questionIds[index + 3]&&index>60){
                   fourthIndex = index + 3;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[fourthIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView10);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+fourthIndex+"-"+cursor.getString(1));
                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton14);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton15);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton14));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton15));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }

                   }
               }

               if (currentID == questionIds[index + 4]&&index>60) {
                   fifthIndex = index + 4;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[fifthIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView11);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+fifthIndex+"-"+cursor.getString(1));
                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton16);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton17);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton16));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton17));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }
                   }
               }

               if (currentID == questionIds[index + 5]&&index>60) {
                   sixthIndex = index + 5;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[sixthIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView12);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+sixthIndex+"-"+cursor.getString(1));
                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton18);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton19);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton18));
                                   radioButton.setVisibility(View.VISIBLE);

                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton19));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }
                   }
               }

               // Every row is visited even after all slots are filled, so each page load costs one
               // full table scan.
               cursor.moveToNext();//移动到下一条记录
           }
           // The last page is counted as six slots whatever the scan found; its positions 101 and
           // 102 hold id 0.
           if(index==97) {countdistory=6;}
           // The next page starts right after this one. Page 1 fills positions 1 and 2, so
           // questionCursorA goes from 1 to 3; a page at 61 with six filled slots moves it to 67.
           questionCursorA=questionCursorA+countdistory;
           // The previous page start is normally index minus this page's count; page 3 with two
           // slots gives 1. Two boundary pages are set directly: from 61 the previous page is 59,
           // the last two-slot page, and from 97 it is 91. When index is not above the count, the
           // previous start is 1.
           if(index>countdistory)
           {
               if(index==97){questionCursorB=index-6;}
               else{
                   if (index == 61) { questionCursorB = index - 2; }
                   else {
                       questionCursorB = (index - countdistory);
                   }
               }
           }
           else
           {questionCursorB=1;}
           // The cursor is closed only inside the mode branches; the shared field still refers to
           // it afterwards.
           cursor.close();
       }
       // Backward mode: the same scan and slot filling as mode 1, after which the cursors are
       // moved back instead of forward.
       if(state==2)//上翻页
       {
           cursor.moveToFirst();
           int countdistory = 0;
           while (!cursor.isAfterLast()) {
               int currentID = cursor.getInt(0);

               if (currentID == questionIds[index]) {
                   currentIndex =index;
                   String answerIndex = cursor.getString(7);
                   // There is no position guard here, so paging back to position 1 does restore
                   // its saved choices.
                   String choice = userAnswers[index];//读历史答案
                   if (choice != null) {
                       if (answerIndex.length() > 1) {
                           int result = choice.indexOf("A");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox1));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }
                           result = choice.indexOf("B");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox2));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }
                           result = choice.indexOf("C");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox3));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }
                           result = choice.indexOf("D");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox4));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }

                       }
                       if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                           switch (choice) {
                               case "A":
                                   num2arr = 0;
                                   break;
                               case "B":
                                   num2arr = 1;
                                   break;
                               case "C":
                                   num2arr = 2;
                                   break;
                               case "D":
                                   num2arr = 3;
                                   break;
                               default:
                                   num2arr = -1;
                                   break;
                           }

                           switch (num2arr) {
                               case 0: {
                                   checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton1);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }
                               case 1: {
                                   checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton5);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }

                               case 2: {
                                   checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton6);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }

                               case 3: {
                                   checkRadioButton = (RadioButton) group_temo.findViewById(R.id.radioButton7);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }
                           }
                       }
                       if (choice.equals("T")){
                           RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton));
                           radioButton.setVisibility(View.VISIBLE);
                           radioButton.setChecked(true);
                       }
                       if (choice.equals("F")){

                           RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton2));
                           radioButton.setVisibility(View.VISIBLE);
                           radioButton.setChecked(true);
                       }
                   }
                   // Column 2 is read once here and serves as option A for both the radio and the
                   // check-box layouts. The variable is then overwritten with columns 3 to 5 in
                   // turn.
                   String optionIndex =cursor.getString(2);//取选项内容
                   //如果当前是单选题
                   answerIndex = cursor.getString(7);//取答案
                   if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                       TextView questionstem=(TextView) findViewById(R.id.textView2);
                       questionstem.setText("一、单项选择题");
                       String title = cursor.getString(1);//取题干
                       if (title != ""){
                           TextView currentTask=(TextView) findViewById(R.id.textView5);
                           String itemReport = ""+index +"-" + title ;
                           currentTask.setText(itemReport);
                           currentTask.setVisibility(View.VISIBLE);}//题干不能为空。
                       if(optionIndex !=""){
                           RadioButton radioButtonA= (RadioButton) findViewById(R.id.radioButton1);
                           radioButtonA.setText(optionIndex);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       optionIndex =cursor.getString(3);//取选项内容
                       if(optionIndex !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton5);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex =cursor.getString(4);//取选项内容
                       if(optionIndex !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton6);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex =cursor.getString(5);//取选项内容
                       if(optionIndex !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton7);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }

                   }
                   //如果是多选题

                   if (answerIndex.length() > 1) {
                       TextView questionstem = (TextView) findViewById(R.id.textView2);
                       questionstem.setText("二、多项选择题");
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask = (TextView) findViewById(R.id.textView5);
                           String itemReport = "" + index  + "-" + title;
                           currentTask.setText(itemReport);
                           currentTask.setVisibility(View.VISIBLE);
                       }//题干不能为空。
                       if (optionIndex != "") {
                           CheckBox radioButtonA = (CheckBox) findViewById(R.id.checkBox1);
                           radioButtonA.setText(optionIndex);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       optionIndex = cursor.getString(3);//取选项内容
                       if (optionIndex != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox2);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex = cursor.getString(4);//取选项内容
                       if (optionIndex != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox3);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex = cursor.getString(5);//取选项内容
                       if (optionIndex != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox4);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }


                   }
                   // For true/false this mode also writes the heading on textView2, as mode 1 does
                   // for slot 1.
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView2);
                       questionstem.setText("三、判断题");
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask1 = (TextView) findViewById(R.id.textView9);
                           currentTask1.setVisibility(View.VISIBLE);
                           String itemReport = "" + index  + "-" + title;
                           currentTask1.setText(itemReport);
                       }

                       RadioButton radioButtonA = (RadioButton) findViewById(R.id.radioButton);
                       radioButtonA.setVisibility(View.VISIBLE);

                       RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton2);
                       radioButtonB.setVisibility(View.VISIBLE);
                   }

                   ++countdistory;
               }

               // Slot 2 in this mode additionally sets the true/false heading on textView2 when
               // its question is true/false.
               if (currentID == questionIds[index+1]) {
                   secondIndex=index+1;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String choice = userAnswers[index+1];//读历史答案
                   if (choice != null) {
                       if (answerIndex.length() > 1) {
                           int result = choice.indexOf("A");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox5));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }
                           result = choice.indexOf("B");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox6));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }
                           result = choice.indexOf("C");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox7));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }
                           result = choice.indexOf("D");
                           if (result > -1) {
                               CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox8));
                               checkbox.setVisibility(View.VISIBLE);
                               checkbox.setChecked(true);
                           }


                       }
                       if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                           switch (choice) {
                               case "A":
                                   num2arr = 0;
                                   break;
                               case "B":
                                   num2arr = 1;
                                   break;
                               case "C":
                                   num2arr = 2;
                                   break;
                               case "D":
                                   num2arr = 3;
                                   break;
                               default:
                                   num2arr = -1;
                                   break;
                           }

                           switch (num2arr) {
                               case 0: {
                                   checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton8);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }
                               case 1: {
                                   checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton9);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }

                               case 2: {
                                   checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton10);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }

                               case 3: {
                                   checkRadioButton = (RadioButton) group_temo2.findViewById(R.id.radioButton11);
                                   checkRadioButton.setChecked(true);
                                   break;
                               }

                           }

                       }
                       if (choice.equals("T")){
                           RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton3));
                           radioButton.setVisibility(View.VISIBLE);

                           radioButton.setChecked(true);
                       }
                       if (choice.equals("F")){

                           RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton4));
                           radioButton.setVisibility(View.VISIBLE);
                           radioButton.setChecked(true);
                       }
                   }//if(choice!=未选择状态) 一般都有历史选择题目。
                   //如果当前是单选题
                   answerIndex = cursor.getString(7);//取答案
                   if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                       String optionIndex =cursor.getString(2);//取选项内容
                       String title = cursor.getString(1);//取题干
                       if (title != ""){
                           TextView currentTask1 = (TextView) findViewById(R.id.textView6);
                           String itemReport = ""+(index+1) + "-" + title ;
                           currentTask1.setText(itemReport);
                           currentTask1.setVisibility(View.VISIBLE);}//题干不能为空。
                       if(optionIndex !=""){
                           RadioButton radioButtonA= (RadioButton) findViewById(R.id.radioButton8);
                           radioButtonA.setText(optionIndex);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       optionIndex =cursor.getString(3);//取选项内容
                       if(optionIndex !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton9);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex =cursor.getString(4);//取选项内容
                       if(optionIndex !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton10);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex =cursor.getString(5);//取选项内容
                       if(optionIndex !=""){
                           RadioButton radioButtonB= (RadioButton) findViewById(R.id.radioButton11);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }

                   }
                   //如果是多选题

                   answerIndex = cursor.getString(7);//取答案
                   if (answerIndex.length() > 1) {
                       String optionIndex =cursor.getString(2);//取选项内容
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask = (TextView) findViewById(R.id.textView6);
                           String itemReport = "" + (index + 1 ) + "-" + title;
                           currentTask.setText(itemReport);
                           currentTask.setVisibility(View.VISIBLE);
                       }//题干不能为空。
                       if (optionIndex != "") {
                           CheckBox radioButtonA = (CheckBox) findViewById(R.id.checkBox5);
                           radioButtonA.setText(optionIndex);
                           radioButtonA.setVisibility(View.VISIBLE);
                       }
                       optionIndex = cursor.getString(3);//取选项内容
                       if (optionIndex != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox6);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex = cursor.getString(4);//取选项内容
                       if (optionIndex != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox7);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }
                       optionIndex = cursor.getString(5);//取选项内容
                       if (optionIndex != "") {
                           CheckBox radioButtonB = (CheckBox) findViewById(R.id.checkBox8);
                           radioButtonB.setText(optionIndex);
                           radioButtonB.setVisibility(View.VISIBLE);
                       }


                   }

                   answerIndex = cursor.getString(7);//取答案
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView2);
                       questionstem.setText("三、判断题");
                       String title = cursor.getString(1);//取题干
                       if (title != "") {
                           TextView currentTask2 = (TextView) findViewById(R.id.textView7);
                           currentTask2.setVisibility(View.VISIBLE);
                           String itemReport = "" + (index + 1 ) + "-" + title;
                           currentTask2.setText(itemReport);
                       }

                       RadioButton radioButtonA = (RadioButton) findViewById(R.id.radioButton3);
                       radioButtonA.setVisibility(View.VISIBLE);

                       RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton4);
                       radioButtonB.setVisibility(View.VISIBLE);
                   }

                   ++countdistory;
               }

               // Slots 3 to 6 are handled exactly as in mode 1.
               if (currentID == questionIds[index + 2]&&index>60){
                   thirdIndex = index + 2;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[thirdIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView8);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+thirdIndex+"-"+cursor.getString(1));

                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton12);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton13);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton12));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton13));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }
                   }
               }

               if (currentID == questionIds[index + 3]&&index>60){
                   fourthIndex = index + 3;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[fourthIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView10);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+fourthIndex+"-"+cursor.getString(1));
                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton14);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton15);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton14));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton15));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }

                   }
               }

               if (currentID == questionIds[index + 4]&&index>60) {
                   fifthIndex = index + 4;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[fifthIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView11);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+fifthIndex+"-"+cursor.getString(1));
                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton16);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton17);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton16));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton17));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }
                   }
               }

               if (currentID == questionIds[index + 5]&&index>60) {
                   sixthIndex = index + 5;   //修正这次的问题号
                   String answerIndex = cursor.getString(7);//取答案
                   String readanswer=userAnswers[sixthIndex];
                   if (answerIndex.equals("T") || answerIndex.equals("F")) {
                       TextView questionstem = (TextView) findViewById(R.id.textView12);
                       questionstem.setVisibility(View.VISIBLE);
                       questionstem.setText(""+sixthIndex+"-"+cursor.getString(1));
                       {
                           RadioButton radioButtonB = (RadioButton) findViewById(R.id.radioButton18);
                           radioButtonB.setVisibility(View.VISIBLE);

                           radioButtonB = (RadioButton) findViewById(R.id.radioButton19);
                           radioButtonB.setVisibility(View.VISIBLE);
                           ++countdistory;
                           if(readanswer!=null) {
                               if (readanswer.equals("T")){
                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton18));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }
                               if (readanswer.equals("F")){

                                   RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton19));
                                   radioButton.setVisibility(View.VISIBLE);
                                   radioButton.setChecked(true);
                               }

                           }

                       }
                   }
               }

               cursor.moveToNext();//移动到下一条记录
           }
           // questionCursorA pointed past the page being left, so subtracting this page's count
           // makes it point just after the page now shown. On page 5 (A = 7), going back to 3
           // loads two slots and leaves A = 5. Going back from 61 (A = 67) to 59 counts only two
           // slots, so 6 is taken off to reach 61.
           if(index==59){questionCursorA=questionCursorA-6;}
           else{
               questionCursorA=questionCursorA-countdistory;
           }
           // questionCursorB follows the same rule as in mode 1, so repeated presses walk back one
           // page at a time, for example 5, 3, 1, and then stay at 1.
           if(index>countdistory)
           {
               if(index==97){questionCursorB=index-6;}
               else{
                   if (index==61) {questionCursorB=index-2;}
                   else{
                       questionCursorB=(index-countdistory);
                   }
               }
           }
           else
           {questionCursorB=1;}
           // Closed here as in mode 1.
           cursor.close();
       }

       // Grading mode, reached from the submit dialog with index 1, so the page is also cleared
       // first. It compares each position's saved answer with the answer column, adds points,
       // adjusts the wrong-answer count in the table, collects wrong questions into
       // analysisReport, writes the score line into sampleSummary and then opens the score
       // activity.
       if(state==3)//交卷评分
       {
           // Starts from the current analysisReport text; score is likewise a field that this mode
           // adds to without resetting it.
           StringBuilder stringBuilderReport = new StringBuilder(analysisReport);
           // #.# with RoundingMode.DOWN shows at most one decimal and truncates: 87.5 prints as
           // 87.5 and 88.0 as 88.
           DecimalFormat df = new DecimalFormat("#.#");
           df.setRoundingMode(RoundingMode.DOWN);
           // Each flag is cleared once its section heading has been written, so each heading
           // appears at most once. Positions are graded in order, so the headings come in the
           // order in which each type's first wrong question appears.
           int singleFlag = 1, multipleFlag = 1, judgeFlag = 1;
           int countWrongItem = 0, countTotalItem = 0;

           // The table is scanned again from the start for every one of the 100 positions.
           for (int i = 1; i < 101; ++i)
           {

               cursor.moveToFirst();
               while (!cursor.isAfterLast()) {

                   int currentID = cursor.getInt(0);
                   // Rows with another id are skipped. Positions that share an id are each graded
                   // against the same row.
                   if (currentID != questionIds[i]) {

                   } else {

                       String answerIndex = cursor.getString(7);//取答案
                       String title = cursor.getString(1);//取题干
                       String optionAContent = cursor.getString(2);//取选项内容
                       String optionBContent = cursor.getString(3);//取选项内容
                       String optionCContent = cursor.getString(4);//取选项内容
                       String optionDContent = cursor.getString(5);//取选项内容
                       //直接用标准答案和选项答案的值相等进行比较就可

                       String choice = "";//拿到我的答案
                       // A never-touched position is graded as the empty string.
                       if (userAnswers[i] != null) {
                           choice = userAnswers[i];
                       }

                       // Exact string comparison. Multiple-choice picks are stored in A, B, C, D
                       // order, so a stored answer such as AC can match, while one written as CA
                       // could not.
                       if (answerIndex.equals(choice)) {
                           countTotalItem += 1;//答对题数
                           //算分
                           if (answerIndex.length() == 1 && !answerIndex.equals("T") && !answerIndex.equals("F")) {
                               // Points per correct answer: 1 for single choice, 3 for multiple
                               // choice, 0.5 for true/false. With 50, 10 and 40 questions of these
                               // types, the maximum is 50 + 30 + 20 = 100, the total shown in the
                               // summary.
                               ++score;
                           }
                           if (answerIndex.length() > 1) {
                               score = score + 3;
                           }
                           if (answerIndex.equals("T")) {

                               score = (float) (score + 0.5);
                           }
                           if (answerIndex.equals("F")) {
                               score = (float) (score + 0.5);
                           }
                           //答对后错误次数减一
                           int checkIndex = cursor.getInt(6);
                           // On a correct answer the count in column 6 drops by one but never
                           // below 0. The row is updated by its id.
                           if (checkIndex > 0) {
                               --checkIndex;
                               String updateSql = "update topic_table set toptic5=? where toptic_index=?";
                               db1.execSQL(updateSql, new Object[]{checkIndex, currentID});

                           }

                       } else {
                           // A wrong or missing answer raises the count by one, and the report
                           // entry below prints the new count.
                           int name = cursor.getInt(6);
                           ++name;//错误次数+1
                           String updateSql = "update topic_table set toptic5=? where toptic_index=?";
                           db1.execSQL(updateSql, new Object[]{name, currentID});

                           //拿到每个错题信息：
                           //题干
                           //答案和选项
                           if(answerIndex.equals("T")){
                               // True/false answers are shown as √ and × in the report. The
                               // converted value is also how the code below recognises a
                               // true/false question.
                               answerIndex="√";
                           }
                           if(answerIndex.equals("F")){
                               answerIndex="×";
                           }
                           if(choice.equals("T")){
                               choice="√";
                           }
                           if(choice.equals("F")){
                               choice="×";
                           }
                           // The section heading is chosen from the converted answer: one letter
                           // that is not √ or × means single choice, several letters mean multiple
                           // choice.
                           if (answerIndex.length() == 1&& !answerIndex.equals("√")&& !answerIndex.equals("×") && singleFlag==1) {
                               stringBuilderReport.append("---单项选择题---" + "\r\n");
                               singleFlag=0;//为了只打印一次题目类别
                           }
                           if (answerIndex.length() > 1 && multipleFlag==1) {
                               stringBuilderReport.append("---多项选择题---" + "\r\n");
                               multipleFlag=0;//为了只打印一次题目类别
                           }
                           // Choice questions list all four option texts; true/false entries give
                           // only the stem and the two answers.
                           if (!answerIndex.equals("√") && !answerIndex.equals("×")) {
                               stringBuilderReport.append(i + "-" + title + "\r\n" + optionAContent + "\r\n" + optionBContent + "\r\n" + optionCContent + "\r\n" + optionDContent + "\r\n" + "你的答案：" + choice + " " + "正确答案：" + answerIndex + "\r\n" + "答错次数：" + name + "\r\n\r\n");
                           }
                           else
                           {
                               if(judgeFlag==1){stringBuilderReport.append("---判断题---" + "\r\n");
                                   judgeFlag =0; //为了只打印一次题目类别
                               }

                               stringBuilderReport.append(i + "-" + title + "\r\n" + "你的答案：" + choice + " " + "正确答案：" + answerIndex + "\r\n" + "答错次数：" + name + "\r\n\r\n");
                           }
                           // Counts wrong questions for the summary line, alongside countTotalItem
                           // for correct ones.
                           ++countWrongItem;
                           //拿到各类错题报告并计数

                       }
                   }
                   cursor.moveToNext();

               }
           }


           // The report title is added after the loop, so it comes before everything that was
           // appended, including any earlier report text.
           analysisReport = "错题分析：\r\n\r\n" + stringBuilderReport.toString();
           // Minutes come from integer division and are whole: 754000 ms gives 754 s, which gives
           // 12 minutes.
           sampleSummary = "本次考试得分：" + df.format(score) + "分(总分" + 100 + ")\r\n" + "正确" + countTotalItem + "题。 错误" + countWrongItem + "题。\r\n用时：" + (elapsedMillis / 1000 / 60) + "分钟";
           // The score screen opens before the cursor is closed; startActivity leaves this
           // activity running underneath.
           scores();
           cursor.close();
            }
        // Seed-reading mode. On an empty table moveToLast fails and lastSeed keeps its earlier
        // value.
        if (state==5) {
            //读取当前题库种子
            if (cursor != null && !cursor.isClosed() && cursor.moveToLast()) {
                cursor.moveToLast();
                // Joins the same three columns, title, toptic1 and toptic2, that
                // GetRandomseedFromData joins.
                lastSeed = cursor.getString(1) + cursor.getString(2) + cursor.getString(3);
            }
            cursor.close();
            }
       } catch (ArrayIndexOutOfBoundsException e) {
           // The exception is only printed; widgets already filled stay as they are, and the
           // loading flag is still cleared below.
           System.out.print("out array");
       }
       // Cleared last, so that user clicks made after this call are recorded again.
       isLoadingQuestion=false;

        }
   // 功能：下页、上页刷新当前屏幕的题目。
    public void changetoptics(int operation){

        // Next page: loads forward from questionCursorA, which the previous load left pointing
        // just past the current page.
        if(operation==1){
            ReadfromSQLite(database,questionCursorA,1);
        }

        // Previous page: loads backward from questionCursorB.
        if(operation==2){
            ReadfromSQLite(database,questionCursorB,2);
        }
    }

  /**
   * Resets the whole page before a load. It clears all eight radio groups, hides the eight stem
   * views and the twenty radio buttons, and hides and unchecks the eight check boxes. Clearing and
   * unchecking fire the group and box listeners, which is why callers set isLoadingQuestion first.
   */
  public void cls(){
        ((RadioGroup) findViewById(R.id.radiogroup1)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup2)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup3)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup4)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup5)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup6)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup7)).clearCheck();
        ((RadioGroup) findViewById(R.id.radiogroup8)).clearCheck();



        {
            // The section heading on textView2 is not hidden; each load overwrites its text
            // instead.
            TextView questiontextView=((TextView) findViewById(R.id.textView5));
            questiontextView.setVisibility(View.INVISIBLE);
            questiontextView=((TextView) findViewById(R.id.textView6));
        questiontextView.setVisibility(View.INVISIBLE);
            questiontextView=((TextView) findViewById(R.id.textView7));
            questiontextView.setVisibility(View.INVISIBLE);
            questiontextView=((TextView) findViewById(R.id.textView8));
            questiontextView.setVisibility(View.INVISIBLE);
            questiontextView=((TextView) findViewById(R.id.textView9));
            questiontextView.setVisibility(View.INVISIBLE);
        questiontextView=((TextView) findViewById(R.id.textView10));
        questiontextView.setVisibility(View.INVISIBLE);
            questiontextView=((TextView) findViewById(R.id.textView11));
            questiontextView.setVisibility(View.INVISIBLE);
            questiontextView=((TextView) findViewById(R.id.textView12));
            questiontextView.setVisibility(View.INVISIBLE);

        RadioButton radioButton=((RadioButton) findViewById(R.id.radioButton));
        radioButton.setVisibility(View.INVISIBLE);
            radioButton=((RadioButton) findViewById(R.id.radioButton1));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton2));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton3));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton4));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton5));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton6));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton7));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton8));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton9));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton10));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton11));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton12));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton13));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton14));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton15));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton16));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton17));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton18));
        radioButton.setVisibility(View.INVISIBLE);
        radioButton=((RadioButton) findViewById(R.id.radioButton19));
        radioButton.setVisibility(View.INVISIBLE);

    {
        // The check boxes are not part of any radio group, so each is unchecked on its own.
        CheckBox checkBox=((CheckBox) findViewById(R.id.checkBox1));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox2));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox3));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox4));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox5));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox6));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox7));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
        checkBox=((CheckBox) findViewById(R.id.checkBox8));
        checkBox.setVisibility(View.INVISIBLE);
        checkBox.setChecked(false);
    }
        }

    }
    /**
     * Shows a non-cancelable notice whose single confirm button finishes the activity; it is used
     * for the time-out and for the empty-table case. The second builder argument is a theme value
     * passed through as it is.
     */
    public  void endMessage(String message){
        AlertDialog.Builder builder=new AlertDialog.Builder(this,5);
        builder.setMessage(message);

        builder.setTitle("提示");
        builder.setCancelable(false);//设置是否可以点任意地方取消  false是不可以，true是可以
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                doucment_Normal.this.finish();
            }
        });

        builder.show();
    }
    /**
     * Rebuilds the multiple-choice answer of slot 1 (area 1) or slot 2 (area 2) from its four
     * check boxes in A to D order, stores it at currentIndex or secondIndex, and returns it. While
     * a page is loading it returns the empty string and stores nothing. For example, B and D
     * checked in area 1 give BD; clearing all four stores the empty string, which Checkanynone
     * reports as unanswered.
     */
    public String mulselectstring(String answer, int area) {//area 1：上方多选题；2：下方多选题
        if(isLoadingQuestion)
            return "";
        String optionsSelectState="";
        {
         if(area==1) {
             if (((CheckBox) findViewById(R.id.checkBox1)).isChecked()) {
                 optionsSelectState = "A";
             }
             if (((CheckBox) findViewById(R.id.checkBox2)).isChecked()) {
                 optionsSelectState = optionsSelectState + "B";
             }
             if (((CheckBox) findViewById(R.id.checkBox3)).isChecked()) {
                 optionsSelectState = optionsSelectState + "C";
             }
             if (((CheckBox) findViewById(R.id.checkBox4)).isChecked()) {
                 optionsSelectState = optionsSelectState + "D";
             }
             if(!isLoadingQuestion) //加载时候不要给分。
             recordanswertoSQLiteDb(database,currentIndex,optionsSelectState);
         }
           if(area==2)
        {
            if (((CheckBox) findViewById(R.id.checkBox5)).isChecked()) {
                optionsSelectState = "A";
            }
            if (((CheckBox) findViewById(R.id.checkBox6)).isChecked()) {
                optionsSelectState = optionsSelectState + "B";
            }
            if (((CheckBox) findViewById(R.id.checkBox7)).isChecked()) {
                optionsSelectState = optionsSelectState + "C";
            }
            if (((CheckBox) findViewById(R.id.checkBox8)).isChecked()) {
                optionsSelectState = optionsSelectState + "D";
            }
            if (!isLoadingQuestion) //加载时候不要给分。
                recordanswertoSQLiteDb(database,secondIndex,optionsSelectState);
        }
        }
        return optionsSelectState;
    }
   /**
    * Shows a non-cancelable dialog whose confirm action depends on lock: 1 grades the exam, 2
    * leaves it, 3 reloads the first page, and 0 only closes the dialog. Any lock above 0 also gets
    * a cancel button, and only with lock 3 does cancel open the score screen.
    */
   public void myMessage(String message, int lock) {
        AlertDialog.Builder builder=new AlertDialog.Builder(this,5);
        builder.setMessage(message);

        builder.setTitle("提示");
        builder.setCancelable(false);//设置是否可以点任意地方取消  false是不可以，true是可以
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 主要逻辑
                if(lock==1)
                {
                    // Grading runs through the page loader with index 1, so the page is cleared
                    // and the buttons are set as for the first page.
                    ReadfromSQLite(database,1,3);
                }
                if(lock==2)
                {
                    doucment_Normal.this.finish();//结束测试返回主菜单
                }
                if(lock==3)
                {
                    // Reloads from position 1 in forward mode, which shows positions 1 and 2
                    // without their saved choices.
                    int state=1;
                    ReadfromSQLite(database,1,state);//重新加载第一页
                }
            }
        });
            if (lock>0){
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(lock==3)
                        {
                             scores();
                        }

                    }
                });}
        builder.show();
    }
    /**
     * Sets things up in this order: layout, question file and database, preference string, timer
     * and chronometer, then the seed read, the draw and the first page, and finally the listeners.
     * The seed must be read in mode 5 before any page load, because every later load compares
     * networkType with lastSeed.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds the content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题栏
        setContentView(R.layout.normalexam_layout);
        //设置为竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Button nextButton = (Button) findViewById(R.id.button5);
        Button exitButton = (Button) findViewById(R.id.button7);
        Button submitButton = (Button) findViewById(R.id.button6);
        Button previousButton = (Button) findViewById(R.id.button8);



        // 1 keeps an existing file above 50000 bytes and copies the asset otherwise.
        String path = GetdataPath(1);////1：获取原有主题测试数据，如果丢失重建；2：重建测试数据；

        // The helper receives the full path of the copied file and version 2.
        SQLiteOpenHelper helper = new SQLitebase(getApplicationContext(), path, null, 2);
        // A corrupt-database exception is logged and setup continues.
        try {
            database = helper.getReadableDatabase();
        }
        catch (SQLiteDatabaseCorruptException ex)
        {
            String msg=ex.toString();
            Log.d("", msg);

        }

        SharedPreferences sp2=getSharedPreferences("NetWorkType", Context.MODE_PRIVATE);
        String temp;// 定义一个变量存取字符串
        temp=sp2.getString("Type","");
        // A missing or empty preference leaves networkType at its initial value.
        if(!temp.equals("")) {networkType=temp;}
        Timer timer = new Timer(); // Set up the timer
        // The task starts at once and then runs every 1000 ms on the Timer's own thread. A
        // TimerTask can be scheduled only once, so this field is tied to this one timer.
        timer.schedule(elapsedTask, 0, 1000);
        // elapsedTask checks chronometer for null because its first run may come before this
        // assignment.
        chronometer = (Chronometer) findViewById(R.id.timer);
        // The base is the current uptime, so both the displayed clock and the 50-minute limit
        // count from here.
        chronometer.setBase(SystemClock.elapsedRealtime());//计时器清零
        chronometer.start();//开始计时
        // Both page cursors start at position 1.
        questionCursorA=1;
        questionCursorB=1;

        cursor = database.query("topic_table",  // 表名
                new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4", "toptic5", "answer"},
                null,// 比较列
                null, // 比较值
                null, // groupby
                null, // having
                null); //orderby
        // An empty table means the question file is unusable. The asset is copied again, a notice
        // is shown and the activity finishes.
        if (!cursor.moveToFirst())//游标清零
        {
            Log.d( "测试游标指针","初游标没有数据" );
            path = GetdataPath(2);////1：获取原有主题测试数据；2：重建测试数据；
            endMessage("没有查询到测试题数据，请重新打开公文写作新手题");
            finish();//返回主菜单
            return;
        }
        else
        {
            // Mode 5 fills lastSeed from the last row. It must run before the draw and the first
            // load, since both compare networkType with a seed taken from that row.
            int  state=5;//在ReadfromSQLite内部判断模式
            ReadfromSQLite(database,questionCursorA,state);//状态5：读取当前题库种子

            // Fills questionIds before any page looks ids up in it.
            Randomize_list();//随机抽题
            // The first page loads before any listener is attached, and mode 1 restores nothing at
            // position 1.
            state=1;//在ReadfromSQLite内部判断模式
            ReadfromSQLite(database,questionCursorA,state);//状态1：第一次加载方式进入；
        }

        View.OnClickListener next =new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                changetoptics(1);//翻下页；
            }
        };
        View.OnClickListener exit =new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // lock 2: confirming finishes the activity without grading; cancel just closes the
                // dialog.
                myMessage("考试未结束前，返回主菜单会强制终止考试，将不会记分，确认要返回？", 2);
            }
        };
        View.OnClickListener previous =new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                changetoptics(2);//翻上页；
            }
        };
        View.OnClickListener submit =new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                // Submit first lists the unanswered positions. Only when none is missing does it
                // ask for confirmation, whose confirm button grades through lock 1.
                String timeout_result =Checkanynone();//在数组里找是否题答完了。
                // A non-empty result names the missing positions, for example 7、58、 followed by
                // the prompt; lock 0 shows it with only a confirm button.
                if (timeout_result != "" ) {
                    myMessage(timeout_result + "题没有选择，请返回重新答题！", 0);
                }
                else {
                        myMessage("确认现在交卷吗？", 1);
                }
            }
        };
        exitButton.setOnClickListener(exit);
        submitButton.setOnClickListener(submit);
        previousButton.setOnClickListener(previous);
        nextButton.setOnClickListener(next);

        // Each of checkBox1 to checkBox4 rebuilds slot 1's whole answer on every change, checked
        // or unchecked, so the stored string reflects all four boxes at once; checkBox5 to
        // checkBox8 do the same for slot 2.
        CheckBox checkbox=((CheckBox) findViewById(R.id.checkBox1));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerA=mulselectstring("",1); }
                else {
                    choiceAnswerA=mulselectstring("",1); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox2));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerA=mulselectstring("",1); }
                else {
                    choiceAnswerA=mulselectstring("",1); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox3));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerA=mulselectstring("",1); }
                else {
                    choiceAnswerA=mulselectstring("",1); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox4));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerA=mulselectstring("",1); }
                else {
                    choiceAnswerA=mulselectstring("",1); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox5));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerB=mulselectstring("",2); }
                else {
                    choiceAnswerB=mulselectstring("",2); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox6));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerB=mulselectstring("",2); }
                else {
                    choiceAnswerB=mulselectstring("",2); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox7));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerB=mulselectstring("",2); }
                else {
                    choiceAnswerB=mulselectstring("",2); }
            }
        });
        checkbox=((CheckBox) findViewById(R.id.checkBox8));
        checkbox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked) {
                    choiceAnswerB=mulselectstring("",2); }
                else {
                    choiceAnswerB=mulselectstring("A",2); }
            }
        });
        // The first page load above runs before these fields are set. It does not dereference them
        // only because mode 1 restores no answers at position 1, so any earlier load that restores
        // answers would need these assignments first.
        group_temo = (RadioGroup) findViewById(R.id.radiogroup1);
        group_temo2 = (RadioGroup) findViewById(R.id.radiogroup2);

        group_temo3 = (RadioGroup) findViewById(R.id.radiogroup3);
        group_temo4 = (RadioGroup) findViewById(R.id.radiogroup4);
        group_temo5 = (RadioGroup) findViewById(R.id.radiogroup5);
        group_temo6 = (RadioGroup) findViewById(R.id.radiogroup6);
        group_temo7 = (RadioGroup) findViewById(R.id.radiogroup7);
        group_temo8 = (RadioGroup) findViewById(R.id.radiogroup8);
        // Slot 1 single choice: the checked button id is mapped to a letter A to D and stored at
        // currentIndex unless a page is loading.
        group_temo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo.findViewById(checkedId);


                // A cleared group reports -1, which matches no case; choiceAnswerA keeps its old
                // letter, and since clearing happens only during loading, nothing is stored.
                switch (checkedId) {
                    case R.id.radioButton1:
                        choiceAnswerA ="A";
                        break;
                    case R.id.radioButton5:
                        choiceAnswerA ="B";
                        break;
                    case R.id.radioButton6:
                        choiceAnswerA ="C";
                        break;
                    case R.id.radioButton7:
                        choiceAnswerA ="D";
                        break;
                }

                if (!isLoadingQuestion) //加载时候不要给分。
                    recordanswertoSQLiteDb(database,currentIndex,choiceAnswerA);

            }
        });//这种监听范围只限定单选选择组之内。
        // Slot 2 single choice, stored at secondIndex.
        group_temo2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo2.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton8:
                        choiceAnswerB ="A";
                        break;
                    case R.id.radioButton9:
                        choiceAnswerB ="B";
                        break;
                    case R.id.radioButton10:
                        choiceAnswerB ="C";
                        break;
                    case R.id.radioButton11:
                        choiceAnswerB ="D";
                        break;
                }
                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,secondIndex,choiceAnswerB);
            }
        });



        // Slot 1 true/false pair: radioButton gives T and radioButton2 gives F, stored at
        // currentIndex.
        group_temo3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo3.findViewById(checkedId);
                if(checkedId ==R.id.radioButton){
                    judgeAnswerA="T";
                }
                else {
                    if(checkedId ==R.id.radioButton2)
                        judgeAnswerA="F";
                }

                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,currentIndex,judgeAnswerA);

            }
        });
        // Slot 2 true/false pair: radioButton3 gives T and radioButton4 gives F, stored at
        // secondIndex.
        group_temo4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo4.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton3:
                        judgeAnswerB="T";
                        break;
                    case R.id.radioButton4:
                        judgeAnswerB="F";
                        break;
                }
                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,secondIndex,judgeAnswerB);

            }
        });
        // Groups 5 to 8 serve slots 3 to 6 and store at thirdIndex to sixthIndex, which are set
        // only by loads of pages past position 60.
        group_temo5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo5.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton12:
                        judgeAnswerC="T";
                        break;
                    case R.id.radioButton13:
                        judgeAnswerC="F";
                        break;
                }
                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,thirdIndex,judgeAnswerC);

            }
        });
        group_temo6.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo6.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton14:
                        judgeAnswerD="T";
                        break;
                    case R.id.radioButton15:
                        judgeAnswerD="F";
                        break;
                }
                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,fourthIndex,judgeAnswerD);

            }
        });
        group_temo7.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo7.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton16:
                        judgeAnswerE="T";
                        break;
                    case R.id.radioButton17:
                        judgeAnswerE="F";
                        break;
                }
                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,fifthIndex,judgeAnswerE);

            }
        });
        group_temo8.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // 获取选中的RadioButton
                checkRadioButton = (RadioButton) group_temo8.findViewById(checkedId);
                switch (checkedId) {
                    case R.id.radioButton18:
                        judgeAnswerF="T";
                        break;
                    case R.id.radioButton19:
                        judgeAnswerF="F";
                        break;
                }
                if(!isLoadingQuestion)
                    recordanswertoSQLiteDb(database,sixthIndex,judgeAnswerF);

            }
        });
    }

    /**
     * Stores value at position row of userAnswers. Nothing reaches the table until grading.
     */
    public void recordanswertoSQLiteDb(SQLiteDatabase db,int row ,String value)
    {

         //保存该题的作答内容
         userAnswers[row ]=value;
    }
    /**
     * Opens the score activity with the wrong-answer report and the summary as the extras report
     * and samplereport. Before grading has run, both are still empty strings.
     */
    public void scores(){
        Intent intent=new Intent(this, score.class);
        intent.putExtra("report",analysisReport);
        intent.putExtra("samplereport",sampleSummary);
        startActivity(intent);
    }
    /**
     * Shows a long, centred toast built with the application context.
     */
    public void showtoast(String message){
        Toast toast=Toast.makeText(getApplicationContext(),message,Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }

}

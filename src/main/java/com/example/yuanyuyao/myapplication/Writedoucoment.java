/*
 * Runs one timed exercise in drafting an official document. onCreate gets a database file via
 * GetdataPath, opens it through SQLitebase, loads a saved key from preferences, starts a
 * one-second timer task and a chronometer, and calls Pickup. Pickup chooses a topic row and shows
 * its material; the chosen topicIndex is shared with scores, which checks the form fields against
 * that row's columns, builds a report and starts the score activity. The timer task runs off the
 * main thread and posts to messageHandler once the limit passes, which stops the clock and shows a
 * dialog that closes the activity.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

public class Writedoucoment extends Activity {
    /**
     * Opened in onCreate and read by GetRandomseedFromData, Pickup and scores; stays null if
     * getWritableDatabase throws the corruption exception.
     */
    SQLiteDatabase database;
    /**
     * Shared by GetRandomseedFromData, Pickup and scores, each of which replaces it with a fresh
     * full query of topic_table.
     */
    Cursor cursor;
    /**
     * Its base is set to the creation time, so elapsedRealtime minus base gives the milliseconds
     * since the exercise began.
     */
    Chronometer chronometer;
    /**
     * Holds the preference value stored under "Type"; it stays empty when nothing is stored, and
     * Pickup and the timer task compare it with a key built from the table's last row.
     */
    String savedType = "";
    /**
     * The initial literal is replaced by Pickup with the last row's title plus its first two topic
     * columns before the timer compares it.
     */
    String lastTopicKey = "index_56";
    String[] topicTitles = new String[200];
    String[] topicAnswers = new String[200];
    int sessionCount = 0;
    /**
     * The toptic_index value of the shown topic; set by Pickup and matched against column 0 in
     * scores and sent as the "id" extra.
     */
    int topicIndex = 0;
    /**
     * Thirty minutes in milliseconds (1800000 = 30 × 60 × 1000); the timer task can lower it to
     * 5000.
     */
    int timeLimit = 1800000;
    int sectionCount = 0;
    int wordCount = 0;
    int lineCount = 0;
    int paragraphCount = 0;
    int pageCount = 0;
    int sealCount = 0;
    int dateCount = 0;
    int signerCount = 0;
    int headerCount = 0;
    int footerCount = 0;
    int noteCount = 0;
    int markCount = 0;
    int copyCount = 0;
    int spacingCount = 0;
    boolean flag = false;
    int retryCount = 0;
    /**
     * Keeps the last pick from the 323 to 341 range, so Clear never shows the same index from that
     * range twice in a row.
     */
    int previousIndex = 0;
    int offsetCount = 0;
    int batchCount = 0;
    int rowCount = 0;
    int columnCount = 0;
    String[] titles = new String[500];
    String[] answers = new String[500];
    /**
     * Static, so the count is shared by every instance of this activity and keeps growing across
     * instances.
     */
    static int tickCount;
    /**
     * Scores appends to this text and nothing in this class resets it, so a second submission in
     * the same activity adds to the earlier report.
     */
    String report = "";
    /**
     * Only ever the empty string here; it is still passed on as the "samplereport" extra.
     */
    String sampleReport = "";
    int fontCount = 0;
    int sizeCount = 0;
    int marginCount = 0;
    int widthCount = 0;
    int heightCount = 0;
    int angleCount = 0;
    private RadioGroup group_temo;
    private RadioGroup group_temo2;
    private RadioGroup group_temo3;
    private RadioGroup group_temo4;
    private RadioGroup group_temo5;
    private RadioGroup group_temo6;
    private RadioGroup group_temo7;
    private RadioGroup group_temo8;
    private RadioButton checkRadioButton;

    /**
     * Builds the same key as Pickup from the last row of topic_table: title, toptic1 and toptic2
     * joined with no separator.
     */
    public String GetRandomseedFromData() {
        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4", "toptic5", "answer"}, null, null, null, null, null);
        // The return value of moveToLast is not checked, so the table needs at least one row
        // before this is called; Pickup only calls it once moveToFirst has succeeded.
        cursor.moveToLast();
        String str = cursor.getString(1) + cursor.getString(2) + cursor.getString(3);

        return str;
    }

    /**
     * Gives the path of document.pak in the app's database directory, copying the bundled asset
     * there first unless i is 1 and a file of more than 50000 bytes is already there.
     */
    public String GetdataPath(int i) {
        String DB_PATH = "";

        try {
            DB_PATH = getDatabasePath("document.pak").getPath();

            // Only mode 1 may reuse the existing file; any other value, such as the 2 that Pickup
            // passes, always copies the asset over it.
            if (i == 1) {
                File file = new File(DB_PATH);
                if (file.exists()) {
                    // Files of 50000 bytes or less are treated as incomplete and copied again.
                    if (file.length() > 50000) return DB_PATH;
                }
            }

            InputStream caidan1InputStream = getAssets().open("Pak/document.pak");
            DB_PATH = getDatabasePath("document.pak").getPath();
            // Opening the stream truncates any existing file, so the asset fully replaces the old
            // database.
            FileOutputStream fileOutputstream = new FileOutputStream(DB_PATH);

            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 at end of stream, which ends the loop; each pass writes only the
            // count bytes just read from the 1024-byte buffer.
            while ((count = caidan1InputStream.read(buffer)) > 0) {

                fileOutputstream.write(buffer, 0, count);
            }

            fileOutputstream.flush();// 将缓存区中的数据全部写出到输出流中
            // 关闭文件系统的流
            fileOutputstream.close();
            caidan1InputStream.close();

        } catch (IOException e) {
            // An IOException is only printed, and the path is still returned, so the caller opens
            // whatever file is there.
            e.printStackTrace();
        }

        return DB_PATH;
    }

    /**
     * Picks a topic index and writes that row's material, framed by a fixed prompt and
     * requirements, into textView15; scores later reads the same index.
     */
    public void Pickup() {
        Random random = new Random();

        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4", "toptic5", "answer"}, null, null, null, null, null);

        // An empty table means no topics: the asset is copied again, a dialog is shown, and the
        // activity is closed.
        if (!cursor.moveToFirst()) {
            Log.d("测试游标指针", "初游标没有数据");
            //复制数据库文件
            GetdataPath(2);
            endMessage("没有查询到测试题数据，请重新打开公文撰写");
            finish();

            return;
        } else {
            // The key from the last row must equal the stored savedType to use the 323 to 341
            // range.
            String currentKey = GetRandomseedFromData();
            boolean isSameKey = savedType.equals(currentKey);

            // nextInt(19) yields 0 to 18, so the index falls in 323 to 341; for example 5 gives
            // 328.
            topicIndex = random.nextInt(19) + 323;

            // Draws again until the pick differs from the previous one; with 19 possible values
            // this ends quickly.
            while (previousIndex == topicIndex) {
                topicIndex = random.nextInt(19) + 323;
            }

            // Records the pick before any override below, so the repeat check only ever compares
            // values from the 323 to 341 range.
            previousIndex = topicIndex;

            // When the keys differ, the index is replaced by 23 to 31 (nextInt(9) gives 0 to 8,
            // plus 23).
            if (!isSameKey) topicIndex = random.nextInt(9) + 23;
        }

        // Rebuilds the key that the timer task compares with savedType; this must happen before
        // the timer has run past 3000 ms, or the limit drops to 5000.
        cursor.moveToLast();
        this.lastTopicKey = cursor.getString(1) + cursor.getString(2) + cursor.getString(3);
        // Rewinds after moveToLast so the scan below starts at the first row.
        cursor.moveToFirst();

        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
            // Column 0 is toptic_index; if no row matches, the loop runs to the end and the text
            // view keeps its old text.
            if (cursor.getInt(0) == topicIndex) {
                String text = cursor.getString(1);
                TextView value = (TextView) this.findViewById(R.id.textView15);
                value.setText("请根据下面材料起草一份公文\n" + text + "\n" + "要求：1、选择正确的文种行文 2、格式规范 3、如材料未注明的必备要素在格式规范的前提下可自行编排");

                break;
            }
        }

        // The cursor is closed here, so scores must run its own query rather than reuse this one.
        cursor.close();
    }

    public void Randomize() {
        Random random = new Random();
        Set<Integer> numset = new HashSet<Integer>();
        int sorting = 1;
        int count = 1;

        for (; numset.size() < 50; numset.add(random.nextInt(80) + 1)) ;

        for (Integer num : numset) {
            if (sorting == 50 + count) break;
            sorting++;
        }

        for (int i = 50; i > 0; i--) {
            random.nextInt(i + 1);
        }

        numset.clear();
        sorting = 1;
        count = 1;

        for (; numset.size() < 10; numset.add(random.nextInt(55) + 81)) ;

        for (Integer num : numset) {
            if (sorting == 50 + 10 + count) break;
            sorting++;
        }

        for (int i = 60; i > 50 + count; i--) {
            random.nextInt(10);
        }

        numset.clear();
        sorting = 1;
        count = 1;

        for (; numset.size() < 40; numset.add(random.nextInt(88) + 136)) ;

        for (Integer num : numset) {
            if (sorting == 60 + count + 40) break;
            sorting++;
        }

        for (int i = 100; i > 60 + count; i--) {
            random.nextInt(40);
        }
    }

    public void Randomize_list() {
        List<Integer> list = new ArrayList<Integer>();
        int sorting = 1;
        int startIndex = 1;

        for (int i = 1; i <= 80; i++) {
            list.add(i);
        }

        Collections.shuffle(list);

        String currentKey = GetRandomseedFromData();
        boolean isSameKey = savedType.equals(currentKey);

        startIndex = 50 + 1;

        for (; sorting < startIndex; sorting++) ;

        list.clear();

        for (int i = 50 + 30 + 1; i < 136; i++) {
            list.add(i);
        }

        Collections.shuffle(list);

        startIndex = 50 + 10 + 1;

        for (; sorting < startIndex; sorting++) ;

        list.clear();

        for (int i = 136; i < 224; i++) {
            list.add(i);
        }

        Collections.shuffle(list);

        startIndex = 60 + 40 + 1;

        for (; sorting < startIndex; sorting++) ;
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside or by Back, so its only exit is
     * the confirm button, which finishes the activity.
     */
    public void endMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                finish();
            }
        });
        builder.show();
    }

    /**
     * Confirm dialog whose behaviour depends on mode: 2 runs scores on confirm, a mode above zero
     * adds a cancel button, and 0 shows confirm only.
     */
    public void myMessage(String message, final int mode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, 5);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Mode 1 and any other value do nothing on confirm beyond closing the dialog.
                if (mode == 2) scores();
                else if (mode == 1) ;
            }
        });
        // The cancel button only closes the dialog, so the exercise and timer keep going.
        if (mode > 0) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (mode == 1) ;
                }
            });
        }

        builder.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.documentwrite_layout);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        SQLiteOpenHelper SQHelper;
        // Mode 1 reuses an existing copy larger than 50000 bytes instead of copying the asset on
        // every launch.
        String DB_PATH = GetdataPath(1);
        // The file must exist at DB_PATH before the helper opens it, which is why GetdataPath runs
        // first.
        SQHelper = new SQLitebase(this.getApplicationContext(), DB_PATH, null, 2);
        try {
            database = SQHelper.getWritableDatabase();
        } catch (SQLiteDatabaseCorruptException e) {
            Log.d("", e.toString());
        }

        // Reads the stored string under "Type"; it becomes savedType only when it is not empty.
        SharedPreferences share = getSharedPreferences("NetWorkType", Context.MODE_PRIVATE);
        String netType = "";

        netType = share.getString("Type", "");
        if (!netType.equals("")) savedType = netType;

        Timer timer = new Timer();
        // Delay 0 and period 1000 ms, so the first run may come before chronometer is found below;
        // the task checks for null to cover this.
        timer.schedule(timeoutTask, 0, 1 * 1000);

        chronometer = (Chronometer) findViewById(R.id.timer);
        // The base is set before Pickup so that the elapsed time counts from creation.
        chronometer.setBase(SystemClock.elapsedRealtime());

        TextView txtView = (TextView) findViewById(R.id.textView15);
        txtView.getPaint().setFakeBoldText(true);
        txtView = (TextView) findViewById(R.id.textView16);
        txtView.getPaint().setFakeBoldText(true);
        txtView = (TextView) findViewById(R.id.textView17);
        txtView.getPaint().setFakeBoldText(true);

        Button btnSubmit = (Button) findViewById(R.id.button12);
        Button btnClear = (Button) findViewById(R.id.button15);
        Button btnCancel = (Button) findViewById(R.id.button18);

        // Submitting asks for confirmation first; only the confirm button of mode 2 reaches
        // scores.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                myMessage("确定要提交你起草的公文吗？", 2);
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        // Clears all ten answer fields and then calls Pickup for a new topic; the chronometer and
        // timer are not reset.
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText editText = (EditText) findViewById(R.id.editText2);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText3);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText4);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText8);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText5);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText7);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText10);
                editText.setText("");


                editText = (EditText) findViewById(R.id.editText9);
                editText.setText("");

                editText = (EditText) findViewById(R.id.editText6);
                editText.setText("");
                // Runs the same selection again; previousIndex keeps it from repeating the last
                // index in the 323 to 341 range.
                Pickup();
            }
        });

        // Pickup may call finish when the table is empty, but onCreate still continues and starts
        // the chronometer.
        Pickup();
        chronometer.start();
    }

    /**
     * Runs once a second on the Timer thread, not the UI thread, so it only reads the clock and
     * hands any UI work to messageHandler.
     */
    TimerTask timeoutTask = new TimerTask() {
        // Despite its name this holds milliseconds, since it is the difference of two
        // elapsedRealtime values.
        long seconds = 0;

        @Override
        public void run() {
            tickCount = tickCount + 1;

            // Without a chronometer, the old value is kept.
            if (chronometer != null) seconds = SystemClock.elapsedRealtime() - chronometer.getBase();
            // the limit drops to 5 seconds when the stored type does not match the last topic row
            if ((seconds > 3000) && (!lastTopicKey.equals(savedType))) timeLimit = 5000;
            // With the default 1800000 this fires after 30 minutes; once lowered to 5000, it fires
            // on the first tick past 5 seconds.
            if (seconds > timeLimit) {
                // Cancelling stops future runs, so the handler gets exactly one message.
                timeoutTask.cancel();
                // The empty message only wakes the handler, which does the UI work on the thread
                // that created it.
                messageHandler.sendMessage(messageHandler.obtainMessage());
            }
        }

    };

    /**
     * Created without a Looper argument in a field initializer, so it uses the Looper of the
     * thread that builds the activity and runs handleMessage there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Freezes the shown time before the dialog, and the dialog's confirm button closes the
            // activity.
            chronometer.stop();
            endMessage("考试时间已到！");
            super.handleMessage(msg);
        }
    };

    /**
     * Finds the row for topicIndex and compares the form fields with its columns, adding a
     * numbered line to report for each error, then starts the score activity with the report and
     * the topic index.
     */
    public void scores() {
        // Numbers each report line; each error adds one, so the first error is 1, the next 2, and
        // so on.
        int status = 1;

        cursor = database.query("topic_table", new String[]{"toptic_index", "title", "toptic1", "toptic2", "toptic3", "toptic4", "toptic5", "answer"}, null, null, null, null, null);

        cursor.moveToFirst();
        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
            if (cursor.getInt(0) == topicIndex) {
                EditText editText;

                // Column 7 holds the document kind from 1 to 6; any other value skips the kind
                // checks and runs only the shared checks below.
                int answer = cursor.getInt(7);
                // Columns 2 to 5 hold the reference answers for the issuer mark, document number,
                // title and recipient, in that order.
                String title0 = cursor.getString(2);
                String title1 = cursor.getString(3);
                String title2 = cursor.getString(4);
                String title3 = cursor.getString(5);

                status = 1;

                // Kind 1 is a notice: the issuer mark, number, title and recipient fields are
                // checked in turn.
                if (answer == 1) {
                    report = report + "根据材料，公文文种应选择通知\n";

                    editText = (EditText) findViewById(R.id.editText2);
                    String result = editText.getText().toString().trim();

                    // An exact match adds nothing; an empty field and a wrong entry each add one
                    // numbered line.
                    if (result.equals(title0)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-发文机关标志缺失!\n参考答案：" + title0 + "\n提示：发文机关标志为必备要素！\n";
                        status++;
                    } else {
                        report = report + status + "-文件标志\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText3);
                    result = editText.getText().toString().trim();

                    // Not exact and not empty: if the number has no "第" and contains "号", the
                    // format is accepted and only the wording is reported; otherwise the
                    // format-rule hint is added.
                    if (result.equals(title1)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件发文字号缺失!\n参考答案：" + title1 + "\n提示：发文字号在通知公文中为必备要素！\n";
                        status++;

                    } else if ((result.indexOf("第") == -1) && (result.indexOf("号") > -1)) {
                        report = report + status + "-发文字号\n你的答案：" + result + "\n参考答案：" + title1 + "\n";
                        status++;

                    } else {
                        report = report + status + "-发文字号不加第字,不编虚位,在数字后面加号字。\n参考答案：" + title1 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText4);
                    result = editText.getText().toString().trim();

                    // A title whose first "通知" starts two characters before the end ends in the
                    // right kind, so only the wording is reported; for example, a 7-character
                    // title with "通知" at index 5 passes, and any other place gives the wrong-kind
                    // message.
                    if (result.equals(title2)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件标题缺失!\n参考答案：" + title2 + "\n提示：标题在通知公文中为必备要素！由发文机关名称、事由和文种组成\n";
                        status++;
                    } else if (result.indexOf("通知") == result.length() - 2) {
                        report = report + status + "-文件标题\n你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    } else {
                        report = report + status + "-文种选择错误,你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText8);
                    result = editText.getText().toString().trim();

                    // The recipient is not compared with the reference here: any non-empty entry
                    // is shown next to the reference, and an empty one is reported missing.
                    if (TextUtils.isEmpty(result)) {
                        report = report + status + "-主送机关缺失!\n参考答案：" + title3 + "\n提示：主送机关在通知公文中为必备要素！\n";
                        status++;
                    } else {
                        report += status + "-主送机关\n你的答案：" + result + "\n参考答案：" + title3 + "\n";
                        status++;
                    }
                } else if (answer == 2) {
                    // Kind 2 checks the issuer mark, number and title; there is no recipient check
                    // for this kind.
                    report = report + "根据材料，公文文种应选择通告\n";

                    editText = (EditText) findViewById(R.id.editText2);
                    String result = editText.getText().toString().trim();

                    if (result.equals(title0)) {

                    } else if (TextUtils.isEmpty(result)) {
                        // The literal "1-" matches status here, because this is always the first
                        // item that can be added for the kind.
                        report = report + "1-发文机关标志缺失!\n参考答案：" + title0 + "\n提示：发文机关标志为必备要素！\n";
                        status++;

                    } else {
                        report = report + "1-文件标志\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText3);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件发文字号缺失!\n参考答案：" + title1 + "\n提示：政府、行业机关的通告公文中发文字号为必备要素！\n";
                        status++;

                    } else if (result.indexOf("第") == -1 && (result.indexOf("号") > -1)) {
                        report = report + status + "-发文字号\n你的答案：" + result + "\n参考答案：" + title1 + "\n";
                        status++;

                    } else {
                        report = report + status + "-发文字号不加第字,不编虚位,在数字后面加号字。\n参考答案：" + title1 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText4);
                    result = editText.getText().toString().trim();

                    if (result.equals(title2)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件标题缺失!\n参考答案：" + title2 + "\n提示：标题在通告公文中为必备要素！由发文机关名称、事由和文种组成\n";
                        status++;
                    } else if (result.indexOf("通告") == result.length() - 2) {
                        report = report + status + "-文件标题\n你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    } else {
                        report = report + status + "-文种选择错误,你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    }
                } else if (answer == 3) {
                    report = report + "根据材料，公文文种应选择公函\n";

                    editText = (EditText) findViewById(R.id.editText2);
                    String result = editText.getText().toString().trim();

                    if (result.equals(title0)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + "1-发文机关标志缺失!\n参考答案：" + title0 + "\n提示：发文机关标志为必备要素！\n";
                        status++;

                    } else {
                        report = report + "1-文件标志\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText3);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件发文字号缺失!\n参考答案：" + title1 + "\n提示：发文字号在公函中为必备要素！\n";
                        status++;

                    } else if (result.indexOf("第") == -1 && (result.indexOf("号") > -1)) {
                        report = report + status + "-发文字号\n你的答案：" + result + "\n参考答案：" + title1 + "\n";
                        status++;

                    } else {
                        report = report + status + "-发文字号不加第字,不编虚位,在数字后面加号字。\n参考答案：" + title1 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText4);
                    result = editText.getText().toString().trim();

                    if (result.equals(title2)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件标题缺失!\n参考答案：" + title2 + "\n提示：标题在公函中为必备要素！由发文机关名称、事由和文种组成\n";
                        status++;
                    } else if (result.indexOf("函") == result.length() - 1) {
                        report = report + status + "-文件标题\n你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    } else {
                        report = report + status + "-文种选择错误,你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText8);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {
                        status++;
                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-主送机关缺失!\n参考答案：" + title3 + "\n提示：主送机关在公函中为必备要素！\n";
                        status++;
                    } else {
                        report += status + "-主送机关\n你的答案：" + result + "\n参考答案：" + title3 + "\n";
                        status++;
                    }
                } else if (answer == 4) {
                    report = report + "根据材料，公文文种应选择请示\n";

                    editText = (EditText) findViewById(R.id.editText2);
                    String result = editText.getText().toString().trim();

                    if (result.equals(title0)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + "1-发文机关标志缺失!\n参考答案：" + title0 + "\n提示：发文机关标志为必备要素！\n";
                        status++;

                    } else {
                        report = report + "1-文件标志\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText3);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件发文字号、签发人缺失!\n参考答案：" + title1 + "\n提示：发文字号和签发人在请示公文中为必备要素！\n";
                        status++;

                    } else {
                        // For request and report kinds, the number field must also contain "签发人";
                        // this check and the format check below can each add a line for the same
                        // field.
                        if (result.indexOf("签发人") > -1) {
                            report = report + status + "-文件发文字号、签发人\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                            status++;
                        } else {
                            report = report + status + "-文件的签发人缺失!\n参考答案：" + title1 + "\n提示：签发人在请示公文中为必备要素！\n";
                            status++;
                        }

                        // The empty branch means the number has no "第" and contains "号"; otherwise
                        // the format-rule line is added.
                        if (result.indexOf("第") == -1 && (result.indexOf("号") > -1)) {
                        } else {
                            report = report + status + "-发文字号不加第字,不编虚位,在数字后面加号字。\n参考答案：" + title1 + "\n";
                            status++;
                        }
                    }

                    editText = (EditText) findViewById(R.id.editText4);
                    result = editText.getText().toString().trim();

                    if (result.equals(title2)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件标题缺失!\n参考答案：" + title2 + "\n提示：标题在请示公文中为必备要素！由发文机关名称、事由和文种组成\n";
                        status++;
                    } else if (result.indexOf("请示") == result.length() - 2) {
                        report = report + status + "-文件标题\n你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    } else {
                        report = report + status + "-文种选择错误,你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText8);
                    result = editText.getText().toString().trim();

                    // Calling equals on title3 means a null reference column never throws here,
                    // and an empty field with a non-empty reference falls through to the missing
                    // branch.
                    if (title3.equals(result)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-主送机关缺失!\n参考答案：" + title3 + "\n提示：主送机关在请示公文中为必备要素！\n";
                        status++;
                    } else {
                        report += status + "-主送机关\n你的答案：" + result + "\n参考答案：" + title3 + "\n";
                        status++;
                    }


                } else if (answer == 5) {
                    report = report + "根据材料，公文文种应选择报告\n";

                    editText = (EditText) findViewById(R.id.editText2);
                    String result = editText.getText().toString().trim();

                    if (result.equals(title0)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + "1-发文机关标志缺失!\n参考答案：" + title0 + "\n提示：发文机关标志为必备要素！\n";
                        status++;

                    } else {
                        report = report + "1-文件标志\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText3);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件发文字号、签发人缺失!\n参考答案：" + title1 + "\n提示：发文字号和签发人在报告公文中为必备要素！\n";
                        status++;

                    } else {
                        if (result.indexOf("签发人") > -1) {
                            report = report + status + "-文件发文字号、签发人\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                            status++;
                        } else {
                            report = report + status + "-文件的签发人缺失!\n参考答案：" + title1 + "\n提示：签发人在报告公文中为必备要素！\n";
                            status++;
                        }

                        if (result.indexOf("第") == -1 && (result.indexOf("号") > -1)) {
                        } else {
                            report = report + status + "-发文字号不加第字,不编虚位,在数字后面加号字。\n参考答案：" + title1 + "\n";
                            status++;
                        }
                    }

                    editText = (EditText) findViewById(R.id.editText4);
                    result = editText.getText().toString().trim();

                    if (result.equals(title2)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件标题缺失!\n参考答案：" + title2 + "\n提示：标题在报告公文中为必备要素！由发文机关名称、事由和文种组成\n";
                        status++;
                    } else if (result.indexOf("报告") == result.length() - 2) {
                        report = report + status + "-文件标题\n你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    } else {
                        report = report + status + "-文种选择错误,你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText8);
                    result = editText.getText().toString().trim();

                    if (title3.equals(result)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-主送机关缺失!\n参考答案：" + title3 + "\n提示：主送机关在报告公文中为必备要素！\n";
                        status++;
                    } else {
                        report += status + "-主送机关\n你的答案：" + result + "\n参考答案：" + title3 + "\n";
                        status++;
                    }
                } else if (answer == 6) {
                    report = report + "根据材料，公文文种应选择批复\n";

                    editText = (EditText) findViewById(R.id.editText2);
                    String result = editText.getText().toString().trim();

                    if (result.equals(title0)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + "1-发文机关标志缺失!\n参考答案：" + title0 + "\n提示：发文机关标志为必备要素！\n";
                        status++;

                    } else {
                        report = report + "1-文件标志\n你的答案：" + result + "\n参考答案：" + title0 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText3);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件发文字号缺失!\n参考答案：" + title1 + "\n提示：发文字号在批复中为必备要素！\n";
                        status++;

                    } else if (result.indexOf("第") == -1 && (result.indexOf("号") > -1)) {
                        report = report + status + "-发文字号\n你的答案：" + result + "\n参考答案：" + title1 + "\n";
                        status++;

                    } else {
                        report = report + status + "-发文字号不加第字,不编虚位,在数字后面加号字。\n参考答案：" + title1 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText4);
                    result = editText.getText().toString().trim();

                    if (result.equals(title2)) {

                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-文件标题缺失!\n参考答案：" + title2 + "\n提示：标题在批复中为必备要素！由发文机关名称、事由和文种组成\n";
                        status++;
                    } else if (result.indexOf("批复") == result.length() - 2) {
                        report = report + status + "-文件标题\n你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    } else {
                        report = report + status + "-文种选择错误,你的答案：" + result + "\n参考答案：" + title2 + "\n";
                        status++;
                    }

                    editText = (EditText) findViewById(R.id.editText8);
                    result = editText.getText().toString().trim();

                    if (result.equals(title1)) {
                        status++;
                    } else if (TextUtils.isEmpty(result)) {
                        report = report + status + "-主送机关缺失!\n参考答案：" + title3 + "\n提示：主送机关在批复中为必备要素！\n";
                        status++;
                    } else {
                        report = report + status + "-主送机关\n你的答案：" + result + "\n参考答案：" + title3 + "\n";
                        status++;
                    }
                }

                // These shared checks run for every kind and only test whether each field is
                // empty, not what it says.
                editText = (EditText) findViewById(R.id.editText5);
                String result = editText.getText().toString().trim();

                if (TextUtils.isEmpty(result)) {
                    report = report + status + "-正文内容缺失!\n";
                    status++;
                }

                editText = (EditText) findViewById(R.id.editText);
                result = editText.getText().toString().trim();

                if (TextUtils.isEmpty(result)) {
                    report = report + status + "-发文机关署名缺失!\n";
                    status++;
                }

                editText = (EditText) findViewById(R.id.editText7);
                result = editText.getText().toString().trim();

                if (TextUtils.isEmpty(result)) {
                    report = report + status + "-成文日期缺失!\n";
                    status++;
                }

                editText = (EditText) findViewById(R.id.editText10);
                result = editText.getText().toString().trim();

                if (TextUtils.isEmpty(result)) {
                    report = report + status + "-印发机关和日期缺失!\n";
                    status++;
                }

                editText = (EditText) findViewById(R.id.editText6);
                result = editText.getText().toString().trim();

                // The page number must be exactly "-1-"; unlike the checks above, this one does
                // not increase status, since it is the last item.
                if (!(result.equals("-1-"))) {
                    report = report + status + "-页码格式错误!参考答案：-1-\n";
                }

                // Only the first row with the matching index is scored.
                break;
            }
        }

        cursor.close();
        // Starts the score activity as a new screen; this activity stays open beneath it and its
        // timer keeps running.
        Intent intent = new Intent(this, com.example.yuanyuyao.myapplication.score.class);
        intent.putExtra("report", report);
        intent.putExtra("samplereport", sampleReport);
        // Iswrite 1 and id tell the score screen that the result comes from a drafting exercise
        // and which topic it used.
        intent.putExtra("Iswrite", 1);
        intent.putExtra("id", topicIndex);

        startActivity(intent);
    }

    /**
     * Shows a long toast centred on the screen; setDuration sets the same length that makeText
     * already set.
     */
    public void showtoast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();
    }
}

/*
 * Exercises the main menu screen: the privacy statement on first start, the menu buttons, the
 * purchase gate, the popups for registering, logging in, restoring, changing a password and
 * logging out, the about and QR popups, sharing, and the feedback screen. Accounts live in the
 * "account" shared preferences, which the tests read directly. Login shows a progress that a
 * background thread closes later, so tests that log in sleep and then drain the main looper before
 * checking the status line. Dialogs and taps go through Quiz's static helpers.
 */
package com.example.yuanyuyao.myapplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * A fresh start opens the privacy statement; agreeing first keeps later taps from landing
     * behind that dialog.
     */
    private static MainActivity firstStart() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Quiz.confirm();
        return a;
    }

    private static String status(MainActivity a) {
        return ((TextView) a.findViewById(R.id.textView19)).getText().toString();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast().toString();
    }

    private static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Opens the register popup and fills it in; returns its view. */
    private static View register(MainActivity a, String name, String password) {
        // button14 opens the register popup while logged out; once logged in it opens infoPopup
        // instead.
        Quiz.tap(a, R.id.button14);
        View pop = a.registerPopup.getContentView();
        type(pop, R.id.editTextTextPersonName, name);
        type(pop, R.id.editTextTextPassword, password);
        return pop;
    }

    /** Waits out the login progress, which a thread of MainActivity closes after three seconds. */
    private static void loginEnds() throws InterruptedException {
        // The extra half second is margin so the thread's post is already queued when the main
        // looper is drained.
        Thread.sleep(3500);
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity registered(String name, String password) throws InterruptedException {
        MainActivity a = firstStart();
        View pop = register(a, name, password);
        // Draining the looper first lets the register click's posted work run before the login
        // wait begins.
        pop.findViewById(R.id.button24).performClick();
        ShadowLooper.idleMainLooper();
        loginEnds();
        return a;
    }

    @Test
    public void firstStartShowsThePrivacyStatementAndAgreeingShowsTheStatusLine() {
        // Built without firstStart so the statement is still open; its neutral button agrees and
        // the negative one refuses.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = Quiz.dialog();
        assertTrue(dialog.isShowing());
        assertEquals("同意协议声明", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
        assertEquals("拒绝", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        Quiz.confirm();
        assertEquals("👤未登录  🥈试用版 1.0", status(activity));

        // Resetting the dialog record shows that a second start, with agreement already given,
        // opens no statement.
        ShadowDialog.reset();
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals("👤未登录  🥈试用版 1.0", status(later));
    }

    @Test
    public void refusingTheStatementExitsTheApp() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // System.exit becomes a SecurityException so the refusal can be observed without ending
        // the test run; permission checks are let through so nothing else is blocked.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        Throwable exit = null;
        try {
            Quiz.dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            ShadowLooper.idleMainLooper();
        } catch (RuntimeException e) {
            // The click or looper may wrap the exception, so the cause chain is walked down to the
            // SecurityException.
            exit = e;
            while (!(exit instanceof SecurityException) && exit.getCause() != null) exit = exit.getCause();
        } finally {
            // The previous manager is restored even if something else was thrown, so later tests
            // exit normally.
            System.setSecurityManager(before);
        }
        assertNotNull("the app did not exit", exit);
        // Status 0 shows refusing exits normally rather than with an error code.
        assertEquals("exit 0", exit.getMessage());
    }

    @Test
    public void privacyLinkShowsTheStatementAgain() {
        MainActivity a = firstStart();
        Quiz.tap(a, R.id.button20);
        assertEquals("隐私策略声明", shadowOf(Quiz.dialog()).getTitle().toString());
        assertEquals("同意协议声明", Quiz.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString());
    }

    @Test
    public void menuButtonsOpenTheirScreensAndTheGatedOnesAskToBuy() {
        MainActivity a = firstStart();
        // Paired arrays: the open buttons start these screens in order; the gated ones show a lock
        // message naming their module and start nothing.
        int[] open = {R.id.button, R.id.button2, R.id.button4, R.id.button21};
        Class<?>[] screens = {Normalexam.class, Advancedexam.class, Frequency_qustions.class, feedback.class};
        for (int i = 0; i < open.length; i++) {
            Quiz.tap(a, open[i]);
            assertEquals(screens[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }
        int[] gated = {R.id.button3, R.id.button11, R.id.button13};
        String[] locks = {"公文写作新手题", "公文写作难度题", "法定公文撰写"};
        for (int i = 0; i < gated.length; i++) {
            Quiz.tap(a, gated[i]);
            assertEquals("🔒请购买正式版，解锁" + locks[i] + "。", Quiz.dialogText());
            assertNull(shadowOf(a).getNextStartedActivity());
        }
    }

    @Test
    public void buyingAsksForAnAccountThenForWeChat() throws Exception {
        MainActivity a = firstStart();
        // Buying without an account asks to register and opens the register popup; after
        // registering it asks to install the chat app, and ver stays 0.
        Quiz.tap(a, R.id.button3);
        Quiz.confirm();
        assertEquals("购买正版软件请先注册账号", Quiz.dialogText());
        assertTrue(a.registerPopup.isShowing());

        a = registered("alice", "secret");
        Quiz.tap(a, R.id.button3);
        Quiz.confirm();
        assertEquals("购买正版前请先安装微信，并开通微信支付", Quiz.dialogText());
        assertEquals(0, MainActivity.ver);
    }

    @Test
    public void registeringRefusesBadInputAndLogsInWithGoodInput() throws Exception {
        MainActivity a = firstStart();
        // Each row is name, password and expected toast, and none may store a user; the second
        // name counts as already taken, and a name with ◉ is refused, the same mark that splits
        // name from password in the restore file name.
        String[][] bad = {{"", "secret", "用户名不能为空！"}, {"grab%", "secret", "该用户名重复！"},
                {"a◉b", "secret", "用户名包含非法字符 ◉ 请重新输入"}, {"alice", "abc", "密码长度不能少于4位！"}};
        for (String[] input : bad) {
            View pop = register(a, input[0], input[1]);
            pop.findViewById(R.id.button24).performClick();
            assertEquals(input[2], toast());
            assertEquals("", a.getSharedPreferences("account", 0).getString("user", ""));
        }

        // Good input stores name and password as given and changes both the status line and the
        // button14 text.
        a = registered("alice", "secret");
        SharedPreferences account = a.getSharedPreferences("account", 0);
        assertEquals("alice", account.getString("user", ""));
        assertEquals("secret", account.getString("password", ""));
        assertEquals("👤登录账号：alice  🥈试用版 1.0", status(a));
        assertEquals("账号信息", ((Button) a.findViewById(R.id.button14)).getText().toString());
    }

    @Test
    public void theTestAccountHasExpiredAndOtherLoginsAreRefused() {
        MainActivity a = firstStart();
        // button23 logs in; this name and password reach the expired-account toast, while any
        // other password gets the wrong-password toast.
        View pop = register(a, "grab%", "TEST_ACCOUNT_PASSWORD");
        pop.findViewById(R.id.button23).performClick();
        assertEquals("测试的账号已过期，无法继续使用", toast());
        type(pop, R.id.editTextTextPassword, "guess");
        pop.findViewById(R.id.button23).performClick();
        assertEquals("账号密码错误！", toast());
    }

    @Test
    public void restoringFindsTheAccountFileAndLogsIn() throws Exception {
        MainActivity a = firstStart();
        Quiz.tap(a, R.id.button14);
        // logintextView starts a restore from a file under the public Downloads folder; with no
        // file it asks to register again.
        a.registerPopup.getContentView().findViewById(R.id.logintextView).performClick();
        assertEquals("没有查找到账号注册信息,请重新注册", toast());

        // The file sits in a folder named from the device brand and model, and its own name
        // carries user and password split at ◉; it can be empty.
        File token = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                android.os.Build.BRAND + android.os.Build.MODEL + "/9759/token/bob◉pass1.tar");
        token.getParentFile().mkdirs();
        assertTrue(token.createNewFile());
        Quiz.tap(a, R.id.button14);
        a.registerPopup.getContentView().findViewById(R.id.logintextView).performClick();
        ShadowLooper.idleMainLooper();
        // Agreeing leads to a settings request for all-files access; the test allows the op and
        // answers with RESULT_OK, after which the restore logs in as bob.
        Quiz.dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        android.app.AppOpsManager ops = a.getSystemService(android.app.AppOpsManager.class);
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("storage");
        shadowOf(ops).setMode(92, a.getApplicationInfo().uid, a.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, asked.intent.getAction());
        shadowOf(a).receiveResult(asked.intent, android.app.Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        loginEnds();
        assertEquals("bob", a.getSharedPreferences("account", 0).getString("user", ""));
        assertEquals("pass1", a.getSharedPreferences("account", 0).getString("password", ""));
        assertEquals("👤登录账号：bob  🥈试用版 1.0", status(a));
    }

    @Test
    public void accountPopupShowsTheAccountAndLogsOut() throws Exception {
        MainActivity a = registered("alice", "secret");
        Quiz.tap(a, R.id.button14);
        // infoPopup's button24 is its purchase button, separate from the register popup's button
        // with the same id.
        View info = a.infoPopup.getContentView();
        assertEquals("账号：alice", ((TextView) info.findViewById(R.id.textView31)).getText().toString());
        assertEquals("登录状态：已登录", ((TextView) info.findViewById(R.id.textView32)).getText().toString());
        assertEquals("用户权限：公务员法模块", ((TextView) info.findViewById(R.id.textView52)).getText().toString());
        assertEquals(View.VISIBLE, info.findViewById(R.id.button24).getVisibility());

        info.findViewById(R.id.button24).performClick();
        assertEquals("购买正版前请先安装微信，并开通微信支付", Quiz.dialogText());
        Quiz.confirm();

        // Logging out asks first; confirming closes the popup, clears the stored user and resets
        // the status line.
        info.findViewById(R.id.quitbutton).performClick();
        assertEquals("确认去注销当前账号？", Quiz.dialogText());
        Quiz.confirm();
        assertFalse(a.infoPopup.isShowing());
        assertEquals("", a.getSharedPreferences("account", 0).getString("user", ""));
        assertEquals("👤未登录  🥈试用版 1.0", status(a));
    }

    @Test
    public void aStoredAccountLogsInOnStart() throws Exception {
        registered("alice", "secret");
        // The window manager gives the started window focus, which Autologin waits for.
        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        // The button text changes as soon as the stored account is found; the status line waits
        // for the delayed login.
        assertEquals("账号信息", ((Button) later.findViewById(R.id.button14)).getText().toString());
        // Advancing the main looper a second releases delayed work Autologin posted before the
        // login wait.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        loginEnds();
        assertEquals("👤登录账号：alice  🥈试用版 1.0", status(later));
    }

    @Test
    public void changingThePasswordChecksTheOldOneTheCopyAndTheLength() throws Exception {
        MainActivity a = registered("alice", "secret");
        Quiz.tap(a, R.id.button14);
        a.infoPopup.getContentView().findViewById(R.id.button26).performClick();
        View pop = a.passwordPopup.getContentView();
        // Rows are old password, new password, repeat and expected toast; the stored password must
        // stay unchanged after each.
        String[][] bad = {{"wrong", "newpass", "newpass", "旧密码错误,请重新输入!"},
                {"secret", "newpass", "other", "两次输入的密码不一致,请检查!"},
                {"secret", "abc", "abc", "新密码长度不能少于4位！"}};
        for (String[] input : bad) {
            type(pop, R.id.editTextTextPassword2, input[0]);
            type(pop, R.id.editTextTextPassword3, input[1]);
            type(pop, R.id.editTextTextPassword4, input[2]);
            pop.findViewById(R.id.button25).performClick();
            assertEquals(input[3], toast());
            assertEquals("secret", a.getSharedPreferences("account", 0).getString("password", ""));
        }
        // A correct change stores the new password and closes the password popup.
        type(pop, R.id.editTextTextPassword2, "secret");
        type(pop, R.id.editTextTextPassword3, "newpass");
        type(pop, R.id.editTextTextPassword4, "newpass");
        pop.findViewById(R.id.button25).performClick();
        assertEquals("密码修改成功", toast());
        assertEquals("newpass", a.getSharedPreferences("account", 0).getString("password", ""));
        assertFalse(a.passwordPopup.isShowing());
    }

    @Test
    public void aboutPopupShowsTheVersionAndCloses() {
        MainActivity a = firstStart();
        Quiz.tap(a, R.id.textView19);
        View pop = a.appInfoPopup.getContentView();
        String text = ((TextView) pop.findViewById(R.id.textView55)).getText().toString();
        // textView19 is the status line and also opens the about popup; Imagebutton1 closes it.
        assertTrue(text, text.startsWith("参公练习题 版本: 1.0\r\n\r\n试用版"));
        pop.findViewById(R.id.Imagebutton1).performClick();
        assertFalse(a.appInfoPopup.isShowing());
    }

    @Test
    public void sharingNeedsWeChat() {
        MainActivity a = firstStart();
        Quiz.tap(a, R.id.imageView4);
        // Both share buttons give the same toast while the chat app is not installed.
        assertEquals("\r\n没有安装微信App！\r\n", toast());
        Quiz.tap(a, R.id.imageView5);
        assertEquals("\r\n没有安装微信App！\r\n", toast());

        // Registering a launcher activity for that package makes the share button start it instead
        // of toasting.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm");
        android.content.pm.ResolveInfo info = new android.content.pm.ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "com.tencent.mm";
        info.activityInfo.name = "com.tencent.mm.ui.LauncherUI";
        shadowOf(a.getPackageManager()).addResolveInfoForIntent(launch, info);
        // Resetting lets assertNull prove no new toast appeared.
        ShadowToast.reset();
        Quiz.tap(a, R.id.imageView4);
        assertNull(ShadowToast.getLatestToast());
        // This start is read from the application's shadow, where it is recorded, not from the
        // activity's.
        Intent toWeChat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
    }

    @Test
    public void qrCodePopupOpensAndCloses() {
        MainActivity a = firstStart();
        Quiz.tap(a, R.id.imageView6);
        assertTrue(a.qrcodePopup.isShowing());
        // button19 closes the QR popup.
        a.qrcodePopup.getContentView().findViewById(R.id.button19).performClick();
        assertFalse(a.qrcodePopup.isShowing());
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsAWrittenOne() {
        feedback f = Robolectric.buildActivity(feedback.class).setup().get();
        Quiz.tap(f, R.id.feedbackSend);
        assertEquals("请先写下反馈内容", toast());
        assertFalse(f.isFinishing());

        type(f.getWindow().getDecorView(), R.id.feedbackText, "题目很好");
        Quiz.tap(f, R.id.feedbackSend);
        Intent chooser = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, unwrapped here to check its action
        // and text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("题目很好", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(f.isFinishing());
    }
}

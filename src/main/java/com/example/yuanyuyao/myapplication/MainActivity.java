/*
 * Main screen of an exam-practice app. It wires buttons to practice screens, locks some of them
 * behind the licence level `ver`, and manages local accounts and a WeChat purchase flow. Licence
 * state is kept in SharedPreferences "version"/"state" and mirrored in the static `ver`; account
 * data is kept in "account" and mirrored by a marker file named user◉password under Downloads,
 * which restoresomeone reads back after a reinstall. A purchase runs MakePrepayid → getProductArgs
 * → SendPost on a worker thread → payHandler on the main thread → sendPayReq → genPayReq →
 * api.sendReq. popupHandler and Autologin re-post themselves until views or window focus are
 * ready.
 */
package com.example.yuanyuyao.myapplication;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.Xml;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.sql.Time;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xmlpull.v1.XmlPullParser;

/**
 * Single activity holding all UI, licence, account and payment state as instance fields, plus the
 * static `ver` and popupHandler.
 */
public class MainActivity extends AppCompatActivity {
   String networkType = "WIFI";
    public static String CMNET = "cmnet";
    public static String CMWAP = "cmwap";
    /**
     * Created in onCreate. what=1 and what=2 open the register popup once a view has a nonzero
     * size, otherwise the handler re-posts the same message to itself; what=3 comes from delay()
     * and dismisses pddlg2.
     */
    static Handler popupHandler;
    /**
     * Order-submission spinner created in MakePrepayid; payHandler dismisses it in both of its
     * cases, so a payHandler message must only arrive after MakePrepayid has shown it.
     */
    private ProgressDialog pddlg;
    /**
     * Login spinner created by popregWindow(2) or the test-account login; delay() updates its text
     * and popupHandler case 3 dismisses it.
     */
    private ProgressDialog pddlg2;
    /**
     * Flat tag→text map of the unified-order response, written by SendPost's worker thread and
     * read on the main thread by payHandler and genPayReq; null when decodeXml failed or nothing
     * has been received yet.
     */
    private Map<String,String> resultunifiedorder;
    /**
     * Main-thread receiver for SendPost results: what=1 after an HTTP 200 has been parsed, what=2
     * for any other status.
     */
    Handler payHandler;
    /**
     * Rebuilt from scratch by sendPayReq and Paywechat, then filled field by field before being
     * sent.
     */
    PayReq payRequest;
    /**
     * Set to this in onCreate; every popup inflater uses it, so the popup methods must not run
     * before onCreate.
     */
    Context activityContext;
    //用户的微信appid
    String wechatAppId = "";
    /**
     * Pixel size captured once in onCreate; popups size themselves as percentages of it, e.g. a
     * width of 1080 gives a register popup 1080*98/100 = 1058 px wide.
     */
    int screenWidth;
    int screenHeight;
    /**
     * Result holder for checkalertwindowpermission. The dialog buttons set it later, after that
     * method has already returned the current value.
     */
    boolean overlayGranted = false;
    /**
     * Raw body of the last HTTP 200 response received by SendPost.
     */
    public String testcode = "";
    /**
     * Marker name remembered by delsomeone when write permission is missing, so the 5681 and 1026
     * callbacks can retry the deletion with the same name.
     */
    public String Tokillfilename = "";

    /**
     * Encodes the bitmap as PNG (the quality value has no effect for this lossless format) and
     * then recycles it, so the caller must be finished with the bitmap before calling.
     */
    private static byte[] Bitmap2Bytes(Bitmap area) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        area.compress(Bitmap.CompressFormat.PNG, 100, output);
        area.recycle();
        return output.toByteArray();

    }

    /**
     * Request codes 1–3 are dispatched in onRequestPermissionsResult together with the literal
     * codes 5678–5681 used elsewhere.
     */
    private static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE=1;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE=2;
    private static final int MY_PERMISSIONS_REQUEST_BOTH=3;
    /**
     * Licence level: below 1 means trial (writing modules locked), 1 or more means full. Loaded by
     * Getversion and onNewIntent, set to 1 by delitemfromhex and CheckHexfileExistFile.
     */
    public static  int ver;
    PopupWindow qrcodePopup=null;
    /**
     * Request code for the overlay-permission settings screen opened by
     * checkalertwindowpermission.
     */
    public static final int REQUEST_CODE = 1012;
    /**
     * 计算字节数组的MD5，返回小写十六进制字符串
     * @param b
     * @return
     */
    private static String GetAPNinfo(byte[] b) {
        // Collects the lowercase hex of the MD5 digest, two characters per byte.
        StringBuffer sbBuffer = new StringBuffer();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(b);
            byte[] resultByte = md.digest();
            for (byte aResultByte : resultByte) {
                // Masking turns the signed byte into 0..255, e.g. byte -1 becomes 255 and prints
                // as "ff".
                int temp = 0xff & aResultByte;
                // Values below 16 print as one digit, e.g. 10 → "a", so a leading "0" is added to
                // keep 32 characters for a 16-byte digest.
                if (Integer.toHexString(temp).length() == 1) {
                    sbBuffer.append("0").append(Integer.toHexString(temp));
                } else {
                    sbBuffer.append(Integer.toHexString(temp));
                }

            }
        } catch (Exception e) {
            // On failure the method returns whatever was appended so far, which may be an empty
            // string.
            e.printStackTrace();
        }
        return sbBuffer.toString();
    }

    /**
     * 线程池
     */
    public static void NewCachedThreadPool() throws InterruptedException {

        ExecutorService cachedThreadPool = Executors.newCachedThreadPool();
        for (int i = 1; i < 10; i++) {
            Thread.sleep(10);
            cachedThreadPool.execute(new Runnable() {
                @Override
                public void run() {

                }
            });

        }


    }

    boolean permissionFlag = false;
    int lastResult=-1;
    public String prepayid="";
    /**
     * Chooses what a granted permission triggers in onRequestPermissionsResult: 2 resumes
     * MakePrepayid, 1 runs checkfileMD5; btnseven sets it to 2 while in trial.
     */
    public int checkway=0;
    /**
     * Out-trade number is the MD5 hex of a random int in 0..9999, so at most 10000 distinct values
     * can be produced.
     */
    private String genOutTradNo() {
        Random random = new Random();
        return getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the buffer, or null if the digest cannot be
     * created.
     */
    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8',
                '9', 'a', 'b', 'c', 'd', 'e', 'f' };
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // `>>>` works on the sign-extended int, and `& 0xf` keeps only the high nibble;
                // e.g. byte 0xA5 (-91) yields 'a' here and '5' on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Nonce built the same way as genOutTradNo: MD5 hex of a random int below 10000.
     */
    private static String getNonceStr() {
        Random random = new Random();
        return getMessageDigest(String.valueOf(random.nextInt(10000)).getBytes());
    }

    /**
     * Unix time in whole seconds, e.g. 1234567 ms → "1234".
     */
    private static String getTimeStamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    //拼接ip
    private String intToIp(int i) {

        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);

    }
    /**
     * Reads the whole file in one read sized by available(); returns "" if opening or reading
     * throws.
     */
    private String readData(String path){
        String filerContent="";
        try{
            //获取文件
            FileInputStream file = new FileInputStream(path);
            //获取文件长度
            int lenght = file.available();
            byte[] bytes = new byte[lenght];
//将文件内容读入字节
            file.read(bytes);
            filerContent = new String(bytes);
//关闭文件流
            file.close();

        }catch (Exception ed){


        }
        return filerContent;

    }

    /**
     * Copies the stream into memory in 1 KB chunks until read returns -1, then closes the input
     * stream.
     */
    private static byte[] readStream(InputStream inStream) throws Exception {
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        int data = -1;
        byte[] buffer = new byte[1024];
        while((data = inStream.read(buffer)) != -1){
            bops.write(buffer, 0, data);
        }
        bops.close();
        inStream.close();
        return bops.toByteArray();
    }

    /**
     * Async variant of the order step: a progress dialog is shown on the main thread, the
     * background step parses a response into a map, and onPostExecute stores that map in
     * resultunifiedorder.
     */
    private class PrePayIdAsyncTask extends AsyncTask<String,Void,Map<String,String >> {
        private ProgressDialog dialog;

        @Override
        protected Map<String,String > doInBackground(String... params) {

            String entity = "";
            return decodeXml(entity);


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before doInBackground starts and dismissed in onPostExecute, both on the main
            // thread.
            dialog = ProgressDialog.show(MainActivity.this, "提示", "正在提交订单");
        }

        @Override
        protected void onPostExecute(Map<String, String> map) {
            super.onPostExecute(map);
            if (null != dialog) {
                dialog.dismiss();
            }
            String prepayId = map.get("prepay_id");
            resultunifiedorder = map;

        }
    }



    /**
     * Sends only when genPayReq succeeds. It uses `api`, which registerAppforwechat creates;
     * MakePrepayid calls that before SendPost, so `api` is set by the time payHandler calls this.
     */
    private void sendPayReq() {

        payRequest = new PayReq();
        if ((payRequest !=null)&&genPayReq()) {

            api.sendReq(payRequest);
        }

    }

    /**
     * Requires resultunifiedorder; without it the method shows a toast and returns false.
     * Otherwise it fills the PayReq and signs it: the pairs are joined in ascending key order as
     * "appid=A&noncestr=N&package=P&partnerid=M&prepayid=I&timestamp=T&key=K", and the uppercase
     * MD5 of that string becomes sign.
     */
    public boolean genPayReq() {

        payRequest.appId = "YOUR_WECHAT_APP_ID";
        payRequest.partnerId = "YOUR_MCH_ID";
        if (resultunifiedorder != null)
        {
            payRequest.prepayId = resultunifiedorder.get("prepay_id");
        }
        else
        {
            Toast.makeText(this,"prepayid为空",Toast.LENGTH_SHORT).show();
            return false;
        }

        // The package field carries the prepay id again, in the form "prepay_id=<id>".
        payRequest.packageValue = "prepay_id=" + resultunifiedorder.get("prepay_id");


        payRequest.nonceStr = getNonceStr();
        payRequest.timeStamp = String.valueOf(getTimeStamp());

        // The list order is the signing order, so any new field must be inserted at its
        // alphabetical position.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", payRequest.appId));

        signParams.add(new BasicNameValuePair("noncestr", payRequest.nonceStr));
        signParams.add(new BasicNameValuePair("package", payRequest.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", payRequest.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", payRequest.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", payRequest.timeStamp));

        StringBuilder tempParam = new StringBuilder();
        for (int i=0;i<signParams.size();++i) {
            tempParam.append(signParams.get(i).getName()).append('=').append(signParams.get(i).getValue()).append('&');
        }
        tempParam.append("key=").append("YOUR_API_KEY");
        // getMessageDigest returns lowercase hex; the signature is sent in uppercase.
        payRequest.sign=getMessageDigest(tempParam.toString().getBytes()).toUpperCase();


        return true;
    }


    /**
     * Creates the IWXAPI instance and registers the app id with it. `api` is null until this runs,
     * so sendPayReq and openWeChatShare depend on it being called first.
     */
    public void registerAppforwechat(){

        api = WXAPIFactory.createWXAPI(this, null, false);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    /**
     * Builds the unified-order request body: the fixed order fields plus a fresh nonce and
     * out-trade number are listed in ascending key order, signed the same way as genPayReq, and
     * then serialized by toXml with sign added last. Returns "error" if anything throws.
     */
    public String getProductArgs() {
        StringBuffer xml = new StringBuffer();
        try {
            String nonceStr = getNonceStr();
            String outTradeNo = genOutTradNo();
            xml.append("<xml>");
            List<NameValuePair> packageParams = new LinkedList<NameValuePair>();
            packageParams.add(new BasicNameValuePair("appid", "YOUR_WECHAT_APP_ID"));
            packageParams.add(new BasicNameValuePair("body", "购买正版软件"));
            packageParams.add(new BasicNameValuePair("mch_id", "YOUR_MCH_ID"));
            packageParams.add(new BasicNameValuePair("nonce_str", nonceStr));
            packageParams.add(new BasicNameValuePair("notify_url", "https://www.baidu.com"));
            packageParams.add(new BasicNameValuePair("out_trade_no", outTradeNo));
            packageParams.add(new BasicNameValuePair("spbill_create_ip", "127.0.0.1"));
            // Fixed order amount sent as a string.
            packageParams.add(new BasicNameValuePair("total_fee", "2000"));
            packageParams.add(new BasicNameValuePair("trade_type", "APP"));

            StringBuilder tempParam = new StringBuilder();
            for (int i=0;i<packageParams.size();i++) {
                tempParam.append(packageParams.get(i).getName()).append('=').append(packageParams.get(i).getValue()).append('&');
            }
            tempParam.append("key=").append("YOUR_API_KEY");
            // The sign is computed before it is added to the list, so it is never part of its own
            // input.
            String sign = getMessageDigest(tempParam.toString().getBytes()).toUpperCase();
            packageParams.add(new BasicNameValuePair("sign", sign));

            return toXml(packageParams);
        } catch (Exception e) {
            return "error";
        }
    }

    public void SendPost(final String body, final String url) {
        final String[] str ={""};

        // Runs on a new thread because Android forbids network calls on the main thread. Results
        // go back through payHandler: what=1 after a 200 response has been stored and parsed,
        // what=2 for other status codes. If an exception is thrown, nothing is posted.
        new Thread(new Runnable() {


            @Override
            public void run() {
                try {
                    // The message starts as success (1) and is switched to 2 when the status is
                    // not 200.
                    Message msg= new Message();
                    msg.what=1;
                    URL urlresult1 = new URL("https://api.mch.weixin.qq.com/pay/unifiedorder");
                    HttpURLConnection urlConnection = (HttpURLConnection) urlresult1.openConnection();

                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setUseCaches(false);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Connection", "Keep-Alive");
                    urlConnection.setRequestProperty("Charset", "UTF-8");
                    // Content-Length counts bytes, not characters, so the Chinese body text counts
                    // as several bytes per character.
                    byte[] data = body.getBytes();
                    urlConnection.setRequestProperty("Content-Length", String.valueOf(data.length));
                    urlConnection.setRequestProperty("contentType", "text/xml");

                    urlConnection.connect();
                    OutputStream printout = urlConnection.getOutputStream();
                    printout.write(data);
                    printout.flush();
                    printout.close();


                    if (urlConnection.getResponseCode() == 200) {
                        InputStream is =urlConnection.getInputStream();
                        byte[] datas =readStream(is);
                        String results=new String(datas);
                        testcode=results;
                        // The map is assigned on this worker thread before the message is sent;
                        // payHandler reads it only after the message is delivered.
                        resultunifiedorder= decodeXml(results);
                        payHandler.sendMessage(msg);

                    } else {
                        msg.what=2;
                        payHandler.sendMessage(msg);

                    }
                } catch (Exception e) {

                }





            }
        }).start();

    }
    /**
     * Wraps each pair as <name>value</name> inside a single <xml> root. Values are inserted as-is,
     * so they must not contain '<' or '&'.
     */
    private String toXml(List<NameValuePair> params) {
        StringBuilder xml = new StringBuilder();
        xml.append("<xml>");
        for (int i = 0; i < params.size(); i++) {
            xml.append("<").append(params.get(i).getName()).append(">");


            xml.append(params.get(i).getValue());
            xml.append("</").append(params.get(i).getName()).append(">");
        }
        xml.append("</xml>");
        return xml.toString();
    }
    /**
     * Parses a flat XML document into a map from child tag to text. nextText moves the parser to
     * the matching end tag. A repeated tag keeps its last value, and any parse error or nested
     * element yields null.
     */
    public Map<String,String> decodeXml(String content) {

        try {
            Map<String, String> xml = new HashMap<String, String>();
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(new StringReader(content));
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {

                // getName is null for non-tag events, which is harmless because the name is used
                // only in the START_TAG branch.
                String nodeName=parser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:

                        break;
                    case XmlPullParser.START_TAG:

                        // The <xml> root holds child elements rather than text, so it is skipped;
                        // nextText on it would throw.
                        if ("xml".equals(nodeName)==false) {
                            xml.put(nodeName,parser.nextText());
                        }
                        break;
                    case XmlPullParser.END_TAG:

                        break;
                }
                event = parser.next();
            }

            return xml;
        } catch (Exception e) {
        }
        return null;

    }

    /**
     * Fake login progress: about three seconds of staged messages on pddlg2, then what=3 tells
     * popupHandler to dismiss it. The caller must have created pddlg2 first.
     */
    public void delay(){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Thread.sleep(1000);
                    pddlg2.setMessage("检查账号密码...");
                    Thread.sleep(1000);
                    pddlg2.setMessage("登录成功");
                    Thread.sleep(1000);

                }catch (InterruptedException e){
                    e.printStackTrace();
                }
                Message message =new Message();
                message.what=3;
                popupHandler.sendMessage(message);


            }
        }).start();

    }
    public void fixhexvalue(){

        byte[] byteArrayfromstringdata=("signatures").getBytes();

        StringBuilder builder=new StringBuilder(byteArrayfromstringdata.length*2);
        byte[] mybytesssss={0x01,0x0F,0x7F};
        String strfmbyte="";
        int mylen= mybytesssss.length;
        for (byte b:mybytesssss){
            strfmbyte=strfmbyte+String.format("%02X",b);

        }


    }
    /**
     * Session-only login flag, set by popregWindow(2) and cleared by Unregister; it is not
     * persisted, so Autologin rebuilds it on each start.
     */
    boolean loggedIn=false;
    /**
     * Builds and sends a PayReq for an existing prepay id, using "Sign=WXPay" as the package and
     * the app-certificate hash from Getsignure as the sign. It shows that hash in a toast when
     * sendReq reports success.
     */
    public void Paywechat(String prepayId){
        IWXAPI apiwx = WXAPIFactory.createWXAPI(this, wechatAppId,true);
        apiwx.registerApp(wechatAppId);

        if (apiwx!=null){
            payRequest = new PayReq();
            payRequest.appId="YOUR_WECHAT_APP_ID";
            payRequest.partnerId="YOUR_PARTNER_ID";
            payRequest.nonceStr=getNonceStr();
            payRequest.prepayId=prepayId;
            payRequest.packageValue="Sign=WXPay";
            String tempsign=Getsignure(this);
            payRequest.sign=tempsign;
            payRequest.timeStamp=getTimeStamp();
            if (apiwx.sendReq(payRequest)){
                showtoast(tempsign);
            }
        }






    }
    /**
     * Returns the MD5 hex of the app's first signing certificate, or "-1" when the context is null
     * or no signatures are read. API 28+ uses GET_SIGNING_CERTIFICATES, where the older
     * GET_SIGNATURES flag is deprecated.
     */
    public String Getsignure(Context context){
        String APNid = "-1";
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            String packname = context.getPackageName();
            Signature[] signatures=null;
            try {
                if (Build.VERSION.SDK_INT>=28){

                    PackageInfo packageInfo= pm.getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNING_CERTIFICATES);
                    SigningInfo signingInfo=packageInfo.signingInfo;
                    signatures = signingInfo.getApkContentsSigners();

                }else{
                    signatures =  pm.getPackageInfo(packname,PackageManager.GET_SIGNATURES).signatures;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (signatures != null && signatures.length > 0) {
                APNid = GetAPNinfo(signatures[0].toByteArray()).toString();
            }
        }

        return APNid;


    }
    /**
     * Purchase entry point. The steps run in order: WeChat must be installed; below API 30, write
     * permission must be granted (request 5680, whose grant re-enters this method); the network
     * must be connected. Only then are the API registered, the order XML built, the spinner shown
     * and the POST started. The result comes back through payHandler.
     */
    public void MakePrepayid(){

        if(!isWeixinAvilible(this)){
            tipMessage("购买正版前请先安装微信，并开通微信支付");
        }else {

            if (Build.VERSION.SDK_INT<30){
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("安卓11以下的老系统需要开启一次外部文件读写权限才能完成购买注册");
                    builder.setTitle("提示");
                    builder.setCancelable(false);
                    builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},5680);
                        }
                    });


                    builder.show();
                    // Stops here; the purchase resumes only from the 5680 permission callback.
                    return;

                }



            }

            // Checked before any UI is shown, so an offline device gets only the tip dialog.
            boolean tempflag=GetNetWorkStatus();
            if (!tempflag){
                tipMessage("网络错误！请先检查你的手机网络，才能发起微信支付");
            }else {
                registerAppforwechat();
                String xmlstringdata = getProductArgs();
                pddlg = new ProgressDialog(MainActivity.this);
                pddlg.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
                pddlg.setTitle("提示");
                pddlg.setMessage("向微信提交订单");
                pddlg.setIndeterminate(false);// 设置进度条是否为不明确
                pddlg.show();
                try{
                    SendPost(xmlstringdata,"https://api.mch.weixin.qq.com/pay/unifiedorder");
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
        }


    }


    /**
     * Purchase prompt for locked modules. Confirming starts MakePrepayid when logged in; otherwise
     * it shows a tip and opens the register popup in mode 1. "暂不" just closes the dialog.
     */
    public void GobuytipMessage(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (loggedIn) {
                    MakePrepayid();
                } else {

                    tipMessage("购买正版软件请先注册账号");
                    popregWindow(1);

                }
            }
        });
        builder.setNegativeButton("暂不", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
    /**
     * Returns the path of the Documents folder under the external storage root, creating it with a
     * single-level mkdir if needed; returns "" when it cannot be created.
     */
    public String Createdirforoldver(){
        File doc=null;
        boolean flag=false;
        doc=new File(Environment.getExternalStorageDirectory()+"/"+Environment.DIRECTORY_DOCUMENTS);
        if(!doc.exists()){
            flag= doc.mkdir();
        }else{
            flag=true;
        }
        if (flag){
            return doc.getAbsolutePath();
        }
        return "";
    }



    /**
     * Replaces any open QR popup with a new one sized to 50% × 38% of the current screen and
     * anchored below button4; button19 inside it closes the popup.
     */
    public void PopupQRcode(){
        if (qrcodePopup!=null){
            qrcodePopup.dismiss();
        }

        Resources resource=this.getResources();
        DisplayMetrics dm=resource.getDisplayMetrics();
        int screenWidth= dm.widthPixels;
        int screenHeight=dm.heightPixels;
        View view=null;
        LayoutInflater inflater = LayoutInflater.from(this);
        view= inflater.inflate(R.layout.qrcode_layout, null, false);
        qrcodePopup = new PopupWindow(view, 0, 0, true);
        qrcodePopup.setWidth(screenWidth*50/100);
        qrcodePopup.setHeight(screenHeight*38/100);
        qrcodePopup.setContentView(view);
        Button button=view.findViewById(R.id.button19);
        Button button2=findViewById(R.id.button4);

        qrcodePopup.showAsDropDown(button2);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrcodePopup.dismiss();
            }


        });




    }
    /**
     * Same certificate hash as Getsignure, but it is also saved under prefs "NetWorkType", key
     * "Type". The first putString is overwritten within the same edit.
     */
    public String GetcurrentLoacalInfo(Context context){
        String APNid = "-1";
        if (context != null) {
            PackageManager pm = context.getPackageManager();
            String packname = context.getPackageName();
            Signature[] signatures=null;
            try {
                if (Build.VERSION.SDK_INT>=28){

                    PackageInfo packageInfo= pm.getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNING_CERTIFICATES);
                    SigningInfo signingInfo=packageInfo.signingInfo;
                    signatures = signingInfo.getApkContentsSigners();

                }else{
                    signatures =  pm.getPackageInfo(packname,PackageManager.GET_SIGNATURES).signatures;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (signatures != null && signatures.length > 0) {
                APNid = GetAPNinfo(signatures[0].toByteArray()).toString();
            }
        }

        SharedPreferences sharedPreferences=context.getSharedPreferences("NetWorkType", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("Type","");
        editor.putString("Type",""+APNid);
        editor.commit();

        return APNid;

    }


    /**
     * Writes the "ver"/"success" flag (a different prefs file from "version") and switches the
     * title and about-button labels to the full-version text.
     */
    public void Registerapp(){

        SharedPreferences sharedPreferences=getSharedPreferences("ver", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("success","1");
        editor.commit();
        TextView tempTextView=findViewById(R.id.textView19);
        tempTextView.setText("正式版 1.0");
        Button tempbutton=findViewById(R.id.button14);
        tempbutton.setText("关于参公练习题");
        showtoast("\r\n已经注册为正式版\r\n");


    }
    public void delsomeitem(){

    }

    /**
     * Device identifier: Settings.Secure.ANDROID_ID followed by Build.MODEL. It names the licence
     * file checked by CheckHexfileExistFile and is the content written by delitemfromhex.
     */
    public String GetJsontohex(){
        UUID uuid = UUID.randomUUID();
        String android_id;
        @SuppressLint("MissingPermission") String IMEI = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        android_id=IMEI+android.os.Build.MODEL;
        return android_id;

    }

    //添加新方式实现写入数据存储
    public void createname(String name) {
        // The subfolder comes from brand+model, e.g. brand "A" and model "B" give
        // "/AB/9759/token"; a fixed fallback path is used when both are empty.
        String tempmodelName=android.os.Build.BRAND+android.os.Build.MODEL;
        String filePath = "";
        if (tempmodelName.equals("")){
            filePath="//android/207913/token";
        }else{
            filePath="/"+tempmodelName;
        }
        filePath=filePath+"/9759/token";
        // API 29+ goes through MediaStore under Downloads because of scoped storage; API 19–28
        // writes the file directly; nothing is written below 19. The file content is the name
        // itself, but restoresomeone reads only the file name.
        if (Build.VERSION.SDK_INT >=19){
            if (Build.VERSION.SDK_INT >=29){
                ContentResolver contentResolver = getContentResolver();
                ContentValues values = new ContentValues();
                //设置metadata的名称
                values.put(MediaStore.Files.FileColumns.DISPLAY_NAME, name);
                //设置metadata的type，type是Metadata对应的Mime类型
                values.put(MediaStore.Files.FileColumns.MIME_TYPE, "application/x-tar");
                //设置metadata在下载目录下的存储路径
                values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS+filePath );

                Uri extrnalUri = MediaStore.Files.getContentUri("external");

                try {
                    OutputStream resImg = contentResolver.openOutputStream(contentResolver.insert(extrnalUri, values));
                    resImg.write(name.getBytes());
                    resImg.close();

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else {
                //如果低于Android 10，创建文件的方法可以是之前写法。
                writeData(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()+filePath+"/"+name+".tar",name);
            }


        }


    }
    /**
     * Creates missing parent folders and the file, then appends the bytes because the stream is
     * opened with append=true; errors are only printed.
     */
    private void writeData(String path,String name){

        try {

            File file = new File(path);
            //如果文件不存在
            if(!file.exists()){

                //先拿到文件的父路径，通过这个父路径来间接创建我们的文件
                File fileParent = new File(file.getParent());
                fileParent.mkdirs();
                file.createNewFile();
            }
            //字节流写出数据
            FileOutputStream fos = new FileOutputStream(file,true);//如果想每次存入的数据都拼接原来的，加true就行了
            fos.write(name.getBytes());




            fos.close();



        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Created by registerAppforwechat and null until then.
     */
    private IWXAPI api=null;
    public String str_versionname="";
    /**
     * Grants the full licence: it stores "1" in "version"/"state" and sets ver=1. With write
     * permission it also writes the device id to Documents/TVG_found/con_3856 so
     * CheckHexfileExistFile-style checks can find it. Registerapp runs in both branches.
     */
    public void delitemfromhex(){
        SharedPreferences sharedPreferences=getSharedPreferences("version", 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("state","1");
        ver=1;
        editor.commit();

        if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            Registerapp();
        }else {

            String android_id = GetJsontohex();
            //写入目录
            String filePath = "";
            String filename="";
            if (Build.VERSION.SDK_INT >= 19) {
                filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
            } else {
                // Below API 19 the Documents folder is created through Createdirforoldver.
                filePath = Createdirforoldver();
            }
            filePath = filePath + "/TVG_found/";

            filename = "con_3856";
            File dirfme = new File(filePath);
            if (!dirfme.exists()) {
                // Only a single level is created here; writeData's mkdirs still covers a missing
                // parent.
                dirfme.mkdir();
            }
            writeData(filePath+filename,android_id);
            Registerapp();
        }




    }

    /**
     * True only when an active network exists and reports the CONNECTED state.
     */
    public boolean GetNetWorkStatus( ) {
        boolean netSataus = false;
        ConnectivityManager ConManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (ConManager != null){
            NetworkInfo networkInfo = ConManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()){
                if (networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    netSataus = true;
                }
            }
        }
        return netSataus;
    }

    /**
     * Shows the current time in the given zone id; TimeZone.getTimeZone falls back to GMT for an
     * unknown id.
     */
    public void getdate(String city){

        DateFormat format=DateFormat.getTimeInstance();
        format.setTimeZone(TimeZone.getTimeZone(city));
        Time time=new Time(System.currentTimeMillis());
        String mytime=format.format(time);
        showtoast(mytime);

    }

    public void importstring(){
        try {
            showtoast("import string success!");
        } catch (SQLiteDatabaseCorruptException e) {

        }
    }

    /**
     * Scans non-system apps and returns true at the first one whose package is the WeChat package
     * or whose label is "微信".
     */
    public  boolean getApplist(){
        PackageManager packageManager = getPackageManager();
        List<ApplicationInfo> alllapplist = packageManager.getInstalledApplications(0);
        List<String> applist = new ArrayList<String>();
        for (ApplicationInfo item :alllapplist){
            if((item.flags &ApplicationInfo.FLAG_SYSTEM)==0){
                applist.add(item.loadLabel(packageManager).toString());
                String temp =item.loadLabel(packageManager).toString();
                if (item.packageName.toString().equals("com.tencent.mm")||temp.equals("微信")){
                    return true;
                }
            }
        }
        return false;

    }
    /**
     * Non-cancelable information dialog; its button only closes it.
     */
    public void tipMessage(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
    /**
     * Like tipMessage, but confirming finishes the activity.
     */
    public void endMessage(String message){
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setMessage(message);
        builder.setTitle("提示");
        builder.setCancelable(false);
        builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.show();
    }
    public void Returnorderinfo(){

    }
    /**
     * First-run privacy dialog. Accepting loads the licence via Getversion and refreshes the
     * label; refusing ends the process with System.exit(0). setView(int) exists only from API 21,
     * hence the guard.
     */
    public void privateshow(){

        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("隐私策略声明");
        if (Build.VERSION.SDK_INT>=21){
            builder.setView(R.layout.privatestateshow_layout);
        }
        builder.setCancelable(false);
        builder.setNeutralButton("同意协议声明", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                //服务协议
                TextView tempTextView=findViewById(R.id.textView19);
                Button button=findViewById(R.id.button14);
                try {
                    Getversion();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                UpdateVersionInfo();

            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);

            }
        });
        builder.show();
    }

    /**
     * Returns true at once when overlay drawing is allowed or the API is below 27. Otherwise it
     * shows a dialog that can open the overlay settings screen and returns the flag's current
     * value, before the user answers.
     */
    public boolean checkalertwindowpermission(){
        if (Build.VERSION.SDK_INT>=27){
            if (!Settings.canDrawOverlays(this)){
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("应用程序即将申请悬浮窗权限,该操作只是为了用于弹出微信分享窗口，请选择允许。(选择允许后返回app重新点分享)");
                builder.setTitle("提示");
                builder.setCancelable(false);
                builder.setNeutralButton("确认分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent permis = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:"+getPackageName()));
                        startActivityForResult(permis,REQUEST_CODE);
                        overlayGranted=true;
                    }
                });
                builder.setNegativeButton("取消分享", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        overlayGranted=false;
                    }
                });
                builder.show();
            }else{
                overlayGranted=true;
            }
        }else{
            overlayGranted=true;
        }
        return overlayGranted;
    }

    /**
     * Builds the licence path Documents/<brand+model>/LinuxOS/64bit/<device id>.tar, the same path
     * CheckHexfileExistFile tests.
     */
    public void checkfileMD5(){
        String filePath = "";
        String filename="";
        String tempmodelName=android.os.Build.BRAND+android.os.Build.MODEL;

        if (Build.VERSION.SDK_INT >= 19) {
            filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString();
        }
        if (tempmodelName.equals("")){
            filePath = filePath+ "/LinuxOS/97653/";
        }else{
            filePath = filePath+"/"+tempmodelName+"/LinuxOS/64bit/";
        }
        filename=GetJsontohex();
        filename=filename+".tar";
        File file;
        file = new File(filePath+filename);
    }
    /**
     * Looks for the marker folder Downloads/<brand+model>/9759/token/. Mode 1 is a silent check
     * used by popregWindow(1); mode 2 is interactive, called from the restore link. Returns true
     * only when the folder exists and is a directory.
     */
    public boolean RestoreReginfo(int resultcode){


        String filePath="";
        String tempmodelName = android.os.Build.BRAND + android.os.Build.MODEL;
        if(tempmodelName.equals("")){
            filePath="//android/207913/token/";
        }else {
            filePath = "/"+tempmodelName;

        }
        filePath=filePath+"/9759/token/";

        // The Downloads prefix is added after the suffix is built, e.g. brand+model "AB" gives
        // <Downloads>/AB/9759/token/.
        filePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+filePath;
        File file= new File(filePath);
        // Mode 1: with read permission it also restores the account and logs in through
        // popregWindow(2); without permission it only reports that the folder exists.
        if (resultcode==1){
            if ((file.exists())){

                if ((file.isDirectory())){
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    }else{
                        if (restoresomeone()){
                            if (!getSharedPreferences("account",0).getString("user","").equals("")){

                                showtoast("账号已恢复,已重新登录");
                                popregWindow(2);
                            }
                        }

                    }
                    // 是一个目录
                    return true;


                }else{

                    return false;
                    //文件存在，但不是目录


                }


            }else{
                //文件不存在

                return false;
            }
        }

        // Mode 2 without read permission asks first: API 30+ opens the all-files-access settings
        // (answered in onActivityResult 1022), older versions request runtime permissions
        // (answered with code 5678).
        if (resultcode==2){
            if ((file.exists())){

                if ((file.isDirectory())){
                    if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage("app将恢复您之前账号注册信息,需要您开启文件读权限哦\uD83D\uDE00");
                        builder.setTitle("提示");
                        builder.setCancelable(false);
                        builder.setNeutralButton("确认恢复", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (Build.VERSION.SDK_INT >= 30){
                                    Intent permis2 = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                                    permis2.setData(Uri.parse("package:"+getPackageName()));
                                    startActivityForResult(permis2,1022);



                                }else{
                                    ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},5678);

                                }







                            }
                        });
                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder.show();

                    }else{
                        // With permission already held, the account is restored directly and the
                        // register popup is closed.
                        if (restoresomeone()){
                            if (!getSharedPreferences("account",0).getString("user","").equals("")){

                                showtoast("账号已恢复,已重新登录");
                            }
                            if (registerPopup!=null){
                                registerPopup.dismiss();
                            }


                        }else{
                            showtoast("没有找到账号信息，请重新注册");
                        }

                    }
                    // 是一个目录
                    return true;


                }else{
                   showtoast("没有查找到账号注册信息,请重新注册");

                }


            }else{
                //文件不存在
                showtoast("没有查找到账号注册信息,请重新注册");
            }


        }

        return false;

    }

    /**
     * Restores the full licence when Documents/<brand+model>/LinuxOS/64bit/<device id>.tar exists:
     * it stores "1" in "version"/"state", sets ver=1 and refreshes the label.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public boolean CheckHexfileExistFile(int number){
        String filePath="";
        String tempmodelName=android.os.Build.BRAND+android.os.Build.MODEL;
        if (tempmodelName.equals("")){
            filePath = "/LinuxOS/97653/";
        }else{
            filePath = "/"+tempmodelName+"/LinuxOS/64bit/";
        }

        filePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+filePath;
        String addrspane="";
        addrspane=filePath+GetJsontohex()+".tar";
        File resultflie=new File(addrspane);
        if(resultflie.exists()){
            SharedPreferences sharedPreferences=getSharedPreferences("version", 0);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("state","1");
            editor.commit();
            editor.apply();
            ver=1;

            UpdateVersionInfo();
            Log.d("提示：", "已恢复正版注册");

            return true;
        }else{
            Log.d("提示：", "目录不存在");
            return false;

        }


    }
    /**
     * On the first call ("state" absent) it stores "0" and then looks for the licence folder: API
     * 29+ checks the file directly, API 19–28 first asks for read permission through
     * checkmypermission, and that grant (5679) leads to CheckHexfileExistFile. On later calls it
     * parses the stored state into ver.
     */
    public void Getversion() throws IOException {
        String filePath="";
        String tempmodelName=android.os.Build.BRAND+android.os.Build.MODEL;
       SharedPreferences sharedPreferences=getSharedPreferences("version", 0);
       String strversion=sharedPreferences.getString("state","");
       // The == test works for the absent key because getString then returns the same interned ""
       // literal that was passed as the default.
       if (strversion==""){
           SharedPreferences.Editor editor = sharedPreferences.edit();
           editor.putString("state","0");
           editor.commit();



           if (tempmodelName.equals("")){
               filePath = "/LinuxOS/97653/";
           }else{
               filePath = "/"+tempmodelName+"/LinuxOS/64bit/";
           }

           if (Build.VERSION.SDK_INT >= 19) {
               filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+filePath;
           }

           File file;
           file= new File(filePath);

          //如果此目录存在
           if(file.exists()){
               if (Build.VERSION.SDK_INT >= 19) {
                   if (Build.VERSION.SDK_INT>=29){
                       Log.d("输出", "有正版注册信息");
                       CheckHexfileExistFile(1);

                   }else{
                       checkmypermission("检测到你之前的正版购买记录,为了恢复你之前的注册,APP需要开通一次读取外部文件的权限");
                   }
               }else{

               }

           }else{
               Log.d("输出", "没有正版注册信息");
           }
       }else{
           Log.d("版本",""+strversion);
           // Only "0" or "1" are written to this key, so parseInt gets a number.
           ver=Integer.parseInt(strversion);

       }

    }

    /**
     * True when read permission is already granted. Otherwise it returns false; if the message is
     * non-empty it also shows a dialog that requests permission with code 5679.
     */
    public boolean checkmypermission(String data){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            if (data.equals("")){
                return false;
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(data);
                builder.setTitle("提示");
                builder.setCancelable(false);
                builder.setNeutralButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},5679);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }

            return false;
        }else{
            return true;
        }
    }


    /**
     * WeChat counts as installed when the system can build a launch intent for its package.
     */
    public boolean isWeixinAvilible(Context context) {//判断是否安装微信
        return getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null;
    }

    /**
     * Shares a web page to WeChat. It registers the API again, attaches title, description and the
     * app icon as thumbnail, and maps "Session" to chat and "moment"/"timeline" to timeline; any
     * other value leaves req.scene unchanged.
     */
    public void openWeChatShare(final String title,final String mess,final String urladress,final String scene) {
            //创建IWXAPI的实例

            registerAppforwechat();
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = urladress;

          //用 WXWebpageObject 对象初始化一个 WXMediaMessage 对象
WXMediaMessage msg = new WXMediaMessage(webpage);
msg.title = title;
msg.description = mess;

        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic24dp);

        msg.setThumbImage(bmp);
        //压缩图片
        Bitmap bitmap2=bmp;
        // setThumbImage has already consumed bmp, so Bitmap2Bytes may recycle it here.
        msg.thumbData = Bitmap2Bytes(bitmap2);


        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis()); //transaction字段用于唯一标识一个请求
        req.message = msg;
        if (scene.equals("Session")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        if (scene.equals("moment")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        if (scene.equals("timeline")) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }


        //调用api接口，发送数据到微信
        api.sendReq(req);
    }
    /**
     * Handles returns from settings screens. 1022 (all-files access for restore) restores the
     * account and logs in, or shows a tip; 1026 repeats a pending deletion.
     * isExternalStorageManager requires API 30.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.R)
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode==1022){
            if(Environment.isExternalStorageManager()){
                if (restoresomeone()){

                    if (!getSharedPreferences("account",0).getString("user","").equals("")){
                        popregWindow(2);

                    }

                    showtoast("账号已恢复,已重新登录");

                }else{
                    tipMessage("文件读写权限已开启，点击账号恢复登录");
                    if (registerPopup!=null){
                        registerPopup.dismiss();
                    }
                }
            }else{
                tipMessage("文件读写权限被拒绝，旧账号注册信息无法恢复，请重新注册账号");

            }

        }



        if (requestCode==1026){
            if(Environment.isExternalStorageManager()){
                delsomeone(Tokillfilename);
                showtoast("账号已注销");
            }else{
                tipMessage("文件读写权限被拒绝，残留的旧账号注册信息无法清除");
            }

        }
    }

    /**
     * Dispatches permission results. Codes 1–3 resume the action chosen by checkway; 5678 restores
     * the account; 5679 checks the licence file; 5680 resumes MakePrepayid; 5681 deletes the
     * marker saved in Tokillfilename.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==MY_PERMISSIONS_REQUEST_READ_PHONE_STATE){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if (checkway==2){
                    MakePrepayid();
                }
            }else{
                showtoast("访问电话设备信息权限请求失败,无法注册！");
            }
        }else if (requestCode==MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if (checkway==1){
                    checkfileMD5();
                }
            }else{
                showtoast("获取外部文件读写权限失败,APP卸载后将无法恢复注册！");
            }
        }else if (requestCode==MY_PERMISSIONS_REQUEST_BOTH){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if (checkway==2){
                    MakePrepayid();
                }
            }else{
                showtoast("获取外部文件读写权限失败,APP卸载后将无法恢复注册！");
            }
            // For code 3, the second result belongs to the second permission in the request and
            // drives checkfileMD5.
            if (grantResults.length>0&&grantResults[1]==PackageManager.PERMISSION_GRANTED){
                if (checkway==1){
                    checkfileMD5();
                }
            }else{
                showtoast("获取外部文件读写权限失败,APP卸载后将无法恢复注册！");
            }
        }
        if (requestCode==5678){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                if (restoresomeone()){
                    if (!getSharedPreferences("account",0).getString("user","").equals("")){
                        popregWindow(2);
                    }
                }else{
                    tipMessage("文件读写权限已开启，重新点击账号注册去恢复登录");
                    if (registerPopup!=null){
                        registerPopup.dismiss();
                    }
                }
            }else{
                tipMessage("文件读写权限被拒绝，旧账号注册信息无法恢复，请重新注册账号");
            }
        }
        if (requestCode==5679){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                CheckHexfileExistFile(1);
            }else{
                tipMessage("文件读权限被拒绝，无法恢复购买信息");
            }
        }
        if (requestCode==5680){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                MakePrepayid();
            }else{
                tipMessage("文件读写权限被拒绝，无法继续购买");
            }
        }
        if (requestCode==5681){
            if (grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                delsomeone(Tokillfilename);
                showtoast("账号已注销");
            }else{
                tipMessage("文件读写权限被拒绝，无法清除残留信息");
            }
        }
    }


     /**
      * Rebuilds the stored account from the marker folder. It takes the first file whose name
      * contains ◉, drops the extension and splits at ◉ into user and password, e.g.
      * "alice◉1234.tar" → user "alice", password "1234". It saves both to "account" and returns
      * true; it returns false when the folder, the file or the lengths fail.
      */
     public boolean restoresomeone(){
                String filePath = "";
                String user="";
                String tempmodelName = android.os.Build.BRAND + android.os.Build.MODEL;
                String IMEI="";
                if(tempmodelName.equals("")){
                    filePath="//android/207913/token";
                }else {
                    filePath="/"+tempmodelName;

                }
                filePath=filePath+"/9759/token";
                filePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+filePath;
                File file= new File(filePath);
                if ((file.exists()) && (file.isDirectory())){

                }else{
                    Log.d("记录减肥塑身",("目录不存在或不是一个有效的目录") + filePath);
                    return false;
                }
                File[] files=file.listFiles();
                String userref="";
                if (files != null){
                    for (File ch:files){

                            String tempstring=ch.getName();
                            if (!tempstring.equals("")) {
                                // ◉ is the separator written by the registration button through
                                // createname; registration rejects user names containing it.
                                int temp = tempstring.indexOf("◉");
                                if (temp!=-1){
                                    userref=tempstring;
                                    break;
                                }else{
                                    Log.d("文件名称","1111111111111111111111111"+tempstring);
                                }}}}else{
                    Log.d("记录减肥塑身",("目录不存在或不是一个有效的文件目录") + filePath);
                    return false;
                }

                if (userref.equals("")){
                    Log.d("fdfsdfdsfdsfdsfsdffdssdf福建省电力三等奖", "文件名为空");
                    return false;
                }else{
                    // Only the last dot is removed, so a dot inside the user name is kept.
                    int last = userref.lastIndexOf('.');
                    if (last!=-1) {
                        userref = userref.substring(0, last);
                    }
                    //文件名格式为 用户名◉密码
                    int temp = userref.indexOf("◉");
                    if (temp==-1){
                        return false;
                    }
                    user = userref.substring(0, temp);
                    IMEI = userref.substring(temp+1);
                    boolean tempbool=false;
                    // Accepts user names of 2–8 characters and passwords of 4–6, e.g. "ab◉12345"
                    // passes, while "a◉1234" and "alice◉1234567" fail.
                    if((user.length()>1)&&(user.length()<9)&&(IMEI.length()>3)&&(IMEI.length()<7)){
                        tempbool=true;
                    }else{
                        return false;
                    }
                    if (tempbool){

                        SharedPreferences sharedPreferences=getSharedPreferences("account", 0);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("user",user);
                        editor.putString("password", IMEI);
                        editor.commit();
                        Log.d("福建省电力三等奖","登录名称" + user);

                    }
                }

         return true;

    }
     /**
      * Deletes <marker folder>/<name>.tar. Without write permission it stores the name, offers a
      * 5681 request and returns false; it also returns false when the folder is missing.
      */
     public boolean delsomeone(String name){
                String filePath = "";
                String tempmodelName = android.os.Build.BRAND + android.os.Build.MODEL;
                if(tempmodelName.equals("")){
                    filePath="//android/207913/token";
                }else {
                    filePath="/"+tempmodelName;

                }
                filePath=filePath+"/9759/token";
                filePath=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+filePath;
                File file= new File(filePath);
                if ((file.exists()) && (file.isDirectory())){

                }else{
                    return false;
                }


                if (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                    Tokillfilename=name;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("账号注销需要删除残留的注册信息,需要您开启文件写入权限");
                    builder.setTitle("提示");
                    builder.setCancelable(false);

                    builder.setNeutralButton("确认开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (Build.VERSION.SDK_INT>=30){
                                ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},5681);
                            }else{
                                ActivityCompat.requestPermissions(MainActivity.this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},5681);
                            }


                        }
                    });
                    builder.show();
                    return false;
                }


                file = new File(filePath+"/"+name+".tar");
                file.delete();
                showtoast("账号已注销");

                return true;


    }
    PopupWindow passwordPopup=null;
    PopupWindow appInfoPopup=null;

    /**
     * Replaces any open about popup with one sized to 96% × 98% of the screen and centered. It
     * shows the installed versionName and a trial or full label taken from ver; the close image
     * dismisses it.
     */
    public void PopupAppinfowindow() throws PackageManager.NameNotFoundException {

        if (appInfoPopup!=null){
            appInfoPopup.dismiss();
        }
        View view=null;
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        view= inflater.inflate(R.layout.popappinfo_layout, null, false);
        appInfoPopup = new PopupWindow(view, 0, 0, true);
        appInfoPopup.setWidth(screenWidth*96/100);
        appInfoPopup.setHeight(screenHeight*98/100);
        appInfoPopup.setContentView(view);
        appInfoPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        TextView tempView=view.findViewById(R.id.textView55);
        Button button=view.findViewById(R.id.button6);
        ImageButton quitbtn= view.findViewById(R.id.Imagebutton1);
        String version="正式版";
        if (ver<1){
            version="试用版";
        }

        tempView.setText("参公练习题 版本: "+getPackageManager().getPackageInfo(getPackageName(),0).versionName+"\r\n\r\n"+version+"\r\n\r\n"+"技术支持：蓝山开发组\r\n"+"\r\n\r\n本工作室（蓝山开发组）的计算机软件、手机app受著作权法和国际公约保护(图像资源,UI素材、视频解码库版权归属原作者所有),"
                +"未经授权擅自复制 散发 修改本程序的全部或任何部分内容,都会导致严厉的民事和刑事处罚,并将受到法律允许范围内的最大起诉。"+"\n"+"\n"+"CopyRight@2023 蓝山开发组版权所有");


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        quitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appInfoPopup.dismiss();
            }
        });


    }

    /**
     * Replaces any open password popup with one that changes the stored password. The old value
     * must match "account"/"password", the new one must equal the confirmation and be at least 4
     * characters; only then is it saved and the popup closed.
     */
    public void Popuppasswordwindow(){
        if (passwordPopup!=null){
            passwordPopup.dismiss();
        }
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        View view= inflater.inflate(R.layout.reset_layout, null, false);
        passwordPopup = new PopupWindow(view, 0, 0, true);
        passwordPopup.setWidth(screenWidth*90/100);
        passwordPopup.setHeight(screenHeight*98/100);
        passwordPopup.setContentView(view);
        passwordPopup.setBackgroundDrawable( getResources().getDrawable(R.drawable.rounded_corners_view));
        passwordPopup.showAtLocation(view, Gravity.CENTER_HORIZONTAL, 0, 0);

        EditText oldPasswordText=view.findViewById(R.id.editTextTextPassword2);
        EditText newPasswordText=view.findViewById(R.id.editTextTextPassword3);
        EditText confirmPasswordText=view.findViewById(R.id.editTextTextPassword4);
        ImageView close=view.findViewById(R.id.imageView68);
        CheckBox showPasswordBox=view.findViewById(R.id.checkBox10);

        view.findViewById(R.id.button25).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getSharedPreferences("account", 0);
                if (sharedPreferences.getString("password","").equals(oldPasswordText.getText().toString())){
                    if (newPasswordText.getText().toString().equals(confirmPasswordText.getText().toString())){
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        String newpassword=newPasswordText.getText().toString();
                        String confirmpassword=confirmPasswordText.getText().toString();
                        if (newpassword.length()>=4&&confirmpassword.length()>=4){
                            editor.putString("password",newPasswordText.getText().toString());
                            editor.commit();
                            showtoast("密码修改成功");
                            passwordPopup.dismiss();
                        }else{
                            showtoast("新密码长度不能少于4位！");
                        }
                    }else{
                        showtoast("两次输入的密码不一致,请检查!");
                    }
                }else{
                    showtoast("旧密码错误,请重新输入!");
                }
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                passwordPopup.dismiss();
            }
        });
        // Removing the transformation shows plain text; the password transformation masks it
        // again.
        showPasswordBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    oldPasswordText.setTransformationMethod(null);
                    newPasswordText.setTransformationMethod(null);
                    confirmPasswordText.setTransformationMethod(null);
                }else{
                    oldPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    confirmPasswordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
    }
    PopupWindow extraPopup;
    /**
     * Current register/login popup; popregWindow dismisses the old one before assigning a new one,
     * and the restore paths close it.
     */
    PopupWindow registerPopup =null;
    public void Randomize(){
        String countstr="123";
        int a=0;
        a=countstr.indexOf("函");
        if (a==2){
            showtoast("123"+a);

        }else{

            showtoast("错误文种");
        }


    }
    /**
     * Rewrites the title line from ver, loggedIn and the stored user name, e.g. full licence and
     * logged in as "ab" gives "👤登录账号：ab  🥇正式版 <versionName>"; when logged in it also relabels
     * button14.
     */
    public void UpdateVersionInfo(){
        TextView tempTextView=findViewById(R.id.textView19);
        PackageManager packageManager=getPackageManager();
        PackageInfo packageInfo=null;
        try {
            packageInfo=packageManager.getPackageInfo(getPackageName(),0);
        }catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        str_versionname=packageInfo.versionName;
        String user=getSharedPreferences("account", 0).getString("user","");
        if (ver<1){
            if (loggedIn){
                ((Button)findViewById(R.id.button14)).setText("账号信息");
                tempTextView.setText("👤登录账号："+user+"  🥈试用版"+" "+str_versionname);

            }else{
                tempTextView.setText("👤未登录  🥈试用版"+" "+str_versionname);
            }


        }else{

            if (loggedIn){
                ((Button)findViewById(R.id.button14)).setText("账号信息");
                tempTextView.setText("👤登录账号："+user+"  🥇正式版"+" "+str_versionname);
            }else{
                tempTextView.setText("👤未登录  🥇正式版"+" "+str_versionname);
            }

        }


    }
    /**
     * Opens the account popup in one of three modes. Mode 1 registers: login is hidden and the
     * restore link appears only if RestoreReginfo(1) finds the marker folder. Mode 2 auto-logs-in
     * from the stored account. Mode 3 is a login-only view. Other values show the layout
     * unchanged.
     */
    public  void popregWindow(int btntype){
        if(registerPopup!=null){
            registerPopup.dismiss();
        }

        View view=null;
        LayoutInflater inflater = LayoutInflater.from(activityContext);
        view= inflater.inflate(R.layout.popregister, null, false);
        registerPopup = new PopupWindow(view, 0, 0, true);
        registerPopup.setWidth(screenWidth*98/100);
        registerPopup.setHeight(screenHeight*98/100);
        registerPopup.setContentView(view);
        registerPopup.setBackgroundDrawable( getResources().getDrawable(R.drawable.rounded_corners_view));
        registerPopup.showAtLocation(view, Gravity.TOP, 0, 0);

        EditText namemextiview=view.findViewById(R.id.editTextTextPersonName);
        EditText passwordText=view.findViewById(R.id.editTextTextPassword);
        TextView logintext=view.findViewById(R.id.logintextView);
        TextView regtext=view.findViewById(R.id.textView46);
        ImageView close=view.findViewById(R.id.imageView16);
        SharedPreferences sharedPreferences = getSharedPreferences("account", 0);
        CheckBox checkBox= view.findViewById(R.id.checkBox9);
        CheckBox checkBox2= view.findViewById(R.id.checkBox_showpassword);
        if (btntype==1){

            Button tempbtn = view.findViewById(R.id.button23);
            tempbtn.setVisibility(View.INVISIBLE);
            logintext.setVisibility(View.INVISIBLE);
            // If this silent check restores the account, the nested popregWindow(2) dismisses and
            // replaces the popup being built here.
            boolean flag = RestoreReginfo(1);
            if (flag) {
                logintext.setVisibility(View.VISIBLE);
            }

        }
        if (btntype==2){
            namemextiview.setHint("");
            passwordText.setHint("");

            String userinfo=sharedPreferences.getString("user", "未登录");
            TextView tempTextView=findViewById(R.id.textView19);
            String passwordinfo="";
            passwordinfo=sharedPreferences.getString("password","");
            Button tempbtn=view.findViewById(R.id.button24);
            tempbtn.setVisibility(View.INVISIBLE);
            namemextiview.setText(userinfo);
            passwordText.setText(passwordinfo);

            pddlg2 = new ProgressDialog(MainActivity.this);
            pddlg2.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
            pddlg2.setTitle("登录提示");
            pddlg2.setMessage("开始登录...");
            pddlg2.setIndeterminate(false);// 设置进度条是否为不明确
            pddlg2.show();

            // Mode 2 trusts the stored account without checking it. It marks the session logged
            // in, refreshes the label and lets delay() close the spinner after about three
            // seconds.
            loggedIn=true;
            UpdateVersionInfo();
            delay();
            // The mode-2 popup is closed at once; it only carries the stored values.
            registerPopup.dismiss();


        }
        //账号信息出来
        if (btntype==3){
            Button tempbtn=view.findViewById(R.id.button24);
            tempbtn.setVisibility(View.INVISIBLE);
            namemextiview.setHint("");
            passwordText.setHint("");
            regtext.setText("用户登录");
        }
        logintext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Interactive restore: may ask for permission, or restores the account and closes
                // this popup.
                RestoreReginfo(2);

            }
        });
        View imageButton=view.findViewById(R.id.imageButton);

        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransformationMethod method = passwordText.getTransformationMethod();
                if (method==null){
                    passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }else{
                    passwordText.setTransformationMethod(null);
                }
                String string2 = passwordText.getText().toString();

            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerPopup.dismiss();

            }
        });
        Button tempbtn= view.findViewById(R.id.button23);
        tempbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String usertemp=namemextiview.getText().toString();
                String passwordtemp=passwordText.getText().toString();
                // Built-in test credentials; the check refuses them once the current year and
                // month pass the hard-coded limit.
                if (usertemp.equals("grab%")&&passwordtemp.equals("TEST_ACCOUNT_PASSWORD")){
                    Calendar c= Calendar.getInstance();
                    int year=c.get(Calendar.YEAR);
                    int month=c.get(Calendar.MONTH)+1;
                    int day=c.get(Calendar.DATE);
                    if (year>=2025){

                        if (year>2025||month>7){
                            showtoast("测试的账号已过期，无法继续使用");
                            return;
                        }

                    }

                    pddlg2 = new ProgressDialog(MainActivity.this);
                    pddlg2.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
                    pddlg2.setTitle("提示");
                    pddlg2.setMessage("开始登录...");
                    pddlg2.setIndeterminate(false);// 设置进度条是否为不明确
                    pddlg2.show();

                    StringBuffer pwd=new StringBuffer();
                    String str="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
                    Random random=new Random();
                    for (int i=0;i<5;i++){
                        int index =random.nextInt(str.length());
                        char ch=str.charAt(index);
                        pwd.append(ch);
                    }
                    delay();
                    registerPopup.dismiss();



                }else{
                    showtoast("账号密码错误！");
                }
            }
        });
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    passwordText.setTransformationMethod(null);
                }
                else {
                    passwordText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        tempbtn=view.findViewById(R.id.button24);
        tempbtn.setOnClickListener(new View.OnClickListener() {
            // Registration accepts a non-empty user name that is not the test name and has no ◉
            // (the marker-file separator), plus a password of 4 or more characters. It saves both,
            // writes the user◉password marker through createname and then logs in with mode 2.
            @Override
            public void onClick(View v) {
                String usertemp=namemextiview.getText().toString();
                if (usertemp.equals("")){
                    showtoast("用户名不能为空！");
                    return;
                }

                if (usertemp.equals("grab%")){
                    showtoast("该用户名重复！");
                    return;
                }
                int a=0;
                a=usertemp.indexOf("◉");
                if (a!=-1){
                    showtoast("用户名包含非法字符 ◉ 请重新输入");
                    return;
                }
                a=usertemp.indexOf("_");


                String passwordtemp=passwordText.getText().toString();
                if (passwordtemp.length()<4){
                    showtoast("密码长度不能少于4位！");
                    return;
                }

                a=passwordtemp.indexOf("|");

                SharedPreferences sharedPreferences = getSharedPreferences("account", 0);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                editor.putString("user",usertemp);
                editor.putString("password",passwordtemp);

                editor.commit();
                // The marker's file name carries the credentials that restoresomeone parses after
                // a reinstall.
                createname(usertemp+"◉"+passwordtemp);
                if (ver==100){
                    ver=0;
                }
                showtoast("账号注册成功,开始登录...");
                popregWindow(2);

            }
        });
    }

    /**
     * Reloads ver from "version"/"state"; parseInt throws if the state has never been written,
     * which happens only after Getversion's first run.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        android.util.Log.d("输出", "触发onNetIntent");
        super.onNewIntent(intent);
        SharedPreferences mspref=getSharedPreferences("version", 0);
        String strversion=mspref.getString("state","");
        ver=Integer.parseInt(strversion);



    }
    /**
     * Uses the application context, so the toast does not depend on the activity being in front.
     */
    public  void showtoast(String content){
        Toast toast = Toast.makeText(getApplicationContext(),content,Toast.LENGTH_LONG);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.show();


    }
    /**
     * Hides the action bar, locks portrait orientation, stores the context and screen size,
     * creates both handlers and then loads licence and login state. On a first run this waits for
     * the privacy dialog; otherwise Getversion, Autologin and UpdateVersionInfo run here. Finally
     * it wires the share, QR, about, privacy and module buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ActionBar actionBar=getSupportActionBar();
        if (actionBar!=null)
        {
            actionBar.hide();
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activityContext=this;

        Resources resource=this.getResources();
        DisplayMetrics dm=resource.getDisplayMetrics();
        screenWidth= dm.widthPixels;
        screenHeight=dm.heightPixels;

        Button btnone=findViewById(R.id.button);
        Button btntwo=findViewById(R.id.button2);
        Button btnthree=findViewById(R.id.button3);
        Button btnfour=findViewById(R.id.button4);
        Button btnfive=findViewById(R.id.button11);
        Button btnsix=findViewById(R.id.button13);
        Button btnseven=findViewById(R.id.button14);
        Button btneight=findViewById(R.id.button21);
        Button ninebutton=findViewById(R.id.button20);
        ninebutton.setPaintFlags(ninebutton.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);

        ImageView shareView1=findViewById(R.id.imageView4);
        ImageView shareView2=findViewById(R.id.imageView5);
        ImageView qview=findViewById(R.id.imageView6);

        TextView tempTextview = findViewById(R.id.textView19);

         payHandler = new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Case 1 is a successful HTTP response, which still needs a prepay_id; otherwise
                // return_msg is shown. Case 2 is a non-200 status.
                switch (msg.what){
                    case 1:
                        pddlg.dismiss();
                        if (resultunifiedorder!=null){
                            String temp =resultunifiedorder.get("prepay_id");
                            if (temp!=null){
                                sendPayReq();
                            }else{
                                String errorstring=resultunifiedorder.get("return_msg");
                                tipMessage("微信支付订单信息获取失败，错误原因："+errorstring);
                            }

                        }else{
                            tipMessage("微信支付订单信息获取失败");
                        }

                        break;
                    case 2:
                        pddlg.dismiss();
                        tipMessage("获取微信支付订单信息错误,请检查网络后重新提交\r\n");

                        break;
                }
            }
        };
        popupHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Cases 1 and 2 keep re-posting themselves until the checked view has a measured
                // size, then open popregWindow with the matching mode.
                switch (msg.what){
                    case 1:
                        View item=findViewById(R.drawable.below1);
                        if ((item!=null)&&(item.getWidth()>0)&&(item.getHeight()>0)){
                            popregWindow(1);
                        }
                        else{
                            popupHandler.sendEmptyMessage(1);
                        }
                        break;
                    case 2:
                        View item2=findViewById(R.id.imageView3);
                        if ((item2!=null)&&(item2.getWidth()>0)&&(item2.getHeight()>0)){
                            popregWindow(2);
                        }
                        else{
                            popupHandler.sendEmptyMessage(2);
                        }

                        break;
                    case 3:
                        pddlg2.dismiss();

                        break;
                }
            }
        };
        // The first run is handled by the privacy dialog's accept button, which calls Getversion
        // itself.
        boolean flagf=Isfirstrun();
        if (!flagf){

            try {
                Getversion();
                Autologin();
            } catch (IOException e) {
                e.printStackTrace();
            }
            UpdateVersionInfo();

        }
        // Recomputes the certificate hash and saves it to prefs "NetWorkType".
        String teststr=GetcurrentLoacalInfo(this);
        if (!teststr.equals(R.string.check)){


            fixhexvalue();
        }


        shareView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean temp1=isWeixinAvilible(MainActivity.this);
                if (temp1) {
                    openWeChatShare("分享:\r\n参公考试练习题APP", "历年真题：公务员法、公文写作、法定公文撰写", "http://downloads.example/Appdownload/com.example.apk", "Session");

                } else {
                    showtoast("\r\n没有安装微信App！\r\n");

                }


            }
        });
        shareView2.setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onClick(View v) {

                boolean temp1=isWeixinAvilible(MainActivity.this);
                if (temp1) {
                    openWeChatShare("分享:\r\n参公考试练习题APP", "历年真题：公务员法、公文写作、法定公文撰写", "http://downloads.example/Appdownload/com.example.apk", "moment");

                } else {
                    showtoast("\r\n没有安装微信App！\r\n");

                }




            }
        });
        qview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupQRcode();

            }
        });
        tempTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    PopupAppinfowindow();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });

        ninebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setTitle("隐私策略声明");
                if (Build.VERSION.SDK_INT>=21){
                    builder.setView(R.layout.privatestateshow_layout);
                }
                builder.setCancelable(false);
                builder.setNeutralButton("同意协议声明", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        System.exit(0);
                    }
                });
                builder.show();

            }

        });

        btneight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it2 = new Intent(MainActivity.this, feedback.class);
                startActivity(it2);

            }

        });
        btnone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it2 = new Intent(MainActivity.this, Normalexam.class);
                startActivity(it2);

            }

        });
        btntwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it2 = new Intent(MainActivity.this, Advancedexam.class);
                startActivity(it2);

            }

        });


        btnthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Trial users (ver below 1) get the purchase prompt instead of the module.
                if (ver<1){
                    GobuytipMessage("🔒请购买正式版，解锁公文写作新手题。");

                }
                else
                {

                Intent it2 = new Intent(MainActivity.this, doucment_Normal.class);
                startActivity(it2);

                }

            }

        });

       btnfour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent it2 = new Intent(MainActivity.this, Frequency_qustions.class);
                startActivity(it2);

            }

        });


        btnfive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ver<1){
                    GobuytipMessage("🔒请购买正式版，解锁公文写作难度题。");

                }
                else
                {

                    Intent it2 = new Intent(MainActivity.this, doucoment_advanced.class);
                    startActivity(it2);

                }



            }

        });

        btnsix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ver<1){
                    GobuytipMessage("🔒请购买正式版，解锁法定公文撰写。");

                }
                else
                {

                    Intent it2 = new Intent(MainActivity.this, Writedoucoment.class);
                    startActivity(it2);

                }


            }

        });

        // No stored user opens registration, a stored user who is logged in gets the account
        // window, and a stored user who is not logged in is logged in again with mode 2. In trial,
        // checkway=2 routes a later permission grant to MakePrepayid.
        btnseven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String user=getSharedPreferences("account", 0).getString("user","");

                if (user.equals("")){

                    popregWindow(1);
                }else{
                    if (loggedIn) {
                        Popupinfowindow(user);
                    }else{
                        popregWindow(2);

                    }

                }
                if (ver<=0){
                    checkway=2;
                }




            }

        });

        }

    PopupWindow infoPopup=null;

    /**
     * Replaces any open account popup with a full-screen one showing the name, login state and
     * module rights from ver. The buy button shows only in trial and needs login, button26 opens
     * the password change, and logout confirms and then calls Unregister.
     */
    public void Popupinfowindow(String user){

        if (infoPopup!=null){
            infoPopup.dismiss();
        }

        LayoutInflater inflater = LayoutInflater.from(activityContext);
        View view= inflater.inflate(R.layout.personinfo_layout, null, false);
        infoPopup = new PopupWindow(view, 0, 0, true);
        infoPopup.setWidth(screenWidth*98/100);
        infoPopup.setHeight(screenHeight*100/100);
        infoPopup.setContentView(view);
        infoPopup.showAtLocation(view, Gravity.TOP, 0, 0);
        TextView tempTextView=view.findViewById(R.id.textView31);
        TextView authority=view.findViewById(R.id.textView32);
        TextView typetextview=view.findViewById(R.id.textView52);
        TextView descontextview=view.findViewById(R.id.textView53);
        ImageView imageckeck=view.findViewById(R.id.imageView66);
        Button logout_btn=view.findViewById(R.id.quitbutton);
        Button buybutton2infowindow =view.findViewById(R.id.button24);
        SharedPreferences sharedPreferences = getSharedPreferences("account", 0);
        String userinfo=sharedPreferences.getString("user", "未登录");
        tempTextView.setText("账号："+user);
        if (loggedIn){
            authority.setText("登录状态：已登录");
            logout_btn.setVisibility(View.VISIBLE);
        }else{
            logout_btn.setVisibility(View.INVISIBLE);
            authority.setText("登录状态：未登录");
        }
        if (ver>0){
            typetextview.setText("用户权限：所有权限");
        }else{
            typetextview.setText("用户权限：公务员法模块");
        }

        if (ver>0){
            buybutton2infowindow.setVisibility(View.INVISIBLE);
        }else{
            buybutton2infowindow.setVisibility(View.VISIBLE);
        }
        //如果用户是测试账号
        if (user.length()>5){
            if (user.substring(0,4).equals("测试账号")){
                descontextview.setText("备注信息：测试账号只能在本次解锁权限");
            }
        }

        imageckeck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                infoPopup.dismiss();
            }
        });

        View binfoview=view.findViewById(R.id.button24);
        binfoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (loggedIn){
                    MakePrepayid();

                }else{
                 tipMessage("请先登录账号或注册，才能购买正版软件");
                }


 }
        });

        view.findViewById(R.id.button26).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Popuppasswordwindow();
            }
        });

        View quitbtn=view.findViewById(R.id.quitbutton);
        quitbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("确认去注销当前账号？");
                builder.setTitle("提示");
                builder.setCancelable(false);

                builder.setNeutralButton("确认注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        boolean delflag=Unregister();
                        if (delflag){
                            Button quitarray= view.findViewById(R.id.quitbutton);
                            quitarray.setVisibility(View.INVISIBLE);
                            infoPopup.dismiss();

                        }

                    }

                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
            }
        });

    }
    /**
     * When an account is stored but not logged in, it relabels button14 and waits 500 ms for
     * window focus before calling popregWindow(2). It retries up to 20 times (about 10 s) through
     * the shared retryCount, then gives up and resets the counter.
     */
    public void Autologin(){
        String userinfo = getSharedPreferences("account", 0).getString("user", "");
        if (userinfo.equals("")){

        }else{
            if (loggedIn){

            }else{
                Button tempbtn=findViewById(R.id.button14);
                tempbtn.setText("账号信息");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable(){

                    @Override
                    public void run() {
                        boolean flag=hasWindowFocus();

                        if (flag){
                            popregWindow(2);
                            retryCount=0;
                        }
                        else{
                            if (retryCount<20){
                                retryCount++;
                                Autologin();
                            }else{
                                retryCount=0;
                            }
                        }



                    }

                },500);


            }

        }

    }
    /**
     * Reads user and password before clearing them, because the marker name user◉password is
     * needed for delsomeone afterwards. It returns true even when delsomeone could not delete the
     * file yet.
     */
    public boolean Unregister(){
        SharedPreferences sharedPreferences = getSharedPreferences("account", 0);
        String tempstr=sharedPreferences.getString("user","");
        String tempstr2=sharedPreferences.getString("password","");
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user","");
        editor.putString("password", "");
        editor.commit();
        loggedIn=false;
        UpdateVersionInfo();
        delsomeone(tempstr+"◉"+tempstr2);
        return true;
    }
    /**
     * Shared counter for Autologin's focus polling, reset on success or after 20 tries.
     */
    int retryCount=0;
    /**
     * A run counts as first when "version"/"state" has never been written; it then shows the
     * privacy dialog and returns true. The same interned-default == comparison as in Getversion
     * applies.
     */
    public boolean Isfirstrun(){
       Boolean flag=false;
       SharedPreferences sharedPreferences=getSharedPreferences("version", 0);
       String strversion=sharedPreferences.getString("state","");
       if (strversion==""){

           privateshow();

           flag=true;
       }
       return  flag;
    }

}

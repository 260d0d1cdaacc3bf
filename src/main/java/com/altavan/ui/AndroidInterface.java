/*
 * Bridges a WebView page to native code. Pages call getToken to read the stored account token, and
 * send JSON messages through nativeHandler or postMessage, which both pass into setJs. setJs
 * parses each message with Gson into a WebViewBean and dispatches on its type: it closes the
 * hosting activity, downloads an image into the public Pictures folder through DownloadManager,
 * shares a web page to WeChat, or passes the raw JSON on to the JsInterfaceListener. The title
 * field is shared state: postMessage sets it and setJs clears it, marking one message as coming
 * from the game channel.
 */
package com.altavan.ui;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.altavan.R;
import com.altavan.base.WebViewBean;
import com.altavan.base.WebViewDetailBean;
import com.altavan.ui.callback.JsInterfaceListener;
import com.altavan.wx.uikit.Util;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;

public class AndroidInterface {

    private JsInterfaceListener jsInterface;
    private AgentWeb agent;
    private Activity context;
    /**
     * Holds "游戏" only between postMessage and its setJs call, so the game-only close rule applies
     * to that single message; setJs resets it to an empty string after the check.
     */
    private String title;
    /**
     * Created and registered on the first share, then reused for every later share.
     */
    private IWXAPI wxApi;
    private String fileName;
    /**
     * Id returned by the most recent enqueue; each saveImg message overwrites it.
     */
    private long myDownloadId;

    /**
     * With this constructor, message types that setJs does not handle are forwarded to the
     * listener through jsCallMethod.
     */
    public AndroidInterface(JsInterfaceListener jsInterface, Activity context) {
        this.jsInterface = jsInterface;
        this.context = context;
    }

    public AndroidInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
    }

    @JavascriptInterface
    public String getToken() {
        Log.d("js交互", "调用了获取token方法" + AccountUtils.getToken());
        return AccountUtils.getToken();
    }


    @JavascriptInterface
    public void nativeHandler(String json) {
        Log.d("js交互", json);
        setJs(json);
    }


    /**
     * Game pages use this entry point; setting title before setJs is what lets the h5battlegame
     * check run for this message.
     */
    @JavascriptInterface
    public void postMessage(String json) {
        Log.d("游戏js交互", json);
        title = "游戏";
        setJs(json);
    }


    /**
     * A null or empty string leaves webViewBean null, so nothing happens; malformed JSON makes
     * Gson throw out of the bridge call. The game check runs before the type dispatch, so a game
     * message is still dispatched by its type afterwards.
     */
    private void setJs(String json) {
        WebViewBean webViewBean = null;
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(json)) {
            //把json转化成需要解析的对象
            webViewBean = gson.fromJson(json, WebViewBean.class);
        }
        if (webViewBean != null) {
            if ("游戏".equals(title)) {
                if ("h5battlegame".equals(webViewBean.getAction())) {
                    // Only url_type 99 closes the page; the null check on the message avoids
                    // dereferencing a missing message object.
                    if (webViewBean.getMessage() != null && webViewBean.getMessage().getUrl_type() == 99) {
                        context.finish();
                    }
                }
                title = "";

            }
            if ("back".equals(webViewBean.getType()))
                context.finish();
            else if ("saveImg".equals(webViewBean.getType())) {
                if (webViewBean.getData() != null) {
                    // The path ends in <currentTimeMillis>.png, but downloadFile keeps only that
                    // file name and writes it under the public Pictures directory.
                    fileName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                            + File.separator + System.currentTimeMillis() + ".png";

                    downloadFile(webViewBean.getData().getUrl(), fileName);
                }
            } else if ("wxShare".equals(webViewBean.getType())) {
                WebViewDetailBean data = webViewBean.getData();
                if (data != null) {
                    // Only the exact string "WXSceneSession" targets a chat; any other value,
                    // including null, shares to the timeline.
                    int scene = "WXSceneSession".equals(data.getScene()) ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                    shareWx(scene, data.getHref(), data.getTitle(), data.getSummary(), data.getImageUrl());
                }
            } else
                jsCallMethod("js交互", json);
        }
    }

    public void jsCallMethod(String method, String content) {
        // Built with the AgentWeb constructor there is no listener to hand the message to.
        if (jsInterface != null) {
            jsInterface.jsPullUpMethod(method, content);
        }
    }

    /**
     * The system service performs the transfer in the background, and enqueue returns its id at
     * once without waiting for the file.
     */
    public void downloadFile(String url, String fileName) {
        DownloadManager.Request request = new DownloadManager.Request(
                Uri.parse(url));
        //保存到 Pictures 目录，文件名取 fileName 的文件名
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, new File(fileName).getName());
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        myDownloadId = downloadManager.enqueue(request);
    }

    /**
     * Builds a web-page message whose thumbnail comes from the bundled logo drawable, then sends
     * it to the chosen scene.
     */
    private void shareWx(int scene, String url, String title, String summary, String imageUrl) {
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = summary;
        Bitmap thumbBmp = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        wxApi.sendReq(req);
    }

    /**
     * Each call gets a distinct request id by appending the current milliseconds: type "webpage"
     * at millis 1234 gives "webpage1234", and a null type gives just "1234".
     */
    private String buildTransaction(final String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

}

// Stand-in for the AgentWeb library's AgentWeb: hands on to an android.webkit.WebView. The builder
// chain creates the WebView with the given clients, ready() turns on JavaScript and adds it to the
// parent, go(url) loads the page; JS objects are added with addJavascriptInterface, quickCallJs
// evaluates method('a','b') with quoted, escaped arguments, and the life cycle is passed on.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * The four helper objects are inner wrappers around one shared WebView, so they need no setup of
 * their own. createAgentWeb sets only the clients that were given. ready() adds the view only
 * while it has no parent, so the parent from setAgentWebParent must be set by then. onDestroy
 * detaches the view from its parent before destroying it.
 */
public class AgentWeb {
    private final WebView webView;
    private final WebCreator webCreator = new WebCreator();
    private final JsInterfaceHolder jsInterfaceHolder = new JsInterfaceHolder();
    private final JsAccessEntrace jsAccessEntrace = new JsAccessEntrace();
    private final WebLifeCycle webLifeCycle = new WebLifeCycle();

    private AgentWeb(WebView webView) {
        this.webView = webView;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return jsInterfaceHolder;
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private android.webkit.WebChromeClient webChromeClient;
        private android.webkit.WebViewClient webViewClient;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** The stand-in shows no progress indicator anyway. */
        public AgentBuilder closeIndicator() {
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            WebView webView = new WebView(activity);
            if (webChromeClient != null) {
                webView.setWebChromeClient(webChromeClient);
            }
            if (webViewClient != null) {
                webView.setWebViewClient(webViewClient);
            }
            return new PreAgentWeb(new AgentWeb(webView), parent, layoutParams);
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams layoutParams;

        PreAgentWeb(AgentWeb agentWeb, ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.agentWeb = agentWeb;
            this.parent = parent;
            this.layoutParams = layoutParams;
        }

        @SuppressLint("SetJavaScriptEnabled")
        public PreAgentWeb ready() {
            WebSettings settings = agentWeb.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            if (agentWeb.webView.getParent() == null) {
                parent.addView(agentWeb.webView, layoutParams);
            }
            return this;
        }

        public AgentWeb go(String url) {
            agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }

    public class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public class JsInterfaceHolder {
        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    public class JsAccessEntrace {
        public void quickCallJs(String method, String... params) {
            StringBuilder js = new StringBuilder(method).append('(');
            for (int i = 0; i < params.length; i++) {
                if (i > 0) {
                    js.append(',');
                }
                js.append('\'').append(escape(params[i])).append('\'');
            }
            webView.evaluateJavascript(js.append(')').toString(), null);
        }

        private String escape(String param) {
            return String.valueOf(param).replace("\\", "\\\\").replace("'", "\\'")
                    .replace("\n", "\\n").replace("\r", "\\r");
        }
    }

    public class WebLifeCycle {
        public void onPause() {
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView.destroy();
        }
    }
}

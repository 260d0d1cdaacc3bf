// Stand-in for the AgentWeb library's WebViewClient: the platform's android.webkit.WebViewClient.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}

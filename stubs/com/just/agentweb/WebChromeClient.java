// Stand-in for the AgentWeb library's WebChromeClient: the platform's android.webkit.WebChromeClient.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}

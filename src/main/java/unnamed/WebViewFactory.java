package unnamed;

import android.content.Context;

/**
 * Builds the web view for WebViewCreator.
 */
final class WebViewFactory {

    private WebViewFactory() {
    }

    /** Makes a ManagedWebView for the context and starts loading the url in it. */
    static ManagedWebView create(Context context, WebConfig webConfig, String url, boolean offline, boolean secure, CookieStore cookieStore, ScriptBridge scriptBridge, ToolbarHost toolbarHost, ClientFactory clientFactory, ChromeFactory chromeFactory, TaskExecutor executor) {
        ManagedWebView webView = new ManagedWebView(context);
        webView.loadUrl(url);
        return webView;
    }
}

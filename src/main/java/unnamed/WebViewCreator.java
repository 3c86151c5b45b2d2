/*
 * Defers building a managed web view until call() runs: the constructor only captures every
 * construction argument, and call() builds the view, installs its two client handlers and returns
 * the view inside a holder.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

final class WebViewCreator implements Callable {

    private final Context context;
    private final WebConfig webConfig;
    private final String url;
    private final boolean offline;
    /**
     * Read twice in call(): once by the factory and again when the page client is created, so both
     * see the same flag.
     */
    private final boolean secure;
    private final CookieStore cookieStore;
    private final ScriptBridge scriptBridge;
    private final ToolbarHost toolbarHost;
    private final ClientFactory clientFactory;
    private final ChromeFactory chromeFactory;
    private final TaskExecutor executor;

    WebViewCreator(Context context, WebConfig webConfig, String url, boolean offline, boolean secure, CookieStore cookieStore, ScriptBridge scriptBridge, ToolbarHost toolbarHost, ClientFactory clientFactory, ChromeFactory chromeFactory, TaskExecutor executor) {
        this.context = context;
        this.webConfig = webConfig;
        this.url = url;
        this.offline = offline;
        this.secure = secure;
        this.cookieStore = cookieStore;
        this.scriptBridge = scriptBridge;
        this.toolbarHost = toolbarHost;
        this.clientFactory = clientFactory;
        this.chromeFactory = chromeFactory;
        this.executor = executor;
    }

    // Builds the web view, installs its client handlers and wraps it in a holder.
    @Override
    public final Object call() {
        // Every captured field is passed to the factory as it was given to the constructor.
        ManagedWebView webView = WebViewFactory.create(this.context, this.webConfig, this.url, this.offline, this.secure, this.cookieStore, this.scriptBridge, this.toolbarHost, this.clientFactory, this.chromeFactory, this.executor);
        // Both clients take the new view as an argument, so they can only be made once it exists.
        webView.setWebViewClient(ServiceRegistry.webViewSupport().createWebViewClient(webView, this.secure));
        webView.setWebChromeClient(ServiceRegistry.webViewSupport().createWebChromeClient(webView));
        // The raw Callable returns Object, so callers must cast the result to WebViewHolder.
        return new WebViewHolder(webView);
    }
}

package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

/**
 * Where the app's shared services are found.
 */
final class ServiceRegistry {

    private static final WebViewSupport WEB_VIEW_SUPPORT = new WebViewSupport();

    private ServiceRegistry() {
    }

    static WebViewSupport webViewSupport() {
        return WEB_VIEW_SUPPORT;
    }

    /** Makes the clients that a ManagedWebView is given once it is built. */
    static class WebViewSupport {

        WebViewClient createWebViewClient(ManagedWebView webView, boolean secure) {
            return new WebViewClient();
        }

        WebChromeClient createWebChromeClient(ManagedWebView webView) {
            return new WebChromeClient();
        }
    }
}

package unnamed;

/**
 * What WebViewCreator.call() returns: the built web view.
 */
final class WebViewHolder {

    final ManagedWebView webView;

    WebViewHolder(ManagedWebView webView) {
        this.webView = webView;
    }
}

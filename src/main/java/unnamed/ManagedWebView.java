package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * The web view that WebViewFactory builds and WebViewCreator wraps in a WebViewHolder.
 */
class ManagedWebView extends WebView {

    ManagedWebView(Context context) {
        super(context);
    }
}

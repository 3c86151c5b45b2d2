/*
 * Calls WebViewCreator directly and checks, through ShadowWebView, that the returned
 * WebViewHolder's view loaded the given URL and got both a WebViewClient and a WebChromeClient.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebViewCreatorTest {

    @Test
    public void callBuildsTheViewLoadsTheUrlAndInstallsTheClients() {
        // Only the context, the URL and the two flags are given; every other argument is null.
        WebViewCreator creator = new WebViewCreator(RuntimeEnvironment.getApplication(), null, "https://example.org/page",
                false, true, null, null, null, null, null, null);
        WebViewHolder holder = (WebViewHolder) creator.call();
        ShadowWebView view = shadowOf(holder.webView);
        assertEquals("https://example.org/page", view.getLastLoadedUrl());
        assertNotNull(view.getWebViewClient());
        assertNotNull(view.getWebChromeClient());
    }
}

package unnamed;

/**
 * One of WebViewCreator's arguments: what makes a web view's chrome client.
 */
interface ChromeFactory {
}

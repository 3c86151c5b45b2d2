package unnamed;

/**
 * One of WebViewCreator's arguments: the settings a web view is built with.
 */
interface WebConfig {
}

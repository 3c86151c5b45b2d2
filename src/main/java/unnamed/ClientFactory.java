package unnamed;

/**
 * One of WebViewCreator's arguments: what makes a web view's page client.
 */
interface ClientFactory {
}

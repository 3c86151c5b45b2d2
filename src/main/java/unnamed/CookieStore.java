package unnamed;

/**
 * One of WebViewCreator's arguments: the cookies a web view shares.
 */
interface CookieStore {
}

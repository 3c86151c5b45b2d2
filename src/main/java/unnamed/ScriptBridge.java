package unnamed;

/**
 * One of WebViewCreator's arguments: the JavaScript interface a web view exposes.
 */
interface ScriptBridge {
}

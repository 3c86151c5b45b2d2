package unnamed;

/**
 * One of WebViewCreator's arguments: where a web view's background work runs.
 */
interface TaskExecutor {
}

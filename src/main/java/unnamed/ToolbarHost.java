package unnamed;

/**
 * One of WebViewCreator's arguments: the toolbar that hosts a web view.
 */
interface ToolbarHost {
}

/*
 * Two swipe modes; SwipeAdapterBase picks Single in its constructor.
 */
package app.swipe.mode;

public enum SwipeMode {
	Single, Multiple
}

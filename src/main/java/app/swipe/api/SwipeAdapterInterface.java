/*
 * Interface with no members; SwipeAdapterBase rejects adapters that do not implement it.
 */
package app.swipe.api;

public interface SwipeAdapterInterface {
}

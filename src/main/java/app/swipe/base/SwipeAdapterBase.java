/*
 * Base for swipe helpers around a RecyclerView adapter. Its constructor throws
 * IllegalArgumentException when the adapter is null or does not implement SwipeAdapterInterface.
 */
package app.swipe.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;

import app.swipe.api.SwipeAdapterInterface;
import app.swipe.mode.SwipeMode;

public abstract class SwipeAdapterBase implements SwipeAdapterInterface {

	public SwipeAdapterBase(RecyclerView.Adapter adapter) {
		SwipeMode mode = SwipeMode.Single;
		new HashSet<>();
		new HashSet<>();
		// The null check comes first, so a null adapter gets the null message instead of the
		// interface one.
		if (adapter == null) {
			throw new IllegalArgumentException("Adapter can not be null");
		}
		if (!(adapter instanceof SwipeAdapterInterface)) {
			throw new IllegalArgumentException(
					"adapter should implement the SwipeAdapterInterface");
		}
	}
}

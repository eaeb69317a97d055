/*
 * Concrete SwipeAdapterBase that passes the adapter straight to the base constructor's checks.
 */
package app.swipe.base;

import androidx.recyclerview.widget.RecyclerView;

public class DefaultSwipeAdapter extends SwipeAdapterBase {
	public DefaultSwipeAdapter(RecyclerView.Adapter adapter) {
		super(adapter);
	}
}

/*
 * RecyclerView adapter base that builds a DefaultSwipeAdapter around itself on construction. It
 * already implements SwipeAdapterInterface, so the helper's checks pass.
 */
package app.swipe.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.swipe.api.SwipeAdapterInterface;
import app.swipe.base.DefaultSwipeAdapter;

public abstract class SwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements SwipeAdapterInterface {
	public SwipeAdapter() {
		new DefaultSwipeAdapter(this);
	}

}

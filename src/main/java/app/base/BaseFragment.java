/*
 * Gives each fragment a fixed setup order: onCreateView inflates getLayoutId without attaching,
 * binds the views with ButterKnife and opens the default Realm. onViewCreated then calls initView
 * followed by initData, so both can use bound views and the realm. onDestroyView releases the view
 * bindings.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.realm.Realm;

/**
 * Base of every tab and page: inflates the layout, binds its views, opens the store, then calls
 * initView and initData.
 */
public abstract class BaseFragment extends Fragment {
    public Realm realm;

    private Unbinder unbinder;

    public interface OnFastClickListener {
        void onClick(View view);
    }

    public abstract int getLayoutId();

    public void initView(Bundle savedInstanceState) {
    }

    public void initData(Bundle savedInstanceState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding happens here, before onViewCreated, so bound fields are set by the time initView
        // runs.
        unbinder = ButterKnife.bind(this, view);
        realm = Realm.getDefaultInstance();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before initData, so data loading can rely on views and adapters set up
        // there.
        initView(savedInstanceState);
        initData(savedInstanceState);
    }

    public void addClickListener(int[] ids, OnFastClickListener listener) {
        for (int id : ids) {
            // requireView throws if the fragment has no view yet, so call this from initView or
            // later.
            requireView().findViewById(id).setOnClickListener(listener::onClick);
        }
    }

    /**
     * Uses the activity's shared static clock, so a tap in a fragment and one in an activity fall
     * in the same half-second window.
     */
    public static boolean isFastClick() {
        return BaseActivity.isFastClick();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }
}

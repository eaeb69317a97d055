/*
 * Lists poetry categories in a vertical RecyclerView. initView sets the layout, shows a loading
 * g_2 and requests the categories through TypeNetApi.typeResult with the fixed arguments "0", "8",
 * "999" and "". Both callbacks close the dialog, and only a non-empty success result replaces the
 * list and its CategoryAdapter. The host activity must be a BaseActivity for the cast in the
 * request.
 */
package com.dallevia.fyj.e1k.fragment.home;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.LibAuthorBean;
import com.dallevia.fyj.e1k.netApi.poetry.TypeNetApi;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.poetry.adapter.CategoryAdapter;
import app.home.callback.LibTypeDialogAnimator;

import java.util.ArrayList;
import java.util.List;

import m.a.a.g_2;

public class LibTypeFragment extends BaseFragment {


    @BindView(R.id.rv_lib_type)
    public RecyclerView rvLibType;
    public List<LibAuthorBean> categories;
    public CategoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_lib_type;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvLibType.setLayoutManager(layoutManager);
        loadingDialog = new g_2(requireActivity());
        loadingDialog.b(R.layout.dialog_loading);
        loadingDialog.b(false);
        loadingDialog.a(false);
        loadingDialog.a(getResources().getColor(R.color.color_000000_60));
        loadingDialog.d(Gravity.CENTER);
        loadingDialog.a(1000L);
        loadingDialog.a(new LibTypeDialogAnimator(this));
        loadingDialog.b();
        TypeNetApi.typeResult((BaseActivity) requireActivity(), "0", "8", "999", "", new TypeNetApi.TypeResultCallback() {
            @Override
            public void onSuccess(ArrayList<LibAuthorBean> data) {
                if (loadingDialog != null && loadingDialog.a()) {
                    loadingDialog.a.a();
                }
                // Logs a sample child name only when there are at least two entries and the second
                // has at least two children, which keeps both get(1) calls in range.
                if (data.size() > 1 && data.get(1).getChild().size() > 1) {
                    Log.d("zhangsan", "类型数据: " + data.get(1).getChild().get(1).getChildName());
                }

                // An empty result keeps any earlier adapter. A non-empty one replaces it and
                // becomes the new categories list.
                if (data.size() > 0) {
                    categories = data;
                    // A new adapter wraps each non-empty result rather than updating the previous
                    // one.
                    adapter = new CategoryAdapter(requireActivity(), categories);
                    rvLibType.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed() {
                // On failure the dialog closes and any list shown earlier stays as it was.
                if (loadingDialog != null && loadingDialog.a()) {
                    loadingDialog.a.a();
                }
            }
        });
    }

    /**
     * Filled in initView and read by both request callbacks.
     */
    public g_2 loadingDialog;


}

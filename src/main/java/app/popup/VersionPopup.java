/*
 * Popup for choosing one of six grades, the upper or lower volume, and one of three editions,
 * drawing the chosen buttons in the selected style. The constructor inflates the layout, sizes the
 * tap-to-close placeholder, wires the clicks, and restores the selection from the preference keys
 * "grade" and "cate". Button clicks change only gradeIndex, firstVolume and editionIndex, and
 * nothing leaves the popup until it is dismissed. On dismiss, when listener is set, the selection
 * is folded into one index from 0 to 11. If that index or the edition differs from the
 * CenterFragment reached through the listener, the fragment is updated, its title is reset, and it
 * reloads and saves.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.fragment.home.CenterFragment;
import com.dallevia.fyj.e1k.fragment.home.CenterFragmentCallback;
import g.f.a.a.d.center.GradeAdapter;

import java.util.ArrayList;
import java.util.List;

public class VersionPopup extends PopupWindow {
    /**
     * Filled with six labels in the constructor. A label's position is the gradeIndex it stands
     * for, and the same list is handed to GradeAdapter.
     */
    public List<String> gradeNames = new ArrayList<>();
    /**
     * Ranges from 0 to 5, one value per entry in gradeNames. Combined with firstVolume it gives
     * the stored index gradeIndex*2, plus 1 for the lower volume.
     */
    public int gradeIndex = 0;//选择的年级，默认选中一年级
    public boolean firstVolume = true;//true:上册  false:下册
    public Drawable selectedBackground; // 选中的背景
    public Drawable unselectedBackground; // 未选中的背景
    /**
     * The inflated content view. dpToPx reads display metrics through it, so it must be assigned
     * before dpToPx is called.
     */
    public View rootView;
    public View solidView;//占位视图，点击关闭弹窗
    public LinearLayout mainLayout;//主布局
    public int unselectedTextColor;//未选中的文字颜色

    // 定义控件
    public RecyclerView gradeList;
    public TextView volumeFirstView;
    public TextView volumeSecondView;
    public TextView pepEditionView;
    public TextView sjEditionView;
    public TextView departmentEditionView;
    /**
     * While null, dismissing changes nothing outside the popup. When set, onDismiss casts it to
     * CenterFragmentCallback, so any other implementation throws ClassCastException there.
     */
    public VersionCallback listener;//消失监听
    /**
     * The values 0, 1 and 2 match the pep, sj and department buttons in VersionClickListener and
     * updateEditionViews.
     */
    public int editionIndex = 0;//当前选择的外部版本，默认pep版本
    /**
     * Its selectedPosition is set from gradeIndex and then followed by notifyDataSetChanged to
     * redraw the highlight.
     */
    public GradeAdapter gradeAdapter;

    @SuppressLint({"InflateParams", "WrongConstant"})
    public VersionPopup(final Activity activity) {
        // No-argument PopupWindow; the content view and size are set afterwards.
        super();

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout_ attributes are not applied; setWidth
        // and setHeight below decide the popup size.
        rootView = inflater.inflate(R.layout.popuwindow_spinner, null);
        setContentView(rootView);
        mainLayout = rootView.findViewById(R.id.ll_pop_main);
        solidView = rootView.findViewById(R.id.pop_solid);
        Display display = activity.getWindowManager().getDefaultDisplay();
        Rect displayRect = new Rect();
        display.getRectSize(displayRect);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) solidView.getLayoutParams();
        // The placeholder takes the screen height left after an 80dp strip and the main layout.
        // The main layout has not been laid out yet, so its height reads 0 here: a 2400px display
        // at density 3 gives 2400 - 240 - 0 = 2160px.
        params.height = displayRect.height() - dpToPx(80) - mainLayout.getHeight();
        solidView.setLayoutParams(params);
        // Full width with content height, so the placeholder's fixed height is what makes the
        // popup tall.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        selectedBackground = activity.getResources().getDrawable(R.drawable.shape_pop_btn_bg, null); // 选中的背景资源
        unselectedBackground = activity.getResources().getDrawable(R.drawable.shape_pop_btn_unselect_bg, null); // 未选中的背景资源
        unselectedTextColor = ContextCompat.getColor(activity, R.color.color_B7B8C1_100); // 未选中的文字颜色


        // Touchable but not focusable, and outside touches do not dismiss it; tapping solidView is
        // how the popup closes itself.
        setTouchable(true);
        setFocusable(false);
        setOutsideTouchable(false);
        update();
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setSoftInputMode(INPUT_METHOD_NEEDED);
        // This call replaces the mode set just before, so adjust-resize is the mode in effect.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        gradeNames.add("一");
        gradeNames.add("二");
        gradeNames.add("三");
        gradeNames.add("四");
        gradeNames.add("五");
        gradeNames.add("六");

        // 初始化控件
        gradeList = rootView.findViewById(R.id.rv_select_grade);
        volumeFirstView = rootView.findViewById(R.id.tv_select_volume);
        volumeSecondView = rootView.findViewById(R.id.tv_select_second_volume);
        pepEditionView = rootView.findViewById(R.id.pep_edition);
        sjEditionView = rootView.findViewById(R.id.sj_edition);
        departmentEditionView = rootView.findViewById(R.id.department_edition);

        // 设置点击事件
        solidView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // With no listener, the selection stays only in the popup's fields.
                if (listener != null) {
                    int grade = gradeIndex;
                    boolean first = firstVolume;
                    int edition = editionIndex;
                    CenterFragmentCallback callback = (CenterFragmentCallback) listener;
                    // Unchecks the fragment's title toggle on every dismiss, whether or not the
                    // selection changed.
                    callback.fragment.title_text.setChecked(false);
                    // 年级下标换算成册的下标：每个年级占上下两册
                    if (grade != 0) {
                        // Indexes 1 to 4 map to grade*2, and any other nonzero index maps to 10.
                        // Example: index 3 with the lower volume becomes 6, then the lower-volume
                        // step makes it 7.
                        if (grade == 1) {
                            grade = 2;
                        } else if (grade == 2) {
                            grade = 4;
                        } else if (grade == 3) {
                            grade = 6;
                        } else if (grade == 4) {
                            grade = 8;
                        } else {
                            grade = 10;
                        }
                    }
                    if (!first) {
                        grade++;
                    }
                    Log.d("devlog", "onDismissData: ------>" + grade + "---" + first + "内部版本" + edition
                            + "外部版本" + callback.fragment.cateIndex);
                    CenterFragment fragment = callback.fragment;
                    // Only a changed grade-volume index or edition touches the fragment;
                    // confirming the current choice skips the title update, reload and saves.
                    if (grade != fragment.gradeIndex || edition != fragment.cateIndex) {
                        fragment.gradeIndex = grade;
                        // Editions 0 and 1 become cateIndex directly. An editionIndex outside 0 to
                        // 2 leaves cateIndex as it was, while the grade is still updated.
                        if (edition == 0 || edition == 1) {
                            fragment.cateIndex = edition;
                            CenterFragment.saveSettings(fragment);
                        } else if (edition == 2) {
                            // 只有两个版本时选第二个
                            if (fragment.listModel.getRet_array().size() == 2) {
                                // This keeps cateIndex a valid index when ret_array holds
                                // only two editions.
                                fragment.cateIndex = 1;
                            } else {
                                fragment.cateIndex = 2;
                            }
                            CenterFragment.saveSettings(fragment);
                        }
                        fragment.needLoading = true;
                        // ret_array must contain cateIndex, and its items must have more than
                        // grade entries (up to 12).
                        fragment.title_text.setText(fragment.listModel.getRet_array().get(fragment.cateIndex).getDisplay_name()
                                + fragment.listModel.getRet_array().get(fragment.cateIndex).getItems().get(grade).getDisplay_name());
                        // needLoading was set to true just above, so loadDetail() always runs on this
                        // path.
                        if (fragment.needLoading) {
                            fragment.needLoading = false;
                            fragment.loadDetail();
                        }
                        // Runs for every changed selection, including an out-of-range edition that
                        // skipped the saves above.
                        CenterFragment.saveSettings(fragment);
                    }
                    // Logs the popup's raw editionIndex, which can differ from the fragment's
                    // cateIndex when edition 2 was turned into 1.
                    Log.d("devlog", "传出去的版本" + editionIndex);
                }
            }
        });

        // 为上下册和版本按钮设置点击监听器
        VersionPopup.VersionClickListener clickListener = new VersionPopup.VersionClickListener();
        // One listener instance serves all five buttons and tells them apart by view id.
        volumeFirstView.setOnClickListener(clickListener);
        volumeSecondView.setOnClickListener(clickListener);
        pepEditionView.setOnClickListener(clickListener);
        sjEditionView.setOnClickListener(clickListener);
        departmentEditionView.setOnClickListener(clickListener);

        //设置年级列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // Grades scroll sideways in a single row.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        gradeList.setLayoutManager(layoutManager);
        // 创建并设置适配器
        gradeAdapter = new GradeAdapter(activity, this, gradeNames);
        gradeList.setAdapter(gradeAdapter);

        //根据记录的年纪更新UI
        int savedGrade = PreferenceUtil.getInt("grade", 0);
        // The stored value uses the same 0 to 11 encoding that onDismiss produces: even numbers
        // mean the upper volume, odd numbers the lower, and gradeIndex is the value divided by 2.
        // Example: 7 gives index 3 with the lower volume. Nonzero values outside 1 to 11 match no
        // case and keep the defaults 0 and true.
        if (savedGrade == 0) {
            gradeIndex = 0;
            firstVolume = true;
            gradeAdapter.selectedPosition = gradeIndex;
            gradeAdapter.notifyDataSetChanged();
            updateVolumeViews();
        } else {
            switch (savedGrade) {
                case 1:
                    gradeIndex = 0;
                    firstVolume = false;
                    break;
                case 2:
                    gradeIndex = 1;
                    firstVolume = true;
                    break;
                case 3:
                    gradeIndex = 1;
                    firstVolume = false;
                    break;
                case 4:
                    gradeIndex = 2;
                    firstVolume = true;
                    break;
                case 5:
                    gradeIndex = 2;
                    firstVolume = false;
                    break;
                case 6:
                    gradeIndex = 3;
                    firstVolume = true;
                    break;
                case 7:
                    gradeIndex = 3;
                    firstVolume = false;
                    break;
                case 8:
                    gradeIndex = 4;
                    firstVolume = true;
                    break;
                case 9:
                    gradeIndex = 4;
                    firstVolume = false;
                    break;
                case 10:
                    gradeIndex = 5;
                    firstVolume = true;
                    break;
                case 11:
                    gradeIndex = 5;
                    firstVolume = false;
                    break;
            }
            updateVolumeViews();
            gradeAdapter.selectedPosition = gradeIndex;
            gradeAdapter.notifyDataSetChanged();
        }

        //根据记录的版本更新UI
        editionIndex = PreferenceUtil.getInt("cate", 0);
        updateEditionViews();
    }

    /**
     * Type of the listener field; onDismiss reaches the fragment by casting the listener to
     * CenterFragmentCallback rather than through these methods.
     */
    public interface VersionCallback {
        void onVersionClick(int index);

        void onBackClick();
    }

    // 点击监听器
    public class VersionClickListener implements View.OnClickListener {
        /**
         * As an inner class, it writes the enclosing popup's selection fields. A click only
         * restyles buttons, and the new choice reaches the fragment only on dismiss.
         */
        @Override
        public void onClick(View v) {
            // Ids other than the five buttons fall through with no change.
            switch (v.getId()) {
                case R.id.tv_select_volume:
                    firstVolume = true;
                    updateVolumeViews();
                    break;
                case R.id.tv_select_second_volume:
                    firstVolume = false;
                    updateVolumeViews();
                    break;
                case R.id.pep_edition:
                    editionIndex = 0;
                    updateEditionViews();
                    break;
                case R.id.sj_edition:
                    editionIndex = 1;
                    updateEditionViews();
                    break;
                case R.id.department_edition:
                    editionIndex = 2;
                    updateEditionViews();
                    break;
            }
        }
    }


    public final int dpToPx(int dp) {
        // Converts dp to pixels using the display density, truncating toward zero: 80dp at density
        // 2.625 gives 210px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, rootView.getContext().getResources().getDisplayMetrics());
    }

    // 根据当前选择更新上下册按钮的样式
    public final void updateVolumeViews() {
        // Exactly one of the two volume buttons gets the selected background and white text.
        volumeFirstView.setBackground(firstVolume ? selectedBackground : unselectedBackground);
        volumeFirstView.setTextColor(firstVolume ? Color.WHITE : unselectedTextColor);
        volumeSecondView.setBackground(firstVolume ? unselectedBackground : selectedBackground);
        volumeSecondView.setTextColor(firstVolume ? unselectedTextColor : Color.WHITE);
    }

    // 根据当前选择更新版本按钮的样式
    public final void updateEditionViews() {
        // A button is marked only when editionIndex equals its number, so a value outside 0 to 2
        // leaves every edition button unselected.
        pepEditionView.setBackground(editionIndex == 0 ? selectedBackground : unselectedBackground);
        pepEditionView.setTextColor(editionIndex == 0 ? Color.WHITE : unselectedTextColor);
        sjEditionView.setBackground(editionIndex == 1 ? selectedBackground : unselectedBackground);
        sjEditionView.setTextColor(editionIndex == 1 ? Color.WHITE : unselectedTextColor);
        departmentEditionView.setBackground(editionIndex == 2 ? selectedBackground : unselectedBackground);
        departmentEditionView.setTextColor(editionIndex == 2 ? Color.WHITE : unselectedTextColor);
    }
}

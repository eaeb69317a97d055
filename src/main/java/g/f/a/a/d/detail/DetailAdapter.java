/*
 * Shows a word's detail page as three fixed sections, and each section builds its nested content
 * when bound. Position 0 holds the basic and detailed interpretation texts with expand toggles,
 * position 1 holds synonym and antonym grids, and position 2 holds example sentences; the view
 * type equals the position. basicData and detailData come from the constructor, while examples and
 * exampleSource are public fields the owner assigns, read only when section 2 binds. recyclerView
 * is the list hosting this adapter. After a toggle tap expands or collapses a text, that list is
 * scrolled so section 0's top is back at its top.
 */
package g.f.a.a.d.detail;

import android.content.Context;
import android.os.Handler;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.BasicWordDataBean;
import com.dallevia.fyj.e1k.bean.DetailWordDataBean;

import app.common.util.text.ellipsis.EllipsisHelper;
import app.adapter.ExampleAdapter;
import app.adapter.IdiomAdapter;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter {
    public Context context;
    public BasicWordDataBean basicData;
    public DetailWordDataBean detailData;
    /**
     * Not set by the constructor; if it is still null or empty when section 2 binds, the example
     * list gets no adapter.
     */
    public List<String> examples;
    public String exampleSource;
    /**
     * Used by the toggle listener to scroll section 0 back into place after a text is expanded or
     * collapsed.
     */
    public RecyclerView recyclerView;

    public DetailAdapter(Context context, RecyclerView recyclerView, BasicWordDataBean basicData, DetailWordDataBean detailData) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.basicData = basicData;
        this.detailData = detailData;
    }

    /**
     * Always three sections, whatever the data holds; missing data shows placeholders or leaves
     * nested lists empty.
     */
    @Override
    public int getItemCount() {
        return 3;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                InterpretationViewHolder interpretationViewHolder = (InterpretationViewHolder) holder;
                interpretationViewHolder.bindTexts(interpretationViewHolder, basicData, detailData);

                // A TextView has no Layout until it is measured, so the ellipsis check runs 100 ms
                // later on the binding thread's looper. If the layout is still null then, the
                // toggle keeps the visibility bindTexts left.
                new Handler().postDelayed(interpretationViewHolder::updateEllipsis, 100);
                break;
            case 1:
                SynonymViewHolder synonymViewHolder = (SynonymViewHolder) holder;
                synonymViewHolder.bindSynonyms(synonymViewHolder, basicData);
                break;
            case 2:
                ExampleViewHolder exampleViewHolder = (ExampleViewHolder) holder;
                exampleViewHolder.bindExamples(exampleViewHolder,examples,exampleSource);
                break;
            default:

                break;
        }
    }


    /**
     * Maps positions 0 to 2 onto view types of the same value; -1 comes back only for positions
     * outside that range, which getItemCount never produces.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
        }
        return -1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Stays null only for a view type other than 0, 1 or 2, which getItemViewType never yields
        // for the three positions.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new InterpretationViewHolder(inflater.inflate(R.layout.fragment_interpretation, parent, false));
                break;
            case 1:
                holder = new SynonymViewHolder(inflater.inflate(R.layout.fragment_sysnomy, parent, false));
                break;
            case 2:
                holder = new ExampleViewHolder(inflater.inflate(R.layout.fragment_example, parent, false));
                break;
            default:

                break;
        }
        return holder;
    }


    public class ExampleViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView exampleList;

        public ExampleViewHolder(@NonNull View itemView) {
            super(itemView);
            exampleList = itemView.findViewById(R.id.rlv_detail_example);
        }

        private DetailAdapter getOuter() {
            return DetailAdapter.this;
        }

        /**
         * The holder passes itself as target. Nothing is set up when examples is null or empty, so
         * the nested list keeps whatever layout manager and adapter it had before.
         */
        public void bindExamples(ExampleViewHolder target, List<String> examples, String exampleSource) {
            if (examples != null && examples.size() > 0) {
                target.exampleList.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(target.getOuter().context);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                target.exampleList.setLayoutManager(layoutManager);
                target.exampleList.setAdapter(new ExampleAdapter(target.getOuter().context, examples, exampleSource));
            }
        }
    }

    public class SynonymViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView synonymList;
        public RecyclerView antonymList;

        public SynonymViewHolder(@NonNull View itemView) {
            super(itemView);
            synonymList = itemView.findViewById(R.id.rlv_detail_synonym);
            antonymList = itemView.findViewById(R.id.rlv_detail_antonym);

        }

        private DetailAdapter getOuter() {
            return DetailAdapter.this;
        }

        public void bindSynonyms(SynonymViewHolder target, BasicWordDataBean wordData) {

            // Starts from empty lists, so a null wordData skips both grids; the getters may still
            // return null, which the checks below handle.
            List<String> synonyms = new ArrayList<>();
            List<String> antonyms = new ArrayList<>();
            if (wordData!=null){
                synonyms =wordData.getSynonyms();
                antonyms = wordData.getAntonyms();
            }
            if (synonyms!=null && synonyms.size()>0) {
                target.synonymList.setHasFixedSize(true);

                // Column count is judged from the first entry only: a first word shorter than 3
                // characters gives 3 columns, otherwise 2. For example, a first synonym of length
                // 2 gives 3 columns and one of length 4 gives 2.
                if (synonyms.get(0).length() < 3) {
                    target.synonymList.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
                } else {
                    target.synonymList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
                }

                // The cast needs context to be a BFYBaseActivity; any other Context throws
                // ClassCastException here.
                target.synonymList.setAdapter(new IdiomAdapter((BFYBaseActivity) target.getOuter().context,synonyms));

            }

            if (antonyms!=null && antonyms.size()>0) {
                target.antonymList.setHasFixedSize(true);

                // Same column rule as for synonyms, judged by the first antonym.
                if (antonyms.get(0).length() < 3) {
                    target.antonymList.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
                } else {
                    target.antonymList.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
                }

                target.antonymList.setAdapter(new IdiomAdapter((BFYBaseActivity) target.getOuter().context,antonyms));

            }

            if ((antonyms==null || antonyms.size()==0) && synonyms!=null){
                synonyms.size();
            }
        }
    }

    public class InterpretationViewHolder extends RecyclerView.ViewHolder {
        public TextView interpretationView;
        public ImageView interpretationToggle;
        public TextView detailView;
        public ImageView detailToggle;

        /**
         * Default to empty so the length checks and the toggle listener work even when basicData
         * or detailData is null.
         */
        public String interpretationText = "";
        public String detailText = "";

        /**
         * Tap counters, one per toggle: an even count means the next tap expands, and an odd count
         * means it collapses.
         */
        public int interpretationClicks = 0;
        public int detailClicks = 0;

        public InterpretationViewHolder(@NonNull View itemView) {
            super(itemView);
            interpretationView = itemView.findViewById(R.id.tv_interpretation);
            interpretationToggle = itemView.findViewById(R.id.img_interpretation_pop);
            detailView = itemView.findViewById(R.id.tv_explain);
            detailToggle = itemView.findViewById(R.id.img_explain_pop);

            // One listener serves both toggles and tells them apart by view id.
            ToggleClickListener clickListener = new ToggleClickListener();
            interpretationToggle.setOnClickListener(clickListener);
            detailToggle.setOnClickListener(clickListener);
        }

        public void bindTexts(InterpretationViewHolder target, BasicWordDataBean basicData, DetailWordDataBean detailData) {
            if (basicData != null) {
                // Breaks the text onto new lines after a full stop followed by a space and at each
                // full-width colon; for example "A。 B：C" becomes "A。", "B" and "C" on three lines.
                target.interpretationText = basicData.getInterpretation().replace("。 ", "。\n").replace("：", "\n");
            }
            if (detailData != null) {
                // A newline is added after each closing title mark that is followed by a space, so
                // the text after it starts a new line.
                target.detailText = detailData.getDetailData().replace("》 ", "》 \n");
            }

            // Text needs more than one character to count; shorter text shows a placeholder and
            // hides the toggle. For longer text, the toggle is left for updateEllipsis to decide.
            if (target.interpretationText != null && target.interpretationText.length() > 1) {
                EllipsisHelper.setEllipsizedText(target.interpretationView, target.interpretationText);
            } else {
                target.interpretationView.setText("暂无基本释义");
                target.interpretationToggle.setVisibility(View.GONE);
            }
            if (target.detailText != null && target.detailText.length() > 1) {
                EllipsisHelper.setEllipsizedText(target.detailView, target.detailText);
            } else {
                target.detailView.setText("暂无详细释义");
                target.detailToggle.setVisibility(View.GONE);
            }
            if (target.interpretationText.length() <= 0) {
                target.detailText.length();
            }
        }

        /**
         * A text was cut when the last line its Layout draws has ellipsized characters, so the
         * toggle is shown only then. A laid-out view with zero lines hides the toggle, and a view
         * not yet laid out is left as it is.
         */
        public void updateEllipsis() {
            final Layout interpretationLayout = interpretationView.getLayout();
            final Layout detailLayout = detailView.getLayout();
            if (interpretationLayout != null) {
                final int lineCount = interpretationLayout.getLineCount();
                if (lineCount > 0) {
                    final int ellipsisCount = interpretationLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        interpretationToggle.setVisibility(View.VISIBLE);
                    } else {
                        interpretationToggle.setVisibility(View.GONE);
                    }
                } else {
                    interpretationToggle.setVisibility(View.GONE);
                }
            }
            if (detailLayout != null) {
                final int lineCount = detailLayout.getLineCount();
                if (lineCount > 0) {
                    final int ellipsisCount = detailLayout.getEllipsisCount(lineCount - 1);
                    if (ellipsisCount > 0) {
                        detailToggle.setVisibility(View.VISIBLE);
                    } else {
                        detailToggle.setVisibility(View.GONE);
                    }
                } else {
                    detailToggle.setVisibility(View.GONE);
                }
            }
        }

        public class ToggleClickListener implements View.OnClickListener {
            @Override
            public void onClick(View v) {
                InterpretationViewHolder target = null;
                switch (v.getId()) {
                    case R.id.img_interpretation_pop:
                        v.setPivotX(v.getWidth() / 2);
                        v.setPivotY(v.getHeight() / 2);
                        // The first tap (count 0) lifts the limit to 99 lines and turns the arrow
                        // 180 degrees; the next (count 1) returns to 7 lines and rotation 0,
                        // alternating from then on. The text is set again after each limit change.
                        if (InterpretationViewHolder.this.interpretationClicks % 2 == 0) {
                            InterpretationViewHolder.this.interpretationView.setMaxLines(99);
                            EllipsisHelper.setEllipsizedText(InterpretationViewHolder.this.interpretationView, InterpretationViewHolder.this.interpretationText);
                            v.setRotation(180);
                        } else {
                            InterpretationViewHolder.this.interpretationView.setMaxLines(7);
                            EllipsisHelper.setEllipsizedText(InterpretationViewHolder.this.interpretationView, InterpretationViewHolder.this.interpretationText);
                            v.setRotation(0);

                        }
                        InterpretationViewHolder.this.interpretationClicks++;
                        target = InterpretationViewHolder.this;
                        break;

                    case R.id.img_explain_pop:
                        if (InterpretationViewHolder.this.detailClicks % 2 == 0) {
                            InterpretationViewHolder.this.detailView.setMaxLines(99);
                            EllipsisHelper.setEllipsizedText(InterpretationViewHolder.this.detailView, InterpretationViewHolder.this.detailText);
                            v.setRotation(180);
                        } else {
                            InterpretationViewHolder.this.detailView.setMaxLines(7);
                            EllipsisHelper.setEllipsizedText(InterpretationViewHolder.this.detailView, InterpretationViewHolder.this.detailText);
                            v.setRotation(0);
                        }
                        InterpretationViewHolder.this.detailClicks++;
                        target = InterpretationViewHolder.this;
                        break;

                    default:
                        // Any other view returns here, so target is non-null when the scroll below
                        // runs.
                        return;
                }

                scrollToItem(target.getOuter().recyclerView,0);
            }

            /**
             * If the position lies outside the visible children, the list jumps there with
             * scrollToPosition; if it is on screen, it scrolls by that child's top so the child's
             * top meets the list's top. For example, with section 0 first on screen and its top at
             * -120, scrollBy(0, -120) scrolls back up 120 pixels.
             */
            public final void scrollToItem(RecyclerView recyclerView, int position) {
                int firstPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
                int lastPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
                if (position < firstPosition || position > lastPosition) {
                    recyclerView.scrollToPosition(position);
                } else {
                    int childIndex = position - firstPosition;
                    if (childIndex >= 0 && childIndex < recyclerView.getChildCount()) {
                        recyclerView.scrollBy(0, recyclerView.getChildAt(childIndex).getTop());
                    }
                }
            }

        }

        private DetailAdapter getOuter() {
            return DetailAdapter.this;
        }
    }
}

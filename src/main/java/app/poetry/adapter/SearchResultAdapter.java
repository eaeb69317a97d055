/*
 * Lists search results with title, cleaned content and author; when a keyword was given, the
 * author text passes through CommonUtil.highlightKeyword. Each bound row gets a
 * SearchItemClickListener carrying its bean. That listener reads this adapter's context and
 * libType, so the context must be the AuthorAllPoetryActivity that hosts the list.
 */
package app.poetry.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevia.fyj.e1k.R;
import com.dallevia.fyj.e1k.bean.poetry.SearchBean;

import java.util.List;

import common.helper.CommonUtil;

public class SearchResultAdapter extends RecyclerView.Adapter  {

    public List<SearchBean> searchResults;
    public String keyword;
    public Context context;
    /**
     * The -1 default is always overwritten by the constructor.
     */
    public int libType = -1;

    public SearchResultAdapter(Context context, List<SearchBean> searchResults, String keyword, int libType) {
        this.searchResults = searchResults;
        this.keyword = keyword;
        this.context = context;
        this.libType = libType;
        Log.d("xxxxxx","libType: "+libType);
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public TextView authorView;

        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.poetry_title);
            contentView = itemView.findViewById(R.id.poetry_content);
            authorView = itemView.findViewById(R.id.tv_live_time);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_author_all_poetry
                , parent, false);
        return new SearchViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchViewHolder holder = (SearchViewHolder) viewHolder;
        // A null bean skips binding, leaving the recycled row's previous text and click listener
        // in place.
        SearchBean searchBean = searchResults.get(position);
        if (searchBean != null) {
            holder.titleView.setText(searchBean.getTitle());

            String content = CommonUtil.cleanContent(searchBean.getContent());
            holder.contentView.setText(content);

            CharSequence highlightedAuthor;
            // Without a keyword the author string is shown unchanged.
            if (keyword != null)
                highlightedAuthor = CommonUtil.highlightKeyword(keyword, searchBean.getAuthor());
            else
                highlightedAuthor = searchBean.getAuthor();

            holder.authorView.setText(highlightedAuthor);
            holder.itemView.setOnClickListener(new SearchItemClickListener(this, searchBean));
        }
    }

    @Override
    public int getItemCount() {
        // searchResults must be non-null; unlike CollectionAdapter there is no null guard here.
        return searchResults.size();
    }
}

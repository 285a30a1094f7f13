/*
 * A text-oriented news list in which every picture category (1, 3, 6, 7) shares the single-image
 * layout and shows at most its first cover. Any other category is text only. The view type is
 * again the item's category, so onBindItem and getItemLayout must list the same categories. Only
 * the two-argument constructor installs a click handler that opens the article.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

/**
 * 文本资讯列表适配器
 */
public class NewsTextListAdapter extends RecyclerAdapter<NewsItemModel> {
    public NewsTextListAdapter(Context context) {
        super(context);
    }

    public NewsTextListAdapter(Context context, List<NewsItemModel> list) {
        super(context, list);
        // The handler indexes the list passed here by adapter position, so its order must match
        // the rows shown.
        setItemClickListener(new NewsItemClickListener(this, list, context));
    }

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        NewsItemModel newsItemModel = items.get(position);
        int category = getItemViewType(position);
        // Categories 1, 3, 6 and 7 all go to bindCover to match their shared layout, so
        // three-image items show only their first cover here.
        switch (category) {
            case 1:
            case 3:
            case 6:
            case 7:
                bindCover(holder, position, newsItemModel);
                break;
            default:
                bindTitleOnly(holder, position, newsItemModel);
                break;

        }
    }

    private void bindTitleOnly(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        TextView txtTitle = holder.findView(R.id.txt_title);
        txtTitle.setText(newsItemModel.getPostTitle());
        bindCommonFields(holder, position, newsItemModel);
    }

    private void bindCover(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        ImageView imgCover = holder.findView(R.id.img_cover);
        TextView txtTitle = holder.findView(R.id.txt_title);
        // With no covers an empty path is loaded, so a recycled view does not keep the previous
        // row's image.
        if (ListUtils.isNotEmpty(newsItemModel.getCovers())) {
            ImageLoader.loadImage(newsItemModel.getCovers().get(0), imgCover, context);
        } else {
            ImageLoader.loadImage("", imgCover, context);
        }
        txtTitle.setText(newsItemModel.getPostTitle());
        bindCommonFields(holder, position, newsItemModel);
    }

    private void bindCommonFields(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        TextView txtSource = holder.findView(R.id.txt_source);
        TextView txtDot = holder.findView(R.id.txt_dot);
        TextView txtCreateTime = holder.findView(R.id.txt_create_time);
        TextView txtVisit = holder.findView(R.id.txt_visit);
        // Source name, visit count and relative post date are bound exactly as in NewsListAdapter.
        txtSource.setText(newsItemModel.getNickName());
        txtVisit.setText(newsItemModel.getLooks());
        txtCreateTime.setText(FormatUtil.formatRelativeDate(newsItemModel.getPostDate()));
    }

    @Override
    public int getItemViewType(int position) {
        // The category is the view type, so the binder and layout switches stay keyed on the same
        // value.
        return items.get(position).getCategory();
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case 1:
            case 3:
            case 6:
            case 7:
                // One layout for every picture category keeps bindCover valid for all of them.
                return R.layout.item_news_list_text_img_single;
            default:
                return R.layout.item_news_list_text;
        }
    }
}

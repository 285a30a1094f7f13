/*
 * Binds news items into four kinds of row, using each item's category as the RecyclerView view
 * type. getItemLayout turns that type into a layout, and onBindItem routes the same type to a
 * matching binder. This pairing is what makes the views each binder looks up exist in the inflated
 * layout, so both switches must change together. Every binder fills its images and title, then
 * calls bindCommonFields for source, visit count and relative post time.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvoro.player.R;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.ListUtils;
import com.belvoro.player.utils.imagedisplay.ImageLoader;
import com.belvoro.player.widget.AspectRatioImageView;

import java.util.List;

/**
 * 资讯列表适配器
 * 资讯类型：
 * 1.单张图片
 * 3.三张图片
 * 6.非隐藏式播放封面型
 * 7.隐藏式播放封面型
 * 其他.纯文字
 */
public class NewsListAdapter extends RecyclerAdapter<NewsItemModel> {
    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        NewsItemModel newsItemModel = items.get(position);
        // getItemViewType returns the category, the same value that chose the layout. A category
        // outside 1, 3, 6 and 7 therefore both inflates the text layout and is bound title-only.
        switch (getItemViewType(position)) {
            case 1:
                bindSingleImage(holder, position, newsItemModel);
                break;
            case 3:
                bindThreeImages(holder, position, newsItemModel);
                break;
            case 6:
                bindShownPlayCover(holder, position, newsItemModel);
                break;
            case 7:
                bindHiddenPlayCover(holder, position, newsItemModel);
                break;
            default:
                bindTitleOnly(holder, position, newsItemModel);
                break;
        }
    }

    /**
     * The text layout is searched only for the title and the common fields.
     */
    private void bindTitleOnly(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        TextView txtTitle = holder.findView(R.id.txt_title);
        txtTitle.setText(newsItemModel.getPostTitle());
        bindCommonFields(holder, position, newsItemModel);
    }

    private void bindSingleImage(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        ImageView imgCover = holder.findView(R.id.img_cover);
        TextView txtTitle = holder.findView(R.id.txt_title);
        if (ListUtils.isNotEmpty(newsItemModel.getCovers())) {
            // Only the first cover is used; with no covers, an empty path is still loaded into the
            // slot rather than skipping the call.
            ImageLoader.loadImage(newsItemModel.getCovers().get(0), imgCover, context);
        } else {
            ImageLoader.loadImage("", imgCover, context);
        }
        txtTitle.setText(newsItemModel.getPostTitle());
        bindCommonFields(holder, position, newsItemModel);
    }

    private void bindThreeImages(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        TextView txtTitle = holder.findView(R.id.txt_title);
        ImageView img1 = holder.findView(R.id.img_1);
        ImageView img2 = holder.findView(R.id.img_2);
        ImageView img3 = holder.findView(R.id.img_3);
        if (ListUtils.isNotEmpty(newsItemModel.getCovers())) {
            List<String> covers = newsItemModel.getCovers();
            // The non-empty check guarantees index 0, and the size checks below guard indexes 1
            // and 2.
            ImageLoader.loadImage(covers.get(0), img1, context);
            // Covers may hold fewer than three entries; missing slots are reset like empty covers so
            // a recycled row keeps no previous images.
            ImageLoader.loadImage(covers.size() > 1 ? covers.get(1) : "", img2, context);
            ImageLoader.loadImage(covers.size() > 2 ? covers.get(2) : "", img3, context);
        } else {
            // With no covers all three slots are reset.
            ImageLoader.loadImage("", img1, context);
            ImageLoader.loadImage("", img2, context);
            ImageLoader.loadImage("", img3, context);
        }
        txtTitle.setText(newsItemModel.getPostTitle());
        bindCommonFields(holder, position, newsItemModel);
    }

    private void bindShownPlayCover(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        AspectRatioImageView imgCover = holder.findView(R.id.img_cover);
        ImageView imgPlay = holder.findView(R.id.img_play);
        TextView txtTitle = holder.findView(R.id.txt_title);
        // Categories 6 and 7 share item_news_list_video and differ only here: 6 shows the play
        // icon and 7 hides it.
        imgPlay.setVisibility(View.VISIBLE);
        if (ListUtils.isNotEmpty(newsItemModel.getCovers())) {
            ImageLoader.loadImage(newsItemModel.getCovers().get(0), imgCover, context);
        } else {
            ImageLoader.loadImage("", imgCover, context);
        }
        txtTitle.setText(newsItemModel.getPostTitle());
        bindCommonFields(holder, position, newsItemModel);
    }

    private void bindHiddenPlayCover(final RecyclerViewHolder holder, int position, NewsItemModel newsItemModel) {
        AspectRatioImageView imgCover = holder.findView(R.id.img_cover);
        ImageView imgPlay = holder.findView(R.id.img_play);
        TextView txtTitle = holder.findView(R.id.txt_title);
        // Set to GONE on every bind, so a hidden-cover row never shows the play icon.
        imgPlay.setVisibility(View.GONE);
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
        // Source, visit count and date are filled the same way for every row type.
        txtSource.setText(newsItemModel.getNickName());
        txtVisit.setText(newsItemModel.getLooks());
        // The raw post date is shown as a relative time through FormatUtil.formatRelativeDate.
        txtCreateTime.setText(FormatUtil.formatRelativeDate(newsItemModel.getPostDate()));
    }

    @Override
    public int getItemViewType(int position) {
        // Because the category doubles as the view type, rows of different categories never share
        // a recycled holder.
        return items.get(position).getCategory();
    }

    @Override
    public int getItemLayout(int viewType) {
        switch (viewType) {
            case 1:
                return R.layout.item_news_list_text_img_single;
            case 3:
                return R.layout.item_news_list_text_img_third;
            case 6:
            // Both play-cover categories inflate the same layout, and their binders handle the
            // difference.
            case 7:
                return R.layout.item_news_list_video;
            default:
                // Any other category, including unknown ones, gets the plain text layout, matching
                // the title-only binder.
                return R.layout.item_news_list_text;
        }
    }
}

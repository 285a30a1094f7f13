/*
 * Shows comments with avatar, name, text, time and a like count, and lets the user like or unlike
 * each one. A tap on the count goes through LikeClickListener to setLikeStatus, which sends the
 * request. LikeRequestSubscriber then changes the model and calls notifyItemChanged with a
 * payload, and onBindViewHolder answers that by redrawing only the count and thumb. Both helper
 * classes read and change the adapter's data list by data index.
 */
package com.belvoro.player.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.adapter.RecyclerAdapter.RecyclerViewHolder;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.http.ApiClient;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.CommentListItemModel;
import com.belvoro.player.model.RequestModel;
import com.belvoro.player.utils.RxSchedulers;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

import java.util.List;

public class CommentAdapter extends HeaderFooterAdapter<CommentListItemModel> {


    public CommentAdapter(Context context) {
        super(context);
    }

    /**
     * operate is 1 to like and 0 to unlike, as LikeClickListener passes it. A user whose local
     * account is incomplete is sent to login and nothing is requested. position is a data index
     * without headers, and out-of-range values are ignored.
     */
    final void setLikeStatus(final int operate, final int position) {
        if (DatabaseManager.isLocalUserIncomplete()) {
            LoginActivity.start(context);
            return;
        }

        if (position >= 0 && position < getDataCount()) {
            final CommentListItemModel model = data.get(position);
            RequestModel requestModel = new RequestModel();
            requestModel.put("comment_id", model.getCommentID());
            requestModel.put("operate", operate);
            // context is cast to HttpView for the observer, so the adapter needs a context that
            // implements it.
            ApiClient.getService().likeComment(requestModel.getPriParams())
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new LikeRequestSubscriber(this,(HttpView) context,operate,position));

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Any payload, such as the one sent after a like
        // request, refreshes only the count and icon, so the avatar is not loaded again.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        // Here position counts headers, so the header count is subtracted to reach the data index.
        CommentListItemModel commentListItemModel = data.get(position - getHeaderCount());
        TextView countView = holder.findView(R.id.txt_count);
        countView.setText("" + commentListItemModel.getLikeNum());
        updateLikeView(countView, commentListItemModel.getLike());

    }

    @Override
    public void onBindItem(RecyclerViewHolder holder, int position) {
        EaseImageView imageView = holder.findView(R.id.img_avatar);
        TextView nameView = holder.findView(R.id.txt_name);
        final TextView countView = holder.findView(R.id.txt_count);
        TextView txtComment = holder.findView(R.id.txt_comment);
        TextView timeView = holder.findView(R.id.txt_comment_time);

        final CommentListItemModel model = data.get(position);
        ImageLoader.loadAvatar(model.getAvatar(), imageView, context);
        nameView.setText(model.getDisplayName());
        countView.setText("" + model.getLikeNum());
        updateLikeView(countView, model.getLike());

        txtComment.setText(model.getCommentContent());

        // A date that fails to parse or format is only logged, and the time view keeps whatever
        // text the recycled row held.
        try {
            timeView.setText(FormatUtil.SHORT_DATE_TIME_FORMAT.format(TimeUtils.string2Date(model.getCommentDate())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener reads the holder's position when tapped rather than the position of this
        // bind.
        countView.setOnClickListener(new LikeClickListener(this, holder));
    }

    /**
     * A like value of 1 shows the filled thumb; any other value shows the empty one.
     */
    private void updateLikeView(TextView v, int like) {
        if (like == 1) {
            v.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment_thumb_on, 0, 0, 0);
        } else {
            v.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_comment_thumb_off, 0, 0, 0);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_article_comment;
    }
}

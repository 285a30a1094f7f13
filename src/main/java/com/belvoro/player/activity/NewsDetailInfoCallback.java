/*
 * Fills the article header from the article info response, setting author avatar, name and
 * relative post time, then the attention, collect and praise states.
 */
package com.belvoro.player.activity;

import com.belvoro.player.http.ApiObserver;
import com.belvoro.player.http.HttpView;
import com.belvoro.player.model.ArticleInfoModel;
import com.belvoro.player.utils.FormatUtil;
import com.belvoro.player.utils.imagedisplay.ImageLoader;

final class NewsDetailInfoCallback extends ApiObserver<ArticleInfoModel> {
  private final NewsDetailActivity activity;

  NewsDetailInfoCallback(NewsDetailActivity activity, HttpView view) {
    super(view);
    this.activity = activity;
  }

  @Override
  protected void onStart() {
    // Clears the inherited showLoading flag before the request runs.
    showLoading = false;
  }

  @Override
  protected void onSuccess(ArticleInfoModel articleInfoModel) {
    // Stored for NewsDetailWebViewClient: if the page finished loading before this arrives, that
    // call skipped setAttentionStatus because the article was still null.
    activity.article = articleInfoModel;
    // 设置用户信息
    String avatar = articleInfoModel.getAuthorAvatar();
    ImageLoader.loadAvatar(avatar, activity.imgAvatar, activity.currentActivity);
    activity.txtName.setText(articleInfoModel.getNickName());
    activity.txtCreateTime
        .setText(FormatUtil.formatRelativeDate(articleInfoModel.getPostDate()));
    // 设置关注
    activity.updateAttentionButton(articleInfoModel.getFocus());
    // 设置收藏
    activity.updateCollectIcon(articleInfoModel.getCollect());
    // 设置赞
    activity.updatePraiseIcon(articleInfoModel.getLike());
  }
}

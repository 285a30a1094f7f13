/*
 * Decides whether a tapped news item opens. Access comes from any of three checks on the most
 * recent local user: level 7 while logged in, a future date in the city field, or a future date in
 * the region field. A category 6 item without access shows a toast to a logged-in user and opens
 * login for anyone else. Every other tap opens the article detail.
 */
package com.belvoro.player.fragment;

import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.belvoro.player.activity.LoginActivity;
import com.belvoro.player.activity.NewsDetailActivity;
import com.belvoro.player.adapter.RecyclerItemClickListener;
import com.belvoro.player.daogen.DatabaseManager;
import com.belvoro.player.daogen.LocalDataModel;
import com.belvoro.player.model.NewsItemModel;
import com.belvoro.player.utils.FormatUtil;

import java.text.ParseException;
import java.util.Date;

class NewsListItemClickListener extends RecyclerItemClickListener {
  final NewsListFragment fragment;

  NewsListItemClickListener(NewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(RecyclerView.ViewHolder holder, int position) {
    NewsItemModel model = (NewsItemModel)this.fragment.adapter.getItems().get(position);
    LocalDataModel user = DatabaseManager.getLastLocalUser();
    int loggedIn;
    // Logged in needs a stored user with non-empty name, remark and token, and a non-null score.
    if (user != null && !TextUtils.isEmpty(user.getName()) && !TextUtils.isEmpty(user.getRemark()) && !TextUtils.isEmpty(user.getToken()) && user.getScore() != null) {
      loggedIn = 1;
    } else {
      loggedIn = 0;
    }

    boolean memberLevel;
    // Level 7 counts only when logged in. The null check avoids unboxing a missing level.
    if (loggedIn != 0 && user.getLevel() != null && user.getLevel() == 7) {
      memberLevel = true;
    } else {
      memberLevel = false;
    }

    boolean accessByCity = memberLevel;
    Date expireDate;
    // The date checks need only a stored user, not a login, so a future date grants access on its
    // own.
    if (user != null) {
      accessByCity = memberLevel;
      if (!TextUtils.isEmpty(user.getCity())) {
        try {
          // For example, a stored date one day ahead grants access. An unparseable string is
          // logged and keeps the level result.
          expireDate = FormatUtil.DATE_TIME_FORMAT.parse(user.getCity());
          Date now = new Date();
          accessByCity = memberLevel | expireDate.after(now);
        } catch (ParseException e) {
          e.printStackTrace();
          accessByCity = memberLevel;
        }
      }
    }

    boolean access;
    access = accessByCity;
    if (user != null) {
      access = accessByCity;
      if (!TextUtils.isEmpty(user.getRegion())) {
        try {
          // The region field is checked the same way and can also grant access.
          expireDate = FormatUtil.DATE_TIME_FORMAT.parse(user.getRegion());
          Date now = new Date();
          access = accessByCity | expireDate.after(now);
        } catch (ParseException e) {
          e.printStackTrace();
          access = accessByCity;
        }
      }
    }

    // category 6 articles open only for members
    if (model.getCategory() == 6 && (model.getCategory() != 6 || !access)) {
      if (loggedIn != 0) {
        this.fragment.showToast("快去购买会员查看培训课程哦~");
      } else {
        LoginActivity.start(this.fragment.context);
      }
    } else {
      NewsDetailActivity.openArticle(this.fragment.context, model.getPostId(), model.getGuid());
    }
  }
}

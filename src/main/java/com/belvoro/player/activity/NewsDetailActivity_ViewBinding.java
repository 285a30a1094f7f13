/*
 * Binds NewsDetailActivity's layout to its fields: each view is found by id under a root view,
 * cast to the field's type and assigned on the activity. The follow button and the collect, praise
 * and share icons also get debounced click listeners that forward to the matching activity
 * handler. Those four views are kept here. unbind clears every assigned field, detaches the four
 * listeners and drops the activity, and may run only once.
 */
package com.belvoro.player.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hyphenate.easeui.widget.EaseImageView;
import com.belvoro.player.R;
import com.belvoro.player.widget.detail.DetailRecyclerView;
import com.belvoro.player.widget.detail.DetailScrollView;
import com.belvoro.player.widget.detail.DetailWebView;

public class NewsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as cleared.
   */
  private NewsDetailActivity target;

  private View btnAttentionView;

  private View imgCollectView;

  private View imgPraiseView;

  private View imgShareView;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(final NewsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested type. The quoted
    // text names the field in that error, so a layout that no longer matches these fields fails as
    // soon as binding starts.
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", EaseImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
    // findRequiredView followed by castView lets one view be both stored as a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_attention, "field 'btnAttention' and method 'onBtnAttentionClicked'");
    target.btnAttention = Utils.castView(view, R.id.btn_attention, "field 'btnAttention'", Button.class);
    btnAttentionView = view;
    // The debounced listener ignores a click that arrives before the main thread has finished with
    // the previous one, so taps handled in the same pass trigger a single follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnAttentionClicked();
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_collect, "field 'imgCollect' and method 'onImgCollectClicked'");
    target.imgCollect = Utils.castView(view, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    imgCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgCollectClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_praise, "field 'imgPraise' and method 'onImgPraiseClicked'");
    target.imgPraise = Utils.castView(view, R.id.img_praise, "field 'imgPraise'", ImageView.class);
    imgPraiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgPraiseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share, "field 'imgShare' and method 'onImgShareClicked'");
    target.imgShare = Utils.castView(view, R.id.img_share, "field 'imgShare'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgShareClicked();
      }
    });
    // The WebView and comment list get their listeners from the activity's initListeners, not from
    // this binding.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", DetailWebView.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", DetailRecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", DetailScrollView.class);
    target.frameVideo = Utils.findRequiredViewAsType(source, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields gets null and must check for it, as
    // onDetachedFromWindow and onImgShareClicked do with webView.
    target.imgBack = null;
    target.imgAvatar = null;
    target.txtName = null;
    target.txtTitle = null;
    target.txtCreateTime = null;
    target.btnAttention = null;
    target.rlTop = null;
    target.progressBar = null;
    target.editComment = null;
    target.imgCollect = null;
    target.imgPraise = null;
    target.imgShare = null;
    target.webView = null;
    target.rvComment = null;
    target.scrollView = null;
    target.frameVideo = null;

    // Listeners are detached so the retained views stop calling into the activity.
    btnAttentionView.setOnClickListener(null);
    btnAttentionView = null;
    imgCollectView.setOnClickListener(null);
    imgCollectView = null;
    imgPraiseView.setOnClickListener(null);
    imgPraiseView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
  }
}

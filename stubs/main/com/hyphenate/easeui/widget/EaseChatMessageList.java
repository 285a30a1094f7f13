/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): the message list of the
 * chat screen, built in code: a SwipeRefreshLayout (pull for older messages) around a ListView that
 * shows the messages in memory of one conversation (EMConversation.getAllMessages) with avatar,
 * time, text or image, and the sending state; tapping the failed mark asks for a resend. The
 * refresh methods may be called from any thread; they update the list on the main thread.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseChatMessageList extends RelativeLayout {
    /** A time line is shown above a message sent more than this after the one before it. */
    private static final long TIME_GAP = 5 * 60 * 1000L;

    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final MessageAdapter adapter = new MessageAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private EMConversation conversation;
    private List<EMMessage> messages = new ArrayList<>();
    private MessageListItemClickListener itemClickListener;

    public EaseChatMessageList(Context context) {
        this(context, null);
    }

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        listView.setAdapter(adapter);
        swipeRefreshLayout.addView(listView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Shows the conversation with toChatUsername (created when missing); chatType is the kit's
     * number (1 one-to-one, 2 group, 3 chat room).
     */
    public void init(String toChatUsername, int chatType) {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                EaseCommonUtils.getConversationType(chatType), true);
        refresh();
    }

    public void setItemClickListener(MessageListItemClickListener listener) {
        itemClickListener = listener;
    }

    public ListView getListView() {
        return listView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /** The message shown at the position. */
    public EMMessage getItem(int position) {
        return messages.get(position);
    }

    /** Reloads the messages in memory. */
    public void refresh() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                reload();
            }
        });
    }

    /** Reloads and scrolls to the last message. */
    public void refreshSelectLast() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                reload();
                if (!messages.isEmpty()) {
                    listView.setSelection(messages.size() - 1);
                }
            }
        });
    }

    /** Reloads and scrolls to the message at position (after older messages were paged in). */
    public void refreshSeekTo(final int position) {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                reload();
                if (position >= 0 && position < messages.size()) {
                    listView.setSelection(position);
                }
            }
        });
    }

    private void reload() {
        messages = conversation != null ? conversation.getAllMessages() : new ArrayList<EMMessage>();
        adapter.notifyDataSetChanged();
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Sets a user's avatar through the app's profile provider and image loader. */
    static void showAvatar(Context context, ImageView view, String username) {
        int placeholder = android.R.drawable.ic_menu_myplaces;
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider != null ? provider.getUser(username) : null;
        EaseUI.ImageDisplayWithGlide display = EaseUI.getInstance().getImageDisplayWithGlide();
        if (user != null && user.getAvatar() != null && !user.getAvatar().isEmpty() && display != null) {
            display.display(context, user.getAvatar(), placeholder, view);
        } else {
            view.setImageResource(placeholder);
        }
    }

    /** The nickname from the app's profile provider, else the username. */
    static String nickname(String username) {
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider != null ? provider.getUser(username) : null;
        return user != null ? user.getNickname() : username;
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Context context = parent.getContext();
            final EMMessage message = messages.get(position);
            boolean sent = message.direct() == EMMessage.Direct.SEND;

            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setPadding(dp(10), dp(6), dp(10), dp(6));

            if (position == 0 || message.getMsgTime() - messages.get(position - 1).getMsgTime() > TIME_GAP) {
                TextView time = new TextView(context);
                time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                        .format(new Date(message.getMsgTime())));
                time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                time.setTextColor(Color.GRAY);
                time.setGravity(Gravity.CENTER);
                item.addView(time, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity((sent ? Gravity.END : Gravity.START) | Gravity.TOP);

            EaseImageView avatar = new EaseImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            showAvatar(context, avatar, message.getFrom());
            avatar.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onUserAvatarClick(message.getFrom());
                    }
                }
            });
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));

            View bubble = bubble(context, message, sent);
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bubbleParams.setMargins(dp(8), 0, dp(8), 0);

            if (sent) {
                View state = state(context, message);
                if (state != null) {
                    LinearLayout.LayoutParams stateParams = new LinearLayout.LayoutParams(dp(24), dp(24));
                    stateParams.gravity = Gravity.CENTER_VERTICAL;
                    row.addView(state, stateParams);
                }
                row.addView(bubble, bubbleParams);
                row.addView(avatar, avatarParams);
            } else {
                row.addView(avatar, avatarParams);
                row.addView(bubble, bubbleParams);
            }
            item.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            return item;
        }

        private View bubble(Context context, final EMMessage message, boolean sent) {
            View bubble;
            // In this stub, every message type except an image is shown as its digest text; EaseUI
            // draws separate rows for voice, video, location and file messages.
            if (message.getType() == EMMessage.Type.IMAGE) {
                ImageView image = new ImageView(context);
                image.setAdjustViewBounds(true);
                image.setMaxWidth(dp(120));
                image.setMaxHeight(dp(160));
                String path = ((EMImageMessageBody) message.getBody()).getLocalUrl();
                EaseUI.ImageDisplayWithGlide display = EaseUI.getInstance().getImageDisplayWithGlide();
                if (display != null) {
                    display.display(context, path, image);
                } else {
                    image.setImageURI(Uri.fromFile(new File(path)));
                }
                bubble = image;
            } else {
                TextView text = new TextView(context);
                text.setText(EaseCommonUtils.getMessageDigest(message, context));
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setTextColor(Color.BLACK);
                text.setMaxWidth(dp(240));
                bubble = text;
            }
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(dp(6));
            background.setColor(sent ? Color.rgb(0xA0, 0xE7, 0x5A) : Color.WHITE);
            bubble.setBackground(background);
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // This stub ignores the answer. In EaseUI, an answer of false lets the row
                        // carry out its own click action.
                        itemClickListener.onBubbleClick(message);
                    }
                }
            });
            bubble.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onBubbleLongClick(message);
                    }
                    return true;
                }
            });
            return bubble;
        }

        /** A spinner while sending, a red "!" to resend after a failure, nothing otherwise. */
        private View state(Context context, final EMMessage message) {
            if (message.status() == EMMessage.Status.INPROGRESS) {
                return new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
            }
            if (message.status() == EMMessage.Status.FAIL) {
                TextView failed = new TextView(context);
                failed.setText("!");
                failed.setGravity(Gravity.CENTER);
                failed.setTextColor(Color.WHITE);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(Color.RED);
                failed.setBackground(circle);
                failed.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onResendClick(message);
                        }
                    }
                });
                return failed;
            }
            return null;
        }
    }

    /** Taps on the parts of a message row. */
    public interface MessageListItemClickListener {
        /** The failed mark of a sent message was tapped. */
        void onResendClick(EMMessage message);

        /** Answers whether the tap was handled. */
        boolean onBubbleClick(EMMessage message);

        void onBubbleLongClick(EMMessage message);

        void onUserAvatarClick(String username);
    }
}

/*
 * Stand-in for EaseUI 3 (the Hyphenate chat UI kit, served by no registry): the conversation list,
 * a ListView built in code showing, for each conversation of the list it is given, the peer's
 * avatar and nickname (from the app's profile provider), the digest and time of the latest
 * message and the unread count. refresh may be called from any thread.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EaseConversationList extends ListView {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ConversationAdapter adapter = new ConversationAdapter();
    private List<EMConversation> conversations = new ArrayList<>();

    public EaseConversationList(Context context) {
        this(context, null);
    }

    public EaseConversationList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(adapter);
    }

    /** Shows this list; after the caller changes it, refresh shows the change. */
    public void init(List<EMConversation> conversationList) {
        conversations = conversationList;
        adapter.notifyDataSetChanged();
    }

    public EMConversation getItem(int position) {
        return conversations.get(position);
    }

    public void refresh() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            adapter.notifyDataSetChanged();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class ConversationAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return conversations.size();
        }

        @Override
        public Object getItem(int position) {
            return conversations.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            EMConversation conversation = conversations.get(position);
            String id = conversation.conversationId();

            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(dp(12), dp(10), dp(12), dp(10));

            EaseImageView avatar = new EaseImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            EaseChatMessageList.showAvatar(context, avatar, id);
            row.addView(avatar, new LinearLayout.LayoutParams(dp(48), dp(48)));

            LinearLayout texts = new LinearLayout(context);
            texts.setOrientation(LinearLayout.VERTICAL);
            texts.setPadding(dp(10), 0, dp(10), 0);
            TextView name = new TextView(context);
            name.setText(conversation.getType() == EMConversation.EMConversationType.Chat
                    ? EaseChatMessageList.nickname(id) : id);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.BLACK);
            name.setSingleLine(true);
            texts.addView(name);
            TextView digest = new TextView(context);
            digest.setSingleLine(true);
            digest.setEllipsize(TextUtils.TruncateAt.END);
            digest.setTextColor(Color.GRAY);
            texts.addView(digest);
            row.addView(texts, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

            LinearLayout right = new LinearLayout(context);
            right.setOrientation(LinearLayout.VERTICAL);
            right.setGravity(Gravity.END);
            TextView time = new TextView(context);
            time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            time.setTextColor(Color.GRAY);
            right.addView(time);
            int unread = conversation.getUnreadMsgCount();
            if (unread > 0) {
                TextView badge = new TextView(context);
                badge.setText(unread > 99 ? "99+" : String.valueOf(unread));
                badge.setTextColor(Color.WHITE);
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                badge.setGravity(Gravity.CENTER);
                badge.setMinWidth(dp(18));
                badge.setPadding(dp(4), 0, dp(4), 0);
                GradientDrawable background = new GradientDrawable();
                background.setCornerRadius(dp(9));
                background.setColor(Color.RED);
                badge.setBackground(background);
                LinearLayout.LayoutParams badgeParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, dp(18));
                badgeParams.gravity = Gravity.END;
                badgeParams.topMargin = dp(4);
                right.addView(badge, badgeParams);
            }
            row.addView(right);

            EMMessage last = conversation.getLastMessage();
            if (last != null) {
                digest.setText(EaseCommonUtils.getMessageDigest(last, context));
                time.setText(new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                        .format(new Date(last.getMsgTime())));
            }
            return row;
        }
    }
}

package com.belvoro.player.fragment;

import android.util.Pair;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.widget.EaseConversationList;
import com.belvoro.player.R;
import com.zhangyf.loadmanagerlib.LoadingAndRetryManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 我的问诊：会话列表，最新的会话在前；点击打开聊天
 */
public class ConversationListFragment extends BaseInputFragment {

    EaseConversationList conversationListView;
    /**
     * The list the view shows; it is refilled in place on each refresh.
     */
    private final List<EMConversation> conversationList = new ArrayList<>();
    private LoadingAndRetryManager loadManager;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_conversation_list;
    }

    @Override
    protected void initData() {
        conversationListView = rootView.findViewById(R.id.conversation_list);
    }

    @Override
    protected void initListener() {
        conversationListView.setOnItemClickListener(new ConversationItemClickListener(this));
    }

    @Override
    protected void initView() {
        loadManager = LoadingAndRetryManager.generate(conversationListView,
                new ConversationEmptyViewCallback(this));
        // The view is bound to this very list object, which is why refreshes refill it in place
        // instead of replacing it.
        conversationListView.init(conversationList);
        onRefreshRequested();
    }

    /**
     * Coming back from a chat shows its new messages and read state.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment is not reloaded on resume.
        if (!isHidden()) {
            onRefreshRequested();
        }
    }

    /**
     * Reloads the conversations; before the views exist there is nothing to refresh, initView loads
     * them then.
     */
    public void onRefreshRequested() {
        if (conversationListView == null) {
            return;
        }
        conversationList.clear();
        conversationList.addAll(loadConversationList());
        // The view is refreshed before choosing between empty and content, so both states match
        // the new list.
        conversationListView.refresh();
        if (conversationList.isEmpty()) {
            loadManager.showEmpty();
        } else {
            loadManager.showContent();
        }
    }

    /**
     * The conversations that hold messages, sorted by the time of their last message, newest first.
     */
    private List<EMConversation> loadConversationList() {
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<>();
        for (EMConversation conversation : conversations.values()) {
            // Empty conversations are left out. getLastMessage would have no message to take a
            // time from.
            if (conversation.getAllMessages().size() != 0) {
                // The time is read once per conversation, so the sort compares fixed values.
                sortList.add(new Pair<>(conversation.getLastMessage().getMsgTime(), conversation));
            }
        }
        // The order comes from ConversationTimeComparator, applied to the time held in each pair.
        Collections.sort(sortList, new ConversationTimeComparator(this));
        List<EMConversation> list = new ArrayList<>();
        for (Pair<Long, EMConversation> item : sortList) {
            list.add(item.second);
        }
        return list;
    }
}

package com.belvoro.player.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ListView;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.widget.EaseChatInputMenu;
import com.hyphenate.easeui.widget.EaseChatMessageList;
import com.belvoro.player.R;
import com.belvoro.player.chat.ChatPrimaryMenu;
import com.belvoro.player.utils.ViewUtils;
import com.belvoro.player.widget.TitleView;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 聊天页面：与 arguments 中 userId 的单聊。
 * Shows the conversation's messages (pull down for older ones), sends text and camera pictures and
 * refreshes on incoming messages while it is in front.
 */
public class ChatFragment extends BaseFragment implements EMMessageListener {

    /**
     * Id of the "take picture" item of the extend menu.
     */
    static final int ITEM_TAKE_PICTURE = 1;
    /**
     * onActivityResult matches this code to send the picture the camera just took.
     */
    private static final int REQUEST_CODE_CAMERA = 2;

    TitleView titleView;
    EaseChatMessageList messageList;
    EaseChatInputMenu inputMenu;
    SwipeRefreshLayout swipeRefreshLayout;
    ListView listView;

    /**
     * This is set in onConversationInit during lazy load. Paging and onMessageReceived use it, so
     * they rely on that load having run.
     */
    EMConversation conversation;
    /**
     * The peer's chat user name, which is also the conversation id.
     */
    String conversationId;
    /**
     * EaseUI's chat type number: 1 one-to-one, 2 group, 3 chat room. ChatActivity opens one-to-one
     * chats only.
     */
    int chatType = 1;
    /**
     * Messages loaded per page.
     */
    int pageSize = 20;
    /**
     * Whether older messages are fetched from the server before the local store.
     */
    boolean isRoaming = false;
    /**
     * Set once the message list shows the conversation, cleared when the view goes; status
     * callbacks refresh the list only while it is set.
     */
    boolean isActive = false;
    /**
     * This is cleared once a page comes back short or empty and is never set again. After that,
     * every pull only shows the no-more toast.
     */
    private boolean haveMoreData = true;
    /**
     * The file is kept until the camera returns so onActivityResult knows which file to send. Each
     * new capture replaces it.
     */
    private File cameraFile;
    /**
     * Server fetches block, so they run here one after another.
     */
    private final ExecutorService fetchQueue = Executors.newSingleThreadExecutor();

    @Override
    public int getLayoutId() {
        return R.layout.frag_chat;
    }

    @Override
    protected void initView() {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments conversationId stays null, and onMessageReceived then matches no
            // message.
            conversationId = args.getString("userId");
        }
        titleView = rootView.findViewById(R.id.title_view);
        messageList = rootView.findViewById(R.id.message_list);
        inputMenu = rootView.findViewById(R.id.input_menu);
        swipeRefreshLayout = messageList.getSwipeRefreshLayout();
        listView = messageList.getListView();

        inputMenu.setCustomPrimaryMenu(new ChatPrimaryMenu(context));
        inputMenu.registerExtendMenuItem("拍照", R.drawable.ic_boxing_camera_white, ITEM_TAKE_PICTURE,
                new ChatExtendMenuClickListener(this));

        // The peer's nickname when the profile provider knows it, else the user name.
        String title = conversationId;
        EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();
        EaseUser user = provider != null ? provider.getUser(conversationId) : null;
        if (user != null && !TextUtils.isEmpty(user.getNickname())) {
            title = user.getNickname();
        }
        titleView.setTitle(title);
    }

    @Override
    public void initListener() {
        titleView.setLeftBtnImg(new ChatBackClickListener(this));
        inputMenu.setChatInputMenuListener(new ChatInputListener(this));
        swipeRefreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
        listView.setOnTouchListener(new ChatBodyTouchListener(this));
    }

    @Override
    protected void onLazyLoad() {
        onConversationInit();
        onMessageListInit();
    }

    /**
     * Opens (or creates) the conversation, marks it read and fills the first page: from the local
     * store, or from the server first when roaming.
     */
    private void onConversationInit() {
        // The final true creates the conversation when none exists yet, so the calls below always
        // have one.
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId,
                EaseCommonUtils.getConversationType(chatType), true);
        conversation.markAllMessagesAsRead();
        if (!isRoaming) {
            List<EMMessage> msgs = conversation.getAllMessages();
            int msgCount = msgs != null ? msgs.size() : 0;
            // This tops memory up to one page. With 5 messages in memory, 30 in the store and
            // pageSize 20, it loads 15 older ones before the first message shown. With nothing in
            // memory, msgId stays null.
            if (msgCount < conversation.getAllMsgCount() && msgCount < pageSize) {
                String msgId = null;
                if (msgs != null && msgs.size() > 0) {
                    msgId = msgs.get(0).getMsgId();
                }
                conversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
            }
        } else {
            // The roaming fetch blocks, so it runs on fetchQueue and not on the UI thread.
            fetchQueue.execute(new HistoryLoadTask(this));
        }
    }

    private void onMessageListInit() {
        messageList.init(conversationId, chatType);
        messageList.setItemClickListener(new MessageItemClickListener(this));
        // The flag is set before the first refresh, so status callbacks from here on also refresh
        // the list.
        isActive = true;
        messageList.refreshSelectLast();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isActive) {
            messageList.refresh();
        }
        // The listener is added on every resume and removed on stop, so incoming messages refresh
        // this chat only while it is on screen.
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EMClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onDestroyView() {
        // The flag is cleared before the views go, so later status callbacks leave the destroyed
        // list alone.
        isActive = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Tasks already queued still run after shutdown, but any new execute call is rejected.
        fetchQueue.shutdown();
        super.onDestroy();
    }

    /**
     * Answers whether the screen may close: a first press only closes an open extend menu.
     */
    public boolean onBackPressed() {
        return inputMenu.onBackPressed();
    }

    void hideKeyboard() {
        if (getActivity() != null) {
            ViewUtils.hideKeyboard(getActivity());
        }
    }

    /**
     * Pages in older messages from the local store, keeping the first new one in view; ends the
     * pull-to-refresh.
     */
    void loadMoreLocalMessage() {
        if (haveMoreData) {
            List<EMMessage> msgs = conversation.getAllMessages();
            List<EMMessage> messages = conversation.loadMoreMsgFromDB(
                    msgs.size() == 0 ? "" : msgs.get(0).getMsgId(), pageSize);
            if (messages.size() > 0) {
                // The loaded page sits at the top, so seeking to its last item keeps the user's
                // place. With 20 loaded, it seeks to position 19.
                messageList.refreshSeekTo(messages.size() - 1);
                // A short page means the store holds no older messages.
                if (messages.size() != pageSize) {
                    haveMoreData = false;
                }
            } else {
                haveMoreData = false;
            }
        } else {
            showToast("没有更多的消息了");
        }
        // This runs on every path, so the spinner always stops.
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Fetches a page of server history off the UI thread; FetchRoamingMessagesTask then loads it
     * from the local store.
     */
    void loadMoreRoamingMessages() {
        // No task will run in this case, so the spinner has to stop here.
        if (!haveMoreData) {
            showToast("没有更多的消息了");
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        fetchQueue.execute(new FetchRoamingMessagesTask(this));
    }

    /**
     * Empty text is not sent.
     */
    void sendTextMessage(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
    }

    void sendImageMessage(String imagePath) {
        sendMessage(EMMessage.createImageSendMessage(imagePath, false, conversationId));
    }

    /**
     * Sends the message (also a failed one again); MessageCallback refreshes the list as its
     * status changes.
     */
    void sendMessage(EMMessage message) {
        if (message == null) {
            return;
        }
        // The callback is set before sending so every status change of this send reaches
        // MessageCallback.
        message.setMessageStatusCallback(new MessageCallback(this));
        EMClient.getInstance().chatManager().sendMessage(message);
        // Before the list shows the conversation there is nothing to refresh, and
        // onMessageListInit selects the last message then.
        if (isActive) {
            messageList.refreshSelectLast();
        }
    }

    /**
     * Takes a picture with the camera app into a cache file; onActivityResult sends it. Called by
     * ChatActivity once the camera permission is held.
     */
    public void selectPicFromCamera() {
        // The internal cache is used when external storage is unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        // The user name plus the current millis keeps successive shots from overwriting one
        // another.
        cameraFile = new File(new File(dir, "chat"), EMClient.getInstance().getCurrentUser()
                + System.currentTimeMillis() + ".jpg");
        // The chat subfolder must exist before the camera app writes into it.
        cameraFile.getParentFile().mkdirs();
        Uri uri;
        // From Android N a file Uri handed to another app throws FileUriExposedException, so a
        // FileProvider content Uri is used instead. The authority must be the one the provider is
        // declared with.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            uri = Uri.fromFile(cameraFile);
        } else {
            uri = FileProvider.getUriForFile(context, "cn.jydaxiang.daxiang.file.provider", cameraFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera app needs write access to the content Uri to store the picture.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a missing file sends nothing. cameraFile is null after the
        // fragment is recreated, because the field is not saved.
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == Activity.RESULT_OK
                && cameraFile != null && cameraFile.exists()) {
            sendImageMessage(cameraFile.getAbsolutePath());
        }
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            // Messages of other conversations are left to the notifier.
            if (conversationId != null && conversationId.equals(message.conversationId())) {
                messageList.refreshSelectLast();
                // The message is marked read at once because this chat is open.
                conversation.markMessageAsRead(message.getMsgId());
            }
        }
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
    }

    @Override
    public void onMessageRead(List<EMMessage> messages) {
        if (isActive) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageDelivered(List<EMMessage> messages) {
        if (isActive) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageRecalled(List<EMMessage> messages) {
        if (isActive) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageChanged(EMMessage message, Object change) {
        if (isActive) {
            messageList.refresh();
        }
    }
}

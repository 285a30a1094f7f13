/*
 * Stand-in for the Hyphenate (Easemob) chat SDK (not served by any registry here in a form that runs
 * off an Android device): the local store that replaces the vendor's chat cloud and the SDK's
 * database. It keeps the accounts of this machine, and per account the contacts, pending contact
 * invitations, conversations with their messages, messages not yet delivered and the push
 * nickname; it is kept in memory and written to a JSON file under the app's files dir once the
 * client is initialised.
 */
package com.hyphenate.chat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.hyphenate.util.EMLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ChatStore {
    private static final String TAG = "ChatStore";

    static final class UserData {
        final Set<String> contacts = new LinkedHashSet<>();
        /** Contact requests waiting for this account: {from, reason}. */
        final List<String[]> invitations = new ArrayList<>();
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        /** Messages sent to this account and not yet delivered to it. */
        final List<EMMessage> inbox = new ArrayList<>();
        String pushNickname;
    }

    /** username -> SHA-256 of the password. */
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, UserData> users = new HashMap<>();
    private String currentUser;
    private File file;

    synchronized String getCurrentUser() {
        return currentUser;
    }

    synchronized void setCurrentUser(String username) {
        currentUser = username;
        save();
    }

    synchronized UserData user(String username) {
        UserData data = users.get(username);
        if (data == null) {
            data = new UserData();
            users.put(username, data);
        }
        return data;
    }

    /** Answers whether the password is right, registering the account on its first login. */
    synchronized boolean checkAccount(String username, String password) {
        String hash = hash(password);
        String stored = accounts.get(username);
        if (stored == null) {
            accounts.put(username, hash);
            save();
            return true;
        }
        return stored.equals(hash);
    }

    synchronized EMConversation conversation(String username, String id, EMConversation.EMConversationType type,
                                             boolean create) {
        UserData data = user(username);
        EMConversation conversation = data.conversations.get(id);
        if (conversation == null && create) {
            conversation = new EMConversation(this, id, type);
            data.conversations.put(id, conversation);
        }
        return conversation;
    }

    private static String hash(String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest(String.valueOf(password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- persistence ----

    synchronized void load(File storeFile) {
        file = storeFile;
        accounts.clear();
        users.clear();
        currentUser = null;
        if (!file.exists()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            currentUser = root.isNull("current") ? null : root.getString("current");
            JSONObject acc = root.getJSONObject("accounts");
            for (java.util.Iterator<String> it = acc.keys(); it.hasNext(); ) {
                String name = it.next();
                accounts.put(name, acc.getString(name));
            }
            JSONObject us = root.getJSONObject("users");
            for (java.util.Iterator<String> it = us.keys(); it.hasNext(); ) {
                String name = it.next();
                JSONObject u = us.getJSONObject(name);
                UserData data = user(name);
                JSONArray contacts = u.getJSONArray("contacts");
                for (int i = 0; i < contacts.length(); i++) {
                    data.contacts.add(contacts.getString(i));
                }
                JSONArray invitations = u.getJSONArray("invitations");
                for (int i = 0; i < invitations.length(); i++) {
                    JSONObject inv = invitations.getJSONObject(i);
                    data.invitations.add(new String[]{inv.getString("from"), inv.optString("reason", null)});
                }
                data.pushNickname = u.isNull("pushNickname") ? null : u.getString("pushNickname");
                JSONArray inbox = u.getJSONArray("inbox");
                for (int i = 0; i < inbox.length(); i++) {
                    data.inbox.add(readMessage(inbox.getJSONObject(i)));
                }
                JSONArray conversations = u.getJSONArray("conversations");
                for (int i = 0; i < conversations.length(); i++) {
                    JSONObject c = conversations.getJSONObject(i);
                    EMConversation conversation = new EMConversation(this, c.getString("id"),
                            EMConversation.EMConversationType.valueOf(c.getString("type")));
                    conversation.hidden = c.getBoolean("hidden");
                    JSONArray messages = c.getJSONArray("messages");
                    for (int j = 0; j < messages.length(); j++) {
                        conversation.messages.add(readMessage(messages.getJSONObject(j)));
                    }
                    conversation.resetMemory();
                    data.conversations.put(conversation.id, conversation);
                }
            }
        } catch (IOException | JSONException | IllegalArgumentException e) {
            EMLog.e(TAG, "cannot read the chat store " + file + ": " + e);
        }
    }

    synchronized void save() {
        if (file == null) {
            return;
        }
        try {
            JSONObject root = new JSONObject();
            root.put("current", currentUser == null ? JSONObject.NULL : currentUser);
            JSONObject acc = new JSONObject();
            for (Map.Entry<String, String> e : accounts.entrySet()) {
                acc.put(e.getKey(), e.getValue());
            }
            root.put("accounts", acc);
            JSONObject us = new JSONObject();
            for (Map.Entry<String, UserData> e : users.entrySet()) {
                UserData data = e.getValue();
                JSONObject u = new JSONObject();
                u.put("contacts", new JSONArray(data.contacts));
                JSONArray invitations = new JSONArray();
                for (String[] inv : data.invitations) {
                    invitations.put(new JSONObject().put("from", inv[0]).put("reason", inv[1]));
                }
                u.put("invitations", invitations);
                u.put("pushNickname", data.pushNickname == null ? JSONObject.NULL : data.pushNickname);
                JSONArray inbox = new JSONArray();
                for (EMMessage m : data.inbox) {
                    inbox.put(writeMessage(m));
                }
                u.put("inbox", inbox);
                JSONArray conversations = new JSONArray();
                for (EMConversation conversation : data.conversations.values()) {
                    JSONArray messages = new JSONArray();
                    for (EMMessage m : conversation.messages) {
                        messages.put(writeMessage(m));
                    }
                    conversations.put(new JSONObject()
                            .put("id", conversation.id)
                            .put("type", conversation.type.name())
                            .put("hidden", conversation.hidden)
                            .put("messages", messages));
                }
                u.put("conversations", conversations);
                us.put(e.getKey(), u);
            }
            root.put("users", us);
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (OutputStream out = new FileOutputStream(tmp)) {
                out.write(root.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot rename " + tmp + " to " + file);
            }
        } catch (IOException | JSONException e) {
            EMLog.e(TAG, "cannot write the chat store " + file + ": " + e);
        }
    }

    private static JSONObject writeMessage(EMMessage m) throws JSONException {
        JSONObject o = new JSONObject()
                .put("id", m.msgId)
                .put("from", m.from == null ? JSONObject.NULL : m.from)
                .put("to", m.to == null ? JSONObject.NULL : m.to)
                .put("type", m.type.name())
                .put("chatType", m.chatType.name())
                .put("direct", m.direct.name())
                .put("status", m.status.name())
                .put("time", m.msgTime)
                .put("unread", m.unread);
        if (m.body instanceof EMTextMessageBody) {
            o.put("text", ((EMTextMessageBody) m.body).getMessage());
        } else if (m.body instanceof EMImageMessageBody) {
            o.put("localUrl", ((EMImageMessageBody) m.body).getLocalUrl());
            o.put("original", ((EMImageMessageBody) m.body).isSendOriginalImage());
        } else if (m.body instanceof EMCmdMessageBody) {
            o.put("action", ((EMCmdMessageBody) m.body).action());
        }
        return o;
    }

    private static EMMessage readMessage(JSONObject o) throws JSONException {
        EMMessage m = new EMMessage();
        m.msgId = o.getString("id");
        m.from = o.isNull("from") ? null : o.getString("from");
        m.to = o.isNull("to") ? null : o.getString("to");
        m.type = EMMessage.Type.valueOf(o.getString("type"));
        m.chatType = EMMessage.ChatType.valueOf(o.getString("chatType"));
        m.direct = EMMessage.Direct.valueOf(o.getString("direct"));
        m.status = EMMessage.Status.valueOf(o.getString("status"));
        if (m.status == EMMessage.Status.INPROGRESS) {
            // the process ended while it was being sent
            m.status = EMMessage.Status.FAIL;
        }
        m.msgTime = o.getLong("time");
        m.unread = o.getBoolean("unread");
        if (o.has("text")) {
            m.body = new EMTextMessageBody(o.getString("text"));
        } else if (o.has("localUrl")) {
            m.body = new EMImageMessageBody(o.getString("localUrl"), o.getBoolean("original"));
        } else if (o.has("action")) {
            m.body = new EMCmdMessageBody(o.getString("action"));
        }
        return m;
    }
}

// Stand-in for the RongCloud IM client (stubs/): an in-process session (no server), connection status and a conversation list.
package io.rong.imlib;

import android.text.TextUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class RongIMClient {

    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        NOT_CONNECTED(30001, "not connected"),
        TOKEN_INCORRECT(31004, "token incorrect");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }

    public static abstract class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public static abstract class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT
        }

        void onChanged(ConnectionStatus status);
    }

    /**
     * The session is process-wide and offline: only connect, disconnect and logout change the
     * status, so NETWORK_UNAVAILABLE and KICKED_OFFLINE_BY_OTHER_CLIENT never occur, unlike the
     * real client, where the server and network also drive it.
     */
    private static final RongIMClient instance = new RongIMClient();
    private static ConnectionStatusListener statusListener;

    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String currentUserId;
    private final List<Conversation> conversations = new ArrayList<>();

    public static RongIMClient getInstance() {
        return instance;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    /** The user id is the token's text before its first ':' (the whole token without one). */
    public static String userIdOf(String token) {
        int i = token.indexOf(':');
        return i > 0 ? token.substring(0, i) : token;
    }

    /** Answers at once: an empty token is incorrect, any other one connects. */
    public void connect(String token, ConnectCallback callback) {
        // Unlike the real client, the token is never checked against a server, so any non-empty
        // text is accepted.
        if (TextUtils.isEmpty(token)) {
            setStatus(ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT);
            if (callback != null) {
                callback.onTokenIncorrect();
            }
            return;
        }
        currentUserId = userIdOf(token);
        setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        if (callback != null) {
            callback.onSuccess(currentUserId);
        }
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void disconnect() {
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
    }

    public void logout() {
        disconnect();
        currentUserId = null;
    }

    /** Adds (or finds) the conversation with this target. */
    public Conversation addConversation(Conversation.ConversationType type, String targetId) {
        for (Conversation c : conversations) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                return c;
            }
        }
        Conversation c = new Conversation(type, targetId);
        conversations.add(c);
        return c;
    }

    public List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    public void clearConversations(ResultCallback<Boolean> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> list = Arrays.asList(types);
        boolean removed = false;
        for (Iterator<Conversation> it = conversations.iterator(); it.hasNext(); ) {
            if (list.isEmpty() || list.contains(it.next().getConversationType())) {
                it.remove();
                removed = true;
            }
        }
        if (callback != null) {
            callback.onSuccess(removed);
        }
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean found = false;
        for (Conversation c : conversations) {
            if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                c.setUnreadMessageCount(0);
                found = true;
            }
        }
        if (callback != null) {
            callback.onSuccess(found);
        }
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus newStatus) {
        status = newStatus;
        if (statusListener != null) {
            statusListener.onChanged(newStatus);
        }
    }
}

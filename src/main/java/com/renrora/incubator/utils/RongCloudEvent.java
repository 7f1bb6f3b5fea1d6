package com.renrora.incubator.utils;

import android.content.Intent;
import android.widget.Toast;

import com.renrora.Logger;
import com.renrora.incubator.App;
import com.renrora.incubator.login.LoginActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * IM session events: the connection listener set once connected, and the clean-up done when the
 * user leaves (conversations and unread marks).
 */
public class RongCloudEvent implements RongIMClient.ConnectionStatusListener {

    private static RongCloudEvent instance;

    public static synchronized RongCloudEvent getInstance() {
        if (instance == null) {
            instance = new RongCloudEvent();
        }
        return instance;
    }

    private RongCloudEvent() {
    }

    /**
     * Listeners that need a connection; called after a successful connect.
     */
    public void setOtherListener() {
        RongIM.setConnectionStatusListener(this);
    }

    /**
     * Signed in elsewhere with the same account: tell the user and open the login screen (which
     * ends this session).
     */
    @Override
    public void onChanged(ConnectionStatus status) {
        Logger.i("Rong", "ConnectionStatus::" + status);
        if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
            Toast.makeText(App.getContext(), "您的账号已在其他设备登录", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(App.getContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            App.getContext().startActivity(intent);
        }
    }

    /**
     * Removes the conversations of every type.
     */
    public void clearConversations() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        if (client != null) {
            client.clearConversations(null, Conversation.ConversationType.PRIVATE,
                    Conversation.ConversationType.DISCUSSION, Conversation.ConversationType.GROUP,
                    Conversation.ConversationType.SYSTEM);
        }
    }

    /**
     * Marks every conversation read.
     */
    public void clearMessagesUnreadStatus() {
        RongIMClient client = RongIM.getInstance().getRongIMClient();
        if (client == null) {
            return;
        }
        List<Conversation> conversations = client.getConversationList();
        if (conversations == null) {
            return;
        }
        for (Conversation conversation : conversations) {
            client.clearMessagesUnreadStatus(conversation.getConversationType(), conversation.getTargetId(), null);
        }
    }
}

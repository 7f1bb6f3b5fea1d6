package com.renrora.incubator.push;

import android.content.Context;

/**
 * 后台推送消息
 */
public interface IPushMessage {


    /**
     * 接收到消息的处理
     *
     * @param context
     */
    public void receive(Context context);

    /**
     * 点击消息的处理
     *
     * @param context
     */
    public void onClick(Context context);
}

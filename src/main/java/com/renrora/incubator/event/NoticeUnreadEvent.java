/*
 * Holds a notice type and whether its unread marker shows, both set once in the constructor.
 */
package com.renrora.incubator.event;

// 消息未读事件
public class NoticeUnreadEvent {

	boolean isshow;

	int type;

	public boolean isshow() {
		return isshow;
	}

	public int getType() {
		return type;
	}

	public NoticeUnreadEvent(int type, boolean isshow) {
		super();
		this.type = type;
		this.isshow = isshow;
	}

}

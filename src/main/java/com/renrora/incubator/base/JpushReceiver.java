package com.renrora.incubator.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.example.jpushdemo.MyReceiver;
import com.litesuits.android.log.Log;
import com.litesuits.common.assist.Check;
import com.renrora.Logger;
import com.renrora.incubator.App;
import com.renrora.incubator.MainActivity;
import com.renrora.incubator.bean.JPushItem2;
import com.renrora.incubator.event.MainActivityChangeEvent;
import com.renrora.incubator.event.MyOtherUnreadEvent;
import com.renrora.incubator.event.NoticeUnreadEvent;
import com.renrora.sql.LiteSql;

import de.greenrobot.event.EventBus;

/**
 * Receiver that turns JPush custom messages into a jump to MainActivity and unread flags posted on
 * EventBus.
 */
public class JpushReceiver extends MyReceiver {
	@Override
	public void processCustomMessage(Context context, String message, String extras) {
		Logger.i("Jpush", "Jpush");
		Log.i("JPush", "json:extras"+extras.toString());
		// Both stay 0 when extras is empty or its action_type is not a number; the jump and event
		// still go out with zeros.
		int action = 0;
		int toType = 0;
		if (!TextUtils.isEmpty(extras)) {
			JPushItem2 customMessage = parseJson(extras);
			String actionType = "0";
			if (!Check.isNull(customMessage)) {
				actionType = customMessage.getAction_type();
				JPushItem2.ObjEntity objEntity = customMessage.getObj();
				// A missing obj counts as notice type 0, which matches no case and leaves toType
				// at 0.
				int noticeType = objEntity != null ? objEntity.getNoticeType() : 0;
				// These three groups must match the firstPartType groups in
				// processCustomMessage(Context, String); unknown types keep 0.
				switch (noticeType) {
					case 1:
					case 2:
					case 3:
					case 6:
					case 9:
					case 10:
					case 13:
					case 17:
					case 18:
					case 19:
					case 20:
					case 23:
					case 25:
						toType = 1;
						break;
					case 4:
					case 5:
					case 7:
					case 8:
						toType = 2;
						break;
					case 11:
					case 12:
					case 14:
					case 15:
					case 16:
					case 24:
						toType = 3;
						break;
				}
			}
			// parseInt throws NumberFormatException for a null or non-numeric action_type, which
			// is only logged here.
			try {
				action = Integer.parseInt(actionType);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		Intent intent = new Intent();
		intent.setClass(context, MainActivity.class);
		// NEW_TASK is needed to start an activity from a receiver context; CLEAR_TOP reuses a
		// running MainActivity instead of stacking another.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK  | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);

		MainActivityChangeEvent event = new MainActivityChangeEvent(4);

		Bundle bundle = new Bundle();
		bundle.putString("from", "JPush");
		bundle.putString("to", "MyFragment");
		bundle.putInt("toType", toType);
		bundle.putInt("identity", action);
		event.setBundle(bundle);
		EventBus.getDefault().post(event);
		Log.i("Jump", "MainActivityChangeEvent:--from:JPush--toType:"+toType);
	}

	@Override
	public void processCustomMessage(Context context, String details) {
		super.processCustomMessage(context, details);

		// Empty details posts nothing at all.
		if (!TextUtils.isEmpty(details)) {
			JPushItem2 customMessage = parseJson(details);
			try {
				String type = "0";
				if (!Check.isNull(customMessage)) {
					type = customMessage.getAction_type();
				}
				// A null or non-numeric action_type lands in the catch, which marks both 1 and 2
				// unread instead of one action.
				int action = Integer.parseInt(type);
				EventBus.getDefault().post(new NoticeUnreadEvent(action, true));
				// Without obj only the NoticeUnreadEvent above is posted.
				if (customMessage != null && customMessage.getObj() != null) {
					JPushItem2.ObjEntity objEntity = customMessage.getObj();
					int firstPartType = 0;
					int secondePartType = 0;
					String thirdPartType = "";
					int noticeType = objEntity.getNoticeType();
					// Maps notice type to first and second part types, with the house id as third
					// part; unknown types give (0, 0, "").
					switch (noticeType) {
						case 1:
						case 2:
							firstPartType = 1;
							secondePartType = 0;
							thirdPartType = objEntity.getHouseId();
							break;
						case 3:
						case 6:
						case 9:
						case 20:
							firstPartType = 1;
							secondePartType = 1;
							thirdPartType = objEntity.getHouseId();
							break;
						case 4:
							firstPartType = 2;
							secondePartType = 3;
							thirdPartType = objEntity.getHouseId();
							break;
						case 5:
						case 7:
						case 8:
							firstPartType = 2;
							secondePartType = 1;
							thirdPartType = objEntity.getHouseId();
							break;
						case 10:
						case 13:
						case 17:
						case 18:
						case 19:
						case 23:
						case 25:
							firstPartType = 1;
							secondePartType = 2;
							thirdPartType = objEntity.getHouseId();
							break;
						case 11:
						case 12:
						case 14:
						case 15:
						case 16:
						case 24:
							firstPartType = 3;
							secondePartType = 0;
							thirdPartType = objEntity.getHouseId();
							break;
					}
					MyOtherUnreadEvent unreadEvent = new MyOtherUnreadEvent(firstPartType, secondePartType, thirdPartType, true);
					// Stored before posting, so the saved flag matches what subscribers receive.
					LiteSql liteSql = new LiteSql(App.getContext());
					liteSql.update(unreadEvent);
					EventBus.getDefault().post(unreadEvent);
					// Type 2 also flags an entry with an empty id, one not tied to any house.
					if (firstPartType == 2) {
						MyOtherUnreadEvent otherUnreadEvent = new MyOtherUnreadEvent(firstPartType, secondePartType, "", true);
						liteSql.update(otherUnreadEvent);
						EventBus.getDefault().post(otherUnreadEvent);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				EventBus.getDefault().post(new NoticeUnreadEvent(1, true));
				EventBus.getDefault().post(new NoticeUnreadEvent(2, true));
			}
		}

	}


	/**
	 * 解析JSON
	 * @param jsonString jsonString
	 * @return JPushItem2
	 */
	@Nullable
	private JPushItem2 parseJson(String jsonString) {
		Log.i("JPush", "原json:"+jsonString.toString());
		// obj arrives as a quoted string with escaped quotes; this unwraps it into a nested
		// object. {"obj":"{\"noticeType\":4}","action_type":"1"} becomes
		// {"obj":{"noticeType":4},"action_type":"1"}.
		String json = jsonString.replace("}\",\"", "},\"").replace("\"{", "{").replace("}\"}", "}}").replace("\\\"", "\"");
		Log.i("JPush", "处理后json:"+json);
		TypeReference<JPushItem2> type = new TypeReference<JPushItem2>() {};
		JPushItem2 entity = JSON.parseObject(json, type);
		return entity;
	}

	@Override
	public void processNotification(Context context) {
		super.processNotification(context);
	}
}

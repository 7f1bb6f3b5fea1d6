/*
 * Wraps the user, call, evaluation, chat-token and attache endpoints of one server as static
 * calls. Every call builds a fresh UserApi and collects its form fields in a HashMap keyed by the
 * server's field names. It then passes the endpoint, the fields, the caller's handler and a
 * TypeReference to the inherited post, and the TypeReference names the type the reply is read
 * into. The new instance is returned to the caller, and calls share no state beyond the constant
 * endpoint strings.
 */
package com.renrora.incubator.api;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.litesuits.common.assist.Check;
import com.loopj.android.http.RequestParams;
import com.renrora.http.SimpleHttpResponHandler;
import com.renrora.incubator.BaseApi;
import com.renrora.incubator.message.AttachInfo;
import com.renrora.incubator.message.EvaluateInfo;
import com.renrora.incubator.message.UserInfo;
import com.renrora.incubator.user.User;

import java.io.File;
import java.util.HashMap;

public class UserApi extends BaseApi {
	/**
	 * Path segment joined into most endpoint constants below; the two call-related endpoints use a
	 * literal segment instead.
	 */
	private final static String MODULE = "user";

	private final static String LOGIN = "http://203.0.113.10:8080/house/" + MODULE
			+ "/loginByPhone";
	private final static String REGISTER = "http://203.0.113.10:8080/house/" + MODULE
			+ "/register";
	private final static String LOGIN_BY_VERTICATION = "http://203.0.113.10:8080/house/"
			+ MODULE + "/loginByCode";// 验证码登录

	private final static String SEND_VERIFICATION_CODE = "http://203.0.113.10:8080/house/"
			+ MODULE + "/getPassCode";
	private final static String FORGET_PASSORD = "http://203.0.113.10:8080/house/" + MODULE
			+ "/forgetPassord";

	private final static String ALTER_USER_INFO = "http://203.0.113.10:8080/house/" + MODULE
			+ "/uploadUserInfo";

	private final static String CHANGE_PASSORD = "http://203.0.113.10:8080/house/" + MODULE
			+ "/changePassord";

	private final static String VIEW_USER_INFO = "http://203.0.113.10:8080/house/" + MODULE
			+ "/getUserInfo";

	private final static String VIEW_USER_INFO2 = "http://203.0.113.10:8080/house/" + MODULE
			+ "/getUserInfo2";

	/**
	 * This endpoint and EDIT_CALL_COUNT sit under the calls segment, not MODULE, so changing
	 * MODULE leaves both unchanged.
	 */
	private final static String CALL_PHONE = "http://203.0.113.10:8080/house/" + "calls"
			+ "/callback";

	private final static String EDIT_CALL_COUNT = "http://203.0.113.10:8080/house/" + "calls"
			+ "/editCallCount";
	private final static String GET_EVALUATION_LIST = "http://203.0.113.10:8080/house/" + MODULE
			+ "/getEvaluationList";

	private final static String GET_RONGCLOUD_TOKEN = "http://203.0.113.10:8080/house/" + MODULE
			+ "/getRongToken";

	private final static String GET_ATTACHE_INFO = "http://203.0.113.10:8080/house/" + MODULE
			+ "/getAttacheInfo";
	/**
	 * Private, so instances come only from the static methods, each of which sets up exactly one
	 * request.
	 */
	private UserApi() {

	}

	/**
	 * Sends phone_number and password and reads the reply as a User. The anonymous TypeReference
	 * subclass keeps the generic type at runtime, so dropping the empty braces would lose User.
	 */
	public static UserApi login(Context context, String phoneNumber,
			String password, SimpleHttpResponHandler<User> rep) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone_number", phoneNumber);
		params.put("password", password);
		api.post(context, LOGIN, params, rep, new TypeReference<User>() {
		});
		return api;
	}

	/**
	 * Posts the same fields as login plus pass_code, and reads the reply as a User.
	 */
	public static UserApi registByVertication(Context context,
			String phoneNumber, String vertification, String password,
			SimpleHttpResponHandler<User> rep) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone_number", phoneNumber);
		params.put("pass_code", vertification);
		params.put("password", password);
		api.post(context, REGISTER, params, rep, new TypeReference<User>() {
		});
		return api;
	}

	/**
	 * 验证码登录
	 * 
	 * @param context
	 * @param phoneNumber
	 * @param vertification
	 * @param rep
	 * @return
	 */
	public static UserApi loginByVertication(Context context,
			String phoneNumber, String vertification,
			SimpleHttpResponHandler<User> rep) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// Unlike login, no password is sent; pass_code is sent in its place.
		params.put("phone_number", phoneNumber);
		params.put("pass_code", vertification);
		api.post(context, LOGIN_BY_VERTICATION, params, rep,
				new TypeReference<User>() {
				});
		return api;
	}

	/**
	 * 发送验证码
	 * 
	 * @param context
	 * @param phoneNumber
	 * @param codeType
	 * @param responHandler
	 * @return
	 */
	public static UserApi sendVerificationCode(Context context,
			String phoneNumber, String codeType,
			SimpleHttpResponHandler<Object> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone_number", phoneNumber);
		// code_type is passed through unchanged, and the reply is parsed only as a plain Object.
		params.put("code_type", codeType);
		api.post(context, SEND_VERIFICATION_CODE, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}

	/**
	 * 修改个人的信息
	 * 
	 * @param context
	 * @param user
	 * @param url_avatar
	 * @param responHandler
	 * @return
	 */
	public static UserApi alterUserInfo(Context context, User user,
			String url_avatar, SimpleHttpResponHandler<User> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// With a null user the three text fields are skipped entirely, so only the avatar file, if
		// any, is attached.
		if (!Check.isNull(user)) {
			params.put("sex", user.getSex());
			params.put("nickname", user.getNickname());
			params.put("userID", user.getUserID());
		}
		// Switches from the plain map to RequestParams, built from the map by
		// createBaseRequestParams, because the portrait has to go in as a File.
		RequestParams rp = api.createBaseRequestParams(params);
		try {
			if (url_avatar != null) {
				File file = new File(url_avatar);
				// A missing file is skipped silently. Any exception while adding it is only
				// printed, so the request below is still sent without the portrait.
				if (file.exists()) {
					rp.put("portrait", file);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		api.post(context, ALTER_USER_INFO, rp, responHandler,
				new TypeReference<User>() {
				});
		return api;
	}

	/**
	 * 忘记密码
	 * 
	 * @param context
	 * @param phoneNumber
	 * @param pass_code
	 * @param password
	 * @param responHandler
	 * @return
	 */
	public static UserApi forgetPassword(Context context, String phoneNumber,
			String pass_code, String password,
			SimpleHttpResponHandler<User> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("phone_number", phoneNumber);
		params.put("pass_code", pass_code);
		params.put("password", password);
		// Sends the same three fields as registration, but to the reset endpoint, and reads the
		// reply as a User.
		api.post(context, FORGET_PASSORD, params, responHandler,
				new TypeReference<User>() {
				});
		return api;
	}

	/**
	 * 修改密码
	 * 
	 * @param context
	 * @param old_password
	 * @param new_password
	 * @param userid
	 * @param responHandler
	 * @return
	 */
	public static UserApi changePassword(Context context, String old_password,
			String new_password, String userid,
			SimpleHttpResponHandler<Object> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// Names the account by userID rather than phone number, and reads the reply as a plain
		// Object.
		params.put("old_password", old_password);
		params.put("new_password", new_password);
		params.put("userID", userid);
		api.post(context, CHANGE_PASSORD, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}

	/**
	 * 查看用户的信息
	 * 
	 * @param context
	 * @param userId
	 * @param responHandler
	 * @return
	 */
	public static UserApi viewUserInfo(Context context, String userId,
			SimpleHttpResponHandler<UserInfo> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		api.post(context, VIEW_USER_INFO, params, responHandler,
				new TypeReference<UserInfo>() {
				});
		return api;
	}

	/**
	 * 获取我个人的信息
	 * 
	 * @param context
	 * @param userId
	 * @param responHandler
	 * @return
	 */
	public static UserApi getSelfUserInfo(Context context, String userId,
			SimpleHttpResponHandler<User> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		// Posts to the same endpoint with the same field as viewUserInfo; only the target type
		// differs, so one reply shape is read as a User here and as a UserInfo there.
		api.post(context, VIEW_USER_INFO, params, responHandler,
				new TypeReference<User>() {
				});
		return api;
	}

	public static UserApi viewUserInfo2(Context context, String userId,
			SimpleHttpResponHandler<UserInfo> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		// Same request shape as viewUserInfo, but sent to the second user-info endpoint.
		api.post(context, VIEW_USER_INFO2, params, responHandler,
				new TypeReference<UserInfo>() {
				});
		return api;
	}

	/**
	 * 回拨电话
	 * 
	 * @param context
	 * @param userId
	 * @param from
	 * @param to
	 * @param responHandler
	 * @return
	 */
	public static UserApi callPhone(Context context, String userId,
			String from, String to, SimpleHttpResponHandler<Object> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// Sends userID plus the from and to numbers as given, and parses the reply only as an
		// Object.
		params.put("userID", userId);
		params.put("from", from);
		params.put("to", to);
		api.post(context, CALL_PHONE, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}

	/**
	 * 修改人员的呼叫次数
	 * 
	 * @param context
	 * @param userId
	 * @param type
	 * @param responHandler
	 * @return
	 */
	public static UserApi editCallCount(Context context, String userId,
			String type, SimpleHttpResponHandler<Object> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userId);
		// type is forwarded as a string with no checking here.
		params.put("type", type);
		api.post(context, EDIT_CALL_COUNT, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}

	/**
	 * 获取评论列表
	 * 
	 * @param context
	 * @param userID
	 * @param responHandler
	 * @return
	 */

	public static UserApi getEvaluationList(Context context, String userID,
			SimpleHttpResponHandler<EvaluateInfo> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userID", userID);
		// The reply is parsed as a single EvaluateInfo object, not as a list type.
		api.post(context, GET_EVALUATION_LIST, params, responHandler,
				new TypeReference<EvaluateInfo>() {
				});
		return api;
	}

	/**
	 * 获取融云的Token
	 * 
	 * @param context
	 * @param responHandler
	 * @return
	 */
	public static UserApi getRongCloudToken(Context context,
			SimpleHttpResponHandler<Object> responHandler) {
		UserApi api = new UserApi();
		// No fields are added, so the request carries none of its own; an empty map, not null, is
		// passed on.
		HashMap<String, String> params = new HashMap<String, String>();
		api.post(context, GET_RONGCLOUD_TOKEN, params, responHandler,
				new TypeReference<Object>() {
				});
		return api;
	}
	
	/**
	 * 获取经纪人相关信息
	 * 
	 * @param context
	 * @param attacheId
	 * @param responHandler
	 * @return
	 */

	public static UserApi getAttacheInfo(Context context, String attacheId,
			SimpleHttpResponHandler<AttachInfo> responHandler) {
		UserApi api = new UserApi();
		HashMap<String, String> params = new HashMap<String, String>();
		// The only call here keyed by attacheId instead of userID.
		params.put("attacheId", attacheId);
		api.post(context, GET_ATTACHE_INFO, params, responHandler,
				new TypeReference<AttachInfo>() {
				});
		return api;
	}
	
}

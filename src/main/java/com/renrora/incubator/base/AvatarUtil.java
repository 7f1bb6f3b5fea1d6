/*
 * Shows a user's avatar from a local copy, downloading that copy first when it is missing. State
 * lives in two static fields shared by every caller: fileUrl holds the last local path known to
 * exist, and mavatarPath holds the path that showAvatar reads. setAvatarPath fills them either at
 * once or from a background thread, which then posts showAvatar to the main looper.
 */
package com.renrora.incubator.base;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import com.obrorex.house.R;
import com.litesuits.android.log.Log;
import com.renrora.img.ImageLoaderManager;
import com.renrora.incubator.user.User;
import com.renrora.incubator.user.UserManager;
import com.renrora.incubator.utils.HttpDownloader;
import com.renrora.incubator.utils.UrlUtil;
import com.renrora.incubator.utils.ZwyContextKeeper;

import java.io.File;

public class AvatarUtil {

	private static String fileUrl;
	private static String mavatarPath;

	public static void setAvatarPath(final String avatarPath,
			final ImageView iconImageView) {

		if (!TextUtils.isEmpty(avatarPath)) {
			// Maps the remote avatar path to its expected local file; whether that file exists
			// decides between showing it now and downloading it.
			final String avatarUrl = UrlUtil.getFilePath(avatarPath);
			File avatarFile = new File(avatarUrl);
			if (avatarFile.exists()) {
				fileUrl = avatarUrl;
				Log.i("wei", "头像文件已存在avatarFile.exists::" + fileUrl);
				mavatarPath = fileUrl;
				showAvatar(iconImageView);
			} else {
				Log.i("wei", "头像文件不存在去下载 " + avatarPath);
				Thread downThread = new Thread() {
					public void run() {
						HttpDownloader downloader = new HttpDownloader();
						int result = downloader.downFile(avatarPath,
								ZwyContextKeeper.getSavePath(),
								UrlUtil.getFilename(avatarPath));
						// When downFile returns -1, fileUrl keeps whatever an earlier call left in
						// it, and that value is still copied into mavatarPath below.
						if (result != -1) {
							fileUrl = avatarUrl;
						}
						Log.i("wei", "头像文件不存在已下载downloader:fileUrl::"
								+ fileUrl);
						mavatarPath = fileUrl;
						// The ImageView may be touched only on the UI thread, so the display step
						// is posted to the main looper instead of being run on the download
						// thread.
						new Handler(Looper.getMainLooper()).post(new Runnable() {
							@Override
							public void run() {
								showAvatar(iconImageView);
							}
						});
					}

				};
				downThread.start();
			}
			// In the download branch this line runs before the thread finishes, so it may log an
			// earlier fileUrl.
			Log.i("wei", "文件拼接地址 fileUrl::" + fileUrl);
		} else {
			// An empty path clears mavatarPath, so showAvatar falls back to the current user's
			// thumbnail URL.
			mavatarPath = "";
			showAvatar(iconImageView);
			Log.i("wei", "头像地址为空 avatarPath::" + null);
		}
	}

	public static String getAvatarPath() {
		return mavatarPath;
	}

	public static String getAvatarTag() {
		return fileUrl;
	}

	public static void showAvatar(ImageView userIcon) {
		Log.i("wei", "展示头像地址mavatarPath:" + mavatarPath);
		String url;
		if (userIcon != null) {
			if (!TextUtils.isEmpty(mavatarPath)) {
				url = "file://" + mavatarPath;
			} else {
				User user = UserManager.getInstance().getUser();
				url = user.getThumb_portrait_url();
			}
			ImageLoaderManager.getInstance().displayImage(url, userIcon,
					R.drawable.default_avater, 180);
			Log.i("wei", "showAvatar--ImageLoaderManager:------" + url);
		} else {
			Log.i("wei", "showAvatar--userIcon:null: " + mavatarPath);
		}
	}

}

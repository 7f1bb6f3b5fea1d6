/*
 * Subclasses MediaPlayer to keep its own state int, which the start, stop and release overrides
 * update. play reuses one instance and starts playback once asynchronous preparation finishes. The
 * static helpers read a file's duration, or play a file on a fresh player on a new thread.
 */
package com.renrora.incubator.base;

import android.media.MediaPlayer;

import java.io.IOException;
import java.util.HashMap;

public class ZwyMediaPlayer  extends MediaPlayer {

	public  int state = 0;  //  1=playing; 2 = stopped; 0 = non - initialized;
	static HashMap<String, String> mSoundMap = new HashMap<String, String>();
	@Override
	public void start() throws IllegalStateException {
		super.start();
		state = 1;
	}
	
	@Override
	public void stop() throws IllegalStateException {
		super.stop();
		state = 2;
	}
	
	@Override
	public void release() {
		super.release();
		state = 2;
	}
	
	/**
	 * Acts only when state is 1. A player that was stopped but not released is left as it is.
	 */
	public static void ensuareClose(ZwyMediaPlayer aPlayer)
	{
		if(aPlayer!=null && aPlayer.state ==1)
		{
			aPlayer.stop();
			aPlayer.release();
		}
	}
	
	/**
	 * Prepares synchronously and returns the duration in milliseconds, or -1 when an IOException
	 * occurs.
	 */
	public static int getAudioDuration(String aFile)
	{
		int res = -1;
		ZwyMediaPlayer mp = new ZwyMediaPlayer();
		try {
			mp.setDataSource(aFile);
			mp.prepare();
			res =mp.getDuration();
			mp.release();
		} catch (IOException e) {
			e.printStackTrace();
		}	

		return res;
	}
	


	public void play(String aFile)
	{
		// A playing player must be stopped and reset before setDataSource can accept a new file.
		if (this.state == 1) {
			this.stop();
			this.reset();
		}
		try {
			this.setDataSource(aFile);
			this.setOnPreparedListener(new OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					start();
				}
			});
			this.prepareAsync();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Each call makes a new player, which the completion listener releases when playback ends.
	 */
	public static void playAudio(final String aFile) 
	{
		new Thread(){
			@Override
			public void run() {
				ZwyMediaPlayer mp = new ZwyMediaPlayer();
				try {
					mp.setDataSource(aFile);
					mp.prepare();
					mp.start();
				} catch (Exception e) {
					e.printStackTrace();
				}
				mp.setOnCompletionListener(new OnCompletionListener() {
					@Override
					public void onCompletion(MediaPlayer mp) {
						mp.release();
					}
				});
			}
		}.start();
	}
}

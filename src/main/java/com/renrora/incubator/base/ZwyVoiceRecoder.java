/*
 * Subclasses MediaRecorder to record the microphone to an AMR-NB file, and keeps a state int for
 * ensureRecStopped to check.
 */
package com.renrora.incubator.base;

import android.media.MediaRecorder;

import java.io.IOException;

public class ZwyVoiceRecoder  extends MediaRecorder {

	public int state = 0; // 1 = recording; 2 = stoped; 0 = non - initialized;
	
	public static void ensureRecStopped(ZwyVoiceRecoder aRec)
	{
		try {
			if(aRec!=null && aRec.state == 1)
			{
				// The finally block makes release run even if stop throws. The outer catch then
				// swallows that exception.
				try {
					aRec.stop();
				} finally {
					aRec.release();
				}
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * MediaRecorder needs this order of calls. Only an IOException returns false; other exceptions
	 * reach the caller.
	 */
	public boolean startRecord(String aFile) {

		boolean res = true;
		try {
			this.setAudioSource(AudioSource.MIC);
			this.setOutputFormat(OutputFormat.AMR_NB);
			this.setAudioEncoder(AudioEncoder.AMR_NB);
			this.setOutputFile(aFile);
			this.prepare();
			this.start();
			state = 1;
		} catch (IOException e) {
			e.printStackTrace();
			res = false;
		}
		return res;
	}
	
	@Override
	public void stop() throws IllegalStateException {
		super.stop();
		state = 2;
	}
	
	
}

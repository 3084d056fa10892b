/*
 * Android implementation of the game's dialog bridge. It forwards About, Help and toast requests
 * to MainActivity by message code, and billing to MainActivity.initSMS. Vibration and analytics
 * events go straight to the activity's services. exit() delegates to the billing SDK's exit
 * prompt.
 */
package com.fc.leilong;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.Gdx;
import com.fc.leilong.gameLogic.scene.DialogIntereface;
import com.umeng.analytics.MobclickAgent;

public class NoticeDilog implements DialogIntereface{
final int DIALOG_ABOUT = 0;
	
	final int DIALOG_HELP = 1;
	
	final int DIALOG_SEND = 2;
	
	final int DIALOG_MUSIC = 3;
	
	final int DIALOG_EXIT = 4;
	
	final int DIALOG_TOAST = 5;
	static String toastInfo;
	static String sendInfo;
	static int time = 0;

	
	@Override
	public boolean isMusicEnable() {
		return false;
	}

	@Override
	public void about() {
		Log.i("zx", "about");
		MainActivity.getDialog(DIALOG_ABOUT);
		
		
	}

	@Override
	public void help() {
		MainActivity.getDialog(DIALOG_HELP);
	}

	@Override
	public void exit() {
		System.out.println("ni ");
		GameInterface.exit(MainActivity.me, new GameInterface.GameExitCallback() {
			
			// Confirming exits the libGDX app and then ends the process.
			public void onConfirmExit() {
				Gdx.app.exit();
				System.exit(0);
			}
			
			public void onCancelExit() {
				System.err.println("quxiao~~");
			}
		});
	}

	@Override
	public void sendMessage(final int i) {
		// Builds a three-digit item code from index i, for example i=0 gives "001", i=8 gives
		// "009" and i=9 gives "010"; the code point passed is i itself.
		String s;
		
		if(i < 9)
		{
			s = "00";
		}
		else
			s = "0";
		MainActivity.initSMS("" + i, s + (i + 1));
	}

	@Override
	public void getToast(String s,int time) {
		// Stored in static fields because MainActivity.Toast() reads them when the message
		// arrives.
		toastInfo = s;
		NoticeDilog.time = time;
		MainActivity.getDialog(DIALOG_TOAST);
	}

	@Override
	public void vibrator(long[] pattern, int repeat) {
		MainActivity.me.getVibrator().vibrate(pattern,repeat);
	}

	@Override
	public void getEventCount(String s) {
		MobclickAgent.onEvent(MainActivity.me, s);
	}
}

/*
 * Android activity hosting the libGDX game. onCreate installs NoticeDilog as the game's dialog
 * bridge, starts GMain, and initialises MobclickAgent analytics and the GameInterface billing SDK.
 * The static me lets the static helpers reach the activity. Dialog requests go through
 * getDialog(int) to diloghandler, which opens the matching dialog or toast. initSMS starts a
 * billing request and reports its outcome back through GMessage.
 */
package com.fc.leilong;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.widget.Toast;

import cn.cmgame.billing.api.GameInterface;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.fc.leilong.core.util.GMessage;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends AndroidApplication {

    static MainActivity me;
    static Toast toast;
    private String appid_mm = "YOUR_APP_ID";
	private String appkey_mm = "YOUR_APP_KEY";
    /**
     * While this flag is false, every onResume reports a failure through GMessage.sendFail().
     */
    static boolean isClickBlack = true;
	@Override
	public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before initialize() starts the game, so GMain.dialog is set before any game
        // code runs.
        GMain.dialog = new NoticeDilog();
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        me = this;
        initialize(new GMain(), cfg);
        MobclickAgent.updateOnlineConfig(this);
        GameInterface.initializeApp(this);
    }
    /**
     * Empty, so the system back press does not finish the activity.
     */
    @Override
    public void onBackPressed() {}
	@Override
	protected void onStop() {
		super.onStop();
	}
	@Override	
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	protected void onPause() {
		MobclickAgent.onPause(this);
		super.onPause();
	}
	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		// Analytics resume is recorded before the failure check and before super.onResume().
		if(isClickBlack == false) {
			GMessage.sendFail();
		}
		super.onResume();
	}
	public static void getDialog(int type,String info) {
	}
	/********震动部分*********/
	public Vibrator getVibrator() {
		return (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
	}
	/**
	 * Maps message codes to UI: 0 and 3 show About, 1 calls help() then About, 2 asks to confirm
	 * sending, 4 calls exitDialog(), 5 shows a toast. Codes match NoticeDilog's DIALOG_ constants.
	 */
	static Handler diloghandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what == 0) {
				about();
			}
			if(msg.what == 1) {
				help();
				about();
			}
			if(msg.what == 2) {
				send();
			}
			if(msg.what == 3) {
				about();
			}
			if(msg.what == 4) {
				
				exitDialog();
			}
			if(msg.what == 5) {
				
				Toast();
			}
		}
	};
	public static void Toast(){//Toast显示提示信息
		// The previous toast is cancelled first so repeated requests replace it instead of
		// queuing; the text and duration come from NoticeDilog.getToast().
		if(toast != null){
			toast.cancel();
			toast = null;
		}
		toast = Toast.makeText(me, NoticeDilog.toastInfo, NoticeDilog.time);
		toast.show();
	}
	public static void exitDialog() {
	}
	protected static void send() {
		// Confirmation dialog: the positive button reports success through GMessage.sendSuccess()
		// and then dismisses. The negative button's listener does nothing.
		AlertDialog.Builder builder=new AlertDialog.Builder(me);
		builder.setMessage("确定发送？");
		builder.setTitle("发送框");
		builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				GMessage.sendSuccess();
				dialog.dismiss();
			}
		});		
		builder.setNegativeButton("返回", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		
		builder.create();
		builder.show();
	}
	protected static void help() {
	}
	public static void about() {
	
		AlertDialog.Builder builder=new AlertDialog.Builder(me);
		builder.setMessage("开发商:\n客服电话:\n客服邮箱：");
		builder.setTitle("关于");
		builder.setNegativeButton("返回", new android.content.DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		
		builder.create();
		builder.show();
	}
	/*********获得Dialog**********/
	public static void getDialog(int i) {
		// Any code without a case in handleMessage is ignored.
		diloghandler.sendMessage(diloghandler.obtainMessage(i));
		
	}
	public static final String[] payCode = { "160120192001", "160120192002", 
											 "160120192003", "160120192004", 
											 "160120192005", "160120192006", 
											 "160120192007", "160120192008", 
											 "160120192009", "160120192010", 
											 "160120192011", "160120192012", 
											 "160120192013", "160120192014", 
											 "160120192015"};
	/**参数为：计费点codePoint,游戏道具CP码cpParam*/
	public static void initSMS(final String codePoint, String cpParam) {
		// Result code 1 reports success, 2 and 3 report failure, and any other code reports
		// nothing. Each reported case first sets payIndex from codePoint.
		GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {
			/**
			 * Receives the billing result.
			 * @param resultCode: 计费返回码
			 */
			public void onResult(int resultCode, String billingIndex,
					Object obj) {
				if (resultCode == 2){
					GMessage.payIndex = Integer.parseInt(codePoint);
					GMessage.sendFail();
				}
				if(resultCode == 1) {
					GMessage.payIndex = Integer.parseInt(codePoint);
					GMessage.sendSuccess();
				}
				if(resultCode == 3) {
					GMessage.payIndex = Integer.parseInt(codePoint);
					GMessage.sendFail();
				}
			}
		};
		// payIndex is set before billing starts. codePoint must parse as an int, or parseInt
		// throws NumberFormatException.
		GMessage.payIndex = Integer.parseInt(codePoint);
		GameInterface.doBilling(me, true, true, cpParam, null, payCallback);
	}

}

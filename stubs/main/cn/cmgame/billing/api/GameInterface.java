package cn.cmgame.billing.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

/**
 * Stand-in for the carrier billing SDK: only the members the game calls. Billing always answers
 * unpaid (result 2) unless a test has set another result; exit asks with a confirm dialog.
 */
public class GameInterface {
    public static final int PAID = 1;
    public static final int UNPAID = 2;
    static int result = UNPAID;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    public interface GameExitCallback {
        void onConfirmExit();

        void onCancelExit();
    }

    /** For tests only: the result code doBilling answers. */
    public static void setResult(int resultCode) {
        result = resultCode;
    }

    public static void initializeApp(Activity activity) {
        Log.i("GameInterface", "initializeApp " + activity.getPackageName());
    }

    public static void doBilling(Context context, boolean useSms, boolean repeated, String billingIndex,
                                 String cpParam, IPayCallback callback) {
        Log.i("GameInterface", "doBilling " + billingIndex);
        callback.onResult(result, billingIndex, null);
    }

    public static void exit(Context context, final GameExitCallback callback) {
        new AlertDialog.Builder(context).setMessage("Exit the game?")
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onConfirmExit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        callback.onCancelExit();
                    }
                }).show();
    }
}

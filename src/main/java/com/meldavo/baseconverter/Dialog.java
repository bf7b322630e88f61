/*
 * Shows a simple modal alert with a title, a message and one "ok" button that only closes it.
 */
package com.meldavo.baseconverter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class Dialog {
    AlertDialog.Builder dialogBox;

    public void AlertBox(Context context, String title, String message){
        dialogBox = new AlertDialog.Builder(context);
        dialogBox.setTitle(title);
        dialogBox.setMessage(message);
        // Not cancelable, so back or an outside tap cannot dismiss it; the "ok" button is the only
        // way out.
        dialogBox.setCancelable(false);
        dialogBox.setPositiveButton("ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBox.show();
    }
}

/*
 * Shows an incoming message as a dialog. onCreate reads the MsgInfo passed as the msginfo extra,
 * vibrates for one second and shows its note in a MsgDialog. DialogClick then either opens the
 * record's detail screen or closes the activity.
 */
package com.dallebex.pro;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.Window;

import com.dallebex.model.MsgInfo;
import com.dallebex.view.MsgDialog;

public class MsgActivity extends Activity implements MsgDialog.DialogClickListener {
    private MsgInfo msgInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The msginfo extra must be present, since the note, type and record id are all read from
        // this object afterwards.
        msgInfo = (MsgInfo) getIntent().getSerializableExtra("msginfo");
        MsgDialog msgDialog = new MsgDialog(this, msgInfo.note, this);
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);
        msgDialog.show(Gravity.CENTER, 0.8f);

    }

    /**
     * Button code 2 opens the screen matching assistance_type 1, 2 or 3, with record_id attached,
     * and code 3 finishes the activity. Other types or codes do nothing, and the activity stays
     * open after a detail screen starts.
     */
    @Override
    public boolean DialogClick(int arg) {
        if (arg == 2) {
            if (msgInfo.assistance_type == 1) {
                Intent intent = new Intent(this, CxDetailActivity.class);
                intent.putExtra("record_id", msgInfo.record_id);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (msgInfo.assistance_type == 2) {
                Intent intent = new Intent(this, VideoActivity.class);
                intent.putExtra("record_id", msgInfo.record_id);
                startActivity(intent);
            } else if (msgInfo.assistance_type == 3) {
                Intent intent = new Intent(this, PhotoDetailActivity.class);
                intent.putExtra("record_id", msgInfo.record_id);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } else if (arg == 3) {
            finish();
        }
        return false;
    }


}

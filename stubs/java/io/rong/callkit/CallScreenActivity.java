// Stand-in for the video-call kit's call screen (answers io.rong.intent.action.voip.SINGLEVIDEO):
// shows the call in progress with its record id and a hang-up button that finishes.
package io.rong.callkit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rong.calllib.RongCallClient;
import io.rong.calllib.RongCallSession;

public class CallScreenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RongCallSession session = getIntent().getParcelableExtra("callSession");
        if (session != null) {
            session.setActiveTime(System.currentTimeMillis());
            RongCallClient.getInstance().setCallSession(session);
        }
        // Shows only text and a button; unlike the Rong call kit, no video appears and hanging up
        // just closes this screen.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText("视频通话中，记录号：" + getIntent().getIntExtra("record_id", -1));
        Button hangUp = new Button(this);
        hangUp.setText("挂断");
        hangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        root.addView(text);
        root.addView(hangUp);
        setContentView(root);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongCallClient.getInstance().setCallSession(null);
    }
}

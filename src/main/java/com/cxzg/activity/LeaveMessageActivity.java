/*
 * Reads the five form fields when send is clicked and posts them through DataRequestTask on a new
 * thread. It then shows the service's answer as a toast. DataRequestTask does its network work in
 * its constructor and calls back on that same background thread, so both callbacks move to the UI
 * thread before touching views. Success closes the screen, while a failure leaves the form open
 * with its input intact.
 */
package com.cxzg.activity;

import org.json.JSONObject;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import unnamed.ApiRequest;
import unnamed.AppData;
import unnamed.DataRequestListener;
import unnamed.DataRequestTask;
import unnamed.MessageForm;

// 留言: sends the form and shows the service's answer
public class LeaveMessageActivity extends Activity implements DataRequestListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leave_message);
        findViewById(R.id.send).setOnClickListener(v -> {
            MessageForm form = new MessageForm(text(R.id.username), text(R.id.industry), text(R.id.mobile),
                    text(R.id.email), text(R.id.content));
            ApiRequest request = ApiRequest.buildLeaveMessage(form);
            // Constructing the task runs the whole request, so it has to happen off the main
            // thread; the activity itself receives the answer.
            new Thread(() -> new DataRequestTask(request, this)).start();
        });
    }

    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString();
    }

    @Override
    public void onRequestDone(ApiRequest request, JSONObject result) {
        runOnUiThread(() -> {
            AppData.showToast(this, result.optString("msg"));
            finish();
        });
    }

    @Override
    public void onRequestFailed(ApiRequest request, int error, String message) {
        // Only a refusal carries the service's msg; connection, HTTP and parse failures pass null
        // and get the generic network text.
        runOnUiThread(() -> AppData.showToast(this, message != null ? message : "网络连接故障！"));
    }
}

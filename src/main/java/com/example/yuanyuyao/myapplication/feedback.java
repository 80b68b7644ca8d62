/*
 * Collects a feedback message and hands it, as plain text with a fixed subject, to whatever app
 * the user picks from a system chooser. Empty input stops at a toast and the screen stays open;
 * otherwise the screen finishes right after starting the chooser.
 */
package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Takes a message from the user and hands it to a mail or messaging app of the user's choice.
 */
public class feedback extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_layout);

        final EditText message = (EditText) findViewById(R.id.feedbackText);
        Button send = (Button) findViewById(R.id.feedbackSend);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a message of only spaces count as empty, so it is refused like a
                // blank field.
                String text = message.getText().toString().trim();
                if (text.equals("")) {
                    Toast.makeText(getApplicationContext(), "请先写下反馈内容", Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "参公练习题意见反馈");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Finishing right after launching the chooser closes this screen whether or not
                // the message is actually sent.
                startActivity(Intent.createChooser(intent, "发送反馈"));
                finish();
            }
        });
    }
}

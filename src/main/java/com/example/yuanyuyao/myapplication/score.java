package com.example.yuanyuyao.myapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

/**
 * Shows the summary ("samplereport") and the report ("report") that an exam screen hands over.
 * Writedoucoment adds "Iswrite" 1 and "id", the number of the topic that was checked.
 */
public class score extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.score_layout);

        Intent intent = getIntent();
        String report = intent.getStringExtra("report");
        if (intent.getIntExtra("Iswrite", 0) == 1) {
            report = "公文撰写第" + intent.getIntExtra("id", 0) + "题 格式检查：\r\n\r\n" + report;
        }
        ((TextView) findViewById(R.id.scoreSummary)).setText(intent.getStringExtra("samplereport"));
        ((TextView) findViewById(R.id.scoreReport)).setText(report);

        Button back = (Button) findViewById(R.id.scoreBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}

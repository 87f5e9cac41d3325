/*
 * Shows the launch layout, starts the main activity, then finishes itself, so navigating back from
 * the main activity does not return here.
 */
package com.wy.kuaikantoutiao.launch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.wy.kuaikantoutiao.MainActivity;
import com.wy.kuaikantoutiao.R;

public class LaunchActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

        finish();
    }
}

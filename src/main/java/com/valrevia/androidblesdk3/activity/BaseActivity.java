/*
 * Base activity that applies the plugin's AppTheme before normal creation.
 */
package com.valrevia.androidblesdk3.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.torvaren.uniapp.ble.plugin.R;

public class BaseActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so it applies when the window is created.
		setTheme(R.style.AppTheme);
		super.onCreate(savedInstanceState);
	}
}

package it.cosmo.game.stickman.exception;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Shows the message and stack trace that MyIOException hands over; Back closes it.
 */
public class BugReportActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TextView report = new TextView(this);
		// The key must match the one the sender uses; ResultsTest reads the same key back from the
		// started intent.
		report.setText(getIntent().getStringExtra("fbreader.stacktrace"));

		ScrollView scroll = new ScrollView(this);
		scroll.addView(report);
		setContentView(scroll);
	}
}

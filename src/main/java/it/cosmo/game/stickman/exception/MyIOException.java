package it.cosmo.game.stickman.exception;

import android.content.Context;
import android.content.Intent;

import com.caldario.hill.moto.race.game.DrivingStoryGameActivity;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * This class will push up the error exception when we occurred an
 * error while we processing IO operation.
 *
 */
public class MyIOException extends IOException {

	private final String mErrMsg;

	/**
	 * constructor
	 *
	 * @param errMsg the error message occured.
	 */
	public MyIOException(final String errMsg) {
		mErrMsg = errMsg;
	}

	/**
	 * show up the error message and stacktrace to user.
	 *
	 */
	public void showException() {

		// Uses the static context set in the activity's onCreate, so this must not run before
		// that.
		final Context context = DrivingStoryGameActivity.mContext;

		final StringWriter sw = new StringWriter();
		// The stack trace is that of this exception, created at the report site, not the original
		// cause; only the message carries the original error.
		printStackTrace(new PrintWriter(sw));
		System.err.println(sw);
		final Intent intent = new Intent(context, BugReportActivity.class);

		intent.putExtra("fbreader.stacktrace", mErrMsg + "\n" + sw.toString());
		// Opens the report screen with the message and trace under the extra key
		// fbreader.stacktrace.
		context.startActivity(intent);
	}
}

/*
 * Runs the game as a fullscreen, landscape-locked activity that hosts the cocos2d GL surface, a
 * top-centred AdMob banner and an interstitial ad. The game's shared state sits in public fields,
 * reached through the static g_Activity, app and mContext references. The best score is kept as
 * decimal text in a private file, and the current level is mapped to a leaderboard ID. Back, Home
 * and Menu keys open a quit dialog.
 */
package com.caldario.hill.moto.race.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import it.cosmo.game.stickman.exception.MyIOException;
import it.cosmo.game.stickman.manager.SoundManager;
import it.cosmo.game.stickman.scenes.LogoScene;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;

public class DrivingStoryGameActivity extends Activity {
	// Leaderboards
	private static final String kEasyLeaderboardID = "com.exampledev.StickMan.easy";
	private static final String kMediumLeaderboardID = "com.exampledev.StickMan.medium";
	private static final String kHardLeaderboardID = "com.exampledev.StickMan.hard";
	public String currentLeaderBoard;

	// pubblicità

	public static Context mContext;
	private static final String ADMOB_PUBLISH_ID = "YOUR_BANNER_AD_UNIT_ID";
	private static final String ADMOB_PUBLISH_ID_inis = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	private InterstitialAd interstitial;
	private AdView adView;

	/**
	 * Gate for the interstitial: it is 0 from onCreate, and onPause and onDestroy set it to 1;
	 * onResume leaves it at 1, so an ad that finishes loading after any pause is not shown.
	 */
	public static int m_Val_Ad = 0;

	private CCGLSurfaceView mGLSurfaceView;

	public static DrivingStoryGameActivity g_Activity;
	public CGPoint touchLocation;

	public int location;
	public int location_level;
	public int player_pos;
	public int ball_pos;
	public int level;
	public int easy_medium_hard;
	public int ball_times;

	public boolean soundplay;
	public boolean playersound;
	public boolean carmeraPlay;
	public boolean controlShow;

	/**
	 * Best score, read by loadScore and written by saveScore as plain decimal text.
	 */
	public int m_real_score;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must be set before any score file error, because MyIOException.showException starts the
		// bug report screen with this context.
		mContext = this;

		// global activity
		app=this;

		// Make to run your application only in landscape mode
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		ccMacros.CCLOG("StickMan Game", "OnCreate");

		// Activazione pubblicità
		m_Val_Ad = 0;
		try {
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(ADMOB_PUBLISH_ID_inis);
			AdListener listener_inis = new AdListener() {
				public void onAdLoaded() {
					// Shows the ad only if it is really loaded and the activity has not been
					// paused or destroyed since creation.
					if (interstitial.isLoaded() && m_Val_Ad == 0) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {
				}
			};
			interstitial.setAdListener(listener_inis);
		} catch (Exception e) {
		}

		g_Activity = this;
		mGLSurfaceView = new CCGLSurfaceView(this);

		setContentView(mGLSurfaceView);

		// onCreate already runs on the UI thread, so this runnable runs at once; the banner is
		// added over the GL view, so it floats above the game at the top centre.
		runOnUiThread(new Runnable() {
			public void run() {
				adView = new AdView(g_Activity);
				adView.setAdUnitId(ADMOB_PUBLISH_ID);
				adView.setAdSize(AdSize.BANNER);

				FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
						Gravity.TOP | Gravity.CENTER_HORIZONTAL);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
				CCDirector.sharedDirector().getActivity()
						.addContentView(adView, layoutParams2);
				adView.setVisibility(View.VISIBLE);
			}
		});
		// Starts the interstitial request; its listener shows the ad once it loads.
		showADS();

		// Display the scene
		CCDirector.sharedDirector().attachInView(mGLSurfaceView);
		CCDirector.sharedDirector().setDisplayFPS(false);
		// Uses float division, about 0.0333 s per frame, which asks the director for 30 frames per
		// second.
		CCDirector.sharedDirector().setAnimationInterval(1 / 30.0f);
		CCTexture2D.setDefaultAlphaPixelFormat(Bitmap.Config.ARGB_8888);

		soundplay = true;
		playersound = false;
		controlShow = true;
		player_pos = 1;
		level = 1;
		
		m_first_bonus=0;
		m_second_bonus=0;
		m_third_bonus=0;

		// Run your first scene
		CCDirector.sharedDirector().runWithScene(LogoScene.scene());
	}

	/**
	 * Reads at most 6 characters, so scores above 999999 are cut off on reading. A missing file is
	 * created and seeded with 0; any error goes to the bug report screen, and leaves m_real_score
	 * as it was, or at 0 when the text is not a number.
	 */
	public void loadScore(final String pFilePath) {
		try {
            final String dirPath = getFilesDir().getAbsolutePath();
            final File file = new File(dirPath, pFilePath);
           
            ccMacros.CCLOG("file reading","reading scores from " + file.getAbsolutePath());
            if (!file.exists()) {
                // The new file is empty; saveScore then writes "0" into it, so the next load
                // parses 0.
                file.createNewFile();
                // create score
                    m_real_score = 0;
                saveScore(pFilePath);
            } else {
                final FileInputStream fIn = openFileInput(pFilePath);
                final InputStreamReader isr = new InputStreamReader(fIn);
                // Unread slots stay '\0'; trim strips them, so a file holding "1234" gives
                // "1234\0\0", then "1234", then 1234.
                final char[] buf = new char[6];
                isr.read(buf);
               
                m_real_score = 0;
            	String str = new String(buf).trim();
            	if (str == null || str.equals(""))
            		str="0"; 
            	m_real_score = Integer.parseInt(str);
                isr.close();
                fIn.close();
                ccMacros.CCLOG("file reading result", ""+m_real_score);
            }
        } catch (final Exception ex) {
            (new MyIOException(ex.getMessage())).showException();
        }
	}

	/**
	 * Holds the last score passed to submitScore.
	 */
	public int submit_val;

	public void submitScore(final int pScore) {
		submit_val = pScore;
		// The leaderboard is picked from level at submit time, not from the score.
		abrirLDB();
	}

	public void saveScore(final String pFilePath) {
		  try {
	            ccMacros.CCLOG("file writing", "writing scores to " + pFilePath);

	            // openFileOutput without append mode replaces the whole file, so only the current
	            // m_real_score remains.
	            final FileOutputStream fOut = openFileOutput(pFilePath, Context.MODE_WORLD_READABLE);
	            final OutputStreamWriter osw = new OutputStreamWriter(fOut);
	            osw.write("" + m_real_score);
	          
	            osw.flush();
	            osw.close();
	            fOut.close();
	        } catch (final Exception e) {
	            (new MyIOException(e.getMessage())).showException();
	        }
	}

	public void abrirLDB() {

		// Level 1, 2 and 3 map to easy, medium and hard; any other level leaves currentLeaderBoard
		// as it was.
		if (level == 1) {
			currentLeaderBoard = kEasyLeaderboardID;
		}
		if (level == 2) {
			currentLeaderBoard = kMediumLeaderboardID;
		}
		if (level == 3) {
			currentLeaderBoard = kHardLeaderboardID;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Blocks any interstitial that loads after the activity is gone.
		m_Val_Ad = 1;
		// The director ends before the sound manager is released.
		CCDirector.sharedDirector().end();
		mGLSurfaceView.destroyDrawingCache();
		SoundManager.releaseSoundResourceManager();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops a loading interstitial from popping up while the game is in the background.
		m_Val_Ad = 1;
		// Sound is paused before the director, and on resume the director restarts before sound.
		SoundManager.sharedSoundResourceManager()._soundEngine.pauseSound();
		CCDirector.sharedDirector().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().onResume();
		SoundManager.sharedSoundResourceManager()._soundEngine.resumeSound();
	}

	public void showBanner() {
		g_Activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// adView is only set once the banner runnable in onCreate has run, so the check
				// skips calls made before that.
				if (g_Activity.adView != null) {
					g_Activity.adView.setVisibility(adView.VISIBLE);
				}

			}
		});
	}

	public void hideBanner() {
		g_Activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (g_Activity.adView != null) {
					// GONE also removes the banner from layout, unlike INVISIBLE.
					g_Activity.adView.setVisibility(adView.GONE);
				}

			}
		});
	}

	public void showADS() {
		runOnUiThread(new Runnable() {
			public void run() {
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitial.loadAd(adRequest);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {

		// Back returns false after opening the dialog. Home and Menu open the dialog and then fall
		// through to the return below.
		case KeyEvent.KEYCODE_BACK:
			// ‘返回键’按下去弹出系统推荐的退出对话框
			exitGameDialog();
			return false;

		case KeyEvent.KEYCODE_HOME:
		case KeyEvent.KEYCODE_MENU:
			exitGameDialog();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}

	public void exitGameDialog() {
		runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(DrivingStoryGameActivity.this)
						.setIcon(R.drawable.icon)
						.setTitle(getString(R.string.app_name))
						.setMessage("Are you sure you want to quit ?")
						.setNegativeButton("No",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {

									}
								})
						.setPositiveButton("Yes",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int whichButton) {
										// Yes ends the director, finishes the activity and then
										// terminates the process. No only closes the dialog.
										CCDirector.sharedDirector().end();
										finish();
										System.exit(0);
									}
								});
				builder.create().show();
			}
		});
	}

	public int score;
	public int targetScore;
	public int m_first_time;
	public int m_second_time;
	public int m_third_time;
	public int m_first_bonus;
	public int m_second_bonus;
	public int m_third_bonus;
	public int turn_level;
	
	public static DrivingStoryGameActivity app;
}

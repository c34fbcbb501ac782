/*
 * Hosts one foreground fragment at a time in R.id.foreground over a PhaseBeamWrapperView
 * background, switching between the home, play and gbjj fragments from menu items and home
 * buttons. It also shows a dialog for notification extras and opens leaderboard and achievement
 * screens. It forwards background colour changes from the play fragment and asks before leaving a
 * visible game on back. Home is the base fragment with no back stack entry, while play and gbjj
 * replacements are pushed onto the back stack.
 */
package com.dorvovex.pro.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.dorvovex.phasebeam.PhaseBeamWrapperView;
import com.dorvovex.pro.Analytics;

import in.co.kbcgame.kodeeswaran.R;

/**
 * Main activity which hosts the home, play and gbjj fragments over an animated background.
 */
public class PlayActivity extends  com.google.b.a.a.a_2 implements BackgroundListener,
        OnGbjjInteractionListener, OnMenuButtonListener {

    private PhaseBeamWrapperView backgroundView;
    private Handler handler;
    /**
     * Each tag is used both as the fragment tag for lookups and as the back stack entry name.
     */
    private String playTag = "play";
    private String gbjjTag = "gbjj";

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN) @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        this.handler = new Handler();
        backgroundView = (PhaseBeamWrapperView)findViewById(R.id.backgroundView);

        // The launch intent is checked here, and later intents delivered to onNewIntent go through
        // the same check.
        handleNotificationIntent(getIntent());
        showHomeFragment(this);
        b.b.a.a_2.a();
        Analytics.sendScreenView(this, "Play");
    }

    /**
     * Returns true only when the fromNotification flag is set and both title and message extras
     * are present, which is when the non-cancelable dialog is shown; a flagged intent lacking
     * either text is still reported to analytics but shows nothing.
     */
    private boolean handleNotificationIntent(Intent intent){
        boolean result = false;
        if(intent != null && intent.getBooleanExtra(getString(R.string.fromNotification), false)){
            Analytics.sendNotification(this);
            String title = intent.getStringExtra(getString(R.string.notificationTitle));
            String message = intent.getStringExtra(getString(R.string.notificationMessage));
            if(title != null && message != null){
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(title);
                builder.setMessage(message);
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DismissDialogListener(this));
                builder.show();
                result = true;
            }
        }
        return result;
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotificationIntent(intent);
    }

    /**
     * Show the play fragment as the foreground and add to backstack
     *
     * @param activity
     * @param addToBackStack true to create a new instance, even if another instance is present
     */
    private void showPlayFragment(PlayActivity activity, boolean addToBackStack) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment foreground = manager.findFragmentByTag(playTag);
        // A new PlayFragment is created whenever none is tagged or addToBackStack is true; both
        // callers pass true, so each play starts from a fresh fragment whose onStart begins a new
        // game.
        foreground = foreground == null || addToBackStack ? PlayFragment.newInstance() : foreground;
        transaction.addToBackStack(playTag);
        transaction.replace(R.id.foreground, foreground, playTag);
        // commitAllowingStateLoss does not throw if the activity state has already been saved, at
        // the cost of the change being lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }



    /**
     * Show the Gbjj foreground and add to backstack
     *
     * @param activity
     * @param addToBackStack true to create a new instance, even if another instance is present
     */
    private void showGbjjFragment(PlayActivity activity, boolean addToBackStack) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment foreground = manager.findFragmentByTag(gbjjTag);
        foreground = foreground == null || addToBackStack ? GbjjListFragment.newInstance() : foreground;
        transaction.addToBackStack(gbjjTag);
        transaction.replace(R.id.foreground, foreground, gbjjTag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Show the Home foreground, reusing an existing instance if present
     *
     * @param activity
     */
    private void showHomeFragment(PlayActivity activity) {
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment foreground = manager.findFragmentByTag("homefragment");
        // Home reuses a tagged instance and is not added to the back stack, so it stays underneath
        // the play and gbjj entries and onBackPressed finishes once the stack is empty.
        foreground = foreground == null ? HomeFragment.newInstance() : foreground;
        transaction.replace(R.id.foreground, foreground, "homefragment");
        transaction.commitAllowingStateLoss();
        handler.postDelayed(new ResetColorTask(this), 1000);
    }


    /*
     * (non-Javadoc)
     *
     * @see BackgroundListener#setAnimatedBackground(int)
     */
    @Override public void setAnimatedBackground(int color) {
        backgroundView.setAnimatedBackground(color);
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.default_menu, menu);
        return true;
    }

    /**
     * Restart always builds a new play fragment. Settings and unmatched items fall through to the
     * superclass result, and exit ends the process with System.exit.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.highscores) {
            openLeaderboard(LeaderboardType.RICHEST);
        } else if (item.getItemId() == R.id.achievements) {
            openLeaderboard(LeaderboardType.ACHIEVEMENTS);
        } else if (item.getItemId() == R.id.timescores) {
            openLeaderboard(LeaderboardType.FASTEST);
        } else if (item.getItemId() == R.id.restart) {
            showPlayFragment(this, true);
            // 0 shows the default background of a new game, so restarting also resets it.
            setAnimatedBackground(0);
        } else {
            if (item.getItemId() == R.id.settings) {
                openSettings(this);
            } else if (item.getItemId() == R.id.exit) {
                System.exit(0);
                return true;
            }
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void openSettings(PlayActivity activity) {
        startActivity(new Intent(this, SettingsActivity.class));
    }

    /**
     * When g().isConnected() is true, each type launches its screen for a result with its own
     * request code: 1 for richest, 2 for achievements and 3 for fastest; otherwise h() is called.
     */
    private void openLeaderboard(LeaderboardType which) {
        if (g().isConnected()) {
            if (which == LeaderboardType.RICHEST) {
                startActivityForResult(com.google.android.gms.games.c.i.a(g(),
                        getString(R.string.leaderboard_cumulative_earnings)), 1);
            } else if (which == LeaderboardType.ACHIEVEMENTS) {
                startActivityForResult(com.google.android.gms.games.c.g.a(g()), 2);
            } else if (which == LeaderboardType.FASTEST) {
                startActivityForResult(com.google.android.gms.games.c.i.a(g(),
                        getString(R.string.leaderboard_fastest_1_crore_winner)), 3);
            }
        } else {
            h();
        }
    }

    @Override public void finish() {
        super.finish();
    }

    @Override public void onPlayStart() {
    }

    @Override public void onPlayStop() {
    }

    /**
     * Buttons are matched by view id; an id not listed here does nothing.
     */
    @Override public void onMenuButtonClicked(Button widget, HomeFragment fragment) {
        if (widget.getId() == R.id.playButton) {
            showPlayFragment(this, true);
        } else if (widget.getId() == R.id.richestButton) {
            openLeaderboard(LeaderboardType.RICHEST);
        } else if (widget.getId() == R.id.fastestButton) {
            openLeaderboard(LeaderboardType.FASTEST);
        } else if (widget.getId() == R.id.achievementsButton) {
            openLeaderboard(LeaderboardType.ACHIEVEMENTS);
        } else if (widget.getId() == R.id.settingsButton) {
            openSettings(this);
        } else if (widget.getId() == R.id.gbjjButton) {
            showGbjjFragment(this, true);
        }
    }




    /**
     * Only a visible play fragment gets the confirm dialog, whose positive button is handled by
     * PopBackStackListener; elsewhere back pops one entry, or finishes when the stack is empty,
     * such as when home is the only fragment.
     */
    @Override public void onBackPressed() {
        // prompt before exiting
        Fragment foreground = getFragmentManager().findFragmentByTag(playTag);
        if (foreground != null && foreground.isVisible()) {
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.setCancelable(false);
            dialog.setTitle("Confirm");
            dialog.setMessage("Are you sure you want to quit the game ?");
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel",
                    new CancelDialogListener(this));
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Quit game",
                    new PopBackStackListener(this));
            dialog.show();
        } else {
            if (getFragmentManager().getBackStackEntryCount() == 0) {
                finish();
            } else {
                getFragmentManager().popBackStack();
            }
        }
    }


}

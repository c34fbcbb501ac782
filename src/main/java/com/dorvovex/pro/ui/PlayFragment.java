/*
 * Runs one game screen. onCreateView finds the widgets and creates the handler, and onStart starts
 * a game once. startGame wires questions from the database, a GameController, sound, lifelines, a
 * StepContext presenter, a GameEventAdapter and the clock. Package-private fields such as
 * soundPlayer, database, the text views, handler and clockTask are shared with ClockRunnable,
 * GameEventAdapter and AnswerRunnable. The host activity must implement BackgroundListener; pause,
 * resume and destroy silence or restore sound and clear handler callbacks.
 */
package com.dorvovex.pro.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Fragment;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvovex.pro.Analytics;
import com.dorvovex.pro.ComponentRegistrar;
import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.audio.SoundPlayer;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.components.GameMode;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.components.QuestionDeck;
import com.dorvovex.pro.database.QuestionCardDao;
import com.dorvovex.pro.ui.flow.StepContext;

import in.co.kbcgame.kodeeswaran.R;

import java.sql.SQLException;
import java.util.List;

/**
 * A {@link android.app.Fragment} subclass where the game is displayed.
 */
public class PlayFragment extends Fragment {
    private QuestionDetailFragment callback;

    public QuestionDetailFragment getCallback() {
        return callback;
    }

    public void setCallback(QuestionDetailFragment callback) {
        this.callback = callback;
    }

    SoundPlayer soundPlayer;
    private BackgroundListener listener;
    private GameController game = null;
    private LifelineController lifelinePanel;
    private boolean ready = false;
    private String logTag = PlayFragment.class.getSimpleName();
    QuestionCardDao database;
    TextView timerView, moneyView, scoreView;
    /**
     * Created in onCreateView and shared with StepContext and the clock task, so startGame needs
     * the view to exist first.
     */
    Handler handler;
    /**
     * The self-reposting clock, kept so that a restart or the end of a round can remove it from
     * the handler.
     */
    Runnable clockTask;
    private InterstitialAdManager adManager;
    private Button restartButton;

    /**
     * Use this factory method to create a new instance of this fragment using the provided
     * parameters.
     *
     * @return A new instance of fragment PlayFragment.
     */
    public static PlayFragment newInstance() {
        PlayFragment fragment = new PlayFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_play, container, false);
        ViewGroup root = (ViewGroup)view.findViewById(R.id.mainContainer);

        // enableTransitionType exists only from Jelly Bean, hence the version check; the root must
        // have a LayoutTransition set in its layout, since getLayoutTransition is used unchecked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LayoutTransition transition = root.getLayoutTransition();
            transition.enableTransitionType(LayoutTransition.CHANGING);
            transition.enableTransitionType(LayoutTransition.APPEARING);
        }
        timerView = (TextView) view.findViewById(R.id.timerView);
        moneyView = (TextView) view.findViewById(R.id.moneyTrackerView);
        scoreView = (TextView) view.findViewById(R.id.scoreView);
        restartButton = (Button)view.findViewById(R.id.restartButton);
        restartButton.setOnClickListener(new RestartClickListener(this));
        handler = new Handler();
        setHasOptionsMenu(true);
        return view;
    }

    @Override public void onStart() {
        super.onStart();
        // A game starts only when none exists, so returning from the background keeps the current
        // one; a failed startGame returns null, so the next onStart tries again.
        if (game == null) {
            game = startGame();
        }
    }

    /**
     * Also used by the restart button, so every step resets earlier state: sound, clock callback
     * and visible widgets. Returns null, after saying so, when the questions can't be read.
     */
    final GameController startGame() {
        Analytics.sendNewGame(getActivity());
        // onDestroy closes whichever DAO is current at that time.
        database = new QuestionCardDao(getActivity());
        List<QuestionAnswerCard> cards = null;
        try {
            cards = database.drawQuestions();
        } catch (SQLException e) {
            e.printStackTrace();
            // with no questions there is no game to start
            Toast.makeText(getActivity(), "Error in loading questions", Toast.LENGTH_LONG).show();
            return null;
        }
        Log.d("question",cards.toString());
        // The ad manager is told of a game end each time a new game starts while the fragment is
        // attached.
        if (getActivity() != null) {
            notifyGameEnd(getActivity());
        }
        GameController game = new GameController(GameMode.NORMAL, new QuestionDeck(cards));
        // init sound
        if (soundPlayer != null) {
            soundPlayer.stopAll();
        }
        soundPlayer = new SoundPlayer(getActivity());
        // respect the sound preference
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(
                getString(R.string.key_sound), true)) {
            // nothing
        } else {
            // With sound off, the background cue still plays at volume 0, so onResume can later
            // raise the volume.
            soundPlayer.setVolume(0);
        }
        soundPlayer.play(SoundCue.BACKGROUND);
        new ComponentRegistrar().registerComponents(game);
        lifelinePanel = new LifelineController(game, getView());
        StepContext presenter = new StepContext(game, soundPlayer, lifelinePanel, getActivity(), this,
                handler);
        GameEventAdapter listener = new GameEventAdapter(this, presenter);
        // Without this removal, a restart would leave the old clock reposting alongside the new
        // one, with both loops updating timerView.
        if (clockTask != null) {
            handler.removeCallbacks(clockTask);
        }
        clockTask = new ClockRunnable(this, game);
        // Running it once directly sets the timer text now and starts the one-second reposting
        // loop.
        clockTask.run();
        // The listener is set before finish is called, so the adapter is in place for any events
        // that call raises.
        game.setListener(listener);
        game.finish();
        // A new game starts with the score and restart button hidden, without a fade.
        hideScore(false);
        hideRestartButton(false);
        return game;
    }

    private void notifyGameEnd(Activity activity) {
        if (adManager != null) {
            adManager.onEvent(AdEvent.GAME_END);
        }
    }

    public void dismissGame() {
        if (adManager != null) {
            adManager.showIfDue();
        }
    }

    final void answerQuestion(QuestionAnswerCard card, QuestionCardDao database) {
        AnswerRunnable answerRunnable = new AnswerRunnable(this, card, database);
        new Thread(answerRunnable).run();
    }



    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Rethrows with a message naming the activity when that activity lacks BackgroundListener.
        try {
            listener = (BackgroundListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement BackgroundListener");
        }
        adManager = new InterstitialAdManager(activity);
    }

    @Override public void onDetach() {
        super.onDetach();
        listener = null;
    }

    /**
     * Does nothing while detached, since onDetach clears listener.
     */
    public void notifyBackground(int color) {
        if (listener != null) {
            listener.setAnimatedBackground(color);
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (soundPlayer != null) {
            soundPlayer.pauseAll();
        }
    }

    @Override public void onResume() {
        super.onResume();
        // The sound preference defaults to on; when on, the volume is restored to 1 and paused
        // sounds are resumed, and when off only the volume is set to 0.
        if (PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(
                getString(R.string.key_sound), true)) {
            if (soundPlayer != null) {
                soundPlayer.setVolume(1);
                soundPlayer.resumeAll();
            }

        } else {
            if (soundPlayer != null) {
                soundPlayer.setVolume(0);
            }

        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        if (database != null) {
            database.close();
        }
        if(handler != null) {
            // A null token removes every pending callback and message on this shared handler,
            // including the clock and anything StepContext posted to it.
            handler.removeCallbacksAndMessages(null);
        }
        if(game != null) {
            game.timeOut();
            game = null;
        }
        if(soundPlayer != null) {
            soundPlayer.stopAll();
        }
    }

    public void showEarnings() {
        // Needs an attached activity; shows the stored total, with its prefix, as both the
        // activity title and a short toast.
        String moneyText = getString(R.string.earnings_prefix) + ScoreStore.loadScore(getActivity());
        getActivity().setTitle(moneyText);
        Toast.makeText(getActivity(), moneyText, Toast.LENGTH_SHORT).show();
    }

    public void showScore(boolean animate) {
        if(animate) {
            scoreView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
        }
        scoreView.setVisibility(View.VISIBLE);
    }

    public void hideScore(boolean animate) {
        if(animate) {
            scoreView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
        }
        scoreView.setVisibility(View.GONE);
    }

    public void showRestartButton(boolean animate) {
        if(animate) {
            restartButton.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_in));
        }
        restartButton.setVisibility(View.VISIBLE);
    }

    public void hideRestartButton(boolean animate) {
        if(animate) {
            restartButton.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.abc_fade_out));
        }
        restartButton.setVisibility(View.GONE);
    }
}

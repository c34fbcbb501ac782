/*
 * Shows a pull-to-refresh list of past questions fetched from a server, and opens one in a detail
 * screen when it is tapped. fetchCards queues a FetchRequest. Its GbjjResponseListener or
 * GbjjErrorListener later updates the shared cards list, the loading flag and the swipe spinner
 * held here. The first fetch starts in onCreate, before any view exists, so onCreateView uses the
 * loading flag to show the spinner afterwards. An InterstitialAdManager made in onAttach loads a
 * new ad on each resume and may show it after an item tap.
 */
package com.dorvovex.pro.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dorvovex.pro.components.GbjjQuestionCard;
import com.dorvovex.pro.network.FetchRequest;
import com.dorvovex.pro.network.RequestQueueHolder;

import in.co.kbcgame.kodeeswaran.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link OnGbjjInteractionListener} interface
 * to handle interaction events.
 * Use the {@link GbjjListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GbjjListFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {
    private OnGbjjInteractionListener listener;
    String tag = GbjjListFragment.class.getSimpleName();
    BaseAdapter adapter;
    /**
     * Shared with the adapter and the response listener, which replaces its contents after a
     * fetch.
     */
    ArrayList cards = new ArrayList<>();

    SwipeRefreshLayout swipeRefresh;
    private FetchRequest request;
    /**
     * True from fetchCards until a listener handles the response or the error.
     */
    boolean loading;
    private InterstitialAdManager adManager;

    public GbjjListFragment() {
        // Required empty public constructor
    }

    public static GbjjListFragment newInstance() {
        GbjjListFragment fragment = new GbjjListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fetchCards(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gbjj, container, false);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeRefresh.setColorScheme(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        final ListView listView = (ListView) rootView.findViewById(R.id.list_view);
        adapter = createAdapter(inflater);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        // Restores the spinner when a fetch started in onCreate is still pending.
        if (loading) {
            swipeRefresh.setRefreshing(true);
        }
        return rootView;
    }

    private BaseAdapter createAdapter(final LayoutInflater inflater) {
        return new GbjjListAdapter(this, inflater);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Shows the spinner only if the view already exists; otherwise onCreateView does so from the
     * loading flag.
     */
    void fetchCards(Context activity) {
        request = new FetchRequest(getActivity(), new GbjjResponseListener(this), new GbjjErrorListener(this));
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(true);
        }
        loading = true;
        RequestQueueHolder.getRequestQueue(getActivity()).add(request);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The activity must implement OnGbjjInteractionListener; otherwise attaching fails
            // with a ClassCastException that names it.
            listener = (OnGbjjInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnGbjjInteractionListener");
        }
        // Made here because onCreate, onResume and item taps use it, and attach comes before all
        // of them.
        adManager = new InterstitialAdManager(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    /**
     * Ordinal suffixes indexed directly by day of month, 1 to 31, with index 0 unused; for example
     * 22 gives "nd" and 12 gives "th".
     */
    static String[] DAY_SUFFIXES = new String[]{"th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "th", "st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th", "st"};

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        QuestionDetailFragment fragment = QuestionDetailFragment.newInstance((GbjjQuestionCard) cards.get(position));
        // Once the user answers, this callback highlights the correct option.
        fragment.setListener(new ShowAnswerCallback(this, fragment));
        FragmentManager manager = getFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Added to the back stack so Back returns from the detail screen to this list.
        transaction.addToBackStack("gbjj_detail");
        transaction.replace(R.id.foreground, fragment, "gbjj_detail");
        // Allows the commit even after the activity has saved its state, at the cost of this
        // change not being restored.
        transaction.commitAllowingStateLoss();
        // Shows an interstitial only if two minutes have passed since the last one and an ad is
        // loaded.
        adManager.showIfDue();
    }

    /**
     * Parses a server timestamp in DATE_PATTERN form. When the text doesn't match, it prints the
     * trace and returns null.
     */
    public static Date parseAiredDate(String datestr) {
        SimpleDateFormat format = new SimpleDateFormat(DATE_PATTERN);
        Date date = null;
        try {
            date = format.parse(datestr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads a fresh interstitial on every resume, replacing any ad built before.
        adManager.onEvent(AdEvent.GAME_END);
    }
}

/*
 * Tests the lifelines during a game: fifty-fifty, the audience poll, phone a friend, flip, and the
 * pass that restores a used lifeline. Each test starts a game through AppHarness and taps the
 * lifeline buttons by id. It then lets the looper run so animations and delayed texts appear.
 * Options are matched by their index in options(), so the poll percentages and the hidden options
 * line up with them.
 */
package com.dorvovex.pro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvovex.pro.StartApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

import in.co.kbcgame.kodeeswaran.R;

public class LifelineTest extends AppHarness {

    /**
     * The options hidden by fifty-fifty, in option order.
     */
    List<Button> hiddenOptions() {
        return options().stream().filter(option -> option.getVisibility() != View.VISIBLE).collect(Collectors.toList());
    }

    /**
     * Sums percentage texts such as "40%" after dropping the sign.
     */
    static int total(List<String> percentages) {
        return percentages.stream().mapToInt(p -> Integer.parseInt(p.replace("%", ""))).sum();
    }

    int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void fiftyFiftyHidesTwoWrongOptionsOnce() throws Exception {
        launch();
        click(R.id.playButton);
        StartApp.idle(1000);
        // 1000 ms after the click the lifeline bar is still invisible, so no lifeline can be used
        // before the question is ready.
        assertEquals(View.INVISIBLE, visibility(R.id.lifelineContainer));
        idleUntil(this::questionWaiting);

        click(R.id.fiftyFifty);
        StartApp.idle(200);
        List<Button> hidden = hiddenOptions();
        // Exactly two options are hidden, never the right one, and the button stays selected to
        // show it was used.
        assertEquals(2, hidden.size());
        assertFalse(hidden.contains(options().get(card().card.getAnswerIndex())));
        assertTrue(activity.findViewById(R.id.fiftyFifty).isSelected());

        // A second tap changes nothing: the same two options stay hidden.
        click(R.id.fiftyFifty);
        StartApp.idle(200);
        assertEquals(hidden, hiddenOptions());
    }

    @Test
    public void audiencePollShowsBarsThenPercentagesAndClosesOnTap() throws Exception {
        launch();
        play();
        click(R.id.audiencePoll);
        StartApp.idle(1000);
        ViewGroup overlay = (ViewGroup) activity.findViewById(R.id.overlayContainer);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        View bar = overlay.findViewById(R.id.barImage);
        // The bars animate first, and a tap during the animation does not close the overlay.
        assertTrue(bar.getAnimation().hasStarted());
        overlay.performClick();
        assertEquals(View.VISIBLE, overlay.getVisibility());

        // After 10 s the overlay holds four percentages that sum to 100, and only then does a tap
        // close it.
        StartApp.idle(10000);
        List<String> percentages = StartApp.textsOn(overlay);
        assertEquals(4, percentages.size());
        assertEquals(100, total(percentages));
        overlay.performClick();
        assertEquals(View.GONE, overlay.getVisibility());
    }

    @Test
    public void audiencePollAfterFiftyFiftyGivesTheHiddenOptionsNothing() throws Exception {
        launch();
        play();
        click(R.id.fiftyFifty);
        StartApp.idle(200);
        List<Button> hidden = hiddenOptions();
        click(R.id.audiencePoll);
        StartApp.idle(11000);
        List<String> percentages = StartApp.textsOn(activity.findViewById(R.id.overlayContainer));
        assertEquals(100, total(percentages));
        for (Button option : hidden) {
            // The two hidden options show "0%" at their own index, while the total still comes to
            // 100.
            assertEquals("0%", percentages.get(options().indexOf(option)));
        }
    }

    @Test
    public void phoneAFriendSuggestsAnOptionAfterTheCall() throws Exception {
        launch();
        play();
        click(R.id.phoneAFriend);
        StartApp.idle(1000);
        View suggestion = activity.findViewById(R.id.pafTextView);
        // The suggestion stays hidden during the call and appears after about 4 s in all. It names
        // one of the four option texts in the quoted form.
        assertEquals(View.GONE, suggestion.getVisibility());
        StartApp.idle(3000);
        assertEquals(View.VISIBLE, suggestion.getVisibility());
        List<String> optionTexts = options().stream().map(option -> option.getText().toString()).collect(Collectors.toList());
        String said = text(R.id.pafTextView);
        assertTrue(said, optionTexts.stream().anyMatch(option -> said.equals("I think the answer is '" + option + "'.")));

        activity.findViewById(R.id.overlayContainer).performClick();
        assertEquals(View.GONE, visibility(R.id.overlayContainer));
    }

    @Test
    public void flipTakesAGuessThenGivesANewQuestion() throws Exception {
        launch();
        play();
        QuestionDetailFragment flipped = card();
        click(R.id.flip);
        // Flip first asks for a guess: a toast prompts for it and the lifeline bar hides.
        assertEquals("Before we flip the question, guess an answer", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, visibility(R.id.lifelineContainer));
        StartApp.idle(3000);
        // The guess is wrong, yet the right option is shown and the prize stays Rs. 0.
        answer(false);
        assertEquals(R.drawable.optionsbg_correct, shadowOf(
                options().get(flipped.card.getAnswerIndex()).getBackground()).getCreatedFromResId());
        assertEquals("Rs. 0", text(R.id.moneyTrackerView));

        // 2500 ms later a different card arrives, and flip is marked as used.
        StartApp.idle(2500);
        assertEquals("Here's your new question", ShadowToast.getTextOfLatestToast());
        idleUntil(this::questionWaiting);
        assertNotEquals(flipped.card.getId(), card().card.getId());
        assertTrue(activity.findViewById(R.id.flip).isSelected());
    }

    @Test
    public void passRestoresAnotherUsedLifeline() throws Exception {
        launch();
        play();
        click(R.id.paplu);
        // With no lifeline used yet, the pass does nothing and stays unselected.
        assertFalse(activity.findViewById(R.id.paplu).isSelected());

        click(R.id.phoneAFriend);
        StartApp.idle(4000);
        activity.findViewById(R.id.overlayContainer).performClick();
        // Once phone a friend has been used, the pass asks which lifeline to restore. Tapping
        // phone a friend then runs the call again.
        click(R.id.paplu);
        assertEquals("Select lifeline which you want to restore", ShadowToast.getTextOfLatestToast());
        click(R.id.phoneAFriend);
        StartApp.idle(4000);
        assertEquals(View.VISIBLE, visibility(R.id.overlayContainer));
        assertEquals(View.VISIBLE, visibility(R.id.pafTextView));

        activity.findViewById(R.id.overlayContainer).performClick();
        // After its second use phone a friend is spent, so another tap opens no overlay.
        click(R.id.phoneAFriend);
        assertEquals(View.GONE, visibility(R.id.overlayContainer));
    }
}

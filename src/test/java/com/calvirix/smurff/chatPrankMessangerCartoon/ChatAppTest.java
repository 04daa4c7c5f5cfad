/*
 * Drives the app through Robolectric as a user would: every test starts from the launcher entry
 * through StartApp.launch, taps views found by text or id, runs the main looper, and then checks
 * the view tree and the intents each activity started. The helpers chain: chat() taps the welcome
 * button and builds MainActivity from the intent it started, and askToRate does the same to reach
 * DialogBox. Delayed replies are reached by moving the looper's clock forward, not by sleeping.
 * Messages are read as rows of msgContainer, each row a group of views.
 */
package com.calvirix.smurff.chatPrankMessangerCartoon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;

/** The app's jobs, tapped through from its launcher entry as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ChatAppTest {
    /** Starts the activity that the given one started last, from the intent it started. */
    private <T extends Activity> T next(Activity from, Class<T> type) {
        // Each call takes one intent off the shadow's queue of started intents; if nothing was
        // started it returns null, and the next line throws.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        // Building from the captured intent keeps whatever it carries, and setup runs the activity
        // through its create, start and resume steps.
        return Robolectric.buildActivity(type, started).setup().get();
    }

    private View find(Activity screen, String label) {
        ArrayList<View> found = new ArrayList<>();
        // The text match is a case-insensitive substring match, so the first match in traversal
        // order is used; no match makes get(0) throw IndexOutOfBoundsException.
        screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    private void tap(View view) {
        view.performClick();
        // Idling runs only the main-looper work that is already due, not work posted with a delay.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void waitFor(long millis) {
        // Advancing the paused clock runs delayed posts that fall within the span, such as a reply
        // scheduled after a pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private MainActivity chat() throws Exception {
        Activity welcome = StartApp.launch();
        tap(find(welcome, "Start chat"));
        return next(welcome, MainActivity.class);
    }

    private ViewGroup messages(MainActivity chat) {
        return chat.findViewById(R.id.msgContainer);
    }

    private TextView bubble(MainActivity chat, int row, int index) {
        return (TextView) ((ViewGroup) messages(chat).getChildAt(row)).getChildAt(index);
    }

    private DialogBox askToRate(MainActivity chat) {
        tap(chat.findViewById(R.id.infoImg));
        // The dialog is started only after time passes, so the clock moves before the started
        // intent is read.
        waitFor(800);
        return next(chat, DialogBox.class);
    }

    @Test
    public void launcherEntryOpensWelcomeWithItsButton() throws Exception {
        Activity welcome = StartApp.launch();
        assertEquals(welcomeActivity.class, welcome.getClass());
        assertTrue(find(welcome, "Start chat").isShown());
    }

    @Test
    public void welcomeButtonOpensChatAndStaysBelowIt() throws Exception {
        Activity welcome = StartApp.launch();
        tap(find(welcome, "Start chat"));
        next(welcome, MainActivity.class);
        // The chat opens on top, while the welcome screen is left running.
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void suggestionIsSentThenAnsweredAndReplacedByAnotherQuestion() throws Exception {
        MainActivity chat = chat();
        TextView button = (TextView) find(chat, "Hi!");
        tap(button);
        assertEquals(1, messages(chat).getChildCount());
        assertEquals("Hi!", bubble(chat, 0, 0).getText().toString());
        assertEquals(Color.WHITE, bubble(chat, 0, 0).getCurrentTextColor());
        // The row's second child must hold some text beside the message.
        assertNotEquals("", bubble(chat, 0, 1).getText().toString());
        waitFor(800);
        assertEquals("Hello, I am so happy to talk with you :D , It's a great day to meet you :)",
                bubble(chat, 1, 0).getText().toString());
        assertNotEquals("", bubble(chat, 1, 1).getText().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());

        // The button now asks one of the ten questions, and each of them has a reply.
        String question = button.getText().toString();
        tap(button);
        waitFor(800);
        assertEquals(question, bubble(chat, 2, 0).getText().toString());
        assertNotEquals("", bubble(chat, 3, 0).getText().toString());
        // Four rows later, a positive scroll offset shows the view was moved down toward the
        // newest message.
        assertTrue(chat.findViewById(R.id.scrollV).getScrollY() > 0);
    }

    @Test
    public void textWithNoCaseGetsAnEmptyReply() throws Exception {
        MainActivity chat = chat();
        chat.sendMessage("What is your name ?");
        waitFor(800);
        // A message with no matching case still gets a reply row, so the count is two: the sent
        // row and an empty reply.
        assertEquals(2, messages(chat).getChildCount());
        assertEquals("", bubble(chat, 1, 0).getText().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void infoAsksToRateAndOpensTheDialogOverTheReply() throws Exception {
        MainActivity chat = chat();
        askToRate(chat);
        assertEquals("Should i give 5 starts for this application ?", bubble(chat, 0, 0).getText().toString());
        assertEquals("Yes please it will be a great pleasure <3 ... you can try one of my other applications",
                bubble(chat, 1, 0).getText().toString());
    }

    @Test
    public void yesOpensTheStorePageAndCloses() throws Exception {
        DialogBox dialog = askToRate(chat());
        tap(find(dialog, "Yes"));
        assertStorePageOpened(dialog);
    }

    private void assertStorePageOpened(DialogBox dialog) {
        Intent store = shadowOf(dialog).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=com.calvirix.smurff.chatPrankMessangerCartoon",
                store.getDataString());
        // The dialog closes itself after starting the store page.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void noClosesTheDialogOnly() throws Exception {
        DialogBox dialog = askToRate(chat());
        tap(find(dialog, "No"));
        assertTrue(dialog.isFinishing());
        // No turns down the rating without starting anything.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }

    @Test
    public void phoneAndCameraOnlyShowAnAd() throws Exception {
        MainActivity chat = chat();
        tap(chat.findViewById(R.id.phoneImg));
        tap(chat.findViewById(R.id.cameraImg));
        waitFor(800);
        // Zero rows means neither icon adds a message to the chat.
        assertEquals(0, messages(chat).getChildCount());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void withNoNetworkTheAdFailsAndTheFlowsGoOn() throws Exception {
        // With no active network, InterstitialAd.loadAd reports onAdFailedToLoad with its network
        // error code. The test checks that the rating flow still reaches the store page.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
        DialogBox dialog = askToRate(chat());
        tap(find(dialog, "Yes"));
        assertStorePageOpened(dialog);
    }
}

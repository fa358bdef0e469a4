/*
 * Shared base for the Robolectric tests: it empties the database before each test and starts
 * activities only through the manifest's launcher entries. The helpers below drive them by typing,
 * clicking, picking menu items, dates and drop-down entries, and by reading errors, dialogs,
 * stored data and list cards. Several helpers run the main looper with idle, so that posted work
 * has finished before a test looks at the screen.
 */
package com.syvirex.tripnew;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user does, under Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    static final String PACKAGE = "com.syvirex.tripnew";

    @Before
    public void emptyDatabase() {
        // Setting the root to null deletes every node, so bookings from one test cannot show up in
        // another.
        FirebaseDatabase.getInstance().getReference().setValue(null);
    }

    /** The manifest's MAIN/LAUNCHER activities, as a launcher finds them. */
    static List<ResolveInfo> launcherActivities() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(PACKAGE);
        return RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    }

    /** Starts one launcher activity with the intent that a launcher sends. */
    static Activity start(ResolveInfo info) {
        // FLAG_ACTIVITY_NEW_TASK matches how a launcher starts an app from outside any task.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(PACKAGE, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // setup() drives the activity through create, start and resume and makes it visible
            // before returning it.
            return Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the manifest names a missing activity", e);
        }
    }

    static <T extends Activity> T launch(Class<T> type) {
        // A class without a launcher entry ends in the AssertionError below rather than being
        // built directly.
        for (ResolveInfo info : launcherActivities()) {
            if (info.activityInfo.name.equals(type.getName())) {
                return type.cast(start(info));
            }
        }
        throw new AssertionError(type.getName() + " is not a launcher activity");
    }

    /** Starts the activity that the given one asked for, as Android would. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // getNextStartedActivity consumes the recorded intent, so each started activity can be
        // followed once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("no " + type.getSimpleName() + " started", next != null
                && type.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Picks an item from the action bar's menu. */
    static void menu(Activity activity, int id) {
        // Lets pending work such as an earlier commit() finish before the menu is read.
        idle();
        // AppCompat's decor puts the support action bar in a Toolbar with this id, and that
        // Toolbar holds the inflated options menu.
        Toolbar bar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        assertNotNull("no such item in the menu", bar.getMenu().findItem(id));
        // Acts like a tap, so the activity's onOptionsItemSelected runs; the second idle lets the
        // fragment transaction it commits take effect.
        bar.getMenu().performIdentifierAction(id, 0);
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the drop-down and picks the item at that position from its list. */
    static void choose(Activity activity, int id, int position) {
        BetterSpinner spinner = activity.findViewById(id);
        // The click opens the drop-down, and idle lets its popup show before an entry is selected.
        spinner.performClick();
        idle();
        spinner.setListSelection(position);
        // Takes the selected entry as if tapped; position 1 of the seats list yields "2" in the
        // flight test.
        spinner.performCompletion();
    }

    static void pickDate(Activity activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, as in DatePicker: (2027, 0, 5) becomes "05/01/2027" in the cab
        // booking.
        dialog.getDatePicker().updateDate(year, month, day);
        // Calling onClick with the positive button fires the dialog's date-set listener, as
        // tapping OK would.
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }

    static CharSequence error(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getError();
    }

    /** The message of the dialog shown last; null when none shows. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a closed message does not leak into a later check.
        return dialog == null || !dialog.isShowing() ? null
                : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Stores a booking the way the forms do. */
    static void store(String node, Object booking) {
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference(node);
        // push() only makes a new unique key; the value is written under that key, so repeated
        // calls add bookings rather than overwrite one.
        reference.child(reference.push().getKey()).setValue(booking);
    }

    static <T> List<T> stored(String node, Class<T> type) {
        List<T> values = new ArrayList<>();
        // The listener is never removed and refills the returned list on every change, so the list
        // reflects the node only after its callbacks have run.
        FirebaseDatabase.getInstance().getReference(node).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                values.clear();
                for (DataSnapshot child : snapshot.getChildren()) {
                    values.add(child.getValue(type));
                }
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        return values;
    }

    /** The text of each card that the list on screen shows, one string per card. */
    static List<String> rows(Activity activity) {
        idle();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // A fixed 480 by 800 measure and layout makes the RecyclerView create and bind its cards;
        // only cards that fit in that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            ViewGroup card = (ViewGroup) list.getChildAt(i);
            StringBuilder text = new StringBuilder();
            for (int j = 0; j < card.getChildCount(); j++) {
                // Every direct child of a card must be a TextView; each line gets a trailing
                // newline, so a six-line card gives a string ending in its sixth newline.
                text.append(((TextView) card.getChildAt(j)).getText()).append('\n');
            }
            rows.add(text.toString());
        }
        return rows;
    }
}

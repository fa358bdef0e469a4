/*
 * Starts each activity the manifest lists under MAIN/LAUNCHER as a launcher would, prints its
 * label, class and title, and checks that its window is shown. The labels are compared as a set,
 * so they must be exactly the two app entries, and duplicate labels collapse into one.
 */
package com.syvirex.tripnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** The README's start: starts every MAIN/LAUNCHER activity of the manifest, as Android's launcher does. */
public class LaunchTest extends AppTest {

    @Test
    public void startsEachLauncherActivity() {
        List<String> started = new ArrayList<>();
        for (ResolveInfo info : launcherActivities()) {
            Activity activity = start(info);
            // The label comes from the manifest entry, which can differ from the activity's title
            // printed beside it.
            String label = info.loadLabel(RuntimeEnvironment.getApplication().getPackageManager()).toString();
            System.out.println("Started \"" + label + "\": " + activity.getLocalClassName() + ", title \"" + activity.getTitle() + "\"");
            assertTrue(activity.getWindow().getDecorView().isShown());
            started.add(label);
        }
        assertEquals(Set.of("TripNew", "TripNew Admin"), new HashSet<>(started));
    }
}

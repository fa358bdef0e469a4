/*
 * Exercises the admin screens against bookings written straight into the database with store, then
 * reads what the screen shows with rows. The list checks compare each card's text line by line.
 * Some also switch lists and store more data afterwards, to show that a list the admin has left
 * stays unchanged.
 */
package com.syvirex.tripnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.admin.Activities.AdminHome;
import com.syvirex.tripnew.user.Activities.VerifyMobile;
import com.syvirex.tripnew.user.userpojo.CarPojo;
import com.syvirex.tripnew.user.userpojo.FlightPojo;
import com.syvirex.tripnew.user.userpojo.HotelPojo;
import com.syvirex.tripnew.user.userpojo.TrainPojo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AdminJobsTest extends AppTest {

    /**
     * Two train bookings under "traindata"; a second call adds two more, since each store pushes a
     * new key instead of overwriting.
     */
    static void storeTrains() {
        store("traindata", new TrainPojo("12951", "Mumbai", "Delhi", "123456789012", "Meera", "01/06/2027",
                "Second Ac", "Tatkal", "3", "9876543210"));
        store("traindata", new TrainPojo("12002", "Bhopal", "Agra", "210987654321", "Kabir", "02/06/2027",
                "Sleeper", "General", "1", "9123456780"));
    }

    @Test
    public void listsEveryTrainBooking() {
        storeTrains();
        // AdminHome opens on the train list, so no menu pick is needed before reading rows.
        AdminHome admin = launch(AdminHome.class);
        List<String> rows = rows(admin);
        // Both stored bookings show as cards; the first card's text is checked whole, including
        // the "Mobile :- " line whose separator differs from the other lines.
        assertEquals(2, rows.size());
        assertEquals("Date :-01/06/2027\nTrain N0 :-12951\nClass :-Second Ac\nKota :-Tatkal\nsource :-Mumbai\n"
                + "destination :-Delhi\nno of seats :-3\nAdhar no :-123456789012\nPassenger Name :-Meera\n"
                + "Mobile :- 9876543210\n", rows.get(0));
        assertTrue(rows.get(1).contains("Passenger Name :-Kabir"));
        // A list that the admin has left is no longer refilled.
        RecyclerView left = admin.findViewById(R.id.recyclerview);
        // The train list's view is held past this switch so its adapter can be checked after the
        // fragment that owned it was replaced and its listener removed.
        menu(admin, R.id.admin_cabs);
        // Two more bookings, which a still-attached listener would turn into four items instead of
        // two.
        storeTrains();
        assertEquals(2, left.getAdapter().getItemCount());
    }

    @Test
    public void filtersTrainBookingsByThePickedDate() {
        storeTrains();
        AdminHome admin = launch(AdminHome.class);
        menu(admin, R.id.nav_cabs);
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.getDatePicker().updateDate(2027, 5, 2);
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE);
        List<String> rows = rows(admin);
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).contains("Passenger Name :-Kabir"));
    }

    @Test
    public void logoutClearsPreferencesAndOpensSignIn() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("mobile", "9876543210").commit();
        AdminHome admin = launch(AdminHome.class);
        menu(admin, R.id.logout);
        assertEquals("Want to Logout...", dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertNull(UserJobsTest.savedMobile());
        assertTrue(admin.isFinishing());
        VerifyMobile verify = follow(admin, VerifyMobile.class);
        assertTrue(verify.findViewById(R.id.mobile).isShown());
    }

    @Test
    public void listsCabBookings() {
        // One cab booking; its card shows date, source, destination, time, mobile and car, each on
        // its own text line.
        store("cardata", new CarPojo("Station Road", "Airport", "05/01/2027", "9:30", "9876543210", "Mini"));
        AdminHome admin = launch(AdminHome.class);
        menu(admin, R.id.admin_cabs);
        assertEquals(List.of("Date :- 05/01/2027\nSource :- Station Road\nDestination :- Airport\nTime :- 9:30\n"
                + "Mobile :- 9876543210\nCar :- Mini\n"), rows(admin));
        RecyclerView left = admin.findViewById(R.id.recyclerview);
        menu(admin, R.id.admin_flight);
        // Stored after switching to flights, so the left cab list must still report one item.
        store("cardata", new CarPojo("Airport", "Station Road", "06/01/2027", "18:00", "9876543210", "Prime"));
        assertEquals(1, left.getAdapter().getItemCount());
    }

    @Test
    public void listsFlightBookings() {
        // The card's eight lines follow the screen's own order (date, name, source and so on), not
        // the constructor's order, which starts with the class.
        store("flightdata", new FlightPojo("Business", "2", "Delhi", "Goa", "123456789012", "Asha", "05/03/2027", "9876543210"));
        AdminHome admin = launch(AdminHome.class);
        menu(admin, R.id.admin_flight);
        assertEquals(List.of("Date :- 05/03/2027\nName :- Asha\nSource :- Delhi\nDestination :- Goa\n"
                + "Flight Class :- Business\nSeats :- 2\nAdhaar No. :- 123456789012\nMobile :- 9876543210\n"), rows(admin));
    }

    @Test
    public void listsHotelBookings() {
        // The constructor takes the mobile first while the card starts with the name; each date,
        // count and the mobile end up on separate lines.
        store("hoteldata", new HotelPojo("9876543210", "Ravi", "Jaipur", "10/04/2027", "12/04/2027", "2", "0", "1"));
        AdminHome admin = launch(AdminHome.class);
        menu(admin, R.id.admin_hotel);
        assertEquals(List.of("Name :- Ravi\nMobile :- 9876543210\nCity :- Jaipur\nCheck-In Date :- 10/04/2027\n"
                + "Check-out Date :- 12/04/2027\nAdults :- 2\nChild :- 0\nNo. of rooms :- 1\n"), rows(admin));
    }
}

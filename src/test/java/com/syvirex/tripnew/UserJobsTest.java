/*
 * Drives the user side from sign-in through each booking form and reads back what a form wrote to
 * the database with stored. Each booking test first submits with a field missing or wrong and
 * checks the resulting error. It then completes the form and checks the stored fields and the
 * confirmation dialog.
 */
package com.syvirex.tripnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.syvirex.tripnew.user.Activities.HomeActivity;
import com.syvirex.tripnew.user.Activities.VerifyMobile;
import com.syvirex.tripnew.user.userpojo.CarPojo;
import com.syvirex.tripnew.user.userpojo.FlightPojo;
import com.syvirex.tripnew.user.userpojo.HotelPojo;
import com.syvirex.tripnew.user.userpojo.TrainPojo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class UserJobsTest extends AppTest {

    /**
     * Ten digits, so it passes the sign-in check; it is the mobile that every stored booking
     * should carry.
     */
    static final String MOBILE = "9876543210";

    static HomeActivity signIn() {
        VerifyMobile verify = launch(VerifyMobile.class);
        type(verify, R.id.mobile, MOBILE);
        verify.findViewById(R.id.submit).performClick();
        // Submitting finishes VerifyMobile and starts HomeActivity, which is followed so the
        // caller gets the form screen.
        return follow(verify, HomeActivity.class);
    }

    /**
     * Reads the same default-preferences key that VerifyMobile writes; null means no number was
     * stored.
     */
    static String savedMobile() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .getString("mobile", null);
    }

    @Test
    public void signInSavesTheNumberAndOpensTheCabForm() {
        VerifyMobile verify = launch(VerifyMobile.class);
        // Empty input gets the first error; "98765" then gets the second, and neither stores a
        // number nor starts an activity.
        verify.findViewById(R.id.submit).performClick();
        assertEquals("Enter Mobile Number", error(verify, R.id.mobile));
        type(verify, R.id.mobile, "98765");
        verify.findViewById(R.id.submit).performClick();
        assertEquals("Enter Valid Mobile Number", error(verify, R.id.mobile));
        assertNull(savedMobile());
        assertNull(shadowOf(verify).getNextStartedActivity());

        type(verify, R.id.mobile, MOBILE);
        verify.findViewById(R.id.submit).performClick();
        assertEquals(MOBILE, savedMobile());
        assertTrue(verify.isFinishing());
        HomeActivity home = follow(verify, HomeActivity.class);
        // Home opens on the cab form, whose title shows in the action bar.
        assertEquals("Book a Cab", home.getSupportActionBar().getTitle());
    }

    @Test
    public void aSavedNumberSkipsSignIn() {
        signIn();
        VerifyMobile verify = launch(VerifyMobile.class);
        // The number stored by signIn makes this second launch finish at once and go straight to
        // HomeActivity.
        assertTrue(verify.isFinishing());
        follow(verify, HomeActivity.class);
    }

    @Test
    public void bookACab() {
        HomeActivity home = signIn();
        type(home, R.id.current_location_user, "Station Road");
        type(home, R.id.destination_user, "Airport");
        // No date is picked yet, so the form refuses with an error on the date field.
        home.findViewById(R.id.search).performClick();
        assertEquals("Date is required", error(home, R.id.show_date));

        pickDate(home, R.id.btn_callender, 2027, 0, 5);
        home.findViewById(R.id.btn_time).performClick();
        TimePickerDialog clock = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 is stored as "9:30" without a leading zero, while the date picked as month 0, day
        // 5 is stored as "05/01/2027".
        clock.updateTime(9, 30);
        clock.onClick(clock, DialogInterface.BUTTON_POSITIVE);
        home.findViewById(R.id.search).performClick();
        // Without a chosen cab the form shows a dialog, and the "cardata" node stays empty.
        assertEquals("Please choose a cab", dialogMessage());
        assertTrue(stored("cardata", CarPojo.class).isEmpty());

        ShadowDialog.getLatestDialog().dismiss();
        // car2 is the cab that the booking stores as "Mini".
        home.findViewById(R.id.car2).performClick();
        home.findViewById(R.id.search).performClick();
        List<CarPojo> cars = stored("cardata", CarPojo.class);
        assertEquals(1, cars.size());
        CarPojo car = cars.get(0);
        assertEquals("Station Road|Airport|05/01/2027|9:30|" + MOBILE + "|Mini", car.getLocation() + "|"
                + car.getDestination() + "|" + car.getDate() + "|" + car.getTime() + "|" + car.getMobile() + "|" + car.getCar());
        assertEquals("You have successfully booked a Mini cab", dialogMessage());

        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(home.isFinishing());
        follow(home, HomeActivity.class);
    }

    @Test
    public void requestAFlightTicket() {
        HomeActivity home = signIn();
        menu(home, R.id.nav_flight);
        assertEquals("Book Flight Ticket", home.getSupportActionBar().getTitle());
        // Index 1 of the class list stores "Business", and index 1 of the seats list stores "2".
        choose(home, R.id.spinner_class, 1);
        type(home, R.id.source, "Delhi");
        type(home, R.id.destination, "Goa");
        choose(home, R.id.no_of_seats, 1);
        // Eleven digits are rejected, while the twelve-digit number below passes.
        type(home, R.id.adhar_no, "12345678901");
        type(home, R.id.name_passenger, "Asha");
        // Month 2, day 5 is stored as "05/03/2027".
        pickDate(home, R.id.callender, 2027, 2, 5);
        home.findViewById(R.id.submit).performClick();
        assertEquals("Enter Valid Adhar Number", error(home, R.id.adhar_no));
        assertTrue(stored("flightdata", FlightPojo.class).isEmpty());

        type(home, R.id.adhar_no, "123456789012");
        home.findViewById(R.id.submit).performClick();
        List<FlightPojo> flights = stored("flightdata", FlightPojo.class);
        assertEquals(1, flights.size());
        FlightPojo flight = flights.get(0);
        assertEquals("Business|2|Delhi|Goa|123456789012|Asha|05/03/2027|" + MOBILE, flight.getFlight_class() + "|"
                + flight.getSeats() + "|" + flight.getFlight_source() + "|" + flight.getFlight_destination() + "|"
                + flight.getUser_adhar_no() + "|" + flight.getName_passenger() + "|" + flight.getDate() + "|" + flight.getMobile());
        assertEquals("You request has been sent to our agent we will get back to you soon", dialogMessage());
    }

    @Test
    public void bookAHotelRoom() {
        HomeActivity home = signIn();
        menu(home, R.id.nav_hotel);
        assertEquals("Book Hotel Room", home.getSupportActionBar().getTitle());
        type(home, R.id.city_location, "Jaipur");
        // Rooms at index 0 store "1", adults at index 1 store "2" and children at index 0 store
        // "0".
        choose(home, R.id.no_of_rooms, 0);
        pickDate(home, R.id.btn_calender, 2027, 3, 10);
        // The check-out date comes back through getTime, as the assertion below reads it.
        pickDate(home, R.id.checkout_date, 2027, 3, 12);
        choose(home, R.id.no_of_adult, 1);
        choose(home, R.id.no_of_child, 0);
        home.findViewById(R.id.submit).performClick();
        // The name is the only field left empty, and its error alone blocks the booking.
        assertEquals("Name is required", error(home, R.id.name));
        assertTrue(stored("hoteldata", HotelPojo.class).isEmpty());

        type(home, R.id.name, "Ravi");
        home.findViewById(R.id.submit).performClick();
        List<HotelPojo> hotels = stored("hoteldata", HotelPojo.class);
        assertEquals(1, hotels.size());
        HotelPojo hotel = hotels.get(0);
        assertEquals(MOBILE + "|Ravi|Jaipur|10/04/2027|12/04/2027|2|0|1", hotel.getMobile() + "|" + hotel.getName() + "|"
                + hotel.getCity() + "|" + hotel.getDate() + "|" + hotel.getTime() + "|" + hotel.getAdults() + "|"
                + hotel.getChilds() + "|" + hotel.getNo_of_rooms());
        assertEquals("You have successfully booked hotel room", dialogMessage());
    }

    @Test
    public void requestATrainTicket() {
        HomeActivity home = signIn();
        menu(home, R.id.nav_train);
        assertEquals("Book Train Ticket", home.getSupportActionBar().getTitle());
        type(home, R.id.train_no, "12951");
        choose(home, R.id.spinner_class, 1);
        // Index 1 of the class and kota lists store "Second Ac" and "Tatkal"; index 2 of the seats
        // list stores "3".
        choose(home, R.id.spinner_kota, 1);
        type(home, R.id.source, "Mumbai");
        type(home, R.id.destination, "Delhi");
        choose(home, R.id.no_of_seats, 2);
        // Twelve digits with spaces are rejected, so spaces are not stripped before the check.
        type(home, R.id.adhar_no, "1234 5678 9012");
        type(home, R.id.name_passenger, "Meera");
        // Month 5, day 1 is stored as "01/06/2027".
        pickDate(home, R.id.callender, 2027, 5, 1);
        home.findViewById(R.id.submit).performClick();
        assertEquals("enter valid adhar number", error(home, R.id.adhar_no));
        assertTrue(stored("traindata", TrainPojo.class).isEmpty());

        type(home, R.id.adhar_no, "123456789012");
        home.findViewById(R.id.submit).performClick();
        List<TrainPojo> trains = stored("traindata", TrainPojo.class);
        assertEquals(1, trains.size());
        TrainPojo train = trains.get(0);
        assertEquals("12951|Mumbai|Delhi|123456789012|Meera|01/06/2027|Second Ac|Tatkal|3|" + MOBILE, train.getNo_train()
                + "|" + train.getStation_source() + "|" + train.getUser_destination() + "|" + train.getUser_adhar_no() + "|"
                + train.getName_passenger() + "|" + train.getDate() + "|" + train.getTrain_class() + "|"
                + train.getTrain_kota() + "|" + train.getSeat() + "|" + train.getMobile());
        // Train and flight requests end with the same confirmation text.
        assertEquals("You request has been sent to our agent we will get back to you soon", dialogMessage());
    }
}

/*
 * Collects a hotel booking form (guest name, city, check-in and check-out dates, and counts of
 * rooms, adults and children) and saves it as one new record under the "hoteldata" node of the
 * Firebase Realtime Database. onCreateView inflates the layout, binds the widgets through
 * initViews, then attaches the two date pickers in setDateTime. Tapping submit runs validateData,
 * which copies each widget's text into the string fields and stops at the first empty one. Only
 * when every field passes does insertDataInDatabase build a HotelPojo from those same fields,
 * which is why it must never be called without validateData first. After the write, the dialog's
 * OK button restarts HomeActivity.
 */
package com.syvirex.tripnew.user.Fragments;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.Activities.HomeActivity;
import com.syvirex.tripnew.user.userpojo.HotelPojo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class HotelFragment extends Fragment {
    ImageView btn_calender,checkout_date;
    EditText name,city_location;
    TextView show_date_hotel,show_checkout_date;
    /**
     * Filled by validateData on each submit and read by insertDataInDatabase, so they hold the
     * last submitted values, not the live contents of the views.
     */
    String strName,strCity,strDate,strCheckoutDate,adults,childs,strno_of_rooms;
    BetterSpinner no_of_adult,no_of_child,no_of_rooms;
    Button submit;
    /**
     * Shared by both calendar icons; each tap replaces it with a new dialog.
     */
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;
    DatabaseReference databaseHotel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((HomeActivity) getActivity()).setActionBarTitle("Book Hotel Room");
        View view=inflater.inflate(R.layout.fragment_hotel,container,false);
        // Must be set before submit can reach insertDataInDatabase, which pushes under this node.
        databaseHotel = FirebaseDatabase.getInstance().getReference("hoteldata");
        initViews(view);
        // Runs after initViews because it attaches listeners to btn_calender and checkout_date;
        // calling it first would hit null views.
        setDateTime();
        return view;
    }
    private void insertDataInDatabase() {
        // push() makes a new unique child key, so every submit adds a separate record; submitting
        // twice stores two bookings.
        String id = databaseHotel.push().getKey();
        // Reads the "mobile" value from default shared preferences; if none was stored it is null,
        // and that null goes into HotelPojo.
        String mobile = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("mobile", null);

        HotelPojo hotelPojo=new HotelPojo(mobile,strName,strCity,strDate,strCheckoutDate,adults,childs,strno_of_rooms);
        // setValue is asynchronous; the success dialog below is shown without waiting for the
        // write to complete.
        databaseHotel.child(id).setValue(hotelPojo);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You have successfully booked hotel room");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
                // Starts a fresh HomeActivity and finishes the current one, so the form is
                // discarded rather than cleared.
                startActivity(new Intent(getActivity(), HomeActivity.class));
                getActivity().finish();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }
    /**
     * Checks run in a fixed order, and only the first empty field gets an error; with both name
     * and city empty, only name is flagged. Each test is for an empty string only, so any
     * non-empty text passes.
     */
    private boolean validateData() {
        strName = name.getText().toString();
        strCity = city_location.getText().toString();
        strDate= show_date_hotel.getText().toString();
        strCheckoutDate = show_checkout_date.getText().toString();
        adults = no_of_adult.getText().toString();
        childs = no_of_child.getText().toString();
        strno_of_rooms = no_of_rooms.getText().toString();

        if (TextUtils.isEmpty(strName)) {
            name.setError("Name is required");
            name.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(strCity)) {
            city_location.setError("City is required");
            city_location.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(strno_of_rooms)) {
            no_of_rooms.setError("Please choose no. of rooms");
            no_of_rooms.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(strDate)) {
            show_date_hotel.setError("Please choose Date");
            show_date_hotel.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(strCheckoutDate)) {
            show_checkout_date.setError("Please select time");
            show_checkout_date.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(adults)) {
            no_of_adult.setError("No. of adults is required");
            no_of_adult.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(childs)) {
            no_of_child.setError("No. of child is required");
            no_of_child.requestFocus();
            return false;
        }
        return true;
    }

    private void setDateTime() {
        // Locale.US keeps the digits ASCII whatever the device locale is. A picked day 5 with
        // month index 2 formats as "05/03/" followed by the year.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        btn_calender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker always opens on today's date; a previously chosen date is not
                // restored.
                Calendar newCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar newDate = Calendar.getInstance();
                        // monthOfYear is zero-based, as Calendar expects, so it is passed through
                        // unchanged; the time-of-day left in newDate is not shown by the
                        // formatter.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        show_date_hotel.setText(dateFormatter.format(newDate.getTime()));

                        // The formatted text is never empty, so the else branch always runs and
                        // clears any error left by validateData.
                        if (show_date_hotel.getText().toString().isEmpty()) {
                        } else {
                            show_date_hotel.setError(null);
                        }
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // This icon writes the picked check-out date into show_checkout_date, as dd/MM/yyyy like
        // strDate. HotelPojo stores it as time.
        checkout_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar newCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        show_checkout_date.setText(dateFormatter.format(newDate.getTime()));

                        if (show_checkout_date.getText().toString().isEmpty()) {
                        } else {
                            show_checkout_date.setError(null);
                        }
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }


    private void initViews(View view) {
        name=view.findViewById(R.id.name);
        city_location=view.findViewById(R.id.city_location);
        btn_calender=view.findViewById(R.id.btn_calender) ;
        checkout_date=view.findViewById(R.id.checkout_date);
        show_date_hotel=view.findViewById(R.id.show_date_hotel);
        // The check-out TextView is the view with id show_time.
        show_checkout_date=view.findViewById(R.id.show_time);
        no_of_adult=view.findViewById(R.id.no_of_adult);
        no_of_child=view.findViewById(R.id.no_of_child);
        no_of_rooms=view.findViewById(R.id.no_of_rooms);
        submit=view.findViewById(R.id.submit);
        //no of adults and rooms
        List<String> list = new ArrayList<String>();
        // The adult and room counts share this list from 1 to 10, so neither can be zero.
        list.add("1");
        list.add("2");
        list.add("3");
        list.add("4");
        list.add("5");
        list.add("6");
        list.add("7");
        list.add("8");
        list.add("9");
        list.add("10");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, list);
        //no of children
        List<String> list1 = new ArrayList<String>();
        // Children start at "0", which is non-empty text, so choosing zero still passes
        // validateData.
        list1.add("0");
        list1.add("1");
        list1.add("2");
        list1.add("3");
        list1.add("4");
        list1.add("5");
        list1.add("6");
        list1.add("7");
        list1.add("8");
        list1.add("9");
        list1.add("10");

        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, list1);
        no_of_adult.setAdapter(adapter);
        no_of_child.setAdapter(adapter1);
        // The same adapter instance serves both the adult and room spinners.
        no_of_rooms.setAdapter(adapter);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The insert runs only on success, because insertDataInDatabase reads the fields
                // that validateData has just filled.
                if (validateData()) {
                    insertDataInDatabase();
                }
            }
        });

    }
}

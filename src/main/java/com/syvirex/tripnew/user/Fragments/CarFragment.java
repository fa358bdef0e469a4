/*
 * Shows a cab booking form with pickup and destination fields, date and time pickers, and three
 * tappable car images (Micro, Mini, Prime); tapping one highlights it in green. onCreateView
 * inflates the layout, points databaseCar at the "cardata" node and calls initview to bind the
 * views and attach their listeners. The search button is wired only after that. Tapping search
 * runs CheckCarData, which checks the inputs in a fixed order and stores a CarPojo under a new
 * push key. The CarPojo carries the mobile number kept in default shared preferences. CheckCarData
 * then shows a confirmation whose OK button restarts HomeActivity.
 */
package com.syvirex.tripnew.user.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.Activities.HomeActivity;
import com.syvirex.tripnew.user.userpojo.CarPojo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CarFragment extends Fragment {
View v;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ((HomeActivity) getActivity()).setActionBarTitle("Book a Cab");
        FirebaseAuth.getInstance().getCurrentUser();
        v=inflater.inflate(R.layout.fragment_car,container,false);
        // Top-level "cardata" node. CheckCarData pushes into it, so it must be set before any
        // search tap can happen.
        databaseCar= FirebaseDatabase.getInstance().getReference("cardata");
           // initview assigns search and every other widget field, so it has to run before the
           // listener below is attached to search.
           initview(v);
         search.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 CheckCarData();
             }
         });
        return v;
    }
    EditText current_location,destination;
    CircleImageView car_micro,car_mini,car_prime;
    TextView micro,micro_price,mini,mini_price,prime,prime_price,show_date,show_time,date,time;
    Button search;
    ImageView date_btn,time_btn;
    /**
     * Selection flags. All are 0 until the first car tap, and after any tap exactly one is 1.
     * CheckCarData uses them to refuse a booking with no cab and to choose the cab name.
     */
    int click_micro=0,click_mini=0,click_prime=0;
    DatabaseReference  databaseCar;
    /**
     * Binds each widget from the inflated view and attaches the car, date and time listeners. It
     * also creates dateFormatter, which the date callback needs.
     */
    public void initview(View view){
        current_location=view.findViewById(R.id.current_location_user);
        destination=view.findViewById(R.id.destination_user);
        date_btn=view.findViewById(R.id.btn_callender);
        time_btn=view.findViewById(R.id.btn_time);
        show_date=view.findViewById(R.id.show_date);
        show_time=view.findViewById(R.id.show_time);
        search=view.findViewById(R.id.search);
        car_micro=view.findViewById(R.id.car1);
        car_mini=view.findViewById(R.id.car2);
        car_prime=view.findViewById(R.id.car3);
        micro=view.findViewById(R.id.micro);
        micro_price=view.findViewById(R.id.micro_price);
        mini=view.findViewById(R.id.mini);
        mini_price=view.findViewById(R.id.mini_price);
        prime=view.findViewById(R.id.prime);
        prime_price=view.findViewById(R.id.prime_price);
        // Each of the three car handlers paints its own border, label and price green and the
        // other two black. It also sets its own flag to 1 and clears the other two, so the choice
        // is exclusive and the last tap wins.
        car_micro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                car_micro.setBorderColor(getResources().getColor(R.color.green));
                car_mini.setBorderColor(getResources().getColor(R.color.black));
                car_prime.setBorderColor(getResources().getColor(R.color.black));
                micro.setTextColor(getResources().getColor(R.color.green));
                mini.setTextColor(getResources().getColor(R.color.black));
                prime.setTextColor(getResources().getColor(R.color.black));
                micro_price.setTextColor(getResources().getColor(R.color.green));
                mini_price.setTextColor(getResources().getColor(R.color.black));
                prime_price.setTextColor(getResources().getColor(R.color.black));
                click_micro=1;
                click_mini=0;
                click_prime=0;
            }
        });
        car_mini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                car_mini.setBorderColor(getResources().getColor(R.color.green));
                car_micro.setBorderColor(getResources().getColor(R.color.black));
                car_prime.setBorderColor(getResources().getColor(R.color.black));
                mini.setTextColor(getResources().getColor(R.color.green));
                micro.setTextColor(getResources().getColor(R.color.black));
                prime.setTextColor(getResources().getColor(R.color.black));
                mini_price.setTextColor(getResources().getColor(R.color.green));
                micro_price.setTextColor(getResources().getColor(R.color.black));
                prime_price.setTextColor(getResources().getColor(R.color.black));
                click_micro=0;
                click_mini=1;
                click_prime=0;
            }
        });
        car_prime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                car_prime.setBorderColor(getResources().getColor(R.color.green));
                car_mini.setBorderColor(getResources().getColor(R.color.black));
                car_micro.setBorderColor(getResources().getColor(R.color.black));
                prime.setTextColor(getResources().getColor(R.color.green));
                micro.setTextColor(getResources().getColor(R.color.black));
                mini.setTextColor(getResources().getColor(R.color.black));
                prime_price.setTextColor(getResources().getColor(R.color.green));
                micro_price.setTextColor(getResources().getColor(R.color.black));
                mini_price.setTextColor(getResources().getColor(R.color.black));
                click_micro=0;
                click_mini=0;
                click_prime=1;
            }
        });
        // Locale.US keeps the formatted digits and separators fixed whatever the device locale is.
        // The result is a two-digit day and month plus a four-digit year.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        date_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar newCalendar = Calendar.getInstance();
                // The dialog opens on today's date. The picker's month is zero-based like
                // Calendar's, so it goes straight into newDate.set without adjustment.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        show_date.setText(dateFormatter.format(newDate.getTime()));
                        // Removes a "Date is required" error left by an earlier failed
                        // CheckCarData once a date has been written.
                        if (!(show_date.getText().toString().isEmpty())){
                            show_date.setError(null);
                        }
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        time_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Calendar c = Calendar.getInstance();
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);
                // The final argument true makes this a 24-hour picker, and it starts at the
                // current hour and minute.
                TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int hourofday, int minutes) {
                        // Hour and minute are joined as plain integers, so 14 and 30 become
                        // "14:30".
                        show_time.setText(hourofday+":"+minutes);
                        if (!(show_time.getText().toString().isEmpty())){
                            show_time.setError(null);
                        }

                    }
                }, hour, minute, true);
               timePickerDialog.setTitle("Select Time");
                timePickerDialog.show();
            }
        });
    }
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    /**
     * Checks pickup, destination, date, time and cab choice in that order. It stops at the first
     * failure, marking that field or showing a dialog, and writes nothing to the database.
     */
    public void CheckCarData(){
        final String currentlocation=current_location.getText().toString().trim();
        final String destinationloc=destination.getText().toString().trim();
        final String showDate=show_date.getText().toString();
        final String showtime=show_time.getText().toString();
        if (currentlocation.isEmpty()){
            current_location.setError("Enter Your Current Location");
            current_location.requestFocus();
            return;
        }
        if (destinationloc.isEmpty()){
            destination.setError("Enter Your Destination");
            destination.requestFocus();
            return;
        }
        if (showDate.isEmpty()){
            show_date.requestFocus();
            show_date.setError("Date is required");
            return;
        }
        if (TextUtils.isEmpty(showtime)){
            show_time.requestFocus();
            show_time.setError("Choose time");
            return;
        }
        // This is reached only once all four text fields are filled, and it blocks the booking
        // until one car image has been tapped.
        if (click_micro==0 &&click_mini==0&&click_prime==0){
            final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("Please choose a cab");
            builder.setPositiveButton("OK",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert11 = builder.create();
            alert11.show();
            return;
        }
            SharedPreferences sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This is null when nothing was saved under "mobile", and the null is passed into CarPojo
        // as is.
        final String mobile=sharedPreferences.getString("mobile",null);
        // The flags are exclusive, so exactly one of the three ifs below matches. The empty
        // default is never stored because the check above has already returned.
        String cab="";
        if (click_micro==1){
            cab="Micro";
        }
        if (click_prime==1){
            cab="Prime";
        }
        if (click_mini==1){
            cab="Mini";
        }
        // push().getKey() generates a new unique child key on the client. setValue then writes the
        // booking to cardata/<key> without waiting for the write to finish.
        String id=databaseCar.push().getKey();
            CarPojo carPojo=new CarPojo(currentlocation,destinationloc,showDate,showtime,mobile,cab);
           databaseCar.child(id).setValue(carPojo);
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setMessage("You have successfully booked a "+cab +" cab");
        builder.setPositiveButton("OK",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                        // Starts a fresh HomeActivity and finishes the current one, which leaves
                        // the booking screen.
                        startActivity(new Intent(getActivity(),HomeActivity.class));
                        getActivity().finish();


                    }
                });
        androidx.appcompat.app.AlertDialog alert11 = builder.create();
        alert11.show();
            // The form is cleared right after the dialog appears, before OK is tapped. The
            // selection flags and green highlight are not reset.
            current_location.setText("");
            destination.setText("");
            show_date.setText("");
            show_time.setText("");
    }
}

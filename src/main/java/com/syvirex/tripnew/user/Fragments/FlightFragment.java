/*
 * Shows a flight ticket request form with two dropdowns (class Economy or Business, and seats 1 to
 * 10), plus source, destination, an ID number, the passenger name and a date chosen from a
 * calendar dialog. onCreateView inflates the layout into field v, points databaseflight at the
 * "flightdata" node and calls initview to bind the widgets and listeners, then fills both
 * dropdowns. Submit runs FlightData, which checks each field in order and stores a FlightPojo with
 * the saved mobile number under a new push key. FlightData then clears the form and shows a
 * confirmation.
 */
package com.syvirex.tripnew.user.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.Activities.HomeActivity;
import com.syvirex.tripnew.user.userpojo.FlightPojo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class FlightFragment extends Fragment {
    View v;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        ((HomeActivity) getActivity()).setActionBarTitle("Book Flight Ticket");

        // initview reads widgets from field v rather than from a parameter, so v must be assigned
        // before that call.
        v=inflater.inflate(R.layout.fragment_flight,container,false);
        databaseflight= FirebaseDatabase.getInstance().getReference("flightdata");
       initview();
        // The adapters are attached only after initview, because that is where spinner_class and
        // no_of_seats are assigned.
        ArrayList<String> category=new ArrayList<>();
        category.add("Economy");
        category.add("Business");
        ArrayAdapter<String> categoryadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_dropdown_item_1line,category);
        spinner_class.setAdapter(categoryadapter);
        // Seat counts are string items "1" to "10", so the chosen text is stored in FlightPojo as
        // a string.
        ArrayList<String> seats=new ArrayList<>();
        seats.add("1");
        seats.add("2");
        seats.add("3");
        seats.add("4");
        seats.add("5");
        seats.add("6");
        seats.add("7");
        seats.add("8");
        seats.add("9");
        seats.add("10");
        ArrayAdapter<String> noadapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_dropdown_item_1line,seats);
        no_of_seats.setAdapter(noadapter);
        return v;
    }
    BetterSpinner spinner_class,no_of_seats;
    EditText source,destination,adhar_no,passenger_name;
    ImageView callender;
    TextView show_date;
    Button submit;
    DatabaseReference databaseflight;
    public void initview(){
        spinner_class=v.findViewById(R.id.spinner_class);
        no_of_seats=v.findViewById(R.id.no_of_seats);
        source=v.findViewById(R.id.source);
        destination=v.findViewById(R.id.destination);
        adhar_no=v.findViewById(R.id.adhar_no);
        passenger_name=v.findViewById(R.id.name_passenger);
        callender=v.findViewById(R.id.callender);
        show_date=v.findViewById(R.id.show_date);
        submit=v.findViewById(R.id.submit);
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        callender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar newCalendar = Calendar.getInstance();
                // The dialog opens on today's date and passes the zero-based month straight to
                // Calendar. This callback does not clear an earlier date error; FlightData clears
                // it once the date check passes.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        show_date.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FlightData();
            }
        });



    }
    private SimpleDateFormat dateFormatter;
    private DatePickerDialog datePickerDialog;
    /**
     * Checks class, source, destination, seats, ID number, name and date in that order. It returns
     * at the first failure after marking that field, so nothing is stored.
     */
    public void FlightData(){
        final String spnclass=spinner_class.getText().toString();
        final String seats=no_of_seats.getText().toString();
        final String source_place=source.getText().toString();
        final String location=destination.getText().toString();
        // Only this field is trimmed. The other fields are checked and stored as typed, so text
        // made only of spaces counts as filled for them.
        final String adharno=adhar_no.getText().toString().trim();
        final String name=passenger_name.getText().toString();
        final String date=show_date.getText().toString();
        if (spnclass.isEmpty()){
            spinner_class.setError("choose class");
            spinner_class.requestFocus();
            return;
        }
        if (source_place.isEmpty()){
            source.setError("Field is required");
            source.requestFocus();
            return;
        }
        if (location.isEmpty()){
            destination.setError("enter destination");
            destination.requestFocus();
            return;
        }
        if (seats.isEmpty()){
            no_of_seats.setError("choose seats");
            no_of_seats.requestFocus();
            return;
        }

        if (adharno.isEmpty()){
            adhar_no.setError("Enter Adhar Number");
            adhar_no.requestFocus();
            return;
        }
        // Only the length is tested, so an 11-character entry fails while any 12 characters pass.
        if (adharno.length()!=12){
            adhar_no.setError("Enter Valid Adhar Number");
            adhar_no.requestFocus();
            return;
        }
        if (name.isEmpty()){
            passenger_name.setError("Enter Passenger Name");
            passenger_name.requestFocus();
            return;
        }
        if (date.isEmpty()){
            show_date.requestFocus();
            show_date.setError("Field Is Required");
            return;
        }
        // Clears the "Field Is Required" error from a previous failed submit now that a date is
        // present.
        show_date.setError(null);
        // The key is generated on the client; the write below stores the request at
        // flightdata/<key> and does not wait for completion.
        String id=databaseflight.push().getKey();
        SharedPreferences sharedPreferences=PreferenceManager.getDefaultSharedPreferences(getActivity());       final String mobile=sharedPreferences.getString("mobile",null);
        FlightPojo flightPojo=new FlightPojo(spnclass,seats,source_place,location,adharno,name,date,mobile);
        databaseflight.child(id).setValue(flightPojo);
        // The form is reset before the dialog is shown, and the dialog's OK button only closes it,
        // so the user stays on this screen.
        spinner_class.setText("");
        no_of_seats.setText("");
        source.setText("");
        destination.setText("");
        adhar_no.setText("");
        passenger_name.setText("");
        show_date.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You request has been sent to our agent we will get back to you soon");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert11 = builder.create();
        alert11.show();
    }
}

/*
 * Collects a train ticket request and writes it as a new record under the "traindata" node of the
 * Firebase Realtime Database. onCreateView inflates the layout into the field v. initview then
 * finds every widget through v and wires the calendar and submit listeners, so it must run after
 * the inflate. The option lists for class, quota and seats are set afterwards. Tapping submit
 * calls TrainData, which checks the fields in a fixed order and returns at the first failure.
 * Otherwise it stores a TrainPojo, clears the form and shows a confirmation dialog while the
 * fragment stays on screen.
 */
package com.syvirex.tripnew.user.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import com.syvirex.tripnew.user.userpojo.TrainPojo;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TrainFragment extends Fragment {
    BetterSpinner spinner_class,spinner_kota,no_of_seats;
    EditText adhar_no,train_no,source_station,destination,passenger_name;
    TextView show_date;
    ImageView callender;
    Button submit;
    /**
     * Root of the inflated layout; initview looks up every widget from it.
     */
    View v;
    private DatePickerDialog datePickerDialog;

    private SimpleDateFormat dateFormatter;
    DatabaseReference databaseTrain;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        v= inflater.inflate(R.layout.fragment_train, container, false);
        ((HomeActivity)getActivity()).setActionBarTitle("Book Train Ticket");
        databaseTrain = FirebaseDatabase.getInstance().getReference("traindata");

        // Must follow the inflate, since initview reads v.
        initview();
        List<String> list = new ArrayList<String>();
        list.add("First Ac");
        list.add("Second Ac");
        list.add("Third Ac");
        list.add("Sleeper");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, list);
        spinner_class.setAdapter(adapter);

        List<String> list1 = new ArrayList<String>();
        list1.add("General");
        list1.add("Tatkal");
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, list1);
        spinner_kota.setAdapter(adapter1);

        List<String> list2 = new ArrayList<String>();
        list2.add("1");
        list2.add("2");
        list2.add("3");
        list2.add("4");
        list2.add("5");
        list2.add("6");
        list2.add("7");
        list2.add("8");
        list2.add("9");
        list2.add("10");

        ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_dropdown_item_1line, list2);
        no_of_seats.setAdapter(adapter2);
        return v;
    }
    public void initview()
    {
        spinner_class=v.findViewById(R.id.spinner_class);
        spinner_kota=v.findViewById(R.id.spinner_kota);
        no_of_seats=v.findViewById(R.id.no_of_seats);
        train_no=v.findViewById(R.id.train_no);
        source_station=v.findViewById(R.id.source);
        destination=v.findViewById(R.id.destination);
        adhar_no=v.findViewById(R.id.adhar_no);
        passenger_name=v.findViewById(R.id.name_passenger);
        callender=v.findViewById(R.id.callender);
        submit=v.findViewById(R.id.submit);
        show_date=v.findViewById(R.id.chose_date);
        // Created here, before any calendar tap can use it in the date callback.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        callender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar newCalendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);
                        // Unlike the submit path, this callback does not clear an earlier error on
                        // show_date; TrainData does that in its else branch.
                        show_date.setText(dateFormatter.format(newDate.getTime()));
                    }

                }, newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TrainData();
            }
        });
    }
    public void TrainData()
    {
        // Train number, source, destination and the adhar number are trimmed before checking.
        // Name, date and spinner values are not, so a name of only spaces counts as non-empty.
        String trainno=train_no.getText().toString().trim();
        String source=source_station.getText().toString().trim();
        String destinations=destination.getText().toString().trim();
        String adharno=adhar_no.getText().toString().trim();
        String passengername=passenger_name.getText().toString();
        String date=show_date.getText().toString();
        String trainclass=spinner_class.getText().toString();
        String quota=spinner_kota.getText().toString();
        String seats=no_of_seats.getText().toString();
        if (trainno.isEmpty())
        {
            train_no.setError("Enter Train No./Name");
            train_no.requestFocus();
            return;
        }
        if (trainclass.isEmpty())
        {
            spinner_class.setError("choose class");
            spinner_class.requestFocus();
            return;
        }
        if (quota.isEmpty())
        {
            spinner_kota.setError("choose quota");
            spinner_kota.requestFocus();
            return;
        }
        if (source.isEmpty())
        {
            source_station.setError("Enter station source");
            source_station.requestFocus();
            return;
        }
        if (destinations.isEmpty())
        {
            destination.setError("Enter destination");
            destination.requestFocus();
            return;
        }
        if (seats.isEmpty())
        {
            no_of_seats.setError("chose no. of seats");
            no_of_seats.requestFocus();
            return;
        }
        if (adharno.isEmpty())
        {
            adhar_no.setError("enter adhar no.");
            adhar_no.requestFocus();
            return;
        }
        // Checks length only, after trimming: an 11-character entry fails and any 12 characters
        // pass this method.
        if (adharno.length()!=12)
        {
            adhar_no.setError("enter valid adhar number");
            adhar_no.requestFocus();
            return;
        }
        if (passengername.isEmpty())
        {
            passenger_name.setError("Enter passenger name");
            passenger_name.requestFocus();
            return;
        }
        // The date is checked last, so its error appears only once every other field is valid.
        if (date.isEmpty())
        {
            show_date.requestFocus();
            show_date.setError("choose date");
            return;
        }
        else
        {
            // Clears the error set by an earlier failed submit, since the date picker callback
            // never does.
            show_date.setError(null);
        }
        // push() makes a new unique key, so every successful submit adds a separate record.
        String id = databaseTrain.push().getKey();
        // The "mobile" preference is null if it was never stored, and is passed on as is.
        String mobile = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("mobile", null);

        // The argument order decides which value fills which TrainPojo field; here mobile comes
        // last.
        TrainPojo trainPojo=new TrainPojo(trainno,source,destinations,adharno,passengername,date,trainclass,quota,seats,mobile);
        databaseTrain.child(id).setValue(trainPojo);
        // The form is cleared right after the asynchronous setValue call without waiting for it to
        // complete; a second tap then fails validation on the empty train number.
        train_no.setText("");
        source_station.setText("");
        destination.setText("");
        adhar_no.setText("");
        passenger_name.setText("");
        show_date.setText("");
        spinner_class.setText("");
        spinner_kota.setText("");
        no_of_seats.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("You request has been sent to our agent we will get back to you soon");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Only dismisses the dialog; the user stays on this fragment with the cleared
                // form.
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}

/*
 * Shows the train records stored under the "traindata" node of Firebase Realtime Database in a
 * list, for the admin. onCreateView builds the shared record list and the date formatter, then
 * setData attaches a live listener that refills that list and hands it to a new TrainAdapter. The
 * options menu reads the same list: one item filters it by a picked date, and the other logs out
 * after a confirmation. The listener is detached in onDestroyView, so it runs only while the view
 * exists.
 */
package com.syvirex.tripnew.admin.Fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.admin.adapter.TrainAdapter;
import com.syvirex.tripnew.user.Activities.VerifyMobile;
import com.syvirex.tripnew.user.userpojo.TrainPojo;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

public class AdminTrain_Fragment extends Fragment {

    DatabaseReference mref;
    ValueEventListener listener;
    TrainAdapter adapter;
    /**
     * Holds every record from the latest snapshot, unfiltered; the date filter reads it but never
     * changes it, so the next data change replaces any filtered view with the full list again.
     */
    ArrayList<TrainPojo>list;
    RecyclerView recyclerView;
    private DatePickerDialog datePickerDialog;
    private SimpleDateFormat dateFormatter;
    String date;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must exist before setData runs, because the first onDataChange clears and fills this
        // list.
        list=new ArrayList<>();
        View view=inflater.inflate(R.layout.admin_train_fragment,container,false);
        setHasOptionsMenu(true);
        recyclerView=view.findViewById(R.id.recyclerview);
        // The filter compares strings with equals, so this pattern must match how dates are
        // stored: day and month are zero-padded to two digits and the year has four.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        setData();
        return view;
    }



    private void setData()
    {

        // keepSynced asks the client to keep this node's local copy current even while no listener
        // is attached.
        mref= FirebaseDatabase.getInstance().getReference().child("traindata");
        mref.keepSynced(true);


        // This listener stays attached until the view is destroyed and fires again on every change
        // under the node. Each call rebuilds the whole list and adapter.
        listener=mref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {

                list.clear();
                for(DataSnapshot dataSnapshot:snapshot.getChildren()){

                    // Each child is mapped onto a TrainPojo; children come in the snapshot's
                    // order, which for an unordered reference is key order.
                    list.add(dataSnapshot.getValue(TrainPojo.class));
                }
                // The adapter keeps a reference to list itself, not a copy, so the rows show
                // exactly what was just loaded.
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                adapter=new TrainAdapter(list);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });


    }

    @Override
    public void onDestroyView() {
        // Stops later snapshots from touching recyclerView once the view is gone; mref and
        // listener were both set during onCreateView, so they are non-null here.
        mref.removeEventListener(listener);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Called only because onCreateView enabled setHasOptionsMenu(true).
        inflater.inflate(R.menu.admin_menu,menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

        switch (item.getItemId())
        {
            // Logout asks for confirmation first; the menu call returns the default result while
            // the dialog stays on screen.
            case R.id.logout:
                AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());
                builder.setMessage("Want to Logout...");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();
                        // commit writes synchronously, so every key in the default preferences is
                        // already cleared before VerifyMobile starts and reads them.
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().clear().commit();
                        Intent i = new Intent(getActivity(), VerifyMobile.class);
                        // NEW_TASK together with CLEAR_TASK discards the current task, so
                        // VerifyMobile becomes its root and Back cannot return to the admin
                        // screens.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        getActivity().finish();

                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.cancel();

                    }
                });
                AlertDialog dialog=builder.create();
                dialog.show();
                return super.onOptionsItemSelected(item);
            case R.id.nav_cabs:

                Calendar newCalendar = Calendar.getInstance();
                // The picker opens on today's date; its zero-based month matches Calendar.set, so
                // the values pass straight through unchanged.
                datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear,  int dayOfMonth) {
                        Calendar newDate = Calendar.getInstance();
                        newDate.set(year, monthOfYear, dayOfMonth);

                        date = dateFormatter.format(newDate.getTime());

                        ArrayList<TrainPojo>arrayList=new ArrayList<>();
                        // Exact string match against the last loaded list; a date with no records
                        // produces an empty adapter and so an empty screen.
                        for (TrainPojo trainPojo:list){
                            if (trainPojo.getDate().equals(date)){
                                arrayList.add(trainPojo);
                            }
                        }
                        // The layout manager set in onDataChange is reused; only the adapter
                        // changes, now over the filtered copy.
                        adapter=new TrainAdapter(arrayList);
                        adapter.notifyDataSetChanged();
                        recyclerView.setAdapter(adapter);

                    }

                },newCalendar.get(Calendar.YEAR), newCalendar.get(Calendar.MONTH), newCalendar.get(Calendar.DAY_OF_MONTH));

                datePickerDialog.show();
                return true;
        }

        // Any other menu item falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}

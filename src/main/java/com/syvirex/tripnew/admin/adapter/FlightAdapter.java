/*
 * Binds FlightPojo booking records to admin_flight_card rows, showing for each one the passenger
 * name, source, destination, class, seats, Aadhaar number, date and mobile as labelled text.
 * onCreateViewHolder inflates a card, the holder caches its eight text views, and onBindViewHolder
 * fills them from the record at the given position. The list passed in is kept by reference, so
 * changes the caller makes show only after a notify call.
 */
package com.syvirex.tripnew.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.userpojo.FlightPojo;

import java.util.ArrayList;

public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.FlightViewHolder>
{
    /**
     * Row positions index straight into this list, so it must not shrink between getItemCount and
     * a bind without the adapter being notified.
     */
    ArrayList<FlightPojo>arrayList;

    public FlightAdapter(ArrayList<FlightPojo>arrayList)
    {
        this.arrayList=arrayList;

    }


    @NonNull
    @Override
    public FlightAdapter.FlightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_flight_card,parent,false);
        return new FlightViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FlightViewHolder holder, int position) {

        // Each getter's result is appended to a fixed label; a null field appears as the literal
        // text "null".
        holder.adhar_no.setText("Adhaar No. :- "+arrayList.get(position).getUser_adhar_no());
        holder.seats.setText("Seats :- "+arrayList.get(position).getSeats());
        holder.flight_class.setText("Flight Class :- "+arrayList.get(position).getFlight_class());
        holder.flight_destination.setText("Destination :- "+arrayList.get(position).getFlight_destination());
        holder.flight_source.setText("Source :- "+arrayList.get(position).getFlight_source());
        holder.name_passenger.setText("Name :- "+arrayList.get(position).getName_passenger());
        holder.date.setText("Date :- "+arrayList.get(position).getDate());
        holder.mobile.setText("Mobile :- "+arrayList.get(position).getMobile());

    }

    @Override
    public int getItemCount() {


        // One row per list entry; an empty list shows nothing.
        return arrayList.size();
    }

    public class FlightViewHolder extends RecyclerView.ViewHolder
    {

        TextView date,name_passenger,flight_source,flight_destination,flight_class,seats,adhar_no,mobile;

        /**
         * Each field is looked up by id in the inflated card; the ids must exist in
         * admin_flight_card or the matching field stays null and setText fails on bind.
         */
        public FlightViewHolder(@NonNull View itemView) {
            super(itemView);

            date=itemView.findViewById(R.id.date);
            name_passenger=itemView.findViewById(R.id.name_passenger);
            flight_source=itemView.findViewById(R.id.flight_source);
            flight_destination=itemView.findViewById(R.id.flight_destination);
            flight_class=itemView.findViewById(R.id.flight_class);
            seats=itemView.findViewById(R.id.seats);
            adhar_no=itemView.findViewById(R.id.adhar_no);
            mobile=itemView.findViewById(R.id.mobile);


        }
    }
}

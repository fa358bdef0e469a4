/*
 * Displays TrainPojo bookings as admin_train_card rows; AdminTrain_Fragment creates it both over
 * the full list from Firebase and over a date-filtered copy. Each row shows date, train number,
 * class, kota, source, destination, seats, Aadhaar number, passenger name and mobile as labelled
 * text. The holder caches its ten text views once, and onBindViewHolder sets them from the record
 * at each position. The list is stored by reference.
 */
package com.syvirex.tripnew.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.userpojo.TrainPojo;

import java.util.ArrayList;

public class TrainAdapter extends RecyclerView.Adapter<TrainAdapter.MyViewHolder> {


    /**
     * When built over the fragment's full list this is the same object the fragment clears and
     * refills in onDataChange, just before it creates a fresh adapter.
     */
    ArrayList<TrainPojo> list_train_data;

    public TrainAdapter(ArrayList<TrainPojo> list_train_data) {
        this.list_train_data = list_train_data;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_train_card,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Every line appends a getter's result to a fixed label; a null value appears as "null".
        holder.date.setText("Date :-"+list_train_data.get(position).getDate());
        holder.train_no.setText("Train N0 :-"+list_train_data.get(position).getNo_train());
        holder.spinner_class.setText("Class :-"+list_train_data.get(position).getTrain_class());
        holder.spinner_kota.setText("Kota :-"+list_train_data.get(position).getTrain_kota());
        holder.source.setText("source :-"+list_train_data.get(position).getStation_source());
        holder.destination.setText("destination :-"+list_train_data.get(position).getUser_destination());
        holder.no_of_seats.setText("no of seats :-"+list_train_data.get(position).getSeat());
        holder.adhar_no.setText("Adhar no :-"+list_train_data.get(position).getUser_adhar_no());
        holder.name_passenger.setText("Passenger Name :-"+list_train_data.get(position).getName_passenger());
        holder.mobile.setText("Mobile :- "+list_train_data.get(position).getMobile());
    }

    @Override
    public int getItemCount() {
        // The row count equals the list size, so a date filter with no matches gives an empty
        // list.
        return list_train_data.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        /**
         * One text view per displayed field, filled in the same order onBindViewHolder sets them.
         */
        TextView date,train_no,spinner_class,spinner_kota,source,destination,no_of_seats,adhar_no,name_passenger,mobile;

        /**
         * Lookups run once per inflated card; each id must exist in admin_train_card, or the
         * matching field stays null and setText on it fails during binding.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            date=itemView.findViewById(R.id.date);
            train_no=itemView.findViewById(R.id.train_no);
            spinner_class=itemView.findViewById(R.id.spinner_class);
            spinner_kota=itemView.findViewById(R.id.spinner_kota);
            source=itemView.findViewById(R.id.source);
            destination=itemView.findViewById(R.id.destination);
            no_of_seats=itemView.findViewById(R.id.no_of_seats);
            adhar_no=itemView.findViewById(R.id.adhar_no);
            name_passenger=itemView.findViewById(R.id.name_passenger);
            mobile=itemView.findViewById(R.id.mobile);
        }
    }
}

/*
 * Binds a list of CarPojo records to admin_car_card rows, one row per record, each showing
 * labelled text lines: date, source, destination, time, mobile and car. The view holder looks up
 * its text views once when it is created, so onBindViewHolder only sets text on them. The adapter
 * keeps the caller's list by reference, so the caller must notify it after that list changes.
 */
package com.syvirex.tripnew.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.userpojo.CarPojo;

import java.util.ArrayList;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.MyViewHolder>
{

    /**
     * Shared with the caller rather than copied; getItemCount and onBindViewHolder both read it
     * directly.
     */
    ArrayList<CarPojo>list_car_data;

    public CarAdapter(ArrayList<CarPojo>list_car_data)
    {
        this.list_car_data=list_car_data;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_car_card,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Each line is a fixed label plus the getter's value; by string concatenation a null value
        // shows as the text "null".
        holder.date.setText("Date :- "+list_car_data.get(position).getDate());
        holder.current_location.setText("Source :- "+list_car_data.get(position).getLocation());
        holder.destination.setText("Destination :- "+list_car_data.get(position).getDestination());
        holder.time.setText("Time :- "+list_car_data.get(position).getTime());
        holder.mobile.setText("Mobile :- "+list_car_data.get(position).getMobile());
        holder.car.setText("Car :- "+list_car_data.get(position).getCar());



    }

    @Override
    public int getItemCount() {


        // An empty list yields zero rows, and onBindViewHolder is never called.
        return list_car_data.size();
    }

     public class MyViewHolder extends RecyclerView.ViewHolder
    {

        TextView date,current_location,destination,time,car,mobile;
        TextView email;

        /**
         * Views are found once per inflated card and reused when RecyclerView recycles the holder
         * for another position.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            car=itemView.findViewById(R.id.car);
            date=itemView.findViewById(R.id.date);
            current_location=itemView.findViewById(R.id.current_location);
            destination=itemView.findViewById(R.id.destination);
            time=itemView.findViewById(R.id.time);
            mobile=itemView.findViewById(R.id.mobile);

        }
    }
}

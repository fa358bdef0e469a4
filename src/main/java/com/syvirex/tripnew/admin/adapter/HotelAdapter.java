/*
 * Shows HotelPojo bookings in admin_hotel_card rows: guest name, mobile, city, check-in and
 * check-out dates, adults, children and room count, each as labelled text. RecyclerView asks
 * onCreateViewHolder for cards, the holder caches their views, and onBindViewHolder copies the
 * record at each position into them. The list given to the constructor is read directly, not
 * copied.
 */
package com.syvirex.tripnew.admin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.userpojo.HotelPojo;

import java.util.ArrayList;

public class HotelAdapter extends RecyclerView.Adapter<HotelAdapter.HotelViewHolder>
{
    /**
     * The caller keeps ownership of this list; the adapter only reads from it.
     */
    ArrayList<HotelPojo>dataList;

    public HotelAdapter(ArrayList<HotelPojo>dataList)
    {
        this.dataList=dataList;

    }

    @NonNull
    @Override
    public HotelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.admin_hotel_card,parent,false);
        return new HotelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotelViewHolder holder, int position) {


        // A null value in any field prints as "null" after its label, by string concatenation.
        holder.name.setText("Name :- "+dataList.get(position).getName());
        holder.mobile.setText("Mobile :- "+dataList.get(position).getMobile());
        holder.city.setText("City :- "+dataList.get(position).getCity());
        holder.date.setText("Check-In Date :- "+dataList.get(position).getDate());
        // The check-out line is filled from getTime(), so the departure date is read from the
        // record's time field.
        holder.depart_date.setText("Check-out Date :- "+dataList.get(position).getTime());
        holder.adults.setText("Adults :- "+dataList.get(position).getAdults());
        holder.childs.setText("Child :- "+dataList.get(position).getChilds());
        holder.no_of_rooms.setText("No. of rooms :- "+dataList.get(position).getNo_of_rooms());


    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives no rows.
        return dataList.size();
    }

    public class HotelViewHolder extends RecyclerView.ViewHolder
    {

        TextView name,mobile,date,depart_date,adults,childs,city,no_of_rooms;

        public HotelViewHolder(@NonNull View itemView) {
            super(itemView);

            name=itemView.findViewById(R.id.name);
            mobile=itemView.findViewById(R.id.mobile);
            // The holder's date field is the arrival view and depart_date the departure view,
            // matching the check-in and check-out lines in onBindViewHolder.
            date=itemView.findViewById(R.id.date_arrival);
            depart_date=itemView.findViewById(R.id.date_departure);
            adults=itemView.findViewById(R.id.adults);
            childs=itemView.findViewById(R.id.childs);
            city=itemView.findViewById(R.id.city);
            no_of_rooms=itemView.findViewById(R.id.no_of_rooms);

        }
    }
}

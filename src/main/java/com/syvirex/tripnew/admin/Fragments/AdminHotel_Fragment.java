/*
 * Hotel-booking variant of the shared admin list: it points the base class at the "hoteldata"
 * node, reads each child there as a HotelPojo and shows the result through HotelAdapter.
 */
package com.syvirex.tripnew.admin.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.admin.adapter.HotelAdapter;
import com.syvirex.tripnew.user.userpojo.HotelPojo;

import java.util.ArrayList;

/**
 * Admin screen listing every hotel booking stored under "hoteldata".
 */
public class AdminHotel_Fragment extends AdminList_Fragment<HotelPojo> {

    public AdminHotel_Fragment() {
        super("hoteldata", HotelPojo.class);
    }

    @Override
    RecyclerView.Adapter<?> adapter(ArrayList<HotelPojo> list) {
        return new HotelAdapter(list);
    }
}

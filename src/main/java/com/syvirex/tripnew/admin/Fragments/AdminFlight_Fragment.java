/*
 * Flight-booking variant of the shared admin list: it points the base class at the "flightdata"
 * node, reads each child there as a FlightPojo and shows the result through FlightAdapter.
 */
package com.syvirex.tripnew.admin.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.admin.adapter.FlightAdapter;
import com.syvirex.tripnew.user.userpojo.FlightPojo;

import java.util.ArrayList;

/**
 * Admin screen listing every flight booking stored under "flightdata".
 */
public class AdminFlight_Fragment extends AdminList_Fragment<FlightPojo> {

    public AdminFlight_Fragment() {
        super("flightdata", FlightPojo.class);
    }

    @Override
    RecyclerView.Adapter<?> adapter(ArrayList<FlightPojo> list) {
        return new FlightAdapter(list);
    }
}

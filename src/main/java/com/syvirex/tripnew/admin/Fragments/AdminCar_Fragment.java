/*
 * Cab-booking variant of the shared admin list: it points the base class at the "cardata" node,
 * reads each child there as a CarPojo and shows the result through CarAdapter.
 */
package com.syvirex.tripnew.admin.Fragments;

import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.admin.adapter.CarAdapter;
import com.syvirex.tripnew.user.userpojo.CarPojo;

import java.util.ArrayList;

/**
 * Admin screen listing every cab booking stored under "cardata".
 */
public class AdminCar_Fragment extends AdminList_Fragment<CarPojo> {

    public AdminCar_Fragment() {
        super("cardata", CarPojo.class);
    }

    @Override
    RecyclerView.Adapter<?> adapter(ArrayList<CarPojo> list) {
        return new CarAdapter(list);
    }
}

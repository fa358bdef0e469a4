/*
 * Generic admin list of the bookings under one database node. A subclass passes the node name and
 * booking class to the constructor and supplies the adapter. onCreateView builds an empty list,
 * hands it to that adapter and attaches a value listener that refills the same list from the
 * node's children on each change. onDestroyView detaches that listener again, pairing each created
 * view with one listener.
 */
package com.syvirex.tripnew.admin.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syvirex.tripnew.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Admin screen listing every booking stored under one node, with the adapter that the subclass
 * makes for that kind of booking.
 */
public abstract class AdminList_Fragment<T> extends Fragment {

    final String node;
    final Class<T> type;
    ArrayList<T>list;
    RecyclerView recyclerView;
    DatabaseReference mref;
    ValueEventListener listener;

    AdminList_Fragment(String node, Class<T> type) {
        this.node = node;
        this.type = type;
    }

    /**
     * Called once per created view, with the very list that the listener later refills in place.
     */
    abstract RecyclerView.Adapter<?> adapter(ArrayList<T> list);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh list per view, so a recreated view starts without rows from an earlier one.
        list=new ArrayList<>();
        View view=inflater.inflate(R.layout.admin_train_fragment,container,false);
        recyclerView=view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter(list));
        // Stays attached until the view is destroyed, and refills the list on every change under the
        // node.
        mref=FirebaseDatabase.getInstance().getReference().child(node);
        listener=mref.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // Each snapshot carries the node's full contents, so the list is cleared first;
                // two stored bookings then give exactly two entries rather than piling onto older
                // ones.
                list.clear();
                for(DataSnapshot dataSnapshot:snapshot.getChildren()){
                    // getValue(type) builds each booking through the class's no-argument
                    // constructor, which CarPojo provides.
                    list.add(dataSnapshot.getValue(type));
                }
                recyclerView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removed before the view goes, so later changes under the node no longer refill a list
        // whose screen is gone; a list the admin left keeps its old item count.
        mref.removeEventListener(listener);
        super.onDestroyView();
    }
}

/*
 * Admin start screen that fills R.id.container with the train-booking list and swaps in another
 * booking list whenever an options-menu item is picked. Every switch goes through show, which
 * replaces whatever fragment the container holds. That keeps one list attached at a time, and the
 * list that is replaced detaches its database listener when its view is destroyed.
 */
package com.syvirex.tripnew.admin.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.admin.Fragments.AdminCar_Fragment;
import com.syvirex.tripnew.admin.Fragments.AdminFlight_Fragment;
import com.syvirex.tripnew.admin.Fragments.AdminHotel_Fragment;
import com.syvirex.tripnew.admin.Fragments.AdminTrain_Fragment;

/**
 * The admin's start. It shows the train bookings first, and its options menu switches between the
 * four booking lists.
 */
public class AdminHome extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // On recreation the fragment manager restores the list that was showing, so the default
        // train list is added only on a first start; without this check a rotation would jump back
        // to trains.
        if (savedInstanceState==null){
            show(new AdminTrain_Fragment());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.admin_home_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.admin_train:
                show(new AdminTrain_Fragment());
                return true;
            case R.id.admin_cabs:
                show(new AdminCar_Fragment());
                return true;
            case R.id.admin_flight:
                show(new AdminFlight_Fragment());
                return true;
            case R.id.admin_hotel:
                show(new AdminHotel_Fragment());
                return true;
        }
        // Ids outside the four admin items fall through to the default handling, which reports
        // them as not consumed.
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment){
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
    }
}

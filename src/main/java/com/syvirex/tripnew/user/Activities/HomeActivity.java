/*
 * User-side host for the four booking forms: it starts on the cab form and replaces the form in
 * R.id.container whenever an options-menu item is picked. It also exposes setActionBarTitle so a
 * hosted form can rename the action bar while it is shown.
 */
package com.syvirex.tripnew.user.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.syvirex.tripnew.R;
import com.syvirex.tripnew.user.Fragments.CarFragment;
import com.syvirex.tripnew.user.Fragments.FlightFragment;
import com.syvirex.tripnew.user.Fragments.HotelFragment;
import com.syvirex.tripnew.user.Fragments.TrainFragment;

/**
 * Holds the booking forms. It opens on the cab form, and its options menu opens each form.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Only on a first start; after recreation the restored form stays in place instead of
        // being swapped back to the cab form.
        if (savedInstanceState==null){
            show(new CarFragment());
        }
    }

    /** Every form sets its own title here when its view is created. */
    public void setActionBarTitle(String title){
        // getSupportActionBar returns null when the activity's theme has no action bar, so this
        // relies on the theme providing one.
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.nav_cabs:
                show(new CarFragment());
                return true;
            case R.id.nav_flight:
                show(new FlightFragment());
                return true;
            case R.id.nav_hotel:
                show(new HotelFragment());
                return true;
            case R.id.nav_train:
                show(new TrainFragment());
                return true;
        }
        // Ids outside the four form items get the default handling.
        return super.onOptionsItemSelected(item);
    }

    private void show(Fragment fragment){
        // Not added to the back stack, so Back leaves the activity instead of returning to the
        // previously shown form.
        getSupportFragmentManager().beginTransaction().replace(R.id.container,fragment).commit();
    }
}

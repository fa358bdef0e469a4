/*
 * Sign-in gate: with a stored number it forwards to HomeActivity at once, otherwise it shows a
 * form that accepts only a ten-digit number, stores it and then forwards.
 */
package com.syvirex.tripnew.user.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.syvirex.tripnew.R;

/**
 * Sign-in screen and the app's start. The mobile number is saved under the default preference
 * "mobile", which every booking form reads, and HomeActivity opens. A saved number skips this
 * screen.
 */
public class VerifyMobile extends AppCompatActivity {
    EditText mobile;
    Button submit;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(this);
        // Checked before setContentView so a returning user never sees the form; the return stops
        // the rest of onCreate from running on an activity that is already finishing.
        if (sharedPreferences.getString("mobile",null)!=null){
            openHome();
            return;
        }
        setContentView(R.layout.activity_verify_mobile);
        mobile=findViewById(R.id.mobile);
        submit=findViewById(R.id.submit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String number=mobile.getText().toString().trim();
                if (number.isEmpty()){
                    mobile.setError("Enter Mobile Number");
                    mobile.requestFocus();
                    return;
                }
                // trim removes only outer spaces, so input such as "98765" (five characters) or a
                // number with inner spaces is rejected here with the second error.
                if (number.length()!=10 || !TextUtils.isDigitsOnly(number)){
                    mobile.setError("Enter Valid Mobile Number");
                    mobile.requestFocus();
                    return;
                }
                // commit writes synchronously, so the number is stored before HomeActivity and its
                // forms read it.
                sharedPreferences.edit().putString("mobile",number).commit();
                openHome();
            }
        });
    }

    private void openHome(){
        startActivity(new Intent(this,HomeActivity.class));
        // finish takes this screen off the stack, so Back from HomeActivity does not return to
        // sign-in.
        finish();
    }
}

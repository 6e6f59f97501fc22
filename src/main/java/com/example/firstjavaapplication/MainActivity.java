/*
 * Runs a login screen. On a button press it reads and trims the username and password fields, and
 * shows a toast if either is empty. Otherwise it compares them against fixed values. On a match it
 * starts Part1 with the typed password attached as an intent extra; on a mismatch it shows an
 * error toast.
 */
package com.example.firstjavaapplication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {



    private EditText editTextUsername;
    private EditText editTextPassword;
    private Button buttonLogin;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        editTextUsername = findViewById(R.id.editTextUsername);
        editTextPassword = findViewById(R.id.editTextPassword);
        buttonLogin =  findViewById(R.id.buttonLogin);

        buttonLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means leading or trailing spaces never count toward the match, so "
                // admin " is checked as "admin".
                String username = editTextUsername.getText().toString().trim();
                String password = editTextPassword.getText().toString().trim();

                if (username.isEmpty() || password.isEmpty()) {
                    Toast.makeText(MainActivity.this, "Please enter username and password", Toast.LENGTH_SHORT).show();
                } else if (isValidCredentials(username, password)) {
                    Intent intent = new  Intent(MainActivity.this,   Part1.class);
                    // The password travels in the intent under the key "password", so a receiver
                    // must look it up with that exact key.
                    intent.putExtra("password",  password);
                    startActivity(intent);
                } else {
                    Toast.makeText(MainActivity.this, "Wrong Username or Password", Toast.LENGTH_SHORT).show();
                }
            }

            // Both checks use equals, so matching is exact and case-sensitive after trimming, and
            // both fields must match at once.
            private boolean isValidCredentials(String username, String password) {
                return username.equals("admin") && password.equals("fbG6pXd0wm1cz");
            }
        });
    }





}

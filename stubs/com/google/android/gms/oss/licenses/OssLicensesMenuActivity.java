/*
 * Stand-in for Play services' OssLicensesMenuActivity (not served here): it lists the licences of
 * the app's libraries, one line each, from the app's data file res/raw/third_party_licenses.txt.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class OssLicensesMenuActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> licences = new ArrayList<>();
        int file = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        try (Scanner lines = new Scanner(getResources().openRawResource(file), "UTF-8")) {
            while (lines.hasNextLine()) {
                licences.add(lines.nextLine());
            }
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, licences));
        setContentView(list);
    }
}

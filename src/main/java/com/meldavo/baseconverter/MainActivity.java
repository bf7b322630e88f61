/*
 * Runs a number-base converter screen: keypad handlers append digits or the letters A–F to the
 * input view, and the convert button reads the two spinners to pick the source and target bases.
 * The click handler first rejects empty input, then caps the length for the source base, validates
 * the digits for Bin, Oct and Dec, and routes the string to one of sixteen xToY methods whose
 * result is written to the output view. Errors are reported through one shared Toast. onCreate
 * must bind the views and spinners before the listener can read them, and it also sets up an
 * adaptive banner ad.
 */
package com.meldavo.baseconverter;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.math.BigInteger;

public class MainActivity extends AppCompatActivity {

    private Spinner spinner_input,spinner_output;
    private String[] data_input,data_output;
    private TextView input,output;
    private Button convert;
    /**
     * One Toast is created in onCreate and reused for every message; its text is replaced before
     * each show.
     */
    private Toast mytoast;
    /**
     * Built once in onCreate and used by doAbout to raise the About alert.
     */
    private Dialog aboutBox;

    /**
     * Holds the banner; the AdView itself is built in code and added to this container.
     */
    private FrameLayout adContainerView;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The views must be bound first, because the convert listener below reads input and output
        // and is attached to convert.
        initInstant();

        setSpinner();

        initAds();

        //Toast instant
        mytoast = Toast.makeText(this,"",Toast.LENGTH_SHORT);
        aboutBox = new Dialog();

        convert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Empty input goes straight to the "No data" toast at the end; otherwise only the
               // branch matching the input spinner's value does any work.
               if(input.getText().toString().length() != 0) { //check data in TextView
                    String item,itemo; //item is return string from spinner ex."Bin"
                    item = spinner_input.getSelectedItem().toString();
                    itemo = spinner_output.getSelectedItem().toString();
                   //check data against the input base, then convert
                   if(item == "Bin"){
                       // Each base has a length cap that keeps the value inside int range: 30
                       // binary digits reach at most 2^30 − 1 = 1,073,741,823. Too-long input
                       // clears both the input and the output.
                       if(input.getText().toString().length() > 30){
                           input.setText(null);
                           output.setText(null);
                           mytoast.setText("Error");
                           mytoast.show();
                       }else{
                           // Digits are validated before conversion, so the int parsing in the bin
                           // converters only receives 0s and 1s; invalid input keeps the input
                           // text and clears only the output.
                           if(check_Bin(input.getText().toString())){
                               if(item == "Bin" && itemo == "Bin"){
                                   output.setText(binTobin(input.getText().toString()));
                               }
                               if(item == "Bin" && itemo == "Dec"){
                                   output.setText(binTodec(input.getText().toString()));
                               }
                               if(item == "Bin" && itemo == "Oct"){
                                   output.setText(binTooct(input.getText().toString()));
                               }
                               if(item == "Bin" && itemo == "Hex"){
                                   output.setText(binTohex(input.getText().toString()));
                               }
                           }else{
                               mytoast.setText("The data is not valid");
                               mytoast.show();
                               output.setText(null);
                           }

                       }
                   }

                   if(item == "Oct"){
                        // Ten octal digits top out at 8^10 − 1, which equals 2^30 − 1, the same
                        // ceiling as the binary cap.
                        if(input.getText().toString().length() > 10){
                            input.setText(null);
                            output.setText(null);
                            mytoast.setText("Error");
                            mytoast.show();
                        }else{
                            if(check_Oct(input.getText().toString())){
                                if(item == "Oct" && itemo == "Bin"){
                                    output.setText(octTobin(input.getText().toString()));
                                }
                                if(item == "Oct" && itemo == "Dec"){
                                    output.setText(octTodec(input.getText().toString()));
                                }
                                if(item == "Oct" && itemo == "Oct"){
                                    output.setText(octTooct(input.getText().toString()));
                                }
                                if(item == "Oct" && itemo == "Hex"){
                                    output.setText(octTohex(input.getText().toString()));
                                }
                            }else{
                                mytoast.setText("The data is not valid");
                                mytoast.show();
                                output.setText(null);
                            }

                        }
                   }

                   if (item == "Dec"){
                        // Nine decimal digits top out at 999,999,999, below the int maximum of
                        // 2,147,483,647.
                        if(input.getText().toString().length() > 9){
                            input.setText(null);
                            output.setText(null);
                            mytoast.setText("Error");
                            mytoast.show();
                        }else{
                            if(check_Dec(input.getText().toString())){
                                if(item == "Dec" && itemo == "Bin"){
                                    output.setText(decTobin(input.getText().toString()));
                                }
                                if(item == "Dec" && itemo == "Dec"){
                                    output.setText(decTodec(input.getText().toString()));
                                }
                                if(item == "Dec" && itemo == "Oct"){
                                    output.setText(decTooct(input.getText().toString()));
                                }
                                if(item == "Dec" && itemo == "Hex"){
                                    output.setText(decTohex(input.getText().toString()));
                                }
                            }else{
                                mytoast.setText("The data is not valid");
                                mytoast.show();
                                output.setText(null);
                            }

                        }
                   }

                   if(item == "Hex"){
                       // Seven hex digits top out at 16^7 − 1 = 268,435,455. This branch goes
                       // straight to conversion; the do* handlers append only 0–9 and A–F.
                       if(input.getText().toString().length() > 7){
                           input.setText(null);
                           output.setText(null);
                           mytoast.setText("Error");
                           mytoast.show();
                       }else{
                           if(item == "Hex" && itemo == "Bin"){
                               output.setText(hexTobin(input.getText().toString()));
                           }
                           if(item == "Hex" && itemo == "Dec"){
                               output.setText(hexTodec(input.getText().toString()));
                           }
                           if(item == "Hex" && itemo == "Oct"){
                               output.setText(hexTooct(input.getText().toString()));
                           }
                           if(item == "Hex" && itemo == "Hex"){
                               output.setText(hexTohex(input.getText().toString()));
                           }
                       }
                   }


               }else{
                    // Empty input clears only the output and leaves the spinners as they are.
                    mytoast.setText("No data");
                    mytoast.show();
                    output.setText(null);
               }


            }
        });

    }

    private void initInstant(){
        input = findViewById(R.id.input);
        output = findViewById(R.id.output);
        convert = findViewById(R.id.convert);
    }

    private void setSpinner(){
        spinner_input = findViewById(R.id.spinner_input);
        // Spinners select their first entry by default, so a fresh screen converts Dec to Bin; the
        // two arrays hold the same four labels in different orders.
        data_input = new String[]{"Dec","Bin","Oct","Hex"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.spinne_item, data_input);
        spinner_input.setAdapter(adapter);

        spinner_output = findViewById(R.id.spinner_output);
        data_output = new String[]{"Bin","Dec","Oct","Hex"};
        ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(this,R.layout.spinne_item, data_output);
        spinner_output.setAdapter(adapter1);
    }

    //Button no.
    public void doA(View view) {
        input.setText(input.getText().toString()+"A");
    }

    public void doB(View view) {
        input.setText(input.getText().toString()+"B");
    }

    public void doC(View view) {
        input.setText(input.getText().toString()+"C");
    }

    public void doD(View view) {
        input.setText(input.getText().toString()+"D");
    }

    public void doE(View view) {
        input.setText(input.getText().toString()+"E");
    }

    public void doF(View view) {
        input.setText(input.getText().toString()+"F");
    }

    public void do0(View view) {
        input.setText(input.getText().toString()+"0");
    }

    public void do1(View view) {
        input.setText(input.getText().toString()+"1");
    }

    public void do2(View view) {
        input.setText(input.getText().toString()+"2");
    }

    public void do3(View view) {
        input.setText(input.getText().toString()+"3");
    }

    public void do4(View view) {
        input.setText(input.getText().toString()+"4");
    }

    public void do5(View view) {
        input.setText(input.getText().toString()+"5");
    }

    public void do6(View view) {
        input.setText(input.getText().toString()+"6");
    }

    public void do7(View view) {
        input.setText(input.getText().toString()+"7");
    }

    public void do8(View view) {
        input.setText(input.getText().toString()+"8");
    }

    public void do9(View view) {
        input.setText(input.getText().toString()+"9");
    }

    public void doReset(View view){
        input.setText(null);
        output.setText(null);
    }

    public void doAbout(View view){
        aboutBox.AlertBox(this, "About", "Converts a number between Dec, Bin, Oct and Hex.");
    }

    /**
     * Drops the last character, for example "1A3" becomes "1A"; on empty input it just clears the
     * view, which avoids substring(0, -1).
     */
    public void doDel(View view){
        if(input.getText().toString().length() != 0){
            String new_input = input.getText().toString();
            input.setText(new_input.substring(0,new_input.length()-1));
        }else{
            input.setText(null);
        }

    }

    /**
     * Scans left to right, because st.length() − st_length climbs from 0 to length − 1 as
     * st_length counts down. The first character other than 0 or 1 stops the scan with false; an
     * empty string returns true.
     */
    public boolean check_Bin(String st){
        boolean result = true;
        char c;
        int st_length = st.length();
        for(;st_length>0;st_length--) {
            c = st.substring(st.length() - st_length, st.length() - st_length + 1).toCharArray()[0];
            // Every scanned character is also printed to standard output.
            System.out.println(c);
            if(c == '0' || c == '1'){
                result = true;
            }else{
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Accepts only 0–7: any non-digit, 8 or 9 ends the scan with false. An empty string returns
     * true.
     */
    public boolean check_Oct(String st){
        boolean result = true;
        for(char c : st.toCharArray()){
            if(Character.isDigit(c)){
                if(c == '9' || c == '8'){
                    result = false;
                    break;
                }else {
                    result = true;
                }
            }else{
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * Returns false at the first non-digit character; an empty string returns true.
     */
    public boolean check_Dec(String st){
        boolean result = true;
        for(char c : st.toCharArray()){
            if(Character.isDigit(c)){
                result = true;
            }else{
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * The same-base converters return the input unchanged, keeping any leading zeros, for example
     * "0011" stays "0011".
     */
    public String binTobin(String st){
        return st;
    }

    /**
     * Parses base 2 into an int, for example "1010" gives 10.
     */
    public String binTodec(String st){
        int dec = Integer.parseInt(st,2);
        return String.valueOf(dec);
    }

    /**
     * Goes through decimal, then prepends n % 8 and divides by 8 until n is 0: "1010" → 10 →
     * digits 2 then 1 → "12". A value of zero never enters the loop and gives an empty string.
     */
    public String binTooct(String st) {
        String result = "";
        int n = Integer.parseInt(binTodec(st));
        while(n != 0){

            result = n%8+result;

            n = n / 8;

        }
        return result;
    }

    /**
     * BigInteger handles the parsing and base-16 rendering; toUpperCase matches the A–F letters
     * the keypad enters.
     */
    public String binTohex(String st) {
        BigInteger bin = new BigInteger(st,2);
        String hex = bin.toString(16);
        return hex.toUpperCase();
    }

    /**
     * Same repeated-division pattern in base 2: "17" → 15 → "1111". Zero gives an empty string.
     */
    public String octTobin(String st) {
        String result = "";
        int n = Integer.parseInt(octTodec(st));
        while(n != 0){
            result = n%2+result;
            n = n / 2;
        }
        return result;
    }

    /**
     * Adds each digit times 8 raised to its place, counting down from the leftmost: "17" → 1·8 +
     * 7·1 = 15. Math.pow returns a double, which is exact for powers of 8 up to 8^9 and is cast
     * back to int.
     */
    public String octTodec(String st){
        int st_length = st.length();
        int st_sum = 0;
        for(;st_length>0;st_length--) {
            st_sum = st_sum + (Integer.parseInt(st.substring(st.length() - st_length, st.length() - st_length + 1)) * (int) Math.pow(8, st_length - 1));
        }
        return String.valueOf(st_sum);
    }

    public String octTooct(String st){
        return st;
    }

    /**
     * Converts to decimal, then takes n % 16 and maps 10–15 to A–F by hand: "377" → 255 → 15
     * ("F"), then 15 ("F") → "FF".
     */
    public String octTohex(String st) {
        String result = "";
        int n = Integer.parseInt(octTodec(st));
        while(n != 0){
            int m = n%16;
            String myStr = "";
            switch(m){
                case 10:
                    myStr = "A";
                    break;
                case 11:
                    myStr = "B";
                    break;
                case 12:
                    myStr = "C";
                    break;
                case 13:
                    myStr = "D";
                    break;
                case 14:
                    myStr = "E";
                    break;
                case 15:
                    myStr = "F";
                    break;
                default:
                    myStr = String.valueOf(m);
            }
            result = myStr+result;
            n = n / 16;
        }
        return result.toUpperCase();
    }

    /**
     * BigInteger parses base 10 and renders base 2, for example "10" → "1010".
     */
    public String decTobin(String st) {
        BigInteger bin = new BigInteger(st,10);
        return bin.toString(2);
    }

    public String decTodec(String st) {
        return st;
    }

    /**
     * Prepends n % 8 and divides by 8: "100" → remainders 4, 4, 1 → "144". "0" gives an empty
     * string.
     */
    public String decTooct(String st) {
        String result = "";
        int n = Integer.parseInt(st);
        while(n != 0){

            result = n%8+result;

            n = n / 8;

        }
        return result;
    }

    /**
     * Integer.toHexString prints lowercase, hence toUpperCase: "255" → "FF".
     */
    public String decTohex(String st) {
        int n = Integer.parseInt(st);
        String hex = Integer.toHexString(n).toUpperCase();
        return hex;
    }

    public String hexTobin(String st) {
        BigInteger deci = new BigInteger(st, 16);
        return deci.toString(2);
    }

    /**
     * Parses base 16 into an int, for example "FF" → 255.
     */
    public String hexTodec(String st) {
        int deci = Integer.parseInt(st,16);
        return String.valueOf(deci );
    }

    /**
     * Parses the hex straight to an int, then uses the same divide-by-8 loop: "FF" → 255 → "377".
     */
    public String hexTooct(String st) {
        String result = "";
        int n = Integer.parseInt(st,16);
        while(n != 0){

            result = n%8+result;

            n = n / 8;

        }
        return result;
    }

    public String hexTohex(String st) {
        return st;
    }

    /**
     * Starts the Mobile Ads SDK, then builds an AdView with the ad unit id from resources, puts it
     * in the container and requests a banner.
     */
    private void initAds(){
        // The completion callback is empty, so the banner request below is made without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        adContainerView = findViewById(R.id.ad_view_container);

        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.ads_id));
        adContainerView.addView(adView);
        loadBanner();
    }

    /**
     * The size must be set on the AdView before loadAd is called with the request.
     */
    private void loadBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent units, for example 1080 px at
     * density 3.0 gives 360, and asks for an anchored adaptive banner that fits that width in the
     * current orientation.
     */
    private AdSize getAdSize(){
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels/density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);
    }
}

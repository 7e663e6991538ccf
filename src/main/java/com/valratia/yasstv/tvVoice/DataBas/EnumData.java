/*
 * Wraps the private "fkdlds" preferences. Each put commits at once, and reads supply defaults: an
 * empty string, a random int, or for dates the current time, stored on first read.
 */
package com.valratia.yasstv.tvVoice.DataBas;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;
import java.util.Random;

public class EnumData {
private SharedPreferences data;
private SharedPreferences.Editor editor;

    public EnumData(Context context) {
        data=context.getSharedPreferences("fkdlds",Context.MODE_PRIVATE);
        editor=data.edit();
    }
    public String getString(String key){
        return  data.getString(key,"");
    }
    public void putString(String key, String value){
        editor.putString(key,value);
        editor.commit();
    }
    public void putInt(String key,int value){
        editor.putInt(key,value);
        editor.commit();
    }



    public int getInt(String key){
        // default of 10 to 19 when nothing is stored yet
        int defaultValue = new Random().nextInt(10) + 10;
        // The default is drawn again on every call, so two reads of an unset key can differ.
        return  data.getInt(key,defaultValue);
    }
    public String getMyDate(String key){
        if (data.getString(key,"").isEmpty())
        {
            // Storing now on the first read makes the elapsed time start at zero.
            putString(key,new Date().toString());
        }
        return data.getString(key,"");
    }


}

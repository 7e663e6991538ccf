/*
 * Mirrors the Firebase "jordanRecord" node into shared preferences under the keys jordan1 to
 * jordan6, which EnumAd later reads through EnumData as its ad unit ids. The constructor only
 * resolves the node and an editor. Nothing is read until Reflistenner attaches the listener, and
 * each snapshot is then mapped to a DataEnum and committed.
 */
package com.valratia.yasstv.tvVoice.DataBas;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class DataRefrence {
    DatabaseReference database;
    SharedPreferences.Editor editor;
    ValueEventListener valueEventListener;

    public DataRefrence(SharedPreferences sharedPreferences) {
        editor=sharedPreferences.edit();
        database= FirebaseDatabase.getInstance().getReference().child("jordanRecord");

    }
    /**
     * The listener fires once with the current value and again on every later change of the node.
     * Each call replaces the listener of the call before, so a screen's repeated onStart keeps one.
     */
    public void Reflistenner(){
        if (valueEventListener != null) {
            database.removeEventListener(valueEventListener);
        }
        valueEventListener=new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // getValue gives null when the node is absent. That, or a null enumGeneral unboxed
                // by putBoolean, throws into the empty catch before commit, while the puts queued
                // before it stay pending in the shared editor.
                DataEnum dataEnum=snapshot.getValue(DataEnum.class);
                try {
                    editor.putString("jordan1",dataEnum.getEnumInter());
                    editor.putString("jordan2",dataEnum.getEnumFacebook());
                    editor.putBoolean("jordan3",dataEnum.getEnumGeneral());
                    editor.putString("jordan4",dataEnum.getEnumPackage());
                    editor.putInt("jordan5",dataEnum.getIntervalAD());
                    editor.putInt("jordan6",dataEnum.getIntervalFB());
                    // commit writes synchronously, so the values are stored when the callback
                    // returns.
                    editor.commit();
                }catch (Exception e){

                }
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        };
        database.addValueEventListener(valueEventListener);

    }
}

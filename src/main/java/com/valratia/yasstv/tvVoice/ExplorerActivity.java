/*
 * Screen that asks for the RECORD_AUDIO permission as soon as it is created and closes itself
 * unless that permission is granted. onCreate also builds a DataRefrence over the "fkdlds"
 * preferences, and onStart calls its Reflistenner each time the screen becomes visible, so
 * onCreate has to run first, which the Android lifecycle guarantees.
 */
package com.valratia.yasstv.tvVoice;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.valratia.yasstv.tvVoice.DataBas.DataRefrence;

public class ExplorerActivity extends AppCompatActivity {

    /**
     * Holds one permission, so onRequestPermissionsResult only needs to read index 0 of the grant
     * results.
     */
    private static final String[] permissions = {Manifest.permission.RECORD_AUDIO};
    /**
     * Android echoes this code back to onRequestPermissionsResult, which tells this request apart
     * from any other.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 200;

    SharedPreferences sharedPreferences;
    DataRefrence refrence;
    /**
     * Starts false, so the screen is finished unless a matching result grants the permission.
     */
    private boolean audioRecordingPermissionGranted = false;
    //================================================================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Request Permission
        ActivityCompat.requestPermissions(this, permissions, REQUEST_RECORD_AUDIO_PERMISSION);

        setContentView(R.layout.activity_explorer);

        sharedPreferences = getSharedPreferences("fkdlds", MODE_PRIVATE);
        refrence = new DataRefrence(sharedPreferences);


    }

    //================================================================================================================
    //==================================Close the screen if recording is not allowed===================================
    //================================================================================================================
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {
            // Results are empty when the request was interrupted
            audioRecordingPermissionGranted = grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        }
        // Runs for every request code. A callback for another code leaves the flag at its earlier
        // value, which is false unless a grant already set it.
        if (!audioRecordingPermissionGranted) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        refrence.Reflistenner();
    }

}

/*
 * Drives the recording screen. It shows the record and cord pictures chosen by Fragment1.COM_ID,
 * records the microphone into a new 3gp file in the external cache, plays it back through a bar
 * visualizer and sends it to WhatsApp. Stopping a recording also schedules an interstitial half a
 * second later through EnumAd. The recorder, the player and mFile are shared by the click
 * handlers. stopRecording and stopPlaying release and null the first two, so they can run on every
 * tap and from onDestroyView without releasing twice.
 */
package com.valratia.yasstv.tvVoice.ExplorerFragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.gauravk.audiovisualizer.visualizer.BarVisualizer;
import com.valratia.yasstv.tvVoice.DataBas.EnumAd;
import com.valratia.yasstv.tvVoice.R;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class ExFragment2 extends Fragment {
    ImageView imageView2,imageView3,play_btn;
    ImageView startRecord,stopRecord;
    MediaRecorder recorder;
    MediaPlayer player;
    BarVisualizer audioWaves;
    /**
     * Null until the first recording, so until then play returns at once and share fails into its
     * empty catch.
     */
    File mFile =null;
    String fileName;
    EnumAd enumAd;
    /**
     * Parallel to cords: COM_ID n shows index n - 1 of both arrays.
     */
    int[] records = new int[]{R.drawable.recorde2, R.drawable.recorde1, R.drawable.record3, R.drawable.record4,
            R.drawable.record7, R.drawable.record5, R.drawable.record6, };
    int[] cords = new int[]{R.drawable.cord2, R.drawable.cord1, R.drawable.cord3, R.drawable.cord4, R.drawable.cord6,
            R.drawable.cord5, R.drawable.cord7,};

    Chronometer chronometer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ex2, container, false);


        startRecord = view.findViewById(R.id.startRecord);
        stopRecord = view.findViewById(R.id.stopRecord);
        play_btn = view.findViewById(R.id.play_btn);
        // Playback stays off until a stop tap, so a fresh screen has nothing to play.
        play_btn.setEnabled(false);
        imageView3 = view.findViewById(R.id.imageView3);
        imageView2 = view.findViewById(R.id.imageView2);
        audioWaves=view.findViewById(R.id.audioWaves);
        chronometer=view.findViewById(R.id.chronometer);
        chronometer.setBase(SystemClock.elapsedRealtime());
        // A COM_ID of 0, before any pick, matches no branch and keeps the layout's own images.
        if (Fragment1.COM_ID == 1) {
            imageView2.setImageResource(records[0]);
            imageView3.setImageResource(cords[0]);
        } else if (Fragment1.COM_ID == 2) {
            imageView2.setImageResource(records[1]);
            imageView3.setImageResource(cords[1]);
        } else if (Fragment1.COM_ID == 3) {
            imageView2.setImageResource(records[2]);
            imageView3.setImageResource(cords[2]);
        } else if (Fragment1.COM_ID == 4) {
            imageView2.setImageResource(records[3]);
            imageView3.setImageResource(cords[3]);
        } else if (Fragment1.COM_ID == 5) {
            imageView2.setImageResource(records[4]);
            imageView3.setImageResource(cords[4]);
        } else if (Fragment1.COM_ID == 6) {
            imageView2.setImageResource(records[5]);
            imageView3.setImageResource(cords[5]);
        } else if (Fragment1.COM_ID == 7) {
            imageView2.setImageResource(records[6]);
            imageView3.setImageResource(cords[6]);
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes the activity so that ShowInterstitial can cast its context to Activity.
        enumAd=new EnumAd(getActivity());
        enumAd.loadIntestitials();
        // This recorder is never configured; it only gives the first startRecording something to
        // release.
        recorder =new MediaRecorder();
        startRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    play_btn.setEnabled(false);
                    startRecording();

            }
        });
        stopRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enabled even when nothing was recorded; the null check on mFile in playRecording
                // covers that case.
                play_btn.setEnabled(true);
                stopRecord.animate().scaleX(0.8f).scaleY(0.8f).setDuration(300);
                // The handler posts to this thread's looper. After 500 ms the button springs back
                // and the ad check runs, long after stopRecording below has released the recorder.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stopRecord.animate().scaleX(1f).scaleY(1f).setDuration(300);
                        enumAd.ShowInterstitial();
                    }
                },500);
                // Runs at once, so the recording is released before the delayed ad appears.
                stopRecording();

            }
        });

        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecording();
            }
        });
        view.findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                try {
                    shareAudio(mFile);
                }catch (Exception e){

                }
            }
        });
    }

    private void startRecording(){
        // A random name gives each take its own file, so earlier takes stay in the cache
        // directory.
        String fileNm= UUID.randomUUID().toString();
        fileName=getActivity().getExternalCacheDir().getAbsolutePath();
        fileName += "/"+fileNm+".3gp";
         mFile=new File(fileName);
         // Releases the recorder made in onViewCreated, or the one still recording.
         stopRecording();
         recorder=new MediaRecorder();
         // MediaRecorder needs the source before the output format, and the encoder and file after
         // it; other orders throw IllegalStateException.
         recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
         recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
         recorder.setOutputFile(mFile.getAbsolutePath());
         recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            recorder.prepare();
        } catch (IOException e) {
            Log.e("error:startRecording()", "prepare() failed");
            // On failure the unprepared recorder stays assigned for the next stop or start to
            // release, and the chronometer is not started.
            return;
        }
        recorder.start();
        // Rebasing at now makes the chronometer count this take from zero.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }
    private void stopRecording(){
        if (recorder!=null){
            recorder.release();
            recorder=null;
            // The chronometer stops only when a recorder existed, so a stop tap with no recorder
            // leaves it as it is.
            chronometer.stop();


        }
    }
     private void playRecording(){
         if (mFile == null) {
             return;
         }
         // Releases a player that is still playing the previous tap.
         stopPlaying();
         player
                 = new MediaPlayer();

         // below method is used to set the
         // data source which will be our file name
         try {
             player.setDataSource(mFile.getAbsolutePath());
             // Releasing on completion lets the next play tap build a new player.
             player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                 @Override
                 public void onCompletion(MediaPlayer mp) {
                     stopPlaying();
                 }
             });
             // prepare loads the local file synchronously before start.
             player.prepare();
             player.start();
             int audioSessionId = player.getAudioSessionId();
             if (audioSessionId != -1)
                 audioWaves.setAudioSessionId(audioSessionId);
         } catch (IOException e) {
             Log.e("error:playRecording()", "prepare() failed");
         }
     }
    private void stopPlaying() {
        // this method will release the media player
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Frees the mic and the player when the user leaves this screen.
        stopRecording();
        stopPlaying();
    }





    /**
     * Sends the recording only to the com.whatsapp package, as a content URI of the manifest's
     * FileProvider that the read grant opens to it. When that app is missing, startActivity throws
     * and a toast is shown.
     */
    public void shareAudio(File mFile) {
        Uri uri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", mFile);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_TEXT, "افضل معلق");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("audio/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            getActivity().startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "Sorry, can't found whatsapp!", Toast.LENGTH_LONG)
                    .show();
        }


    }
}

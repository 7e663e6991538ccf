/*
 * Shows a non-cancelable dialog for a random 5 to 9 seconds while the content panel stays hidden.
 * It then dismisses the dialog and reveals the panel. A randomly chosen no-signal image is set at
 * the same time. One Handler holds the delayed reveal, and onDestroyView clears it together with
 * the dialog.
 */
package com.valratia.yasstv.tvVoice.tvFragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.valratia.yasstv.tvVoice.R;

import java.util.Random;

public class GroupChannels extends Fragment {
    ImageView error_msg;
    LinearLayout invisibleView;
    /**
     * onViewCreated shows one of these at random.
     */
    int[] errors= {R.drawable.no_signal,R.drawable.no_signal1,R.drawable.no_signal2,R.drawable.no_signal3};
    AlertDialog alertDialog;
    /**
     * This handler is shared by getAlertAndShow and onDestroyView, so the reveal it posts can be
     * cancelled.
     */
    Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_channels, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        invisibleView=view.findViewById(R.id.invisibleView);
        // The panel is hidden before the dialog opens; only the timed runnable makes it visible
        // again.
        invisibleView.setVisibility(View.INVISIBLE);
        getAlertAndShow();

        error_msg=view.findViewById(R.id.error_msg);
        Random random= new Random();
        // nextInt(4) returns 0 to 3, so every index into errors is valid.
        error_msg.setImageResource(errors[random.nextInt(errors.length)]);

    }
    public void getAlertAndShow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(getActivity().getLayoutInflater().inflate(R.layout.alert_view, null));
        // With cancelable false, neither back nor an outside tap closes the dialog; only the timer
        // or onDestroyView does.
        builder.setCancelable(false);
        alertDialog = builder.create();
        alertDialog.show();

        // keep the dialog up for 5 to 9 seconds, then reveal the content
        Random random = new Random();
        // nextInt(5) gives 0 to 4; for example, 2 + 5 = 7 seconds, posted as 7000 ms.
        int seconds = random.nextInt(5) + 5;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                alertDialog.dismiss();
                invisibleView.setVisibility(View.VISIBLE);
            }
        }, seconds * 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Rotation or leaving the screen: close the dialog with its window and drop the pending reveal.
        handler.removeCallbacksAndMessages(null);
        alertDialog.dismiss();
    }
}

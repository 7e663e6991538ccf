/*
 * Lets the user pick one of seven commentator images and opens the recording screen for it. Every
 * image shares the pickComentator handler. The handler tells the images apart by view id,
 * navigates to ExFragment2 and writes the matching 1 to 7 into the static COM_ID, which
 * ExFragment2 reads while building its view.
 */
package com.valratia.yasstv.tvVoice.ExplorerFragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valratia.yasstv.tvVoice.R;

public class Fragment1 extends Fragment {
    ImageView commentator1, commentator2, commentator3, commentator4, commentator5
            , commentator6, commentator7;
    /**
     * Static, so the pick outlives this fragment. It stays 0 until the first tap and keeps the
     * last pick afterwards.
     */
    public static int COM_ID = 0;
    NavController navController;
    SharedPreferences sharedPreferences;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_1, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here, before any tap can reach pickComentator, which uses it.
        navController = Navigation.findNavController(view);
        sharedPreferences = getActivity().getSharedPreferences("fkdlds", Context.MODE_PRIVATE);

    }


    private void initViews(View view) {
        commentator1 = view.findViewById(R.id.commentator1);
        commentator2 = view.findViewById(R.id.commentator2);
        commentator3 = view.findViewById(R.id.commentator3);
        commentator4 = view.findViewById(R.id.commentator4);
        commentator5 = view.findViewById(R.id.commentator5);
        commentator6 = view.findViewById(R.id.commentator6);
        commentator7 = view.findViewById(R.id.commentator7);

        commentator1.setOnClickListener(this::pickComentator);
        commentator2.setOnClickListener(this::pickComentator);
        commentator3.setOnClickListener(this::pickComentator);
        commentator4.setOnClickListener(this::pickComentator);
        commentator5.setOnClickListener(this::pickComentator);
        commentator6.setOnClickListener(this::pickComentator);
        commentator7.setOnClickListener(this::pickComentator);


    }

    public void pickComentator(View view) {
        // Any id outside the seven cases falls through with no navigation and leaves COM_ID
        // unchanged.
        switch (view.getId()) {
            case R.id.commentator1:
                // COM_ID is assigned after navigate returns. navigate commits the fragment
                // transaction rather than running it at once, so ExFragment2's onCreateView runs
                // later and sees the new value.
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 1;
                break;
            case R.id.commentator2:
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 2;
                break;
            case R.id.commentator3:
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 3;
                break;
            case R.id.commentator4:
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 4;
                break;
            case R.id.commentator5:
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 5;
                break;
            case R.id.commentator6:
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 6;
                break;
            case R.id.commentator7:
                navController.navigate(R.id.action_fragment1_to_exFragment2);
                COM_ID = 7;
                break;


        }

    }



}

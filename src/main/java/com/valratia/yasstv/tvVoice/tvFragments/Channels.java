/*
 * Builds a screen with two panels: group tiles and ten channel tiles. Tapping a mapped group tile
 * crossfades the first panel out and the second in over 800 ms, and fills the ten channel tiles
 * with that group's drawables from ChnConstants. Tapping any channel tile navigates through the
 * nav controller. initViews binds the tiles and sets the start state while the view is inflated,
 * and onViewCreated later sets up the controller, preferences and promo image, which the click
 * handlers read when tapped.
 */
package com.valratia.yasstv.tvVoice.tvFragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valratia.yasstv.tvVoice.DataBas.EnumAd;
import com.valratia.yasstv.tvVoice.R;

public class Channels extends Fragment {
    NavController controller;
    ImageView tv_nativ;
    /**
     * layout1 is the panel visible at start; showGroup fades it out and later hides it.
     */
    ScrollView layout1;
    /**
     * layout2 is the panel showGroup fades in; initViews gives it its hidden start state.
     */
    LinearLayout layout2;
    /**
     * Ten group tiles share onClicked, but only bein_sport through bein_sport6 have a case there;
     * the first three all select group 0.
     */
    ImageView bein_sport, bein_sport1, bein_sport2, bein_sport3, bein_sport4,
            bein_sport5, bein_sport6, bein_sport7, bein_sport8, bein_sport9;

    /**
     * Tile chnN shows entry N-1 of the selected group array, so the ten tiles match the ten
     * entries copied in showGroup.
     */
    ImageView chn1, chn2, chn3, chn4, chn5, chn6, chn7, chn8, chn9, chn10;

    EnumAd enumAd;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater layoutInflater,
                              ViewGroup viewGroup,  Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view= layoutInflater.inflate(R.layout.fragment_channels,viewGroup,false);
        // Binding here means layout2 already has its hidden start values before the view is first
        // drawn.
        initViews(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view,  @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // A new EnumAd is made for the host activity, and its loading starts each time this view
        // is created.
        enumAd = new EnumAd(getActivity());
        enumAd.loadIntestitials();
        // onClicked uses this controller for every channel tile tap, so it must be set before the
        // user can tap.
        controller = Navigation.findNavController(view);
        // The promo click reads the jordan4 key from this private preferences file.
        sharedPreferences = getActivity().getSharedPreferences("fkdlds",Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        tv_nativ = view.findViewById(R.id.tv_nativ);
        // This must come after tv_nativ is bound, because showStorePromo sets its image and
        // listener.
        showStorePromo();
    }
    private void showStorePromo() {
        tv_nativ.setImageResource(R.drawable.native_pub);
        tv_nativ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jordan4 is read at tap time, not at setup, so a value saved after this screen
                // opened is still used.
                try {
                    // The market scheme is handled by an installed store app; if no activity
                    // handles it, startActivity throws and the catch below retries with an https
                    // link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + sharedPreferences.getString("jordan4", ""))));
                } catch (Exception e) {
                    // no store app installed: open the store page in a browser instead
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + sharedPreferences.getString("jordan4", ""))));
                }
            }
        });
    }
    private void initViews(View view) {
        bein_sport = view.findViewById(R.id.bein_sport);
        bein_sport1 = view.findViewById(R.id.bein_sport1);
        bein_sport2 = view.findViewById(R.id.bein_sport2);
        bein_sport3 = view.findViewById(R.id.bein_sport3);
        bein_sport4 = view.findViewById(R.id.bein_sport4);
        bein_sport5 = view.findViewById(R.id.bein_sport5);
        bein_sport6 = view.findViewById(R.id.bein_sport6);
        bein_sport7 = view.findViewById(R.id.bein_sport7);
        bein_sport8 = view.findViewById(R.id.bein_sport8);
        bein_sport9 = view.findViewById(R.id.bein_sport9);

        layout1= view.findViewById(R.id.layout1);
        layout2= view.findViewById(R.id.layout2);
        // These are the start values for the crossfade in showGroup. layout2 begins hidden,
        // transparent and 200 px below its place. The animation brings it to alpha 1 and offset 0.
        layout2.setVisibility(View.INVISIBLE);
        layout2.setAlpha(0f);
        layout2.setTranslationY(200);


        // The listeners go through onClicked, so one id-based dispatcher handles both tile sets.
        bein_sport.setOnClickListener(v -> onClicked(v));
        bein_sport1.setOnClickListener(v -> onClicked(v));
        bein_sport2.setOnClickListener(v -> onClicked(v));
        bein_sport3.setOnClickListener(v -> onClicked(v));
        bein_sport4.setOnClickListener(v -> onClicked(v));
        bein_sport5.setOnClickListener(v -> onClicked(v));
        bein_sport6.setOnClickListener(v -> onClicked(v));
        bein_sport7.setOnClickListener(v -> onClicked(v));
        bein_sport8.setOnClickListener(v -> onClicked(v));
        bein_sport9.setOnClickListener(v -> onClicked(v));
        chn1= view.findViewById(R.id.chn1);
        chn2= view.findViewById(R.id.chn2);
        chn3= view.findViewById(R.id.chn3);
        chn4= view.findViewById(R.id.chn4);
        chn5= view.findViewById(R.id.chn5);
        chn6= view.findViewById(R.id.chn6);
        chn7= view.findViewById(R.id.chn7);
        chn8= view.findViewById(R.id.chn8);
        chn9= view.findViewById(R.id.chn9);
        chn10=view.findViewById(R.id.chn10);

        chn1.setOnClickListener(v -> onClicked(v));
        chn2.setOnClickListener(v -> onClicked(v));
        chn3.setOnClickListener(v -> onClicked(v));
        chn4.setOnClickListener(v -> onClicked(v));
        chn5.setOnClickListener(v -> onClicked(v));
        chn6.setOnClickListener(v -> onClicked(v));
        chn7.setOnClickListener(v -> onClicked(v));
        chn8.setOnClickListener(v -> onClicked(v));
        chn9.setOnClickListener(v -> onClicked(v));
        chn10.setOnClickListener(v -> onClicked(v));


    }
    /**
     * Group and channel ids are separate sets, so each tap runs at most one branch: the switch
     * picks a group, and the id check below navigates.
     */
    private void onClicked(View view) {
        switch (view.getId()){
            case R.id.bein_sport:
                // Group 0 (beinS) is reached from three tiles: bein_sport, bein_sport1 and
                // bein_sport2.
                showGroup(0);
                break;
            case R.id.bein_sport1:
                showGroup(0);
                break;
            case R.id.bein_sport2:
                showGroup(0);
                break;
            case R.id.bein_sport3:
                // From here each tile maps to the next group: bein_sport3 → 1 (beinE), bein_sport4
                // → 2 (osn), bein_sport5 → 3 (arabic), bein_sport6 → 4 (mbc).
                showGroup(1);
                break;
            case R.id.bein_sport4:
                showGroup(2);
                break;
            case R.id.bein_sport5:
                showGroup(3);
                break;
            case R.id.bein_sport6:
                showGroup(4);
                break;
        }
        // any channel tile opens the channel screen
        if (view.getId() == R.id.chn1 || view.getId() == R.id.chn2 || view.getId() == R.id.chn3 || view.getId() == R.id.chn4
                || view.getId() == R.id.chn5 || view.getId() == R.id.chn6 || view.getId() == R.id.chn7 || view.getId() == R.id.chn8
                || view.getId() == R.id.chn9 || view.getId() == R.id.chn10){
            controller.navigate(R.id.action_channels_to_groupChannels);
        }

    }
    /**
     * groupPosition must be 0 to 4. Any other value leaves groupImages full of nulls, and unboxing
     * groupImages[0] for setImageResource throws NullPointerException.
     */
    private void showGroup(int groupPosition) {

        // Both animations run 800 ms, so the outgoing and incoming panels cross at the same pace.
        layout1.animate().alpha(0f).translationY(200).setDuration(800);
        layout2.animate().alpha(1f).translationY(0).setDuration(800);
        // The view is made visible at once so the fade-in can be seen; it starts from alpha 0, so
        // it does not flash.
        layout2.setVisibility(View.VISIBLE);
        // After the 800 ms fade, layout1 is set invisible, because a view at alpha 0 still takes
        // touches.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                layout1.setVisibility(View.INVISIBLE);
            }
        }, 800);

        // An Integer array starts with all ten entries null; only a matching case fills them.
        Integer[] groupImages = new Integer[10];
        switch (groupPosition) {
            case 0:
                // This copies exactly groupImages.length (10) entries. Each ChnConstants array needs
                // at least 10, or arraycopy throws IndexOutOfBoundsException.
                System.arraycopy(ChnConstants.beinS, 0, groupImages, 0, groupImages.length);
                break;
            case 1:
                System.arraycopy(ChnConstants.beinE, 0, groupImages, 0, groupImages.length);
                break;
            case 2:
                System.arraycopy(ChnConstants.osn, 0, groupImages, 0, groupImages.length);
                break;
            case 3:
                System.arraycopy(ChnConstants.arabic, 0, groupImages, 0, groupImages.length);
                break;
            case 4:
                System.arraycopy(ChnConstants.mbc, 0, groupImages, 0, groupImages.length);
                break;
        }

        // Each call unboxes one entry. For example, groupPosition 1 puts beinE[2],
        // R.drawable.entr3, on chn3.
        chn1.setImageResource(groupImages[0]);
        chn2.setImageResource(groupImages[1]);
        chn3.setImageResource(groupImages[2]);
        chn4.setImageResource(groupImages[3]);
        chn5.setImageResource(groupImages[4]);
        chn6.setImageResource(groupImages[5]);
        chn7.setImageResource(groupImages[6]);
        chn8.setImageResource(groupImages[7]);
        chn9.setImageResource(groupImages[8]);
        chn10.setImageResource(groupImages[9]);

    }
}

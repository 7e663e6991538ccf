/*
 * Holds five fixed arrays of ten drawable ids, one for each channel group. showGroup copies the
 * array chosen by its group position into the ten channel tiles by index. Entry i goes to tile
 * chn(i+1).
 */
package com.valratia.yasstv.tvVoice.tvFragments;

import com.valratia.yasstv.tvVoice.R;

/**
 * Drawable ids for the five channel groups, picked by showGroup's groupPosition: beinS 0, beinE 1,
 * osn 2, arabic 3, mbc 4.
 */
public class ChnConstants {
    /**
     * For example, beinS[0] is R.drawable.chn1 and appears on tile chn1.
     */
    public final static Integer[] beinS = {R.drawable.chn1, R.drawable.chn2, R.drawable.chn3, R.drawable.chn4, R.drawable.chn5,
            R.drawable.chn6, R.drawable.chn7, R.drawable.chn8, R.drawable.chn9, R.drawable.chn10};
    public final static Integer[] beinE = {R.drawable.entr1, R.drawable.entr2, R.drawable.entr3, R.drawable.entr4, R.drawable.entr5,
            R.drawable.entr6, R.drawable.entr7, R.drawable.entr8, R.drawable.entr9, R.drawable.entr10};
    /**
     * The declaration order differs from the group order: arabic is declared before osn but is
     * group 3, while osn is group 2.
     */
    public final static Integer[] arabic = {R.drawable.arabia1, R.drawable.arabia2, R.drawable.arabia3, R.drawable.arabia4,
            R.drawable.arabia5, R.drawable.arabia6, R.drawable.arabia7, R.drawable.arabia8, R.drawable.arabia9, R.drawable.arabia10};
    public final static Integer[] osn = {R.drawable.osn1, R.drawable.osn2, R.drawable.osn3, R.drawable.osn4, R.drawable.osn5,
            R.drawable.osn6, R.drawable.osn7, R.drawable.osn8, R.drawable.osn9, R.drawable.osn10};
    public final static Integer[] mbc = {R.drawable.mbc1, R.drawable.mbc2, R.drawable.mbc3, R.drawable.mbc4, R.drawable.mbc5,
            R.drawable.mbc6, R.drawable.mbc7, R.drawable.mbc8, R.drawable.mbc9, R.drawable.mbc10};
}

package unnamed;

import com.melbeno.eng2arabic.R;

/**
 * The translator's flag pictures, one per entry of the raw "languages" list and in the same order,
 * so a language's index in that list is its flag's index here.
 */
public class FlagIcons {
    public static final int[] ids = {
            R.drawable.flag_af,
            R.drawable.flag_sq,
            R.drawable.flag_ar,
            R.drawable.flag_hy,
            R.drawable.flag_az,
            R.drawable.flag_be,
            R.drawable.flag_bn,
            R.drawable.flag_bs,
            R.drawable.flag_bg,
            R.drawable.flag_ca,
            R.drawable.flag_zh_cn,
            R.drawable.flag_hr,
            R.drawable.flag_cs,
            R.drawable.flag_da,
            R.drawable.flag_nl,
            R.drawable.flag_en,
            R.drawable.flag_fr,
            R.drawable.flag_de,
            R.drawable.flag_es,
            R.drawable.flag_tr
    };
}

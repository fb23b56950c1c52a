/*
 * Chooses a drawable resource id for a numeric level from the watch series of images.
 */
package com.spark.words.base.utils;

import com.spark.words.R;

public class ImageUtils {

    /**
     * Levels 0 through 24 each map to the drawable with the same number. For example, level 7
     * returns R.drawable.watch7. The result is an int resource id to pass to an image view, not a
     * loaded image.
     */
    public static int getLevelImage(int level) {
        int image;
        switch (level) {

            case 0:
                image = R.drawable.watch0;
                break;
            case 1:
                image = R.drawable.watch1;
                break;
            case 2:
                image = R.drawable.watch2;
                break;
            case 3:
                image = R.drawable.watch3;
                break;
            case 4:
                image = R.drawable.watch4;
                break;
            case 5:
                image = R.drawable.watch5;
                break;
            case 6:
                image = R.drawable.watch6;
                break;
            case 7:
                image = R.drawable.watch7;
                break;
            case 8:
                image = R.drawable.watch8;
                break;
            case 9:
                image = R.drawable.watch9;
                break;
            case 10:
                image = R.drawable.watch10;
                break;
            case 11:
                image = R.drawable.watch11;
                break;
            case 12:
                image = R.drawable.watch12;
                break;
            case 13:
                image = R.drawable.watch13;
                break;
            case 14:
                image = R.drawable.watch14;
                break;
            case 15:
                image = R.drawable.watch15;
                break;
            case 16:
                image = R.drawable.watch16;
                break;
            case 17:
                image = R.drawable.watch17;
                break;
            case 18:
                image = R.drawable.watch18;
                break;
            case 19:
                image = R.drawable.watch19;
                break;
            case 20:
                image = R.drawable.watch20;
                break;
            case 21:
                image = R.drawable.watch21;
                break;
            case 22:
                image = R.drawable.watch22;
                break;
            case 23:
                image = R.drawable.watch23;
                break;
            case 24:
                image = R.drawable.watch24;
                break;
            // Every other value falls here, including negative levels and anything above 24. So
            // level 30 and level -1 both return R.drawable.watch25.
            default:
                image = R.drawable.watch25;
                break;
        }
        return image;
    }
}

package premium.photo.studio.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.IOException;
import java.util.ArrayList;

public class DataUtils {

    /**
     * Returns a raw ArrayList with one URI for each entry under assets/frames. Any exception is
     * swallowed, not only IOException, and the list stays empty.
     */
    public  static ArrayList loadFrames(Context context) {
        ArrayList dataFrames = new ArrayList();
        AssetManager am = context.getResources().getAssets();
        try {

            String[] files = am.list("frames");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    dataFrames.add("file:///android_asset/frames/" + files[i]);
                }
            }
        } catch (Exception e) {
        }
        return dataFrames;
    }

    public  static ArrayList loadBackgrounds(Context context) {
        ArrayList dataBackgrounds = new ArrayList();
        AssetManager am = context.getResources().getAssets();
        try {

            String[] files = am.list("backgrounds");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    dataBackgrounds.add("file:///android_asset/backgrounds/" + files[i]);
                }
            }
        } catch (Exception e) {
        }
        return dataBackgrounds;
    }

    /**
     * Same as loadFrames, but over assets/frames_demo.
     */
    public  static ArrayList loadTrendingFrames(Context context) {
        ArrayList dataFrames = new ArrayList();
        AssetManager am = context.getResources().getAssets();
        try {

            String[] files = am.list("frames_demo");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    dataFrames.add("file:///android_asset/frames_demo/" + files[i]);
                }
            }
        } catch (Exception e) {
        }
        return dataFrames;
    }


    /**
     * Returns the bare entry names of assets/stickers, not URIs. Each name can be passed as
     * catName to loadStickers to list that folder. Failures are printed and give an empty list.
     */
    public static ArrayList<String> loadListStickers(Context context) {
        ArrayList<String> listSticker = new ArrayList<>();
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        try {
            String[] files = am.list("stickers");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    listSticker.add(files[i]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return listSticker;
    }

    /**
     * Returns the bare names under assets/fonts, handled the same way as loadListStickers.
     */
    public static ArrayList<String> getListFont(Context context) {
        ArrayList<String> listFont = new ArrayList<>();
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        try {
            String[] files = am.list("fonts");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    listFont.add(files[i]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return listFont;
    }

    public static ArrayList<String> loadStickers(Context context, String catName) {
        ArrayList<String> listSticker = new ArrayList<>();
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        try {

            String[] files = am.list("stickers/" + catName);
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    listSticker.add("file:///android_asset/stickers/" + catName + "/" + files[i]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return listSticker;
    }

    /**
     * Lists only the top level of assets/stickers as URIs, so the entries can be folders as well
     * as files.
     */
    public static ArrayList<String> loadStickers(Context context) {
        ArrayList<String> listSticker = new ArrayList<>();
        Resources res = context.getResources();
        AssetManager am = res.getAssets();
        try {

            String[] files = am.list("stickers");
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    listSticker.add("file:///android_asset/stickers/" + files[i]);
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return listSticker;
    }
}

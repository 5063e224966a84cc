package premium.photo.studio.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import premium.photo.studio.BuildConfig;
import premium.photo.studio.R;
import premium.photo.studio.adapters.StickersAdapter;
import premium.photo.studio.utils.DataUtils;

/**
 * The lint check is suppressed because the category is passed through a constructor; it is kept in
 * the arguments too, so a fragment recreated by the system through the empty constructor has it.
 */
@SuppressLint("ValidFragment")
public class StickerFragment extends Fragment {
    public static final int COL_COUNT = 3;

    private String category;

    private ArrayList<String> dataStickers;
    private RecyclerView recyclerShape;

    public StickerFragment() {
    }

    public StickerFragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("sticker", category);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_stickers, container, false);

        try {
            // This build's flavor is another, so this branch never runs and the background stays
            // as the layout sets it.
            if (BuildConfig.FLAVOR.equals("m07BabyStoryCamera")) {
                view.findViewById(R.id.viewRoot).setBackgroundColor(0xff6f7e8b);
            }
        } catch (Exception e) {
        }

        recyclerShape = view.findViewById(R.id.recyclerShape);
        // The category name is used as a subfolder of the stickers asset folder; an unknown name
        // yields an empty list and an empty grid.
        category = getArguments().getString("sticker");
        dataStickers = DataUtils.loadStickers(getActivity(), category);

        recyclerShape.setAdapter(new StickersAdapter(getActivity(), dataStickers));
        // Stickers differ in height, so a staggered grid packs three columns without gaps.
        recyclerShape.setLayoutManager(new StaggeredGridLayoutManager(COL_COUNT, StaggeredGridLayoutManager.VERTICAL));


        return view;
    }
}

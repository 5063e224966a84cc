/*
 * Fills a trending-frames strip. Each cell holds a photo image and a cover image of the same size,
 * and only the photo is loaded with Picasso. Tapping the cover asks MainActivity to open frames;
 * if that call throws, it opens the system gallery picker instead.
 */
package premium.photo.studio.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import premium.photo.studio.BuildConfig;
import premium.photo.studio.R;
import premium.photo.studio.activities.MainActivity;
import premium.photo.studio.utils.ConstantUtils;

/**
 * Trending frames strip; each cell is itemWidth wide and 4:3 portrait tall.
 */
public class FramesTrendingAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mData;
    private Context mContext;
    private int itemWidth;

    public FramesTrendingAdapter(Context mContext, ArrayList<String> mData, int itemWidth) {
        this.itemWidth = itemWidth;
        this.mContext = mContext;
        this.mData = mData;
        mLayoutInflater = LayoutInflater.from(this.mContext);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_frames_trending, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String demoImage = mData.get(position);

        // Clears the previous bitmap from a recycled holder before the new load.
        viewHolder.imagePhoto.setImageBitmap(null);
        viewHolder.imagePhoto.getLayoutParams().width = itemWidth;
        // For example itemWidth 300 gives a height of 400.
        viewHolder.imagePhoto.getLayoutParams().height = (int) (itemWidth * 4 / 3.0f);

        viewHolder.imageCover.getLayoutParams().width = itemWidth;
        viewHolder.imageCover.getLayoutParams().height = (int) (itemWidth * 4 / 3.0f);
        // Variant check against the build flavor; never true in this build.
        if (BuildConfig.FLAVOR.equals("i15ChristmasPhotoFrames") || BuildConfig.FLAVOR.equals("i16")) {
            viewHolder.imageCover.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            // Swaps the photo's width and height so the cell lies landscape; for example itemWidth
            // 300 becomes 400 wide and 300 tall.
            int tmp = viewHolder.imagePhoto.getLayoutParams().width;
            viewHolder.imagePhoto.getLayoutParams().width = viewHolder.imagePhoto.getLayoutParams().height;
            viewHolder.imagePhoto.getLayoutParams().height = tmp;
        }

        viewHolder.imageCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the context is not a MainActivity, the cast throws ClassCastException. That
                // exception, or any other thrown by onActionFrames, is caught, and the gallery
                // picker opens with LOAD_PHOTO_GALLERY_FRAME as its request code.
                try {
                    ((MainActivity) mContext).onActionFrames(null);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    ((Activity) mContext).startActivityForResult(intent, ConstantUtils.ActivityResult.LOAD_PHOTO_GALLERY_FRAME);
                }


            }
        });




        Picasso.with(mContext)
                .load(demoImage)
                .into(viewHolder.imagePhoto);
    }

    @Override
    public int getItemCount() {

        return mData.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imagePhoto;
        private ImageView imageCover;

        public ViewHolder(View itemView) {
            super(itemView);
            imagePhoto = itemView.findViewById(R.id.image_photo);
            imageCover = itemView.findViewById(R.id.image_cover);
        }
    }
}

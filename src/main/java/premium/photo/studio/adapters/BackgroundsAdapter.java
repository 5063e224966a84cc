/*
 * Shows background thumbnails in a RecyclerView, loading each image with Picasso from a string in
 * the list. Tapping a thumbnail passes that string back to the owning EditorActivity through
 * loadBackgrounds.
 */
package premium.photo.studio.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import premium.photo.studio.R;
import premium.photo.studio.activities.EditorActivity;
import premium.photo.studio.utils.FunctionUtils;

public class BackgroundsAdapter extends RecyclerView.Adapter {

    private LayoutInflater mLayoutInflater;
    private ArrayList<String> mData;
    private EditorActivity mContext;
    int padding;

    public BackgroundsAdapter(EditorActivity context, ArrayList<String> data) {
        mContext = context;
        this.mData = data;
        mLayoutInflater = LayoutInflater.from(context);

        padding = FunctionUtils.convertDpToPixel(5, context);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_background, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        String demoImage = mData.get(position);

        // The item's string is stored on the view's tag, and the click listener reads it back, so
        // a recycled view always reports the string it was last bound to.
        viewHolder.imageBackup.setTag(mData.get(position));

        viewHolder.imageBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.loadBackgrounds((String) v.getTag());
            }
        });

        // The image is resized to a square of the heightTool dimension on each side and
        // center-cropped to fill it.
        Picasso.with(mContext)
                .load(demoImage)
                .resizeDimen(R.dimen.heightTool, R.dimen.heightTool)
                .centerCrop()
                .into(viewHolder.imageBackup);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageBackup;


        public ViewHolder(View itemView) {
            super(itemView);

            imageBackup = itemView.findViewById(R.id.imageBackup);


        }
    }

}

/*
 * Feeds the font spinner, drawing each row's name in its own typeface. getView and getDropDownView
 * share getCustomView, so the closed spinner and its drop-down look the same.
 */
package premium.photo.studio.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import premium.photo.studio.R;

public class SpinnerFontAdapter extends ArrayAdapter<String> {
    private Context mContext;
    private ArrayList<String> mData;
    ArrayList<Typeface> listTypeface;

    public SpinnerFontAdapter(Context context, int resourceId, int textViewResourceId, ArrayList<String> objects, ArrayList<Typeface> listTypeface) {
        super(context, resourceId, textViewResourceId, objects);
        mContext = context;
        mData = objects;
        this.listTypeface = listTypeface;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position);
    }

    /**
     * Inflates a new row on every call and ignores convertView, so rows are never recycled.
     */
    View getCustomView(int position) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View item = inflater.inflate(R.layout.item_spinner_font, null);

        TextView textView = item.findViewById(R.id.tvFontName);
        textView.setText(mData.get(position));

        // Relies on listTypeface being index-aligned with mData. In TextActivity entry 0 is "None"
        // with a null typeface.
        textView.setTypeface(listTypeface.get(position));

        return item;
    }
}

/*
 * Runs a text editor screen whose result is a bitmap of the typed text, handed to the editor that
 * started it. onCreate wires the buttons, the size seek bar and a font spinner built from asset
 * fonts. The bold, italic, underline and color buttons all go through onClick, which toggles a
 * flag and then rebuilds the text typeface from both style flags. Done renders the EditText to a
 * bitmap and passes it to the EditorActivity held in SingletonUtils.temporaryActivity. Every exit
 * goes through onBackPressed, so each close plays the fade animation.
 */
package premium.photo.studio.activities;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SeekBar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.util.ArrayList;

import premium.photo.studio.R;
import premium.photo.studio.adapters.SpinnerFontAdapter;
import premium.photo.studio.databinding.ActivityTextBinding;
import premium.photo.studio.utils.DataUtils;
import premium.photo.studio.utils.FunctionUtils;
import premium.photo.studio.utils.SingletonUtils;

public class TextActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private ActivityTextBinding binding;
    ArrayList<Typeface> listTypeface;
    /**
     * Starting color for the picker dialog; it is updated only when the picker's ok button is
     * pressed.
     */
    int currentColor = Color.WHITE;
    /**
     * Base paint flags, captured once in onCreate before any underline toggle; underline is
     * applied as this base plus the underline flag and removed by restoring it.
     */
    int iCurrentPaint;
    boolean bBold, bItalic, bUnderline;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A transparent window background lets whatever sits behind this screen show through
        // around the layout.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        binding = DataBindingUtil.setContentView(this, R.layout.activity_text);

        binding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();

            }
        });

        binding.AviaryAppCompatButtonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Empty text produces no bitmap; the screen just closes.
                if (binding.editText.getText().length() <= 0) {

                    onBackPressed();

                } else {
                    // The caret is hidden before the view is rendered to a bitmap.
                    binding.editText.setCursorVisible(false);
                    // The bitmap goes to the EditorActivity stored in the singleton, so that field
                    // must hold an EditorActivity when Done is pressed; otherwise the cast throws.
                    Bitmap bitmap = FunctionUtils.getViewBitmap(binding.editText);
                    ((EditorActivity) SingletonUtils.getInstance().temporaryActivity).onResultTextBitmap(bitmap);
                    onBackPressed();
                }

            }
        });



        binding.ivBold.setOnClickListener(this);
        binding.ivItalic.setOnClickListener(this);
        binding.ivUnderline.setOnClickListener(this);
        binding.ivColor.setOnClickListener(this);

        binding.ivBold.setColorFilter(Color.WHITE);
        binding.ivItalic.setColorFilter(Color.WHITE);
        binding.ivUnderline.setColorFilter(Color.WHITE);

        // This must run before the underline toggle first changes the flags, or the base would
        // already carry the underline.
        iCurrentPaint = binding.editText.getPaintFlags();


        // The listener is attached before setProgress(35), so the change fires onProgressChanged
        // and the text starts at size 35.
        binding.textSeekBar.setMax(100);
        binding.textSeekBar.setOnSeekBarChangeListener(this);
        binding.textSeekBar.setProgress(35);

        ArrayList<String> data = DataUtils.getListFont(this);
        ArrayList<String> strings = new ArrayList<>();
        listTypeface = new ArrayList<>();
        // Each font file is loaded from assets/fonts/, and its display name is the part before the
        // first dot, for example "Roboto.ttf" gives "Roboto"; a name with no dot makes indexOf
        // return -1 and substring throw.
        for (int i = 0; i < data.size(); i++) {
            listTypeface.add(Typeface.createFromAsset(getAssets(), "fonts/" + data.get(i)));
            strings.add(data.get(i).substring(0, data.get(i).indexOf(".")));
        }
        // Inserting "None" and a null typeface at index 0 of both lists keeps them aligned, so a
        // spinner position picks the matching typeface.
        strings.add(0, "None");
        listTypeface.add(0, null);

        SpinnerFontAdapter adapter = new SpinnerFontAdapter(this, R.layout.item_spinner_font, R.id.tvFontName, strings, listTypeface);
        binding.spinner.setAdapter(adapter);
        binding.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The bold and italic flags stay on the new font.
                binding.editText.setTypeface(listTypeface.get(position), (bBold ? Typeface.BOLD : 0) | (bItalic ? Typeface.ITALIC : 0));

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Resolves a color resource, using Context.getColor on API 23 and later and the older
     * Resources.getColor below that.
     */
    public int color(int id) {
        return Build.VERSION.SDK_INT >= 23 ? getColor(id) : getResources().getColor(id);
    }

    /**
     * Toggles the style flag for the tapped button and highlights it while on. It then reapplies
     * the typeface for every button, color included. Underline is handled through paint flags
     * rather than the typeface.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ivBold:
                bBold = !bBold;
                if (bBold) {
                    v.setBackgroundColor(color(R.color.darkEditor));
                    binding.ivBold.setColorFilter(Color.WHITE);
                } else {
                    v.setBackgroundResource(0);
                    binding.ivBold.setColorFilter(Color.WHITE);
                }
                break;
            case R.id.ivItalic:
                bItalic = !bItalic;
                if (bItalic) {
                    v.setBackgroundColor(color(R.color.darkEditor));
                    binding.ivItalic.setColorFilter(Color.WHITE);
                } else {
                    v.setBackgroundResource(0);
                    binding.ivItalic.setColorFilter(Color.WHITE);
                }
                break;
            case R.id.ivUnderline:
                bUnderline = !bUnderline;
                if (bUnderline) {
                    binding.ivUnderline.setColorFilter(Color.WHITE);
                    v.setBackgroundColor(color(R.color.darkEditor));
                    // Adds underline to the captured base flags; turning it off restores that
                    // base.
                    binding.editText.setPaintFlags(iCurrentPaint | Paint.UNDERLINE_TEXT_FLAG);
                } else {
                    v.setBackgroundResource(0);
                    binding.ivUnderline.setColorFilter(Color.WHITE);
                    binding.editText.setPaintFlags(iCurrentPaint);
                }
                break;
            case R.id.ivColor:
                // Only the positive button applies a color. The live-selection listener is empty,
                // so the text changes color only after ok is pressed.
                ColorPickerDialogBuilder
                        .with(this)
                        .setTitle("Choose color")
                        .initialColor(currentColor)
                        .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                        .density(8)
                        .setOnColorSelectedListener(new OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int selectedColor) {

                            }
                        })
                        .setPositiveButton("ok", new ColorPickerClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                                currentColor = selectedColor;
                                binding.editText.setTextColor(selectedColor);

                            }
                        })
                        .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .lightnessSliderOnly()
                        .build()
                        .show();
                break;

            default:
                break;
        }
        // The current typeface is reset to a plain style and then restyled from both flags; for
        // example bold on and italic off gives BOLD, and both on give BOLD_ITALIC.
        Typeface typeface = binding.editText.getTypeface();
        typeface = Typeface.create(typeface, Typeface.NORMAL);
        if (bBold && bItalic) {
            binding.editText.setTypeface(typeface, Typeface.BOLD_ITALIC);
        } else if (bBold) {
            binding.editText.setTypeface(typeface, Typeface.BOLD);
        } else if (bItalic) {
            binding.editText.setTypeface(typeface, Typeface.ITALIC);
        } else {
            binding.editText.setTypeface(typeface, Typeface.NORMAL);
        }
        binding.editText.invalidate();
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // The progress value, 0 to 100, is used directly as the text size, so progress 0 gives
        // size 0.
        binding.editText.setTextSize(progress);

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after every close, including Cancel and Done, so each exit fades.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }
}

package custom.adobe.creativesdk.aviary;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.adobe.creativesdk.aviary.AdobeImageEditorActivity;
import com.adobe.creativesdk.aviary.utils.EventBusUtils;
import com.adobe.creativesdk.aviary.widget.AdobeImageToolBar;

import premium.photo.studio.R;

/**
 * Editor activity that, in single-editor mode, makes Apply post the apply event and then the done
 * event.
 */
public class CustomAdobeImageEditorActivity extends AdobeImageEditorActivity
{
    public boolean isSingleEditor = false;

    /**
     * Создание экрана
     * @param savedInstanceState Состояние
     */
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The flag is read once, here, so the apply button is rewired only if isSingleEditor is
        // already true when onCreate runs.
        if (isSingleEditor)
        {
            View vApply = findViewById(R.id.AviaryAppCompatButtonApply);
            // Apply posts the toolbar apply event at once. The worker task posts the done event
            // after that.
            vApply.setOnClickListener(v ->
            {
                EventBusUtils.getInstance().post(new AdobeImageToolBar.ToolBarApplyEvent());
                new WaitOperation().execute();
            });
        }
    }

    /**
     * Задача для ожидания
     */
    private class WaitOperation extends AsyncTask<Void, Void, Void>
    {
        private int count = 0;
        private boolean isCancel;

        /**
         * Выполнение в фоне
         * @param params Параметры
         * @return Результат
         */
        @Override
        protected Void doInBackground (Void... params)
        {
            try
            {
                while (Looper.getMainLooper() != Looper.myLooper() && !isCancel)
                {
                    try
                    {
                        Thread.sleep(100);
                    }
                    catch (Exception e)
                    {
                        // An interrupted sleep is counted like any other pass below.
                    }
                    // Every pass is counted, and the sixth one sets isCancel and ends the loop,
                    // so the wait lasts about 600 ms and never hangs.
                    count++;
                    if (count > 5)
                        isCancel = true;
                }
            }
            catch (Exception e)
            {
                // Ignore
            }
            // This line is reached however the loop ends, including after an exception, so the
            // done event is always posted.
            EventBusUtils.getInstance().post(new AdobeImageToolBar.ToolBarDoneEvent());

            return null;
        }

        /**
         * Операция завершена
         * @param vVoid Результат
         */
        @Override
        protected void onPostExecute (Void vVoid)
        {
            super.onPostExecute(vVoid);

        }
    }
}

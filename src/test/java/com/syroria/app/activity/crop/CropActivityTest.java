package com.syroria.app.activity.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.image.clip.view.ClipImageView;
import com.syroria.app.R;
import com.syroria.app.activity.BaseActivity;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.event.MediaRecorderEvent;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The crop screen the recorder opens with a picture path: confirm writes the clipped square over that path and reports it. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest extends AppTestBase {

    public static class Listener {
        final List<MediaRecorderEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(MediaRecorderEvent event) {
            events.add(event);
        }
    }

    @Test
    public void confirmWritesTheClippedPictureOverThePathAndPostsIt() throws Exception {
        Bitmap source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            source.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        // as MediaRecorderActivity's crop button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Intent data = new Intent();
        data.putExtra("picPath", pic.getPath());
        BaseActivity.start(caller, data, CropActivity.class);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, intent).setup().get();

        ClipImageView clip = crop.findViewById(R.id.clip_image);
        waitFor(() -> clip.getDrawable() != null && clip.getWidth() > 0);

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            Screens.tap(crop.findViewById(R.id.done));
        } finally {
            EventBus.getDefault().unregister(listener);
        }

        assertEquals(1, listener.events.size());
        MediaFile file = listener.events.get(0).getMediaFile();
        assertEquals(pic.getPath(), file.getPath());
        Bitmap written = BitmapFactory.decodeFile(pic.getPath());
        // the clip window is square and lies inside the 400x200 picture
        assertEquals(written.getWidth(), written.getHeight());
        assertTrue(written.getWidth() > 0 && written.getWidth() <= 200);
        assertTrue(crop.isFinishing());
    }
}

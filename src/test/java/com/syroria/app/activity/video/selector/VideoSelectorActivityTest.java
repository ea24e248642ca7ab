package com.syroria.app.activity.video.selector;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.video.edit.VideoEditActivity;
import com.syroria.app.entity.MediaFile;
import com.syroria.app.helper.MediaHelper;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.FileUtil;
import com.syroria.app.widget.RangeSeekBar2;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video picker lists the mp4 videos of the device's media store that exist and last 3-300 s; picking one opens the trim screen on it. */
public class VideoSelectorActivityTest extends AppTestBase {

    static final Object[][] ROWS = new Object[2][];

    /** The device's media store. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor c = new MatrixCursor(projection);
            for (Object[] row : ROWS) {
                // row: path, name, duration ms
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    switch (projection[i]) {
                        case MediaStore.Video.Media.DATA: values[i] = row[0]; break;
                        case MediaStore.Video.Media.DISPLAY_NAME: values[i] = row[1]; break;
                        case MediaStore.Video.Media.DURATION: values[i] = row[2]; break;
                        case MediaStore.Video.Media.DATE_ADDED: values[i] = 1700000000L; break;
                        case MediaStore.Video.Media.MIME_TYPE: values[i] = "video/mp4"; break;
                        case MediaStore.Video.Media.SIZE: values[i] = 1024L; break;
                        default: values[i] = 1L;
                    }
                }
                c.addRow(values);
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real text sizes
    public void listsThePlayableVideosAndPickingOneOpensTheTrimScreen() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Camera");
        dir.mkdirs();
        FileUtil.createAPPPath(); // the app's folders, as its guide screen (GuideActivity) makes them; the trim writes to Media, one mkdir below them
        File clip = new File(dir, "trip.mp4");
        // a real 15 s clip, small so that it is made and trimmed at once
        assertEquals(0, new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=15:size=64x64:rate=25",
                "-y", clip.getPath()).inheritIO().start().waitFor());
        File tooLong = new File(dir, "film.mp4");
        try (FileOutputStream out = new FileOutputStream(tooLong)) { out.write(new byte[1024]); }
        ROWS[0] = new Object[]{clip.getAbsolutePath(), "trip.mp4", 15_000L};
        ROWS[1] = new Object[]{tooLong.getAbsolutePath(), "film.mp4", 900_000L};
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoSelectorActivity.start(host);
        Intent intent = shadowOf(host).getNextStartedActivity();
        VideoSelectorActivity screen = Robolectric.buildActivity(VideoSelectorActivity.class, intent).setup().get();

        GridView grid = screen.findViewById(R.id.pic_selector_gridview);
        waitFor(() -> {
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            return grid.getChildCount() > 0;
        });
        assertEquals(1, grid.getAdapter().getCount()); // the 15-minute film is left out
        assertEquals(false, screen.findViewById(R.id.pick_image_confirm_tv).isEnabled());
        assertEquals(4, grid.getNumColumns()); // the adapter sizes its cells for four columns
        // a tile is a square with its check mark on the picture's top right corner, where a finger checks it
        View tile = grid.getChildAt(0), square = tile.findViewById(R.id.list_item_image_rl), check = tile.findViewById(R.id.image_gird_item_check);
        Rect p = new Rect(), c = new Rect();
        assertTrue(square.getWidth() + "x" + square.getHeight(), square.getWidth() > 0 && square.getWidth() == square.getHeight());
        boolean seen = check.getGlobalVisibleRect(c) & tile.findViewById(R.id.image_gird_item_image).getGlobalVisibleRect(p);
        assertTrue(c + " on " + p, seen && p.contains(c) && p.right - c.right < c.width() && c.top - p.top < c.height());
        // the duration reads white on a translucent dark backing over any frame; the cover that marks the other tiles once the video is chosen has a translucent colour
        TextView time = tile.findViewById(R.id.image_grid_item_time);
        Drawable backing = time.getBackground(), cover = tile.findViewById(R.id.cover_view).getBackground();
        assertTrue(Integer.toHexString(time.getCurrentTextColor()) + " on " + backing + ", cover " + cover,
                time.getCurrentTextColor() == Color.WHITE && backing instanceof ColorDrawable
                        && Color.alpha(((ColorDrawable) backing).getColor()) < 255 && Color.luminance(((ColorDrawable) backing).getColor()) < 0.1f
                        && cover instanceof ColorDrawable && Color.alpha(((ColorDrawable) cover).getColor()) % 255 != 0);
        Screens.tap(check);
        assertTrue(screen.findViewById(R.id.pick_image_confirm_tv).isEnabled());

        grid.performItemClick(null, 0, 0);
        Intent trim = shadowOf(screen).getNextStartedActivity();
        assertEquals(VideoEditActivity.class.getName(), trim.getComponent().getClassName());
        MediaFile picked = (MediaFile) trim.getSerializableExtra("mediaFile");
        assertEquals(clip.getAbsolutePath(), picked.getPath());
        assertEquals(15, picked.getTime());

        // the trim screen shows the clip's frames; the trim hands on the chosen range, cut by ffmpeg
        ShadowMediaMetadataRetriever.addMetadata(clip.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "15000");
        ShadowMediaMetadataRetriever.addFrame(clip.getAbsolutePath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        VideoEditActivity edit = Robolectric.buildActivity(VideoEditActivity.class, trim).setup().get();
        RecyclerView frames = edit.findViewById(R.id.video_edito_recycler_view);
        waitFor(() -> frames.getChildCount() > 0);
        // the trim page is dark, so the bar's white handles show; its words are white, 取消 and 完成 finger-sized at the two ends of the bar
        View page = (View) frames.getParent().getParent();
        TextView chosen = edit.findViewById(R.id.video_edit_time_txt), cancel = edit.findViewById(R.id.video_edit_cancel_txt), done = edit.findViewById(R.id.video_edit_confirm_txt);
        int finger = (int) (48 * page.getResources().getDisplayMetrics().density);
        assertTrue(page.getBackground() + ", 取消 " + cancel.getWidth() + "x" + cancel.getHeight() + " at " + cancel.getLeft() + ", 完成 " + done.getWidth() + "x" + done.getHeight() + " to " + done.getRight() + " of " + page.getWidth(),
                page.getBackground() instanceof ColorDrawable && Color.luminance(((ColorDrawable) page.getBackground()).getColor()) < 0.05f
                        && chosen.getCurrentTextColor() == Color.WHITE && cancel.getCurrentTextColor() == Color.WHITE && done.getCurrentTextColor() == Color.WHITE
                        && Math.min(Math.min(cancel.getWidth(), cancel.getHeight()), Math.min(done.getWidth(), done.getHeight())) >= finger
                        && cancel.getLeft() == 0 && done.getRight() == page.getWidth());
        RangeSeekBar2 bar = (RangeSeekBar2) ((ViewGroup) edit.findViewById(R.id.video_edit_see_bar_layout)).getChildAt(0);
        frames.getChildAt(0).getGlobalVisibleRect(p); bar.getGlobalVisibleRect(c);
        assertEquals("the bar's 0 s (its left handle's inner edge, 12dp into the bar) stands at the strip's first frame", p.left, c.left + (int) (12 * page.getResources().getDisplayMetrics().density));
        // the left handle is dragged from the bar's start until it stands 50-99 ms past a whole second from 3 s on
        float x = 0, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        while (bar.getSelectedMinValue() < 3000 || bar.getSelectedMinValue() % 1000 < 50 || bar.getSelectedMinValue() % 1000 > 99) {
            assertTrue(bar.getSelectedMinValue() + " ms at " + x, x < bar.getWidth() / 2f);
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, ++x, y, 0));
        }
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        double range = (bar.getSelectedMaxValue() - bar.getSelectedMinValue()) / 1000.0;
        Screens.tap(done);
        Field worker = VideoEditActivity.class.getDeclaredField("thread");
        worker.setAccessible(true);
        ((Thread) worker.get(edit)).join();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.isFinishing());
        // the handed-on clip lasts the chosen range
        File cut = new File(MediaHelper.getHelper().getVideoFileList().get(0).getPath());
        assertTrue(cut.getPath(), cut.exists());
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", cut.getPath()).start();
        double lasts = Double.parseDouble(new String(probe.getInputStream().readAllBytes()).trim());
        assertEquals(cut + " from " + bar.getSelectedMinValue() + " ms", range, lasts, 0.1);
    }
}

package com.syroria.app.activity.picSelect;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.syroria.app.R;
import com.syroria.app.activity.postTrends.PostTrendPicPreviewActivity;
import com.syroria.app.entity.ImageEntity;
import com.syroria.app.entity.ImageFile;
import com.syroria.app.event.PicSelectorEvent;
import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.app.utils.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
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

/** The gallery the IM keyboard's picture button opens: it lists the MediaStore's pictures; a checked one shows in the preview and is sent back. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photos decode at their real size
public class PicSelectorActivityTest extends AppTestBase {

    /** The device's media store: the pictures the test put on storage. */
    public static class MediaStoreStandIn extends ContentProvider {
        static final List<Object[]> rows = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED,
                    MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.SIZE, MediaStore.Images.Media._ID});
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    public static class Listener {
        final List<PicSelectorEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(PicSelectorEvent event) {
            events.add(event);
        }
    }

    /** The photo has come in place of the loading picture. */
    static boolean loaded(View item, int id) {
        return item != null && ((ImageView) item.findViewById(id)).getDrawable() instanceof BitmapDrawable;
    }

    /** Whether the mark lies on the picture. */
    static boolean on(View mark, View picture) {
        Rect m = new Rect();
        Rect p = new Rect();
        return mark.getGlobalVisibleRect(m) && picture.getGlobalVisibleRect(p) && p.contains(m);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen
    public void showsTheStoredPicturesAndSendsTheCheckedOne() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "DCIM");
        dir.mkdirs();
        MediaStoreStandIn.rows.clear();
        String[] names = {"b.jpg", "a.jpg"};
        for (int i = 0; i < names.length; i++) {
            File f = new File(dir, names[i]);
            Bitmap bmp = Bitmap.createBitmap(2000, 1500, Bitmap.Config.ARGB_8888); // a camera's photo
            bmp.eraseColor(Color.BLUE);
            try (FileOutputStream out = new FileOutputStream(f)) {
                bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            MediaStoreStandIn.rows.add(new Object[]{f.getPath(), names[i], 2000 - i, "image/jpeg", f.length(), i + 1});
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(MediaStoreStandIn.class).create(info);

        // as ImgFragment's gallery button does
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle bundle = new Bundle();
        bundle.putBoolean("camera", false);
        bundle.putInt("id", 77);
        bundle.putString("pic_list", JsonParser.objectToString(new ImageEntity(new ArrayList<ImageFile>())));
        bundle.putInt("max_num", 9);
        bundle.putString("from", "im_board");
        PicSelectorActivity.start(caller, bundle);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        PicSelectorActivity selector = Robolectric.buildActivity(PicSelectorActivity.class, intent).setup().get();

        GridView grid = selector.findViewById(R.id.pic_selector_gridview);
        waitFor(() -> grid.getChildCount() == 2 && loaded(grid.getChildAt(1), R.id.image_gird_item_image));
        TextView commit = selector.findViewById(R.id.pic_selector_commit);
        assertEquals("发送(0/9)", commit.getText().toString());

        // a cell is a square picture with its check mark on it, so rows of them fit the grid
        View cell = grid.getChildAt(0);
        assertTrue(on(cell.findViewById(R.id.image_gird_item_check), cell.findViewById(R.id.image_gird_item_image)));
        assertTrue(cell.getHeight() + " px", 2 * cell.getHeight() < grid.getHeight());
        // a finger on a cell's check mark checks it
        Screens.tap(grid.getChildAt(0).findViewById(R.id.image_gird_item_check));
        Screens.tap(grid.getChildAt(1).findViewById(R.id.image_gird_item_check));
        assertEquals("发送(2/9)", commit.getText().toString());

        // the preview control shows the checked picture full-screen
        Screens.tap(selector.findViewById(R.id.pic_selector_preview));
        Intent previewIntent = shadowOf(selector).getNextStartedActivity();
        assertEquals(PicPreviewActivity.class.getName(), previewIntent.getComponent().getClassName());
        PicPreviewActivity preview = Robolectric.buildActivity(PicPreviewActivity.class, previewIntent).setup().get();
        android.support.v4.view.ViewPager pager = preview.findViewById(R.id.pic_preview_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        android.support.v7.widget.RecyclerView strip = preview.findViewById(R.id.pic_preview_recycle);
        waitFor(() -> loaded(strip.getChildAt(0), R.id.list_pic_preview_iv));
        assertTrue(Screens.texts(preview).toString(), Screens.texts(preview).contains("确定(2/9)")); // the confirm text is on screen below the pager
        // the strip below the pager shows both thumbnails: a tap on the second turns the pager to it
        Screens.tap(strip.getChildAt(1).findViewById(R.id.list_pic_preview_iv));
        assertEquals(1, pager.getCurrentItem());
        // the shown page's thumbnail carries the mark, which lies over the whole thumbnail
        waitFor(() -> !strip.isLayoutRequested());
        View shown = strip.getLayoutManager().findViewByPosition(1);
        assertTrue(shown.findViewById(R.id.list_pic_preview_selected_iv).isShown()
                && on(shown.findViewById(R.id.list_pic_preview_iv), shown.findViewById(R.id.list_pic_preview_selected_iv)));
        // a finger on the title bar's select toggle unselects the picture
        Screens.tap(preview.findViewById(R.id.custom_actionbar_right_imagebtn));
        assertTrue(Screens.texts(preview).toString(), Screens.texts(preview).contains("确定(1/9)"));
        grid.getChildAt(1).findViewById(R.id.image_gird_item_check).performClick();
        // a picture of the grid opens in the picture preview, whose pager has its room above the controls
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        PostTrendPicPreviewActivity picture = Robolectric.buildActivity(PostTrendPicPreviewActivity.class,
                shadowOf(selector).getNextStartedActivity()).setup().get();
        assertTrue(picture.findViewById(R.id.post_trend_pic_preview_viewpager).getHeight() > 0);

        Listener listener = new Listener();
        EventBus.getDefault().register(listener);
        try {
            Screens.tap(selector.findViewById(R.id.pick_image_confirm_tv));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(1, listener.events.size());
        PicSelectorEvent event = listener.events.get(0);
        assertEquals("grid_select", event.getEvent());
        assertEquals(77, event.getId());
        assertEquals(1, event.getList().size());
        assertEquals(new File(dir, "b.jpg").getPath(), event.getList().get(0).getPath());
        assertTrue(selector.isFinishing());
    }
}

package com.syroria.lib_image.controller.album;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.syroria.app.host.AppTestBase;
import com.syroria.app.host.Screens;
import com.syroria.lib_image.R;
import com.syroria.lib_image.controller.album.model.PhotoFileModel;
import com.syroria.module_home.business.HomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.gamedetail.AlbumSelector;
import app.gamedetail.Router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The feedback page's "add picture" opens /image/album_list, which lists the device's picture folders. */
public class AlbumListActivityTest extends AppTestBase {

    /** The device's media store: the pictures the test put on "disk". */
    public static class MediaStoreOnDisk extends ContentProvider {
        static final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_TAKEN});

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static String picture(String dir, String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        return file.getAbsolutePath();
    }

    @Test
    public void listsThePictureFolders() throws Exception {
        HomeActivityTest.agree();
        MediaStoreOnDisk.rows.addRow(new Object[]{"3", picture("DCIM/Camera", "c.jpg"), "c", "image/jpeg", 3L});
        MediaStoreOnDisk.rows.addRow(new Object[]{"2", picture("Pictures/Screenshots", "s.png"), "s", "image/png", 2L});
        MediaStoreOnDisk.rows.addRow(new Object[]{"1", picture("DCIM/Camera", "b.jpg"), "b", "image/jpeg", 1L});
        Robolectric.buildContentProvider(MediaStoreOnDisk.class).create("media");

        // what the feedback page's "add picture" does
        Activity feedback = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/image/album_list").navigation(feedback, 1);
        Intent started = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(AlbumListActivity.class.getName(), started.getComponent().getClassName());

        AlbumListActivity album = Robolectric.buildActivity(AlbumListActivity.class, started).setup().get();
        waitFor(() -> Screens.texts(album).contains("Screenshots"));
        List<String> texts = Screens.texts(album);
        assertTrue(texts.toString(), texts.contains("最近"));
        assertTrue(texts.toString(), texts.contains("Camera"));
        assertTrue(texts.toString(), texts.contains("(2)"));
        assertTrue(texts.toString(), texts.contains("(1)"));
        // the list opens the newest pictures ("最近") on top of itself at once
        Intent recent = shadowOf(album).getNextStartedActivityForResult().intent;
        assertNotNull(recent);
        assertEquals(AlbumDetailActivity.class.getName(), recent.getComponent().getClassName());
        assertEquals("最近", recent.getStringExtra("key"));
    }

    @Test
    public void previewOfTheSelectedPicturesCountsThem() throws Exception {
        HomeActivityTest.agree();
        String first = picture("DCIM/Preview", "p1.jpg");
        String second = picture("DCIM/Preview", "p2.jpg");
        for (String path : new String[]{first, second}) {
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0}); // a JPEG's header
            }
        }
        MediaStoreOnDisk.rows.addRow(new Object[]{"12", second, "p2", "image/jpeg", 12L});
        MediaStoreOnDisk.rows.addRow(new Object[]{"11", first, "p1", "image/jpeg", 11L});
        Robolectric.buildContentProvider(MediaStoreOnDisk.class).create("media");
        AlbumSelector.INSTANCE.init();
        AlbumSelector.INSTANCE.checkChange(new PhotoFileModel(first));
        AlbumSelector.INSTANCE.checkChange(new PhotoFileModel(second));

        // the album's preview button opens the pager with no key
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/image/album_detail").withString("key", "最近").withString("title", "最近").navigation(from, 1);
        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class,
                shadowOf(from).getNextStartedActivityForResult().intent).setup().get();
        waitFor(() -> detail.findViewById(R.id.previewBtn) != null && detail.findViewById(R.id.previewBtn).isEnabled());
        detail.findViewById(R.id.previewBtn).performClick();
        Intent preview = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(AlbumViewPagerActivity.class.getName(), preview.getComponent().getClassName());

        AlbumViewPagerActivity pager = Robolectric.buildActivity(AlbumViewPagerActivity.class, preview).setup().get();
        waitFor(() -> Screens.texts(pager).contains("1/2"));
    }
}

package com.syroria.app.activity.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.syroria.app.R;
import com.syroria.app.activity.ExtraBaseActivity;
import com.syroria.app.helper.img.ImageHelper;
import com.syroria.app.helper.permission.OnGrantedPermissionListener;
import com.syroria.app.helper.permission.PermissionHelper;
import com.syroria.app.presenter.IBasePresenter;

import java.util.Locale;

/**
 * Shows where a post was made: the poster's avatar and nickname with the place's address and
 * coordinates. Extras: "longitude" and "latitude" (double), "address", "avatar", "name".
 * (The map-drawing SDK is not part of this build: the place is given by address and coordinates.)
 */
public class MapActivity extends ExtraBaseActivity {

    @BindView(R.id.map_avatar_iv)
    ImageView mapAvatarIv;
    @BindView(R.id.map_name_tv)
    TextView mapNameTv;
    @BindView(R.id.map_address_tv)
    TextView mapAddressTv;
    @BindView(R.id.map_coordinate_tv)
    TextView mapCoordinateTv;

    /**
     * Opens the screen once the location permission is granted (asked for when the context is an
     * Activity; any other context starts it directly).
     */
    public static void checkPermissionStar(final Context context, final Intent data, final Class<?> clz) {
        if (context instanceof Activity) {
            PermissionHelper.getHelper().checkLocationPermission((Activity) context, new OnGrantedPermissionListener() {
                @Override
                public void onGrantedPermissionListener() {
                    start(context, data, clz);
                }
            });
        } else {
            start(context, data, clz);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected IBasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void init() {
        setNavTitle("位置");
        Intent intent = getIntent();
        double longitude = intent.getDoubleExtra("longitude", 0);
        double latitude = intent.getDoubleExtra("latitude", 0);
        String address = intent.getStringExtra("address");
        String avatar = intent.getStringExtra("avatar");
        String name = intent.getStringExtra("name");

        if (!TextUtils.isEmpty(avatar)) {
            ImageHelper.getInstance().loadCirImage(avatar, mapAvatarIv);
        }
        mapNameTv.setText(name == null ? "" : name);
        mapAddressTv.setText(address == null ? "" : address);
        mapCoordinateTv.setText(String.format(Locale.US, "%.6f, %.6f", longitude, latitude));
    }
}

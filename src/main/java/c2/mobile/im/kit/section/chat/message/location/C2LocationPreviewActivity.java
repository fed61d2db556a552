/*
 * Shows a shared location, received as a parcelable under "RESULT_CODE_SHARE", on an AMap map with
 * a marker plus its name and address. The map is set up only after both location permissions are
 * granted; if they are refused, a toast is shown and the page closes. The position button fetches
 * the device location and drops a marker there. The navigation button opens a bottom popup that
 * launches Baidu or Amap navigation through URI intents. For Baidu, the coordinates are first
 * converted by bd_encrypt into the bd_lat/bd_lon fields. The MapView's create, resume, pause and
 * destroy calls are forwarded from the activity's lifecycle.
 */
package c2.mobile.im.kit.section.chat.message.location;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ActivityMapPreviewBinding;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.c2.mobile.core.permission.C2PermissionManager;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.C2LocationUtils;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.bean.C2LocationBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 查看位置信息
 */
@Route(path = "/location/Preview")
public class C2LocationPreviewActivity extends C2ViewBindActivity<ActivityMapPreviewBinding> implements PoiSearch.OnPoiSearchListener {
    public static final String LOCATION = "LOCATION";
    public static final String BUNDLE = "BUNDLE";
    private static final String TAG = C2LocationPreviewActivity.class.getSimpleName();

    /**
     * The map instance; it stays null until permissions are granted and initAMap runs.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    private AMap aMap;

    /**
     * The location being shown, read from the Intent in initAMap; the navigation handlers read it
     * later.
     */
    private C2LocationBean locationBean;

    private MyLocationStyle myLocationStyle;


    private ImageView navigation;
    private MapView mapView;
    private RelativeLayout rel_back;
    private View view_status_bar;
    private RelativeLayout rel_position;
    private TextView name, sub;//地址简称和详细地址
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private LatLng ll;
    private PopupWindow popupWindow;
    /**
     * Written by bd_encrypt and read right after by goToBaidu, so the conversion must run before
     * the Baidu URI is built.
     */
    private double bd_lat;
    private double bd_lon;


    //百度坐标转换后的经度
    private double gg_lon;
    //百度坐标转换后的纬度
    private double gg_lat;

    Map<String, String> currentInfo = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapView = findViewById(R.id.map_preview);
        navigation = findViewById(R.id.img_navigation);
        rel_back = findViewById(R.id.rel_back);
        view_status_bar = findViewById(R.id.view_status_bar);
        rel_position = findViewById(R.id.rel_position);
        name = findViewById(R.id.name);
        sub = findViewById(R.id.sub);

        // The MapView must receive onCreate with the saved state before the map is used; this is
        // done before the permission request that leads to initAMap.
        mapView.onCreate(savedInstanceState);
        requestLocationPermissions();
        rel_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                C2LocationPreviewActivity.this.finish();
            }
        });
        // Adds a marker at the device's current location. A null result is ignored, and addMarker
        // logs and returns if the map is not yet set up because permission is still pending.
        rel_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                C2LocationUtils.getLocation(getApplicationContext(), new C2LocationUtils.LocationBack() {
                    @Override
                    public void locationBack(C2LocationBean locationBean) {
                        if (locationBean == null) return;
                        addMarker(aMap, new LatLng(locationBean.getLatitude(), locationBean.getLongitude()), locationBean.getAdName(), locationBean.getSnippet());
                    }
                });
            }
        });
    }

    @Override
    public ActivityMapPreviewBinding inflateView() {
        return ActivityMapPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityMapPreviewBinding binding) {

    }

    private void requestLocationPermissions() {
        // Both fine and coarse location are requested. The first callback builds the map; the
        // second shows a toast and closes the page, so the map is never created without
        // permission.
        C2PermissionManager.with(this).
                request(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                }, new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> strings) {
                        C2Log.i("requestLocationPermissions success");
                        initAMap();
                        return null;
                    }
                }, new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> strings) {
                        C2Log.i("requestLocationPermissions failed");
                        C2ToastUtils.showShort("请授权‘定位权限’");
                        finish();
                        return null;
                    }
                });
    }

    void initAMap() {
        // Reuses an existing map if initAMap runs again, so the listener and style are applied to
        // the same instance.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Once the map has loaded, it turns off the location dot again and animates to one
                // level below the maximum zoom.
                aMap.setMyLocationEnabled(false);// 可触发定位并显示当前位置
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1));
            }
        });
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        myLocationStyle.interval(2000);
        myLocationStyle.radiusFillColor(0x70F3FF);
        myLocationStyle.strokeColor(0xE3F9FD);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置地图缩放是否可放大（默认true）
        aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点.
        // Without this extra, the map is shown with no marker, no name or address text, and no
        // navigation click handler.
        locationBean = getIntent().getParcelableExtra("RESULT_CODE_SHARE");
        if (locationBean != null) {
            name.setText(locationBean.getAdName());
            sub.setText(locationBean.getSnippet());
            navigation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    C2LocationPreviewActivity.this.bottomwindow(v);
                }
            });
            ll = new LatLng(locationBean.getLatitude(), locationBean.getLongitude());
            addMarker(aMap, ll, locationBean.getAdName(), locationBean.getSnippet());
        }
    }

    // 添加标记并将视角移动到该位置
    private void addMarker(AMap aMap, LatLng ll, String title, String snippet) {
        // A null map is logged and the call returns, because markers can only be added once
        // initAMap has run.
        if (aMap == null) {
            C2Log.e(TAG, "AMap is null");
            return;
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(BitmapDescriptorFactory.defaultMarker());
        markerOptions.title(title);
        markerOptions.draggable(true);
        markerOptions.snippet(snippet);
        markerOptions.position(ll);
        // Centres the camera on the point at zoom 20 before adding the draggable default marker
        // with the given title and snippet.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(ll, 20));
        aMap.addMarker(markerOptions);
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    void bottomwindow(View view) {//底部导航按钮处理
        // Returns if the popup is already showing, so a double tap does not stack a second
        // navigation menu.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.map_navigation,
                null);
        popupWindow = new PopupWindow(layout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // A non-null background together with setFocusable(true) lets the popup close on an
        // outside touch or back press.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.Popupwindow);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        // The popup fills the width at the bottom of the window; its y offset is minus the
        // anchor's screen y, for example -1500 for an anchor at y 1500.
        popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, -location[1]);
        setButtonListeners(layout);
    }

    private void setButtonListeners(final LinearLayout layout) {
        TextView baidu = layout.findViewById(R.id.btn_baidu);
        TextView amap = layout.findViewById(R.id.btn_gaode);
        TextView cancel = layout.findViewById(R.id.nav_cancel);

        //百度导航
        baidu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation starts only when the Baidu Maps package is installed. The popup is
                // closed first, then the conversion and the intent run.
                if (C2SystemUtils.checkAppInstalled(C2LocationPreviewActivity.this, "com.baidu.BaiduMap")) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    goToBaidu();
                } else {
                    C2ToastUtils.showShort("未安装百度地图");
                }
            }
        });
        //高德导航
        amap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This path needs both the Amap package and a shared location; if either is
                // missing, the same "not installed" toast is shown.
                if (C2SystemUtils.checkAppInstalled(C2LocationPreviewActivity.this, "com.autonavi.minimap") && locationBean != null) {
                    if (popupWindow.isShowing()) {
                        popupWindow.dismiss();
                    }
                    goToGaode(locationBean.getLatitude(), locationBean.getLongitude());
                } else {
                    C2ToastUtils.showShort("未安装高德地图");
                }
            }
        });
        //取消
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }


    /**************************导航模块*******************************/
    private void goToBaidu() {
        bd_encrypt(locationBean.getLatitude(), locationBean.getLongitude());
        Intent intent = new Intent();
        // The name is URI-encoded so that characters such as | or & cannot break the query. The
        // destination uses the converted bd_lat/bd_lon, and the mode is driving.
        intent.setData(Uri.parse("baidumap://map/direction?destination=latlng:" + bd_lat + "," + bd_lon + "|name:" + Uri.encode(locationBean.getAdName()) + "&mode=driving"));
        startActivity(intent);
    }


    private void goToGaode(double dlat, double dlon) {
        if (locationBean != null) {
            // Builds an Amap route URI from the shared location's latitude, longitude and encoded
            // name, with dev and t both set to 0.
            StringBuffer stringBuffer = new StringBuffer("androidamap://route?sourceApplication=").append("amap").append("&dlat=").append(locationBean.getLatitude()).append("&dlon=").append(locationBean.getLongitude()).append("&dname=").append(Uri.encode(locationBean.getAdName())).append("&dev=").append(0).append("&t=").append(0);
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
            // Setting the package sends the VIEW intent only to the Amap app, not to any other app
            // that handles the scheme.
            intent.setPackage("com.autonavi.minimap");
            startActivity(intent);

        }
    }

    /**
     * 高德坐标转百度坐标，结果保存在bd_lat、bd_lon
     *
     * @param lat 纬度
     * @param lon 经度
     */
    void bd_encrypt(double lat, double lon) {
        // The point is treated as a vector (x = lon, y = lat). Its length and angle get small
        // sinusoidal corrections, and the rotated result is shifted by fixed offsets. For example,
        // lat = lon = 0 gives z = 0 and theta = 0.000003, so bd_lon = 0.0065 and bd_lat = 0.006.
        double x = lon, y = lat;
        double z = StrictMath.sqrt(x * x + y * y) + 0.00002 * StrictMath.sin(y * 3.141592653589793);
        double theta = StrictMath.atan2(y, x) + 0.000003 * StrictMath.cos(x * 3.141592653589793);
        bd_lon = z * StrictMath.cos(theta) + 0.0065;
        bd_lat = z * StrictMath.sin(theta) + 0.006;
    }

    /**
     * 百度坐标转高德坐标，结果保存在gg_lat、gg_lon
     */
    void bd_decrypt(double lat, double lon) {
        // Reverses bd_encrypt: it removes the fixed offsets first, then applies the same
        // corrections with the opposite sign. Input 0.006, 0.0065 gives x = y = 0, so the results
        // come back to 0.
        double x = lon - 0.0065, y = lat - 0.006;
        double z = StrictMath.sqrt(x * x + y * y) - 0.00002 * StrictMath.sin(y * 3.141592653589793);
        double theta = StrictMath.atan2(y, x) - 0.000003 * StrictMath.cos(x * 3.141592653589793);
        gg_lon = z * StrictMath.cos(theta);
        gg_lat = z * StrictMath.sin(theta);
    }
}

/*
 * Lets the user pick a place on a map and hands it back to the calling activity. The flow runs in
 * this order: a GPS check, then a permission request, then map setup with a pin held at the screen
 * centre. After each camera move the pin does a short hop. If the user touched the map first, the
 * hop's end reverse-geocodes the pin position, which updates cityCode, and searches for nearby
 * POIs within 5 km. Typing in the search box runs a keyword POI search limited to cityCode, and
 * all results refill the shared arrayList shown by the RecyclerView. Picking a row moves the
 * camera and fills locationBean. The send button screenshots the map, crops and saves it, and
 * returns locationBean in the result Intent.
 */
package c2.mobile.im.kit.section.chat.message.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.databinding.ActivityMapBinding;
import c2.mobile.im.kit.databinding.ItemLocationLayoutBinding;
import c2.mobile.im.kit.section.chat.adapter.OnItemClickListener;
import c2.mobile.im.kit.section.chat.base.C2BaseAdapter;
import c2.mobile.im.kit.section.chat.base.C2BaseViewHolder;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.c2.mobile.core.permission.C2PermissionManager;
import com.c2.mobile.core.util.C2DeviceUtils;
import com.c2.mobile.core.util.C2ToastUtils;
import com.c2.mobile.core.util.FileUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.C2LocationUtils;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.bean.C2LocationBean;
import com.c2.mobile.runtime.constant.C2AppConstant;
import com.c2.mobile.runtime.kit.C2SoftKeyboardKit;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * map page
 */
public class C2ShareLocationActivity
        extends C2ViewBindActivity<ActivityMapBinding>
        implements
        PoiSearch.OnPoiSearchListener,
        GeocodeSearch.OnGeocodeSearchListener,
        OnItemClickListener<PoiItem> {

    /**
     * Only the map view's onCreate waits for the permission grant; the other lifecycle forwards at
     * the bottom of the class call it directly.
     */
    private TextureMapView mMapView = null;
    /**
     * Kept so the permission callback can pass it to mMapView.onCreate later, after onCreate
     * itself has returned.
     */
    private Bundle savedInstanceState;
    /**
     * Null until initAMap runs after the permission grant; addMarker checks for that case.
     */
    private AMap aMap;
    private PoiSearch poiSearch;
    /**
     * Replaced by each new search; searchPoi and doSearchQuery both overwrite query and poiSearch.
     */
    private PoiSearch.Query query;
    /**
     * Last position reported by the my-location listener. View holders measure row distances from
     * it, so it holds the default 0.0 until the first fix.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    /**
     * Pin position taken at the end of the hop animation; doSearchQuery centres its nearby search
     * on it.
     */
    private LatLng mFinalChoosePosition;
    /**
     * The same list object is handed to the adapter, so onPoiSearched clears and refills it in
     * place rather than replacing it.
     */
    private ArrayList<PoiItem> arrayList;
    /**
     * Registered in onCreate; its result callback re-runs the permission request whatever the user
     * did in settings.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    LinearLayout linearSearchLayout;
    TextView search_cancel;
    private GeocodeSearch geocoderSearch;
    /**
     * Filled only by a successful reverse geocode, so searches made before that pass null.
     */
    private String cityCode;
    /**
     * The value the send button returns; addMarker and the bind of the selected row both overwrite
     * it.
     */
    private C2LocationBean locationBean;

    private ProgressBar map_progressBar;
    private C2ShareLocationAdapter adapter;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * running initView.
     */
    MyHandler myHandler;
    // while true, the first list item is shown as selected
    private boolean isFirstSign = true;

    // pin fixed at the center of the map
    private Marker screenMarker = null;

    /**
     * While false, every my-location update restarts the reverse geocode and the empty-keyword
     * search.
     */
    boolean isPoiSearched = false;
    /**
     * -1 means no row is selected; reset whenever a non-empty result set replaces the list.
     */
    int selectIndex = -1;
    private float currentZoom = 16f;

    // set when the user touches the map, cleared when a list item is picked
    private boolean needSearch = true;

    /**
     * Check-mark view of the row shown as selected; hidden when another row is picked or a typed
     * search starts.
     */
    ImageView currentSelectItem = null;

    /**
     * True between showTitle and hideTitle; onItemClick uses it to close the search bar after a
     * pick.
     */
    boolean onSearch = false;


    /**
     * Alpha 10 of 255 with blue 180 gives a faint translucent blue for the accuracy circle's
     * border and fill.
     */
    private static final int STROKE_COLOR = Color.argb(10, 0, 0, 180);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // The Activity Result API needs registration before the activity reaches STARTED, which is
        // why this happens in onCreate and not at launch time.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                requestLocationPermissions();
            }
        });
    }

    @Override
    public ActivityMapBinding inflateView() {
        return ActivityMapBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityMapBinding viewBinding) {
        mMapView = viewBinding.mapView;
        map_progressBar = viewBinding.mapProgressBar;
        myHandler = new MyHandler();
        arrayList = new ArrayList<>();
        linearSearchLayout = viewBinding.linearSearceList;
        search_cancel = viewBinding.searchCancel;
        // Passing this as the listener routes row taps to onItemClick below.
        adapter = new C2ShareLocationAdapter(this, arrayList, this);
        RecyclerView rv_poi = viewBinding.mapRecyclerview;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_poi.setLayoutManager(layoutManager);
        rv_poi.setAdapter(adapter);
        // Starts the GPS check → permission → map setup chain; the map is not usable until that
        // chain succeeds.
        initGPS();
        // click on the search input shows the cancel button
        viewBinding.searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitle();
            }
        });
        // cancel hides the search bar
        viewBinding.searchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideTitle();
            }
        });

        viewBinding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than the changed slice. Blank or whitespace-only
                // input starts no search and keeps the current list.
                String input = viewBinding.searchInput.getText().toString();
                if (!input.trim().isEmpty()) {
                    map_progressBar.setVisibility(View.VISIBLE);
                    // The list is about to be replaced, so the old check mark would point at the
                    // wrong row.
                    if (currentSelectItem != null) {
                        currentSelectItem.setVisibility(View.INVISIBLE);
                    }
                    // Every keystroke starts a fresh page-0 search in the current city; results
                    // arrive in onPoiSearched.
                    searchPoi(input, 0, cityCode, false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // map dismisses
        viewBinding.mapCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                C2ShareLocationActivity.this.finish();
            }
        });
        //map sends
        viewBinding.success.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the map is not ready or nothing has been chosen yet, the click does nothing.
                if (null != aMap && null != locationBean) {
                    aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {
                            // The file is named from the bitmap's hashCode with a "th" prefix,
                            // inside the app's map-image directory.
                            File file = new File(C2AppConstant.getMapImagePath(C2ShareLocationActivity.this), "th" + bitmap.hashCode() + ".jpg");
                            // Crops first, then saves; the returned path travels back inside
                            // locationBean.
                            String filePath = FileUtils.saveBitmapToPath(cropMapScreen(bitmap), file);
                            locationBean.setBitmapPath(filePath);
                            Bundle bundle = new Bundle();
                            // The caller reads the chosen location under this key.
                            bundle.putParcelable("RESULT_CODE_SHARE", locationBean);
                            Intent intent = new Intent();
                            intent.putExtras(bundle);

                            setResult(Activity.RESULT_OK, intent);
                            C2ShareLocationActivity.this.finish();
                        }

                        // Only the one-argument callback is used; this variant is left empty.
                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int i) {

                        }
                    });
                }
            }
        });

        RelativeLayout relMap = findViewById(R.id.rel_map);

        relMap.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the map still receive the touch. The flag makes the next
                // camera-finish hop run a nearby search.
                needSearch = true;
                return false;
            }
        });


        viewBinding.relPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLocation moves the camera, and the camera-finish listener then hops the pin
                // and searches if needSearch is set.
                getLocation();
            }
        });
    }

    /**
     * Cuts the largest 237:120 region from the screenshot, centred vertically and starting at the
     * left edge. The scale only sizes the cut, so the output keeps full resolution. For 1080x1920
     * the first branch applies: scale is 237/1080 ≈ 0.2194 and cropHeight is (int)(120/0.2194) =
     * 546, giving a 1080x546 slice at y = 687. For 2400x1000 the else branch applies: scale is
     * 0.12 and cropWidth is 1975, giving 1975x1000 at y = 0.
     */
    public Bitmap cropMapScreen(Bitmap fullBitmap) {
        int bitmapWidth = fullBitmap.getWidth();
        int bitmapHeight = fullBitmap.getHeight();
        // target display
        final int targetWidth = 237;
        final int targetHeight = 120;
        // scale value
        float scale;
        // crop size
        int cropWidth;
        int cropHeight;

        // Cross-multiplied comparison of height/width against 120/237, avoiding a division: true
        // when the bitmap is relatively taller than the target.
        if (bitmapHeight * targetWidth > bitmapWidth * targetHeight) {
            scale = (float) targetWidth / (float) bitmapWidth;
            cropHeight = (int) ((float) targetHeight / scale);
            cropWidth = bitmapWidth;
        } else {
            scale = (float) targetHeight / (float) bitmapHeight;
            cropHeight = bitmapHeight;
            cropWidth = (int) ((float) targetWidth / scale);
        }

        return Bitmap.createBitmap(fullBitmap, 0, (bitmapHeight - cropHeight) / 2, cropWidth, cropHeight, null, false);
    }


    /**
     * One-shot fix from the runtime location helper. A null result is ignored; otherwise addMarker
     * stores it as the chosen location and recentres the map.
     */
    private void getLocation() {
        C2LocationUtils.getLocation(getApplicationContext(), new C2LocationUtils.LocationBack() {
            @Override
            public void locationBack(C2LocationBean locationBean) {
                if (locationBean == null) return;
                addMarker(aMap, new LatLng(locationBean.getLatitude(), locationBean.getLongitude()), locationBean.getAdName(), locationBean.getSnippet());
            }
        });
    }

    /**
     * Requests location permissions if GPS is on, otherwise offers to open the location settings.
     */
    private void initGPS() {
        // Only the GPS provider is checked; network location being on does not count.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean ok = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (ok) {
            requestLocationPermissions();
        } else {
            // Cancel shows a toast and closes the activity. Confirm opens the system location
            // settings through the launcher, whose callback re-requests permissions.
            new AlertDialog.Builder(C2ShareLocationActivity.this)
                    .setIcon(android.R.drawable.ic_dialog_info)
                    .setTitle("\u83b7\u53d6\u4f4d\u7f6e\u5931\u8d25")
                    .setMessage("\u672a\u5f00\u542f\u4f4d\u7f6e\u4fe1\u606f\uff0c\u662f\u5426\u524d\u5f80\u5f00\u542f")
                    .setNegativeButton("\u53d6\u6d88", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Toast.makeText(C2ShareLocationActivity.this, "\u672a\u5f00\u542f\u4f4d\u7f6e\u4fe1\u606f\uff0c\u65e0\u6cd5\u4f7f\u7528\u672c\u670d\u52a1", Toast.LENGTH_SHORT).show();
                            C2ShareLocationActivity.this.finish();
                        }
                    })
                    .setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            activityResultLauncher.launch(intent);
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    @Override
    protected void initData(ActivityMapBinding viewBinding) {
        super.initData(viewBinding);
    }

    private void requestLocationPermissions() {
        // Both fine and coarse location are requested together. The first callback handles the
        // grant and the second the denial.
        C2PermissionManager.with(this).request(new String[]{
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                }, new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> strings) {
                        C2Log.i("requestLocationPermissions success");
                        // Must run before initAMap, because getMap is read from this view.
                        mMapView.onCreate(savedInstanceState);
                        initAMap();
                        // Recentres on the device position once the map listeners are set.
                        getLocation();
                        return null;
                    }
                },
                new Function1<List<String>, Unit>() {
                    @Override
                    public Unit invoke(List<String> strings) {
                        C2Log.i("requestLocationPermissions failed");
                        C2ToastUtils.showShort("\u8bf7\u6388\u6743\u2018\u5b9a\u4f4d\u6743\u9650\u2019");
                        // Without location permission the page cannot work, so it closes after the
                        // toast.
                        C2ShareLocationActivity.this.finish();
                        return null;
                    }
                });
    }

    void initAMap() {
        // A map obtained earlier is kept, but the listeners below are set again on each call.
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // My-location display is enabled only here, after load, because setUpMap disables it. That
        // delays location-change callbacks until the map is drawn.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.setMyLocationEnabled(true);
                // The max-1 zoom is immediately followed by addMarkerInScreenCenter's own move to
                // zoom 16.
                aMap.animateCamera(CameraUpdateFactory.zoomTo(aMap.getMaxZoomLevel() - 1));
                addMarkerInScreenCenter();
            }
        });
        // If creating the geocoder throws, geocoderSearch stays null, getAddress does nothing, and
        // cityCode never gets set.
        try {
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        setUpMap();
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // The geocode is asynchronous, so the search below can run with the cityCode from
                // an earlier fix, or null.
                if (!isPoiSearched) {
                    getAddress(new LatLonPoint(location.getLatitude(), location.getLongitude()));
                    mCurrentLat = location.getLatitude();
                    mCurrentLng = location.getLongitude();
                    searchPoi("", 0, cityCode, true);
                }
            }
        });

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition position) {
                // Recorded on every camera step.
                currentZoom = position.zoom;
            }

            @Override
            public void onCameraChangeFinish(CameraPosition position) {
                // Fires after every camera move, including the programmatic ones from addMarker;
                // whether it searches is decided at the animation's end.
                startJumpAnimation();
            }
        });
    }


    /**
     * Adds no marker itself. It writes title, snippet and coordinates into locationBean, creating
     * it if needed, even when the map is null, then moves the camera at zoom 16. The centre pin
     * follows because it is fixed to screen pixels.
     */
    private void addMarker(AMap aMap, LatLng latLng, String title, String des) {
        if (locationBean == null) {
            locationBean = new C2LocationBean();
        }
        locationBean.setAdName(title);
        locationBean.setSnippet(des);
        locationBean.setLatitude(latLng.latitude);
        locationBean.setLongitude(latLng.longitude);
        if (null == aMap) {
            C2Log.e("AMap is null");
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


    void showTitle() {
        search_cancel.setVisibility(View.VISIBLE);
        // Weight 50 while searching versus 150 in hideTitle, leaving room for the visible cancel
        // button.
        linearSearchLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 50f));
        onSearch = true;
    }

    void hideTitle() {
        search_cancel.setVisibility(View.GONE);
        linearSearchLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 150f));
        onSearch = false;
        // The keyboard may still be up from typing.
        C2SoftKeyboardKit.closeSoftKeyboard(this);
    }

    /**
     * Lifts the centre pin toward a point 125 dp above it on screen and drops it back over 600 ms.
     * The interpolator maps 0 → 0, 0.5 → 0.5, 0.75 → ≈0.067 and 1 → 0, so the pin rises to half
     * the translation at mid-animation and ends where it started.
     */
    public void startJumpAnimation() {
        if (screenMarker != null) {
            // Captured before animating so onAnimationEnd uses the resting position, not a mid-hop
            // one.
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= C2DeviceUtils.dip2px(this, 125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);

            TranslateAnimation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    return (float) (input <= 0.5 ? 0.5 - 2 * (0.5 - input) * (0.5 - input) : -Math.sqrt((input - 0.5f) * (1.5f - input)) + 0.5);
                }
            });
            animation.setDuration(600);
            screenMarker.setAnimation(animation);
            screenMarker.startAnimation();

            screenMarker.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // onItemClick clears needSearch, so the camera move caused by picking a row
                    // keeps the current list instead of replacing it.
                    if (needSearch) {
                        mFinalChoosePosition = latLng;
                        getAddress(new LatLonPoint(latLng.latitude, latLng.longitude));
                        doSearchQuery(cityCode);
                    }
                }
            });
        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * Nearby search with an empty keyword: 20 results on page 0 within 5000 m of
     * mFinalChoosePosition, in the current city. Results go to onPoiSearched.
     */
    protected void doSearchQuery(String cityCode) {
        query = new PoiSearch.Query("", "", cityCode);
        query.setPageSize(20);
        query.setPageNum(0);

        LatLonPoint lp = convertToLatLonPoint(mFinalChoosePosition);
        if (lp != null) {
            try {
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
                poiSearch.setBound(new PoiSearch.SearchBound(lp, 5000, true));
                poiSearch.searchPOIAsyn();
            } catch (AMapException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Converts the map's LatLng type into the search services' LatLonPoint type.
     */
    public static LatLonPoint convertToLatLonPoint(LatLng latLng) {
        return new LatLonPoint(latLng.latitude, latLng.longitude);
    }

    /**
     * Keyword search without a distance bound: 10 results per page on the given page. Each call
     * replaces query and poiSearch.
     */
    void searchPoi(String keyWord, int
            pageNo, String cityCode, boolean isFromLocationChange) {
        query = new PoiSearch.Query(keyWord, "", cityCode);
        query.setPageSize(10);// set the maximum number of data entries per page
        query.setPageNum(pageNo);// set the result page number
        try {
            poiSearch = new PoiSearch(this, query);
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reverse geocode with a 200 m radius in AMap coordinates; the answer arrives in
     * onRegeocodeSearched. Does nothing when the geocoder was not created.
     */
    public void getAddress(final LatLonPoint latLonPoint) {
        if (geocoderSearch != null) {
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
            geocoderSearch.getFromLocationAsyn(query);
        }

    }

    private void setUpMap() {
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// sets whether the default location button is displayed
        aMap.getUiSettings().setZoomControlsEnabled(false);//hide the zoom control
        // Turned on later in onMapLoaded.
        aMap.setMyLocationEnabled(false);// whether to display positions
        setupLocationStyle();
    }

    /**
     * custom position mark style
     */
    private void setupLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));// set the location icon
        myLocationStyle.strokeColor(STROKE_COLOR);// set the circle border color
        myLocationStyle.strokeWidth(5f);// set the circle border width
        myLocationStyle.radiusFillColor(FILL_COLOR);// set the circle fill color
        myLocationStyle.myLocationType(
                MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);


    }

    private void addMarkerInScreenCenter() {
        // Removes every overlay, including any earlier centre pin, before adding the new one.
        aMap.clear();
        LatLng latLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(latLng);
        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.purple_pin)));
        // pin the marker to the screen center
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
    }


    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // Hidden on every callback, including failures and empty results.
        map_progressBar.setVisibility(View.GONE);
        if (result == null || result.getPois() == null) {
            return;
        }
        ArrayList<PoiItem> pois = result.getPois();
        // An empty result keeps the previous list and selection.
        if (pois.size() > 0) {
            arrayList.clear();
            // isFirstSign is not touched here, so before any row pick the first row of each new
            // list is shown as selected.
            selectIndex = -1;
            arrayList.addAll(pois);
            // Message 1 makes the handler refresh the adapter on its looper.
            myHandler.sendEmptyMessage(1);

        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    /**
     * release the resource
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }


    /**
     * Only message 1 is handled: it refreshes the whole list.
     */
    class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    @Override
    public boolean immersiveStatusbar() {
        return true;
    }

    /**
     * Only cityCode is taken from the result, and only when a formatted address exists; failures
     * are logged and leave cityCode unchanged.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                cityCode = regeocodeResult.getRegeocodeAddress().getCityCode();
            }
        } else {
            C2Log.e("onRegeocodeSearched err code  = " + rCode);
        }
    }

    @Override
    public void onItemClick(int position, PoiItem entity, View view) {
        // Tapping the already selected row does nothing.
        if (selectIndex == position) {
            return;
        }
        // Stops the coming camera move from triggering a nearby search, and ends the default
        // selection of the first row.
        needSearch = false;
        isFirstSign = false;
        LatLng latLng = new LatLng(entity.getLatLonPoint().getLatitude(), entity.getLatLonPoint().getLongitude());
        addMarker(aMap, latLng, entity.getAdName(), entity.getSnippet());
        selectIndex = position;
        // After a pick made from search results, the search bar and keyboard are closed.
        if(onSearch){
            hideTitle();
        }
    }

    @Override
    public void onItemLongClick(int position, PoiItem entity, View view) {

    }

    class C2ShareLocationViewHolder extends C2BaseViewHolder<PoiItem, ItemLocationLayoutBinding> {

        public C2ShareLocationViewHolder(ItemLocationLayoutBinding viewBinding) {
            super(viewBinding);
        }

        /**
         * Shows the title, plus distance and snippet in the subtitle. Distance is in metres from
         * the last my-location fix. Under 1000 m it is printed as whole metres with a suffix: 56.7
         * → "56" plus the under-100 suffix, and 450.2 → "450" plus the other suffix. From 1000 m
         * up it is printed in km with one decimal: 1234.5 → "1.2km".
         */
        @Override
        public void bindView(PoiItem entity) {
            viewBinding.name.setText(entity.getTitle());
            DecimalFormat df = new DecimalFormat("##0.0");
            float distance = AMapUtils.calculateLineDistance(
                    new LatLng(entity.getLatLonPoint().getLatitude(), entity.getLatLonPoint().getLongitude()),
                    new LatLng(mCurrentLat, mCurrentLng));
            String dis = "";
            if (distance >= 0 && distance < 100) {
                dis = (int) distance + "\u7c73\u5185";
            } else if (distance >= 100 && distance < 1000) {
                dis = (int) distance + "\u7c73";
            } else if (distance >= 0 && distance < 100) {
                dis = (int) distance + "\u7c73\u5185";
            } else if (distance >= 100 && distance < 1000) {
                dis = (int) distance + "\u7c73";
            } else {
                dis = df.format(distance / 1000) + "km";
            }

            viewBinding.sub.setText(dis + " | " + entity.getSnippet());
            // The click listener shows this row's check, hides the previous one and records this
            // row's view before handing the position to onItemClick.
            viewBinding.mapLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewBinding.yes.setVisibility(View.VISIBLE);
                    if (currentSelectItem != null) {
                        currentSelectItem.setVisibility(View.INVISIBLE);
                    }
                    currentSelectItem = viewBinding.yes;
                    onItemClick(getBindingAdapterPosition(), entity, v);
                }
            });


            // A row counts as selected when it is selectIndex, or when it is row 0 and no row has
            // been picked yet. Binding it also writes its POI into locationBean, so sending right
            // after a new result set returns row 0.
            if (selectIndex == getAbsoluteAdapterPosition() || (getAbsoluteAdapterPosition() == 0 && isFirstSign)) {
                if (null == locationBean) {
                    locationBean = new C2LocationBean();
                }
                locationBean.setAdName(entity.getTitle());
                locationBean.setSnippet(entity.getSnippet());
                locationBean.setLatitude(entity.getLatLonPoint().getLatitude());
                locationBean.setLongitude(entity.getLatLonPoint().getLongitude());
                viewBinding.yes.setVisibility(View.VISIBLE);
                currentSelectItem = viewBinding.yes;
            } else {
                viewBinding.yes.setVisibility(View.INVISIBLE);
            }
        }
    }


    class C2ShareLocationAdapter extends C2BaseAdapter<PoiItem, ItemLocationLayoutBinding> {


        public C2ShareLocationAdapter(Context context, List<PoiItem> datas, OnItemClickListener<PoiItem> itemClickListener) {
            super(context, datas, itemClickListener);
        }

        @Override
        protected C2BaseViewHolder<PoiItem, ItemLocationLayoutBinding> createViewHolders(Context context, ViewGroup parent, int viewType) {
            // attachToParent is false because RecyclerView adds item views itself.
            return new C2ShareLocationViewHolder(ItemLocationLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
        }
    }
}

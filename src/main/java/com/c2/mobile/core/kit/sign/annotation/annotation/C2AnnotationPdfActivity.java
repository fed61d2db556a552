/*
 * Shows a PDF or OFD document in an annotation view and lets the user hand-write, annotate,
 * watermark, stamp and digitally seal it, then returns the saved path and the signed page numbers
 * to the caller. initView reads the intent and opens the document; when the open succeeds,
 * drawView attaches every listener, builds the toolbar map and creates annotUtil. In the host role
 * the listeners append JSON operation records to syncOption, exportSyncDataToDevice writes them to
 * a shared file, and parseSyncData in a client instance replays them in order. The seal flows
 * share fields that a login dialog sets before loadServerPic and showSignaturePictureList read
 * them: keySn, serverUrl, signatureInfos, signId and mPDFSignType. Hardware-key work runs on
 * worker threads and reports back through myHandler message codes. The TEE flow chains enumerate,
 * connect, open application, verify PIN, open container and sign, keeping handles in fields that
 * the close methods reset.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.AreaSignDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.NoteDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignConfigDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignDialog;
import com.c2.mobile.core.util.C2SystemUtils;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.c2.mobile.runtime.view.TitleBar;
import com.istyle.pdf.viewer.OnViewMovedListener;
import com.almetix.iapppdf.Annotation;
import com.almetix.iapppdf.OutlineLink;
import com.almetix.iapppdf.listener.OnInsertAnnotListener;
import com.almetix.iapppdf.listener.OnUpdateAnnotListener;
import com.almetix.iapppdf.listener.OnViewGestureListener;
import com.almetix.iapppdf.listener.OnViewTouchAddAnnotListener;
import com.almetix.iapppdf.signature.TFUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.ToastUtils;
import com.almetix.signatureserver.SignatureInfo;
import com.almetix.tee.TeeManager;
import com.almetix.tee.entity.BaseResult;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import android.app.Dialog;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import com.almetix.iapppdf.OutlineDialog;
import com.almetix.iapppdf.SPBorderWidthDialog;
import com.almetix.iapppdf.SPColorPickerDialog;
import com.almetix.iapppdf.SearchTextInfo;
import com.almetix.iapppdf.listener.OnClickLocateViewOkBtnListener;
import com.almetix.iapppdf.listener.OnClickSignatureListener;
import com.almetix.iapppdf.listener.OnDeleteSignatureListener;
import com.almetix.iapppdf.listener.OnHandwritingSavedListener;
import com.almetix.iapppdf.listener.OnInsertKGSealCompleteListener;
import com.almetix.iapppdf.listener.OnLongPressAnnotListener;
import com.almetix.iapppdf.listener.OnLongPressDeleteListener;
import com.almetix.iapppdf.listener.OnUpdateTextAnnotContentListener;
import com.almetix.iapppdf.listener.OnVerifySignatureCompleteListener;
import com.almetix.iapppdf.listener.OnViewTouchShowAnnotListener;
import com.almetix.iapppdf.signature.PKCS7Sign;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.util.JsonAnnotUtil;
import com.almetix.iapppdf.util.SPLayoutUtil;
import com.almetix.iapppdf.util.SPStringConstant;
import com.almetix.ireader.core.KgOfdAnnotation;
import com.almetix.ireader.core.KgOfdSignature;
import com.almetix.signatureserver.CertificateInfo;
import com.almetix.signatureserver.ConnectStampSystemUtil;
import com.almetix.signatureserver.SignatureServer;
import com.almetix.tee.entity.CertResult;
import com.almetix.tee.entity.DataResult;
import com.almetix.tee.entity.EnumResult;
import com.almetix.tee.entity.PhandleResult;
import com.almetix.tee.net.NetCallBack;
import com.almetix.tee.net.NetUtil;
import com.almetix.tee.utils.LogUtil;
import com.almetix.tee.utils.SM4Util;
import com.c2.mobile.core.kit.sign.annotation.annotation.adapter.GridAdapter;
import com.c2.mobile.runtime.view.PreMenuItem;
import com.istyle.pdf.core.SPAnnotation;
import com.istyle.pdf.core.kgsignature.KGBase64;
import com.istyle.pdf.viewer.OnPageChangeListener;
import com.istyle.pdf.viewer.SPView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

@Route(path = "/sign/Pdf")
public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant, View.OnClickListener {

    /**
     * Log tag used by the TEE, signature and toolbar log calls in this class; the sync and
     * annotation traces use their own literal tags instead.
     */
    private static String TAG = "DocumentActivity";

    /**
     * Shared file for meeting sync. exportSyncDataToDevice overwrites it with the ';'-joined JSON
     * records of a host session, and parseSyncData reads the same path in a client session. Both
     * roles therefore have to see the same external storage root for a replay to find the host's
     * records.
     */
    private static final String SYNC_PATH = Environment.getExternalStorageDirectory() + "/syncdata.txt";

    /**
     * Chosen once in initView by getDeviceType from the physical screen diagonal. PAD adds the
     * handwriting and finger-and-pen entries to the toolbar map; PHONE leaves them out.
     */
    public enum DeviceType {
        PHONE, //手机模式
        PAD // 平板模式
    }

    /**
     * 签章类型 :GM 国密算法  GB 国标算法  QFZ 骑缝章
     */
    public enum PDFSignType {
        /**
         * The value picked by a login dialog is stored in mPDFSignType. After stamps are loaded or
         * the GB server answers, showSignaturePictureList, gmPDFSealTask and gbSealTask read it to
         * decide which save call of the document view runs, so it must be set before loadServerPic
         * or gbSealTask starts.
         */
        DIGITAL_GM, //国密算法
        DIGITAL_GB, //国标算法
        KG_GM_SEAL, //金格印章，国密算法
        KG_GB_SEAL, //金格印章，国标算法
        KG_SEAL,    //金格印章
        OFD_SIGN,  //OFD签章
        KG_QFZ_SEAL, //金格骑缝章
        KG_GM_QFZ_SEAL, // 金格骑缝章，国密算法
        KG_GB_QFZ_SEAL // 金格骑缝章，国标算法
    }

    /**
     * Annotation list dialog created by openAnnotationList. myHandler fills it when the background
     * query posts ANNOTATION_PDF_LIST_FLAG, so the dialog is assigned before the worker thread is
     * started.
     */
    private NoteDialog note_dlg;

    /**
     * Meeting roles read from the demo_meetingrole extra. Most recording listeners check for
     * ROLE_HOST (0) before appending to syncOption; the long-press delete listener records in
     * either role. initViewMap adds the sync button only when role is 1.
     */
    private static final int ROLE_HOST = 0;
    private static final int ROLE_CLIENT = 1;

    /**
     * Set to this activity at the start of initView and used as the context for every dialog,
     * toast and inflater in the class.
     */
    private Context mContext;
    /**
     * Document view created in initView. It is set to null in onDestroy and in the close buttons
     * of the damaged-file and failed-password dialogs, so a callback that runs after those points
     * sees null.
     */
    private IAppPDFView mPdfView;

    /**
     * The layout's bookFrame; drawView adds mPdfView to it only after the document has opened.
     */
    private FrameLayout mFrameLayout;
    /**
     * Buttons of the full-screen handwriting toolbar, bound by initBtnView. The eraser button
     * hides all six of them, and the close button shows them again when erasing is active.
     */
    public Button btnPen;
    public Button btnSave;
    public Button btnClear;
    public Button btnRedo;
    public Button btnUndo;
    public Button btnClose;
    public Button btnEarse;

    /**
     * Result of getDeviceType, read by initViewMap to decide whether the PAD-only toolbar entries
     * are added.
     */
    private DeviceType mDeviceType;
    /**
     * Row used for line annotation mode. initDeptuyToolBar fills it with close, colour and width
     * buttons; the line_annot toolbar entry shows it and the close button hides it again.
     */
    private LinearLayout deptuyToolBar;

    /**
     * Stops a second doSaveHandwriteInfo call from the full-screen save button while a save is in
     * progress; onHandwritingSaved resets it to false.
     */
    private boolean isSavedHandwriting = false;

    /**
     * Read mode passed to the view before the document opens; it comes from the demo_viewMode
     * extra and stays 0 when the extra is absent.
     */
    private int readMode = 0;

    /**
     * Message codes for myHandler. The list and refresh codes come from openAnnotationList's
     * worker thread, the HANDLE_TF codes from the TF card and TEE worker threads. Some of those
     * threads post the literal numbers, so renumbering a constant here also requires changing
     * those literals.
     */
    private final static int ANNOTATION_PDF_LIST_FLAG = 202;
    private final static int UPDATE_ANNOTATION_PDF = 203;

    private final static int HANDLE_CONNET_PROGRESS_CANCEL = 204;
    private final static int HANDLE_TF_INITIALIZE_SUCCESS = 205;
    private final static int HANDLE_TF_LOGIN_CANCEL = 207;
    private final static int HANDLE_TF_GETCERT_REQUIESTED = 208;
    private final static int HANDLE_TF_GETCERT_SUCCESS = 209;
    private final static int HANDLE_TF_GETCERT_FAILED = 210;
    private final static int HANDLE_TF_ADDLOG_FAILED = 211;
    private final static int HANDLE_TF_SETTING_PROGRESS = 212;
    private final static int HANDLE_TF_IMPORTTEE_INFO = 213;

    /**
     * Stamps returned by loadServerPic for the current key serial. showSignaturePictureList shows
     * them in a grid, and the seal tasks index into the list with signId.
     */
    private List<SignatureInfo> signatureInfos;

    /**
     * Parameters for the GB stamp server, filled from the dialogs and passed to
     * ConnectStampSystemUtil in gbSealTask. serverUrl is also overwritten by the key-serial server
     * flows, so it holds whichever server was set last.
     */
    private String appid, esid, serverUrl, copyright;
    /**
     * Static values from the intent extras. userName becomes the view's annotation author, is the
     * owner checked before a long-press delete and is passed to the watermark and seal calls;
     * title is shown in the title bar.
     */
    public static String userName, title;
    /**
     * Index of the selected stamp in signatureInfos, -1 when nothing is selected. The grid click
     * sets it; cancel, the KG branch and gmPDFSealTask's completion reset it to -1.
     */
    private int signId = -1;
    /**
     * Document path from the demo_filePath extra. A '.ofd' suffix sets isOFD, the page-change
     * listener shows it in the window title, and showSaveDialog returns it to the caller as
     * signPdfLocalPath.
     */
    private static String mFilePath;
    /**
     * Hides the bottom toolbar when true. Being static and assigned only when the demo_pdfPreview
     * extra exists, it keeps the value from an earlier launch in the same process when a later
     * intent omits the extra.
     */
    public static boolean isPreview;

    /**
     * Singleton for the TF card key, obtained in initView and used by the device, login and
     * container threads.
     */
    private TFUtil tfUtil;
    private String containerName;
    /**
     * Set by the free-text toolbar entry. When the next tap adds an annotation, the add listener
     * then calls addFreeTextAnnot instead of addTextAnnot.
     */
    private boolean isFreeText = false;
    /**
     * Decides which entries initViewMap adds: PDF-only seal and annotation tools are left out for
     * OFD documents, and the OFD server sign and custom tag entries are added only for them.
     */
    private boolean isOFD = false;

    /**
     * Makes teeSign call initTee only once for the lifetime of this activity.
     */
    private boolean isInitTee = false;
    // 是否T7手写模式
    private boolean isSupportEbenT7Mode;
    // 是否使用矢量手写数据
    private boolean isVectorSign;
    /**
     * Set by the TEE toolbar entry for OFD documents so that choosing a stamp after the server
     * login goes to teeSign; the OFD server entry clears it so the choice goes to ofdSignTask.
     */
    private boolean isTeeSign = false;
    /**
     * Names of the TEE device, application and container in use. The close methods reset the
     * application and container names to empty, and teeSignData requires both the device and the
     * container name to be non-empty before signing.
     */
    private String teeAppName, teeContainerName, teeDevName;

    /**
     * Root view of the area handwriting dialog. It is added to the content view once and
     * afterwards only shown or hidden by showAreaSignWindow and the listener.
     */
    private View areaSignView;
    private AreaSignDialog areaSignWindow;
    private SignDialog signWindow;

    /**
     * Pen settings dialog for the full-screen handwriting view. The size, colour and type it reads
     * by key seed the view's pen, and the pen button reopens its settings window.
     */
    private SignConfigDialog signConfigDialog;

    //签章类型，默认为KG_SEAL
    private PDFSignType mPDFSignType = PDFSignType.KG_SEAL;

    /**
     * 生成手写图片相关
     **/
    // 画笔宽度
    private float lineWidth;
    // 画笔颜色
    private int lineColor;
    // 手写存储方式（图片存储或点元素存储）
    private boolean opendLineMode;

    // 工具栏
    private View handwriteView_layout;
    // 开启全屏手写状态View
    private PDFHandWriteView full_handWriteView;

    /**
     * Screen density copied from DM in initView; showSignaturePictureList multiplies it by 8 to
     * get the stamp grid padding in pixels.
     */
    public static float densityCoefficient; // 屏幕密度系数
    /**
     * Shared static metrics filled by initView from the default display before densityCoefficient
     * is read.
     */
    public static final DisplayMetrics DM = new DisplayMetrics();

    /**
     * Rows for the TF container list, rebuilt by getContainer's worker thread. The main thread
     * reads it only after message 209, and each map's keys match the from array of the
     * SimpleAdapter in myHandler.
     */
    public List<Map<String, String>> container_list;
    /**
     * Salt for the GB stamp server, set by the digital-sign and KG seal dialogs and read in
     * gbSealTask.
     */
    private String salt;
    /**
     * Credentials for the key-serial signature server. The login dialogs and loadServerPic set
     * them, and the later seal, OFD and GM tasks read them from these fields rather than from
     * their own parameters.
     */
    private String keySn, keyPwd;

    /**
     * Native handles from TeeManager for the device, application and container. Zero means not
     * open; every TEE method checks for zero before using a handle, and the close methods set them
     * back to zero.
     */
    private long teeDevHandle;
    private long teeAppHandle;
    private long teeContainerHanle;

    /**
     * Title and status lines of the container dialog; messages 209, 210 and 211 write into
     * containerView_alert, so showContainerDialog must have created it first.
     */
    private TextView containerView_title;
    private TextView containerView_alert;

    /**
     * Dialog that shows container loading progress; message 209 dismisses it when the list is
     * ready.
     */
    private AlertDialog containerDialog;

    /**
     * Progress spinners for TF login and device connection; the handler cases dismiss them and set
     * them to null so a later case does not dismiss them twice.
     */
    private ProgressDialog login_progress;
    private ProgressDialog connet_progress;

    /**
     * PIN dialog shared by the TF and TEE prompts; each show method dismisses an earlier instance
     * before building a new one.
     */
    private AlertDialog pin_dialog;
    private AlertDialog cert_dialog;
    /**
     * Single-choice dialog reused for devices and applications. choice_item_msg holds the picked
     * item, or null after cancel, for the dismiss listener the caller attaches.
     */
    private AlertDialog choice_dialog;
    private String choice_item_msg;
    /**
     * TF application chosen in loginDevice; the login thread, container enumeration and
     * doTFKeySign all read it from here.
     */
    private String key_app_name;
    private AlertDialog teeCertDialog;

    /*同步阅读相关*/
    private int role;
    /**
     * Ordered JSON records of host-side view and annotation changes. parseSyncData replays them in
     * the same order, so a move record is applied against the zoom recorded before it.
     */
    private ArrayList<String> syncOption = new ArrayList<String>();
    /**
     * Set by a zoom change so that the move callback which follows it is not recorded as a
     * separate scroll offset.
     */
    private boolean isZoomChanged;
    /**
     * Custom tag list, cached on the first customtag click; if the view returns null it is queried
     * again on the next click.
     */
    private List<OutlineLink> customtagList;
    /**
     * Builder for the verification result dialog, replaced on each showSignatureDialog call.
     */
    private AlertDialog.Builder mSignatureReportBuilder;
    // 存储签字页码
    private HashSet<Integer> pageSet = new LinkedHashSet<Integer>();

    /**
     * Last pen toolbar created by the pen button. save() delegates to it when the view reports
     * pending handwriting.
     */
    private FingerAndPenToolBar fingerAndPenToolBar;
    /**
     * Delete button shown under a long-pressed annotation. Only one exists at a time; its own
     * click and onRemove take it out of the container and clear the field.
     */
    private Button delView;
    /**
     * Toolbar entries keyed by display order. SparseArray iterates its keys in ascending order, so
     * initToolBar adds them sorted by key, for example 36 before 38 even though 38 is put into the
     * map first.
     */
    private SparseArray<MyButton> viewMap;

    private TitleBar mTitleBar;
    /**
     * Helper created at the end of drawView; the add and show annotation listeners call it.
     */
    private AnnotUtil annotUtil;

    /**
     * View binding passed to initView; the listeners reach the title bar and bottom buttons
     * through it.
     */
    private ActivityPdfAnnotationBinding binding;

    /**
     * Receives the save broadcast registered in initView and reports the outcome with a toast.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("".equals(intent.getAction())) {
                String value = intent.getStringExtra("com.almetix.iapppdf.broadcast.savepdf");
                intent.getStringExtra("fileName");
                // Success requires the extra to be exactly the string TRUE; a missing extra or any
                // other value shows the failure toast.
                if (value != null && value.equals("TRUE")) {
                    Toast.makeText(mContext, "save Successed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "save failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * A Handler built with no arguments binds to the looper of the creating thread, here the main
     * thread, so every case runs on the UI thread and can touch dialogs that worker threads
     * cannot.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {// 处理信息
            super.handleMessage(msg);
            switch (msg.what) {
                // Posted by openAnnotationList's worker thread with the queried annotations in the
                // bundle under annot_list; the ids are logged before the dialog is updated.
                case ANNOTATION_PDF_LIST_FLAG:
                    Bundle bundel = msg.getData();
                    ArrayList<Annotation> annot_list = bundel.getParcelableArrayList("annot_list");
                    for (int i = 0; i < annot_list.size(); i++) {
                        Log.d("tbz", "annotId3 = " + annot_list.get(i).getAnnotId());
                    }
                    note_dlg.updateView(annot_list);
                    break;
                case UPDATE_ANNOTATION_PDF:
                    mPdfView.refreshDocument();
                    break;
                // Sent by connectDevice's thread as code 205 after tfUtil.connect returns 0. It
                // enumerates the applications on the key, logs in straight away when there is
                // exactly one and asks the user to choose when there are several.
                case HANDLE_TF_INITIALIZE_SUCCESS: {

                    if (connet_progress != null) {
                        connet_progress.dismiss();
                        connet_progress = null;
                    }

                    List<String> appName = new ArrayList<String>();
                    int ret = tfUtil.enumApplication(appName);
                    if (ret != 0) {
                        Toast.makeText(mContext, "枚举应用失败，" + tfUtil.getMessageByCode(ret), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // With an empty application list neither branch runs, so no login starts and
                    // the progress dialog has already been dismissed.
                    if (appName.size() > 0) {
                        if (appName.size() > 1) {
                            String[] items = appName.toArray(new String[appName.size()]);

                            AlertDialog app_dialog = showChoiceDialog("选择应用", items);
                            // The dismiss listener logs in with whatever choice_item_msg holds
                            // when the dialog closes. After cancel it is null, and loginDevice
                            // then shows the empty-name toast instead of the PIN prompt.
                            app_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loginDevice(choice_item_msg);
                                }
                            });
                        } else {
                            loginDevice(appName.get(0));
                        }
                    }
                    break;
                }

                // Code 207 from the login thread when tfUtil.login fails; msg.obj is the text
                // tfUtil gives for the error code.
                case HANDLE_TF_LOGIN_CANCEL:
                    if (login_progress != null) {
                        login_progress.dismiss();
                        login_progress = null;
                    }

                    Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                // Code 208 after a successful TF login. showContainerDialog both shows the waiting
                // dialog and starts getContainer, which posts 209 or 210 later.
                case HANDLE_TF_GETCERT_REQUIESTED:
                    if (login_progress != null) {
                        login_progress.dismiss();
                        login_progress = null;
                    }
                    showContainerDialog();
                    break;
                // Code 209 once getContainer has filled container_list. One usable container signs
                // straight away; several are shown in a list where the user picks one.
                case HANDLE_TF_GETCERT_SUCCESS:
                    if (container_list != null && container_list.size() > 0) {
                        Log.d("tbz", "HANDLE_TF_GETCERT_SUCCESS include");
                        if (containerDialog != null)
                            containerDialog.dismiss();

                        if (container_list.size() > 1) {

                            View view_container = LayoutInflater.from(mContext).inflate(R.layout.container_list, null);

                            ListView container_listview = (ListView) view_container
                                    .findViewById(R.id.list_container);
                            final SimpleAdapter adapter = new SimpleAdapter(
                                    mContext,
                                    container_list,
                                    R.layout.container_list_item,
                                    new String[]{"container_name", "container_type", "is_sign",
                                            "sign_length", "is_exch",
                                            "exch_length"
                                    },
                                    new int[]{R.id.tv_container_name,
                                            R.id.tv_container_type, R.id.tv_is_sign,
                                            R.id.tv_sign_length, R.id.tv_is_exch,
                                            R.id.tv_exch_length});

                            container_listview.setAdapter(adapter);

                            container_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                                @Override
                                public void onItemClick(AdapterView<?> parent, View view,
                                                        int position, long id) {

                                    // Rows built by getContainer carry the text ending in 无 when
                                    // the container has no signing certificate, so contains looks
                                    // for that marker and stops the click with a toast.
                                    if (container_list.get(position).get("is_sign").contains("无")) {
                                        Toast.makeText(mContext, "没有签名证书，无法进行签名操作", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    String cName = container_list.get(position).get("container_name");
                                    doTFKeySign(cName);
                                }
                            });

                            // Replaces any earlier list dialog so only one is on screen;
                            // doTFKeySign also dismisses it once signing starts.
                            if (cert_dialog != null) {
                                cert_dialog.dismiss();
                                cert_dialog = null;
                            }

                            cert_dialog = new AlertDialog.Builder(
                                    mContext).create();
                            cert_dialog.setView(view_container);
                            cert_dialog.show();
                            cert_dialog.setCancelable(true);

                        } else {
                            Log.d("tbz", "doTFKeySign start");
                            doTFKeySign(container_list.get(0).get("container_name"));
                        }
                    } else {
                        // The list is empty when every container failed getContainerInfo, because
                        // 209 is only posted after enumeration found at least one name; the alert
                        // line in the container dialog reports it.
                        containerView_alert.setText("应用内无可用容器");
                    }
                    break;
                // Codes 210 and 211 both write their text into the container dialog's alert line,
                // which showContainerDialog created before getContainer started the thread that
                // posts them.
                case HANDLE_TF_GETCERT_FAILED:
                    containerView_alert.setText((String) msg.obj);
                    break;

                case HANDLE_TF_ADDLOG_FAILED:
                    containerView_alert.setText((String) msg.obj);
                    break;

                // Code 212 updates the connection progress text. connectDevice creates
                // connet_progress before starting the thread that posts this, so it is not null
                // here.
                case HANDLE_TF_SETTING_PROGRESS:
                    connet_progress.setMessage((String) msg.obj);
                    break;

                // Code 213 from registerTee carries the parsed registration result. Importing it
                // into TeeManager and reconnecting to teeDevName resumes the TEE flow that stopped
                // on an unregistered device.
                case HANDLE_TF_IMPORTTEE_INFO:
                    String info = (String) msg.obj;
                    BaseResult result = TeeManager.getInstance().importTeeInfo(info);
                    if (result.isSAROK()) {
                        Log.i(TAG, "注册TEE成功！");
                        connectTeeDevice(teeDevName);
                    } else {
                        Log.e(TAG, "注册TEE失败，错误码：" + result.getResultCode());
                    }
                    break;

                // Code 204 from connectDevice's thread when tfUtil.connect fails; msg.obj already
                // contains the library's message for the code.
                case HANDLE_CONNET_PROGRESS_CANCEL:
                    if (connet_progress != null) {
                        connet_progress.dismiss();
                        connet_progress = null;
                    }

                    Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }


    };


    /**
     * Runs on a tap that may place an annotation. It refreshes the save icon, records the tapped
     * page for the result, and completes a pending text or sound annotation.
     */
    private OnViewTouchAddAnnotListener addAnnotListener = new OnViewTouchAddAnnotListener() {

        @Override
        public void onTouch(float x, float y) {
            C2Log.d("pdfAnnotation demo addAnnotListener x = " + x + " y = " + y);
            // The first right view of the title bar is the single save menu item added in
            // initView; its icon switches to the selected image while the view has handwriting.
            if (null != binding.mTitleBar.getFirstRightView() && (binding.mTitleBar.getFirstRightView() instanceof ImageView)) {
                ((ImageView) binding.mTitleBar.getFirstRightView()).setImageResource(mPdfView.isHaveHandwriting() ? R.mipmap.sign_save_sel : R.mipmap.sign_save);
            }
            // 计算对应手写数据存储的页码
            int tPageNum = mPdfView.pageIndexFromPoint(x, y);
            // 存储当前签字页码
            pageSet.add(tPageNum);
            C2Log.d("pdfAnnotation 当前签字页码：" + tPageNum);

            // isAnnotation and isSound are read and cleared here, so each time one is set at most
            // one annotation is added, at the first tap that follows.
            if (mPdfView.isAnnotation) {
                mPdfView.isAnnotation = false;// 点击后关闭文本注释
                Log.v("tbz", "textannot " + "x = " + x + ", y = " + y);
                if (isFreeText) {
                    annotUtil.addFreeTextAnnot(x, y);
                } else {
                    annotUtil.addTextAnnot(x, y);
                }
            }
            if (mPdfView.isSound) {
                mPdfView.isSound = false;
                annotUtil.addSoundAnnot(x, y);
            }

        }
    };

    /**
     * Both handlers return false, leaving fling and single-tap events unconsumed.
     */
    private OnViewGestureListener gestureListener = new OnViewGestureListener() {

        @Override
        public boolean onFling(MotionEvent downEvent, MotionEvent moveEvent, float velocityX, float velocityY, int pageIndex) {
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event, int pageIndex, Annotation annotation) {
            return false;
        }

    };

    /**
     * Records zoom and scroll changes for sync when this instance is the host.
     */
    private OnViewMovedListener movedListener = new OnViewMovedListener() {

        @Override
        public void onViewZoomChanged(float zoom, float oldZoom) {

            Log.d("tbz", "====onViewMoved zoomchanged:" + zoom + ", " + oldZoom);

            // Zoom records store only the new zoom; the client applies the value with setPageZoom
            // during replay.
            if (role == ROLE_HOST) {
                String option = "";

                if (syncOption != null) {
                    option = JsonUtil.getViewZoomData(zoom);
                    if (!TextUtils.isEmpty(option)) {
                        syncOption.add(option);
                    } else {
                        ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                    }
                }

                // Marks the zoom so the move callback that follows is skipped, because the
                // client's own setPageZoom will already shift its view.
                isZoomChanged = true;
            }
        }


        @Override
        public void onViewMoved(int x, int y) {
            Log.d("tbz", "====onViewMoved:" + x + ", " + y);

            if (role == ROLE_HOST) {
                String option = "";

                // The first move after a zoom is dropped and the flag cleared. Later moves are
                // stored as x and y values that parseSyncData adds to the client's current scroll
                // position.
                if (isZoomChanged) {
                    isZoomChanged = false;
                } else {
                    if (syncOption != null) {
                        option = JsonUtil.getViewMovedData(x, y);
                        if (!TextUtils.isEmpty(option)) {
                            syncOption.add(option);
                        } else {
                            ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                        }
                    }
                }
            }
        }
    };

    /**
     * Host-side recording of newly inserted handwriting, text and vector annotations. Each record
     * carries the annotation id, so the client inserts with the same id and later update or delete
     * records can find it.
     */
    private OnInsertAnnotListener insertAnnotListener = new OnInsertAnnotListener() {
        @Override
        public void onInsertHandwriteAnnot(int pageNo, String annotId, float x, float y, float w, float h,
                                           String fillColor, String lineColor,
                                           String author, String transparent, String lineWidth) {
            C2Log.d("pdfAnnotation ====onInsertHandwriteAnnot  x= " + x + ", y= " + y);
            C2Log.d("pdfAnnotation onInsertHandwriteAnnot pageNo = " + pageNo);

            if (role == ROLE_HOST) {
                String option = "";

                if (syncOption != null) {
                    // A record builder that returns an empty string counts as a failure and only
                    // shows a toast; nothing is appended in that case.
                    option = JsonUtil.getInsertHandwriteAnnotData(pageNo, annotId, x, y, w, h, fillColor, lineColor, author, transparent, lineWidth);
                    if (!TextUtils.isEmpty(option)) {
                        syncOption.add(option);
                    } else {
                        ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                    }
                }
            }
        }

        @Override
        public void onInsertTextAnnot(int pageNo, String annotId, float x, float y, String text, String createTime, String subject) {
                C2Log.d("pdfAnnotation ====onInsertTextAnnot");
    C2Log.d("pdfAnnotation onInsertTextAnnot pageNo = " +pageNo);

    // Same host check and empty-record handling as for handwriting; the text, creation time and
    // subject are part of the record.
    if(role == ROLE_HOST) {
        String option = "";

        if (syncOption != null) {
            option = JsonUtil.getInsertTextAnnotData(pageNo, annotId, x, y, text, createTime, subject);
            if (!TextUtils.isEmpty(option)) {
                syncOption.add(option);
            } else {
                ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
            }
        }
    }
}


        @Override
        public void onInsertVectorAnnot (int pageNo, String annotId, float x, float y, float w, float h,
        String fillColor, String lineColor,
        String author, String transparent, String lineWidth){
            C2Log.d("pdfAnnotation ====onInsertVectorAnnot x= " + x + ", y= " + y);
            C2Log.d("pdfAnnotation onInsertVectorAnnot pageNo = " + pageNo);

            if (role == ROLE_HOST) {
                String option = "";

                // Vector annotations are recorded separately from image handwriting because the
                // client inserts them with insertVectorAnnotation and the stored line data.
                if (syncOption != null) {
                    option = JsonUtil.getInsertVectorAnnotData(pageNo, annotId, x, y, w, h, fillColor, lineColor, author, transparent, lineWidth);
                    if (!TextUtils.isEmpty(option)) {
                        syncOption.add(option);
                    } else {
                        ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                    }
                }
            }
        }
    };

    /**
     * Records an annotation move by id and page, so the client's updateAnnotRect moves the same
     * annotation.
     */
    private OnUpdateAnnotListener updateAnnotListener = new OnUpdateAnnotListener() {

        @Override
        public void onUpdateAnnotRect(String annotId, int pageNo, float x, float y) {
            C2Log.d("pdfAnnotation onUpdateAnnotRect pageNo = " +pageNo);

            if(role== ROLE_HOST) {
                String option = "";

                if (syncOption != null) {
                    option = JsonUtil.getUpdateAnnotRectData(annotId, pageNo, x, y);
                    if (!TextUtils.isEmpty(option)) {
                        syncOption.add(option);
                    } else {
                        ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                    }
                }
            }
        }
    };

    private OnUpdateTextAnnotContentListener updateTextAnnotContentListener = new OnUpdateTextAnnotContentListener() {

        @Override
        public void onUpdateTextAnnotContent(String annotId, String content) {

            C2Log.d("pdfAnnotation onUpdateTextAnnotContent annotId = " + annotId + " content = " + content);

            // 将同步数据添加到syncOption中以供后续使用
            if (role == 0 && syncOption != null) {
                // role 0 is ROLE_HOST, the same check the other listeners make by name.
                String data = JsonUtil.getUpdateTextAnnotContentData(annotId, content);

                if (!TextUtils.isEmpty(data)) {
                    syncOption.add(data);
                }else{
                    ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                }
            }
        }
    };

    private OnLongPressDeleteListener longPressDeleteListener = new OnLongPressDeleteListener() {

        @Override
        public void onDelete(Annotation annotation) {
            Log.d("tbz","====onDelete call()::");
            // Recorded in either role, with both the id and the unique name. The client deletes by
            // id first and falls back to the unique name only when the id is empty.
            if (syncOption != null && annotation != null) {
                // 长按删除的回调
                String data = JsonUtil.getLongPressDeleteAnnotData(annotation.getAnnotId(), annotation.getUniqueName());

                if (!TextUtils.isEmpty(data)) {
                    syncOption.add(data);
                }else{
                    ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                }
            }
        }
    };

    /**
     * Clears isSavedHandwriting so the save button works again, then, on the UI thread and one
     * second later, checks isDocumentModified: an unchanged document asks whether to close, a
     * changed one opens showSaveDialog.
     */
    private OnHandwritingSavedListener handwritingSavedListener = new OnHandwritingSavedListener() {

        @Override
        public void onHandwritingSaved(JSONArray jsonArray){
            C2Log.d("pdfAnnotation ====demo onHandwritingSaved:" + jsonArray);
            isSavedHandwriting = false;
            // 获取手写参数后支持退出
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 延时后检查文档是否已修改
                    mPdfView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!mPdfView.isDocumentModified()) {
                                // Theme 3 is the value of AlertDialog.THEME_HOLO_LIGHT, the theme
                                // the other dialogs name explicitly.
                                AlertDialog.Builder builder = new AlertDialog.Builder(C2AnnotationPdfActivity.this, 3);
                                builder.setTitle(getString(R.string.dialog_title));
                                builder.setMessage(getString(R.string.close_doc_title));
                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        // Closing without saving still writes the sync file, so a
                                        // client can replay everything recorded in this session.
                                        exportSyncDataToDevice();
                                        finish();
                                    }
                                });

                                builder.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                    }
                                });

                                Dialog dialog = builder.create();
                                dialog.setCancelable(false);
                                dialog.show();
                            }else{
                                showSaveDialog();
                            }
                        }
                    }, 1000);
                }
            });
        }

    };


    /**
     * Touches on existing annotations: text and sound annotations are shown through annotUtil.
     */
    private OnViewTouchShowAnnotListener showAnnotListener = new OnViewTouchShowAnnotListener() {

        @Override
        public void onTouchTextAnnot(Annotation annotation) {
            annotUtil.showTextAnnot(annotation);
        }

        // Touching a free-text annotation has no action here.
        @Override
        public void onTouchFreeTextAnnot(Annotation annotation) {

        }

        @Override
        public void onTouchSoundAnnot(Annotation annotation) {
            annotUtil.showSoundAnnot(annotation);
        }
    };

    /**
     * The index arrives as a zero-based string. Adding 1 gives the title form (n/total)path; for
     * index "0" in a five-page file the title starts with (1/5). A non-numeric index would throw
     * from parseInt.
     */
    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageChange(String index) {

            int pageIndex=Integer.parseInt(index)+1;
            System.out.println("====demo pageIndex:"+pageIndex);
            C2Log.d("pdfAnnotation ====demo pageIndex:"+pageIndex);
            setTitle("("+pageIndex+"/"+mPdfView.getPageCount()+")"+mFilePath);
        }
    };

    /**
     * Converts the signature's page rectangle to screen coordinates and shows verify and delete
     * buttons for it.
     */
    private OnClickSignatureListener clickSignatureListener = new OnClickSignatureListener() {

        @Override
        public void onClickSignature(SPAnnotation signature) {
            RectF r = mPdfView.getAnnotRectInScreen(signature.getRect(), signature.getPageIndex());

            addSignatureBtn(r, signature);
        }

        @Override
        public void onClickOFDSignature(KgOfdSignature signature) {
            // sigVerify returning 0 is treated as a verified OFD seal; any other value shows the
            // failure toast.
            if (signature.sigVerify(0) == 0) {
                Toast.makeText(mContext, "验章成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "验章失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * On success the info text from the view is shown; on failure null is passed, and
     * showSignatureDialog then shows the changed-or-damaged message.
     */
    private OnVerifySignatureCompleteListener verifySignatureListener=(isSuccess,info,errorCode)->{
            Log.i(TAG, "====verify result: "+isSuccess);
            Log.i(TAG, "====verify infos: "+info);
            Log.i(TAG, "====verify errorCode: "+errorCode);
            if (isSuccess) {
                showSignatureDialog(info);
            } else {
                showSignatureDialog(null);
            }
    };


    /**
     * Result 0 from the view's delete counts as success; other values are shown as the error code.
     */
    private OnDeleteSignatureListener deleteSignatureListener = new OnDeleteSignatureListener() {

        @Override
        public void onDeleteSignature(int result) {
            if (result == 0) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "删除失败，错误码：" + result, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Maps seal insertion error codes to messages. Codes not listed show nothing, and a success
     * shows nothing either. Within this class only serialSeal passes this listener.
     */
    private OnInsertKGSealCompleteListener insertKGSealListener = new OnInsertKGSealCompleteListener() {

        @Override
        public void onResult(boolean success, int errorCode) {
            System.out.println("====insert success:" + success + " resultCode:" + errorCode);
            if (!success) {
                switch (errorCode) {
                    case 3001:
                        Toast.makeText(mContext,R.string.seal_error_pageno_invalid,Toast.LENGTH_SHORT).show();
                        break;
                    case 3002:
                        Toast.makeText(mContext,R.string.seal_error_location_and_size_is_null,Toast.LENGTH_SHORT).show();
                        break;
                    case 3003:
                        Toast.makeText(mContext,R.string.seal_error_page_num_not_match_info_num,Toast.LENGTH_SHORT).show();
                        break;
                    case 3004:
                        Toast.makeText(mContext,R.string.seal_error_exception,Toast.LENGTH_SHORT).show();
                        break;
                    case 3007:
                        Toast.makeText(mContext,R.string.seal_error_image_path_not_exist,Toast.LENGTH_SHORT).show();
                        break;
                    case 3008:
                        Toast.makeText(mContext,R.string.seal_error_page_not_enough,Toast.LENGTH_SHORT).show();
                        break;
                    case 3009:
                        Toast.makeText(mContext,R.string.seal_error_text_not_find,Toast.LENGTH_SHORT).show();
                        break;

                }
            }
        }
    };

    /*************************************************删除批注接口开发************************************************************/
    private OnLongPressAnnotListener longPressAnnotListener = new OnLongPressAnnotListener() {

        // Adds a temporary delete button below the middle of the pressed annotation's rectangle.
        // Clicking it deletes the annotation only when the annotation's title equals the view's
        // user name, so other authors' annotations stay.
        @Override
        public void onLongPress(ViewGroup annotViewContainer, Object annot, RectF viewRect) {
            delView = new Button(mContext);
            delView.setText("删除");
            delView.setOnClickListener(view -> {
                // Clears the move frame and removes the button before deleting, so the container
                // is not left holding a button for a deleted annotation.
                mPdfView.clearMoveAnnotRect();
                if (delView != null) {
                    annotViewContainer.removeView(delView);
                    delView = null;
                }

                int docType = mPdfView.getDocType();
                // The annotation object's class depends on the document type: an SPAnnotation for
                // PDF and a KgOfdAnnotation for OFD.
                if (docType == SPView.DocType.PDF.ordinal()) {
                    SPAnnotation spAnnotation = (SPAnnotation) annot;
                    if (spAnnotation != null && mPdfView.getUserName().equals(spAnnotation.getTitle())) {
                        // 删除批注
                        spAnnotation.delete();
                    }
                } else if (docType == SPView.DocType.OFD.ordinal()) {
                    KgOfdAnnotation kgOfdAnnotation = (KgOfdAnnotation) annot;
                    if (kgOfdAnnotation != null && mPdfView.getUserName().equals(kgOfdAnnotation.getTitle())) {
                        //删除OFD批注
                        if (kgOfdAnnotation.deleteAnnot() == 0) {
                            // Only a successful OFD delete, returning 0, marks the document
                            // modified, so the save prompt later reports the change.
                            mPdfView.getOfdDocument().setModified(true);
                        }
                    }
                }
                Toast.makeText(mContext, "删除批注接口开发成功！", Toast.LENGTH_LONG).show();
            });

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The x margin is the rectangle's horizontal midpoint and the y margin two pixels
            // below its bottom; left 100, right 300 and bottom 500 give margins of 200 and 502.
            lp.setMargins((int) (viewRect.left + (viewRect.right - viewRect.left) / 2), (int) (viewRect.bottom + 2), 0, 0);
            annotViewContainer.addView(delView, lp);
        }

        @Override
        public void onRemove(ViewGroup annotViewContainer) {
            // Called when the annotation selection ends; it removes the delete button if one is
            // still shown.
            if (delView != null) {
                annotViewContainer.removeView(delView);
                delView = null;
            }
        }
    };

    /*************************************************删除批注接口开发************************************************************/

    @Override
    public ActivityPdfAnnotationBinding inflateView() {
        // Inflates the layout binding that the base class passes on to initView.
        return ActivityPdfAnnotationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityPdfAnnotationBinding binding) {
        mContext = this;
        this.binding = binding;
        // DM is static and shared; it is filled here before densityCoefficient reads its density.
        getWindowManager().getDefaultDisplay().getMetrics(DM);
        densityCoefficient = DM.density;
        mDeviceType = getDeviceType(this);
        mFrameLayout = binding.bookFrame;
        mTitleBar=binding.mTitleBar;
        deptuyToolBar = binding.deptuyToolbar;
        // The path extra is required, because the equals check below dereferences mFilePath.
        mFilePath = getIntent().getStringExtra("demo_filePath");
        binding.mTitleBar.setNavigationBgColor(Color.parseColor("#FFFFFFFF"));
        ArrayList<PreMenuItem> list = new ArrayList<>();
        list.add(new PreMenuItem("","",com.c2.mobile.core.kit.R.mipmap.sign_save_sel
                ,"",false,""));
        // The back arrow in the title bar runs save(), the same path as the system back key.
        binding.mTitleBar.setBackClickListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                save();
                return null;
            }
        });
        // One menu item with the save icon; clicking it saves only while the view has handwriting
        // and otherwise does nothing.
        binding.mTitleBar.setMenu(this, list, null, new Function2<PreMenuItem, View, Unit>() {
            @Override
            public Unit invoke(PreMenuItem preMenuItem, View view) {
                if (mPdfView.isHaveHandwriting()){
                    save();
                }
                return null;
            }
        });
        // An empty path leaves isOFD false; otherwise the '.ofd' suffix decides, and the value
        // must be set before initViewMap runs in drawView.
        if (!mFilePath.equals("")) {

            if (mFilePath.endsWith(".ofd")) {
                isOFD = true;
            } else {
                isOFD = false;
            }
        }

        this.initPDFParams();


        if (isPreview) {
            binding.layoutBottom.setVisibility(View.GONE);
        }
        binding.mTitleBar.setTitle(title);

        tfUtil = TFUtil.getInstance(getApplicationContext());
        mPdfView = new IAppPDFView(this);
        mPdfView.setUserName(userName);
        mPdfView.setCopyRight(copyright);
        mPdfView.setReadMode(readMode);

        // Result codes of openDocument: 0 opened, 2 needs a password, 3 damaged. Other values
        // leave the screen without a document view.
        long result = mPdfView.openDocument(mFilePath);
        // handlePassword reopens with the entered password and calls drawView itself when that
        // succeeds.
        if (result == 2) {
            this.handlePassword();
        }
        if (result == 0) {
            this.drawView();
        } else if (result == 3) {
            this.showDocumentDamaged();
        }

        // 注册保存广播
        IntentFilter filter = new IntentFilter("com.almetix.iapppdf.broadcast.savepdf");
        // The save receiver is registered through the app's local broadcast helper for the save
        // action only.
        C2SystemUtils.registerLocalReceiver(this, receiver, filter);

        binding.relAnnotationPen.setOnClickListener(this);
        binding.relAnnotationEraser.setOnClickListener(this);
        binding.relAnnotationBack.setOnClickListener(this);
        binding.relAnnotationReduction.setOnClickListener(this);
        // The pen button's handler reads mTitleBar.getHeight() for its padding, which is zero
        // until layout has run; clicking 500 ms later opens pen mode after the screen is shown.
        binding.relAnnotationPen.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.relAnnotationPen.performClick();
            }
        },500);
    }

    /**
     * Bottom bar: pen turns the eraser off and opens handwriting with a new pen toolbar; eraser
     * keeps handwriting open but switches to erasing; back and reduction call undo and redo on the
     * view.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.rel_annotation_pen){
            binding.relAnnotationPenBg.setSelected(true);
            binding.relAnnotationEraserBg.setSelected(false);
            mPdfView.doEraserHandwriting(false);
            mPdfView.openHandwriting();

            // Every pen click adds another toolbar to the content view and replaces the field
            // reference, so save() always talks to the most recent one.
            fingerAndPenToolBar=new FingerAndPenToolBar(mContext,mPdfView);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top padding equal to the title bar height places the toolbar below the title bar.
            fingerAndPenToolBar.setPadding(0,mTitleBar.getHeight(),0,0);
            addContentView(fingerAndPenToolBar,params);
        }else if (v.getId()==R.id.rel_annotation_eraser){
            binding.relAnnotationPenBg.setSelected(false);
            binding.relAnnotationEraserBg.setSelected(true);
            mPdfView.doEraserHandwriting(true);
        }else if (v.getId()==R.id.rel_annotation_back){
            mPdfView.undoHandwriting();
        }else if (v.getId()==R.id.rel_annotation_reduction){
            mPdfView.redoHandwriting();
        }
    }

    /**
     * Attaches the view and all listeners, builds the toolbar map and the line-annotation bar,
     * sets the first-page title and creates annotUtil. Called once the document has opened, from
     * initView or from the password dialog.
     */
    public void drawView() {
        mFrameLayout.addView(mPdfView);
        this.mPdfView.setSupportEbenT7Mode(this.isSupportEbenT7Mode);
        this.mPdfView.setVectorSign(this.isVectorSign);
        this.mPdfView.setOnViewTouchAddAnnotListener(addAnnotListener);
        this.mPdfView.setOnViewTouchShowAnnotListener(showAnnotListener);
        this.mPdfView.setOnHandwritingSavedListener(handwritingSavedListener);

        this.mPdfView.setOnPageChangeListener(pageChangeListener);
        this.mPdfView.setOnClickSignatureListener(clickSignatureListener);
        this.mPdfView.setOnVerifySignatureCompleteListener(verifySignatureListener);
        this.mPdfView.setOnDeleteSignatureCompleteListener(deleteSignatureListener);
        this.mPdfView.setOnViewMovedListener(movedListener);
        this.mPdfView.setOnInsertAnnotListener(insertAnnotListener);
        this.mPdfView.setOnUpdateAnnotListener(updateAnnotListener);
        this.mPdfView.setOnUpdateTextAnnotContentListener(updateTextAnnotContentListener);
        this.mPdfView.setOnLongPressDeleteListener(longPressDeleteListener);

        this.mPdfView.setOnClickLocateViewOkBtnListener(new OnClickLocateViewOkBtnListener() {
            @Override
            public void clickOkBtn(int pageIndex, float x, float y, float w, float h) {
                System.out.println("====demo clickOkBtn:" + pageIndex);
                // Confirming the locate view inserts a handwriting annotation at the chosen
                // rectangle from a fixed image in SDCARD_PATH, with the current time as its date,
                // then redraws that page.
                String path = SDCARD_PATH + "/testSignature.jpg";
                SimpleDateFormat dd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String signDate = dd.format(new Date());
                mPdfView.insertHandWriteAnnotation(pageIndex, x, y, w, h, path, userName, signDate, 1, null, null, null);
                mPdfView.refreshPage(pageIndex);
            }

            @Override
            public void clickCancelBtn(int pageIndex, float x, float y, float w, float h) {

            }
        });


        // The map must exist before initToolBar could add its entries; the line bar is built at
        // the same time so the line_annot entry can show it.
        this.initViewMap();
        this.initDeptuyToolBar();
        setTitle("(1/"+mPdfView.getPageCount()+")"+mFilePath);

        // The add and show listeners call annotUtil, which exists only after this line, so it is
        // created once the view is fully configured.
        annotUtil = new AnnotUtil(mPdfView, userName, this);
    }

    /**
     * Prompts for the document password. OK reopens with it and draws on result 0 or shows the
     * failure dialog, whose OK comes back here; cancel finishes the activity.
     */
    public void handlePassword() {

        final EditText editText = new EditText(this);
        // The transformation method masks the typed characters in the field.
        editText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
        editText.setTransformationMethod(new PasswordTransformationMethod());
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this, 3);
        builder.setTitle(R.string.enter_password);
        builder.setView(editText);
        android.app.AlertDialog alertDialog = builder.create();

        alertDialog.setButton(android.app.AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            String password = editText.getText().toString();
            long result = mPdfView.openAuthenticateDocument(mFilePath, password);
            if (result == 0) {
                C2AnnotationPdfActivity.this.drawView();
            } else {
                C2AnnotationPdfActivity.this.showOpenDocumentFailed();
            }
        });
        alertDialog.setButton(android.app.AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            C2AnnotationPdfActivity.this.finish();
        });
        alertDialog.show();
    }

    /**
     * OK nulls mPdfView and finishes the activity; onDestroy then skips closeDocument because the
     * field is null.
     */
    public void showDocumentDamaged() {
        TextView tv = new TextView(mContext);
        tv.setText(getString(R.string.error_file));
        tv.setTextColor(Color.BLACK);
        tv.setHeight(100);
        tv.setGravity(Gravity.CENTER);
        new AlertDialog.Builder(mContext, 3)
                .setView(tv)
                .setTitle("错误")
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    mPdfView = null;
                    C2AnnotationPdfActivity.this.finish();
                })
                .show();
    }

    /**
     * OK retries through handlePassword; cancel nulls the view and finishes, like the damaged-file
     * dialog.
     */
    public void showOpenDocumentFailed() {
        TextView tv = new TextView(mContext);
        tv.setText(R.string.password_error);
        tv.setTextColor(Color.BLACK);
        tv.setHeight(100);
        tv.setGravity(Gravity.CENTER);
        new AlertDialog.Builder(mContext, 3)
                .setView(tv)
                .setPositiveButton(getString(R.string.ok), (dialog, which) -> C2AnnotationPdfActivity.this.handlePassword())
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                    mPdfView = null;
                    C2AnnotationPdfActivity.this.finish();
                })

                .show();
    }

    /**
     * Reads the whole file into memory in chunks; any exception is printed and null is returned.
     */
    private byte[] file2ByteArray(File file) {
        FileInputStream fis;
        try {
            fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            int n;
            byte[] buf = new byte[1024 * 2];
            while ((n = fis.read(buf, 0, 1024)) != -1) {
                bos.write(buf, 0, n);
            }
            fis.close();
            bos.close();
            bos.flush();
            return bos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each field changes only when its extra is present, so fields keep their previous values
     * otherwise; for the static fields that can be a value from an earlier launch.
     */
    private void initPDFParams() {
        Intent intent = getIntent();
        if (intent.hasExtra("demo_name")) {
            userName = intent.getStringExtra("demo_name");
        }

        if (intent.hasExtra("demo_filename")) {
            title = intent.getStringExtra("demo_filename");
        }

        if (intent.hasExtra("demo_pdfPreview")) {
            isPreview = intent.getBooleanExtra("demo_pdfPreview", false);
        }

        if (intent.hasExtra("demo_lic")) {
            copyright = intent.getStringExtra("demo_lic");
        }

        if (intent.hasExtra("demo_T7Mode")) {
            isSupportEbenT7Mode = intent.getBooleanExtra("demo_T7Mode", false);
        }

        if (intent.hasExtra("demo_vectorsign")) {
            isVectorSign = intent.getExtras().getBoolean("demo_vectorsign");
        }
        if (intent.hasExtra("demo_viewMode")) {
            readMode = intent.getExtras().getInt("demo_viewMode", 0);
        }

        if (intent.hasExtra("demo_meetingrole")) {
            // role stays 0, the host role, when the extra is absent, and getInt falls back to 0 as
            // well.
            role = intent.getExtras().getInt("demo_meetingrole", 0);
            Log.d("tbz", "role = " + role);
        }
    }

    /**
     * Keys give the display order. For a PDF on a phone in role 0 the map holds keys 0, 3 to 17,
     * 21, 24 to 26, 29, 35, 36, 38 and 40; PAD adds 1 and 2, and an OFD document swaps the
     * PDF-only keys for 34 and 37.
     */
    private void initViewMap() {
        viewMap = new SparseArray<>();

        // Key 0 is always present, so the save entry comes first.
        viewMap.put(0, new MyButton(this, R.drawable.almetix_pdf_save_item, R.string.document_save));

        if (mDeviceType == DeviceType.PAD) {
            viewMap.put(1, new MyButton(this, R.drawable.almetix_ebhandwrite, R.string.ebhandwrite));
            viewMap.put(2, new MyButton(this, R.drawable.almetix_finger_and_pen, R.string.finger_and_pen));
        }

        if (!isOFD) {
            viewMap.put(3, new MyButton(this, R.drawable.almetix_signature, R.string.signature));
        }
        viewMap.put(4, new MyButton(this, R.drawable.almetix_signer_full, R.string.full_signature));
        viewMap.put(5, new MyButton(this, R.drawable.almetix_signer_delete, R.string.full_signature_delete));

        if (!isOFD) {
            viewMap.put(6, new MyButton(this, R.drawable.almetix_annot, R.string.text_note));
            viewMap.put(7, new MyButton(this, R.drawable.almetix_annot_delete, R.string.note_delete));
        }

        viewMap.put(8, new MyButton(this, R.drawable.almetix_annot_freetext, R.string.freetext_note));

        if (!isOFD) {
            viewMap.put(9, new MyButton(this, R.drawable.almetix_annot_sound, R.string.sound_note));
            viewMap.put(10, new MyButton(this, R.drawable.almetix_annot_sound_del, R.string.delete_sound_note));
        }
        viewMap.put(11, new MyButton(this, R.drawable.almetix_annot_postil_list, R.string.note_list));

        if (!isOFD) {
            viewMap.put(12, new MyButton(this, R.drawable.almetix_annot_text_list, R.string.text_note_list));
            viewMap.put(13, new MyButton(this, R.drawable.almetix_annot_sound_list, R.string.annot_sound_list));

            viewMap.put(14, new MyButton(this, R.drawable.almetix_watermark, R.string.watermark));

        }

        viewMap.put(15, new MyButton(this, R.drawable.almetix_outline, R.string.bookmark_list));

        if (!isOFD) {
            viewMap.put(38, new MyButton(this, R.drawable.almetix_signature, R.string.line_annot));

            viewMap.put(25, new MyButton(this, R.drawable.almetix_signature_add, R.string.local_digital_signature));
            viewMap.put(26, new MyButton(this, R.drawable.almetix_signature_add, R.string.local_kg_seal));
            viewMap.put(29, new MyButton(this, R.drawable.almetix_signature_add, R.string.qifeng_seal));
        }

        if (isOFD) {
            viewMap.put(34, new MyButton(this, R.drawable.almetix_signature_add, R.string.ofdserver_sign));
        }

        viewMap.put(16, new MyButton(this, R.drawable.almetix_annot_import, R.string.annot_import));
        viewMap.put(17, new MyButton(this, R.drawable.almetix_annot_export, R.string.annot_export));

        viewMap.put(24, new MyButton(this, R.drawable.almetix_signer_area, R.string.area));
        viewMap.put(21, new MyButton(this, R.drawable.almetix_save_as, R.string.document_saveas));

        viewMap.put(36, new MyButton(this, R.drawable.almetix_signature_add, R.string.local_signature));

        viewMap.put(35, new MyButton(this, R.drawable.almetix_signer_full, R.string.search));

        if (isOFD) {
            viewMap.put(37, new MyButton(this, R.drawable.almetix_customtag, R.string.customtag));
        }

        // 仅 role 为 1 时显示同步按钮
        if (role == 1) {
            // Only a client (role 1) gets the button that replays the host's sync file.
            viewMap.put(39, new MyButton(this, R.drawable.almetix_annot_export, R.string.sync));
        }

        viewMap.put(40, new MyButton(this, R.drawable.almetix_annot_export, R.string.doc_export));
    }

    /**
     * Builds the three buttons of the line-annotation bar; it is created hidden and shown by the
     * line_annot entry.
     */
    private void initDeptuyToolBar() {
        MyButton closeView = new MyButton(mContext, R.drawable.bg_close, R.string.close_line_annot_mode);
        // Leaves line mode and hides the bar, so the line_annot entry can open it again.
        closeView.setOnClickListener(v -> {
            Log.d(TAG, "onClick close");
            mPdfView.closeLineAnnotMode();
            opendLineMode = false;
            deptuyToolBar.setVisibility(View.GONE);
            ToastUtils.showToast(mContext, "关闭划线批注模式！");
        });
        MyButton colorView = new MyButton(mContext, R.drawable.bg_pen, R.string.setting_line_color);
        colorView.setOnClickListener(v -> {
            Log.d(TAG, "onClick color");
            // The picker starts at red. The chosen colour is applied at once and kept in lineColor
            // so reopening line mode can reapply it.
            SPColorPickerDialog spColorPickerDialog = new SPColorPickerDialog(mContext, Color.RED, color -> {
                Log.d(TAG, "colorChanged color = " + color);
                lineColor = color;
                mPdfView.setLineAnnotColor(lineColor);
            });
            spColorPickerDialog.show();
        });

        MyButton widthView = new MyButton(mContext, R.drawable.bg_earse, R.string.setting_line_width);
        widthView.setOnClickListener(v -> {
            Log.d(TAG, "onClick width");
            // The dialog starts at the last chosen width, or 3 if none was chosen; 20 is passed as
            // the dialog's maximum.
            int width = lineWidth > 0 ? (int) lineWidth : 3;
            SPBorderWidthDialog spBorderWidthDialog = new SPBorderWidthDialog(mContext, 20, width, SPStringConstant.SELECT_FONT + ":" + width, "设置划线线宽");
            AlertDialog.Builder builder = spBorderWidthDialog.getDialog();
            final SeekBar seekBar = spBorderWidthDialog.getSeekBar();
            final TextView showSeekView = spBorderWidthDialog.getTextView();
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                public void onStopTrackingTouch(SeekBar arg0) {
                    // Releasing the slider at 0 moves it to 1, so a drag cannot leave the width at
                    // zero.
                    if (arg0.getProgress() == 0) {
                        arg0.setProgress(1);
                    }
                }

                public void onStartTrackingTouch(SeekBar arg0) {

                }

                public void onProgressChanged(SeekBar arg0, int arg1, boolean arg2) {
                    if (arg0.getId() == seekBar.getId()) {
                        showSeekView.setText(SPStringConstant.SELECT_FONT + ":" + seekBar.getProgress());
                    }
                }
            });
            builder.setPositiveButton(SPStringConstant.OKAY, (dialog, which) -> {
                // Width is stored so it can be reapplied when line mode opens again.
                lineWidth = seekBar.getProgress();
                mPdfView.setLineAnnotWidth(lineWidth);

            });

            builder.setNegativeButton(SPStringConstant.CANCEL, (dialog, which) -> dialog.dismiss());
            builder.setCancelable(false);
            builder.show();
        });

        deptuyToolBar.addView(closeView);
        deptuyToolBar.addView(colorView);
        deptuyToolBar.addView(widthView);
    }


    /**
     * Adds every map entry to the toolbar in ascending key order, skipping an empty or missing
     * map.
     */
    private void initToolBar() {

        if (viewMap != null && viewMap.size() > 0) {
            for (int k = 0; k < viewMap.size(); k++) {
                addBtnView(viewMap.get(viewMap.keyAt(k)));
            }
        }
    }

    /**
     * Dispatches on the tag stored on the button; each branch compares it with an R.string id, so
     * the tag is expected to be the label resource given to MyButton.
     */
    private void addBtnView(MyButton btn) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer tag = (Integer) btn.getTag();
                // An unchanged document only asks whether to close, writing the sync file on OK; a
                // changed one goes to showSaveDialog.
                if (tag == R.string.document_save) {
                    boolean isUnmodified = !mPdfView.isDocumentModified();
                    if (isUnmodified) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(C2AnnotationPdfActivity.this, AlertDialog.THEME_HOLO_LIGHT);
                        builder.setTitle(getString(R.string.dialog_title));
                        builder.setMessage(getString(R.string.close_doc_title));
                        builder.setPositiveButton(getString(R.string.ok), (di, i) -> {
                            di.dismiss();
                            exportSyncDataToDevice();
                            C2AnnotationPdfActivity.this.finish();
                        });
                        builder.setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss());
                        Dialog dialog = builder.create();
                        dialog.setCancelable(false);
                        dialog.show();
                    } else {
                        C2AnnotationPdfActivity.this.showSaveDialog();
                    }

                } else if (tag == R.string.ebhandwrite) {
                    // no action for this button
                } else if (tag == R.string.finger_and_pen) {
                    mPdfView.openHandwriting();
                    FingerAndPenToolBar toolBar = new FingerAndPenToolBar(mContext, mPdfView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addContentView(toolBar, params);
                    Toast.makeText(mContext, "手笔分离状态", Toast.LENGTH_SHORT).show();
                } else if (tag == R.string.signature) { // 签名模式
                    // 301 is the mode in showSignWindow that saves the signature into the field
                    // named Signature2.
                    showSignWindow(301);
                } else if (tag == R.string.full_signature) { //全屏签名
                    // Full-screen handwriting: the layout's canvas gets its pen from the settings
                    // dialog, its buttons are bound, and the view then takes over with this
                    // layout.
                    handwriteView_layout = View.inflate(mContext, R.layout.signature_almetix_full, null);

                    full_handWriteView = (PDFHandWriteView) handwriteView_layout.findViewById(R.id.v_canvas);
                    full_handWriteView.setSupportEbenT7Mode(false);
                    //创建dialog
                    signConfigDialog = new SignConfigDialog(mContext, full_handWriteView,
                            "penMaxSize", "penColor",
                            "penType", 50);
                    // Pen size, colour and type come from the values SignConfigDialog stores under
                    // these keys.
                    full_handWriteView.setPenInfo(signConfigDialog.getPenMaxSizeFromXML("penMaxSize"),
                            signConfigDialog.getPenColorFromXML("penColor"),
                            signConfigDialog.getPenTypeFromXML("penType"));

                    //初始化按钮
                    initBtnView(handwriteView_layout);
                    mPdfView.openHandWriteAnnotation(handwriteView_layout, full_handWriteView);
                } else if (tag == R.string.full_signature_delete) {
                    //全屏签名删除

                    createDialog(1);
                } else if (tag == R.string.text_note) { // 注释模式
                    mPdfView.openTextAnnotation();
                } else if (tag == R.string.note_delete) {
                    //文字注释删除

                    createDialog(2);
                } else if (tag == R.string.freetext_note) { // 自由文字模式
                    // Free text reuses text annotation mode; the flag makes the add listener call
                    // addFreeTextAnnot on the next tap.
                    isFreeText = true;
                    mPdfView.openTextAnnotation();
                } else if (tag == R.string.sound_note) {
                    mPdfView.openSoundAnnotation();
                } else if (tag == R.string.delete_sound_note) {
                    //语音注释删除

                    createDialog(4);
                } else if (tag == R.string.note_list) { // 注释列表
                    // List sub types 1, 2 and 4 match the handwriting, text and sound delete types
                    // that createDialog uses.
                    openAnnotationList(1);
                } else if (tag == R.string.text_note_list) { // 文字注释列表
                    openAnnotationList(2);
                } else if (tag == R.string.annot_sound_list) { // 音频注释列表
                    openAnnotationList(4);
                } else if (tag == R.string.watermark) {
                    Log.i(TAG, "====水印");
                    isDeleteWatermarkDialog();
                } else if (tag == R.string.area) {
                    showAreaSignWindow();
                } else if (tag == R.string.bookmark_list) { // 书签列表
                    List<OutlineLink> pdfviewList = mPdfView.getOutlineList();
                    if (pdfviewList == null || pdfviewList.size() <= 0) {
                        Toast.makeText(mContext, R.string.outline_missed, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    new OutlineDialog(mContext, mPdfView, pdfviewList).show(); // dialog
                } else if (tag == R.string.local_signature) {
                    showColorChoiceDialog();
                } else if (tag == R.string.local_digital_signature) {
                    // The local seal entries all use the same image, testSignature.jpg under
                    // SDCARD_PATH.
                    digitallySign(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.local_kg_seal) {
                    kgSeal(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.handwrite_digital_signature) {
                    signDialog(0);
                } else if (tag == R.string.handwrite_kg_seal) {
                    signDialog(1);
                } else if (tag == R.string.qifeng_seal) {
                    qifengSeal(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.seal_by_text) {
                    sealByText(SDCARD_PATH + "/" + "testSignature.jpg");
                } else if (tag == R.string.kgserver_sign) {
                    kgServerSign();
                } else if (tag == R.string.tfcard_sign) {
                    startTFSingature();
                } else if (tag == R.string.tee_sign) {
                    if (!isOFD) teeSign();
                    else {
                        // For OFD the TEE path first goes through the server login; isTeeSign then
                        // sends the chosen stamp to teeSign.
                        isTeeSign = true;
                        ofdSign();
                    }
                } else if (tag == R.string.ofdserver_sign) {
                    isTeeSign = false;
                    ofdSign();
                } else if (tag == R.string.annot_import) {
                    //导入批注
                    new AsyncTask<Void, Void, Void>() {
                        // Reading the file and inserting the annotations run on the AsyncTask's
                        // worker thread; the refresh and the dismissal run on the UI thread
                        // afterwards.
                        ProgressDialog dialog;

                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                            dialog = ProgressDialog.show(mContext, "", "导入批注...");
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            importAnnot();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);
                            mPdfView.refreshDocument();
                            dialog.dismiss();
                        }
                    }.execute();

                } else if (tag == R.string.annot_export) {
                    //导出批注
                    new AsyncTask<Void, Void, Void>() {
                        ProgressDialog dialog;
                        int annotSize = 0;

                        @Override
                        protected void onPreExecute() {
                            dialog = ProgressDialog.show(mContext, "", "导出批注...");
                            super.onPreExecute();
                        }

                        @Override
                        protected Void doInBackground(Void... voids) {
                            annotSize = exportAllAnnot();
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void result) {
                            super.onPostExecute(result);

                            dialog.dismiss();

                            // annotSize is written in doInBackground and read in onPostExecute,
                            // which AsyncTask runs after the background work has returned.
                            if (annotSize == 0)
                                Toast.makeText(mContext, "文档中没有批注可导出。", Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(mContext, "已导出批注", Toast.LENGTH_SHORT).show();
                        }
                    }.execute();


                } else if (tag == R.string.document_saveas) {

                    //弹出窗口
                    final EditText editText = new EditText(mContext);
                    // Default file name shown in the field; the user can edit it before saving.
                    editText.setText("xxx.pdf");
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                    builder.setTitle("设置文件名");
                    builder.setView(editText);
                    builder.setPositiveButton(getString(R.string.save), (di, i) -> {

                        di.dismiss();

                        // Saves a copy at the external storage root under the entered name. The
                        // toast appears straight after the call, whatever it returned.
                        mPdfView.saveAsDocument(Environment.getExternalStorageDirectory() + "/" + editText.getText());
                        Toast.makeText(mContext, "另存完成", Toast.LENGTH_SHORT).show();
                    });
                    builder.setNegativeButton(getString(R.string.cancel), (di, i) -> di.dismiss());
                    Dialog dialog = builder.create();
                    dialog.setCancelable(false);
                    dialog.show();
                } else if (tag == R.string.search) {
                    // Each click adds another search bar to the content view.
                    SearchControls searchControls = new SearchControls(mContext, mPdfView);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    addContentView(searchControls, params);
                } else if (tag == R.string.customtag) {
                    if (customtagList == null) {
                        customtagList = mPdfView.getCustomtagList();
                    }
                    if (customtagList == null || customtagList.size() <= 0) {
                        ToastUtils.showToast(mContext, "没有语义树结构~");
                        return;
                    }
                    new OutlineDialog(mContext, mPdfView, customtagList).show(); // dialog
                } else if (tag == R.string.line_annot) {
                    if (!opendLineMode) {
                        deptuyToolBar.setVisibility(View.VISIBLE);
                        // Reapplies the colour and width chosen earlier, then opens line mode;
                        // opendLineMode prevents opening it a second time.
                        if (lineColor > 0) {
                            mPdfView.setLineAnnotColor(lineColor);
                        }
                        if (lineWidth > 0) {
                            mPdfView.setLineAnnotWidth(lineWidth);
                        }
                        mPdfView.openLineAnnotMode(mContext);
                        opendLineMode = true;
                    }
                } else if (tag == R.string.sync) {
                    if (role == 1) {
                        parseSyncData();
                    }
                } else if (tag == R.string.doc_export) {
                    // Saves first so the exported bytes include the current changes, then writes
                    // them to modify.pdf.
                    mPdfView.saveDocument();
                    byte[] exportDocument = mPdfView.exportDocument();
                    exportToFile(exportDocument);
                }
            }
        });
    }



    /**
     * Replaces modify.pdf at the external storage root with the given bytes; errors are only
     * printed.
     */
    private void exportToFile(byte[] mBuffer) {
        File exportFile = new File(Environment.getExternalStorageDirectory() + "/" + "modify.pdf");
        FileOutputStream fos;
        try {
            if (exportFile.exists()) {
                exportFile.delete();
            }
            exportFile.createNewFile();
            fos = new FileOutputStream(exportFile);
            fos.write(mBuffer);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void isDeleteWatermarkDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage("是否删除文档中已有的水印？");
        builder.setPositiveButton(R.string.delete, (di, i) -> {
            di.dismiss();
            // Passes -1 as the page and userName as the author to the delete call, refreshes, then
            // opens the add dialog.
            mPdfView.deleteTextWaterMark(-1, userName);
            mPdfView.refreshDocument();
            addWatermarkDialog();
        });

        builder.setNegativeButton(R.string.no_delete, (di, i) -> {
            di.dismiss();
            addWatermarkDialog();
        });

        builder.create().show();
    }

    /**
     * 添加水印
     */
    private void addWatermarkDialog() {

        // Builds the watermark form; empty fields fall back to WATERMARK_ROTATE for rotation, 1
        // for scale and 64 for alpha.
        View view = LayoutInflater.from(mContext).inflate(R.layout.watermark_dialog, null);
        final EditText watermark_content = (EditText) view.findViewById(R.id.wm_content);
        final EditText watermark_rotate = (EditText) view.findViewById(R.id.wm_rotate);
        final EditText watermark_scale = (EditText) view.findViewById(R.id.wm_scale);
        final EditText watermark_alpha = (EditText) view.findViewById(R.id.wm_alpha);
        final LinearLayout wm_page_layout = (LinearLayout) view.findViewById(R.id.wm_page_layout);
        wm_page_layout.setVisibility(View.GONE);
        final EditText watermark_page = (EditText) view.findViewById(R.id.wm_page);

        // alignment flags stored as tags on the position check boxes
        CheckBox LEFT_TOP_checkbox = (CheckBox) view.findViewById(R.id.left_top);
        // Each position check box stores its alignment value as a tag; the OK handler reads the
        // tag of the box that wins.
        LEFT_TOP_checkbox.setTag(33);
        CheckBox TOP_CENTER_HORIZONTAL_checkbox = (CheckBox) view.findViewById(R.id.top_center);
        TOP_CENTER_HORIZONTAL_checkbox.setTag(34);
        CheckBox RIGHT_TOP_checkbox = (CheckBox) view.findViewById(R.id.right_top);
        RIGHT_TOP_checkbox.setTag(36);
        CheckBox LEFT_CENTER_VERTICAL_checkbox = (CheckBox) view.findViewById(R.id.middle_left);
        LEFT_CENTER_VERTICAL_checkbox.setTag(17);
        CheckBox CENTER_checkbox = (CheckBox) view.findViewById(R.id.middle_center);
        CENTER_checkbox.setTag(18);
        CheckBox RIGHT_CENTER_VERTICAL_checkbox = (CheckBox) view.findViewById(R.id.middle_right);
        RIGHT_CENTER_VERTICAL_checkbox.setTag(20);
        CheckBox LEFT_BOTTOM_checkbox = (CheckBox) view.findViewById(R.id.left_bottom);
        LEFT_BOTTOM_checkbox.setTag(9);
        CheckBox BOTTOM_CENTER_HORIZONTAL_checkbox = (CheckBox) view.findViewById(R.id.bottom_center);
        BOTTOM_CENTER_HORIZONTAL_checkbox.setTag(10);
        CheckBox RIGHT_BOTTOM_checkbox = (CheckBox) view.findViewById(R.id.bottom_right);
        RIGHT_BOTTOM_checkbox.setTag(12);
        final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.wm_type);
        // The group tag tracks the current choice; the OK handler below reads
        // getCheckedRadioButtonId directly instead.
        radioGroup.setTag(R.id.wm_document); // 默认设置全文档水印
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.wm_singlepage) {
                wm_page_layout.setVisibility(View.VISIBLE);
            } else if (checkedId == R.id.wm_document) {
                wm_page_layout.setVisibility(View.GONE);
            }
            radioGroup.setTag(group.getCheckedRadioButtonId());
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.add_watermark));
        builder.setView(view);
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            String watermarkContent = watermark_content.getText().toString();
            String watermarkRotate = watermark_rotate.getText().toString();
            String watermarkScale = watermark_scale.getText().toString();
            String watermarkAlpha = watermark_alpha.getText().toString();
            int watermarkRotateNumber = WATERMARK_ROTATE;
            int watermarkFlag = WATERMARK_TYPE_DOCUMENT;
            float scaleNumber = 1;
            int alphaNumber = 64;

            if (!watermarkRotate.isEmpty()) {
                // Rotation, scale and alpha must be numeric when filled in, since they go straight
                // through valueOf and parseFloat.
                watermarkRotateNumber = Integer.valueOf(watermarkRotate);
            }
            if (!watermarkScale.isEmpty()) {
                scaleNumber = Float.parseFloat(watermarkScale);
            }
            if (!watermarkAlpha.isEmpty()) {
                alphaNumber = Integer.valueOf(watermarkAlpha);
            }

            int checkedId = radioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.wm_document) { // 全文档
                watermarkFlag = WATERMARK_TYPE_DOCUMENT;
            } else if (checkedId == R.id.wm_singlepage) { // 指定页
                watermarkFlag = WATERMARK_TYPE_SINGLEPAGE;

                String watermarkPageStr = watermark_page.getText().toString();
                // Single-page mode needs a page list; an empty one shows the error and keeps the
                // dialog's values unused.
                if (watermarkPageStr == null || watermarkPageStr.trim().equals("")) {
                    Toast.makeText(mContext, com.chinacreator.mobile.education.R.string.message_addwatermarkerror, Toast.LENGTH_SHORT).show();
                    return;
                }

                // Pages are entered one-based and comma separated, so "1,3" becomes {0, 2}. The
                // array only validates the numbers; the raw text is what addTextWaterMark
                // receives.
                String[] watermarkPages = watermarkPageStr.split(",");
                int[] wmPages = new int[watermarkPages.length];
                for (int i = 0; i < watermarkPages.length; i++) {
                    wmPages[i] = Integer.valueOf(watermarkPages[i]) - 1; // 由用户页数转内部页数
                }
                if (wmPages.length == 0) {
                    Toast.makeText(mContext, com.chinacreator.mobile.education.R.string.message_addwatermarkerror, Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            // Default is top left. The checks run in a fixed order and the last checked box wins,
            // so with both bottom-left and centre checked the result is centre's tag.
            int alignType = (Integer) LEFT_TOP_checkbox.getTag();
            if (LEFT_BOTTOM_checkbox.isChecked()) {
                alignType = (Integer) LEFT_BOTTOM_checkbox.getTag();
            }
            if (BOTTOM_CENTER_HORIZONTAL_checkbox.isChecked()) {
                alignType = (Integer) BOTTOM_CENTER_HORIZONTAL_checkbox.getTag();
            }
            if (RIGHT_BOTTOM_checkbox.isChecked()) {
                alignType = (Integer) RIGHT_BOTTOM_checkbox.getTag();
            }
            if (RIGHT_TOP_checkbox.isChecked()) {
                alignType = (Integer) RIGHT_TOP_checkbox.getTag();
            }
            if (RIGHT_CENTER_VERTICAL_checkbox.isChecked()) {
                alignType = (Integer) RIGHT_CENTER_VERTICAL_checkbox.getTag();
            }
            if (CENTER_checkbox.isChecked()) {
                alignType = (Integer) CENTER_checkbox.getTag();
            }
            if (LEFT_CENTER_VERTICAL_checkbox.isChecked()) {
                alignType = (Integer) LEFT_CENTER_VERTICAL_checkbox.getTag();
            }
            if (TOP_CENTER_HORIZONTAL_checkbox.isChecked()) {
                alignType = (Integer) TOP_CENTER_HORIZONTAL_checkbox.getTag();
            }

            dialog.dismiss();
            // The page text is passed only in single-page mode; null means the whole document.
            mPdfView.addTextWaterMark(watermarkContent, watermarkRotateNumber, watermarkFlag,
                    alignType, userName, scaleNumber, alphaNumber, watermarkFlag == WATERMARK_TYPE_DOCUMENT ? null : watermark_page.getText().toString());
        });
        builder.setNegativeButton(R.string.cancel, (di, i) -> di.dismiss());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reads rotation from rotation, the scale from the alpha field and the opacity from the
     * alignType field. Opacity above 1 becomes 1 and below 0 becomes 0.5, so -2 gives 0.5. Each
     * checked position adds its own watermark, and a NumberFormatException ends the loop with a
     * param_invalid toast after any marks already added.
     */
    public void onAddWatermarkConfirmed(EditText wmContent, EditText rotation, EditText alpha, EditText alignType, RadioGroup wmScope,
                                        EditText scopePageNO, CheckBox leftTop, CheckBox topCenter, CheckBox rightTop, CheckBox middleLeft,
                                        CheckBox middleCenter, CheckBox middleRight, CheckBox leftBottom, CheckBox bottomCenter,
                                        CheckBox bottomRight, DialogInterface dialog, int which) {
        String wmContentText;
        boolean createNewPDF = true;
        int pageIndex = 1;
        int rotationDegree;
        try {
            wmContentText = wmContent.getText().toString();
            rotationDegree = Integer.parseInt(rotation.getText().toString());
            float scaling = Float.parseFloat(alpha.getText().toString());
            float alphas = Float.parseFloat(alignType.getText().toString());
            alphas = (alphas > 1f) ? 1f : alphas;
            alphas = (alphas < 0f) ? 0.5f : alphas;

            // anything other than a single page applies to the whole document
            if ((Integer) wmScope.getTag() == R.id.wm_singlepage) {
                // The one-based entry becomes zero-based and must lie in 0..pageCount-1; entry 5
                // in a four-page file becomes 4 and is rejected.
                String pagenoStr = scopePageNO.getText().toString();
                pageIndex = Integer.parseInt(pagenoStr);
                pageIndex--;
                if (pageIndex < 0 || pageIndex > mPdfView.getPageCount() - 1) {
                    Toast.makeText(mContext, R.string.seal_error_pageno_invalid, Toast.LENGTH_SHORT).show();
                    return;
                }
                createNewPDF = false;
            }

            if (leftTop.isChecked()) {
                int align = (Integer) leftTop.getTag();
                Log.i(TAG, "====alignType leftTop: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (topCenter.isChecked()) {
                int align = (Integer) topCenter.getTag();
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (rightTop.isChecked()) {
                int align = (Integer) rightTop.getTag();
                Log.i(TAG, "====alignType rightTop: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (middleLeft.isChecked()) {
                int align = (Integer) middleLeft.getTag();
                Log.i(TAG, "====alignType middleLeft: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (middleCenter.isChecked()) {
                int align = (Integer) middleCenter.getTag();
                Log.i(TAG, "====alignType middleCenter: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (middleRight.isChecked()) {
                int align = (Integer) middleRight.getTag();
                Log.i(TAG, "====alignType middleRight: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (leftBottom.isChecked()) {
                int align = (Integer) leftBottom.getTag();
                Log.i(TAG, "====alignType leftBottom: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (bottomCenter.isChecked()) {
                int align = (Integer) bottomCenter.getTag();
                Log.i(TAG, "====alignType bottomCenter: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
            if (bottomRight.isChecked()) {
                int align = (Integer) bottomRight.getTag();
                Log.i(TAG, "====alignType bottomRight: " + align);
                addWaterMark(createNewPDF, pageIndex, wmContentText, align, rotationDegree, scaling, alphas);
            }
        } catch (NumberFormatException numberFormatException) {
            Toast.makeText(mContext, R.string.param_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Whole-document marks go through the batch task; a single page calls the view directly and
     * refreshes only that page.
     */
    private void addWaterMark(boolean createNewPDF, int pageIndex, String text, int alignType, int rotationDegree,
                              float scaling, float opacity) {
        if (createNewPDF) {
            addWaterMarkBatch(text, alignType, rotationDegree, scaling, opacity);
        } else {
            mPdfView.addTextWaterMark(pageIndex, null, text, userName, 0, 0, alignType, rotationDegree,
                    opacity, scaling, 2, false, false);
            mPdfView.refreshPage(pageIndex);
        }

    }

    /**
     * Adds one watermark to every page in the background with a progress dialog.
     */
    private void addWaterMarkBatch(final String text, final int type, final int rotationDegree, final float scaling,
                                   final float alpha) {

        new AsyncTask<Void, Void, Boolean>() {
            ProgressDialog dialog;

            @Override
            protected void onPreExecute() {
                dialog = ProgressDialog.show(mContext, "", "添加水印中...");
                super.onPreExecute();
            }

            @Override
            protected Boolean doInBackground(Void... voids) {
                boolean isSuccess;
                // Runs on the worker thread; the boolean it returns picks a refresh or the failure
                // toast in onPostExecute.
                isSuccess = mPdfView.addTextWaterMarkInDocument(null, text, userName, 0, 0, type, rotationDegree,
                        alpha, scaling, 2, false, false);
                return isSuccess;
            }

            @Override
            protected void onPostExecute(Boolean isSuccess) {
                super.onPostExecute(isSuccess);
                dialog.dismiss();
                if (isSuccess) {
                    mPdfView.refreshDocument();
                } else {
                    Toast.makeText(mContext, "添加水印失败！", Toast.LENGTH_LONG).show();
                }

            }
        }.execute();
    }


    /*********** 定位盖章 ***********/
    private void showColorChoiceDialog() {
        // Two fixed colour pairs for the locate frame: index 0 picks the red pair, any other index
        // the blue one.
        String[] items = new String[]{"绯红", "碧蓝"};
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle("选择颜色");
        builder.setItems(items, (dialog, which) -> {
            dialog.dismiss();
            String strokeColor;
            String fillColor;
            switch (which) {
                case 0:
                    fillColor = "#FEEDEB";
                    strokeColor = "#FF1B0D";
                    break;
                default:
                    fillColor = "#EBF5FE";
                    strokeColor = "#2F57F0";
                    break;
            }
            try {
                // The stamp image comes from the app's assets; a failed read or decode ends in the
                // error toast.
                Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open("teststamp.png"));
                mPdfView.openLocateSignatureNew(bitmap, 0, Color.parseColor(fillColor), Color.parseColor(strokeColor));
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast(mContext, "定位盖章失败！");
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Renders the entered text at size 15 into a bitmap as wide as the text measures and 200
     * pixels high, saves it as a JPEG and opens locate-signature with it.
     */
    private void showTextDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("输入文字");
        View layout = LayoutInflater.from(mContext).inflate(R.layout.test_dialog, null);
        EditText et = layout.findViewById(R.id.edittext_content);
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        builder.setView(layout);
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            //点击确定事件
            String content = et.getText().toString();
            TextPaint paint = new TextPaint();
            paint.setAntiAlias(true);
            paint.setTextSize(15);
            int w = (int) paint.measureText(content);
            int h = 200;
            Bitmap backBm =
                    Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(backBm);
            canvas.drawBitmap(backBm, 0, 0, null);
            StaticLayout myStaticLayout = new StaticLayout(content, paint,
                    backBm.getWidth(), Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
            myStaticLayout.draw(canvas);
            saveBitmap2File("/sdcard/testStamp.jpg", backBm, Bitmap.CompressFormat.JPEG);
            mPdfView.openLocateSignature(backBm, 0, Color.parseColor("#fff2cc"));
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /*********** 服务器签名 ***********/
    private void kgServerSign() {
        // Collects key serial, password and server URL, all required, then loads the server's
        // stamps as KG_SEAL.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.keysn_login_dialog, null);
        EditText et_keysn = layout.findViewById(R.id.keysn);
        EditText et_pwd = layout.findViewById(R.id.keysn_pwd);
        EditText et_url = layout.findViewById(R.id.service_url);
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.login));
        builder.setView(layout);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            String keysn = et_keysn.getText().toString();
            String password = et_pwd.getText().toString();
            String url = et_url.getText().toString();
            if (TextUtils.isEmpty(keysn)) {
                Toast.makeText(mContext, R.string.username_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(password)) {
                Toast.makeText(mContext, R.string.password_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(url)) {
                Toast.makeText(mContext, R.string.url_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            mPDFSignType = PDFSignType.KG_SEAL;
            loadServerPic(keysn, password, url, false);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Background result codes: 1001 no network, 1002 password rejected, 1003 no stamps, 1004
     * stamps ready. Only 1004 stores the credentials in keySn and serverUrl and opens the picture
     * list.
     */
    private void loadServerPic(String keysn, String password, String url, boolean isLoadGMSeal) {
        new AsyncTask<Void, Void, Integer>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "",
                        getString(R.string.download_signature));
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                if (!SignatureServer.checkNetConnected(mContext)) {
                    return 1001;
                }
                if (SignatureServer.verifyPassword(keysn, password, url)) {
                    if (!isLoadGMSeal) {
                        // isLoadGMSeal selects the OFD stamp query, which reads the keySn and
                        // serverUrl fields instead of the parameters, so the GM and OFD callers
                        // set those fields before calling.
                        signatureInfos = SignatureServer.loadStamp(keysn, url);
                    } else
                        signatureInfos = SignatureServer.loadOFDStamp(keySn, serverUrl, 1);
                    if (signatureInfos == null || signatureInfos.isEmpty()) {
                        return 1003;
                    } else {
                        keySn = keysn;
                        serverUrl = url;
                        return 1004;
                    }
                }
                return 1002;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                switch (result) {
                    case 1001:
                        Toast.makeText(mContext, R.string.network_connection_error, Toast.LENGTH_SHORT).show();
                        break;
                    case 1002:
                        int errorType = SignatureServer.getErrorType();
                        String message = "";
                        // Error type 100 shows the server's own message; 101 and 102 have fixed
                        // texts; other types leave the message empty.
                        switch (errorType) {
                            case 100:
                                message = SignatureServer.getErrorMsg();
                                break;
                            case 102:
                                message = "程序发生异常！";
                                break;

                            case 101:
                                message = "服务器连接失败!";
                                break;
                        }
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();

                        break;
                    case 1003:
                        Toast.makeText(mContext, R.string.get_signature_fail, Toast.LENGTH_SHORT).show();
                        break;
                    case 1004:
                        showSignaturePictureList();
                        break;
                    default:
                        break;

                }
            }
        }.execute();
    }

    /*********** 国标盖章 ***********/
    private void gbSealTask() {
        // Fetches the seal for esid from the GB stamp server, saves its image, and applies it at
        // fixed coordinates on page 0 according to mPDFSignType. Exceptions are printed and the
        // task still returns 0.
        new AsyncTask<Void, Void, Integer>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "",
                        getString(R.string.download_signature));
            }

            @Override
            protected Integer doInBackground(Void... voids) {
                if (!SignatureServer.checkNetConnected(mContext)) {
                    return 1001;
                }
                ConnectStampSystemUtil util = new ConnectStampSystemUtil(serverUrl, salt, appid, esid);
                SignatureInfo signatureInfo = null;
                try {
                    signatureInfo = util.getSealByEsid();
                    if (signatureInfo != null) {
                        byte[] img = signatureInfo.getSignData();
                        Bitmap bitmapStamp = BitmapFactory.decodeByteArray(img, 0, img.length);
                        String stampSDpath = SDCARD_PATH + "/gbSeal.jpg";
                        saveBitmap2File(stampSDpath, bitmapStamp, Bitmap.CompressFormat.JPEG);
                        String timestamp = String.valueOf(System.currentTimeMillis());
                        String fileName = new File(mFilePath).getName();
                        // This second util carries a timestamp and the document's file name in
                        // addition to the server credentials.
                        ConnectStampSystemUtil connectInit = new ConnectStampSystemUtil(serverUrl, salt, appid, esid,
                                timestamp, fileName);// 文件名

                        if (mPDFSignType == PDFSignType.DIGITAL_GB) {
                            mPdfView.doSaveGBSealForPDF(350f, 600f, 150f, 150f, 0, stampSDpath, "",
                                    signatureInfo, connectInit);
                        } else if (mPDFSignType == PDFSignType.KG_GB_SEAL) {
                            mPdfView.doSaveGBKGSeal(stampSDpath, 150f, 150f, 350f, 600f, 0, signatureInfo,
                                    connectInit);
                        } else if (mPDFSignType == PDFSignType.KG_GB_QFZ_SEAL) {
                            // This branch sets QFZ on the shared SignatureUtil singleton before
                            // making the same save call as KG_GB_SEAL.
                            SignatureUtil.getInstance().setSignSeal(SignatureUtil.SignSeal.QFZ);
                            //骑缝章
                            mPdfView.doSaveGBKGSeal(stampSDpath, 150f, 150f, 350f, 600f, 0, signatureInfo,
                                    connectInit);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return 0;
            }

            @Override
            protected void onPostExecute(Integer result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                // Seals from this task go on page 0, so only that page is redrawn.
                mPdfView.refreshPage(0);
                if (result == 1001) {
                    Toast.makeText(mContext, R.string.network_connection_error, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /*********** OFD签章 ***********/
    private void ofdSign() {
        // Prefilled login for the OFD server; confirming stores keySn, keyPwd and serverUrl in the
        // fields and loads the stamps as OFD_SIGN.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.keysn_login_dialog, null);
        EditText et_keysn = layout.findViewById(R.id.keysn);
        et_keysn.setText("test002");
        EditText et_url = layout.findViewById(R.id.service_url);
        et_url.setText("http://203.0.113.10:8084/iSignatureServer/OfficeServer.jsp");
        EditText et_pwd = layout.findViewById(R.id.keysn_pwd);
        et_pwd.setText("YOUR_KEY_PASSWORD");
        // Looks up the same service_url view as et_url, so both read the same text.
        EditText url = layout.findViewById(R.id.service_url);

        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.login));
        builder.setView(layout);
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            keySn = et_keysn.getText().toString();
            keyPwd = et_pwd.getText().toString();
            serverUrl = url.getText().toString();
            if (TextUtils.isEmpty(keySn)) {
                Toast.makeText(mContext, R.string.username_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(keyPwd)) {
                Toast.makeText(mContext, R.string.password_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(serverUrl)) {
                Toast.makeText(mContext, R.string.url_cannot_null, Toast.LENGTH_SHORT).show();
                return;
            }
            mPDFSignType = PDFSignType.OFD_SIGN;
            loadServerPic(keySn, keyPwd, serverUrl, true);
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Has the server sign a fixed placeholder payload with the chosen stamp, decodes the returned
     * certificate context from Base64 and saves the OFD seal at 400, 400 on page 0.
     */
    private void ofdSignTask(int position) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "",
                        "请求密管系统...");
            }

            @Override
            protected Void doInBackground(Void... voids) {
                SignatureInfo signatureInfo = signatureInfos.get(position);// 选中的印章信息

                byte[] toSignedData = "123".getBytes();
                SignatureInfo signSignatureinfo =
                        SignatureServer.sign(keySn, serverUrl, signatureInfo.getSignSN(), toSignedData);
                byte[] signedData = Base64.decode(signSignatureinfo.getCertContext(), Base64.DEFAULT);//密文数据
                try {
                    mPdfView.doSaveOFDSeal(signatureInfo, signedData, 400, 400, 0, serverUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                mPdfView.refreshPage(0);

            }
        }.execute();
    }

    /**
     * Two-column grid of the loaded stamps. Tapping only selects; OK runs the flow for
     * mPDFSignType with signId.
     */
    private void showSignaturePictureList() {
        final GridAdapter adapter = new GridAdapter(mContext, signatureInfos);

        GridView gridView = (GridView) View.inflate(mContext, R.layout.sign_picture_list, null);
        gridView.setAdapter(adapter);
        // 8 density-independent pixels of padding and spacing; at density 2.0 that is 16 pixels.
        int tPadding = (int) (8 * densityCoefficient);
        gridView.setPadding(tPadding, tPadding, tPadding, tPadding);
        gridView.setHorizontalSpacing(tPadding);
        gridView.setVerticalSpacing(tPadding);
        gridView.setNumColumns(2);
        gridView.setOnItemClickListener((parent, view, position, id) -> {
            signId = position;
            adapter.setSelectedId(position);
            adapter.notifyDataSetChanged();
        });
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle(R.string.signature_list);
        alertDialog.setView(gridView);
        alertDialog.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
            dialog.dismiss();
            signId = -1;
        });
        alertDialog.setPositiveButton(R.string.btn_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (signId == -1) {
                    Toast.makeText(mContext, R.string.no_selected, Toast.LENGTH_SHORT).show();
                    return;
                }

                // KG and KG_QFZ save the stamp image, set KGSEAL with mode NONE, then get the
                // document hash and have the server return a certificate and signature, from which
                // a PKCS#7 blob is built.
                if (mPDFSignType == PDFSignType.KG_SEAL
                    || mPDFSignType == PDFSignType.KG_QFZ_SEAL) {
                    SignatureInfo signatureInfo = signatureInfos.get(signId);
                    byte[] signData = signatureInfos.get(signId).getSignData();
                    final Bitmap bitmap = BitmapFactory.decodeByteArray(signData, 0, signData.length);
                    final String sealPicPath = SDCARD_PATH + "/serverSign.jpg";
                    saveBitmap2File(sealPicPath, bitmap, Bitmap.CompressFormat.JPEG);
                    SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL);
                    SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.NONE);

                    (new AsyncTask<Void, Void, Void>() {
                        ProgressDialog progressDialog;
                        String hash;
                        String certBase64;
                        String signBase64;

                        protected void onPreExecute() {
                            super.onPreExecute();
                            progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
                        }

                        @Override
                        protected Void doInBackground(Void... params) {

                            // The hash covers the document as it is now, so the server signature
                            // matches only this state of the file.
                            hash = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                            CertificateInfo certificateInfo = SignatureServer.downloadCertInfo(keySn, serverUrl, null, hash);
                            String certContext = certificateInfo.getCertContext();
                            Log.i(TAG, "====certContext: " + certContext);
                            String signResult = certificateInfo.getSignResult();
                            Log.i(TAG, "====signResult:" + signResult);
                            KGBase64 b = new KGBase64();
                            byte[] base64CertList = b.decode(certContext);
                            byte[] base64SignData = b.decode(signResult);
                            try {
                                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                                X509Certificate[] certificates = new X509Certificate[1];
                                certificates[0] = (X509Certificate) cf.generateCertificate(new ByteArrayInputStream(base64CertList));
                                // The PKCS#7 object uses the SHA1 digest name and the KGBC
                                // provider name; the server's raw signature is set as an external
                                // digest over the hash bytes.
                                PKCS7Sign sign = new PKCS7Sign(certificates, "SHA1", "KGBC");
                                sign.setExternalDigest(base64SignData, hash.getBytes(), "RSA");
                                byte[] _encodedSign = sign.getEncodedPKCS7();
                                certBase64 = b.encode(certificates[0].getEncoded());
                                Log.i(TAG, "====certBase64: " + certBase64);
                                signBase64 = b.encode(_encodedSign);
                                Log.i(TAG, "====signBase64: " + signBase64);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return null;
                        }

                        @Override
                        protected void onPostExecute(Void aVoid) {
                            progressDialog.dismiss();
                            // The save runs on the UI thread after the certificate and signature
                            // strings are ready.
                            if (mPDFSignType == PDFSignType.KG_SEAL) {
                                mPdfView.doSaveSignature(certBase64, signBase64, hash, sealPicPath, 100, 100, 100, 350, 0, signatureInfo, null, null);
                            } else if (mPDFSignType == PDFSignType.KG_QFZ_SEAL) {
                                mPdfView.doSavePerforationDivSeal(bitmap, 350, certBase64, signBase64, hash, sealPicPath, signatureInfo, null);
                            }

                            super.onPostExecute(aVoid);
                        }
                    }).execute();
                    // signId is reset right after the task starts, which is possible because the
                    // task captured signatureInfo before.
                    signId = -1;
                } else if (mPDFSignType == PDFSignType.DIGITAL_GM
                    || mPDFSignType == PDFSignType.KG_GM_SEAL
                    || mPDFSignType == PDFSignType.KG_GM_QFZ_SEAL) {
                    gmPDFSealTask();

                } else if (mPDFSignType == PDFSignType.OFD_SIGN) {
                    if (isTeeSign) {
                        teeSign();
                    } else {
                        ofdSignTask(signId);
                    }
                }
            }
        });
        AlertDialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Reads signatureInfos at signId on the worker thread, so signId is reset only in
     * onPostExecute.
     */
    private void gmPDFSealTask() {
        (new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;

            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
            }

            @Override
            protected Void doInBackground(Void... voids) {
                SignatureInfo signatureInfo = signatureInfos.get(signId);
                String userPwd = "123";
                // The server signs a fixed placeholder byte string; its Base64 certificate context
                // is decoded for the GM save call.
                CertificateInfo certificateInfo = SignatureServer.sign(keySn, serverUrl, signatureInfo.getSignSN(), userPwd.getBytes());
                String certBase64String = certificateInfo.getCertContext();
                byte[] certBytes = Base64.decode(certBase64String, Base64.DEFAULT);
                byte[] signData = signatureInfo.getSignData();
                final Bitmap bitmap = BitmapFactory.decodeByteArray(signData, 0, signData.length);
                final String sealPicPath = SDCARD_PATH + "/gmSeal.jpg";
                saveBitmap2File(sealPicPath, bitmap, Bitmap.CompressFormat.JPEG);

                if (mPDFSignType == PDFSignType.DIGITAL_GM) {
                    try {
                        mPdfView.doSaveGMSealForPDF(350, 600, bitmap.getWidth(), bitmap.getHeight(), 0, sealPicPath, "", signatureInfo, certBytes, serverUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mPDFSignType == PDFSignType.KG_GM_QFZ_SEAL) {
                    try {

                        SignatureUtil.getInstance().setSignSeal(SignatureUtil.SignSeal.QFZ);
                        mPdfView.doSaveGMKGSeal(sealPicPath, 150, 150, 350, 600, 0, signatureInfo, serverUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (mPDFSignType == PDFSignType.KG_GM_SEAL) {
                    try {
                        mPdfView.doSaveGMKGSeal(sealPicPath, 150, 150, 350, 600, 0, signatureInfo, serverUrl);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                progressDialog.dismiss();
                signId = -1;
                mPdfView.refreshPage(0);
                super.onPostExecute(aVoid);
            }
        }).execute();
    }

    /**
     * Searches for the text in the document or on one page and places one KG seal centred on each
     * match, signing the document hash once with the local PFX.
     */
    private void sealByText(final String imagePath) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.text_seal_dialog, null);
        final EditText searchContent = (EditText) dialogView.findViewById(R.id.search_text);
        final EditText searchPageIndex = (EditText) dialogView.findViewById(R.id.search_text_page_index);
        final EditText certPwd = (EditText) dialogView.findViewById(R.id.search_text_pwd);
        final View pageIndexLayout = dialogView.findViewById(R.id.search_page_index_layout);
        final RadioGroup searchRange = (RadioGroup) dialogView.findViewById(R.id.search_text_range);
        searchRange.setTag(R.id.search_doc);
        searchRange.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.search_doc) {
                pageIndexLayout.setVisibility(View.GONE);
            } else {
                pageIndexLayout.setVisibility(View.VISIBLE);
            }
            searchRange.setTag(group.getCheckedRadioButtonId());
        });
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        alertDialog.setTitle(getString(R.string.local_kg_seal));
        alertDialog.setView(dialogView);
        alertDialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String searchStr = searchContent.getText().toString();
                String pageIndex = searchPageIndex.getText().toString();
                int index = -1;
                // An empty page field passes -1 as the page index to the search.
                if (!TextUtils.isEmpty(pageIndex)) {
                    index = Integer.parseInt(pageIndex);
                }
                final ArrayList<SearchTextInfo> searchedTextList = mPdfView.getSearchTextInfo(searchStr, index);
                if (searchedTextList.size() == 0) {
                    Toast.makeText(mContext, R.string.text_not_found, Toast.LENGTH_SHORT).show();
                    return;
                }
                (new AsyncTask<Void, Void, Void>() {
                    ProgressDialog progressDialog;
                    String hash;
                    String certBase64;
                    String signBase64;
                    int resultCode;

                    protected void onPreExecute() {
                        super.onPreExecute();
                        progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL);
                        SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                        resultCode = SignatureUtil.getInstance().setPFXInfo(SDCARD_PATH + "/pdfsign.pfx", certPwd.getText().toString());
                        if (resultCode == 0) {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            System.out.println("====time1" + simpleDateFormat.format(new Date()));
                            hash = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                            System.out.println("====time2" + simpleDateFormat.format(new Date()));
                            byte[] certByte = SignatureUtil.getInstance().getCert();
                            byte[] signByte = SignatureUtil.getInstance().sign(hash.getBytes());
                            KGBase64 b = new KGBase64();
                            certBase64 = b.encode(certByte);
                            signBase64 = b.encode(signByte);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        progressDialog.dismiss();
                        // setPFXInfo codes: 301 wrong password, 302 certificate format, 303
                        // algorithm, 304 file missing, 305 read error, matching the string
                        // resources shown.
                        if (resultCode == 0) {
                            for (int i = 0; i < searchedTextList.size(); i++) {
                                // The image size is read from its bounds only. x and y shift the
                                // seal so its centre is on the text centre; a 100 by 60 image on
                                // centre (300, 400) goes to (250, 370).
                                BitmapFactory.Options options = new BitmapFactory.Options();
                                options.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(imagePath, options);
                                int imageWidth = options.outWidth;
                                int imageHeight = options.outHeight;
                                SearchTextInfo textInfo = searchedTextList.get(i);
                                float x = textInfo.getTextCenterPoint()[0] - (imageWidth / 2);
                                float y = textInfo.getTextCenterPoint()[1] - (imageHeight / 2);
                                mPdfView.doSaveKGSeal(certBase64, signBase64, hash, imagePath, imageWidth, imageHeight, x, y, textInfo.getTextPageIndex(), null, null);
                            }
                        } else if (resultCode == 301) {
                            Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                        } else if (resultCode == 303) {
                            Toast.makeText(mContext, R.string.pfx_algo_error, Toast.LENGTH_SHORT).show();
                        } else if (resultCode == 302) {
                            Toast.makeText(mContext, R.string.pfx_cert_format_error, Toast.LENGTH_SHORT).show();
                        } else if (resultCode == 304) {
                            Toast.makeText(mContext, R.string.pfx_file_not_found, Toast.LENGTH_SHORT).show();
                        } else if (resultCode == 305) {
                            Toast.makeText(mContext, R.string.pfx_read_error, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).execute();
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        Dialog dialog = alertDialog.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * 骑缝章盖章
     */
    private void qifengSeal(final String imagePath) {
        // Dialog for the perforation seal with three modes chosen by radio button: normal server,
        // GM server, or GB stamp server. The OK handler reads the checked id directly.
        View qfzView = LayoutInflater.from(mContext).inflate(R.layout.qfz_dialog, null);
        final LinearLayout serverLayoutHorn = (LinearLayout) qfzView.findViewById(R.id.server_layout);
        final LinearLayout gbLayout = (LinearLayout) qfzView.findViewById(R.id.gb_layout);
        final EditText keysn = (EditText) qfzView.findViewById(R.id.keysn);
        keysn.setText("test002");
        final EditText serverUrl = (EditText) qfzView.findViewById(R.id.service_url);
        serverUrl.setText("http://192.168.0.184:8084/iSignatureServer/OfficeServer.jsp");
        final EditText keysnPwd = (EditText) qfzView.findViewById(R.id.keysn_pwd);
        keysnPwd.setText("123456");
        final EditText etServerDisUrl = (EditText) qfzView.findViewById(R.id.et_server_url);
        etServerDisUrl.setText("http://192.168.0.68:8080/iSignatureStamp");
        final EditText etSalt = (EditText) qfzView.findViewById(R.id.et_salt);
        etSalt.setText("YOUR_SALT");
        final EditText etAppId = (EditText) qfzView.findViewById(R.id.et_appid);
        etAppId.setText("YOUR_APP_ID");
        final EditText etEsId = (EditText) qfzView.findViewById(R.id.et_esid);
        etEsId.setText("YOUR_ES_ID");
        final RadioGroup sealType = (RadioGroup) qfzView.findViewById(R.id.seal_type);
        sealType.setTag(R.id.normal_seal);
        // Switching the radio choice refills the server fields with that mode's defaults.
        sealType.setOnCheckedChangeListener((group, checkedId) -> applySealTypeSelection(keysn, serverUrl, keysnPwd, serverLayoutHorn, gbLayout, sealType, group, checkedId));
        AlertDialog.Builder qfzDialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        qfzDialog.setTitle(getString(R.string.qifeng_seal));
        qfzDialog.setView(qfzView);
        qfzDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
            if (sealType.getCheckedRadioButtonId() == R.id.normal_seal) {
                mPdfView.doSaveKGDivPerforationSeal(
                    imagePath,
                    keysn.getText().toString(),
                    keysnPwd.getText().toString(),
                    serverUrl.getText().toString(),
                    null,
                    null);
            } else if (sealType.getCheckedRadioButtonId() == R.id.gm_seal) {
                // The GM call takes the URL before the password, the opposite of the normal call's
                // order.
                mPdfView.doSaveGMKGDivPerforationSeal(imagePath,
                    keysn.getText().toString(),
                    serverUrl.getText().toString(),
                    keysnPwd.getText().toString(),
                    null,
                    null);
            } else {
                mPdfView.doSaveDivPerforationSeal(imagePath,
                    etServerDisUrl.getText().toString(),
                    etSalt.getText().toString(),
                    etAppId.getText().toString(),
                    etEsId.getText().toString(),
                    null, null);
            }
            sealType.setTag(sealType.getCheckedRadioButtonId());
            dialog.dismiss();
        });
        qfzDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss());
        Dialog dialog1 = qfzDialog.create();
        dialog1.setCancelable(false);
        dialog1.show();
    }

    /**
     * Switching seal type resets the server fields to that type's defaults and swaps the visible
     * layout; the group tag records the choice.
     */
    static void applySealTypeSelection(EditText keySn, EditText serviceUrl, EditText keySnPwd,
                                       LinearLayout serverLayout, LinearLayout gbLayout,
                                       RadioGroup sealTypeGroup, RadioGroup group, int checkedId) {
        if (checkedId == R.id.normal_seal) {
            keySn.setText("T001");
            serviceUrl.setText("http://sign.almetix.com:80/iSignatureServer/OfficeServer.jsp");
            keySnPwd.setText("123456");
            serverLayout.setVisibility(View.VISIBLE);
            gbLayout.setVisibility(View.GONE);
        } else if (checkedId == R.id.gm_seal) {
            keySn.setText("test002");
            serviceUrl.setText("http://192.168.0.184:8084/iSignatureServer/OfficeServer.jsp");
            keySnPwd.setText("123456");
            serverLayout.setVisibility(View.VISIBLE);
            gbLayout.setVisibility(View.GONE);
        } else {
            serverLayout.setVisibility(View.GONE);
            gbLayout.setVisibility(View.VISIBLE);
        }
        sealTypeGroup.setTag(group.getCheckedRadioButtonId());
    }

    /**
     * 显示手写签名对话框，保存签名图片后进入数字签名或电子印章流程
     */
    private void signDialog(final int signType) {
        // signType 0 continues to digitallySign and 1 to kgSeal, with the drawn signature saved as
        // handwrite.jpg.
        signWindow = new SignDialog(this, copyright);
        signWindow.show();
        signWindow.setSignatureListener(signView -> {
            signWindow.dismiss();
            // Exports only the drawn area, at scale 1.0.
            Bitmap bitmap = signView.exportToBitmapArea(signView.getAdjustiveCoordinatesRect(1.0F));
            final String mSealPath = SDCARD_PATH + "/handwrite.jpg";
            if (saveBitmap2File(mSealPath, bitmap, Bitmap.CompressFormat.JPEG)) {
                if (signType == 0) {
                    digitallySign(mSealPath);
                } else if (signType == 1) {
                    kgSeal(mSealPath);
                }
            } else {
                Toast.makeText(mContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 数字签名对话框及点击确定后逻辑处理
     */
    private void digitallySign(final String mSealPath) {
        // Three seal sources chosen by radio: normal uses the local PFX and saves at once, GM
        // loads server stamps as DIGITAL_GM, GB runs gbSealTask as DIGITAL_GB.
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View localView = factory.inflate(R.layout.digital_sign_dialog, null);
        final LinearLayout normalLayout = (LinearLayout) localView.findViewById(R.id.normal_layout);
        final LinearLayout serverLayout = (LinearLayout) localView.findViewById(R.id.server_layout);
        final LinearLayout gbLayout = (LinearLayout) localView.findViewById(R.id.gb_layout);
        final EditText certPwdEdit = (EditText) localView.findViewById(R.id.cert_pwd);
        certPwdEdit.setText("123456");
        final EditText signKeySnEdit = (EditText) localView.findViewById(R.id.keysn);
        signKeySnEdit.setText("test002");
        final EditText signKeySnServiceUrlEdit = (EditText) localView.findViewById(R.id.service_url);
        signKeySnServiceUrlEdit.setText("http://192.168.0.184:8084/iSignatureServer/OfficeServer.jsp");
        final EditText signKeySnPwdEdit = (EditText) localView.findViewById(R.id.keysn_pwd);
        signKeySnPwdEdit.setText("123456");
        final EditText signServerMsUrlEdit = (EditText) localView.findViewById(R.id.et_server_url);
        signServerMsUrlEdit.setText("http://192.168.0.68:8080/iSignatureStamp");
        final EditText signServerSaltEdit = (EditText) localView.findViewById(R.id.et_salt);
        signServerSaltEdit.setText("YOUR_SALT");
        final EditText signServerAppidEdit = (EditText) localView.findViewById(R.id.et_appid);
        signServerAppidEdit.setText("YOUR_APP_ID");
        final EditText signServerEsidEdit = (EditText) localView.findViewById(R.id.et_esid);
        signServerEsidEdit.setText("YOUR_ESID");
        final RadioGroup sealTypeGroup = (RadioGroup) localView.findViewById(R.id.seal_type);
        sealTypeGroup.setTag(R.id.normal_seal); // 默认终端签章
        sealTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.normal_seal) {
                normalLayout.setVisibility(View.VISIBLE);
                serverLayout.setVisibility(View.GONE);
                gbLayout.setVisibility(View.GONE);
            } else if (checkedId == R.id.gm_seal) {
                normalLayout.setVisibility(View.GONE);
                serverLayout.setVisibility(View.VISIBLE);
                gbLayout.setVisibility(View.GONE);
            } else {
                normalLayout.setVisibility(View.GONE);
                serverLayout.setVisibility(View.GONE);
                gbLayout.setVisibility(View.VISIBLE);
            }
            sealTypeGroup.setTag(group.getCheckedRadioButtonId());
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.local_digital_signature));
        builder.setView(localView);
        builder.setPositiveButton(R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();
            // The group tag, set by the change listener, picks the branch; it starts as
            // normal_seal.
            if ((int) sealTypeGroup.getTag() == R.id.normal_seal) {
                final String pwd = certPwdEdit.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.DIGITALLY);
                    SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                    int code = SignatureUtil.getInstance().setPFXInfo(SDCARD_PATH + "/pdfsign.pfx", pwd);
                    if (code == 0) {
                        // Saves a 150 by 150 image at 350, 600 on page 0, signing through the
                        // SignatureUtil setup above.
                        mPdfView.doSaveSignature(null, null, null, mSealPath, 150, 150, 350, 600, 0, null, null, null);
                    } else if (code == 301) {
                        Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                    } else if (code == 303) {

                        Toast.makeText(mContext, R.string.pfx_algo_error, Toast.LENGTH_SHORT).show();
                    } else if (code == 302) {

                        Toast.makeText(mContext, R.string.pfx_cert_format_error, Toast.LENGTH_SHORT).show();
                    } else if (code == 304) {

                        Toast.makeText(mContext, R.string.pfx_file_not_found, Toast.LENGTH_SHORT).show();
                    } else if (code == 305) {
                        Toast.makeText(mContext, R.string.pfx_read_error, Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ((int) sealTypeGroup.getTag() == R.id.gm_seal) {
                keySn = signKeySnEdit.getText().toString();
                keyPwd = signKeySnPwdEdit.getText().toString();
                serverUrl = signKeySnServiceUrlEdit.getText().toString();
                if (TextUtils.isEmpty(keySn) || TextUtils.isEmpty(keyPwd) || TextUtils.isEmpty(serverUrl)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    mPDFSignType = PDFSignType.DIGITAL_GM; // 数字证书-国密
                    loadServerPic(keySn, keyPwd, serverUrl, true);
                }
            } else if ((int) sealTypeGroup.getTag() == R.id.gb_seal) {
                salt = signServerSaltEdit.getText().toString();
                appid = signServerAppidEdit.getText().toString();
                esid = signServerEsidEdit.getText().toString();
                serverUrl = signServerMsUrlEdit.getText().toString();
                if (TextUtils.isEmpty(salt) || TextUtils.isEmpty(appid) || TextUtils.isEmpty(esid) || TextUtils.isEmpty(serverUrl)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    mPDFSignType = PDFSignType.DIGITAL_GB; // 数字证书-国标
                    gbSealTask();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
            dialog.dismiss();
        });
        Dialog certDialog = builder.create();
        certDialog.setCancelable(false);
        certDialog.show();
    }



    /**
     * kg电子印章对话框及点击确定后逻辑处理
     */
    private void kgSeal(final String mSealPath) {
        // Same three sources as digitallySign but for KG seals: normal and GM load server stamps
        // as KG_SEAL or KG_GM_SEAL, GB runs gbSealTask as KG_GB_SEAL.
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View localView = factory.inflate(R.layout.kgseal_dialog, null);
        final LinearLayout serverLayout = (LinearLayout) localView.findViewById(R.id.server_layout);
        final LinearLayout gbLayout = (LinearLayout) localView.findViewById(R.id.gb_layout);
        final EditText signKeySnEdit = (EditText) localView.findViewById(R.id.keysn);
        signKeySnEdit.setText("T001");
        final EditText keysnServiceUrlEdit = (EditText) localView.findViewById(R.id.service_url);
        keysnServiceUrlEdit.setText("http://sign.almetix.com:80/iSignatureServer/OfficeServer.jsp");
        final EditText keysnPwdEdit = (EditText) localView.findViewById(R.id.keysn_pwd);
        keysnPwdEdit.setText("123456");
        final EditText signServerMsUrlEdit = (EditText) localView.findViewById(R.id.et_server_url);
        signServerMsUrlEdit.setText("http://192.168.0.68:8080/iSignatureStamp");
        final EditText signServerSaltEdit = (EditText) localView.findViewById(R.id.et_salt);
        signServerSaltEdit.setText("YOUR_SALT");
        final EditText signServerAppidEdit = (EditText) localView.findViewById(R.id.et_appid);
        signServerAppidEdit.setText("YOUR_APP_ID");
        final EditText signServerEsidEdit = (EditText) localView.findViewById(R.id.et_esid);
        signServerEsidEdit.setText("YOUR_ESID");
        final RadioGroup sealTypeGroup = (RadioGroup) localView.findViewById(R.id.seal_type);
        sealTypeGroup.setTag(R.id.normal_seal); // 默认终端签章
        sealTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.normal_seal) {
                serverLayout.setVisibility(View.VISIBLE);
                gbLayout.setVisibility(View.GONE);
                signKeySnEdit.setText("T001");
                keysnServiceUrlEdit.setText("http://sign.almetix.com:80/iSignatureServer/OfficeServer.jsp");
                keysnPwdEdit.setText("123456");
            } else if (checkedId == R.id.gm_seal) {
                serverLayout.setVisibility(View.VISIBLE);
                gbLayout.setVisibility(View.GONE);
                signKeySnEdit.setText("test002");
                keysnServiceUrlEdit.setText("http://192.168.0.184:8084/iSignatureServer/OfficeServer.jsp");
                keysnPwdEdit.setText("123456");
            } else {
                serverLayout.setVisibility(View.GONE);
                gbLayout.setVisibility(View.VISIBLE);
            }
            sealTypeGroup.setTag(group.getCheckedRadioButtonId());
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.local_kg_seal));
        builder.setView(localView);
        builder.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
            dialog.dismiss();
            if ((int) sealTypeGroup.getTag() == R.id.normal_seal) {
                keySn = signKeySnEdit.getText().toString();
                keyPwd = keysnPwdEdit.getText().toString();
                serverUrl = keysnServiceUrlEdit.getText().toString();
                if (TextUtils.isEmpty(keySn) || TextUtils.isEmpty(keyPwd) || TextUtils.isEmpty(serverUrl)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    mPDFSignType = PDFSignType.KG_SEAL; // 电子印章-终端
                    loadServerPic(keySn, keyPwd, serverUrl, false);
                }
            } else if ((int) sealTypeGroup.getTag() == R.id.gm_seal) {
                keySn = signKeySnEdit.getText().toString();
                keyPwd = keysnPwdEdit.getText().toString();
                serverUrl = keysnServiceUrlEdit.getText().toString();
                if (TextUtils.isEmpty(keySn) || TextUtils.isEmpty(keyPwd) || TextUtils.isEmpty(serverUrl)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    mPDFSignType = PDFSignType.KG_GM_SEAL; // 电子印章-国密
                    loadServerPic(keySn, keyPwd, serverUrl, true);
                }
            } else if ((int) sealTypeGroup.getTag() == R.id.gb_seal) {
                salt = signServerSaltEdit.getText().toString();
                appid = signServerAppidEdit.getText().toString();
                esid = signServerEsidEdit.getText().toString();
                serverUrl = signServerMsUrlEdit.getText().toString();
                if (TextUtils.isEmpty(salt) || TextUtils.isEmpty(appid) || TextUtils.isEmpty(esid) || TextUtils.isEmpty(serverUrl)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    mPDFSignType = PDFSignType.KG_GB_SEAL; // 电子印章-国标
                    gbSealTask();
                }
            }
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> {
            dialog.dismiss();
        });
        Dialog certDialog = builder.create();
        certDialog.setCancelable(false);
        certDialog.show();
    }


    /**
     * kg单一印章逻辑处理
     */
    private void singleSeal(final String pwd, final String imgPath) {
        // Signs the document hash with the local PFX on a worker thread, then saves a seal at the
        // image's own size at 350, 600 on page 0.
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;
            String hash;
            String certBase64;
            String signBase64;
            int resultCode;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL); // 单一印章
                SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                int code = SignatureUtil.getInstance().setPFXInfo(ConstantValue.SDCARD_PATH + "/pdfsign.pfx", pwd);
                if (code == 0) {
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    System.out.println("====time1" + s.format(new Date()));
                    String hashDemo = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                    hash = hashDemo;
                    System.out.println("====hash demo: " + hash);
                    System.out.println("====time2" + s.format(new Date()));

                    byte[] certByte = SignatureUtil.getInstance().getCert();
                    byte[] signByte = SignatureUtil.getInstance().sign(hash.getBytes());
                    KGBase64 kgByte = new KGBase64();
                    certBase64 = kgByte.encode(certByte);
                    signBase64 = kgByte.encode(signByte);
                }

                // The code is copied after the background work so onPostExecute can pick the
                // message.
                resultCode = code;
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (resultCode == 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(imgPath, options);
                    int picW = options.outWidth;
                    int picH = options.outHeight;
                    mPdfView.doSaveSignature(certBase64, signBase64, hash, imgPath, picW, picH, 350, 600, 0, null, null, null);
                } else if (resultCode == 301) {
                    Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 303) {
                    Toast.makeText(mContext, R.string.pfx_algo_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 302) {
                    Toast.makeText(mContext, R.string.pfx_cert_format_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 304) {
                    Toast.makeText(mContext, R.string.pfx_file_not_found, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 305) {
                    Toast.makeText(mContext, R.string.pfx_read_error, Toast.LENGTH_SHORT).show();
                }

            }
        }.execute();
    }


    /**
     * Places the same seal rectangle on each page from startPage to endPage; pages 2 to 4 give
     * three rectangles at 230, 420 sized to the image. Page numbers are parsed in onPreExecute and
     * must be numeric.
     */
    private void serialSeal(final String startPage, final String endPage, final String imgPath, final String pwd) {
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;
            String certBase64;
            String signBase64;
            String hash;
            int resultCode = -1;
            int startPageNo;
            int endPageNo;
            RectF[] rects;

            @Override
            protected void onPreExecute() {
                progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
                //签章图片的放置位置的数组
                startPageNo = Integer.parseInt(startPage);
                endPageNo = Integer.parseInt(endPage);
                // One rectangle per page, inclusive of both ends.
                rects = new RectF[endPageNo - startPageNo + 1];
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                int width = options.outWidth;
                int height = options.outHeight;
                int baseX = 230;
                int baseY = 420;
                for (int i = 0; i < rects.length; i++) {
                    rects[i] = new RectF(baseX, baseY, baseX + width, baseY + height);
                }
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL);
                SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                int result = SignatureUtil.getInstance().setPFXInfo(ConstantValue.SDCARD_PATH + "/pdfsign.pfx", pwd);
                if (result == 0) {
                    //1.获取到文档的摘要
                    hash = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                    //2.获取到签名证书所有的原始数据
                    byte[] cert = SignatureUtil.getInstance().getCert();
                    //3.对摘要进行签名
                    byte[] signature = SignatureUtil.getInstance().sign(hash.getBytes());

                    KGBase64 kgBase64 = new KGBase64();
                    //4.对证书和签名后的摘要进行base64编码
                    certBase64 = kgBase64.encode(cert);
                    signBase64 = kgBase64.encode(signature);
                }
                resultCode = result;
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();

                if (resultCode == 0) {//setPFXInfo执行成功
                    //在连续的页码上放置签章
                    mPdfView.doSaveKGSeriesSeal(certBase64, signBase64, hash, imgPath, rects, startPageNo, endPageNo, null, insertKGSealListener);
                } else if (resultCode == 301) {
                    Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 303) {
                    Toast.makeText(mContext, R.string.pfx_algo_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 302) {
                    Toast.makeText(mContext, R.string.pfx_cert_format_error, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 304) {
                    Toast.makeText(mContext, R.string.pfx_file_not_found, Toast.LENGTH_SHORT).show();
                } else if (resultCode == 305) {
                    Toast.makeText(mContext, R.string.pfx_read_error, Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    /**
     * Save writes the sync file and the document, then returns signPdfLocalPath and the signed
     * pages, such as [2, 5] from pageSet's toString in tap order, to the caller. Not-save only
     * writes the sync file and finishes.
     */
    private void showSaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.dialog_title);
        builder.setMessage(R.string.dialog_save_info);
        builder.setPositiveButton(R.string.btn_save, (dialog, which) -> {
            dialog.dismiss();
            exportSyncDataToDevice();
            mPdfView.saveDocument();
            String signPages = "";
            if (pageSet.size() > 0) {
                signPages = pageSet.toString();
                C2Log.d("pdfAnnotation 当前签字页码signPages：" + signPages);
            }
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("signPdfLocalPath", mFilePath);
            bundle.putString("signPages", signPages);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        });
        builder.setNeutralButton(R.string.btn_no_save, (dialog, which) -> {
            dialog.dismiss();
            exportSyncDataToDevice();
            finish();
        });
        builder.setNegativeButton(R.string.btn_cancel, (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();

    }

    /**
     * @param dialog
     * @Title: setDialogWindowSize
     * @Description: 设置提示框显示的尺寸
     */
    public void setDialogWindowSize(Dialog dialog) {
        // Sizes a dialog to 594 by 273 dp, shifted up by 75 dp; at density 2 that is 1188 by 546
        // pixels and y -150.
        final float scale = this.getResources().getDisplayMetrics().density;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.y = (int) -(75 * scale);
        params.width = (int) (594 * scale);
        params.height = (int) (273 * scale);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * 读取同步文件中以分号分隔的操作记录，并依次在当前文档上重放
     */
    private void parseSyncData() {
        // Records are split on ';' and replayed in order; the first JSONException stops the rest,
        // and an unknown action is skipped.
        Log.d("annotTrace", "=====parseSyncData call666");
        String content = readFromTxt(SYNC_PATH);
        if (TextUtils.isEmpty(content)) {
            Log.d("annotTrace", "=====sync file is null");
            return;
        }
        try {
            String[] options = content.split(";");
            Log.d("annotTrace", "option size = " + options.length);
            if (options.length > 0) {
                for (int i = 0; i < options.length; i++) {
                    JSONObject obj = new JSONObject(options[i]);
                    String action = obj.getString("action");
                    if ("zoom".equals(action)) {
                        //解析到放大缩小操作，进行放大缩小操作
                        String newZoom = obj.getString("newZoom");
                        mPdfView.setPageZoom(Float.parseFloat(newZoom));
                    } else if ("move".equals(action)) {
                        //pdf移动
                        int newX = obj.getInt("x");
                        int newY = obj.getInt("y");
                        // Moves are offsets: the target is the current scroll plus the recorded
                        // value, clamped to the view's limits; scroll 100 plus x 50 with right
                        // limit 120 scrolls to 120.
                        float toScrollX = newX + mPdfView.getPDFViewScrollX();
                        float toScrollY = newY + mPdfView.getPDFViewScrollY();
                        //限制在可滚动范围内
                        int clampedX = (int) Math.min(Math.max(toScrollX, mPdfView.getViewLeftLimit()), mPdfView.getViewRightLimit());
                        int clampedY = (int) Math.min(Math.max(toScrollY, mPdfView.getViewTopLimit()), mPdfView.getViewBottomLimit());
                        mPdfView.pdfViewScrollTo(clampedX, clampedY);
                    } else if ("insertHandwriteAnnot".equals(action)) {
                        //插入手写注记
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        String width = obj.getString("width");
                        String height = obj.getString("height");
                        String imagePath = obj.getString("imagePath");
                        String createTime = obj.getString("createTime");
                        String authorName = obj.getString("author");
                        String annotId = obj.getString("annotId");
                        String uniqueName = obj.getString("uniqueName");
                        String annotInfo = obj.getString("annotInfo");
                        // Replays use the recorded annotId and uniqueName so later update and
                        // delete records find this annotation.
                        mPdfView.insertHandWriteAnnotation(pageNo, Float.parseFloat(x), Float.parseFloat(y), Float.parseFloat(width), Float.parseFloat(height), imagePath, authorName, createTime, 1, annotId, uniqueName, annotInfo);
                        mPdfView.refreshDocument();
                    } else if ("insertVectorAnnot".equals(action)) {
                        //插入矢量注记
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        String width = obj.getString("width");
                        String height = obj.getString("height");
                        String vectorString = obj.getString("line");
                        String createTime = obj.getString("createTime");
                        String authorName = obj.getString("author");
                        String annotId = obj.getString("annotId");
                        String uniqueName = obj.getString("uniqueName");
                        String annotInfo = obj.getString("annotInfo");
                        mPdfView.insertVectorAnnotation(pageNo, Float.parseFloat(x), Float.parseFloat(y), Float.parseFloat(width), Float.parseFloat(height), vectorString, authorName, createTime, 1, annotId, uniqueName, annotInfo);
                        mPdfView.refreshDocument();
                    } else if ("insertTextAnnot".equals(action)) {
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        String annotcontent = obj.getString("annotcontent");
                        String annotId = obj.getString("annotId");
                        String author = obj.getString("author");
                        String createTime = obj.getString("createTime");
                        mPdfView.insertTextAnnotation(pageNo, Float.parseFloat(x), Float.parseFloat(y), annotcontent, author, createTime, annotId);
                        mPdfView.refreshDocument();
                    } else if ("updateAnnotRect".equals(action)) {
                        //更新注记位置
                        String annotId = obj.getString("annotId");
                        int pageNo = obj.getInt("pageNo");
                        String x = obj.getString("x");
                        String y = obj.getString("y");
                        Log.d("annotTrace", "====update annot rect annot id = " + annotId);
                        mPdfView.updateAnnotRect(annotId, pageNo, (int) Float.parseFloat(x), (int) Float.parseFloat(y));
                    } else if ("updateTextAnnotContent".equals(action)) {
                        //更新便签注记内容
                        String annotId = obj.getString("annotId");
                        String annotContent = obj.getString("annotcontent");
                        mPdfView.updateTextAnnotContent(annotId, annotContent);
                    } else if ("longPressDeleteAnnot".equals(action)) {
                        //长按删除注记
                        String annotIdForDel = obj.getString("annotId");
                        String uniqueNameForDel = obj.getString("uniqueName");
                        Log.d("annotTrace", "====long press delete annot id = " + annotIdForDel + ", uniqueName = " + uniqueNameForDel);
                        // The id is preferred; the unique name is used only when the id is empty.
                        if (!TextUtils.isEmpty(annotIdForDel)) {
                            mPdfView.deleteAnnotWithId(annotIdForDel);
                        } else if (!TextUtils.isEmpty(uniqueNameForDel)) {
                            mPdfView.deleteAnnotWithUniqueName(uniqueNameForDel);
                        }
                        mPdfView.refreshDocument();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //导入注记信息
    private void importAnnot() {
        // Reads test_annots.txt, rebuilds Annotation objects and inserts each by style; pageNo in
        // the file is one-based and becomes zero-based here.
        String content = readFromTxt(Environment.getExternalStorageDirectory() + "/test_annots.txt");
        ArrayList<Annotation> annotList = getAnnotsFromJson(content);
        if (annotList == null || annotList.size() == 0) return;
        for (int i = 0; i < annotList.size(); i++) {
            Annotation annot = annotList.get(i);
            String styleName = annot.getStyleName();
            int pageno = Integer.parseInt(annot.getPageNo()) - 1;
            float x = Float.parseFloat(annot.getX());
            float y = Float.parseFloat(annot.getY());
            String uname = annot.getAuthorName();
            String ctime = annot.getCreateTime();
            String annotId = annot.getAnnotId();
            String uniqueName = annot.getUniqueName();
            String annotInfo = annot.getAnnotInfo();
            Log.d("annotTrace", "annotId2 = " + annotId);
            // Stamp, test and unknown styles are signatures: content starting with 'q' is vector
            // path data, anything else is an image path.
            if ("Stamp".equals(styleName) || "test".equals(styleName) || "unknown".equals(styleName)) {
                //KG签名图章
                String annotRemark = annot.getAnnoContent();
                if (annotRemark.startsWith("q")) {//矢量图形
                    mPdfView.insertVectorAnnotation(pageno, x, y, Float.parseFloat(annot.getWidth()), Float.parseFloat(annot.getHeight()),
                            annot.getAnnoContent(), uname, ctime, 1, annotId, uniqueName, annotInfo);
                } else {//手写签名
                    mPdfView.insertHandWriteAnnotation(pageno, x, y, Float.parseFloat(annot.getWidth()), Float.parseFloat(annot.getHeight()),
                            annot.getAnnoContent(), uname, ctime, 1, annotId, uniqueName, annotInfo);
                }
            } else if ("Text".equals(styleName)) {
                //文本标注
                Log.d("annotTrace", "insert text annotation");
                mPdfView.insertTextAnnotation(pageno, x, y, annot.getAnnoContent(), uname, ctime, annotId);
            } else if ("Sound".equals(styleName)) {
                //语音标注
                mPdfView.insertSoundAnnotation(annot.getUnType(), pageno, x, y, uname, annot.getSoundData(), (int) annot.getSoundRate(), (int) annot.getSoundChannels(), (int) annot.getSoundBitspersample(), ctime, null);
            }
        }
    }

    //导出所有注记信息到txt文档，返回导出的注记个数
    private int exportAllAnnot() {
        // Asks for types 1, 2, 4, 5 and 6 and writes them with the library's JsonAnnotUtil, not
        // annotationToJson below.
        ArrayList<Annotation> annotList = mPdfView.getAnnotationList(new int[]{1, 2, 4, 5, 6});
        if (annotList.size() > 0) {
            JsonAnnotUtil jsonAnnotUtil = new JsonAnnotUtil();
            String json = jsonAnnotUtil.annotationToJson(annotList);
            writeStringToTxt(json);
            return annotList.size();
        } else {
            return 0;
        }
    }

    //导出指定类型的注记信息到txt文档，返回导出的注记个数
    private int exportAnnot(int nAnnotType) {
        // Same as exportAllAnnot but for a single type, and it overwrites the same file.
        ArrayList<Annotation> annotList = mPdfView.getAnnotationList(nAnnotType);
        if (annotList.size() > 0) {
            JsonAnnotUtil jsonAnnotUtil = new JsonAnnotUtil();
            String json = jsonAnnotUtil.annotationToJson(annotList);
            writeStringToTxt(json);
            return annotList.size();
        } else {
            return 0;
        }
    }

    /**
     * 注记数组转为json字符串
     *
     * @param annotList 注记数组，必须
     */
    public String annotationToJson(List<Annotation> annotList) {
        // Builds the shape importAnnot reads: pageNo stored one-based, image signatures embedded
        // as hex, sound data as hex, lines as comma lists. A JSONException returns null.
        String jsonStr = null;
        try {
            JSONArray jsonArray = new JSONArray();
            int size = annotList.size();
            for (int i = 0; i < size; i++) {
                Annotation tempAnno = annotList.get(i);
                JSONObject jsonObj = new JSONObject();
                String authorId = tempAnno.getAuthorId();
                String authorName = tempAnno.getAuthorName();
                String pageNo = tempAnno.getPageNo();
                String x = tempAnno.getX();
                String y = tempAnno.getY();
                String width = tempAnno.getWidth();
                String height = tempAnno.getHeight();
                String styleName = tempAnno.getStyleName();
                String createTime = tempAnno.getCreateTime();
                String annoContent = tempAnno.getAnnoContent();
                String unType = tempAnno.getUnType();
                String annotId = tempAnno.getAnnotId();
                String uniqueName = tempAnno.getUniqueName();
                String annotInfo = tempAnno.getAnnotInfo();
                jsonObj.put("annotInfo", annotInfo);
                jsonObj.put("uniqueName", uniqueName);
                jsonObj.put("annotId", annotId);
                Log.d("annotTrace", "annotId = " + annotId);
                jsonObj.put("authorId", authorId);
                jsonObj.put("authorName", authorName);
                jsonObj.put("unType", unType);
                jsonObj.put("styleName", styleName);
                // +1 turns the view's zero-based page into the one-based value that importAnnot
                // subtracts again.
                jsonObj.put("pageNo", Integer.parseInt(pageNo) + 1);
                jsonObj.put("X", x);
                jsonObj.put("Y", y);
                jsonObj.put("width", width);
                jsonObj.put("height", height);
                jsonObj.put("createTime", createTime);
                jsonObj.put("annotContent", annoContent);
                Log.d("annotTrace", "annotContent size : " + annoContent.length());
                if ("Stamp".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "12");
                    if (annoContent.startsWith("q")) {
                        //矢量图
                        jsonObj.put("annotSignature", "");
                    } else {
                        //手写
                        File file = new File(annoContent);
                        // The image file is read whole and hex-encoded, doubling its size in
                        // characters.
                        byte[] bytes = getBytesFromFile(file);
                        String hexStr = bytesToHexString(bytes);
                        Log.d("annotTrace", "hexStr length : " + hexStr.length());
                        jsonObj.put("annotSignature", hexStr);
                    }
                } else if ("Text".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "0");
                    jsonObj.put("annotSignature", "");
                } else if ("Sound".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "17");
                    jsonObj.put("annotSignature", "");
                    jsonObj.put("annotRate", String.valueOf(tempAnno.getSoundRate()));
                    jsonObj.put("annotChannels", String.valueOf(tempAnno.getSoundChannels()));
                    jsonObj.put("annotBitspersample", String.valueOf(tempAnno.getSoundBitspersample()));
                    jsonObj.put("soundData", bytesToHexString(tempAnno.getSoundData()));
                } else if ("Line".equals(tempAnno.getStyleName())) {
                    jsonObj.put("styleId", "3");
                    jsonObj.put("lineColor", tempAnno.getAnnotColor());
                    jsonObj.put("lineWidth", tempAnno.getBorderWidth());
                    jsonObj.put("lineEndPoint", floatArrayToStr(tempAnno.getAnnotLine()));
                }
                jsonArray.put(jsonObj);
            }
            Log.d("annotDebug", "array.toString() : " + jsonArray.toString());
            jsonStr = jsonArray.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonStr;
    }

    /**
     * 文件转二进制流
     */
    private byte[] getBytesFromFile(File file) {
        if (file == null) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(file);
            ByteArrayOutputStream bos = new ByteArrayOutputStream(4096);
            byte[] b = new byte[4096];
            int n;
            while ((n = fis.read(b)) != -1) {
                bos.write(b, 0, n);
            }
            fis.close();
            bos.close();
            byte[] data = bos.toByteArray();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * json 字符串转注记数组
     *
     * @param json 注记所有信息集合json字符串
     * @return arrayList 注记集合
     */
    @SuppressWarnings("deprecation")
    private ArrayList<Annotation> getAnnotsFromJson(String json) {
        // Empty input gives null; a parse error returns the annotations built so far.
        Log.d("annotDebug", " getAnnotsFromJson ");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        ArrayList<Annotation> annotsList = new ArrayList<Annotation>();
        try {
            JSONArray jsonarray = new JSONArray(json);
            Log.d("annotDebug", " jsonArray.length() : " + jsonarray.length());
            Annotation annot;
            JSONObject jsonObj;
            for (int i = 0; i < jsonarray.length(); i++) {
                jsonObj = (JSONObject) jsonarray.opt(i);
                annot = new Annotation();
                // Ids are copied only when present, so old files without them still load.
                if (jsonObj.has("annotId")) {
                    annot.setAnnotId(jsonObj.optString("annotId"));
                }
                annot.setPageNo(jsonObj.optString("pageNo"));
                annot.setX(jsonObj.optString("X"));
                annot.setY(jsonObj.optString("Y"));
                annot.setWidth(jsonObj.optString("width"));
                annot.setHeight(jsonObj.optString("height"));
                annot.setCreateTime(jsonObj.optString("createTime"));
                annot.setAuthorName(jsonObj.optString("authorName"));
                annot.setAuthorId(jsonObj.optString("authorId"));
                annot.setUniqueName(jsonObj.optString("uniqueName"));
                if (jsonObj.has("annotInfo")) {
                    annot.setAnnotInfo(jsonObj.optString("annotInfo"));
                }

                annot.setStyleName(jsonObj.has("styleName") ? jsonObj.optString("styleName") : "");
                annot.setUnType(jsonObj.has("unType") ? jsonObj.optString("unType") : "");
                //如果是图片/图章（注意这里有图片的判断）
                if ("Stamp".equals(jsonObj.optString("styleName")) || "test".equals(jsonObj.optString("styleName")) || "unknown".equals(jsonObj.optString("styleName"))) {
                    String annoContent = jsonObj.optString("annotContent");
                    //矢量
                    if (annoContent.startsWith("q")) {
                        annot.setAnnoContent(annoContent);
                    } else {//手写图片
                        byte[] sealBase64 = hexStr2Bytes(jsonObj.optString("annotSignature"));
                        // The image path is kept only when it resolves inside FILEDIR_PATH;
                        // otherwise a new name under tempsignatures is built from the time and
                        // three random numbers from 0 to 99.
                        if (TextUtils.isEmpty(annoContent) || !isInsideDir(annoContent, FILEDIR_PATH)) {
                            // 生成文件名，并且将文件存放到指定的文件夹中
                            long timelong = System.currentTimeMillis();
                            String sealDir = FILEDIR_PATH + "/tempsignatures/";
                            String timeString = DateFormat.format("yyyyMMddkkmmss", timelong).toString();
                            Random random = new Random();
                            String randomString = "";
                            for (int j = 0; j < 3; j++) {
                                randomString += random.nextInt(100);
                            }
                            String signatureName = timeString + randomString;
                            annoContent = sealDir + signatureName;
                        }
                        File file = new File(annoContent);
                        File dir = new File(file.getParent());
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        if (!file.exists()) {
                            try {
                                file.createNewFile();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        annot.setAnnoContent(annoContent);
                        // Writes the decoded hex bytes to that path after the directory and file
                        // exist.
                        writeToFile(annoContent, sealBase64);
                    }
                }
                // 文本标注
                if ("Text".equals(jsonObj.optString("styleName"))) {
                    annot.setAnnoContent(jsonObj.optString("annotContent"));
                }
                //读取语音注记信息
                if ("Sound".equals(jsonObj.optString("styleName"))) {
                    // Sound entries need numeric annotRate, annotChannels and annotBitspersample
                    // values.
                    annot.setSoundRate(Integer.parseInt(jsonObj.optString("annotRate")));
                    annot.setSoundChannels(Integer.parseInt(jsonObj.optString("annotChannels")));
                    annot.setSoundBitspersample(Integer.parseInt(jsonObj.optString("annotBitspersample")));
                    annot.setSoundData(hexStr2Bytes(jsonObj.optString("soundData")));
                }
                annotsList.add(annot);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return annotsList;
    }

    /**
     * Canonical paths resolve '..' and symbolic links before the prefix test; the separator suffix
     * keeps a sibling such as /data/files2 from matching /data/files, and baseDir itself does not
     * match. IO errors count as outside.
     */
    private boolean isInsideDir(String path, String baseDir) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Overwrites the file with the bytes; errors are only printed.
     */
    private void writeToFile(String path, byte[] datas) {
        try {
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(datas);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Upper-cases, then packs each pair of hex digits into a byte, so "a1" gives 0xA1; an odd
     * trailing digit is dropped, and null or empty input gives null.
     */
    private byte[] hexStr2Bytes(String src) {
        if (src == null)
            return null;
        if ("".equals(src))
            return null;
        src = src.toUpperCase();
        int m = 0, n = 0;
        int l = src.length() / 2;
        char[] strChar = src.toCharArray();
        byte[] ret = new byte[l];
        for (int i = 0; i < l; i++) {
            m = i * 2;
            n = m + 1;
            ret[i] = (byte) (charToByte(strChar[m]) << 4 | charToByte(strChar[n]));
        }
        return ret;
    }

    private byte charToByte(char c) {
        // The position in the digit string, so '0'..'9' give 0-9 and 'A'..'F' give 10-15; any
        // other character gives -1.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * bytes转换成十六进制字符串
     *
     * @param b byte数组
     * @return String 十六进制字符串，数组为空时返回null
     */
    private String bytesToHexString(byte[] b) {
        // Two lowercase digits per byte, with a leading zero below 16, so {0x0A, 0xFF} gives
        // "0aff"; null or empty gives null.
        StringBuilder sb = new StringBuilder("");
        if (b != null && b.length > 0) {
            for (int i = 0; i < b.length; i++) {
                String tmp = (Integer.toHexString(b[i] & 0xFF));
                if (tmp.length() < 2) {
                    sb.append(0);
                }
                sb.append(tmp);
            }
            return sb.toString();
        }
        return null;
    }

    /**
     * float数组转成逗号分隔的String
     */
    private String floatArrayToStr(float[] arr) {
        // {1.0f, 2.5f} gives "1.0,2.5"; null or empty gives null.
        if (arr != null && arr.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < arr.length; i++) {
                sb.append(arr[i]);
                if (i != arr.length - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        return null;
    }


    /**
     * Joins syncOption with ';' and replaces the sync file in UTF-8; an empty list still
     * overwrites it with an empty file.
     */
    private void exportSyncDataToDevice() {
        Log.d("tbz", "====exportSyncDataToDevice");
        StringBuilder sb = new StringBuilder();
        if (syncOption != null && syncOption.size() > 0) {
            for (int i = 0; i < syncOption.size(); i++) {
                sb.append(syncOption.get(i));
                if (i != syncOption.size() - 1) {
                    sb.append(";");
                }
            }
        }
        Log.d("tbz", "data success! syncData size = " + syncOption.size());

        try {
            File path = new File(SYNC_PATH);
            if (path.exists()) {
                path.delete();
            }
            path.createNewFile();
            FileOutputStream fos = new FileOutputStream(path);
            OutputStreamWriter writer = new OutputStreamWriter(fos, "utf-8");
            BufferedWriter bw = new BufferedWriter(writer);
            bw.write(sb.toString());
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overwrites test_annots.txt, the file importAnnot reads.
     */
    private void writeStringToTxt(String s) {
        try {
            String CHAT_SERVER_PATH = Environment
                    .getExternalStorageDirectory()
                    + "/test_annots.txt";
            File path = new File(CHAT_SERVER_PATH);
            if (path.exists()) {
                path.delete();
            }
            path.createNewFile();
            FileOutputStream fos = new FileOutputStream(path);
            OutputStreamWriter writer = new OutputStreamWriter(fos, "utf-8");
            BufferedWriter bw = new BufferedWriter(writer);
            bw.write(s);
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the lines without their line breaks; a missing file gives an empty string.
     */
    private String readFromTxt(String filepath) {
        String res = "";
        try {
            File file = new File(filepath);
            if (file.isFile() && file.exists()) {
                InputStreamReader isr = new InputStreamReader(
                        new FileInputStream(file), "utf-8");
                BufferedReader br = new BufferedReader(isr);
                String lineTxt = null;
                while ((lineTxt = br.readLine()) != null) {
                    res += lineTxt;
                }
                isr.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * The dialog view is added once and reused, and the listener is set again on each open. Both
     * save branches close the area handwriting the same way.
     */
    private void showAreaSignWindow() {
        mPdfView.openAreaHandwrite(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (areaSignView == null) {
            areaSignWindow = new AreaSignDialog(mContext, mPdfView, copyright, false);
            areaSignView = areaSignWindow.get();
            addContentView(areaSignView, params);
        }
        areaSignView.setVisibility(View.VISIBLE);
        areaSignWindow.setSignatureListener(new AreaSignDialog.OnAreaSignatureListener() {

            @Override
            public void onSignatureSave(PDFHandWriteView handWriteView,
                                        boolean handWrite, EditText textview) {
                areaSignView.setVisibility(View.GONE);
                if (handWrite && !TextUtils.isEmpty(textview.getText())) {
                    mPdfView.closeAreaHandwrite(handWriteView,
                            false);
                } else {
                    mPdfView.closeAreaHandwrite(handWriteView,
                            false);
                }
            }

            @Override
            public void onSignatureClose() {
                areaSignView.setVisibility(View.GONE);
                mPdfView.closeAreaHandwrite();
            }
        });
    }

    /**
     * 打开注释列表窗口
     */
    private void openAnnotationList(final int sub_type) {
        // The query runs on a worker thread; myHandler delivers the list to note_dlg on the main
        // thread.
        note_dlg = new NoteDialog(mContext, mPdfView, sub_type);
        note_dlg.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 将注释集中添补到列表中
                ArrayList<Annotation> annots = mPdfView.getAnnotationNewList("",
                        sub_type);
                Message msg = new Message();
                msg.what = ANNOTATION_PDF_LIST_FLAG;
                Bundle data = new Bundle();
                data.putParcelableArrayList("annot_list", annots);
                msg.setData(data);
                myHandler.sendMessage(msg);
            }
        }).start();

    }

    /**
     * TF密钥盖章
     *
     * @param containerName
     */
    private void doTFKeySign(String containerName) {
        // Signs with the chosen TF container: TF mode on the SignatureUtil singleton with
        // key_app_name and the container, then a 100 by 100 seal at 230, 420 on page 0.
        if (cert_dialog != null) {
            cert_dialog.dismiss();
            cert_dialog = null;
        }

        System.out.println("====keyName:" + key_app_name);
        System.out.println("====containerName:" + containerName);
        this.containerName = containerName;
        Log.d("tbz", "doTFKeySign containerName = " + containerName);
        if (!TextUtils.isEmpty(containerName)) {
            new AsyncTask<Void, Void, Void>() {
                String certBase64;
                String signBase64;
                String hash;

                ProgressDialog progressDialog;

                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog = ProgressDialog.show(mContext, "",
                            "TF卡盖章...");
                }

                @Override
                protected Void doInBackground(Void... params) {

                    SignatureUtil.getInstance().setSignType(
                            SignatureUtil.SignType.KGSEAL);
                    SignatureUtil.getInstance().setMode(
                            SignatureUtil.SignMode.TF);
                    SignatureUtil.getInstance().setKeyName(key_app_name);
                    SignatureUtil.getInstance().setContainerName(containerName);
                    hash = SignatureUtil.getInstance()
                            .getKGHash(mPdfView.getDocument());
                    byte[] certByte = SignatureUtil.getInstance().getCert();
                    byte[] signByte = SignatureUtil.getInstance().sign(
                            hash.getBytes());
                    KGBase64 base64 = new KGBase64();
                    certBase64 = base64.encode(certByte);
                    signBase64 = base64.encode(signByte);
                    return null;
                }

                protected void onPostExecute(Void result) {
                    super.onPostExecute(result);
                    progressDialog.dismiss();
                    mPdfView.doSaveSignature(certBase64, signBase64, hash,
                            "/sdcard/testSignature2.jpg", 100, 100, 230, 420,
                            0, null, null, null);
                }

                ;
            }.execute();
        } else {
            Toast.makeText(mContext, "容器名称为空", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Initialises TEE once, then reuses an open device or enumerates devices to start the connect
     * chain.
     */
    private void teeSign() {
        if (!isInitTee) {
            initTee();
            isInitTee = true;
        }
        if (teeDevHandle != 0L && !TextUtils.isEmpty(teeDevName)) {
            openApplication();
        } else {
            eunmDevice();
        }
    }

    /**
     * 查找TF设备并连接
     */
    private void startTFSingature() {
        // Lists TF devices; one connects directly, several go through the choice dialog whose
        // dismiss listener connects with the picked name.
        try {
            List<String> names = new ArrayList<>();
            int enum_rtn = tfUtil.getDeviceList(names);
            if (enum_rtn == 0) {
                if (names.size() > 0) {
                    if (names.size() > 1) {
                        showChoiceDialog("选择设备", names.toArray(new String[names.size()]))
                                .setOnDismissListener(dialogInterface -> connectDevice(choice_item_msg));
                    } else {
                        connectDevice(names.get(0));
                    }
                } else {
                    Toast.makeText(mContext, "暂无设备", Toast.LENGTH_SHORT).show();
                }
            } else {
                String msg = tfUtil.getMessageByCode(enum_rtn);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.d("tbz", "e = " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 连接设备
     *
     * @param devName 设备名称
     */
    private void connectDevice(final String devName) {
        // An empty name only shows a toast. Otherwise any earlier progress dialog is replaced and
        // the connect runs on a thread.
        if (!TextUtils.isEmpty(devName)) {
            if (connet_progress != null) {
                connet_progress.dismiss();
                connet_progress = null;
            }
            connet_progress = ProgressDialog.show(mContext, "连接", "连接中，请稍等...",
                    true);
            new Thread() {
                @Override
                public void run() {
                    // Codes 212, 204 and 205 are HANDLE_TF_SETTING_PROGRESS,
                    // HANDLE_CONNET_PROGRESS_CANCEL and HANDLE_TF_INITIALIZE_SUCCESS.
                    myHandler.obtainMessage(212, "连接设备...").sendToTarget();
                    int rtn = tfUtil.connect(devName);
                    if (rtn != 0) {
                        myHandler.obtainMessage(204, "连接失败, "
                                + tfUtil.getMessageByCode(rtn)).sendToTarget();
                    } else {
                        myHandler.obtainMessage(205, "")
                                .sendToTarget();
                    }
                }
            }.start();
        } else {
            Toast.makeText(mContext, "设备名称为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 选择设备时弹窗
     *
     * @param title   提示文字
     * @param options 可选的设备名称列表
     */
    private AlertDialog showChoiceDialog(String title,
                                         final String[] options) {
        // Preselects the first option so OK without a tap returns options[0]; cancel sets
        // choice_item_msg to null. Callers attach a dismiss listener to the returned dialog, which
        // fires for both buttons.
        if (choice_dialog != null) {
            choice_dialog.dismiss();
            choice_dialog = null;
        }
        choice_item_msg = options[0];
        choice_dialog = new AlertDialog.Builder(mContext)
                .setTitle(title)
                .setSingleChoiceItems(options, 0,
                        (dialogInterface, i) -> choice_item_msg = options[i])
                .setPositiveButton(R.string.ok, (dialogInterface, i) -> choice_dialog.dismiss())
                .setNegativeButton(R.string.cancel,
                        (dialogInterface, i) -> {
                            choice_item_msg = null;
                            choice_dialog.dismiss();
                        })
                .setCancelable(false).create();
        choice_dialog.show();
        return choice_dialog;
    }



    /**
     * 密码输入框
     */
    private void showInputPINDialog() {
        // Prompts for the TF PIN; the check box toggles between showing and masking it.
        Log.d("tbz", "showInputPINDialog");
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View textEntryView = factory.inflate(R.layout.input_pwd, null);
        final EditText password_edit = textEntryView
                .findViewById(R.id.password_edit);
        CheckBox checkBox = textEntryView.findViewById(R.id.is_show_pwd);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (checkBox.isChecked()) {
                password_edit
                        .setTransformationMethod(HideReturnsTransformationMethod
                                .getInstance());
            } else {
                password_edit
                        .setTransformationMethod(PasswordTransformationMethod
                                .getInstance());
            }
        });
        if (pin_dialog != null) {
            pin_dialog.dismiss();
            pin_dialog = null;
        }
        pin_dialog = new AlertDialog.Builder(this)
                        .setTitle("请输入密码")
                        .setView(textEntryView)
                        .setPositiveButton("确定", (dialog, whichButton) -> {
                            final String login_pwd = password_edit.getText().toString();
                            if (TextUtils.isEmpty(login_pwd)) {
                                Toast.makeText(mContext, "请输入密码",
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(textEntryView.getWindowToken(), 0);
                                pin_dialog.dismiss();
                                login_progress = ProgressDialog.show(mContext,
                                        "登录", "正在登录", true);
                                new Thread() {
                                    public void run() {
                                        // 206 falls to the handler's default branch; 208 is
                                        // HANDLE_TF_GETCERT_REQUIESTED and 207
                                        // HANDLE_TF_LOGIN_CANCEL.
                                        myHandler.obtainMessage(206,
                                                "正在登录...").sendToTarget();
                                        int rtn = tfUtil.login(key_app_name,
                                                login_pwd);
                                        if (rtn == 0) {
                                            myHandler.obtainMessage(
                                                    208, "")
                                                    .sendToTarget();
                                        } else {
                                            myHandler.obtainMessage(
                                                    207,
                                                    tfUtil.getMessageByCode(rtn))
                                                    .sendToTarget();
                                        }
                                    }
                                }.start();
                            }
                        }).setNegativeButton("取消", (dialogInterface, i) -> {
                            if (pin_dialog != null) {
                                pin_dialog.dismiss();
                                pin_dialog = null;
                            }
                        }).create();
        pin_dialog.show();
    }

    /**
     * 显示容器选择窗口
     */
    private void showContainerDialog() {
        // The alert text views are created before getContainer starts, because the thread's 209,
        // 210 and 211 messages write into containerView_alert.
        Log.d("tbz", "showContainerDialog");
        LayoutInflater factory = LayoutInflater.from(mContext);
        View view = factory.inflate(R.layout.alert_dialog, null);
        containerView_title = view.findViewById(R.id.tv_title);
        containerView_title.setText("选择容器");
        containerView_alert = view.findViewById(R.id.tv_alert);
        containerView_alert.setText("获取容器列表中...");

        if (containerDialog != null) {
            containerDialog.dismiss();
            containerDialog = null;
        }
        getContainer();

        containerDialog = new AlertDialog.Builder(this).create();
        containerDialog.show();
        containerDialog.getWindow().setContentView(view);
        containerDialog.setCancelable(true);
    }

    /**
     * 获取容器列表
     */
    private void getContainer() {
        // Rebuilds container_list on a worker thread; a container whose info fails is skipped, and
        // type codes 0, 1 and 2 show as NULL, RSA and ECC.
        Log.d("tbz", "getContainer");
        container_list = new ArrayList<>();
        new Thread() {
            public void run() {
                List<String> container_names = new ArrayList<>();
                int rtn = tfUtil.enumContainer(container_names, key_app_name);
                if (rtn == 0) {
                    myHandler.obtainMessage(211, "获取容器信息中...").sendToTarget();
                    Log.d("tbz", "containers size = " + container_names.size());
                    if (container_names.size() > 0) {
                        for (int i = 0; i < container_names.size(); i++) {
                            int[] container_type = new int[1];
                            int[] signlen = new int[1];
                            int[] encryplen = new int[1];
                            int[] signflag = new int[1];
                            int[] encryflag = new int[1];
                            int getinfo_rtn = tfUtil.getContainerInfo(key_app_name,
                                    container_names.get(i), container_type, signlen, encryplen,
                                    signflag, encryflag);
                            Log.d("tbz", "getinfo_rtn  = " + getinfo_rtn);
                            if (getinfo_rtn != 0) {
                                Log.e("DocumentActivity", "获取容器" + i + "信息失败"
                                );
                                continue;
                            }

                            Map<String, String> item = new HashMap<>();
                            item.put("container_name", container_names.get(i));
                            if (container_type[0] == 0) {
                                item.put("container_type", "容器类型: NULL");
                            } else if (container_type[0] == 1) {
                                item.put("container_type", "容器类型: RSA");
                            } else if (container_type[0] == 2) {
                                item.put("container_type", "容器类型: ECC");
                            }
                            if (signflag[0] == 0) {
                                item.put("is_sign", "签名证书: 无");
                            } else {
                                item.put("is_sign", "签名证书: 有");
                            }
                            item.put("sign_length", "密钥长度: " + signlen[0]);
                            if (encryflag[0] == 0) {
                                item.put("is_exch", "交换证书:无 ");
                            } else {
                                item.put("is_exch", "交换证书:有 ");
                            }
                            item.put("exch_length", "密钥长度: " + encryplen[0]);
                            Log.d("tbz", "container_list insert a item");
                            container_list.add(item);
                        }
                        myHandler.obtainMessage(209, "")
                                .sendToTarget();
                    } else {
                        //应用内没有容器
                        myHandler.obtainMessage(210, "应用内没有容器").sendToTarget();
                    }
                } else {
                    myHandler.obtainMessage(
                            210,
                            "获取容器名失败:" + tfUtil.getMessageByCode(rtn))
                            .sendToTarget();
                }
            }
        }.start();
    }

    /**
     * 登录设备中的应用
     */
    private void loginDevice(String app_name) {
        // Stores the application name for the login thread and container calls, then asks for the
        // PIN.
        if (!TextUtils.isEmpty(app_name)) {
            key_app_name = app_name;
            // 登录前先验证PIN码
            showInputPINDialog();
        } else {
            Toast.makeText(mContext, "应用名称为空", Toast.LENGTH_SHORT).show();
        }
    }





    /**
     * A null message shows the text for a changed or damaged document.
     */
    private void showSignatureDialog(String msg) {
        mSignatureReportBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        mSignatureReportBuilder.setTitle("验证结果");
        mSignatureReportBuilder.setPositiveButton("确定", (dialog, which) -> dialog.dismiss());
        AlertDialog dialog = mSignatureReportBuilder.create();
        if (msg != null) {
            dialog.setMessage(msg);
        } else {
            dialog.setMessage("验证文档无效，文档已被更改或损坏！");
        }
        dialog.show();
    }

    /**
     * Adds a full-screen vertical layout with verify and delete buttons; any click hides it, but
     * it stays in the view tree.
     */
    private void addSignatureBtn(final RectF rectF, final SPAnnotation annotation) {
        final LinearLayout linearLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams params_linear = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        int measureW = (int) rectF.right;
        if ((int) rectF.right >= mPdfView.getWidth()) {
            measureW = (int) rectF.left;
        } else if ((int) rectF.left <= 0) {
            measureW = (int) rectF.right;
        } else {
            measureW = (int) rectF.right;
        }
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(params_linear);

        final Button button1 = new Button(mContext);
        button1.setTag(1);
        button1.setText("验证");
        button1.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        final Button button2 = new Button(mContext);
        button2.setText("删除");
        button2.setTag(2);
        button2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        linearLayout.addView(button1);
        linearLayout.addView(button2);
        addContentView(linearLayout, params_linear);

        button1.setOnClickListener(view -> {
            // The GB seal check URL is set on the singleton before each verification.
            SignatureUtil.getInstance()
                    .setCheckGBSealUrl(
                            "http://192.168.0.77:8080/iSignatureServer/OfficeServer.jsp");
            mPdfView.doVerifySignature(annotation);
            linearLayout.setVisibility(View.GONE);
        });

        button2.setOnClickListener(view -> {
            doDeleteSignatureDialog(annotation);
            linearLayout.setVisibility(View.GONE);
        });

        linearLayout.setOnClickListener(view -> {
            if (linearLayout.getVisibility() == View.VISIBLE) {
                linearLayout.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Prefilled server login; confirming asks the view to delete the signature with those
     * credentials, and the result arrives in deleteSignatureListener.
     */
    private void doDeleteSignatureDialog(SPAnnotation spAnnotation) {
        LayoutInflater factory = LayoutInflater.from(mContext);
        final View textEntryView = factory.inflate(R.layout.keysn_login_dialog, null);
        final EditText keysn = textEntryView.findViewById(R.id.keysn);
        keysn.setText("test002");
        final EditText serviceUrl = textEntryView.findViewById(R.id.service_url);
        serviceUrl.setText("http://192.168.0.184:8084/iSignatureServer/OfficeServer.jsp");
        final EditText keysnPwd = textEntryView.findViewById(R.id.keysn_pwd);
        keysnPwd.setText("123456");

        EditText service_url = textEntryView.findViewById(R.id.service_url);
        AlertDialog.Builder alert = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        alert.setTitle(getString(R.string.delete_signature_tips));
        alert.setView(textEntryView);
        alert.setPositiveButton(getString(R.string.ok), (dialog, whichButton) -> {
            dialog.dismiss();
            String keySnString = keysn.getText().toString();
            String keysnPwdString = keysnPwd.getText().toString();
            String serviceUrlString = serviceUrl.getText().toString();
            mPdfView.doDeleteSignature(keySnString, keysnPwdString, serviceUrlString, spAnnotation);
        });
        alert.setNegativeButton(getString(R.string.cancel), (dialog, whichButton) -> dialog.dismiss());
        Dialog dialog = alert.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * delete_type picks the message and goes straight to deleteAllAnnotations: 1 handwriting, 2
     * text, 3 signature, 4 sound, as the messages show.
     */
    private void createDialog(final int delete_type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        switch (delete_type) {
            case 2:
                builder.setMessage(getString(R.string.dialog_message_annot_text));
                break;
            case 1:
                builder.setMessage(getString(R.string.dialog_message_annot_hardwrite));
                break;
            case 3:
                builder.setMessage(getString(R.string.dialog_message_annot_signature));
                break;
            case 4:
                builder.setMessage(getString(R.string.dialog_message_annot_sound));
                break;
            default:
                break;
        }
        builder.setTitle(getString(R.string.dialog_title));
        builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            mPdfView.deleteAllAnnotations(delete_type);
            mPdfView.refreshDocument();
        });
        builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * The eraser hides all six buttons including itself; close while erasing cancels erasing and
     * shows them again, otherwise closes the handwriting view.
     */
    private void initBtnView(View parentview) {
        btnClose = parentview.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(view -> {
            if (full_handWriteView.getEarseState()) {
                full_handWriteView.cancelEarseHandwriteInfo();
                btnUndo.setVisibility(View.VISIBLE);
                btnRedo.setVisibility(View.VISIBLE);
                btnClear.setVisibility(View.VISIBLE);
                btnPen.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.VISIBLE);
                btnEarse.setVisibility(View.VISIBLE);
            } else {
                mPdfView.doCloseHandwriteInfo(parentview, full_handWriteView);
            }
        });
        btnSave = parentview.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(view -> {
            if (full_handWriteView.canSave()) {
                // The flag blocks a second save until onHandwritingSaved clears it.
                if (!isSavedHandwriting) {
                    isSavedHandwriting = true;
                    mPdfView.doSaveHandwriteInfo(true, false, full_handWriteView);
                }
            } else {
                Toast.makeText(mContext, "没有保存内容", Toast.LENGTH_SHORT).show();
            }
        });

        btnEarse = parentview.findViewById(R.id.btn_earse);
        btnEarse.setOnClickListener(view -> {
            full_handWriteView.doEarseHandwriteInfo();
            btnUndo.setVisibility(View.GONE);
            btnRedo.setVisibility(View.GONE);
            btnClear.setVisibility(View.GONE);
            btnPen.setVisibility(View.GONE);
            btnSave.setVisibility(View.GONE);
            btnEarse.setVisibility(View.GONE);
        });
        btnUndo = parentview.findViewById(R.id.btn_undo);
        btnUndo.setOnClickListener(view -> full_handWriteView.doUndoHandwriteInfo());
        btnRedo = parentview.findViewById(R.id.btn_redo);
        btnRedo.setOnClickListener(view -> full_handWriteView.doRedoHandwriteInfo());
        btnClear = parentview.findViewById(R.id.btn_clear);
        btnClear.setOnClickListener(view -> full_handWriteView.doClearHandwriteInfo());
        btnPen = parentview.findViewById(R.id.btn_pen);
        btnPen.setOnClickListener(view -> signConfigDialog.showSettingWindow(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onBackPressed() {
        // The back key goes through the same save or close prompt as the title bar back arrow.
        save();
    }

    /**
     * With pending handwriting and a pen toolbar, the toolbar's save runs instead of any dialog;
     * otherwise an unchanged document asks to close and a changed one opens the save dialog.
     */
    private void save() {
        if (mPdfView.isHaveHandwriting() && fingerAndPenToolBar != null) {
            fingerAndPenToolBar.save();
        } else {
            if (!mPdfView.isDocumentModified()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(getString(R.string.dialog_title));
                builder.setMessage(getString(R.string.close_doc_title));
                builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    exportSyncDataToDevice();
                    finish();
                });
                builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss());
                Dialog dialog = builder.create();
                dialog.setCancelable(false);
                dialog.show();
            } else {
                showSaveDialog();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Closes the document if it is still open and unregisters the save receiver.
        super.onDestroy();
        if (mPdfView != null) {
            mPdfView.closeDocument();
            mPdfView = null;
        }
        unregisterReceiver(receiver);
    }


    @Override
    protected void onPause() {
        // Disconnects the TEE device only when finishing, so a pause for another screen keeps the
        // session.
        super.onPause();
        if (isFinishing()) {
            disconnectDevice();
        }
    }


    /**
     * Signs only when the document has a field named Signature2; the check is repeated after
     * drawing.
     */
    private void showSignWindow(final int sign_mode) {
        final String field = "Signature2";
        if (mPdfView.hasFieldInDocument(field)) {
            signWindow = new SignDialog(C2AnnotationPdfActivity.this, copyright);
            signWindow.show();
            signWindow.setSignatureListener(new SignDialog.OnSignatureListener() {
                @Override
                public void onSignatureSave(PDFHandWriteView signView) {
                    if (sign_mode == 301) {
                        if (mPdfView.hasFieldInDocument(field)) {
                            mPdfView.doSaveSignByFieldName(signView, field);
                        } else {
                            Toast.makeText(C2AnnotationPdfActivity.this, R.string.no_signature2, Toast.LENGTH_SHORT).show();
                        }
                    }
                    signWindow.dismiss();
                }
            });
        } else {
            Toast.makeText(C2AnnotationPdfActivity.this, R.string.no_signature2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Diagonal in inches from pixels divided by dpi; 1200 by 1920 pixels at 240 dpi gives 5 by 8
     * inches, about 9.4, so PAD.
     */
    private DeviceType getDeviceType(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        // 不小于7英寸则为Pad
        DeviceType deviceType;
        if (screenInches >= 7) {
            deviceType = DeviceType.PAD;
        } else {
            deviceType = DeviceType.PHONE;
        }
        return deviceType;
    }

    /**
     * JPEG has no alpha, so the bitmap is drawn over white first; quality is 75 for every format.
     * Returns false if the file cannot be created or writing throws.
     */
    public boolean saveBitmap2File(String pngFile, Bitmap bitmap, Bitmap.CompressFormat format) {

        File file = new File(pngFile);
        File fileParent = new File(file.getParent());
        //文件夹不存在时自动创建
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        if (!file.exists()) {
            try {
                //在指定的文件夹中创建文件
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
        }
        Bitmap nbmp2 = null;
        if (format == Bitmap.CompressFormat.JPEG) {
            // JPEG不支持透明，先铺白色背景
            nbmp2 = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(nbmp2);
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bitmap, 0, 0, null);
        }

        try {
            FileOutputStream fos = new FileOutputStream(file);
            if (nbmp2 != null) {
                nbmp2.compress(format, 75, fos);
            } else {
                bitmap.compress(format, 75, fos);
            }
            fos.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Initialises TeeManager with a certificate file from the app's files directory; the result is
     * only logged.
     */
    private void initTee() {
        //用“.sec”证书文件初始化TEE
        BaseResult baseResult = TeeManager.getInstance().teeInit(getFilesDir().getAbsolutePath() + File.separator + "709457bb-2dcf-4a7f-94b6-2aaf920869a0.sec");
        LogUtil.d(TAG, "initTee", "resultCode = " + baseResult.getResultCode());
    }

    /**
     * On success keeps the handle and continues with openApplication; the code for an unregistered
     * device starts registration, whose result comes back as message 213 and reconnects.
     */
    public void connectTeeDevice(String devName) {
        if (!TextUtils.isEmpty(devName)) {
            Log.i(TAG, "开始连接设备！");
            PhandleResult phandleResult = TeeManager.getInstance().connectDev(devName);
            if (phandleResult.isSAROK()) {
                Log.i(TAG, "连接设备成功！正在打开应用...");
                teeDevHandle = phandleResult.getHandle();
                openApplication();
            } else {
                // 设备未注册
                if (phandleResult.getResultCode() == -1442840575) {
                    Log.i(TAG, "连接设备失败，原因为设备未注册。正在注册中...");
                    registerTee();
                } else {
                    Log.i(TAG, "连接设备失败，错误码：" + phandleResult.getResultCode());
                }
            }
        } else {
            Log.e(TAG, "设备名为空！");
        }
    }

    /**
     * Closes the container and application before the device, and resets the device handle and
     * name only when disconnect succeeds.
     */
    private void disconnectDevice() {
        if (teeDevHandle != 0) {
            closeContainer();
            closeApplication();

            BaseResult baseResult = TeeManager.getInstance().disConnectDev(teeDevHandle);
            if (baseResult.isSAROK()) {
                Log.i(TAG, "断开设备成功！");
                teeDevHandle = 0;
                teeDevName = "";
            } else {
                Log.i(TAG, "断开设备失败，错误码：" + baseResult.getResultCode());
            }
        } else {
            Log.i(TAG, "还未连接设备！");
        }
    }


    /**
     * With several applications, picking one other than teeAppName closes the current container
     * and application before logging in; with none, the create dialog opens.
     */
    private void openApplication() {
        if (teeDevHandle != 0) {
            EnumResult enumResult = TeeManager.getInstance().enumApplication(teeDevHandle, 2048);
            if (enumResult.isSAROK()) {
                if (enumResult.nameList != null && enumResult.nameList.size() > 0) {
                    if (enumResult.nameList.size() > 1) {
                        String[] items = enumResult.nameList.toArray(new String[enumResult.nameList.size()]);

                        showChoiceDialog(getString(R.string.choose_application), items).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                if (choice_item_msg != null) {
                                    if (!choice_item_msg.equals(teeAppName)) {
                                        closeContainer();
                                        closeApplication();

                                        loginTeeDevice(teeDevHandle, choice_item_msg);
                                    } else {
                                        loginTeeDevice(teeDevHandle, teeAppName);
                                    }
                                }


                            }
                        });
                    } else {
                        loginTeeDevice(teeDevHandle, enumResult.nameList.get(0));
                    }
                } else {
                    Log.i(TAG, "没有应用，正在创建应用...");
                    createApplicationDialog();
                }
            }
        } else {
            Log.e(TAG, "还未连接设备！");
        }
    }


    //创建应用
    private void createApplicationDialog() {
        // Asks for a new application name and PIN; both must be non-empty before createApplication
        // runs.
        LinearLayout layout = new LinearLayout(mContext);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(mContext);
        input.setSingleLine(true);
        input.setHint(R.string.input_app_name);

        final EditText pwd = new EditText(mContext);
        LinearLayout.LayoutParams pwdLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pwdLayout.setMargins(0, SPLayoutUtil.dip2px(mContext, 8.0F), 0, 0);
        pwd.setSingleLine(true);
        pwd.setHint(R.string.input_pwd);
        pwd.setLayoutParams(pwdLayout);
        layout.addView(input);
        layout.addView(pwd);

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.create_application);
        builder.setView(layout);
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String name = input.getEditableText().toString();
                String pwdStr = pwd.getEditableText().toString();
                if (!TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(pwdStr)) {
                        createApplication(name, pwdStr);
                    } else {
                        Toast.makeText(mContext, R.string.pwd_null, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mContext, R.string.name_null, Toast.LENGTH_LONG).show();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    /**
     * Device authentication encrypts a fresh random value with SM4 in ECB mode under a fixed key,
     * then creates the application with the given PIN used for both PIN arguments.
     */
    private void createApplication(String appName, String pwdStr) {
        if (this.teeDevHandle != 0) {
            Log.i(TAG, "开始创建应用！");
            DataResult result9 = TeeManager.getInstance().genRandom(teeDevHandle);
            if (result9.isSAROK()) {
                Log.i(TAG, "获取随机数成功！");
                byte[] result4Byte = SM4Util.encryptECBToByte(result9.getData(), "1234567812345678".getBytes());
                BaseResult result10 = TeeManager.getInstance().devAuth(teeDevHandle, result4Byte);
                if (result10.isSAROK()) {
                    Log.i(TAG, "设备认证成功！");
                    PhandleResult result11 = TeeManager.getInstance().createApplication(this.teeDevHandle, appName, pwdStr, 10, pwdStr, 10, 255);
                    if (result11.isSAROK()) {
                        Log.i(TAG, "创建应用成功！正在打开应用...");
                        closeContainer();
                        closeApplication();

                        teeAppName = appName;
                        // The result of openApplication is not kept; the PIN is verified against
                        // the handle that createApplication returned.
                        TeeManager.getInstance().openApplication(teeDevHandle, teeAppName);
                        if (result11.isSAROK()) {
                            BaseResult result_pin = TeeManager.getInstance().verifyPin(result11.getHandle(), pwdStr);
                            if (result_pin.isSAROK()) {
                                Log.i(TAG, "验证pin码成功,打开应用成功！正在打开容器...");
                                teeAppHandle = result11.getHandle();
                                openContainer(teeAppHandle);
                            } else {
                                //pin码未验证通过
                                Log.i(TAG, "pin码未验证通过，打开应用失败！");
                                Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.i(TAG, "打开应用失败！");
                            Toast.makeText(mContext, R.string.open_app_failed, Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Log.e(TAG, "创建应用失败！错误码：" + result11.getResultCode());
                        Toast.makeText(mContext, R.string.create_app_failed, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Log.e(TAG, "设备认证失败！错误码：" + result10.getResultCode());
                    Toast.makeText(mContext, R.string.dev_auth_failed, Toast.LENGTH_SHORT).show();
                }
            } else {
                //生成随机数失败
                Log.e(TAG, "获取随机数失败！错误码：" + result9.getResultCode());
            }
        } else {
            Log.e(TAG, "还未连接设备！");
        }
    }

    /**
     * One container opens directly, several show a list whose tap opens the chosen one, none opens
     * the create dialog. Each success goes on to teeSignData.
     */
    private void openContainer(final long hApp) {
        final EnumResult result = TeeManager.getInstance().enumContainer(hApp, 2048);
        if (result.isSAROK()) {
            if (result.nameList.size() > 0) {
                if (result.nameList.size() > 1) {
                    final List<String> nameList = result.nameList;
                    ListView sealListView = new ListView(mContext);
                    sealListView.setAdapter(new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, result.nameList));
                    sealListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (teeCertDialog != null) {
                                teeCertDialog.dismiss();
                                teeCertDialog = null;
                            }
                            teeContainerName = nameList.get(position);
                            PhandleResult result = TeeManager.getInstance().openContainer(hApp, teeContainerName);
                            if (result.isSAROK()) {
                                Log.i(TAG, "打开容器成功！正在签名...");
                                teeContainerHanle = result.getHandle();
                                teeSignData();
                            } else {
                                Log.e(TAG, "打开容器失败！错误码：" + result.getResultCode());
                                Toast.makeText(mContext, R.string.open_contanier_failed, Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    if (teeCertDialog != null) {
                        teeCertDialog.dismiss();
                        teeCertDialog = null;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                    teeCertDialog = builder.create();
                    teeCertDialog.setView(sealListView);
                    teeCertDialog.show();
                    teeCertDialog.setCancelable(true);

                } else {
                    teeContainerName = result.nameList.get(0);
                    PhandleResult result1 = TeeManager.getInstance().openContainer(hApp, teeContainerName);
                    if (result1.isSAROK()) {
                        Log.i(TAG, "打开容器成功！正在签名...");
                        teeContainerHanle = result1.getHandle();

                        teeSignData();
                    } else {
                        Log.e(TAG, "打开容器失败！错误码：" + result1.getResultCode());
                        Toast.makeText(mContext, R.string.open_contanier_failed, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Log.i(TAG, "应用中没有容器，正在创建容器！");
                createContainerDialog();
            }
        } else {
            Log.i(TAG, "获取容器列表失败！错误码：" + result.getResultCode());
        }
    }

    /**
     * The negative button carries the ok label and does the creation; the positive button carries
     * cancel and only closes.
     */
    private void createContainerDialog() {
        final EditText container = new EditText(mContext);
        container.setSingleLine(true);
        container.setHint(R.string.input_container_name);
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(R.string.create_container);
        builder.setView(container);
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String name = container.getEditableText().toString();
                if (!TextUtils.isEmpty(name)) {
                    createContainer(name);
                } else {
                    Toast.makeText(mContext, R.string.name_null, Toast.LENGTH_LONG).show();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Creates the container, generates an ECC key pair in it, then reopens the container list,
     * which now includes it.
     */
    private void createContainer(String name) {
        PhandleResult result = TeeManager.getInstance().createContainer(teeAppHandle, name);
        if (result.isSAROK()) {
            Log.i(TAG, "创建容器成功！");
            BaseResult result2 = TeeManager.getInstance().getECCKeyPair(result.getHandle());
            if (result2.isSAROK()) {
                Log.i(TAG, "生成密钥对成功！");
                openContainer(teeAppHandle);
            } else {
                Log.e(TAG, "生成密钥对失败！错误码：" + result2.getResultCode());
                Toast.makeText(mContext, R.string.create_keypair_failed, Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.e(TAG, "创建容器失败！错误码：" + result.getResultCode());
            Toast.makeText(mContext, R.string.create_contanier_failed, Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Only document type 0 is signed, with device and container open. Code 0 saves the seal and
     * closes the container and application; 216 to 218 report certificate, digest or signature
     * failure.
     */
    private void teeSignData() {
        if (teeDevHandle != 0 && !TextUtils.isEmpty(teeDevName)) {
            if (teeContainerHanle != 0 && !TextUtils.isEmpty(teeContainerName)) {
                if (mPdfView.getDocType() == 0) {
                    // The digest handle from digestInit is used inside the background task for the
                    // hash digest.
                    final PhandleResult result = TeeManager.getInstance().digestInit(teeDevHandle);
                    if (result.isSAROK()) {
                        Log.i(TAG, "杂凑初始化成功！");
                        new AsyncTask<Void, Void, Integer>() {
                            ProgressDialog progressDialog;
                            String hash;
                            String certBase64;
                            String signBase64;

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                progressDialog = ProgressDialog.show(mContext, "", "Tee盖章...");
                            }

                            @Override
                            protected Integer doInBackground(Void... params) {

                                SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL);
                                SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.NONE);
                                hash = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                                CertResult certResult = TeeManager.getInstance().exportPublicKey(teeContainerHanle, true);
                                if (certResult.isSAROK()) {
                                    byte[] cert = certResult.getCert();
                                    //数字摘要
                                    CertResult digestResult = TeeManager.getInstance().digest(result.getHandle(), hash.getBytes(), 2048);
                                    if (digestResult.isSAROK()) {
                                        //签名
                                        CertResult signResult = TeeManager.getInstance().signData(teeContainerHanle, digestResult.getCert(), digestResult.getCertLen(), 128);
                                        if (signResult.isSAROK()) {
                                            byte[] sign = signResult.getCert();
                                            KGBase64 base64 = new KGBase64();
                                            certBase64 = base64.encode(cert);
                                            signBase64 = base64.encode(sign);
                                            return 0;
                                        } else {
                                            return 218;
                                        }
                                    } else {
                                        return 217;
                                    }
                                } else {
                                    return 216;
                                }
                            }

                            @Override
                            protected void onPostExecute(Integer errCode) {
                                super.onPostExecute(errCode);
                                progressDialog.dismiss();
                                if (errCode == 0) {
                                    //保存电子签名的图片文件
                                    String signFilePath = ConstantValue.SDCARD_PATH + "/testSignature.jpg";
                                    mPdfView.doSaveSignature(certBase64, signBase64, hash, signFilePath, 100.0F, 100.0F, 230.0F, 420.0F, 0, null, null, null);
                                    closeContainer();
                                    closeApplication();
                                } else if (errCode == 216) {
                                    Toast.makeText(mContext, R.string.get_cert_failed, Toast.LENGTH_SHORT).show();

                                } else if (errCode == 217) {
                                    Toast.makeText(mContext, R.string.digest_failed, Toast.LENGTH_SHORT).show();

                                } else if (errCode == 218) {
                                    Toast.makeText(mContext, R.string.sign_failed, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }.execute();
                    } else {
                        Log.e(TAG, "杂凑初始化失败！错误码：" + result.getResultCode());
                    }
                } else {
                    mPdfView.getDocType();
                }

            } else {
                Log.i(TAG, "还未打开容器！");
            }
        } else {
            Log.i(TAG, "还未连接设备！");
        }
    }

    /**
     * 登陆tee应用
     */
    private void loginTeeDevice(long hDev, String teeAppName) {
        // Stores the application name for the PIN dialog, which opens the application with it.
        if (!TextUtils.isEmpty(teeAppName)) {
            this.teeAppName = teeAppName;
            showInputTeePINDialog(hDev);
        } else {
            Log.i(TAG, "APP 名称为空");
        }
    }

    /**
     * 输入pin码对话框
     */
    private void showInputTeePINDialog(final long hDev) {
        // Opens the application and verifies the PIN on the UI thread; success stores teeAppHandle
        // and continues to openContainer.
        final View inputView = LayoutInflater.from(mContext).inflate(R.layout.input_pwd, null);
        final EditText pwd_et = (EditText) inputView.findViewById(R.id.password_edit);
        final CheckBox is_show_pwd = (CheckBox) inputView.findViewById(R.id.is_show_pwd);
        is_show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (is_show_pwd.isChecked()) {
                    pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        if (pin_dialog != null) {
            pin_dialog.dismiss();
            pin_dialog = null;
        }
        pin_dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(R.string.input_pwd).setView(inputView).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pin = pwd_et.getText().toString();
                if (TextUtils.isEmpty(pin)) {
                    Toast.makeText(mContext, R.string.input_pwd, Toast.LENGTH_SHORT).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    pin_dialog.dismiss();
                    PhandleResult result = TeeManager.getInstance().openApplication(hDev, teeAppName);
                    if (result.isSAROK()) {
                        BaseResult vResult = TeeManager.getInstance().verifyPin(result.getHandle(), pin);
                        if (vResult.isSAROK()) {
                            Log.i(TAG, "验证pin码成功,打开应用成功！正在打开容器...");
                            teeAppHandle = result.getHandle();
                            openContainer(teeAppHandle);
                        } else {
                            Toast.makeText(mContext, R.string.password_error, Toast.LENGTH_SHORT).show();
                            Log.i(TAG, "pin码未验证通过，打开应用失败！");
                        }
                    } else {
                        Toast.makeText(mContext, R.string.open_app_failed, Toast.LENGTH_SHORT).show();
                        Log.i(TAG, "打开应用失败！");
                    }
                }
            }
        }).setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (pin_dialog != null) {
                    pin_dialog.dismiss();
                    pin_dialog = null;
                }
            }
        }).create();
        pin_dialog.show();
    }

    /**
     * 关闭应用
     */
    private void closeApplication() {
        // Needs both a handle and a name; after closing, clearApplicationInfo resets them.
        if (teeAppHandle != 0 && !TextUtils.isEmpty(teeAppName)) {
            TeeManager.getInstance().closeApplication(teeAppHandle);
            Log.i(TAG, "已关闭应用！");
            clearApplicationInfo();
        } else {
            Log.i(TAG, "还未打开任何应用！");
        }
    }

    /**
     * The container handle is cast to int for the close call.
     */
    private void closeContainer() {
        if (teeContainerHanle != 0 && !TextUtils.isEmpty(teeContainerName)) {
            TeeManager.getInstance().closeContainer((int) teeContainerHanle);
            Log.i(TAG, "已关闭容器！");
            clearContainerInfo();
        } else {
            Log.i(TAG, "还未打开任何容器！");
        }
    }


    /**
     * Resets the application handle to 0 and the name to empty, the state the other methods check
     * for "not open".
     */
    private void clearApplicationInfo() {
        teeAppHandle = 0;
        teeAppName = "";
    }

    /**
     * Resets the container handle to 0 and the name to empty, which teeSignData treats as no open
     * container.
     */
    private void clearContainerInfo() {
        teeContainerHanle = 0;
        teeContainerName = "";
    }

    /**
     * Uploads the TEE id from a worker thread; a parsed result posts 213, which imports it and
     * reconnects. An empty result posts 214 and a failure 215, which fall to the handler's default
     * branch.
     */
    private void registerTee() {
        Log.i(TAG, "开始注册TEE！");
        final String idInfo = TeeManager.getInstance().getTeeId();
        if (TextUtils.isEmpty(idInfo)) {
            Log.i(TAG, "获取TEE ID失败！");
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    NetUtil.uploadTeeIdInfo(idInfo, new NetCallBack() {
                        @Override
                        public void onSuccess(String s) {
                            String result = TeeManager.getInstance().parseRegisterResult(s);
                            Message msg = new Message();
                            if (!TextUtils.isEmpty(result)) {
                                msg.what = 213;
                                msg.obj = result;
                            } else {
                                msg.what = 214;
                            }
                            myHandler.sendMessage(msg);
                        }

                        @Override
                        public void onFailed(int code) {
                            Message msg = new Message();
                            msg.what = 215;
                            myHandler.sendMessage(msg);
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Enumerates TEE devices; the chosen name is stored in teeDevName before connecting, because
     * teeSignData later requires it.
     */
    private void eunmDevice() {
        try {
            EnumResult result = TeeManager.getInstance().enumDev(true, 2048);
            if (result.nameList != null && result.nameList.size() > 0) {
                if (result.nameList.size() > 1) {
                    final String[] items = result.nameList.toArray(new String[result.nameList.size()]);
                    AlertDialog alertDialog1 = showChoiceDialog(getString(R.string.choose_device), items);
                    alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            teeDevName = choice_item_msg;
                            connectTeeDevice(choice_item_msg);
                        }
                    });
                } else {
                    teeDevName = result.nameList.get(0);
                    connectTeeDevice(teeDevName);
                }
            } else {
                Log.i(TAG, "暂无设备！");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "连接设备时发生异常！");
        }
    }
}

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

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.AreaSignDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.NoteDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignConfigDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignDialog;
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

/**
 * Screen that shows a PDF in IAppPDFView for annotating and signing. When role is ROLE_HOST, each
 * zoom, move, annotation insert and annotation move is turned into a JSON string and appended to
 * syncOption.
 */
public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant, View.OnClickListener {

    private static String TAG = "DocumentActivity";

    private static final String SYNC_PATH = Environment.getExternalStorageDirectory() + "/syncdata.txt";

    public enum DeviceType {
        PHONE, //手机模式
        PAD // 平板模式
    }

    /**
     * 签章类型 :GM 国密算法  GB 国标算法  QFZ 骑缝章
     */
    public enum PDFSignType {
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

    private NoteDialog note_dlg;

    /**
     * The role field is never given a starting value, so it starts at 0, which equals ROLE_HOST.
     * Recording is therefore on unless role is set to ROLE_CLIENT.
     */
    private static final int ROLE_HOST = 0;
    private static final int ROLE_CLIENT = 1;

    private Context mContext;
    private IAppPDFView mPdfView;

    private FrameLayout mFrameLayout;
    public Button btnPen;
    public Button btnSave;
    public Button btnClear;
    public Button btnRedo;
    public Button btnUndo;
    public Button btnClose;
    public Button btnEarse;

    private DeviceType mDeviceType;
    private LinearLayout deptuyToolBar;

    private boolean isSavedHandwriting = false;

    private int readMode = 0;

    /**
     * These are the "what" codes handled by myHandler. Each code must be distinct, or two cases
     * would collide in the switch.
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

    private List<SignatureInfo> signatureInfos;

    private String appid, esid, serverUrl, copyright;
    public static String userName, title;
    private int signId = -1;
    private static String mFilePath;
    public static boolean isPreview;

    private TFUtil tfUtil;
    private String containerName;
    private boolean isFreeText = false;
    private boolean isOFD = false;

    private boolean isInitTee = false;
    // 是否T7手写模式
    private boolean isSupportEbenT7Mode;
    // 是否使用矢量手写数据
    private boolean isVectorSign;
    private boolean isTeeSign = false;
    private String teeAppName, teeContainerName, teeDevName;

    private View areaSignView;
    private AreaSignDialog areaSignWindow;
    private SignDialog signWindow;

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

    public static float densityCoefficient; // 屏幕密度系数
    /**
     * This is a single static instance, so every instance of this activity shares it.
     */
    public static final DisplayMetrics DM = new DisplayMetrics();

    public List<Map<String, String>> container_list;
    private String salt;
    private String keySn, keyPwd;

    private long teeDevHandle;
    private long teeAppHandle;
    private long teeContainerHanle;

    private TextView containerView_title;
    private TextView containerView_alert;

    private AlertDialog containerDialog;

    private ProgressDialog login_progress;
    private ProgressDialog connet_progress;

    private AlertDialog pin_dialog;
    private AlertDialog cert_dialog;
    private AlertDialog choice_dialog;
    private String choice_item_msg;
    private String key_app_name;
    private AlertDialog teeCertDialog;

    /*同步阅读相关*/
    private int role;
    /**
     * Holds the sync JSON strings in the order the view events arrived. Only the listeners below
     * append to it, and only when role is ROLE_HOST.
     */
    private ArrayList<String> syncOption = new ArrayList<String>();
    /**
     * Set by onViewZoomChanged and cleared by the next onViewMoved. That next move is not
     * recorded, because the zoom entry already covers it.
     */
    private boolean isZoomChanged;
    private List<OutlineLink> customtagList;
    private AlertDialog.Builder mSignatureReportBuilder;
    // 存储签字页码
    private HashSet<Integer> pageSet = new LinkedHashSet<Integer>();

    private FingerAndPenToolBar fingerAndPenToolBar;
    private Button delView;
    private SparseArray<MyButton> viewMap;

    private TitleBar mTitleBar;
    private AnnotUtil annotUtil;

    private ActivityPdfAnnotationBinding binding;

    BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("".equals(intent.getAction())) {
                String value = intent.getStringExtra("com.almetix.iapppdf.broadcast.savepdf");
                intent.getStringExtra("fileName");
                if (value != null && value.equals("TRUE")) {
                    Toast.makeText(mContext, "save Successed", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, "save failed", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity. Every
     * case below therefore runs on that thread and can touch dialogs and views.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {// 处理信息
            super.handleMessage(msg);
            switch (msg.what) {
                case ANNOTATION_PDF_LIST_FLAG:
                    Bundle bundel = msg.getData();
                    // The annotation list arrives under the bundle key "annot_list" and is passed
                    // unchanged to the note dialog.
                    ArrayList<Annotation> annot_list = bundel.getParcelableArrayList("annot_list");
                    for (int i = 0; i < annot_list.size(); i++) {
                        Log.d("tbz", "annotId3 = " + annot_list.get(i).getAnnotId());
                    }
                    note_dlg.updateView(annot_list);
                    break;
                case UPDATE_ANNOTATION_PDF:
                    mPdfView.refreshDocument();
                    break;
                case HANDLE_TF_INITIALIZE_SUCCESS: {

                    // The field is nulled after dismiss so other cases that check for null do not
                    // dismiss the same dialog again.
                    if (connet_progress != null) {
                        connet_progress.dismiss();
                        connet_progress = null;
                    }

                    List<String> appName = new ArrayList<String>();
                    int ret = tfUtil.enumApplication(appName);
                    // Any non-zero return is an error. The toast shows the text tfUtil maps to
                    // that code, and nothing else in this case runs.
                    if (ret != 0) {
                        Toast.makeText(mContext, "枚举应用失败，" + tfUtil.getMessageByCode(ret), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // If no application is found, nothing happens and no message is shown. With
                    // exactly one, it logs in directly without asking.
                    if (appName.size() > 0) {
                        if (appName.size() > 1) {
                            String[] items = appName.toArray(new String[appName.size()]);

                            AlertDialog app_dialog = showChoiceDialog("选择应用", items);
                            app_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // choice_item_msg is read when the dialog closes, so the
                                    // chosen item must already be stored in it by then.
                                    loginDevice(choice_item_msg);
                                }
                            });
                        } else {
                            loginDevice(appName.get(0));
                        }
                    }
                    break;
                }

                case HANDLE_TF_LOGIN_CANCEL:
                    if (login_progress != null) {
                        login_progress.dismiss();
                        login_progress = null;
                    }

                    Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
                    break;

                case HANDLE_TF_GETCERT_REQUIESTED:
                    if (login_progress != null) {
                        login_progress.dismiss();
                        login_progress = null;
                    }
                    showContainerDialog();
                    break;
                case HANDLE_TF_GETCERT_SUCCESS:
                    // If the container list is null or empty, the alert text is the only feedback.
                    if (container_list != null && container_list.size() > 0) {
                        Log.d("tbz", "HANDLE_TF_GETCERT_SUCCESS include");
                        if (containerDialog != null)
                            containerDialog.dismiss();

                        // With several containers, the user picks from a list. With exactly one,
                        // it goes straight to doTFKeySign without the "is_sign" check that list
                        // rows get.
                        if (container_list.size() > 1) {

                            View view_container = LayoutInflater.from(mContext).inflate(R.layout.container_list, null);

                            ListView container_listview = (ListView) view_container
                                    .findViewById(R.id.list_container);
                            // The keys in the from-array line up, by position, with the view IDs
                            // in the to-array.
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

                                    // A row whose "is_sign" value contains "无" has no signing
                                    // certificate, so it is rejected with a toast and no signing
                                    // happens.
                                    if (container_list.get(position).get("is_sign").contains("无")) {
                                        Toast.makeText(mContext, "没有签名证书，无法进行签名操作", Toast.LENGTH_SHORT).show();
                                        return;
                                    }

                                    String cName = container_list.get(position).get("container_name");
                                    doTFKeySign(cName);
                                }
                            });

                            // Any earlier certificate dialog is closed before the field is
                            // replaced, so at most one of them is shown.
                            if (cert_dialog != null) {
                                cert_dialog.dismiss();
                                cert_dialog = null;
                            }

                            cert_dialog = (AlertDialog) new AlertDialog.Builder(
                                    mContext).create();
                            cert_dialog.setView(view_container);
                            cert_dialog.show();
                            cert_dialog.setCancelable(true);

                        } else {
                            Log.d("tbz", "doTFKeySign start");
                            doTFKeySign(container_list.get(0).get("container_name"));
                        }
                    } else {
                        containerView_alert.setText("应用内无可用容器");
                    }
                    break;
                case HANDLE_TF_GETCERT_FAILED:
                    containerView_alert.setText((String) msg.obj);
                    break;

                case HANDLE_TF_ADDLOG_FAILED:
                    containerView_alert.setText((String) msg.obj);
                    break;

                case HANDLE_TF_SETTING_PROGRESS:
                    // This updates the text of the connect progress dialog that is already open;
                    // it does not create one.
                    connet_progress.setMessage((String) msg.obj);
                    break;

                case HANDLE_TF_IMPORTTEE_INFO:
                    String info = (String) msg.obj;
                    // signing via TEE continues only after the import succeeds, by connecting to
                    // teeDevName. On failure, the result code is only written to the log.
                    BaseResult result = TeeManager.getInstance().importTeeInfo(info);
                    if (result.isSAROK()) {
                        Log.i(TAG, "注册TEE成功！");
                        connectTeeDevice(teeDevName);
                    } else {
                        Log.e(TAG, "注册TEE失败，错误码：" + result.getResultCode());
                    }
                    break;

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


    private OnViewTouchAddAnnotListener addAnnotListener = new OnViewTouchAddAnnotListener() {

        @Override
        public void onTouch(float x, float y) {
            C2Log.d("pdfAnnotation demo addAnnotListener x = " + x + " y = " + y);
            // The save icon in the title bar shows whether the view now holds handwriting. It
            // changes only if the first right view is an ImageView.
            if (null != binding.mTitleBar.getFirstRightView() && (binding.mTitleBar.getFirstRightView() instanceof ImageView)) {
                ((ImageView) binding.mTitleBar.getFirstRightView()).setImageResource(mPdfView.isHaveHandwriting() ? R.mipmap.sign_save_sel : R.mipmap.sign_save);
            }
            // 计算对应手写数据存储的页码
            int tPageNum = mPdfView.pageIndexFromPoint(x, y);
            // 存储当前签字页码
            pageSet.add(tPageNum);
            C2Log.d("pdfAnnotation 当前签字页码：" + tPageNum);

            // isAnnotation and isSound act as one-shot modes. Each is cleared before its
            // annotation is added, so one tap adds at most one annotation.
            if (mPdfView.isAnnotation) {
                mPdfView.isAnnotation = false;// 点击后关闭文本注释
                Log.v("tbz", "textannot " + "x = " + x + ", y = " + y);
                // isFreeText decides between a free-text annotation and a text-note annotation at
                // the tapped point.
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
     * Both callbacks return false, so the event is not reported as consumed.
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

    private OnViewMovedListener movedListener = new OnViewMovedListener() {

        @Override
        public void onViewZoomChanged(float zoom, float oldZoom) {

            Log.d("tbz", "====onViewMoved zoomchanged:" + zoom + ", " + oldZoom);

            // Only the host records zoom changes. The flag is set even when syncOption is null, so
            // the move event that follows is still skipped.
            if (role == ROLE_HOST) {
                String option = "";

                if (syncOption != null) {
                    // An empty result is never added to the list; the user gets a toast instead.
                    option = JsonUtil.getViewZoomData(zoom);
                    if (!TextUtils.isEmpty(option)) {
                        syncOption.add(option);
                    } else {
                        ToastUtils.showToast(mContext, "获取同步数据时发生异常错误！");
                    }
                }

                isZoomChanged = true;
            }
        }


        @Override
        public void onViewMoved(int x, int y) {
            Log.d("tbz", "====onViewMoved:" + x + ", " + y);

            if (role == ROLE_HOST) {
                String option = "";

                // This consumes the flag, so only the first move after a zoom is skipped. Later
                // moves are recorded again.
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

    private OnInsertAnnotListener insertAnnotListener = new OnInsertAnnotListener() {
        @Override
        public void onInsertHandwriteAnnot(int pageNo, String annotId, float x, float y, float w, float h,
                                           String fillColor, String lineColor,
                                           String author, String transparent, String lineWidth) {
            C2Log.d("pdfAnnotation ====onInsertHandwriteAnnot  x= " + x + ", y= " + y);
            C2Log.d("pdfAnnotation onInsertHandwriteAnnot pageNo = " + pageNo);

            // Only the host records the new handwriting annotation, with all its geometry and
            // style values passed through as given.
            if (role == ROLE_HOST) {
                String option = "";

                if (syncOption != null) {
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

    // Only the host records the text annotation, together with its text, creation time and
    // subject.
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

            // Only the host records vector annotations. Apart from the JSON builder it calls, this
            // follows the same path as handwriting.
            if (role == ROLE_HOST) {
                String option = "";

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

    private OnUpdateAnnotListener updateAnnotListener = new OnUpdateAnnotListener() {

        @Override
        public void onUpdateAnnotRect(String annotId, int pageNo, float x, float y) {
            C2Log.d("pdfAnnotation onUpdateAnnotRect pageNo = " +pageNo);

            // Only the host records the new position of a moved annotation. The annotation is
            // identified by annotId and pageNo.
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
}

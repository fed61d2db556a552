package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.log.C2Log;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.c2.mobile.runtime.view.PreMenuItem;
import com.c2.mobile.runtime.view.TitleBar;
import com.istyle.pdf.core.SPAnnotation;
import com.istyle.pdf.viewer.OnPageChangeListener;
import com.istyle.pdf.viewer.SPView;
import com.almetix.iapppdf.Annotation;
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
import com.almetix.iapppdf.signature.TFUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.ToastUtils;
import com.almetix.ireader.core.KgOfdAnnotation;
import com.almetix.ireader.core.KgOfdSignature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONArray;

public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue,
        AlmetixConstant, View.OnClickListener {

    private static String TAG = "DocumentActivity";

    private IAppPDFView mPdfView;

    private DeviceType mDeviceType;
    private boolean isSavedHandwriting = false;
    /**
     * userName and title are static and are read in initView, so they must be set before the
     * activity starts. userName also decides which annotations a long press may delete.
     */
    public static String  userName;
    private String 			copyright;
    public static String title;

    private AnnotUtil annotUtil;
    private boolean isSupportEbenT7Mode;
    private boolean isVectorSign;
    private TFUtil tfUtil;

    public static float densityCoefficient;

    private static String mFilePath;

    private boolean isOFD = false;
    private int readMode = 0;

    /**
     * 文档角色
     */
    private int role = 0;

    /**
     *  是否是预览
     */
    public static boolean isPreview;
    /**
     * 收集同步数据
     */
    private ArrayList<String> syncOption = new ArrayList<>();

    private OnUpdateTextAnnotContentListener updateTextAnnotContentListener = new OnUpdateTextAnnotContentListener() {

        @Override
        public void onUpdateTextAnnotContent(String annotId, String content) {

            C2Log.d("pdfAnnotation onUpdateTextAnnotContent annotId = " + annotId + " content = " + content);

            // 将同步数据添加到syncOption中以供后续使用
            if (role == 0 && syncOption != null) {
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
                                AlertDialog.Builder builder = new AlertDialog.Builder(C2AnnotationPdfActivity.this, 3);
                                builder.setTitle(getString(R.string.dialog_title));
                                builder.setMessage(getString(R.string.close_doc_title));
                                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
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
                                // The dialog can only be left through its two buttons; back and
                                // outside taps do not dismiss it.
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


    private OnViewTouchShowAnnotListener showAnnotListener = new OnViewTouchShowAnnotListener() {

        @Override
        public void onTouchTextAnnot(Annotation annotation) {
            annotUtil.showTextAnnot(annotation);
        }

        @Override
        public void onTouchFreeTextAnnot(Annotation annotation) {

        }

        @Override
        public void onTouchSoundAnnot(Annotation annotation) {
            annotUtil.showSoundAnnot(annotation);
        }
    };

    private OnPageChangeListener pageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageChange(String index) {

            // The viewer reports a zero-based page index as a string, and one is added for
            // display. For example "0" on a 12-page file gives "(1/12)" followed by the path. A
            // non-numeric string throws NumberFormatException.
            int pageIndex=Integer.parseInt(index)+1;
            System.out.println("====demo pageIndex:"+pageIndex);
            C2Log.d("pdfAnnotation ====demo pageIndex:"+pageIndex);
            setTitle("("+pageIndex+"/"+mPdfView.getPageCount()+")"+mFilePath);
        }
    };

    private OnClickSignatureListener clickSignatureListener = new OnClickSignatureListener() {

        @Override
        public void onClickSignature(SPAnnotation signature) {
            RectF r = mPdfView.getAnnotRectInScreen(signature.getRect(), signature.getPageIndex());

            addSignatureBtn(r, signature);
        }

        @Override
        public void onClickOFDSignature(KgOfdSignature signature) {
            // A return of 0 from sigVerify(0) is treated as a verified seal; every other value
            // counts as failure.
            if (signature.sigVerify(0) == 0) {
                Toast.makeText(mContext, "验章成功！", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "验章失败！", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private OnVerifySignatureCompleteListener verifySignatureListener=(isSuccess,info,errorCode)->{
            Log.i(TAG, "====verify result: "+isSuccess);
            Log.i(TAG, "====verify infos: "+info);
            Log.i(TAG, "====verify errorCode: "+errorCode);
            if (isSuccess) {
                showSignatureDialog(info);
            } else {
                // On failure the dialog receives null instead of the verify info.
                showSignatureDialog(null);
            }
    };


    private OnDeleteSignatureListener deleteSignatureListener = new OnDeleteSignatureListener() {

        @Override
        public void onDeleteSignature(int result) {
            // 0 means deleted; any other value is shown to the user as the error code.
            if (result == 0) {
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(mContext, "删除失败，错误码：" + result, Toast.LENGTH_SHORT).show();
            }
        }
    };

    private FrameLayout mFrameLayout;

    private OnInsertKGSealCompleteListener insertKGSealListener = new OnInsertKGSealCompleteListener() {

        @Override
        public void onResult(boolean success, int errorCode) {
            System.out.println("====insert success:" + success + " resultCode:" + errorCode);
            if (!success) {
                // Codes not listed here, including 3005 and 3006, fail without any message.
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

    /**
     * Holds the single delete button shown for a long-pressed annotation; onRemove and the
     * button's own click remove it and reset the field to null.
     */
    private Button delView;

    /*************************************************删除批注接口开发************************************************************/
    private OnLongPressAnnotListener longPressAnnotListener = new OnLongPressAnnotListener() {

        @Override
        public void onLongPress(ViewGroup annotViewContainer, Object annot, RectF viewRect) {
            delView = new Button(mContext);
            delView.setText("删除");
            delView.setOnClickListener(view -> {
                // The button is taken down before the delete runs, so it is gone even when the
                // annotation is not removed.
                mPdfView.clearMoveAnnotRect();
                if (delView != null) {
                    annotViewContainer.removeView(delView);
                    delView = null;
                }

                // The doc type is compared with enum ordinals, so this relies on the declaration
                // order of SPView.DocType.
                int docType = mPdfView.getDocType();
                if (docType == SPView.DocType.PDF.ordinal()) {
                    SPAnnotation spAnnotation = (SPAnnotation) annot;
                    // Only annotations whose title equals the current user name are deleted; for
                    // any other author nothing changes, but the toast below is still shown.
                    if (spAnnotation != null && mPdfView.getUserName().equals(spAnnotation.getTitle())) {
                        // 删除批注
                        spAnnotation.delete();
                    }
                } else if (docType == SPView.DocType.OFD.ordinal()) {
                    KgOfdAnnotation kgOfdAnnotation = (KgOfdAnnotation) annot;
                    if (kgOfdAnnotation != null && mPdfView.getUserName().equals(kgOfdAnnotation.getTitle())) {
                        //删除OFD批注
                        if (kgOfdAnnotation.deleteAnnot() == 0) {
                            mPdfView.getOfdDocument().setModified(true);
                        }
                    }
                }
                Toast.makeText(mContext, "删除批注接口开发成功！", Toast.LENGTH_LONG).show();
            });

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The left margin is the horizontal centre of the annotation rect and the top margin
            // is 2 px below its bottom. For left 100, right 300 and bottom 400 this gives margins
            // (200, 402). The button's left edge, not its centre, sits at the midpoint.
            lp.setMargins((int) (viewRect.left + (viewRect.right - viewRect.left) / 2), (int) (viewRect.bottom + 2), 0, 0);
            annotViewContainer.addView(delView, lp);
        }

        @Override
        public void onRemove(ViewGroup annotViewContainer) {
            if (delView != null) {
                annotViewContainer.removeView(delView);
                delView = null;
            }
        }
    };

    /*************************************************删除批注接口开发************************************************************/

    @Override
    public ActivityPdfAnnotationBinding inflateView() {
        return ActivityPdfAnnotationBinding.inflate(getLayoutInflater());
    }

    private ActivityPdfAnnotationBinding binding;
    private TitleBar mTitleBar;
    private LinearLayout deptuyToolBar;
    private Context mContext;
    public final static DisplayMetrics DM = new DisplayMetrics();

    @Override
    public void initView(ActivityPdfAnnotationBinding binding) {
        mContext = this;
        this.binding = binding;
        // DM is filled here before its density is copied, so densityCoefficient stays 0 until the
        // first initView.
        getWindowManager().getDefaultDisplay().getMetrics(DM);
        densityCoefficient = DM.density;
        mDeviceType = getDeviceType(this);
        mFrameLayout = binding.bookFrame;
        mTitleBar=binding.mTitleBar;
        deptuyToolBar = binding.deptuyToolbar;
        // The intent must carry "demo_filePath". A path ending in ".ofd" marks the file as OFD and
        // anything else as PDF; the check is case-sensitive.
        mFilePath = getIntent().getStringExtra("demo_filePath");
        binding.mTitleBar.setNavigationBgColor(Color.parseColor("#FFFFFFFF"));
        ArrayList<PreMenuItem> list = new ArrayList<>();
        list.add(new PreMenuItem("","",com.c2.mobile.core.kit.R.mipmap.sign_save_sel
                ,"",false,""));
        binding.mTitleBar.setBackClickListener(new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                save();
                return null;
            }
        });
        binding.mTitleBar.setMenu(this, list, null, new Function2<PreMenuItem, View, Unit>() {
            @Override
            public Unit invoke(PreMenuItem preMenuItem, View view) {
                // The save menu item only saves when handwriting exists; otherwise the tap does
                // nothing.
                if (mPdfView.isHaveHandwriting()){
                    save();
                }
                return null;
            }
        });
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

        // openDocument() returns 2 when a password is needed, 0 when opened and 3 when damaged.
        // Only on 0 is the view added here. For 2 the view is added later from the password
        // dialog. Any other value adds no view and shows no message.
        long result = mPdfView.openDocument(mFilePath);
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
        registerReceiver(receiver, filter);

        binding.relAnnotationPen.setOnClickListener(this);
        binding.relAnnotationEraser.setOnClickListener(this);
        binding.relAnnotationBack.setOnClickListener(this);
        binding.relAnnotationReduction.setOnClickListener(this);
        // Selects the pen 500 ms after setup, so the screen opens in handwriting mode without a
        // tap.
        binding.relAnnotationPen.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.relAnnotationPen.performClick();
            }
        },500);
    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.rel_annotation_pen){
            // Pen and eraser states are exclusive. Eraser mode is switched off before handwriting
            // is opened.
            binding.relAnnotationPenBg.setSelected(true);
            binding.relAnnotationEraserBg.setSelected(false);
            mPdfView.doEraserHandwriting(false);
            mPdfView.openHandwriting();

            fingerAndPenToolBar=new FingerAndPenToolBar(mContext,mPdfView);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            // Top padding equal to the title bar height keeps the pen toolbar below the title bar.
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

    private FingerAndPenToolBar fingerAndPenToolBar;

    public void drawView() {
        // Runs only after a successful open. It adds the view and then registers every listener on
        // it, so callbacks never reach a view that is not yet shown.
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
                // Inserts the image at SDCARD_PATH/testSignature.jpg into the located rect,
                // stamped with the current user and local time. The page is then refreshed so the
                // new annotation appears.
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


        this.initViewMap();
        this.initDeptuyToolBar();
        // The title starts at page 1 until the first page change replaces it.
        setTitle("(1/"+mPdfView.getPageCount()+")"+mFilePath);

        annotUtil = new AnnotUtil(mPdfView, userName, this);
    }

    /**
     * Asks for a password and retries the open with it. A wrong password leads to
     * showOpenDocumentFailed(), whose OK calls back here, so the user may retry without limit.
     * Cancel closes the activity.
     */
    public void handlePassword() {

        final EditText editText = new EditText(this);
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
                    // The view reference is dropped before finishing, since the document could not
                    // be used.
                    mPdfView = null;
                    C2AnnotationPdfActivity.this.finish();
                })
                .show();
    }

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


}

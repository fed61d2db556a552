package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignConfigDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignDialog;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.istyle.pdf.core.SPAnnotation;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.iapppdf.util.SPLayoutUtil;
import com.almetix.tee.TeeManager;
import com.almetix.tee.entity.BaseResult;
import com.almetix.tee.entity.DataResult;
import com.almetix.tee.entity.EnumResult;
import com.almetix.tee.entity.PhandleResult;
import com.almetix.tee.utils.LogUtil;
import com.almetix.tee.utils.SM4Util;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant, View.OnClickListener {

    private static String TAG = "DocumentActivity";

    public Button btnPen, btnEarse, btnUndo, btnRedo, btnClear, btnClose, btnSave;//手写和普通的铅笔，橡皮等
    private IAppPDFView mPdfView;

    // 全屏手写view
    private PDFHandWriteView full_handWriteView;

    private String copyright;

    private Context mContext;

    private String choice_item_msg;

    private long teeAppHandle;

    private String teeAppName;

    private long teeDevHandle;

    private String teeDevName;

    private boolean isSavedHandwriting = false;



    private SignConfigDialog signConfigDialog;
    /**
     * 签名窗口
     */
    private SignDialog signWindow;

    private FingerAndPenToolBar fingerAndPenToolBar;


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
        // Not cancelable, so the dialog closes only through its buttons.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Types 1 to 4 pick the confirmation text; any other value shows no message but still deletes
     * with that type.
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


    private void initBtnView(View parentview) {
        btnClose = parentview.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(view -> {
            // In erase mode the close button only leaves erase mode and restores the six tool
            // buttons that the erase button hid; outside erase mode it closes the handwriting
            // view.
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
                // The flag is set before the save call and nothing in this class clears it, so
                // only the first press with savable content reaches doSaveHandwriteInfo; later
                // presses do nothing.
                if (!isSavedHandwriting) {
                    isSavedHandwriting = true;
                    mPdfView.doSaveHandwriteInfo(true, false, full_handWriteView);
                }
            } else {
                Toast.makeText(mContext, "没有保存内容", Toast.LENGTH_SHORT).show();
            }
        });

        btnEarse = parentview.findViewById(R.id.btn_earse);
        // Erase mode hides every tool button, including this one, so the close button is the only
        // way back out of it.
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
        // super is not called, so back never finishes the activity directly; it finishes only
        // through the confirm dialog in save().
        save();
    }

    private void save() {
        // Pending handwriting takes priority and is handed to the toolbar; only without it does
        // the document's modified state decide between a close confirmation and the save dialog.
        if (mPdfView.isHaveHandwriting() && fingerAndPenToolBar != null) {
            fingerAndPenToolBar.save();
        } else {
            if (!mPdfView.isDocumentModified()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
                builder.setTitle(getString(R.string.dialog_title));
                builder.setMessage(getString(R.string.close_doc_title));
                builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> {
                    dialog.dismiss();
                    // Data is exported before finish() so it runs while the activity is still
                    // alive.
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
        super.onDestroy();
        // The view is closed once and then cleared, so later code sees null instead of a closed
        // document.
        if (mPdfView != null) {
            mPdfView.closeDocument();
            mPdfView = null;
        }
        unregisterReceiver(receiver);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The device is disconnected only when the activity is finishing, so a pause for another
        // app keeps the TEE connection and its handles.
        if (isFinishing()) {
            disconnectDevice();
        }
    }


    private void showSignWindow(final int sign_mode) {
        // The dialog opens only if the document has this form field; otherwise a toast is shown
        // and no dialog is created.
        final String field = "Signature2";
        if (mPdfView.hasFieldInDocument(field)) {
            signWindow = new SignDialog(C2AnnotationPdfActivity.this, copyright);
            signWindow.show();
            signWindow.setSignatureListener(new SignDialog.OnSignatureListener() {
                @Override
                public void onSignatureSave(PDFHandWriteView signView) {
                    // Only sign mode 301 writes the signature into the field; with any other mode
                    // the drawing is discarded and the dialog just closes.
                    if (sign_mode == 301) {
                        // The field is checked again at save time as well as before the dialog
                        // opened; if it is missing now, a toast is shown and nothing is written.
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


    public enum DeviceType {

        PHONE, PAD

    }

    private DeviceType getDeviceType(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Physical size in inches from pixels and dpi, e.g. 1080x1920 at 420 dpi: 2.57² + 4.57² ≈
        // 27.5, square root ≈ 5.2 inches, a PHONE; 1536x2048 at 264 dpi gives about 9.7 inches, a
        // PAD.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);

        double screenInches = Math.sqrt(x + y);// 屏幕尺寸
        // 不小于7英寸则为Pad
        DeviceType deviceType;
        // Exactly 7 inches counts as PAD.
        if (screenInches >= 7) {
            deviceType = DeviceType.PAD;
        } else {
            deviceType = DeviceType.PHONE;
        }
        return deviceType;
    }

    public boolean saveBitmap2File(String pngFile, Bitmap bitmap, Bitmap.CompressFormat format) {

        File file = new File(pngFile);
        // pngFile must include a parent directory; a bare file name gives a null parent, and new
        // File(null) throws NullPointerException.
        File fileParent = new File(file.getParent());
        //文件夹不存在时自动创建
        if (!fileParent.exists()) {
            fileParent.mkdirs();
        }
        // An existing file is not recreated; the stream below overwrites its contents.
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
        // Only JPEG gets a flattened copy; other formats write the source bitmap with its alpha.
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
                // Quality 75 affects lossy formats; PNG ignores the quality value.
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

    private void initTee() {
        //用“.sec”证书文件初始化TEE
        BaseResult baseResult = TeeManager.getInstance().teeInit(getFilesDir().getAbsolutePath() + File.separator + "709457bb-2dcf-4a7f-94b6-2aaf920869a0.sec");
        LogUtil.d(TAG, "initTee", "resultCode = " + baseResult.getResultCode());
    }

    public void connectTeeDevice(String devName) {
        if (!TextUtils.isEmpty(devName)) {
            Log.i(TAG, "开始连接设备！");
            PhandleResult phandleResult = TeeManager.getInstance().connectDev(devName);
            // On success the handle is kept and the chain continues: open or create an
            // application, then log in.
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

    private void disconnectDevice() {
        // A handle of 0 means no device is connected. Container and application are closed before
        // the device itself.
        if (teeDevHandle != 0) {
            closeContainer();
            closeApplication();

            BaseResult baseResult = TeeManager.getInstance().disConnectDev(teeDevHandle);
            if (baseResult.isSAROK()) {
                Log.i(TAG, "断开设备成功！");
                // Handle and name are reset only on success, so a failed disconnect leaves the
                // handle set and a later call tries again.
                teeDevHandle = 0;
                teeDevName = "";
            } else {
                Log.i(TAG, "断开设备失败，错误码：" + baseResult.getResultCode());
            }
        } else {
            Log.i(TAG, "还未连接设备！");
        }
    }


    private void openApplication() {
        if (teeDevHandle != 0) {
            EnumResult enumResult = TeeManager.getInstance().enumApplication(teeDevHandle, 2048);
            if (enumResult.isSAROK()) {
                if (enumResult.nameList != null && enumResult.nameList.size() > 0) {
                    // Several applications need the user to pick one; exactly one is used
                    // directly; none leads to the create dialog. A failed enumeration does
                    // nothing.
                    if (enumResult.nameList.size() > 1) {
                        String[] items = enumResult.nameList.toArray(new String[enumResult.nameList.size()]);

                        showChoiceDialog(getString(R.string.choose_application), items).setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Dismissing without a choice leaves choice_item_msg null and
                                // nothing happens. Choosing a different application first closes
                                // the current container and application.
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
                // Both name and password must be non-empty; the name is checked first and either
                // failure only shows a toast.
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
        // Neither back nor a touch outside closes the dialog; only the buttons do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }


    private void createApplication(String appName, String pwdStr) {
        if (this.teeDevHandle != 0) {
            Log.i(TAG, "开始创建应用！");
            // Device authentication needs a fresh random value from the device, encrypted with SM4
            // in ECB mode, and must succeed before an application can be created.
            DataResult result9 = TeeManager.getInstance().genRandom(teeDevHandle);
            if (result9.isSAROK()) {
                Log.i(TAG, "获取随机数成功！");
                byte[] result4Byte = SM4Util.encryptECBToByte(result9.getData(), "1234567812345678".getBytes());
                BaseResult result10 = TeeManager.getInstance().devAuth(teeDevHandle, result4Byte);
                if (result10.isSAROK()) {
                    Log.i(TAG, "设备认证成功！");
                    // The same password is given for both PIN arguments.
                    PhandleResult result11 = TeeManager.getInstance().createApplication(this.teeDevHandle, appName, pwdStr, 10, pwdStr, 10, 255);
                    if (result11.isSAROK()) {
                        Log.i(TAG, "创建应用成功！正在打开应用...");
                        // Any open container and application are closed before switching to the
                        // new one.
                        closeContainer();
                        closeApplication();

                        teeAppName = appName;
                        TeeManager.getInstance().openApplication(teeDevHandle, teeAppName);
                        if (result11.isSAROK()) {
                            // The PIN is verified on the handle returned by createApplication.
                            BaseResult result_pin = TeeManager.getInstance().verifyPin(result11.getHandle(), pwdStr);
                            if (result_pin.isSAROK()) {
                                Log.i(TAG, "验证pin码成功,打开应用成功！正在打开容器...");
                                // The application handle is stored only after the PIN is verified,
                                // so a wrong password leaves the previous value in place.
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




}

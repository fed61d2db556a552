package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.istyle.pdf.core.kgsignature.KGBase64;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.tee.TeeManager;
import com.almetix.tee.entity.BaseResult;
import com.almetix.tee.entity.CertResult;
import com.almetix.tee.entity.EnumResult;
import com.almetix.tee.entity.PhandleResult;
import com.almetix.tee.net.NetCallBack;
import com.almetix.tee.net.NetUtil;
import java.util.List;

public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant, View.OnClickListener {
    private static String TAG = "DocumentActivity";
    private AlertDialog pin_dialog;
    private Context mContext;


    private AlertDialog teeCertDialog;


    private long teeDevHandle;
    private String teeDevName;

    private long teeAppHandle;
    private String teeAppName;

    private long teeContainerHanle;
    private String teeContainerName;
    private IAppPDFView mPdfView;

    private String choice_item_msg;

    /**
     * An empty list leads to container creation, one name opens directly, and several names show a
     * list to pick from. Every path that opens a container goes straight on to teeSignData.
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
                            // Closes the chooser before opening, so a failed open leaves no list
                            // on screen and the user must start again.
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
                    // Any earlier chooser is dismissed first, so teeCertDialog only ever refers to
                    // the dialog on screen.
                    if (teeCertDialog != null) {
                        teeCertDialog.dismiss();
                        teeCertDialog = null;
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
                    teeCertDialog = builder.create();
                    teeCertDialog.setView(sealListView);
                    teeCertDialog.show();
                    // If the list is cancelled, no container is opened and nothing is signed.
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
            // A failed listing only logs; the user sees no message.
            Log.i(TAG, "获取容器列表失败！错误码：" + result.getResultCode());
        }
    }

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
        // Only this button creates the container; the other one just dismisses.
        builder.setNegativeButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                String name = container.getEditableText().toString();
                // An empty name creates nothing and shows a toast; the user must reopen the flow.
                if (!TextUtils.isEmpty(name)) {
                    createContainer(name);
                } else {
                    Toast.makeText(mContext, R.string.name_null, Toast.LENGTH_LONG).show();
                }
            }
        });
        AlertDialog dialog = builder.create();
        // The dialog can close only through its buttons, so one of them always runs.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    private void createContainer(String name) {
        PhandleResult result = TeeManager.getInstance().createContainer(teeAppHandle, name);
        if (result.isSAROK()) {
            Log.i(TAG, "创建容器成功！");
            // The key pair is made on the new container's handle, which is not stored.
            // openContainer then lists the containers again and opens one by name.
            BaseResult result2 = TeeManager.getInstance().getECCKeyPair(result.getHandle());
            if (result2.isSAROK()) {
                Log.i(TAG, "生成密钥对成功！");
                // Relies on teeAppHandle set by a verified PIN. With one container it opens and
                // signs at once. If the list is still empty, the create dialog shows again.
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
     * Signs only when a device, an opened container and doc type 0 are all present. If a check
     * fails, it only logs, so the caller gets no error.
     */
    private void teeSignData() {
        if (teeDevHandle != 0 && !TextUtils.isEmpty(teeDevName)) {
            if (teeContainerHanle != 0 && !TextUtils.isEmpty(teeContainerName)) {
                if (mPdfView.getDocType() == 0) {
                    final PhandleResult result = TeeManager.getInstance().digestInit(teeDevHandle);
                    if (result.isSAROK()) {
                        Log.i(TAG, "杂凑初始化成功！");
                        // Export, digest and sign run on a worker thread behind a progress dialog.
                        // Results go back through fields read in onPostExecute on the UI thread.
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

                                // The sign type and mode are set on the shared SignatureUtil
                                // instance before getKGHash, so the hash is computed under the
                                // KGSEAL type with no extra mode.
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
                                            // The Base64 fields are filled only on success, so
                                            // onPostExecute reads them only when the code is 0.
                                            certBase64 = base64.encode(cert);
                                            signBase64 = base64.encode(sign);
                                            // 0 means success. 216, 217 and 218 mark failure at
                                            // export, digest and sign. onPostExecute maps only
                                            // these four codes, so any new code needs its own
                                            // branch there or it fails silently.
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
                                // Dismissed before branching so the progress dialog closes for
                                // every result code.
                                progressDialog.dismiss();
                                if (errCode == 0) {
                                    //保存电子签名的图片文件
                                    String signFilePath = ConstantValue.SDCARD_PATH + "/testSignature.jpg";
                                    // Uses the hash, certificate and signature from the background
                                    // step. The container is closed before the application that
                                    // owns it, and both handles are reset so a later sign needs a
                                    // new login.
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
        // An empty application name stops the login before any PIN is asked for.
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
        final View inputView = LayoutInflater.from(mContext).inflate(R.layout.input_pwd, null);
        final EditText pwd_et = (EditText) inputView.findViewById(R.id.password_edit);
        final CheckBox is_show_pwd = (CheckBox) inputView.findViewById(R.id.is_show_pwd);
        is_show_pwd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When checked, the PIN is shown in plain text; when unchecked, it is masked
                // again.
                if (is_show_pwd.isChecked()) {
                    pwd_et.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        // A PIN dialog left open is dismissed first, so pin_dialog refers to one dialog only.
        if (pin_dialog != null) {
            pin_dialog.dismiss();
            pin_dialog = null;
        }
        pin_dialog = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT).setTitle(R.string.input_pwd).setView(inputView).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String pin = pwd_et.getText().toString();
                // An AlertDialog button closes the dialog after its click handler returns. After
                // the empty-PIN toast the dialog is gone, and login must be started again.
                if (TextUtils.isEmpty(pin)) {
                    Toast.makeText(mContext, R.string.input_pwd, Toast.LENGTH_SHORT).show();
                } else {
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The keyboard is hidden with the input view's token before the dialog goes,
                    // while that window still exists.
                    imm.hideSoftInputFromWindow(inputView.getWindowToken(), 0);
                    pin_dialog.dismiss();
                    PhandleResult result = TeeManager.getInstance().openApplication(hDev, teeAppName);
                    if (result.isSAROK()) {
                        BaseResult vResult = TeeManager.getInstance().verifyPin(result.getHandle(), pin);
                        if (vResult.isSAROK()) {
                            Log.i(TAG, "验证pin码成功,打开应用成功！正在打开容器...");
                            // teeAppHandle is stored only after the PIN verifies. createContainer
                            // and closeApplication both use this field.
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
        // Needs both a handle and a name. clearApplicationInfo resets both, so a second call only
        // logs.
        if (teeAppHandle != 0 && !TextUtils.isEmpty(teeAppName)) {
            TeeManager.getInstance().closeApplication(teeAppHandle);
            Log.i(TAG, "已关闭应用！");
            clearApplicationInfo();
        } else {
            Log.i(TAG, "还未打开任何应用！");
        }
    }

    private void closeContainer() {
        // Same guard as closeApplication; clearContainerInfo makes a repeated call a no-op.
        if (teeContainerHanle != 0 && !TextUtils.isEmpty(teeContainerName)) {
            TeeManager.getInstance().closeContainer((int) teeContainerHanle);
            Log.i(TAG, "已关闭容器！");
            clearContainerInfo();
        } else {
            Log.i(TAG, "还未打开任何容器！");
        }
    }


    private void clearApplicationInfo() {
        teeAppHandle = 0;
        teeAppName = "";
    }

    private void clearContainerInfo() {
        teeContainerHanle = 0;
        teeContainerName = "";
    }

    private void registerTee() {
        Log.i(TAG, "开始注册TEE！");
        // With an empty ID nothing is uploaded and no message is sent.
        final String idInfo = TeeManager.getInstance().getTeeId();
        if (TextUtils.isEmpty(idInfo)) {
            Log.i(TAG, "获取TEE ID失败！");
        } else {
            // The upload runs off the UI thread. Each outcome is posted to myHandler as a message.
            // 213 carries the parsed result in obj, 214 means the parse came back empty, and 215
            // means the upload failed.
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

    private void eunmDevice() {
        try {
            EnumResult result = TeeManager.getInstance().enumDev(true, 2048);
            // A null or empty device list only logs; no connection is tried.
            if (result.nameList != null && result.nameList.size() > 0) {
                if (result.nameList.size() > 1) {
                    final String[] items = result.nameList.toArray(new String[result.nameList.size()]);
                    AlertDialog alertDialog1 = showChoiceDialog(getString(R.string.choose_device), items);
                    // Runs on any dismissal of the chooser. It connects with whatever
                    // choice_item_msg holds at that moment and stores it as teeDevName.
                    alertDialog1.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            teeDevName = choice_item_msg;
                            connectTeeDevice(choice_item_msg);
                        }
                    });
                } else {
                    // A single device is connected without asking.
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

    /**
     * 签章类型
     */
    public enum PDFSignType {
        DIGITAL_GM,
        DIGITAL_GB,
        KG_GM_SEAL,
        KG_GB_SEAL,
        KG_SEAL,
        OFD_SIGN,
        KG_QFZ_SEAL,
        KG_GM_QFZ_SEAL,
        KG_GB_QFZ_SEAL
    }

    public enum DeviceType {
        PHONE,
        PAD
    }
}

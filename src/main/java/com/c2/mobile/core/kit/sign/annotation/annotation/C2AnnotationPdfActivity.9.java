package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.AreaSignDialog;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.NoteDialog;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.istyle.pdf.core.SPAnnotation;
import com.istyle.pdf.core.kgsignature.KGBase64;
import com.almetix.iapppdf.Annotation;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.signature.TFUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.almetix.iapppdf.util.AlmetixConstant;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements  ConstantValue, AlmetixConstant, View.OnClickListener{
    private String copyright;
    private Context mContext;
    private IAppPDFView mPdfView;
    private TFUtil tfUtil;

    private boolean isInitTee = false;

    private static final String SYNC_PATH = Environment.getExternalStorageDirectory() + "/syncdata.txt";
    private AlertDialog.Builder mSignatureReportBuilder;
    private ArrayList<String> syncOption = new ArrayList<>();

    /**
     * bytes转换成十六进制字符串
     *
     * @param b byte数组
     * @return String 十六进制字符串，数组为空时返回null
     */
    private String bytesToHexString(byte[] b) {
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

    private View areaSignView;
    private AreaSignDialog areaSignWindow;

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

    private AlertDialog pin_dialog;
    private ProgressDialog login_progress;
    private NoteDialog note_dlg;

    /**
     * 打开注释列表窗口
     */
    private void openAnnotationList(final int sub_type) {
        note_dlg = new NoteDialog(mContext, mPdfView, sub_type);
        note_dlg.show();
        new Thread(new Runnable() {

            @Override
            public void run() {
                // 将注释集中添补到列表中
                ArrayList<Annotation> annots = mPdfView.getAnnotationNewList("",
                        sub_type);
                Message msg = new Message();
                msg.what = 202;
                Bundle data = new Bundle();
                data.putParcelableArrayList("annot_list", annots);
                msg.setData(data);
                myHandler.sendMessage(msg);
            }
        }).start();

    }


    private String containerName;

    /**
     * TF密钥盖章
     *
     * @param containerName
     */
    private void doTFKeySign(String containerName) {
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



    private AlertDialog cert_dialog;
    private String key_app_name;

    private String choice_item_msg;
    private AlertDialog choice_dialog;
    private ProgressDialog connet_progress;


    private long teeDevHandle;
    private String teeDevName;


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

    private TextView containerView_title;
    private TextView containerView_alert;
    public List<Map<String, String>> container_list;
    private AlertDialog containerDialog;

    /**
     * 显示容器选择窗口
     */
    private void showContainerDialog() {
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
        if (!TextUtils.isEmpty(app_name)) {
            key_app_name = app_name;
            // 登录前先验证PIN码
            showInputPINDialog();
        } else {
            Toast.makeText(mContext, "应用名称为空", Toast.LENGTH_SHORT).show();
        }
    }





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

}

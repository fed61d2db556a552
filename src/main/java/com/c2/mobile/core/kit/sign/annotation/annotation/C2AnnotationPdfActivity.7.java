package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.dialog.SignDialog;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.istyle.pdf.core.kgsignature.KGBase64;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Shows a PDF with a handwriting pad. The saved signature image then goes either to a digital
 * certificate signature or to an electronic seal, each with terminal, national-crypto and
 * national-standard options.
 */
public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue, AlmetixConstant,View.OnClickListener {
    private Context mContext;
    private IAppPDFView mPdfView; // pdf预览
    private SignDialog signWindow; // 签名对话框

    /**
     * 签章方式
     */
    private C2AnnotationPdfActivity.PDFSignType mPDFSignType = C2AnnotationPdfActivity.PDFSignType.KG_SEAL;

    /**
     * 印章密码
     */
    private String keyPwd;
    /**
     * 印章/证书id
     */
    private String keySn;
    /**
     * 服务器地址
     */
    private String serverUrl;
    private String salt;

    /**
     * 信创盖章 APPID
     */
    private String appid;
    /**
     * 信创盖章 ESID
     */
    private String esid;

    private String copyright;

    /**
     * 签章类型
     *
     */
    public enum PDFSignType {
        DIGITAL_GM, // 数字证书-国密
        DIGITAL_GB, // 数字证书-国标
        KG_GM_SEAL, // 电子印章-国密
        KG_GB_SEAL, // 电子印章-国标
        KG_SEAL, // 电子印章
        OFD_SIGN,
        KG_QFZ_SEAL,//骑缝章
        KG_GM_QFZ_SEAL, //骑缝章国密
        KG_GB_QFZ_SEAL;//骑缝章国标
    }

    /**
     * 显示手写签名对话框，保存签名图片后进入数字签名或电子印章流程
     */
    private void signDialog(final int signType) {
        signWindow = new SignDialog(this, copyright);
        signWindow.show();
        signWindow.setSignatureListener(signView -> {
            // The pad dialog is dismissed first, then its drawing is exported at scale 1.0 from
            // the adjusted content rectangle.
            signWindow.dismiss();
            Bitmap bitmap = signView.exportToBitmapArea(signView.getAdjustiveCoordinatesRect(1.0F));
            // Every signature overwrites the same file. signType 0 leads to digital signing and 1
            // to the seal dialog. Any other value saves the image and stops there.
            final String mSealPath = SDCARD_PATH + "/handwrite.jpg";
            if (saveBitmap2File(mSealPath, bitmap, Bitmap.CompressFormat.JPEG)) {
                if (signType == 0) {
                    digitallySign(mSealPath);
                } else if (signType == 1) {
                    kgSeal(mSealPath);
                }
            } else {
                // If the image could not be written, neither signing dialog opens.
                Toast.makeText(mContext, "图片保存失败！", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 数字签名对话框及点击确定后逻辑处理
     */
    private void digitallySign(final String mSealPath) {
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
            // The tag mirrors the checked radio id, and the OK handler reads the tag, not the
            // group. The tag is seeded beforehand because this listener only fires on a change, so
            // pressing OK without touching the group takes the terminal branch.
            sealTypeGroup.setTag(group.getCheckedRadioButtonId());
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.local_digital_signature));
        builder.setView(localView);
        builder.setPositiveButton(R.string.ok, (dialog, whichButton) -> {
            dialog.dismiss();
            // If the tag matches none of the three ids, OK closes the dialog and does nothing
            // else.
            if ((int) sealTypeGroup.getTag() == R.id.normal_seal) {
                final String pwd = certPwdEdit.getText().toString();
                // An empty password stops here, before SignatureUtil is touched.
                if (TextUtils.isEmpty(pwd)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.DIGITALLY);
                    SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                    int code = SignatureUtil.getInstance().setPFXInfo(SDCARD_PATH + "/pdfsign.pfx", pwd);
                    // Only code 0 goes on to sign. Codes 301 to 305 each show their own message,
                    // and any other nonzero code closes the flow without feedback.
                    if (code == 0) {
                        // Here the certificate, signature and hash arguments are null and the
                        // image size is fixed at 150 by 150. The seal flow in singleSeal passes
                        // Base64 values and the measured image size instead.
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
                // These fields are overwritten before validation, so a rejected attempt still
                // replaces the previous values.
                keySn = signKeySnEdit.getText().toString();
                keyPwd = signKeySnPwdEdit.getText().toString();
                serverUrl = signKeySnServiceUrlEdit.getText().toString();
                if (TextUtils.isEmpty(keySn) || TextUtils.isEmpty(keyPwd) || TextUtils.isEmpty(serverUrl)) {
                    Toast.makeText(mContext, R.string.params_cannot_null, Toast.LENGTH_SHORT).show();
                } else {
                    // The sign type is recorded before the server call starts. The last flag is
                    // true for both national-crypto paths and false only for the terminal KG_SEAL
                    // path.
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
                    // The national-standard path records its type here, then reads salt, appid,
                    // esid and serverUrl from the fields set just above.
                    mPDFSignType = PDFSignType.DIGITAL_GB; // 数字证书-国标
                    gbSealTask();
                }
            }
        });
        builder.setNegativeButton(R.string.cancel, (dialog, whichButton) -> {
            dialog.dismiss();
        });
        Dialog certDialog = builder.create();
        // The dialog cannot be closed by back or an outside tap, only by OK or Cancel.
        certDialog.setCancelable(false);
        certDialog.show();
    }



    /**
     * kg电子印章对话框及点击确定后逻辑处理
     */
    private void kgSeal(final String mSealPath) {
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
                // Switching to the terminal or national-crypto option resets the key number,
                // address and password to presets, which discards any edits. Switching to the
                // national-standard option leaves its fields untouched.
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
            // Same rule as the digital dialog. The OK handler casts the tag to int, so the tag
            // must always hold one of the radio ids set here.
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
        // As in the digital dialog, only the two buttons close it.
        certDialog.setCancelable(false);
        certDialog.show();
    }


    /**
     * kg单一印章逻辑处理
     */
    private void singleSeal(final String pwd, final String imgPath) {
        // Key loading, hashing and signing run off the main thread. The document view is only
        // updated in onPostExecute on the main thread.
        new AsyncTask<Void, Void, Void>() {
            ProgressDialog progressDialog;
            String hash;
            String certBase64;
            String signBase64;
            int resultCode;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog is shown on the UI thread before the background work starts.
                // onPostExecute dismisses it whatever the result code.
                progressDialog = ProgressDialog.show(mContext, "", getString(R.string.get_doc_hash));
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                // SignatureUtil is a shared instance that digitallySign also configures with
                // DIGITALLY. Sign type and mode are reset here before setPFXInfo so a previous
                // flow's settings don't carry over.
                SignatureUtil.getInstance().setSignType(SignatureUtil.SignType.KGSEAL); // 单一印章
                SignatureUtil.getInstance().setMode(SignatureUtil.SignMode.SOF);
                int code = SignatureUtil.getInstance().setPFXInfo(ConstantValue.SDCARD_PATH + "/pdfsign.pfx", pwd);
                if (code == 0) {
                    SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Timestamps bracket the hash call so its duration shows in the log.
                    System.out.println("====time1" + s.format(new Date()));
                    String hashDemo = SignatureUtil.getInstance().getKGHash(mPdfView.getDocument());
                    hash = hashDemo;
                    System.out.println("====hash demo: " + hash);
                    System.out.println("====time2" + s.format(new Date()));

                    byte[] certByte = SignatureUtil.getInstance().getCert();
                    // The signature covers the bytes of the hash string in the platform default
                    // charset, not a decoded digest.
                    byte[] signByte = SignatureUtil.getInstance().sign(hash.getBytes());
                    KGBase64 kgByte = new KGBase64();
                    certBase64 = kgByte.encode(certByte);
                    signBase64 = kgByte.encode(signByte);
                }

                // The result code is stored last so onPostExecute can branch on it. When the code
                // is nonzero, hash and the Base64 fields stay null, but they are only read on the
                // 0 branch.
                resultCode = code;
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                progressDialog.dismiss();
                if (resultCode == 0) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // This decodes only the image bounds, so no bitmap is allocated. picW and picH
                    // come from the saved handwriting file.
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
}

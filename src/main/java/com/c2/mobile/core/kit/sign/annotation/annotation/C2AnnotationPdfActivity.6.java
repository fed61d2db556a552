package com.c2.mobile.core.kit.sign.annotation.annotation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.c2.mobile.core.kit.R;
import com.c2.mobile.core.kit.databinding.ActivityPdfAnnotationBinding;
import com.c2.mobile.core.kit.sign.annotation.annotation.adapter.GridAdapter;
import com.c2.mobile.runtime.base.C2ViewBindActivity;
import com.c2.mobile.runtime.constant.ConstantValue;
import com.istyle.pdf.core.kgsignature.KGBase64;
import com.almetix.iapppdf.SearchTextInfo;
import com.almetix.iapppdf.signature.PKCS7Sign;
import com.almetix.iapppdf.signature.SignatureUtil;
import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.util.AlmetixConstant;
import com.almetix.signatureserver.CertificateInfo;
import com.almetix.signatureserver.SignatureInfo;
import com.almetix.signatureserver.SignatureServer;
import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class C2AnnotationPdfActivity extends C2ViewBindActivity<ActivityPdfAnnotationBinding> implements ConstantValue,
    AlmetixConstant, View.OnClickListener {

    private static String TAG = "DocumentActivity";

    private IAppPDFView mPdfView;
    public static float densityCoefficient;
    private PDFSignType mPDFSignType = PDFSignType.KG_SEAL;
    private Context mContext;
    private List<SignatureInfo> signatureInfos;
    //签名服务器地址
    private String serverUrl;
    private String keySn;
    private int signId = -1;
    private boolean isTeeSign = false;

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

    private void showSignaturePictureList() {
        final GridAdapter adapter = new GridAdapter(mContext, signatureInfos);

        GridView gridView = (GridView) View.inflate(mContext, R.layout.sign_picture_list, null);
        gridView.setAdapter(adapter);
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
                            if (mPDFSignType == PDFSignType.KG_SEAL) {
                                mPdfView.doSaveSignature(certBase64, signBase64, hash, sealPicPath, 100, 100, 100, 350, 0, signatureInfo, null, null);
                            } else if (mPDFSignType == PDFSignType.KG_QFZ_SEAL) {
                                mPdfView.doSavePerforationDivSeal(bitmap, 350, certBase64, signBase64, hash, sealPicPath, signatureInfo, null);
                            }

                            super.onPostExecute(aVoid);
                        }
                    }).execute();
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
                        if (resultCode == 0) {
                            for (int i = 0; i < searchedTextList.size(); i++) {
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

}

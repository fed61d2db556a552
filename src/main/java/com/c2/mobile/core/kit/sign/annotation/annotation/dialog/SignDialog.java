/*
 * Dialog around a PDFHandWriteView with clear, undo, redo, close and save buttons. Save passes the
 * canvas to the listener, which reads the handwriting from it.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation.dialog;

import android.app.Dialog;
import android.content.Context;

import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.c2.mobile.core.kit.databinding.SignatureAlmetixBinding;

/**
 * Handwritten-signature dialog: a pen canvas with clear, undo, redo, close and save; save hands
 * the canvas to the listener.
 */
public class SignDialog extends Dialog {
    public interface OnSignatureListener {
        void onSignatureSave(PDFHandWriteView signView);
    }

    private final SignatureAlmetixBinding binding;
    private OnSignatureListener listener;

    public SignDialog(Context context, String copyRight) {
        super(context);
        binding = SignatureAlmetixBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        PDFHandWriteView canvas = binding.vCanvas;
        canvas.setCopyRight(context, copyRight);
        binding.btnClear.setOnClickListener(v -> canvas.doClearHandwriteInfo());
        binding.btnUndo.setOnClickListener(v -> canvas.doUndoHandwriteInfo());
        binding.btnRedo.setOnClickListener(v -> canvas.doRedoHandwriteInfo());
        // Close dismisses without telling the listener.
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnSave.setOnClickListener(v -> {
            // Save does not dismiss the dialog, and nothing happens while no listener is set.
            if (listener != null) listener.onSignatureSave(canvas);
        });
    }

    public void setSignatureListener(OnSignatureListener listener) {
        this.listener = listener;
    }
}

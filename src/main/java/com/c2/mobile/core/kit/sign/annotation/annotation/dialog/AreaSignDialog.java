/*
 * Builds the area-signature panel from AreaAnnotLayoutBinding and wires its buttons to the
 * PDFHandWriteView. A handWrite flag, set from textMode and toggled by the edit switch, decides
 * whether the text field is shown. Save passes the canvas, the flag and the field to the listener,
 * which picks what to use. get returns the root for the caller to place, since the class opens no
 * window of its own.
 */
package com.c2.mobile.core.kit.sign.annotation.annotation.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.almetix.iapppdf.ui.viewer.IAppPDFView;
import com.almetix.iapppdf.ui.viewer.PDFHandWriteView;
import com.c2.mobile.core.kit.databinding.AreaAnnotLayoutBinding;

/**
 * Panel for signing an area: handwriting, or typed text after the edit switch; save and close go
 * to the listener.
 */
public class AreaSignDialog {
    public interface OnAreaSignatureListener {
        void onSignatureSave(PDFHandWriteView handWriteView, boolean handWrite, EditText textView);

        void onSignatureClose();
    }

    private final AreaAnnotLayoutBinding binding;
    private OnAreaSignatureListener listener;
    /**
     * True while handwriting is the mode; the text field is hidden then and visible otherwise.
     */
    private boolean handWrite;

    public AreaSignDialog(Context context, IAppPDFView pdfView, String copyRight, boolean textMode) {
        binding = AreaAnnotLayoutBinding.inflate(LayoutInflater.from(context));
        PDFHandWriteView canvas = binding.handwriteKgview;
        canvas.setCopyRight(context, copyRight);
        handWrite = !textMode;
        binding.portEdit.setVisibility(handWrite ? View.GONE : View.VISIBLE);
        binding.portEditSwitch.setOnClickListener(v -> {
            handWrite = !handWrite;
            binding.portEdit.setVisibility(handWrite ? View.GONE : View.VISIBLE);
        });
        binding.portClear.setOnClickListener(v -> canvas.doClearHandwriteInfo());
        binding.portUndo.setOnClickListener(v -> canvas.doUndoHandwriteInfo());
        binding.portRedo.setOnClickListener(v -> canvas.doRedoHandwriteInfo());
        binding.portPen.setOnClickListener(v -> canvas.cancelEarseHandwriteInfo());
        binding.portSave.setOnClickListener(v -> {
            // Save and close both do nothing while no listener is set.
            if (listener != null) listener.onSignatureSave(canvas, handWrite, binding.portEdit);
        });
        binding.portClose.setOnClickListener(v -> {
            if (listener != null) listener.onSignatureClose();
        });
    }

    public View get() {
        return binding.getRoot();
    }

    public void setSignatureListener(OnAreaSignatureListener listener) {
        this.listener = listener;
    }
}

/*
 * Hosts the signature pad: it wires the tool buttons to the C2SignView and hands the finished
 * signature back as a PNG file. initView routes touches from the root layout to the view, starts
 * in pen mode and keeps the hint, undo and redo buttons in step through the view's state listener.
 * Complete is refused while there are no strokes. Otherwise the cropped bitmap is written to the
 * external cache dir, and its path, orientation and size go back through setResult.
 */
package com.c2.mobile.core.kit.sign;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.c2.mobile.core.kit.databinding.ActivitySignBinding;
import com.c2.mobile.runtime.base.C2ViewBindActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Signature pad (route /sign/Agree): pen, eraser, undo, redo and rotate on a C2SignView. Complete
 * crops the ink, saves it as a PNG and returns signPictureLocalPath, verticalScreen, width and
 * height to the caller.
 */
@Route(path = "/sign/Agree")
public class C2SignActivity extends C2ViewBindActivity<ActivitySignBinding> implements View.OnClickListener {
    /**
     * Passed to clearBlank as the margin kept around the ink.
     */
    private static final int CROP_PADDING = 20;
    private ActivitySignBinding binding;
    private boolean verticalScreen = true;

    @Override
    public ActivitySignBinding inflateView() {
        return ActivitySignBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivitySignBinding binding) {
        this.binding = binding;
        binding.relSign.setSignView(binding.signView);
        binding.signView.setCanvasCode(IPenConfig.STROKE_TYPE_PEN);
        binding.ivSignPencil.setSelected(true);
        // refresh(true) hides the hint. penCount enables undo when size > 0 and redo when
        // reductionSize > 0.
        binding.signView.setStateListener(new C2SignView.StateListener() {
            @Override
            public void refresh(boolean visibility) {
                binding.tvSignHint.setVisibility(visibility ? View.GONE : View.VISIBLE);
            }

            @Override
            public void penCount(int size, int reductionSize) {
                binding.ivSignBack.setEnabled(size > 0);
                binding.ivSignReduction.setEnabled(reductionSize > 0);
            }
        });
        for (View v : new View[]{binding.ivBack, binding.ivSignPencil, binding.ivSignEraser, binding.ivSignBack,
                binding.ivSignReduction, binding.btnRotate, binding.btnComplete}) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivBack) {
            finish();
        } else if (v == binding.ivSignPencil || v == binding.ivSignEraser) {
            // Pen and eraser exclude each other: the tapped one is selected and the other cleared.
            boolean pen = v == binding.ivSignPencil;
            binding.signView.setCanvasCode(pen ? IPenConfig.STROKE_TYPE_PEN : IPenConfig.STROKE_TYPE_ERASER);
            binding.ivSignPencil.setSelected(pen);
            binding.ivSignEraser.setSelected(!pen);
        } else if (v == binding.ivSignBack) {
            binding.signView.revoke();
        } else if (v == binding.ivSignReduction) {
            binding.signView.reduction();
        } else if (v == binding.btnRotate) {
            // Flips between portrait and landscape; the flag is returned with the result as
            // verticalScreen.
            verticalScreen = !verticalScreen;
            setRequestedOrientation(verticalScreen ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (v == binding.btnComplete) {
            complete();
        }
    }

    private void complete() {
        if (binding.signView.getStrokeCount() == 0) {
            // With no strokes, the hint text is shown as a toast and the activity stays open.
            Toast.makeText(this, binding.tvSignHint.getText(), Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap sign = binding.signView.clearBlank(CROP_PADDING);
        // The timestamp in the name puts each save in a new file.
        File file = new File(getExternalCacheDir(), "sign_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream; on a write failure the message is toasted and no
        // result is set.
        try (FileOutputStream out = new FileOutputStream(file)) {
            sign.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra("signPictureLocalPath", file.getAbsolutePath());
        data.putExtra("verticalScreen", verticalScreen);
        // The width and height are those of the cropped bitmap, not of the pad.
        data.putExtra("width", sign.getWidth());
        data.putExtra("height", sign.getHeight());
        setResult(RESULT_OK, data);
        finish();
    }
}

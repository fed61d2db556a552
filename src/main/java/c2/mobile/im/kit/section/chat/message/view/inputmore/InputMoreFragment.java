/*
 * Shows extra chat input actions in pages and runs the chosen one. The action list travels in the
 * fragment arguments, goes to InputMoreViewModel in initData, and each tap comes back through the
 * view model's action event to menuOnClick. That method records the action code, then defers to an
 * external click listener or opens the camera, a picker or the location screen; their results
 * reach the result listener with the recorded code.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseFragment;
import c2.mobile.im.kit.databinding.ChatInputmoreFragmentBinding;
import c2.mobile.im.kit.section.chat.message.location.C2ShareLocationActivity;
import c2.mobile.im.kit.section.chat.message.view.bean.InputMoreActionUnit;

import com.c2.mobile.core.permission.C2PermissionManager;
import com.c2.mobile.core.util.C2PathUtil;
import com.c2.mobile.core.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InputMoreFragment extends BaseFragment<ChatInputmoreFragmentBinding, InputMoreViewModel> {
    /**
     * Argument key shared by Instance, which stores the list, and initParam, which reads it back.
     */
    private static final String INPUT_ACTION_LIST = "inputActionList";
    private List<InputMoreActionUnit> actionList;
    /**
     * Action code of the last tapped menu, kept so both launcher callbacks can report which action
     * produced the result.
     */
    private int selectAction;
    /**
     * Content URI of the file the camera writes to; set just before the camera launches and read
     * in the TakePicture callback.
     */
    private Uri cameraUri = null;
    protected ActivityResultLauncher<Intent> activityResultLauncher;
    protected ActivityResultLauncher<Uri> cameraResultLauncher;
    private InputMenuResultListener inputMenuResultListener;
    private InputMenuClickListener menuClickListener;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chat_inputmore_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * Actions go into the arguments so they survive fragment recreation.
     */
    public static InputMoreFragment Instance(ArrayList<InputMoreActionUnit> list) {
        InputMoreFragment fragment = new InputMoreFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(INPUT_ACTION_LIST, list);
        fragment.setArguments(args);
        return fragment;
    }

    public void setResultListener(InputMenuResultListener inputMenuResultListener) {
        this.inputMenuResultListener = inputMenuResultListener;
    }

    public void setMenuListener(InputMenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void initParam() {
        // Without arguments actionList stays null, and the view model then maps it to no pages.
        if (getArguments() != null) {
            actionList = getArguments().getParcelableArrayList(INPUT_ACTION_LIST);
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.action.observe(this, this::menuOnClick);
    }

    @Override
    public void initData() {
        // Shared by the gallery, file, video and location actions; a cancelled result or one
        // without data is dropped, as is any result when no result listener is set.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                            && inputMenuResultListener != null) {
                        inputMenuResultListener.onResult(selectAction, result.getData());
                    }
                });
        // The camera reports only success, so the saved file's URI is wrapped in an Intent to give
        // the listener the same shape as picker results.
        cameraResultLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(),
                result -> {
                    if (result && inputMenuResultListener != null && cameraUri != null) {
                        Intent intent = new Intent();
                        intent.setData(cameraUri);
                        inputMenuResultListener.onResult(selectAction, intent);
                    }
                });
        binding.actionViewpage.setAdapter(new InputMoreAdapter());
        // Triggers the paging in InputMoreViewModel.actionGroups.
        viewModel.setActions(actionList);
    }

    private void menuOnClick(InputMoreActionUnit action) {
        // Recorded before any branch, so even when a click listener takes over, a later result
        // callback would carry this code.
        selectAction = action.getAction();
        // A click listener replaces all built-in handling below, including permission checks and
        // launchers.
        if (menuClickListener != null) {
            menuClickListener.onClick(action);
            return;
        }
        switch (selectAction) {
            // take a photo with the camera
            case 1:
                if (C2PermissionManager.with(this).checkPermission(Manifest.permission.CAMERA)) {
                    selectPicFromCamera();
                } else {
                    // If permission is granted the camera starts; if denied the callback returns
                    // without action.
                    C2PermissionManager.with(this).request(new String[]{Manifest.permission.CAMERA},
                            permissions -> {
                                selectPicFromCamera();
                                return null;
                            }, permissions -> null);
                }
                break;
            // pick images from the gallery
            case 2:
                Intent picture = new Intent(Intent.ACTION_PICK, null);
                picture.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                picture.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                activityResultLauncher.launch(picture);
                break;
            // pick any files
            case 3:
                Intent file = new Intent(Intent.ACTION_GET_CONTENT);
                file.setType("*/*");
                file.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                activityResultLauncher.launch(file);
                break;
            // pick videos
            case 4:
                Intent video = new Intent(Intent.ACTION_PICK, null);
                video.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
                video.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                activityResultLauncher.launch(video);
                break;
            // share a location
            case 5:
                Intent location = new Intent(getContext(), C2ShareLocationActivity.class);
                activityResultLauncher.launch(location);
                break;
            // Any other code, including custom actions, only shows a toast unless a click listener
            // is set.
            default:
                showToast("暂未开放");
        }
    }

    private void selectPicFromCamera() {
        // Without external storage nothing launches and cameraUri keeps its previous value.
        if (!FileUtils.isSdcardExist()) {
            return;
        }
        // File name joins the user id and current milliseconds, e.g. user u1 at millisecond 123
        // gives u1123.jpg.
        File imgFile = new File(C2PathUtil.getInstance().getImagePath(), C2IMClient.getInstance().getAuthInfo().getUserId()
                + System.currentTimeMillis() + ".jpg");
        imgFile.getParentFile().mkdirs();
        cameraUri = FileUtils.getUriForFile(getContext(), imgFile);
        cameraResultLauncher.launch(cameraUri);
    }

    public interface InputMenuResultListener {
        void onResult(int action, Intent data);
    }

    public interface InputMenuClickListener {
        void onClick(InputMoreActionUnit action);
    }
}

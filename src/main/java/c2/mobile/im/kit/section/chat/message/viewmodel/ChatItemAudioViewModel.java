/*
 * Backs a voice message row. customData records the duration and the file id, and the file id
 * drives a lookup of the local path that feeds filePath. Playback state comes from the parent:
 * aniState is true only while the parent's voicePlayId equals this message id. progress mirrors
 * the parent's voiceProgress on that row and is 0 on every other row. The seek bar commands pause
 * the shared AudioItemPlayer on touch, seek the file as the user drags and start it again on
 * release.
 */
package c2.mobile.im.kit.section.chat.message.viewmodel;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import c2.mobile.im.core.model.message.C2Message;
import c2.mobile.im.core.model.message.content.C2AudioMessageContent;
import c2.mobile.im.kit.binding.command.BindingAction;
import c2.mobile.im.kit.binding.command.BindingCommand;
import c2.mobile.im.kit.binding.command.BindingConsumer;
import c2.mobile.im.kit.section.chat.message.ChatViewModel;
import c2.mobile.im.kit.utils.AudioItemPlayer;
import c2.mobile.im.kit.utils.C2LiveDataUtils;
import c2.mobile.im.kit.utils.ProgressUser;

public class ChatItemAudioViewModel extends ChatBaseItemViewModel<C2AudioMessageContent> {

    private MutableLiveData<String> fid;
    public ObservableLong audioTime;


    /**
     * Second source for filePath; whichever source emits last sets the value.
     */
    private MutableLiveData<String> updatePath;
    public MediatorLiveData<String> filePath;

    /**
     * 根据消息中播放ID,语音播放ID判断当前进度条是否显示
     */
    public ObservableBoolean aniState;

    public ObservableInt progress;


    /**
     * Every progress event is copied into progress. Only drags by the user seek the player, and
     * only once a path is known. When a seek returns false, -1 is posted to progress on the main
     * thread.
     */
    public BindingCommand<ProgressUser> seekBarChangeProgress = new BindingCommand(new BindingConsumer<ProgressUser>() {
        @Override
        public void call(ProgressUser progressUser) {
            progress.set(progressUser.getProgress());
            if (progressUser.isFromUser()) {
                if (!TextUtils.isEmpty(filePath.getValue())) {
                    if (!AudioItemPlayer.getInstance().seekTo(filePath.getValue(), progressUser.getProgress())) {
                        new Handler(Looper.getMainLooper()).post(() -> {
                            progress.set(-1);
                        });
                    }
                }
            }
        }
    });


    public BindingCommand onStartTrackingTouch = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            AudioItemPlayer.getInstance().pause();
        }
    });

    public BindingCommand onStopTrackingTouch = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            AudioItemPlayer.getInstance().start();
        }
    });

    public ChatItemAudioViewModel(ChatViewModel parentViewModel, C2Message item) {
        super(parentViewModel, item);
        // These callbacks call set on aniState and progress when the parent changes. set stores
        // the value and notifies if it changed, while get still recomputes from the parent.
        parentViewModel.voicePlayId.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                aniState.set(getMessageId().equals(parentViewModel.voicePlayId.get()));
            }
        });
        parentViewModel.voiceProgress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (aniState.get()) {
                    progress.set(parentViewModel.voiceProgress.get());
                } else {
                    progress.set(0);
                }
            }
        });
    }

    @Override
    protected void initObservable() {
        fid = new MutableLiveData<>();
        updatePath = new MutableLiveData<>();
        // Each new file id swaps to a new path lookup. A failed lookup or an empty path maps to
        // "", so this source never emits null.
        LiveData<String> localPath = Transformations.switchMap(fid, fileId -> {
            return Transformations.map(C2LiveDataUtils.getLocalPathLiveData(fileId), pathData -> {
                if (pathData.isSuccess() && !TextUtils.isEmpty(pathData.getData().getFilePath())) {
                    return pathData.getData().getFilePath();
                } else {
                    return "";
                }
            });
        });
        filePath = new MediatorLiveData<>();
        filePath.addSource(updatePath, path -> {
            filePath.setValue(path);
        });
        filePath.addSource(localPath, path -> {
            filePath.setValue(path);
        });
        // The observer keeps filePath and its sources active permanently, so the path lookup runs
        // even when no view observes it.
        filePath.observeForever(path -> {
            Log.d("hptest", "音频路径：" + path);
        });
        audioTime = new ObservableLong();
        // Depends on voicePlayId, so bindings refresh when playback moves to another message;
        // TextUtils.equals also handles a null id.
        aniState = new ObservableBoolean(viewModel.voicePlayId) {
            @Override
            public boolean get() {
                return TextUtils.equals(getMessageId(), viewModel.voicePlayId.get());
            }
        };
        // Depends on aniState and voiceProgress. For example, a parent progress of 40 shows 40 on
        // the playing row and 0 on every other audio row.
        progress = new ObservableInt(aniState, viewModel.voiceProgress) {
            @Override
            public int get() {
                if (aniState.get()) {
                    return viewModel.voiceProgress.get();
                } else {
                    return 0;
                }
            }
        };
    }


    @Override
    protected void customData(C2AudioMessageContent c2Message) {
        audioTime.set(c2Message.getT());
        fid.setValue(c2Message.getFid());

    }
}

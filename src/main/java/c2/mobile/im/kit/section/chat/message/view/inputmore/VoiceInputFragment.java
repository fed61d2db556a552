/*
 * Hosts the voice record view and relays its state changes: recording start and end toggle the
 * audio-input listener, every state is forwarded to the resultState callback when one is set, and
 * the hint text under the view follows the state. Parents can also force the view to its end or
 * normal state.
 */
package c2.mobile.im.kit.section.chat.message.view.inputmore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseFragment;
import c2.mobile.im.kit.databinding.FragmentVoiceInputBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class VoiceInputFragment extends BaseFragment<FragmentVoiceInputBinding, VoiceViewModel> {
    /**
     * Optional observer of every record state; each call site checks it for null.
     */
    private Function1<VoiceState, Unit> resultState;
    private OnAudioInputListener inputListener;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.fragment_voice_input;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    public void setInputListener(OnAudioInputListener inputListener) {
        this.inputListener = inputListener;
    }

    public static VoiceInputFragment getInstance() {
        VoiceInputFragment fragment = new VoiceInputFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Ends the session from outside: clears the audio-input flag, shows END, and reports STOP as
     * if the view had stopped.
     */
    public void setStopState() {
        clearAudioEntering();
        binding.mVoiceRecordView.setMCurrentState(ShowState.END);
        if (resultState != null) {
            resultState.invoke(VoiceState.STOP);
        }
    }

    /**
     * Resets the view to NORMAL and reports DELETE, so a caller sees it as a discarded recording.
     */
    public void setNormalState() {
        clearAudioEntering();
        binding.mVoiceRecordView.setMCurrentState(ShowState.NORMAL);
        if (resultState != null) {
            resultState.invoke(VoiceState.DELETE);
        }
    }

    @Override
    public void initData() {
        binding.mVoiceRecordView.setRecordStateListener(state -> {
            // Only START_RECORD sets the audio-input flag; STOP, SEND, DELETE and any other state
            // clear it.
            if (state == VoiceState.START_RECORD) {
                setAudioEntering();
            } else {
                clearAudioEntering();
            }
            if (resultState != null) {
                resultState.invoke(state);
            }
            // STOP empties the hint, while SEND and DELETE restore the idle hint; other states
            // leave the text unchanged.
            switch (state) {
                case START_RECORD:
                    binding.mTipShowView.setText("松手停止录音");
                    break;
                case STOP:
                    binding.mTipShowView.setText("");
                    break;
                case SEND:
                case DELETE:
                    binding.mTipShowView.setText("按住/点按录音");
                    break;
            }
            return null;
        });
    }

    private void setAudioEntering() {
        if (inputListener != null) {
            inputListener.onAudioInput(true);
        }
    }

    private void clearAudioEntering() {
        if (inputListener != null) {
            inputListener.onAudioInput(false);
        }
    }

    public void setResultState(Function1<VoiceState, Unit> resultState) {
        this.resultState = resultState;
    }

    public interface OnAudioInputListener {
        void onAudioInput(boolean audioInput);
    }
}

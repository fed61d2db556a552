/*
 * Hosts the emoji panel: a ViewPager of emoji groups and a RecyclerView strip of group indicators,
 * both filled from FaceViewModel. The fragment listens to the view model's events and forwards
 * them outward. Plain emoji clicks, delete and send become ActionData pushed to the Observer given
 * through setEmojiObserver. Asset and collected emoji clicks go to the onFaceClickListener.
 * Indicator clicks move the pager, page changes are passed back to the view model, and changes to
 * its scrollPos scroll the strip.
 */
package c2.mobile.im.kit.section.chat.message.view.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import c2.mobile.im.core.model.session.emoji.C2AssetEmoji;
import c2.mobile.im.core.model.session.emoji.C2AssetEmoticon;
import c2.mobile.im.kit.BR;
import c2.mobile.im.kit.R;
import c2.mobile.im.kit.base.BaseFragment;
import c2.mobile.im.kit.databinding.ChatInputFaceFragmentBinding;
import c2.mobile.im.kit.section.chat.message.view.bean.Emoji;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter;

public class FaceFragment extends BaseFragment<ChatInputFaceFragmentBinding, FaceViewModel> {

    /**
     * Receives every ActionData. It stays null until setEmojiObserver is called, and events raised
     * before that are dropped.
     */
    private Observer<ActionData> mEmojiObservable;

    /**
     * 外部传递表情表情码
     */
    private static final String EMOTICON_LIST = "emoticonList";
    private onFaceClickListener listener;
    private List<C2AssetEmoticon> emoticonList;

    /**
     * The list travels in the arguments bundle so it is kept with the fragment; initParam reads it
     * back.
     */
    public static FaceFragment Instance(ArrayList<C2AssetEmoticon> emojiList) {
        FaceFragment faceFragment = new FaceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EMOTICON_LIST, emojiList);
        faceFragment.setArguments(bundle);
        return faceFragment;
    }

    /**
     * Reloads the panel with a new list. It uses viewModel directly, so it may only be called once
     * the fragment's view model exists.
     */
    public void setEmoticonList(List<C2AssetEmoticon> emoticonList) {
        viewModel.initData(emoticonList);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chat_input_face_fragment;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        // Without arguments, emoticonList stays null and is passed as null to viewModel.initData.
        if (getArguments() != null) {
            emoticonList = getArguments().getParcelableArrayList(EMOTICON_LIST);
        }
    }

    @Override
    public void initViewObservable() {
        //点击了表情指示选项，跳转到对应项
        viewModel.GroupIndiClickEvent.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                binding.emojiViewpager.setCurrentItem(integer, true);
            }
        });
        //点击了表情包中的非删除表情
        viewModel.FaceItemClickEvent.observe(this, new androidx.lifecycle.Observer<Emoji>() {
            @Override
            public void onChanged(Emoji emoji) {
                emojiOnClick(emoji);
            }
        });

        // Asset and collected emoji clicks skip the ActionData observer and go only to the
        // listener; they are dropped when no listener is set.
        viewModel.assetEmojiClickEvent.observe(this, new androidx.lifecycle.Observer<C2AssetEmoji>() {
            @Override
            public void onChanged(C2AssetEmoji emoji) {
                if (listener != null)
                    listener.onAssetFaceClick(emoji);
            }
        });
        //点击了表情包中的删除表情
        viewModel.delEmojiEvent.observe(this, new androidx.lifecycle.Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (mEmojiObservable != null) {
                    // Action codes are 1 for emoji, 2 for delete and 3 for send. Observable.just
                    // delivers onSubscribe, the item and onComplete to the same observer on every
                    // event, so that observer must accept being subscribed many times.
                    Observable.just(new ActionData(2, null))
                            .subscribe(mEmojiObservable);
                }
            }
        });
        //点击了发送按钮
        viewModel.sendMessageEvent.observe(this, new androidx.lifecycle.Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                if (mEmojiObservable != null) {
                    Observable.just(new ActionData(3, null))
                            .subscribe(mEmojiObservable);
                }
            }
        });
        //监听表情列表滚动变化
        viewModel.scrollPos.observe(this, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Scrolls the indicator strip only when the position is within its current item
                // count, so a position that arrives before the adapter is filled is ignored.
                if (binding.emojiGoups.getAdapter() != null &&
                        binding.emojiGoups.getAdapter().getItemCount() > integer) {
                    binding.emojiGoups.scrollToPosition(integer);
                }
            }
        });
    }

    @Override
    public void initData() {
        binding.emojiViewpager.setAdapter(new BindingViewPagerAdapter<>());
        binding.emojiGoups.setAdapter(new BindingRecyclerViewAdapter<>());
        //监听ViewPage滑动事件
        binding.emojiViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page selection is forwarded; partial scrolls and state changes are ignored.
                viewModel.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewModel.initData(emoticonList);
    }

    public void setEmojiObserver(Observer<ActionData> emojiObservable) {
        mEmojiObservable = emojiObservable;
    }

    public void setFaceClickListener(onFaceClickListener listener) {
        this.listener = listener;
    }

    /**
     * 把emoji表情发送出去
     */
    private void emojiOnClick(Emoji emoji) {
        if (mEmojiObservable != null) {
            Observable.just(new ActionData(1, emoji))
                    .subscribe(mEmojiObservable);
        }
    }

    /**
     * action holds 1, 2 or 3 as set in this class. data is the Emoji for action 1 and null
     * otherwise.
     */
    public static class ActionData {
        public Object data;
        public int action;

        public ActionData(int action, Object data) {
            this.data = data;
            this.action = action;
        }
    }

    public interface onFaceClickListener {
        void onAssetFaceClick(C2AssetEmoji emoji);
    }
}

/*
 * Hosts a headless AgentFragment inside an activity's or fragment's FragmentManager so that
 * callers can start an activity and get its result back, either as an Observable or through a
 * Callback. The fragment is not looked up or created until the first startForResult call. At that
 * point it is found by TAG or added, then cached, so every later call reuses the same fragment.
 */
package com.c2.mobile.core.agent;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import io.reactivex.rxjava3.core.Observable;

public class AgentOnResult {

    private static final String TAG = "AgentOnResult";
    /**
     * Holder that defers the FragmentManager lookup, so building an AgentOnResult does not touch
     * the fragment transaction state.
     */
    private final Lazy<AgentFragment> mAgentFragment;

    public AgentOnResult(FragmentActivity fragmentActivity) {
        mAgentFragment = getLazySingleton(fragmentActivity.getSupportFragmentManager());
    }

    public AgentOnResult(Fragment fragment) {
        // The child fragment manager scopes the agent to this fragment rather than to its host
        // activity.
        mAgentFragment = getLazySingleton(fragment.getChildFragmentManager());
    }


    /**
     * The returned holder calls getAgentFragment at most once while it gets a non-null result,
     * then returns the cached instance.
     */
    private Lazy<AgentFragment> getLazySingleton(final FragmentManager fragmentManager) {
        return new Lazy<AgentFragment>() {
            private AgentFragment agentFragment;

            @Override
            public AgentFragment get() {
                if (this.agentFragment == null) {
                    this.agentFragment = getAgentFragment(fragmentManager);
                }
                return this.agentFragment;
            }
        };
    }

    private AgentFragment getAgentFragment(final FragmentManager fragmentManager) {
        // Reuses an agent already registered under TAG, such as one added by another AgentOnResult
        // on the same manager, so a manager never gets two agents.
        AgentFragment fragment = findAgentFragment(fragmentManager);
        if (fragment == null) {
            fragment = new AgentFragment();
            // commitNow runs the add synchronously, so the fragment is in the manager before it is
            // returned and used.
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        return fragment;
    }

    /**
     * 查找已添加的 AgentFragment
     */
    private AgentFragment findAgentFragment(FragmentManager fragmentManager) {
        return (AgentFragment) fragmentManager.findFragmentByTag(TAG);
    }


    /**
     * 启动下个Activity，获取返回结果
     */
    public Observable<ActivityResultInfo> startForResult(final Intent intent, int requestCode) {
        return mAgentFragment.get().startForResult(intent, requestCode);
    }


    public Observable<ActivityResultInfo> startForResult(final Class<?> cls, int requestCode) {
        // Builds an explicit intent from the agent's activity; this forces the lazy fragment
        // creation first.
        return startForResult(new Intent(mAgentFragment.get().getActivity(), cls), requestCode);
    }

    /**
     * 启动下个Activity，获取返回结果 使用回调
     */
    public void startForResult(final Intent intent, int requestCode, Callback callback) {
        mAgentFragment.get().startForResult(intent, requestCode, callback);
    }


    public void startForResult(final Class<?> cls, int requestCode, Callback callback) {
        startForResult(new Intent(mAgentFragment.get().getActivity(), cls), requestCode, callback);
    }


    public interface Callback {
        /**
         * 通知Activity结果码
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface Lazy<V> {
        /**
         * Gets a lazy instance.
         *
         * @return a lazy instance.
         */
        V get();
    }
}

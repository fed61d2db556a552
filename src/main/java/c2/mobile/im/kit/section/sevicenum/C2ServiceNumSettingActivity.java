/*
 * Settings screen for a service-number session, opened through the router path below with
 * sessionId and nickName extras. initView takes the two switches and wires the back button.
 * initData then shows the name and fetches the session; on success it sets the switches and only
 * after that attaches listeners that push each toggle to the session manager.
 */
package c2.mobile.im.kit.section.sevicenum;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.view.View;
import android.widget.Switch;

import c2.mobile.im.core.C2IMClient;
import c2.mobile.im.core.interfaces.OnResultCallBack;
import c2.mobile.im.core.model.session.C2Session;
import c2.mobile.im.kit.databinding.ActivityServiceNumSettingBinding;
import c2.mobile.im.kit.ui.view.C2SwitchItemView;

import com.c2.mobile.runtime.base.C2ViewBindActivity;

@Route(path = "/serviceNum/setting")
public class C2ServiceNumSettingActivity extends C2ViewBindActivity<ActivityServiceNumSettingBinding> {

    private boolean isTop;
    private boolean isNodisturb;
    private String sessionId;
    private Switch topSwitch;
    private Switch nodisturbSwitch;
    private String nickName;


    @Override
    public ActivityServiceNumSettingBinding inflateView() {
        return ActivityServiceNumSettingBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(ActivityServiceNumSettingBinding viewBind) {
        // Kept as fields because the session callback in initData sets their checked state.
        topSwitch = viewBind.itemSwitchTop.getSwitch();
        nodisturbSwitch = viewBind.itemNoDisturbing.getSwitch();
        viewBind.titleBar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData(ActivityServiceNumSettingBinding viewBind) {
        super.initData(viewBind);
        // With no intent nothing loads, the name stays blank and the switches get no listeners.
        if (getIntent() != null) {
            sessionId = getIntent().getStringExtra("sessionId");
            nickName = getIntent().getStringExtra("nickName");
            viewBind.tvName.setText(nickName);
            // The lookup is asynchronous, and the switches stay unwired until it answers.
            C2IMClient.getInstance().getSessionManager().getSessionInfo(sessionId, new OnResultCallBack<C2Session>() {
                @Override
                public void onSuccess(C2Session session) {
                    if(session!=null){
                        // The checked state is set before the listeners exist, so loading the
                        // current values does not send top or no-disturb requests back to the
                        // server.
                        topSwitch.setChecked(session.isTop());
                        nodisturbSwitch.setChecked(session.isNoDisturb());
                        viewBind.itemSwitchTop.setOnCheckedChangeListener(new C2SwitchItemView.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(C2SwitchItemView switchView, boolean isChecked) {
                                // Each toggle is sent at once with the new value. Both outcomes
                                // are ignored, so the switch keeps the user's position whatever
                                // the server answers.
                                C2IMClient.getInstance().getSessionManager().setSessionTop(sessionId, isChecked, new OnResultCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                    }

                                    @Override
                                    public void onError(String errCode, String errMsg) {

                                    }
                                });
                            }
                        });
                        viewBind.itemNoDisturbing.setOnCheckedChangeListener(new C2SwitchItemView.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(C2SwitchItemView switchView, boolean isChecked) {
                                C2IMClient.getInstance().getSessionManager().setSessionNoDisturb(sessionId, isChecked, new OnResultCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                    }

                                    @Override
                                    public void onError(String errCode, String errMsg) {

                                    }
                                });
                            }
                        });
                    }
                }

                // On failure, or when the session comes back null, the switches keep their layout
                // defaults and never get listeners, so toggling them changes nothing remotely.
                @Override
                public void onError(String errCode, String errMsg) {

                }
            });

        }
    }
}

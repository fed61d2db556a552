/*
 * Maps layout resource ids and view tags to the ViewDataBinding class for each of the fourteen
 * layouts in this module, and names the bindable ids listed in BR. getDataBinder turns a resource
 * id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against
 * the one expected string for that layout, and constructs the matching binding. getLayoutId goes
 * the other way, from a tag to a resource id, through InnerLayoutIdLookup, and convertBrIdToString
 * reads InnerBrLookup. collectDependencies lists four further mappers for the data binding
 * framework to load alongside this one.
 */
package com.solmerel.c2_im_kit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solmerel.c2_im_kit.databinding.OaActivityChatMemberLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaActivityChatNewBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaActivityChatSettingLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemEmojiLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemFileLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemImageLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemLocationLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemMessageLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemVideoLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaChatItemVoiceLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionItemLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaFragmentSessionLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaItemMemberDealLayoutBindingImpl;
import com.solmerel.c2_im_kit.databinding.OaItemMemberLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 14 with no gaps; 0 stays unused because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder reads as a layout that is not in this module.
   */
  private static final int LAYOUT_OAACTIVITYCHATMEMBERLAYOUT = 1;

  private static final int LAYOUT_OAACTIVITYCHATNEW = 2;

  private static final int LAYOUT_OAACTIVITYCHATSETTINGLAYOUT = 3;

  private static final int LAYOUT_OACHATITEMEMOJILAYOUT = 4;

  private static final int LAYOUT_OACHATITEMFILELAYOUT = 5;

  private static final int LAYOUT_OACHATITEMIMAGELAYOUT = 6;

  private static final int LAYOUT_OACHATITEMLOCATIONLAYOUT = 7;

  private static final int LAYOUT_OACHATITEMMESSAGELAYOUT = 8;

  private static final int LAYOUT_OACHATITEMVIDEOLAYOUT = 9;

  private static final int LAYOUT_OACHATITEMVOICELAYOUT = 10;

  private static final int LAYOUT_OAFRAGMENTSESSIONITEMLAYOUT = 11;

  private static final int LAYOUT_OAFRAGMENTSESSIONLAYOUT = 12;

  private static final int LAYOUT_OAITEMMEMBERDEALLAYOUT = 13;

  private static final int LAYOUT_OAITEMMEMBERLAYOUT = 14;

  /**
   * Sized for the fourteen entries added in the static block below; keys are R.layout ids and
   * values are the local ids above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_activity_chat_member_layout, LAYOUT_OAACTIVITYCHATMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_activity_chat_new, LAYOUT_OAACTIVITYCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_activity_chat_setting_layout, LAYOUT_OAACTIVITYCHATSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_emoji_layout, LAYOUT_OACHATITEMEMOJILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_file_layout, LAYOUT_OACHATITEMFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_image_layout, LAYOUT_OACHATITEMIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_location_layout, LAYOUT_OACHATITEMLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_message_layout, LAYOUT_OACHATITEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_video_layout, LAYOUT_OACHATITEMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_chat_item_voice_layout, LAYOUT_OACHATITEMVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_fragment_session_item_layout, LAYOUT_OAFRAGMENTSESSIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_fragment_session_layout, LAYOUT_OAFRAGMENTSESSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_item_member_deal_layout, LAYOUT_OAITEMMEMBERDEALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.oa_item_member_layout, LAYOUT_OAITEMMEMBERLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.oa_chat_item_file_layout maps to 5, while a layout from another module
    // is absent and yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Unknown layouts skip the tag check and reach the final return null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every known layout needs a tag on its root view to confirm which layout was inflated; a
      // missing tag is treated as an error, not as a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws, so no case falls through to the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_OAACTIVITYCHATMEMBERLAYOUT: {
          // Only the tag ending in _0 is accepted for each layout; any other value, even a tag
          // naming another layout of this module, throws IllegalArgumentException that includes
          // the tag received.
          if ("layout/oa_activity_chat_member_layout_0".equals(tag)) {
            return new OaActivityChatMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_activity_chat_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OAACTIVITYCHATNEW: {
          if ("layout/oa_activity_chat_new_0".equals(tag)) {
            return new OaActivityChatNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_activity_chat_new is invalid. Received: " + tag);
        }
        case  LAYOUT_OAACTIVITYCHATSETTINGLAYOUT: {
          if ("layout/oa_activity_chat_setting_layout_0".equals(tag)) {
            return new OaActivityChatSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_activity_chat_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMEMOJILAYOUT: {
          if ("layout/oa_chat_item_emoji_layout_0".equals(tag)) {
            return new OaChatItemEmojiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_emoji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMFILELAYOUT: {
          if ("layout/oa_chat_item_file_layout_0".equals(tag)) {
            return new OaChatItemFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMIMAGELAYOUT: {
          if ("layout/oa_chat_item_image_layout_0".equals(tag)) {
            return new OaChatItemImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMLOCATIONLAYOUT: {
          if ("layout/oa_chat_item_location_layout_0".equals(tag)) {
            return new OaChatItemLocationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMMESSAGELAYOUT: {
          if ("layout/oa_chat_item_message_layout_0".equals(tag)) {
            return new OaChatItemMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMVIDEOLAYOUT: {
          if ("layout/oa_chat_item_video_layout_0".equals(tag)) {
            return new OaChatItemVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OACHATITEMVOICELAYOUT: {
          if ("layout/oa_chat_item_voice_layout_0".equals(tag)) {
            return new OaChatItemVoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_chat_item_voice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OAFRAGMENTSESSIONITEMLAYOUT: {
          if ("layout/oa_fragment_session_item_layout_0".equals(tag)) {
            return new OaFragmentSessionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_fragment_session_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OAFRAGMENTSESSIONLAYOUT: {
          if ("layout/oa_fragment_session_layout_0".equals(tag)) {
            return new OaFragmentSessionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_fragment_session_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OAITEMMEMBERDEALLAYOUT: {
          if ("layout/oa_item_member_deal_layout_0".equals(tag)) {
            return new OaItemMemberDealLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_item_member_deal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_OAITEMMEMBERLAYOUT: {
          if ("layout/oa_item_member_layout_0".equals(tag)) {
            return new OaItemMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_item_member_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, the first view's tag is still required, but no binding is built from a
    // view array here.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // The result is null in every case that does not throw.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, layout/oa_item_member_layout_0 returns R.layout.oa_item_member_layout, while
    // layout/oa_item_member_layout_1 is absent and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2, because SparseArray.get yields null for a
    // missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity matches the four mappers added below; the list is rebuilt with new
    // instances on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new c2.mobile.im.kit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse of BR, from id to bindable name; the entries must stay in step with BR's constants or
   * names and ids will disagree.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag maps to the layout resource it must
   * appear on, so these strings must match the ones compared there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/oa_activity_chat_member_layout_0", R.layout.oa_activity_chat_member_layout);
      sKeys.put("layout/oa_activity_chat_new_0", R.layout.oa_activity_chat_new);
      sKeys.put("layout/oa_activity_chat_setting_layout_0", R.layout.oa_activity_chat_setting_layout);
      sKeys.put("layout/oa_chat_item_emoji_layout_0", R.layout.oa_chat_item_emoji_layout);
      sKeys.put("layout/oa_chat_item_file_layout_0", R.layout.oa_chat_item_file_layout);
      sKeys.put("layout/oa_chat_item_image_layout_0", R.layout.oa_chat_item_image_layout);
      sKeys.put("layout/oa_chat_item_location_layout_0", R.layout.oa_chat_item_location_layout);
      sKeys.put("layout/oa_chat_item_message_layout_0", R.layout.oa_chat_item_message_layout);
      sKeys.put("layout/oa_chat_item_video_layout_0", R.layout.oa_chat_item_video_layout);
      sKeys.put("layout/oa_chat_item_voice_layout_0", R.layout.oa_chat_item_voice_layout);
      sKeys.put("layout/oa_fragment_session_item_layout_0", R.layout.oa_fragment_session_item_layout);
      sKeys.put("layout/oa_fragment_session_layout_0", R.layout.oa_fragment_session_layout);
      sKeys.put("layout/oa_item_member_deal_layout_0", R.layout.oa_item_member_deal_layout);
      sKeys.put("layout/oa_item_member_layout_0", R.layout.oa_item_member_layout);
    }
  }
}

/*
 * Connects each of this module's layout resources to the class that binds it, for Android data
 * binding. A static table turns each layout resource id into a small local id from 1 to 65.
 * getDataBinder switches on that local id, checks the root view's tag against the one string
 * accepted for that layout, and constructs the matching binding. getLayoutId maps a tag string
 * back to the resource id through a second table. convertBrIdToString turns the three binding
 * variable ids into names. collectDependencies hands back three further mappers from the libraries
 * this module binds against.
 */
package c2.mobile.im.kit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import c2.mobile.im.kit.databinding.ActivityChatAcountBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatAdminManagerLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatBannedLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatForwardLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatManagerLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatMemberLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatMemberSelectorLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatNewBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatReceivingBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatSearchFileBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatSearchMainBindingImpl;
import c2.mobile.im.kit.databinding.ActivityChatSettingLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityEmoticonManagerLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivityMergePreviewLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ActivitySearchMessageBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputAssetsFaceGroupLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputAssetsFaceLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputCollectAddLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputCollectEmojiLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputCollectEmoticonLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputEmojiManagerAddLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputEmojiManagerItemLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputEmoticonIndicationLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputFaceFragmentBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputFaceGroupLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputFaceIndicationLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputFaceLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputMoreGroupLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputMoreLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatInputmoreFragmentBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemAnnouncementLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemCustomLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemDefaultLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemEmojiLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemFileLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemForwardLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemImageLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemLinkLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemLocationLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemMessageLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemMicroappLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemSystemLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemVideoLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatItemVoiceLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatSearchEmptyItemLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ChatSearchFileItemLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ForwardItemSessionLayoutBindingImpl;
import c2.mobile.im.kit.databinding.FragmentSessionItemLayoutBindingImpl;
import c2.mobile.im.kit.databinding.FragmentSessionLayoutBindingImpl;
import c2.mobile.im.kit.databinding.FragmentVoiceInputBindingImpl;
import c2.mobile.im.kit.databinding.ItemAccountMessageLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemChatBannelMemberLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemChatReceivingLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMemberDealLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMemberLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeDefaultLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeFileLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeForwardLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeHeaderLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeImageLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeLocationLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeTextLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemMergeVideoLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemSelectorHeaderItemLayoutBindingImpl;
import c2.mobile.im.kit.databinding.ItemSelectorMemberItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout handled here appears in three places that must stay in step:
 * INTERNAL_LAYOUT_ID_LOOKUP with a unique local id, a case in the single-view getDataBinder whose
 * tag literal names the layout, and InnerLayoutIdLookup with that same tag literal. A layout in
 * the first table without a case falls out of the switch and gets null. A tag missing from the
 * last table makes getLayoutId return 0. The shown code fills all tables in static initialisers
 * and never writes to them afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 65 with no gaps, one per layout. Zero is never used as a local id
   * because SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder reads 0 as
   * "not a layout of this mapper". The numbering follows the alphabetical order of the layout
   * names, but nothing depends on that order; only uniqueness and being above zero matter. A new
   * layout would take 66.
   */
  private static final int LAYOUT_ACTIVITYCHATACOUNT = 1;

  private static final int LAYOUT_ACTIVITYCHATADMINMANAGERLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYCHATBANNEDLAYOUT = 3;

  private static final int LAYOUT_ACTIVITYCHATFORWARDLAYOUT = 4;

  private static final int LAYOUT_ACTIVITYCHATMANAGERLAYOUT = 5;

  private static final int LAYOUT_ACTIVITYCHATMEMBERLAYOUT = 6;

  private static final int LAYOUT_ACTIVITYCHATMEMBERSELECTORLAYOUT = 7;

  /**
   * Constant names are the layout name with underscores removed, upper-cased and prefixed with
   * LAYOUT_. For example, activity_chat_new becomes LAYOUT_ACTIVITYCHATNEW, with local id 8.
   */
  private static final int LAYOUT_ACTIVITYCHATNEW = 8;

  private static final int LAYOUT_ACTIVITYCHATRECEIVING = 9;

  private static final int LAYOUT_ACTIVITYCHATSEARCHFILE = 10;

  private static final int LAYOUT_ACTIVITYCHATSEARCHMAIN = 11;

  private static final int LAYOUT_ACTIVITYCHATSETTINGLAYOUT = 12;

  private static final int LAYOUT_ACTIVITYEMOTICONMANAGERLAYOUT = 13;

  private static final int LAYOUT_ACTIVITYMERGEPREVIEWLAYOUT = 14;

  private static final int LAYOUT_ACTIVITYSEARCHMESSAGE = 15;

  /**
   * Ids 16 to 30 are the layouts whose names start with chat_input, 30 - 16 + 1 = 15 of them.
   */
  private static final int LAYOUT_CHATINPUTASSETSFACEGROUPLAYOUT = 16;

  private static final int LAYOUT_CHATINPUTASSETSFACELAYOUT = 17;

  private static final int LAYOUT_CHATINPUTCOLLECTADDLAYOUT = 18;

  private static final int LAYOUT_CHATINPUTCOLLECTEMOJILAYOUT = 19;

  private static final int LAYOUT_CHATINPUTCOLLECTEMOTICONLAYOUT = 20;

  private static final int LAYOUT_CHATINPUTEMOJIMANAGERADDLAYOUT = 21;

  private static final int LAYOUT_CHATINPUTEMOJIMANAGERITEMLAYOUT = 22;

  private static final int LAYOUT_CHATINPUTEMOTICONINDICATIONLAYOUT = 23;

  private static final int LAYOUT_CHATINPUTFACEFRAGMENT = 24;

  private static final int LAYOUT_CHATINPUTFACEGROUPLAYOUT = 25;

  private static final int LAYOUT_CHATINPUTFACEINDICATIONLAYOUT = 26;

  private static final int LAYOUT_CHATINPUTFACELAYOUT = 27;

  private static final int LAYOUT_CHATINPUTMOREGROUPLAYOUT = 28;

  /**
   * Ids 29 and 30 belong to chat_input_more_layout and chat_inputmore_fragment, two names that
   * differ in the underscore after input. The tag literals in their cases and in
   * InnerLayoutIdLookup must keep that exact spelling, or the lookup and the tag check will
   * disagree.
   */
  private static final int LAYOUT_CHATINPUTMORELAYOUT = 29;

  private static final int LAYOUT_CHATINPUTMOREFRAGMENT = 30;

  /**
   * Ids 31 to 44 are the chat_item layouts, 44 - 31 + 1 = 14 of them, and each has its own case
   * and binding class in getDataBinder.
   */
  private static final int LAYOUT_CHATITEMANNOUNCEMENTLAYOUT = 31;

  private static final int LAYOUT_CHATITEMCUSTOMLAYOUT = 32;

  private static final int LAYOUT_CHATITEMDEFAULTLAYOUT = 33;

  private static final int LAYOUT_CHATITEMEMOJILAYOUT = 34;

  private static final int LAYOUT_CHATITEMFILELAYOUT = 35;

  private static final int LAYOUT_CHATITEMFORWARDLAYOUT = 36;

  private static final int LAYOUT_CHATITEMIMAGELAYOUT = 37;

  private static final int LAYOUT_CHATITEMLINKLAYOUT = 38;

  private static final int LAYOUT_CHATITEMLOCATIONLAYOUT = 39;

  private static final int LAYOUT_CHATITEMMESSAGELAYOUT = 40;

  private static final int LAYOUT_CHATITEMMICROAPPLAYOUT = 41;

  private static final int LAYOUT_CHATITEMSYSTEMLAYOUT = 42;

  private static final int LAYOUT_CHATITEMVIDEOLAYOUT = 43;

  private static final int LAYOUT_CHATITEMVOICELAYOUT = 44;

  /**
   * Ids 45 and 46 are the two chat_search item layouts. Ids 47 to 50 that follow are one forward_
   * layout and three fragment_ layouts.
   */
  private static final int LAYOUT_CHATSEARCHEMPTYITEMLAYOUT = 45;

  private static final int LAYOUT_CHATSEARCHFILEITEMLAYOUT = 46;

  private static final int LAYOUT_FORWARDITEMSESSIONLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTSESSIONITEMLAYOUT = 48;

  private static final int LAYOUT_FRAGMENTSESSIONLAYOUT = 49;

  private static final int LAYOUT_FRAGMENTVOICEINPUT = 50;

  /**
   * Ids 51 to 65 are the 15 item_ layouts, and 8 of them, ids 56 to 63, are named item_merge_.
   */
  private static final int LAYOUT_ITEMACCOUNTMESSAGELAYOUT = 51;

  private static final int LAYOUT_ITEMCHATBANNELMEMBERLAYOUT = 52;

  private static final int LAYOUT_ITEMCHATRECEIVINGLAYOUT = 53;

  private static final int LAYOUT_ITEMMEMBERDEALLAYOUT = 54;

  private static final int LAYOUT_ITEMMEMBERLAYOUT = 55;

  private static final int LAYOUT_ITEMMERGEDEFAULTLAYOUT = 56;

  private static final int LAYOUT_ITEMMERGEFILELAYOUT = 57;

  private static final int LAYOUT_ITEMMERGEFORWARDLAYOUT = 58;

  private static final int LAYOUT_ITEMMERGEHEADERLAYOUT = 59;

  private static final int LAYOUT_ITEMMERGEIMAGELAYOUT = 60;

  private static final int LAYOUT_ITEMMERGELOCATIONLAYOUT = 61;

  private static final int LAYOUT_ITEMMERGETEXTLAYOUT = 62;

  private static final int LAYOUT_ITEMMERGEVIDEOLAYOUT = 63;

  private static final int LAYOUT_ITEMSELECTORHEADERITEMLAYOUT = 64;

  /**
   * 65 is both the highest local id and the number of layouts, which is why both lookup tables are
   * given an initial size of 65.
   */
  private static final int LAYOUT_ITEMSELECTORMEMBERITEMLAYOUT = 65;

  /**
   * Keyed by R.layout resource id and valued by local id. The 65 is only an initial capacity, and
   * SparseIntArray grows if more entries are put. Lookups binary-search the sorted keys, and get
   * on an absent key yields 0. That 0 is what lets getDataBinder tell foreign layouts apart
   * without a separate contains check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(65);

  static {
    // Runs once during class initialisation, so the table is complete before any getDataBinder
    // call can read it. If the same resource id were put twice, the later local id would replace
    // the earlier one. Distinct resource ids each keep their own entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_acount, LAYOUT_ACTIVITYCHATACOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_admin_manager_layout, LAYOUT_ACTIVITYCHATADMINMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_banned_layout, LAYOUT_ACTIVITYCHATBANNEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_forward_layout, LAYOUT_ACTIVITYCHATFORWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_manager_layout, LAYOUT_ACTIVITYCHATMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_member_layout, LAYOUT_ACTIVITYCHATMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_member_selector_layout, LAYOUT_ACTIVITYCHATMEMBERSELECTORLAYOUT);
    // Example: R.layout.activity_chat_new is stored with local id 8, so getDataBinder given that
    // resource id enters case LAYOUT_ACTIVITYCHATNEW.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_new, LAYOUT_ACTIVITYCHATNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_receiving, LAYOUT_ACTIVITYCHATRECEIVING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_search_file, LAYOUT_ACTIVITYCHATSEARCHFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_search_main, LAYOUT_ACTIVITYCHATSEARCHMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_chat_setting_layout, LAYOUT_ACTIVITYCHATSETTINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_emoticon_manager_layout, LAYOUT_ACTIVITYEMOTICONMANAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_merge_preview_layout, LAYOUT_ACTIVITYMERGEPREVIEWLAYOUT);
    // Activity layouts end here at 15. SparseIntArray keeps its keys sorted by resource id, not by
    // the order of these puts, so reordering the lines changes nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.activity_search_message, LAYOUT_ACTIVITYSEARCHMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_assets_face_group_layout, LAYOUT_CHATINPUTASSETSFACEGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_assets_face_layout, LAYOUT_CHATINPUTASSETSFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_collect_add_layout, LAYOUT_CHATINPUTCOLLECTADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_collect_emoji_layout, LAYOUT_CHATINPUTCOLLECTEMOJILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_collect_emoticon_layout, LAYOUT_CHATINPUTCOLLECTEMOTICONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_emoji_manager_add_layout, LAYOUT_CHATINPUTEMOJIMANAGERADDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_emoji_manager_item_layout, LAYOUT_CHATINPUTEMOJIMANAGERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_emoticon_indication_layout, LAYOUT_CHATINPUTEMOTICONINDICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_face_fragment, LAYOUT_CHATINPUTFACEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_face_group_layout, LAYOUT_CHATINPUTFACEGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_face_indication_layout, LAYOUT_CHATINPUTFACEINDICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_face_layout, LAYOUT_CHATINPUTFACELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_more_group_layout, LAYOUT_CHATINPUTMOREGROUPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_input_more_layout, LAYOUT_CHATINPUTMORELAYOUT);
    // Stores the resource id of chat_inputmore_fragment under local id 30, next to
    // chat_input_more_layout under 29.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_inputmore_fragment, LAYOUT_CHATINPUTMOREFRAGMENT);
    // Local ids 31 onward are the chat_item layouts. A layout left out of this table is never
    // bound by this mapper even if it has a case below, because the lookup yields 0 and the switch
    // is skipped.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_announcement_layout, LAYOUT_CHATITEMANNOUNCEMENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_custom_layout, LAYOUT_CHATITEMCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_default_layout, LAYOUT_CHATITEMDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_emoji_layout, LAYOUT_CHATITEMEMOJILAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_file_layout, LAYOUT_CHATITEMFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_forward_layout, LAYOUT_CHATITEMFORWARDLAYOUT);
    // Resource id of chat_item_image_layout stored as 37; the worked example in getDataBinder
    // follows this entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_image_layout, LAYOUT_CHATITEMIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_link_layout, LAYOUT_CHATITEMLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_location_layout, LAYOUT_CHATITEMLOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_message_layout, LAYOUT_CHATITEMMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_microapp_layout, LAYOUT_CHATITEMMICROAPPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_system_layout, LAYOUT_CHATITEMSYSTEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_video_layout, LAYOUT_CHATITEMVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_item_voice_layout, LAYOUT_CHATITEMVOICELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_search_empty_item_layout, LAYOUT_CHATSEARCHEMPTYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.chat_search_file_item_layout, LAYOUT_CHATSEARCHFILEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.forward_item_session_layout, LAYOUT_FORWARDITEMSESSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.fragment_session_item_layout, LAYOUT_FRAGMENTSESSIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.fragment_session_layout, LAYOUT_FRAGMENTSESSIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.fragment_voice_input, LAYOUT_FRAGMENTVOICEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_account_message_layout, LAYOUT_ITEMACCOUNTMESSAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_chat_bannel_member_layout, LAYOUT_ITEMCHATBANNELMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_chat_receiving_layout, LAYOUT_ITEMCHATRECEIVINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_member_deal_layout, LAYOUT_ITEMMEMBERDEALLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_member_layout, LAYOUT_ITEMMEMBERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_default_layout, LAYOUT_ITEMMERGEDEFAULTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_file_layout, LAYOUT_ITEMMERGEFILELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_forward_layout, LAYOUT_ITEMMERGEFORWARDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_header_layout, LAYOUT_ITEMMERGEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_image_layout, LAYOUT_ITEMMERGEIMAGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_location_layout, LAYOUT_ITEMMERGELOCATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_text_layout, LAYOUT_ITEMMERGETEXTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_merge_video_layout, LAYOUT_ITEMMERGEVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_selector_header_item_layout, LAYOUT_ITEMSELECTORHEADERITEMLAYOUT);
    // Last put, local id 65. After this block the table holds 65 entries, given that the 65
    // resource ids are distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(c2.mobile.im.kit.R.layout.item_selector_member_item_layout, LAYOUT_ITEMSELECTORMEMBERITEMLAYOUT);
  }

  /**
   * Builds the binding for a layout with a single root view. The layoutId argument is an R.layout
   * resource id, not a local id, and is first translated through INTERNAL_LAYOUT_ID_LOOKUP. There
   * are three outcomes: null when the resource id is not one of this mapper's 65 layouts; a newly
   * constructed binding when the root view's tag is the expected string; or an exception when the
   * layout is known but the tag is absent or different. Every successful call constructs a fresh
   * binding, and nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a resource id not in the table the lookup returns 0, so the test below fails and the
    // method goes straight to return null without touching the view.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts this mapper owns, so views of other layouts may carry any
      // tag or none. Because the tag is typed Object, the cases compare it with equals rather than
      // casting it, and a non-String tag simply fails every comparison.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be checked, so this throws before any case is
      // chosen. It is a RuntimeException, a different type from the IllegalArgumentException
      // thrown for a wrong tag, and a caller catching only the latter will see this one propagate.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case pairs one local id with one accepted tag and one binding class. Worked example:
      // R.layout.chat_item_image_layout looks up to 37. Case LAYOUT_CHATITEMIMAGELAYOUT accepts
      // only the tag layout/chat_item_image_layout_0 and returns a ChatItemImageLayoutBindingImpl.
      // The tag layout/chat_item_video_layout_0 on that view would throw instead, even though that
      // tag is the accepted one for case 43.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHATACOUNT: {
          // The string literal sits on the left of equals, so the comparison calls equals on the
          // literal, not on the tag. The tag is already known to be non-null here, and the same
          // form works for a tag of any type.
          if ("layout/activity_chat_acount_0".equals(tag)) {
            // The component argument is passed through to the binding unchanged; this mapper never
            // inspects it.
            return new ActivityChatAcountBindingImpl(component, view);
          }
          // Every case ends in a return or a throw rather than a break, so control can never fall
          // through into the next case. The message includes the received tag, which shows which
          // layout the passed view really came from.
          throw new IllegalArgumentException("The tag for activity_chat_acount is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATADMINMANAGERLAYOUT: {
          if ("layout/activity_chat_admin_manager_layout_0".equals(tag)) {
            return new ActivityChatAdminManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_admin_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATBANNEDLAYOUT: {
          if ("layout/activity_chat_banned_layout_0".equals(tag)) {
            return new ActivityChatBannedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_banned_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATFORWARDLAYOUT: {
          if ("layout/activity_chat_forward_layout_0".equals(tag)) {
            return new ActivityChatForwardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_forward_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMANAGERLAYOUT: {
          if ("layout/activity_chat_manager_layout_0".equals(tag)) {
            return new ActivityChatManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMEMBERLAYOUT: {
          if ("layout/activity_chat_member_layout_0".equals(tag)) {
            return new ActivityChatMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATMEMBERSELECTORLAYOUT: {
          if ("layout/activity_chat_member_selector_layout_0".equals(tag)) {
            return new ActivityChatMemberSelectorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_member_selector_layout is invalid. Received: " + tag);
        }
        // The literal layout/activity_chat_new_0 must equal the key stored for
        // R.layout.activity_chat_new in InnerLayoutIdLookup, so that getLayoutId and this check
        // agree on the same view.
        case  LAYOUT_ACTIVITYCHATNEW: {
          if ("layout/activity_chat_new_0".equals(tag)) {
            return new ActivityChatNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATRECEIVING: {
          if ("layout/activity_chat_receiving_0".equals(tag)) {
            return new ActivityChatReceivingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_receiving is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSEARCHFILE: {
          if ("layout/activity_chat_search_file_0".equals(tag)) {
            return new ActivityChatSearchFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_search_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSEARCHMAIN: {
          if ("layout/activity_chat_search_main_0".equals(tag)) {
            return new ActivityChatSearchMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_search_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHATSETTINGLAYOUT: {
          if ("layout/activity_chat_setting_layout_0".equals(tag)) {
            return new ActivityChatSettingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat_setting_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONMANAGERLAYOUT: {
          if ("layout/activity_emoticon_manager_layout_0".equals(tag)) {
            return new ActivityEmoticonManagerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_manager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMERGEPREVIEWLAYOUT: {
          if ("layout/activity_merge_preview_layout_0".equals(tag)) {
            return new ActivityMergePreviewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_merge_preview_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHMESSAGE: {
          if ("layout/activity_search_message_0".equals(tag)) {
            return new ActivitySearchMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_message is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTASSETSFACEGROUPLAYOUT: {
          if ("layout/chat_input_assets_face_group_layout_0".equals(tag)) {
            return new ChatInputAssetsFaceGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_assets_face_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTASSETSFACELAYOUT: {
          if ("layout/chat_input_assets_face_layout_0".equals(tag)) {
            return new ChatInputAssetsFaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_assets_face_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTCOLLECTADDLAYOUT: {
          if ("layout/chat_input_collect_add_layout_0".equals(tag)) {
            return new ChatInputCollectAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_collect_add_layout is invalid. Received: " + tag);
        }
        // Mismatch example: a view tagged layout/chat_input_collect_emoticon_layout_0 but passed
        // with R.layout.chat_input_collect_emoji_layout reaches this case through local id 19 and
        // throws, with the emoticon tag in the message.
        case  LAYOUT_CHATINPUTCOLLECTEMOJILAYOUT: {
          if ("layout/chat_input_collect_emoji_layout_0".equals(tag)) {
            return new ChatInputCollectEmojiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_collect_emoji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTCOLLECTEMOTICONLAYOUT: {
          if ("layout/chat_input_collect_emoticon_layout_0".equals(tag)) {
            return new ChatInputCollectEmoticonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_collect_emoticon_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTEMOJIMANAGERADDLAYOUT: {
          if ("layout/chat_input_emoji_manager_add_layout_0".equals(tag)) {
            return new ChatInputEmojiManagerAddLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_emoji_manager_add_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTEMOJIMANAGERITEMLAYOUT: {
          if ("layout/chat_input_emoji_manager_item_layout_0".equals(tag)) {
            return new ChatInputEmojiManagerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_emoji_manager_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTEMOTICONINDICATIONLAYOUT: {
          if ("layout/chat_input_emoticon_indication_layout_0".equals(tag)) {
            return new ChatInputEmoticonIndicationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_emoticon_indication_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTFACEFRAGMENT: {
          if ("layout/chat_input_face_fragment_0".equals(tag)) {
            return new ChatInputFaceFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_face_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTFACEGROUPLAYOUT: {
          if ("layout/chat_input_face_group_layout_0".equals(tag)) {
            return new ChatInputFaceGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_face_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTFACEINDICATIONLAYOUT: {
          if ("layout/chat_input_face_indication_layout_0".equals(tag)) {
            return new ChatInputFaceIndicationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_face_indication_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTFACELAYOUT: {
          if ("layout/chat_input_face_layout_0".equals(tag)) {
            return new ChatInputFaceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_face_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTMOREGROUPLAYOUT: {
          if ("layout/chat_input_more_group_layout_0".equals(tag)) {
            return new ChatInputMoreGroupLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_more_group_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATINPUTMORELAYOUT: {
          if ("layout/chat_input_more_layout_0".equals(tag)) {
            return new ChatInputMoreLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_input_more_layout is invalid. Received: " + tag);
        }
        // Local id 30. The accepted tag is layout/chat_inputmore_fragment_0, written without an
        // underscore between input and more, unlike the case for id 29 above.
        case  LAYOUT_CHATINPUTMOREFRAGMENT: {
          if ("layout/chat_inputmore_fragment_0".equals(tag)) {
            return new ChatInputmoreFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_inputmore_fragment is invalid. Received: " + tag);
        }
        // The chat_item cases, ids 31 to 44, start here. The check is on the tag alone, so any
        // view carrying this exact tag is accepted and handed to the binding constructor.
        case  LAYOUT_CHATITEMANNOUNCEMENTLAYOUT: {
          if ("layout/chat_item_announcement_layout_0".equals(tag)) {
            return new ChatItemAnnouncementLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_announcement_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMCUSTOMLAYOUT: {
          if ("layout/chat_item_custom_layout_0".equals(tag)) {
            return new ChatItemCustomLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMDEFAULTLAYOUT: {
          if ("layout/chat_item_default_layout_0".equals(tag)) {
            return new ChatItemDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_default_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMEMOJILAYOUT: {
          if ("layout/chat_item_emoji_layout_0".equals(tag)) {
            return new ChatItemEmojiLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_emoji_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMFILELAYOUT: {
          if ("layout/chat_item_file_layout_0".equals(tag)) {
            return new ChatItemFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMFORWARDLAYOUT: {
          if ("layout/chat_item_forward_layout_0".equals(tag)) {
            return new ChatItemForwardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_forward_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMIMAGELAYOUT: {
          if ("layout/chat_item_image_layout_0".equals(tag)) {
            return new ChatItemImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMLINKLAYOUT: {
          if ("layout/chat_item_link_layout_0".equals(tag)) {
            return new ChatItemLinkLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_link_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMLOCATIONLAYOUT: {
          if ("layout/chat_item_location_layout_0".equals(tag)) {
            return new ChatItemLocationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMESSAGELAYOUT: {
          if ("layout/chat_item_message_layout_0".equals(tag)) {
            return new ChatItemMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMMICROAPPLAYOUT: {
          if ("layout/chat_item_microapp_layout_0".equals(tag)) {
            return new ChatItemMicroappLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_microapp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMSYSTEMLAYOUT: {
          if ("layout/chat_item_system_layout_0".equals(tag)) {
            return new ChatItemSystemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_system_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMVIDEOLAYOUT: {
          if ("layout/chat_item_video_layout_0".equals(tag)) {
            return new ChatItemVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATITEMVOICELAYOUT: {
          if ("layout/chat_item_voice_layout_0".equals(tag)) {
            return new ChatItemVoiceLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_item_voice_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSEARCHEMPTYITEMLAYOUT: {
          if ("layout/chat_search_empty_item_layout_0".equals(tag)) {
            return new ChatSearchEmptyItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_search_empty_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHATSEARCHFILEITEMLAYOUT: {
          if ("layout/chat_search_file_item_layout_0".equals(tag)) {
            return new ChatSearchFileItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for chat_search_file_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FORWARDITEMSESSIONLAYOUT: {
          if ("layout/forward_item_session_layout_0".equals(tag)) {
            return new ForwardItemSessionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for forward_item_session_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONITEMLAYOUT: {
          if ("layout/fragment_session_item_layout_0".equals(tag)) {
            return new FragmentSessionItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSESSIONLAYOUT: {
          if ("layout/fragment_session_layout_0".equals(tag)) {
            return new FragmentSessionLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_session_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICEINPUT: {
          if ("layout/fragment_voice_input_0".equals(tag)) {
            return new FragmentVoiceInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_input is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACCOUNTMESSAGELAYOUT: {
          if ("layout/item_account_message_layout_0".equals(tag)) {
            return new ItemAccountMessageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_account_message_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATBANNELMEMBERLAYOUT: {
          if ("layout/item_chat_bannel_member_layout_0".equals(tag)) {
            return new ItemChatBannelMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_bannel_member_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATRECEIVINGLAYOUT: {
          if ("layout/item_chat_receiving_layout_0".equals(tag)) {
            return new ItemChatReceivingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_receiving_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERDEALLAYOUT: {
          if ("layout/item_member_deal_layout_0".equals(tag)) {
            return new ItemMemberDealLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_deal_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMEMBERLAYOUT: {
          if ("layout/item_member_layout_0".equals(tag)) {
            return new ItemMemberLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_member_layout is invalid. Received: " + tag);
        }
        // The item_merge cases, ids 56 to 63, follow. Each accepts only its own tag, so, for
        // example, a view tagged for the header layout is refused when passed with the text
        // layout's resource id.
        case  LAYOUT_ITEMMERGEDEFAULTLAYOUT: {
          if ("layout/item_merge_default_layout_0".equals(tag)) {
            return new ItemMergeDefaultLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_default_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEFILELAYOUT: {
          if ("layout/item_merge_file_layout_0".equals(tag)) {
            return new ItemMergeFileLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_file_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEFORWARDLAYOUT: {
          if ("layout/item_merge_forward_layout_0".equals(tag)) {
            return new ItemMergeForwardLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_forward_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEHEADERLAYOUT: {
          if ("layout/item_merge_header_layout_0".equals(tag)) {
            return new ItemMergeHeaderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEIMAGELAYOUT: {
          if ("layout/item_merge_image_layout_0".equals(tag)) {
            return new ItemMergeImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_image_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGELOCATIONLAYOUT: {
          if ("layout/item_merge_location_layout_0".equals(tag)) {
            return new ItemMergeLocationLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_location_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGETEXTLAYOUT: {
          if ("layout/item_merge_text_layout_0".equals(tag)) {
            return new ItemMergeTextLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_text_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERGEVIDEOLAYOUT: {
          if ("layout/item_merge_video_layout_0".equals(tag)) {
            return new ItemMergeVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merge_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTORHEADERITEMLAYOUT: {
          if ("layout/item_selector_header_item_layout_0".equals(tag)) {
            return new ItemSelectorHeaderItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector_header_item_layout is invalid. Received: " + tag);
        }
        // Last case, local id 65. A positive local id without a matching case would leave the
        // switch unmatched and reach return null, the same result as a resource id missing from
        // the table.
        case  LAYOUT_ITEMSELECTORMEMBERITEMLAYOUT: {
          if ("layout/item_selector_member_item_layout_0".equals(tag)) {
            return new ItemSelectorMemberItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selector_member_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids this mapper does not own. Returning null rather than throwing
    // leaves such a layout for another mapper to handle, such as one listed by
    // collectDependencies.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array before any lookup is made; otherwise only the tag of the first view is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing the length before reading views[0] keeps an empty array from raising
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation from resource id to local id as in the single-view form, with 0 again
    // meaning a layout this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // As in the single-view form, a known layout whose first view has no tag fails with a
      // RuntimeException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No local id has a case here, so every call that passes the tag check continues to the
      // return below.
      switch(localizedLayoutId) {
      }
    }
    // For every input that does not throw, the result is null.
    return null;
  }

  /**
   * Does the reverse of the tag check in getDataBinder, turning a root tag string into an R.layout
   * resource id. For example, layout/chat_item_image_layout_0 yields
   * R.layout.chat_item_image_layout, while layout/unknown_0, which is not in the table, yields 0.
   * A caller can therefore treat 0 as "not a layout of this mapper".
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag would also end at 0 through the lookup, since no null key is ever stored; this
    // check just skips the lookup and avoids initialising the holder class for it.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the 65-entry map is
    // built on the first non-null getLayoutId call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing: unboxing an absent entry directly would throw
    // NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the variable name for a binding variable id: 0 gives _all, 1 gives adapter and 2 gives
   * viewModel. Any other id, whether negative or 3 and above, gives null, because SparseArray.get
   * returns null for an absent key; no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys here is what first initialises that holder class.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns three mappers: the androidx base adapters mapper and two from
   * me.tatarka.bindingcollectionadapter2, one for its core package and one for recyclerview. Every
   * call builds a new list holding new mapper instances, so a caller can change the list without
   * affecting later calls. The list keeps the order in which the mappers are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of add calls that follow, so the backing array never has
    // to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the binding variable names. As a static nested class it is initialised on the first
   * access to sKeys, not when the outer class loads, so the table costs nothing until
   * convertBrIdToString is called.
   */
  private static class InnerBrLookup {
    /**
     * Sized 3 for the three puts below. After initialisation the shown code only reads it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are put in ascending order, 0 then 1 then 2, so each put appends to the SparseArray's
      // sorted key array instead of shifting existing entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Reverse table for getLayoutId, keyed by the same tag strings that the getDataBinder cases
   * accept. Map keys are unique, so a repeated put of a tag would overwrite the earlier resource
   * id. Like InnerBrLookup, it is initialised lazily on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 65 up to 128 buckets; with the default load factor of
     * 0.75 the resize threshold is 96, so all 65 puts complete without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(65);

    static {
      // Every key has the form layout/ plus the layout name plus _0 and must match, character for
      // character, the literal in the corresponding getDataBinder case. Otherwise a view that
      // getDataBinder accepts would map to 0 here.
      sKeys.put("layout/activity_chat_acount_0", c2.mobile.im.kit.R.layout.activity_chat_acount);
      sKeys.put("layout/activity_chat_admin_manager_layout_0", c2.mobile.im.kit.R.layout.activity_chat_admin_manager_layout);
      sKeys.put("layout/activity_chat_banned_layout_0", c2.mobile.im.kit.R.layout.activity_chat_banned_layout);
      sKeys.put("layout/activity_chat_forward_layout_0", c2.mobile.im.kit.R.layout.activity_chat_forward_layout);
      sKeys.put("layout/activity_chat_manager_layout_0", c2.mobile.im.kit.R.layout.activity_chat_manager_layout);
      sKeys.put("layout/activity_chat_member_layout_0", c2.mobile.im.kit.R.layout.activity_chat_member_layout);
      sKeys.put("layout/activity_chat_member_selector_layout_0", c2.mobile.im.kit.R.layout.activity_chat_member_selector_layout);
      // Pairs with case LAYOUT_ACTIVITYCHATNEW: the same tag string, now mapped back to
      // R.layout.activity_chat_new.
      sKeys.put("layout/activity_chat_new_0", c2.mobile.im.kit.R.layout.activity_chat_new);
      sKeys.put("layout/activity_chat_receiving_0", c2.mobile.im.kit.R.layout.activity_chat_receiving);
      sKeys.put("layout/activity_chat_search_file_0", c2.mobile.im.kit.R.layout.activity_chat_search_file);
      sKeys.put("layout/activity_chat_search_main_0", c2.mobile.im.kit.R.layout.activity_chat_search_main);
      sKeys.put("layout/activity_chat_setting_layout_0", c2.mobile.im.kit.R.layout.activity_chat_setting_layout);
      sKeys.put("layout/activity_emoticon_manager_layout_0", c2.mobile.im.kit.R.layout.activity_emoticon_manager_layout);
      sKeys.put("layout/activity_merge_preview_layout_0", c2.mobile.im.kit.R.layout.activity_merge_preview_layout);
      sKeys.put("layout/activity_search_message_0", c2.mobile.im.kit.R.layout.activity_search_message);
      sKeys.put("layout/chat_input_assets_face_group_layout_0", c2.mobile.im.kit.R.layout.chat_input_assets_face_group_layout);
      sKeys.put("layout/chat_input_assets_face_layout_0", c2.mobile.im.kit.R.layout.chat_input_assets_face_layout);
      sKeys.put("layout/chat_input_collect_add_layout_0", c2.mobile.im.kit.R.layout.chat_input_collect_add_layout);
      sKeys.put("layout/chat_input_collect_emoji_layout_0", c2.mobile.im.kit.R.layout.chat_input_collect_emoji_layout);
      sKeys.put("layout/chat_input_collect_emoticon_layout_0", c2.mobile.im.kit.R.layout.chat_input_collect_emoticon_layout);
      sKeys.put("layout/chat_input_emoji_manager_add_layout_0", c2.mobile.im.kit.R.layout.chat_input_emoji_manager_add_layout);
      sKeys.put("layout/chat_input_emoji_manager_item_layout_0", c2.mobile.im.kit.R.layout.chat_input_emoji_manager_item_layout);
      sKeys.put("layout/chat_input_emoticon_indication_layout_0", c2.mobile.im.kit.R.layout.chat_input_emoticon_indication_layout);
      sKeys.put("layout/chat_input_face_fragment_0", c2.mobile.im.kit.R.layout.chat_input_face_fragment);
      sKeys.put("layout/chat_input_face_group_layout_0", c2.mobile.im.kit.R.layout.chat_input_face_group_layout);
      sKeys.put("layout/chat_input_face_indication_layout_0", c2.mobile.im.kit.R.layout.chat_input_face_indication_layout);
      sKeys.put("layout/chat_input_face_layout_0", c2.mobile.im.kit.R.layout.chat_input_face_layout);
      sKeys.put("layout/chat_input_more_group_layout_0", c2.mobile.im.kit.R.layout.chat_input_more_group_layout);
      sKeys.put("layout/chat_input_more_layout_0", c2.mobile.im.kit.R.layout.chat_input_more_layout);
      // Key for chat_inputmore_fragment, with the same spelling as the case accepting local id 30.
      sKeys.put("layout/chat_inputmore_fragment_0", c2.mobile.im.kit.R.layout.chat_inputmore_fragment);
      sKeys.put("layout/chat_item_announcement_layout_0", c2.mobile.im.kit.R.layout.chat_item_announcement_layout);
      sKeys.put("layout/chat_item_custom_layout_0", c2.mobile.im.kit.R.layout.chat_item_custom_layout);
      sKeys.put("layout/chat_item_default_layout_0", c2.mobile.im.kit.R.layout.chat_item_default_layout);
      sKeys.put("layout/chat_item_emoji_layout_0", c2.mobile.im.kit.R.layout.chat_item_emoji_layout);
      sKeys.put("layout/chat_item_file_layout_0", c2.mobile.im.kit.R.layout.chat_item_file_layout);
      sKeys.put("layout/chat_item_forward_layout_0", c2.mobile.im.kit.R.layout.chat_item_forward_layout);
      // Pairs with case 37 in getDataBinder; it completes the round trip from the worked example
      // there, tag to resource id here and resource id back to tag there.
      sKeys.put("layout/chat_item_image_layout_0", c2.mobile.im.kit.R.layout.chat_item_image_layout);
      sKeys.put("layout/chat_item_link_layout_0", c2.mobile.im.kit.R.layout.chat_item_link_layout);
      sKeys.put("layout/chat_item_location_layout_0", c2.mobile.im.kit.R.layout.chat_item_location_layout);
      sKeys.put("layout/chat_item_message_layout_0", c2.mobile.im.kit.R.layout.chat_item_message_layout);
      sKeys.put("layout/chat_item_microapp_layout_0", c2.mobile.im.kit.R.layout.chat_item_microapp_layout);
      sKeys.put("layout/chat_item_system_layout_0", c2.mobile.im.kit.R.layout.chat_item_system_layout);
      sKeys.put("layout/chat_item_video_layout_0", c2.mobile.im.kit.R.layout.chat_item_video_layout);
      sKeys.put("layout/chat_item_voice_layout_0", c2.mobile.im.kit.R.layout.chat_item_voice_layout);
      sKeys.put("layout/chat_search_empty_item_layout_0", c2.mobile.im.kit.R.layout.chat_search_empty_item_layout);
      sKeys.put("layout/chat_search_file_item_layout_0", c2.mobile.im.kit.R.layout.chat_search_file_item_layout);
      sKeys.put("layout/forward_item_session_layout_0", c2.mobile.im.kit.R.layout.forward_item_session_layout);
      sKeys.put("layout/fragment_session_item_layout_0", c2.mobile.im.kit.R.layout.fragment_session_item_layout);
      sKeys.put("layout/fragment_session_layout_0", c2.mobile.im.kit.R.layout.fragment_session_layout);
      sKeys.put("layout/fragment_voice_input_0", c2.mobile.im.kit.R.layout.fragment_voice_input);
      sKeys.put("layout/item_account_message_layout_0", c2.mobile.im.kit.R.layout.item_account_message_layout);
      sKeys.put("layout/item_chat_bannel_member_layout_0", c2.mobile.im.kit.R.layout.item_chat_bannel_member_layout);
      sKeys.put("layout/item_chat_receiving_layout_0", c2.mobile.im.kit.R.layout.item_chat_receiving_layout);
      sKeys.put("layout/item_member_deal_layout_0", c2.mobile.im.kit.R.layout.item_member_deal_layout);
      sKeys.put("layout/item_member_layout_0", c2.mobile.im.kit.R.layout.item_member_layout);
      sKeys.put("layout/item_merge_default_layout_0", c2.mobile.im.kit.R.layout.item_merge_default_layout);
      sKeys.put("layout/item_merge_file_layout_0", c2.mobile.im.kit.R.layout.item_merge_file_layout);
      sKeys.put("layout/item_merge_forward_layout_0", c2.mobile.im.kit.R.layout.item_merge_forward_layout);
      sKeys.put("layout/item_merge_header_layout_0", c2.mobile.im.kit.R.layout.item_merge_header_layout);
      sKeys.put("layout/item_merge_image_layout_0", c2.mobile.im.kit.R.layout.item_merge_image_layout);
      sKeys.put("layout/item_merge_location_layout_0", c2.mobile.im.kit.R.layout.item_merge_location_layout);
      sKeys.put("layout/item_merge_text_layout_0", c2.mobile.im.kit.R.layout.item_merge_text_layout);
      sKeys.put("layout/item_merge_video_layout_0", c2.mobile.im.kit.R.layout.item_merge_video_layout);
      sKeys.put("layout/item_selector_header_item_layout_0", c2.mobile.im.kit.R.layout.item_selector_header_item_layout);
      // The 65th entry, matching local id 65 in INTERNAL_LAYOUT_ID_LOOKUP. The two tables must
      // list the same layouts for the mapping from tag to resource id and the mapping from
      // resource id to binding to cover the same views.
      sKeys.put("layout/item_selector_member_item_layout_0", c2.mobile.im.kit.R.layout.item_selector_member_item_layout);
    }
  }
}

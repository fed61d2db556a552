/*
 * Binds the notice-info layout: a LinearLayout root with thirteen required children, made up of
 * text views, six LinearLayout containers, a RelativeLayout, a C2RoundImageView and a
 * CustomTitleBar. bind resolves all of them by id in one pass and either builds the holder or
 * throws, naming the first absent id. inflate only produces the tree and passes it to bind.
 */
package c2.mobile.im.kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import c2.mobile.im.kit.R;
import c2.mobile.im.kit.ui.custom.CustomTitleBar;
import c2.mobile.im.kit.ui.view.C2RoundImageView;

public final class ActivityNoticeInfoBinding implements ViewBinding {
  /**
   * Not exposed as a field. getRoot returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * The six LinearLayout fields are told apart only by id. Each lookup is cast to its declared
   * type, so changing a view's class in the layout surfaces as a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final C2RoundImageView ivHeader;

  @NonNull
  public final LinearLayout linearDetail;

  @NonNull
  public final LinearLayout noticeContainer;

  @NonNull
  public final LinearLayout noticeDelContainer;

  @NonNull
  public final LinearLayout noticeNo;

  @NonNull
  public final LinearLayout noticeTip;

  @NonNull
  public final RelativeLayout relNoNotice;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvErrContent;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTime;

  /**
   * Private. Only bind calls it, after every child has been checked for null, so all fields are
   * non-null.
   */
  private ActivityNoticeInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull LinearLayout group, @NonNull C2RoundImageView ivHeader,
      @NonNull LinearLayout linearDetail, @NonNull LinearLayout noticeContainer,
      @NonNull LinearLayout noticeDelContainer, @NonNull LinearLayout noticeNo,
      @NonNull LinearLayout noticeTip, @NonNull RelativeLayout relNoNotice,
      @NonNull CustomTitleBar titleBar, @NonNull TextView tvErrContent,
      @NonNull TextView tvNickname, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.content = content;
    this.group = group;
    this.ivHeader = ivHeader;
    this.linearDetail = linearDetail;
    this.noticeContainer = noticeContainer;
    this.noticeDelContainer = noticeDelContainer;
    this.noticeNo = noticeNo;
    this.noticeTip = noticeTip;
    this.relNoNotice = relNoNotice;
    this.titleBar = titleBar;
    this.tvErrContent = tvErrContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached tree inflated without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root rather than the parent, which
    // bind relies on when it casts and searches beneath it.
    View root = inflater.inflate(R.layout.activity_notice_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out with its id.
    int id;
    // With thirteen lookups, the first failure wins. If both iv_header and tv_time are missing,
    // only iv_header is reported.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group;
      LinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.iv_header;
      C2RoundImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.linear_detail;
      LinearLayout linearDetail = ViewBindings.findChildViewById(rootView, id);
      if (linearDetail == null) {
        break missingId;
      }

      id = R.id.notice_container;
      LinearLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_del_container;
      LinearLayout noticeDelContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeDelContainer == null) {
        break missingId;
      }

      id = R.id.notice_no;
      LinearLayout noticeNo = ViewBindings.findChildViewById(rootView, id);
      if (noticeNo == null) {
        break missingId;
      }

      id = R.id.noticeTip;
      LinearLayout noticeTip = ViewBindings.findChildViewById(rootView, id);
      if (noticeTip == null) {
        break missingId;
      }

      id = R.id.rel_no_notice;
      RelativeLayout relNoNotice = ViewBindings.findChildViewById(rootView, id);
      if (relNoNotice == null) {
        break missingId;
      }

      id = R.id.titleBar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_err_content;
      TextView tvErrContent = ViewBindings.findChildViewById(rootView, id);
      if (tvErrContent == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout. The children were all found beneath this
      // same root, which getRoot later returns.
      return new ActivityNoticeInfoBinding((LinearLayout) rootView, content, group, ivHeader,
          linearDetail, noticeContainer, noticeDelContainer, noticeNo, noticeTip, relNoNotice,
          titleBar, tvErrContent, tvNickname, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only via break, with id set to the missing view. The message gives its full resource
    // name rather than the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

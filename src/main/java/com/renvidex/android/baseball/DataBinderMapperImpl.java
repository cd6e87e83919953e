/*
 * Maps inflated layouts to their generated binding classes for the data binding library. A layout
 * resource id is first turned into a local constant from 1 to 8 through INTERNAL_LAYOUT_ID_LOOKUP.
 * The view's tag must then equal the expected "layout/<name>_0" string before the matching binding
 * is built. getLayoutId works the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into names through
 * InnerBrLookup. collectDependencies returns the base adapters mapper as the single dependency.
 */
package com.renvidex.android.baseball;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvidex.android.baseball.databinding.ActivityGallerySelectBindingImpl;
import com.renvidex.android.baseball.databinding.ActivityLiveCommnetBindingImpl;
import com.renvidex.android.baseball.databinding.ActivityVideoCenterBindingImpl;
import com.renvidex.android.baseball.databinding.FragmentVideoCenterBindingImpl;
import com.renvidex.android.baseball.databinding.LayoutLiveCommentBaseballBindingImpl;
import com.renvidex.android.baseball.databinding.LayoutTopScoreBoardBindingImpl;
import com.renvidex.android.baseball.databinding.ListItemLiveCommentBsBindingImpl;
import com.renvidex.android.baseball.databinding.ListItemLiveCommentFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYGALLERYSELECT = 1;

  private static final int LAYOUT_ACTIVITYLIVECOMMNET = 2;

  private static final int LAYOUT_ACTIVITYVIDEOCENTER = 3;

  private static final int LAYOUT_FRAGMENTVIDEOCENTER = 4;

  private static final int LAYOUT_LAYOUTLIVECOMMENTBASEBALL = 5;

  private static final int LAYOUT_LAYOUTTOPSCOREBOARD = 6;

  private static final int LAYOUT_LISTITEMLIVECOMMENTBS = 7;

  private static final int LAYOUT_LISTITEMLIVECOMMENTFOOTER = 8;

  /**
   * Keys are R.layout ids and values the local constants. SparseIntArray.get returns 0 for a
   * missing key, so the constants start at 1 and 0 means the layout is not one of these eight.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gallery_select, LAYOUT_ACTIVITYGALLERYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_commnet, LAYOUT_ACTIVITYLIVECOMMNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_center, LAYOUT_ACTIVITYVIDEOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_center, LAYOUT_FRAGMENTVIDEOCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_comment_baseball, LAYOUT_LAYOUTLIVECOMMENTBASEBALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_top_score_board, LAYOUT_LAYOUTTOPSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_comment_bs, LAYOUT_LISTITEMLIVECOMMENTBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_live_comment_footer, LAYOUT_LISTITEMLIVECOMMENTFOOTER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Example: R.layout.activity_video_center gives 3, and that case then requires the tag
    // "layout/activity_video_center_0". An unknown layoutId gives 0, fails the test below, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root of a known layout throws here before the switch is reached, rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGALLERYSELECT: {
          // The comparison calls equals on the constant, so a non-String tag or a different suffix
          // falls through to the IllegalArgumentException.
          if("layout/activity_gallery_select_0".equals(tag)) {
            return new ActivityGallerySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gallery_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIVECOMMNET: {
          if("layout/activity_live_commnet_0".equals(tag)) {
            return new ActivityLiveCommnetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_live_commnet is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOCENTER: {
          if("layout/activity_video_center_0".equals(tag)) {
            return new ActivityVideoCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOCENTER: {
          if("layout/fragment_video_center_0".equals(tag)) {
            return new FragmentVideoCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_center is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTLIVECOMMENTBASEBALL: {
          if("layout/layout_live_comment_baseball_0".equals(tag)) {
            return new LayoutLiveCommentBaseballBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_live_comment_baseball is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOPSCOREBOARD: {
          if("layout/layout_top_score_board_0".equals(tag)) {
            return new LayoutTopScoreBoardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_top_score_board is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIVECOMMENTBS: {
          if("layout/list_item_live_comment_bs_0".equals(tag)) {
            return new ListItemLiveCommentBsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_live_comment_bs is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMLIVECOMMENTFOOTER: {
          if("layout/list_item_live_comment_footer_0".equals(tag)) {
            return new ListItemLiveCommentFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_live_comment_footer is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout this only checks that the first view has a tag. It returns null in every
    // case that does not throw, because no case here builds a binding from several roots.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value used by the layout
    // lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because this class has the same simple name, DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids 0 to 2 to their names. As a nested class, its table is filled the
   * first time sKeys is read.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "liveCommentItem");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Each key equals one of the tag literals checked in getDataBinder. A tag resolved here
   * therefore gives an id that reaches the matching case there.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/activity_gallery_select_0", com.renvidex.android.baseball.R.layout.activity_gallery_select);
      sKeys.put("layout/activity_live_commnet_0", com.renvidex.android.baseball.R.layout.activity_live_commnet);
      sKeys.put("layout/activity_video_center_0", com.renvidex.android.baseball.R.layout.activity_video_center);
      sKeys.put("layout/fragment_video_center_0", com.renvidex.android.baseball.R.layout.fragment_video_center);
      sKeys.put("layout/layout_live_comment_baseball_0", com.renvidex.android.baseball.R.layout.layout_live_comment_baseball);
      sKeys.put("layout/layout_top_score_board_0", com.renvidex.android.baseball.R.layout.layout_top_score_board);
      sKeys.put("layout/list_item_live_comment_bs_0", com.renvidex.android.baseball.R.layout.list_item_live_comment_bs);
      sKeys.put("layout/list_item_live_comment_footer_0", com.renvidex.android.baseball.R.layout.list_item_live_comment_footer);
    }
  }
}

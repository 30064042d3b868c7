/*
 * Resolves a layout resource id plus its inflated root view into the matching binding object for
 * forty of this app's layouts. It also answers the reverse lookups, from view tag to layout id and
 * from binding-variable id to name. getDataBinder first narrows the resource id to a dense local
 * id from 1 to 40 through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against an
 * expected string before constructing the binding. getLayoutId and convertBrIdToString read the
 * two nested holder tables. Every table is filled in a static initializer and only read
 * afterwards, and collectDependencies also hands out the base adapters mapper.
 */
package com.drameria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drameria.databinding.ActivityLoginBindingImpl;
import com.drameria.databinding.ActivityMainBindingImpl;
import com.drameria.databinding.ActivityNeedToAuthBindingImpl;
import com.drameria.databinding.ActivityPrivacyPolicyBindingImpl;
import com.drameria.databinding.ActivityProjectFinalBindingImpl;
import com.drameria.databinding.ActivitySearchBindingImpl;
import com.drameria.databinding.ActivitySelectProfileBindingImpl;
import com.drameria.databinding.ActorItemBindingImpl;
import com.drameria.databinding.BannerSliderItemBindingImpl;
import com.drameria.databinding.ChannelPopupItemBindingImpl;
import com.drameria.databinding.ContinueWatchingItemBindingImpl;
import com.drameria.databinding.FragmentExploreBindingImpl;
import com.drameria.databinding.FragmentFavouriteBindingImpl;
import com.drameria.databinding.FragmentHomeBindingImpl;
import com.drameria.databinding.FragmentProgramsBindingImpl;
import com.drameria.databinding.FragmentSeriesBindingImpl;
import com.drameria.databinding.FragmentSettingsBindingImpl;
import com.drameria.databinding.GenresItemBindingImpl;
import com.drameria.databinding.HorizontalChannelItemBindingImpl;
import com.drameria.databinding.HorizontalProgramItemBindingImpl;
import com.drameria.databinding.ItemBlockBannerSliderBindingImpl;
import com.drameria.databinding.ItemBlockNestedRecyclerBindingImpl;
import com.drameria.databinding.ItemBlockNestedRecyclerExploreBindingImpl;
import com.drameria.databinding.ItemBlockSearchResultEmptyBindingImpl;
import com.drameria.databinding.ItemBlockUnknownBindingImpl;
import com.drameria.databinding.ItemExploreHorizontalBindingImpl;
import com.drameria.databinding.ItemExploreSquareBindingImpl;
import com.drameria.databinding.ItemExploreVertical3x4BindingImpl;
import com.drameria.databinding.ItemExploreVertical9x16BindingImpl;
import com.drameria.databinding.ItemGenreBlockBindingImpl;
import com.drameria.databinding.ItemInnerExploreGridBindingImpl;
import com.drameria.databinding.ItemInnerExploreHorizontalBindingImpl;
import com.drameria.databinding.LatestEpisodeItemBindingImpl;
import com.drameria.databinding.NoConnectionPlaceholderBindingImpl;
import com.drameria.databinding.PlayerQualityItemBindingImpl;
import com.drameria.databinding.ProfileItemBindingImpl;
import com.drameria.databinding.ProjectFinalEpisodeItemBindingImpl;
import com.drameria.databinding.SeasonNumberItemBindingImpl;
import com.drameria.databinding.VerticalProgramItem34BindingImpl;
import com.drameria.databinding.VerticalProgramItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding or removing a layout means changing four places together: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case in the single-view getDataBinder, and a put into
 * InnerLayoutIdLookup. Without the lookup put, the case is never reached and getDataBinder returns
 * null for that layout. Without the case, the switch matches nothing and the method also returns
 * null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run densely from 1 to 40, in alphabetical order of the layout names. 0 is never used
   * because SparseIntArray.get returns 0 for an absent key, so only a positive result marks a
   * layout as belonging to this mapper.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYNEEDTOAUTH = 3;

  private static final int LAYOUT_ACTIVITYPRIVACYPOLICY = 4;

  private static final int LAYOUT_ACTIVITYPROJECTFINAL = 5;

  private static final int LAYOUT_ACTIVITYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYSELECTPROFILE = 7;

  private static final int LAYOUT_ACTORITEM = 8;

  private static final int LAYOUT_BANNERSLIDERITEM = 9;

  private static final int LAYOUT_CHANNELPOPUPITEM = 10;

  private static final int LAYOUT_CONTINUEWATCHINGITEM = 11;

  private static final int LAYOUT_FRAGMENTEXPLORE = 12;

  private static final int LAYOUT_FRAGMENTFAVOURITE = 13;

  private static final int LAYOUT_FRAGMENTHOME = 14;

  private static final int LAYOUT_FRAGMENTPROGRAMS = 15;

  private static final int LAYOUT_FRAGMENTSERIES = 16;

  private static final int LAYOUT_FRAGMENTSETTINGS = 17;

  private static final int LAYOUT_GENRESITEM = 18;

  private static final int LAYOUT_HORIZONTALCHANNELITEM = 19;

  private static final int LAYOUT_HORIZONTALPROGRAMITEM = 20;

  private static final int LAYOUT_ITEMBLOCKBANNERSLIDER = 21;

  private static final int LAYOUT_ITEMBLOCKNESTEDRECYCLER = 22;

  private static final int LAYOUT_ITEMBLOCKNESTEDRECYCLEREXPLORE = 23;

  private static final int LAYOUT_ITEMBLOCKSEARCHRESULTEMPTY = 24;

  private static final int LAYOUT_ITEMBLOCKUNKNOWN = 25;

  private static final int LAYOUT_ITEMEXPLOREHORIZONTAL = 26;

  private static final int LAYOUT_ITEMEXPLORESQUARE = 27;

  private static final int LAYOUT_ITEMEXPLOREVERTICAL3X4 = 28;

  private static final int LAYOUT_ITEMEXPLOREVERTICAL9X16 = 29;

  private static final int LAYOUT_ITEMGENREBLOCK = 30;

  private static final int LAYOUT_ITEMINNEREXPLOREGRID = 31;

  private static final int LAYOUT_ITEMINNEREXPLOREHORIZONTAL = 32;

  private static final int LAYOUT_LATESTEPISODEITEM = 33;

  private static final int LAYOUT_NOCONNECTIONPLACEHOLDER = 34;

  private static final int LAYOUT_PLAYERQUALITYITEM = 35;

  private static final int LAYOUT_PROFILEITEM = 36;

  private static final int LAYOUT_PROJECTFINALEPISODEITEM = 37;

  private static final int LAYOUT_SEASONNUMBERITEM = 38;

  private static final int LAYOUT_VERTICALPROGRAMITEM = 39;

  /**
   * This is the highest local id. Its value 40 matches the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys, one slot per layout.
   */
  private static final int LAYOUT_VERTICALPROGRAMITEM34 = 40;

  /**
   * Maps each R.layout resource id to its local id, so the switch in getDataBinder branches on the
   * small constants declared above. SparseIntArray keeps its int keys sorted and finds them by
   * binary search without boxing, so with 40 entries a lookup needs at most six comparisons.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(40);

  static {
    // The static block runs once, during class initialisation, which completes before any instance
    // exists. getDataBinder is an instance method, so it never sees the table half filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_need_to_auth, LAYOUT_ACTIVITYNEEDTOAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_policy, LAYOUT_ACTIVITYPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_project_final, LAYOUT_ACTIVITYPROJECTFINAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_profile, LAYOUT_ACTIVITYSELECTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actor_item, LAYOUT_ACTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.banner_slider_item, LAYOUT_BANNERSLIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.channel_popup_item, LAYOUT_CHANNELPOPUPITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.continue_watching_item, LAYOUT_CONTINUEWATCHINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore, LAYOUT_FRAGMENTEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favourite, LAYOUT_FRAGMENTFAVOURITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_programs, LAYOUT_FRAGMENTPROGRAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_series, LAYOUT_FRAGMENTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.genres_item, LAYOUT_GENRESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_channel_item, LAYOUT_HORIZONTALCHANNELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.horizontal_program_item, LAYOUT_HORIZONTALPROGRAMITEM);
    // Each put must use a distinct resource id. A repeated key would overwrite the earlier entry
    // and leave that earlier local id unreachable from any layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_banner_slider, LAYOUT_ITEMBLOCKBANNERSLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_nested_recycler, LAYOUT_ITEMBLOCKNESTEDRECYCLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_nested_recycler_explore, LAYOUT_ITEMBLOCKNESTEDRECYCLEREXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_search_result_empty, LAYOUT_ITEMBLOCKSEARCHRESULTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_block_unknown, LAYOUT_ITEMBLOCKUNKNOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_horizontal, LAYOUT_ITEMEXPLOREHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_square, LAYOUT_ITEMEXPLORESQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_vertical_3x4, LAYOUT_ITEMEXPLOREVERTICAL3X4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_vertical_9x16, LAYOUT_ITEMEXPLOREVERTICAL9X16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_genre_block, LAYOUT_ITEMGENREBLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inner_explore_grid, LAYOUT_ITEMINNEREXPLOREGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inner_explore_horizontal, LAYOUT_ITEMINNEREXPLOREHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.latest_episode_item, LAYOUT_LATESTEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_connection_placeholder, LAYOUT_NOCONNECTIONPLACEHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.player_quality_item, LAYOUT_PLAYERQUALITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item, LAYOUT_PROFILEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.project_final_episode_item, LAYOUT_PROJECTFINALEPISODEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.season_number_item, LAYOUT_SEASONNUMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_program_item, LAYOUT_VERTICALPROGRAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vertical_program_item_34, LAYOUT_VERTICALPROGRAMITEM34);
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.fragment_home maps to 14, the
   * view's tag must equal "layout/fragment_home_0", and the result is a new
   * FragmentHomeBindingImpl. A layoutId absent from the table maps to 0, and the method returns
   * null without reading the tag, so null means the layout is not one of these forty.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive ids go on to the tag check. For an unknown layout, even a view with no tag
    // yields null rather than an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag cannot be matched to a binding class. The
      // method throws a RuntimeException here instead of returning null, so the failure is not
      // confused with an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag exactly. The literal is the receiver of equals, so a tag that
      // is not a String, such as an Integer, simply compares unequal and reaches the
      // IllegalArgumentException instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Case labels are the constants declared above. Because they are compile-time constants,
        // two layouts given the same local id would fail to compile here instead of silently
        // sharing a branch.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // Any other tag for a known layout throws, and the message includes the received value.
          // This covers "layout/activity_login_1" as well as a tag belonging to a different
          // layout, so a view is never bound to a mismatched class.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEEDTOAUTH: {
          if ("layout/activity_need_to_auth_0".equals(tag)) {
            return new ActivityNeedToAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_need_to_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPOLICY: {
          if ("layout/activity_privacy_policy_0".equals(tag)) {
            return new ActivityPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTFINAL: {
          if ("layout/activity_project_final_0".equals(tag)) {
            return new ActivityProjectFinalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_final is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTPROFILE: {
          if ("layout/activity_select_profile_0".equals(tag)) {
            return new ActivitySelectProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTORITEM: {
          if ("layout/actor_item_0".equals(tag)) {
            return new ActorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for actor_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERSLIDERITEM: {
          if ("layout/banner_slider_item_0".equals(tag)) {
            return new BannerSliderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_slider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHANNELPOPUPITEM: {
          if ("layout/channel_popup_item_0".equals(tag)) {
            return new ChannelPopupItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for channel_popup_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTINUEWATCHINGITEM: {
          if ("layout/continue_watching_item_0".equals(tag)) {
            return new ContinueWatchingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for continue_watching_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXPLORE: {
          if ("layout/fragment_explore_0".equals(tag)) {
            return new FragmentExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVOURITE: {
          if ("layout/fragment_favourite_0".equals(tag)) {
            return new FragmentFavouriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favourite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRAMS: {
          if ("layout/fragment_programs_0".equals(tag)) {
            return new FragmentProgramsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_programs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERIES: {
          if ("layout/fragment_series_0".equals(tag)) {
            return new FragmentSeriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_GENRESITEM: {
          if ("layout/genres_item_0".equals(tag)) {
            return new GenresItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for genres_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALCHANNELITEM: {
          if ("layout/horizontal_channel_item_0".equals(tag)) {
            return new HorizontalChannelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_channel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALPROGRAMITEM: {
          if ("layout/horizontal_program_item_0".equals(tag)) {
            return new HorizontalProgramItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_program_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKBANNERSLIDER: {
          if ("layout/item_block_banner_slider_0".equals(tag)) {
            return new ItemBlockBannerSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_banner_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKNESTEDRECYCLER: {
          if ("layout/item_block_nested_recycler_0".equals(tag)) {
            return new ItemBlockNestedRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_nested_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKNESTEDRECYCLEREXPLORE: {
          if ("layout/item_block_nested_recycler_explore_0".equals(tag)) {
            return new ItemBlockNestedRecyclerExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_nested_recycler_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKSEARCHRESULTEMPTY: {
          if ("layout/item_block_search_result_empty_0".equals(tag)) {
            return new ItemBlockSearchResultEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_search_result_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLOCKUNKNOWN: {
          if ("layout/item_block_unknown_0".equals(tag)) {
            return new ItemBlockUnknownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_block_unknown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREHORIZONTAL: {
          if ("layout/item_explore_horizontal_0".equals(tag)) {
            return new ItemExploreHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLORESQUARE: {
          if ("layout/item_explore_square_0".equals(tag)) {
            return new ItemExploreSquareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_square is invalid. Received: " + tag);
        }
        // The 3x4 and 9x16 layouts are separate entries with their own tags. A 9x16 view passed
        // with the 3x4 layout id fails the comparison here and throws, rather than being bound
        // with the 3x4 class.
        case  LAYOUT_ITEMEXPLOREVERTICAL3X4: {
          if ("layout/item_explore_vertical_3x4_0".equals(tag)) {
            return new ItemExploreVertical3x4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_vertical_3x4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREVERTICAL9X16: {
          if ("layout/item_explore_vertical_9x16_0".equals(tag)) {
            return new ItemExploreVertical9x16BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_vertical_9x16 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENREBLOCK: {
          if ("layout/item_genre_block_0".equals(tag)) {
            return new ItemGenreBlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_genre_block is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINNEREXPLOREGRID: {
          if ("layout/item_inner_explore_grid_0".equals(tag)) {
            return new ItemInnerExploreGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inner_explore_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINNEREXPLOREHORIZONTAL: {
          if ("layout/item_inner_explore_horizontal_0".equals(tag)) {
            return new ItemInnerExploreHorizontalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inner_explore_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_LATESTEPISODEITEM: {
          if ("layout/latest_episode_item_0".equals(tag)) {
            return new LatestEpisodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for latest_episode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOCONNECTIONPLACEHOLDER: {
          if ("layout/no_connection_placeholder_0".equals(tag)) {
            return new NoConnectionPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for no_connection_placeholder is invalid. Received: " + tag);
        }
        case  LAYOUT_PLAYERQUALITYITEM: {
          if ("layout/player_quality_item_0".equals(tag)) {
            return new PlayerQualityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for player_quality_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILEITEM: {
          if ("layout/profile_item_0".equals(tag)) {
            return new ProfileItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PROJECTFINALEPISODEITEM: {
          if ("layout/project_final_episode_item_0".equals(tag)) {
            return new ProjectFinalEpisodeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for project_final_episode_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEASONNUMBERITEM: {
          if ("layout/season_number_item_0".equals(tag)) {
            return new SeasonNumberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for season_number_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VERTICALPROGRAMITEM: {
          if ("layout/vertical_program_item_0".equals(tag)) {
            return new VerticalProgramItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_program_item is invalid. Received: " + tag);
        }
        // vertical_program_item_34 is distinct from vertical_program_item, which has local id 39.
        // Both tags end in _0, and only the full string decides which case accepts the view.
        case  LAYOUT_VERTICALPROGRAMITEM34: {
          if ("layout/vertical_program_item_34_0".equals(tag)) {
            return new VerticalProgramItem34BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vertical_program_item_34 is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, or when a looked-up id has
    // no case in the switch. Both situations return null.
    return null;
  }

  /**
   * Overload taking several views for one layout. Only views[0] carries the tag that is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is read only when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // As in the single-view overload, a known layout whose first view has no tag throws. The tags
    // of the remaining views are not read.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag accepted there maps back to the same R.layout
   * id that selected its case. For example, "layout/profile_item_0" gives R.layout.profile_item.
   * Unknown tags give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 immediately. The table holds no null key, so the lookup would also end
    // in 0, but this skips it.
    if (tag == null) {
      return 0;
    }
    // The value comes back as a boxed Integer and is checked for null before unboxing. Unboxing a
    // missing entry directly would throw a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name through InnerBrLookup. For example, 16 gives
   * "viewModel" and 0 gives "_all". Ids outside 0 to 16 give null, since SparseArray.get returns
   * null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one newly created base adapters mapper. The list is
   * sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one, so it cannot be imported here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. Java initialises a nested class only on first use, so this table is built on the
   * first convertBrIdToString call, and callers that never convert ids never build it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 17 matches the 17 entries put below, keys 0 through 16 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is paired with "_all". Ids 1 to 16 follow the remaining names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "actor");
      sKeys.put(2, "banner");
      sKeys.put(3, "channel");
      sKeys.put(4, "episode");
      sKeys.put(5, "focusedBanner");
      sKeys.put(6, "foo");
      sKeys.put(7, "genre");
      sKeys.put(8, "item");
      sKeys.put(9, "message");
      sKeys.put(10, "profile");
      sKeys.put(11, "program");
      sKeys.put(12, "quality");
      sKeys.put(13, "season");
      sKeys.put(14, "sharedPref");
      sKeys.put(15, "title");
      sKeys.put(16, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout table that getLayoutId reads. Like InnerBrLookup, it is
   * initialised on first access only.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 40 up to 64 buckets, whose resize threshold at the
     * default load factor of 0.75 is 48. The 40 puts below therefore never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(40);

    static {
      // Each key is exactly the tag string that the matching switch case in getDataBinder accepts,
      // which keeps the two directions consistent. A typo on either side breaks the round trip for
      // that one layout only: the view is rejected or getLayoutId returns 0.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_need_to_auth_0", R.layout.activity_need_to_auth);
      sKeys.put("layout/activity_privacy_policy_0", R.layout.activity_privacy_policy);
      sKeys.put("layout/activity_project_final_0", R.layout.activity_project_final);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_select_profile_0", R.layout.activity_select_profile);
      sKeys.put("layout/actor_item_0", R.layout.actor_item);
      sKeys.put("layout/banner_slider_item_0", R.layout.banner_slider_item);
      sKeys.put("layout/channel_popup_item_0", R.layout.channel_popup_item);
      sKeys.put("layout/continue_watching_item_0", R.layout.continue_watching_item);
      sKeys.put("layout/fragment_explore_0", R.layout.fragment_explore);
      sKeys.put("layout/fragment_favourite_0", R.layout.fragment_favourite);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_programs_0", R.layout.fragment_programs);
      sKeys.put("layout/fragment_series_0", R.layout.fragment_series);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/genres_item_0", R.layout.genres_item);
      sKeys.put("layout/horizontal_channel_item_0", R.layout.horizontal_channel_item);
      sKeys.put("layout/horizontal_program_item_0", R.layout.horizontal_program_item);
      sKeys.put("layout/item_block_banner_slider_0", R.layout.item_block_banner_slider);
      sKeys.put("layout/item_block_nested_recycler_0", R.layout.item_block_nested_recycler);
      sKeys.put("layout/item_block_nested_recycler_explore_0", R.layout.item_block_nested_recycler_explore);
      sKeys.put("layout/item_block_search_result_empty_0", R.layout.item_block_search_result_empty);
      sKeys.put("layout/item_block_unknown_0", R.layout.item_block_unknown);
      sKeys.put("layout/item_explore_horizontal_0", R.layout.item_explore_horizontal);
      sKeys.put("layout/item_explore_square_0", R.layout.item_explore_square);
      sKeys.put("layout/item_explore_vertical_3x4_0", R.layout.item_explore_vertical_3x4);
      sKeys.put("layout/item_explore_vertical_9x16_0", R.layout.item_explore_vertical_9x16);
      sKeys.put("layout/item_genre_block_0", R.layout.item_genre_block);
      sKeys.put("layout/item_inner_explore_grid_0", R.layout.item_inner_explore_grid);
      sKeys.put("layout/item_inner_explore_horizontal_0", R.layout.item_inner_explore_horizontal);
      sKeys.put("layout/latest_episode_item_0", R.layout.latest_episode_item);
      sKeys.put("layout/no_connection_placeholder_0", R.layout.no_connection_placeholder);
      sKeys.put("layout/player_quality_item_0", R.layout.player_quality_item);
      sKeys.put("layout/profile_item_0", R.layout.profile_item);
      sKeys.put("layout/project_final_episode_item_0", R.layout.project_final_episode_item);
      sKeys.put("layout/season_number_item_0", R.layout.season_number_item);
      sKeys.put("layout/vertical_program_item_0", R.layout.vertical_program_item);
      sKeys.put("layout/vertical_program_item_34_0", R.layout.vertical_program_item_34);
    }
  }
}
